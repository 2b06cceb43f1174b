/*
 * Carries one quick-deposit request as a Gson data class, naming every JSON key explicitly, with
 * language and domain filled from app settings at construction.
 */
package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils
import com.google.gson.annotations.SerializedName

/**
 * The amount is an Int here, not a String as in DepositPayFastRequest. Optional fields default to
 * null, and with Gson's default settings null fields are left out of the JSON, so only the values
 * a caller supplies are sent.
 */
data class DepositQuickRequest(

    @SerializedName("pay_method_id")
    val payMethodId: String,

    @SerializedName("bank_id")
    val bankId: String,

    @SerializedName("amount")
    val amount: Int,

    @SerializedName("abandon_give_up")
    val abandonGiveUp: String,

    @SerializedName("merchant_id")
    val merchantId: String? = null,

    @SerializedName("check_code")
    val checkCode: String? = null,

    @SerializedName("SR")
    val SR: String? = null,

    @SerializedName("SS")
    val SS: String? = null,

    @SerializedName("TS")
    val TS: String? = null,

    @SerializedName("virtualPayToken")
    val virtualPayToken: String? = null,

    @SerializedName("user_bank_id")
    val userBankId: Int? = null,

    @SerializedName("bank_name")
    val bankName: String? = null,

    @SerializedName("bank_account")
    val bankAccount: String? = null,

    @SerializedName("domain")
    val domain: String = AppConfig.instance.payUrl,

    @SerializedName("lang")
    val lang: String = AppCtrlUtils.appCtrlGetLanguage(),
)
