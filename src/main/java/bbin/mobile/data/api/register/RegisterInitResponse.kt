package bbin.mobile.data.api.register

/**
 * The registration form the site asks for: one form per currency with one item per field, the
 * id-code options, the security challenge settings (safeLobby), the lobby basics, the articles
 * (terms) and the fingerprint token type.
 */
data class RegisterInitResponse(
    val formInfo: FormInfo = FormInfo(),
    val idCodeOption: List<IdCodeOption> = emptyList(),
    val form: Form? = null,
    val safeLobby: SafeLobby? = null,
    val basic: Basic? = null,
    val article: Article = Article(),
    val cgRegister: String? = null,
    val fcacheType: String? = null,
) {
    /** The form items per currency. */
    data class Form(
        val DGC: FormInfo? = null, val EUR: FormInfo? = null, val GBP: FormInfo? = null,
        val HKD: FormInfo? = null, val IDR: FormInfo? = null, val INR: FormInfo? = null,
        val JPY: FormInfo? = null, val KRW: FormInfo? = null, val MYR: FormInfo? = null,
        val RMB: FormInfo? = null, val SGD: FormInfo? = null, val THB: FormInfo? = null,
        val TWD: FormInfo? = null, val USD: FormInfo? = null, val VND: FormInfo? = null,
        val USDT: FormInfo? = null, val VND1000: FormInfo? = null,
    )

    data class FormInfo(
        var cgPayMail: FormItem? = null,
        var cgPayCode: FormItem? = null,
        val intr: FormItem? = null,
        val userName: FormItem = FormItem(),
        val nickname: FormItem? = null,
        val password: FormItem = FormItem(),
        val realName: FormItem? = null,
        val englishName: FormItem? = null,
        val birthday: FormItem? = null,
        val country: FormItem? = null,
        val idCode: FormItem? = null,
        val tel: FormItem? = null,
        val wechat: FormItem? = null,
        val multiPwd: FormItem? = null,
        val qqNum: FormItem? = null,
        val email: FormItem? = null,
        val rmNum: FormItem? = null,
        val currency: FormItem = FormItem(),
    )

    /** aGSwitch shows the field, required demands it, aGVerify asks the server to verify it. */
    data class FormItem(
        val required: Boolean = false,
        val isUnique: Boolean = false,
        val name: String = "",
        val aGSwitch: Boolean = false,
        val format: String? = null,
        val hint: String? = null,
        val aGVerify: Boolean = false,
        val idCodeOption: List<IdCodeOption>? = null,
    )

    data class IdCodeOption(
        val code: String = "",
        val name: String = "",
    )

    /** The security challenge: aliyunSwitch "Y" turns it on, aliyunType picks it (GameType). */
    data class SafeLobby(
        val aliyunSwitch: String? = null,
        val aliyunType: Int = 0,
        val strPuzzleAppId: String = "",
        val drawVId: String = "",
        val intelligentCaptchaId: String = "",
    )

    data class Basic(
        val currency: String? = null,
    )

    /** jM1 and jM2 are the two terms articles of the form. */
    data class Article(
        val jM1: Item? = null,
        val jM2: Item? = null,
    ) {
        data class Item(val name: String? = null, val content: String? = null)
    }
}
