package bbin.mobile.data.source.local.config

/**
 * An entry of the footer menu for a site: its icons (normal, pressed, type), and as in the other
 * menus, isCustom "Y" shows the title, otherwise item names the built-in entry.
 */
data class FooterMenuEntity(
    val item: String,
    val domainCode: String,
    val iconPressUrl: String,
    val iconType: String,
    val iconUrl: String,
    val isCustom: String,
    val regex: String,
    val link: String,
    var title: String,
)
