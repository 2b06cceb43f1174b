/*
 * Stores one login row per userID and also parses from JSON by the SerializedName keys.
 * Unannotated flags use their Kotlin names, and Gson skips Kotlin defaults, so cancelAskPattern
 * can arrive null.
 */
package bbin.mobile.data.source.local.login

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "user_login_entity")
data class UserLoginEntity(
    @PrimaryKey
    @SerializedName("user_id")
    val userID: String,
    @SerializedName("username")
    var userName: String,
    @SerializedName("domain")
    val domain: Int,
    @SerializedName("state")
    val state: String,
    var hasPattern: Boolean,
    var isPing: Boolean,
    var cancelAskPattern: Boolean? = false,
    var usePattern: Boolean,
    @SerializedName("login_code")
    var domainCode : String,
)
