/*
 * Gson model of one saved bank account from usual_list. It holds the bank and account details as
 * strings, and keeps its two flag strings private, turning them into Booleans through
 * toApiBoolean.
 */
package bbin.mobile.data.api.deposit

import app.common.toApiBoolean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so the object can go through Java serialization; every field is an Int
 * or a String, and both of those qualify.
 */
data class Usual(
    @SerializedName("id")
    val id: Int,
    @SerializedName("bank_account")
    val bankAccount: String,
    @SerializedName("bank_branch")
    val bankBranch: String,
    @SerializedName("bank_city")
    val bankCity: String,
    @SerializedName("bank_code")
    val bankCode: String,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("bank_province")
    val bankProvince: String,
    @SerializedName("bank_switch")
    private val bankSwitch: String,
    @SerializedName("account_type")
    private val accountType: String,
    @SerializedName("account_name")
    val accountName: String,
) : Serializable {
    /**
     * There is no null fallback here, as there is for is_bank_switch: the stored string goes to
     * toApiBoolean as it is.
     */
    fun accountType(): Boolean = accountType.toApiBoolean()
    fun bankSwitch(): Boolean = bankSwitch.toApiBoolean()
}
