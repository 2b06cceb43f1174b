package bbin.mobile.viewmodel.activity

import a0.b.c0.Action

/**
 * Empty action with no side effect.
 */
object BlankAction : Action {
    override fun run() {
        // no-op
    }
}
