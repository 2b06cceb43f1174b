/*
 * Carries one deposit request as a Gson data class, mapping some fields to snake_case JSON keys.
 */
package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils
import com.google.gson.annotations.SerializedName

/**
 * The language and domain defaults are read from app settings each time an instance is built, and
 * the optional text fields default to empty strings instead of null.
 */
data class DepositPayFastRequest(

    @SerializedName("bank_id")
    val bankId: String,


    @SerializedName("pay_method")
    val payMethod: String,

    val amount: String,

    val abandon: String,

    val lang: String? = AppCtrlUtils.appCtrlGetLanguage(),

    val domain: String = AppConfig.instance.payUrl,

    @SerializedName("payer_card")
    val payerCard: String? = "",

    @SerializedName("real_name")
    val realName: String,

    val sr: String? = "",

    @SerializedName("check_code")
    val checkCode: String? = "",

    val branch: String? = "",
)
