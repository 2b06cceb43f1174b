/*
 * Holds one table's bet slots and relays the table's streams into subjects for the UI. bindCase
 * drops the previous table's subscriptions and subscribes to the new table: odds and limits are
 * written into the existing slots, confirmed amounts move from pending to placed, and countdown
 * values drive a one-shot time alert. placeBet adds the stake picked in the UI to a slot's pending
 * amount after credit and limit checks, and submitBets checks all pending amounts again before
 * sending them. The bets map, stake, roundId and alertShown are shared between these steps.
 */
package app.bet.manager

import android.view.View
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.BetSlot
import app.game.CurrencyInfo
import app.game.PoolInfo
import app.disconnect.BetEntry
import app.protocol.GameManager
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.roulette.bets.BetCache
import app.room.BagFactory
import app.table.TableState2
import app.table.SessionRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class BetManager : GameListener {
    private val disposables = BagFactory.RxBags.create()
    override val bag: CompositeDisposable get() = disposables
    /**
     * Makes the time alert fire only once per countdown; it is reset on rebind and when the
     * remaining time reaches zero.
     */
    private var alertShown = false
    val betsChanged = PublishSubject.create<Map<String, BetSlot>>()
    val betDetailSubject = PublishSubject.create<JSONObject>()
    val timeAlertSubject = BehaviorSubject.createDefault(false)
    val restoredBetsSubject: BehaviorSubject<Map<String, Long>> = BehaviorSubject.create()
    val poolInfoSubject = BehaviorSubject.create<Map<String, PoolInfo>>()
    val oddsSubject = BehaviorSubject.create<Pair<String, Float>>()
    /**
     * Written on an io thread from UIStateHall.instance.timestamp and read by resolveStake.
     */
    private var stake = 0L
    val userBetsSubject = BehaviorSubject.create<Map<String, CurrencyInfo>>()
    val winBetsSubject = BehaviorSubject.create<List<String>>()
    /**
     * placeBet and resolveStake look slots up by map key, but the gameplay and betDetail handlers
     * match on each slot's name field.
     */
    var bets = mutableMapOf<String, BetSlot>()
        private set
    var currentBet = ""
    /**
     * Taken from the table id; it is the id sent with the bets and the key used for BetCache.
     */
    var roundId: Int = 0

    /** The table screen's binder binds the sedie bet panel's manager through bindTable. */
    override fun bindTable(case: TableState2) = bindCase(case)

    override fun bindCase(state: TableState2) {
        // Clearing disposes every subscription made by an earlier bind, so two tables never feed
        // the same subjects.
        bag.clear()
        roundId = state.tableId
        alertShown = false

        state.poolInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { poolInfoList ->
                poolInfoSubject.onNext(poolInfoList)
            })
            .addTo(bag)

        // Each gameplay entry updates every slot whose name is in its names list. The !! on names
        // and limit throw if the server leaves them null. Only slots already in bets are updated.
        state.gameplay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { gameplayList ->
                gameplayList.forEach { gamePlay ->
                    bets.values.forEach { betItem ->
                        if (gamePlay.names!!.contains(betItem.name)) {
                            oddsSubject.onNext(Pair(betItem.name, gamePlay.odds))
                            betItem.rate = gamePlay.odds
                            betItem.max = gamePlay.limit!!.max
                            betItem.min = gamePlay.limit!!.min
                        }
                    }
                }
            })
            .addTo(bag)

        // Once the countdown reaches zero or below, the alert is cleared and re-armed, so the next
        // round can raise it again.
        state.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it <= 0 }
            .subscribeBy(onNext = {
                timeAlertSubject.onNext(false)
                alertShown = false
            })
            .addTo(bag)

        // combineLatest emits only after both streams have produced a value. The elapsed value is
        // ignored. For remaining values 15, 14 and 13, the alert is raised once, on 15.
        Observables
            .combineLatest(
                state.time.elapsedTime,
                state.time.remainderTime,
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { (_, second) ->
                if (second >= 1 && alertShown.not()) {
                    timeAlertSubject.onNext(true)
                    alertShown = true
                }
            })
            .addTo(bag)

        // Amounts are applied before the detail is relayed, so subscribers already see the updated
        // placed values.
        state.bet.betDetail
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                applyBetAmounts(it)
                betDetailSubject.onNext(it)
            })
            .addTo(bag)

        SessionRepository.instance.mapStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { balanceMap ->
                userBetsSubject.onNext(balanceMap)

            })
            .addTo(bag)

        // Observed on io, so stake is written off the main thread.
        UIStateHall.instance.timestamp
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { addAmount ->
                stake = addAmount
            })
            .addTo(bag)

        state.winBets
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { names ->
                winBetsSubject.onNext(names)
            })
            .addTo(bag)

        // Runs restoreBets on an io thread, so restoredBetsSubject also emits there.
        state.bet.betRestore
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { restoredBetsMap ->
                restoreBets(restoredBetsMap)
            })
            .addTo(bag)
    }

    override fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        super.playSound(soundManager, sound)
    }

    /**
     * Slots with no pending amount are skipped. The first slot below its minimum emits
     * dealRequested, and the first slot above its maximum (pending plus placed) emits
     * shuffleRequested. Either case returns false before anything is sent. Example: pending 50
     * with min 100 returns false.
     */
    fun submitBets(): Boolean {

        val bet = mutableListOf<BetEntry>()
        var total = 0L

        bets.values.forEach {
            if (it.amount == 0L) return@forEach
            if (it.amount < it.min) {
                TableStateHolder.instance.dealRequested.onNext(true)
                return false
            }
            if (it.amount + it.placed > it.max) {
                TableStateHolder.instance.shuffleRequested.onNext(true)
                return false
            }
            bet.add(BetEntry(it.name, it.amount))
            total += it.amount
        }

        // Throws if the credit subject holds no value yet.
        val mine = SessionRepository.instance.credit.value!!

        if (total > mine) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return false
        }

        // Returns true only when at least one entry was sent.
        if (bet.size != 0) {
            GameManager.instance.sendStartAutoBet(
                SessionRepository.instance.prizeInfo.token, roundId, bet
            )
            return true
        }
        return false
    }

    // A stake of -1 places the minimum bet, -2 fills the bet up to its maximum.
    fun resolveStake(name: String): Long {
        val bet = bets[name]!!
        // Example: min 10, max 500, placed 100, pending 50 with stake -2 gives 500 - 100 - 50 =
        // 350.
        return when (stake) {
            -1L -> bet.min
            -2L -> bet.max - bet.placed - bet.amount
            else -> stake
        }
    }

    fun placeBet(betName: String) {
        val betItem = bets[betName]!!

        val baseStake = resolveStake(betName)

        // Compares the pending total of every slot plus this stake with the credit.
        if (bets.values.sumOf { it.amount } + baseStake > SessionRepository.instance.credit.value!!) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        // With the fill-to-max stake, a result of zero or less means the slot is already full.
        if (baseStake <= 0L && stake == -2L) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }

        // Pending plus placed plus the new stake must stay within the slot's maximum. Example: 300
        // + 150 + 100 > 500 is rejected.
        if (betItem.amount + betItem.placed + baseStake > betItem.max) {
            TableStateHolder.instance.shuffleRequested.onNext(true)
            return
        }

        if (betItem.amount + baseStake > SessionRepository.instance.credit.value!!.toDouble()) {
            TableStateHolder.instance.clearRequested.onNext(true)
            return
        }

        betItem.amount += baseStake
        // Emits the same mutable map instance, not a copy.
        betsChanged.onNext(bets)
    }

    /**
     * For each key, the first slot with a matching name gets the value added to placed, and its
     * pending amount is reset to 0. Keys with no matching slot are ignored, and a non-integer
     * value throws NumberFormatException. Example: placed 100 and a value of 200 give placed 300.
     */
    fun applyBetAmounts(json: JSONObject) {
        json.keys().forEach { key ->
            for (betItem in bets.values) {
                if (betItem.name == key) {
                    betItem.placed += json[key].toString().toInt()
                    betItem.amount = 0
                    json[key].toString().toInt()
                    break
                }
            }
        }
    }

    /**
     * Every value is read with getLong, which throws if a value is not numeric. An empty object
     * clears the cached bets for this round, and any other object is stored. Both paths emit the
     * map.
     */
    fun restoreBets(json: JSONObject) {
        val map = mutableMapOf<String, Long>()
        json.keys().forEach { key ->
            map[key] = json.getLong(key)
        }
        if (map.isEmpty()) {
            BetCache.clearMainBets(roundId)
            restoredBetsSubject.onNext(map)
            return
        }
        BetCache.restoreMainBets(roundId, json)
        restoredBetsSubject.onNext(map)
    }

    /**
     * Puts continue one button-width left of the layout's centre and cancel one width right, both
     * raised one button height. Example: a layout at x 0 with width 400 and 80-wide buttons gives
     * continue x 80 and cancel x 240.
     */
    fun positionButtons(continueButton: View, cancelButton: View, betLayout: View, totalWidth: Int) {
        continueButton.x = betLayout.x + betLayout.width / 2 - continueButton.width / 2 - continueButton.width
        continueButton.y = betLayout.y + betLayout.height / 2 - continueButton.height / 2 - continueButton.height
        cancelButton.x = betLayout.x + betLayout.width / 2 - cancelButton.width / 2 + cancelButton.width
        cancelButton.y = betLayout.y + betLayout.height / 2 - cancelButton.height / 2 - cancelButton.height

        // Only one horizontal clamp runs. The left clamp for continue applies only when cancel
        // does not overflow the right edge.
        if (cancelButton.x + cancelButton.width > totalWidth) {
            val overflowRight = cancelButton.x + cancelButton.width - totalWidth
            cancelButton.x -= overflowRight

        } else {
            if (continueButton.x < 0f) {
                val overflowLeft = 0f - continueButton.x
                continueButton.x += overflowLeft

            }
        }

        // Each button is pushed down independently to stay below the top edge.
        if (cancelButton.y < 0f) {
            val overflowTop = 0f - cancelButton.y
            cancelButton.y += overflowTop

        }

        if (continueButton.y < 0f) {
            val overflowTop = 0f - continueButton.y
            continueButton.y += overflowTop

        }

        continueButton.visibility = View.VISIBLE
        cancelButton.visibility = View.VISIBLE
    }
}
