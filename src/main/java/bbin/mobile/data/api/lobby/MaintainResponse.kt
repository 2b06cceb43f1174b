package bbin.mobile.data.api.lobby

/** The maintenance state of the games. */
class MaintainResponse
