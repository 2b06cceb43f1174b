package bbin.mobile.data.api.ubauth

/** The member's authenticator account. */
class GetUBAuthAccountResponse
