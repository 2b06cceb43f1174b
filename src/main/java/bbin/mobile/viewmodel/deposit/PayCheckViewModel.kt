/*
 * Fetches the pay-company account list and the bank list on the io scheduler and posts them on the
 * main thread to accountList and bankList. An account-list failure is sorted: the
 * need-to-bind-bank code posts needBind true, a gateway timeout posts a message built by
 * ErrorMapper to error, and anything else is rethrown. Bank-list errors are always rethrown. The
 * two requests are independent and neither tracks a loading state.
 */
package bbin.mobile.viewmodel.deposit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.error.ErrorMapper
import app.common.Event
import app.deposit.BankListUseCase
import app.deposit.paycompany.PayCompanyAccountListUseCase
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.BankListResponse
import bbin.mobile.data.api.deposit.PayCompanyGetAccountListResponse
import bbin.mobile.extension.exception.APIException

class PayCheckViewModel(
    private val fetchPayCompanyAccountListUseCase: PayCompanyAccountListUseCase,
    private val fetchBankListUseCase: BankListUseCase
) : BaseViewModel() {

    private val mutableAccountList = MutableLiveData<PayCompanyGetAccountListResponse>()
    val accountList : LiveData<PayCompanyGetAccountListResponse> = mutableAccountList

    private val mutableBankList = MutableLiveData<BankListResponse>()
    val bankList : LiveData<BankListResponse> = mutableBankList

    private val mutableNeedBind = MutableLiveData<Event<Boolean>>()
    val needBind : MutableLiveData<Event<Boolean>> = mutableNeedBind

    private val mutableError = MutableLiveData<Event<String>>()
    val error : MutableLiveData<Event<String>> = mutableError

    /**
     * Rethrow-only consumer, so a bank-list failure posts nothing to bankList.
     */
    private object BankListErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throw throwable
        }
    }

    fun requestBankList() {
        val disposable = fetchBankListUseCase.getBankList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableBankList.value = it },
                BankListErrorHandler
            )
        addDisposable(disposable)
    }

    fun requestAccountList() {
        val disposable = fetchPayCompanyAccountListUseCase.getPayCompanyAccountList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableAccountList.value = it },
                {
                    if (it is APIException) {
                        // Compared against the string code of the NEED_TO_BIND_BANK prompt; this
                        // check comes before the timeout check, so a matching code never produces
                        // an error message.
                        if (it.error.code == PayCompanyGetAccountListResponse.Prompt.NEED_TO_BIND_BANK.strCode) {
                            mutableNeedBind.value = Event(true)
                        } else if (ErrorMapper.instance.isGatewayTimeout(it)) {
                            // The server message and code are passed to appendCode, and its
                            // returned text is what observers of error receive.
                            ErrorMapper.instance.appendCode(it.error.msg, it.error.code).let {
                                    msg -> mutableError.value = Event(msg)
                            }
                        } else {
                            throw it
                        }
                    } else {
                        // Non-API throwables are never mapped to needBind or error.
                        throw it
                    }
                }
            )
        addDisposable(disposable)
    }
}
