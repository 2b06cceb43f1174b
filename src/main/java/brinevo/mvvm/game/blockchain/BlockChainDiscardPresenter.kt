package brinevo.mvvm.game.blockchain

import app.game.CardData
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Publishes the cards burnt at the start of a table's block-chain shoe: the first count cards of
 * its card state (the first card, turned up, and those discarded after it).
 */
class BlockChainDiscardPresenter : GameListener {
    override val bag: CompositeDisposable = BagFactory.create()

    val discardSubject: BehaviorSubject<List<CardData>> = BehaviorSubject.create()

    override fun bind(case: TableState2) {
        // Rebinding drops the previous table's shoe.
        bag.clear()
        case.pokers.progress.state
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { discardSubject.onNext(it.cards.take(it.count)) })
            .addTo(bag)
    }

    override fun bindCase(case: TableState2) = bind(case)
}
