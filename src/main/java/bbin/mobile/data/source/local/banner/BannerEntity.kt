package bbin.mobile.data.source.local.banner

import androidx.room.Entity
import androidx.room.PrimaryKey
import bbin.mobile.data.api.home.banner.BannerRotate

/**
 * A home banner of a site (id is its position in the server list): its picture in each language,
 * its link or path, how the link opens ("blank" for a new page) and its delay in seconds.
 */
@Entity(tableName = "banner_entity")
data class BannerEntity(
    @PrimaryKey val id: String,
    val title: String,
    val domainCode: String,
    val subGameId: BannerRotate.SubGameId?,
    val imgUrlTw: String?,
    val imgUrlCn: String?,
    val imgUrlUs: String?,
    val openLink: String?,
    val path: String,
    val openType: String?,
    val delay: String?,
)
