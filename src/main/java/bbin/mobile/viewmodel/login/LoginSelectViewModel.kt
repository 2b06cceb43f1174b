/*
 * Drives the login account-select screen: on creation it fetches the device's bound accounts and
 * the locally stored logins, then reports them and the login progress to the UI through one-shot
 * Event LiveData. The stored list is filtered by a lowercase search query kept in searchQuery, so
 * each reload reapplies the last filter. A login works from selectedLogin, which selectUserLogin
 * sets, as does a single binding with an active pattern; startPatternLogin must come after that. A
 * response that needs confirmation opens a socket-backed dialog, and the code from that flow goes
 * to esbPlusRalleToLogin. Both login paths end by loading session domains and marking the binding
 * list ready.
 */
package bbin.mobile.viewmodel.login

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.navigation.error.ErrorMapper
import app.common.DeviceIdProvider
import app.common.Event
import app.di.AppConfig
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionConfigSyncer
import app.register.check.DomainReachabilityChecker
import app.login2.CardRepository
import app.login2.GameSession
import app.login2.PatternLoginUseCase
import app.login2.RalleToPatternLoginUseCase
import app.login2.UserLoginListLoader
import app.login.pattern.PatternStatus
import app.ralleto.PomeloLogin
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.ubauth.WebSocketHolder
import bbin.mobile.data.api.ubauth.WsUBAuthEvent
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.extension.exception.AIOException
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.utils.AppCtrlUtils
import com.blankj.utilcode.util.Utils
import com.game6.`in`.r1.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import bbin.mobile.viewmodel.member.select.AccountSelectViewModel
import java.io.IOException
import java.util.Locale
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * Holds a Context for string lookups, hence the suppressed lint warning. Every Rx subscription
 * here is handed to addDisposable.
 */
@SuppressLint("StaticFieldLeak")
class LoginSelectViewModel(
    private val context: Context,
    private val uidHandler: DeviceIdProvider,
    private val getUserLoginInfoUseCase: GameSession,
    private val pingUserLoginUseCase: CardRepository,
    private val loginByPatternUseCase: PatternLoginUseCase,
    private val fetchAllBindingListUseCase: UserLoginListLoader,
    private val ralleToLoginByPatternUseCase: RalleToPatternLoginUseCase,
    private val disableDBLoginPatternUseCase: PatternStatus,
    private val connectToWebSocketUseCase: PomeloLogin,
    private val getConfigUseCase: GetConfigUseCase,
    private val fetchConfigUseCase: SessionConfigSyncer,
    private val esbPlusUseCase: DomainReachabilityChecker
) : BaseViewModel(), AccountSelectViewModel {

    /**
     * Unfiltered list from the last loadUserLogins emission. filterUserLogins always filters from
     * this list, never from the one on screen.
     */
    private var allUserLogins: List<UserLoginEntity> = emptyList()

    private val userLoginList: MutableLiveData<List<UserLoginEntity>> =
        MutableLiveData<List<UserLoginEntity>>()

    /**
     * Passes the filtered list through unchanged. selectUserLogin checks this list for a size of
     * one.
     */
    val filteredUserLoginList: LiveData<List<UserLoginEntity>> =
        userLoginList.map { list ->
            list
        }

    /**
     * Row index in the shown, filtered list, not in allUserLogins.
     */
    private val mutableSelectedLoginRow = MutableLiveData<Int>()
    val selectedLoginRow: LiveData<Int> = mutableSelectedLoginRow
    /**
     * Account used by startPatternLogin and esbPlusRalleToLogin. While it is null, both do
     * nothing.
     */
    private var selectedLogin: UserLoginEntity? = null
    private val _showBinding = MutableLiveData<Event<Boolean>>()
    val showBinding: LiveData<Event<Boolean>> get() = _showBinding
    private val _sessionDomains = MutableLiveData<Event<List<String>>>()
    val sessionDomains: LiveData<Event<List<String>>> get() = _sessionDomains
    private val _pattern = MutableLiveData<Event<Boolean>>()
    val pattern: LiveData<Event<Boolean>> get() = _pattern
    private val _patternLoginFailed = MutableLiveData<Event<Boolean>>()
    val patternLoginFailed: LiveData<Event<Boolean>> get() = _patternLoginFailed
    private val _loadingBindingList = MutableLiveData<Event<Boolean>>()
    val loadingBindingList: LiveData<Event<Boolean>> get() = _loadingBindingList
    private val _ralleToOpenDialog = MutableLiveData<Event<Boolean>>()
    val ralleToOpenDialog: LiveData<Event<Boolean>> get() = _ralleToOpenDialog
    private val _ralleToLoginResult = MutableLiveData<Event<Boolean>>()
    val ralleToLoginResult: LiveData<Event<Boolean>> get() = _ralleToLoginResult
    private val _ralleToEvent = MutableLiveData<Event<WebSocketHolder>>()
    val ralleToEvent: LiveData<Event<WebSocketHolder>> get() = _ralleToEvent

    /**
     * Stored already lowercased, so filterUserLogins only has to lowercase each user name when
     * matching.
     */
    private var searchQuery: String = ""

    /**
     * The binding list is requested before the stored logins. Both run asynchronously, so their
     * results can arrive in either order.
     */
    init {
        loadBindingList()
        loadUserLogins()
    }

    fun showBinding() {
        _showBinding.value = Event(true)
    }

    fun loadUserLogins() {
        // Each emission replaces the full list and reapplies the current query. For example, with
        // query "an", a new list of Ann and Bob shows only Ann.
        val disposable = getUserLoginInfoUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { userLoginList ->
                allUserLogins = userLoginList
                filterUserLogins(searchQuery)
            }
        addDisposable(disposable)
    }

    fun fetchConfig() {
        loadingState.value = Event(true)
        val disposable = fetchConfigUseCase.loadSessionId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingState.value = Event(true)
                // Once the session id loads, this tells the UI the binding list can be shown.
                _loadingBindingList.value = Event(true)
            }, {
                loadingState.value = Event(false)
                throw it
            }, {})
        addDisposable(disposable)
    }

    /**
     * Called only when loadBindingList fails with one of two API error codes. On success it asks
     * the UI to show the binding screen; its errors are ignored.
     */
    private fun disableDBLoginPattern() {
        val disposable = disableDBLoginPatternUseCase.getStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _showBinding.value = Event(true)
            }, {}, {})
        addDisposable(disposable)
    }

    /**
     * An empty query returns the full list. Otherwise it does a case-insensitive substring match
     * on userName, so "AL" becomes "al" and matches both "Alice" and "Sal".
     */
    fun filterUserLogins(searchText: String) {
        searchQuery = searchText.lowercase(Locale.getDefault())
        val filteredList = if (searchQuery.isEmpty()) {
            allUserLogins
        } else {
            allUserLogins.filter {
                it.userName.lowercase(Locale.getDefault()).contains(searchQuery)
            }
        }
        userLoginList.value = filteredList
    }


    /**
     * Used after a normal pattern login. An emitted domain list goes to sessionDomains and leaves
     * the loading state to the observer. An error clears loading and still marks the binding list
     * ready.
     */
    private fun loadSessionDomains() {
        val disposable = esbPlusUseCase.getEsbDomains()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _sessionDomains.value = Event(it)
            }, {
                loadingState.value = Event(false)
                _loadingBindingList.value = Event(true)
            }, {
                // The completion callback fires only when no domain list is emitted (no ESB plus).
                // Only then, or after a failed load, is the binding list marked ready.
                _loadingBindingList.value = Event(true)
            })
        addDisposable(disposable)
    }

    /**
     * Unlike loadSessionDomains, the no-list case and the error case both end in the completion
     * branch here.
     */
    private fun loadSessionDomainsAfterRalleTo() {
        val disposable = esbPlusUseCase.getEsbDomains()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // The member is logged in already: a failed domain load counts as no ESB plus.
            .onErrorComplete()
            .subscribe({
                _sessionDomains.value = Event(it)
            }, {}, {
                // On completion, the ralleTo login reports success and hands over to the binding
                // list.
                _ralleToLoginResult.value = Event(true)
                loadingState.value = Event(true)
                _loadingBindingList.value = Event(true)
            })
        addDisposable(disposable)
    }

    /**
     * Requests bindings for a key made of the device id followed by the bundle id. pattern is set
     * false before the request and true once the request ends, whether it succeeds or fails.
     */
    fun loadBindingList() {
        _pattern.value = Event(false)
        val disposable = fetchAllBindingListUseCase.getUserLoginList(uidHandler.getAndroidId() + AppCtrlUtils.appCtrlGetBundleID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fetchAllBindingList ->
                val countActiveBinding = arrayListOf<UserLoginEntity>()
                // Counts only bindings that have a pattern and have it turned on. For example,
                // three bindings with one qualifying give size 1 and an automatic login; two
                // qualifying give no automatic login.
                for (binding in fetchAllBindingList) {
                    if (binding.hasPattern && binding.usePattern) {
                        countActiveBinding += binding
                    }
                }
                // A single account with an active pattern logs in right away
                if (countActiveBinding.size == 1) {
                    selectedLogin = countActiveBinding[0]
                    startPatternLogin()
                }
                _pattern.value = Event(true)
            }, {
                _pattern.value = Event(true)
                // These two error codes fall back to disableDBLoginPattern. Any other error is
                // rethrown from the error callback.
                if (it is APIException && (it.error.code == "150790045" || it.error.code == "150790017")) {
                    disableDBLoginPattern()
                } else {
                    throw it
                }
            }, {})
        addDisposable(disposable)
    }

    /**
     * Both the result and any error of the ping are ignored.
     */
    fun pingUserLogin(item: UserLoginEntity) {
        val disposable = pingUserLoginUseCase.ping(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
        addDisposable(disposable)
    }

    /**
     * Login starts automatically only when exactly one row is shown. Otherwise the action button
     * calls startPatternLogin.
     */
    fun selectUserLogin(item: UserLoginEntity, position: Int) {
        selectedLogin = item
        mutableSelectedLoginRow.value = position
        val filteredList = filteredUserLoginList.value
        if (filteredList != null && filteredList.size == 1) {
            startPatternLogin()
        }
    }

    // The account-select layout and list call the same jobs under the names of AccountSelectViewModel.
    override fun selectAccount(item: UserLoginEntity, position: Int) = selectUserLogin(item, position)

    override fun pingAccount(user: UserLoginEntity) = pingUserLogin(user)

    override fun onActionButtonClick() = startPatternLogin()

    override fun onContentLayoutClick() = showBinding()

    /**
     * Does nothing without selectedLogin. Loading is shown before the request starts.
     */
    fun startPatternLogin() {
        selectedLogin?.let {
            loadingState.value = Event(true)
            // Saves the global base URL so that both the success and the error branches can
            // restore it after a possible host switch.
            val zipUrl = RetrofitUrlManager.getInstance().globalDomain.toString()
            // Accounts of the "bin" domain log in through a dedicated API host
            if (it.domainCode?.lowercase(Locale.US)=="bin") {
                RetrofitUrlManager.getInstance().globalDomain = "https://api.service.example"
            }
            val disposable = loginByPatternUseCase.loginByPattern(it, uidHandler.getAndroidId() + AppCtrlUtils.appCtrlGetBundleID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseHolder ->
                    RetrofitUrlManager.getInstance().globalDomain = zipUrl
                    // A null response clears loading and throws inside the success callback, so no
                    // domains are loaded.
                    when (val response = responseHolder.response) {
                        null -> {
                            loadingState.value = Event(false)
                            throw AIOException("LoginResponse Err")
                        }
                    }
                    // An ralleToLogin flag of true means a second device must confirm. The dialog
                    // opens and the session domains load only after that confirmation.
                    if (responseHolder.ralleToLogin == true) {
                        loadingState.value = Event(false)
                        showTabURAuthDialog()
                        _ralleToOpenDialog.value = Event(true)
                    } else
                        loadSessionDomains()

                }, {
                    // The host is read before it is restored, so the check below knows whether the
                    // request went to the dedicated host.
                    val domain = RetrofitUrlManager.getInstance().globalDomain.toString()
                    RetrofitUrlManager.getInstance().globalDomain = zipUrl
                    loadingState.value = Event(false)
                    // An IO error on the dedicated host with AppConfig.mode() of 2 or more shows a
                    // no-service warning and does not rethrow. Mode 1, or any other host, falls
                    // through to the remapped error.
                    if (it is IOException && domain.startsWith("https://api.service.example") && AppConfig.mode() >= 2) {
                        warningData.postValue(mapOf("content" to context.getString(R.string.bin_no_service)))
                        _patternLoginFailed.value = Event(true)
                    }
                    else {
                        _patternLoginFailed.value = Event(true)
                        throw ErrorMapper.instance.remapLoginError(it)
                    }

                }, {
                    loadingState.value = Event(false)
                })
            addDisposable(disposable)
        }
    }

    /**
     * Returns true when getConfig gives a non-null value, false otherwise.
     */
    fun hasConfig(): Boolean {
        getConfigUseCase.getConfig() ?: return false
        return true
    }

    /**
     * Opens the confirmation prompt over the socket. Each callback is moved to the UI thread
     * because LiveData.value may only be set on the main thread. Each callback also closes the
     * dialog and forwards either an auth event with the user id or a reject event.
     */
    private fun showTabURAuthDialog() {
        connectToWebSocketUseCase.connect(
            msgTitle = context.getString(R.string.ralleto_somebody_try_use_account),
            msgContent = context.getString(R.string.ralleto_somebody_try_login),
            onAuth = { userId ->
                Utils.runOnUiThread {
                    _ralleToOpenDialog.value = Event(false)
                    _ralleToEvent.value = Event(WebSocketHolder(WsUBAuthEvent.OnAuth, userId))
                }
            },
            onReject = {
                Utils.runOnUiThread {
                    _ralleToOpenDialog.value = Event(false)
                    _ralleToEvent.value = Event(WebSocketHolder(WsUBAuthEvent.OnReject))
                }
            }
        )
    }

    /**
     * Sends the confirmation code together with selectedLogin and does nothing when none is
     * selected. Any error reports false on ralleToLoginResult.
     */
    fun esbPlusRalleToLogin(code: String) {
        selectedLogin?.let { userLogin ->
            loadingState.value = Event(true)
            val disposable = ralleToLoginByPatternUseCase.invoke(
                userLogin,
                0,
                0,
                code
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading is cleared here first; loadSessionDomainsAfterRalleTo sets it again
                    // when it completes.
                    loadingState.value = Event(false)
                    // Only a non-empty session_id counts as a successful ralleTo login. A null user
                    // or a blank id reports failure.
                    if (!it.loginUser?.session_id.isNullOrEmpty())
                        loadSessionDomainsAfterRalleTo()
                    else
                        _ralleToLoginResult.value = Event(false)
                }, {
                    loadingState.value = Event(false)
                    _ralleToLoginResult.value = Event(false)
                }, {})
            addDisposable(disposable)
        }
    }
}
