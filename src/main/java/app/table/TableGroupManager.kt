/*
 * Keeps the hall groups parsed from a server JSON object, sorted with GroupOrderComparator, and
 * joins them with the tables held by TableManager. parseGroups has to run before
 * pickRandomNoMaintainTable or getGroupName can find a group, since both read tableGroups.
 * getTablesByGroup reads TableManager's map at call time. One shared instance is reached through
 * the companion.
 */
package app.table

import app.roadmap.core.UIStateHall
import app.game.GameType
import app.game.LocalizedName
import app.game.TableGroup
import app.sort.GroupOrderComparator
import app.sort.ItemOrderComparator
import app.tabledata.TableData
import org.json.JSONObject
import java.util.Collections

class TableGroupManager {

    companion object {

        private var holder: TableGroupManager? = null

        /**
         * Builds the manager on the first call and returns that same one until clear drops it. The
         * next call after clear makes a fresh, empty manager.
         */
        fun getInstance(): TableGroupManager {
            if (this.holder == null)
                this.holder = TableGroupManager()

            return this.holder!!
        }

        fun clear() {
            this.holder = null
        }
    
        @get:JvmName("instance")
        val instance: TableGroupManager
            get() = getInstance()
    }

    // 館別
    var tableGroups: ArrayList<TableGroup> = ArrayList<TableGroup>()
    /**
     * Maps each group id to its order value and is filled by parseGroups. parseGroups only adds or
     * overwrites entries, so a group missing from a later payload keeps its old order here.
     */
    var groupOrders = mutableMapOf<Int, Int>()

    // 代表全部館別的 ID
    val allGroupId = -1
    /** The hall group (site) the player has chosen, handed to the table screen. */
    val siteType: Int get() = UIStateHall.instance.groupSelection.value ?: allGroupId

    // 解析所有的資料
    fun parseGroups(data: JSONObject) {
        // A fresh list on each parse, so groups from an earlier payload are dropped.
        this.tableGroups = ArrayList<TableGroup>()

        val keyItor = data.keys()
        while (keyItor.hasNext()) {
            val key = keyItor.next()

            // Each value must be an object with tableGroupID, tableGroupName, order and isNew. A
            // missing field or a wrong type makes the org.json getter throw, which leaves
            // tableGroups only partly filled.
            val tableGroupId = data.getJSONObject(key).getInt("tableGroupID")

            val tableGroupNameObj = data.getJSONObject(key).getJSONObject("tableGroupName")

            val zhTw = tableGroupNameObj.getString("zh_tw")
            val zhCn = tableGroupNameObj.getString("zh_cn")
            val en = tableGroupNameObj.getString("en")
            // Only vi and th are optional, and either one that is missing falls back to the
            // English name.
            val vi = tableGroupNameObj.optString("vi", tableGroupNameObj.getString("en"))
            val th = tableGroupNameObj.optString("th", tableGroupNameObj.getString("en"))

            val tableGroupName = LocalizedName(
                    zhTw,
                    zhCn,
                    en,
                    vi,
                    th
            )

            val order = data.getJSONObject(key).getInt("order")

            val isNew = data.getJSONObject(key).getBoolean("isNew")

            this.groupOrders[tableGroupId] = order

            this.tableGroups.add(
                    TableGroup(
                            tableGroupId = tableGroupId,
                            tableGroupName = tableGroupName,
                            order = order,
                            isNew = isNew
                    )
            )
        }

        // Sorted after all keys are read, because a JSONObject does not define the order its keys
        // come back in.
        this.tableGroups.sortWith(GroupOrderComparator())
    }

    // 隨機挑一戶
    fun pickRandomNoMaintainTable() : TableData {

        // Fallback order: an available Zenlarel table in the first group, then any listed Zenlarel
        // table, then any table. Null active or vip values count as unavailable. This throws when
        // tableGroups is empty or when no table at all qualifies.
        val noMaintainGroupTables = arrayListOf<TableData>()
        val noMaintainZenlarelTables = arrayListOf<TableData>()
        val noMaintainAllTables = arrayListOf<TableData>()

        // 先找第一個館別
        val groupTables = this.getTablesByGroup(this.tableGroups[0].tableGroupId, GameType.Zenlarel)
        // This list goes through findSortedTablesByType, which also requires favorite to be true.
        // The group list above has no such check when the first group's id is not -1.
        val zenlarelTables = TableManager.getInstance().findSortedTablesByType(GameType.Zenlarel, ItemOrderComparator())
        val allTables = TableManager.getInstance().tables.values.toList()

        for (table in groupTables) {
            if (table.activeStream.value == false && table.vipStream.value == false) {
                noMaintainGroupTables.add(table)
            }
        }

        for (table in zenlarelTables) {
            if (table.activeStream.value == false && table.vipStream.value == false) {
                noMaintainZenlarelTables.add(table)
            }
        }

        for (table in allTables) {
            if (table.activeStream.value == false && table.vipStream.value == false) {
                noMaintainAllTables.add(table)
            }
        }

        // 如果第一個館別有百家
        if (noMaintainGroupTables.size != 0) {
            // (0 until n).random() picks a uniform index from 0 to n-1, so with three candidates
            // any of elements 0, 1 or 2 can come back.
            return noMaintainGroupTables[(0 until noMaintainGroupTables.size).random()]
        }

        // 如果有任意 百家
        if (noMaintainZenlarelTables.size != 0) {
            return noMaintainZenlarelTables[(0 until noMaintainZenlarelTables.size).random()]
        }

        // 任意其它桌子
        return noMaintainAllTables[(0 until noMaintainAllTables.size).random()]
    }

    // 獲取當館某一種遊戲的桌子
    fun getTablesByGroup(groupId: Int, tableType: GameType) : ArrayList<TableData> {
        val tables = ArrayList<TableData>()

        // 如果塞進來的是 所有狀態 則不分群組條件 直接回傳指定遊戲的桌子
        if (groupId == this.allGroupId) {
            // findSortedTablesByType already keeps only favorite, non-active, non-vip tables. The
            // currentType check below matters for BlockChain, whose branch there ignores the type.
            val recordsDescriptors = TableManager.getInstance().findSortedTablesByType(tableType, ItemOrderComparator())

            for (tableRecord in recordsDescriptors) {
                if (tableRecord.currentType == tableType) {
                    tables.add(tableRecord)
                }
            }
            Collections.sort(tables, ItemOrderComparator())
            return tables
        }
        else {
            // This branch applies no favorite, active or vip filter. A table is in the group when
            // its rank equals the group id.
            for (table in TableManager.getInstance().tables.values) {
                if (table.currentType == tableType && table.rank == groupId) {
                    tables.add(table)
                }
            }
            Collections.sort(tables, ItemOrderComparator())
            return tables
        }
    }

    // 拿群組名子
    fun getGroupName(group: Int, language: String): String {
        if (group == allGroupId) {
            when (language) {
                "zh_tw", "zh_cn" -> return "全部"
                "en" -> return "All"
                "vi" -> return "Toàn bộ"
                "th" -> return "ทั้งหมด"
                else -> return "All"
            }
        }

        // With no matching group, the default LocalizedName is used. If several groups share the
        // id, the last one in sorted order wins.
        var name: LocalizedName = LocalizedName()
        for (tableGroup in this.tableGroups) {
            if (tableGroup.tableGroupId == group) name = tableGroup.tableGroupName
        }

        when (language) {
            "zh_tw" -> return name.zhTw
            "zh_cn" -> return name.zhCn
            "en" -> return name.en
            "vi" -> return name.vi
            "th" -> return name.th
        }

        // Language codes other than the five above fall back to English.
        return name.en
    }

}
