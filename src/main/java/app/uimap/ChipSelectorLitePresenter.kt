/*
 * Builds the chip set a betting table offers and maps bet values back to chip objects.
 * onStateChanged, called directly or through bindTable, drops the previous table's subscriptions
 * and pushes the new table's game type, its (level, stats) selection pair and its bet limit into
 * BehaviorSubjects that views can observe. Each time the session's roads array or the limit
 * changes, filterChips rebuilds selectedChips before the limit is published. findLimit then looks
 * up a value among selectedChips and limitMap, falling back to the min chip.
 */
package app.uimap

import android.content.Context
import app.animation.NumberFormatUtils
import app.game.BetLimit
import app.game.Chip
import app.game.ChipConfig
import app.game.GameType
import app.roadmap.core.GameListener
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray

class ChipSelectorLitePresenter(var context: Context) : GameListener {

    /**
     * Holds this presenter's subscriptions; onStateChanged clears it first, so only the current
     * table's streams feed the subjects.
     */
    override val bag = BagFactory.RxBags.create()
    var limitMap = ChipConfig(context.resources).chipMap

    /**
     * Replaced on an io thread by the roads/limits subscription and read by findLimit; it stays
     * empty until both streams have emitted.
     */
    var selectedChips = JSONArray()

    val stateSubject = BehaviorSubject.create<GameType>()
    /**
     * Seeded with (-1, false), so subscribers get a value before any table is bound.
     */
    var selectionSubject = BehaviorSubject.createDefault(Pair(-1, false))
    val limitSubject = BehaviorSubject.create<BetLimit>()

    /** The table screen's binder binds the side menu's presenter through bindTable. */
    override fun bindTable(case: TableState2) = onStateChanged(case)

    override fun onStateChanged(case: TableState2) {
        bag.clear()

        onChipIndex(case.tableId)

        stateSubject.onNext(case.gameType)

        // combineLatest emits once both sources have emitted and again on every later change of
        // either; the chip list is set before the limit is published, so limit observers find a
        // matching selectedChips.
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
     * Copies the configured entries, turns a lone 0 entry into an empty array, and when nothing is
     * configured builds up to three default chips lying strictly between limit.min and limit.max.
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
            // With more than two values below the minimum, the two largest of them stay in
            // chipValues and the rest are dropped; with two or fewer, all of them stay.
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

            // Example: min 10, max 1000 gives forbidden [1, 5], which is cleared, and drops 5000
            // and up; the loop then takes 20, 50, 100, because 10 and 1000 fail the strict
            // comparisons.
            chipValues.forEach {
                if (it > limit.min && it < limit.max) {
                    if (result.length() < 3) {
                        result.put(it)
                    }
                }
            }
            return result
        } else {
            // A single 0 entry is returned as an empty array.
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
     * -1 and -2 return the configured min and max chips; any other value is searched in
     * selectedChips, and a miss emits the min chip's value on closeEvents and returns the min
     * chip.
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
                // String entries are custom chips: the value comes from the part before the first
                // underscore, written onto a copy of custom1 when its value is 0 and of custom2
                // otherwise, so limitMap keeps its template.
                val cusKey =
                    if (limitMap["custom1"]?.value == 0L) "custom1" else "custom2"
                val custom = limitMap[cusKey]!!.copy()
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
                // Other entries are keys into limitMap, and the shared chip's name is overwritten
                // with the abbreviated form of its value even when it does not match.
                val sourceChip = limitMap[chip.toString()]
                if (sourceChip != null) {
                    sourceChip.name =
                        NumberFormatUtils.formatAbbreviated(sourceChip.value.toDouble(), true)
                    if (value == sourceChip.value) {
                        return sourceChip
                    }
                }
            }
        }

        // Reached when nothing matched, including when selectedChips is empty or null was passed.
        UIStateHall.instance.closeEvents.onNext(limitMap["min"]!!.value)
        return limitMap["min"]
    }

    override fun onChipIndex(id: Int) {
    }
}
