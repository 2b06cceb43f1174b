package app.tabledata

import a0.b.i0.a
import a0.b.i0.b
import app.game.BlockChainBullCard
import app.game.BlockChainFenrevexCard
import app.game.BlockChainThreeFaceCard
import app.game.GameType
import game.bull.presenter.ParsePoker
import org.json.JSONException
import org.json.JSONObject
import app.table.CardResultHandler

public interface GameDataSource {
    fun findItem(id: String): ParsePoker;

    fun findTable(id: String): ParsePoker;

    /**
     * This is the only member that declares JSONException. Callers must handle malformed JSON from
     * it, including Java callers.
     */
    @Throws(JSONException::class)
    fun applyJson(json: JSONObject, tableType: GameType, flag: Boolean): Unit;

    fun getSettings(): CardResultHandler;

    fun getProgressStream(): b<Pair<BlockChainFenrevexCard, String>>;

    fun getBackgroundStream(): a<Pair<BlockChainFenrevexCard, String>>;

    fun getErrorStream(): a<Pair<BlockChainThreeFaceCard, String>>;

    fun getTableStream(): a<Pair<BlockChainBullCard, String>>;
}
