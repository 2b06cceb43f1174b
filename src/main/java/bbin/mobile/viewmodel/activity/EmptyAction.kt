package bbin.mobile.viewmodel.activity

import a0.b.c0.Action

/**
 * An action that does nothing, for callers that require a callback.
 */
object EmptyAction : Action {
    override fun run() {
    }
}
