/*
 * Parses an account-binding response whose flags arrive as strings. The raw flags stay private,
 * and callers read them as Booleans through the two accessor methods.
 */
package bbin.mobile.data.api.deposit

import app.common.toApiBoolean
import com.google.gson.annotations.SerializedName

/**
 * @property hasAccount 有无绑定
 * @property bindStatus 帳戶綁定狀態 true:已綁定 false:解除綁定
 * @property account 銀行帳號
 */
data class EPointsAccountResponse(

    @SerializedName("has_account")
    private val hasAccount: String,

    @SerializedName("bind_status")
    private val bindStatus: String,

    @SerializedName("account")
    val account: Account
) {
    /**
     * Converts the raw bind_status string with toApiBoolean on every call.
     */
    fun bindStatus() = bindStatus.toApiBoolean()

    /**
     * Converts has_account the same way.
     */
    fun hasAccount() = hasAccount.toApiBoolean()

    /**
     * Nested object parsed from the account key.
     */
    data class Account(

        @SerializedName("bank_account")
        val bankAccount: String,

        @SerializedName("bank_name")
        val bankName: String,

        @SerializedName("id")
        val id: Int,
    )
}
