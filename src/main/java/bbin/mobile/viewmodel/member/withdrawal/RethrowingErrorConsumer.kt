/*
 * RxJava error consumer that hands each received error back by rethrowing it.
 */
package bbin.mobile.viewmodel.member.withdrawal

import io.reactivex.functions.Consumer

object RethrowingErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        throw it!!
    }
}
