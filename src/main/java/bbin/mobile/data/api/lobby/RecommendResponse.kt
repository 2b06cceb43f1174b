package bbin.mobile.data.api.lobby

/** The recommended games. */
class RecommendResponse
