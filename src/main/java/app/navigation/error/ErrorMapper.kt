/*
 * Turns HTTP, API and socket-timeout exceptions into ErrorInfo records, and then turns those
 * records into text for the user. Each from method sets aioErrorCode, and toMessage uses that key
 * to choose a message. toMessage tries, in order: the server message for bare prefix codes, a
 * contact-service string, a network string, fixed resource strings, a resource looked up by name,
 * and finally the raw message with a code appended. Login failures get a ForLogin suffix on their
 * code. This happens either in a rebuilt exception or directly when building the ErrorInfo.
 */
package app.navigation.error

import android.content.Context
import app.navigation.util.getResIdByName
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.utils.NetworkUtils
import com.game6.`in`.r1.R
import java.net.SocketTimeoutException
import retrofit2.HttpException

class ErrorMapper {
    companion object {
        val instance = ErrorMapper()
        val silentCodes = listOf(
            "50201", "50203", "50402150330001", "5040244000", "16300003",
            "50402CA10001", "50402A000001", "5040290001", "5040290003"
        )
        /**
         * When aioErrorCode is exactly one of these and a server message exists, toMessage returns
         * that message unchanged.
         */
        private val prefixCodes = listOf("50402", "504020")

        /**
         * Matched with startsWith, so any longer aioErrorCode that begins with one of these also
         * gets the contact-service text.
         */
        private val contactServiceCodes = listOf("5040215085", "50402112150031")
        /**
         * Read only by isGatewayTimeout; the repeated entry makes no difference to contains.
         */
        private val retryCodes = listOf("111030119", "111030120", "111031305", "111030104", "111031301", "111031302", "111031305", "111031310", "111030226", "111030233", "111030240")
    }

    /**
     * Sets both errorCode and aioErrorCode to 16000002; host and url come from the raw request
     * behind the response, so the response must be non-null.
     */
    fun fromHttpException(e: HttpException): ErrorInfo {
        val errorCode = ErrorCode.err16000002.code
        return ErrorInfo(
            errorCode = ErrorCode.err16000002.code,
            message = e.message ?: "",
            httpStatusCode = e.code().toString(),
            host = e.response()!!.raw().request.url.host,
            url = e.response()!!.raw().request.url.toString(),
            aioErrorCode = errorCode
        )
    }

    fun fromApiException(e: APIException): ErrorInfo {
        // The status and errorCode are joined as strings, so status 504 and errorCode 02 give
        // 50402.
        var finalCode = e.error.status + e.error.errorCode
        // Only a bare 50402 gets the finer code appended, so code 90001 gives 5040290001, which
        // toMessage matches exactly; other combinations keep just status plus errorCode.
        if (!e.error.code.isNullOrEmpty() && finalCode == "50402") {
            finalCode += e.error.code
        }
        return ErrorInfo(
            errorCode = e.error.status + e.error.errorCode,
            code = e.error.code.orEmpty(),
            message = e.message.orEmpty(),
            aioErrorCode = finalCode
        )
    }

    fun isGatewayTimeout(e: APIException): Boolean {
        // All three parts must match; for example, status 504, errorCode 02 and code 111030119
        // count as a gateway timeout, while a null code never matches.
        return e.error.status == "504" && e.error.errorCode == "02" && retryCodes.contains(e.error.code)
    }

    fun fromTimeout(e: SocketTimeoutException): ErrorInfo {
        val errorCode = ErrorCode.err16000003.code
        return ErrorInfo(
            errorCode = ErrorCode.err16000003.code,
            message = e.message.orEmpty(),
            aioErrorCode = errorCode
        )
    }

    /**
     * Sets only aioErrorCode; toMessage shows the network string when offline, otherwise a
     * resource named err16000000 if one exists, otherwise an empty message.
     */
    fun unknownError(): ErrorInfo {
        return ErrorInfo(
            aioErrorCode = ErrorCode.err16000000.code
        )
    }

    fun toMessage(info: ErrorInfo, context: Context): String {
        if (info.aioErrorCode in prefixCodes && info.message.isNotEmpty()) {
            return info.message
        }
        // The return inside forEach exits toMessage itself, so the first matching prefix wins; for
        // example, aioErrorCode 50402112150031 with code 112150031 shows the contact text followed
        // by (112150031).
        contactServiceCodes.forEach { prefix ->
            if (info.aioErrorCode.startsWith(prefix)) {
                return context.getString(R.string.errPlzContactService) + "(" + info.code + ")"
            }
        }
        if (info.aioErrorCode == ErrorCode.err16000000.code && !NetworkUtils.isNetworkConnected(context)) {
            return context.getString(R.string.errNetwork)
        }
        // These exact codes put a localized string before the server message, on its own line.
        if (info.aioErrorCode == "5040290001") {
            return context.getString(R.string.err5040290001) + "\n" + info.message
        }
        if (info.aioErrorCode == "5040213") {
            return context.getString(R.string.err5040213) + "\n" + info.message
        }
        if (info.aioErrorCode == "5040226") {
            return context.getString(R.string.err5040226) + "\n" + info.message
        }
        if (info.aioErrorCode == "50402111030524") {
            return context.getString(R.string.err50402111030524)
        }
        // 建立錯誤碼對應的字串資源 ID
        val errorResId = context.getResIdByName("err${info.aioErrorCode}", "string")
        // A positive id means a string resource named err plus the code exists, such as
        // err16000003; a lookup that throws is swallowed and the fallback below runs.
        if (errorResId > 0) {
            try {
                return context.getString(errorResId)
            } catch (e: Exception) {
            }
        }
        // The fallback prefers the finer code over errorCode and appends it in parentheses.
        return if (info.code.isNotEmpty()) {
            appendCode(
                info.message, info.code
            )
        } else if (info.errorCode.isNotEmpty()) {
            appendCode(
                info.message, info.errorCode
            )
        } else {
            info.message
        }
    }

    /**
     * Example: message Failed with code 123 gives Failed(123); if the message already contains
     * 123, or the code is empty, the message is returned unchanged.
     */
    fun appendCode(errMsg: String, errCode: String): String {
        return if (errCode.isNotEmpty() && !errMsg.contains(errCode)) {
            "$errMsg($errCode)"
        } else errMsg
    }

    /**
     * Only API exceptions whose error reports isLoginResult are rebuilt, with ForLogin added to
     * the code; for example, 90001 becomes 90001ForLogin, and a null code becomes just ForLogin.
     * Any other throwable is returned unchanged.
     */
    fun remapLoginError(error: Throwable): Throwable {
        val loginErrorCode = "ForLogin"
        return if (error is APIException && error.error.isLoginResult()) {
            // Update the code in the APIException to the original code with the ForLogin suffix.
            val newException = APIException(
                WrapperResponse<Any>(
                    status = error.error.status,
                    errorCode = error.error.errorCode,
                    code = "${error.error.code.orEmpty()}$loginErrorCode",
                    msg = error.error.msg,
                    data = error.error.data,
                    version = error.error.version
                )
            )
            newException
        } else {
            error
        }
    }

    /**
     * Unlike remapLoginError, this adds the suffix unconditionally; because the code is then
     * non-empty, a 50402 base gets it appended, giving for example 5040290001ForLogin, so
     * toMessage's exact-code checks no longer match and the name lookup uses the suffixed code.
     */
    fun loginErrorInfo(apiException: APIException): ErrorInfo {
        val loginErrorCode = "ForLogin"
        // Update the code in the APIException to the original code with the ForLogin suffix.
        val newException = APIException(
            WrapperResponse<Any>(
                status = apiException.error.status,
                errorCode = apiException.error.errorCode,
                code = "${apiException.error.code.orEmpty()}$loginErrorCode",
                msg = apiException.error.msg,
                data = apiException.error.data,
                version = apiException.error.version
            )
        )

        return fromApiException(newException)
    }
}
