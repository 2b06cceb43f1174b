package app.balance

import androidx.lifecycle.LiveData
import bbin.mobile.data.source.local.balance.BalanceEntity
import io.reactivex.Single

/** The member's wallet balances: fetched from the server and kept on the device. */
interface BalanceInteractor {
    /** Fetches the balances and stores them; emits the stored row ids. */
    fun fetchBalanceIds(userID: String, sid: String): Single<List<Long>>

    fun fetchBalances(userID: String): Single<List<BalanceEntity>>

    fun observeBalancesLive(userID: String): LiveData<List<BalanceEntity>>
}
