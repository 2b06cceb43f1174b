package app.table

import app.game.BetResult
import app.game.BetSummary
import app.game.DealerInfo
import app.game.DealtHands
import app.game.Dice
import app.game.Disc
import app.game.CardState
import app.game.GameType
import app.game.BetArea
import app.game.InsuranceOdds
import app.game.PokerResult
import app.game.RoundResult
import app.game.ThreeFacePokers
import app.protocol.BetState
import app.roadmap.model.DiceRound
import app.roadmap.model.HistoryEntry
import app.game.BetLimit
import app.game.TableHistory
import app.protocol.GameTag
import app.tabledata.TableConfig
import app.tabledata.TableEventListener
import platformUsecase.RoadCategory
import platformUsecase.UseCaseState
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject

/**
 * The live state of one table (a "case"): its ids, betting state, timer and the card streams of
 * its data source. Table JSON goes in through applyJson; the presenters and views read the
 * subjects. Besides, it holds what the hall lists of a table (see platformUsecase.TableUseCase).
 */
open class TableState2(var tableId: Int = 0, var gameType: GameType = GameType.Unknown) {

    /** Parses the cards of the table JSON; pokers exposes its streams under the readers' names. */
    val dataSource = GameTableController()
    val pokers = PokerStreams(dataSource)
    val time = TimeState()
    /** The table's roads, rebuilt from each history it receives. */
    val roadMap = RoadMapStreams(RoadMapRepository())
    val config get() = roadMap
    /** The table's history messages; the presenters read its lists. */
    val stats = TableStats(TableDataHandler())
    /** The same history lists, under the names the history presenters read. */
    val tableHistoryUseCase = TableHistoryUseCase(stats)
    val session get() = stats

    /** The table's own kind ("tableType" of the table JSON, e.g. BlockchainDragonTiger for a
     *  dragon tiger table); its game's type when the JSON names none. */
    var tableType: GameType = gameType
        private set
    val currentType: GameType get() = gameType
    val currentGameType: GameType get() = gameType
    /** The game type, under the name the round presenters pass on. */
    val resultNamesSubject: GameType get() = gameType
    val resultNames: GameType get() = gameType
    /** The latest fish-prawn-crab round. */
    val fishprawncrabDice: BehaviorSubject<DiceRound> = BehaviorSubject.create()
    val fishPrawnCrabSubject get() = fishprawncrabDice
    /** The latest three-dice (belsator) round: the first of the table's dice history (the latest first). */
    val zenlarelStateSubject get() = stats.diceSubject.filter { it.isNotEmpty() }.map { it.first() }

    val status: BehaviorSubject<BetState> = BehaviorSubject.create()
    val state get() = status
    val betState get() = status
    val sedieState get() = status
    val betStatus get() = status
    /** The game type, under the name the round presenters pass to TableEventListener.refresh. */
    val gameId get() = gameType
    /** Live tables (not block-chain ones) wait for the dealer's animation before a result shows. */
    @JvmName("liveFlag")
    fun isLive() = !isBlockchain()
    val isLive get() = isLive()
    /** The latest fantan round (the history list's first entry, the latest first). */
    val fantanSubject get() = stats.historySubject.filter { it.isNotEmpty() }.map { it.first() }
    /** The latest dice round and disc round, as the dice and disc presenters show them. */
    val dice: BehaviorSubject<Dice> = BehaviorSubject.create()
    val disc: BehaviorSubject<Disc> = BehaviorSubject.create()
    /** True once the round's result is in, false again when a new round begins. */
    val result: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val shuffle: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /** Whether the player won this round and the amount paid out. */
    val payoff: BehaviorSubject<Pair<Boolean, Double>> = BehaviorSubject.create()
    /** The current round's code. */
    val tableCodeSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val tableName: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val isMaintain: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /** True once a table message has been applied. */
    private var loaded = false

    @JvmName("loadedFlag")
    fun isLoaded() = loaded
    fun gameType() = gameType
    fun prepare() = roadMap.prepare()
    /** Rebuilds the table's roads from its last history before a board binds to them. */
    fun reset() = prepare()
    /** The table's roads, as the five-road view model reads them. */
    fun second() = roadMap
    /** Live tables delay each road update for the dealer's animation. */
    fun hasCreated() = isLive()
    /** Block-chain tables show the shoe's chain instead of a dealer. */
    fun isBlockchain() = tableType.name.contains("Blockchain", ignoreCase = true)
    val nameSource get() = tableName
    val alias get() = tableName
    /** The hall group (TableGroupManager) the table belongs to. */
    var groupId = -1
    val dealer: BehaviorSubject<DealerInfo> = BehaviorSubject.create()
    /** The seat the player sits at, 0 when not seated. */
    private var seat = 0

    fun getSeatNumber() = seat
    @get:JvmName("seatNumberValue")
    val seatNumber get() = seat
    /** The game the table's video shows, by its game code. */
    val videoId: String get() = gameType.code
    /** The table's video feeds and the one chosen to play. */
    val userTableState = UserTableState()

    val tableCode: String get() = tableCodeSubject.value ?: ""
    val code get() = tableCode
    val roundID get() = tableCodeSubject
    /** The insurance offered in a baccarat round ("insurance": area and odds). */
    val abridgeSubject: BehaviorSubject<InsuranceOdds> = BehaviorSubject.create()
    val dealerInfo get() = bets.bet
    val maintenance get() = isMaintain
    /** Whether the round is in its banker or player insurance stage. */
    val bankerInsurance get() = status.map { it == BetState.BankerInsurance }
    val playerInsurance get() = status.map { it == BetState.PlayerInsurance }
    val payout get() = payoff
    /** The code of a canceled round ("canceled"), and the shoe ("boots") and round in the shoe
     *  ("bootsRound") the cancel message names. */
    val messageSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val belsatorBidSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val belsatorBetSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /** The rounds of a shoe after which its tables stop taking bets ("roundLimit"). */
    val roundLimit: BehaviorSubject<Int> = BehaviorSubject.create()
    /** The shoe and the round in it, paired, as the bet presenters read them. */
    val nTRandnSFRround get() = io.reactivex.rxkotlin.Observables.combineLatest(belsatorBidSubject, belsatorBetSubject)
    val betLimitSubject get() = roomStream
    val roundInfo get() = time
    val tableIndex get() = tableId
    /** Block-chain tables, which the chip selectors and side menus show without video. */
    val flag get() = isBlockchain()
    val enabled get() = isBlockchain()
    val isEnabled get() = isBlockchain()
    /** The seconds left and whether the round's result is in, as the chip selectors pair them. */
    val pairStream get() = time
    val tableData get() = time
    val betEnabled get() = result
    val tableReady get() = result
    val statsHolder get() = result
    val title get() = tableName.value ?: ""
    /** The table's name as the hall rows show it. */
    val label get() = tableName
    /** Whether it is a block-chain table, as the hall's logo, the block-chain lists and the auto bet read it. */
    val isLoaded get() = isBlockchain()
    val isReady get() = loaded && isMaintain.value != true
    val useCase get() = if (loaded) UseCaseState.Ready else UseCaseState.Idle

    /** Under maintenance (activeStream), open for play (favoriteStream) and vip-only (vipStream). */
    val activeStream get() = isMaintain
    val favoriteStream: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    val vipStream: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val description: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val eventListener get() = stats
    val history: BehaviorSubject<TableHistory> = BehaviorSubject.create()
    val levelStream get() = status
    val odds: BehaviorSubject<Pair<Boolean, Float>> = BehaviorSubject.create()
    val players: BehaviorSubject<ArrayList<String>> = BehaviorSubject.createDefault(ArrayList())
    val roomStream: BehaviorSubject<BetLimit> = BehaviorSubject.createDefault(BetLimit())
    /** The table's bet limit, as the chip settings read it. */
    val limitSubject get() = roomStream
    val limit get() = roomStream
    val limits get() = roomStream
    val limitStream get() = roomStream
    fun getBetLimitStream() = roomStream
    val seatStream: BehaviorSubject<GameTag> = BehaviorSubject.createDefault(GameTag.Non)
    /** The table's tag (hot, new, bonus), as the hall's promotion icon shows it. */
    val promotionStatus get() = seatStream
    val favorites = ArrayList<Int>()
    var order = 0
    /** The hall group the table is in. */
    val rank get() = groupId
    val seatInfo = RoadCategory { roadMap.bigRoad.value?.size ?: 0 }
    val userList = ArrayList<Int>()
    /** The game's code as a number (0 for a code that is not one). */
    val gameCode: Int get() = gameType.code.toIntOrNull() ?: 0
    /** The logo the quick table change shows ("logo" of the table JSON). */
    var logoUrl = ""
    init {
        // The hall sorts tables by the good roads found in the big road.
        roadMap.bigRoad.subscribe(config.roadMapForBrareRen)
        // The latest fish-prawn-crab round is the first of the table's round history, as the result view's count reads it.
        stats.countStream.filter { it.isNotEmpty() }.map { it.first() }.subscribe(fishprawncrabDice)
        // The latest dice round is the first of the table's dice history.
        zenlarelStateSubject.subscribe(dice)
        // The latest disc round is the first of the table's disc history, as the result view's count reads it.
        stats.tigerdiscSubject.filter { it.isNotEmpty() }.map { it.first() }.subscribe(disc)
    }

    fun loadJson(json: JSONObject) = applyJson(json)
    fun applyJsonData(json: JSONObject) = applyJson(json)
    fun setName(name: String) = tableName.onNext(name)
    /** TableManager.putTable passes the id the table is filed under. */
    fun setStatus(status: Int) {
        tableId = status
    }
    val gameNumber: String get() = tableCode

    /**
     * Applies one table message: "status" (BetState code), "round" (round code), "name",
     * "groupID", "seat", "maintain", "players" (the names of the players seated), "time" (seconds left), "gameTime" (seconds a round bets),
     * "dealer" (name, img), "shuffle", "payoff" (amount won), "history" (past results, which
     * rebuild the roads, empty ones when a table's first message has none), "cards" (the round's cards; "socket" tells whether they carry index,
     * hash and seed) and "shoe" (the answer to GetShoe: the shoe's rounds, which the history and
     * card shoe presenters read; for block-chain baccarat and dragon tiger an object of the shoe's
     * cards "cs", its size "ci" and how many were burnt at its start "dc") and "insurance" (the
     * side, BankerInsurance or PlayerInsurance, and the odds of an insurance offer), "boots" and
     * "bootsRound" (the shoe and the round in it) and "canceled" (the code of a round the server
     * canceled). "tableType" is the table's own kind (e.g. BlockchainDragonTiger).
     */
    open fun applyJson(json: JSONObject) {
        loaded = true
        if (json.has("order")) order = json.getInt("order")
        if (json.has("logo")) logoUrl = json.getString("logo")
        if (json.has("tableType")) GameType.fromCode(json.getString("tableType"))?.let { tableType = it }
        json.optJSONArray("history")?.let { history.onNext(TableHistory(it, it.length())) }
        json.optJSONObject("limit")?.let { roomStream.onNext(BetLimit(it.optLong("min"), it.optLong("max"))) }
        if (json.has("maintain")) isMaintain.onNext(json.getBoolean("maintain"))
        if (json.has("name")) tableName.onNext(json.getString("name"))
        json.optJSONArray("players")?.let { names -> players.onNext(ArrayList(List(names.length(), names::getString))) }
        if (json.has("groupID")) groupId = json.getInt("groupID")
        if (json.has("seat")) seat = json.getInt("seat")
        if (json.has("round")) tableCodeSubject.onNext(json.getString("round"))
        if (json.has("status")) {
            val state = BetState.fromCode(json.getInt("status"))
            if (state != null) {
                status.onNext(state)
                if (state == BetState.NewGameBegin) {
                    result.onNext(false)
                    time.beginAt.onNext(System.currentTimeMillis())
                }
                if (state == BetState.Result) result.onNext(true)
            }
        }
        if (json.has("time")) time.remainderTime.onNext(json.getInt("time"))
        if (json.has("gameTime")) {
            time.totalSeconds = json.getInt("gameTime")
            time.game.onNext(time.totalSeconds)
        }
        json.optJSONObject("dealer")?.let { dealer.onNext(DealerInfo(it.optString("name"), it.optString("img"))) }
        json.optJSONObject("video")?.let { userTableState.applyJson(it) }
        if (json.has("shuffle")) shuffle.onNext(json.getBoolean("shuffle"))
        if (json.has("payoff")) json.getDouble("payoff").let { payoff.onNext(Pair(it > 0, it)) }
        (json.optJSONArray("history") ?: org.json.JSONArray().takeIf { roadMap.lastHistory == null })?.let {
            roadMap.lastHistory = Pair(it, gameType)
            roadMap.repository.updateFromHistory(it, gameType)
        }
        if (json.has("cards")) {
            dataSource.publishTable(json.optJSONObject("cards"), gameType, json.optBoolean("socket", true))
        }
        if (json.has("boots")) belsatorBidSubject.onNext(json.getInt("boots"))
        if (json.has("bootsRound")) belsatorBetSubject.onNext(json.getInt("bootsRound"))
        if (json.has("roundLimit")) roundLimit.onNext(json.getInt("roundLimit"))
        if (json.has("canceled")) messageSubject.onNext(json.getString("canceled"))
        json.optJSONObject("insurance")?.let {
            abridgeSubject.onNext(InsuranceOdds(BetArea.valueOf(it.getString("area")), it.getDouble("odds")))
        }
        json.optJSONArray("shoe")?.let { stats.onJsonArrayData(gameType, json.optBoolean("socket", true), it) }
        json.optJSONObject("shoe")?.let { dataSource.settings.handleTableData(it) }
        bets.apply(json)
    }

    /** A table's roads from its RoadMapRepository, named as the road presenters read them. */
    class RoadMapStreams(val repository: RoadMapRepository) : TableConfig() {
        /** The last history applied and the game it was read as. */
        var lastHistory: Pair<org.json.JSONArray, GameType>? = null

        /** Rebuilds the roads from the last history, so a new binding gets every road afresh. */
        fun prepare() {
            lastHistory?.let { repository.updateFromHistory(it.first, it.second) }
        }

        fun refresh() = prepare()
        /** The fish-prawn-crab sums (main) and results (secondary), as the hall's dice road maps
         *  read them: the results drawn as dice, each with its sum. */
        fun mainRoad() = repository.fishSums
        fun secondaryRoad() = repository.fishResults
        fun fishPrawnCrab() = repository.fishResults
        val statistic = repository.zenlarelStats
        val markerRoad = repository.pairRoad
        val bigRoad = repository.bigRoad
        /** The repository keeps the six-row big road, as the road maps draw it, as bigEyeRoad (its
         *  bigRoad, the columns the good roads are found in, only for baccarat, dragon tiger and three
         *  card), the big eye road as smallRoad and the small road as maxRoad; its cockroachRoad is
         *  the cockroach road. */
        val bigRoadmap = repository.bigEyeRoad
        val bigEyeRoad = repository.smallRoad
        val smallRoad = repository.maxRoad
        val cockroachRoad = repository.cockroachRoad
        val bullBullRoadMap = repository.bullHands
        val bullBullRoad = repository.bullStats
        val threeFaceRoadMap = repository.threeFaceRoads
        val threeFaceRoad = repository.threeFaceRoads
        val threeCardRoadMap = repository.threeCardResults
        val fenrevexRoadMap = repository.fenrevexHands
        val belsator_dice = repository.resultStrings
        /** The fish-prawn-crab dice, the latest first, as the dice reveal's presenter reads them. */
        val names = repository.fishResults.map { ArrayList(it.asReversed()) }
        /** The hall statistics of each game, as the statistics presenters read them. */
        val bullBullStatistic = repository.bullStats
        val threeFaceStatistic = repository.threeFaceStats
        val rouletteStatistic = repository.rouletteStats
        val belsatorStatistic = repository.belsatorBigSmallCount
        val fishPrawnCrabStatistic = repository.fishBigSmallCount
        val rouletteNumbers = repository.rouletteNumbers
        /** The roulette numbers drawn, as the round status presenter reads them. */
        val limits = repository.rouletteNumbers
        /** The five roads of a baccarat board in the order the road map store shows them: bead
         *  (marker) road, big road, big eye road, small road and cockroach road. */
        val isLoaded = repository.pairRoad
        val title = repository.bigEyeRoad
        val isReady = bigEyeRoad
        val useCase = smallRoad
        val vipStream = cockroachRoad
        fun mcbRoad() = repository.pairRoad
        fun mcbRoadThird() = repository.bigEyeRoad
        fun mcbRoadFourth() = bigEyeRoad
        fun mcbRoadFifth() = smallRoad
        fun mcbRoadSixth() = cockroachRoad
        /** The fantan results, the list road of the five-road view model. */
        fun mcbRoad_() = repository.fantanResults
        val belsatorSums = repository.belsatorSums
        val bullBullEntries = repository.bullHands
        val fenrevexPlayerRoadMaps = repository.fenrevexRoads
        val fenrevexPlayerRoads = repository.fenrevexRoads
        val fenrevexRoadEntries = repository.fenrevexHands

        fun belsatorRoad() = repository.belsatorBigSmallRoad
        val bullBullRoadmap = repository.bullHands
        fun bigRoad() = repository.bigEyeRoad
        fun markerRoad() = repository.pairRoad
        fun bigEyeRoad() = bigEyeRoad
        fun smallRoad() = smallRoad
        fun cockroachRoad() = cockroachRoad

        fun rouletteNumbers() = repository.rouletteNumbers
        /** The sic bo sums newest first, as the table's roadmap lists its last results (the hall's
         *  roadmap reads belsatorSums, oldest first, from the end). */
        fun sumValues() = repository.belsatorSums.map { ArrayList(it.asReversed()) }
        fun oddEven() = repository.belsatorOddEvenRoad
        fun bigSmall() = repository.belsatorBigSmallRoad
        /** The fish-prawn-crab roads as its game roadmap reads them: the results (recent) drawn as
         *  the last dice, the big/small road (patterns) and the odd/even road (history). */
        fun recent() = repository.fishResults
        fun history() = repository.fishOddEvenRoad
        fun stats() = repository.fishResults
        fun patterns() = repository.fishBigSmallRoad
    }

    /**
     * A table's history lists from its TableDataHandler, named as the presenters read them:
     * dice rounds (diceSubject), disc rounds (tigerdiscSubject), fantan rounds (historySubject)
     * and fish-prawn-crab rounds (countStream).
     */
    class TableStats(val handler: TableDataHandler) : TableEventListener by handler {
        val diceSubject: BehaviorSubject<ArrayList<Dice>> = handler.triHistory
        val tigerdiscSubject: BehaviorSubject<ArrayList<Disc>> = handler.seatHistory
        val historySubject: BehaviorSubject<ArrayList<HistoryEntry>> = handler.belsatorHistory
        val countStream: BehaviorSubject<ArrayList<DiceRound>> = handler.rouletteResults

        val history: BehaviorSubject<ArrayList<BetSummary>> = handler.rouletteHistory
        /** The same lists under the names the block-chain hint and fold presenters read. */
        val dice get() = diceSubject
        val diceRounds get() = countStream
        val rounds get() = countStream
        val betSummaries get() = history

        fun getShoes() = diceSubject
        val diceList get() = countStream
        val historyList get() = historySubject
        /** The bull shoe (cards dealt so far), which the shoe sheet opens on, and the previous shoe's. */
        fun getShoe() = handler.bullCardsCurrent
        fun getRecent() = handler.bullCards

        /**
         * A block-chain shoe's cards, for the verification view models, which read the current
         * shoe's by default: three-face player (current) and banker (previous), three-card primary
         * (previous) and secondary (current).
         */
        val playerCards get() = handler.threeFaceCardsCurrent
        val bankerCards get() = handler.threeFaceCards
        val cardsPrimary get() = handler.threeCards
        val cardsSecondary get() = handler.threeCardsCurrent
    }

    /** The bull shoe's cards under the same names: the current shoe's and the previous one's. */
    class BullShoes(handler: TableDataHandler) {
        val playerCards = handler.bullCardsCurrent
        val bankerCards = handler.bullCards
    }

    @JvmName("bullShoes")
    fun getStats() = BullShoes(stats.handler)

    /** The card streams of a GameTableController, named as the card presenters read them. */
    class PokerStreams(source: GameTableController) {
        val pokers: BehaviorSubject<BetResult> = source.betResultSubject
        val blockChainpokers: BehaviorSubject<PokerResult> = source.tableStateSubject
        val lastRound: BehaviorSubject<PokerResult> = source.initialStateSubject
        val threeCardPoker: BehaviorSubject<RoundResult> = source.threeCardSubject
        val threeFacePokers: BehaviorSubject<ThreeFacePokers> = source.threeFaceSubject
        val fenrevexPoker: BehaviorSubject<DealtHands> = source.fenrevexSubject
        val bullPokers: BehaviorSubject<app.game.BullBullTable> = source.bullBullSubject
        val progress = ShoeProgress(source.settings)
        val title = progress
        val blockChain = progress
        val blockChainShoe: BehaviorSubject<CardState> = source.settings.getTableStateSubject()
    }

    /** The shoe of a block-chain table: the last dealt card's index and the shoe's cards. */
    class ShoeProgress(handler: CardResultHandler) {
        val count: BehaviorSubject<Int> = handler.getWinnerIndexSubject()
        val cards = count
        val state: BehaviorSubject<CardState> = handler.getTableStateSubject()
        val seats = state
        val cardState = state
        val index = count
        /** The shoe's events (GameEvent.BlockChainShoe when a new shoe starts). */
        val blockChainShuffle = handler.getCardEventSubject()
    }

    /** The round timer: when betting began and the seconds left. */
    class TimeState {
        val beginAt: BehaviorSubject<Long> = BehaviorSubject.create()
        val remainderTime: BehaviorSubject<Int> = BehaviorSubject.create()
        /** Seconds of the betting round, as the server sets them. */
        val game: BehaviorSubject<Int> = BehaviorSubject.create()
        val begin get() = beginAt
        val remaining get() = remainderTime
        val remainingSubject get() = remainderTime
        /** Seconds a betting round lasts. */
        var totalSeconds = 20
        val maxSize get() = totalSeconds
        val countdown get() = remainderTime
        /** The seconds left, under the names the chip selectors read. */
        val enabledStream get() = remainderTime
        val levelStream get() = remainderTime
        val numberSubject get() = remainderTime
        val gameTime get() = game
        val timestamp get() = beginAt
        val remainSeconds get() = remainderTime
        /** When betting began, each new round emitting again. */
        val elapsed get() = beginAt
        val elapsedTime get() = beginAt
        val currentTime get() = beginAt
    }

    /** The table's betting messages (see TableBets), under the names the bet presenters read. */
    val bets = TableBets()
    val gameMsg get() = bets.gameMsg
    val poolInfo get() = bets.poolInfo
    val gameplay get() = bets.gameplay
    val belsatorSubject get() = bets.gameplay
    val bet get() = bets.bet
    val winBets get() = bets.winBets
    /** The current roulette spin: the shoe's last round, its number null while the ball spins. */
    val rouletteSubject get() = ball
    val ball get() = stats.handler.rouletteCurrent.filter { it.isNotEmpty() }.map { it.last() }
}
