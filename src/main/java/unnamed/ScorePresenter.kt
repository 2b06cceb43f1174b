/*
 * Combines a table's score and streak with its result stream and publishes them through
 * pairSubject and tripleSubject. Each bind clears the previous table's subscriptions before
 * subscribing again on the io scheduler.
 */
package unnamed

import android.content.Context
import app.roadmap.core.GameListener
import app.roadmap.core.TableManager
import app.room.BagFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.table.TableState2

class ScorePresenter(context: Context) : GameListener {

    private val disposables = BagFactory.create()

    init {
        // Created and never kept
        BehaviorSubject.createDefault(-1)
    }

    /**
     * Holds (-1, false) until both score and result have emitted; bind emits into this subject
     * rather than replacing it.
     */
    var pairSubject: BehaviorSubject<Pair<Int, Boolean>> = BehaviorSubject.createDefault(Pair(-1, false))
        private set
    val tripleSubject: BehaviorSubject<Triple<Int, Boolean, Boolean>> = BehaviorSubject.createDefault(Triple(-1, false, false))

    override val bag: CompositeDisposable
        get() = disposables

    override fun bind(case: TableState2) {
        bag.clear()

        // Score
        val score = Observables.combineLatest(case.scoreState.score, case.resultSubject)
            .subscribeOn(Schedulers.io())
        score.subscribeBy(
            onNext = { pairSubject.onNext(it) }
        ).addTo(bag)

        // Streak
        val streak = Observables.combineLatest(case.scoreState.streak, case.resultSubject, TableManager.instance.streakEnabled)
            .subscribeOn(Schedulers.io())
        streak.subscribeBy(
            onNext = { tripleSubject.onNext(it) }
        ).addTo(bag)

    }

}
