package bbin.mobile.data.source.local.news

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One marquee text of a site (msgDataName is the site's separator). */
@Entity(tableName = "news_entity")
data class NewsEntity(
    @PrimaryKey val id: String,
    val msgDataName: String,
    val message: String,
)
