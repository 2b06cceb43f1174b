package app.common

/**
 * Text rules for the forms. matcher tests a text against a regular expression as a whole.
 */
object PasswordRules {

    object Matcher {
        fun matches(input: String, format: String): Boolean = input.matches(format.toRegex())
    }

    val matcher = Matcher

    /** A nickname has 2 to 10 characters. */
    fun isValidNickname(nickname: String): Boolean = nickname.length in 2..10

    /** A password has 6 to 12 letters or digits. */
    fun isValidPassword(password: String): Boolean = password.matches("[a-zA-Z0-9]{6,12}".toRegex())

    /** An account has 4 to 15 letters or digits. */
    fun isValidAccount(account: String): Boolean = account.matches("[a-zA-Z0-9]{4,15}".toRegex())

    /** An e-mail address: a name, "@" and a domain with at least one dot. */
    fun isEmail(email: String): Boolean = email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+".toRegex())

    /** A form text is refused when blank or holding markup or quoting characters (< > " ' & ;) or a backslash. */
    fun isInvalid(text: String): Boolean = text.isBlank() || text.contains("[<>\"'&;\\\\]".toRegex())

    /** A withdrawal password has 4 digits. */
    fun isValidWithdrawalPwd(password: String): Boolean = password.matches("[0-9]{4}".toRegex())

    /** Register form rules: each text must match its pattern as a whole. */
    fun validateCountry(country: String): Boolean = country.matches("[\\p{L} .'-]{2,50}".toRegex())

    fun validateEmail(email: String): Boolean =
        email.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}".toRegex())

    fun validateEnglishName(name: String): Boolean = name.matches("[A-Za-z][A-Za-z .'-]{1,49}".toRegex())

    /** For RMB accounts only letters and single spaces between words. */
    fun validateEnglishNameRmb(name: String): Boolean = name.matches("[A-Za-z]+( [A-Za-z]+)*".toRegex()) && name.length in 2..50

    fun validateIdCode(id: String): Boolean = id.matches("[A-Za-z0-9]{4,30}".toRegex())

    /** A Vietnamese identity number has 9 or 12 digits. */
    fun validateIdCodeVnd(id: String): Boolean = id.matches("\\d{9}|\\d{12}".toRegex())

    /** A Korean registration number has 6 and 7 digits, with or without a dash between. */
    fun validateIdCodeKrw(id: String): Boolean = id.matches("\\d{6}-?\\d{7}".toRegex())

    fun validateIntro(intro: String): Boolean = intro.matches("[A-Za-z0-9]{1,20}".toRegex())

    fun validatePhone(phone: String): Boolean = phone.matches("\\+?[0-9]{6,15}".toRegex())

    fun validateQq(qq: String): Boolean = qq.matches("[1-9][0-9]{4,11}".toRegex())

    fun validateRealName(name: String): Boolean = name.matches("[\\p{L} .'-]{2,50}".toRegex())

    /** Chinese characters, parts of a foreign name joined by a middle dot. */
    fun validateRealNameRmb(name: String): Boolean =
        name.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*".toRegex()) && name.length in 2..20

    fun validateRealNameVnd(name: String): Boolean = name.matches("[\\p{L}]+( [\\p{L}]+)*".toRegex()) && name.length in 2..50

    /** Thai letters and spaces. */
    fun validateRealNameThb(name: String): Boolean = name.matches("[\\u0E00-\\u0E7F ]{2,50}".toRegex())

    /** A WeChat id starts with a letter and has 6 to 20 letters, digits, _ or -. */
    fun validateWechat(id: String): Boolean = id.matches("[A-Za-z][-_A-Za-z0-9]{5,19}".toRegex())

    /** The new-password rule of [PasswordChecker], uppercase required (the confirm field's check). */
    fun check(password: String): Boolean = PasswordChecker().validate(password, "")

    /** The same rule for the hall group, where an uppercase letter is optional. */
    fun checkHall(password: String): Boolean = PasswordChecker().validate(password, "", true)
}
