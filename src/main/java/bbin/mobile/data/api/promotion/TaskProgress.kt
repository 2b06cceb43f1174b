package bbin.mobile.data.api.promotion

import bbin.mobile.data.api.promotion.TaskProgress.DayStill
import java.io.Serializable
import java.util.Locale

/**
 * Status stays private; callers read it through getTaskStatus, so unknown server codes resolve the
 * same way everywhere.
 */
data class TaskProgress(
    val id: Int,                    // 任务ID
    val eventId: Int,               // 活动ID
    private val status: Int,        // 任务狀態 0说明 1立即领取 2已领取 3已核销 4领取中 5审查中 6未通过 7等待申请 8已结束 9超过最大领取次数 10全部结束
    val startDate: String,          // 任务开始日期
    val endDate: String,            // 任务结束日期
    val startTime: String,          // 任务开始时间
    val endTime: String,            // 任务结束时间
    val lastReceiveTime: String,    // 最后领取时间
    val dayStill: DayStill,
    val amount: String? = null,     // 任务礼金
    val reply: String? = null,      // 审核回复
    private val passManualReview: String? = null,   // 人为审核是否通过
    val isRepay: String? = null,     // 是否流水大于打码量
    val auditType: Int,             // 稽核类型
    val complex: Int = 0,             // 按鈕類型
    val itemList: List<RewardTask>? = null,    // 子任务列表
    var isExpand: Boolean = false   // 是否展开

) : Serializable {
    /**
     * Both fields default to 0 when absent.
     */
    data class DayStill(
        val end: Int = 0,    // 任务結束日期
        val lastReceive: Int = 0,    // 最後領取日期
    ) : Serializable

    /**
     * Codes outside 0..10 come back as ENDED.
     */
    fun getTaskStatus(): TaskStatus {
        return getTaskStatusByCode(this.status)
    }

    /**
     * Matches "Y"/"N" in any letter case; null or any other value gives null, meaning no review
     * result.
     */
    fun isManualPass(): Boolean? {
        return when (this.passManualReview?.uppercase(Locale.ENGLISH)) {
            "Y" -> true
            "N" -> false
            else -> null
        }
    }

}
