/*
 * Loads the feedback topics when the view model is built, uploads images one call at a time into a
 * shared path list, and sends the finished request. submitImages must run before any uploadImage
 * call, because it creates the empty list that each upload appends to. Without it, the appends act
 * on a null value and nothing is added. Each upload result, or an empty string on failure, is
 * appended on the main thread and the same list is posted again. Observers therefore see it grow
 * by one entry per finished upload. Every request runs on the IO scheduler and is disposed with
 * the view model.
 */
package bbin.mobile.viewmodel.member.feedback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback.FeedBackInfoFetch
import app.feedback.FeedBackSend
import app.message2.ImageUploader
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.feedback.FeedBackInfoResponse
import bbin.mobile.data.api.feedback.SendFeedBackRequest
import java.io.File

/** The send-feedback form: its topics, the chain of image uploads and the send itself. */
class FeedBackSendViewModel(
    private val getFeedBackInfoUseCase: FeedBackInfoFetch,
    private val sendFeedBackUseCase: FeedBackSend,
    private val uploadImageUseCase: ImageUploader
) : BaseViewModel() {

    private val mutableFeedInfo = MutableLiveData<FeedBackInfoResponse>()
    val feedInfo: LiveData<FeedBackInfoResponse> = mutableFeedInfo

    private val mutableSendSuccess = MutableLiveData<Boolean>()
    val sendSuccess: LiveData<Boolean> = mutableSendSuccess

    /** The paths uploaded so far; each finished upload (an empty path when it failed) posts the list again. */
    private val mutableImagePaths = MutableLiveData<MutableList<String>>()
    val imagePaths: LiveData<MutableList<String>> = mutableImagePaths

    init {
        loadFeedInfo()
    }

    fun loadFeedInfo() {
        addDisposable(
            getFeedBackInfoUseCase.getFeedBackInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableFeedInfo.value = it
                }, {
                })
        )
    }

    /** Starts the upload chain from an empty list. */
    fun submitImages() {
        mutableImagePaths.value = mutableListOf()
    }

    fun uploadImage(img: File) {
        addDisposable(
            uploadImageUseCase.uploadImage(img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableImagePaths.value?.add(it)
                    // Setting the same list instance again is what notifies observers. Calling add
                    // alone changes the list without any LiveData update.
                    mutableImagePaths.value = mutableImagePaths.value
                }, {
                    // A failed upload still adds an entry, an empty string. The list length
                    // therefore counts finished uploads, successes and failures alike.
                    mutableImagePaths.value?.add("")
                    mutableImagePaths.value = mutableImagePaths.value
                })
        )
    }

    fun sendFeedBack(request: SendFeedBackRequest) {
        addDisposable(
            sendFeedBackUseCase.sendFeedBack(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableSendSuccess.value = true
                }, {
                    throw it
                })
        )
    }
}
