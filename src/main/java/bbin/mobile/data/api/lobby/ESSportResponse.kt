package bbin.mobile.data.api.lobby

/** The e-sports entry. */
class ESSportResponse
