package bbin.mobile.data.source.local.gameLabelInfo

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An activity label shown on a game kind (ids from 1, in server order): title, type, currency and period. */
@Entity(tableName = "activity_label_entity")
data class ActivityLabelEntity(
    @PrimaryKey val id: Int,
    val gameKind: String,
    val title: String = "",
    val type: String = "",
    val currency: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val blockHall: String = "",
)
