/*
 * Loads the push-notification settings and the push switch state when the view model is created,
 * and lets the screen save new settings. Each use-case stream does its work on the IO scheduler
 * and delivers on the Android main thread, and every subscription is handed to addDisposable.
 * Loaded values reach observers as Event objects through LiveData. Saving a setting starts a fresh
 * settings query, so pushSetting then shows the result of that query. Errors from the loads are
 * dropped, while an error from saving is thrown again.
 */
package bbin.mobile.viewmodel.member.pushnotification

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.push.usecase.PushIdUseCase
import app.push.usecase.PushSettingQueryUseCase
import app.push.usecase.PushSettingUpdateUseCase
import app.push.usecase.PushSwitchUseCase
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.push.PushSettingRequest
import bbin.mobile.data.api.push.PushSettingResponse
import bbin.mobile.data.source.local.basic.PushSwitchEntity

class PushNotificationSettingViewModel(
    private val getPushSettingUseCase: PushSettingQueryUseCase,
    private val setPushUseCase: PushSettingUpdateUseCase,
    private val fetchPushSwitchUseCase: PushIdUseCase,
    private val getPushSwitchUseCase: PushSwitchUseCase
) : BaseViewModel() {

    /**
     * Each successful query stores a new Event wrapping the response; the private mutable field is
     * written only inside this class.
     */
    private val mutablePushSetting = MutableLiveData<Event<PushSettingResponse>>()
    val pushSetting: LiveData<Event<PushSettingResponse>> = mutablePushSetting

    private val mutablePushSwitch = MutableLiveData<Event<PushSwitchEntity>>()
    val pushSwitch: MutableLiveData<Event<PushSwitchEntity>> = mutablePushSwitch

    /**
     * All three requests start as soon as the view model exists; they run at the same time, so
     * results can arrive in any order.
     */
    init {
        loadPushSetting()
        loadPushSwitch()
        fetchPushSwitch()
    }

    private fun loadPushSetting() {

        // subscribeOn moves the query onto an IO thread, and observeOn brings results back to the
        // main thread, where LiveData.value may be set.
        addDisposable(
            getPushSettingUseCase.getPushSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::pushSettingSuccessConsumer,
                    this::pushSettingErrorConsumer,
                    this::pushSettingCompleteAction
                )
        )
    }

    private fun loadPushSwitch() {
        addDisposable(
            getPushSwitchUseCase.getPushSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::pushSwitchSuccessConsumer,
                    this::pushSwitchErrorConsumer
                )
        )
    }

    /**
     * Success, error and completion are all no-ops here, so this call matters only for whatever
     * the use case does while it runs.
     */
    private fun fetchPushSwitch() {
        addDisposable(
            fetchPushSwitchUseCase.getSessionStore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::fetchPushSwitchSuccessConsumer,
                    this::fetchPushSwitchErrorConsumer,
                    this::fetchPushSwitchCompleteAction
                )
        )
    }

    /**
     * On success the settings are queried again; on failure errorRethrowConsumer throws the error
     * instead of swallowing it like the load methods do.
     */
    fun setPushSetting(request: PushSettingRequest) {
        addDisposable(
            setPushUseCase.setPush(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::setPushSettingSuccessConsumer,
                    errorRethrowConsumer,
                    emptyCompleteAction
                )
        )
    }
    //==============================================================================================
    //  推播設定查詢
    //==============================================================================================
    private fun pushSettingSuccessConsumer(response: PushSettingResponse) {
        mutablePushSetting.value = Event(response)
    }

    /**
     * A failed query leaves pushSetting at its last value, or empty if nothing loaded yet.
     */
    private fun pushSettingErrorConsumer(e: Throwable) {
        // Do nothing.
    }

    private fun pushSettingCompleteAction() {
        // Do nothing.
    }
    //==============================================================================================
    //  推播設定儲存
    //==============================================================================================
    private fun setPushSettingSuccessConsumer(response: PushSettingResponse) {
        val status = response.status
        // Starts a new query and subscription, so the setting observers see comes from the query
        // after the save, not from the save response.
        loadPushSetting()
    }


    //==============================================================================================
    //  推播開關查詢
    //==============================================================================================
    private fun pushSwitchSuccessConsumer(status: PushSwitchEntity) {
        // Runs on the main thread because of observeOn, so the value is set directly.
        mutablePushSwitch.value = Event(status)
    }

    private fun pushSwitchErrorConsumer(e: Throwable) {
        // Do nothing.
    }

    //==============================================================================================
    //  推播開關抓取
    //==============================================================================================
    private fun fetchPushSwitchSuccessConsumer(result: Any?) {
        // Do nothing.
    }

    private fun fetchPushSwitchErrorConsumer(e: Throwable) {
        // Do nothing.
    }

    private fun fetchPushSwitchCompleteAction() {
        // Do nothing.
    }
    /**
     * One shared Action used as the completion callback for saving.
     */
    object emptyCompleteAction : Action {
        override fun run() {
            // Do nothing.
        }
    }

    object errorRethrowConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Throws the received error again inside the subscriber's error callback.
            throw t
        }
    }
}
