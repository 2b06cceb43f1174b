/*
 * Callback through which the controller reports each pattern step it enters.
 */
package app.pattern.lock

interface PatternStepListener {
    fun onStepChanged(step: PatternLockController.PatternStep)
}
