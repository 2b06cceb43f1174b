/*
 * Data-binding adapters that render one mission entry of a sign review progress display: a percent
 * icon, a status label, an info icon that shows a toast, and deposit and bet progress text. Each
 * adapter branches on the entry's MissionStatus and picks resources or text from it, with no state
 * kept between calls. The deposit text, bet text and info icon share one entry test (IN_PROGRESS,
 * LAST_MISSION_REACHED, or NOT_REACHED at realPosition 0), so the info icon appears on exactly the
 * entries whose figures show progress.
 */
@file:JvmName("ReviewProgressBindingAdapters")

package app.promotion.switchmap

import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.common.formatCurrency
import bbin.mobile.data.api.promotion.MissionInfo
import bbin.mobile.data.model.promotion.SignReviewProgress
import com.game6.`in`.r1.R

/**
 * Maps the status to one of three icons. REACHED and LAST_MISSION_REACHED share the full icon and
 * IN_PROGRESS gets the partial one. NOT_REACHED and any other value fall to the zero icon, so a
 * status added to MissionStatus shows zero until a branch names it.
 */
@BindingAdapter("setSignImagePercent")
fun setPercentImage(image: AppCompatImageView, missionStatus: app.promotion.sign.reward.MissionProgressAdapter.MissionStatus) {
  when (missionStatus) {
    app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.REACHED, app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.LAST_MISSION_REACHED -> {
      image.setImageResource(R.drawable.icon_100_percent)
    }
    app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.IN_PROGRESS -> {
      image.setImageResource(R.drawable.icon_75_percent)
    }
    else -> {
      image.setImageResource(R.drawable.icon_zero_percent)
    }
  }
}

/**
 * With requireAll = true, the binding calls this only when all four attributes are bound in the
 * layout.
 */
@BindingAdapter(
  value = ["setSignDepositValueReviewProgress", "setSignDepositValueMissionInfo", "setSignDepositValueMissionStatus",
    "setSignDepositValueRealPosition"],
  requireAll = true)
fun setDepositValueText(
  textView: AppCompatTextView, reviewProgress: SignReviewProgress, missionInfo: MissionInfo,
  missionStatus: app.promotion.sign.reward.MissionProgressAdapter.MissionStatus, realPosition: Int
) {
  val deposit = missionInfo.require.deposit
  // A missing deposit requirement or a target of zero or less leaves nothing to show, so the text
  // is cleared rather than kept from an earlier bind.
  if (deposit != null && deposit.highest > 0) {
    val depositProgressString = formatCurrency(reviewProgress.missionProgress.deposit.toString(), "###,###,##0")
    val depositHighestString = formatCurrency(deposit.highest.toString(), "###,###,##0")
    val depositValueString = "$depositProgressString/$depositHighestString"
    // Both renderings are built before the when below, which picks the one to assign.
    val redCurrencyValueString: Spanned = buildDenominatorWithRedNumerator(textView.context, depositProgressString, depositHighestString)

    // Full progress appears only for the active entry. There, progress 500 against target 1000
    // picks the Spanned from buildDenominatorWithRedNumerator, while progress 1000 or 1200 picks
    // the plain "progress/target" string. Every other entry shows the target alone.
    textView.text = when {
      missionStatus == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.IN_PROGRESS ||
          missionStatus == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.LAST_MISSION_REACHED ||
          (missionStatus == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.NOT_REACHED && realPosition == 0) ->
        if (reviewProgress.missionProgress.deposit < deposit.highest) {
          redCurrencyValueString
        } else depositValueString
      else -> depositHighestString
    }
  } else textView.text = ""
}


/**
 * REACHED and LAST_MISSION_REACHED only hide the label and leave its old text and color. The other
 * branches set text and color and then make the label VISIBLE, so a label hidden by an earlier
 * bind reappears.
 */
@BindingAdapter(
  value = ["setTextPercentSignReviewProgress", "setTextPercentSignMissionStatus"],
  requireAll = true
)
fun setPercentText(
  textView: AppCompatTextView,
  reviewProgress: SignReviewProgress,
  missionStatus: app.promotion.sign.reward.MissionProgressAdapter.MissionStatus
) {
  when {
    missionStatus == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.REACHED ||
        missionStatus == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.LAST_MISSION_REACHED -> {
      textView.visibility = View.GONE
    }
    missionStatus == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.IN_PROGRESS -> {
      textView.text = textView.context.getString(R.string.promotion_review_progress_progressing)
      textView.setTextColor(
        ContextCompat.getColor(
          textView.context,
          R.color.promotion_review_progress_75_percent
        )
      )

      textView.visibility = View.VISIBLE
    }
    else -> {
      // When the status is neither reached nor in progress, an activityType of 7 selects the
      // not_get string and any other type selects the not_reached string. Both use the 0-percent
      // color.
      if (reviewProgress.activityType == 7) {
        textView.text = textView.context.getString(R.string.promotion_review_progress_not_get)
        textView.setTextColor(
          ContextCompat.getColor(
            textView.context,
            R.color.promotion_review_progress_0_percent
          )
        )

        textView.visibility = View.VISIBLE
      } else {
        textView.text = textView.context.getString(R.string.promotion_review_progress_not_reached)
        textView.setTextColor(
          ContextCompat.getColor(
            textView.context,
            R.color.promotion_review_progress_0_percent
          )
        )

        textView.visibility = View.VISIBLE
      }
    }
  }
}

@BindingAdapter(
  value = ["setSignInfoImageKeepTime", "setSignInfoImageMissionStatus", "setSignInfoImageRealPosition"],
  requireAll = true)
/**
 * Uses the same entry test as the deposit and bet text, so the icon is shown and clickable on
 * exactly the entries whose text shows progress.
 */
fun setInfoImageClickable(
  imageView: AppCompatImageView, keepTime: Int, missionStatus: app.promotion.sign.reward.MissionProgressAdapter.MissionStatus,
  realPosition: Int
) {
  when {
    missionStatus == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.IN_PROGRESS ||
        missionStatus == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.LAST_MISSION_REACHED ||
        (missionStatus == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.NOT_REACHED && realPosition == 0) -> {
      imageView.visibility = View.VISIBLE
      // The lambda captures keepTime from this bind, so the toast shows the latest value, placed
      // into the format argument of promotion_review_progress_info_toast.
      imageView.setOnClickListener {
        Toast.makeText(
          imageView.context,
          imageView.context.getString(R.string.promotion_review_progress_info_toast, keepTime),
          Toast.LENGTH_SHORT
        ).show()
      }
    }
    else -> {
      imageView.visibility = View.GONE
      // Clearing the listener keeps a hidden icon from holding a toast listener set by an earlier
      // bind.
      imageView.setOnClickListener(null)
    }
  }
}

@BindingAdapter(
  value = ["setSignBetValueReviewProgress", "setSignBetValueMissionInfo", "setSignBetValueMissionStatus", "setSignBetValueRealPosition"],
  requireAll = true)
/**
 * Mirrors setDepositValueText using the bet requirement and bet progress. A change to the entry
 * test or the red-numerator rule must be made in both to keep the two lines consistent. For
 * example, bet progress 0 against target 300, under NOT_REACHED at realPosition 0, gives the
 * red-numerator Spanned.
 */
fun setBetValueText(
  textView: AppCompatTextView, reviewProgress: SignReviewProgress, missionInfo: MissionInfo,
  status: app.promotion.sign.reward.MissionProgressAdapter.MissionStatus, realPosition: Int
) {
  val bet = missionInfo.require.bet
  if (bet != null && bet.highest > 0) {
    val betProgressString = formatCurrency(reviewProgress.missionProgress.bet.toString(), "###,###,##0")
    val betHighestString = formatCurrency(bet.highest.toString(), "###,###,##0")
    val betValueString = "$betProgressString/$betHighestString"
    val redCurrencyValueString: Spanned = buildDenominatorWithRedNumerator(textView.context, betProgressString, betHighestString)

    textView.text = when {
      status == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.IN_PROGRESS ||
          status == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.LAST_MISSION_REACHED ||
          (status == app.promotion.sign.reward.MissionProgressAdapter.MissionStatus.NOT_REACHED && realPosition == 0) ->
        if (reviewProgress.missionProgress.bet < bet.highest) {
          redCurrencyValueString
        } else betValueString
      else -> betHighestString
    }
  } else textView.text = ""
}
