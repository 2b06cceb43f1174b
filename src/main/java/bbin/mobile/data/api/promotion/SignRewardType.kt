/*
 * Three constants, with ordinals running from 0 for Daily to 2 for ExtraBonus.
 */
package bbin.mobile.data.api.promotion

enum class SignRewardType {
    Daily,
    Reissue,
    ExtraBonus
}
