/*
 * Loads PayQuick data for a pay method. The session's userID and sid, the AppConfig separator
 * value and payMethodId, which may be null, are passed to DepositRepository.getPayQuickData.
 */
package app.deposit.payquick

import io.reactivex.Observable
import app.di.AppConfig
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PayQuickDataResponse

/**
 * PayQuickDataUseCase
 */
class PayQuickDataUseCase(
    private val userRepository: LoginRepository,
    val depositRepo: DepositRepository
) {

    fun payQuickData(payMethodId: String?): Observable<PayQuickDataResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable {
                depositRepo.getPayQuickData(it.userID, it.sid, AppConfig.separator(), payMethodId)
            }

    }

}
