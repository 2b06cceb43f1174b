/*
 * Defines a game data source. It finds `ParsePoker` values by a nullable id, ingests a JSON
 * payload for a `GameType` (which may throw `JSONException`), and exposes four Rx streams of
 * card-and-string pairs.
 */
package app.tabledata

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.game.BlockChainBullCard
import app.game.BlockChainFenrevexCard
import app.game.BlockChainThreeFaceCard
import app.game.GameType
import game.bull.presenter.ParsePoker
import org.json.JSONException
import org.json.JSONObject
import app.table.CardResultHandler

public interface GameDataSource {
    fun findItem(id: String?): ParsePoker;

    fun findTable(id: String?): ParsePoker;

    @Throws(JSONException::class)
    fun applyJson(json: JSONObject?, tableType: GameType, flag: Boolean): Unit;

    val settings: CardResultHandler

    /**
     * Unlike the three `BehaviorSubject` streams, which replay their latest pair to a new
     * subscriber, this `PublishSubject` delivers only later emissions.
     */
    val progressStream: PublishSubject<Pair<BlockChainFenrevexCard, String>>

    val backgroundStream: BehaviorSubject<Pair<BlockChainFenrevexCard, String>>

    val errorStream: BehaviorSubject<Pair<BlockChainThreeFaceCard, String>>

    val tableStream: BehaviorSubject<Pair<BlockChainBullCard, String>>
}
