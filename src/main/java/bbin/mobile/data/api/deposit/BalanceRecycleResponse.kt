package bbin.mobile.data.api.deposit

/** The answer to moving all game balances back to the main wallet. */
class BalanceRecycleResponse
