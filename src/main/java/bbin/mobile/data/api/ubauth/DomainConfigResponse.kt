package bbin.mobile.data.api.ubauth

/** The site's authenticator settings: on for members, and whether only chosen members use it. */
data class DomainConfigResponse(
    val data: List<Config> = emptyList(),
) {
    data class Config(
        val memberVerifyRalleto: Boolean = false,
        val specificMemberRalleto: Boolean = false,
    )
}
