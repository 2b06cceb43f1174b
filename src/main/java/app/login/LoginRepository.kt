/*
 * Declares the login and session contract: sign-in by password or pattern, local records of past
 * logins, the current user's data, session info, and server lookups such as banners, verify
 * images, server time and app version. Flags such as logged-in, remember-me, pattern and lock
 * state, failed attempts, token and user id are plain properties. Changing state comes as
 * LiveData, and network or database work comes as RxJava Observable or Single. Several reads exist
 * twice, once as a stream and once as a Directly call that returns at once.
 */
package app.login

import io.reactivex.Observable
import io.reactivex.Single

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.common.Event
import app.common.LaunchAppInfo

import bbin.mobile.data.api.home.BannerRequest
import bbin.mobile.data.api.home.BannerResponse
import bbin.mobile.data.api.login.BackendSetSwitch.BackendSetSwitchResponse
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.login.VerifyImageResponse
import bbin.mobile.data.api.login.VerifyTypeResponse
import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response
import bbin.mobile.data.api.login.esbPlusInfo.EsbPlusInfoResponse
import bbin.mobile.data.api.login.gesture.GetSessionResponse
import bbin.mobile.data.api.login.gesture.PatternBindingResponse
import bbin.mobile.data.api.login.gesture.PatternLoginResponse
import bbin.mobile.data.api.login.gesture.RemoveBindingRequest
import bbin.mobile.data.api.login.gesture.RemoveBindingResponse
import bbin.mobile.data.api.login.gesture.RalleToLoginByPatternRequest
import bbin.mobile.data.api.login.password.ForgetPwdRequest
import bbin.mobile.data.api.login.password.ForgetPwdResponse
import bbin.mobile.data.api.login.password.LoginResponse
import bbin.mobile.data.api.login.password.RalleToLoginByPwdRequest
import bbin.mobile.data.api.login.pwdModTime.PwdModTimeResponse
import bbin.mobile.data.api.login.serverTime.ServerTimeResponse
import bbin.mobile.data.model.Captcha
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingEntity
import bbin.mobile.data.source.local.login.UserLoginEntity

interface LoginRepository {

    fun isLoggedIn(): Boolean
    /** Keeps the change-password flag (1 asks for a change) that arrives with the banners. */
    fun setChangePasswordFlag(flag: Int)
    /**
     * Exposed as MutableLiveData, so holders of the repository can post loading changes as well as
     * observe them.
     */
    val loadingState: MutableLiveData<Boolean>
    /* 透過密碼登入 */
    fun loginByPassword(
        userId: String,
        sessionId: String,
        loginResponse: RalleToLoginByPwdRequest
    ): Observable<LoginResponse>

    /**
     * Takes the user data with a captcha, whereas loginByPassword takes ids and a request body.
     */
    fun login(userData: UserData, captcha: Captcha): Observable<LoginResponse>

    /* 透過圖形登入 */
    fun patternLoginByAuth(accountType: String, userLogin: UserLoginEntity, ralleToLoginByPatternRequest: RalleToLoginByPatternRequest) : Observable<PatternLoginResponse>


    /* 透過圖形登入 */
    fun patternLogin(userLogin: UserLoginEntity, pattern: String) : Observable<PatternLoginResponse>


    /**
     * These flags are read as plain properties, so reading one returns at once without subscribing
     * to a stream.
     */
    val isRemembered : Boolean

    val isPatternEnabled : Boolean


    val isGestureLocked : Boolean

    val failedAttempts: Int

    /* 存取 user 資料 */
    val userDataLive: LiveData<UserData>

    val errorMessageLive: LiveData<Event<String>>

    /**
     * Nullable synchronous read; getUserDataAsync also emits a nullable value, while
     * getUserDataSingle promises a non-null one.
     */
    val currentUserDirectly: UserData?


    /* get/put 本機 UserLogin */
    fun getUserLoginInfo(userId: String): Observable<UserLoginEntity>
    /**
     * Returns at once and may be null, which callers must handle.
     */
    fun getUserLoginInfoByIDDirectly(userId: String): UserLoginEntity?
    fun getAllUserLoginInfo(): Observable<List<UserLoginEntity?>?>
    /**
     * Single form with a non-null list of non-null entries, unlike getAllUserLoginInfo, whose list
     * and entries are both nullable.
     */
    fun getAllUserLoginInfoSingle(): Single<List<UserLoginEntity>>

    // 登入過的userName
    fun getUserLoginsByName(userName: String): Observable<List<UserLoginEntity>>
    /**
     * Delete and update each emit one Int and insert emits one Long, all as a Single.
     */
    fun deleteUserLogin(userId: String): Single<Int>
    fun insertUserLogin(userLogin: UserLoginEntity): Single<Long>
    fun updateUserLogin(userLogin: UserLoginEntity): Single<Int>


    /* call api */
    //忘記密碼
    fun forgetPassword(forgetPwdRequest: ForgetPwdRequest): Observable<ForgetPwdResponse>

    fun getVerifyImage(userId:String): Observable<VerifyImageResponse>

    fun getVerifyType(userId:String,sid:String): Observable<VerifyTypeResponse>

    fun getBanner(bannerRequest: BannerRequest): Observable<BannerResponse>


    //取得GestureBinding
    fun getPatternBinding(pattern: String, appId: String): Single<PatternBindingResponse>
    //取得Session
    fun getSession(userId: String, sid: String): Observable<GetSessionResponse>
    //取得遊戲名稱對應
    fun fetchGameNameMapping(): Observable<MutableList<Long>?>
    /**
     * Emits entities, whereas fetchGameNameMapping emits a nullable mutable list of Longs.
     */
    fun getGameNameMapping(): Observable<List<GameNameMappingEntity>>
    /**
     * The locale is passed as an Int code.
     */
    fun fetchEsbPlusInfo(locale:Int):Single<EsbPlusInfoResponse>
    //取得伺服器時間
    fun getServerTime():Single<ServerTimeResponse>


    /* User 資料相關作業 */
    fun saveUserData(userData: UserData)

    fun getUserDataById(userId: String): Single<UserData>

    fun setSelectedIndex(index: Int)


    fun setFailCount(count: Int)

    fun clearUserData()

    fun setRememberMe(remember: Boolean)

    fun setPatternEnabled(enabled: Boolean)

    fun getNotifyCount(): Observable<Int>

    fun getUserDataAsync(): Observable<UserData?>

    fun getUserDataSingle(): Single<UserData>

    /**
     * Emits the device token as an Observable, whereas the token property below is read directly.
     */
    fun getDeviceToken():Observable<String>

    val token: String

    val userId: String

    fun removeBinding(removeBindingRequest: RemoveBindingRequest) : Observable<RemoveBindingResponse>

    fun setAccount(account: String)

    /**
     * May be null; setSessionStore takes a non-null LaunchAppInfo.
     */
    val sessionStore: LaunchAppInfo?

    fun setSessionStore(sessionInfo: LaunchAppInfo)

    fun clearSession()

    /**
     * Of the four session reads, the two Current ones may yield null and the other two promise a
     * value, and each pair has a Single form and a Directly form.
     */
    fun getCurrentSession(): Single<SessionInfo?>

    fun getSessionInfo(): Single<SessionInfo>

    fun getSessionInfoDirectly(): SessionInfo

    fun getCurrentSessionDirectly(): SessionInfo?

    fun getLoginStatusCode(userId: String):Observable<Int>

    // 取密碼變更時間
    fun getPwdModTime(userId:String) : Observable<PwdModTimeResponse>

    fun getUserCount(): Single<Int>

    fun getAppVersion(): Observable<Int>

    fun getVersionCodeDirectly(isThirdVersion: Boolean): Single<AppInfoV2Response>

    //後台開關同步 所有接口的開關一次取得
    fun getBackendSwitch(): Observable<BackendSetSwitchResponse>


    /* Default Data 相關作業 */
    fun insertDefaultDataList(): Single<List<Long>>

    /**
     * Synchronous Int, unlike getUserCount, which arrives as a Single.
     */
    fun getLoginCount(): Int

    /**
     * Entries in the list may be null, both here and in getDefaultDataDirectly.
     */
    fun getDefaultData(): Observable<List<DefaultDataEntity?>>

    fun getDefaultDataDirectly(): List<DefaultDataEntity?>


    /**
     * Stores one image entity and emits one Long.
     */
    fun insertDefaultDataImg(dataImg: DefaultDataImgEntity): Single<Long>
}
