package app.roadmap.core

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.game.GameType
import app.table.bet.TableAction
import app.table.bet.ToolTab
import brinevo.mvvm.game.quickTableChange.QuickTableChangeSmallRV

class TableStateHolder {
    companion object {
        // 单例：类加载时即创建，清除后在下次获取时重建
        private var holder: TableStateHolder? = TableStateHolder()

        /**
         * Returns the same holder on every call until clearInstance is called.
         */
        fun getInstance(): TableStateHolder {
            if (holder == null) {
                holder = TableStateHolder()
            }
            return holder!!
        }

        @get:JvmName("instance")
        val instance: TableStateHolder
            get() = getInstance()

        /**
         * After this, getInstance builds a new holder. Anyone still subscribed to the old holder's
         * subjects receives nothing posted to the new one.
         */
        fun clearInstance() {
            holder = null
        }
    }

    /**
     * BehaviorSubject fields replay their latest value to each new subscriber. PublishSubject
     * fields deliver only events sent after subscription.
     */
    val balance = BehaviorSubject.createDefault(0L)
    val nameChanges = PublishSubject.create<String>()
    val dealRequested = PublishSubject.create<Boolean>()
    val shuffleRequested = PublishSubject.create<Boolean>()
    val clearRequested = PublishSubject.create<Boolean>()
    val resetRequested = PublishSubject.create<Boolean>()
    /** The credit does not cover the auto bet's minimum number of rounds. */
    val minRoundUnaffordable = PublishSubject.create<Boolean>()
    val tableActions = PublishSubject.create<TableAction>()
    val tableStates = mutableMapOf<String, BehaviorSubject<Boolean>>()
    val tableLoading = mutableMapOf<String, BehaviorSubject<Boolean>>()

    // 按桌子ID懒加载，首次获取时创建默认值为false的subject
    fun getTableState(tableID: String): BehaviorSubject<Boolean> {
        // Entries are never removed, so each tableID keeps one subject for the holder's lifetime,
        // and later callers see its latest value.
        if (tableStates[tableID] == null) {
            tableStates[tableID] = BehaviorSubject.createDefault(false)
        }
        return tableStates[tableID]!!
    }

    // 按桌子ID懒加载，首次获取时创建默认值为false的subject
    fun getTableLoading(tableID: String): BehaviorSubject<Boolean> {
        if (tableLoading[tableID] == null) {
            tableLoading[tableID] = BehaviorSubject.createDefault(false)
        }
        return tableLoading[tableID]!!
    }
    val tableOpen = BehaviorSubject.createDefault(false)
    val chatOpen = BehaviorSubject.createDefault(false)
    val historyOpen = BehaviorSubject.createDefault(false)
    /**
     * Created with no default, so subscribers get nothing until the first value is pushed.
     */
    val lastPayout = BehaviorSubject.create<Pair<String, Long>>()
    /**
     * A plain field, not observable. Changes here emit nothing.
     */
    var count = 0
    val muted = BehaviorSubject.createDefault(false)
    val soundOn = BehaviorSubject.createDefault(false)
    val vibrationOn = BehaviorSubject.createDefault(false)
    val undoAvailable = BehaviorSubject.createDefault(false)
    val rebetRequested = PublishSubject.create<Boolean>()
    val refreshRequested = PublishSubject.create<Boolean>()
    val autoDeal = BehaviorSubject.createDefault(true)
    val seatChanges = PublishSubject.create<Int>()
    val betChanges = PublishSubject.create<Int>()

    /**
     * These are var, so assigning a new subject leaves existing subscribers on the old one.
     */
    var  tableMode = BehaviorSubject.createDefault("normal")
    var autoPlay = BehaviorSubject.createDefault(true)
    var fastMode = BehaviorSubject.createDefault(true)
    var tipsShown = BehaviorSubject.createDefault(false)

    val quickTableVisible = BehaviorSubject.createDefault(true)

    var lobbySelectGame = BehaviorSubject.createDefault(GameType.Zenlarel)

    val lobbyOpen = BehaviorSubject.createDefault(false)
    val quickTableState = BehaviorSubject.createDefault(QuickTableChangeSmallRV.VisibilityMode.Invisiable)
    val betLimitChanges = PublishSubject.create<Pair<Int, Int>>()
    val resultChanges = PublishSubject.create<Boolean>()
    val soundEffects = BehaviorSubject.createDefault(false)
    val chipsVisible = BehaviorSubject.createDefault(false)
    val dealerChanges = PublishSubject.create<Boolean>()
    val seatOpen = BehaviorSubject.createDefault(false)
    val statsOpen = BehaviorSubject.createDefault(false)
    /** Whether the table holds bets of this round, as the chip presenters publish it. */
    val hasBets get() = statsOpen
    val rulesOpen = BehaviorSubject.createDefault(false)
    val settingsOpen = BehaviorSubject.createDefault(false)
    val zoomed = BehaviorSubject.createDefault(false)
    val bankOpen = BehaviorSubject.createDefault(false)

    val tutorialShown = BehaviorSubject.createDefault(false)
    val tableIndex = BehaviorSubject.createDefault(0)

    val roundStarted = BehaviorSubject.createDefault(false)

    val roundEnded = BehaviorSubject.createDefault(false)

    val insuranceOpen = BehaviorSubject.createDefault(false)

    val seatMessages = BehaviorSubject.create<Pair<SeatInfo, String>>()

    val tableLocked = BehaviorSubject.createDefault(false)

    val selectedChip = BehaviorSubject.createDefault(-1)

    val hintsOn = BehaviorSubject.createDefault(true)
    /** Whether the insurance view's player or banker info icon is held down (nothing until first pressed). */
    val playerInfoPressed = BehaviorSubject.create<Boolean>()
    val bankerInfoPressed = BehaviorSubject.create<Boolean>()

     val dealing = BehaviorSubject.createDefault(false)
    /**
     * A plain map with no subject, so changing it notifies no observer.
     */
    val seatBets = mutableMapOf<Int, Int>()
    val bettingOpen = BehaviorSubject.createDefault(false)
    val cardsDealt = BehaviorSubject.createDefault(false)
    val zeroBalance = BehaviorSubject.createDefault(false)

    val openCounter = BehaviorSubject.createDefault(false)
    val counterOpen = BehaviorSubject.createDefault(false)
    var active = false
    /** Set once a commission choice is sent; the bet view clears it when betting opens or closes. */
    var flag = false
    /** Each table's no-commission switch, on or off (table id to state): its banker bets go without commission. */
    val noCommission = mutableMapOf<String, Boolean>()
    val chipsOpen = BehaviorSubject.createDefault(false)
    /**
     * Like lastPayout, it has no initial value to replay.
     */
    val bonusOpen = BehaviorSubject.create<Boolean>()
    val soundMuted = BehaviorSubject.createDefault(false)
    val tipSeen = PublishSubject.create<Boolean>()
    val payoutChanges = PublishSubject.create<Pair<ToolTab, Long>>()
    /** The player asked to close the table. */
    val closeSubject = PublishSubject.create<Boolean>()
    /** While true the bottom sheets stay expanded. */
    private val expandedLock = BehaviorSubject.createDefault(false)
    fun keepExpanded(): BehaviorSubject<Boolean> = expandedLock
    /** The index of the last dealt card of the block-chain shoe; -1 after the shoe's tip shows. */
    val level = BehaviorSubject.createDefault(-1)
    /** Whether the table's video has a CDN to play from: more than one stream source (bettingOpen, as CdnLinkView sets it). */
    val cdnAvailable get() = bettingOpen
    /** A custom chip's name and amount as the custom chip dialog sets it (-1: none; an empty name resets). */
    val customChipSubject = PublishSubject.create<Pair<String, Long>>()
    val selectedCustomChip get() = customChipSubject
    /** True while a finger is on the roulette wheel, false once it lifts. */
    val errorShown = BehaviorSubject.createDefault(false)
    /** A block-chain shoe card's verification dialog was opened. */
    val shoeDialogOpened = PublishSubject.create<Boolean>()
    /** A block-chain result's verification dialog was opened. */
    val infoDialogOpened = PublishSubject.create<Boolean>()
    /** The round info of a block-chain result was tapped. */
    val infoClicked = PublishSubject.create<Boolean>()
    /** The live stream source the player chose: CDN with its host, or the table's own feed (VCC). */
    val linkSelections = BehaviorSubject.create<Pair<SeatInfo, String>>()
    /** Whether the stream source list shows; the video views' cdnSelect button opens it. */
    val IsShowCdnLinkView = BehaviorSubject.createDefault(false)
    /** True while rounds of roulette auto betting remain. */
    val IS_AUTO_BETTING = BehaviorSubject.createDefault(false)
    /** Whether the roulette auto bet view shows; nothing until first set. */
    val IS_AUTO_BET_VIEW_SHOWN = BehaviorSubject.create<Boolean>()
    /** The rounds of roulette auto betting left to place (0: none), and whether a run was started. */
    val AUTO_BET_COUNT = BehaviorSubject.createDefault(0)
    val IS_AUTO_BET_ACTIVE = BehaviorSubject.createDefault(false)

    /** The chosen source and the list's showing, under the names the video presenters and views read. */
    val cdnSelection get() = linkSelections
    val IsCdnSelected get() = IsShowCdnLinkView
    /** Whether the table's video shows. */
    val videoVisible = BehaviorSubject.createDefault(true)
    /** The live sound setting (on: play the video's sound) under its readers' names. */
    val liveSound get() = tableOpen
    val liveSoundEnabled get() = tableOpen
    val liveSoundMuted get() = tableOpen.map { !it }
    val cdnEnabled get() = cdnAvailable
    /** The banker's or the player's insurance info icon held down, as the insurance odds panels read it. */
    val isBankerInsurance get() = bankerInfoPressed
    val isPlayerInsurance get() = playerInfoPressed
    /** The fenrevex block-chain history shows the last shoe (true) or the latest result. */
    val fenrevexHistorySwitch = BehaviorSubject.createDefault(true)
    /** The roulette bet map's flags under the names its view reads: remove mode, the remove button
     *  enabled, the map expanded (the video shrunk), the classic (not French) bet view shown, repeat
     *  and double bets asked for (the classic map doubles on the side menu's double taps, doubleBet,
     *  that come after it subscribes); and the map shrunk to its small size. */
    val IS_REMOVE_MODE_OPEN get() = seatOpen
    val IS_REMOVE_BUTTON_ENABLED get() = settingsOpen
    val IS_BET_MAP_EXPANDED get() = historyOpen
    val BET_VIEW_VISIBLE get() = autoDeal
    val REBET get() = rebetRequested
    val REFRESH_BET_MAP get() = undoAvailable.skip(1)
    val BET_MAP_SHRUNK = PublishSubject.create<Boolean>()

    /** The roulette side menu's flags under its names: remove-chips mode and its button, double
     * and repeat bet (their availability and the taps), the auto bet view, its rounds left and
     * whether they show, fancy bets, statistics, the open sheets, the chip selector, the CDN and
     * the floating video, and the classic (true) or French bet view. */
    val removeChipsMode get() = seatOpen
    val removeBetChipsEnabled get() = settingsOpen
    val doubleBetEnabled get() = statsOpen
    val doubleBet get() = undoAvailable
    val repeatBetEnabled get() = rulesOpen
    val repeatBet get() = rebetRequested
    /** While true repeat bet stays hidden, even when it is enabled. */
    val repeatBetLocked = BehaviorSubject.createDefault(false)
    val autoBetSelected get() = IS_AUTO_BET_VIEW_SHOWN
    val autoBetCount get() = AUTO_BET_COUNT
    val autoBetCountVisible get() = IS_AUTO_BETTING
    val fancyBetsSelected get() = dealerChanges
    val statisticSelected get() = chipsVisible
    val closePanels get() = tableLocked
    val sidePanelOpened get() = resultChanges
    val showChipSelector get() = bonusOpen
    val cdnSelected get() = IsCdnSelected
    val videoFloating get() = videoVisible
    val classicBetView get() = autoDeal
}
