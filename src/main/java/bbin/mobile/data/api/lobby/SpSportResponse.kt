package bbin.mobile.data.api.lobby

/** The sports entry. */
class SpSportResponse
