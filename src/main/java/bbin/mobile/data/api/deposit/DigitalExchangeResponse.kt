package bbin.mobile.data.api.deposit

/** The digital currency exchange rate. */
class DigitalExchangeResponse
