/*
 * Drives a reply-detail screen: it loads one feedback item by id, submits a reply with text and a
 * picture list, and uploads images into a shared picture list. Each call runs on the io scheduler
 * and delivers on the main thread. Loading ends after each load or send, but uploads leave it
 * alone. A successful send emits a one-shot true on the sending state. Uploads only append to an
 * existing list, so clearPicList must run first or results are lost while the value is null.
 */
package bbin.mobile.viewmodel.member.message

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.member.usecase.CommonInfoLiveDataUseCase
import app.message2.FeedBackContent
import app.message2.ImageUploader
import app.message2.ReplyPersonalMsgSubmit
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import bbin.mobile.data.api.message.ReplyPersonalMsgRequest
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import java.io.File

class MyReplyDetailViewModel(
    private val replyPersonalAskUseCase: ReplyPersonalMsgSubmit,
    private val fetchPersonalAskDetailUseCase: FeedBackContent,
    private val uploadImageUseCase: ImageUploader,
    getCommonInfoUseCase : CommonInfoLiveDataUseCase
) : BaseViewModel() {
    private val _replyDetail = MutableLiveData<MyFeedBackContentResponse>()
    val replyDetailState: LiveData<MyFeedBackContentResponse> = _replyDetail

    private val _sendingState = MutableLiveData<Event<Boolean>>()
    val sendingStateLiveData: LiveData<Event<Boolean>> = _sendingState

    private val _picList = MutableLiveData<MutableList<String>>()
    val picListLiveData: LiveData<MutableList<String>> = _picList

    /** Live data of common info */
    val commonInfo : LiveData<CommonInfoEntity> = getCommonInfoUseCase.getCommonInfo()
    fun clearPicList() {
        // Starts a fresh list so each later upload appends to it.
        _picList.value = mutableListOf()
    }

    fun loadDetail(id: String) {
        fetchPersonalAskDetailUseCase.getFeedBackContent(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _replyDetail.value = it
                loadingState.value = Event(false)
            }, {
                loadingState.value = Event(false)
                throw it
            })
            .also { addDisposable(it) }
    }

    fun sendReply(id: String, content: String, listPic: List<String>) {
        val replyReq = ReplyPersonalMsgRequest(id, content, listPic)
        replyPersonalAskUseCase.submitReplyPersonalMsg(replyReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingState.value = Event(false)
                _sendingState.value = Event(true)
            }, {
                loadingState.value = Event(false)
                throw it
            }).also { addDisposable(it) }
    }

    fun uploadPic(img: File) {
        uploadImageUseCase.uploadImage(img)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Adds to the current list in place, and postValue then publishes the same
                // instance so observers see it.
                _picList.value?.add(it)
                _picList.postValue(_picList.value)
            }, {
                // A failed upload still appends one entry, an empty string, so the list grows by
                // one per upload whatever the outcome.
                _picList.value?.add("")
                _picList.postValue(_picList.value)
            })
            .also { addDisposable(it) }
    }
}
