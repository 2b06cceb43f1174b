package bbin.mobile.data.model

/**
 * What a screen asks the activity's toolbar to show: its title, button layout and colours,
 * whether a loading state is on and whether the page runs full screen.
 */
data class ToolBarConfig(
    val title: String = "",
    val type: ToolBarType = ToolBarType.ONLY_BACK,
    val style: ToolBarStyle = ToolBarStyle.COMMON,
    val loading: Boolean = false,
    val isFullScreen: Boolean = false
)
