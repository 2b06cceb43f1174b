/*
 * Exposes the user's messages as LiveData, taken once from the use case at construction. It marks
 * single messages read and deletes a message picked by its position in the list currently held.
 * Delete results reach the view as one-shot Events through actionResult.
 */
package bbin.mobile.viewmodel.member.message

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.message2.MessageDelete
import app.message2.PersonalMsgRead
import app.message2.UserMessageList
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.message.PersonalMsgReadRequest
import bbin.mobile.data.source.local.message.UserMsgEntity

class MessageDetailViewModel(
    getUserMsgUseCase: UserMessageList,
    private val setPersonalMsgReadUseCase: PersonalMsgRead,
    private val deleteUserMsgUseCase: MessageDelete
) : BaseViewModel() {

    private val rawUserMessages = getUserMsgUseCase.getUserMessages()

    val userMessages: LiveData<List<UserMsgEntity>> = rawUserMessages

    /**
     * Wraps the id and data source in a one-element request; success and failure are both ignored.
     */
    fun markMessageRead(id: String, dataSource: String) {
        addDisposable(
            setPersonalMsgReadUseCase.markPersonalMsgRead(
                PersonalMsgReadRequest(listOf(PersonalMsgReadRequest.Msg(id, dataSource)))
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                })
        )
    }

    // 訊息刪除返回 true / false
    private val mutableActionResult = MutableLiveData<Event<Boolean>>()
    val actionResult: LiveData<Event<Boolean>> = mutableActionResult

    // 刪除訊息
    fun deleteUserMessage(position: Int) {
        // position indexes the list currently held by userMessages. If that holds no value,
        // nothing is sent; an index outside the list makes List.get throw.
        val message: UserMsgEntity? =
            userMessages.value?.run { this[position] }

        if (message != null) {
            addDisposable(
                deleteUserMsgUseCase.deleteMessages(listOf(message))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // loadingState is reset before the result is posted on both paths. On
                        // failure the error is then rethrown and handed to RxJavaPlugins.onError.
                        loadingState.value = Event(false)
                        mutableActionResult.value = Event(true)
                    }, {
                        loadingState.value = Event(false)
                        mutableActionResult.value = Event(false)
                        throw it
                    })
            )
        }
    }
}
