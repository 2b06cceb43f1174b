/*
 * RxJava Action with an empty run, usable wherever a completion callback is required.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Action

object EmptyRunnableAction : Action {
    override fun run() {
        // no-op
    }
}
