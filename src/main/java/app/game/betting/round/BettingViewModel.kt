/*
 * Converts one table's reactive streams into display state for a betting message view: bet
 * countdown, game time, status messages, bet failures, win results and round-cancel text. onCase
 * empties the shared bag and then adds a fresh subscription for each stream of the given table.
 * Most subscriptions run on the io scheduler, and several observe on the main thread before
 * pushing into the public subjects the view reads. The waiting flag is set in onCase and read by
 * the payout flatMap, so it must be set before any result arrives.
 */
package app.game.betting.round

import android.content.Context
import app.roadmap.core.GameListener
import app.roadmap.core.TableManager
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.game.GameState
import app.game.GameType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.audio.SoundEffect
import app.audio.SoundManager
import app.table.TableState
import app.animation.NumberFormatUtils.formatAbbreviated
import app.animation.toUpperFirstWord

/**
 * Acts as the GameListener for a table; the same TableState arrives through either bindTable or
 * onCase.
 */
class BettingViewModel(ctx: Context) : GameListener {
    val context = ctx
    override val bag = BagFactory.newBag()
    /**
     * Holds 25 until the table's gameTime stream first emits.
     */
    val gameTimeSubject = BehaviorSubject.createDefault(25)
    /**
     * Holds -1 until the maintenance, bet-state and countdown streams have each emitted and
     * maintenance is false.
     */
    val betCountSubject = BehaviorSubject.createDefault(-1)
    private val extraCountSubject = PublishSubject.create<Int>()
    val betFailSubject = PublishSubject.create<Int>()
    val roundResultSubject = BehaviorSubject.createDefault(false)
    private val extraFlagSubject = BehaviorSubject.createDefault(false)
    val message2Subject = BehaviorSubject.create<String>()
    val resultSubject = BehaviorSubject.create<Pair<Boolean, String>>()
    val roundCanceledSubject = BehaviorSubject.create<String>()
    val countingDownSubject = BehaviorSubject.createDefault(false)

    /**
     * True while the table was in the Waiting bet state when onCase ran; the first Roulette or
     * Fantan payout clears it.
     */
    var waiting = true


    /** The table screen's binder binds the message view's view model through bindTable. */
    override fun bindTable(case: TableState) = onCase(case)

    /**
     * Must be called again for each new table; every subscription made here is added to the bag
     * cleared just below.
     */
    override fun onCase(case: TableState) {
        onTick(case.tableId)
        bag.clear()
        // Throws if betState holds no value yet, so the TableState must be populated before
        // binding.
        waiting = case.betState.value!!.code == GameState.Waiting.code

        // combineLatest emits nothing until all three sources have a value; maintenance true shows
        // the maintenance message and leaves the last count unchanged.
        Observables.combineLatest(case.maintenance, case.betState, case.time.countdown)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.first) {
                    message2Subject.onNext(context.resources.getString(R.string.message_maintain).toUpperFirstWord())
                } else {
                    betCountSubject.onNext(it.third)
                }
            })
            .addTo(bag)
        // Has no observeOn, so gameTimeSubject emits on whatever thread the source uses.
        case.time.gameTime.subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = { gameTimeSubject.onNext(it) }
            )
            .addTo(bag)
        // The filter drops false values, so only a true request posts the under-minimum message.
        TableManager.instance.dealRequested
            .subscribeOn(Schedulers.io())
            .filter { it }
            .subscribeBy(
                onNext = { message2Subject.onNext(context.resources.getString(R.string.message_under_min).toUpperFirstWord()) }
            )
            .addTo(bag)
        TableManager.instance.shuffleRequested
            .subscribeOn(Schedulers.io())
            .filter { it }
            .subscribeBy(
                onNext = { message2Subject.onNext(context.resources.getString(R.string.message_above_max).toUpperFirstWord()) }
            )
            .addTo(bag)
        TableManager.instance.clearRequested
            .subscribeOn(Schedulers.io())
            .filter { it }
            .subscribeBy(
                onNext = {
                    message2Subject.onNext(context.resources.getString(R.string.common_insufficient_credit).toUpperFirstWord())
                }
            )
            .addTo(bag)
        // Every betSum emission, whatever its value, posts the success message and plays the
        // success sound.
        case.bet.betSum
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    message2Subject.onNext(context.resources.getString(R.string.message_bet_success).toUpperFirstWord())
                    playSound(SoundManager.init(context), SoundEffect.BetSuccess)
                }
            )
            .addTo(bag)
        // Passes each failure code through unchanged for the view.
        case.gameMsg.betFail
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = { betFailSubject.onNext(it) }
            )
            .addTo(bag)
        // Only the countdown value matters here: with the flag false, a countdown of 3 sets it
        // true; with the flag true, a countdown of 0 sets it false. Repeats of either state emit
        // nothing, and value!! is safe because the default is false.
        Observables.combineLatest(case.time.remaining, case.time.countdown)
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = {
                if (countingDownSubject.value!! && it.second <= 0) {
                    countingDownSubject.onNext(false)
                } else if (!countingDownSubject.value!! && it.second > 0) {
                    countingDownSubject.onNext(true)
                }
            })
            .addTo(bag)
        // Each true result subscribes to the payout stream again, and flatMap merges these payout
        // streams.
        case.result
            .filter(ResolvedFilter)
            .flatMap {
                // Roulette and Fantan delay each payout, except the first one while still waiting
                if (case.isLoaded && (case.currentType == GameType.Roulette || case.currentType == GameType.Fantan)) {
                    // With waiting true, the first resolved Roulette or Fantan result reads payout
                    // immediately; every later one waits 3500 ms.
                    if (waiting) {
                        waiting = false
                        case.payout
                    } else {
                        case.payout.delay(3500L, TimeUnit.MILLISECONDS)
                    }
                } else {
                    case.payout
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.first && it.second > 0) {
                    playSound(SoundManager.init(context), SoundEffect.Winning)
                    val winStr = context.resources.getString(R.string.common_win).toUpperFirstWord()
                    resultSubject.onNext(Pair(true, winStr + it.second.formatAbbreviated(true)))
                } else resultSubject.onNext(Pair(false, ""))
            })
            .addTo(bag)
        // A false result clears any shown win text.
        case.result
            .filter(UnresolvedFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                resultSubject.onNext(Pair(false, ""))
            })
            .addTo(bag)
        // Forwards the raw resolved state, true or false, for the view's round-result display.
        case.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                roundResultSubject.onNext(it)
            })
            .addTo(bag)


        // Fires only while the message equals the current table code. The belsator subjects must
        // already hold values or the !! calls throw.
        Observables.combineLatest(case.messageSubject, case.tableCodeSubject)
            .filter(EqualPairFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { betPair ->
                val cancelText = context.resources.getString(R.string.message_round_canceled)
                val boots = context.resources.getString(R.string.common_boots)
                val bid = case.belsatorBidSubject.value!!.toString()
                val field = case.belsatorBetSubject.value!!.toString()
                val ID = context.resources.getString(R.string.common_round_id)
                val gameId = case.tableCodeSubject.value!!
                roundCanceledSubject.onNext("$cancelText:\n$boots: $bid-$field\n$ID: $gameId")
            })
            .addTo(bag)
    }


    fun onTick(tick: Int) {
    }

    override fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        super.playSound(soundManager, sound)
    }

    /**
     * Lets only resolved (true) results reach the payout chain.
     */
    private object ResolvedFilter : Predicate<Boolean> {
        override fun test(it: Boolean) = it
    }

    private object UnresolvedFilter : Predicate<Boolean> {
        override fun test(it: Boolean) = !it
    }

    /**
     * Compares the message and table code by string equality, so the cancel text is built only
     * when they match.
     */
    private object EqualPairFilter : Predicate<Pair<String, String>> {
        override fun test(it: Pair<String, String>) = it.first == it.second
    }
}
