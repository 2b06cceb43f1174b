/*
 * Checks a download answered with 404. It must report one progress call with zero total and zero
 * current, then throw RD3GameSDKException. A local HTTP server on a free loopback port serves the
 * error and is stopped whatever the outcome.
 */
package app.gamecore

import com.rd3.wvgamesdk.exception.RD3GameSDKException
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URL

class FileDownloaderTest {

    @Test
    fun failedDownloadReportsZeroProgressAndThrows() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 sends the status with no body.
        server.createContext("/") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        // Each progress call is recorded as a pair of total and current.
        val progress = mutableListOf<Pair<Long, Long>>()
        try {
            FileDownloader.instance.downloadFile(URL("http://127.0.0.1:${server.address.port}/g.zip"),
                ByteArrayOutputStream(), { total, current -> progress += total to current }, -1.0)
            // An AssertionError is not caught by the handler below, so a download that returns
            // normally fails the test.
            throw AssertionError("no error for a missing file")
        } catch (e: RD3GameSDKException) {
            assertEquals(listOf(0L to 0L), progress)
        } finally {
            server.stop(0)
        }
    }
}
