/*
 * Checks how ErrorMapper.instance turns APIExceptions into error codes and display text, and how
 * it remaps login errors. Codes join status and errorCode, so 504 and 02 give 50402. The detail
 * code is appended only for 504 plus 02, which gives 5040290001.
 */
package app.navigation.error

import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.extension.exception.APIException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {

    /**
     * Builds an APIException around a WrapperResponse with the given status, errorCode, code and
     * message; its last two arguments stay fixed.
     */
    private fun error(status: String, errorCode: String, code: String, msg: String = "Failed") =
        APIException(WrapperResponse<Any>(status, errorCode, code, msg, Unit, "1"))

    @Test
    fun apiErrorsBecomeCodesAndMessages() {
        val mapper = ErrorMapper.instance
        val context = RuntimeEnvironment.getApplication()

        // only 504 + 02 gets the detail code appended
        val maintain = mapper.fromApiException(error("504", "02", "90001"))
        assertEquals("5040290001", maintain.aioErrorCode)
        assertEquals("50402", maintain.errorCode)
        assertEquals("50201", mapper.fromApiException(error("502", "01", "7")).aioErrorCode)

        // a code with its own string resource is shown with the server message below it
        assertEquals("Error (5040290001)\nFailed", mapper.toMessage(maintain, context))
        // otherwise the message gets the detail code, unless it already holds it
        assertEquals("Failed(7)", mapper.toMessage(ErrorInfo(code = "7", message = "Failed", aioErrorCode = "1"), context))
        // Text that already holds the code is returned unchanged.
        assertEquals("Failed 7", mapper.appendCode("Failed 7", "7"))
    }

    @Test
    fun loginErrorsAreRemappedOnlyForLoginResults() {
        val mapper = ErrorMapper.instance
        // Detail code 3 under 504 plus 02 is rewritten to 3ForLogin. 90003 is not rewritten, and
        // the very same exception object comes back.
        val login = mapper.remapLoginError(error("504", "02", "3")) as APIException
        assertEquals("3ForLogin", login.error.code)
        val other = error("504", "02", "90003")
        assertSame(other, mapper.remapLoginError(other))

        // The timeout check needs errorCode 02; with 01, the same detail code is not a gateway
        // timeout.
        assertTrue(mapper.isGatewayTimeout(error("504", "02", "111030119")))
        assertFalse(mapper.isGatewayTimeout(error("504", "01", "111030119")))
    }
}
