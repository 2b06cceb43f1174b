/*
 * Converts between the integer task status codes and TaskStatus values, and maps each status to a
 * localized label. getCodeByTaskStatus and getTaskStatusByCode are inverses for codes 0 through
 * 10. Any other code reads as ENDED, so converting an unknown code such as 42 to a status and back
 * yields 10. innerTaskStringName needs a Context to resolve its string resources. The JvmName
 * annotation fixes the Java class name under which these top-level functions are called.
 */
@file:JvmName("TaskStatusKt")

package bbin.mobile.data.api.promotion

import android.content.Context
import com.game6.`in`.r1.R

/**
 * The when has no else branch, so adding a TaskStatus constant fails to compile until it is given
 * a code here.
 */
fun getCodeByTaskStatus(status: TaskStatus): Int {
    return when (status) {
        // 任务按鍵状态 0說明 1立即領取 2已領取 3已核銷 4領取中 5審查中 6未通过 7等待申请 8已结束 9超过最大领取次数 10全部结束
        TaskStatus.EXPLANATION -> 0
        TaskStatus.GET_IT_NOW -> 1
        TaskStatus.ALREADY_GET -> 2
        TaskStatus.WRITTEN_OFF -> 3
        TaskStatus.GETTING -> 4
        TaskStatus.REVIEWING -> 5
        TaskStatus.NOT_PASS -> 6
        TaskStatus.WAIT_FOR_APPLY -> 7
        TaskStatus.EVENT_SELF_GET_HAS_ENDED -> 8
        TaskStatus.EXCEEDING_THE_LIMIT -> 9
        TaskStatus.ENDED -> 10
    }
}

fun getTaskStatusByCode(code: Int): TaskStatus {
    return when (code) {
        // 任务按鍵状态 0說明 1立即領取 2已領取 3已核銷 4領取中 5審查中 6未通过 7等待申请 8已结束 9超过最大领取次数 10全部结束
        0 -> TaskStatus.EXPLANATION
        1 -> TaskStatus.GET_IT_NOW
        2 -> TaskStatus.ALREADY_GET
        3 -> TaskStatus.WRITTEN_OFF
        4 -> TaskStatus.GETTING
        5 -> TaskStatus.REVIEWING
        6 -> TaskStatus.NOT_PASS
        7 -> TaskStatus.WAIT_FOR_APPLY
        8 -> TaskStatus.EVENT_SELF_GET_HAS_ENDED
        9 -> TaskStatus.EXCEEDING_THE_LIMIT
        // Codes outside 0 to 10, such as -1 or 11, fall through to the else branch and also map to
        // ENDED.
        10 -> TaskStatus.ENDED
        else -> TaskStatus.ENDED
    }
}

/**
 * The text comes from the Context's resources, so it follows that Context's locale. The exhaustive
 * when forces every constant to have a label.
 */
fun TaskStatus.innerTaskStringName(context: Context): String {
    return when (this) {
        TaskStatus.EXPLANATION -> context.getString(R.string.promotion_inner_task_explanation)
        TaskStatus.GET_IT_NOW -> context.getString(R.string.promotion_inner_task_get_it_now)
        TaskStatus.ALREADY_GET -> context.getString(R.string.promotion_inner_task_already_get)
        TaskStatus.WRITTEN_OFF -> context.getString(R.string.promotion_inner_task_written_off)
        TaskStatus.GETTING -> context.getString(R.string.promotion_inner_task_getting)
        TaskStatus.REVIEWING -> context.getString(R.string.promotion_inner_task_reviewing)
        TaskStatus.NOT_PASS -> context.getString(R.string.promotion_inner_task_not_pass)
        TaskStatus.WAIT_FOR_APPLY -> context.getString(R.string.promotion_inner_task_wait_for_apply)
        TaskStatus.EVENT_SELF_GET_HAS_ENDED -> context.getString(R.string.promotion_inner_task_event_self_get_has_ended)
        TaskStatus.EXCEEDING_THE_LIMIT -> context.getString(R.string.promotion_inner_task_exceeding_the_limit)
        TaskStatus.ENDED -> context.getString(R.string.promotion_inner_task_ended)
    }
}
