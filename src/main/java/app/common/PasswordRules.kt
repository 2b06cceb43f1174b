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

    /** A withdrawal password has 4 digits. */
    fun isValidWithdrawalPwd(password: String): Boolean = password.matches("[0-9]{4}".toRegex())

    /** A name is letters of any script and spaces. */
    fun isValidName(name: String): Boolean = name.matches("[\\p{L} ]+".toRegex())

    /** A Chinese name is Han characters, with the middle dot of transcribed names. */
    fun isValidNameRmb(name: String): Boolean = name.matches("[\\p{IsHan}·]+".toRegex())

    /** A Thai name is Thai or Latin letters and spaces. */
    fun isValidNameThb(name: String): Boolean = name.matches("[\\p{IsThai}a-zA-Z ]+".toRegex())

    /** A Vietnamese name is Latin letters with their accents, and spaces. */
    fun isValidNameVnd(name: String): Boolean = name.matches("[\\p{IsLatin} ]+".toRegex())

    /** An id number is letters and digits. */
    fun isValidIdNum(id: String): Boolean = id.matches("[a-zA-Z0-9]+".toRegex())

    /** A mainland resident id, its length, digits and birth date checked. */
    fun isValidIdNumRmb(id: String): Boolean = IdCardValidator().isValidIdNumber(id)

    /** A Korean resident number is 6 digits, an optional dash and 7 digits. */
    fun isValidIdNumKrw(id: String): Boolean = id.matches("\\d{6}-?\\d{7}".toRegex())

    /** A Vietnamese id card number has 9 or 12 digits. */
    fun isValidIdNumVnd(id: String): Boolean = id.matches("\\d{9}|\\d{12}".toRegex())
}
