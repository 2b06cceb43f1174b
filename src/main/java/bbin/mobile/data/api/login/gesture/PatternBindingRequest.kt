package bbin.mobile.data.api.login.gesture

/** Binds a pattern log in to this device. */
class PatternBindingRequest
