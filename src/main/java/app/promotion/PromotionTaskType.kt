package app.promotion

/**
 * Kinds of promotion task; TaskProgressAdapter branches on RECOMMEND_MEMBER through detailType.
 */
enum class PromotionTaskType {
    TASK,
    RECOMMEND_MEMBER,
    SIGN
}
