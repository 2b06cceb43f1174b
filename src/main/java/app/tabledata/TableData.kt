package app.tabledata

import a0.b.i0.a
import app.game.BetLimit
import app.game.GameType
import app.game.TableHistory
import app.protocol.BetState
import app.protocol.GameTag
import org.json.JSONException
import org.json.JSONObject
import platformUsecase.RoadCategory
import platformUsecase.UseCaseState
import java.util.ArrayList

public interface TableData {
    fun loadJson(json: JSONObject) : Unit;

    /**
     * Only this loader declares JSONException. loadJson declares none, so Java callers are forced
     * to catch only here.
     */
    @Throws(JSONException::class)
    fun applyJsonData(json: JSONObject) : Unit;

    fun setName(name: String) : Unit;

    fun setStatus(status: Int) : Unit;

    fun getActiveStream(): a<Boolean>;

    fun getDescription() : a<String>;

    fun getEventListener(): TableEventListener;

    fun getDataSource() : GameDataSource;

    fun getFavoriteStream(): a<Boolean>;

    fun getHistory(): a<TableHistory>;

    fun getLabel() : a<String>;

    fun getLevelStream() : a<BetState>;

    fun getOdds() : a<Pair<Boolean, Float>>;

    fun getPlayers() : a<ArrayList<String>>;

    fun getRoomStream() : a<BetLimit>;

    fun getSeatStream() : a<GameTag>;

    fun getVipStream() : a<Boolean>;

    fun getConfig() : TableConfig;

    fun getCode() : String;

    /**
     * The hall background, mask and icon filters compare this value with the current table's real
     * type. Changing it changes which images reach a hall item.
     */
    fun getRealTableType() : GameType;

    fun getExtra(): BetSource;

    fun getFavorites() : ArrayList<Int>;

    fun getOrder() : Int;

    fun getIsLoaded(): Boolean;

    fun getIsReady() : Boolean;

    fun getRank() : Int;

    fun getTableId() : Int;

    /**
     * This is separate from the real type above. The hall image filters do not use it.
     */
    fun getTableType() : GameType;

    fun getTitle() : String;

    fun getUseCase() : UseCaseState;

    fun getSeatInfo(): RoadCategory;

    fun getUserList() : ArrayList<Int>;
}
