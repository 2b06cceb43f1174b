/*
 * RxJava Action whose run does nothing, for callers that need a completion callback.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Action

object BlankAction : Action {
    override fun run() {
        // no-op
    }
}
