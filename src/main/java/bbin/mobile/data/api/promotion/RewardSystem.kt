/*
 * Reward rules that RewardTask.getRewardSystem maps from codes 1 and 2.
 */
package bbin.mobile.data.api.promotion

enum class RewardSystem {
    // 累計制
    CUMULATIVE,

    // 最高制
    HIGHEST
}
