package app.analytics

import android.content.Context

/**
 * Where a tap on an award advert leads: a passed event opens its reward, a failed one its event
 * page. The screen host sets [navigator]; until it does, a route goes nowhere.
 */
sealed class AwardAdvRoute(val eventKey: String, val destination: Destination) {
    class PassRoute(eventKey: String) : AwardAdvRoute(eventKey, Destination.reward)
    class FailRoute(eventKey: String) : AwardAdvRoute(eventKey, Destination.event)
    /** A lobby activity banner's event page: of a coming activity (status 3), of a running one (status 4). */
    class EventIdRoute(eventKey: String) : AwardAdvRoute(eventKey, Destination.event)
    class EventKeyRoute(eventKey: String) : AwardAdvRoute(eventKey, Destination.event)

    enum class Destination { promotion, reward, event }

    fun interface Navigator {
        fun navigate(context: Context, destination: Destination, eventKey: String?)

        fun navigate(context: Context, route: AwardAdvRoute) = navigate(context, route.destination, route.eventKey)
    }

    companion object {
        var navigator: Navigator = Navigator { _, _, _ -> }

        fun navigate(context: Context, route: AwardAdvRoute) =
            navigator.navigate(context, route.destination, route.eventKey)
    }
}
