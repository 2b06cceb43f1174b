package bbin.mobile.data.api.promotion

/**
 * Server codes come from the explicit maps in TaskStatusKt, not from ordinals, so reordering
 * entries keeps codes intact.
 */
enum class TaskStatus {
    EXPLANATION,                // 說明
    GET_IT_NOW,                 // 立即領取
    ALREADY_GET,                // 已領取
    WRITTEN_OFF,                // 已核銷
    GETTING,                    // 領取中
    REVIEWING,                  // 審查中
    NOT_PASS,                   // 未通過
    WAIT_FOR_APPLY,             // 等待申請
    EVENT_SELF_GET_HAS_ENDED,   // 已結束
    EXCEEDING_THE_LIMIT,        // 超過最大領取次數
    ENDED                       // 全部結束
}
