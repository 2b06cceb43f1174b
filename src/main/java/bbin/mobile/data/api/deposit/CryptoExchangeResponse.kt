package bbin.mobile.data.api.deposit

/** The crypto exchange rate. */
class CryptoExchangeResponse
