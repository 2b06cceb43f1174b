/*
 * Runs the insurance offer for a table round and tracks the round's status. bindCase takes the
 * table's minimum bet as the unit and then calls bindRound, which subscribes to the round's
 * streams. Odds, table state and restored bets are combined to decide whether a banker or player
 * main bet is in its matching insurance phase. If so, an InsuranceInfo is published and the shared
 * bet panel is hidden; otherwise the panel is shown again. updateInsuranceBet then places the
 * chosen amount on the area remembered from the last computed offer.
 */
package app.bet.manager

import android.annotation.SuppressLint
import android.content.Context
import app.audio.SoundEffect
import app.audio.SoundManager
import app.disconnect.BetEntry
import app.game.BetArea
import app.game.BetLimit
import app.game.InsuranceOdds
import app.protocol.BetState
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.room.BagFactory
import app.roulette.bets.BetCache
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject
import brinevo.mvvm.game.quickTableChange.QuickTableChangeSmallRV
import java.util.concurrent.TimeUnit

class InsuranceViewModel(private val ctx: Context) : GameListener {
    override val bag: CompositeDisposable = BagFactory.create()

    val insuranceShown:BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val insuranceInfo: BehaviorSubject<InsuranceInfo> = BehaviorSubject.create()
    var insuranceCount: Int =0
    /**
     * Written by createInsuranceInfo and read by updateInsuranceBet; while null, no insurance bet
     * can be placed.
     */
    private var betArea: BetArea? = null
    private var currentRound: TableState2? = null
    private var unitBet:Long = 1


    /**
     * Pairs the latest round number with the result value; it stays -1 to false until both source
     * streams have emitted.
     */
    var roundStatus: BehaviorSubject<Pair<Int, Boolean>> = BehaviorSubject.createDefault(-1 to false)
        private set

    /**
     * Reading this before bindRound has run throws UninitializedPropertyAccessException.
     */
    lateinit var roundId: String


    /**
     * Pushes the shared table state: hints off, dealing on and quick table change hidden;
     * showBetPanel reverses all three.
     */
    fun hideBetPanel(){
        TableStateHolder.instance.hintsOn.onNext(false)
        TableStateHolder.instance.dealing.onNext(true)
        TableStateHolder.instance.quickTableState.onNext(QuickTableChangeSmallRV.VisibilityMode.Invisiable)


    }

    fun showBetPanel(){
        TableStateHolder.instance.hintsOn.onNext(true)
        TableStateHolder.instance.dealing.onNext(false)
        TableStateHolder.instance.quickTableState.onNext(QuickTableChangeSmallRV.VisibilityMode.Visable)
    }

    /**
     * Turns each key of the restore object into a bet amount. An empty result falls back to the
     * cached main bets of the bound table, or stays empty when no round is bound.
     */
    private fun parseBetRestore(betRestore: JSONObject):Map<String,Long>{
        val bets = mutableMapOf<String,Long>()
        betRestore.keys().forEach {
            it ->
            bets[it] = betRestore.getLong(it)
        }
        return if(bets.isEmpty()) {
            currentRound?.let { BetCache.getMainBets(it.tableId) } ?: bets
        } else {
            bets
        }
    }

    /**
     * The offer is based on the main bet, b1 for banker and b2 for player. It returns null when
     * that bet is missing or "0", when the matching insurance bet (b16 or b17) already exists, or
     * for any other area. betArea is stored even when null is returned.
     */
    private fun createInsuranceInfo(insurance: InsuranceOdds, bets:Map<String, Long>): InsuranceInfo? {
        var betCnt: String = ""
        val insuranceOdd = insurance.odds
        betArea = insurance.area
        var betAreaName = ""
        var betPrompt = ""
        when (insurance.area) {
            BetArea.BankerInsurance -> {
                betAreaName = ctx.resources.getString(R.string.insurance_zenlarel_bet_area_banker)
                betPrompt = ctx.resources.getString(R.string.insurance_zenlarel_ins_bet_area_place_bet_banker)
                betCnt = if (bets.containsKey("b1") && !bets.containsKey("b16"))  bets["b1"].toString() else ""
            }
            BetArea.PlayerInsurance -> {
                betAreaName = ctx.resources.getString(R.string.insurance_zenlarel_bet_area_player)
                betPrompt = ctx.resources.getString(R.string.insurance_zenlarel_ins_bet_area_place_bet_player)
                betCnt = if (bets.containsKey("b2")  && !bets.containsKey("b17"))  bets["b2"].toString() else ""
            }
            else -> {}
        }
        if(betCnt=="" || betCnt =="0"){
            return null
        }

        // Example: unit 100 and odds 2.0 give 50.0; a main bet "1000" gives a maximum of 1000 /
        // 2.0 - 1 = 499.0.
        var unitBet = this.unitBet / insurance.odds

        var maxIns = (betCnt.toInt()/ insurance.odds) - 1

        // at least one unit can always be bought
        unitBet = if(unitBet < 1) 1.0 else unitBet
        // With a main bet "50" at odds 2.0, the maximum of 24 is raised to the unit of 50, so at
        // least one unit is always offered.
        maxIns = if(maxIns > unitBet) maxIns else unitBet

        return InsuranceInfo(
        betAreaName, betPrompt,insuranceOdd, betCnt, maxIns.toInt(), unitBet.toInt()
        )
    }

    /**
     * Clearing the bag first drops every subscription from an earlier round before the new streams
     * are bound.
     */
    @SuppressLint("CheckResult")
    override fun bindRound( case:TableState2) {
        bag.clear()
        currentRound = case
        roundId = case.tableId.toString()

        case.roundID
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    roundId = it
                }
            )
            .addTo(bag)

        // The 500 ms debounce evaluates only a settled combination. && binds tighter than ||, so
        // each area needs both its main bet and its own insurance state.
        Observables.combineLatest(case.abridgeSubject,case.sedieState,case.dealerInfo.betRestore)
            .subscribeOn(Schedulers.io())
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeBy(
                onNext = {
                    val betData = parseBetRestore(it.third)
                    if(betData.containsKey("b1") && it.second == BetState.BankerInsurance ||
                            betData.containsKey("b2") && it.second == BetState.PlayerInsurance){
                        if(betData.isNotEmpty()) {
                            val info = createInsuranceInfo(it.first, betData)
                            // A null offer leaves the panel and insuranceShown exactly as they
                            // were.
                            if (info != null) {
                                insuranceShown.onNext(true)
                                insuranceInfo.onNext(info)
                                hideBetPanel()
                            }
                        }
                    } else {
                        showBetPanel()
                        insuranceShown.onNext(false)
                    }
                }
            )
            .addTo(bag)

        // roundStatus emits on the main thread, so observers can update views directly.
        Observables.combineLatest(
                case.roundInfo.numberSubject,
                case.result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            roundStatus.onNext(it)
                        }
                )
                .addTo(bag)
    }


    override fun playSound(soundManager: SoundManager?, sound: SoundEffect) {
        super.playSound(soundManager, sound)
    }

    /**
     * Without a current limit, the previous unitBet is kept. It is set before bindRound so offers
     * use it.
     */
    override fun bindCase(case: TableState2) {
        val limit = case.betLimitSubject.value as BetLimit?
        if (limit != null) {
            unitBet = limit.minBet
        }
        bindRound(case)
    }

    /**
     * Does nothing until both a round and an offer area exist; banker goes to b16 and player to
     * b17.
     */
    fun updateInsuranceBet(bet: Long) {
        currentRound?.let { round ->
            betArea?.let {
                when (it) {
                    BetArea.BankerInsurance -> {
                        round.dealerInfo.placeBets(round.tableId, listOf(BetEntry("b16", bet)))
                    }

                    BetArea.PlayerInsurance -> {
                        round.dealerInfo.placeBets(round.tableId, listOf(BetEntry("b17", bet)))
                    }
                    else -> {}
                }
            }
        }
    }

}
