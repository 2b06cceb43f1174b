/*
 * Implements BalanceInteractor by writing the server's balances into the local DAO and reading
 * them back from it; only fetchBalanceIds calls the network.
 */
package app.balance

import bbin.mobile.data.api.balance.BalanceApi
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.balance.BalanceDao
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingDao

/** Balances come from BalanceApi and are read back from BalanceDao, one row per member and wallet. */
class BalanceRepositoryImpl(
    private val balanceApi: BalanceApi,
    private val balanceDao: BalanceDao,
    private val gameNameMappingDao: GameNameMappingDao,
    private val sharedSource: SharedPreferenceDataSource,
) : BalanceInteractor {

    /**
     * flatMap runs replaceAll only after the API call succeeds, so an API error reaches the
     * subscriber without touching stored rows.
     */
    override fun fetchBalanceIds(userID: String, sid: String) = balanceApi.getBalances(userID, sid)
        .flatMap { response ->
            balanceDao.replaceAll(userID, response.data.map {
                // The row id joins the member id and gameKind with an underscore, so user "42"
                // with kind 3 gives "42_3", one row per wallet.
                BalanceEntity(userID + "_" + it.gameKind, userID, it.gameKind, it.balance, it.gameTypeName,
                    it.gameTypeNameCN, it.gameTypeNameEN, it.gameTypeNameTW, it.maintain)
            })
        }

    override fun fetchBalances(userID: String) = balanceDao.getBalances(userID)

    override fun observeBalancesLive(userID: String) = balanceDao.getBalancesLive(userID)
}
