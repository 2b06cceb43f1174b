/*
 * Holds a message screen's flags as public MutableLiveData that views may also write. On request,
 * it refreshes the personal-message switch from common site info.
 */
package bbin.mobile.viewmodel.member.message

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import app.common.toApiBoolean
import app.member.usecase.CommonInfoUseCase
import app.viewmodel.BaseViewModel

class MessageMainViewModel(
    private val fetchCommonInfoUseCase: CommonInfoUseCase
) : BaseViewModel() {

    /**
     * Neither hasUnread nor systemMsg is changed by this class; both start as true.
     */
    val hasUnread: MutableLiveData<Boolean> = MutableLiveData(true)

    val systemMsg: MutableLiveData<Boolean> = MutableLiveData(true)

    // 個人消息開關
    val personalMsgEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Not called on creation, so personalMsgEnabled stays true until a fetch succeeds. Errors leave it
     * unchanged.
     */
    fun loadCommonInfo() {
        addDisposable(
            fetchCommonInfoUseCase.getCommonInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The site's personalMsg value is converted by toApiBoolean before it replaces
                    // the default.
                    personalMsgEnabled.value = it.site.personalMsg.toApiBoolean()
                }, {

                })
        )
    }
}
