package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils

/*
 * 電子點數出款服務
 */
data class ApplyEpointsDispensingRequest(
    val acc_id: String,
    val password: String,
    val cash: String, //使用者出款金額
    val real_name: String, //客戶的真實姓名
    val bank_id: Int? = null,
    val bank_name: String? = null, //銀行名稱
    val bank_account: String? = null, //客戶的銀行卡號
    val lang: String? = AppCtrlUtils.appCtrlGetLanguage(),
    var domain: String = AppConfig.instance.payUrl
)
