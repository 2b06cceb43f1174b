/*
 * Turns each table id from TableManager's tableIdSubject into a GoodnessLevel and publishes it on
 * state, which replays the last level to new observers.
 */
package app.game.status

import app.room.BagFactory
import app.table.TableManager
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class NumberStatusModel {

    enum class GoodnessLevel {
        Good,
        NotWell,
        Bad,
    }

    private val bag = BagFactory.create()

    val state = BehaviorSubject.create<GoodnessLevel>()

    init {
        val now = TableManager.instance.tableIdSubject
        // Both range ends are inclusive. For example, 100 gives Good, 150 gives NotWell, and 201
        // or any negative id gives Bad.
        now.subscribeOn(Schedulers.io()).subscribeBy(onNext = {
            when (it) {
                in 0..100 -> {
                    state.onNext(GoodnessLevel.Good)
                }
                in 101..200 -> {
                    state.onNext(GoodnessLevel.NotWell)
                }
                else -> {
                    state.onNext(GoodnessLevel.Bad)
                }
            }
        }).addTo(bag)
    }
}
