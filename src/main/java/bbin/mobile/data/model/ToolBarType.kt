package bbin.mobile.data.model

/**
 * 工具欄按鈕配置: which buttons and texts the toolbar shows.
 */
enum class ToolBarType {
    MAIN,
    BACK,
    GONE,
    LEAVE,
    ONLY_BACK,
    ONLY_CLOSE,
    ONLY_LEAVE,
    ONLY_TITLE,
    TITLE_BALANCE,
    MEMBER_CENTER,
    MEMBER_BACK_HOME,
    MEMBER_BACK_HOME_BALANCE,
    BACK_TITLE_FULLSCREEN
}
