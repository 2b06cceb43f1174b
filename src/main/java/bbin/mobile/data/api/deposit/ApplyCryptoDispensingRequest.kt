/*
 * Crypto withdrawal request fields; lang and domain defaults are read from the app language and
 * pay URL per instance.
 */
package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils

data class ApplyCryptoDispensingRequest(
    val bank_info_id:String,
    val password:String,
    val cash:String, //使用者出款金額
    val account: String,
    val lang: String? = AppCtrlUtils.appCtrlGetLanguage(),
    var domain: String = AppConfig.instance.payUrl
)
