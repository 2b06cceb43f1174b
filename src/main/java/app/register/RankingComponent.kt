/*
 * Declares the registration steps a screen works through: loading the registration setup,
 * validating each field as it is entered, fetching the securimage and verify code, resending mail
 * and finally submitting the user. RegisterRepositoryImpl implements it, passing most calls
 * straight to the register API.
 */
package app.register

import io.reactivex.Observable
import io.reactivex.Single
import androidx.lifecycle.LiveData
import bbin.mobile.data.api.register.CheckAccountRequest
import bbin.mobile.data.api.register.CheckCGPayRequest
import bbin.mobile.data.api.register.CheckCGPayResponse
import bbin.mobile.data.api.register.CheckRegisterDataRequest
import bbin.mobile.data.api.register.CheckRegisterDataResponse
import bbin.mobile.data.api.register.CheckResponse
import bbin.mobile.data.api.register.MailRequest
import bbin.mobile.data.api.register.RegisterInitRequest
import bbin.mobile.data.api.register.SecurimageResponse
import bbin.mobile.data.api.register.UserRegisterRequest
import bbin.mobile.data.api.register.UserRegisterResponse
import bbin.mobile.data.api.register.VerifyCodeResponse
import bbin.mobile.data.source.local.register.RegisterEntity

interface RankingComponent {
    fun initRegister(): Observable<Long>
    fun checkUserAccount(request: CheckAccountRequest): Observable<CheckResponse>
    fun getSecurimage(request: RegisterInitRequest): Observable<SecurimageResponse>
    fun registerUser(request: UserRegisterRequest): Observable<UserRegisterResponse>
    /**
     * Returns LiveData rather than a one-shot stream, so callers keep observing the setup row that
     * initRegister saves; RegisterRepositoryImpl labels that row with AppConfig.separator(), so
     * this finds it only when called with that same code.
     */
    fun getRegisterInfo(domainCode: String): LiveData<RegisterEntity>
    fun verifyCode(): Observable<VerifyCodeResponse>
    fun checkNickName(nickName: String): Observable<CheckResponse>
    fun checkIntr(intr: String): Observable<CheckResponse>
    fun checkCGPay(request: CheckCGPayRequest): Single<CheckCGPayResponse>
    fun checkRegisterData(request: CheckRegisterDataRequest): Observable<CheckRegisterDataResponse>
    fun mailCheckResend(request: MailRequest): Observable<CheckResponse>
}
