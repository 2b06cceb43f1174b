/*
 * Data-binding adapters that fill the promotion review-progress screen. Each function takes a view
 * and one or more of ReviewProgress, MissionInfo, mission status, row position or task type from
 * layout expressions. It then sets that view's image, text, text colour, visibility or click
 * listener. Several adapters work in pairs: one toggles a container from a MissionInfo.require
 * entry or rewardType set, and the other fills the value inside it using the same test. The
 * deposit, bet, positive-profit and negative-profit value adapters share one pattern: a
 * current/goal ratio with a red numerator from buildDenominatorWithRedNumerator while below the
 * goal, otherwise only the goal.
 */
@file:JvmName("PromotionBindingAdaptersKt")

package app.promotion.switchmap

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import app.common.formatCurrency
import app.promotion.PromotionTaskType
import app.promotion.reward.MissionReviewAdapter
import app.util.formatNumber
import app.util.getHexStringColor
import bbin.mobile.data.api.promotion.MissionInfo
import bbin.mobile.data.api.promotion.RewardSystem
import bbin.mobile.data.model.promotion.ReviewProgress
import com.game6.`in`.r1.R

/**
 * Maps the mission status to one of three drawables: both reached states share one icon,
 * IN_PROGRESS gets its own, and every other status falls through to else.
 */
@BindingAdapter("setImagePercent")
fun setMissionStatusImage(
    image: AppCompatImageView,
    missionStatus: MissionReviewAdapter.MissionStatus
) {
    when (missionStatus) {
        MissionReviewAdapter.MissionStatus.REACHED, MissionReviewAdapter.MissionStatus.LAST_MISSION_REACHED -> {
            image.setImageResource(R.drawable.icon_100_percent)
        }

        MissionReviewAdapter.MissionStatus.IN_PROGRESS -> {
            image.setImageResource(R.drawable.icon_75_percent)
        }

        else -> {
            image.setImageResource(R.drawable.icon_zero_percent)
        }
    }
}

@BindingAdapter("setReviewProgressDivideImage")
fun setRewardSystemImage(
    image: AppCompatImageView,
    reviewProgress: ReviewProgress
) {
    // The when is used as an expression and has no else, so it must cover every RewardSystem
    // value; adding a constant to that enum stops this from compiling until a drawable is chosen
    // for it.
    image.setImageResource(
        when (reviewProgress.rewardTask.getRewardSystem()) {
            RewardSystem.CUMULATIVE -> {
                R.drawable.btn_unfold
            }

            RewardSystem.HIGHEST -> {
                R.drawable.icon_step
            }
        }
    )
}

@BindingAdapter("setReviewProgressSettleCycleReviewProgress")
fun setSettleCycleText(
    textView: AppCompatTextView,
    reviewProgress: ReviewProgress
) {
    // endTime is inserted into the format resource as it is; no date or time formatting happens
    // here.
    textView.text = textView.context.getString(
        R.string.promotion_review_progress_settle_cycle_format,
        reviewProgress.endTime
    )
}

@BindingAdapter("setReviewProgressTitle")
fun setProgressTitle(
    textView: AppCompatTextView,
    reviewProgress: ReviewProgress
) {
    // An empty mission list hides the title before the activity-type check is reached, so even
    // activity type 7 shows nothing without missions.
    if (reviewProgress.rewardTask.mission.isNotEmpty()) {
        // hidden when any mission requires a negative profit, unless the activity type is 7
        if (reviewProgress.activityType == 7 ||
            reviewProgress.rewardTask.mission.all { it.require.negativeProfit == null }
        ) {
            textView.visibility = View.VISIBLE
            // Branch order matters: the activity-7, zero-day case must come before the general
            // activity-7 case, which would otherwise take it. Example: activityType 3 with
            // dayStill 5 skips both activity-7 branches and formats title_3 with 5; activityType 3
            // with dayStill 0 falls to title_4.
            textView.text = when {
                reviewProgress.activityType == 7 &&
                        reviewProgress.dayStill == 0 -> {
                    textView.context.getString(R.string.promotion_review_progress_title_1)
                }

                reviewProgress.activityType == 7 -> {
                    textView.context.getString(
                        R.string.promotion_review_progress_title_2, reviewProgress.dayStill
                    )
                }

                reviewProgress.dayStill != 0 -> {
                    textView.context.getString(
                        R.string.promotion_review_progress_title_3, reviewProgress.dayStill
                    )
                }

                else -> {
                    textView.context.getString(R.string.promotion_review_progress_title_4)
                }
            }
        } else {
            textView.visibility = View.GONE
        }
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("setTextComplexValue")
fun setComplexValueText(
    textView: AppCompatTextView,
    missionInfo: MissionInfo
) {
    // complexType is compared as a string. For type "1", a null complexAmount counts as 0 and
    // takes the no-audit text, so the next branch only prints a non-null, non-zero amount. For
    // type "2", the string from getComplexPercent is compared with "0", and any other value is
    // printed unchanged.
    when {
        missionInfo.complexType == "1" && (missionInfo.complexAmount ?: 0) == 0 -> {
            textView.visibility = View.VISIBLE
            textView.text =
                textView.context.getString(R.string.promotion_review_progress_complex_no_audit)
        }

        missionInfo.complexType == "1" -> {
            textView.visibility = View.VISIBLE
            textView.text = missionInfo.complexAmount.toString()
        }

        missionInfo.complexType == "2" && missionInfo.getComplexPercent() == "0" -> {
            textView.visibility = View.VISIBLE
            textView.text =
                textView.context.getString(R.string.promotion_review_progress_complex_no_audit)
        }

        missionInfo.complexType == "2" -> {
            textView.visibility = View.VISIBLE
            textView.text = missionInfo.getComplexPercent()
        }

        else -> {
            // Unknown types clear the text as well as hiding the view, so a rebound view keeps
            // nothing from an earlier bind.
            textView.visibility = View.GONE
            textView.text = ""
        }
    }
}

@BindingAdapter("setTextJackpotLimit")
fun setJackpotLimitText(
    textView: AppCompatTextView,
    missionInfo: MissionInfo
) {
    // Reward types 2 to 5 are the same set that setJackpotLimitLayoutVisibility shows, so the
    // limit text is blank exactly when its container is gone; change both together.
    textView.text = when (missionInfo.rewardType) {
        2, 3, 4, 5 -> {
            missionInfo.amountLimit.formatCurrency("###,###,##0")
        }

        else -> {
            ""
        }
    }
}

@BindingAdapter("setRewardTypeTitle")
fun setRewardTypeTitle(
    textView: AppCompatTextView,
    missionInfo: MissionInfo
) {
    // Each reward type from 1 to 5 picks its own title resource; any other value gives an empty
    // title.
    textView.text = when (missionInfo.rewardType) {
        1 -> {
            textView.context.getString(R.string.promotion_review_progress_reward_type_single_prize)
        }

        2 -> {
            textView.context.getString(R.string.promotion_review_progress_reward_type_deposit_percent)
        }

        3 -> {
            textView.context.getString(R.string.promotion_review_progress_reward_type_bet_percent)
        }

        4 -> {
            textView.context.getString(R.string.promotion_review_progress_reward_type_positive_percent)
        }

        5 -> {
            textView.context.getString(R.string.promotion_review_progress_reward_type_negative_percent)
        }

        else -> {
            ""
        }
    }
}

@BindingAdapter("setRewardTypeValue")
fun setRewardTypeValue(
    textView: AppCompatTextView,
    missionInfo: MissionInfo
) {
    // Type 1 shows the amount with the grouped whole-number pattern. Every other type, including
    // unknown ones, shows percent with the ###.## pattern and a trailing percent sign. A null
    // amount or percent is replaced by 0F before formatting.
    textView.text = when (missionInfo.rewardType) {
        1 -> {
            (missionInfo.amount ?: 0F).toString().formatCurrency("###,###,##0")
        }

        else -> {
            "${(missionInfo.percent ?: 0F).toString().formatCurrency("###.##")}%"
        }
    }
}

/**
 * With requireAll = true, data binding calls this only on an element that sets both attributes.
 */
@BindingAdapter(
    value = ["setTextPercentReviewProgress", "setTextPercentMissionStatus"],
    requireAll = true
)
fun setPercentText(
    textView: AppCompatTextView,
    reviewProgress: ReviewProgress,
    missionStatus: MissionReviewAdapter.MissionStatus
) {
    // The text depends on activityType alone and is set even when the status check below hides the
    // view.
    textView.text = textView.context.getString(
        when (reviewProgress.activityType) {
            7 -> {
                R.string.promotion_review_progress_not_get
            }

            else -> {
                R.string.promotion_review_progress_not_reached
            }
        }
    )
    // Reached states hide the label, while IN_PROGRESS and every other state show it in different
    // colours. The colour is therefore set again on each visible bind.
    when (missionStatus) {
        MissionReviewAdapter.MissionStatus.REACHED, MissionReviewAdapter.MissionStatus.LAST_MISSION_REACHED -> {
            textView.visibility = View.GONE
        }

        MissionReviewAdapter.MissionStatus.IN_PROGRESS -> {
            textView.visibility = View.VISIBLE
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.promotion_review_progress_75_percent
                )
            )
        }

        else -> {
            textView.visibility = View.VISIBLE
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.promotion_review_progress_0_percent
                )
            )
        }
    }
}

@BindingAdapter(
    value = ["setNegativeProfitValueReviewProgress", "setNegativeProfitValueMissionInfo", "setNegativeProfitValueMissionStatus", "setNegativeProfitValueRealPosition"],
    requireAll = true
)
fun setNegativeProfitText(
    textView: AppCompatTextView,
    reviewProgress: ReviewProgress,
    missionInfo: MissionInfo,
    missionStatus: MissionReviewAdapter.MissionStatus,
    realPosition: Int
) {
    // The section is blank unless a negative-profit requirement exists with a positive highest
    // value, the same test setNegativeProfitLayoutVisibility uses.
    if (missionInfo.require.negativeProfit != null &&
        missionInfo.require.negativeProfit.highest > 0
    ) {
        // A missing negative profit reads as "0" here and as 0 in the comparisons below, so the
        // ratio and the colour choice agree. redText is built eagerly, even when the branch below
        // shows only the goal.
        val now = reviewProgress.missionProgress.getNegativeProfit()?.formatNumber("###,###,##0") ?: "0"
        val goal = missionInfo.require.negativeProfit.highest.toString().formatCurrency("###,###,##0")
        val defaultText = "$now/$goal"

        val redText =
            buildDenominatorWithRedNumerator(textView.context, now, goal)

        // Active statuses always show the ratio, red while below the goal. NOT_REACHED shows the
        // ratio only at realPosition 0 and just the goal for later rows; any other status, such as
        // REACHED, also shows only the goal. Example: progress 1200 against highest 2000 in
        // IN_PROGRESS compares 1200 < 2000 and picks redText.
        textView.text = when (missionStatus) {
            MissionReviewAdapter.MissionStatus.IN_PROGRESS,
            MissionReviewAdapter.MissionStatus.LAST_MISSION_REACHED -> {
                if ((reviewProgress.missionProgress.getNegativeProfit()?.toInt()
                        ?: 0) < missionInfo.require.negativeProfit.highest
                ) {
                    redText
                } else {
                    defaultText
                }
            }

            MissionReviewAdapter.MissionStatus.NOT_REACHED -> {
                if (realPosition == 0) {
                    if ((reviewProgress.missionProgress.getNegativeProfit()?.toInt()
                            ?: 0) < missionInfo.require.negativeProfit.highest
                    ) {
                        redText
                    } else {
                        defaultText
                    }
                } else {
                    goal
                }
            }

            else -> {
                goal
            }
        }
    } else {
        textView.text = ""
    }
}

@BindingAdapter("setDepositLayoutVisibility")
fun setDepositLayoutVisibility(
    layout: ConstraintLayout,
    missionInfo: MissionInfo
) {
    // Shown only for a deposit requirement with a positive highest value, the same test
    // setDepositValueText uses before filling its text.
    layout.visibility =
        if (missionInfo.require.deposit != null && missionInfo.require.deposit.highest > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

@BindingAdapter("setDepositTitle")
fun setDepositTitle(
    textView: AppCompatTextView,
    taskDetailType: PromotionTaskType
) {
    // RECOMMEND_MEMBER tasks get the valid-total wording; every other task type gets the
    // cumulative wording.
    textView.text = textView.context.getString(
        when (taskDetailType) {
            PromotionTaskType.RECOMMEND_MEMBER -> {
                R.string.promotion_review_progress_valid_total_deposit
            }

            else -> {
                R.string.promotion_review_progress_cumulative_deposit
            }
        }
    )
}

@BindingAdapter(
    value = ["setDepositValueReviewProgress", "setDepositValueMissionInfo", "setDepositValueMissionStatus", "setDepositValueRealPosition"],
    requireAll = true
)
fun setDepositValueText(
    textView: AppCompatTextView,
    reviewProgress: ReviewProgress,
    missionInfo: MissionInfo,
    missionStatus: MissionReviewAdapter.MissionStatus,
    realPosition: Int
) {
    // Same ratio rules as setNegativeProfitText, except that deposit is read directly from
    // missionProgress with no null fallback. Example: deposit 3000 against highest 5000 while
    // NOT_REACHED gives redText at realPosition 0, and only the goal at realPosition 2.
    if (missionInfo.require.deposit != null && missionInfo.require.deposit.highest > 0) {
        val now = reviewProgress.missionProgress.deposit.toString().formatCurrency("###,###,##0")
        val goal = missionInfo.require.deposit.highest.toString().formatCurrency("###,###,##0")
        val defaultText = "$now/$goal"

        val redText =
            buildDenominatorWithRedNumerator(textView.context, now, goal)

        textView.text = when (missionStatus) {
            MissionReviewAdapter.MissionStatus.IN_PROGRESS,
            MissionReviewAdapter.MissionStatus.LAST_MISSION_REACHED -> {
                if (reviewProgress.missionProgress.deposit < missionInfo.require.deposit.highest) {
                    redText
                } else {
                    defaultText
                }
            }

            MissionReviewAdapter.MissionStatus.NOT_REACHED -> {
                if (realPosition == 0) {
                    if (reviewProgress.missionProgress.deposit < missionInfo.require.deposit.highest) {
                        redText
                    } else {
                        defaultText
                    }
                } else {
                    goal
                }
            }

            else -> {
                goal
            }
        }
    } else {
        textView.text = ""
    }
}

@BindingAdapter("setTextJackpotLimitVisibility")
fun setJackpotLimitLayoutVisibility(
    layout: LinearLayout,
    missionInfo: MissionInfo
) {
    // Must stay in step with the reward types handled by setJackpotLimitText.
    layout.visibility = when (missionInfo.rewardType) {
        2, 3, 4, 5 -> {
            View.VISIBLE
        }

        else -> {
            View.GONE
        }
    }
}

@BindingAdapter("setRecommendMemberRequireMemberLayoutVisibility")
fun setRecommendMemberLayoutVisibility(
    view: View,
    missionInfo: MissionInfo
) {
    // Unlike the deposit, bet and profit checks, any non-null member requirement shows the view,
    // whatever its highest value.
    view.visibility =
        if (missionInfo.require.member != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

@BindingAdapter("setBetLayoutVisibility")
fun setBetLayoutVisibility(
    layout: ConstraintLayout,
    missionInfo: MissionInfo
) {
    // Same test as the outer condition in setBetValueText, so the layout and its value text appear
    // together.
    layout.visibility =
        if (missionInfo.require.bet != null && missionInfo.require.bet.highest > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

@BindingAdapter("setBetTitle")
fun setBetTitle(
    textView: AppCompatTextView,
    taskDetailType: PromotionTaskType
) {
    textView.text = textView.context.getString(
        when (taskDetailType) {
            PromotionTaskType.RECOMMEND_MEMBER -> {
                R.string.promotion_review_progress_valid_total_bet
            }

            else -> {
                R.string.promotion_review_progress_cumulative_bet
            }
        }
    )
}

@BindingAdapter("setTextComplexType")
fun setComplexTypeText(
    textView: AppCompatTextView,
    missionInfo: MissionInfo
) {
    // Pairs with setComplexValueText: both show only for complexType "1" or "2" and both hide and
    // clear otherwise, so the label and its value appear together.
    when (missionInfo.complexType) {
        "1" -> {
            textView.visibility = View.VISIBLE
            textView.text =
                textView.context.getString(R.string.promotion_review_progress_complex_type_bet_amount)
        }

        "2" -> {
            textView.visibility = View.VISIBLE
            textView.text =
                textView.context.getString(R.string.promotion_review_progress_complex_type_bet_multiple)
        }

        else -> {
            textView.visibility = View.GONE
            textView.text = ""
        }
    }
}

@BindingAdapter(
    value = ["setBetValueReviewProgress", "setBetValueMissionInfo", "setBetValueMissionStatus", "setBetValueRealPosition"],
    requireAll = true
)
fun setBetValueText(
    textView: AppCompatTextView,
    reviewProgress: ReviewProgress,
    missionInfo: MissionInfo,
    missionStatus: MissionReviewAdapter.MissionStatus,
    realPosition: Int
) {
    // Outer guard as for the other ratios. betConditionType 2 derives the bet goal from the
    // deposit; any other value uses the fixed highest as the goal.
    if (missionInfo.require.bet != null && missionInfo.require.bet.highest > 0) {
        // The when cases are tried in order. First come active or first-row statuses with the
        // deposit goal met, then other statuses with it met, then an unmet deposit under
        // IN_PROGRESS or NOT_REACHED. Last comes the bare multiple text, which also covers a
        // missing deposit requirement.
        if (reviewProgress.rewardTask.betConditionType == 2) {
            // the bet goal is the deposit times the required multiple
            when {
                (missionStatus == MissionReviewAdapter.MissionStatus.IN_PROGRESS ||
                        missionStatus == MissionReviewAdapter.MissionStatus.LAST_MISSION_REACHED ||
                        (missionStatus == MissionReviewAdapter.MissionStatus.NOT_REACHED && realPosition == 0)) &&
                        missionInfo.require.deposit != null &&
                        reviewProgress.missionProgress.deposit >= missionInfo.require.deposit.highest -> {
                    val betText = missionInfo.require.bet.highest.let {
                        textView.context.getString(
                            R.string.promotion_review_progress_multiple_format,
                            it
                        )
                    }
                    // Example: deposit 1000 with a multiple of 3 gives goalBet 3000; a bet of 2000
                    // is below it, so the red variant is shown under the multiple line.
                    val goalBet =
                        reviewProgress.missionProgress.deposit * missionInfo.require.bet.highest
                    val now = reviewProgress.missionProgress.bet.toString().formatCurrency("###,###,##0")
                    // goalBet is inserted with toString, not through formatCurrency as now is, and
                    // the same value goes to the red builder.
                    val defaultText = "$betText\n$now/$goalBet"

                    // TextUtils.concat keeps the colour span from the red builder while prepending
                    // the plain multiple line; joining with a String template would turn the
                    // Spanned into plain text and lose the colour.
                    val redText = TextUtils.concat(
                        "$betText\n",
                        buildDenominatorWithRedNumerator(
                            textView.context, now, goalBet.toString()
                        )
                    )

                    textView.text = if (reviewProgress.missionProgress.bet < goalBet) {
                        redText
                    } else {
                        defaultText
                    }
                }

                (missionStatus != MissionReviewAdapter.MissionStatus.IN_PROGRESS &&
                        missionStatus != MissionReviewAdapter.MissionStatus.LAST_MISSION_REACHED) &&
                        missionInfo.require.deposit != null &&
                        reviewProgress.missionProgress.deposit >= missionInfo.require.deposit.highest -> {
                    val betText = missionInfo.require.bet.highest.let {
                        textView.context.getString(
                            R.string.promotion_review_progress_multiple_format,
                            it
                        )
                    }
                    val goalBet =
                        reviewProgress.missionProgress.deposit * missionInfo.require.bet.highest

                    // Here only the derived goal is shown with no current bet, matching the
                    // goal-only display of later rows and finished missions in the other ratio
                    // adapters.
                    textView.text = "$betText\n$goalBet"
                }

                missionInfo.require.deposit != null &&
                        reviewProgress.missionProgress.deposit < missionInfo.require.deposit.highest &&
                        (missionStatus == MissionReviewAdapter.MissionStatus.IN_PROGRESS ||
                                missionStatus == MissionReviewAdapter.MissionStatus.NOT_REACHED) -> {
                    // While the deposit goal is unmet, the text is a coloured HTML message built
                    // from a resource that takes the multiple and a hex colour.
                    textView.text = HtmlCompat.fromHtml(
                        textView.context.getString(
                            R.string.promotion_review_progress_deposit_not_reached,
                            missionInfo.require.bet.highest,
                            textView.context.getHexStringColor(
                                R.color.promotion_review_progress_deposit_nor_reached
                            )
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

                else -> {
                    // Reached when no deposit requirement exists, or when the deposit is unmet
                    // under a status other than IN_PROGRESS or NOT_REACHED; only the multiple is
                    // shown.
                    textView.text = textView.context.getString(
                        R.string.promotion_review_progress_multiple_format,
                        missionInfo.require.bet.highest
                    )
                }
            }
        } else {
            // The fixed-goal path follows the same status and realPosition rules as
            // setDepositValueText.
            val now = reviewProgress.missionProgress.bet.toString().formatCurrency("###,###,##0")
            val goal = missionInfo.require.bet.highest.toString().formatCurrency("###,###,##0")
            val defaultText = "$now/$goal"

            val redText =
                buildDenominatorWithRedNumerator(textView.context, now, goal)

            textView.text = when (missionStatus) {
                MissionReviewAdapter.MissionStatus.IN_PROGRESS,
                MissionReviewAdapter.MissionStatus.LAST_MISSION_REACHED -> {
                    if (reviewProgress.missionProgress.bet < missionInfo.require.bet.highest) {
                        redText
                    } else {
                        defaultText
                    }
                }

                MissionReviewAdapter.MissionStatus.NOT_REACHED -> {
                    if (realPosition == 0) {
                        if (reviewProgress.missionProgress.bet < missionInfo.require.bet.highest) {
                            redText
                        } else {
                            defaultText
                        }
                    } else {
                        goal
                    }
                }

                else -> {
                    goal
                }
            }
        }
    } else {
        textView.text = ""
    }
}

@BindingAdapter("setPositiveProfitLayoutVisibility")
fun setPositiveProfitLayoutVisibility(
    view: View,
    missionInfo: MissionInfo
) {
    // Same test that guards setPositiveProfitText.
    view.visibility =
        if (missionInfo.require.positiveProfit != null && missionInfo.require.positiveProfit.highest > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

@BindingAdapter("setRecommendMemberValidMemberValue")
fun setRecommendMemberValidValue(
    textView: AppCompatTextView,
    reviewProgress: ReviewProgress
) {
    // A null member count leaves the text empty rather than showing 0.
    textView.text =
        reviewProgress.missionProgress.getMemberCount()?.toString()?.formatCurrency("###,###,##0") ?: ""
}

@BindingAdapter(
    value = ["setPositiveProfitValueReviewProgress", "setPositiveProfitValueMissionInfo", "setPositiveProfitValueMissionStatus", "setPositiveProfitValueRealPosition"],
    requireAll = true
)
fun setPositiveProfitText(
    textView: AppCompatTextView,
    reviewProgress: ReviewProgress,
    missionInfo: MissionInfo,
    missionStatus: MissionReviewAdapter.MissionStatus,
    realPosition: Int
) {
    // Same structure as setNegativeProfitText with positive profit in its place; keep the status
    // rules of the four ratio adapters in step when changing one.
    if (missionInfo.require.positiveProfit != null &&
        missionInfo.require.positiveProfit.highest > 0
    ) {
        val now = reviewProgress.missionProgress.getPositiveProfit()?.formatNumber("###,###,##0") ?: "0"
        val goal = missionInfo.require.positiveProfit.highest.toString().formatCurrency("###,###,##0")
        val defaultText = "$now/$goal"

        val redText = buildDenominatorWithRedNumerator(textView.context, now, goal)


        textView.text = when (missionStatus) {
            MissionReviewAdapter.MissionStatus.IN_PROGRESS,
            MissionReviewAdapter.MissionStatus.LAST_MISSION_REACHED -> {
                if ((reviewProgress.missionProgress.getPositiveProfit()?.toInt()
                        ?: 0) < missionInfo.require.positiveProfit.highest
                ) {
                    redText
                } else {
                    defaultText
                }
            }

            MissionReviewAdapter.MissionStatus.NOT_REACHED -> {
                if (realPosition == 0) {
                    if ((reviewProgress.missionProgress.getPositiveProfit()?.toInt()
                            ?: 0) < missionInfo.require.positiveProfit.highest
                    ) {
                        redText
                    } else {
                        defaultText
                    }
                } else {
                    goal
                }
            }

            else -> {
                goal
            }
        }
    } else {
        textView.text = ""
    }
}

@BindingAdapter("setNegativeProfitLayoutVisibility")
fun setNegativeProfitLayoutVisibility(
    view: View,
    missionInfo: MissionInfo
) {
    // Same test that guards setNegativeProfitText.
    view.visibility =
        if (missionInfo.require.negativeProfit != null && missionInfo.require.negativeProfit.highest > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

@BindingAdapter(
    value = ["setInfoImageKeepTime", "setInfoImageMissionStatus", "setInfoImageRealPosition"],
    requireAll = true
)
fun setInfoImageClick(
    imageView: AppCompatImageView,
    keepTime: Int,
    missionStatus: MissionReviewAdapter.MissionStatus,
    realPosition: Int
) {
    // The icon appears under the same status and realPosition rule that makes the ratio adapters
    // show a current value instead of only the goal.
    if (missionStatus == MissionReviewAdapter.MissionStatus.IN_PROGRESS ||
        missionStatus == MissionReviewAdapter.MissionStatus.LAST_MISSION_REACHED ||
        (missionStatus == MissionReviewAdapter.MissionStatus.NOT_REACHED && realPosition == 0)
    ) {
        imageView.visibility = View.VISIBLE
        // keepTime is captured when this adapter runs, so the toast shows the value from the
        // latest bind.
        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Toast.makeText(
                    imageView.context,
                    imageView.context.getString(
                        R.string.promotion_review_progress_info_toast,
                        keepTime
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    } else {
        imageView.visibility = View.GONE
        // Clearing the listener leaves a hidden icon with no handler from an earlier bind.
        imageView.setOnClickListener(null)
    }
}

@BindingAdapter("setRecommendMemberRegisteredValue")
fun setRecommendMemberRegisteredValue(
    textView: AppCompatTextView,
    reviewProgress: ReviewProgress
) {
    // A null count gives empty text, as in setRecommendMemberValidValue.
    textView.text =
        reviewProgress.missionProgress.getRecommendMemberCount()?.toString()?.formatCurrency("###,###,##0")
            ?: ""
}

@BindingAdapter("setRecommendMemberNeedReachedValue")
fun setRecommendMemberNeedReachedValue(
    textView: AppCompatTextView,
    missionInfo: MissionInfo
) {
    // A missing member requirement or highest value gives empty text.
    textView.text =
        missionInfo.require.member?.highest?.toString()?.formatCurrency("###,###,##0") ?: ""
}

@BindingAdapter("setRecommendMemberRequireMemberInfoImage")
fun setRecommendMemberInfoImageClick(
    imageView: AppCompatImageView,
    reviewProgress: ReviewProgress
) {
    // Unlike setInfoImageClick, this never changes visibility. It reads keepTime from the captured
    // reviewProgress only when the icon is clicked.
    imageView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            Toast.makeText(
                imageView.context,
                imageView.context.getString(
                    R.string.promotion_review_progress_info_toast,
                    reviewProgress.missionProgress.keepTime
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    })
}

/**
 * Fills the red-numerator resource with the hex colour, numerator and denominator in that order,
 * so the order must match the resource's placeholders. The result is parsed as legacy HTML to
 * colour the numerator. It is returned as Spanned so callers can set it directly or join it with
 * TextUtils.concat.
 */
fun buildDenominatorWithRedNumerator(context: Context, numerator: String, denominator: String): Spanned =
    HtmlCompat.fromHtml(
        context.getString(
            R.string.promotion_review_progress_red_numerator_format,
            context.getHexStringColor(
                R.color.promotion_review_progress_red_numerator
            ),
            numerator,
            denominator
        ),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
