package bbin.mobile.viewmodel.member.withdrawal

import io.reactivex.functions.Consumer

object LoggingErrorConsumer : Consumer<Throwable> {

    /**
     * The error is consumed without rethrowing, so the stream ends quietly.
     */
    override fun accept(it: Throwable) {
        n0.a.a.a(it)
    }
}
