/*
 * Lists six toolbar styles as constants with no extra data or behavior.
 */
package bbin.mobile.data.model

/**
 * 工具欄類別
 */
enum class ToolBarStyle {
    COMMON,
    MEMBER,
    COMMON_V4,
    HOME,
    MEMBER_CENTER,
    CASINO_LOBBY
}
