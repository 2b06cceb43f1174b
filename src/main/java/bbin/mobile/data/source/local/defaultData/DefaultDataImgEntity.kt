package bbin.mobile.data.source.local.defaultData

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved image of a game (mainKey is gameKind_index). imgIndex -1 marks an image taken straight
 * from the default data's link rather than a saved file.
 */
@Entity(tableName = "default_data_img_entity")
data class DefaultDataImgEntity(
    @PrimaryKey val mainKey: String,
    val gameKind: String,
    val imgIndex: Int?,
    val img_URL: String?,
)
