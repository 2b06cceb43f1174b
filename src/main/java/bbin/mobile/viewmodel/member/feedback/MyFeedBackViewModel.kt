/*
 * Loads the user's feedback list once on creation and exposes it as feedBack. A no-permission API
 * error becomes a displayable message instead. Other errors are rethrown from the error consumer,
 * which RxJava hands to RxJavaPlugins.onError.
 */
package bbin.mobile.viewmodel.member.feedback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.error.ErrorMapper
import app.common.Event
import app.feedback.MyFeedBackFetch
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.feedback.MyFeedBackResponse
import bbin.mobile.extension.exception.APIException

class MyFeedBackViewModel(
    private val getMyFeedBackUseCase: MyFeedBackFetch
) : BaseViewModel() {
    private val mutableFeedBack = MutableLiveData<MyFeedBackResponse>()
    val feedBack: LiveData<MyFeedBackResponse> = mutableFeedBack

    private val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = mutableErrorMessage

    init {
        loadFeedBack()
    }

    fun loadFeedBack() {
        addDisposable(
            getMyFeedBackUseCase.getMyFeedBack()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableFeedBack.value = it
                }, {

                    // Matches either an error code equal to NO_PERMISSION.code or a message that
                    // contains that code as text.
                    if (it is APIException && (it.error.code == MyFeedBackResponse.Error.NO_PERMISSION.code
                                || it.error.msg.contains(MyFeedBackResponse.Error.NO_PERMISSION.code))
                    ) {

                        val error = ErrorMapper.instance.fromApiException(it)
                        // Formatted as the message followed by the code in parentheses, so message
                        // "M" with code "C" becomes "M(C)".
                        mutableErrorMessage.value = Event("${error.message}(${error.code})")
                    } else {
                        throw it
                    }
                })
        )
    }
}
