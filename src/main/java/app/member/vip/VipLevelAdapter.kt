/*
 * Shows one item per member level in vipInfo.list, each built by VipLevelViewHolder.bind from that
 * level's MemberLevelInfo plus the adapter's activity, currency and list size. bind loads the
 * level icon with Glide. It then either shows a hint from VipLevelHint.applyLevelHint and hides
 * the requirement rows, or fills the bet, deposit and deposit-count rows through
 * bindRequirementRow. Finally it toggles the offer total, the bet and deposit multiplier lines,
 * two date ranges, and a read-only seek bar whose progress comes from
 * VipLevelHint.calculateProgressPercent.
 */
package app.member.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.formatCurrency
import app.common.toApiBoolean
import app.game.vip.VipLevelHint
import app.ui.binding.VipLevelBinding3
import app.util.setVipLevelThumbWithProgress
import bbin.mobile.data.api.member.user.MemberResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.game6.`in`.r1.R
import java.math.BigDecimal

class VipLevelAdapter(
    private val activity: Activity,
    private val vipInfo: MemberResponse.VipInfo,
    private val currency: String
) : RecyclerView.Adapter<VipLevelAdapter.VipLevelViewHolder>() {

    override fun getItemCount(): Int = vipInfo.list.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every position gets its own view type, so RecyclerView never hands a holder bound for one
     * level to a different position. Visibility set in bind therefore stays with that level's
     * holder.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipLevelViewHolder {
        val binding =
            VipLevelBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return VipLevelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VipLevelViewHolder, position: Int) {
        // The list size is passed along so bind can leave the offer total hidden when there is
        // only one level.
        with(vipInfo.list[position]) {
            holder.bind(activity, this, currency, vipInfo.list.size)
        }
    }

    class VipLevelViewHolder(private val binding: VipLevelBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns true for every touch event, so the seek bar it is attached to consumes touches
         * and cannot be dragged. It keeps no state, so one shared instance serves all holders.
         */
        class ConsumeTouchListener : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }

            companion object {
                val instance = ConsumeTouchListener()
            }
        }

        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        fun bind(
            activity: Activity,
            memberLevelInfo: MemberResponse.MemberLevelInfo,
            currency: String,
            listSize: Int
        ) {
            binding.tvVipLevel.text = memberLevelInfo.name
            binding.tvLevelName.text = memberLevelInfo.categoryName

            // Cross-fades from the crown placeholder to the loaded icon, and shows the same crown
            // drawable if loading fails.
            val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            Glide.with(binding.ivLevelIcon.context)
                .load(memberLevelInfo.icon)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .placeholder(R.drawable.icon_crown)
                .error(R.drawable.icon_crown)
                .into(binding.ivLevelIcon)

            // Builds a #RRGGBB string for the HTML font tag. The color int is ARGB, so for an
            // opaque color such as 0xFFAA3300, toHexString gives ffaa3300 and substring(2, 8)
            // drops the alpha to leave #aa3300.
            val strColor = "#" + Integer.toHexString(
                ContextCompat.getColor(
                    activity,
                    R.color.vip_overweight
                )
            ).substring(2, 8)
            // When applyLevelHint returns true, the hint replaces the requirement detail.
            // Otherwise the seek bar info block and the three requirement rows are filled.
            if (VipLevelHint.applyLevelHint(binding.tvHint, memberLevelInfo)) {
                binding.tvHint.visibility = View.VISIBLE
                hideDetails()
            } else {
                binding.clVIPSeekBarInfo.visibility = View.VISIBLE
                binding.tvUpdateTime.text = memberLevelInfo.updateMsg
                // For any currency other than RMB, the label gets the extra R.string.about text
                // before the full-width colon.
                binding.tvBetTxt.text =
                    if (currency != "RMB") activity.getString(R.string.viptxt2) + activity.getString(
                        R.string.about
                    ) + "："
                    else activity.getString(R.string.viptxt2) + "："
                binding.tvDepositTxt.text =
                    if (currency != "RMB") activity.getString(R.string.viptxt3) + activity.getString(
                        R.string.about
                    ) + "："
                    else activity.getString(R.string.viptxt3) + "："
                // 累计投注 > 累計存款 > 存款次数
                val nowBetStr: String = memberLevelInfo.nowBet ?: ""
                val nextBetStr: String = memberLevelInfo.nextBet ?: ""
                // Rows follow the order given in the comment above, and each row hides itself when
                // its target is empty or "0".
                bindRequirementRow(activity, nowBetStr, nextBetStr, binding.tvBet, binding.llBet)

                val nowDepositStr: String = memberLevelInfo.nowDeposit ?: ""
                val nextDepositStr: String = memberLevelInfo.nextDeposit ?: ""
                bindRequirementRow(
                    activity,
                    nowDepositStr,
                    nextDepositStr,
                    binding.tvDeposit,
                    binding.llDeposit
                )

                val nowDepositCountStr: String = memberLevelInfo.nowDepositCount ?: ""
                val nextDepositCountStr: String = memberLevelInfo.nextDepositCount ?: ""
                bindRequirementRow(
                    activity,
                    nowDepositCountStr,
                    nextDepositCountStr,
                    binding.tvDepositCount,
                    binding.llDepositCount
                )
            }
            // Shown only when the total is not "0" and the list holds more than one level. Nothing
            // in this method hides it again.
            if (memberLevelInfo.offerTotal != "0" && listSize > 1) {
                binding.llOfferTotal.visibility = View.VISIBLE
                binding.tvDiscount.text = memberLevelInfo.offerTotal
            }

            // A multiplier line appears only when its switch reads true through toApiBoolean and
            // its multiple is not "0".
            val isBetOverweight = memberLevelInfo.intervalInfo.let {
                it.betSwitch.toApiBoolean() && it.betMultiple != "0"
            }
            val isDepositOverweight = memberLevelInfo.intervalInfo.let {
                it.depositSwitch.toApiBoolean() && it.depositMultiple != "0"
            }
            // Each date range needs both ends non-empty; a single empty end hides the whole line.
            val hasOverweightDate = memberLevelInfo.intervalInfo.let { it.start.isNotEmpty() && it.end.isNotEmpty() }
            val hasLevelUpLessDate = memberLevelInfo.startDate.isNotEmpty() && memberLevelInfo.endDate.isNotEmpty()
            if (isBetOverweight) {
                // The multiple is wrapped in a font tag using strColor and parsed by HtmlCompat,
                // so only that number takes the highlight color inside the formatted string.
                binding.tvOverweightBet.text = HtmlCompat.fromHtml(
                    activity.getString(
                        R.string.vip_overweight_bet,
                        "<font color='" + strColor + "'>" + memberLevelInfo.intervalInfo.betMultiple + "</font>"
                    ), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                binding.tvOverweightBet.visibility = View.VISIBLE
            } else binding.tvOverweightBet.visibility = View.GONE

            if (isDepositOverweight) {
                binding.tvOverweightDeposit.text = HtmlCompat.fromHtml(
                    activity.getString(
                        R.string.vip_overweight_deposit,
                        "<font color='" + strColor + "'>" + memberLevelInfo.intervalInfo.depositMultiple + "</font>"
                    ), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                binding.tvOverweightDeposit.visibility = View.VISIBLE
            } else binding.tvOverweightDeposit.visibility = View.GONE

            if (hasLevelUpLessDate) {
                binding.tvFastUpgradeDate.visibility = View.VISIBLE
                binding.tvFastUpgradeDate.text = activity.getString(
                    R.string.vip_fast_upgrade_date,
                    memberLevelInfo.startDate,
                    memberLevelInfo.endDate
                )
            } else binding.tvFastUpgradeDate.visibility = View.GONE

            // The divider appears only when both the bet and the deposit multiplier lines are
            // shown.
            binding.tvDivider.visibility = if (isBetOverweight && isDepositOverweight) View.VISIBLE else View.GONE

            if (hasOverweightDate) {
                binding.tvOverweightHint.visibility = View.VISIBLE
                binding.tvOverweightDate.visibility = View.VISIBLE
                binding.tvOverweightDate.text = activity.getString(
                    R.string.vip_overweight_date,
                    memberLevelInfo.intervalInfo.start,
                    memberLevelInfo.intervalInfo.end
                )
            } else {
                binding.tvOverweightDate.visibility = View.GONE
                binding.tvOverweightHint.visibility = View.GONE
            }

            binding.tvVipLevelNow.text = memberLevelInfo.name
            binding.tvVipLevelNext.text = memberLevelInfo.nextName
            binding.sbVip.setOnTouchListener(ConsumeTouchListener.instance)
            // The same percentage drives both the bar and, below, the thumb position.
            val progress = VipLevelHint.calculateProgressPercent(memberLevelInfo)
            binding.sbVip.progress = progress
            // Locked and maximum levels show the bar with no thumb.
            if (!(memberLevelInfo.isLockLevel || memberLevelInfo.isMaxLevel)) {
                binding.sbVip.setVipLevelThumbWithProgress(progress)
            } else {
                binding.sbVip.thumb = null
            }
            // The level-over badge depends on isEndLevel alone.
            binding.ivUserLevelOver.visibility =
                if (memberLevelInfo.isEndLevel) View.VISIBLE else View.GONE
        }

        /**
         * Called only in the hint branch. It hides the three requirement rows, the update time and
         * tvUpgradeNeed, but leaves clVIPSeekBarInfo unchanged.
         */
        private fun hideDetails() {
            with(binding) {
                llBet.visibility = View.GONE
                llDeposit.visibility = View.GONE
                llDepositCount.visibility = View.GONE
                tvUpdateTime.visibility = View.GONE
                tvUpgradeNeed.visibility = View.GONE
            }
        }

        private fun bindRequirementRow(
            activity: Activity,
            nowValue: String,
            nextValue: String,
            countView: TextView,
            layoutView: LinearLayout
        ) {
            // An empty or "0" target hides the row. Otherwise the target must parse as a decimal
            // number, and an empty or non-numeric current value counts as zero. For example, a
            // target of "50000" with "12000" reached leaves 38000 to show.
            val nowAmount = nowValue.toBigDecimalOrNull() ?: BigDecimal.ZERO
            if (nextValue.isEmpty() || nextValue == "0")
                layoutView.visibility = View.GONE
            else if (nowAmount >= nextValue.toBigDecimal()) {
                countView.text = activity.getString(R.string.finish)
                countView.setTextColor(ContextCompat.getColor(activity, R.color.em_black_87))
            } else {
                // amount still missing to reach the next level
                countView.text = formatCurrency(
                    (nextValue.toBigDecimal() - nowAmount).toPlainString(),
                    ",###"
                )
                // The highlight color marks a remaining amount. toPlainString above keeps the
                // difference out of exponent notation before formatCurrency receives it.
                countView.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.vip_detail_highlight_txt
                    )
                )
            }
        }
    }
}
