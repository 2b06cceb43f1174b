/*
 * Lists PayQuick entries for a date range and pay method. The session info is fetched first, then
 * its userID and sid go to DepositRepository.getPayQuickEntriesList along with the caller's
 * values.
 */
package app.deposit.payquick

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PayQuickEntriesListResponse

/**
 * PayQuickEntriesUseCase
 */
class PayQuickEntriesUseCase(
    private val userRepository: LoginRepository,
    val depositRepo: DepositRepository
) {

    /**
     * The dates stay strings and are not parsed or range-checked here; extra, which may be null,
     * is forwarded as the type argument.
     */
    fun payQuickEntries(startDate: String, endDate: String, payMethod: String, extra: String?): Observable<PayQuickEntriesListResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable { sessionInfo ->
                depositRepo.getPayQuickEntriesList(
                    userID = sessionInfo.userID,
                    sid = sessionInfo.sid,
                    startDate = startDate,
                    endDate = endDate,
                    payMethod = payMethod,
                    type = extra
                )
            }

    }


}
