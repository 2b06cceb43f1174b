/*
 * Model of the CommonInfo answer, in which every field has a default, so a part missing from the
 * answer keeps that default.
 */
package bbin.mobile.data.api.member.user

/**
 * Site-wide settings for the member: the site's switches and the image upload address.
 */
data class CommonInfoResponse(
    val site: Site = Site(),
    val upLoadImgApiUrl: String = "",
    val loanName: String? = null,
    val lastLoginTime: String = "",
) {
    /**
     * Each switch is a string that defaults to "N", so a switch absent from the answer reads as
     * "N".
     */
    data class Site(val offer: String = "N", val feedback: String = "N", val personalMsg: String = "N",
                    val myRakeback: String = "N", val interest: String = "N", val loan: String = "N",
                    val deposit: String = "N", val withdraw: String = "N", val moneySwitch: String = "N", val processingOrder: String = "N",
                    val news: String = "N", val userMsg: String = "N", val gameNews: String = "N", val message: String = "N")
}
