package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils

/** A CGPay withdrawal of cash, confirmed with the withdrawal password. */
data class ApplyCGPayDispensingRequest(
    var password: String,
    var cash: String,
    var lang: String? = AppCtrlUtils.appCtrlGetLanguage(),
    var domain: String = AppConfig.instance.payUrl
)
