package bbin.mobile.data.api.home

import bbin.mobile.data.api.home.banner.BannerRotate

/**
 * The banner answer: the home banners in turn; chg_passwd is 1 when the member is asked to change
 * the password.
 */
data class BannerResponse(
    val chg_passwd: Int = 0,
    val rotate: List<BannerRotate> = emptyList(),
)
