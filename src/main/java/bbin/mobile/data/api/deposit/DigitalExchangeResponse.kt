package bbin.mobile.data.api.deposit

/** The digital currency exchange rate. */
data class DigitalExchangeResponse(val rate: String = "", val expire: Int = 0)
