/*
 * Checks a new password against length, character-class, reuse, symbol and weak-list rules, and
 * records each outcome in public fields that callers read after validate returns. validate takes
 * its strength band from scorePassword. scorePassword in turn penalises repetition through
 * removeRepeatingSequences and adds pattern bonuses through isMatch. The flags don't share one
 * polarity: lengthValid and the three character-class flags become true when their rule fails,
 * while differsFromOld and noSpecialChars are true when it passes. Call validate before reading
 * the fields; reset only clears them.
 */
package app.common

import java.util.Locale

class PasswordChecker {
    /**
     * validate also sets 0 when the length check fails; -1 means no result yet.
     */
    var strength = -1 // 密碼強度, 1 = 低, 2 = 中, 3 = 高
    /**
     * validate sets this to true when the length is outside 6 to 12, and false otherwise.
     */
    var lengthValid = true // 密碼長度
    /**
     * validate sets this flag and the next two to true when the input lacks that character class,
     * and false when it has one.
     */
    var hasUppercase = true // 密碼中要包含至少一個大寫字元
    var hasLowercase = true // 密碼中要包含至少一個小寫字元
    var hasDigit = true // 密碼中要包含至少一個數字
    var differsFromOld = true // 新密碼不能與原始密碼相同
    /**
     * validate sets this to false when the input contains any character other than a to z, A to Z
     * or 0 to 9.
     */
    var noSpecialChars = true // 密碼不能包含特殊符號

    /**
     * Sets every flag to false, including the two flags whose passing value is true.
     */
    fun reset() {
        lengthValid = false
        hasUppercase = false
        hasLowercase = false
        hasDigit = false
        differsFromOld = false
        noSpecialChars = false
        strength = -1
    }

    /**
     * Every check runs and writes its field before the result is returned. A branch that doesn't
     * run leaves its field holding the value from the previous call.
     */
    fun validate(input: String, inputOldPassword: String, uppercaseOptional: Boolean? = false): Boolean {

        var valid = true
        strength = -1

        val weakPasswords = listOf(
            "qwe123", "a123456", "123456", "a123123", "qaz123", "asd123", "abc123", "123456a",
            "aa123123", "123qwe", "qq123456", "zxc123", "aa123456", "a12345", "asdewq123",
            "qq123123", "abc456", "q123456", "123123a", "aa112233"
        )
        // 檢查密碼強度
        val score = scorePassword(input)
        // Score bands: below 34 fails with strength 1, 34 to 67 gives 2, and 68 and above gives 3.
        // A score of 50, for example, yields strength 2.
        if (score < 34) {
            strength = 1
            valid = false
        }
        if (score in 34..67) strength = 2
        if (score >= 68) strength = 3

        // 檢查密碼長度 (6 字元 ~ 12 字元)
        if (!input.matches(".{6,12}".toRegex())) {
            // A length failure replaces the score band with strength 0.
            lengthValid = true
            strength = 0
            valid = false
        } else lengthValid = false

        // Only an explicit true skips the uppercase rule, and then hasUppercase keeps its old
        // value; null behaves like false.
        if (uppercaseOptional == true) {
            // 密碼中要包含至少一個小寫字元 (a ~ z)
            if (!input.contains("[a-z]".toRegex())) {
                hasLowercase = true
                valid = false
            } else hasLowercase = false
            // 密碼中要包含至少一個數字
            if (input.contains("[0-9]".toRegex())) {
                hasDigit = false
            } else {
                hasDigit = true
                valid = false
            }
        } else {
            // 密碼中要包含至少一個大寫字元 (A ~ Z)
            if (!input.contains("[A-Z]".toRegex())) {
                hasUppercase = true
                valid = false
            } else hasUppercase = false
            // 密碼中要包含至少一個小寫字元 (a ~ z)
            if (!input.contains("[a-z]".toRegex())) {
                hasLowercase = true
                valid = false
            } else hasLowercase = false
            // 密碼中要包含至少一個數字
            if (input.contains("[0-9]".toRegex())) {
                hasDigit = false
            } else {
                hasDigit = true
                valid = false
            }
        }


        // 新密碼不能與原始密碼相同
        if (inputOldPassword != input) differsFromOld = true
        else if (inputOldPassword.isNotEmpty()) {
            // Reached only when both strings are equal and non-empty; equal empty strings leave
            // differsFromOld as it was.
            differsFromOld = false
            valid = false
        }

        // 密碼不能包含特殊符號
        val regex = Regex("[^a-zA-Z0-9]")
        // Stripping everything but letters and digits changes the string exactly when another
        // character is present, e.g. "ab_12" becomes "ab12".
        val s = regex.replace(input, "")
        if (input != s.trim()) {
            noSpecialChars = false
            valid = false
        } else noSpecialChars = true

        // Matching lowercases with the default locale, so "ABC123" hits the list. The early return
        // keeps the flags set above but overwrites strength with 1, even after a length failure.
        if (weakPasswords.any { it == input.lowercase(Locale.getDefault()) }) {
            strength = 1
            return false
        }

        return valid
    }

    /**
     * Starts at four points per character, subtracts the characters dropped by each repeat-removal
     * pass, adds or removes pattern bonuses, then clamps the result to 0 to 100.
     */
    fun scorePassword(input: String): Int {
        var score = 0
        val length = input.length
        score += length * 4
        // Each pass subtracts the characters it dropped; "aab" loses 1 point here because the n=1
        // pass returns "ab".
        score += removeRepeatingSequences(1, input).length - length
        score += removeRepeatingSequences(2, input).length - length
        score += removeRepeatingSequences(3, input).length - length
        score += removeRepeatingSequences(4, input).length - length
        if (input.isMatch(".*[0-9].*[0-9].*[0-9].*")) score += 5
        if (input.isMatch(".*[!,@,#,\$,%,^,&,*,?,_,~].*[!,@,#,\$,%,^,&,*,?,_,~].*")) score += 5
        if (input.isMatch("(.*[a-z].*[A-Z].*)|(.*[A-Z].*[a-z].*)")) score += 10
        if (input.isMatch(".*[a-zA-Z].*") && input.isMatch(".*[0-9].*")) score += 15
        if (input.isMatch(".*[!,@,#,\$,%,^,&,*,?,_,~].*") && input.isMatch(".*[0-9].*")) score += 15
        if (input.isMatch(".*[!,@,#,\$,%,^,&,*,?,_,~].*") && input.isMatch(".*[a-zA-Z].*")) score += 15
        if (input.isMatch("^\\w+$") || input.isMatch("^[0-9]+$")) score -= 10
        // An input that fails this pattern gets exactly 10 regardless of the earlier terms, which
        // validate maps to strength 1 and a false result.
        if (!input.isMatch("(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])[a-zA-Z0-9]{6,12}")) score = 10
        if (score < 0) score = 0
        if (score > 100) score = 100
        return score
    }

    /**
     * Drops every block of [n] characters that is directly followed by the same block,
     * keeping the rest of [input] in order.
     */
    fun removeRepeatingSequences(n: Int, input: String): String {
        val length = input.length
        var buf = ""
        var p = 0
        var j = 0
        // The range is inclusive, so the p check below is what ends the walk.
        for (i in 0..length) {
            if (p >= input.length) break
            // p is the next position allowed to emit; positions below it lie inside a dropped
            // block and are skipped.
            if (p <= i) {
                var repeated: Boolean
                if (n >= 0) {
                    j = 0
                    repeated = true
                    while (j < n) {
                        val index = j + i
                        // A block with no complete copy after it stops with j below n and is
                        // therefore kept.
                        if (index + n >= input.length) break
                        repeated = if (repeated) {
                            val current = input[index]
                            val next = input.getOrNull(index + n)
                            next != null && current == next
                        } else {
                            false
                        }
                        if (j == n) break
                        j++
                    }
                } else {
                    repeated = true
                }
                if (j < n) repeated = false
                if (repeated) {
                    // After the increment p equals i + n, so the next n - 1 positions are skipped
                    // and the following copy is kept; with n=2, "abab" becomes "ab".
                    p = i + n - 1
                } else {
                    buf += input.getOrNull(i) ?: ""
                }
                p++
            }
        }
        return buf
    }
}
