package bbin.mobile.data.api.lobby

/** The categories of the casino lobby. */
class CasinoCategoryResponse
