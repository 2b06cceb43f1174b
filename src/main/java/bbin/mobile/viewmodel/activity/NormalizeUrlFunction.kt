package bbin.mobile.viewmodel.activity

object NormalizeUrlFunction : kotlin.jvm.functions.Function1<String, String> {
    override fun invoke(url: String): String {
        return if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            "https://$url"
        }
    }
}
