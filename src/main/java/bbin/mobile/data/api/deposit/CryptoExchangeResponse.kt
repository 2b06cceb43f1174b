package bbin.mobile.data.api.deposit

/** The crypto exchange rate. */
data class CryptoExchangeResponse(val strRate: String = "", val basicRate: String? = null, val iExpire: Int = 0)
