package bbin.mobile.data.api.deposit

/** The CGPay digital currency exchange rate. */
data class CGPayDigitalExchangeResponse(val rate: String = "", val expire: Int = 0)
