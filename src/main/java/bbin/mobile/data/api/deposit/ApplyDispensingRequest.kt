/*
 * Mutable bank withdrawal request; lang and domain default, at construction, to the app language
 * and pay URL.
 */
package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils

data class ApplyDispensingRequest(
    var bank_id: String,
    var password: String,
    var cash: String, //使用者出款金額
    var lang: String? = AppCtrlUtils.appCtrlGetLanguage(),
    var domain: String = AppConfig.instance.payUrl
)
