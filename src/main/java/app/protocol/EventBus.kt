package app.protocol

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Hands events posted by one part of the live game to whoever listens for their type. */
class EventBus {
    private val events = PublishSubject.create<Any>()

    fun post(event: Any) {
        events.onNext(event)
    }

    fun <T> listen(type: Class<T>): Observable<T> = events.ofType(type)
}
