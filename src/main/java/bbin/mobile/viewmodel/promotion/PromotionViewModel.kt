/*
 * Holds the state for a promotion screen with activity, mission, sign-in and friend-recommendation
 * sections. Every server call runs on the IO scheduler and publishes its result on the main thread
 * into LiveData fields. Load methods store the raw responses. filterActivities and the two tag
 * methods then derive the visible mission list and the tag bar from the last response, the
 * selected status button and selectedTab. Apply and commit actions turn on loading, call the
 * server, then chain a reload of the affected list that clears loading and posts a message. Most
 * failures pass through handleError, which flags accountLocked for one API error code and
 * rethrows.
 */
package bbin.mobile.viewmodel.promotion

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.IdRes
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.balance.BalanceUseCase
import app.common.CurrencyHelper as CurrencyUtils
import app.common.Event
import app.common.formatCurrency
import app.common.toApiBoolean
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.MemberUseCase
import app.promotion.keys.MissionCategory
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.data.api.promotion.ApplySignRequest
import bbin.mobile.data.api.promotion.CommitRecommendMemberInfo
import bbin.mobile.data.api.promotion.CommitSignRequest
import bbin.mobile.data.api.promotion.CommitTaskInfo
import bbin.mobile.data.api.promotion.OfferType
import bbin.mobile.data.api.promotion.SignListResponse
import bbin.mobile.data.api.promotion.TaskDetail
import bbin.mobile.data.model.promotion.PromotionActivity
import bbin.mobile.data.model.promotion.PromotionActivityCopy
import bbin.mobile.data.model.promotion.PromotionActivityDetail
import bbin.mobile.data.model.promotion.RecommendMemberInfo
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.extension.exception.APIException
import bbin.mobile.usecase.promotion.ApplyRecommendMemberUseCase
import bbin.mobile.usecase.promotion.ApplySignUseCase
import bbin.mobile.usecase.promotion.ApplyTaskUseCase
import bbin.mobile.usecase.promotion.CommitRecommendMemberUseCase
import bbin.mobile.usecase.promotion.CommitSignUseCase
import bbin.mobile.usecase.promotion.CommitTaskUseCase
import bbin.mobile.usecase.promotion.PromotionActivityUseCase
import bbin.mobile.usecase.promotion.PromotionRecommendMemberUseCase
import bbin.mobile.usecase.promotion.PromotionTaskUseCase
import bbin.mobile.usecase.promotion.SignListUseCase
import com.game6.`in`.r1.R

/**
 * The Context is used only to read string resources. The member, common-info and balance use cases
 * are not kept as fields because they are read once to build LiveData below.
 */
@SuppressLint("StaticFieldLeak")
class PromotionViewModel(
    private val context: Context,
    private val fetchTaskUseCase: PromotionTaskUseCase,
    private val fetchActivityUseCase: PromotionActivityUseCase,
    private val currencyUtils: CurrencyUtils,
    getMemberInfoUseCase: MemberUseCase,
    getCommonInfoUseCase: CommonInfoLiveDataUseCase,
    getBalanceUseCase: BalanceUseCase,
    private val fetchSignUseCase: SignListUseCase,
    private val fetchRecommendMemberTaskUseCase: PromotionRecommendMemberUseCase,
    private val applyRecommendMemberUseCase: ApplyRecommendMemberUseCase,
    private val commitRecommendMemberUseCase: CommitRecommendMemberUseCase,
    private val applyTaskUseCase: ApplyTaskUseCase,
    private val commitTaskUseCase: CommitTaskUseCase,
    private val applySignUseCase: ApplySignUseCase,
    private val commitSignUseCase: CommitSignUseCase
) : BaseViewModel() {
    var pageIndex = 0
        set(value) {
            field = value
        }

    /**
     * Gates updateActivityTags and updateMissionTags, which return early unless their own category
     * is selected, and decides which list filterCopiesByTag filters.
     */
    val selectedTab = MutableLiveData<MissionCategory>()

    /**
     * Last activity loaded by loadActivity; its copyList and tagList feed the activity tag bar and
     * activityCopies.
     */
    private val _activityLiveData = MutableLiveData<PromotionActivity>()
    val activity: LiveData<PromotionActivity> = _activityLiveData
    /**
     * Written in this class only by filterCopiesByTag.
     */
    val activityCopies = MutableLiveData<List<PromotionActivityCopy>>(emptyList())
    val activityDetail = MutableLiveData<Event<PromotionActivityDetail>>()

    val tags = MutableLiveData<List<ActivityListResponse.Tag>>()

    // 進度
    private var selectedFilterId: Int = -1
    /**
     * Mission list shown to the view: the last response after the status filter and, if a tag was
     * picked, the tag filter; emptyList instead of null when nothing is loaded.
     */
    val activities = MutableLiveData<List<ActivityListResponse.Activity>>(emptyList())

    // 簽到
    val signActivities = MutableLiveData<List<SignListResponse.Activity>>(emptyList())
    /**
     * Derived from the sign-list response's redPoint through toApiBoolean, on both plain and
     * post-action reloads.
     */
    val signRedPoint = MutableLiveData(false)

    // 邀請好友
    val recommendMembers = MutableLiveData<List<RecommendMemberInfo>>(emptyList())
    val recommendRedPoint = MutableLiveData(false)

    /**
     * Set to true only by handleError and never reset in this class.
     */
    val accountLocked = MutableLiveData(false)

    // 內部任務
    var activityListResponse = MutableLiveData<ActivityListResponse>()
        private set
    /**
     * Pairs the fetched detail with useCopy, which is true only when the request came from
     * onCopyClick.
     */
    val taskDetail = MutableLiveData<Event<Pair<TaskDetail, Boolean>>>()
    /**
     * Null until filterActivities runs. filterCopiesByTag starts from this list rather than the
     * full response, so tag and status filters combine.
     */
    private var filteredActivities: List<ActivityListResponse.Activity>? = null

    /**
     * For plain loads, the same chain sets and clears this flag. For apply and commit actions, the
     * follow-up reload's doFinally clears it on success, and the action's own error callback
     * clears it on failure.
     */
    val loading = MutableLiveData(false)
    val messageEvent = MutableLiveData<Event<String>>()
    /**
     * Starts as Event(false); only applyTask and commitTask failures set it to Event(true).
     */
    val errorEvent = MutableLiveData(Event(false))

    private val selectedPageEvent = MutableLiveData<Event<Int>>()
    val selectedPage: LiveData<Event<Int>> = selectedPageEvent

    /**
     * Both values are filled by updateReward whenever a mission list response arrives.
     */
    val rewardTitle = MutableLiveData("")
    val rewardButtonText = MutableLiveData("")
    // Currency label put before the balance in the header
    val suffix: LiveData<String> = MutableLiveData(currencyUtils.getCurrencyLabel())

    /**
     * Both are passed straight through from their use cases; this class never writes them.
     */
    val member: LiveData<MemberEntity> = getMemberInfoUseCase.getMemberLiveData()
    val commonInfo: LiveData<CommonInfoEntity> = getCommonInfoUseCase.getCommonInfo()

    val hideBalance = MutableLiveData(false)
    private val balances = getBalanceUseCase.observeBalances()
    /**
     * Recomputed on every balances emission. BalanceTotalMapper picks the "Total" entry.
     */
    val balanceTotal: LiveData<String> = balances.map { BalanceTotalMapper.apply(it) }

    private val activityEvent = MutableLiveData<Event<PromotionActivity>>()
    /**
     * Emits once per successful loadActivity, alongside the activity value itself.
     */
    val activityEvents: LiveData<Event<PromotionActivity>> = activityEvent

    private val copyEvent = MutableLiveData<Event<String>>()
    /**
     * Carries originalActivityId as text for sign-in copies clicked in onCopyClick.
     */
    val copyEvents: LiveData<Event<String>> = copyEvent

    /**
     * Keeps a tag from tagList if at least one copy carries its id, or if it is the first tag in
     * tagList. Example: tagList [1,2,3] with copies tagged {2} gives tags [1,2].
     */
    fun updateActivityTags() {
        // 活動 tag
        if (selectedTab.value != MissionCategory.ACTIVITY) {
            return
        }

        // An empty or missing copyList clears the tag bar entirely, featured tag included.
        val activityTags = _activityLiveData.value?.copyList?.takeIf { it.isNotEmpty() }?.let { copyList ->
            // 有此 category 下有文章才決定是否顯示 tag list
            val currentTagsOfActivities = (_activityLiveData.value?.copyList ?: emptyList()).flatMap { activity -> activity.tag }.toSet()
            val featuredTag = _activityLiveData.value?.tagList?.firstOrNull()

            _activityLiveData.value?.tagList?.filter { tag ->
                currentTagsOfActivities.contains(tag.id) || tag == featuredTag
            }?.map { tag ->
                ActivityListResponse.Tag(tag.id, tag.name)
            }
        } ?: emptyList()
        tags.value = activityTags
    }

    /**
     * Positions are wrapped in Event before reaching observers.
     */
    fun selectPage(position: Int) {
        selectedPageEvent.value = Event(position)
    }

    /**
     * Refilters immediately against the last stored response, so the list updates without a new
     * server call.
     */
    fun setSelectedFilter(@IdRes id: Int) {
        selectedFilterId = id
        filterActivities()
    }

    /**
     * Success goes through handleActivityListResponse, which also refreshes the reward header and
     * the filtered list.
     */
    fun loadActivityList() {
        fetchTaskUseCase.getActivityList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleActivityListResponse(response)
            }, {
                handleError(it)
            })
            .addToDisposables()
    }

    /**
     * Same rule as updateActivityTags, but membership is checked against the status-filtered list.
     * Example: tagList [1,2] and filtered missions tagged {2} give [1,2]. If the filter leaves no
     * missions, only tag 1 remains.
     */
    fun updateMissionTags() {
        // 進度 tag
        if (selectedTab.value != MissionCategory.MISSION) {
            return
        }

        // Emptiness is tested on the full response list, so an active status filter alone never
        // empties the tag bar.
        val missionTags = activityListResponse.value?.activityList?.takeIf {
            it.isNotEmpty()
        }?.let {
            // 有此 category 下有任務才決定是否顯示 tag list
            val currentTagsOfActivities = filteredActivities.orEmpty().flatMap { activity ->
                activity.tag
            }.toSet()
            val featuredTag = activityListResponse.value?.tagList?.firstOrNull()

            activityListResponse.value?.tagList?.filter { tag ->
                currentTagsOfActivities.contains(tag.id) || tag == featuredTag
            }
        } ?: emptyList()
        tags.value = missionTags
    }

    /**
     * The tag id is matched against each item's tag list. If no activity has loaded,
     * activityCopies receives null.
     */
    fun filterCopiesByTag(tagId: Int) {
        if (selectedTab.value == MissionCategory.ACTIVITY) {
            activityCopies.value = _activityLiveData.value?.copyList?.filter { copy -> copy.tag.contains(tagId) }
        } else {
            val filtered = filteredActivities?.filter { it.tag.contains(tagId) }

            activities.value = filtered ?: emptyList()
        }
    }

    /**
     * The activity is stored before updateActivityTags runs because that method reads
     * _activityLiveData.
     */
    fun loadActivity() {
        fetchActivityUseCase.getPromotionActivity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activity ->
                _activityLiveData.value = activity

                activityEvent.value = Event(activity)

                updateActivityTags()
            }, {
                handleError(it)
            })
            .addToDisposables()
    }

    /**
     * Replaces the whole recommendMembers list and its red-point flag on success.
     */
    fun loadRecommendMembers() {
        fetchRecommendMemberTaskUseCase.getRecommendMembers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .doFinally {
                loading.value = false
            }
            .subscribe({ it ->
                recommendMembers.value = it.activityList
                recommendRedPoint.value = it.redPoint.toApiBoolean()
            }, {
                handleError(it)
            })
            .addToDisposables()
    }

    /**
     * Unlike the recommend-member loads, this shows no loading indicator.
     */
    fun loadSignList() {
        fetchSignUseCase.getSignList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                signRedPoint.value = it.redPoint.toApiBoolean()
                signActivities.value = it.activityList
            }, {
                handleError(it)
            })
            .addToDisposables()
    }

    /**
     * Maps the selected button id to a status code and keeps only missions with that status.
     * Example: the review button gives UnderReview, so only status 5 remains. Any other id,
     * including the initial -1, gives All and keeps the list unfiltered.
     */
    fun filterActivities(
        activities: List<ActivityListResponse.Activity>? = activityListResponse.value?.activityList // 內部任務列表
    ) {
        val status = when (selectedFilterId) {
            R.id.btn_mission_progress_apply -> ActivityStatusFilter.Apply
            R.id.btn_mission_progress_get_it_now -> ActivityStatusFilter.GetItNow
            R.id.btn_mission_progress_review -> ActivityStatusFilter.UnderReview
            else -> ActivityStatusFilter.All
        }

        // All skips filtering, so its -1 code is never compared with a mission status.
        filteredActivities = if (status == ActivityStatusFilter.All) {
            activities
        } else {
            activities?.filter { activity -> activity.status == status.statusCode }
        }

        // filteredActivities must be assigned first, because updateMissionTags reads it.
        updateMissionTags()

        this.activities.value = filteredActivities ?: emptyList()
    }

    /**
     * The detail reaches observers wrapped in an Event through activityDetail.
     */
    fun loadActivityDetail(id: Int) {
        fetchActivityUseCase.getPromotionActivityDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activity ->
                activityDetail.value = Event(activity)
            }, {
                handleError(it)
            })
            .addToDisposables()
    }

    /**
     * Sets no loading flag itself. It relies on the calling action having turned it on, and its
     * doFinally turns it off.
     */
    private fun loadActivityListWithMessage(message: String) {
        fetchTaskUseCase.getActivityList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading.value = false
            }
            .subscribe({ response ->
                handleActivityListResponse(response)

                // The message is posted only after the list, reward header and tags have been
                // refreshed.
                messageEvent.value = Event(message)
            }, {
                throw it
            })
            .addToDisposables()
    }

    /**
     * Follow-up reload used by applySign and commitSign; it clears the loading flag those actions
     * turned on.
     */
    private fun loadSignListWithMessage(message: String) {
        fetchSignUseCase.getSignList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading.value = false
            }
            .subscribe({
                signRedPoint.value = it.redPoint.toApiBoolean()
                signActivities.value = it.activityList

                messageEvent.value = Event(message)
            }, {
                handleError(it)
            })
            .addToDisposables()
    }

    // 邀請好友立即領取
    fun applyRecommendMember(id: Int) {
        // loading stays on after success, because showMessage's reload clears it when it finishes.
        applyRecommendMemberUseCase.applyRecommendMember(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .subscribe({ _ ->
                val message = context.getString(R.string.promotion_inner_task_apply_success)
                showMessage(message)
            }, { e ->
                loading.value = false

                handleError(e)
            }).addToDisposables()
    }

    /**
     * Routes a clicked copy to a detail load or an event. offerType 0 is checked first, so it wins
     * over any activityType.
     */
    fun onCopyClick(entity: PromotionActivityCopy) {
        if (entity.offerType == 0) {
            // [不可領] 增加活動詳情頁
            loadActivityDetail(entity.id)
        } else if (entity.activityType == 2) {
            // 邀請好友
            loadRecommendDetail(entity.originalActivityId, true)
        } else if (entity.activityType == 6) {
            // 簽到
            copyEvent.value = Event("${entity.originalActivityId}")
        } else {
            // 內部任務
            loadTaskDetail(entity.offerType, entity.originalActivityId, true)
        }
    }

    /**
     * useCopy is passed through untouched, so observers can tell a copy click from a direct open.
     */
    fun loadRecommendDetail(id: Int, useCopy: Boolean = false) {
        fetchRecommendMemberTaskUseCase.getRecommendMemberDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .doFinally {
                loading.value = false
            }
            .subscribe({ detail ->
                taskDetail.value = Event(detail to useCopy)
            }, {
                handleError(it)
            })
            .addToDisposables()
    }

    /**
     * offerType is passed to the use case with the id.
     */
    fun loadTaskDetail(offerType: Int, id: Int, useCopy: Boolean = false) {
        fetchTaskUseCase.getTaskDetail(offerType, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .doFinally {
                loading.value = false
            }
            .subscribe({ detail ->
                taskDetail.value = Event(detail to useCopy)
            }, {
                handleError(it)
            })
            .addToDisposables()
    }

    /**
     * Example: "0", "0.00" or any unparsable text gives the generic title. "150" gives the
     * currency label, a space, then "150" after formatCurrency.
     */
    fun updateReward(reward: String) {
        if ((reward.toDoubleOrNull() ?: 0.0) == 0.0) {
            rewardTitle.value = context.getString(R.string.promotion_reward_for_you)
            rewardButtonText.value = context.getString(R.string.promotion_check_it_out)
        } else {
            rewardTitle.value = "${currencyUtils.getCurrencyLabel()} ${reward.formatCurrency()}"
            rewardButtonText.value = context.getString(R.string.promotion_get_reward)
        }
    }

    /**
     * On success, the recommend-member list is reloaded through showMessage before the message
     * appears.
     */
    fun commitRecommendMember(list: List<CommitRecommendMemberInfo>) {
        commitRecommendMemberUseCase.commitRecommendMember(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .subscribe({
                val message = context.getString(R.string.promotion_inner_task_get_success)
                showMessage(message)
            }, { e ->
                loading.value = false

                handleError(e)
            }).addToDisposables()
    }

    /**
     * Reloads only recommendMembers, not recommendRedPoint. The message is posted after the list
     * is replaced, and doFinally ends the loading started by the caller.
     */
    private fun showMessage(message: String) {
        fetchRecommendMemberTaskUseCase.getRecommendMembers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading.value = false
            }
            .subscribe({
                recommendMembers.value = it.activityList
                messageEvent.value = Event(message)
            }, {
                handleError(it)
            })
            .addToDisposables()
    }

    /**
     * The declared Nothing return means every call ends by throwing. The account-lock flag is set
     * beforehand only for that one APIException code.
     */
    private fun handleError(e: Throwable): Nothing {
        if (e is APIException && e.error.code == "111034005") {
            accountLocked.value = true
        }
        throw e
    }

    /**
     * Failures skip handleError. They clear loading, raise errorEvent and rethrow.
     */
    fun applyTask(activityId: Int) {
        applyTaskUseCase.applyTask(activityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .subscribe({ _ ->
                val message = context.getString(R.string.promotion_inner_task_apply_success)

                loadActivityListWithMessage(message)
            }, { e ->
                loading.value = false
                errorEvent.value = Event(true)

                throw e
            }).addToDisposables()
    }

    /**
     * Failure handling is the same as in applyTask.
     */
    fun commitTask(offerType: Int, eventList: List<CommitTaskInfo>) {
        // Runs before any subscription, so an unmatched offerType makes commitTask itself throw
        // and no loading is shown.
        val type = OfferTypeMapper(offerType)
        commitTaskUseCase.commitTask(type, eventList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .subscribe({
                val message = context.getString(R.string.promotion_inner_task_get_success)

                loadActivityListWithMessage(message)
            }, { e ->
                loading.value = false
                errorEvent.value = Event(true)

                throw e
            }).addToDisposables()
    }

    /**
     * The success message is posted only after the sign list has been reloaded.
     */
    fun applySign(signApplyRequest: ApplySignRequest) {
        applySignUseCase.applySign(signApplyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .subscribe({
                val message = context.getString(R.string.promotion_already_sign_reviewing)
                loadSignListWithMessage(message)
            }, { e ->
                loading.value = false

                handleError(e)
            }).addToDisposables()
    }

    /**
     * The same flow as applySign, with a different success message.
     */
    fun commitSign(signCommitRequest: CommitSignRequest) {
        commitSignUseCase.commitSign(signCommitRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
            }
            .subscribe({
                val message = context.getString(R.string.promotion_inner_task_get_success)

                loadSignListWithMessage(message)
            }, { e ->
                loading.value = false

                handleError(e)
            })
            .addToDisposables()
    }

    /**
     * filterActivities produces only All, Apply, GetItNow and UnderReview. The other entries only
     * name further status codes.
     */
    enum class ActivityStatusFilter(val statusCode: Int) {
        All(-1),
        Explain(0),
        GetItNow(1),
        AlreadyGet(2),
        UnderReview(5),
        Apply(7),
        Done(10)
    }

    /**
     * The response is stored first, because filterActivities' default argument reads
     * activityListResponse.value.
     */
    private fun handleActivityListResponse(response: ActivityListResponse) {
        activityListResponse.value = response

        updateReward(response.unreceivedAmount)

        filterActivities()
    }

    /**
     * Takes the first entry whose gameKind is "Total". Example: [Slots, Total(120.5)] gives 120.5
     * through formatCurrency, and a list without a Total entry gives "0.00".
     */
    private object BalanceTotalMapper : Function<List<BalanceEntity>, String> {
        override fun apply(balances: List<BalanceEntity>): String {
            val balanceTotal = balances.filter {
                it.gameKind == "Total"
            }
            return if (balanceTotal.isNotEmpty()) {
                balanceTotal[0].balance.formatCurrency()
            } else {
                "0.00"
            }
        }
    }

    /**
     * Accepts only the codes of OFFER_UPLOAD and AUTO_OFFER; any other code throws an Exception
     * carrying the value.
     */
    private object OfferTypeMapper : (Int) -> OfferType {
        override fun invoke(offerType: Int): OfferType {
            return when (offerType) {
                OfferType.OFFER_UPLOAD.code -> {
                    OfferType.OFFER_UPLOAD
                }
                OfferType.AUTO_OFFER.code -> {
                    OfferType.AUTO_OFFER
                }
                else -> {
                    throw Exception("offerType無對應值: $offerType")
                }
            }
        }
    }

    /** Ties a subscription to this view model, like addDisposable. */
    private fun Disposable.addToDisposables() = addDisposable(this)
}
