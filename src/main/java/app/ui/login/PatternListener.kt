/*
 * Implements LockPatternView.OnPatternListener with every callback empty, so pattern start, cell
 * adds, detection and clearing have no effect.
 */
package app.ui.login

import bbin.mobile.extension.view.LockPatternView

class PatternListener : LockPatternView.OnPatternListener {
    override fun onPatternStart() {
    }

    override fun onPatternDetected(pattern: MutableList<LockPatternView.Cell?>) {
    }

    override fun onPatternCellAdded(pattern: List<LockPatternView.Cell?>?) {
    }

    override fun onPatternCleared() {
    }
}
