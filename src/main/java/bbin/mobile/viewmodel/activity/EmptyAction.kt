/*
 * Singleton RxJava Action whose run does nothing, usable as a no-op callback.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Action

object EmptyAction : Action {
    override fun run() {
    }
}
