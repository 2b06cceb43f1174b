/*
 * Relays one table's streams into BehaviorSubjects, so a card view that subscribes late still gets
 * the latest card set, timer, result, road-map flags and bet lock. bindTable only delegates to
 * bindCase. bindCase disposes the previous table's subscriptions and then subscribes again, so
 * calling it again switches tables without the old streams still feeding these subjects. Most
 * streams are subscribed on the io scheduler and observed on the Android main thread before they
 * reach their subject.
 */
package app.bull.model

import app.roadmap.core.GameListener
import app.room.BagFactory
import app.roadmap.core.UIStateHall
import app.game.BullBullTable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.table.TableState2

class BullGameModel : GameListener {

    /**
     * Holds every subscription made in bindCase. addTo needs a CompositeDisposable here, and
     * clearing it disposes all of them.
     */
    override val bag = BagFactory.create()

    val bullPokers = BehaviorSubject.create<BullBullTable>()

    val result = BehaviorSubject.createDefault(false)

    /**
     * Starts false and is set to true by any beginAt emission, whatever its value; nothing in this
     * class sets it back to false.
     */
    var beginAt = BehaviorSubject.createDefault(false)

    // 下注時間
    val remainder = BehaviorSubject.create<Int>()

    val betLocked = BehaviorSubject.createDefault(false)

    // 牌路
    val roadMap = BehaviorSubject.create<Triple<Boolean, Boolean, Boolean>>()

    val waiting = BehaviorSubject.createDefault(false)

    /** The table screen's binder binds the cards' small copy's model through bindTable. */
    override fun bindTable(case: TableState2) = bindCase(case)

    override fun bindCase(case: TableState2) {
        onStakeChanged(case.tableId)

        // This must run before the new subscriptions are added, or clearing would dispose them
        // too. It also stops a previous table's streams from still emitting into these subjects.
        bag.clear()

        case.pokers.bullPokers
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            bullPokers.onNext(it)
                        }
                ).addTo(bag)

        case.time.beginAt
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            beginAt.onNext(true)
                        }
                ).addTo(bag)

        case.time.remainderTime
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            remainder.onNext(it)
                        }
                ).addTo(bag)

        case.result
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            result.onNext(it)
                        }
                ).addTo(bag)

        case.roadMap.bullBullRoadMap
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if(it.isNotEmpty()) {
                        // Only the newest entry counts: with five entries, the three flags of the
                        // fifth are published. An empty list publishes nothing, so the last triple
                        // stays.
                        roadMap.onNext(Triple(it.last().flagFirst, it.last().flagSecond, it.last().flagThird))
                    }
                }
            ).addTo(bag)

        // combineLatest emits only once both shuffle and processing have emitted, so betLocked
        // keeps its false default until then.
        Observables.combineLatest(case.shuffle, UIStateHall.instance.processing)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    if(it.first){
                        // While shuffling, betting shows unlocked whatever processing
                        // says; otherwise betLocked follows processing.
                        betLocked.onNext(false)
                    }else{
                        betLocked.onNext(it.second)
                    }
                }).addTo(bag)
    }

    override fun onStakeChanged(stake: Int) {
    }

}
