package app.promotion.detail.reward

/** Kind of a promotion reward; RECOMMEND_MEMBER rewards come from recommended members. */
enum class RewardType {
    RECOMMEND_MEMBER
}
