/*
 * Publishes the list of player names for whichever case is current. At construction it subscribes
 * to the current-case stream and passes each emitted case to bind, which combines that case's
 * players with the table-wide names and pushes one list into namesSubject. The SerialDisposable
 * holds only the latest bind subscription, so switching cases disposes the previous combination.
 * Both it and the case subscription are kept in bag.
 */
package app.players

import app.roadmap.core.GameListener
import app.roadmap.core.UIState_game
import app.room.BagFactory
import app.table.TableManager
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class PlayerNamesViewModel: GameListener {


    override val bag: CompositeDisposable = BagFactory.listenerBag()

    private val caseSubscription = SerialDisposable()

    private val namesSubject: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()
    /**
     * Subscribers get the latest list at once, but nothing arrives until the first bind emits.
     */
    fun getPlayerNames(): BehaviorSubject<ArrayList<String>> = namesSubject

    override fun bind(case: TableState2) {
        // combineLatest emits only after both streams have produced a value, then on any change of
        // either, so a players update of [] with names ["A","B"] publishes ["A","B"].
        Observables.combineLatest(case.players, TableManager.instance.tableNames)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = {
                            // Fall back to the table's names when the case has no players
                            if (it.first.size == 0) {
                                namesSubject.onNext(it.second)
                            } else {
                                namesSubject.onNext(it.first)
                            }
                        }
                )
                .also { caseSubscription.set(it) }
    }

    init {
        bag.clear()
        caseSubscription.addTo(bag)
        UIState_game.instance.currentCase
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            bind(it)
                        }
                ).addTo(bag)
    }

}
