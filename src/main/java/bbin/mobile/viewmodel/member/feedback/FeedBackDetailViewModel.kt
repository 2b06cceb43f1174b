/*
 * Backs a feedback detail screen. It loads the user's feedback list on creation, fetches one
 * item's content by id, sends new feedback and collects uploaded image results in one list. Each
 * request runs on the io scheduler, is observed on the main thread, and its subscription is handed
 * to addDisposable. Results reach the view only through the LiveData fields.
 */
package bbin.mobile.viewmodel.member.feedback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.feedback.MyFeedBackContentFetch
import app.feedback.MyFeedBackFetch
import app.feedback.MyFeedBackSend
import app.message2.ImageUploader
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.feedback.MyFeedBackContentResponse
import bbin.mobile.data.api.feedback.MyFeedBackResponse
import bbin.mobile.data.api.feedback.SendMyFeedBackRequest
import java.io.File

class FeedBackDetailViewModel(
    private val getMyFeedbackContentUseCase: MyFeedBackContentFetch,
    private val getMyFeedBackUseCase: MyFeedBackFetch,
    private val sendMyFeedBackUseCase: MyFeedBackSend,
    private val uploadImageUseCase: ImageUploader
) : BaseViewModel() {

    private val mutableFeedbackContent = MutableLiveData<MyFeedBackContentResponse>()
    val feedbackContent: LiveData<MyFeedBackContentResponse> = mutableFeedbackContent

    private val mutableSendSuccess = MutableLiveData<Boolean>()
    /**
     * Only ever set to true; a failed send posts nothing here.
     */
    var sendSuccess: LiveData<Boolean> = mutableSendSuccess

    /**
     * Stays null until clearImageList runs, so that call must come before any upload.
     */
    private val mutableImageList = MutableLiveData<MutableList<String>>()
    val imageList: LiveData<MutableList<String>> = mutableImageList

    fun clearImageList() {
        mutableImageList.value = mutableListOf()
    }

    private val mutableFeedBack = MutableLiveData<MyFeedBackResponse>()
    val feedBack: LiveData<MyFeedBackResponse> = mutableFeedBack

    init {
        loadFeedBack()
    }

    fun loadFeedBack() {
        addDisposable(
            getMyFeedBackUseCase.getMyFeedBack()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Errors from this fetch are swallowed, so feedBack keeps its last value.
                    mutableFeedBack.value = it
                }, {

                })
        )
    }

    fun loadFeedbackContent(id: String) {
        addDisposable(
            getMyFeedbackContentUseCase.getMyFeedBackContent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableFeedbackContent.value = it
                    // loadingState is reset on both paths, and before the failure is rethrown, so
                    // the view stops waiting even when the fetch fails.
                    loadingState.value = Event(false)
                }, {
                    loadingState.value = Event(false)
                    // A throw from an RxJava error consumer goes to RxJavaPlugins.onError, not
                    // back to the caller.
                    throw  it
                })
        )
    }

    fun sendFeedBack(request: SendMyFeedBackRequest) {
        addDisposable(
            sendMyFeedBackUseCase.sendMyFeedBack(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableSendSuccess.value = true
                }, {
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
                    // The same list instance is changed in place and re-posted so observers fire.
                    // Entries follow completion order, not start order: with ["a"], a success
                    // returning "b" gives ["a","b"], and a later failure gives ["a","b",""].
                    mutableImageList.value?.add(it)
                    mutableImageList.postValue(mutableImageList.value)
                }, {
                    mutableImageList.value?.add("")
                    mutableImageList.postValue(mutableImageList.value)
                })
        )
    }
}
