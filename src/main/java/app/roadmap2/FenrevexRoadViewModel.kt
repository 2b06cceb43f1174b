/*
 * Relays a table's Fenrevex player roads and shuffle flag into BehaviorSubjects, and reduces each
 * batch of road entries to six flag counts. bind clears the bag first, so rebinding to another
 * table disposes the earlier subscriptions before the three new ones are added. Each subject keeps
 * its last value, so a view that subscribes later still receives the latest roads, counts and
 * shuffle state, with shuffleState starting at false.
 */
package app.roadmap2

import app.game.RoadEntry
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FenrevexRoadViewModel :GameListener {

    override val bag: CompositeDisposable = BagFactory.gameBag()

    val playerRoads = BehaviorSubject.create<ArrayList<ArrayList<ArrayList<String>>>>()
    val shuffleState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun bind(case: TableState2) {
        bag.clear()

        case.roadMap.fenrevexPlayerRoads
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                // update UI
                playerRoads.onNext(it)

            }).addTo(bag)

        case.roadMap.fenrevexRoadEntries
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
               countRoads(it)

            }).addTo(bag)

        case.shuffle
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                shuffleState.onNext(it)
            })
            .addTo(bag)
    }

    // counts per flag: three "not set" totals followed by three "set" totals
    val countSummary = BehaviorSubject.create<ArrayList<Int>>()
    private fun countRoads(list: ArrayList<RoadEntry>) {
        var aSmall = 0;var aBig = 0
        var bSmall = 0;var bBig = 0
        var cSmall = 0;var cBig = 0

        for (entry in list) {
            // Each entry adds one to exactly one counter per flag; for five entries with
            // flagSecond set on two, bSmall ends at 3 and bBig at 2, and an empty list publishes
            // six zeros.
            if (entry.flagFirst)
                aBig++
            else
                aSmall++

            if (entry.flagSecond)
                bBig++
            else
                bSmall++

            if (entry.flagThird)
                cBig++
            else
                cSmall++
        }
        countSummary.onNext(arrayListOf(aSmall,bSmall,cSmall,aBig,bBig,cBig))
    }

}
