/*
 * Single shared zero-argument function whose invoke does nothing and returns Unit.
 */
package app.deposit.hilt

internal object NoOpDepositAction : Function0<Unit> {
    override fun invoke() {}
}
