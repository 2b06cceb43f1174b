package bbin.mobile.data.source.local.casinosort

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A category of a casino lobby's menu; games holds its game types, "," within a group, "@" between groups. */
@Entity(tableName = "casino_order_entity")
data class CasinoOrderEntity(
    @PrimaryKey val uid: String,
    val domainCode: String,
    val gameKind: String,
    val id: String,
    val categoryName: String?,
    val sort: String?,
    val games: String?,
    val num: Int,
)
