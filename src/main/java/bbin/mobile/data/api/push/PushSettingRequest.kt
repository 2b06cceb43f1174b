package bbin.mobile.data.api.push

/** The member's push settings to store; each is 1 (off) or 2 (on). */
data class PushSettingRequest(
    var offer: Int,
    var switch: Int,
    var account: Int,
    var person: Int,
    var type: Int,
)
