package bbin.mobile.data.source.local.basic

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A member-centre page address, keyed by its web key. */
@Entity(tableName = "member_url_entity")
data class MemberUrlEntity(
    @PrimaryKey val webkey: String,
    val url: String,
)
