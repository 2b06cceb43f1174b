package bbin.mobile.data.api.deposit

/** The CGPay digital currency exchange rate. */
class CGPayDigitalExchangeResponse
