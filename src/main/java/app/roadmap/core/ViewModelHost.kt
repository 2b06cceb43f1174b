package app.roadmap.core

import io.reactivex.disposables.CompositeDisposable

/**
 * A view that owns a presenter. Whoever removes the view clears both bags and calls onDestroy.
 */
interface ViewModelHost {
    val viewModel: GameListener
    val bag: CompositeDisposable

    fun onDestroy() {}
}
