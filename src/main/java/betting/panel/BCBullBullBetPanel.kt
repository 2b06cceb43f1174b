/*
 * Binds a betting panel to one table: bindCase subscribes to the table's pool, gameplay, timer,
 * bet and win streams and republishes them on subjects for the UI. Each BetSlot in betClasses
 * holds the pending stake, the payout already credited and its limits. placeBet and placePairBet
 * check new stakes against the session credit and the slot limits, and submitBets sends the
 * pending stakes. A rejected step gives no error back; it emits true on a TableStateHolder subject
 * instead. bindCase must run before any bet call, since it sets roundId and starts the stream that
 * sets the chip amount.
 */
package betting.panel

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.disconnect.BetEntry
import app.protocol.GameManager
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.room.BagFactory.RxBags
import app.roulette.bets.BetCache
import app.table.TableState2
import app.table.SessionRepository
import app.game.BetSlot
import app.game.CurrencyInfo
import app.game.PoolInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

@SuppressLint("CheckResult")
class BCBullBullBetPanel : GameListener {


    var roundId = 0
    /**
     * Chip amount used by resolveAmount. It is written from the UIStateHall timestamp stream on an
     * io thread and read by the bet methods.
     */
    private var betAmount = 0L

    var chipWidth = 0
    var chipHeight = 0

    /**
     * Makes limitSubject emit true only once per countdown. bindCase resets it, and so does the
     * remainder reaching zero.
     */
    private var timerStarted = false

    /**
     * Holds every subscription made by bindCase, so clearing it ends all streams from the previous
     * table.
     */
    override val bag: CompositeDisposable = RxBags.create()

    /**
     * Emits the slot name, or "first,second" for a pair, after a stake has been accepted.
     */
    var betPublisher = PublishSubject.create<String>()
        private set
    val betDetailSubject = PublishSubject.create<JSONObject>()

    /**
     * Starts false. It turns true when a countdown begins and false when the remaining time
     * reaches zero.
     */
    val limitSubject = BehaviorSubject.createDefault<Boolean>(false)
    val winBetsSubject = BehaviorSubject.create<List<String>>()
    val restoreSubject = BehaviorSubject.create<Map<String, Long>>()
    val poolSubject = BehaviorSubject.create<Map<String, PoolInfo>>()
    val rateSubject = BehaviorSubject.create<Pair<String, Float>>()

    /**
     * Lookups by name use !! or a cast, so a name that is not a key throws.
     */
    var betClasses =
        mutableMapOf<String, BetSlot>()
        private set

    val chipSubject = BehaviorSubject.create<Map<String, CurrencyInfo>>()

    /** The table screen's binder binds the panel through bindTable. */
    override fun bindTable(case: TableState2) = bindCase(case)

    /**
     * Clearing the bag first stops a rebind from stacking duplicate subscriptions on top of those
     * for the old table.
     */
    override fun bindCase(case: TableState2) {
        bag.clear()
        roundId = case.tableId
        timerStarted = false
        case.poolInfo.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    poolSubject.onNext(it)
                }
            )
            .addTo(bag)


        // Each slot whose name is listed in an info gets that info's rate, max and min, and its
        // rate is also published. A null names or limit throws inside onNext.
        case.gameplay.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    it.forEach { info ->
                        betClasses.values.forEach{
                            if(info.names!!.contains(it.name)){
                                rateSubject.onNext(
                                    Pair(
                                        it.name,
                                        info.amount
                                    )
                                )
                                it.rate = info.amount
                                it.max = info.limit!!.max
                                it.min = info.limit!!.min
                            }
                        }
                    }
                }
            )
            .addTo(bag)

        case.time.remainderTime.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy(
                onNext = {
                    limitSubject.onNext(false)
                    timerStarted = false
                }
            )
            .addTo(bag)

        // Emits only after both elapsed and remainder have a value. With remainder 15, 14, 13,
        // only the 15 sets the limit true. When the remainder reaches 0, the subscription above
        // clears the flag, so the next countdown triggers again.
        Observables.combineLatest(case.time.elapsed, case.time.remainderTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it.second >= 1 && !timerStarted) {
                        limitSubject.onNext(true)
                        timerStarted = true
                    }
                }
            )
            .addTo(bag)





        // Payouts are merged into the slots before the JSON is forwarded, so listeners read slots
        // that are already updated.
        case.bet.betDetail.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {

                    updateBetAmounts(it)
                    betDetailSubject.onNext(it)
                }
            )
            .addTo(bag)

        UIStateHall.instance.timestamp.observeOn(Schedulers.io())
            .subscribeBy (
                onNext = {
                    betAmount = it
                },
            )
            .addTo(bag)
        case.winBets.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    winBetsSubject.onNext(it)
                },
            )
            .addTo(bag)

        // Observed on an io thread, so BetCache is called and restoreSubject emits from that
        // thread.
        case.bet.betRestore.observeOn(Schedulers.io())
            .subscribeBy(
                onNext = {

                    restoreBets(it)


                }
            )
            .addTo(bag)

        SessionRepository.instance.mapStream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    chipSubject.onNext(it)
                },
            )
            .addTo(bag)

    }

    /**
     * For each key, the first slot with the same name gets the value added to its payout, and its
     * pending bet is reset to 0. Example: payout 100 with {"X":50} becomes 150. Keys with no
     * matching slot are ignored, and a value that is not an integer throws NumberFormatException.
     */
    private fun updateBetAmounts(betDetail: JSONObject) {

        val keys = betDetail.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            for (betClass in betClasses.values) {
                if (betClass.name == key) {

                    betClass.payout =  betClass.payout+betDetail.get(key).toString().toInt()
                    betClass.bet = 0
                    val payout = betDetail.get(key).toString().toInt()

                    break
                }

            }
        }
    }

    /**
     * Every key is read as a Long. An empty result clears the cached main bets for roundId,
     * otherwise the raw JSON is cached. Either way the map is published, so an empty map lets the
     * UI clear its chips.
     */
    private fun restoreBets(betRestore: JSONObject) {
        val bets = mutableMapOf<String, Long>()


        val keys = betRestore.keys()


        while (keys.hasNext()) {
            val key = keys.next()
            bets[key] = betRestore.getLong(key)

        }
        if (bets.isEmpty()) {
            BetCache.clearMainBets(roundId)
            restoreSubject.onNext(bets)
        } else {

            BetCache.restoreMainBets(roundId, betRestore)
            restoreSubject.onNext(bets)
        }
    }

    /**
     * Checks run in this order: the total pending plus the new amount against credit, then an
     * empty remainder in -2 mode, then the slot maximum, then the slot stake against credit.
     * Example: with max 1000, payout 300, bet 200 and mode -2, the amount is 500 and passes. With
     * the bet already at 700, the amount is 0 and a shuffle is requested.
     */
    fun placeBet(name: String) {
        val betClass = betClasses[name]!!
        val betAmount = resolveAmount(name)
        var totalOccupied = 0L
        betClasses.values.forEach {
            totalOccupied += it.bet
        }

        // Throws if the credit subject has no value yet.
        val balance = SessionRepository.instance.credit.value!!.toDouble()
        if (totalOccupied + betAmount > balance) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }
        if (betAmount <= 0L && this.betAmount == -2L) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }
        if (betClass.bet + betClass.payout + betAmount > betClass.max) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }

        if ((betClass.bet + betAmount).toDouble() > SessionRepository.instance.credit.value!!.toDouble()
        ) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }


        betClass.bet = betClass.bet + betAmount
        betPublisher.onNext(name)


    }

    /**
     * Both amounts come from the first slot's limits. With a resolved 10, the first slot gains 10
     * and the second gains 40, and the credit check uses 50. Only the first slot is checked
     * against its maximum.
     */
    fun placePairBet(name: Pair<String, String>) {
        val payoutBet = betClasses[name.first] as BetSlot
        val mainBet = betClasses[name.second] as BetSlot

        // the second side of a pair takes four times the stake of the first
        val betAmount = resolveAmount(name.first)
        val payoutAmount = resolveAmount(name.first) * 4

        var totalOccupied = 0L
        betClasses.values.forEach {
            totalOccupied += it.bet
        }

        val balance = SessionRepository.instance.credit.value!!.toDouble()
        if (totalOccupied + betAmount + payoutAmount > balance) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }
        if (betAmount <= 0L && this.betAmount == -2L) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }
        if ((payoutBet.bet + betAmount + payoutAmount).toDouble() > SessionRepository.instance.credit.value!!.toDouble()
        ) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }
        if (payoutBet.bet + payoutBet.payout + betAmount > payoutBet.max) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }



        payoutBet.bet = payoutBet.bet + betAmount
        mainBet.bet = mainBet.bet + payoutAmount

        betPublisher.onNext("${name.first},${name.second}")


    }

    /**
     * Stops at the first nonzero slot that fails. A stake below the minimum requests a deal, and a
     * stake plus payout above the maximum requests a shuffle. Nothing is sent in that case.
     */
    fun submitBets(): Boolean {

        val bets = mutableListOf<BetEntry>()
        var totalOccupied = 0L
        betClasses.values.forEach {
            if (it.bet != 0L) {
                if (it.bet < it.min) {
                    TableStateHolder.instance.dealRequested.onNext(true)
                    return false
                }
                if (it.bet + it.payout > it.max) {
                    TableStateHolder.instance.shuffleRequested.onNext(true)
                    return false
                }
                bets.add(BetEntry(it.name, it.bet))
                totalOccupied += it.bet
            }
        }
        val balance = SessionRepository.instance.credit.value!!.toDouble()

        if (totalOccupied > balance) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }

        // With no pending stakes it returns false without emitting any signal.
        if (bets.size == 0) {
            return false
        }
        // Pending stakes are left on the slots after sending.
        GameManager.instance.sendStartAutoBet(
            SessionRepository.instance.prizeInfo.token, roundId, bets
        )
        return true
    }

    /**
     * Example: with min 20, -1 gives 20. With -2, max 500, payout 100 and bet 150, it gives 250.
     * Any other value is returned unchanged.
     */
    private fun resolveAmount(name: String): Long {
        val betClass = betClasses[name]!!
        var betAmount = betAmount

        // -1 stands for the table minimum, -2 for the room left below the table maximum
        if (betAmount == -1L) betAmount = betClass.min
        else if (betAmount == -2L) betAmount =
            betClass.max - betClass.payout - betClass.bet
        return betAmount

    }

    /**
     * Puts yes one width left and one height above the button's centre, and cancel one width right
     * at the same height. Widths are 0 until the views are laid out.
     */
    fun layoutButtons(
        yes: View,
        cancel: View,
        button: View,
        displayWidth: Int
    ) {
        yes.x = button.x + button.width / 2 - yes.width / 2 - yes.width
        yes.y = button.y + button.height / 2 - yes.height / 2 - yes.height
        cancel.x = button.x + button.width / 2 - cancel.width / 2 + cancel.width
        cancel.y = button.y + button.height / 2 - cancel.height / 2 - cancel.height

        // Because of the else-if, yes is pulled back to 0 only when cancel does not overflow the
        // right edge. Example: button x 0 and width 100 with yes width 40 gives yes.x = 50 - 20 -
        // 40 = -10, which then becomes 0.
        if (cancel.x + cancel.width > displayWidth) {
            var diff: Float = cancel.x + cancel.width.toFloat() - displayWidth
            cancel.x = cancel.x - diff
        } else if (yes.x < 0) {
            var diff: Float = 0F - yes.x
            yes.x = yes.x + diff
        }
        // Negative y values are raised to 0 so neither button sits above the top edge.
        if (cancel.y < 0) {
            var diff: Float = 0F - cancel.y
            cancel.y = cancel.y + diff
        }
        if (yes.y < 0) {
            var diff: Float = 0F - yes.y
            yes.y = yes.y + diff
        }
        yes.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE
    }

    /**
     * Centres the chip on the button using chipWidth and chipHeight, which must be set first. At
     * 0, the chip's top-left corner lands on the button's centre.
     */
    fun positionChip(button: ViewGroup, chip: View) {
        val y = button.y
        chip.x = button.x + button.width / 2 - chipWidth / 2
        chip.y = y + button.height / 2 - chipHeight / 2
    }
}
