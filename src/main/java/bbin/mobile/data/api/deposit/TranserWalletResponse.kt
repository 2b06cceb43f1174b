package bbin.mobile.data.api.deposit

/** The answer to moving the balance into a game wallet. */
class TranserWalletResponse
