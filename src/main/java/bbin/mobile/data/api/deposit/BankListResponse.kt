package bbin.mobile.data.api.deposit

/** The banks a member can bind, with the captcha image (base64) and its id (sr). */
data class BankListResponse(
    val base64: String? = null,
    val sr: String? = null,
    val data: List<Data> = emptyList(),
) {
    /** A bank. */
    data class Data(val strId: String = "", val strImgUrl: String = "")
}
