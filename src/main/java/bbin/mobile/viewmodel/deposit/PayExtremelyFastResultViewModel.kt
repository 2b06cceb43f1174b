/*
 * Runs the fast deposit request on the io scheduler and posts its response to result on the main
 * thread, toggling the base class's loadingState around it. A DepositMaintainException becomes an
 * error Event carrying the string "state"; every other failure is rethrown. The account is read
 * once from SharedPreferenceDataSource when the view model is built and returned by getAccount.
 */
package bbin.mobile.viewmodel.deposit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.deposit.payfast.PayFastDepositFlow
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.PayFastDepositResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.DepositMaintainException

class PayExtremelyFastResultViewModel(
    private val getPayFastDepositUseCase: PayFastDepositFlow,
    private val sharedData : SharedPreferenceDataSource
) : BaseViewModel() {

    private val mutableResult = MutableLiveData<PayFastDepositResponse>()
    var result : LiveData<PayFastDepositResponse> = mutableResult

    private val mutableError = MutableLiveData<Event<String>>()
    val error : MutableLiveData<Event<String>> = mutableError

    /**
     * Read at construction, so later preference changes are not seen through getAccount.
     */
    private val account = sharedData.getAccount()

    fun getAccount() = account

    /**
     * Empty completion action passed as the third subscribe argument; completion needs no work
     * because loadingState is reset in the success and error paths.
     */
    private object PayFastCompleteAction : io.reactivex.functions.Action {
        override fun run() {
        }
    }

    fun requestPayFastDeposit() {
        loadingState.value = Event(true)
        val disposable = getPayFastDepositUseCase.payFastDeposit()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableResult.value =it
                // loadingState goes false after result is posted, so observers of result get the
                // response before loading ends.
                loadingState.value = Event(false)
            },
                {
                    loadingState.value = Event(false)
                    if (it is DepositMaintainException) {
                        // The literal "state" is the only payload ever posted to error here.
                        mutableError.value = Event("state")
                    } else {
                        throw it
                    }
                },
                PayFastCompleteAction
            )
        addDisposable(disposable)
    }
}
