/*
 * Backs the member's device list: it loads the user's registered devices, renames or deletes one
 * by appId, and holds screen params and a message. Each request runs on the IO scheduler and its
 * result is written to a LiveData on the main thread; failures are only printed, leaving that
 * LiveData unchanged. After each load the list is checked for the current device, and pattern
 * login is turned off when it is not among them.
 */
package bbin.mobile.viewmodel.member.personal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.DeviceIdProvider
import app.login.pattern.PatternBinding
import app.member.usecase.DeleteUserDeviceUseCase
import app.member.usecase.EditDeviceNameUseCase
import app.member.usecase.UserDeviceUseCase
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.member.user.DeleteUserDeviceRequest
import bbin.mobile.data.api.member.user.DeleteUserDeviceResponse
import bbin.mobile.data.api.member.user.EditDeviceNameResponse
import bbin.mobile.data.api.member.user.UserDeviceResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.utils.AppCtrlUtils

class DeviceViewModel(
    private val getUserDeviceUseCase: UserDeviceUseCase,
    private val editUserDeviceNameUseCase: EditDeviceNameUseCase,
    private val deleteUserDeviceUseCase: DeleteUserDeviceUseCase,
    private val bindingLoginPatternUseCase: PatternBinding,
    private val uidHandler: DeviceIdProvider,
    sharedSource: SharedPreferenceDataSource
) : BaseViewModel() {

    private var _devices = MutableLiveData<List<UserDeviceResponse.Data>>()
    var devices: LiveData<List<UserDeviceResponse.Data>> = _devices

    /**
     * Starts as an empty map so observers see a value before setParams replaces it wholesale.
     */
    private var _params = MutableLiveData<Map<String, Any>>(mutableMapOf())
    val params: LiveData<Map<String, Any>> = _params

    private var _editResult = MutableLiveData<EditDeviceNameResponse>()
    val editResult: LiveData<EditDeviceNameResponse> = _editResult

    private var _deleteResult = MutableLiveData<DeleteUserDeviceResponse>()
    val deleteResult: LiveData<DeleteUserDeviceResponse> = _deleteResult

    private var _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    /**
     * Gives message an empty string so it holds a value from the start.
     */
    init {
        _message.value = ""
    }

    fun loadDevices() {
        addDisposable(
            getUserDeviceUseCase.getUserDevice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The sorted copy goes to the screen, while the pattern check receives the
                    // unsorted response; order does not matter for that check.
                    _devices.value = it.sortedBy { device -> device.appId }
                    bindLoginPatternIfNeeded(it)
                }, { it.printStackTrace() })
        )
    }

    fun editDeviceName(appId: String, name: String) {
        addDisposable(
            editUserDeviceNameUseCase.editDeviceName(appId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _editResult.value = it
                }, { it.printStackTrace() })
        )
    }

    fun setParams(data: Map<String, Any>) {
        _params.value = data
    }

    /**
     * The appId is wrapped in a DeleteUserDeviceRequest; devices is not changed here and only
     * updates when loadDevices runs again.
     */
    fun deleteDevice(appId: String) {
        addDisposable(
            deleteUserDeviceUseCase.deleteUserDevice(
                DeleteUserDeviceRequest(
                    appId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _deleteResult.value = it
                }, { it.printStackTrace() })
        )
    }

    /**
     * This device's id is the Android ID with the bundle ID appended, matched exactly against each
     * appId. If no entry matches, including when the list is empty, disableSelf runs to unbind
     * pattern login; its outcome is ignored apart from printing errors.
     */
    private fun bindLoginPatternIfNeeded(userDeviceResponse: UserDeviceResponse) {
        val filtered = userDeviceResponse.filter { data: UserDeviceResponse.Data ->
            data.appId == uidHandler.getAndroidId() + AppCtrlUtils.appCtrlGetBundleID()
        }
        if (!filtered.any()) {
            addDisposable(
                bindingLoginPatternUseCase.disableSelf()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { it.printStackTrace() }, { })
            )
        }
    }
}
