/*
 * Reads the backend switch list and copies selected switches into AppConfig flags as each response
 * passes through, emitting the response unchanged. Each type is looked up on its own with
 * firstOrNull, so only the first matching entry counts.
 */
package app.login2

import io.reactivex.Observable
import app.di.AppConfig
import app.login.LoginRepository
import bbin.mobile.data.api.login.BackendSetSwitch.BackendSetSwitchResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource

class BackendSwitchSyncer(
        private val loginRepo: LoginRepository,
        private val sharedSource: SharedPreferenceDataSource
) {
    /**
     * The flags are set in doOnNext, so they change before any subscriber sees the response.
     */
    fun syncBackendSwitches(): Observable<BackendSetSwitchResponse> =
            loginRepo.getBackendSwitch()
                    .doOnNext { backendSetSwitchList ->
                        backendSetSwitchList.firstOrNull { it.type == "deposit_native" }?.let { AppConfig.instance.payAllowed = it.switch!! }
                        // A type missing from the list leaves its AppConfig flag as it was.
                        backendSetSwitchList.firstOrNull { it.type == "withdrawal_native" }?.let { AppConfig.instance.withdrawAllowed = it.switch!! }
                        backendSetSwitchList.firstOrNull { it.type == "agreement_web_view" }?.let { AppConfig.instance.cashbackEnabled = it.switch!! }
                        backendSetSwitchList.firstOrNull { it.type == "hide_home_banner" }?.let { AppConfig.instance.ignoreFlag(it.switch!!) }
                        // loggedIn is true only when the switch is on and isApiHallGroup is false.
                        backendSetSwitchList.firstOrNull { it.type == "show_pop_notice" }?.let { AppConfig.instance.loggedIn = it.switch!! && !sharedSource.isApiHallGroup }// 開關開拍彈窗且大帳號才打開。
                        backendSetSwitchList.firstOrNull { it.type == "edit_member_nickname" }?.let { AppConfig.instance.audioEnabled = it.switch!! }
                        backendSetSwitchList.firstOrNull { it.type == "forbid_edit_member_photo" }?.let { AppConfig.instance.notified = it.switch!! }
                        backendSetSwitchList.firstOrNull { it.type == "promotion_native" }?.let { AppConfig.instance.subscribed = it.switch!! }
                    }
}
