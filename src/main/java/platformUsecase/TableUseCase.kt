package platformUsecase

import app.game.GameType
import app.table.BetChipStore
import app.table.SessionRepository
import app.table.TableGroupManager
import app.table.TableManager
import app.table.TableState2
import app.tabledata.TableData
import org.json.JSONObject

/**
 * A hall table: the live state of one table (TableState2) as the hall lists it (TableData). The
 * tables TableManager keeps and the hall rows bind are of this class.
 */
class TableUseCase(tableId: Int = 0, gameType: GameType = GameType.Unknown) : TableState2(tableId, gameType), TableData {
    override val extra = BetChipStore()

    /** The hall group (site) the table belongs to, named in the player's language. */
    val info get() = SiteInfo(TableGroupManager.instance.tableGroups.firstOrNull { it.tableGroupId == groupId }?.tableGroupName?.let {
        when (SessionRepository.instance.nameText) {
            "zh_tw" -> it.zhTw
            "zh_cn" -> it.zhCn
            "vi" -> it.vi
            "th" -> it.th
            else -> it.en
        }
    } ?: "")

    class SiteInfo(val siteName: String)

    /** The zenlarel variants (six-digit codes: super pair, multiple pair, ...) have their own page background. */
    fun isSpecial() = tableType.code.length == 6

    /** The description carries the site's name once the table's group is known; the table's
     *  payoff goes on to the hall's win notice. */
    override fun applyJson(json: JSONObject) {
        super.applyJson(json)
        if (json.has("groupID")) description.onNext(info.siteName)
        if (json.has("payoff")) TableManager.instance.gameWin.onNext(Pair(this, json.getDouble("payoff")))
    }
}
