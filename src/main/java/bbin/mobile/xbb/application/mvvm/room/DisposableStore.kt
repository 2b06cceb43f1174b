package bbin.mobile.xbb.application.mvvm.room

import io.reactivex.disposables.CompositeDisposable

/**
 * The hall's subscriptions, kept apart from the fragment so that leaving the hall
 * (clearInstance) ends them all at once.
 */
object DisposableStore {
    private var bag: CompositeDisposable? = null

    fun get(): CompositeDisposable {
        if (bag == null) bag = CompositeDisposable()
        return bag!!
    }

    fun clearInstance() {
        bag?.dispose()
        bag = null
    }
}
