/*
 * Describes the JSON body of a login-log query, which Gson reads into a pagination block and a
 * list of log entries, each entry optionally carrying device details. Gson matches each
 * SerializedName key to its property, so a property can be renamed freely, but changing a key
 * string breaks that field's mapping.
 */
package bbin.mobile.data.api.member.user

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON can leave null in a
 * property declared non-null, and the error only appears when that property is read.
 */
data class LoginLogResponse(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("ret")
    val ret: List<Ret>
) {
    /**
     * All three counts arrive as strings, so any paging arithmetic must parse them first, and a
     * non-numeric value fails at that point rather than during deserialization.
     */
    data class Pagination(
        @SerializedName("first_result")
        val firstResult: String,
        @SerializedName("max_results")
        val maxResults: String,
        @SerializedName("total")
        val total: String
    )

    /**
     * mobile is the only nullable field here, so an entry without device data comes through with
     * mobile set to null; the JSON key ub_auth_id is read into ralleToId.
     */
    data class Ret(
        @SerializedName("at")
        val at: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("client_browser")
        val clientBrowser: String,
        @SerializedName("client_os")
        val clientOs: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("domain")
        val domain: Int,
        @SerializedName("entrance")
        val entrance: Int,
        @SerializedName("host")
        val host: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("ingress")
        val ingress: Int,
        @SerializedName("ip")
        val ip: String,
        @SerializedName("is_otp")
        val isOtp: Boolean,
        @SerializedName("is_slide")
        val isSlide: Boolean,
        @SerializedName("language")
        val language: String,
        @SerializedName("mobile")
        val mobile: Mobile?,
        @SerializedName("proxy1")
        val proxy1: String,
        @SerializedName("proxy2")
        val proxy2: String,
        @SerializedName("proxy3")
        val proxy3: String,
        @SerializedName("proxy4")
        val proxy4: String,
        @SerializedName("result")
        val result: Int,
        @SerializedName("role")
        val role: Int,
        @SerializedName("session_id")
        val sessionId: String,
        @SerializedName("sub")
        val sub: Boolean,
        @SerializedName("test")
        val test: Boolean,
        @SerializedName("ub_auth_id")
        val ralleToId: String,
        @SerializedName("user_id")
        val userID: String,
        @SerializedName("username")
        val username: String
    )

    data class Mobile(
        @SerializedName("name")
        val name: String,
        @SerializedName("brand")
        val brand: String,
        @SerializedName("model")
        val model: String,
        @SerializedName("login_log_id")
        val login_log_id: String
    )
}
