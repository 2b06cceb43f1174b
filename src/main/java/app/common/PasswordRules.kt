package app.common

/**
 * Text rules for the forms. matcher tests a text against a regular expression as a whole.
 */
object PasswordRules {

    object Matcher {
        fun matches(input: String, format: String): Boolean = input.matches(format.toRegex())
    }

    val matcher = Matcher
}
