/*
 * Defines JSON-backed state. It offers getters for banners, currencies, prize info and a name,
 * `BehaviorSubject` streams that replay their latest count, object, array, currency map or reward
 * list to new subscribers, and mutators that parse or set JSON and set a rate. Note that
 * `AdBanner` here is `app.game.AdBanner`, not the hall view holder of the same name.
 */
package app.tabledata

import io.reactivex.subjects.BehaviorSubject
import app.game.AdBanner
import app.game.RoadPattern
import app.game.CurrencyInfo
import app.game.UserInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

public interface JsonState {
    fun getCards(): ArrayList<AdBanner>;

    fun getCountStream(): BehaviorSubject<Double>;

    fun getJsonStream(): BehaviorSubject<JSONObject>;

    fun getListStream(): BehaviorSubject<JSONArray>;

    /**
     * Two views of currencies are exposed: this stream for observers and `getCurrencyMap` as a
     * mutable map for direct access.
     */
    fun getMapStream(): BehaviorSubject<Map<String, CurrencyInfo>>;

    fun getCurrencyMap(): MutableMap<String, CurrencyInfo>;

    val nameText: String

    fun getPrizeInfo(): UserInfo;

    fun getRewardStream(): BehaviorSubject<ArrayList<RoadPattern>>;

    /**
     * applyReward, parseJson, setList and setListFlag declare JSONException. clear, setAds and
     * setJson declare none, so Java callers must catch it only for the former.
     */
    @Throws(JSONException::class)
    fun applyReward(json: JSONObject): Unit;

    @Throws(JSONException::class)
    fun parseJson(json: JSONObject): Unit;

    fun clear() : Unit;

    fun setAds(array: JSONArray) : Unit;

    @Throws(JSONException::class)
    fun setList(array: JSONArray) : Unit;

    @Throws(JSONException::class)
    fun setListFlag(array: JSONArray, flag: Boolean) : Unit;

    fun setJson(json: JSONObject) : Unit;

    fun setRate(rate: Double) : Unit;
}
