/*
 * Backs replying to a personal message. Images are uploaded one by one into imageList, then
 * sendReply posts the reply text with a list of picture strings. Common info comes as LiveData
 * fetched once at construction. Each network call runs on the io scheduler, is observed on the
 * main thread and is handed to addDisposable.
 */
package bbin.mobile.viewmodel.member.message

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.member.usecase.CommonInfoLiveDataUseCase
import app.message2.ImageUploader
import app.message2.ReplyPersonalMsgSender
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.message.ReplyPersonalMsgRequest
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import java.io.File

class MessageReplyViewModel(
    private val replyPersonalMsgUseCase: ReplyPersonalMsgSender,
    private val uploadImageUseCase: ImageUploader,
    getCommonInfoUseCase: CommonInfoLiveDataUseCase
) : BaseViewModel() {


    /**
     * Emits only Event(true); a failed send leaves it untouched.
     */
    private val mutableSendResult = MutableLiveData<Event<Boolean>>()
    val sendResult: LiveData<Event<Boolean>> = mutableSendResult

    /** A message the reply screen shows as a toast; a failed send goes to the app's error handler instead. */
    val errorMessage = MutableLiveData<String>()

    /**
     * Null until clearImageList runs; uploads append only to an existing list.
     */
    private val mutableImageList = MutableLiveData<MutableList<String>>()
    val imageList: LiveData<MutableList<String>> = mutableImageList

    fun clearImageList() {
        mutableImageList.value = mutableListOf()
    }

    val commonInfo: LiveData<CommonInfoEntity> = getCommonInfoUseCase.getCommonInfo()

    fun sendReply(id: String, content: String, listPic: List<String>) {
        addDisposable(
            replyPersonalMsgUseCase.replyPersonalMsg(ReplyPersonalMsgRequest(id, content, listPic))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.value = Event(false)
                    mutableSendResult.value = Event(true)
                }, {
                    // loadingState is reset before the rethrow, so the view stops waiting even
                    // though the error leaves this callback.
                    loadingState.value = Event(false)
                    throw it
                })
        )
    }

    fun uploadImage(img: File) {
        addDisposable(
            uploadImageUseCase.uploadImage(img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The same list instance is mutated and re-posted so observers are notified. A
                    // failed upload appends an empty string, so with ["a"], a success "b" then a
                    // failure gives ["a","b",""].
                    mutableImageList.value?.add(it)
                    mutableImageList.postValue(mutableImageList.value)
                }, {
                    mutableImageList.value?.add("")
                    mutableImageList.postValue(mutableImageList.value)
                })
        )
    }


}
