/*
 * Copies a table's begin, game-time and remaining-time streams into three BehaviorSubjects whose
 * updates arrive on the main thread. There is no selectCase, so tableUseCase must be assigned
 * directly before bindTimers; otherwise bindTimers returns without subscribing.
 */
package app.game.timer

import app.roadmap.core.Presenter
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class TimeTracker : Presenter {
    var tableUseCase: TableState2? = null

    override val bag: CompositeDisposable = BagFactory.create()
    /**
     * Set to true by any begin emission; only reset sets it back to false.
     */
    val timeOutSubject = BehaviorSubject.createDefault(false)
    val gameTimeSubject = BehaviorSubject.createDefault(25)
    val remainingSubject = BehaviorSubject.createDefault(-1)

    /**
     * gameTimeSubject keeps its last value.
     */
    fun reset() {
        timeOutSubject.onNext(false)
        remainingSubject.onNext(-1)
    }

    fun bindTimers() {
        if (tableUseCase == null) {
            return
        }

        // Disposes earlier subscriptions, so after a rebind to another table only the new streams
        // write to the subjects.
        bag.clear()

        tableUseCase!!.time.begin
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                timeOutSubject.onNext(true)
            }).addTo(bag)

        tableUseCase!!.time.game
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                gameTimeSubject.onNext(it)
            }).addTo(bag)

        tableUseCase!!.time.remaining
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                remainingSubject.onNext(it)
            }).addTo(bag)
    }

    override fun init() {
        super.init()
    }
}
