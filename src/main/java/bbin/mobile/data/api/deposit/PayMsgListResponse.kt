/*
 * Holds a deposit message response that Gson can fill from JSON; its single list field wraps a
 * nested Content whose entries are keyed by numeric strings, each mapped to a named list of
 * message strings.
 */
package bbin.mobile.data.api.deposit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//信息返回对象
data class PayMsgListResponse(
    val list: Content?,
) : Serializable {

    /**
     * Gson binds each numeric JSON key to the field annotated with it, so "3" fills payCompany; a
     * key absent from the JSON leaves that list null.
     */
    data class Content(
        @SerializedName("1")
        val cgpay: List<String>? = null,
        @SerializedName("2")
        val payBank: List<String>? = null,
        @SerializedName("3")
        val payCompany: List<String>? = null,
        @SerializedName("4")
        val payExtremelyFast: List<String>? = null,
        @SerializedName("5")
        val cryptoDeposit: List<String>? = null,
        @SerializedName("6")
        val payQRCode: List<String>? = null,
        @SerializedName("7")
        val gouBauPay: List<String>? = null,
        @SerializedName("8")
        val payPhone: List<String>? = null,
        @SerializedName("9")
        val payCard: List<String>? = null,
        @SerializedName("10")
        val payDigitalDeposit: List<String>? = null,
        @SerializedName("11")
        val payApp: List<String>? = null,
        @SerializedName("12")
        val ePointsDeposit: List<String>? = null
    )
}
