/*
 * Holds the state for a promotion reward screen: it loads the reward list, filters it by claim
 * status, and claims rewards through the commit use case. rewardList and selectedFilter both feed
 * filteredRewards, so loading new data or picking a filter recomputes the visible list. Both
 * commit paths set loading when they subscribe, and on success they call showMessage. showMessage
 * re-fetches the list and clears loading when it finishes. Mission progress and reward-claim
 * results go out as one-shot Event values, so each is handled once.
 */
package bbin.mobile.viewmodel.promotion

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.balance.BalanceUseCase
import app.common.Event
import app.common.formatCurrency
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.promotion.CommitTask
import bbin.mobile.data.api.promotion.CommitTaskInfo
import bbin.mobile.data.api.promotion.OfferType
import bbin.mobile.data.api.promotion.RewardListResponse
import bbin.mobile.data.api.promotion.RewardTask
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.api.promotion.getTaskStatusByCode
import bbin.mobile.data.model.promotion.ReviewProgress
import bbin.mobile.usecase.promotion.CommitTaskUseCase
import bbin.mobile.usecase.promotion.MissionProgressUseCase
import bbin.mobile.usecase.promotion.RewardListUseCase
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.game6.`in`.r1.R

/**
 * Keeps an Android Context so it can resolve the success string after a commit. The balance use
 * case is used only to build balanceText, which is why it is not stored as a property.
 */
@SuppressLint("StaticFieldLeak")
class YourRewardViewModel(
    private val context: Context,
    private val fetchRewardUseCase: RewardListUseCase,
        getBalanceUseCase: BalanceUseCase,

    private val commitTaskUseCase: CommitTaskUseCase,
    private val fetchMissionProgressUseCase: MissionProgressUseCase

) : BaseViewModel() {

    enum class RewardFilter { ALL, GET_IT_NOW, ALREADY_GET }

    /**
     * Shows the balance of the first entry whose gameKind is "Total". If no entry matches, it
     * shows "0.00".
     */
    val balanceText: LiveData<String>
                = getBalanceUseCase.observeBalances().map { list ->
            val filterList = list.filter {
                it.gameKind == "Total"
            }
            if (filterList.isNotEmpty()) {
                filterList[0].balance.formatCurrency()
            } else {
                "0.00"
            }
        }


    val rewardResponse = MutableLiveData<RewardListResponse?>()
    val rewardList = MutableLiveData<List<RewardListResponse.Reward>>(emptyList())
    val selectedFilter = MutableLiveData(RewardFilter.ALL)
    /**
     * Both sources call applyFilter. Changing the data or the filter therefore gives the same
     * recomputation.
     */
    val filteredRewards = MediatorLiveData<List<RewardListResponse.Reward>>().apply {
        addSource(rewardList) { applyFilter() }
        addSource(selectedFilter) { applyFilter() }
    }

    val loading = MutableLiveData(false)
    val message = MutableLiveData<Event<String>>()
    val commitFailed = MutableLiveData(false)

    private val reviewProgressData = MutableLiveData<Event<ReviewProgress>>()
    val reviewProgress: LiveData<Event<ReviewProgress>> = reviewProgressData

    private val rewardClaimedData = MutableLiveData<Event<Triple<Boolean, RewardListResponse.Reward, RewardListResponse.Item>>>()
    val rewardClaimed: LiveData<Event<Triple<Boolean, RewardListResponse.Reward, RewardListResponse.Item>>> = rewardClaimedData

    var isRefreshing = false

    /**
     * Runs after all properties above are initialised, so the fetch result can safely write to
     * rewardList and feed the mediator.
     */
    init {
        loadRewards()
    }

    fun loadRewards() {
        addDisposable(
            fetchRewardUseCase.getRewardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        rewardResponse.value = it
                        rewardList.value = it.rewardList
                    },
                    LoadErrorHandler
                )
        )
    }

    /**
     * Returns early while rewardList is null. The ALL case, and a null filter, keep only
     * GET_IT_NOW and ALREADY_GET rewards, so any other status is never shown. For example,
     * statuses [GET_IT_NOW, other, ALREADY_GET] give two items under ALL and one item under each
     * specific filter.
     */
    fun applyFilter() {
        val list = rewardList.value ?: return
        filteredRewards.value = when (selectedFilter.value) {
            RewardFilter.GET_IT_NOW -> list.filter { getTaskStatusByCode(it.status) == TaskStatus.GET_IT_NOW }
            RewardFilter.ALREADY_GET -> list.filter { getTaskStatusByCode(it.status) == TaskStatus.ALREADY_GET }
            else -> list.filter {
                val status = getTaskStatusByCode(it.status)
                status == TaskStatus.GET_IT_NOW || status == TaskStatus.ALREADY_GET
            }
        }
    }

    /**
     * Requires filteredRewards to be loaded and position to be a valid index. It flips the flag in
     * place, then assigns the same list back so observers are notified.
     */
    fun toggleExpand(position: Int) {
        val list = filteredRewards.value!!
        list[position].isExpand = !list[position].isExpand
        filteredRewards.value = list
    }

    /**
     * Re-fetches the list after a successful commit. It sets the message before rewardList, so the
     * message is emitted before the filtered list refreshes. doFinally clears the loading flag
     * that the commit set on subscribe.
     */
    fun showMessage(message: String) {
        addDisposable(
            fetchRewardUseCase.getRewardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.value = false }
                .subscribe(
                    {
                        rewardResponse.value = it
                        this.message.value = Event(message)
                        rewardList.value = it.rewardList
                    },
                    MessageErrorHandler
                )
        )
    }

    /**
     * mapToOfferType runs while the call is built. An unknown code therefore throws straight to
     * the caller, before loading is set or any request starts.
     */
    fun submitOffer(offerType: Int, eventList: List<CommitTaskInfo>) {
        addDisposable(
            commitTaskUseCase.commitTask(offerType.mapToOfferType(), eventList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .subscribe(
                    {
                        showMessage(context.getString(R.string.promotion_inner_task_get_success))
                    },
                    { error -> loading.value = false;commitFailed.value = true;throw error }
                )
        )
    }
    /**
     * 提交任务
     */
    fun commitTask(commitTask: CommitTask) {
        // Same flow as submitOffer, but it takes a ready-made CommitTask instead of an offer code
        // and event list.
        addDisposable(
            commitTaskUseCase.commitTask(commitTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .subscribe(
                    {
                        showMessage(context.getString(R.string.promotion_inner_task_get_success))
                    },
                    { error -> loading.value = false;commitFailed.value = true;throw error }
                )
        )
    }

    /**
     * Accepts only the codes of OFFER_UPLOAD and AUTO_OFFER. Any other Int throws.
     */
    private fun Int.mapToOfferType(): OfferType {
        return when (this) {
            OfferType.OFFER_UPLOAD.code -> OfferType.OFFER_UPLOAD
            OfferType.AUTO_OFFER.code -> OfferType.AUTO_OFFER
            else -> throw Exception("offerType無對應值: $this")
        }
    }

    /**
     * Passes position through to ReviewProgress, so the receiver knows which row the progress
     * belongs to. The reward and item fields are copied into a RewardTask, with its third argument
     * set to null.
     */
    fun fetchMissionProgress(position: Int, reward: RewardListResponse.Reward, item: RewardListResponse.Item) {
        addDisposable(
            fetchMissionProgressUseCase.getMissionProgress(position, reward.eventId, item.sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe(
                    {
                        reviewProgressData.value = Event(
                            ReviewProgress(
                                it,
                                position,
                                reward.dayStill.end,
                                reward.startDate,
                                reward.endDate,
                                reward.endTime,
                                RewardTask(
                                    item.title,
                                    item.sort,
                                    null,
                                    item.isPass,
                                    item.reason,
                                    item.complexAmount,
                                    item.complexType,
                                    item.rewardSystem,
                                    item.betConditionType,
                                    item.mission
                                )
                            )
                        )
                    },
                    MissionErrorHandler
                )
        )
    }

    /**
     * 在同一個 ViewModel 中發送
     */
    fun publishRewardClaim(isSuccess: Boolean, reward: RewardListResponse.Reward, item: RewardListResponse.Item) {
        // Wrapping the result in Event lets each claim outcome be consumed once, even after the
        // observer re-subscribes.
        rewardClaimedData.value = Event(Triple(isSuccess, reward, item))
    }


    /**
     * Rethrows any mission-progress error unchanged.
     */
    object MissionErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) = throw t
    }

    /**
     * Rethrows any error from the refresh that follows a commit.
     */
    object MessageErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) = throw t
    }

    /**
     * Rethrows any error from loadRewards.
     */
    object LoadErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) = throw t
    }
}
