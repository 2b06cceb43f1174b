package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils

/*
 * 檢查真實姓名
 */
data class CheckRealNameRequest(
    val real_name: String,
    val lang: String? = AppCtrlUtils.appCtrlGetLanguage(),
    val domain: String = AppConfig.instance.payUrl
)
