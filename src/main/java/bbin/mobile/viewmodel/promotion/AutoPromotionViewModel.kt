/*
 * Holds the promotion task screen state and turns one loaded task detail into the list the screen
 * shows. taskDetail holds either a regular task detail or a recommend-member detail. A
 * MediatorLiveData re-filters its reward list whenever the page, the detail or either filter
 * changes. The apply and commit calls raise loadingFlag, then on success reload the detail with a
 * success toast, and the reload's doFinally lowers the flag. Both reloads read offerType and
 * originalActivityId from the current detail, so a detail must already be loaded before any apply,
 * commit or reload call.
 */
package bbin.mobile.viewmodel.promotion

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.common.Event
import app.promotion.PromotionTaskType
import app.promotion.keys.MissionSection
import app.viewmodel.BaseViewModel

import bbin.mobile.usecase.promotion.ApplyRecommendMemberUseCase
import bbin.mobile.usecase.promotion.ApplyTaskUseCase
import bbin.mobile.usecase.promotion.CommitRecommendMemberUseCase
import bbin.mobile.usecase.promotion.CommitTaskUseCase
import bbin.mobile.usecase.promotion.MissionProgressUseCase
import bbin.mobile.usecase.promotion.PromotionRecommendMemberUseCase
import bbin.mobile.usecase.promotion.PromotionTaskUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import bbin.mobile.data.api.promotion.CommitRecommendMemberInfo
import bbin.mobile.data.api.promotion.CommitTaskInfo
import bbin.mobile.data.api.promotion.OfferType
import bbin.mobile.data.api.promotion.RecommendMemberDetailResponse
import bbin.mobile.data.api.promotion.RewardTask
import bbin.mobile.data.api.promotion.TaskDetail
import bbin.mobile.data.api.promotion.TaskProgress
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.model.promotion.ReviewProgress

import com.game6.`in`.r1.R

/**
 * The Context is kept only to read the success message strings passed to the reload methods.
 */
@SuppressLint("StaticFieldLeak")
class AutoPromotionViewModel(
        private val context: Context,
        private val fetchMissionProgressUseCase: MissionProgressUseCase,
        private val fetchTaskUseCase: PromotionTaskUseCase,
        private val applyTaskUseCase: ApplyTaskUseCase,
        private val commitTaskUseCase: CommitTaskUseCase,
        private val fetchRecommendMemberTaskUseCase: PromotionRecommendMemberUseCase,
        private val applyRecommendMemberUseCase: ApplyRecommendMemberUseCase,
        private val commitRecommendMemberUseCase: CommitRecommendMemberUseCase
) : BaseViewModel() {

    var refreshRequested: Boolean = false

    // 切換頁面
    val selectedPage = MutableLiveData<MissionSection>(MissionSection.MISSION_PROGRESS)

    // 所有任務資料
    val taskDetail = MutableLiveData<TaskDetail>()

    // 過濾當前頁類型
    val detailType: PromotionTaskType
        get() = if (taskDetail.value is RecommendMemberDetailResponse) {
            // Only a RecommendMemberDetailResponse maps to RECOMMEND_MEMBER; any other detail, and
            // a null one, maps to TASK.
            PromotionTaskType.RECOMMEND_MEMBER
        } else {
            PromotionTaskType.TASK
        }

    /**
     * Null while no detail or no activityInfo is loaded; loadTaskDetail force-unwraps it, so
     * calling it earlier throws.
     */
    val offerType: OfferType?
        get() = taskDetail.value?.activityInfo?.getOfferType()

    /**
     * Read by both reload methods with a force-unwrap, so it must come from an already loaded
     * detail.
     */
    val originalActivityId: Int?
        get() = taskDetail.value?.activityInfo?.originalActivityId

    // 任務進度過濾類型
    val missionFilter = MutableLiveData(MissionFilter.ALL)

    // 可領取獎勵過濾類型
    val rewardFilter = MutableLiveData(RewardFilter.ALL)

    // 顯示任務列表
    val taskProgressList = MediatorLiveData<List<TaskProgress>>()

    /**
     * Any of the four sources changing reruns the same filter; MediatorLiveData only listens to
     * its sources while taskProgressList itself is observed.
     */
    init {
        taskProgressList.addSource(selectedPage) { filterRewardList() } // 切換頁
        taskProgressList.addSource(taskDetail) { filterRewardList() }   // 任務資料改變
        taskProgressList.addSource(missionFilter) { filterRewardList() }  // 任務進度過濾改變
        taskProgressList.addSource(rewardFilter) { filterRewardList() }   // 可領取獎勵過濾改變
    }

    // 任務進度
    private val reviewProgressResult = MutableLiveData<Event<ReviewProgress>>()
    /**
     * Read-only view of the progress result set by fetchReviewProgress.
     */
    val reviewProgressData: LiveData<Event<ReviewProgress>> = this.reviewProgressResult

    // 領取獎勵推播
    private val rewardResult =
            MutableLiveData<Event<Triple<Boolean, TaskProgress, RewardTask>>>()
    /**
     * Carries the success flag together with the task and reward it belongs to, as posted by
     * postRewardResult.
     */
    val rewardResultData: LiveData<Event<Triple<Boolean, TaskProgress, RewardTask>>> =
            this.rewardResult

    // loading訊號
    val loadingFlag = MutableLiveData<Boolean>(false)

    // 彈跳訊息
    val toastMessage = MutableLiveData<Event<String>>()

    /**
     * Fired after each successful reload, once taskDetail and any toast have already been set.
     */
    val detailLoadedEvent = MutableLiveData<Event<Unit>>()

    val navigateEvent = MutableLiveData<Event<Unit>>()

    /**
     * Does nothing while taskDetail or its rewardList is null, so the shown list keeps its
     * previous value until a detail with rewards arrives.
     */
    private fun filterRewardList() {
        taskDetail.value?.rewardList?.let { rewardListDetail ->
            var list = rewardListDetail

            // A null or unknown page empties the list rather than showing unfiltered rewards.
            when (selectedPage.value) {
                MissionSection.MISSION_PROGRESS -> {  // 當前在任務進度頁
                    // ALL and null fall to the else branch below and keep every reward on the
                    // progress page.
                    when (missionFilter.value) {
                        MissionFilter.APPLY -> {     // 待申請
                            list =
                                    rewardListDetail.filter { it.getTaskStatus() == TaskStatus.WAIT_FOR_APPLY }
                        }
                        MissionFilter.REVIEW -> {    // 審核中
                            list =
                                    rewardListDetail.filter { it.getTaskStatus() == TaskStatus.REVIEWING }
                        }
                        MissionFilter.GET_IT_NOW -> { // 可領取
                            list =
                                    rewardListDetail.filter { it.getTaskStatus() == TaskStatus.GET_IT_NOW }
                        }
                        else -> {} // 其他情況，不濾任何欄位值
                    }
                }

                MissionSection.GET_REWARD -> { // 當前在可領取獎勵頁
                    when (rewardFilter.value) {
                        // A null filter is treated as ALL; for example, a reward in REVIEWING is
                        // dropped here, while GETTING and WRITTEN_OFF stay visible.
                        RewardFilter.ALL, null -> {
                            list =
                                    rewardListDetail.filter {
                                        it.getTaskStatus() ==
                                                TaskStatus.GET_IT_NOW ||
                                                it.getTaskStatus() ==
                                                TaskStatus.ALREADY_GET ||
                                                it.getTaskStatus() ==
                                                TaskStatus.GETTING ||
                                                it.getTaskStatus() ==
                                                TaskStatus.WRITTEN_OFF
                                    }
                        }
                        RewardFilter.GET_IT_NOW -> {     // 可領取
                            list =
                                    rewardListDetail.filter { it.getTaskStatus() == TaskStatus.GET_IT_NOW }
                        }
                        RewardFilter.ALREADY_GET -> {   // 已領取
                            list =
                                    rewardListDetail.filter { it.getTaskStatus() == TaskStatus.ALREADY_GET }
                        }
                    }
                }

                else -> // 其餘狀況，任務清單賦予為空
                    list = emptyList()
            }
            // Assigned even when nothing was filtered out, so observers are notified on every
            // source change.
            taskProgressList.value = list
        }
    }

    // 主任務列表內容展開or折疊
    fun toggleExpand(position: Int) {
        // Requires a list to have been shown already and position to be within it; the item is
        // flipped in place.
        val list = taskProgressList.value!!
        list[position].isExpand = !list[position].isExpand
        // Re-posts the same list instance so observers are told that an item inside it changed.
        taskProgressList.value = list
    }

    // 呼叫任務進度資訊
    fun fetchReviewProgress(
            reviewPackageId: Int,
            taskProgress: TaskProgress,
            rewardTask: RewardTask
    ) {
        // The loading flag is raised on subscribe and cleared in doFinally, so it wraps this
        // single request on the main thread.
        val disposable = fetchMissionProgressUseCase
                .getMissionProgress(reviewPackageId, taskProgress.eventId, rewardTask.sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingFlag.value = true }
                .doFinally { loadingFlag.value = false }
                .subscribe(
                        {
                            // Bundles the response with the id it was asked for and the task's
                            // dates and reward, so the observer needs no further lookup.
                            reviewProgressResult.value =
                                    Event(
                                            ReviewProgress(
                                                    it,
                                                    reviewPackageId,
                                                    taskProgress.dayStill.end,
                                                    taskProgress.startDate,
                                                    taskProgress.endDate,
                                                    taskProgress.endTime,
                                                    rewardTask
                                            )
                                    )
                        },
                        {
                            throw it
                        }
                )
        addDisposable(disposable)
    }

    // 拿取領取獎勵是否成功資訊
    fun postRewardResult(
            isSuccessful: Boolean,
            taskProgress: TaskProgress,
            rewardTask: RewardTask
    ) {
        // Only posts the outcome; no request is made here.
        rewardResult.value = Event(Triple(isSuccessful, taskProgress, rewardTask))
    }

    // 領取獎勵呼叫API
    fun commitTasks(offerType: OfferType, list: List<CommitTaskInfo>) {
        // The loading flag is raised here but not lowered in this chain; the follow-up
        // loadTaskDetail clears it in its doFinally.
        val disposable = commitTaskUseCase.commitTask(offerType, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingFlag.value =
                            true // loading訊號傳true
                }
                .subscribe({
                    loadTaskDetail(context.getString(R.string.promotion_inner_task_get_success))
                }, {
                    // The detail is reloaded even after a failed commit, with no toast, so the
                    // list reflects the server state.
                    loadTaskDetail(null)
                    throw it
                })
        addDisposable(disposable)
    }

    // 申請挑戰任務呼叫API
    fun applyTask(taskId: Int) {
        // On success the flag stays up until the reload finishes, so loading shows continuously
        // across both requests.
        val disposable = applyTaskUseCase.applyTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingFlag.value =
                            true // loading訊號傳true
                }
                .subscribe({
                    loadTaskDetail(context.getString(R.string.promotion_inner_task_apply_success))
                }, {
                    // With no reload on failure, the flag has to be lowered directly here.
                    loadingFlag.value = false
                    throw it
                })
        addDisposable(disposable)
    }

    // 活動頁：領取推薦好友禮金呼叫API
    fun commitRecommendMembers(list: List<CommitRecommendMemberInfo>) {
        // Works the same as commitTasks, but reloads the recommend-member detail instead.
        val disposable =
                commitRecommendMemberUseCase.commitRecommendMember(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            loadingFlag.value =
                                    true // loading訊號傳true
                        }
                        .subscribe({
                            loadRecommendMemberDetail(context.getString(R.string.promotion_inner_task_get_success))
                        }, {
                            loadRecommendMemberDetail(null)
                            throw it
                        })
        addDisposable(disposable)
    }

    // 活動頁：領取推薦好友禮金那邊，呼叫推薦好友任務有哪些資料
    fun loadRecommendMemberDetail(successMessage: String?) {
        // Replaces taskDetail with the result, which triggers filterRewardList and decides
        // detailType from the returned type.
        val disposable = fetchRecommendMemberTaskUseCase
                .getRecommendMemberDetail(originalActivityId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    loadingFlag.value = false
                }
                .subscribe(
                        {
                            taskDetail.value = it
                            // A null message, as passed after a failed commit, reloads silently
                            // without a toast.
                            successMessage?.also { msg -> toastMessage.value = Event(msg) }
                            // Signalled only after the new detail and toast are in place, so
                            // listeners see the updated state.
                            detailLoadedEvent.value = Event(Unit)
                        },
                        {
                            loadingFlag.value = false
                            throw it
                        }
                )
        addDisposable(disposable)
    }

    // 非推薦好友活動頁：呼叫當前任務有哪些資料
    fun loadTaskDetail(successMessage: String?) {
        // Uses the offer type code and activity id of the detail currently held, so the same
        // activity is fetched again.
        val disposable =
                fetchTaskUseCase.getTaskDetail(offerType!!.code, originalActivityId!!)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            loadingFlag.value = false
                        }
                        .subscribe(
                                {
                                    // Setting the detail reruns the list filter through the
                                    // mediator.
                                    taskDetail.value = it
                                    successMessage?.also { msg ->
                                        toastMessage.value = Event(msg)
                                    }
                                    detailLoadedEvent.value = Event(Unit)
                                },
                                {
                                    throw it
                                }
                        )
        addDisposable(disposable)
    }

    // 活動頁：申請推薦好友活動呼叫API
    fun applyRecommendMember(referralCode: Int) {
        // Mirrors applyTask for the recommend-member flow and reloads that detail on success.
        val disposable = applyRecommendMemberUseCase.applyRecommendMember(referralCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingFlag.value =
                            true // loading訊號傳true
                }
                .subscribe({
                    loadRecommendMemberDetail(context.getString(R.string.promotion_inner_task_apply_success))
                }, {
                    // Lowered directly because no reload follows a failed apply.
                    loadingFlag.value = false
                    throw it
                })
        addDisposable(disposable)
    }

    /**
     * Filters for the mission progress page; ALL applies no status filter there.
     */
    enum class MissionFilter {
        ALL,
        APPLY,
        REVIEW,
        GET_IT_NOW
    }

    /**
     * Filters for the reward page; ALL shows the four reward-related statuses rather than every
     * task.
     */
    enum class RewardFilter {
        ALL,
        GET_IT_NOW,
        ALREADY_GET
    }
}
