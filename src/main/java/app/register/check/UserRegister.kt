package app.register.check

import app.di.AppConfig
import app.register.RankingComponent
import bbin.mobile.data.api.register.UserRegisterRequest
import bbin.mobile.data.api.register.UserRegisterResponse
import io.reactivex.Observable

class UserRegister(private val registerInteractor: RankingComponent) {

    /**
     * Submits the whole registration in one request, in the order the registration form passes
     * it. Only userName, password, currency and k are required; every other argument may be null
     * and is passed through as given. Some names change on the way: secureCode goes out as rmNum,
     * idCodeKey as idOpt, phone as tel, withdrawalPwd as multiPwd, phpSessionId as cid, sessionId
     * as csessionid and puzzleAppId as appId; the domain code comes from AppConfig.
     */
    fun registerUser(
        introducer: String?,
        userName: String,
        password: String,
        currency: String,
        secureCode: String?,
        realName: String?,
        nickName: String?,
        englishName: String?,
        country: String?,
        birthday: String?,
        idCodeKey: String?,
        idCode: String?,
        phone: String?,
        email: String?,
        withdrawalPwd: String?,
        qqNum: String?,
        wechat: String?,
        k: String,
        phpSessionId: String?,
        sessionId: String?,
        token: String?,
        sig: String?,
        scene: String?,
        appKey: String?,
        ticket: String?,
        randStr: String?,
        puzzleAppId: String?,
        vId: String?,
        captchaId: String?,
        validate: String?,
        useCG: String?,
        cgEmail: String?,
        cgAuthCode: String?
    ): Observable<UserRegisterResponse> =
        registerInteractor.registerUser(
            UserRegisterRequest(
                domainCode = AppConfig.getDomainCode(),
                intr = introducer,
                userName = userName,
                password = password,
                currency = currency,
                rmNum = secureCode,
                realName = realName,
                nickName = nickName,
                englishName = englishName,
                country = country,
                birthday = birthday,
                idCode = idCode,
                idOpt = idCodeKey,
                tel = phone,
                email = email,
                multiPwd = withdrawalPwd,
                qqNum = qqNum,
                weChat = wechat,
                k = k,
                cid = phpSessionId,
                csessionid = sessionId,
                token = token,
                sig = sig,
                scene = scene,
                appkey = appKey,
                ticket = ticket,
                randStr = randStr,
                appId = puzzleAppId,
                vId = vId,
                captchaId = captchaId,
                validate = validate,
                useCG = useCG,
                cgEmail = cgEmail,
                cgAuthCode = cgAuthCode
            )
        )
}
