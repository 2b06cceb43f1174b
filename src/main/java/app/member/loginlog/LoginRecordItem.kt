/*
 * Holds the four display strings a login-history row binds to.
 */
package app.member.loginlog

data class LoginRecordItem(
    val loginStrDate: String,
    val loginSource: String,
    val loginBrand: String,
    val loginName: String,
)
