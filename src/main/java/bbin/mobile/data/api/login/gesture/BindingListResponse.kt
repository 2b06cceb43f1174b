package bbin.mobile.data.api.login.gesture

import bbin.mobile.data.source.local.login.UserLoginEntity

/** The users whose pattern log in is bound to this device. */
data class BindingListResponse(
    val data: List<UserLoginEntity> = emptyList(),
)
