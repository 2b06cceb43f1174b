/*
 * Mirrors a table's disc stream and derives a running count from its disc statistics. bind
 * disposes the previous subscriptions and calls statsEventListener for the table. It then forwards
 * each disc into a BehaviorSubject, so late observers see the latest one, and turns the tiger disc
 * list into a count while no result is shown.
 */
package app.game.presenter

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import android.os.Build
import androidx.annotation.RequiresApi
import app.game.Disc
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState
import app.tabledata.statsEventListener

class DiscCounter : GameListener {
    override val bag = BagFactory.newBag()

    val discSubject = BehaviorSubject.create<Disc>()
    val countSubject = BehaviorSubject.create<Int>()

    @RequiresApi(Build.VERSION_CODES.N)
    override fun bind(case: TableState) {
        bag.clear()

        case.stats.statsEventListener(case.tableId, case.gameType, true)

        case.disc.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            discSubject.onNext(it)
        }).addTo(bag)

        Observables.combineLatest(case.result, case.stats.tigerdiscSubject).filter {
            !it.first
        }.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            if (it.second.size != 0) {
                val disc = it.second.first()
                countSubject.onNext(disc.index!! + 1)
            } else {
                countSubject.onNext(0)
            }
        }).addTo(bag)
    }
}
