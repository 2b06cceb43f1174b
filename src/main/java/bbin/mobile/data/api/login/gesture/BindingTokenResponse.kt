package bbin.mobile.data.api.login.gesture

/** A token for binding a pattern log in to this device. */
class BindingTokenResponse
