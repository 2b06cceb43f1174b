/*
 * Draws road-map grids of encoded cell strings, either as scaled bitmaps on a Canvas or, when no
 * canvas is passed, by moving two ImageViews onto cells marked "ask0" or "ask1". Both renderers
 * take a nested list indexed [col][row] and place each cell at originX + col * cellSize, originY +
 * row * cellSize. They choose a drawable from the cell string according to roadMapType. Decoded
 * drawables are scaled to a cellSize square and kept in a companion-object cache keyed by resource
 * id, which is reused only while cell size and road type still match. Each class has its own
 * cache, shared by all its instances, and cellSize and origin start at 0, so callers set them
 * before drawing.
 */
package app.roadmap2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.widget.ImageView
import app.table.SessionRepository
import com.rd7.xbb_game.R
import android.graphics.Color

/**
 * imageView1 shows ask0 cells and imageView2 shows ask1 cells; either may be null, and updates to
 * a null view are skipped.
 */
class ThreeCardRoadRenderer(
    private val context: Context,
    private val roadMapType: RoadmapType,
    private var imageView1: ImageView?,
    private var imageView2: ImageView?
) {
    /**
     * Side of one square cell in canvas units; it is also the size bitmaps are scaled to and part
     * of the cache check.
     */
    var cellSize = 0f
    var originX = 0f
    var originY = 0f

    /**
     * The outer index is the column and the inner one the row. With a canvas, every cell goes to
     * drawCell. drawCell returns Unit, so the elvis branch runs only when canvas is null, and then
     * every cell goes to drawAskCell.
     */
    fun drawRoadMap(roadMap: ArrayList<ArrayList<String>>, canvas: Canvas?) {
        for (col in 0 until roadMap.size) {
            for (row in 0 until roadMap[col].size) {
                canvas?.let {
                    drawCell(roadMap[col][row], col, row, it) }
                    ?: drawAskCell(roadMap[col][row], col, row)
            }
        }
    }


    /**
     * Ask cells are left to the ImageViews. Other cells take their drawable from getRoadResId, and
     * an id of 0 draws nothing.
     */
    private fun drawCell(value: String, col: Int, row: Int, canvas: Canvas) {
        val x = originX + col * cellSize
        val y = originY + row * cellSize
        if (value.contains("ask0") || value.contains("ask1")) {
            return
        }
        val sourceImage = getRoadResId(value)
        if (sourceImage != 0) {
            // The cached bitmap is used only if it was scaled for the current cellSize and
            // roadMapType. Otherwise, or when there is no entry, the drawable is decoded, scaled
            // and stored, replacing the old entry for that id.
            val cachedBitmap = bitmapCache[sourceImage.toString()]?.let { (bitmap, cachedCellSize, cachedRoadMapType) ->
                if (cachedCellSize == cellSize && cachedRoadMapType == roadMapType) {
                    bitmap
                } else {
                    scaleBitmap(BitmapFactory.decodeResource(context.resources, sourceImage), cellSize).also {
                        bitmapCache[sourceImage.toString()] = Triple(it, cellSize, roadMapType)
                    }
                }
            } ?: scaleBitmap(BitmapFactory.decodeResource(context.resources, sourceImage), cellSize).also {
                bitmapCache[sourceImage.toString()] = Triple(it, cellSize, roadMapType)
            }
            drawBitmapAt(canvas, cachedBitmap, x, y)
        }
    }
    private fun drawBitmapAt(canvas: Canvas, bitmap: Bitmap, x: Float, y: Float) {
        // Anti-aliasing is off; the bitmap already has the cell's size and is drawn with its
        // top-left corner at x, y.
        val paint = Paint().apply {
            isAntiAlias = false
        }
        canvas.drawBitmap(bitmap, x, y, paint)
    }

    /**
     * Only values containing ask0 and/or ask1 move views; any other value changes nothing. The
     * fallback ids "0" and "1" resolve only for BIG_ROAD, to pic_circler and pic_circleb; for the
     * three color roads they give 0.
     */
    private fun drawAskCell(value: String, col: Int, row: Int) {
        val x = originX + col * cellSize
        val y = originY + row * cellSize

        // Both views go onto the same cell, and each picks its colour independently. Example:
        // "red_ask0_blue_ask1" on SMALL_ROAD puts the red solid circle on imageView1 and the blue
        // one on imageView2.
        if (value.contains("ask1") && value.contains("ask0")) {
            imageView2?.x = x
            imageView2?.y = y
            imageView1?.x = x
            imageView1?.y = y

            val resId1: Int = when {
                value.contains("red_ask0") -> getRoadResId("red")
                value.contains("blue_ask0") -> getRoadResId("blue")
                else -> getRoadResId("0")
            }
            val resId2: Int = when {
                value.contains("red_ask1") -> getRoadResId("red")
                value.contains("blue_ask1") -> getRoadResId("blue")
                else -> getRoadResId("1")
            }
            imageView1?.setImageResource(resId1)
            imageView2?.setImageResource(resId2)
        } else if (value.contains("ask0") && !value.contains("ask1")) {
            imageView1?.x = x
            imageView1?.y = y
            val resId: Int = when {
                value.contains("red") -> getRoadResId("red")
                value.contains("blue") -> getRoadResId("blue")
                else -> getRoadResId("0")
            }
            imageView1?.setImageResource(resId)
        } else if (value.contains("ask1") && !value.contains("ask0")) {
            imageView2?.x = x
            imageView2?.y = y
            val resId: Int = when {
                value.contains("red") -> getRoadResId("red")
                value.contains("blue") -> getRoadResId("blue")
                else -> getRoadResId("1")
            }
            imageView2?.setImageResource(resId)
        }
    }

    /**
     * HISTORY_ROAD and any other unlisted type fall through to 0, so drawCell draws nothing for
     * them.
     */
    private fun getRoadResId(value: String): Int {
        return when (roadMapType) {
            RoadmapType.BIG_ROAD -> getTieResId(value)
            RoadmapType.BIG_EYE_ROAD, RoadmapType.SMALL_ROAD, RoadmapType.COCKROACH_ROAD -> getColorResId(roadMapType,value)
            RoadmapType.MARKER_ROAD -> getDrawableId(value)
            else -> 0
        }
    }

    /**
     * Scales each axis separately to a size-by-size square, with filtering. Example: a 60x40 image
     * at size 30 uses factors 0.5 and 0.75.
     */
    private fun scaleBitmap(bitmap: Bitmap, size: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix().apply {
            postScale(size / width, size / height)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * A first part of "0" picks the r images and "1" the b images. Each further underscore part
     * counts one tie, capped at 9 and zero-padded. Example: "1_x_x" splits into 3 parts, so count
     * is 2 and the result is pic_circlebtie_02, while "0" alone gives pic_circler. Any other first
     * part, or a name getIdentifier cannot find, yields 0.
     */
    private fun getTieResId(value: String): Int {
        var resId = 0
        val split = value.split('_')
        var count = split.size - 1
        if (count >= 9) count = 9

        if (split[0] == "0") {
            resId = if (count == 0) {
                context.resources.getIdentifier("pic_circler", "drawable", context.packageName)
            } else {
                val countStr = if (count.toString().length == 1) {
                    "0$count"
                } else {
                    count.toString()
                }
                context.resources.getIdentifier("pic_circlertie_$countStr", "drawable", context.packageName)
            }
        } else if (split[0] == "1") {
            resId = if (count == 0) {
                context.resources.getIdentifier("pic_circleb", "drawable", context.packageName)
            } else {
                val countStr = if (count.toString().length == 1) {
                    "0$count"
                } else {
                    count.toString()
                }
                context.resources.getIdentifier("pic_circlebtie_$countStr", "drawable", context.packageName)
            }
        }
        return resId
    }

    /**
     * Returns 0 for fewer than three underscore parts. Otherwise the image name comes from
     * buildImageName, which depends on the first part and the session language.
     */
    private fun getDrawableId(value: String): Int {
        val split = value.split("_")
        if (split.size < 3) return 0
        val g = split[0]
        val r = split[1]
        val num = "0${split[2]}"
        return context.resources.getIdentifier(buildImageName(g, r, num), "drawable", context.packageName)
    }

    /**
     * Only en, zh_cn and zh_tw are used as suffixes; any other language falls back to en. First
     * part "0" selects the phoenix image, "1" the dragon image and anything else the tie image, so
     * "1" with zh_tw gives pic_circlebsoliddragon_zh_tw.
     */
    private fun buildImageName(g: String, r: String, num: String): String {
        val language = SessionRepository.instance.nameText
        val lang = if (language == "en" || language == "zh_cn" || language == "zh_tw") {
            SessionRepository.instance.nameText
        } else {
            "en"
        }

        return when (g) {
            "0" -> "pic_circlersolidphoenix_$lang"
            "1" -> "pic_circlebsoliddragon_$lang"
            else -> "pic_circlegsolidtie_$lang"
        }
    }

    /**
     * Maps "red" and "blue" to the drawable pair for the road type. Any other value, or a type
     * outside the three listed roads, gives 0.
     */
    private fun getColorResId(type: RoadmapType, value: String): Int {
        val idb: Int
        val idr: Int

        when (type) {
            RoadmapType.BIG_EYE_ROAD -> {
                idb = R.drawable.pic_circleb
                idr = R.drawable.pic_circler
            }
            RoadmapType.SMALL_ROAD -> {
                idb = R.drawable.pic_circlebsolid
                idr = R.drawable.pic_circlersolid
            }
            RoadmapType.COCKROACH_ROAD -> {
                idb = R.drawable.pic_lineb
                idr = R.drawable.pic_liner
            }
            else -> {
                idb = 0
                idr = 0
            }
        }
        return when(value){
            "red" -> idr
            "blue" -> idb
            else -> 0
        }
    }

    /**
     * Puts both ask views back at 0,0 with resource 0. drawAskCell only touches views for ask
     * cells, so without this call a marker from an earlier draw would stay where it was.
     */
    fun clearImages(){
        imageView1?.x = 0f
        imageView1?.y = 0f
        imageView1?.setImageResource(0)
        imageView2?.x = 0f
        imageView2?.y = 0f
        imageView2?.setImageResource(0)
    }

    companion object{
        /**
         * Shared by every ThreeCardRoadRenderer and keyed by the drawable id as text, with one
         * entry per id. A renderer with a different cellSize or type replaces that entry on its
         * next draw.
         */
        private val bitmapCache = mutableMapOf<String, Triple<Bitmap, Float, RoadmapType>>()
    }
}

/**
 * Takes the same inputs as ThreeCardRoadRenderer; view1 shows ask0 cells and view2 shows ask1
 * cells.
 */
class FantanRoadRenderer(
    private val context: Context,
    private val roadMapType: RoadmapType,
    private var view1: ImageView?,
    private var view2: ImageView?
) {
    /**
     * Used by drawIcon and updateImageViews; drawRoadColumn ignores originX and originY and lays
     * out from x = 2 * cellSize.
     */
    var cellSize = 0f
    var originX = 0f
    var originY = 0f

    // Entries are drawn in reverse order starting two cells in; "1".."4" select the row.
    fun drawRoadColumn(roadMap: ArrayList<String>, canvas: Canvas, rowHeight: Float) {

        // One bitmap is decoded and scaled to cellSize - 4 per call and reused for every entry.
        // Together with the 2-unit offset in drawBitmapAt, this leaves a 2-unit margin on each
        // side of the cell.
        val drawable = BitmapFactory.decodeResource(context.resources, R.drawable.fan_pic_dealingwhite_game)
        val resizedBitmap = scaleBitmap(drawable, cellSize - 4f)
        val paintPink = Paint().apply { color = Color.parseColor("#00000000") }
        var col = 0
        for (row in roadMap.size - 1 downTo 0) {
            val x = (col + 2) * cellSize
            var y = 0f
            // Each row band starts a quarter of rowHeight down; for example, rowHeight 40 and "3"
            // give y = 80 + 10 = 90. Any other value draws at the top, y = 0.
            y = when (roadMap[row]) {
                "1" -> rowHeight / 4f
                "2" -> 1f * rowHeight + rowHeight / 4f
                "3" -> 2f * rowHeight + rowHeight / 4f
                "4" -> 3f * rowHeight + rowHeight / 4f
                else -> 0f
            }
            drawBitmapAt(canvas, resizedBitmap, x, y)
            col++
        }
    }

    /**
     * Expects at least three underscore parts, otherwise parts[2] throws
     * IndexOutOfBoundsException. The third part always gets a leading zero: "0_x_5" gives
     * pic_circlersolidnum_05 and "1_x_12" gives pic_circlebsolidnum_012.
     */
    fun getMarkerResId(s: String): Int {
        val parts = s.split("_")
        val color = parts[0]
        val number = "0" + parts[2]
        return when (color) {
            "0" -> {
                val resName = "pic_circlersolidnum_$number"
                context.resources.getIdentifier(resName, "drawable", context.packageName)
            }
            "1" -> {
                val resName = "pic_circlebsolidnum_$number"
                context.resources.getIdentifier(resName, "drawable", context.packageName)
            }
            else -> 0
        }
    }

    /**
     * HISTORY_ROAD maps to one fixed image whatever the string is, and MARKER_ROAD uses the
     * numbered marker images.
     */
    fun getRoadResId(s: String): Int {
        return when (roadMapType) {
            RoadmapType.BIG_ROAD -> getBigRoadResId(s)
            RoadmapType.BIG_EYE_ROAD -> getColorResId(RoadmapType.BIG_EYE_ROAD, s)
            RoadmapType.SMALL_ROAD -> getColorResId(RoadmapType.SMALL_ROAD, s)
            RoadmapType.COCKROACH_ROAD -> getColorResId(RoadmapType.COCKROACH_ROAD, s)
            RoadmapType.MARKER_ROAD -> getMarkerResId(s)
            RoadmapType.HISTORY_ROAD -> R.drawable.fan_pic_dealingwhite_game
            else -> 0
        }
    }

    /**
     * Dispatches the same way as ThreeCardRoadRenderer.drawRoadMap: with a canvas every cell
     * becomes an icon, and with a null canvas every cell goes to the ask views.
     */
    fun drawRoadMap(roadMap: ArrayList<ArrayList<String>>, canvas: Canvas?) {
        for (i in roadMap.indices) {
            for (j in roadMap[i].indices) {
                if (canvas != null) {
                    val value = roadMap[i][j]
                    drawIcon(value, i, j, canvas)
                } else {
                    val value = roadMap[i][j]
                    updateImageViews(value, i, j)
                }
            }
        }
    }

    // Moves the ask views onto the cell and shows the matching icon.
    fun updateImageViews(value: String, col: Int, row: Int) {
        val x = originX + col * cellSize
        val y = originY + row * cellSize

        // Both markers share the cell, and each picks its own colour. The fallbacks "0" and "1"
        // resolve for BIG_ROAD, give the fixed image for HISTORY_ROAD and give 0 for the three
        // color roads.
        if (value.contains("ask1") && value.contains("ask0")) {
            view2?.x = x
            view2?.y = y
            view1?.x = x
            view1?.y = y

            val resId1 = when {
                value.contains("red_ask0") -> getRoadResId("red")
                value.contains("blue_ask0") -> getRoadResId("blue")
                else -> getRoadResId("0")
            }
            val resId2 = when {
                value.contains("red_ask1") -> getRoadResId("red")
                value.contains("blue_ask1") -> getRoadResId("blue")
                else -> getRoadResId("1")
            }

            view1?.setImageResource(resId1)
            view2?.setImageResource(resId2)
        } else if (value.contains("ask0") && !value.contains("ask1")) {
            view1?.x = x
            view1?.y = y
            // Plain "red" is checked before "blue", so a value containing both shows red.
            val resId1 = when {
                value.contains("red") -> getRoadResId("red")
                value.contains("blue") -> getRoadResId("blue")
                else -> getRoadResId("0")
            }
            view1?.setImageResource(resId1)
        } else if (value.contains("ask1") && !value.contains("ask0")) {
            view2?.x = x
            view2?.y = y
            val resId2 = when {
                value.contains("red") -> getRoadResId("red")
                value.contains("blue") -> getRoadResId("blue")
                else -> getRoadResId("1")
            }
            view2?.setImageResource(resId2)
        }
    }


    /**
     * Ask cells are skipped here; updateImageViews places them when no canvas is passed.
     */
    fun drawIcon(value: String, col: Int, row: Int, canvas: Canvas) {
        val x = originX + col * cellSize
        val y = originY + row * cellSize

        if (!value.contains("ask0") && !value.contains("ask1")) {

            val resId = getRoadResId(value)
            if (resId != 0) {
                val cached = bitmapCache[resId.toString()]
                // Reused only when scaled for the current cellSize and roadMapType; otherwise the
                // drawable is decoded, scaled and stored again under the same id.
                if (cached != null && cached.second == cellSize && cached.third == roadMapType) {

                    drawBitmapAt(canvas, cached.first, x, y)
                } else {

                    val original = BitmapFactory.decodeResource(context.resources, resId)
                    val resized = scaleBitmap(original, cellSize)

                    bitmapCache[resId.toString()] = Triple(resized, cellSize, roadMapType)
                    drawBitmapAt(canvas, resized, x, y)
                }
            }
        }
    }

    /**
     * Draws 2 units right of and below the given point, the inset that drawRoadColumn's cellSize -
     * 4 bitmaps rely on.
     */
    fun drawBitmapAt(canvas: Canvas, bitmap: Bitmap, x: Float, y: Float) {
        val paint = Paint().apply { isAntiAlias = false }
        canvas.drawBitmap(bitmap, x + 2, y + 2, paint)
    }

    /**
     * Scales width and height independently to a size-by-size square, so non-square drawables are
     * stretched.
     */
    fun scaleBitmap(bitmap: Bitmap, size: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        matrix.postScale(size / width, size / height)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * Same mapping as ThreeCardRoadRenderer.getColorResId: only "red" and "blue" give ids, and
     * only for the three listed road types.
     */
    fun getColorResId(road: RoadmapType, s: String): Int {
        val bLineid: Int
        val rLineid: Int
        when (road) {
            RoadmapType.BIG_EYE_ROAD -> {
                bLineid = R.drawable.pic_circleb
                rLineid = R.drawable.pic_circler
            }
            RoadmapType.SMALL_ROAD -> {
                bLineid = R.drawable.pic_circlebsolid
                rLineid = R.drawable.pic_circlersolid
            }
            RoadmapType.COCKROACH_ROAD -> {
                bLineid = R.drawable.pic_lineb
                rLineid = R.drawable.pic_liner
            }

            else -> {
                bLineid = 0
                rLineid = 0
            }
        }

        return when (s) {
            "red" -> rLineid
            "blue" -> bLineid
            else -> 0
        }
    }

    /**
     * Works like ThreeCardRoadRenderer.getTieResId but caps the tie count at 12. For example, "0"
     * followed by 14 more parts gives pic_circlertie_12, and "1_a" gives pic_circlebtie_01.
     */
    fun getBigRoadResId(s: String): Int {
        val parts = s.split('_')
        var paoNum = parts.size - 1
        if (paoNum >= 12) paoNum = 12

        return when (parts[0]) {
            "0" -> {
                if (paoNum == 0) {
                    context.resources.getIdentifier("pic_circler", "drawable", context.packageName)
                } else {
                    val paoStr = paoNum.toString().let { if (it.length == 1) "0$it" else it }
                    context.resources.getIdentifier("pic_circlertie_$paoStr", "drawable", context.packageName)
                }
            }

            "1" -> {
                if (paoNum == 0) {
                    context.resources.getIdentifier("pic_circleb", "drawable", context.packageName)
                } else {
                    val paoStr = paoNum.toString().let { if (it.length == 1) "0$it" else it }
                    context.resources.getIdentifier("pic_circlebtie_$paoStr", "drawable", context.packageName)
                }
            }
            else -> 0
        }
    }

    /**
     * Public and separate from ThreeCardRoadRenderer's cache, so the two classes keep their own
     * scaled copies of the same drawable id.
     */
    companion object {
        // Scaled bitmaps by drawable id, with the size and road type they were scaled for.
        var bitmapCache = mutableMapOf<String, Triple<Bitmap, Float, RoadmapType>>()
    }
}
