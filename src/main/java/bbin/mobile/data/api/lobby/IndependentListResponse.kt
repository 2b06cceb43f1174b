package bbin.mobile.data.api.lobby

/** The independent game domains of a site. */
data class IndependentListResponse(val domain: List<String> = emptyList())
