/*
 * Holds the logged-in player's session state as RxJava BehaviorSubjects and plain fields, filled
 * from server JSON through the JsonState overrides. setJson fills the player record, setListFlag
 * builds the currency map, setList and setRate push chips and balance, parseJson turns stored road
 * patterns into flags and RoadPattern lists, and clear fetches data over HTTP into jsonStream.
 * Subjects replay their latest value, so late subscribers still get current state, and several
 * alias getters expose these same objects under other names. One shared instance lives in the
 * companion, and after reset the next obtain builds a fresh one.
 */
package app.table

import android.annotation.SuppressLint
import io.reactivex.subjects.BehaviorSubject
import app.game.AdBanner
import app.game.BetLimit
import app.game.CurrencyInfo
import app.game.RoadPattern
import app.game.UserInfo
import app.room.BuildEnvironment
import app.room.RoomManager
import app.session.SessionConfig
import app.roadmap.core.UIStateHall
import app.tabledata.JsonState
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

class SessionRepository : JsonState {
    /**
     * Starts at 0.0, so subscribers see a zero balance until setRate pushes a real one.
     */
    @JvmField
    val countStream = BehaviorSubject.createDefault(0.0)

    /**
     * Keyed by currency code; setListFlag adds or overwrites entries but nothing here removes
     * them.
     */
    @JvmField
    var map: MutableMap<String, CurrencyInfo> = mutableMapOf()

    @JvmField
    val mapStream = BehaviorSubject.create<Map<String, CurrencyInfo>>()

    @JvmField
    val prizeInfo = UserInfo()

    /** The logged-in player, under the name the views read. */
    val loginInfo get() = prizeInfo
    val account get() = prizeInfo
    /** The player's own "System" preference keys; key: whether the gesture hint still plays. */
    val settings get() = PlayerSettings(prizeInfo.getId())

    /**
     * The key carries the player id, e.g. id 42 gives "isGestureHint_42", so each player on the
     * device keeps a separate flag.
     */
    class PlayerSettings(id: Int) {
        val key = "isGestureHint_$id"
    }
    val currentUser get() = prizeInfo
    /** The player's chips, under the name the chip selectors read. */
    val roads get() = listStream
    /** The currencies by code, as the case board reads the player's one. */
    val infoMap get() = map
    /** The language the web pages are asked in (zh_tw, zh_cn, vi, th or en). */
    val language get() = nameText

    /** The player's credit (balance), under the name the bet presenters read. */
    val credit get() = countStream
    val balance get() = countStream
    /**
     * Goes through setRate, so it feeds the same countStream that credit and balance return.
     */
    fun setBalance(amount: Double) = setRate(amount)
    /** The roulette bets cached by table, as the roulette bet view restores them. */
    val betCache get() = app.roulette.bets.BetCache

    /**
     * Starts with an empty array, so chip selectors get an empty list before setList runs.
     */
    @JvmField
    val listStream = BehaviorSubject.createDefault(JSONArray())

    /**
     * No initial value; only parseJson pushes to it.
     */
    @JvmField
    val rewardStream = BehaviorSubject.create<ArrayList<RoadPattern>>()

    /**
     * setAds appends and never clears, so a second call adds the same banners again.
     */
    @JvmField
    val cards = ArrayList<AdBanner>()

    /**
     * Holds the "data" object from the last successful request made by clear.
     */
    @JvmField
    val jsonStream = BehaviorSubject.create<JSONObject>()

    @get:SuppressLint("DefaultLocale")
    override val nameText: String get() = Locale.getDefault().toLanguageTag().lowercase(Locale.getDefault()).split("-").let { list ->
        when (list[0]) {
            "zh" -> {
                if (list.getOrNull(1) == "tw" || list.indexOf("hant") != -1) {
                    "zh_tw"
                } else {
                    if (list.indexOf("hans") != -1) {
                        "zh_cn"
                    } else {
                        "zh_cn"
                    }
                }
            }
            "vi" -> "vi"
            "th" -> "th"
            else -> "en"
        }
    }

    override fun clear() {
        val okhttpclient = OkHttpClient.Builder().build()
        // This endpoint stays for any environment other than DEV and PROD; PROD picks between two
        // hosts by RoomManager.isCloud.
        var apilast = "https://q-api.gamehost.example/elibomApi/LGLiveAPI/API/User/LastAutoBet?"
        when (RoomManager.environment) {
            BuildEnvironment.DEV -> {
                apilast =
                    "https://d-api.gamehost.example/elibomApi/LGLiveAPI/API/User/LastAutoBet?"
            }
            BuildEnvironment.PROD -> {
                apilast = if (RoomManager.isCloud) {
                    "https://ggame.playhost.example/XBBAPI/API/User/LastAutoBet?"
                } else {
                    "https://game.playhost.example/XBBAPI/API/User/LastAutoBet?"
                }
            }
            else -> {

            }
        }
        // The setting app.hosts, when given, names the host (the live platform's, runs on this machine).
        SessionConfig.serverUrl?.let { apilast = it + apilast.substringAfter(".example/") }

        // The request carries the session id and always asks for zh-tw, whatever nameText returns.
        val apiVideo =
            apilast + "sid=${prizeInfo.sid}" + "&lang=zh-tw"
        val request = Request.Builder()
            .url(apiVideo)
            .addHeader("Ekey", "EKEY_PLACEHOLDER")
            .build()
        // The call runs asynchronously: clear returns at once and jsonStream is fed later on an
        // OkHttp worker thread, so subscribers that touch views must switch threads themselves.
        okhttpclient.newCall(request).enqueue(object : Callback {
            // A network failure emits nothing, so jsonStream keeps its previous value.
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    return
                }
                val result = response.body!!.string()
                val newjson: JSONObject = try {
                    JSONObject(result)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
                // A response without a "data" object still emits, as an empty object.
                jsonStream.onNext(newjson.optJSONObject("data") ?: JSONObject())
            }
        })
        return

    }

    override fun getJsonStream() = jsonStream

    override fun getCountStream() = countStream

    override fun getMapStream() = mapStream

    override fun getCurrencyMap() = map

    override fun getPrizeInfo() = prizeInfo

    override fun getListStream() = listStream

    override fun getRewardStream() = rewardStream

    override fun getCards() = cards

    /**
     * Each element must be a JSONObject or the cast throws; a missing img, url or method becomes
     * an empty string.
     */
    override fun setAds(ad: JSONArray) {
        for (i in 0 until ad.length()) {
            val imgURL = (ad.get(i) as JSONObject).optString("img")
            val openURL = (ad.get(i) as JSONObject).optString("url")
            val method = (ad.get(i) as JSONObject).optString("method")
            getCards().add(AdBanner(imgURL, openURL, method))
        }
    }

    override fun parseJson(data: JSONObject) {
        // A missing or empty brareRen field gives an empty object, so every key falls back to its
        // default.
        val road: JSONObject = if(data.optString("brareRen") == "") JSONObject() else JSONObject(data.getString("brareRen"))
        // Maps each road key to a pair of (enabled, pattern).
        val panelFlagMap = mutableMapOf<String, Pair<Boolean, String>>()
        val keys = listOf("ROAD_1", "ROAD_2", "ROAD_3", "ROAD_4", "ROAD_5", "ROAD_6", "CUSTOM_1", "CUSTOM_2", "CUSTOM_3")
        // Aligned with keys by index: the six ROAD keys have default patterns, the three CUSTOM
        // keys have none.
        val defaultpatterns = listOf("0,0,0,0", "1,1,1,1", "0,1,0,1","0,1,1,0,1,1", "1,0,0,1,0,0", "1,1,0,0,0,1,1", "", "", "")
        // Traced cases: no stored ROAD_3 gives (true, "0,1,0,1"); no CUSTOM_1 gives (false, "");
        // stored "1_0,1,1" gives (true, "0,1,1"); a stored value without "_" throws at index 1.
        repeat(9) { i ->
            val key = keys[i]
            val name = defaultpatterns[i]
            // a stored road has the form "<flag>_<pattern>"
            panelFlagMap[key] =  if(road.optString(key) == "") (name != "") to name else isFlagOn(road.getString(key).split("_")[0]) to road.getString(key).split("_")[1]
        }
        // The flag map goes to UIStateHall first; mutableMapOf keeps insertion order, so
        // newRewards follows the keys list.
        UIStateHall.instance.messageMap.onNext(panelFlagMap)
        val newRewards = arrayListOf<RoadPattern>()
        panelFlagMap.forEach {
            newRewards.add(RoadPattern(it.key, it.value.second) )
        }

        rewardStream.onNext(newRewards)
    }

    /**
     * Only the exact string "1" counts as on.
     */
    fun isFlagOn(flag: String) = flag.equals("1")

    /**
     * Both min and max must be present and non-null; otherwise the existing limit is left as it
     * was.
     */
    override fun applyReward(data: JSONObject) {
        if(data.isNull("min")) return
        if(data.isNull("max")) return
        prizeInfo.limit = BetLimit(data.getLong("min"), data.getLong("max"))
    }

    override fun setRate(amount: Double) {
        countStream.onNext(amount)
    }

    override fun setList(chipList: JSONArray) {
        listStream.onNext(chipList)
    }

    /**
     * Fields are set in order, so the first missing or mistyped key throws and leaves earlier
     * fields updated and later ones unchanged; only ad and userGroups may be absent or null.
     */
    override fun setJson(data: JSONObject) {
        try {
            prizeInfo.apply {
                account = data.getString("account")
                accountType = data.getString("accountType")
                companyID = data.getInt("companyID")
                currency = data.getString("currency")
                isActive = data.getBoolean("isActive")
                isBet = data.getBoolean("isBet")
                nickName = data.getString("nickname")
               payway = data.getString("payway")
               paymentURL = data.getString("paymentURL")
               playerID = data.getInt("playerID")
               userTag = data["userTag"]
               timeZone = data.getString("timeZone")
               gameTypesDeny = data.getJSONArray("gameTypesDeny")
               ad = if (data.isNull("ad")) JSONArray() else data.getJSONArray("ad")
                userGroups.onNext(if (data.isNull("userGroups")) JSONArray() else data.getJSONArray("userGroups"))

            }
        }catch (e: JSONException) {
            e.printStackTrace()
            e.toString()
        }
    }

    /**
     * Only RMB gets "¥"; every other currency gets "$". With needToSetFlag true the map changes
     * without emitting. A bad entry throws mid-loop, keeping entries already added.
     */
    override fun setListFlag(currencyTable: JSONArray, needToSetFlag: Boolean) {
        for(i in 0 until currencyTable.length()) {
            val name = currencyTable.getJSONObject(i).getString("currencyName")
            val key = currencyTable.getJSONObject(i).getString("currency")
            val currencyRate = currencyTable.getJSONObject(i).getDouble("exchange").toFloat()
            val currencyActive = currencyTable.getJSONObject(i).getInt("isActive") == 1
            val flag = when (currencyTable.getJSONObject(i).getString("currency")) {
                "RMB" -> "¥"
                else -> "$"
            }
            map[key] = CurrencyInfo(name, key, currencyRate, currencyActive, flag)
        }
        if(!needToSetFlag) mapStream.onNext(map)
    }

    companion object {
        /**
         * Created when the companion loads, so obtain needs to rebuild only after reset.
         */
        private var holder: JsonState? = SessionRepository()

        fun reset() {
            holder = null
        }

        fun obtain(): JsonState {
            if(holder == null) holder = SessionRepository()
            return holder!!
        }

        /**
         * The cast holds because the companion stores only SessionRepository instances.
         */
        @get:JvmName("instance")
        val instance: SessionRepository
            get() = obtain() as SessionRepository

        fun getInstance() = instance
        fun getConfig() = instance

        /** The session under the name some readers use. */
        val current: SessionRepository get() = instance

        /**
         * Same as reset; the next instance access creates a new session.
         */
        fun clearInstance() = reset()
    }
}
