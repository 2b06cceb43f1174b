/*
 * Loads the user's personal asks and publishes their replies and close message. On error, a
 * no-permission API failure switches the screen to a closed state, and any other error is only
 * logged.
 */
package bbin.mobile.viewmodel.member.message

import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.message2.PersonalAsk
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.message.PersonalAskResponse
import bbin.mobile.extension.exception.APIException

class MyReplyViewModel(
    private val fetchPersonalAskUseCase: PersonalAsk
) : BaseViewModel() {
    private val _replyList = MutableLiveData<List<PersonalAskResponse.ReplyData>>()
    val replyListLiveData: LiveData<List<PersonalAskResponse.ReplyData>> = _replyList

    private val _closeState = MutableLiveData<Boolean>()
    val closeStateLiveData: LiveData<Boolean> = _closeState

    /**
     * Stays empty until the first successful load sets it from the response.
     */
    var closeMessage : String = ""

    fun loadReplies() {
        fetchPersonalAskUseCase.getPersonalAsk()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                closeMessage = it.closeMessage
                _replyList.value = it.list
                loadingState.value = Event(false)
            }, {
                loadingState.value = Event(false)
                // Matches either an error code equal to the no-permission code or a message that
                // contains that code text. Any other exception type, or a non-matching API error,
                // goes to the log branch.
                if (it is APIException && (it.error.code == PersonalAskResponse.Error.NO_PERMISSION.code ||
                        it.error.msg.contains(
                            PersonalAskResponse.Error.NO_PERMISSION.code
                        ))
                ) {
                    _closeState.value = true
                }
                else {
                    Timber.e(it)
                }
            })
            .also { addDisposable(it) }
    }
}
