package bbin.mobile.data.api.login

/** What follows a log in: binding a new unlock pattern, binding an existing one, nothing more, or a failure. */
enum class AfterLoginEvent {
    BindPattern,
    BindWithExistPattern,
    NONE,
    FAIL
}
