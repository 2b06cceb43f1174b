/*
 * Daily sign-in statuses, each carrying a drawable for its icon and a colour for its text, both
 * resolved at compile time through the app's R class.
 */
package bbin.mobile.data.api.promotion

import com.game6.`in`.r1.R

/**
 * Resources do not identify a status: Received, WriteOff, Getting, OutCount and EventStop share
 * one icon and colour, UnPass and UnSign share both as well, and WaitSign and Interrupt share an
 * icon but differ in colour, so a status cannot be recovered from its resources.
 */
enum class SignDaily(val iconResId: Int, val textColorResId: Int) {
    // 領取
    Receiving(R.drawable.sign_status_receive, R.color.promotion_sign_status_normal),

    // 已領取
    Received(R.drawable.sign_status_received, R.color.promotion_sign_status_received),

    // 已核銷
    WriteOff(R.drawable.sign_status_received, R.color.promotion_sign_status_received),

    // 領取中
    Getting(R.drawable.sign_status_received, R.color.promotion_sign_status_received),

    // 審核中
    Checking(R.drawable.sign_status_checking, R.color.promotion_sign_status_normal),

    // 未通過
    UnPass(R.drawable.sign_status_unsign, R.color.promotion_sign_status_unsign),

    // 馬上簽到
    SignNow(R.drawable.sign_status_sign, R.color.promotion_sign_status_normal),

    // 待簽到
    WaitSign(R.drawable.sign_status_feature, R.color.promotion_sign_status_normal),

    // 未簽到
    UnSign(R.drawable.sign_status_unsign, R.color.promotion_sign_status_unsign),

    // 補簽
    Reissue(R.drawable.sign_status_reissue, R.color.promotion_sign_status_normal),

    // 已補簽
    Reissued(R.drawable.sign_status_reissued, R.color.promotion_sign_status_normal),

    // 中斷
    Interrupt(R.drawable.sign_status_feature, R.color.promotion_sign_status_received),

    // 超過領取次數
    OutCount(R.drawable.sign_status_received, R.color.promotion_sign_status_received),

    // 已結束
    EventStop(R.drawable.sign_status_received, R.color.promotion_sign_status_received)
}
