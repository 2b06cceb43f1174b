/*
 * Data-binding adapters for the promotion screen's tab buttons: selection state and text color, a
 * mission count label, and the visibility of three tab buttons. Each selection adapter compares
 * the bound category or section with the one value its button stands for. A null selection leaves
 * the button unselected. The text color is set in the same call as isSelected, so the two stay in
 * step. The visibility adapters hide a button when the data behind its tab is missing or empty.
 */
package app.promotion.switchmap

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.promotion.keys.MissionCategory
import app.promotion.keys.MissionSection
import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.data.api.promotion.OfferType
import bbin.mobile.data.api.promotion.TaskDetail
import bbin.mobile.data.api.promotion.TaskProgress
import bbin.mobile.data.model.promotion.PromotionActivity
import com.game6.`in`.r1.R

/**
 *@desc 優惠畫面 tap 頁裝飾方法
 */
object PromotionTabBindings {

    /**
     * isSelected is written first and then read back to choose the color. Only ACTIVITY selects
     * this button.
     */
    @BindingAdapter("setActivitySelected")
    @JvmStatic
    fun AppCompatButton.bindActivityTabSelected(selectedTab: MissionCategory?) {
        isSelected = (selectedTab == MissionCategory.ACTIVITY)
        if (isSelected) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_selected_text
                )
            )
        } else {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_unselected_text
                )
            )
        }
    }

    /**
     * Same pattern as the activity tab, keyed on MISSION.
     */
    @BindingAdapter("setMissionSelected")
    @JvmStatic
    fun AppCompatButton.bindMissionTabSelected(selectedTab: MissionCategory?) {
        isSelected = (selectedTab == MissionCategory.MISSION)
        if (isSelected) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_selected_text
                )
            )
        } else {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_unselected_text
                )
            )
        }
    }

    /**
     * Keyed on MissionSection rather than MissionCategory, so this button follows the inner
     * section selection.
     */
    @BindingAdapter("setMissionProgressSelected")
    @JvmStatic
    fun AppCompatButton.bindMissionProgressTabSelected(selectedSection: MissionSection?) {
        isSelected = (selectedSection == MissionSection.MISSION_PROGRESS)
        if (isSelected) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_selected_text
                )
            )
        } else {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_unselected_text
                )
            )
        }
    }

    @BindingAdapter("setMissionCount")
    @JvmStatic
    fun AppCompatButton.bindMissionCount(activityListResponse: ActivityListResponse?) {
        // A null response or a null list counts as 0. With three activities, the format string
        // receives 3.
        val activityList = activityListResponse?.activityList ?: emptyList()
        val size = activityList.size
        text = context.getString(
            R.string.promotion_tab_mission_format,
            size
        )
    }

    /**
     * Only GET_REWARD selects this button.
     */
    @BindingAdapter("setGetRewardSelected")
    @JvmStatic
    fun AppCompatButton.bindGetRewardTabSelected(selectedSection: MissionSection?) {
        isSelected = (selectedSection == MissionSection.GET_REWARD)
        if (isSelected) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_selected_text
                )
            )
        } else {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_unselected_text
                )
            )
        }
    }

    @BindingAdapter("setActivityVisibility")
    @JvmStatic
    fun AppCompatButton.bindActivityVisibility(activity: PromotionActivity?) {
        // The button is hidden when activity is null or its copyList is null or empty.
        visibility = if (activity?.copyList.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }


    @BindingAdapter(
        "setMissionProgressVisibilityRewardList",
        "setMissionProgressVisibilityOfferType",
        requireAll = true
    )
    @JvmStatic
    fun AppCompatButton.bindMissionProgressVisibility(
        rewardList: List<TaskProgress>?,
        offerType: OfferType?
    ) {
        // The button is hidden when there are no progress entries, or when the offer type is
        // OFFER_UPLOAD even if entries exist.
        visibility = if (rewardList.isNullOrEmpty() || offerType == OfferType.OFFER_UPLOAD) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Only EXPLANATION selects this button.
     */
    @BindingAdapter("setExplanationSelected")
    @JvmStatic
    fun AppCompatButton.bindExplanationTabSelected(selectedSection: MissionSection?) {
        isSelected = (selectedSection == MissionSection.EXPLANATION)
        if (isSelected) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_selected_text
                )
            )
        } else {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.promotion_tab_unselected_text
                )
            )
        }
    }

    @BindingAdapter("setExplanationVisibility")
    @JvmStatic
    fun AppCompatButton.bindExplanationVisibility(taskDetail: TaskDetail?) {
        // The button is hidden when taskDetail, its description or the content is null, or when
        // the content is empty.
        visibility = if (taskDetail?.description?.content.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

}
