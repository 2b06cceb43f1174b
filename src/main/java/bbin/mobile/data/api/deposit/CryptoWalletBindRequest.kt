/*
 * Holds the bank-info id and account for binding a crypto wallet, filling language and pay domain
 * from app settings at construction.
 */
package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils
import com.google.gson.annotations.SerializedName

data class CryptoWalletBindRequest(

    @SerializedName("bank_info_id")
    val bankInfoId:Int,

    @SerializedName("account")
    val account:String,

    val lang:String = AppCtrlUtils.appCtrlGetLanguage(),

    var domain: String = AppConfig.instance.payUrl
)
