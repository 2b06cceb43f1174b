package bbin.mobile.data.api.deposit

/** The answer to a CGPay withdrawal. */
class ApplyCGPayDispensingResponse
