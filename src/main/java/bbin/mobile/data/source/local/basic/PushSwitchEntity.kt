package bbin.mobile.data.source.local.basic

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A member's push switches: all, account news and offers ("Y"/"N"). */
@Entity
data class PushSwitchEntity(
    @PrimaryKey val userID: String,
    val swMain: String?,
    val swAccount: String?,
    val swOffer: String?,
)
