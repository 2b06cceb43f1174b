package app.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordCheckerTest {

    @Test
    fun strongPasswordPassesAndWeakOnesFail() {
        val checker = PasswordChecker()
        assertTrue(checker.validate("Xy7kQ2mz", "old123"))
        assertEquals(2, checker.strength)

        // too short: strength is forced to 0
        assertFalse(checker.validate("Ab1", "old123"))
        assertEquals(0, checker.strength)

        // the same as the old password
        assertFalse(checker.validate("Xy7kQ2mz", "Xy7kQ2mz"))
        // a listed weak password
        assertFalse(checker.validate("a123456", "old123", uppercaseOptional = true))
    }

    @Test
    fun scoreStaysWithinBounds() {
        val checker = PasswordChecker()
        // without upper, lower and digit the score is flat 10
        assertEquals(10, checker.scorePassword("aaaaaaaaaaaaaaaaaaaa"))
        assertEquals(68, checker.scorePassword("Ab3Cd5Ef7Gh9"))
        assertTrue("a1b2c3".isMatch("[a-z0-9]+"))
        assertFalse("a1b2c3!".isMatch("[a-z0-9]+"))
    }
}
