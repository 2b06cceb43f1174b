/*
 * Decides whether the empty or logged-out placeholder in the promotion list is shown and which
 * message it carries. The layout adapter combines login state, the selected tab and the lists into
 * GONE or VISIBLE. The text adapter picks one of three messages from the login state and task
 * data. Every attribute of each adapter must be bound, because both set requireAll.
 */
package app.promotion.switchmap

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import app.promotion.keys.MissionCategory
import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.data.model.promotion.PromotionActivityCopy
import com.game6.`in`.r1.R

/**
 *@desc 優惠活動項目無登入畫面下訊息
 */
object PromotionEmptyListBindings {
    /**
     *@desc 優惠活動列表 無資料/未登入 顯示
     */
    @BindingAdapter(
        "clNoListIsLogin", "clNoListTask", "clNoListTaskList", "clNoListActivityList",
        "selectedPromotionTab",
        requireAll = true
    )
    /**
     * The placeholder is hidden in three cases: logged out with a non-empty activity list; logged
     * in on any tab except MISSION, a null tab included; or logged in on MISSION when the response
     * has activities and the task list is non-empty. It is shown in every other case. For example,
     * logged out with an empty list shows it, and logged in on MISSION with an empty activityList
     * shows it even if the task list has items.
     */
    @JvmStatic
    fun ConstraintLayout.bindNoListLayoutVisibility(
        clNoListIsLogin: Boolean,
        clNoListTask: ActivityListResponse?,
        clNoListTaskList: List<ActivityListResponse.Activity>?,
        clNoListActivityList: List<PromotionActivityCopy?>?,
        selectedTab: MissionCategory?
    ) {
        val isMission = selectedTab == MissionCategory.MISSION
        val isNoActivityOrNoLogin =
            !clNoListIsLogin && !clNoListActivityList.isNullOrEmpty() // 未登入且有活動列表
        val isNoMissionNoLogin =
            clNoListIsLogin && isMission && clNoListTask?.activityList.isNullOrEmpty() // 已登入任務分頁且無任務資料
        val isNoLoginMission =
            clNoListIsLogin && isMission && !clNoListTaskList.isNullOrEmpty() // 已登入任務分頁且有任務列表
        visibility = if (isNoActivityOrNoLogin || (clNoListIsLogin && !isMission) ||
            (!isNoMissionNoLogin && isNoLoginMission)
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     *@desc 優惠活動列表 無資料/未登入 顯示
     */
    @BindingAdapter(
        "tvNoListIsLogin",
        "tvNoListTask",
        "tvNoListTaskList",
        requireAll = true
    )
    @JvmStatic
    fun TextView.bindNoListText(
        tvNoListIsLogin: Boolean,
        tvNoListTask: ActivityListResponse?,
        tvNoListTaskList: List<ActivityListResponse.Activity>?
    ) {
        // The first match wins. Logged in with no activityList in the response gives the upgrading
        // text, even when the separate task list has items. Logged in with an empty task list
        // gives the no-list text. Every logged-out case gives the login prompt.
        text = if (tvNoListIsLogin && tvNoListTask?.activityList.isNullOrEmpty()) {
            // 已登入但無任務資料
            context.getString(R.string.promotion_task_upgrading)
        } else if (tvNoListIsLogin && tvNoListTaskList.isNullOrEmpty()) {
            // 已登入但無任務列表
            context.getString(R.string.promotion_no_list)
        } else {
            // 其他情況提示登入
            context.getString(R.string.promotion_login_to_see_more)
        }
    }
}
