package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils

//传参对象
data class PayCompanySetBranchRequest(
    val entryId:String,
    val branch:String,
    val payMethod:Int,
    val lang: String? = AppCtrlUtils.appCtrlGetLanguage(),
    val domain:String = AppConfig.instance.payUrl
)
