/*
 * The stored member record is what the session rests on. isLoggedIn, userId, the session getters
 * and currentUserDirectly all read it. saveUserData is the only place in this class that assigns
 * it, and it also posts the record to userDataLive and the logged-in flag to loadingState.
 * Password and pattern log ins copy the server's answer into that record as each answer passes.
 * Remote calls that need a session take the user id and session id from the stored record at call
 * time, so a call made while logged out goes out with whatever ids are stored.
 */
package app.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.DeviceIdProvider
import app.common.Event
import app.common.LaunchAppInfo
import app.common.VersionHelper
import app.di.AppConfig
import app.pattern.lock.PatternLockController
import bbin.mobile.data.api.home.BannerRequest
import bbin.mobile.data.api.home.BannerResponse
import bbin.mobile.data.api.home.HomeApi
import bbin.mobile.data.api.login.BackendSetSwitch.BackendSetSwitchResponse
import bbin.mobile.data.api.login.LoginApi
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.login.VerifyImageResponse
import bbin.mobile.data.api.login.VerifyTypeResponse
import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response
import bbin.mobile.data.api.login.esbPlusInfo.EsbPlusInfoResponse
import bbin.mobile.data.api.login.gesture.GetSessionResponse
import bbin.mobile.data.api.login.gesture.PatternBindingRequest
import bbin.mobile.data.api.login.gesture.PatternBindingResponse
import bbin.mobile.data.api.login.gesture.PatternLoginRequest
import bbin.mobile.data.api.login.gesture.PatternLoginResponse
import bbin.mobile.data.api.login.gesture.RalleToLoginByPatternRequest
import bbin.mobile.data.api.login.gesture.RemoveBindingRequest
import bbin.mobile.data.api.login.gesture.RemoveBindingResponse
import bbin.mobile.data.api.login.password.ForgetPwdRequest
import bbin.mobile.data.api.login.password.ForgetPwdResponse
import bbin.mobile.data.api.login.password.LoginRequest
import bbin.mobile.data.api.login.password.LoginResponse
import bbin.mobile.data.api.login.password.RalleToLoginByPwdRequest
import bbin.mobile.data.api.login.pwdModTime.PwdModTimeResponse
import bbin.mobile.data.api.login.serverTime.ServerTimeResponse
import bbin.mobile.data.model.Captcha
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.defaultData.DefaultDataDao
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgDao
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingDao
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingEntity
import bbin.mobile.data.source.local.login.UserLoginDao
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.extension.utils.AppCtrlUtils
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The logged-in member and this device's saved log ins. The member (with its session) is kept in
 * SharedPreferenceDataSource, the pattern lock state in the "PatternLock" preferences, the saved
 * log ins, game names and default data in Room; the rest is asked of LoginApi and HomeApi.
 */
class UserRepository(
    private val context: Context,
    private val loginApi: LoginApi,
    private val homeApi: HomeApi,
    private val userLoginDao: UserLoginDao,
    private val gameNameMappingDao: GameNameMappingDao,
    private val sharedPrefer: SharedPreferenceDataSource,
    private val uidHandler: DeviceIdProvider,
    private val defaultDataDao: DefaultDataDao,
    private val defaultDataImgDao: DefaultDataImgDao,
    private val appVersionUtils: VersionHelper
) : LoginRepository {

    /**
     * Holds the pattern flags, fail count and selected index under the keys in the companion
     * object. The device token is read from here too, under PatternLockController's key.
     */
    private val patternLock = context.getSharedPreferences("PatternLock", Context.MODE_PRIVATE)
    /**
     * Fed only by saveUserData through postValue. Observers therefore get the new member on the
     * main thread a little later, not within the same call.
     */
    private val userData = MutableLiveData<UserData>()
    private val errorMessage = MutableLiveData<Event<String>>()
    /**
     * Kept in memory only. setSessionStore sets it, clearSession nulls it, and it is gone when the
     * process ends.
     */
    private var launchAppInfo: LaunchAppInfo? = null

    /**
     * Logged in means the stored session id is not empty. The user id is not checked here.
     */
    override fun isLoggedIn(): Boolean = sharedPrefer.userData.sid.isNotEmpty()

    /**
     * Starts false, then after each saveUserData it holds whether that saved record's sid is
     * non-empty.
     */
    override val loadingState = MutableLiveData(false)

    /** The last change-password flag the banner answer gave. */
    var changePasswordFlag = 0
        private set

    /**
     * Kept in memory only, so a new repository starts again at 0.
     */
    override fun setChangePasswordFlag(flag: Int) {
        changePasswordFlag = flag
    }

    /**
     * Only passes the request on. Unlike login, the answer is not copied into the stored member.
     */
    override fun loginByPassword(userId: String, sessionId: String, loginResponse: RalleToLoginByPwdRequest): Observable<LoginResponse> =
        loginApi.loginRalleToWithPwd(userId, sessionId, loginResponse)

    /** On success the member's ids and session from the answer are kept with the account. */
    override fun login(userData: UserData, captcha: Captcha): Observable<LoginResponse> =
        loginApi.login("Y", LoginRequest(userData.account, userData.password, AppConfig.getSeparator(), captcha))
            .doOnNext {
                userData.userID = it.userID
                userData.sid = it.sid
                userData.hallID = it.hallID
                userData.loginResult = it.loginResult
                userData.wsURL = it.wsURL
                userData.currency = it.currency
                userData.payWay = it.payWay
                userData.state = it.state
                userData.ralleToSwitch = it.ralleToSwitch
                // The domain code stored is the same separator value the request was sent with.
                userData.strLastDomainCode = AppConfig.getSeparator()
                // The caller's UserData object itself has been changed above, and that same object
                // becomes the stored member.
                saveUserData(userData)
            }

    /**
     * Takes the user id from the saved log in but the session id from the current stored member.
     */
    override fun patternLoginByAuth(accountType: String, userLogin: UserLoginEntity, ralleToLoginByPatternRequest: RalleToLoginByPatternRequest): Observable<PatternLoginResponse> =
        loginApi.loginRalleToWithPattern(userLogin.userID, getSessionInfoDirectly().sid, ralleToLoginByPatternRequest)

    /** On success the member's ids and session from the answer are kept, under the saved log in's account. */
    override fun patternLogin(userLogin: UserLoginEntity, pattern: String): Observable<PatternLoginResponse> =
        loginApi.loginWithPattern(PatternLoginRequest(userLogin.userID, pattern))
            .doOnNext {
                // Starts from the stored member, so fields this answer does not carry, such as
                // password, remember and ralleToSwitch, keep their stored values. The account
                // becomes the saved log in's user name, and the domain code becomes that log in's
                // domain code.
                saveUserData(sharedPrefer.userData.apply {
                    account = userLogin.userName
                    userID = it.userID
                    sid = it.sid
                    hallID = it.hallID
                    loginResult = it.loginResult
                    wsURL = it.wsURL
                    currency = it.currency
                    payWay = it.payWay
                    state = it.state
                    strLastDomainCode = userLogin.domainCode
                })
            }

    override val isRemembered: Boolean get() = sharedPrefer.userData.remember

    override val isPatternEnabled: Boolean get() = patternLock.getBoolean(KEY_PATTERN_ENABLED, false)

    override val isGestureLocked: Boolean get() = patternLock.getBoolean(KEY_GESTURE_LOCKED, false)

    /**
     * 0 when nothing has been stored yet. setFailCount is the writer.
     */
    override val failedAttempts: Int get() = patternLock.getInt(KEY_FAIL_COUNT, 0)

    override val userDataLive: LiveData<UserData> get() = userData

    override val errorMessageLive: LiveData<Event<String>> get() = errorMessage

    /**
     * Null only when no user id is stored. A member with a user id but an empty sid is still
     * returned, whereas getCurrentSessionDirectly checks the sid.
     */
    override val currentUserDirectly: UserData?
        get() = sharedPrefer.userData.takeIf { it.userID.isNotEmpty() }

    override fun getUserLoginInfo(userId: String): Observable<UserLoginEntity> = userLoginDao.getUserLogin(userId)

    override fun getUserLoginInfoByIDDirectly(userId: String): UserLoginEntity? = userLoginDao.getUserLoginDirectly(userId)

    /**
     * map { it } only widens the element types to nullable; no value changes.
     */
    override fun getAllUserLoginInfo(): Observable<List<UserLoginEntity?>?> = userLoginDao.getAll().map { it }

    override fun getAllUserLoginInfoSingle(): Single<List<UserLoginEntity>> = userLoginDao.getAllSingle()

    /** The users bound to this device ([userName] is its app id), kept as its saved log ins (a kept one keeps its own pattern and pin flags). */
    override fun getUserLoginsByName(userName: String): Observable<List<UserLoginEntity>> =
        getSessionInfoDirectly().let { loginApi.getAllBindingUserByDevice(it.userID, it.sid, mapOf("appId" to userName)) }
            .flatMapSingle { answer -> Observable.fromIterable(answer.data.filter { getUserLoginInfoByIDDirectly(it.userID) == null }).flatMapSingle(::insertUserLogin).toList().map { answer.data } }

    override fun deleteUserLogin(userId: String): Single<Int> = userLoginDao.delete(userId)

    override fun insertUserLogin(userLogin: UserLoginEntity): Single<Long> = userLoginDao.insert(userLogin)

    override fun updateUserLogin(userLogin: UserLoginEntity): Single<Int> = userLoginDao.update(userLogin)

    override fun forgetPassword(forgetPwdRequest: ForgetPwdRequest): Observable<ForgetPwdResponse> =
        loginApi.loginForgetPwd(forgetPwdRequest)

    override fun getVerifyImage(userId: String): Observable<VerifyImageResponse> = loginApi.verifyImage(userId)

    override fun getVerifyType(userId: String, sid: String): Observable<VerifyTypeResponse> =
        loginApi.fetchLoginVerifyType(mapOf("userid" to userId, "sid" to sid))

    /**
     * Only the request's language is sent; the ids come from the stored member.
     */
    override fun getBanner(bannerRequest: BannerRequest): Observable<BannerResponse> =
        getSessionInfoDirectly().let { homeApi.getBannerInfo(it.userID, it.sid, bannerRequest.language) }

    override fun getPatternBinding(pattern: String, appId: String): Single<PatternBindingResponse> =
        getSessionInfoDirectly().let { loginApi.bindingPatternWithDevice(it.userID, it.sid, PatternBindingRequest(pattern, appId)) }

    override fun getSession(userId: String, sid: String): Observable<GetSessionResponse> =
        loginApi.getSession(userId, sid, AppConfig.getSeparator())

    /**
     * The whole fetched list goes into one insertAll, and what that insert returns is emitted.
     * Nothing reaches the caller before the insert finishes.
     */
    override fun fetchGameNameMapping(): Observable<MutableList<Long>?> =
        loginApi.fetchGameNameMapping().flatMap { gameNameMappingDao.insertAll(it.data).toObservable() }

    override fun getGameNameMapping(): Observable<List<GameNameMappingEntity>> = gameNameMappingDao.getAll()

    override fun fetchEsbPlusInfo(locale: Int): Single<EsbPlusInfoResponse> = loginApi.fetchEsbPlusInfo(locale)

    override fun getServerTime(): Single<ServerTimeResponse> = loginApi.getServerTime()

    /**
     * The store is written first and the posts come after. A reader of sharedPrefer therefore sees
     * the new member before userDataLive observers do.
     */
    override fun saveUserData(userData: UserData) {
        sharedPrefer.userData = userData
        this.userData.postValue(userData)
        loadingState.postValue(userData.sid.isNotEmpty())
    }

    /**
     * Only the current member can be found this way. Any other id errors with
     * NoSuchElementException carrying that id.
     */
    override fun getUserDataById(userId: String): Single<UserData> =
        Single.fromCallable { sharedPrefer.userData.takeIf { it.userID == userId } ?: throw NoSuchElementException(userId) }

    override fun setSelectedIndex(index: Int) {
        // apply() writes in the background, but a read right after it already sees the new value.
        patternLock.edit().putInt(KEY_SELECTED_INDEX, index).apply()
    }

    override fun setFailCount(count: Int) {
        patternLock.edit().putInt(KEY_FAIL_COUNT, count).apply()
    }

    /**
     * Builds a fresh record from the account, the remember flag and the last domain code, and
     * every other field takes UserData's defaults. Saving it updates userDataLive and loadingState
     * as well.
     */
    override fun clearUserData() {
        val kept = sharedPrefer.userData
        saveUserData(UserData(kept.account, "", kept.remember).apply { strLastDomainCode = kept.strLastDomainCode })
    }

    override fun setRememberMe(remember: Boolean) {
        // Changes the flag on the stored member and saves it through saveUserData, so observers
        // receive the whole record again.
        saveUserData(sharedPrefer.userData.apply { this.remember = remember })
    }

    override fun setPatternEnabled(enabled: Boolean) {
        patternLock.edit().putBoolean(KEY_PATTERN_ENABLED, enabled).apply()
    }

    override fun getNotifyCount(): Observable<Int> = userLoginDao.count().toObservable()

    override fun getUserDataAsync(): Observable<UserData?> = Observable.fromCallable { sharedPrefer.userData }

    override fun getUserDataSingle(): Single<UserData> = Single.fromCallable { sharedPrefer.userData }

    /**
     * Gives an empty string, never null, when no token is stored.
     */
    override fun getDeviceToken(): Observable<String> = Observable.fromCallable { patternLock.getString(PatternLockController.SHARE_SP_PATTERN_KEY, "") ?: "" }

    override val token: String get() = sharedPrefer.ralleToToken

    override val userId: String get() = sharedPrefer.userData.userID

    override fun removeBinding(removeBindingRequest: RemoveBindingRequest): Observable<RemoveBindingResponse> =
        getSessionInfoDirectly().let { loginApi.removeBindingDevice(it.userID, it.sid, removeBindingRequest) }

    override fun setAccount(account: String) {
        saveUserData(sharedPrefer.userData.apply { this.account = account })
    }

    override val sessionStore: LaunchAppInfo? get() = launchAppInfo

    override fun setSessionStore(sessionInfo: LaunchAppInfo) {
        launchAppInfo = sessionInfo
    }

    override fun clearSession() {
        launchAppInfo = null
    }

    /**
     * Emits a SessionInfo even when logged out, built from whatever ids are stored.
     * getCurrentSessionDirectly gives null in that case.
     */
    override fun getCurrentSession(): Single<SessionInfo?> = Single.fromCallable { getSessionInfoDirectly() }

    override fun getCurrentSessionDirectly(): SessionInfo? = getSessionInfoDirectly().takeIf { isLoggedIn() }

    override fun getSessionInfo(): Single<SessionInfo> = Single.fromCallable { getSessionInfoDirectly() }

    override fun getSessionInfoDirectly(): SessionInfo =
        sharedPrefer.userData.let { SessionInfo(it.userID, it.sid, it.hallID) }

    /**
     * The saved log in's state text as a number. Text that is not an integer gives 0, so "3" gives
     * 3 and "" gives 0.
     */
    override fun getLoginStatusCode(userId: String): Observable<Int> =
        getUserLoginInfo(userId).map { it.state.toIntOrNull() ?: 0 }

    /**
     * The account sent is the stored member's, not one looked up for userId.
     */
    override fun getPwdModTime(userId: String): Observable<PwdModTimeResponse> =
        loginApi.pwdModTime(userId, sharedPrefer.userData.account)

    override fun getUserCount(): Single<Int> = userLoginDao.count()

    /**
     * versionCode is deprecated on newer Android in favour of longVersionCode. This keeps the Int
     * form.
     */
    @Suppress("DEPRECATION")
    override fun getAppVersion(): Observable<Int> =
        Observable.fromCallable { context.packageManager.getPackageInfo(context.packageName, 0).versionCode }

    /**
     * isThird goes out as the text "true" or "false", and the app version comes from
     * VersionHelper.
     */
    override fun getVersionCodeDirectly(isThirdVersion: Boolean): Single<AppInfoV2Response> =
        loginApi.getAppInfoV2(mapOf(
            "platform" to "Android",
            "bundleID" to AppCtrlUtils.appCtrlGetBundleID(),
            "appVersion" to appVersionUtils.getAppVersion(),
            "isThird" to isThirdVersion.toString()
        ))

    override fun getBackendSwitch(): Observable<BackendSetSwitchResponse> =
        loginApi.fetchBackendSetSwitch(version = appVersionUtils.getAppVersion())

    /**
     * The language is read from AppCtrlUtils at call time. The answer's data list is stored with
     * insertAll, and that insert's result is emitted.
     */
    override fun insertDefaultDataList(): Single<List<Long>> =
        loginApi.fetchDefaultData(mapOf("lang" to AppCtrlUtils.appCtrlGetLanguage()))
            .flatMap { defaultDataDao.insertAll(it.data) }

    /** The same stored count that setSelectedIndex writes. */
    override fun getLoginCount(): Int = patternLock.getInt(KEY_SELECTED_INDEX, -1)

    /**
     * map { it } only widens the element type to nullable.
     */
    override fun getDefaultData(): Observable<List<DefaultDataEntity?>> = defaultDataDao.getDefaultData().map { it }

    override fun getDefaultDataDirectly(): List<DefaultDataEntity?> = defaultDataDao.getDefaultDataDirectly()

    override fun insertDefaultDataImg(dataImg: DefaultDataImgEntity): Single<Long> = defaultDataImgDao.insert(dataImg)

    /**
     * Keys inside the PatternLock preferences. KEY_SELECTED_INDEX is read back by getLoginCount
     * with -1 as the default when nothing has been stored.
     */
    private companion object {
        const val KEY_PATTERN_ENABLED = "pattern_enabled"
        const val KEY_GESTURE_LOCKED = "gesture_locked"
        const val KEY_FAIL_COUNT = "fail_count"
        const val KEY_SELECTED_INDEX = "selected_index"
    }
}
