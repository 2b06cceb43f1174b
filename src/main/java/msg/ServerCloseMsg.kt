package msg

import app.disconnect.DisconnectReasons

/** The message shown when the server closes the connection with a code. */
object ServerCloseMsg {
    fun closeReason(code: String): Int = DisconnectReasons.getMessageResId(code)
}
