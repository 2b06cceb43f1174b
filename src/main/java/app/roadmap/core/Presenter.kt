package app.roadmap.core

import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable

/**
 * A presenter that keeps its subscriptions in bag; release and clear empty it. Presenters that
 * follow one case (table) override setCase.
 */
interface Presenter {
    val bag: CompositeDisposable

    fun setCase(case: TableState2) {}

    fun init() {}
    fun initialize() {}
    fun subscribe() {}
    fun bindLifecycle() {}
    fun observeDealer() {}

    fun clear() {
        bag.clear()
    }

    fun release() {
        bag.clear()
    }
}
