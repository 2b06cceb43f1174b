package app.game

/** One protocol's feed of a table's video: its three addresses, under the keys the server gives them ("n", "c", "d"). */
data class StreamSource(val n: String, val c: String, val d: String)

/** A table's video feeds by protocol: RTMP, FLV and the JSMpeg (sd) one. */
data class VideoStreams(val rtmp: StreamSource, val flv: StreamSource, val sd: StreamSource)
