/*
 * Carries the fields of a company deposit submission, where the optional fields default to null.
 */
package bbin.mobile.data.api.deposit

import app.di.AppConfig
import bbin.mobile.extension.utils.AppCtrlUtils

/**
 * Defaults are evaluated at each construction, so lang and domain take the app's language and
 * payUrl at that moment unless the caller passes them.
 */
data class PayCompanyDepositRequest(
        val orderNumber: String,
        val amount: Double,
        val payMethod: Int,

        val realName: String,
        val depositTime: String,
        val abandon: String,
        val bankId: Int,
        val remitId: Int,
        val checkCode: String? = null,
        val sr: String? = null,
        val idNumber: String? = null,
        val cellphone: String? = null,
        val transferCode: String? = null,
        val atmCode: String? = null,
        val tradeNumber: String? = null,
        val cardNumber: String? = null,
        val memo: String? = null,
        val lang: String = AppCtrlUtils.appCtrlGetLanguage(),
        val domain: String = AppConfig.instance.payUrl
)
