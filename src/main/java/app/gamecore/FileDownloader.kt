/*
 * Streams the body of a URL's response into an output stream that the caller supplies, in 1 KB
 * chunks, and reports progress through an optional callback. Callers reach it through the shared
 * instance in the companion object. downloadFile connects, copies until the end of the stream,
 * then reports completion. Any failure reports (0, 0) progress and is rethrown as an
 * RD3GameSDKException that carries the stack trace.
 */
package app.gamecore

import com.rd3.wvgamesdk.exception.RD3GameSDKException
import java.io.BufferedInputStream
import java.io.IOException
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class FileDownloader {
    companion object {
        val instance = FileDownloader()
    }

    // expectedLength of -1.0 means the length is taken from the response's content length
    @Throws(IOException::class)
    fun downloadFile(url: URL, outputStream: OutputStream, onProgress:((total: Long, current: Long) -> Unit)?, expectedLength: Double) {

        var urlConnection: HttpURLConnection? = null

        var inputStream: BufferedInputStream? = null

        try {
            if ("$url".contains("https", true)) {
                urlConnection = url.openConnection() as HttpsURLConnection
            } else {
                urlConnection = url.openConnection() as HttpURLConnection
            }
            urlConnection.connect()
            // A caller-supplied length wins; otherwise contentLength is used, which is -1 when the
            // server sends none, so the reported total can be -1.
            val totalLength = if (expectedLength != -1.0) expectedLength else urlConnection.contentLength.toDouble()
            inputStream = BufferedInputStream(urlConnection.inputStream)
            val buffer = ByteArray(1024)
            var len = inputStream.read(buffer)
            var totalLen = 0L
            while (len != -1) {
                outputStream.write(buffer, 0, len)
                totalLen += len
                len = inputStream.read(buffer)
                // Progress fires after each chunk: for a 2500-byte body the callback gets current
                // values of 1024, 2048, then 2500.
                if (onProgress != null) {
                    onProgress(totalLength.toLong(), totalLen)
                }
            }

            if (onProgress != null) {
                // The final call passes the total as both values, so listeners see completion even
                // if the bytes copied differ from the expected length.
                onProgress(totalLength.toLong(), totalLength.toLong())
            }
        } catch (e: Exception) {

            //Progress
            if (onProgress != null) {
                // Reporting (0, 0) tells the progress listener that the download failed, before
                // the exception propagates.
                onProgress(0, 0)
            }

            //Message
            val errorMessage = StringWriter().run {
                e.printStackTrace(PrintWriter(this))
                //使用toString()方法转换成String
                toString()
            }
            throw RD3GameSDKException("downloadFile() error, maybe url error \nUrl : $url \nError detail : \n$errorMessage")
        } finally {
            //If HttpURLConnection is not null
            if (urlConnection != null) {
                urlConnection.disconnect()
            }

            //Close outputstream
            outputStream.flush()
            // The caller's stream is closed here on success and on failure, so it cannot be reused
            // after downloadFile returns.
            outputStream.close()

            if (inputStream != null) {
                inputStream.close()
            }
        }

    }
}
