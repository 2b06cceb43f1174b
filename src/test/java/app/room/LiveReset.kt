package app.room

import app.protocol.GameManager
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.table.SessionRepository
import app.table.TableManager
import app.tier.TableTierManager
import org.json.JSONArray

/**
 * Drops what a live test leaves behind (the tiers, the game manager and its server address, the
 * tables, the hall, the table screen's flags and the session); run before a test too, as other tests
 * leave them listening.
 */
fun resetLive() {
    TableTierManager.release()
    GameManager.clearInstance()
    GameManager.serverUrl = null
    GameState.clearInstance()
    TableManager.clear()
    SessionRepository.reset()
    UIStateHall.clearInstance()
    TableStateHolder.clearInstance()
}

/** The member's currency, as the live session gives it: the parts every table shows (its info, the member header) read it. */
fun liveCurrency() = SessionRepository.instance.setListFlag(JSONArray("""[{"currencyName": "Yuan", "currency": "RMB", "exchange": 1.0, "isActive": 1}]"""), false)
