package app.deposit.payquick

import io.reactivex.Observable
import app.di.AppConfig
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PayQuickDepositRequest
import bbin.mobile.data.api.deposit.PayQuickDepositResponse

/**
 * PayQuickDepositUseCase
 */
class PayQuickDepositUseCase(
    private val userRepository: LoginRepository,
    val depositRepo: DepositRepository
) {

    /**
     * Wraps the arguments in a PayQuickDepositRequest with the AppConfig separator as domain code;
     * extra (the guest's id, null when logged in) goes out as user_name. amount and abandonGiveUp stay strings, and nothing
     * here checks their format.
     */
    fun payQuickDeposit(
        payMethodId: String,
        bankId: String,
        amount: String,
        abandonGiveUp: String,
        merchantId: String,
        extra: String?
    ): Observable<PayQuickDepositResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable { sessionInfo ->
                depositRepo.payQuickDeposit(
                    userID = sessionInfo.userID,
                    sid = sessionInfo.sid,
                    request = PayQuickDepositRequest(
                        domainCode = AppConfig.separator(),
                        payMethodId = payMethodId,
                        bankId = bankId,
                        amount = amount,
                        abandonGiveUp = abandonGiveUp,
                        merchantId = merchantId,
                        user_name = extra
                    )
                )
            }


    }

}
