package app.navigation.otp

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class OtpGeneratorTest {

    @Test
    fun codesFollowRfc6238() {
        // RFC 6238 appendix B, SHA-1, secret "12345678901234567890", last six digits
        val secret = "12345678901234567890"
        assertEquals("287082", OtpGenerator().generate(secret, Date(59_000L)))
        assertEquals("081804", OtpGenerator().generate(secret, Date(1_111_111_109_000L)))
        // a code holds for one 30-second step
        assertEquals(OtpGenerator().generate("", Date(60_000L)), OtpGenerator().generate("", Date(89_999L)))
    }
}
