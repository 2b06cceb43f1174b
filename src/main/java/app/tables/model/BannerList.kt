/*
 * Holds the banner entries carried as the payload of an ad-banner list item.
 */
package app.tables.model

import app.banner.BannerData

class BannerList(val banners: ArrayList<BannerData>)
