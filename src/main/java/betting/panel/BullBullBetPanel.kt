/*
 * Keeps one table's bet classes and turns its table, session and timer streams into subjects the
 * view observes, mostly on the main thread. bind clears the bag and resubscribes, so it must run
 * first, and betClasses must already hold the classes for odds and limits to land on them.
 * placeBet and placePairBet check a chip against the balance and the class maximum, add it to the
 * pending amount and announce the selection. submitBets re-checks the limits and sends every
 * pending amount. Each rejection is reported through a TableStateHolder request subject, not an
 * exception.
 */
package betting.panel

import android.view.View
import android.view.ViewGroup
import app.game.BetSlot
import app.disconnect.BetEntry
import app.game.BlockChainBullCard
import app.game.CurrencyInfo
import app.game.PoolInfo
import app.protocol.GameManager
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.roulette.bets.BetCache
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class BullBullBetPanel : GameListener {

    /**
     * Holds the table id from bind; it keys the BetCache calls and the bets sent by submitBets.
     */
    override var mode: Int = 0

    // -1 selects the minimum limit, -2 the remaining room up to the maximum limit
    private var selectedBet: Long = 0

    val selectionSubject: PublishSubject<String> = PublishSubject.create()

    val betDetailSubject: PublishSubject<JSONObject> = PublishSubject.create()

    /**
     * Becomes true on the first tick of a round with at least one second left, and false again
     * when the countdown reaches zero; it starts false.
     */
    val lockedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * True while the latest table stream carries a table code other than the current one.
     */
    val disabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Chip size used by positionChip; while it is zero, the chip's corner rather than its centre
     * lands on the button centre.
     */
    var chipWidth = 0

    var chipHeight = 0

    /**
     * Makes the lock below fire once per round; bind and a countdown reaching zero reset it.
     */
    private var restored = false

    override val bag: CompositeDisposable = BagFactory.create()

    val winBetsSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()

    val restoredBetsSubject: BehaviorSubject<Map<String, Long>> = BehaviorSubject.create()

    val poolSubject: BehaviorSubject<Map<String, PoolInfo>> = BehaviorSubject.create()

    val oddsSubject: BehaviorSubject<Pair<String, Float>> = BehaviorSubject.create()

    /**
     * Keyed by class name; every lookup here uses !!, so a name that is not present throws.
     */
    val betClasses: MutableMap<String, BetSlot> = mutableMapOf()

    val cardSubject: BehaviorSubject<BlockChainBullCard> =
        BehaviorSubject.createDefault(BlockChainBullCard())

    val addInfoSubject: BehaviorSubject<Map<String, CurrencyInfo>> = BehaviorSubject.create()

    val beginSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Clearing the bag first drops any previous table's subscriptions, so calling bind again
     * switches tables without duplicate updates.
     */
    override fun bind(tableState: TableState2) {
        bag.clear()
        mode = tableState.tableId
        restored = false

        SessionRepository.instance.mapStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                addInfoSubject.onNext(it)
            }).addTo(bag)

        tableState.poolInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                poolSubject.onNext(it)
            }).addTo(bag)

        tableState.belsatorSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                it.forEach {
                    // One odds entry applies to every class whose name is in its names. A null names
                    // or limit throws.
                    betClasses.values.forEach { betClass ->
                        if (it.names!!.contains(betClass.name)) {
                            oddsSubject.onNext(Pair(betClass.name, it.amount))
                            betClass.odds = it.amount

                            // Limits overwrite those from earlier entries, so if several entries
                            // match one class, the last one wins.
                            betClass.maxLimit = it.limit!!.max
                            betClass.minLimit = it.limit!!.min
                        }
                    }
                }
            }).addTo(bag)

        // Any beginAt emission marks the round as started; the emitted value is ignored.
        tableState.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                beginSubject.onNext(true)
            }).addTo(bag)

        // res.first pairs a card with the table code it came from; the card is forwarded only when
        // that code equals the current code, so cards from another table never reach cardSubject.
        Observables.combineLatest(
            tableState.dataSource.tableStream,
            tableState.tableCodeSubject
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { res ->

                if (res.first.second == res.second) {
                    cardSubject.onNext(res.first.first)
                    disabledSubject.onNext(false)
                } else {
                    disabledSubject.onNext(true)
                }
            }).addTo(bag)

        tableState.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // filter runs after observeOn, so it checks on the main thread; zero or negative
                // time unlocks and re-arms the one-time lock below.
                it <= 0
            }.subscribeBy(onNext = {
                lockedSubject.onNext(false)
                restored = false
            }).addTo(bag)

        // Emits only once both streams have a value. The first tick with one second or more left
        // locks, and later ticks are skipped until zero resets restored. For example, ticks 10 and
        // 9 lock once, then 0 unlocks.
        Observables.combineLatest(
            tableState.time.beginAt,
            tableState.time.remainderTime
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.second >= 1 && !restored) {
                    lockedSubject.onNext(true)
                    restored = true
                }
            }).addTo(bag)

        // Placed amounts are folded into the classes before betDetailSubject emits, so its
        // observers read updated totals.
        tableState.bet.betDetail
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                updateBetDetail(it)
                betDetailSubject.onNext(it)
            }).addTo(bag)

        // The selection is written on the io scheduler and read by the place methods on the
        // caller's thread.
        UIStateHall.instance.timestamp
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = {
                selectedBet = it
            }).addTo(bag)

        tableState.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                winBetsSubject.onNext(it)
            }).addTo(bag)

        // Handled on the io scheduler, so restoredBetsSubject emits there and not on the main
        // thread.
        tableState.bet.betRestore
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = {
                saveRestoredBets(it)
            }).addTo(bag)
    }

    /**
     * Each value is parsed from its string form to Int, so a non-integer or out-of-range value
     * throws; keys with no matching class are ignored. For example, {A: 100} with A.placed 50
     * leaves placed at 150 and A's pending amount at 0.
     */
    private fun updateBetDetail(betDetail: JSONObject) {
        betDetail.keys().forEach { key ->
            for (betClass in betClasses.values) {
                if (betClass.name == key) {
                    betClass.placed += betDetail.get(key).toString().toInt()
                    betClass.amount = 0L
                    val amount = betDetail.get(key).toString().toInt()

                    break
                }
            }
        }
    }

    /**
     * getLong throws for a value that cannot be read as a long. An empty restore clears this
     * mode's cached bets, and any other restore caches the raw JSON. Either way the map is
     * published, so an empty map tells observers there is nothing to restore.
     */
    private fun saveRestoredBets(betRestore: JSONObject) {
        val map = mutableMapOf<String, Long>()
        betRestore.keys().forEach {
            map[it] = betRestore.getLong(it)
        }

        if (map.isEmpty()) {
            BetCache.clearMainBets(mode)
            restoredBetsSubject.onNext(map)
        } else {
            BetCache.restoreMainBets(mode, betRestore)
            restoredBetsSubject.onNext(map)

        }
    }

    /**
     * The second class gets four times the selected amount, and both shares count against the
     * balance. For example, a selection of 50 with a pending total of 700 needs a balance of 950;
     * with 900, clearRequested fires and no amount changes.
     */
    fun placePairBet(name: Pair<String, String>) {
        val betClass = betClasses[name.first]!!
        val betClassRe = betClasses[name.second]!!
        val betAmount = getSelectedAmount(name.first)

        val betAmountRe = getSelectedAmount(name.first) * 4

        var totalAmount: Long = 0
        betClasses.values.forEach {
            totalAmount += it.amount
        }

        var balance = SessionRepository.instance.countStream.value!!

        if (totalAmount + betAmount + betAmountRe > balance) {
            TableStateHolder.getInstance().clearRequested.onNext(true)

            return
        }

        // A -2 selection yields zero or less once the class has no room left under its maximum.
        if (betAmount <= 0L && selectedBet == -2L) {
            TableStateHolder.getInstance().shuffleRequested.onNext(true)

            return
        }

        // This per-class check adds both new amounts to the class's pending amount before comparing
        // with the balance; placed amounts are not counted, as in the total above.
        if (betClass.amount + betAmount + betAmountRe > SessionRepository.instance.countStream.value!!) {
            TableStateHolder.getInstance().clearRequested.onNext(true)

            return
        }

        // This maximum check uses the first class's placed and pending amounts plus its own share.
        if (betClass.amount + betClass.placed + betAmount > betClass.maxLimit) {
            TableStateHolder.getInstance().shuffleRequested.onNext(true)

            return
        }

        betClass.amount += betAmount
        betClassRe.amount += betAmountRe

        selectionSubject.onNext(name.first + "," + name.second)
    }

    /**
     * Checks run in order, and the first one that fails sends its request and returns without
     * changing any amount. For example, with a balance of 1000, a pending total of 900 and a chip
     * of 200, 1100 exceeds the balance and clearRequested fires.
     */
    fun placeBet(name: String) {
        val betClass = betClasses[name]!!
        val betAmount = getSelectedAmount(name)

        var totalAmount: Long = 0
        betClasses.values.forEach {
            totalAmount += it.amount
        }

        var balance = SessionRepository.instance.countStream.value!!

        if (totalAmount + betAmount > balance) {
            TableStateHolder.getInstance().clearRequested.onNext(true)

            return
        }

        if (betAmount <= 0L && selectedBet == -2L) {
            TableStateHolder.getInstance().shuffleRequested.onNext(true)

            return
        }

        // Example: maxLimit 500, placed 300, pending 150 and a chip of 100 give 550, so
        // shuffleRequested fires.
        if (betClass.amount + betClass.placed + betAmount > betClass.maxLimit) {
            TableStateHolder.getInstance().shuffleRequested.onNext(true)

            return
        }

        if (betClass.amount + betAmount > SessionRepository.instance.countStream.value!!) {
            TableStateHolder.getInstance().clearRequested.onNext(true)

            return
        }

        betClass.amount += betAmount

        selectionSubject.onNext(name)
    }

    /**
     * Returns true only when at least one class has a pending amount and the request was sent.
     * Per-class limits are checked before the balance, and the first violation returns false
     * without sending; pending amounts stay as they are either way.
     */
    fun submitBets(): Boolean {
        val detailList = mutableListOf<BetEntry>()

        var total: Long = 0

        betClasses.values.forEach {
            if (it.amount != 0L) {
                // The minimum applies to the pending amount alone, not to what was already placed.
                if (it.amount < it.minLimit) {
                    TableStateHolder.getInstance().dealRequested.onNext(true)

                    return false
                }

                if (it.amount + it.placed > it.maxLimit) {
                    TableStateHolder.getInstance().shuffleRequested.onNext(true)

                    return false
                }

                detailList.add(BetEntry(it.name, it.amount))
                total += it.amount
            }
        }

        var balance = SessionRepository.instance.countStream.value!!

        if (total > balance) {
            TableStateHolder.getInstance().clearRequested.onNext(true)

            return false
        }

        if (detailList.size != 0) {
            GameManager.instance.sendStartAutoBet(
                SessionRepository.instance.prizeInfo.token,
                mode,
                detailList
            )

            return true
        }

        return false
    }

    /**
     * -1 gives the class minimum, -2 the room left under the maximum, and any other value is used
     * as it is. For example, maxLimit 1000, placed 300 and pending 200 give 500 for -2.
     */
    fun getSelectedAmount(name: String): Long {
        val betClass = betClasses[name]!!

        var amount = when (selectedBet) {
            -1L -> betClass.minLimit
            -2L -> betClass.maxLimit - betClass.placed - betClass.amount
            else -> selectedBet
        }

        return amount
    }

    /**
     * The sizes are Ints, so the halves round down: a 101-pixel button and a 40-pixel chip put the
     * chip 30 pixels right of the button's x.
     */
    fun positionChip(button: ViewGroup, chip: View) {
        val buttonY = button.y

        chip.apply {
            x = button.x + button.width / 2 - chipWidth / 2
            y = buttonY + button.height / 2 - chipHeight / 2
        }
    }

    /**
     * Places yes one of its widths left of the button centre and cancel one width right, both one
     * height above. Only one horizontal correction is made: cancel is pulled back inside
     * parentWidth, and only otherwise is a negative yes x moved to 0. Neither view is left above y
     * 0.
     */
    fun positionYesCancel(
        yes: View,
        cancel: View,
        button: View,
        parentWidth: Int
    ) {
        yes.apply {
            x = button.x + button.width / 2 - width / 2 - width
            y = button.y + button.height / 2 - height / 2 - height
        }

        cancel.apply {
            // Inside apply, width refers to cancel's own width.
            this.x = button.x + button.width / 2 - cancel.width / 2 + width
            this.y = button.y + button.height / 2 - cancel.height / 2 - cancel.height
        }

        if (cancel.x + cancel.width > parentWidth) {
            val offset = cancel.x + cancel.width - parentWidth

            cancel.x -= offset
        } else {
            if (yes.x < 0) {
                val offset = 0f - yes.x

                yes.x += offset
            }
        }

        if (cancel.y < 0) {
            val offset = 0f - cancel.y

            cancel.y += offset
        }

        if (yes.y < 0) {
            val offset = 0f - yes.y

            yes.y += offset
        }

        yes.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE
    }
}
