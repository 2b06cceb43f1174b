package app.roadmap.core

import io.reactivex.disposables.CompositeDisposable

/**
 * A view that owns a presenter. Whoever removes the view clears both bags and calls onDestroy.
 */
interface ViewModelHost {
    val viewModel: GameListener
    val bag: CompositeDisposable

    fun onDestroy() {}

    /** Lets the presenter know the view no longer follows it. */
    fun unbind() = viewModel.doOnUnbind()
}
