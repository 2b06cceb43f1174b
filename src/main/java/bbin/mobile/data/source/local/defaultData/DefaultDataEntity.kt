package bbin.mobile.data.source.local.defaultData

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A game of the home screen's default data: its kind, names by language, how it opens
 * (open_method "2" or "3"), its image links and, when set, the analytics category it reports
 * under (categoryKey). Every member has a default, so Gson builds it with the no-argument
 * constructor and a member the server leaves out (categoryKey) keeps its default.
 */
@Entity(tableName = "default_data_entity")
data class DefaultDataEntity(
    @PrimaryKey val gameKind: String = "",
    val nameEn: String? = null,
    val nameCn: String? = null,
    val nameTw: String? = null,
    val open_method: String? = null,
    val img: List<String>? = null,
    var categoryKey: String? = null,
    /** Shortcut keys (comma separated) that open this game. */
    val shortcut: String? = null,
    /** The short name of the game hall. */
    val nameAbb: String? = null,
)
