package bbin.mobile.data.source.local

import android.content.SharedPreferences
import bbin.mobile.data.api.login.UserData
import com.google.gson.Gson

/**
 * The app's settings kept in the default SharedPreferences: the logged-in member (as JSON) and
 * the values read from it, the hall group, the hand setting, the footer width mode and the
 * RalleTo binding data.
 */
class SharedPreferenceDataSource(private val sharedPreferences: SharedPreferences) {

    /** The stored member; an empty one when nobody has logged in. */
    @get:JvmName("userDataValue") @set:JvmName("userDataValue")
    var userData: UserData
        get() = sharedPreferences.getString(KEY_USER_DATA, null)
            ?.let { Gson().fromJson(it, UserData::class.java) }
            ?: UserData("", "", false)
        set(value) = sharedPreferences.edit().putString(KEY_USER_DATA, Gson().toJson(value)).apply()

    val account: String @JvmName("accountValue") get() = userData.account
    val currency: String @JvmName("currencyValue") get() = userData.currency
    val userID: String get() = userData.userID

    @get:JvmName("apiHallGroupValue") @set:JvmName("apiHallGroupValue")
    var isApiHallGroup: Boolean
        get() = sharedPreferences.getBoolean(KEY_API_HALL_GROUP, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_API_HALL_GROUP, value).apply()

    var isRightHand: Boolean
        get() = sharedPreferences.getBoolean(KEY_RIGHT_HAND, true)
        set(value) = sharedPreferences.edit().putBoolean(KEY_RIGHT_HAND, value).apply()

    /** The member level of the last login; -1 when none is known. */
    var levelId: Int
        get() = sharedPreferences.getInt(KEY_LEVEL_ID, -1)
        set(value) = sharedPreferences.edit().putInt(KEY_LEVEL_ID, value).apply()

    /** The authenticator's device id and token are the stored member's, which the approval's connection reads. */
    var deviceId: String
        get() = userData.deviceID
        set(value) { userData = userData.apply { deviceID = value } }

    var ralleToToken: String
        get() = userData.ralleToToken
        set(value) { userData = userData.apply { ralleToToken = value } }

    var ralleToBindLink: String
        get() = sharedPreferences.getString(KEY_RALLETO_BIND_LINK, "") ?: ""
        set(value) = sharedPreferences.edit().putString(KEY_RALLETO_BIND_LINK, value).apply()

    var ralleToDownloadLink: String
        get() = sharedPreferences.getString(KEY_RALLETO_DOWNLOAD_LINK, "") ?: ""
        set(value) = sharedPreferences.edit().putString(KEY_RALLETO_DOWNLOAD_LINK, value).apply()

    fun getUserData(): UserData = userData
    fun getAccount(): String = account
    fun getCurrency(): String = currency
    fun isApiHallGroup(): Boolean = isApiHallGroup

    fun setWidthMode(mode: String) {
        sharedPreferences.edit().putString(KEY_WIDTH_MODE, mode).apply()
    }

    /** The width mode that setWidthMode stored, "" before any. */
    fun getState(): String = sharedPreferences.getString(KEY_WIDTH_MODE, "") ?: ""

    companion object {
        private const val KEY_USER_DATA = "user_data"
        private const val KEY_API_HALL_GROUP = "is_api_hall_group"
        private const val KEY_RIGHT_HAND = "is_right_hand"
        private const val KEY_LEVEL_ID = "level_id"
        private const val KEY_RALLETO_BIND_LINK = "ralleto_bind_link"
        private const val KEY_RALLETO_DOWNLOAD_LINK = "ralleto_download_link"
        private const val KEY_WIDTH_MODE = "width_mode"
    }
}
