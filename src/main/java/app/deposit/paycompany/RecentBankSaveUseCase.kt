/*
 * Stores the user's recent bank list as pay-company user data, keyed by the current session's user
 * ID.
 */
package app.deposit.paycompany

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataEntity

class RecentBankSaveUseCase(
    private val userRepository: LoginRepository,
    private val depositRepository: DepositRepository
) {
    fun saveRecentBanks(listRecentBank: List<String>): Observable<Long> {
        // The save result is converted with toObservable to match the Observable<Long> return
        // type. A failed session lookup means nothing is saved.
        return userRepository.getSessionInfo().flatMapObservable {sessionInfo ->
            depositRepository.savePayCompanyUserData(
                PayCompanyUserDataEntity(
                    userId = sessionInfo.userID,
                    listRecentBank = listRecentBank
                )
            ).toObservable()
        }
    }
}
