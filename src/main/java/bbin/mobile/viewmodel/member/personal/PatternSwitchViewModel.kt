/*
 * Holds the member's stored log-in record and publishes three Boolean events: whether the pattern
 * is on, a request to set one up, and a request to verify. Turning the switch off writes the
 * record straight away. Turning it on first checks whether any stored log-in has a pattern and, if
 * one does, whether this device is bound, before enabling the pattern or asking the view to verify
 * or set up. Every Rx chain runs on the io scheduler, delivers on the main thread and is
 * registered with addDisposable.
 */
package bbin.mobile.viewmodel.member.personal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.DeviceIdProvider
import app.common.Event
import app.login.pattern.SessionCount
import app.login2.GameSession
import app.login2.UserLoginEntityLoader
import app.login2.UserLoginListLoader
import app.login2.UserRepository
import app.member.usecase.UserDeviceUseCase
import app.viewmodel.BaseViewModel
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.utils.AppCtrlUtils

class PatternSwitchViewModel(
    private val uidHandler: DeviceIdProvider,
    private val getUserLoginInfoUseCase: GameSession,
    private val getUserLoginInfoByUserUseCase: UserLoginEntityLoader,
    private val setUserLoginInfoByUserUseCase: UserRepository,
    private val getUserDeviceUseCase: UserDeviceUseCase,
    private val fetchAllBindingListUseCase: UserLoginListLoader,
    private val uselessDBLoginPatternUseCase: SessionCount,
    private val sharedSource: SharedPreferenceDataSource
) : BaseViewModel() {
    /**
     * Private mutable sources behind the read-only views below; they are only set with setValue
     * from main-thread callbacks or from callers of the request methods.
     */
    private val patternStateLive = MutableLiveData<Event<Boolean>>()
    private val setupRequestLive = MutableLiveData<Event<Boolean>>()
    private val verifyRequestLive = MutableLiveData<Event<Boolean>>()

    val patternState: LiveData<Event<Boolean>> = patternStateLive
    val setupRequest: LiveData<Event<Boolean>> = setupRequestLive
    val verifyRequest: LiveData<Event<Boolean>> = verifyRequestLive

    /**
     * Assigned only by loadUserLoginInfo, which finds none for a member with no stored log in on
     * this device; the switch and the binding check then take the no-pattern path, and only
     * updatePattern throws if it runs before that load succeeds.
     */
    private lateinit var userEntity: UserLoginEntity

    /**
     * The key is the Android id followed by the bundle id, the same string checkDeviceBinding
     * compares with appId. Success and completion do nothing here, so only the error path has an
     * effect.
     */
    fun fetchBindings() {
        addDisposable(
            fetchAllBindingListUseCase.getUserLoginList(uidHandler.getAndroidId() + AppCtrlUtils.appCtrlGetBundleID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    {
                        // Only these two API error codes lead to the pattern setup check; anything else is rethrown
                        when {
                            (it is APIException && it.error.code == "150790045") -> {
                                checkPatternSetup()
                            }
                            (it is APIException && it.error.code == "150790017") -> {
                                checkPatternSetup()
                            }
                            else -> throw it
                        }
                    },
                    {}
                )
        )
    }

    fun isApiHallGroup(): Boolean = sharedSource.isApiHallGroup()

    /**
     * Publishes true only when both flags are set; for example, hasPattern true with usePattern
     * false publishes false. A failed load is only printed, so the record stays unassigned if no
     * earlier load succeeded.
     */
    fun loadUserLoginInfo() {
        addDisposable(
            getUserLoginInfoByUserUseCase.getUserLoginEntity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    userEntity = it
                    patternStateLive.value = Event(it.hasPattern && it.usePattern)
                }, { it.printStackTrace() })
        )
    }

    /**
     * take(1) limits the check to the first list emitted, even if the source keeps emitting.
     */
    fun checkDeviceBinding() {
        addDisposable(
            getUserDeviceUseCase.getUserDevice()
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    // This device counts as bound when an enabled entry carries its own app id
                    val isBounded = list.filter { it.enabled && it.appId == uidHandler.getAndroidId() + AppCtrlUtils.appCtrlGetBundleID() }
                    if (isBounded.isNotEmpty()) {
                        updatePattern(true)
                    } else {
                        // On an unbound device, a stored pattern is cleared and saved as off, and
                        // verification is then requested whether or not a record is loaded.
                        if (::userEntity.isInitialized && userEntity.hasPattern) {
                            userEntity.hasPattern = false
                            userEntity.isPing = false
                            updatePattern(false)
                        }
                        requestVerify()
                    }
                }, { it.printStackTrace() }, {})
        )
    }

    /**
     * Turning off needs no checks. Turning on falls through to the lookup below, which also runs
     * when no record has been loaded yet.
     */
    fun switchPattern() {
        if (::userEntity.isInitialized && userEntity.hasPattern && userEntity.usePattern) {
            updatePattern(false)
        } else {
            // Uses only the first list of stored log-ins: if any of them has a pattern, the device
            // binding decides; if none has, the view is asked to set one up.
            getUserLoginInfoUseCase.execute()
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    val hasPattern = list.filter { it.hasPattern }
                    if (hasPattern.isNotEmpty()) {
                        checkDeviceBinding()
                    } else {
                        requestSetup()
                    }
                }, { it.printStackTrace() }, {})
                .run { addDisposable(this) }
        }
    }

    /**
     * true sets both flags; false only clears usePattern, so a record with hasPattern true keeps
     * it after updatePattern(false).
     */
    fun updatePattern(hasWave: Boolean) {
        if (hasWave) userEntity.hasPattern = true
        userEntity.usePattern = hasWave
        addDisposable(
            setUserLoginInfoByUserUseCase.setUserLoginInfo(userEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ patternStateLive.value = Event(userEntity.usePattern) }, {
                    it.printStackTrace()
                    // After a failed save, reloading replaces the flags changed in memory above
                    // and republishes the stored state.
                    loadUserLoginInfo()
                }, {})
        )
    }

    fun requestVerify() {
        verifyRequestLive.value = Event(true)
    }

    fun requestSetup() {
        setupRequestLive.value = Event(true)
    }

    /**
     * The session count's value is ignored; any successful result simply reloads the record.
     */
    fun checkPatternSetup() {
        addDisposable(
            uselessDBLoginPatternUseCase.getSessionCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadUserLoginInfo() }, { it.printStackTrace() }, {})
        )
    }
}
