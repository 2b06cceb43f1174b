package bbin.mobile.data.model

import bbin.mobile.data.api.register.CheckCGPayResponse

/**
 * Outcome of checking a CGPay account at registration: pass only when e-mail, real name, phone and
 * wallet all checked "Y"; each entry is the server's answer for it, or null when it was missing.
 */
data class RegisterCGPayResult(
    val pass: Boolean,
    val email: CheckCGPayResponse.Data?,
    val realName: CheckCGPayResponse.Data?,
    val tel: CheckCGPayResponse.Data?,
    val wallet: CheckCGPayResponse.Data?,
)
