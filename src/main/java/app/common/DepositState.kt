/*
 * Marks deposit banking as unbound, or bound with bind and switch flags.
 */
package app.common

import java.io.Serializable

sealed class DepositState : Serializable {
    object Unbound : DepositState()

    data class BankBound(
        val bankBind: Boolean,
        val bankSwitch: Boolean,
    ): DepositState()
}
