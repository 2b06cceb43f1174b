/*
 * RxJava Action whose run does nothing when invoked.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Action

object SilentAction : Action {
    override fun run() {
        // Nothing
    }
}
