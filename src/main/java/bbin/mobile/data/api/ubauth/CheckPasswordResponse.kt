package bbin.mobile.data.api.ubauth

/** The answer to a password check. */
class CheckPasswordResponse
