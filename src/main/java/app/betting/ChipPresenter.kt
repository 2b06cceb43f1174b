/*
 * Builds the row of betting chips from a bet limit and a session's saved chip list, and publishes
 * that row and the limit through two BehaviorSubjects. State changes from either source go to
 * onStateChanged, which replaces one combined subscription; each emission runs filterHistory
 * (using availableChips), stores the result in history and passes it to createChips.
 * findMatchingChip later reads that stored history. chipMap entries are shared and get amounts and
 * labels written onto them.
 */
package app.betting

import android.content.Context
import app.animation.NumberFormatUtils
import app.game.BetLimit
import app.game.Chip
import app.game.ChipConfig
import app.roadmap.core.GameListener
import app.roadmap.core.UIState_game
import app.roadmap.core.UIStateHall
import app.room.BagFactory
import app.table.SessionRepository
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray

class ChipPresenter(val context: Context) : GameListener {
    override val bag: CompositeDisposable get() = disposables
    /**
     * Holds both init subscriptions and the current combined subscription, and is exposed as bag
     * for GameListener.
     */
    private val disposables = BagFactory.create()
    /**
     * Entries are numbers naming standard chips or "amount_flag" strings for custom chips.
     */
    var history = JSONArray()
    private val chipsSubject: BehaviorSubject<ArrayList<Chip>> = BehaviorSubject.create()
    fun getChipsSubject(): BehaviorSubject<ArrayList<Chip>> = chipsSubject
    var chipMap = ChipConfig(context.resources).chipMap
    private val limitSubject: BehaviorSubject<BetLimit> = BehaviorSubject.create()
    private var stateDisposable: Disposable? = null

    fun getLimitSubject(): BehaviorSubject<BetLimit> = limitSubject

    init {
        bag.clear()
        UIState_game.instance.currentState.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                onStateChanged(it)
            }).addTo(bag)

        UIStateHall.instance.getAutoState().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                onStateChanged(it)
            }).addTo(bag)

    }

    override fun onStateChanged(state: TableState2) {
        val limit = state.tableId
        // Its result is dropped; the call only resets the two custom chip amounts in chipMap to 0.
        createChips(history)
        // Removing the old disposable from the CompositeDisposable also disposes it, so only the
        // latest state's streams feed the subjects.
        stateDisposable?.let { bag.remove(it) }
        // history is assigned before the chips are built, so findMatchingChip sees the list behind
        // the last published row. Unlike the init subscriptions, nothing here moves emissions to
        // the main thread.
        stateDisposable = Observables.combineLatest(SessionRepository.getInstance().listStream, state.limitStream)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                history = filterHistory(it.first, it.second)
                chipsSubject.onNext(createChips(history))
                limitSubject.onNext(it.second)
            }).addTo(bag)
    }

    fun onCountChanged(count: Int) {

    }

    /**
     * Keeps the standard denominations up to limit.max and drops those below limit.min except the
     * two largest; if two or fewer lie below min, all of them stay. Example with min 50 and max
     * 5000: 1, 5, 10 and 20 are below min, so 1 and 5 go, and 10000 and up go, leaving 10, 20, 50,
     * 100, 500, 1000, 5000.
     */
    fun availableChips(limit: BetLimit): ArrayList<Int> {
        // default chip denominations
        val defaultchiplists = arrayListOf(
            1,
            5,
            10,
            20,
            50,
            100,
            500,
            1000,
            5000,
            10000,
            50000,
            100000,
            500000,
            1000000,
            5000000,
            10000000,
            50000000,
            100000000
        )
        var resultlistMin: ArrayList<Int> = ArrayList<Int>()
        var resultlistMax: ArrayList<Int> = ArrayList<Int>()
        for (i in 0 until defaultchiplists.size) {

            if (defaultchiplists[i] < limit.min.toLong()) {
                resultlistMin.add(defaultchiplists[i].toInt())
            } else if (defaultchiplists[i] > limit.max.toLong()) {
                resultlistMax.add(defaultchiplists[i].toInt())
            }

        }

        if (resultlistMin.size > 2) {
            resultlistMin.removeAt(resultlistMin.size - 1)
            resultlistMin.removeAt(resultlistMin.size - 1)
        } else {
            resultlistMin = ArrayList()
        }

        for (index in resultlistMin) {
            // With a list of Ints, remove takes an element value, not a position.
            defaultchiplists.remove(index)
        }
        for (index in resultlistMax) {
            defaultchiplists.remove(index)
        }
        return defaultchiplists
    }





    /**
     * An empty saved list yields up to three defaults strictly between min and max; with the limit
     * above these are 100, 500 and 1000. A list holding only 0 yields an empty list. Otherwise
     * each entry stays only if it still fits the limit.
     */
    fun filterHistory(array: JSONArray, limit: BetLimit): JSONArray {
        var availableChips = availableChips(limit)
        if (array.length() == 0) {
            val history = JSONArray()
            for (i in 0 until array.length()) {
                history.put(array.get(i))
            }
            for (chip in 0 until availableChips.size) {
                if (availableChips[chip] > limit.min && availableChips[chip] < limit.max && history.length() < 3) {
                    history.put(availableChips[chip])
                }
            }

            return history
        } else {
            if (array.length() == 1 && array.get(0) == 0) {
                return JSONArray()
            } else {
                val history = JSONArray()
                for (i in 0 until array.length()) {
                    // "amount_flag" entries are custom chips, kept when the amount lies within
                    // min..max inclusive. A non-numeric amount is dropped.
                    if (array.get(i).toString().contains("_")) {
                        val amount = array.get(i).toString().split("_")[0].toIntOrNull()?.toLong()
                        if (amount != null && amount >= limit.min && amount <= limit.max) {
                            history.put(array.get(i))
                        }
                    } else {
                        // A limit change can drop a standard entry that is no longer among
                        // availableChips.
                        if(availableChips.contains(array.get(i))) {
                            history.put(array.get(i))
                        }
                    }
                }
                return history
            }
        }
    }

    /**
     * The row is the "min" chip, then one chip per entry, then the "max" chip. "500_1" adds a
     * copied custom chip of 500 with an integer label, and a flag other than 1 adds nothing. A
     * number looks up chipMap by its text and relabels that shared entry in abbreviated form. A
     * number with no entry is skipped.
     */
    fun createChips(array: JSONArray): ArrayList<Chip> {
        val result = ArrayList<Chip>()
        chipMap["custom1"]?.amount = 0L
        chipMap["custom2"]?.amount = 0L
        chipMap["min"]?.also { result.add(it) }
        for (i in 0 until array.length()) {
            val item = array[i]
            if (item is String) { // custom chip
                val strs = item.split("_")
                val amt = strs[0]
                val culde = strs[1] == "1"
                val chip = (if (chipMap["custom1"]?.amount == 0L) chipMap["custom1"] else chipMap["custom2"])!!.copy()
                if (culde) {
                    chip.amount = amt.toLong()
                    chip.label = NumberFormatUtils.formatInteger(amt.toDouble())
                    result.add(chip)
                }
            } else {
                chipMap[item.toString()]?.also { chip ->
                    chip.label = NumberFormatUtils.formatAbbreviated(chip.amount.toDouble(), true)
                    result.add(chip)
                }
            }

        }

        chipMap["max"]?.also { result.add(it) }

        return result
    }

    /**
     * -1 and -2 return the min and max chips. Any other amount is searched in history: a custom
     * entry must match and lie within min..max, while a standard entry only has to match. With no
     * match, including a null amount, the min amount goes out on UIStateHall's timestamp and the
     * min chip is returned.
     */
    fun findMatchingChip(long: Long?, limit: BetLimit): Chip? {
        if (long == -1L) {
            return chipMap["min"]


        } else if (long == -2L) {
            return chipMap["max"]
        } else {

            for (i in 0 until history.length()) {
                val item = history[i]
                if (item is String) {
                    val amt = item.split("_")[0]
                    val chip =
                        (if (chipMap["custom1"]?.amount == 0L) chipMap["custom1"] else chipMap["custom2"])!!.copy()
                    if (amt != "null" && amt.toLong() > 0) {
                        chip.amount = amt.toLong()
                        chip.label = NumberFormatUtils.formatInteger(amt.toDouble())
                        if (long != null && chip.amount == long) {
                            if (chip.amount >= limit.min && chip.amount <= limit.max) {
                                return chip
                            }

                        }
                    }

                } else {
                    if (chipMap[item.toString()] != null) {
                        // This is the map entry itself, so its new label persists.
                        val chip = chipMap[item.toString()]!!
                        chip.label =
                            NumberFormatUtils.formatAbbreviated(chip.amount.toDouble(), true)
                        if (long != null && chip.amount == long) {
                            return chip
                        }
                    }
                }
            }
        }

        UIStateHall.instance.timestamp.onNext(chipMap["min"]!!.amount)
        return chipMap["min"]
    }
}
