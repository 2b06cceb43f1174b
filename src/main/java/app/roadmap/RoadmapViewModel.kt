/*
 * Relays a case's roadmap statistic and countdown into two BehaviorSubjects that the UI reads,
 * observed on the Android main thread. bind clears bag first, so a new case drops the previous
 * case's subscriptions, while the subjects persist and keep their last values.
 */
package app.roadmap

import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RoadmapViewModel : GameListener {

    /**
     * Holds player, tie and banker counts as strings in that order, starting as "0" each before
     * any statistic arrives.
     */
    private val caseInfo: BehaviorSubject<Triple<String, String, String>> = BehaviorSubject.createDefault(Triple("0", "0", "0"))
    fun getCaseInfo(): BehaviorSubject<Triple<String, String, String>> = caseInfo

    /**
     * -1 is both the starting value and what resetRemainingTime restores before the next
     * remainderTime emission.
     */
    private val remainingTime: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)

    fun getRemainingTime(): BehaviorSubject<Int> = remainingTime

    override val bag: CompositeDisposable = BagFactory.listenerBag()


    fun resetRemainingTime() {
        remainingTime.onNext(-1)
    }

    override fun bind(case: TableState2) {
        bag.clear()

        bag.add(case.roadMap.statistic
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { caseInfo.onNext(Triple(it .player.toString(),it.tie.toString(),it.banker.toString())) })

        bag.add(case.time.remainderTime
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy (onNext = {
                    remainingTime.onNext(it)
                }))
    }

}
