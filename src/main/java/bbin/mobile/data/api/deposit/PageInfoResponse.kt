/*
 * Gson fills this from JSON, using SerializedName to map the snake_case keys onto camelCase
 * properties.
 */
package bbin.mobile.data.api.deposit

import com.google.gson.annotations.SerializedName

/**
 * Each switch arrives as a String, not a Boolean, so callers must compare its text; force is a
 * list of strings.
 */
data class PageInfoResponse(
    @SerializedName("bitcoin_switch")
    val bitcoinSwitch: String,
    @SerializedName("cgpay_switch")
    val cgPaySwitch: String,
    @SerializedName("goubaupay_switch")
    val gouBauPaySwitch: String,
    @SerializedName("withdraw_switch")
    val withdrawSwitch: String,
    @SerializedName("crypto_switch")
    val cryptoSwitch: String,
    @SerializedName("epoints_switch")
    val epointsSwitch: String,
    @SerializedName("force")
    val force: List<String>
)
