/*
 * Builds the list of selectable betting chips for the current table and publishes it to observers.
 * Table-state events from two streams go to onTableState, which pairs the session's raw chip list
 * with the table's bet limit and pipes each pair through filterByRange and then buildChipItems.
 * The results land in chipsSubject and rangeSubject. Chip objects come from a shared ChipConfig
 * map, and buildChipItems modifies some of those entries in place, so the same instances are
 * reused across rebuilds.
 */
package app.chipselect

import android.content.Context
import app.animation.NumberFormatUtils
import app.game.BetLimit
import app.game.Chip
import app.game.ChipConfig
import app.roadmap.core.GameListener
import app.roadmap.core.TableStateHolder
import app.roadmap.core.GameState
import app.roadmap.core.UIStateHall
import app.room.BagFactory.RxBags
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray

class ChipManager(private val context: Context) : GameListener {

    /**
     * Holds every subscription this class opens, including each limit subscription.
     */
    override val bag = RxBags.createBag()

    /**
     * Latest filtered chip list, replaced on every combined emission.
     */
    var chipArray = JSONArray()

    val chipsSubject = BehaviorSubject.create<ArrayList<Chip>>()

    val rangeSubject = BehaviorSubject.create<BetLimit>()

    /**
     * Only one limit subscription is kept live, so repeated table states do not stack up
     * emissions.
     */
    private var limitDisposable: Disposable? = null

    val prefs = context.getSharedPreferences("System", Context.MODE_PRIVATE)

    val chipsByKey : Map<String, Chip>

    /**
     * Read once per instance from a per-prize key, defaulting to true when unset.
     */
    val stretchChip = prefs.getBoolean("isStretchChip_" + SessionRepository.instance.getPrizeInfo().getId(), true)

    init {

        val chipConfig = ChipConfig(context.resources)
        chipsByKey = chipConfig.chipMap

        // Drops any subscriptions before the two streams below are attached.
        bag.clear()

        GameState.instance.currentCase
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    onTableState(it)
                })
                .addTo(bag)


        UIStateHall.instance.pageEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    onTableState(it)
                })
                .addTo(bag)

        // Pushes the stored flag to the shared holder once, at construction.
        TableStateHolder.instance.soundMuted.onNext(stretchChip)

    }

    override fun onTableState(state: TableState2) {
        // The result is discarded; the call is made for its side effect of resetting the custom1
        // and custom2 values to 0.
        buildChipItems(chipArray)

        limitDisposable?.dispose()
        // Emits again whenever either the chip list or the bet limit changes, so the chips always
        // match the latest pair.
        limitDisposable = Observables.combineLatest(SessionRepository.instance.getListStream(), state.getBetLimitStream())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    chipArray = filterByRange(it.first, it.second)
                    chipsSubject.onNext(buildChipItems(chipArray))
                    rangeSubject.onNext(it.second)
                })
                .addTo(bag)

    }

    override fun onIndexChanged(index: Int) {

    }

    fun buildPresetChips(limitRange: BetLimit): ArrayList<Int> {

        val fakeChips = ArrayList<Int>()

        fakeChips.addAll(arrayOf(1, 5, 10, 20, 50, 100, 500, 1000,
                5000, 10000, 50000, 100000, 500000, 1000000, 5000000, 10000000, 50000000, 100000000))

        // For example, with min 100 the amounts below it are 1, 5, 10, 20 and 50; the last two are
        // kept and 1, 5 and 10 are removed.
        var minFakeChips = ArrayList<Int>()
        var maxFakeChips = ArrayList<Int>()

        for (i in 0 until fakeChips.size) {
            if (fakeChips[i] < limitRange.min) {
                minFakeChips.add(fakeChips[i])
            } else if (fakeChips[i] > limitRange.max) {
                maxFakeChips.add(fakeChips[i])
            }
        }

        // With two or fewer amounts below min, nothing is removed from the low end.
        if (minFakeChips.size > 2) {
            minFakeChips.removeAt(minFakeChips.size - 1)
            minFakeChips.removeAt(minFakeChips.size - 1)
        } else {
            minFakeChips = ArrayList<Int>()
        }

        minFakeChips.forEach {
            fakeChips.remove(it)
        }

        maxFakeChips.forEach {
            fakeChips.remove(it)
        }

        return fakeChips
    }

    fun filterByRange(array: JSONArray, limitRange: BetLimit): JSONArray {

        val fakeChips = buildPresetChips(limitRange)

        // With an empty input, the copy loop adds nothing, and the result is up to three presets
        // lying strictly between min and max.
        if (array.length() == 0) {
            // Fake a chip sets
            val resultArr = JSONArray()
            for (i in 0 until array.length()) {
                resultArr.put(array.get(i))
            }

            fakeChips.forEach {
                if (it > limitRange.min && it < limitRange.max && resultArr.length() < 3)
                    resultArr.put(it)
            }
            return resultArr
        } else if (array.length() == 1) {
            // A lone 0 entry yields no chips.
            if (array.get(0) == 0) {
                return JSONArray()
            }
        }

        val resultArr = JSONArray()
        for (i in 0 until array.length()) {
            // Entries shaped "amount_flag" are kept when the amount is inside the inclusive limit
            // range; other entries are kept only when they appear in the trimmed preset list.
            if (array.get(i).toString().contains("_")) {
                val amount = array.get(i).toString().split("_")[0].toIntOrNull()
                if (amount != null && amount >= limitRange.min && amount <= limitRange.max)
                    resultArr.put(array.get(i))
            } else {
                if (fakeChips.contains(array.get(i))) {
                    resultArr.put(array.get(i))
                }
            }
        }

        return resultArr
    }

    fun buildChipItems(array: JSONArray): ArrayList<Chip> {
        val items = ArrayList<Chip>()

        // Resetting both custom chips lets the selection below begin from custom1 on every
        // rebuild.
        val tempC1 = chipsByKey.get("custom1")
        tempC1?.value = 0
        val tempC2 = chipsByKey.get("custom2")
        tempC2?.value = 0

        // The "min" chip, when configured, always comes first and the "max" chip last.
        val tempMin = chipsByKey.get("min")
        tempMin?.let {
            items.add(it)
        }

        for (i in 0 until array.length()) {
            val chipVal = array.get(i)
            if (chipVal is String) {
                val chipData = chipVal.split("_")

                val chip = chipData[0]
                val isMax = chipData[1] == "1"

                // Uses custom1 while its value is 0, otherwise custom2, then copies it so the map
                // entry keeps value 0.
                var tempChip = chipsByKey.get("custom1")?.let {
                    it.takeIf { it.value == 0L }
                } ?: chipsByKey.get("custom2")

                val displayChip = tempChip!!.copy()

                // A custom chip is shown only when the flag after the underscore is "1" and the
                // amount is positive.
                if (chip != "null" && chip.toLong() > 0 && isMax) {
                    displayChip.value = chip.toLong()
                    displayChip.name = NumberFormatUtils.formatInteger(chip.toDouble())

                    items.add(displayChip)
                }


            } else {
                // Looks up the chip by the entry's string form and renames the shared map instance
                // itself before adding it.
                val tempChip = chipsByKey.get(chipVal.toString())
                tempChip?.let {
                    it.name = NumberFormatUtils.formatAbbreviated(it.value.toDouble(), true)
                    items.add(it)
                }
            }
        }

        val tempMax = chipsByKey.get("max")
        tempMax?.let {
            items.add(it)
        }

        return items
    }
}
