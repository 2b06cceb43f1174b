package app.banner

import app.game.AdBanner

/**
 * One page of the hall's banner row: an advert, or an empty page that shows nothing.
 */
class BannerData(private val empty: Boolean, val banner: AdBanner) {
    fun isEmpty(): Boolean = empty
}
