package bbin.mobile.data.api.ubauth

/** The answer to resetting the authenticator binding. */
class ResetUBAuthResponse
