package app.session

import app.room.BuildEnvironment

/**
 * The live platform's login settings for an environment. serverUrl, when set, replaces the
 * environment's address (runs on this machine).
 */
class SessionConfig(private val environment: BuildEnvironment) {
    companion object {
        var serverUrl: String? = null
    }

    fun baseUrl(): String = serverUrl ?: when (environment) {
        BuildEnvironment.DEV -> "https://d-platform.gamehost.example/"
        BuildEnvironment.QA -> "https://q-platform.gamehost.example/"
        BuildEnvironment.PROD -> "https://platform.playhost.example/"
    }

    fun clientId(): String = "live-" + environment.name.lowercase()

    fun clientSecret(): String = "secret-" + environment.name.lowercase()
}
