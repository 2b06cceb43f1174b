package app.protocol

import app.room.BuildEnvironment

/** Posted when the live session's login has produced a session id for the environment. */
class DepositResult(val environment: BuildEnvironment) {
    var sessionId: String = ""
        private set

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }
}
