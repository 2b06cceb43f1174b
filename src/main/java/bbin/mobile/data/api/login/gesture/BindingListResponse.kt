package bbin.mobile.data.api.login.gesture

/** The users whose pattern log in is bound to this device. */
class BindingListResponse
