/*
 * Fetches the detail of one payment channel, picked by pay method and bank, for the logged-in
 * user. It passes the session's userID and sid plus the caller's ids to
 * DepositRepository.getPaymentChannelDetail.
 */
package app.deposit.payquick

import io.reactivex.Observable
import app.di.AppConfig
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PaymentChannelResponse

/**
 * PaymentChannelUseCase
 */
class PaymentChannelUseCase(
    private val userRepository: LoginRepository,
    val depositRepo: DepositRepository
) {

    /**
     * AppConfig.separator() is sent as domainCode, and extra, which may be null, is forwarded
     * unchanged as iconUrl.
     */
    fun paymentChannel(
        payMethodId: String,
        bankId: String,
        extra: String?
    ): Observable<PaymentChannelResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable { sessionInfo ->
                depositRepo.getPaymentChannelDetail(
                    userID = sessionInfo.userID,
                    sid = sessionInfo.sid,
                    payMethodId = payMethodId,
                    bankId = bankId,
                    domainCode = AppConfig.separator(),
                    iconUrl = extra
                )
            }

    }

}
