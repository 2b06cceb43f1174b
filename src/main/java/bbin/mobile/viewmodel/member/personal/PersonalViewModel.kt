/*
 * Backs the personal-info screen. It exposes LiveData for edit mode, dialogs, nickname checks,
 * birthday state, navigation and messages, and fills them from RxJava use cases that run on the io
 * scheduler and deliver on the main thread. Member data reaches the screen through the member
 * LiveData, whose mapped view also sets the birthday state for sessions outside the API hall
 * group. Nicknames pass local validation before the remote check, and that check's failures become
 * messages through toErrorMessage. Every subscription is handed to addDisposable.
 */
package bbin.mobile.viewmodel.member.personal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.Event
import app.common.NaviAction
import app.common.PasswordRules
import app.di.AppConfig
import app.login2.UserSessionStore
import app.member.usecase.BalanceUseCase
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.MemberUseCase
import app.member.usecase.SetBirthdayUseCase
import app.member.usecase.UpdateNicknameUseCase
import app.navigation.error.ErrorCode
import app.personal.ui.BirthdayState
import app.register.check.NicknameCheck
import app.ralleto.RalleToSwitch
import app.viewmodel.BaseViewModel
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.extension.exception.AIOException
import bbin.mobile.extension.exception.APIException
import com.game6.`in`.r1.R
import java.net.SocketTimeoutException
import retrofit2.HttpException
import timber.log.Timber

/**
 * The lint warning is suppressed because the view model keeps a Context field, which it uses only
 * to read string resources for messages.
 */
@SuppressLint("StaticFieldLeak")
class PersonalViewModel constructor(
        private val context: Context,
        private val getMemberInfoUseCase: MemberUseCase,
        private val getDomainSwitchForMemberUseCase: RalleToSwitch,
        private val checkNickNameUseCase: NicknameCheck,
        private val setNicknameUseCase: UpdateNicknameUseCase,
        private val fetchMemberInfoUseCase: BalanceUseCase,
        private val getUserDataUseCase: UserSessionStore,
        private val setBirthdayUseCase: SetBirthdayUseCase,
        getCommonInfoUseCase: CommonInfoLiveDataUseCase,
        private val sharedSource: SharedPreferenceDataSource,

        ) : BaseViewModel() {

    private val domainSwitchState = MutableLiveData<Boolean>()
    val domainSwitchStateView: MutableLiveData<Boolean> = domainSwitchState

    /**
     * Starts as false so that toggleApiHallGroup has a value to flip; the null branch there is
     * reached only if something sets null.
     */
    private val apiHallGroup = MutableLiveData<Boolean>().apply { value = false }
    private val apiHallGroupView: MutableLiveData<Boolean> = apiHallGroup
    fun getApiHallGroupLive(): MutableLiveData<Boolean> {
        return apiHallGroupView
    }

    private val editMode = MutableLiveData<Boolean>().apply { value = false }
    private val editModeView: LiveData<Boolean> = editMode
    fun getEditModeLive(): LiveData<Boolean> {
        return editModeView
    }
    /**
     * Edit mode starts false, so the first call turns it on. A null value is left unchanged.
     */
    fun toggleEditMode() {
        when (editMode.value) {
            true -> { editMode.value = false }
            false -> { editMode.value = true  }
            null -> {}
        }
    }
    fun hideEditMode() {
        editMode.value = false
    }
    fun showDialog() {
        dialogEvent.value = Event(true)
    }
    fun toggleApiHallGroup(){

        when (apiHallGroup.value) {
            true -> { apiHallGroup.value = false }
            false -> { apiHallGroup.value = true  }
            null -> {}
        }

    }

    private val dialogEvent = MutableLiveData<Event<Boolean>>()
    private val dialogEventView: LiveData<Event<Boolean>> = dialogEvent
    fun getDialogEventLive(): LiveData<Event<Boolean>> {
        return dialogEventView
    }

    private val nicknameCheckResult = MutableLiveData<Event<Boolean>>()
    private val nicknameCheckResultView: LiveData<Event<Boolean>> = nicknameCheckResult
    fun getNicknameCheckLive(): LiveData<Event<Boolean>> {
        return nicknameCheckResultView
    }

    private val birthdayState = MutableLiveData<Event<BirthdayState>>()
    private val birthdayStateView: LiveData<Event<BirthdayState>> = birthdayState
    fun getBirthdayStateLive(): LiveData<Event<BirthdayState>> {
        return birthdayStateView
    }

    /**
     * Clearing reports Failed, the same state a member without a birthday produces, whereas
     * showBirthdayEmpty reports Empty.
     */
    fun clearBirthday() {
        birthdayState.value = Event(BirthdayState.Failed)
    }
    fun showBirthdayEmpty() {
        birthdayState.value = Event(BirthdayState.Empty)
    }

    //nickname warning message event fire
    private val nicknameError = MutableLiveData<Event<String>>()
    private val nicknameErrorView: LiveData<Event<String>> = nicknameError
    fun getNicknameErrorLive(): LiveData<Event<String>> {
        return nicknameErrorView
    }

    private val stringEvent = MutableLiveData<Event<String>>()
    private val stringEventView: MutableLiveData<Event<String>> = stringEvent
    fun getStringEventLive(): MutableLiveData<Event<String>> {
        return stringEventView
    }
    fun postStringEvent(string: String) {
        stringEvent.value = Event(string)
    }
    private val hasSavedAccounts = MutableLiveData<Event<Boolean>>()
    private val hasSavedAccountsView: MutableLiveData<Event<Boolean>> = hasSavedAccounts
    fun getHasSavedAccountsLive(): MutableLiveData<Event<Boolean>> {
        return hasSavedAccountsView
    }

    private val navigationEvent = MutableLiveData<Event<NaviAction>>()
    private val navigationEventView: MutableLiveData<Event<NaviAction>> = navigationEvent
    fun getNavigationEventLive(): MutableLiveData<Event<NaviAction>> {
        return navigationEventView
    }

    /**
     * The cast lets loadMemberEntity write fetched members into the same LiveData the use case
     * exposes. It throws at construction if the use case returns a type that is not
     * MutableLiveData.
     */
    private val memberEntity = getMemberInfoUseCase.getMemberLiveData() as MutableLiveData<MemberEntity>
    // Updates the birthday state whenever the member data changes
    private val memberEntityView: LiveData<MemberEntity> = memberEntity.map {
        val birth = it.basicData.birthday
        // A mapped LiveData applies its function only while observed, so this birthday update runs
        // only while getMemberEntityLive has an active observer. Hall-group sessions leave
        // birthdayState untouched. For example, a birthday of "" gives Failed, and "1990-01-01"
        // gives Complete with that string.
        if (isApiHallGroup.not()) {
            if (birth != null && birth.isNotEmpty()) {
                birthdayState.value = Event(BirthdayState.Complete(it.basicData.birthday))
            } else {
                birthdayState.value = Event(BirthdayState.Failed)
            }
        }
        it
    }
    fun getMemberEntityLive(): LiveData<MemberEntity> {
        return memberEntityView
    }

    /** The personal layout's mail line: the member's email split at "@", shown with its status only when there is one. */
    fun getMailUser(): String = memberEntity.value?.basicData?.email.orEmpty().substringBefore("@")
    fun getMailDomain(): String = memberEntity.value?.basicData?.email.orEmpty().substringAfter("@", "")
    /**
     * Blank or missing addresses hide the mail status.
     */
    val mailStatusShow: LiveData<Boolean> = memberEntity.map { !it?.basicData?.email.isNullOrBlank() }

    /** As on the screen, the hall group shows no birthday. */
    val showBirthday: LiveData<Boolean> = MutableLiveData(!isApiHallGroup)
    /**
     * Editing is gated only on the session being logged in.
     */
    fun isPersonalEditAllowed(): Boolean {
        return getUserDataUseCase.isLoggedIn()
    }
    private val account: String =
        AppConfig.getSeparator()
    fun getAccountName(): String {
        return account
    }

    /**
     * Read once at construction. Later callers share this same object.
     */
    private val commonInfo = getCommonInfoUseCase.getCommonInfo()
    fun getCommonInfo()= commonInfo

    /**
     * Runs after the property initializers above it, so domainSwitchState exists before the switch
     * result is written into it.
     */
    init {
        loadDomainSwitch()
    }

    /**
     * Only errors are observed here and logged. Any data the balance call updates is not read in
     * this method.
     */
    fun fetchPersonalInfo() {
        val disposable = fetchMemberInfoUseCase.getBalance()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
            }, Consumer { Timber.e(it) })
        addDisposable(disposable)
    }

    fun getAccount(): String {
        return sharedSource.getAccount()
    }
    fun getCurrency(): String {
        return sharedSource.getCurrency()
    }
    /**
     * A getter, so each access reads the current preference value, not a value captured at
     * construction.
     */
    val isApiHallGroup get() = sharedSource.isApiHallGroup
    fun loadDomainSwitch() {
        val disposable = getDomainSwitchForMemberUseCase.isRalleToEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                    domainSwitchState.value = it
            }, Consumer {
                throw it
            }, Action {
            })
        addDisposable(disposable)
    }

    /**
     * The returned value comes from PasswordRules alone; the length check only picks which message
     * to post. A name of one character or fewer gets the description message. Otherwise a rule
     * failure gets the second error string. An empty message is posted on success so observers can
     * clear an earlier warning.
     */
    fun validateNickname(strNickName: String): Boolean {
        val isReplaceNickNameTrue = PasswordRules.isValidNickname(strNickName)
        if(strNickName.length <= 1) {
            nicknameError.value = Event(context.getString(R.string.description_nickname))
        } else if (isReplaceNickNameTrue.not()) {
            nicknameError.value = Event(context.getString(R.string.rex_nickname_error2))
        } else  nicknameError.value = Event("")
        return  isReplaceNickNameTrue
    }



    /**
     * Edit mode closes only when the response carries a non-empty nickname. Errors are only
     * logged, so edit mode stays open.
     */
    fun updateNickname(action: String, nickname: String) {

        val disposable =
            setNicknameUseCase.updateNickname(action,nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {

                        if (it.nickname != "") {
                            editMode.value = false
                        }
                    }, {
                        Timber.e(it)
                    }
                )
        addDisposable(disposable)
    }
    /**
     * On success the state carries the birthday string that was sent, not one read back from the
     * server.
     */
    fun setBirthday(birthday: String) {
        val disposable = setBirthdayUseCase.setBirthday(birthday)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                birthdayState.value = Event(BirthdayState.Complete(birthday))
            }, {
                birthdayState.value = Event(BirthdayState.Failed)
                throw it
            })
        addDisposable(disposable)
    }

    /**
     * A locally invalid name never reaches the server; validateNickname has already posted its
     * message.
     */
    fun checkNickname(nickname: String) {
        if(!validateNickname(nickname)) {
            return
        }
        val disposable =
            checkNickNameUseCase.checkNickname(nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {


                        // "ok" is posted as a marker that observers can tell apart from "" (valid
                        // locally) and from error text.
                        if (it.result == "ok") {
                            nicknameError.value = Event("ok")
                        } else {
                            nicknameError.value = Event(context.getString(R.string.verify_nickname_error))
                        }
                    }, {
                val errorMsg = toErrorMessage(it)
                nicknameError.value = Event(errorMsg)
            }
                )
        addDisposable(disposable)
    }

    /**
     * The balance call runs first and the member fetch is chained after it. take(1) keeps only the
     * first member emitted, so later emissions do not repeat the navigation logic.
     */
    fun loadMemberEntity(destinationId: Int){
        val disposable = fetchMemberInfoUseCase.getBalance()
            .flatMap { getMemberInfoUseCase.getMember() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe({

                memberEntity.value = it
                loadingState.value = Event(false)
                // Members without personalEdit get only an error message. Otherwise the bank-list
                // action reports whether the usual or history account lists are non-empty. Either
                // password destination emits a navigation event for that id, and any other id does
                // nothing.
                if (it.basicData.personalEdit) {
                    when (destinationId) {
                        R.id.action_personalFragment_to_bankListFragment -> hasSavedAccounts.value =
                            Event(it.basicData.usual.isNotEmpty() || it.basicData.history.isNotEmpty())
                        R.id.loginPwdFragment, R.id.withdrawalPwdFragment -> navigationEvent.value = Event(NaviAction((destinationId)))
                    }
                } else postStringEvent(context.getString(R.string.personal_edit_error))
            }, {
                // Loading is cleared on both paths before the error is rethrown.
                loadingState.value = Event(false)
                throw it
            })
        addDisposable(disposable)
    }

    /**
     * Each constant carries the lowercase string form held in value.
     */
    enum class CrudAction(val value: String) {
        ADD("add"), EDIT("edit"), DELETE("delete"), GET("get")
    }

      // Maps an error to a user-facing message, falling back to its error code
      fun toErrorMessage(e: Throwable): String {
        e.printStackTrace()
        Timber.d(Unit.toString())

        var message = e.message ?: ""
        val code = when (e) {
            is HttpException -> {
                ErrorCode.err16000002.code
            }
            is SocketTimeoutException -> { ErrorCode.err16000003.code }
            is APIException -> {
                val code = e.error.code

                message = when (code) {
                    ("150980008") -> context.getString(R.string.rex_nickname_error)
                    ("150980012") -> context.getString(R.string.verify_nickname_Dirty_Word)
                    ("150980013") -> context.getString(R.string.verify_nickname_In_Use)
                    else ->  e.error.msg
                }
                "${"err"}${e.error.status}${e.error.errorCode}${e.error.code}"
            }
            is AIOException -> {
                message = e.toString()
                ""
            }
            else -> {
                throw e
            }

        }
        return when (message.isNotEmpty()) {
            true -> message
            else -> code
        }
    }




}
