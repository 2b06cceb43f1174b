package app.game

/**
 * tableGroupId defaults to -1 and order defaults to 1.
 */
data class TableGroup(
    // 分組id
    var tableGroupId: Int = -1,
    // 分組名稱
    var tableGroupName: LocalizedName = LocalizedName(),
    // 排序
    var order: Int = 1,
    var isNew: Boolean = false
)
