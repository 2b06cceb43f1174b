package bbin.mobile.data.source.local.activity

import androidx.room.Entity

/** An activity of the lobby as stored for a site (domainCode). */
@Entity(tableName = "activity_entity", primaryKeys = ["activityID", "domainCode"])
data class ActivityEntity(
    val domainCode: String,
    val bossClassID: String?,
    val activityID: String,
    val title: String?,
    val subTitle: String?,
    val addDate: String?,
    val sort: String?,
    val status: Int,
    val imgSrc: String?,
    val specialUrl: String?,
)
