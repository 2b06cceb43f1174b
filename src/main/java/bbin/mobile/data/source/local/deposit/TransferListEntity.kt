package bbin.mobile.data.source.local.deposit

import androidx.room.Entity
import androidx.room.PrimaryKey
import bbin.mobile.data.api.deposit.TransferListResponse

/** The wallets a member can transfer between, as last fetched for that member. */
@Entity(tableName = "transfer_list_entity")
data class TransferListEntity(
    @PrimaryKey val userID: String,
    val transferList: TransferListResponse,
)
