package app.tabledata

import a0.b.i0.a
import app.game.CardInfo
import app.game.CurrencyInfo
import app.game.RewardInfo
import app.game.UserInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

public interface JsonState {
    fun getCards(): ArrayList<CardInfo>;

    fun getCountStream(): a<Double>;

    fun getJsonStream(): a<JSONObject>;

    fun getListStream(): a<JSONArray>;

    fun getMapStream(): a<MutableMap<String, CurrencyInfo>>;

    fun getCurrencyMap(): MutableMap<String, CurrencyInfo>;

    fun getName(): String;

    fun getPrizeInfo(): UserInfo;

    fun getRewardStream(): a<ArrayList<RewardInfo>>;

    /**
     * applyReward, parseJson, setList and setListFlag declare JSONException. clear, addAll and
     * setJson declare none, so Java callers must catch it only for the former.
     */
    @Throws(JSONException::class)
    fun applyReward(json: JSONObject): Unit;

    @Throws(JSONException::class)
    fun parseJson(json: JSONObject): Unit;

    fun clear() : Unit;

    fun addAll(array: JSONArray) : Unit;

    @Throws(JSONException::class)
    fun setList(array: JSONArray) : Unit;

    @Throws(JSONException::class)
    fun setListFlag(array: JSONArray, flag: Boolean) : Unit;

    fun setJson(json: JSONObject) : Unit;

    fun setRate(rate: Double) : Unit;
}
