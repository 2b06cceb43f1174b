package bbin.mobile.viewmodel.activity

import a0.b.c0.Action

/**
 * Empty action; running it has no effect.
 */
object IdleAction : Action {
    override fun run() {
        // Nothing
    }
}
