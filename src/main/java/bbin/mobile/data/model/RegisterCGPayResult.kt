package bbin.mobile.data.model

import bbin.mobile.data.api.register.CheckCGPayResponse

/** The CGPay check of a registration: pass when every item passed, and the item results. */
data class RegisterCGPayResult(
    val pass: Boolean,
    val email: CheckCGPayResponse.Data?,
    val realName: CheckCGPayResponse.Data?,
    val tel: CheckCGPayResponse.Data?,
    val wallet: CheckCGPayResponse.Data?,
)
