package bbin.mobile.data.source.local.basic

import androidx.room.Entity
import androidx.room.PrimaryKey
import bbin.mobile.data.api.member.user.CommonInfoResponse

/** The site settings fetched for a member; dataCommonInfo is kept as JSON. */
@Entity(tableName = "common_info_entity")
data class CommonInfoEntity(
    @PrimaryKey val userID: String,
    val dataCommonInfo: CommonInfoResponse,
)
