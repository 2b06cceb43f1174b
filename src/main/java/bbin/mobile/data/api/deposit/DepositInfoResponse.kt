/*
 * Models the deposit-info reply: the bound-bank value, the list of pay methods, and an e-points
 * flag.
 */
package bbin.mobile.data.api.deposit

import app.common.toApiBoolean
import com.google.gson.annotations.SerializedName

data class DepositInfoResponse(

    @SerializedName("bank_bind")
    val bankBind:String,

    @SerializedName("has_epoints_account")
    private val hasEpointsAccount: String,

    @SerializedName("pay_method_list")
    val payMethodList:List<PayMethod>

) {
    /**
     * The raw string field is private, so callers read the flag only through this toApiBoolean
     * conversion.
     */
    fun hasEpointsAccount() = hasEpointsAccount.toApiBoolean()

    data class PayMethod(

        val key:String,

        val target:String,

        val title:String,

        val url:String
    )
}
