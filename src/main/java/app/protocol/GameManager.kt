package app.protocol

import app.di.AppConfig
import app.game.GameType
import app.disconnect.BetEntry
import app.games.GameTiers
import app.roadmap.core.GameState
import app.roadmap.core.UIStateHall
import app.table.SessionRepository
import app.table.TableManager
import app.table.TableDataHandler
import app.table.TableGroupManager
import app.tier.TableTierManager
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONArray
import org.json.JSONObject
import protocol.CloseReason
import protocol.GameRequest
import protocol.SessionRequest
import java.net.URI

/**
 * The live-game server client. It connects with a web socket, sends each request as one JSON
 * text and publishes every message the server sends on messages ({"event": code, "data": {...}}).
 * When the live session posts a DepositResult it opens the session with a SessionRequest. The time
 * the server takes to answer a request is the connection's quality (TableManager.tableIdSubject).
 * A close by the server (not the app's own, disconnectAll) goes to TableManager.disconnectReason, which the
 * hall and the table screen tell: the server's close code is the close frame's reason (a frame's own code
 * is 16 bits), and the frame's code 4001 tells a close for maintenance (CloseReason.DueToMaintain).
 */
class GameManager private constructor() {

    companion object {
        private var holder: GameManager? = null

        /**
         * Overrides the environment's server address, e.g. a server on this machine: by default
         * the setting's live-game server (AppConfig.liveServerUrl).
         */
        var serverUrl: String? = null
            get() = field ?: AppConfig.liveServerUrl

        @get:JvmName("instance")
        val instance: GameManager
            get() = getInstance()

        fun getInstance(): GameManager {
            if (holder == null) holder = GameManager()
            return holder!!
        }

        fun clearInstance() {
            holder?.disconnectAll()
            holder = null
        }

        /** The bus of the current manager, which is started (and listens for the session) on first use. */
        fun getEventBus(): EventBus = getInstance().eventBus
    }

    /** Every JSON message from the server. */
    val messages: PublishSubject<JSONObject> = PublishSubject.create()

    /** The player's data from the server's answer to the session request (OnConnect). */
    val user: BehaviorSubject<JSONObject> = BehaviorSubject.create()

    private val eventBus = EventBus()
    private var socket: WebSocketClient? = null
    /** When the request the server has not answered yet went out (0: none waits). */
    @Volatile private var askedAt = 0L
    private val pending = mutableListOf<String>()
    private val sessionEvents = eventBus.listen(DepositResult::class.java).subscribe { result ->
        send(SessionRequest(result.environment).also { it.setSessionId(result.sessionId) })
    }

    private fun connect(url: String) {
        val client = object : WebSocketClient(URI(url)) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                synchronized(pending) {
                    if (pending.isNotEmpty() && askedAt == 0L) askedAt = System.currentTimeMillis()
                    pending.forEach { send(it) }
                    pending.clear()
                }
            }

            override fun onMessage(message: String) {
                handle(JSONObject(message))
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                val current = this@GameManager.socket === this
                if (current) this@GameManager.socket = null
                if (remote || current) TableManager.instance.disconnectReason.onNext((reason ?: "") to if (code == 4001) CloseReason.DueToMaintain else CloseReason.Closed)
            }

            override fun onError(ex: Exception?) {}
        }
        socket = client
        client.connect()
    }

    /**
     * Applies the message, then publishes it: the session answer (OnConnect) carries the player's
     * data (account fields, currency, the currencies in "currencyTable", the balance in "credit",
     * the good-road settings in "brareRen" and the hall's banners in "ad"), which the session repository takes, as it takes the balance an UpdatePlayerCredit carries, and every message with a "tableID" goes to that table's state in GameState. The tiers
     * (TableTier) come after the initial tables: with them the hall has what it lists, so it is
     * told that it is ready and loaded. The auto-bet games (AllowAutoBetGames and its changes) fill
     * the table manager's three lists the auto-bet page and the hall's filter read, as the
     * small and big limits (ChangeDefaultZenlarelBigSmallDenyRound and its kin) fill the three its baccarat boards read. The chips a
     * SetChips answer carries become the session's chip list.
     */
    fun handle(message: JSONObject) {
        // The connection's quality: the milliseconds the server took to answer, which the
        // connection mark (NumberStatusModel) reads.
        askedAt.takeIf { it != 0L }?.let { askedAt = 0L; TableManager.instance.tableIdSubject.onNext((System.currentTimeMillis() - it).toInt()) }
        val data = message.optJSONObject("data")
        if (data != null) when (GameEvent.fromValue(message.optInt("event"))) {
            GameEvent.OnConnect -> {
                SessionRepository.instance.run {
                    setJson(data)
                    setAds(prizeInfo.ad)
                    setListFlag(data.optJSONArray("currencyTable") ?: JSONArray(), false)
                    setRate(data.optDouble("credit", 0.0))
                    parseJson(data)
                }
                user.onNext(data)
            }
            null -> {}
            // The answer to StartAutoBet: its result code (0: started, the player is logged out).
            GameEvent.StartAutoBet -> UIStateHall.instance.tableIdEvents.onNext(data.optInt("code"))
            // An auto bet ended by the player's return: the session fetches its summary (LastAutoBet), which the hall shows.
            GameEvent.StopAutoBet -> SessionRepository.instance.clear()
            // The answer to GetHistory: the table's last results ("history"), which its statistics read.
            // They take the place of those kept at once (the handler appends what it is given, so they are
            // read apart): the history's readers take a list's last result.
            GameEvent.HistoryInfo -> GameState.instance.tables[data.optInt("tableID")]?.let {
                it.stats.history.onNext(TableDataHandler().apply { onArrayData(it.gameType, true, data.optJSONArray("history") ?: JSONArray()) }
                    .rouletteHistory.value ?: ArrayList())
            }
            // The auto-bet games: by default (historyTables), for the custom groups (tableList) and
            // those groups (recentTables); the player's groups are the session's userGroups.
            GameEvent.AllowAutoBetGames, GameEvent.ChangeDefaultAutoBetAllowGames,
            GameEvent.ChangeCustomAutoBetAllowGames, GameEvent.CustomAutoBetAllowGamesGroups -> TableManager.instance.run {
                data.optJSONArray("historyTables")?.let { historyTables.onNext(it) }
                data.optJSONArray("tableList")?.let { tableList.onNext(it) }
                data.optJSONArray("recentTables")?.let { recentTables.onNext(it) }
            }
            // The shoe's last round whose small and big (b5, b6) take bets on a baccarat table: by default (tableSelection),
            // for the custom groups (tableCount) and those groups (favoriteTables); the player's groups are the session's userGroups.
            GameEvent.ChangeDefaultZenlarelBigSmallDenyRound, GameEvent.ChangeCustomZenlarelBigSmallDenyRound,
            GameEvent.CustomZenlarelBigSmallDenyRoundGroups -> TableManager.instance.run {
                if (data.has("tableSelection")) tableSelection.onNext(data.getInt("tableSelection"))
                if (data.has("tableCount")) tableCount.onNext(data.getInt("tableCount"))
                data.optJSONArray("favoriteTables")?.let { favoriteTables.onNext(it) }
            }
            // The player's balance after a round's payoff, under the session answer's key.
            GameEvent.UpdatePlayerCredit -> SessionRepository.instance.setRate(data.optDouble("credit", 0.0))
            GameEvent.ChangePlayerUserGroups ->
                data.optJSONArray("userGroups")?.let { SessionRepository.instance.prizeInfo.userGroups.onNext(it) }
            // The answer to SetChips: the player's chips (the custom ones as "amount_flag" first, then the
            // chosen amounts), which the chip menus and the settings sheet read.
            GameEvent.SetChips -> data.optJSONArray("chips")?.let { SessionRepository.instance.setList(it) }
            // The hall groups (sites) by id, whose names the tables' "groupID" reads (the site of a table's info, watermark and quick change rows).
            GameEvent.TableGroup -> TableGroupManager.instance.parseGroups(data)
            GameEvent.TableTier -> {
                TableTierManager.instance.setTableTierUseCase(GameTiers(data))
                TableManager.instance.run { uiReady.onNext(true); hasLoaded.onNext(true); loadingEvents.onNext(true); loadingState.onNext(true) }
            }
            // A block-chain card table's head card ("cs") for its round ("rID"), which its cards are dealt from.
            GameEvent.HeadCard -> GameState.instance.tables[data.optInt("tableID")]?.let {
                it.stats.onHeadCards(it.gameType, true, data, it.dataSource)
            }
            // The answer to GetLastRound: the cards of the table's last round, which its last-round panel shows.
            GameEvent.LastRound -> GameState.instance.tables[data.optInt("tableID")]?.let {
                it.dataSource.applyJson(data.optJSONObject("cards"), it.gameType, true)
                // and the fenrevex card panel (its table's history of hands)
                data.optJSONObject("cards")?.let { cards -> it.stats.onTableData(it.gameType, true, cards) }
            }
            else -> if (data.has("tableID")) {
                val type = GameType.fromCode(data.optString("gameType")) ?: GameType.Unknown
                GameState.instance.tableOf(data.getInt("tableID"), type).applyJson(data)
            }
        }
        messages.onNext(message)
    }

    /**
     * Sends the request, connecting first to the session's environment when not connected. A
     * session's sid is the player's, which the record pages and the auto bet's summary are asked with.
     */
    fun send(request: GameRequest) {
        if (request is SessionRequest) SessionRepository.instance.prizeInfo.sid = request.sessionId
        if (request is SessionRequest && socket == null) {
            connect(serverUrl ?: request.environment.gameServerUrl)
        }
        sendText(request.toJson().toString())
    }

    private fun sendText(text: String) {
        val client = socket
        synchronized(pending) {
            if (client != null && client.isOpen) {
                if (askedAt == 0L) askedAt = System.currentTimeMillis()
                client.send(text)
            } else pending.add(text)
        }
    }

    private fun command(cmd: String, vararg args: Pair<String, Any?>) {
        val json = JSONObject().put("cmd", cmd)
        args.forEach { json.put(it.first, JSONObject.wrap(it.second) ?: JSONObject.NULL) }
        sendText(json.toString())
    }

    fun disconnectAll() {
        val client = socket
        socket = null
        client?.close()
        synchronized(pending) { pending.clear() }
    }

    fun sendGetLastRound(count: String) = command("GetLastRound", "count" to count)

    fun sendGetHistory(vccTableID: String, count: Int) =
        command("GetHistory", "tableID" to vccTableID, "count" to count)

    fun sendGetShoe(vccTableID: String, count: Int, seatChip: Int? = null) =
        command("GetShoe", "tableID" to vccTableID, "count" to count, "seatChip" to seatChip)

    /** The bet managers' form of sendBet: the player, the table (seat) and the bets placed. */
    fun sendStartAutoBet(table: Any?, seat: Any?, bets: Any?) = sendBet(table, seat, bets)

    /**
     * Starts the offline auto bet at a table: the table's bets (name and amount), the number of
     * rounds and the two amount limits the auto-bet page reads, its stop loss and then its take
     * profit (0: that limit is off).
     */
    fun sendStartAutoBet(table: String, bets: List<BetEntry>, rounds: Int, stopLoss: Int, takeProfit: Int) =
        command("StartAutoBet", "table" to table,
            "bets" to JSONArray(bets.map { JSONObject().put("name", it.name).put("amount", it.amount) }),
            "rounds" to rounds, "profit" to takeProfit, "stop" to stopLoss)

    /** Places bets; a list of bet entries goes as their names and amounts. */
    fun sendBet(user: Any?, seat: Any?, bets: Any?, betSetType: Any? = null, customChips: Any? = null) =
        command("Bet", "user" to user, "seat" to seat, "bets" to ((bets as? List<*>)?.map {
            if (it is BetEntry) JSONObject().put("name", it.name).put("amount", it.amount) else it } ?: bets),
            "betSetType" to betSetType, "customChips" to customChips)

    fun sendRoadSettings(settings: Map<String, Pair<Boolean, String>>) {
        val roads = JSONObject()
        settings.forEach { (key, value) -> roads.put(key, (if (value.first) "1" else "0") + "_" + value.second) }
        command("SetRoadSettings", "brareRen" to roads.toString())
    }

    fun sendSetChips(chips: Any?) = command("SetChips", "chips" to chips)
}
