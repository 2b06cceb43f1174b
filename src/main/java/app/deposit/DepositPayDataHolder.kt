package app.deposit

import androidx.lifecycle.LiveData
import app.deposit.api.DepositApi2
import bbin.mobile.data.api.deposit.DepositPayDataResponse

class DepositPayDataHolder(private val depositInteractor: DepositApi2) {

    fun getPayData(): DepositPayDataResponse? {
        return depositInteractor.getDepositPayData()
    }

    /**
     * LiveData counterpart of getPayData, for observers that follow lifecycle.
     */
    fun getPayDataLive(): LiveData<DepositPayDataResponse?> {
        return depositInteractor.observeDepositPayData()
    }
}
