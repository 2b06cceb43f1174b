/*
 * A shared function object that does nothing, for places requiring an action.
 */
package app.activity.banner

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
