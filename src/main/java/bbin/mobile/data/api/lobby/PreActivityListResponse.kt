package bbin.mobile.data.api.lobby

/** The coming activities. */
class PreActivityListResponse
