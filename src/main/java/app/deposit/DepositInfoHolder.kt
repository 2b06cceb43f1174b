/*
 * Reads deposit info from the repository once or as LiveData, and derives the bank-binding flag
 * from it.
 */
package app.deposit

import androidx.lifecycle.LiveData
import app.deposit.api.DepositRepository
import bbin.mobile.data.api.deposit.DepositInfoResponse

class DepositInfoHolder(private val depositInteractor: DepositRepository) {

    fun getDepositInfo(): DepositInfoResponse? {
        return depositInteractor.getDepositInfo()
    }

    fun getDepositInfoLive(): LiveData<DepositInfoResponse?> {
        return depositInteractor.observeDepositInfo()
    }

    fun isBankBound(): Boolean {
        val response = depositInteractor.getDepositInfo()
        // Only an exact "N" means unbound; a null response also yields true.
        return response?.bankBind != "N"
    }
}
