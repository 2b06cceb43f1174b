package app.deposit.payquick

import io.reactivex.Observable
import app.di.AppConfig
import app.deposit.api.DepositApi2
import bbin.mobile.data.api.deposit.PayQuickDefaultResponse

class PayQuickDefaultUseCase(
    val depositRepo: DepositApi2
) {

    /**
     * Needs no session: only the AppConfig separator is sent.
     */
    fun payQuickDefault(): Observable<PayQuickDefaultResponse> {
        return depositRepo.getPayQuickDefault(AppConfig.separator())
    }

}
