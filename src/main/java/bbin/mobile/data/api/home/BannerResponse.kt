package bbin.mobile.data.api.home

/** The banner answer; chg_passwd is 1 when the member is asked to change the password. */
data class BannerResponse(
    val chg_passwd: Int = 0,
)
