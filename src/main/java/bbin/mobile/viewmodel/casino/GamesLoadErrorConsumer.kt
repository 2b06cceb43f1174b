package bbin.mobile.viewmodel.casino

import io.reactivex.functions.Consumer
import timber.log.Timber

/** A failed game-list load is logged; the list keeps what it showed. */
object GamesLoadErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
