package bbin.mobile.data.api.login.password

/** A log in by account and password. */
class LoginRequest
