/*
 * Turns table state streams into BehaviorSubjects that road-map views can read.
 * HallSmallBullBullRoadMapViewModel takes rows of Card2 from the bull-bull road map and replaces
 * the codes "0", "10" and "11" in each row's four slots with localized strings. It keeps exactly
 * four rows, republishes them, and also mirrors the shuffle flag. RoadmapViewModel2 zips five road
 * streams from the table config into one nested list and forwards the result, shuffle, status and
 * maintenance flags on the main thread. In both classes, bind clears the bag before it adds new
 * subscriptions, so binding again starts from an empty bag.
 */
package app.roadmap2

import android.content.Context
import app.game.Card2
import app.game.GameType
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.protocol.BetState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables

class HallSmallBullBullRoadMapViewModel(val ctx: Context) : GameListener
{
    override val bag = BagFactory.create()

    // Holds the latest localized, padded four-row list; a new subscriber receives the most recent
    // one straight away.
    val roadMapSubject = BehaviorSubject.create<List<Card2>>()
    // Starts at false, so readers get a value before the first shuffle event arrives.
    val sedieSubject = BehaviorSubject.createDefault<Boolean>(false)

    override fun bind(case: TableState2) {
        // Cleared before subscribing so that subscriptions from an earlier bind are not kept in
        // the bag alongside the new ones.
        bag.clear()
            // Each emission goes through localizeRows and then padRows. The final
            // toList().toMutableList() copies into a new list, so the published list is never the
            // subList view that padRows can return.
            case.roadMap.bullBullRoadMap.subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    val localizedRows = localizeRows(it)                    //First, the code inside the arrayList is translated
                    val paddedList = padRows(localizedRows)           //In case we have less than 4 elements, empty rows are added in front.
                    roadMapSubject.onNext(paddedList.toList().toMutableList())
                })
                .addTo(bag)


            // Shuffle events are dropped while the table's gameType is Sedie, so sedieSubject then
            // keeps whatever value it last had.
            case.shuffle.subscribeOn(Schedulers.io())
                .filter { case.gameType != GameType.Sedie }
                .subscribeBy(onNext = {
                    if (it){
                        sedieSubject.onNext(true)
                    }else{
                        sedieSubject.onNext(false)
                    }
                }).addTo(bag)
    }

    // Rewrites first through fourth of every row in place: "0", "10" and "11" become localized
    // bull strings, and any other text is kept. Because subList(0, size) is a view of the input,
    // the caller's Card2 objects are changed too. Example: a row "10", "3", "0", "7" becomes the
    // bull-bull string, "3", the no-bull string, "7".
    private fun localizeRows(roadMapList: ArrayList<Card2>): MutableList<Card2> {         //Input arrayList is translated
        val localizedList = roadMapList.subList(0, roadMapList.size)
        for (row in localizedList) {
            row.first = when(row.first){
                                          "0" -> ctx.getString(R.string.bull_no_bull)
                                          "10" -> ctx.getString(R.string.bull_bull_bull)
                                          "11" -> ctx.getString(R.string.bull_five_of_jqk)
                                          else -> row.first
            }
            row.second = when(row.second){
                                          "0" -> ctx.getString(R.string.bull_no_bull)
                                          "10" -> ctx.getString(R.string.bull_bull_bull)
                                          "11" -> ctx.getString(R.string.bull_five_of_jqk)
                                          else -> row.second
            }
            row.third = when(row.third){
                                         "0" -> ctx.getString(R.string.bull_no_bull)
                                         "10" -> ctx.getString(R.string.bull_bull_bull)
                                         "11" -> ctx.getString(R.string.bull_five_of_jqk)
                                         else -> row.third
            }
            row.fourth = when(row.fourth){
                                         "0" -> ctx.getString(R.string.bull_no_bull)
                                         "10" -> ctx.getString(R.string.bull_bull_bull)
                                         "11" -> ctx.getString(R.string.bull_five_of_jqk)
                                         else -> row.fourth
            }
        }
        return localizedList
    }

    // With four or fewer rows, it copies the list and prepends blank Card2 rows; 2 rows become 2
    // blanks followed by the 2 rows. With more than four rows it keeps the last four, so for 6
    // rows indices 2 to 5 remain.
    private fun padRows(list: MutableList<Card2>) :MutableList<Card2>{                                       //We ensure we have 4 elements every time
        val paddedList: MutableList<Card2>
        if (list.size <= 4){
            paddedList = list.toMutableList()
            while (paddedList.size < 4){
                paddedList.add(0, Card2("","",false,"",false,"",false))
            }
        }
        else{
            // This is a view backed by the incoming list, not a copy; bind copies it before
            // publishing.
            paddedList = list.subList(list.size-4, list.size)
        }
        return paddedList
    }
}

class RoadmapViewModel2 : GameListener {

    private val disposables = BagFactory.RxBags()
    /**
     * A getter over disposables, so clear() and addTo(bag) in bind always act on the same object.
     */
    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Starts at false; bind only pushes the true values that pass TrueFilter into it, never false.
     */
    val resultSubject = BehaviorSubject.createDefault(false)
    var shuffleSubject = BehaviorSubject.createDefault(false)
    var maintainSubject = BehaviorSubject.createDefault(false)
    var statusSubject = BehaviorSubject.create<BetState>()
    /**
     * Holds the five zipped grids in the order marker, big, big eye, small and cockroach road.
     */
    var roadMapSubject = BehaviorSubject.create<ArrayList<ArrayList<ArrayList<String>>>>()

    override fun bind(state: TableState2) {
        state.prepare()
        bag.clear()

        // zip waits until all five roads have emitted and pairs their n-th values, so a road that
        // has not emitted yet holds back the combined update. There is no observeOn here, so
        // roadMapSubject is fed on whichever thread the zip emits on.
        Observables.zip(
            state.config.markerRoad(),
            state.config.bigRoad(),
            state.config.bigEyeRoad(),
            state.config.smallRoad(),
            state.config.cockroachRoad()
        ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }
            .subscribeOn(Schedulers.io())
            .map(RoadmapGroupFlattener)
            .subscribeBy(onNext = {
                roadMapSubject.onNext(it)
            }).addTo(bag)

        // TrueFilter passes only true results; false results never reach resultSubject.
        state.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(TrueFilter)
            .subscribeBy(onNext = {
                resultSubject.onNext(it)
            }).addTo(bag)

        state.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                shuffleSubject.onNext(it)
            }).addTo(bag)

        state.status
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                statusSubject.onNext(it)
            }).addTo(bag)

        state.isMaintain
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                maintainSubject.onNext(it)
            }).addTo(bag)
    }

    /**
     * Copies the five zipped grids, in argument order, into one ArrayList. It reads indices 0 to
     * 4, which the five-source zip above always supplies.
     */
    private object RoadmapGroupFlattener : Function<Array<ArrayList<ArrayList<String>>>, ArrayList<ArrayList<ArrayList<String>>>> {
        override fun apply(groups: Array<ArrayList<ArrayList<String>>>): ArrayList<ArrayList<ArrayList<String>>> {
            val result = ArrayList<ArrayList<ArrayList<String>>>()
            result.add(groups[0])
            result.add(groups[1])
            result.add(groups[2])
            result.add(groups[3])
            result.add(groups[4])
            return result
        }
    }

    /**
     * Returns the Boolean itself, so every false is filtered out.
     */
    private object TrueFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean = it
    }
}
