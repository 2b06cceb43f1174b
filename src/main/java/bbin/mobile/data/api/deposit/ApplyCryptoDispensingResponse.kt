package bbin.mobile.data.api.deposit

/** The answer to a crypto withdrawal. */
class ApplyCryptoDispensingResponse
