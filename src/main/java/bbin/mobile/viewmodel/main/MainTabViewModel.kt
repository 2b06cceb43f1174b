/*
 * Holds the state of the main tabbed screen and loads its remote data on background threads,
 * posting each result to LiveData on the main thread. Construction reads the login flag: a
 * logged-in user triggers the user data, push registration and common info loads, and every user
 * gets the custom menu and session config loads. A successful config load, or most failed ones,
 * fans out through loadAllData into the banner, online service, lobby, product and warm-up
 * requests. Most outputs are a private MutableLiveData with a second reference handed to
 * observers. userData, once loaded, gates the prompt logic and the analytics properties.
 */
package bbin.mobile.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.analytics.AnalyticsTracker
import app.common.DeviceIdProvider
import app.common.Event
import app.common.toApiBoolean
import app.deposit.BalanceRecycleUseCase
import bbin.mobile.lobby.LobbyUserIdLoader
import bbin.mobile.lobby.warmup.LobbyWarmUp
import lobby.live.ProductListLoader
import app.home.menu.FetchCustomMenuUseCase
import app.home.menu.MenuProvider
import app.home.menu.RefreshBannerUseCase
import bbin.mobile.session.SessionConfigSyncer
import app.login2.LoginFlagSource
import app.login2.UserSessionStore
import app.member.usecase.BalanceUseCase
import app.member.usecase.ChangePasswordFlagUseCase
import app.member.usecase.CommonInfoUseCase
import app.member.usecase.MemberUseCase
import bbin.mobile.onlineservice.OnlineServiceLoader
import app.push.usecase.PushSettingQueryUseCase
import app.push.usecase.PushSettingUpdateUseCase
import app.push.usecase.PushUpdateUseCase
import app.ralleto.VerifyCheck
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.push.PushSettingRequest
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.data.source.local.config.FooterMenuEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.pushNotification.PushNotificationHelper
import bbin.mobile.extension.utils.AppCtrlUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * getLoginResultUseCase is a plain parameter, not a property: it is used only once, to take the
 * login flag below.
 */
class MainTabViewModel(
    private val fetchOnlineServiceUseCase: OnlineServiceLoader,
    getLoginResultUseCase: LoginFlagSource,
    private val getUserDataUseCase: UserSessionStore,
    private val checkVerifyUseCase: VerifyCheck,
    private val fetchConfigUseCase: SessionConfigSyncer,
    private val fetchCasinoCategoryUseCase: LobbyUserIdLoader,
    private val refreshBannerUseCase: RefreshBannerUseCase,
    private val getUserIgnorePwdChgStateUseCase: ChangePasswordFlagUseCase,
    private val fetchProductListUseCase: ProductListLoader,
    private val fetchMemberInfoUseCase: BalanceUseCase,
    private val getMemberInfoUseCase: MemberUseCase,
    private val sharedSource: SharedPreferenceDataSource,
    private val updatePushUseCase: PushUpdateUseCase,
    private val uidHandler: DeviceIdProvider,
    private val getPushSettingUseCase: PushSettingQueryUseCase,
    private val setPushUseCase: PushSettingUpdateUseCase,
    private val fetchCustomMenuUseCase: FetchCustomMenuUseCase,
    private val getCustomMenuUseCase: MenuProvider,
    private val fetchCommonInfoUseCase: CommonInfoUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val recycleBalanceUseCase: BalanceRecycleUseCase,
    private val warmUpLobbyUseCase: LobbyWarmUp
): BaseViewModel() {
    /**
     * The flag is read once at construction, and init dereferences its value with !!, so it must
     * already hold a value when this ViewModel is built.
     */
    private val isLoggedInLiveData = getLoginResultUseCase.getLoginFlag()
    /**
     * Stays null until loadUserData succeeds. Until then updateRalleToPrompt posts nothing and
     * loadMemberInfo skips the analytics properties.
     */
    private var userData: UserData? = null
    /**
     * Limits the true prompt to once per ViewModel instance. It is not kept in savedStateHandle,
     * so a recreated ViewModel can prompt again.
     */
    private var hasShownRalleToPrompt : Boolean = false;

    private val memberInfo =  MutableLiveData<MemberEntity>()
    private val memberInfoLiveData : LiveData<MemberEntity> = memberInfo

    private val onlineServiceUrl =  MutableLiveData<String>()
    private val onlineServiceUrlLiveData : LiveData<String> = onlineServiceUrl

    private val footerMenuItems = MutableLiveData<List<FooterMenuEntity>>()
    /**
     * Observers always get a non-null list: a null or empty source list both become an empty list,
     * and a non-empty one passes through unchanged.
     */
    private val footerMenus: LiveData<List<FooterMenuEntity>> =
        footerMenuItems.map { items ->
            items?.takeIf { it.isNotEmpty() } ?: listOf()
        }

    private val ralleToDownloadLink = MutableLiveData<String>()
    private val ralleToDownloadLinkLiveData : LiveData<String> = ralleToDownloadLink


    private val ralleToBindLink: MutableLiveData<String> = MutableLiveData()
    private val ralleToBindLinkLiveData : LiveData<String> = ralleToBindLink

    private val ralleToPromptEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * The alias is typed MutableLiveData, so the getter hands callers a writable reference to the
     * same object. The same holds for the pairs below.
     */
    private val ralleToPromptLiveData: MutableLiveData<Event<Boolean>> = ralleToPromptEvent

    private val verifyResultEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val verifyResultLiveData: MutableLiveData<Event<Boolean>> = verifyResultEvent


    private val selectedTabId: MutableLiveData<Int> = MutableLiveData()
    private val selectedTabIdLiveData: MutableLiveData<Int> = selectedTabId

    private val refreshEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val refreshEventLiveData: MutableLiveData<Event<Boolean>> = refreshEvent

    private val pushEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private val pushEnabledLiveData: LiveData<Boolean> = pushEnabled

    // 最近遊玩
    val recentlyPlayed: MutableLiveData<List<RecentlyPlayedEntity>> = MutableLiveData()



    fun isFirstMainTab() : Boolean {
        // Defaults to true when the key was never set, as on first creation. Values set through
        // savedStateHandle survive process recreation.
        return savedStateHandle.get<Boolean>("isFirstMainTab") ?: true
    }

    fun setFirstMainTab(isFirstMainTab: Boolean){
        savedStateHandle["isFirstMainTab"] = isFirstMainTab
    }


    init {
        // Throws if the login flag has no value yet. The menu and config loads below run whether
        // or not the user is logged in.
        val isLoggedIn = isLoggedInLiveData.value!!
        if (isLoggedIn){
            loadUserData()
            updatePushToken()
            loadCommonInfo()
        }
        loadCustomMenu()
        fetchConfig()
    }


    /**
     * Returns the source's own flag object, so writes by a caller reach every other observer of
     * it.
     */
    fun getLoginState() : MutableLiveData<Boolean> {
        return isLoggedInLiveData
    }

    fun getMemberInfoLiveData() : LiveData<MemberEntity> {
        return memberInfoLiveData
    }

    fun getOnlineServiceUrlLiveData() : LiveData<String> {
        return onlineServiceUrlLiveData
    }

    fun getFooterMenus() : LiveData<List<FooterMenuEntity>> {
        return footerMenus
    }


    fun getRalleToDownloadLinkLiveData() : LiveData<String> {
        return ralleToDownloadLinkLiveData
    }

    fun getRalleToBindLinkLiveData() : LiveData<String> {
        return ralleToBindLinkLiveData
    }

    fun getRalleToPromptEvent() : MutableLiveData<Event<Boolean>> {
        return ralleToPromptLiveData
    }

    fun getVerifyResultLiveData() : MutableLiveData<Event<Boolean>> {
        return verifyResultLiveData
    }
    fun getSelectedTabIdLiveData() : MutableLiveData<Int> {
        return selectedTabIdLiveData
    }
    fun getRefreshEventLiveData() : MutableLiveData<Event<Boolean>> {
        return refreshEventLiveData
    }

    fun getPushEnabledLiveData() : LiveData<Boolean> {
        return pushEnabledLiveData
    }

    /************** #load data start ***************/

    private fun loadUserData(){
        // Failures are swallowed, which leaves userData null for the rest of this ViewModel's life
        // unless this runs again.
        addDisposable(getUserDataUseCase.getUserDataObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userData = it
                // Both links come from shared preferences, read at the moment user data arrives,
                // not from the UserData object.
                ralleToDownloadLink.value = sharedSource.ralleToDownloadLink
                ralleToBindLink.value = sharedSource.ralleToBindLink
            }) {
                // do nothing
            })
    }


    fun checkPwdChgState(){

        // Only an explicit false returns early. A null login value still goes on to query the
        // flag.
        if (isLoggedInLiveData.value == false){
            return;
        }


        addDisposable(getUserIgnorePwdChgStateUseCase.getChangePasswordFlag()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The password-change flag doubles as the selected tab id. For example, a flag of
                // 2 sets the tab id to 2 and skips the prompt, while a flag of 1 sets it to 1 and
                // evaluates the prompt.
                selectedTabId.value = it
                // A flag of 2 or 3 ends here without evaluating the prompt. Any other value, and a
                // failed query, fall through to updateRalleToPrompt.
                if (it!= null && (it==2 || it==3)){
                    return@subscribe
                }
                updateRalleToPrompt()
            }
            ){
                updateRalleToPrompt()
            })
    }

    fun loadMemberInfo(){
        // The balance fetch runs first and its result is discarded, so the member fetch starts
        // only after it emits. retry(1) resubscribes the whole chain once on error, repeating both
        // calls.
        addDisposable(fetchMemberInfoUseCase.getBalance()
            .flatMap { getMemberInfoUseCase.getMember() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(1)
            .subscribe({
                memberInfo.value = it
                // memberInfo is posted even when userData is still null. Only the analytics call
                // depends on it.
                userData?.let { userData ->
                    AnalyticsTracker.setUserProperties(
                        userData.userID,
                        userData.currency,
                        it.basicData.parent,
                        it.basicData.role
                    )
                }
            }, {
                // do nothing
            }))
    }

    fun updateRalleToPrompt(){

        userData?.let {
            // For example, with the switch on, no binding and no earlier prompt, this posts true
            // and sets the flag, and any later call posts false. A null userData posts nothing.
            if (it.ralleToSwitch && !it.ralleToAlreadyBind && !hasShownRalleToPrompt){
                ralleToPromptEvent.value = Event(true)
                hasShownRalleToPrompt = true
            } else {
                ralleToPromptEvent.value = Event(false)
            }
        }
    }
    fun checkVerifyCode(verifyCode:String){
        // A failed check is swallowed, so observers receive no result at all, not a false one.
        addDisposable(checkVerifyUseCase.checkVerify(verifyCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                verifyResultEvent.value = Event(it.verify)
            }) {
                // do nothing
            })
    }


    private fun loadCasinoCategories(){
        // The emitted result is ignored. The call is made only for whatever the loader does with
        // it.
        addDisposable(fetchCasinoCategoryUseCase.loadUserIds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({},
                {
                    // do nothing
                })
        )
    }


    private fun loadCommonInfo(){
        addDisposable(fetchCommonInfoUseCase.getCommonInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({},{
                // do nothing
            }))
    }

    fun recycleBalance(){
        // Runs only when the stored state converts to an API true. Otherwise no request is made,
        // and results and errors are both ignored.
        if (sharedSource.getState().toApiBoolean()){
            addDisposable(recycleBalanceUseCase.getBalanceRecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // do nothing
                },
                    {
                        // do nothing
                    }))
        }

    }


    private fun loadCustomMenu(){
        // loadingState, inherited from BaseViewModel, is cleared on both paths. The footer is read
        // only after a successful fetch, so a failure leaves footerMenus without a value.
        addDisposable(fetchCustomMenuUseCase.fetchCustomMenu()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingState.value = Event(false)
                // The width mode is stored before the footer is built from the menu provider.
                sharedSource.setWidthMode(it.widthMode)
                loadFooterMenu()
            }, {
                loadingState.value = Event(false)
                // Rethrowing from the error callback hands the error to RxJava's global error
                // handler after the loading flag is cleared.
                throw it
            }))
    }


    fun refreshBanner(){
        // The third callback receives completion. All three outcomes are ignored here.
        addDisposable(refreshBannerUseCase.refreshBanner()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // do nothing
            }, {
                // do nothing
            }) {
                // do nothing
            })
    }



    fun fetchConfig(){
        // On success loadAllData runs. On failure it also runs unless an APIException reports
        // maintenance or a disallowed IP; a non-API error such as a network exception still loads.
        // The error is rethrown either way.
        addDisposable(fetchConfigUseCase.loadSessionId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadAllData()
            }, {
                // skip loading while the system is in maintenance or the IP is not allowed
                if (it is APIException){
                    if (!it.error.isSystemMaintain() && !it.error.isIPNotAllowed()){
                        loadAllData()
                    }
                } else {
                    loadAllData()
                }
                throw it
            }) {
                // do nothing
            })
    }
    fun signalRefresh(){
        // Only posts the event. No code in this class observes it.
        refreshEvent.value = Event(true)
    }
    fun loadAllData(){
        refreshBanner()
        // API hall group sessions never request the online service, so onlineServiceUrl stays
        // unset for them.
        if (!isApiHallGroup()){
            loadOnlineService()
        }
        loadCasinoCategories()
        // The lobby warm-up that follows has no observeOn, since it posts nothing back.
        loadProductList()
        // The game kinds served from their own domain keep it stored, for the game launcher.
        addDisposable(warmUpLobbyUseCase.warmUpLobby().subscribeOn(Schedulers.io()).subscribe({ }, { }))
    }

    fun loadOnlineService(){
        addDisposable(fetchOnlineServiceUseCase.loadOnlineServices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the service URL is kept. The other fields of the response are ignored.
                onlineServiceUrl.value = it.service.url
            }, {
                // do nothing
            }) {
                // do nothing
            })
    }


    fun updatePushToken(){

        if (isApiHallGroup()){
            // API hall group sessions register no push token and report push as off.
            pushEnabled.value = false
            return
        }

        val id = AppCtrlUtils.appCtrlGetBundleID()
        var pid = PushNotificationHelper.instance.getPushId()
        // When the helper has no push id, a random UUID with its four dashes removed (32
        // characters) is sent. This method does not keep it, so each call without an id sends a
        // new one.
        if (pid.isEmpty()){
            pid = UUID.randomUUID().toString().replace("-","")
        }


        // Registration must succeed before the push setting is read. A failure reports push as
        // off.
        addDisposable(updatePushUseCase.updatePush(uidHandler.getAndroidId(), id, pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadPushSetting()
            }, {
                pushEnabled.value = false
            }))
    }


    fun updatePushSwitch(isOn: Boolean){
        // Reported as off at once. Nothing in this method sets it back on: only loadPushSetting
        // sets true.
        pushEnabled.value = false
        addDisposable(getPushSettingUseCase.getPushSetting()
            .flatMap {
                // Each field is parsed as an integer, and a missing or non-numeric value becomes
                // 2. For example, a push_offer of "abc" is sent as 2.
                val push_offer = it.push_offer?.toIntOrNull() ?: 2
                val push_switch = it.push_switch?.toIntOrNull() ?: 2
                val push_account = it.push_account?.toIntOrNull() ?: 2
                val push_person = it.push_person?.toIntOrNull() ?: 2
                val push_type = it.push_type?.toIntOrNull() ?: 2
                val request= PushSettingRequest(push_offer,push_switch,push_account,push_person, push_type)
                // The switch field is overwritten only when the current push_switch string is
                // exactly "3": isOn gives 2 and off gives 1. Otherwise the parsed value is sent
                // unchanged.
                if (it.push_switch == "3"){
                    request.switch = if (isOn) 2 else 1
                }
                setPushUseCase.setPush(request)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {
                // Errors go to RxJava's global error handler. Success and completion do nothing.
                throw  it
            }) {

            })
    }

    fun loadPushSetting(){
        addDisposable(getPushSettingUseCase.getPushSetting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the exact string "3" reports push as on. Any other value, null included,
                // reports it as off.
                if (it.push_switch == "3"){
                    pushEnabled.value = true
                } else {
                    pushEnabled.value = false
                }
            }, {
                pushEnabled.value = false
            }))
    }

    fun loadProductList(){
        // The two product loads run independently and in parallel. Their results and errors are
        // both ignored.
        addDisposable(fetchProductListUseCase.loadProductList("fishing")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // do nothing
            }, {
                // do nothing
            }))
        addDisposable(fetchProductListUseCase.loadProductList("5")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // do nothing
            }, {
                // do nothing
            }))
    }
    private fun loadFooterMenu(){
        // Reads the footer synchronously from the menu provider. The value reaches observers
        // through the empty-list mapping on footerMenus.
        footerMenuItems.value = getCustomMenuUseCase.getFooterMenu()
    }
    /************** #load data end ***************/

    // Helper


    fun isApiHallGroup() : Boolean {
        // Reads the group flag from shared preferences on each call, so callers see the current
        // stored value.
        return sharedSource.isApiHallGroup()
    }



    fun getCurrentSelectItemId() : Int {
        // Returns -1 when no item has been saved yet.
        return savedStateHandle.get<Int>("currentSelectItemId") ?: -1
    }

    fun setCurrentSelectItemId(resId: Int){
        // Stored in savedStateHandle, so the selection survives process recreation along with the
        // first-tab flag.
        savedStateHandle["currentSelectItemId"] = resId
    }

}
