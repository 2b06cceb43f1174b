/*
 * Checks whether a string has the form of a 15- or 18-character identity number. It trims control
 * and space characters from both ends and rejects blacklisted values. It then matches the digit
 * layout and widens the 15-digit form by inserting a century. Finally it requires the embedded
 * eight-digit birth date to parse strictly. The last character of an 18-character id is only
 * checked for being a digit, X or x.
 */
package app.common

import org.apache.commons.lang3.StringUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

class IdCardValidator {

    private val blacklist = IdBlacklist()

    /**
     * Set of rejected ids that holds one entry from construction; its overrides only delegate to
     * HashSet.
     */
    internal class IdBlacklist : HashSet<String>() {
        init {
            add("111111111111111")
        }

        override fun contains(element: String): Boolean {
            return super.contains(element)
        }

        override fun remove(element: String): Boolean {
            return super.remove(element)
        }

        override val size: Int
            get() = super.size
    }


    private fun isValidBirthday(birthDate: String): Boolean {

        try {
            // Only checks that the first four characters parse as an integer, and the value is not
            // used; input shorter than four characters throws here and returns false.
            val year = birthDate.substring(0, 4).toInt()
        } catch (e: Exception) {
            return false
        }

        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        return try {
            // Strict parsing rejects impossible dates such as 19990231 instead of rolling them
            // over into March.
            simpleDateFormat.isLenient = false
            simpleDateFormat.parse(birthDate)
            true
        } catch (e: ParseException) {
            false
        }

    }

    /**
     * Accepts exactly 15 digits, or 17 digits followed by a digit, X or x; any other length is
     * rejected before matching, and the empty group ()? matches nothing.
     */
    private fun hasValidFormat(id: String): Boolean {
        return if (id.length == 15) {
            Pattern.matches("^(\\d{6})()?(\\d{2})(\\d{2})(\\d{2})(\\d{3})$", id)
        } else if (id.length == 18) {
            Pattern.matches("^(\\d{6})()?(\\d{4})(\\d{2})(\\d{2})(\\d{3})(\\d|[Xx])$", id)
        } else {
            false
        }
    }


    /**
     * A 15-digit id has a two-digit year, so 19 is inserted after the six-digit prefix:
     * 110105800101123 becomes 11010519800101123, 17 characters long. Input of any other length is
     * returned unchanged.
     */
    private fun toEighteenDigit(id: String): String {
        return if (15 != id.length) {
            id
        } else "${id.substring(0, 6)}19${id.substring(6, 15)}"
    }


    fun isValidIdNumber(id: String): Boolean {
        if (StringUtils.isEmpty(id)) {
            return false
        }

        // Trims from both ends every character whose code is at most that of a space: start
        // advances to the first other character, then end moves back from the last one.
        var start = 0
        var end = id.count() - 1
        var startFound = false

        while (start <= end) {
            val startChar = id.get(if (startFound) end else start)
            val wasWhitespace = (startChar.code <= ' '.code)

            if (!startFound) {
                if (!wasWhitespace) startFound = true else start += 1
            } else {
                if (!wasWhitespace) break else end -= 1
            }
        }

        // If every character is whitespace, start passes end and the result is empty, which then
        // fails the format check.
        val trimmedId = id.subSequence(start, end + 1).toString()

        if (blacklist.contains(trimmedId)) {
            return false
        }

        if (!hasValidFormat(trimmedId)) {
            return false
        }

        val eighteenDigit = toEighteenDigit(trimmedId)

        // Characters 6 to 13 hold yyyyMMdd in both forms, for example 19800101 from the widened id
        // above.
        val birthday = eighteenDigit.substring(6, 14)
        if (!isValidBirthday(birthday)) {
            return false
        }

        return true
    }
}
