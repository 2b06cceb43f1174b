package app.table

import app.game.StreamInfo
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject
import java.net.URI

/**
 * The player's view of a table's video: the table's own feed (primary), the feed the content
 * network serves (secondary) and, once the CDN choice is made, the address to play.
 */
class UserTableState {
    private val primary = BehaviorSubject.create<StreamInfo>()
    private val secondary = BehaviorSubject.create<StreamInfo>()
    private val url = BehaviorSubject.create<String>()
    private var cdnEnabled: Boolean? = null
    private var cdnHost = ""

    /** The player's seat and the other players' seats, with their names; nothing sends them yet. */
    val mySeats = BehaviorSubject.create<Seats>()
    val otherSeats = BehaviorSubject.create<Seats>()

    fun primaryStream(): Observable<StreamInfo> = primary
    fun secondaryStream(): Observable<StreamInfo> = secondary

    /** The address to play: the CDN feed on the chosen host, or the table's own feed. */
    fun statusText(): Observable<String> = url

    /** The table JSON's "video": {"primary": {…}, "secondary": {…}} (see StreamInfo.fromJson). */
    fun applyJson(video: JSONObject) {
        video.optJSONObject("primary")?.let { primary.onNext(StreamInfo.fromJson(it)) }
        video.optJSONObject("secondary")?.let { secondary.onNext(StreamInfo.fromJson(it)) }
        cdnEnabled?.let { setCdnEnabled(it, cdnHost) }
    }

    /**
     * With the CDN enabled and a host known, the secondary feed is played from that host;
     * otherwise the table's own feed is played. Nothing is sent before the feed is known.
     */
    fun setCdnEnabled(enabled: Boolean, host: String) {
        cdnEnabled = enabled
        cdnHost = host
        val address = if (enabled && host.isNotEmpty()) {
            secondary.value?.url?.let { withHost(it, host) }
        } else {
            primary.value?.url
        }
        if (!address.isNullOrEmpty()) url.onNext(address)
    }

    private fun withHost(address: String, host: String): String {
        val uri = URI(address)
        return URI(uri.scheme ?: "https", host, uri.path, uri.query, uri.fragment).toString()
    }
}
