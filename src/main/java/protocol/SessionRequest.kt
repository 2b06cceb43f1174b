package protocol

import app.room.BuildEnvironment
import org.json.JSONObject

/** Asks the live-game server to open a session for the given session id. */
class SessionRequest(val environment: BuildEnvironment) : GameRequest {
    var sessionId: String = ""
        private set

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    override fun toJson(): JSONObject = JSONObject()
        .put("cmd", "Session")
        .put("sid", sessionId)
        .put("env", environment.name)
}
