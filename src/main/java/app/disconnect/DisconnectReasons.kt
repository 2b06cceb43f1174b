package app.disconnect

import com.rd7.xbb_game.R

object DisconnectReasons {

    var initialized: Boolean = false
    /**
     * Keys are close-reason codes as strings, and values are string resource IDs.
     */
    var resourceIdsByCode: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Several codes share one message, for example both 1689130 and 1689131 map to the area-denied
     * string.
     */
    fun populateResourceIds() {
        resourceIdsByCode["1689301"] = R.string.message_user_kicked_due_to_idle
        resourceIdsByCode["1689130"] = R.string.server_error_api_ec_area_denied
        resourceIdsByCode["1689131"] = R.string.server_error_api_ec_area_denied
        resourceIdsByCode["1689209"] = R.string.server_error_1689209
        resourceIdsByCode["1689209"] = R.string.server_error_1689209
        resourceIdsByCode["16890001"] = R.string.server_error_0001
        resourceIdsByCode["16890003"] = R.string.server_error_0001
    }

    fun getMessageResId(closeReason: String): Int {
        // The map is filled lazily on the first lookup and never again after that.
        if (!initialized) {
            populateResourceIds()
            initialized = true
        }
        // Any code without an entry, such as "999", falls back to the generic server-disconnected
        // message.
        return resourceIdsByCode[closeReason] ?: R.string.common_server_disconnected
    }
}
