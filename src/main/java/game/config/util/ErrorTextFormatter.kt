package game.config.util

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Turns an error into text for the SDK's logs: its stack trace, cause included.
 */
object ErrorTextFormatter {
    fun format(e: Throwable): String {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
