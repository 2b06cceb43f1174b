/*
 * Resolves video sources for a table and publishes them on subjects. loadVideo either passes a
 * path straight to videoUrl or asks a server for the playable URL, reporting failures on
 * videoError. loadStreams turns a streaming JSON description into VideoStreams emitted on both
 * streams and streamUpdates.
 */
package app.table

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.game.StreamSource
import app.game.VideoStreams
import app.room.RoomManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class VideoStreamRepository {
    val streams = BehaviorSubject.create<VideoStreams>()
    /**
     * Each loadStreams call gives it a separate but equal VideoStreams.
     */
    val streamUpdates = BehaviorSubject.create<VideoStreams>()
    val videoUrl = BehaviorSubject.create<String>()
    /** A failed video request's error; videoUrl stays open for the next request. */
    val videoError = PublishSubject.create<Throwable>()

    /**
     * Outside production the path is emitted synchronously. Otherwise its last two segments form
     * the query, e.g. "x/a/b.flv" gives "a/b.flv", with RoomManager.sid as host; a path without
     * "/" throws at index -1.
     */
    fun loadVideo(production: Boolean, path: String) {
        if (!production) {
            videoUrl.onNext(path)
            return
        }
        val spl = path.split("/")
        val okhttpclient =
            OkHttpClient.Builder().build()
        val apiVideo =
            "https://${RoomManager.sid}/video.php?path=${spl[spl.size-2]}/${spl[spl.size-1]}"
        val request = Request.Builder()
            .url(apiVideo)
            .addHeader("Ekey", "EKEY_PLACEHOLDER")
            .build()
        // Callbacks run on an OkHttp worker thread.
        okhttpclient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                videoError.onNext(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) {
                        videoError.onNext(IOException("HTTP ${response.code}"))
                        response.close()
                        return
                    }
                    val result = response.body!!.string()
                    // The response body text itself is emitted as the URL.
                    videoUrl.onNext(result)
                } catch (e: Exception) {
                    videoError.onNext(e)
                }
            }
        })
    }

    /**
     * A missing rtmp, flv or jsmpeg object yields null, which parseStream's non-null parameter
     * rejects with an exception.
     */
    fun loadStreams(videoStreaming: JSONObject) {
        val rtmp = parseStream(videoStreaming.optJSONObject("rtmp"))
        val flv = parseStream(videoStreaming.optJSONObject("flv"))
        val sd = parseStream(videoStreaming.optJSONObject("jsmpeg"))
        streams.onNext(VideoStreams(rtmp, flv, sd))
        streamUpdates.onNext(VideoStreams(rtmp, flv, sd))
    }

    /**
     * Missing n, c or d fields become empty strings.
     */
    fun parseStream(obj: JSONObject): StreamSource {
        return StreamSource(obj.optString("n"), obj.optString("c"), obj.optString(
            "d"))
    }
}
