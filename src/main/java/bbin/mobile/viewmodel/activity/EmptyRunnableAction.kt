package bbin.mobile.viewmodel.activity

import a0.b.c0.Action

/**
 * Runs nothing, so completion has no side effect at all.
 */
object EmptyRunnableAction : Action {
    override fun run() {
        // no-op
    }
}
