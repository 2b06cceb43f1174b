/*
 * Parses a tier configuration JSON object into several lookups: maps of tier-one and tier-two game
 * groups, a name-to-id map, and three tagged id lists (hot, new, bonus). It then pushes that data
 * onto tables held by TableManager. The constructor only reads JSON, and missing sections become
 * empty arrays or objects, so an empty object yields empty maps. The link and mark methods must
 * run after the tables exist in TableManager, because table ids it cannot find are skipped. The
 * getters hand out the internal mutable collections, so edits by callers change this object.
 */
package app.games

import app.protocol.GameTag
import app.table.TableManager
import org.json.JSONArray
import org.json.JSONObject
import app.di.live.model.SpecialCase
import app.di.live.model.TierInfo
import app.di.live.model.TierInfoImg
import app.di.live.model.TierName

class GameTiers(data: JSONObject) {
    /**
     * Maps each tier-one id to its tier-two children, keyed by child id. The values are the same
     * TierInfo objects stored in tier2Games, so flags set later show through both maps.
     */
    private val gameChildren = mutableMapOf<Int, MutableMap<Int, TierInfo>>()
    private val tier1Games = mutableMapOf<Int, TierInfo>()
    private val tier2Games = mutableMapOf<Int, TierInfo>()
    private val primaryIds = mutableMapOf<String, Int>()
    private val newTables = SpecialCase()
    private val bonusTables = SpecialCase()
    private val hotTables = SpecialCase()

    init {
        val tier1 = data.optJSONArray("tier1") ?: JSONArray()
        val tier2 = data.optJSONArray("tier2") ?: JSONArray()
        val primary = data.optJSONObject("primary") ?: JSONObject()
        val hot = data.optJSONObject("hot") ?: JSONObject()
        val new = data.optJSONObject("new") ?: JSONObject()
        val bonus = data.optJSONObject("bonus") ?: JSONObject()

        // Tier-2 entries first, so tier-1 children can be resolved against them
        for (i in 0 until tier2.length()) {
            val item = tier2[i] as JSONObject
            // A missing id reads as 0, and a repeated id replaces the earlier entry.
            val id = item.optInt("id")
            val img = item.optJSONObject("img") ?: JSONObject()
            val name = item.optJSONObject("name") ?: JSONObject()
            val children = item.optJSONArray("children") ?: JSONArray()

            val imgChildren = arrayListOf<Int>()
            for (k in 0 until children.length()) {
                imgChildren.add(children.getInt(k))
            }

            tier2Games[id] = TierInfo(
                id, TierInfoImg(img.optString("normal") ?: "", img.optString("highlight") ?: ""),
                TierName(
                    name.optString("tw") ?: "",
                    name.optString("cn") ?: "",
                    name.optString("en") ?: "",
                    name.optString("vi") ?: "",
                    name.optString("th") ?: ""
                ),
                imgChildren
            )
        }

        for (i in 0 until tier1.length()) {
            val item = tier1[i] as JSONObject
            val id = item.optInt("id")
            val img = item.optJSONObject("img") ?: JSONObject()
            val name = item.optJSONObject("name") ?: JSONObject()
            val children = item.optJSONArray("children") ?: JSONArray()

            val imgChildren = arrayListOf<Int>()
            for (k in 0 until children.length()) {
                imgChildren.add(children.getInt(k))
            }

            val gameInfo = TierInfo(
                id, TierInfoImg(img.optString("normal") ?: "", img.optString("highlight") ?: ""),
                TierName(
                    name.optString("tw") ?: "",
                    name.optString("cn") ?: "",
                    name.optString("en") ?: "",
                    name.optString("vi") ?: "",
                    name.optString("th") ?: ""
                ),
                imgChildren
            )

            tier1Games[id] = gameInfo

            // Child ids with no tier-two entry are dropped: children [10, 99] with only 10 present
            // in tier2 give {10: info10}.
            val gameChild = mutableMapOf<Int, TierInfo>()
            gameInfo.children?.forEach {
                val tier2Game = tier2Games[it]
                if (tier2Game != null) {
                    gameChild[it] = tier2Game
                }
            }

            gameChildren[id] = gameChild
        }

        for (row in primary.keys()) {
            // Each key maps to its integer value, and a value that cannot be read as a number
            // becomes 0.
            val id = primary.optInt(row)

            primaryIds[row] = id
        }

        // Each SpecialCase gets three arrays. The tier1 and tier2 ids are matched by the mark
        // methods against the tier maps, and the table ids are looked up in TableManager.
        hotTables.tier1 = hot.optJSONArray("tier1") ?: JSONArray()
        hotTables.tier2 = hot.optJSONArray("tier2") ?: JSONArray()
        hotTables.table = hot.optJSONArray("table") ?: JSONArray()

        newTables.tier1 = new.optJSONArray("tier1") ?: JSONArray()
        newTables.tier2 = new.optJSONArray("tier2") ?: JSONArray()
        newTables.table = new.optJSONArray("table") ?: JSONArray()

        bonusTables.tier1 = bonus.optJSONArray("tier1") ?: JSONArray()
        bonusTables.tier2 = bonus.optJSONArray("tier2") ?: JSONArray()
        bonusTables.table = bonus.optJSONArray("table") ?: JSONArray()
    }

    fun getPrimaryIds(): MutableMap<String, Int> {
        return primaryIds
    }

    fun getTier1Games(): MutableMap<Int, TierInfo> {
        return tier1Games
    }

    fun getTier2Games(): MutableMap<Int, TierInfo> {
        return tier2Games
    }

    fun getHotTables(): SpecialCase {
        return hotTables
    }

    fun getNewTables(): SpecialCase {
        return newTables
    }

    fun getBonusTables(): SpecialCase {
        return bonusTables
    }

    fun getGameChildren(): MutableMap<Int, MutableMap<Int, TierInfo>> {
        return gameChildren
    }

    /**
     * Goes through each tier-one id and each of its tier-two children, treating that child's own
     * children as table ids. For each such table it adds the tier-one id to favorites and the
     * tier-two id to userList. Example: tier-one 1 with child 10, whose children are [501], adds 1
     * to favorites and 10 to userList of table 501.
     */
    fun linkChildGames() {
        for (gameId in getGameChildren().keys) {
            val game1s = getGameChildren()[gameId]!!
            for (game1 in game1s.keys) {
                val g = getGameChildren()[gameId]!![game1]!!
                g.children?.forEach {
                    TableManager.getInstance().findTableById(it)?.favorites?.add(gameId)
                    TableManager.getInstance().findTableById(it)?.userList?.add(game1)
                }
            }
        }
    }

    fun markBonusGames() {
        // Tier entries are used as map keys exactly as read, so only elements that are Int values
        // equal to a stored id match, and others find nothing.
        for (i in 0 until getBonusTables().tier1.length()) {
            val id: Any = getBonusTables().tier1[i]

            getTier1Games()[id]?.isBonus = true
        }

        for (i in 0 until getBonusTables().tier2.length()) {
            val id: Any = getBonusTables().tier2[i]

            getTier2Games()[id]?.isBonus = true
        }

        for (i in 0 until getBonusTables().table.length()) {
            // Table entries are cast to Int, which throws for any other element type, and each
            // matching table gets GameTag.Bonus on its seatStream.
            val id = getBonusTables().table[i] as Int

            TableManager.getInstance().findTableById(id)?.seatStream?.onNext(GameTag.Bonus)
        }
    }

    /**
     * Runs the same three passes as markBonusGames, setting isHot and sending GameTag.Hot.
     */
    fun markHotGames() {
        for (i in 0 until getHotTables().tier1.length()) {
            val id: Any = getHotTables().tier1[i]

            getTier1Games()[id]?.isHot = true
        }

        for (i in 0 until getHotTables().tier2.length()) {
            val id: Any = getHotTables().tier2[i]

            getTier2Games()[id]?.isHot = true
        }

        for (i in 0 until getHotTables().table.length()) {
            val id = getHotTables().table[i] as Int

            TableManager.getInstance().findTableById(id)?.seatStream?.onNext(GameTag.Hot)
        }
    }

    /**
     * Runs the same three passes as markBonusGames, setting isNew and sending GameTag.New.
     */
    fun markNewGames() {
        for (i in 0 until getNewTables().tier1.length()) {
            val id: Any = getNewTables().tier1[i]

            getTier1Games()[id]?.isNew = true
        }

        for (i in 0 until getNewTables().tier2.length()) {
            val id: Any = getNewTables().tier2[i]

            getTier2Games()[id]?.isNew = true
        }

        for (i in 0 until getNewTables().table.length()) {
            val id = getNewTables().table[i] as Int

            TableManager.getInstance().findTableById(id)?.seatStream?.onNext(GameTag.New)
        }
    }
}
