package bbin.mobile.data.api.register

/**
 * The registration form the site asks for: one item per field, and the id-code options.
 */
data class RegisterInitResponse(
    val formInfo: FormInfo = FormInfo(),
    val idCodeOption: List<IdCodeOption> = emptyList(),
) {
    data class FormInfo(
        var cgPayMail: FormItem? = null,
        var cgPayCode: FormItem? = null,
    )

    data class FormItem(
        val isReq: Boolean,
        val isUnique: Boolean,
        val name: String,
        val isShow: Boolean,
        val format: String?,
        val hint: String?,
    )

    data class IdCodeOption(
        val code: String = "",
        val name: String = "",
    )
}
