/*
 * Checks one registration field's value for uniqueness: checkRegisterData puts data into the
 * request slot matching field, sends the request through registerInteractor, and turns each
 * response into a FieldUniqueResult tagged with that field.
 */
package app.register.check

import app.di.AppConfig
import app.register.RankingComponent
import bbin.mobile.data.api.register.CheckRegisterDataRequest
import bbin.mobile.data.api.register.CheckRegisterDataResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

class RegisterDataCheck(private val registerInteractor: RankingComponent) {

    fun checkRegisterData(
        field: RegisterField,
        data: String
    ): Observable<FieldUniqueResult> =
        registerInteractor.checkRegisterData(
            CheckRegisterDataRequest(
                encryptString = AppConfig.deviceId(),
                mailAddress = if (field == RegisterField.EMAIL) data else null,
                realName = if (field == RegisterField.REAL_NAME) data else null,
                telNo = if (field == RegisterField.PHONE) data else null,
                wechat = if (field == RegisterField.WECHAT) data else null,
                identity = if (field == RegisterField.ID_CODE) data else null,
                passport = if (field == RegisterField.PASSPORT) data else null,
                driver = if (field == RegisterField.DRIVER) data else null,
                healthInsurance = if (field == RegisterField.INSURANCE) data else null,
                healthNum = if (field == RegisterField.HEALTH) data else null
            )
        )
            .map { UniqueMapper(field).apply(it) }


    /**
     * Copies the response's unique flag; message stays null.
     */
    private class UniqueMapper(
        private val field: RegisterField
    ) : Function<CheckRegisterDataResponse, FieldUniqueResult> {

        override fun apply(t: CheckRegisterDataResponse): FieldUniqueResult =
            FieldUniqueResult(field, t.unique)
    }
}
