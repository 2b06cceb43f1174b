/*
 * Checks a gesture (pattern) login and decides what happens next. A match leads to an app-version
 * check, and a mismatch counts toward a limit after which pattern login is turned off. The failure
 * count is loaded from the user-session store at construction and written back after each change,
 * so it carries over between instances. After a match, loadAppInfo either posts the version info
 * or finishes through clearPatternAndNotify.
 */
package bbin.mobile.viewmodel.login

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics.AnalyticsTracker
import app.common.DeviceIdProvider
import app.common.Event
import app.login.pattern.AppBinding
import app.login.pattern.PatternMatch
import app.login2.AppVersionChecker
import app.login2.UserSessionStore
import app.viewmodel.BaseViewModel

import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response
import bbin.mobile.extension.utils.AppCtrlUtils

import com.game6.`in`.r1.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginGestureViewModel(
    private val context:Context,
    private val uidHandler:DeviceIdProvider,
    private val verifyPatternCodeUseCase:PatternMatch,
    private val disableLoginPatternUseCase: AppBinding,
    private val getUserDataUseCase:UserSessionStore,
    private val fetchAppInfoV2UseCase:AppVersionChecker
) : BaseViewModel() {

    /**
     * Starts from the saved retry count, not from zero.
     */
    private var failCount = 0
    private val failureMessage = MutableLiveData<String>()
    val failureMessageData: LiveData<String> = failureMessage
    private val patternVerified = MutableLiveData<Event<Boolean>>()
    val patternVerifiedData: LiveData<Event<Boolean>> = patternVerified
    private val loginSuccess = MutableLiveData<Event<Boolean>>()
    val loginSuccessData: LiveData<Event<Boolean>> = loginSuccess
    private val appInfo = MutableLiveData<Event<Pair<Boolean, AppInfoV2Response>>>()
    val appInfoData: LiveData<Event<Pair<Boolean, AppInfoV2Response>>> = appInfo

    init {
        failCount = getUserDataUseCase.getRetryLoginCount()
    }
    fun loadAppInfo() {
        val disposable = fetchAppInfoV2UseCase.checkAppVersion(
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The checker emits a triple, and only its second part (the flag) and third part
                // (the response) are used. The info is posted only when the flag is true.
                if(it.second) {
                    appInfo.value = Event(Pair(it.second, it.third))
                } else {
                    clearPatternAndNotify()
                }
            }, {
                throw it
            })

        addDisposable(disposable)
    }
    
    fun disableLoginPattern() {
        // The binding key is the Android ID with the bundle ID appended.
        disableLoginPatternUseCase.getAppBinding(uidHandler.getAndroidId() + AppCtrlUtils.appCtrlGetBundleID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // For each emitted binding, the app is unbound and the count is reset in memory
                // and in storage before loginSuccess fires.
                disableLoginPatternUseCase.unbindApp()
                failCount = 0
                getUserDataUseCase.saveRetryLoginCount(failCount)
                loginSuccess.value = Event(true)

            }, {
                throw it
            }, {

            })
            .also { addDisposable(it) }
    }

    fun clearPatternAndNotify() {
        AnalyticsTracker.trackLogin("pattern")
        patternVerified.value = Event(true)
        // Reached after a match when the version flag is false. It clears the stored retry count.
        getUserDataUseCase.saveRetryLoginCount(0)
    }
    
    fun verifyPattern(pattern: String) {
        verifyPatternCodeUseCase.matchPattern(pattern)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Starting from 0, the first miss gives failCount 1 and remainCount 2, and the
                // second miss gives remainCount 1. The third miss gives 0, which switches to the
                // warning and disableLoginPattern. A saved count of 2 means a single further miss
                // reaches that branch.
                if (!it) {
                    failCount++
                    getUserDataUseCase.saveRetryLoginCount(failCount)
                    // Pattern login is disabled after three failed attempts
                    val remainCount = 3 - failCount
                    if(remainCount > 0) {
                        failureMessage.value =
                            context.getString(R.string.gesture_fail_times, remainCount.toString())
                    } else {
                        // warningData comes from BaseViewModel and carries the reset message under
                        // the "content" key.
                        warningData.value = mapOf("content" to context.getString(R.string.gesture_fail_3times_reset_setting))
                        disableLoginPattern()
                    }
                } else {
                    // A correct pattern does not log in directly; the version check decides the
                    // next step.
                    loadAppInfo()
                }

            }, {
                throw it
            }, {

            })
            .also { addDisposable(it) }
    }
}
