package bbin.mobile.data.api.lobby

/** The independent game domains of a site. */
class IndependentListResponse
