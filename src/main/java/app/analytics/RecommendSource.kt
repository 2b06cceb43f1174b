package app.analytics

/** The page an activity link was opened from. */
enum class RecommendSource(val key: String) {
    RECOMMEND("recommend")
}
