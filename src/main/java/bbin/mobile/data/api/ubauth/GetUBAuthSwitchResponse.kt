package bbin.mobile.data.api.ubauth

/** The member's authenticator switches; hidden marks a member the site chose. */
data class GetUBAuthSwitchResponse(
    val data: List<Switch> = emptyList(),
) {
    data class Switch(
        val hidden: Boolean = false,
    )
}
