/*
 * Binds a table state to observable streams for chip selection and maps bet amounts to Chip
 * objects. bindState clears earlier subscriptions, then publishes the flag, the game type and bet
 * presence. It also feeds the session chip list and the limit into selectedBets through
 * filterChips. findChipBet reads selectedBets and chipMap, and it returns anything but the minimum
 * chip only after bindState's list stream has emitted.
 */
package app.uimap

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import android.content.Context
import app.animation.NumberFormatUtils
import app.game.BetLimit
import app.game.Chip
import app.game.ChipConfig
import app.game.GameType
import app.roadmap.core.GameListener
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roulette.bets.BetCache
import app.audio.SoundEffect
import app.audio.SoundManager
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableState2
import org.json.JSONArray

class ChipPresenter(private val context: Context) : GameListener {

    /**
     * Holds all subscriptions made in bindState; it is emptied at the start of each bind.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    private lateinit var selectedBets: JSONArray
    private val chipMap: Map<String, Chip> = ChipConfig(context.resources).chipMap
    private val stateSubject = BehaviorSubject.create<GameType>()
    val chipSelectionSubject = BehaviorSubject.createDefault<Pair<Int, Boolean>>(Pair(-1, false))
    val flagSubject = BehaviorSubject.create<Boolean>()
    val caseSubject = BehaviorSubject.create<TableState2>()
    /**
     * Emits each limit after selectedBets has been filtered against it.
     */
    val limitSubject = BehaviorSubject.create<BetLimit>()

    init {
        selectedBets = JSONArray()
    }

    override fun bindState(case: TableState2) {
        bag.clear()
        onChipIndex(case.tableIndex)
        publishBetState(case)
        flagSubject.onNext(case.flag)
        stateSubject.onNext(case.gameType)
        TableManager.instance
            .quickTableState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Every quickTableState emission republishes the same bound case on the main
                // thread; the emitted value itself is ignored.
                caseSubject.onNext(case)
            }
            .addTo(bag)
        Observables.combineLatest(
                SessionRepository.getInstance().getListStream(),
                case.limit
            )
            .subscribeOn(Schedulers.io())
            .subscribeBy { (list, limit) ->
                selectedBets = filterChips(list, limit)
                limitSubject.onNext(limit)
            }
            .addTo(bag)
        Observables.combineLatest(
            case.time.countdown,
            case.betEnabled
        ).subscribeOn(Schedulers.io())
            .subscribeBy {
                // Each emission is the Pair of the latest countdown and bet-enabled values.
                chipSelectionSubject.onNext(it)
            }.addTo(bag)

    }

    override fun playSound(
        soundManager: SoundManager?,
        sound: SoundEffect
    ) {
        super.playSound(soundManager, sound)
    }

    private fun publishBetState(table: TableState2) {
        val bets = BetCache.getMainBets(table.tableIndex)
        // Pushes to the shared hasBets subject whether main bets are cached for this table index.
        TableManager.instance.hasBets.onNext(bets.isNotEmpty())
    }

    override fun onChipIndex(index: Int) {

    }

    // Copies the given chips; when there are none, picks up to three default chips inside the limit.
    private fun filterChips(chips: JSONArray, limit: BetLimit): JSONArray {
        val filteredArray = JSONArray()
        for (i in 0 until chips.length()) {
            // Copies the entries so the result is a new array, separate from the given one.
            filteredArray.put(chips[i])
        }
        if (filteredArray.length() == 0) {
            val chips = mutableListOf(
                1, 5, 10, 20, 50, 100, 500, 1000, 5000, 10000, 50000, 100000, 500000,
                1000000, 5000000, 10000000, 50000000, 100000000
            )
            var listChipsMin: MutableList<Int> = ArrayList()
            var listChipsMax: MutableList<Int> = ArrayList()
            chips.forEach {
                if (it.toLong() < limit.min) {
                    listChipsMin.add(it)
                } else if (it.toLong() > limit.max) {
                    listChipsMax.add(it)
                }
            }
            // With more than two values below min, all but the two largest are removed from chips.
            // For example, min 100 and max 100000 remove 1, 5 and 10 and keep 20 and 50. The
            // strict pass below then skips 20 and 50 and picks 500, 1000 and 5000.
            if (listChipsMin.size > 2) {
                listChipsMin.removeAt(listChipsMin.size - 1)
                listChipsMin.removeAt(listChipsMin.size - 1)
            } else {
                listChipsMin = ArrayList()
            }
            listChipsMin.forEach {
                chips.remove(it)
            }
            listChipsMax.forEach {
                chips.remove(it)
            }
            chips.forEach {
                // The comparisons are strict, so a default chip equal to min or max is never
                // picked.
                if (it > limit.min && it < limit.max && filteredArray.length() < 3) {
                    filteredArray.put(it)
                }
            }
            return filteredArray
        }
        if (filteredArray.length() == 1 && filteredArray.get(0) == 0) {
            return JSONArray()
        }

        return filteredArray
    }

    // A bet of -1 selects the minimum chip, -2 the maximum chip.
    fun findChipBet(bet: Long?, limit: BetLimit): Chip? {
        when (bet) {
            -1L -> {
                return chipMap["min"]
            }
            -2L -> {
                return chipMap["max"]
            }
        }
        for (i in 0 until selectedBets.length()) {
            val item = selectedBets[i]
            if (item is String) {
                val betString = item.split("_")
                val chipCustom =
                    (if (chipMap["custom1"]?.value == 0L) {
                        chipMap["custom1"]
                    } else {
                        chipMap["custom2"]
                    })!!.copy()
                // Only the part before the first underscore is read. "null" and non-positive
                // amounts are skipped, and a non-numeric part makes toLong throw. A match must
                // equal bet and lie within the limit, bounds included.
                if (betString[0] != "null" && betString[0].toLong() > 0) {
                    chipCustom.value = betString[0].toLong()
                    chipCustom.name = NumberFormatUtils.formatInteger(
                        betString[0].toDouble()
                    )
                    if (chipCustom.value == bet && chipCustom.value >= limit.min && chipCustom.value <= limit.max) {
                        return chipCustom
                    }
                }
                continue
            }
            val chip = chipMap[item.toString()]
            chip?.let {
                chip.name = NumberFormatUtils.formatAbbreviated(
                    chip.value.toDouble(),
                    true
                )
                // Returns the chipMap entry itself, with its name already reformatted.
                if (chip.value == bet) {
                    return it
                }
            }
        }
        // When nothing matches, for example with a null bet or an empty selectedBets, the call
        // ends here and publishes the minimum chip's value.
        UIStateHall.getInstance().selectedChipValue.onNext(chipMap["min"]!!.value)
        return chipMap["min"]
    }

}
