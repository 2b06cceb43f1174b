package app.sign.type

/** Type of a sign-in activity; SIGN_DAILY is the daily sign-in. */
enum class SignActivityType {
    SIGN_DAILY
}
