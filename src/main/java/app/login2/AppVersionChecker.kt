/*
 * Fetches app info without a forced refresh and compares its versions with the installed one to
 * report an optional update and a forced update, along with the response.
 */
package app.login2

import io.reactivex.Single
import app.common.VersionHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import app.login.LoginRepository
import bbin.mobile.data.api.login.appInfoV2.AppInfoV2Response

class AppVersionChecker(
    private val loginInteractor: LoginRepository,
    private val appVersionUtils: VersionHelper
) {

    fun checkAppVersion(): Single<Triple<Boolean, Boolean, AppInfoV2Response>> = loginInteractor.getVersionCodeDirectly(false)
        .map {
            val localVersion = appVersionUtils.getAppVersion()
            val responseVersion = it.versionName
            val mustAboveVersionName = it.mustAboveVersionName

            var bUpdate = false
            var bUpdateForced = false
            try {
                // A result above zero means the first version is newer; if a comparison throws,
                // any flag not yet set stays false.
                bUpdate = appVersionUtils.compareVersions(responseVersion, localVersion) > 0
                bUpdateForced = appVersionUtils.compareVersions(mustAboveVersionName, localVersion) > 0
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
            // Both flags and the full response are recorded as a crash report key before the
            // Triple is emitted.
            FirebaseCrashlytics.getInstance().setCustomKey("AppInfoResponse", "bUpdate: $bUpdate, bUpdateForced: $bUpdateForced, $it")
            Triple(bUpdate, bUpdateForced, it)
        }

    /**
     * Unlike checkAppVersion, the caller chooses whether to refresh.
     */
    fun getAppInfo(isRefresh: Boolean): Single<AppInfoV2Response> = loginInteractor.getVersionCodeDirectly(isRefresh)
}
