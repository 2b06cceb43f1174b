package app.session

import app.di.AppConfig
import app.room.BuildEnvironment

/**
 * The live platform's login settings for an environment. serverUrl, the setting's lobby API
 * (AppConfig.hosts) when given, replaces the environment's address (runs on this machine).
 */
class SessionConfig(private val environment: BuildEnvironment) {
    companion object {
        val serverUrl: String? get() = AppConfig.hosts?.let { "${it.first()}/" }
    }

    fun baseUrl(): String = serverUrl ?: when (environment) {
        BuildEnvironment.DEV -> "https://d-platform.gamehost.example/"
        BuildEnvironment.QA -> "https://q-platform.gamehost.example/"
        BuildEnvironment.PROD -> "https://platform.playhost.example/"
    }

    fun clientId(): String = "live-" + environment.name.lowercase()

    fun clientSecret(): String = "secret-" + environment.name.lowercase()
}
