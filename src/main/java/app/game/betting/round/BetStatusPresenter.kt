/*
 * Turns one table's live round state into display-ready streams for a betting-status view:
 * countdown seconds, a single status line, insurance prompts, maintenance and shuffle flags, bet
 * failures and a round-cancelled notice. Each bind or round start clears the shared bag and
 * re-subscribes every source chain to the new TableState. Any previous round's subscriptions are
 * dropped that way, and per-round flags start over. Most chains are subscribed on the io scheduler
 * and push into subjects from there. Only the insurance and cancellation chains move to the main
 * thread, and those are the ones that read or write the bettingStopped flag.
 */
package app.game.betting.round

import android.content.Context
import app.audio.SoundEffect
import app.audio.SoundManager
import com.rd7.xbb_game.R
import app.game.GameType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.roadmap.core.GameListener
import app.roadmap.core.TableManager
import app.room.BagFactory
import app.protocol.BetState
import app.table.TableState
import app.animation.toUpperFirstWord

class BetStatusPresenter(val ctx: Context) : GameListener {

    /**
     * Holds every subscription made in onRoundStart; clearing it is what detaches the presenter
     * from the previous table state.
     */
    override val bag = BagFactory.create()

    /**
     * Starts at 25 so a view shows a countdown before the table's gameTime stream emits.
     */
    val timeLeftSubject : BehaviorSubject<Int> = BehaviorSubject.createDefault(25)

    /**
     * Relays each bet-failure code from the table unchanged, and only to subscribers present at
     * that moment.
     */
    val betFailSubject : PublishSubject<Int> = PublishSubject.create()

    val bettingEnabled : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val bankerInsuranceSubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val playerInsuranceSubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Has no initial value, so a new subscriber sees nothing until the first status line is
     * pushed.
     */
    val messageSubject : BehaviorSubject<String> = BehaviorSubject.create()

    val resultSubject : BehaviorSubject<Pair<Boolean, String>> = BehaviorSubject.create()

    /**
     * Receives the multi-line round-cancelled text built at the end of onRoundStart.
     */
    val cancelMessageSubject : BehaviorSubject<String> = BehaviorSubject.create()

    /** The table is under maintenance, and the dealer changes the shoe, as the message views show them. */
    val isMaintain : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val isShuffle : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    lateinit var tableType : GameType

    private var bettingStopped = false

    /**
     * Only the two insurance states block the betting message; a null bet state counts as allowed.
     */
    private fun isBetAllowed(state : TableState) : Boolean {

        val betState = state.betState.value

        betState?.let {
            when(it) {
                BetState.BankerInsurance, BetState.PlayerInsurance -> return false
                else -> {}
            }
        }

        return true
    }

    /** The table screen's binder binds the message view's presenter through bindTable. */
    override fun bindTable(case: TableState) = onRoundStart(case)

    override fun onRoundStart(case: TableState) {

        this.onTimeTick(case.tableId)

        this.tableType = case.gameType

        // Must run before the new subscriptions are added, or each rebind would stack another copy
        // of every chain.
        bag.clear()

        //Setup timeLeft
        case.time.gameTime.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            timeLeftSubject.onNext(it)
        }).addTo(bag)

        //Setup message observable
        var messageToggle = false
        // messageToggle is a fresh local for each round, so the betting prompt and its blanking
        // fire once per transition. Example: remainSeconds 10 sets it true and shows the betting
        // text, later ticks of 9, 8 and so on emit nothing, and 0 emits one empty string.
        Observables.combineLatest(case.time.timestamp, case.time.remainSeconds)
                .observeOn(Schedulers.io())
                .filter {
                    // Reads the bet state at each emission, so ticks during an insurance phase
                    // leave the message untouched.
                    isBetAllowed(case)
                }
                .subscribeBy(onNext = {
                    if(messageToggle && it.second <= 0) {
                        messageToggle = false
                        messageSubject.onNext("")

                    }else if(!messageToggle && it.second > 0) {
                        messageToggle = true
                        messageSubject.onNext(ctx.resources.getString(R.string.message_betting).toUpperFirstWord())
                    }
                }).addTo(bag)

        //Under min
        TableManager.instance.dealRequested
                .subscribeOn(Schedulers.io())
                .filter { it }
                .subscribeBy(onNext = {
                    messageSubject.onNext(ctx.resources.getString(R.string.message_under_min).toUpperFirstWord())
                }).addTo(bag)


        //Above max
        TableManager.instance.shuffleRequested
                .subscribeOn(Schedulers.io())
                .filter { it }
                .subscribeBy(onNext = {
                    messageSubject.onNext(ctx.resources.getString(R.string.message_above_max).toUpperFirstWord())
                }).addTo(bag)


        //Insufficient credit
        TableManager.instance.clearRequested
                .subscribeOn(Schedulers.io())
                .filter { it }
                .subscribeBy(onNext = {
                    messageSubject.onNext(ctx.resources.getString(R.string.common_insufficient_credit).toUpperFirstWord())
                }).addTo(bag)


        //Change shoe
        case.result
                .subscribeOn(Schedulers.io())
                .filter { it }
                .subscribeBy(onNext = {
                    if(tableType == GameType.BullBull && tableType == GameType.BlockChain) {
                        // Fires only when the table's result stream emits true and the game-type
                        // check passes.
                        messageSubject.onNext(ctx.resources.getString(R.string.message_change_shoe).toUpperFirstWord())
                    }
                }).addTo(bag)

        // Forward the table's maintenance and shuffle flags as they are, including false, so views
        // can clear their overlays.
        case.maintenance.subscribeOn(Schedulers.io()).subscribeBy(onNext = { isMaintain.onNext(it) }).addTo(bag)
        case.shuffle.subscribeOn(Schedulers.io()).subscribeBy(onNext = { isShuffle.onNext(it) }).addTo(bag)

        //Handle bet fail.
        case.gameMsg.betFail.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            betFailSubject.onNext(it)
        }).addTo(bag)

        //Handle bet success
        case.bet.betSum
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {

                    messageSubject.onNext(ctx.resources.getString(R.string.message_bet_success).toUpperFirstWord())
                    playSound(SoundManager.init(ctx), SoundEffect.BetSuccess)

                }).addTo(bag)

        //Show may buy message on top of the screen.

        Observables.combineLatest(case.bankerInsurance, case.playerInsurance, case.time.remainSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if(it.first) {//Check banker insurance first
                        // Banker insurance wins: when both flags are true, only
                        // bankerInsuranceSubject is pushed. Neither subject gets false from this
                        // chain, so they fall back to false only through their defaults.
                        bankerInsuranceSubject.onNext(it.first)
                    }else {
                        if(it.second) {
                            playerInsuranceSubject.onNext(it.second)
                        }else {
                            //Check when betting finish to play sound.
                            if(it.third == 0 && bettingEnabled.value!! == false && !bettingStopped) {
                                // With the flag set, later zero ticks in the same countdown don't
                                // replay the stop sound. This branch is reached only when neither
                                // insurance flag is true.
                                bettingStopped = true
                                playSound(SoundManager.init(ctx), SoundEffect.BettingStop)
                            }

                            //Reset flag when new round starts.
                            if(it.third > 0)  {
                                // A positive remaining time re-arms the stop sound for the next
                                // time the countdown reaches zero.
                                bettingStopped = false
                            }
                        }
                    }
                }).addTo(bag)

        //Bind message to display top of the screen.
        Observables.combineLatest(case.messageSubject, case.tableCodeSubject)
                .filter {
                    // Goes on only when the message value equals the table code, so messages for
                    // other rounds are ignored.
                    it.first == it.second
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    val cancelMessage = ctx.resources.getString(R.string.message_round_canceled)

                    val bootMessage = ctx.resources.getString(R.string.common_boots)

                    val belsaTor = case.belsatorBidSubject.value!!.toString() + "-" + case.belsatorBetSubject.value!!.toString()

                    val roundId = ctx.resources.getString(R.string.common_round_id)

                    val result = case.tableCodeSubject.value!!

                    val message = "$cancelMessage:\n$bootMessage: $belsaTor\n$roundId: $result"

                    this.cancelMessageSubject.onNext(message)
                }).addTo(bag)

    }

    /**
     * Has an empty body, so the tableId passed from each round start has no effect here.
     */
    override fun onTimeTick(timeLeft: Int) {

    }

}
