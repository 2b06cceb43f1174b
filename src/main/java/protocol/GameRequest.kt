package protocol

import org.json.JSONObject

/** A message to the live-game server. */
interface GameRequest {
    fun toJson(): JSONObject
}
