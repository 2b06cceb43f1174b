package bbin.mobile.viewmodel.member.feedback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.member.usecase.CommonInfoUseCase
import app.viewmodel.BaseViewModel

class FeedBackViewModel(
    private val fetchCommonInfoUseCase: CommonInfoUseCase
) : BaseViewModel() {

    val hasRead = MutableLiveData(true)

    val selectedTab = MutableLiveData(0)

    val errorMessage = MutableLiveData<Event<String>>()

    /**
     * Common info is requested on creation. Both callbacks are empty, so hasRead, selectedTab and
     * errorMessage keep their initial values.
     */
    init {
        fetchCommonInfo()
    }

    fun fetchCommonInfo() {
        addDisposable(
            fetchCommonInfoUseCase.getCommonInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                })
        )
    }

}
