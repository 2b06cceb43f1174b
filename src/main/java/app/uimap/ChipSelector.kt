/*
 * Keeps one table's chip choices and side-menu state in BehaviorSubjects, and rebuilds them
 * whenever a table state arrives. onStateChanged, which bindTable also reaches, first drops the
 * previous table's subscriptions. It then pushes the enabled flag, game type and bet-cache status
 * straight away, and subscribes to quick table updates, the chip list with the limit, and the pair
 * and result streams. The chip list and limit pass through filterChips into savedChips, which
 * findChip scans to turn a bet amount into a Chip from chipsByName. Because the subjects are
 * BehaviorSubjects, late observers still receive the newest value.
 */
package app.uimap

import android.content.Context
import app.animation.NumberFormatUtils
import app.game.BetLimit
import app.roulette.bets.BetCache
import app.game.Chip
import app.game.ChipConfig
import app.game.GameType
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray

class ChipSelector(var context: Context): GameListener {
    override val bag = BagFactory.RxBags.create()
    /**
     * Chips keyed by name; findChip reads the "min", "max", "custom1" and "custom2" entries, plus
     * keys equal to a saved chip's text.
     */
    var chipsByName: Map<String, Chip> = ChipConfig(context.resources).chipMap;
    /**
     * Filtered list written by the list and limit subscription. Its entries are either numbers
     * used as chipsByName keys or strings whose part before the first underscore is a custom
     * amount.
     */
    var savedChips = JSONArray()
    val selectionSubject = BehaviorSubject.create<GameType>()
    /**
     * Starts at (-1, false), so subscribers get a value before the pair and result streams have
     * both emitted.
     */
    var pairSubject = BehaviorSubject.createDefault<Pair<Int, Boolean>>(Pair(-1, false))
    val enabledSubject = BehaviorSubject.create<Boolean>()
    val stateSubject = BehaviorSubject.create<TableState2>()
    val limitSubject = BehaviorSubject.create<BetLimit>()
    /** Whether a run of roulette auto betting was started; the side menu lights its auto bet button. */
    val autoBetBtnState get() = TableStateHolder.instance.IS_AUTO_BET_ACTIVE

    fun updateSoundEnabled(state: TableState2) {
        // Publishes true to statsOpen when the table has any main bets cached, and false when that
        // map is empty.
        var map = BetCache.getMainBets(state.tableId)
        TableStateHolder.instance.statsOpen.onNext(!map.isEmpty())
    }

    override fun onStateChanged(state: TableState2) {
        // Disposes the subscriptions made for the previous table so its streams stop writing into
        // these subjects; the bag stays usable for the new ones added below.
        bag.clear()
        onIndexChanged(state.tableId)
        updateSoundEnabled(state)
        enabledSubject.onNext(state.isEnabled)
        selectionSubject.onNext(state.gameType)
        
        // Each quickTableState emission only re-sends the state passed in here to stateSubject, on
        // the main thread; the emitted value itself is ignored.
        TableStateHolder.instance.quickTableState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { 
                    stateSubject.onNext(state)
                 }).addTo(bag)
        val listStream = SessionRepository.instance.listStream
        // Emits once both the chip list and the limit have a value, then again on every change of
        // either. savedChips is replaced before limitSubject fires, so a limit observer that calls
        // findChip scans the list built for that limit.
        Observables.combineLatest( listStream, state.limitStream)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    val list = it.first
                    val limit = it.second
                    val filterChips = filterChips(
                        list,
                        limit
                    )
                    savedChips = filterChips 
                    limitSubject.onNext(limit)
                }).addTo(bag)

        // Forwards each latest pairing of the enabled stream and the result into pairSubject as
        // one Pair.
        Observables.combineLatest(
                state.pairStream.enabledStream,
                state.result
            ).subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                    pairSubject.onNext(it)
                }).addTo(bag)
    }

    /** The table screen's binder hands the table here. */
    override fun bindTable(case: TableState2) = onStateChanged(case)

    override fun onIndexChanged(index: Int) {
    }

    /**
     * Works on a copy, so the caller's JSONArray is not changed. A non-empty list comes back as it
     * is, except a lone 0, which becomes an empty array.
     */
    fun filterChips(chipsList: JSONArray, limit: BetLimit): JSONArray {
        var correctedList = JSONArray()
        for (i in 0 until chipsList.length()) {
            correctedList.put(chipsList.get(i))
        }
        
        // If chip list is empty, provide default chips within limit bounds
        if (correctedList.length() == 0) {
            // With no saved chips, picks up to three default values strictly between limit.min and
            // limit.max. Example with min 100 and max 100000: 1, 5 and 10 are removed along with
            // everything above 100000, and the final loop keeps 500, 1000 and 5000.
            val defaultChips = mutableListOf(1, 5, 10, 20, 50, 100, 500, 1000, 5000, 10000, 50000, 100000, 500000, 1000000, 5000000, 10000000, 50000000, 100000000)
            var lowerChips = mutableListOf<Int>()
            var upperChips = mutableListOf<Int>()
            for (chip in defaultChips) {
                if (chip < limit.min) {
                    lowerChips.add(chip)
                } else if (chip > limit.max) {
                    upperChips.add(chip)
                }
            }
            
            // The two chips nearest below the minimum stay in defaultChips. With two or fewer
            // below it, none are removed: min 10 and max 1000 gives lower [1, 5], which is
            // cleared, and the result is [20, 50, 100].
            if (lowerChips.size > 2) {
                lowerChips.removeAt(lowerChips.size - 1)
                lowerChips.removeAt(lowerChips.size - 1)
            } else {
                lowerChips  = mutableListOf<Int>()
            }
            // Correct default chips to be within limit.min and limit.max
            for (chip in lowerChips) {
                defaultChips.remove(chip)
            }

            for (chip in upperChips) {
                defaultChips.remove(chip)
            }

            for (chip in defaultChips) {
                // The strict comparisons drop chips equal to either limit, and the length check
                // caps the result at three.
                if (chip > limit.min && chip < limit.max && correctedList.length() < 3) {
                    correctedList.put(chip)
                }
            }
            return correctedList
        }
        
        // Handle single 0 chip by returning empty array
        if (correctedList.length() == 1 && correctedList.get(0) == 0) {
            return JSONArray()
        }
        
        return correctedList
    }

    /**
     * The amounts -1 and -2 map to the min and max chips. Otherwise the first savedChips entry
     * with that value wins, and a miss or a null amount falls back to min.
     */
    fun findChip(chipAmount: Long?, limit: BetLimit): Chip? {
        if (chipAmount == -1L) return chipsByName["min"]

        if (chipAmount == -2L) return chipsByName["max"]

        for (i in 0 until savedChips.length()) {
            val chipValue = savedChips.get(i)

            if (chipValue is String) {
                // Only the text before the first underscore is the amount. It must be "null" or
                // parse as a Long, otherwise toLong throws.
                val chipValue = (chipValue).split("_")[0]
                // Uses custom1 when that entry exists with value 0, otherwise custom2, which must
                // exist for the !! below.
                val customName = if (chipsByName["custom1"] != null && chipsByName["custom1"]!!.value == 0L) "custom1" else "custom2"
                // cloning the original custom chip
                val chip = chipsByName[customName]!!.copy()

                if (chipValue != "null" && chipValue.toLong() > 0) {
                    chip.value = chipValue.toLong()
                    chip.name = NumberFormatUtils.formatInteger(chipValue.toDouble())
                    val amount = chip.value
                    // Custom amounts must also lie within the limit, inclusive at both ends;
                    // configured chips in the other branch are not checked against it.
                    if (chipAmount != null && amount == chipAmount && chip.value >= limit.min && chip.value <= limit.max) {
                        return chip
                    }
                }
            } else {
                // Numeric entries are looked up by their text, so 500 uses key "500", and unknown
                // keys are skipped. The name set next changes the chip object stored in
                // chipsByName.
                val chip = chipsByName[chipValue.toString()] ?: continue
                chip.name = NumberFormatUtils.formatAbbreviated(chip.value.toDouble(), true)
                val amount = chip.value

                if (chipAmount != null && amount == chipAmount) {
                    return chip
                }
            }
        }
       
        
        // Before the fallback, the min chip's value is published to UIStateHall's timestamp
        // subject; a missing "min" entry throws here.
        UIStateHall.instance.timestamp.onNext(chipsByName["min"]!!.value)
        return chipsByName["min"]
    }
}
