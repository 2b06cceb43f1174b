package bbin.mobile.data.source.local.gameNameMapping

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A game kind and the short name shown for it (nameAbb). */
@Entity(tableName = "game_name_mapping_entity")
data class GameNameMappingEntity(
    @PrimaryKey val gameKind: String,
    val nameAbb: String?,
)
