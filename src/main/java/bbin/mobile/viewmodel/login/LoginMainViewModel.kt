/*
 * Starts three independent background requests as soon as it is built, then exposes their results
 * to the UI as read-only LiveData. The login-list request drives the login flow: on success, or
 * after the session-count check for two specific API error codes, `loadLoginInfo` maps the stored
 * login entries through `PatternActivityMapper` and posts the Boolean to `loginStatus`. Results
 * meant to be consumed once are wrapped in `Event`. App version and app-info lookups run only when
 * the UI calls `fetchAppInfoV2` or `fetchAppInfoV2Detail`. Every request runs on the io scheduler
 * and delivers on the main thread, so LiveData is set with `value`.
 */
package bbin.mobile.viewmodel.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.DeviceIdProvider
import app.common.Event
import app.login.pattern.SessionCount
import app.login2.AppVersionChecker
import app.login2.BackendSwitchSyncer
import app.login2.FetchGameNameMappingUseCase
import app.login2.GameSession
import app.login2.UserLoginListLoader
import app.login2.UserSessionStore
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.utils.AppCtrlUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginMainViewModel(
    private val getUserLoginInfoUseCase: GameSession,

    private val fetchAppInfoV2UseCase: AppVersionChecker,
    private val fetchGameNameMappingUseCase: FetchGameNameMappingUseCase,
    private val getUserDataUseCase: UserSessionStore,

    private val fetchAllBindingListUseCase: UserLoginListLoader,

    private val uselessDBLoginPatternUseCase: SessionCount,
    private val uidHandler: DeviceIdProvider,
    private val fetchBackendSetSwitchUseCase: BackendSwitchSyncer


    ) : BaseViewModel() {

    private val loginStatus: MutableLiveData<Boolean> = MutableLiveData()
    private val loginStatusLiveData: LiveData<Boolean> = loginStatus

    private val appInfoResult: MutableLiveData<Event<Pair<Boolean, AppInfoV2Response>>> =
        MutableLiveData()
    private val appInfoResultLiveData: LiveData<Event<Pair<Boolean, AppInfoV2Response>>> =
        appInfoResult

    private val backendSwitchResult: MutableLiveData<Event<Boolean>> =
        MutableLiveData()
    private val backendSwitchResultLiveData: LiveData<Event<Boolean>> =
        backendSwitchResult

    private val appInfoV2Result: MutableLiveData<Event<AppInfoV2Response>> =
        MutableLiveData()
    private val appInfoV2ResultLiveData: LiveData<Event<AppInfoV2Response>> =
        appInfoV2Result

    init {

        // The three calls only start their requests; their results arrive in no fixed order
        // relative to each other.
        fetchUserBindingList()

        fetchGameNameMapping()

        requestBackendSetSwitch()

    }

    private fun requestBackendSetSwitch() {
        addDisposable(
            fetchBackendSetSwitchUseCase.syncBackendSwitches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        // Only the success callback publishes, so observers see `Event(true)` per
                        // emitted value and nothing at all on error or completion.
                        backendSwitchResult.value = Event(true)
                }, {
                }, {

                })
        )
    }

    private fun fetchGameNameMapping() {
        addDisposable(
            fetchGameNameMappingUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                }, {

                })
        )
    }


    /**
     * The getters hand out the `LiveData` views, so callers cannot write into the backing
     * `MutableLiveData`.
     */
    fun getAppInfoLiveData() = appInfoResultLiveData
    fun getBackendSwitchLiveData() = backendSwitchResultLiveData
    fun getLoginStatusLiveData() = loginStatusLiveData
    fun getAppInfoV2LiveData() = appInfoV2ResultLiveData

    fun saveUserMessage(msg: String) {
        getUserDataUseCase.setMessage(msg)
    }

    fun fetchAppInfoV2(isForec: Boolean) {
        // With `isForec` false, no request is made and no LiveData changes.
        if (!isForec) return
        addDisposable(
            fetchAppInfoV2UseCase.checkAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The result is a triple, and only a true first element is published, e.g.
                    // (true, false, info) posts Pair(false, info), while (false, x, info) posts
                    // nothing.
                    if (it.first)
                        appInfoResult.value = Event(Pair(it.second, it.third))
                }, {

                })
        )
    }

    fun fetchAppInfoV2Detail(isMaintenance: Boolean) {
        addDisposable(
            fetchAppInfoV2UseCase.getAppInfo(isMaintenance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each response is posted wrapped in `Event`; errors are swallowed, so
                    // observers get nothing on failure.
                    appInfoV2Result.value = Event(it)
                }, {

                })
        )
    }

    /**
     * The returned count is not inspected; any success leads straight to `loadLoginInfo`.
     */
    private fun checkUselessLoginPattern() {
        addDisposable(
            uselessDBLoginPatternUseCase.getSessionCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadLoginInfo() }, {}, {})
        )
    }

    private fun fetchUserBindingList() {
        addDisposable(
            fetchAllBindingListUseCase.getUserLoginList(
                uidHandler.getAndroidId() + AppCtrlUtils.appCtrlGetBundleID()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadLoginInfo()
                }, { throwable ->
                    // Only these API error codes are handled; any other error is rethrown
                    when (throwable) {
                        is APIException -> {
                            when (throwable.error.code) {
                                "150790045", "150790017" -> checkUselessLoginPattern()
                                else -> throw throwable
                            }
                        }
                        else -> throw throwable
                    }
                }, {})
        )
    }

    /**
     * Reached both from a successful login-list fetch and from the session-count fallback, so it
     * may run after either path.
     */
    private fun loadLoginInfo() {
        addDisposable(
            getUserLoginInfoUseCase.execute().map(PatternActivityMapper)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loginStatus.value = it
                }, {
                    // Any failure is reported as false, so observers of `loginStatus` always get a
                    // value from this load.
                    loginStatus.value = false
                })


        )
    }
}
