package bbin.mobile.data.api.deposit

/** The answer to a fast-pay deposit. */
class DepositPayFastResponse
