package bbin.mobile.data.source.local.message

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One news text of the member (createTime keys it); latest and history say in which of the two
 * lists it stands, userID whose it is.
 */
@Entity(tableName = "user_news_entity")
data class UserNewsEntity(
    @PrimaryKey val createTime: String = "",
    val contents: String = "",
    var userID: String = "",
    var latest: Boolean = false,
    var history: Boolean = false,
)
