/*
 * Audit setting: either none, or a fixed audit carrying its complex string.
 */
package bbin.mobile.data.api.promotion

sealed class SettingAuditType {
    object None : SettingAuditType()
    data class Fixed(val complex: String) : SettingAuditType()
}
