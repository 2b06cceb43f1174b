/*
 * A closed set of item actions: only Apply and GetItNow carry a count, which defaults to zero, and
 * the rest are singleton objects.
 */
package app.promotion.keys

sealed class ItemAction {
    object DefaultAction : ItemAction()

    data class Apply(
        val applyCount: Int = 0
    ) : ItemAction()

    object IdleAction : ItemAction()

    data class GetItNow(
        val getItCount: Int = 0
    ) : ItemAction()

    object ClearAction : ItemAction()

    object ResetAction : ItemAction()
}
