package app.game

import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray

/**
 * copy() is shallow, so copies share the same maps, JSON arrays and userGroups subject. userGroups
 * starts with no value, so subscribers receive nothing until the first onNext. equals compares
 * brareRenSetting's Array values by reference. playerID and companyID default to -1.
 */
data class UserInfo(var sid: String = "",
                    var cid: String = "",
                    var account: String = "",
                    var accountType: String = "",
                    var nickName: String = "",
                    var credit: Double = 0.0,
                    var playerID: Int = -1,
                    var currency: String = "RMB",
                    var brareRenSetting: MutableMap<String, Array<Any>>? = null,
                    var companyID: Int = -1,
                    var userTag: Any = "",
                    var timeZone: String = "GMT+8",
                    var payway: String = "",
                    var paymentURL: String? = null,
                    var isActive: Boolean = true,
                    var isBet: Boolean = true,
                    var gameTypesDeny: JSONArray = JSONArray(),
                    var ad: JSONArray = JSONArray(),
                    var userGroups: BehaviorSubject<JSONArray> = BehaviorSubject.create(),
                    var limit: BetLimit = BetLimit(),
                    var rouletteAutoBetMap: MutableMap<String, Long> = mutableMapOf(),
                    var rouletteRepeatBetMap: MutableMap<String, Long> = mutableMapOf(),
                    var belsatorRepeatBetMap: MutableMap<String, Long> = mutableMapOf(),
                    var fishPrawnCrabRepeatBetMap: MutableMap<String, Long> = mutableMapOf(),
                    var thaiFishPrawnCrabRepeatBetMap: MutableMap<String, Long> = mutableMapOf(),
                    var fantanRepeatBetMap: MutableMap<String, Long> = mutableMapOf()) {
    /** The player as the bets name them to the game server: the player's id, as the baccarat bets send it. */
    val token get() = playerID
    /** The player's id, which per-player settings are stored under. */
    fun getId() = playerID
    /** The payment page and the session cookie (HTTP_AIO) the record pages pass to the web view. */
    val paymentUrl get() = paymentURL
    val httpAio get() = sid
    /** The bets the player may place again (repeat bet), which enable the repeat button. */
    fun getMap() = rouletteRepeatBetMap
    fun prizeMap() = rouletteRepeatBetMap
}
