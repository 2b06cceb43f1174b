package bbin.mobile.data.api.login

/** What the app asks after a log in: bind a pattern, bind with the pattern already kept, nothing more, or the log in failed. */
enum class AfterLoginEvent {
    BindPattern,
    BindWithExistPattern,
    NONE,
    FAIL,
}
