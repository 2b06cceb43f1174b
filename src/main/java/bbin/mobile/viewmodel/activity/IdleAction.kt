/*
 * RxJava Action whose run has no body and returns at once.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Action

object IdleAction : Action {
    override fun run() {
        // Nothing
    }
}
