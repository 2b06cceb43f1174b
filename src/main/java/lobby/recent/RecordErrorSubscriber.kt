/*
 * Supplies an Observable that fails as soon as it is subscribed, for entity types the recorder
 * does not handle.
 */
package lobby.recent

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object RecordErrorSubscriber : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        // No value is ever emitted, only this error.
        emitter.onError(Throwable("updateRecentlyPlayed unknown type"))
    }
}
