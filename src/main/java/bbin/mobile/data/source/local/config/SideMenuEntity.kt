package bbin.mobile.data.source.local.config

/**
 * An entry of the side menu for a site: isCustom "Y" shows the title, otherwise item names the
 * built-in entry.
 */
data class SideMenuEntity(
    val item: String,
    val domainCode: String,
    val isCustom: String,
    val regex: String,
    val link: String,
    var title: String,
)
