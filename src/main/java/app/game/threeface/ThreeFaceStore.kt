/*
 * Forwards one table round's streams into BehaviorSubjects for a view of the three-face cards,
 * publishing hands exactly as received. bindRound calls onPageIndex with the table id, clears the
 * previous subscriptions, and then forwards the hands, start signal, remaining time, result and
 * first road-map entry. Except for the tie flag, each of these is observed on the Android main
 * thread. The tie flag combines table readiness with the hall's processing state, and rebinding
 * replaces every subscription.
 */
package app.game.threeface

import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.Poker
import app.game.ThreeFacePokers
import app.room.BagFactory.RxBags
import app.roadmap.core.GameListener
import app.roadmap.core.UIStateHall
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ThreeFaceStore : GameListener {

    private val subscriptions = RxBags.create()
    val handSubject: BehaviorSubject<ThreeFacePokers> = BehaviorSubject.create()
    /**
     * winSubject, readySubject and tieSubject all start at false, so observers get a value before
     * the first round data arrives.
     */
    val winSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val readySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val tieSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val timerSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val tripleSubject: BehaviorSubject<Triple<Poker, Poker, Poker>> = BehaviorSubject.create()
    private val tripleVisibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override val bag: CompositeDisposable
        get() = subscriptions

    override fun playSound(c: SoundManager?, sound: SoundEffect) {
        super.playSound(c, sound)
    }

    /** The table screen's binder binds the cards' small copy's model through bindTable. */
    override fun bindTable(case: TableState2) = bindRound(case)

    override fun bindRound(round: TableState2) {
        onPageIndex(round.tableId)

        // Clearing disposes the previous round's subscriptions so a rebind does not double every
        // forward below.
        bag.clear()

        round.pokers.threeFacePokers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                handSubject.onNext(it)
            })
            .addTo(bag)

        // Every beginAt value, whatever it holds, sends true, and nothing in this class sends
        // false afterwards.
        round.time.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { readySubject.onNext(true) })
            .addTo(bag)

        round.time.remainderTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { timerSubject.onNext(it) })
            .addTo(bag)

        round.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { winSubject.onNext(it) })
            .addTo(bag)

        // Uses the list's first entry, so for entries a, b and c the triple comes from a; an empty
        // list publishes nothing and leaves the previous triple in place.
        round.roadMap.threeFaceRoad
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.isNotEmpty()) {
                    tripleSubject.onNext(
                        Triple(
                            it.first().poker1, it.first().poker2,
                            it.first().poker3
                        )
                    )
                }
            }).addTo(bag)

        // The tie flag is false whenever the table is ready and otherwise equals the hall's
        // processing flag; with no observeOn here, tieSubject emits on the thread that delivers
        // the combined pair.
        Observables.combineLatest(round.tableReady, UIStateHall.instance.processing)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { if(it.first) tieSubject.onNext(false) else tieSubject.onNext(it.second) })
            .addTo(bag)
    }

    fun onPageIndex(index: Int) {
    }
}
