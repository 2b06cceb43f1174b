package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils
import com.google.gson.annotations.SerializedName

//提交对象
data class PayQuickDepositRequest(
    @SerializedName("domainCode")
    val domainCode: String,
    @SerializedName("pay_method_id")
    val payMethodId: String,
    @SerializedName("bank_id")
    val bankId:String,
    @SerializedName("amount")
    val amount:String,
    @SerializedName("abandon_give_up")
    val abandonGiveUp:String,
    @SerializedName("merchant_id")
    val merchantId:String,
    @SerializedName("user_name")
    val user_name:String?,
    @SerializedName("domain")
    val domain:String = AppConfig.instance.payUrl,
    val lang: String? = AppCtrlUtils.appCtrlGetLanguage(),
)
