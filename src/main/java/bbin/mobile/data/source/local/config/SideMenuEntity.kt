package bbin.mobile.data.source.local.config

/**
 * An entry of the side menu for a site: isCustom "Y" shows the title, otherwise item names the
 * built-in entry (entries the app adds carry the site's separator as regex).
 */
data class SideMenuEntity(
    val regex: String,
    val domainCode: String,
    val isCustom: String,
    val item: String,
    val link: String,
    var title: String,
)
