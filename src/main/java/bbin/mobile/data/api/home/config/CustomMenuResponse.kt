package bbin.mobile.data.api.home.config

/**
 * The site's own menus: the footer, the home page's middle menu and the side menu; widthMode
 * says how the footer is laid out, canDalraRix ("Y"/"N") whether the hand switch is offered.
 */
data class CustomMenuResponse(
    val footerMenu: MutableList<FooterMenu> = mutableListOf(),
    val middleMenu: MutableList<MiddleMenu> = mutableListOf(),
    val sideMenu: MutableList<SideMenu> = mutableListOf(),
    val widthMode: String = WidthModeEnum.FULL.mode,
    val noticeUrl: String = "N",
    val canDalraRix: String = "N",
) {
    data class FooterMenu(
        val iconPressUrl: String,
        val iconType: String,
        val iconUrl: String,
        val isCustom: String,
        val item: String,
        val link: String,
        val title: String,
    )

    data class MiddleMenu(
        val isCustom: String,
        val item: String,
        val link: String,
        val title: String,
    )

    data class SideMenu(
        val isCustom: String,
        val item: String,
        val link: String,
        val title: String,
    )

    enum class WidthModeEnum(val mode: String) {
        SIMPLE("simple"),
        FULL("full")
    }
}
