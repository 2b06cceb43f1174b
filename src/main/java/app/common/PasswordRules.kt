package app.common

/**
 * Text rules for the forms. matcher tests a text against a regular expression as a whole.
 */
object PasswordRules {

    object Matcher {
        fun matches(input: String, format: String): Boolean = input.matches(format.toRegex())
    }

    val matcher = Matcher

    /** A nickname has 2 to 12 characters. */
    fun isValidNickname(nickname: String): Boolean = nickname.length in 2..12

    /** A password has 6 to 12 letters or digits. */
    fun isValidPassword(password: String): Boolean = password.matches("[a-zA-Z0-9]{6,12}".toRegex())

    /** An account has 4 to 15 letters or digits. */
    fun isValidAccount(account: String): Boolean = account.matches("[a-zA-Z0-9]{4,15}".toRegex())

    /** An e-mail address: a name, "@" and a domain with at least one dot. */
    fun isEmail(email: String): Boolean = email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+".toRegex())

    /** A withdrawal password has 4 digits. */
    fun isValidWithdrawalPwd(password: String): Boolean = password.matches("[0-9]{4}".toRegex())
}
