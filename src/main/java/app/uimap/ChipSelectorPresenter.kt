/*
 * Builds a table's chip set and resolves bet values to chips, the same way as
 * ChipSelectorLitePresenter, and also publishes the table's enabled flag and whether it has main
 * bets cached. onStateChanged, called directly or through bindTable, clears the previous
 * subscriptions and then feeds BehaviorSubjects: game type, enabled flag, the bound TableState2
 * (sent again on the main thread whenever rulesOpen emits), the (level, stats) pair and the bet
 * limit. Roads and limit emissions rebuild selectedChips through filterChips, which findLimit
 * later searches, falling back to the min chip.
 */
package app.uimap

import android.content.Context
import app.animation.NumberFormatUtils
import app.game.BetLimit
import app.game.Chip
import app.game.ChipConfig
import app.game.GameType
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.roulette.bets.BetCache
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray

class ChipSelectorPresenter(var context: Context) : GameListener {

    /**
     * Cleared at the start of each onStateChanged, so subscriptions from an earlier table stop
     * feeding the subjects.
     */
    override val bag = BagFactory.RxBags.create()
    var limitMap = ChipConfig(context.resources).chipMap

    /**
     * Written from an io thread when roads or limits emit; findLimit reads it.
     */
    var selectedChips = JSONArray()

    val stateSubject = BehaviorSubject.create<GameType>()
    /**
     * Starts as (-1, false), so observers have a value before the first table is bound.
     */
    var selectionSubject = BehaviorSubject.createDefault(Pair(-1, false))
    val enabledSubject = BehaviorSubject.create<Boolean>()
    val caseSubject = BehaviorSubject.create<TableState2>()
    val limitSubject = BehaviorSubject.create<BetLimit>()

    /**
     * Sets the shared fastMode flag to true only when BetCache holds main bets for this table id.
     */
    private fun publishHasChips(it: TableState2) {
        TableStateHolder.instance.fastMode.onNext(
            BetCache.getMainBets(it.tableId).isNotEmpty()
        )
    }

    /** The table screen's binder binds the side menu's presenter through bindTable. */
    override fun bindTable(case: TableState2) = onStateChanged(case)

    override fun onStateChanged(case: TableState2) {
        bag.clear()

        onChipIndex(case.tableId)
        publishHasChips(case)

        enabledSubject.onNext(case.enabled)
        stateSubject.onNext(case.gameType)

        // Each rulesOpen emission, whatever its value, sends the bound case again on the main
        // thread, so caseSubject observers can re-render.
        TableStateHolder.instance.rulesOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                caseSubject.onNext(case)
            }.addTo(bag)

        // Emits after both the roads array and the limit have a value, then on each change;
        // selectedChips is updated before the limit goes out.
        Observables.combineLatest(SessionRepository.instance.roads, case.limits)
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                selectedChips = filterChips(it.first, it.second)
                limitSubject.onNext(it.second)
            }.addTo(bag)

        Observables.combineLatest(case.tableData.levelStream, case.statsHolder)
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                selectionSubject.onNext(it)
            }.addTo(bag)
    }

    /**
     * Returns a copy of the configured chips, an empty array when that copy is a single 0, or,
     * when none are configured, up to three defaults strictly inside (limit.min, limit.max).
     */
    private fun filterChips(chips: JSONArray, limit: BetLimit): JSONArray {
        val result = JSONArray()
        for (i in 0 until chips.length()) {
            val value = chips[i]
            result.put(value)
        }
        if (result.length() == 0) {
            //no chips configured: fall back to default chips within the limit
            val chipValues = mutableListOf(
                1, 5, 10, 20, 50, 100, 500, 1000, 5000, 10000,
                50000, 100000, 500000, 1000000, 5000000, 10000000,
                50000000, 100000000
            )
            var forbidden = arrayListOf<Int>()
            val forbiddenMax = arrayListOf<Int>()
            chipValues.forEach {
                if (it < limit.min) {
                    forbidden.add(it)
                } else if (it > limit.max) {
                    forbiddenMax.add(it)
                }
            }
            // More than two values below the minimum: only the two largest stay in chipValues. Two
            // or fewer: none are removed.
            if (forbidden.size > 2) {
                forbidden.removeAt(forbidden.size - 1)
                forbidden.removeAt(forbidden.size - 1)
            } else forbidden = ArrayList()

            forbidden.forEach {
                chipValues.remove(it)
            }
            forbiddenMax.forEach {
                chipValues.remove(it)
            }

            // Example: min 10, max 1000 keeps 1 to 1000 in chipValues, and this loop picks 20, 50
            // and 100, the first three that are above 10 and below 1000.
            chipValues.forEach {
                if (it > limit.min && it < limit.max) {
                    if (result.length() < 3) {
                        result.put(it)
                    }
                }
            }
            return result
        } else {
            if (result.length() == 1) {
                when (result[0]) {
                    0 -> {
                        return JSONArray()
                    }
                }
            }
        }

        return result
    }

    /**
     * -1 gives the min chip and -2 the max chip; otherwise the first selectedChips entry matching
     * value wins, and when none does, the min chip's value goes to closeEvents and the min chip is
     * returned.
     */
    fun findLimit(value: Long?, limit: BetLimit): Chip? {
        when (value) {
            -1L -> return limitMap["min"]
            -2L -> return limitMap["max"]
        }
        for (i in 0 until selectedChips.length()) {
            val chip = selectedChips[i]
            if (chip is String) {
                val split = chip.split("_")
                val nom = split[0]
                // The custom template is custom1 while its value is 0, otherwise custom2; copying
                // it leaves the map entry unchanged.
                val cusKey =
                    if (limitMap["custom1"]?.value == 0L) "custom1" else "custom2"
                val custom = limitMap[cusKey]!!.copy()
                // Entries whose numeric prefix is the text null, zero or negative are skipped.
                if (nom == "null") continue else if (nom.toLong() <= 0) continue
                custom.value = nom.toLong()
                custom.name = NumberFormatUtils.formatInteger(nom.toDouble())
                if (value == custom.value) {
                    if (custom.value >= limit.min) {
                        if (custom.value <= limit.max) {
                            return custom
                        }
                    }
                }
            } else {
                // Non-string entries are looked up by their string form, and the shared map chip
                // gets a new abbreviated name before the value comparison.
                val sourceChip = limitMap[chip.toString()]
                if (sourceChip != null) {
                    sourceChip.name =
                        NumberFormatUtils.formatAbbreviated(sourceChip.value, true)
                    if (value == sourceChip.value) {
                        return sourceChip
                    }
                }
            }
        }

        UIStateHall.instance.closeEvents.onNext(limitMap["min"]!!.value)
        return limitMap["min"]
    }

    override fun onChipIndex(id: Int) {
    }
}
