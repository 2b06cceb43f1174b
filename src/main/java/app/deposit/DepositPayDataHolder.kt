/*
 * Passes deposit pay data through from the repository, as the current nullable value or as
 * LiveData that observers watch for updates.
 */
package app.deposit

import androidx.lifecycle.LiveData
import app.deposit.api.DepositRepository
import bbin.mobile.data.api.deposit.DepositPayDataResponse

class DepositPayDataHolder(private val depositInteractor: DepositRepository) {

    fun getPayData(): DepositPayDataResponse? {
        return depositInteractor.getDepositPayData()
    }

    fun getPayDataLive(): LiveData<DepositPayDataResponse?> {
        return depositInteractor.observeDepositPayData()
    }
}
