/*
 * Sign-in reward modes: Keep for continue-or-reset, Cumulative for accumulated rewards.
 */
package bbin.mobile.data.api.promotion

enum class SettingSignType {
    // 延續重置
    Keep,

    // 累積獎勵
    Cumulative
}
