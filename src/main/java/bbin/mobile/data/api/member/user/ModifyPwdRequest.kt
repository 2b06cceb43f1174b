package bbin.mobile.data.api.member.user

/** Changes the withdrawal password: the old one and the new one. */
data class ModifyPwdRequest(
    val oldPwd: String,
    val newPwd: String,
)
