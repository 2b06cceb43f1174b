/*
 * Checks each HTTP response passing through the OkHttp chain for an API-level error and returns
 * the response unchanged. intercept buffers the whole body and reads a copy of it as text. It
 * parses that text as a JSON object. When the object's status field is not "000", it sends a
 * combined error string to Firebase Analytics and records it as a Crashlytics exception. Parse
 * failures are also recorded to Crashlytics, and the original response is returned in every case.
 */
package app.di2

import android.content.Context

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response

import okio.Buffer
import okio.BufferedSource
import okio.GzipSource

class ApiErrorInterceptor(context: Context) : Interceptor {

    /**
     * Held only so FirebaseAnalytics.getInstance can be called inside intercept.
     */
    val appContext: Context = context

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        fun bodyEncoded(headers: Headers?) = headers?.get("Content-Encoding")
            .equals("gzip", ignoreCase = true)
        // OkHttp reports -1 when the length is unknown, so only a declared length of zero skips
        // the JSON check.
        val contentLength = response.body!!.contentLength()

        val source: BufferedSource = response.body!!.source()
        // Pulls the full body into the source's own buffer; later reads use clones so those bytes
        // stay unread for the caller.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        var buffer: Buffer = source.buffer

        if (bodyEncoded(request.headers)) {
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer().apply {
                    writeAll(gzippedResponseBody)
                }
            }
        }

        val contentType: MediaType? = response.body!!.contentType()
        val charset: Charset =
            contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

        if (contentLength != 0L) {
            // Reads a clone, because reading the shared buffer directly would consume the body
            // before the app sees it.
            val rawJson: String = buffer.clone().readString(charset)
            if (rawJson.isNotEmpty()) {
                try {
                    val json = JsonParser().parse(rawJson).asJsonObject
                    // A missing status gives null, which is not "000", so it is reported and the
                    // string template renders it as "null".
                    val status = json.get("status")?.asString
                    // Any status other than "000" is reported as an API error
                    if (status != "000") {
                        val errorCode = json.get("errorCode")?.asString
                        val message = json.get("msg")?.asString
                        val apiUrl = response.request.url.toString()
                        // Example: status "101", errorCode "E2", a URL ending "WebService/Login"
                        // and msg "fail" give "101E2_Login_fail".
                        var errorMessage = "$status$errorCode"
                        errorMessage += "_${apiUrl.substringAfter("WebService/")}"
                        errorMessage += "_$message"
                        FirebaseAnalytics.getInstance(appContext).logEvent("AIO6", bundleOf("api_error" to errorMessage))
                        FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
                    }
                } catch (e: Exception) {
                    // Also catches the exception asJsonObject throws when the body is a JSON array
                    // or primitive.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        return response
    }
}
