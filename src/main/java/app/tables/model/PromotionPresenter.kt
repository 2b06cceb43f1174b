/*
 * Forwards the bound table's promotion status into promotionStatusSubject, observed on the Android
 * main thread; the subject replays its latest value to new observers.
 */
package app.tables.model

import app.protocol.GameTag
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class PromotionPresenter : GameListener {

    // Tracks Disposables
    override val bag: CompositeDisposable = BagFactory.tableBag()

    val promotionStatusSubject: BehaviorSubject<GameTag>

    init {
        this.promotionStatusSubject = BehaviorSubject.create()
    }

    override fun bindCase(case: TableState) {
        // Clearing first drops the previous table's subscription, so only the most recently bound
        // table feeds the subject.
        bag.clear()
        val promotionStatus = case.promotionStatus.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        promotionStatus.subscribeBy(onNext = { promotionStatusSubject.onNext(it) }).addTo(bag)
    }

}
