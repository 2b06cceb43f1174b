package bbin.mobile.data.source.local.defaultData

/**
 * A game kind's default names (Chinese, Taiwanese, English); categoryKey, when set, is the
 * analytics category it reports under.
 */
data class DefaultDataEntity(
    val gameKind: String = "",
    val nameCn: String = "",
    val nameTw: String = "",
    val nameEn: String = "",
    var categoryKey: String = "",
)
