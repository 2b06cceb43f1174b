// Stand-in for the live-game server (not part of this project): a plain web socket server on this machine.
package server.live

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.schedule

/**
 * Answers a "Session" request with the player's data (event 1, OnConnect: account fields, RMB as
 * currency with its currency table, the credit, 1000 at first, one hall banner, its picture on the lobby
 * stand-in the setting app.hosts names first), the hall groups that the tables' "groupID" names (event 40, TableGroup: group N
 * is "Hall N") and then each table's
 * JSON (event 2, InitialTable; its "headCard" goes as the round's head card, event 35, HeadCard; it, its closing and its round name the round
 * by its code "round", its shoe "boots" and its place in the shoe "bootsRound": the table's, else shoe 1 and the round after its history's), then the tiers (event 53, TableTier): one tier-1 game whose
 * tier-2 games hold the tables, one for each "tier" the tables name (Live when they name none), then the auto-bet games (event 55, AllowAutoBetGames): the tables'
 * game types by default, no custom groups, then the rounds of a shoe whose small and big (b5, b6) take bets on a baccarat table
 * (events 54, 58 and 59: bigSmallRound by default, customBigSmallRound for the players of bigSmallGroups; the player's data
 * carries the player's userGroups, none by default). A Bet is answered with the bets taken (event 4, ReceivedBet:
 * the table's betDetail, bet name to amount), then the table's closing of bets in closings, if any
 * (event 7, the time left 0); a second and a half later (the round's end, after the closing is applied) comes the table's
 * round in rounds, if any (event 7, RoundResult, with its cards as given), then its win in payoffs, if
 * any, else on a bull bull table the bets' return by that round's hands (event 11, Payoff: the table's payoff) and the
 * credit less the bets plus the win (event 42, UpdatePlayerCredit). A StartAutoBet request is answered with code 0 (event 51, started); the auto bet runs
 * while the player is away: at the player's next Session its rounds are played (each the bets less the table's
 * win in payoffs, while the credit covers them and neither the take-profit nor the stop-loss, 0 for off, is
 * reached), which ends it (event 52, StopAutoBet, after the session's answers); lastAutoBet keeps its summary.
 * The player's good-road settings ("brareRen") go with the player's data; SetRoadSettings replaces
 * them. GetHistory (a table's id or round code) is answered with that table's results (event 37).
 * SetChips (chip name to amount, the custom chips' "amount_flag") is answered with the chosen chips' values in that
 * order (event 29, SetChips: "chips").
 * GetLastRound (its count is the table's id) is answered with that table's entry in lastRounds,
 * if any (event 45, LastRound: the tableID and the last round's cards). GetShoe (a table's id or round code)
 * is answered with the rounds of that table's "shoe", if it has them, the latest first (a roulette's the latest last, a card game's lists of
 * cards as given, the current last; a fenrevex table's previous and current shoe whole, each of its 32 tiles, those not dealt face down), as the table's round readers take them (event 43, BlockChainShoe); the table's own message goes without them.
 * Every request is kept in received, and answered after delay milliseconds (none by default). The tables are those given, or those of tables.json beside it.
 * start() returns once the server listens, so that a client started next finds it.
 * closePlayer closes the player's connection as the server does when it puts a player out: the close frame's
 * reason carries the server's close code (e.g. 1689301, an idle kick; a frame's own code is 16 bits), and the
 * frame's code is 4001 for a close for maintenance, else 4000.
 */
class LiveGameServer(port: Int, private val tables: List<JSONObject> = fileTables(), private val rounds: Map<Int, JSONObject> = emptyMap(),
                     private val payoffs: Map<Int, Double> = emptyMap(), private val results: Map<Int, JSONArray> = emptyMap(),
                     var roadSettings: String = "", var lastRounds: Map<Int, JSONObject> = emptyMap(),
                     private val closings: Map<Int, JSONObject> = emptyMap()) :
    WebSocketServer(InetSocketAddress("127.0.0.1", port)) {

    val received = mutableListOf<JSONObject>()
    /** The milliseconds it waits before it answers a request: 0, or a test's slow connection. */
    @Volatile var delay = 0L
    private var credit = 1000.0
    private var autoBet: JSONObject? = null
    /** The summary of the last auto bet that ended (TableID, Counts, ValidBetAmount, Payoff, Setting), as LastAutoBet answers it. */
    var lastAutoBet: JSONObject? = null
    /** The shoe's last round whose small and big take bets on a baccarat table: by default, and for the players of bigSmallGroups. */
    var bigSmallRound = 60
    var customBigSmallRound = 30
    var bigSmallGroups = JSONArray()
    /** The player's groups, sent with the player's data. */
    var userGroups = JSONArray()
    private val listening = CountDownLatch(1)

    override fun start() {
        super.start()
        listening.await(10, TimeUnit.SECONDS)
    }

    /** Closes the player's connections with the server's close [code], for [maintenance] or not (see above). */
    fun closePlayer(code: String, maintenance: Boolean = false) = connections.forEach { it.close(if (maintenance) 4001 else 4000, code) }

    override fun onMessage(conn: WebSocket, message: String) {
        val request = JSONObject(message)
        synchronized(received) { received.add(request) }
        if (delay > 0) Thread.sleep(delay)
        if (request.optString("cmd") == "Session") {
            val ended = autoBet?.let { endAutoBet(it) } != null
            val lobby = System.getProperty("app.hosts")?.substringBefore(",") ?: ""
            val user = JSONObject().put("sid", request.optString("sid")).put("nickname", "player")
                .put("account", "player").put("accountType", "cash").put("companyID", 1).put("currency", "RMB")
                .put("isActive", true).put("isBet", true).put("payway", "").put("paymentURL", "").put("playerID", 7)
                .put("userTag", "").put("userGroups", userGroups).put("timeZone", "GMT+8").put("brareRen", roadSettings).put("gameTypesDeny", JSONArray()).put("credit", credit)
                .put("ad", JSONArray().put(JSONObject().put("img", "$lobby/ad.png").put("url", "").put("method", "")))
                .put("currencyTable", JSONArray().put(JSONObject().put("currencyName", "Yuan").put("currency", "RMB")
                    .put("exchange", 1.0).put("isActive", 1)))
            conn.send(JSONObject().put("event", 1).put("data", user).toString())
            // the hall groups (sites) the tables' "groupID" names, "Hall <id>", before the tables (event 40)
            val halls = JSONObject().apply { tables.filter { it.has("groupID") }.map { it.getInt("groupID") }.distinct().forEach { id ->
                val name = "Hall $id"
                put(id.toString(), JSONObject().put("tableGroupID", id).put("order", id).put("isNew", false)
                    .put("tableGroupName", JSONObject().put("zh_tw", name).put("zh_cn", name).put("en", name)))
            } }
            conn.send(JSONObject().put("event", 40).put("data", halls).toString())
            // a table's rounds ("shoe") go out as the answer to GetShoe
            tables.forEach { conn.send(JSONObject().put("event", 2).put("data", numbered(it, JSONObject(it.toString()).apply { if (opt("shoe") is JSONArray) remove("shoe"); remove("headCard") })).toString()) }
            // a block-chain card table's head card goes out for its round (event 35)
            tables.filter { it.has("headCard") }.forEach { conn.send(JSONObject().put("event", 35).put("data", JSONObject()
                .put("tableID", it.getInt("tableID")).put("rID", it.optString("round")).put("cs", it.getJSONObject("headCard"))).toString()) }
            // a tier-2 game (10, 11, ...) for each tier the tables name ("tier", Live by default), in their order
            val groups = tables.groupBy { it.optString("tier", "Live") }.entries.toList()
            val tier2 = JSONArray(groups.mapIndexed { i, (tier, group) -> JSONObject().put("id", 10 + i)
                .put("name", JSONObject().put("en", tier)).put("children", JSONArray(group.map { it.getInt("tableID") })) })
            val tiers = JSONObject()
                .put("tier1", JSONArray().put(JSONObject().put("id", 1).put("name", JSONObject().put("en", "Live")).put("children", JSONArray(groups.indices.map { 10 + it }))))
                .put("tier2", tier2)
                .put("primary", JSONObject().apply { groups.forEachIndexed { i, (_, group) -> group.forEach { put(it.getInt("tableID").toString(), 10 + i) } } })
            conn.send(JSONObject().put("event", 53).put("data", tiers).toString())
            val games = JSONArray(tables.map { it.getString("gameType") }.distinct())
            conn.send(JSONObject().put("event", 55).put("data", JSONObject().put("historyTables", games)
                .put("tableList", JSONArray()).put("recentTables", JSONArray())).toString())
            // the small and big limits: the default round, the custom groups' round and those groups (events 54, 58 and 59)
            conn.send(JSONObject().put("event", 54).put("data", JSONObject().put("tableSelection", bigSmallRound)).toString())
            conn.send(JSONObject().put("event", 58).put("data", JSONObject().put("tableCount", customBigSmallRound)).toString())
            conn.send(JSONObject().put("event", 59).put("data", JSONObject().put("favoriteTables", bigSmallGroups)).toString())
            if (ended) conn.send(JSONObject().put("event", 52).put("data", JSONObject().put("code", 0)).toString())
        } else if (request.optString("cmd") == "Bet") {
            val bets = request.getJSONArray("bets")
            val detail = JSONObject().apply { for (i in 0 until bets.length()) bets.getJSONObject(i).let { put(it.getString("name"), it.getLong("amount")) } }
            conn.send(JSONObject().put("event", 4).put("data", JSONObject().put("tableID", request.getInt("seat")).put("betDetail", detail)).toString())
            val table = request.getInt("seat")
            closings[table]?.let { conn.send(JSONObject().put("event", 7).put("data", numbered(table, it)).toString()) }
            credit -= (0 until bets.length()).sumOf { bets.getJSONObject(it).getDouble("amount") }
            Timer().schedule(1500) {
                rounds[table]?.let { conn.send(JSONObject().put("event", 7).put("data", numbered(table, it)).toString()) }
                (payoffs[table] ?: rounds[table]?.let { bullBullPayoff(table, bets, it) })?.let {
                    credit += it
                    conn.send(JSONObject().put("event", 11).put("data", JSONObject().put("tableID", table).put("payoff", it)).toString())
                    conn.send(JSONObject().put("event", 42).put("data", JSONObject().put("credit", credit)).toString())
                }
            }
        } else if (request.optString("cmd") == "StartAutoBet") {
            autoBet = request
            conn.send(JSONObject().put("event", 51).put("data", JSONObject().put("code", 0)).toString())
        } else if (request.optString("cmd") == "SetRoadSettings") {
            roadSettings = request.getString("brareRen")
        } else if (request.optString("cmd") == "SetChips") {
            val chips = request.getJSONObject("chips")
            val list = JSONArray(chips.keys().asSequence().map { chips.get(it) }.toList())
            conn.send(JSONObject().put("event", 29).put("data", JSONObject().put("chips", list)).toString())
        } else if (request.optString("cmd") == "GetLastRound") {
            lastRounds[request.optString("count").toIntOrNull()]?.let { conn.send(JSONObject().put("event", 45).put("data", it).toString()) }
        } else if (request.optString("cmd") == "GetHistory") {
            requestedTable(request)?.getInt("tableID")?.let {
                val data = JSONObject().put("tableID", it).put("history", results[it] ?: JSONArray())
                conn.send(JSONObject().put("event", 37).put("data", data).toString())
            }
        } else if (request.optString("cmd") == "GetShoe") {
            requestedTable(request)?.let { table ->
                table.optJSONArray("shoe")?.let { shoe ->
                    // a card game's shoe is its rounds' card lists, the current one last, as its readers take them; a roulette's spins go the latest last
                    val latestFirst = if (table.optString("gameType") == "3331") wholeShoes(shoe) else if (shoe.opt(0) is JSONArray) shoe
                        else JSONArray(List(shoe.length()) { shoe.getJSONObject(it) }.sortedByDescending { it.optInt("i") }.let { if (table.optString("gameType") == "3313") it.reversed() else it })
                    conn.send(JSONObject().put("event", 43).put("data", JSONObject().put("tableID", table.getInt("tableID")).put("shoe", latestFirst)).toString())
                }
            }
        }
    }

    /**
     * What a bull bull table's round gives back for the bets (null on another game's table): each player's equal bet (b1, b4, b7)
     * won pays its odds; its double bet (b2, b5, b8, staked with four times as much in b3, b6, b9) comes back with its odds times
     * the rate of the winner's hand, won, or less the rate of the banker's hand, lost (the rule the table shows: five faces 5,
     * bull bull 3, bull 7 to 9 2, else 1). A player wins on a higher hand code (the last of its cards: 0 no bull, 1 to 9,
     * 10 bull bull, 11 five faces), on the same code with a higher top card (K high; spades, hearts, clubs, diamonds).
     */
    private fun bullBullPayoff(table: Int, bets: JSONArray, round: JSONObject): Double? {
        val info = tables.firstOrNull { it.getInt("tableID") == table && it.getString("gameType") == "3315" } ?: return null
        val cards = round.optJSONObject("cards") ?: return null
        val plays = info.getJSONArray("gameplay").let { list -> List(list.length()) { list.getJSONObject(it) } }
        fun odds(name: String) = plays.first { it.getJSONArray("names").toString().contains("\"$name\"") }.getDouble("odds")
        val staked = List(bets.length()) { bets.getJSONObject(it) }.associate { it.getString("name") to it.getDouble("amount") }
        fun hand(key: String) = cards.getJSONArray(key).let { h -> List(h.length()) { h.getString(it) } }
        fun code(key: String) = hand(key).last().toInt()
        fun rank(key: String) = code(key) * 100 + hand(key).dropLast(1).maxOf { it.drop(1).toInt() * 4 + "dchs".indexOf(it[0]) }
        fun rate(key: String) = when (code(key)) { 11 -> 5; 10 -> 3; in 7..9 -> 2; else -> 1 }
        return (1..3).sumOf { p ->
            val (equal, double) = listOf("b${3 * p - 2}", "b${3 * p - 1}")
            val won = rank("p$p") > rank("b")
            (if (won) (staked[equal] ?: 0.0) * (1 + odds(equal)) else 0.0) + (staked[double] ?: 0.0) + (staked["b${3 * p}"] ?: 0.0) +
                (staked[double] ?: 0.0) * (if (won) odds(double) * rate("p$p") else -rate("b").toDouble())
        }
    }

    /**
     * A fenrevex table's shoes as its shoe sheet lays them out, by place: the previous shoe and the current one (the given lists, the current
     * last; a first shoe's previous one none of whose tiles were turned), each of its 32 tiles, those not dealt yet face down (no face, "c" empty).
     */
    private fun wholeShoes(shoe: JSONArray) = List(shoe.length()) { shoe.getJSONArray(it) }.let { lists -> List(maxOf(0, 2 - lists.size)) { JSONArray() } + lists }
        .let { lists -> JSONArray(lists.map { list -> JSONArray(List(maxOf(32, list.length())) { i -> list.optJSONObject(i) ?: JSONObject().put("i", i).put("c", "") }) }) }

    /**
     * [message] of [table]'s current round with the round's code ("round"), its shoe ("boots": the table's, else 1) and its place
     * in the shoe ("bootsRound": the table's, else the rounds of its history, the shoe's so far, and this one), as the table's info reads them.
     */
    private fun numbered(table: JSONObject, message: JSONObject) = JSONObject(message.toString()).put("round", table.optString("round"))
        .put("boots", table.optInt("boots", 1)).put("bootsRound", table.optInt("bootsRound", (table.optJSONArray("history")?.length() ?: 0) + 1))

    private fun numbered(table: Int, message: JSONObject) = tables.firstOrNull { it.getInt("tableID") == table }?.let { numbered(it, message) } ?: message

    /** The table a request names by its "tableID": the table's id or its round code. */
    private fun requestedTable(request: JSONObject) =
        request.optString("tableID").let { id -> tables.firstOrNull { it.optString("tableID") == id || it.optString("round") == id } }

    /** Plays the auto bet's rounds and keeps its summary in lastAutoBet. */
    private fun endAutoBet(request: JSONObject) {
        val table = request.getString("table").toInt()
        val bets = request.getJSONArray("bets")
        val names = JSONObject().apply { for (i in 0 until bets.length()) bets.getJSONObject(i).let { put(it.getString("name"), it.getLong("amount")) } }
        val roundBet = (0 until bets.length()).sumOf { bets.getJSONObject(it).getDouble("amount") }
        val profit = request.optInt("profit")
        val stop = request.optInt("stop")
        var rounds = 0
        var payoff = 0.0
        while (rounds < request.getInt("rounds") && credit >= roundBet && (profit == 0 || payoff < profit) && (stop == 0 || -payoff < stop)) {
            rounds++
            payoff += (payoffs[table] ?: 0.0) - roundBet
            credit += (payoffs[table] ?: 0.0) - roundBet
        }
        autoBet = null
        lastAutoBet = JSONObject().put("TableID", table).put("Counts", rounds).put("ValidBetAmount", rounds * roundBet).put("Payoff", payoff)
            .put("Setting", JSONObject().put("autoBetRound", request.getInt("rounds")).put("bets", names).put("takeProfit", profit).put("stopLoss", stop))
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}
    override fun onError(conn: WebSocket?, ex: Exception) {}
    override fun onStart() = listening.countDown()

    companion object {
        fun fileTables(): List<JSONObject> = JSONArray(LiveGameServer::class.java.getResource("tables.json")!!.readText())
            .let { all -> List(all.length()) { all.getJSONObject(it) } }
    }
}
