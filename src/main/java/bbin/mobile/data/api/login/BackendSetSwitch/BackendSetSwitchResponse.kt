package bbin.mobile.data.api.login.BackendSetSwitch

/** The back office's on/off switches, one entry per feature type. */
class BackendSetSwitchResponse : ArrayList<BackendSetSwitchResponse.Item>() {
    data class Item(
        val type: String,
        val switch: Boolean?,
    )
}
