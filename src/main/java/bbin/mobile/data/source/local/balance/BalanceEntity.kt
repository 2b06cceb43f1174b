package bbin.mobile.data.source.local.balance

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One wallet balance of a member: the game kind ("Total" for the sum), the amount as text, the
 * wallet's names by language and whether it is under maintenance.
 */
@Entity(tableName = "balance_entity")
data class BalanceEntity(
    @PrimaryKey val uid: String,
    val userID: String,
    val gameKind: String,
    val balance: String,
    val gameTypeName: String,
    val gameTypeNameCN: String,
    val gameTypeNameEN: String,
    val gameTypeNameTW: String,
    val maintain: Boolean,
)
