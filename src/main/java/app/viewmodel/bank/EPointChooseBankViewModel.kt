/*
 * Declares Serializable bank-choice types: an operation kind, and a bank's id, name and account.
 * The view model itself holds no logic.
 */
package app.viewmodel.bank

import app.viewmodel.BaseViewModel
import java.io.Serializable

class EPointChooseBankViewModel : BaseViewModel() {

    enum class BankOperation : Serializable {
        BANK_DATA, BANK_BIND
    }

    data class EPointChooseBank(
        val bankId: Int?,
        val bankName: String,
        val bankAccount : String
    ) : Serializable

    companion object {

    }
}
