package app.analytics

/**
 * Builds the links of lobby activities: the award builder's platform and language, and the page
 * the link was opened from in place of a game kind.
 */
object LinkHelper {

    fun build(link: String, source: RecommendSource): String = AwardUrlBuilder.build(link, source.key)
}
