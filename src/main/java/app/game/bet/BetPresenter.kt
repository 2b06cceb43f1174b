package app.game.bet

import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIState_game
import app.room.BagFactory
import app.roulette.bets.BetCache
import app.table.TableGroupManager
import app.table.TableState
import app.table.SessionRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.game.BetLimit
import app.game.GameType
import app.animation.NumberFormatUtils.formatCurrency

/**
 * Presenter that keeps the latest display values in BehaviorSubjects, so a late subscriber gets
 * the current value at once. Its values come from the session credit, the current table state and
 * BetCache.
 */
class BetPresenter : GameListener {

    /**
     * Holds the long-lived subscriptions made in init and is also exposed through bag.
     */
    private val disposables = BagFactory.create()
    val currencySymbol: String =
        SessionRepository.instance.map[SessionRepository.instance.prizeInfo.currency]!!.flag

    /**
     * Holds the subscriptions made in applyGameState. It is cleared on each new currentCase
     * emission, so streams from the previous table state stop writing into the subjects.
     */
    val subscriptions = BagFactory.create()

    /**
     * Latest zipped bid, bet and table-code values, starting as (0, 0, "").
     */
    val totalsSubject = BehaviorSubject.createDefault(Triple(0, 0, ""))
    /**
     * Has no default, so subscribers receive nothing until the first room and belsator combination
     * is handled.
     */
    val rangeSubject = BehaviorSubject.create<BetLimit>()
    val tableNameSubject = BehaviorSubject.createDefault("")
    val balanceTextSubject = BehaviorSubject.createDefault("$currencySymbol 0")
    val roundTextSubject = BehaviorSubject.createDefault("")
    var betTotalTextSubject = BehaviorSubject.createDefault("$currencySymbol 0.00")

    /**
     * Set from state.tableId and used as the BetCache key when the bet total is recomputed.
     */
    var betType = 0
    private var gameType = GameType.Roulette

    override val bag get() = disposables

    override fun onGameState(state: TableState) {
        super.onGameState(state)
    }

    init {

        // Each credit value is turned into a Double through its string form, then formatted and
        // prefixed with currencySymbol.
        SessionRepository.instance.credit.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { count ->
                balanceTextSubject.onNext("$currencySymbol ${formatCurrency(count.toString().toDouble())}")
            }.addTo(disposables)

        // Clearing before applyGameState keeps only one table state's streams subscribed at a
        // time.
        UIState_game.instance.currentCase
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { state ->
                subscriptions.clear()
                applyGameState(state)
            }.addTo(disposables)
    }

    private fun applyGameState(state: TableState) {
        // tableId is used as the key into BetCache's bets.
        betType = state.tableId
        gameType = state.gameType
        // At level 0 the round name uses allGroupId; at any other level it uses the state's own
        // groupId.
        val rName = if (TableStateHolder.instance.level.value == 0) {
            TableGroupManager.instance.getGroupName(
                TableGroupManager.instance.allGroupId,
                SessionRepository.instance.nameText
            )
        } else {
            TableGroupManager.instance.getGroupName(state.groupId, SessionRepository.instance.nameText)
        }
        roundTextSubject.onNext(rName)

        state.tableName
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { value -> tableNameSubject.onNext(value) }
            .addTo(subscriptions)

        // zip pairs emissions by index, so the nth bid, nth bet and nth table code form one
        // triple. No triple is sent until all three streams have emitted.
        Observables.zip(state.belsatorBidSubject, state.belsatorBetSubject, state.tableCodeSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { triple -> totalsSubject.onNext(Triple(triple.first, triple.second, triple.third)) }
            .addTo(subscriptions)

        // combineLatest emits after both streams have emitted once, then again on every new value
        // from either.
        Observables.combineLatest(state.roomStream, state.belsatorSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { result ->
                if (state.currentGameType == GameType.ThaiFishPrawnCrab || state.currentGameType == GameType.BlockChainThaiFishPrawnCrab) {
                    var max = 0L
                    var min: Long? = null
                    for (chip in result.second) {
                        if (chip.limit!!.max > max) {
                            max = chip.limit!!.max
                        }
                        if (min != null) {
                            if (chip.limit!!.min < min) {
                                min = chip.limit!!.min
                            }
                        } else {
                            min = chip.limit!!.min
                        }
                    }
                    rangeSubject.onNext(BetLimit(min!!, max))
                } else {
                    // Every other game type uses the room value as the range unchanged.
                    rangeSubject.onNext(result.first)
                }
            }
            .addTo(subscriptions)

        BetCache.getMainBetsSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The emitted value is ignored. The bets are read back from BetCache by betType,
                // and a table with no main bets gives a sum of 0.0.
                val sum = if (BetCache.hasMainBets(betType)) {
                    sumBets(BetCache.getMainBets(betType))
                } else {
                    0.0
                }
                betTotalTextSubject.onNext("$currencySymbol ${formatCurrency(sum.toString().toDouble())}")
            }.addTo(subscriptions)
    }

    /**
     * Sums the bet amounts in [betMap]. For Roulette, keys whose number after "b"
     * is above 156 are left out.
     */
    fun sumBets(betMap: Map<String, Long>): Double {
        var sum = 0.0
        for ((key, value) in betMap) {
            // The key is split on "b" and the text after the first "b" is parsed. For example,
            // "b12" yields 12 and is counted, while "b200" is skipped. For Roulette, every key
            // must have an integer after "b", or the split or the parse throws. Other game types
            // sum every value.
            if (gameType == GameType.Roulette &&
                key.split("b")[1].toInt() > 156
            ) continue
            sum += value
        }
        return sum
    }
}
