package app.login2

import a0.b.u_2
import app.common.VersionHelper
import app.login.LoginRepository
import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response

/**
 * Compares the server's app info with the locally installed version.
 */
class AppVersionChecker(
    private val loginInteractor: LoginRepository,
    private val appVersionUtils: VersionHelper
) {

    /**
     * Always requests app info without forcing a refresh.
     */
    fun checkAppVersion(): u_2<Triple<Boolean, Boolean, AppInfoV2Response>> = loginInteractor.getAppInfo(false)
        .d {
            val localVersion = appVersionUtils.getAppVersion()
            val responseVersion = it.versionName
            val mustAboveVersionName = it.mustAboveVersionName

            // Both flags start false, so a version that cannot be parsed means no update prompt.
            var bUpdate = false
            var bUpdateForced = false
            try {
                // A positive comparison result counts as newer.
                bUpdate = appVersionUtils.compareVersions(responseVersion, localVersion) > 0
                // If only this comparison throws, bUpdate keeps its value and bUpdateForced stays
                // false.
                bUpdateForced = appVersionUtils.compareVersions(mustAboveVersionName, localVersion) > 0
            } catch (e: IllegalArgumentException) {
                n0.a.a.b(e)
            }
            t.f.c.k.c.a().a("AppInfoResponse", "bUpdate: $bUpdate, bUpdateForced: $bUpdateForced, $it")
            Triple(bUpdate, bUpdateForced, it)
        }

    fun getAppInfo(isRefresh: Boolean): u_2<AppInfoV2Response> = loginInteractor.getAppInfo(isRefresh)
}
