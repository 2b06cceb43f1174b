/*
 * Builds a full-screen overlay that explains the sign-in promotion rules from one
 * SignDetailResponse. When the view is attached to a window, it hands the lifecycle owner and view
 * model to the data binding, wires the click handlers, and then fills three sections in turn:
 * daily rewards, keep or cumulative rewards, and makeup (reissue). The section contents come only
 * from the response given at construction. The view model changes only when the user taps a
 * section header, which flips one of its boolean flags. Tapping the content layout removes the
 * whole overlay from its parent.
 */
package bbin.mobile.ui.fragment.promotion.signpromotion

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SignPromotionRuleBinding
import bbin.mobile.data.api.promotion.SettingSignType
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel
import com.game6.`in`.r1.R
import app.promotion.sign.reward.BonusRewardAdapter
import app.promotion.sign.reward.SignRewardAdapter
import app.util.removeFromParent
import app.util.setSafeOnClickListener

/**
 * The view needs its response, view model and lifecycle owner at construction, so it can only be
 * built in code, not inflated from XML; this suppresses the lint warning about that constructor.
 */
@SuppressLint("ViewConstructor")
class SignRuleExplanationView @JvmOverloads constructor(
    private val response: SignDetailResponse,
    private val viewModel: SignPromotionViewModel,
    private val lifecycleOwner: LifecycleOwner,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent with attach set to true adds the inflated layout as this
     * FrameLayout's child right away, so every section view exists before onAttachedToWindow runs.
     */
    private val viewDataBinding: SignPromotionRuleBinding =
        SignPromotionRuleBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * All setup runs on each attach, so re-attaching the same view sets new listeners and new
     * adapters in place of the old ones.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The layout's LiveData expressions only update while this owner is active.
        viewDataBinding.lifecycleOwner = lifecycleOwner
        viewDataBinding.viewModel = viewModel

        setClickListeners()
        bindDailyRewards()
        bindKeepSection()
        bindMakeupSection()
    }

    private fun bindKeepSection() {
        // The sign type picks the reward wording. Keep uses the keep wording and shows the hint;
        // any other type uses the cumulative wording and hides the hint. The chosen word then
        // fills both the title and subtitle templates.
        val rewardType = if (response.setting.signType() == SettingSignType.Keep) {
            viewDataBinding.keepSign.tvHint.visibility = VISIBLE
            viewDataBinding.keepSign.tvHint.text = context.getString(R.string.promotion_keep_sign_hint)
            context.getString(R.string.promotion_sign_keep)
        } else {
            viewDataBinding.keepSign.tvHint.visibility = GONE
            context.getString(R.string.promotion_sign_cumulative)
        }
        viewDataBinding.keepSign.tvTitle.text = context.getString(R.string.promotion_keep_reward, rewardType)
        // The subtitle joins the reward word with the number of days already signed, taken from
        // receivedInfo.
        viewDataBinding.keepSign.tvSubTitle.text = context.getString(
            R.string.promotion_already_sign_days_to_get_gift,
            rewardType,
            response.receivedInfo.signDays
        )

        // The bonus rows come from the promotion setting, not from the list of daily rewards.
        val signRewardBonusAdapter = BonusRewardAdapter(response.setting)
        val layoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Tells RecyclerView that its own size does not change with adapter content, so it can
        // skip a relayout of its parent.
        viewDataBinding.keepSign.recyclerviewSubMission.setHasFixedSize(true)
        viewDataBinding.keepSign.recyclerviewSubMission.layoutManager = layoutManager
        viewDataBinding.keepSign.recyclerviewSubMission.adapter = signRewardBonusAdapter
    }

    private fun setClickListeners() {
        viewDataBinding.contentLayout.setSafeOnClickListener {
            this.removeFromParent()
        }

        // Each header tap flips one view model flag. The !! needs that LiveData to already hold a
        // value, because a null value throws here.
        viewDataBinding.signDaily.layoutSettleCycleLeft.setSafeOnClickListener {
            viewModel.isSigning.value = !viewModel.isSigning.value!!
        }

        viewDataBinding.keepSign.layoutSettleCycleLeft.setSafeOnClickListener {
            viewModel.isPending.value = !viewModel.isPending.value!!
        }

        viewDataBinding.reissueSign.layoutSettleCycleLeft.setSafeOnClickListener {
            viewModel.isActive.value = !viewModel.isActive.value!!
        }
    }

    private fun bindMakeupSection() {
        val section = viewDataBinding.reissueSign
        // When makeup is off, the whole mission layout is hidden and its text fields are left
        // untouched.
        if (response.setting.makeup()) {
            section.layoutMission.visibility = VISIBLE
            section.tvTitle.text = context.getString(R.string.promotion_reissue)
            section.tvSubTitle.text =
                context.getString(R.string.promotion_get_count_maximum, response.setting.makeupCount)
            section.tvDepositAmount.text = response.setting.makeupDeposit
            section.tvBetAmount.text = response.setting.makeupBet
        } else {
            section.layoutMission.visibility = GONE
        }
    }

    private fun bindDailyRewards() {
        // Largest daily reward, shown in the subtitle. For example, amounts 5, 10 and 20 show 20.
        // With no daily rewards the subtitle is left blank.
        val maxRewardAmount = response.signRewardList.map { it.amount.toInt() }.maxOrNull()

        viewDataBinding.signDaily.tvTitle.text = context.getString(R.string.promotion_sign_daily)
        viewDataBinding.signDaily.tvSubTitle.text = maxRewardAmount?.let {
            context.getString(R.string.promotion_sign_get_maximum, it.toString())
        } ?: ""
        // The daily section never shows a hint, unlike the keep section.
        viewDataBinding.signDaily.tvHint.visibility = GONE

        val signRewardAdapter = SignRewardAdapter(response.signRewardList)
        val layoutManager =
            FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)

        viewDataBinding.signDaily.recyclerviewSubMission.setHasFixedSize(true)
        viewDataBinding.signDaily.recyclerviewSubMission.layoutManager = layoutManager
        viewDataBinding.signDaily.recyclerviewSubMission.adapter = signRewardAdapter
    }
}
