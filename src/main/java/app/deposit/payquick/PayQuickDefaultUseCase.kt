/*
 * Fetches PayQuick defaults using only the AppConfig separator value; unlike the other PayQuick
 * use cases, it does no session lookup.
 */
package app.deposit.payquick

import io.reactivex.Observable
import app.di.AppConfig
import app.deposit.api.DepositRepository
import bbin.mobile.data.api.deposit.PayQuickDefaultResponse

class PayQuickDefaultUseCase(
    val depositRepo: DepositRepository
) {

    fun payQuickDefault(): Observable<PayQuickDefaultResponse> {
        return depositRepo.getPayQuickDefault(AppConfig.separator())
    }

}
