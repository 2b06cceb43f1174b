/*
 * Publishes a bound table's game type through itemSubject. On dispose, it runs doOnUnbind before
 * clearing the subscription bag.
 */
package app.roadmap2

import app.game.GameType
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.subjects.BehaviorSubject

class ResultHolder : GameListener {

    override val bag = BagFactory.create()
    val itemSubject: BehaviorSubject<GameType> = BehaviorSubject.create()

    fun dispose() {
        doOnUnbind()
        bag.clear()
    }

    override fun bind(table: TableState2) {
        itemSubject.onNext(
            table.gameType
        )
    }

}
