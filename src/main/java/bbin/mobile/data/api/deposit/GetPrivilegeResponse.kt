package bbin.mobile.data.api.deposit

/** The deposit privileges of the member. */
class GetPrivilegeResponse
