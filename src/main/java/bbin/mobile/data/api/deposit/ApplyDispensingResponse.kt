package bbin.mobile.data.api.deposit

/** The answer to a bank withdrawal. */
class ApplyDispensingResponse
