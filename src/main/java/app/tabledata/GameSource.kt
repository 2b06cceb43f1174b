package app.tabledata

import app.game.GameType
import io.reactivex.Observable

/** Where the hall gets the games it offers. */
interface GameSource {
    fun getAllGames(): Observable<Array<GameType>>
}
