package app.register.check

import app.di.AppConfig
import app.register.RankingComponent
import bbin.mobile.data.api.register.UserRegisterRequest
import bbin.mobile.data.api.register.UserRegisterResponse
import io.reactivex.Observable

class UserRegister(private val registerInteractor: RankingComponent) {

    /**
     * Submits the whole registration in one request. Only userName, password, currency and k are
     * required; every other argument may be null and is passed through as given. Some names change
     * on the way: country goes out as nation, email as mailAddress, k as key, and the device id as
     * encryptString. Because the request uses named arguments, the parameter order here does not
     * have to match it.
     */
    fun registerUser(
        introducer: String?,
        userName: String,
        password: String,
        currency: String,
        realName: String?,
        englishName: String?,
        birthday: String?,
        country: String?,
        qqNum: String?,
        wechat: String?,
        email: String?,
        passport: String?,
        identity: String?,
        driver: String?,
        healthInsurance: String?,
        healthNum: String?,
        secureCode: String?,
        k: String,
        withdrawalPwd: String?,
        securityQue1: String?,
        securityQue2: String?,
        securityAnswer1: String?,
        securityAnswer2: String?,
        securityQue3: String?,
        securityQue4: String?,
        securityAnswer3: String?,
        securityAnswer4: String?,
        securityQue5: String?,
        securityQue6: String?,
        securityAnswer5: String?,
        securityAnswer6: String?,
        securityQue7: String?,
        securityQue8: String?
    ): Observable<UserRegisterResponse> =
        registerInteractor.registerUser(
            UserRegisterRequest(
                encryptString = AppConfig.deviceId(),
                introducer = introducer,
                userName = userName,
                password = password,
                currency = currency,
                realName = realName,
                englishName = englishName,
                birthday = birthday,
                nation = country,
                qqNum = qqNum,
                wechat = wechat,
                mailAddress = email,
                passport = passport,
                identity = identity,
                driver = driver,
                healthInsurance = healthInsurance,
                healthNum = healthNum,
                secureCode = secureCode,
                key = k,
                withdrawalPwd = withdrawalPwd,
                securityQue1 = securityQue1,
                securityQue2 = securityQue2,
                securityAnswer1 = securityAnswer1,
                securityAnswer2 = securityAnswer2,
                securityQue3 = securityQue3,
                securityQue4 = securityQue4,
                securityAnswer3 = securityAnswer3,
                securityAnswer4 = securityAnswer4,
                securityQue5 = securityQue5,
                securityQue6 = securityQue6,
                securityAnswer5 = securityAnswer5,
                securityAnswer6 = securityAnswer6,
                securityQue7 = securityQue7,
                securityQue8 = securityQue8
            )
        )
}
