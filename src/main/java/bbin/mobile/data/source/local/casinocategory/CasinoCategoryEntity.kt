package bbin.mobile.data.source.local.casinocategory

import androidx.room.Entity

/** A casino game, or a category title row (isTitle), of a site's casino lobby. */
@Entity(tableName = "casino_category_entity", primaryKeys = ["tag", "domainCode"])
data class CasinoCategoryEntity(
    var tag: String,
    var domainCode: String,
    var type: String?,
    var sort: String,
    var categoryName: String,
    val gameType: String,
    val gameKind: String,
    val externalID: String?,
    val appName: String?,
    var gameHall: String,
    val gameStatus: String?,
    val iconPathUrl: String?,
    val isTitle: Boolean = false,
)
