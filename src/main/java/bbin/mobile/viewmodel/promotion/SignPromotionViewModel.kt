/*
 * Holds the state of a sign-in promotion screen, with one loaded sign-in detail as the single
 * source for the screen's derived values. loadSignDetail is the only writer of that detail, and
 * the reward list, hints, pending rewards and red envelopes are all recomputed from it.
 * restartSign, applySign and commitSign send a request and then reload the detail through
 * loadSignDetail(signId!!), so signId must be set before any of their requests succeeds. Each
 * request sets loadingState to true and runs off the main thread. Results are handled on the main
 * thread, and one-shot Event values carry messages and dialog signals.
 */
package bbin.mobile.viewmodel.promotion

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.Event
import app.promotion.keys.SignInSection
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.promotion.ApplySignRequest
import bbin.mobile.data.api.promotion.CommitSignRequest
import bbin.mobile.data.api.promotion.EventIdWithMemberId
import bbin.mobile.data.api.promotion.SettingSignType
import bbin.mobile.data.api.promotion.SignDaily
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.data.api.promotion.SignRewardType
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.model.promotion.SignDailyRedEnvelope
import bbin.mobile.data.model.promotion.SignRedEnvelopeType
import bbin.mobile.data.model.promotion.SignReviewProgress
import bbin.mobile.usecase.promotion.ApplySignUseCase
import bbin.mobile.usecase.promotion.CommitSignUseCase
import bbin.mobile.usecase.promotion.MissionProgressUseCase
import bbin.mobile.usecase.promotion.SignDetailUseCase
import bbin.mobile.usecase.promotion.SignRestartUseCase
import com.game6.`in`.r1.R

class SignPromotionViewModel(
    val context: Context,
    private val fetchSignDetailUseCase: SignDetailUseCase,
    private val applySignUseCase: ApplySignUseCase,
    private val commitSignUseCase: CommitSignUseCase,
    private val fetchMissionProgressUseCase: MissionProgressUseCase,
    private val fetchSignRestartUseCase: SignRestartUseCase
) : BaseViewModel() {

    /**
     * Starts on SIGN_DAILY, and updateRewardList lists rewards only for GET_REWARD, so the reward
     * list stays empty until the tab is switched.
     */
    val signTabData = MutableLiveData<SignInSection>(SignInSection.SIGN_DAILY)

    val rewardFilterData = MutableLiveData(RewardFilter.ALL)



    /**
     * Fires after applySign succeeds and after commitSign fails; Event wrapping lets an observer
     * handle each signal only once.
     */
    val dialogSignal = MutableLiveData<Event<Unit>>()

    /**
     * 顯示提示訊息
     */
    val messageData = MutableLiveData<Event<String>>()

    enum class RewardFilter {
        ALL, SIGN_NOW, CHECKING, GET_IT_NOW
    }

    /**
     * loadSignDetail is the only code that sets this. Observers read it through the read-only
     * signDetail below.
     */
    private val signDetailData = MutableLiveData<SignDetailResponse>()

    val signDetail: LiveData<SignDetailResponse> = signDetailData

    val rewardListMediator = MediatorLiveData<List<SignDetailResponse.Reward>>()

    /**
     * Any change of tab, filter or detail rebuilds the list, so the three inputs can arrive in any
     * order.
     */
    init {
        rewardListMediator.addSource(signTabData) { updateRewardList() }

        rewardListMediator.addSource(rewardFilterData) { updateRewardList() }

        rewardListMediator.addSource(signDetail) { updateRewardList() }
    }

    // Only the GET_REWARD tab lists rewards, narrowed by the selected status filter
    private fun updateRewardList() {
        // If no detail is loaded yet, the mediator keeps its previous value. Example: tab
        // GET_REWARD, filter CHECKING and statuses [REVIEWING, GET_IT_NOW, REVIEWING] give the two
        // REVIEWING rewards.
        signDetail.value?.rewardList?.let { rewards ->

            rewardListMediator.value = when (signTabData.value) {
                SignInSection.GET_REWARD -> {
                    when (rewardFilterData.value) {
                        RewardFilter.ALL -> rewards

                        RewardFilter.SIGN_NOW ->
                            rewards.filter { it.getStatus() == TaskStatus.WAIT_FOR_APPLY }

                        RewardFilter.CHECKING ->
                            rewards.filter { it.getStatus() == TaskStatus.REVIEWING }

                        RewardFilter.GET_IT_NOW ->
                            rewards.filter { it.getStatus() == TaskStatus.GET_IT_NOW }

                        else -> rewards
                    }
                }
                else -> emptyList()
            }
        }
    }

    /**
     * 待領取每日奖励
     */
    val filteredRewards: LiveData<List<SignDetailResponse.Reward>> =
        signDetail.map { PendingDailyRewardMapper.apply(it) }

    /**
     * Keeps only rewards of the Daily type that are still WAIT_FOR_APPLY, in their original order.
     */
    private object PendingDailyRewardMapper
        : Function<SignDetailResponse, List<SignDetailResponse.Reward>> {

        override fun apply(input: SignDetailResponse): List<SignDetailResponse.Reward> =
            input.rewardList.filter {
                it.getSignRewardType == SignRewardType.Daily && it.getStatus() == TaskStatus.WAIT_FOR_APPLY
            }
    }

    /**
     * Pair<Setting, List<Reward>>
     */
    val settingAndRewards: LiveData<Pair<SignDetailResponse.Setting, List<SignDetailResponse.Reward>>> =
        signDetail.map { SettingAndRewardsMapper.apply(it) }

    /**
     * Pairs the setting with the Daily rewards that are ready to collect (GET_IT_NOW) or were
     * rejected (NOT_PASS). Both cases end up in the same list.
     */
    private object SettingAndRewardsMapper
        : Function<SignDetailResponse, Pair<SignDetailResponse.Setting, List<SignDetailResponse.Reward>>> {

        override fun apply(input: SignDetailResponse)
                : Pair<SignDetailResponse.Setting, List<SignDetailResponse.Reward>> {
            val pendingRewards = input.rewardList
                .filterTo(ArrayList(), { r ->
                    r.getSignRewardType == SignRewardType.Daily &&
                            (r.getStatus() == TaskStatus.GET_IT_NOW || r.getStatus() == TaskStatus.NOT_PASS)
                })

            return Pair<SignDetailResponse.Setting, List<SignDetailResponse.Reward>>(input.setting, pendingRewards)
        }
    }

    /**
     * The four data classes carry localized text for display. MakeupHint and NoHint carry none.
     */
    sealed class HintState {
        data class KeepMissionFail(val hintString: String) : HintState()

        data class Reset(val hintString: String) : HintState()

        data class KeepMissionReset(val hintString: String) : HintState()

        data class SignFinish(val hintString: String) : HintState()

        object MakeupHint : HintState()

        object NoHint : HintState()
    }

    /**
     * The branches are checked in order and the first match wins. A finished sign-in hides every
     * other hint, and an interruption under a resetting setting gives Reset even when makeup is
     * also allowed.
     */
    val hintState: LiveData<HintState> = signDetail.map { input ->
        when {
            input.receivedInfo.isSignFinish() -> HintState.SignFinish(
                context.getString(R.string.promotion_sign_finish)
            )

            input.receivedInfo.interrupt() && input.setting.isInterrupt() -> {
                HintState.Reset(
                    context.getString(R.string.promotion_sign_keep_mission_fail_click_to_reset)
                )
            }

            input.receivedInfo.interrupt() && input.setting.makeup() -> HintState.MakeupHint

            input.receivedInfo.interrupt() -> HintState.KeepMissionFail(
                context.getString(R.string.promotion_sign_keep_mission_fail)
            )

            // Reached only when the sign-in was not interrupted. The interrupt date is put into
            // the reset warning text.
            input.setting.isInterrupt() && input.receivedInfo.interruptDate.isNotEmpty() -> {
                HintState.KeepMissionReset(
                    context.getString(
                        R.string.promotion_sign_keep_mission_reset, input.receivedInfo.interruptDate
                    )
                )
            }

            else -> HintState.NoHint
        }
    }

    /**
     * 顯示加碼紅包
     */
    val redEnvelopes: LiveData<List<SignDailyRedEnvelope>> =
        signDetail.map { input ->
            val envelopes = mutableListOf<SignDailyRedEnvelope>()

            // Picks the first bonus tier, in list order, that was not received and whose day is
            // above the signed days. Example: signDays "3", tiers 3, 7 and 15, none received: 3 <
            // 3 fails, so tier 7 is chosen.
            val keepRedEnvelope = input.setting.bonus.rewardList.firstOrNull { reward ->
                val received = input.receivedInfo.receivedBonusDays.contains(reward.day)

                val canGet = (input.receivedInfo.signDays.toInt() < reward.day.toInt())

                !received && canGet
            }

            // 簽到加碼紅包
            keepRedEnvelope?.let { reward ->
                val isDisabled = input.receivedInfo.isActivityFinish()
                        || (input.receivedInfo.interrupt() && !input.setting.makeup())

                // Chooses the wording for consecutive (Keep) or cumulative signing, which goes
                // into the title.
                val signType = if (input.setting.signType() == SettingSignType.Keep) {
                    context.getString(R.string.promotion_sign_keep)
                } else {
                    context.getString(R.string.promotion_sign_cumulative)
                }

                // At most one in-progress envelope is added. It is marked failed when the activity
                // is over, or when the sign-in was interrupted and makeup is not allowed.
                envelopes += SignDailyRedEnvelope(
                    day = reward.day,
                    title = context.getString(R.string.promotion_keep_sign_to_get, signType, reward.day),
                    amount = reward.amount,
                    signRedEnvelopeType = SignRedEnvelopeType.InProgress(isFail = isDisabled)
                )
            }

            // 立即领取加碼紅包
            val reissueEnvelopes = input.rewardList.filter { reward ->
                reward.getSignRewardType == SignRewardType.ExtraBonus
                        && reward.getStatus() == TaskStatus.GET_IT_NOW
            }

            // Each extra-bonus reward that is ready to collect becomes a GetNow envelope after the
            // in-progress one. Its id and eventId are kept so the claim can be sent.
            if (reissueEnvelopes.isNotEmpty()) {
                reissueEnvelopes.forEach { reward ->
                    envelopes += SignDailyRedEnvelope(
                        day = reward.day,
                        title = reward.title,
                        amount = reward.formattedAmount,
                        signRedEnvelopeType = SignRedEnvelopeType.GetNow(
                            id = reward.id,
                            eventId = reward.eventId,
                            dayStill = reward.dayStill.lastReceive.toString()
                        )
                    )
                }
            }

            // Can be empty when no tier is pending and no bonus is collectable.
            envelopes
        }

    /**
     * Set only by fetchMissionProgress.
     */
    private val reviewProgressData = MutableLiveData<Event<SignReviewProgress?>>()

    val reviewProgress: LiveData<Event<SignReviewProgress?>> = reviewProgressData

    private val reasonData = MutableLiveData<Event<List<String>>>()

    val reasons: LiveData<Event<List<String>>> = reasonData

    private val signDetailEventData = MutableLiveData<Event<SignDetailResponse?>>()

    val signDetailEvent: LiveData<Event<SignDetailResponse?>> = signDetailEventData

    val isSigning = MutableLiveData<Boolean>(false)

    val isPending = MutableLiveData<Boolean>(false)

    val isActive = MutableLiveData<Boolean>(false)

    val completionSignal = MutableLiveData<Event<Unit>>()

    /**
     * Read with !! by restartSign and by the success paths of applySign and commitSign, so it must
     * hold the promotion id before those calls complete.
     */
    var signId: String? = null

    /**
     * Loading stays on after success, because the chained loadSignDetail clears it when the reload
     * finishes.
     */
    fun restartSign() {
        loadingState.value = Event(true)

        addDisposable(
            fetchSignRestartUseCase.restartSign(signId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loadSignDetail(signId!!)
                    },
                    {
                        loadingState.value = Event(false)
                        throw it
                    }
                )
        )
    }

    /**
     * Every LiveData derived from signDetail recomputes when this stores a new response.
     */
    fun loadSignDetail(id: String) {
        loadingState.value = Event(true)

        addDisposable(
            fetchSignDetailUseCase.getSignDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The detail is stored before loading is cleared, so observers see the new
                        // data before the loading flag drops.
                        signDetailData.value = it
                        loadingState.value = Event(false)
                    },
                    {
                        loadingState.value = Event(false)
                        throw it
                    }
                )
        )
    }

    /**
     * On success the detail is reloaded, which clears loading. A message chosen by signType is
     * then shown and dialogSignal fires. Sign types other than SignNow and Reissue send an empty
     * message.
     */
    fun applySign(applySignRequest: ApplySignRequest, signType: SignDaily) {
        loadingState.value = Event(true)

        addDisposable(
            applySignUseCase.applySign(applySignRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loadSignDetail(signId!!)

                        messageData.value = Event(
                            when (signType) {

                                SignDaily.SignNow -> context.getString(R.string.promotion_already_sign_reviewing)
                                SignDaily.Reissue -> context.getString(R.string.promotion_already_reissue_be_settled)
                                else -> ""
                            }
                        )

                        dialogSignal.value = Event(Unit)
                    },
                    {
                        loadingState.value = Event(false)
                        throw it
                    }
                )
        )
    }

    /**
     * On success the detail is reloaded and a collected message is shown. On failure loading is
     * cleared and dialogSignal fires.
     */
    fun commitSign(commitSignRequest: CommitSignRequest) {
        loadingState.value = Event(true)

        addDisposable(
            commitSignUseCase.commitSign(commitSignRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loadSignDetail(signId!!)

                        messageData.value = Event(context.getString(R.string.promotion_inner_task_already_get))
                    },
                    {
                        loadingState.value = Event(false)

                        dialogSignal.value = Event(Unit)

                        throw it
                    }
                )
        )
    }

    /**
     * A null or empty list sends no request and leaves loadingState untouched.
     */
    fun commitSignEvents(eventIds: List<EventIdWithMemberId>?) {
        if (eventIds.isNullOrEmpty()) {
            return
        }

        commitSign(CommitSignRequest(eventIds))
    }

    /**
     * Only wraps the given detail as a one-shot event. It does not change signDetailData, so the
     * derived values are not recomputed.
     */
    fun postSignDetail(signDetail: SignDetailResponse?) {
        signDetailEventData.value = Event(signDetail)
    }

    /**
     * Uses the server reasons if there are any. If manual review failed with no reason, one
     * default message is used. Otherwise, including a null reward, the result is a list holding
     * one empty string.
     */
    fun updateReviewReason(reward: SignDetailResponse.Reward?) {
        reasonData.value = when {
            reward?.reason?.isNotEmpty() == true -> {
                Event(reward.reason)
            }

            reward?.passManualReview() == false && reward.reason.isEmpty() -> {
                Event(listOf(context.getString(R.string.promotion_not_meet_condition_to_get_reward)))
            }

            else -> Event(listOf(""))
        }
    }

    /**
     * doOnSubscribe and doFinally set and clear loading, so loading is cleared on both success and
     * error.
     */
    fun fetchMissionProgress(
        progressIndex: Int,
        setting: SignDetailResponse.Setting,
        reward: SignDetailResponse.Reward
    ) {
        addDisposable(
            fetchMissionProgressUseCase.getMissionProgress(
                progressIndex, reward.eventId.toInt(), setting.sort
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.value = Event(true) }
                .doFinally { loadingState.value = Event(false) }
                .subscribe({
                    // The progress is bundled with its index, reward and setting so the observer
                    // can tell which mission the result belongs to.
                    reviewProgressData.value = Event(
                        SignReviewProgress(it, progressIndex, reward, setting)
                    )
                }, { throw it })
        )
    }

    enum class SignCategory {
        Daily, Keep
    }
}
