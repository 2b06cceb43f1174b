package bbin.mobile.data.api.lobby

/** One category of the block-chain lobby with what the server gave for it. */
data class BlockChainEntity(
    val id: String,
    val entity: BlockChainResponse.Entity,
)
