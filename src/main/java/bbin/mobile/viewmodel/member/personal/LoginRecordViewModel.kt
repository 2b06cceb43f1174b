/*
 * Loads the login log once, when the view model is created. The use case's stream runs on the io
 * scheduler, and its ret list is posted to loginLogs on the main thread.
 */
package bbin.mobile.viewmodel.member.personal

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.member.usecase.LoginLogUseCase
import bbin.mobile.data.api.member.user.LoginLogResponse
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginRecordViewModel(getLoginLogUseCase: LoginLogUseCase) : BaseViewModel() {
    val loginLogs = MutableLiveData<List<LoginLogResponse.Ret>>()

    init {
        val disposable =
            getLoginLogUseCase.fetchLoginLog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loginLogs.value = it.ret
                    },
                    {
                        // Failures are only printed, so loginLogs keeps no value.
                        it.printStackTrace()
                    }
                )

        addDisposable(disposable)
    }
}
