/*
 * Backs the member screen by exposing the login flag, session, member, common-info and
 * balance-total LiveData that the use cases hand over at construction. It also starts RxJava
 * requests that run on the io scheduler and deliver results on the main thread, and each
 * subscription is registered through BaseViewModel's addDisposable. When constructed while logged
 * in, it starts the member, common-info, avatar and push fetches. Clicks and setters post
 * Event-wrapped values for the view to observe. Hall-group sessions skip the avatar and balance
 * fetches, and their push errors are dropped.
 */
package bbin.mobile.viewmodel.member

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.AnalyticsTracker
import app.common.CurrencyHelper
import app.common.Event
import app.common.ImageUtils
import app.common.ShortcutRoute
import app.common.toApiBoolean
import app.balance.BalanceUseCase
import app.login2.LoginFlagSource
import app.maintain.EmergencyMaintain
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.CommonInfoUseCase
import app.member.usecase.BalanceUseCase as FetchMemberInfoUseCase
import app.member.usecase.MemberUseCase
import app.member.usecase.SessionBootstrap
import app.member.usecase.UserAvatarUseCase
import app.push.usecase.PushIdUseCase
import app.push.usecase.PushSwitchUseCase
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.member.maintain.GMEmergencyMaintainResponse
import bbin.mobile.data.api.member.user.MemberResponse
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import bbin.mobile.data.source.local.basic.MemberEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Context held in a field trips the static-field-leak lint check, which this annotation
 * silences; it is used only to save the decoded avatar.
 */
@SuppressLint("StaticFieldLeak")
class MemberViewModel(
        private val context: Context,
        private val commonInfoFetcher: CommonInfoUseCase,
        getCommonInfoUseCase: CommonInfoLiveDataUseCase,
        private val memberInfoFetcher: FetchMemberInfoUseCase,
        private val pushSwitchFetcher: PushIdUseCase,
        private val pushSwitchGetter: PushSwitchUseCase,
        getMemberInfoUseCase: MemberUseCase,
        getBalanceUseCase: BalanceUseCase,
        getLoginResultUseCase: LoginFlagSource,
        private val emergencyMaintainer: EmergencyMaintain,
        currency: CurrencyHelper,
        private val preferenceSource: SharedPreferenceDataSource,
        private val avatarFetcher: UserAvatarUseCase,
        setUserAvatarUseCase: SessionBootstrap,
): BaseViewModel() {

    // region Properties

    val loggedIn: MutableLiveData<Boolean> = getLoginResultUseCase.getLoginFlag()
    /**
     * Read once at construction; loadAvatar passes its userID when saving the avatar.
     */
    val sessionInfo: SessionInfo = getMemberInfoUseCase.getSessionInfo()
    val memberEntity: LiveData<MemberEntity> = getMemberInfoUseCase.getMemberLiveData()
    val commonInfo: LiveData<CommonInfoEntity> = getCommonInfoUseCase.getCommonInfo()
    private val balances: LiveData<List<BalanceEntity>> = getBalanceUseCase.observeBalances()
    /**
     * Recomputed through BalanceTotalFunction each time the balance list changes, while
     * balanceTotal has active observers.
     */
    val balanceTotal: LiveData<String> = balances.map { BalanceTotalFunction.apply(it) }

    /** The member layout's balance line: the total (with the currency), shown only while logged in. */
    val title: LiveData<String> get() = balanceTotal
    /**
     * Same object as loggedIn, so deposit visibility follows the login flag.
     */
    val depositVisible: MutableLiveData<Boolean> get() = loggedIn
    /**
     * Kotlin runs this block in declaration order, before the fields declared below it are
     * initialized; the fetches write those fields only inside their callbacks.
     */
    init {
        currency.getCurrencyLabel()
        // A null or false flag skips every fetch, and nothing in this class re-runs them if the
        // flag changes later.
        if (loggedIn.value == true) {
            fetchMemberInfo()
            fetchCommonInfo()
            loadAvatar()
            fetchPushSwitch()
        }
    }

    private val avatarResult = MutableLiveData<Event<Boolean>>()

    private val userLevelState = MutableLiveData<Event<Int>>()
    val userLevelLive: LiveData<Event<Int>> = userLevelState

    private val levelState = MutableLiveData<Event<Boolean>>()
    val levelStateLive: LiveData<Event<Boolean>> = levelState

    /**
     * True means the level entry was clicked, false the profile entry.
     */
    private val profileEvent = MutableLiveData<Event<Boolean>>()
    val profileEventLive: LiveData<Event<Boolean>> = profileEvent

    private val emergencyMaintainResult = MutableLiveData<Event<GMEmergencyMaintainResponse>>()
    val emergencyMaintainLive = emergencyMaintainResult

    private val pushSwitchResult = MutableLiveData<Event<Boolean>>()
    val pushSwitchLive = pushSwitchResult

    /**
     * Starts at None until setUserLevelTitle changes it.
     */
    private var userLevelTitle = MutableLiveData(UserLevelTitle.None)
    val userLevelTitleLive: LiveData<UserLevelTitle> = userLevelTitle

    /**
     * These three flags start false and are changed only from outside this class.
     */
    val levelTipVisible = MutableLiveData(false)
    val vipTipVisible = MutableLiveData(false)
    val pushTipVisible = MutableLiveData(false)

    val vipInfoLive = MutableLiveData<MemberResponse.VipInfo?>()

    var currentVipInfo: MemberResponse.VipInfo? = null
    var pendingVipInfo: MemberResponse.VipInfo? = null

    // endregion Properties


    fun isHallGroup() = preferenceSource.isApiHallGroup()
    fun getCurrency(): String = preferenceSource.currency

    fun setUserLevel(userLevel: Int) {
        userLevelState.value = Event(userLevel)
    }

    fun setUserLevelTitle(userLevelTitleBtn: UserLevelTitle) {
        userLevelTitle.value = userLevelTitleBtn
    }

    //載入頭像
    fun loadAvatar() {
        // Hall-group sessions never load the avatar.
        if (isHallGroup()) return
        // Stream errors go to ThrowingErrorConsumer, which rethrows them instead of handling them.
        addDisposable(avatarFetcher.getUserAvatar()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null or empty base64 string leaves avatarResult unchanged.
                    it.base64?.let { base64 ->
                        if (base64.isNotEmpty()) {
                            // Any exception from decoding or saving, such as invalid base64 input,
                            // posts false instead of propagating.
                            try {
                                val decodeByte = Base64.decode(it.base64, Base64.DEFAULT)
                                val bitmap = BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.size)
                                val iu = ImageUtils()
                                iu.saveAvatar(bitmap, context, sessionInfo.userID)
                                avatarResult.value = Event(true)
                            } catch (e: Exception) {
                                avatarResult.value = Event(false)
                            }
                        }
                    }
                }, ThrowingErrorConsumer))
    }

    fun onLevelClick() {
        // Both click handlers log the profile screen, with the key "member_level" here and the
        // Profile shortcut key below.
        AnalyticsTracker.trackProfileScreen("member_level")
        profileEvent.value = Event(true)
    }

    fun onProfileClick() {
        AnalyticsTracker.trackProfileScreen(ShortcutRoute.Profile.key)
        profileEvent.value = Event(false)
    }

    fun fetchCommonInfo() {
        // The result is discarded here, and the empty error callback swallows failures so they
        // never reach RxJava's global error handler.
        addDisposable(commonInfoFetcher.getCommonInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { }))
    }

    fun fetchMemberInfo() {
        // Hall-group sessions skip this request entirely.
        if (isHallGroup()) return
        addDisposable(memberInfoFetcher.getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { }))
    }

    fun fetchPushSwitch() {
        // Errors are rethrown unless the session is a hall group, in which case they are dropped;
        // success and completion do nothing.
        addDisposable(pushSwitchFetcher.getSessionStore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { if (!isHallGroup()) throw it }, { }))
    }

    fun fetchEmergencyMaintain() {
        // Only a successful response reaches emergencyMaintainLive; errors are dropped, so
        // observers receive nothing on failure.
        addDisposable(emergencyMaintainer.fetchEmergencyMaintain(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    emergencyMaintainResult.value = Event(it)
                }, { }))
    }

    fun fetchPushSwitchStatus() {
        // On success, swMain is converted with toApiBoolean; a failed request posts false.
        addDisposable(pushSwitchGetter.getPushSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    pushSwitchResult.value = Event(response.swMain!!.toApiBoolean())
                }, {
                    pushSwitchResult.value = Event(false)
                }))
    }

    /**
     * None is the initial value of userLevelTitle.
     */
    enum class UserLevelTitle {
        ShortTerm,
        LongTerm,
        None
    }
}
