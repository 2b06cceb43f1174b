package bbin.mobile.viewmodel.activity

import a0.b.c0.Action

/**
 * Empty action; running it changes nothing.
 */
object SilentAction : Action {
    override fun run() {
        // Nothing
    }
}
