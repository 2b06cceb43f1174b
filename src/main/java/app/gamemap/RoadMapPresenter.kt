/*
 * Turns a table's road-pattern settings and its bead grid into one road result, and builds and
 * draws big-road grids. loadCase subscribes to the message map and the table's grid together. Each
 * emission reruns resolveRoadResult, which tests every enabled road through matchRoad and
 * matchPattern, picks one name with pickRoadTypeName, and maps it with toRoadResult into
 * roadResult. The same call mirrors the table's shuffle flag into shuffleState. All subscriptions
 * live in bag, which loadCase clears first so only the latest table feeds the subjects.
 */
package app.gamemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.game.GameType
import app.game.RoadMapElementInfo
import app.roadmap.core.GameListener
import app.roadmap.core.UIStateHall
import app.roadmap2.RoadmapRenderer
import app.roadmap2.RoadmapType
import app.room.BagFactory
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.table.RoadmapBuilder
import app.table.TableState2

class RoadMapPresenter : GameListener {
    override val bag = BagFactory.create()
    /**
     * Set only by loadCase, so reading it before the first loadCase throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tableType: GameType
    /**
     * These flags start as false, so a new subscriber sees false until some value is pushed.
     */
    val loadingState = BehaviorSubject.createDefault(false)
    val enabledState = BehaviorSubject.createDefault(false)
    val selectedState = BehaviorSubject.createDefault(false)
    /**
     * Follows case.shuffle once loadCase has run.
     */
    val shuffleState = BehaviorSubject.createDefault(false)
    /**
     * Has no initial value, so subscribers receive nothing until the first event is pushed.
     */
    val roadEvents = BehaviorSubject.create<Any>()
    /**
     * value runs from 0 for Normal to 9 for Custom3. toRoadResult maps the names ROAD_1 to ROAD_6
     * and CUSTOM_1 to CUSTOM_3 onto these constants.
     */
    enum class RoadType(val value: Int) {
        Normal(0),
        Road1(1),
        Road2(2),
        Road3(3),
        Road4(4),
        Road5(5),
        Road6(6),
        Custom1(7),
        Custom2(8),
        Custom3(9)
    }
    /**
     * Starts as Normal with an empty pattern, the same pair toRoadResult returns when no road
     * matches.
     */
    val roadResult = BehaviorSubject.createDefault(Pair<RoadType, String>(RoadType.Normal, ""))
    override fun loadCase(case: TableState2) {
        tableType = case.tableType
        // Dropping the previous table's subscriptions before adding new ones keeps an old table
        // from still emitting into roadResult and shuffleState.
        bag.clear()
        // combineLatest waits until both sources have emitted once. After that it re-evaluates on
        // every emission of either, pairing the newest map with the newest grid.
        Observables.combineLatest(UIStateHall.getInstance().messageMap, case.config.roadMapForBrareRen)
            .subscribeOn(Schedulers.io())
            .subscribeBy {
                roadResult.onNext(resolveRoadResult(it.first, it.second))
            }
            .addTo(bag)

        case.shuffle
            .subscribeOn(Schedulers.io())
            .subscribeBy { isShuffling ->
                if (isShuffling) {
                    shuffleState.onNext(true)
                } else {
                    shuffleState.onNext(false)
                }
            }.addTo(bag)
    }

    /**
     * hash maps a road name to a pair of an enabled flag and a pattern. Only enabled entries are
     * tested, and every non-empty name from matchRoad is collected before one is picked. With no
     * enabled or no matching road the list stays empty and the result is Normal with an empty
     * pattern.
     */
    private fun resolveRoadResult(hash: Map<String, Pair<Boolean, String>>, roadBean: ArrayList<ArrayList<String>>): Pair<RoadType, String> {
        val validRoadNames = ArrayList<String>()
        for (entry in hash) {
            if (entry.value.first) {
                val name = matchRoad(entry.key, entry.value.second, roadBean)
                if (name != "") {
                    validRoadNames.add(name)
                }
            }
        }
        return toRoadResult(pickRoadTypeName(validRoadNames, hash), hash)
    }

    private fun matchRoad(key: String, specialRoad: String, roadBead: ArrayList<ArrayList<String>>): String {
        // Joins the columns in order with commas and no spaces, then removes the ask0, ask1 and _2
        // markers. For example, columns [1,1] and [0] become 1,1,0.
        val flattenGrid = ArrayList<String>().apply {
            roadBead.forEach{ addAll(it) }
        }.joinToString().replace(" ", "")
                .replace(",ask0", "")
                .replace(",ask1", "")
                .replace("_2", "")
        // Takes a tail of the grid as long as the pattern. For grid 0,0,1,1 and pattern 1,1 this
        // gives start 4, end 7 and tail 1,1. A grid shorter than the pattern gives end 0 and an
        // empty tail.
        val endSubStart = flattenGrid.length - specialRoad.length
        val startIndex = if (endSubStart > 0) endSubStart else 0
        val endIndex = if (flattenGrid.length >= (specialRoad.length + startIndex)) (specialRoad.length + startIndex) else 0
        val latestMatchRoad = if (endIndex != 0) {
            flattenGrid.substring(startIndex, endIndex)
        } else {""}

        // ROAD_1 and ROAD_2 only need the grid to end with their pattern. ROAD_3 ignores its
        // stored pattern and tests two fixed alternating tails, trying the one that starts with 1
        // first. ROAD_6 looks only at column lengths. Every other key goes through matchPattern.
        return when(key) {
            "ROAD_1", "ROAD_2" -> if (latestMatchRoad == specialRoad) key else ""
            "ROAD_3" -> {
                val result = matchPattern(key, "1,0,1,0", flattenGrid)
                if (result == "") matchPattern(key, "0,1,0,1", flattenGrid) else result
            }
            "ROAD_6" -> {
                // The indices are computed before the size check, but && reads them only once
                // there are at least four columns. With five columns, column 3 needs three or more
                // entries and column 1 needs two or more.
                val endA = roadBead.size-2
                val endB = roadBead.size-4
                if (roadBead.size >= 4 && roadBead[endA].size >= 3 && roadBead[endB].size >= 2) {
                    key
                } else {""}
            }
            else -> matchPattern(key, specialRoad, flattenGrid)
        }
    }

    // Matches when the grid ends with the pattern preceded by the opposite result
    private fun matchPattern(key: String, specialRoad: String, origin: String): String {
        // A pattern starting with 0 gets a leading 1 and any other pattern a leading 0. So 1,1,1
        // becomes 0,1,1,1, and origin 1,0,1,1,1 matches at index 2, which ends at length 9.
        val pattern = if (specialRoad[0] == '0') "1,$specialRoad" else "0,$specialRoad"
        val matchIndex = origin.lastIndexOf(pattern)
        // The last occurrence of the prefixed pattern must end at the end of origin. When origin
        // is shorter than the prefixed pattern, it must equal the bare pattern.
        return if (((origin.length >= pattern.length && matchIndex != -1 && (matchIndex+ pattern.length) == origin.length)
                        || (origin.length < pattern.length && origin == specialRoad))) {
            key
        } else { "" }
    }

    /**
     * A single match wins outright, whatever it is. With several matches, any custom road outranks
     * the fixed roads. An empty list falls through to the when and gives an empty name.
     */
    private fun pickRoadTypeName(brareRenType: ArrayList<String>, hash: Map<String, Pair<Boolean, String>>): String {
        return if (brareRenType.size == 1) {
            brareRenType[0]
        } else if (brareRenType.indexOf("CUSTOM_1") != -1
                || brareRenType.indexOf("CUSTOM_2") != -1
                || brareRenType.indexOf("CUSTOM_3") != -1) {
            // The matched custom road with the longest pattern wins
            val CUSTOM = arrayListOf(
                    brareRenType.indexOf("CUSTOM_1") != -1,
                    brareRenType.indexOf("CUSTOM_2") != -1,
                    brareRenType.indexOf("CUSTOM_3") != -1)
            var lengthHash = 0
            var pickName = ""
            for (i in 0 until CUSTOM.size) {
                if (CUSTOM[i]) {
                    val custom_no = i+1
                    // The key is present, because names in brareRenType are keys of hash. The
                    // strict > means that on equal pattern lengths the lower custom number is
                    // kept.
                    if (hash["CUSTOM_$custom_no"]!!.second.length > lengthHash) {
                        lengthHash = hash["CUSTOM_$custom_no"]!!.second.length
                        pickName = "CUSTOM_$custom_no"
                    }
                }
            }
            pickName
        } else {
            when {
                // Fixed roads are checked in ascending order, so when both ROAD_2 and ROAD_5
                // matched, ROAD_2 is returned.
                brareRenType.indexOf("ROAD_1") != -1 -> "ROAD_1"
                brareRenType.indexOf("ROAD_2") != -1 -> "ROAD_2"
                brareRenType.indexOf("ROAD_3") != -1 -> "ROAD_3"
                brareRenType.indexOf("ROAD_4") != -1 -> "ROAD_4"
                brareRenType.indexOf("ROAD_5") != -1 -> "ROAD_5"
                brareRenType.indexOf("ROAD_6") != -1 -> "ROAD_6"
                else -> ""
            }
        }
    }

    private fun toRoadResult(pickRoadTypeName: String, hash: Map<String, Pair<Boolean, String>>): Pair<RoadType, String> {
        // Each recognised name carries its pattern text from hash. A name with no branch here,
        // such as a single unknown key passed on by pickRoadTypeName, becomes Normal with an empty
        // pattern.
        return when(pickRoadTypeName) {
            "ROAD_1" -> Pair(RoadType.Road1, hash[pickRoadTypeName]!!.second)
            "ROAD_2" -> Pair(RoadType.Road2, hash[pickRoadTypeName]!!.second)
            "ROAD_3" -> Pair(RoadType.Road3, hash[pickRoadTypeName]!!.second)
            "ROAD_4" -> Pair(RoadType.Road4, hash[pickRoadTypeName]!!.second)
            "ROAD_5" -> Pair(RoadType.Road5, hash[pickRoadTypeName]!!.second)
            "ROAD_6" -> Pair(RoadType.Road6, hash[pickRoadTypeName]!!.second)
            "CUSTOM_1" -> Pair(RoadType.Custom1, hash[pickRoadTypeName]!!.second)
            "CUSTOM_2" -> Pair(RoadType.Custom2, hash[pickRoadTypeName]!!.second)
            "CUSTOM_3" -> Pair(RoadType.Custom3, hash[pickRoadTypeName]!!.second)
            else -> Pair(RoadType.Normal, "")
        }
    }

    /**
     * Paints bgId stretched to the view's size, draws bigRoadMap on top with a big-road renderer,
     * and shows the bitmap in the view. The view must already be laid out, since
     * Bitmap.createBitmap throws on a zero width or height.
     */
    fun drawRoadMap(context: Context, iv_roadmap: ImageView, bigRoadMap: ArrayList<ArrayList<String>>, @DrawableRes bgId: Int) {
        val roadmapRenderer = RoadmapRenderer(context, RoadmapType.BIG_ROAD, null, null)
        configureRenderer(iv_roadmap, roadmapRenderer)

        val bitmap = Bitmap.createBitmap(iv_roadmap.width, iv_roadmap.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        val paint = Paint()
        paint.isAntiAlias = false

        // The background is drawn before the roadmap so the roadmap ends up on top of it.
        val drawable = context.resources.getDrawable(bgId, null)
        drawable.setBounds(0, 0, iv_roadmap.width, iv_roadmap.height)
        drawable.draw(canvas)

        roadmapRenderer.drawRoadMap(bigRoadMap, canvas)
        iv_roadmap.setImageBitmap(bitmap)
    }

    private fun configureRenderer(view: ImageView, roadmapRenderer: RoadmapRenderer) {
        val width = view.measuredWidth
        // The scale is one eighth of the measured width, so 400 px gives 50. The offsets are reset
        // to the top-left corner.
        val scale = width.toFloat() / 8
        roadmapRenderer.scale = scale
        roadmapRenderer.offsetX = 0f
        roadmapRenderer.offsetY = 0f
    }

    /**
     * Turns a comma-separated pattern into the grid form drawRoadMap takes. The token 1 becomes a
     * player record, 0 a banker record, and any other token is skipped. For example, 1,1,0 yields
     * player, player, banker.
     */
    fun parsePattern(pattern: String): ArrayList<ArrayList<String>> {
        val gameRecords = ArrayList<RoadMapElementInfo>()
        val split = pattern.split(",")
        for (i in split.indices) {
            val md = RoadMapElementInfo("", "", RoadMapElementInfo.AdditionalInfo())
            if (split[i] == "1") {
                md.winner = "player"
                gameRecords.add(md)
            } else if (split[i] == "0") {
                md.winner = "banker"
                gameRecords.add(md)
            }
        }

        // RoadmapBuilder first compresses the records and then expands them into column lists of
        // strings.
        val compressedGrid = RoadmapBuilder.buildCompressedGrid(gameRecords, true)
        return RoadmapBuilder.flattenToGrid(compressedGrid)
    }
}
