package bbin.mobile.data.source.local.link

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The easy-entrance link of a site, as the server sends it. */
@Entity(tableName = "link_entity")
data class LinkEntity(
    @PrimaryKey val domainCode: String,
    val link: String,
)
