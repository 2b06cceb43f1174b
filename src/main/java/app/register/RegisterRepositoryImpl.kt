/*
 * Implements RankingComponent over the register and login APIs and a local register DAO. Most
 * methods hand their request to the register API and return its stream unchanged. initRegister
 * fetches the registration setup, wraps it in a RegisterEntity and saves it, and getRegisterInfo
 * reads that row back as LiveData. registerUser first asks the login API for the server time so it
 * can fill the request's opcode and platform before sending it.
 */
package app.register

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import android.content.Context
import androidx.lifecycle.LiveData
import app.di.AppConfig
import app.navigation.otp.OtpGenerator
import bbin.mobile.data.api.login.LoginApi
import bbin.mobile.data.api.login.convertServerTimetoDate
import bbin.mobile.data.api.register.CheckAccountRequest
import bbin.mobile.data.api.register.CheckCGPayRequest
import bbin.mobile.data.api.register.CheckCGPayResponse
import bbin.mobile.data.api.register.CheckRegisterDataRequest
import bbin.mobile.data.api.register.CheckRegisterDataResponse
import bbin.mobile.data.api.register.CheckResponse
import bbin.mobile.data.api.register.MailRequest
import bbin.mobile.data.api.register.RegisterApi
import bbin.mobile.data.api.register.RegisterInitRequest
import bbin.mobile.data.api.register.RegisterInitResponse
import bbin.mobile.data.api.register.SecurimageResponse
import bbin.mobile.data.api.register.UserRegisterRequest
import bbin.mobile.data.api.register.UserRegisterResponse
import bbin.mobile.data.api.register.VerifyCodeResponse
import bbin.mobile.data.source.local.register.RegisterDao
import bbin.mobile.data.source.local.register.RegisterEntity
import bbin.mobile.extension.utils.AppCtrlUtils

class RegisterRepositoryImpl(
    private val context: Context,
    private val registerApi: RegisterApi,
    private val registerDao: RegisterDao,
    private val loginApi: LoginApi) : RankingComponent {

    /**
     * Stateless mapper shared through its one instance; it labels every saved setup with
     * AppConfig.separator() as domainCode, so getRegisterInfo returns the row only when asked with
     * that same value.
     */
    private class RegisterEntityMapper private constructor(): Function<RegisterInitResponse, RegisterEntity> {
        override fun apply(t: RegisterInitResponse): RegisterEntity = RegisterEntity(domainCode = AppConfig.separator(), registerData = t)
        companion object { val instance = RegisterEntityMapper() }
    }

    override fun checkCGPay(request: CheckCGPayRequest): Single<CheckCGPayResponse> = registerApi.checkCGPay(request)

    override fun checkRegisterData(request: CheckRegisterDataRequest): Observable<CheckRegisterDataResponse> = registerApi.checkRegisterData(request)
    override fun mailCheckResend(request: MailRequest): Observable<CheckResponse> = registerApi.mailCheckResend(request)

    /**
     * If the setup fetch fails, the error reaches the subscriber and nothing is saved; on success
     * the stream emits the Long result of the DAO insert.
     */
    override fun initRegister(): Observable<Long> = registerApi
            .getRegisterUserInit()
            .map(RegisterEntityMapper.instance)
            .flatMap {
                 registerDao.insertRegisterInfo(it).toObservable()
            }

    override fun checkNickName(nickName: String): Observable<CheckResponse> = registerApi.checkNickName(nickName)
    override fun checkIntr(intr: String): Observable<CheckResponse> = registerApi.checkIntr(intr)

    override fun verifyCode(): Observable<VerifyCodeResponse> = registerApi.verifyCode()

    override fun getRegisterInfo(domainCode: String): LiveData<RegisterEntity> = registerDao.getRegisterInfo(domainCode)

    /**
     * The API takes the name and key as separate arguments, so only those two fields of the
     * request are sent.
     */
    override fun checkUserAccount(request: CheckAccountRequest): Observable<CheckResponse> = registerApi.checkUserAccount(request.userName, request.key)

    // Stamps the request with an opcode derived from the server time and the device platform before registering.
    override fun registerUser(request: UserRegisterRequest): Observable<UserRegisterResponse> {
        // The opcode is derived from the server's GMT time, so registration waits for the time
        // request; if that request fails, register is never called.
        return loginApi.getServerTime().toObservable()
                .map {
                    val date = it.serverTimeGMT.convertServerTimetoDate()
                    val generator = OtpGenerator()
                    val opcode = generator.generate("", date)
                    // This map writes into the caller's own request object and returns Unit;
                    // flatMap ignores that value and sends the same request, now stamped.
                    request.opcode = opcode
                    request.platform = AppCtrlUtils.appCtrlGetDevice(context)
                }.flatMap {
                    registerApi.register(request)
                }
    }

    override fun getSecurimage(request: RegisterInitRequest): Observable<SecurimageResponse> = registerApi.securImage(request)
}
