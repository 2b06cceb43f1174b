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

/**
 * Draws one road map type. With a canvas it paints bitmaps, and without one it only positions the
 * two image views used for ask cells.
 */
class RoadMapRenderer2(
    private val context: Context,
    private val roadMapType: RoadmapType,
    private var imageView1: ImageView?,
    private var imageView2: ImageView?
) {
    var cellSize = 0f
    var originX = 0f
    var originY = 0f

    /**
     * The road map is indexed [column][row]. A null canvas sends every cell to drawAskCell instead
     * of painting it.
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


    private fun drawCell(value: String, col: Int, row: Int, canvas: Canvas) {
        val x = originX + col * cellSize
        val y = originY + row * cellSize
        // Ask cells are never painted on the canvas. They are shown only through the image views.
        if (value.contains("ask0") || value.contains("ask1")) {
            return
        }
        val sourceImage = getRoadResId(value)
        if (sourceImage != 0) {
            // The cache is keyed by resource id and shared by every renderer. An entry is reused
            // only when both cell size and road type match. Otherwise the bitmap is decoded and
            // scaled again, and the entry is replaced.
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
        val paint = Paint().apply {
            isAntiAlias = false
        }
        canvas.drawBitmap(bitmap, x, y, paint)
    }

    private fun drawAskCell(value: String, col: Int, row: Int) {
        val x = originX + col * cellSize
        val y = originY + row * cellSize

        // When both ask markers are in one value, both views sit on the same cell. imageView1
        // shows the ask0 side and imageView2 shows the ask1 side.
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
     * A result of 0 means nothing is drawn.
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
     * Always scales to a size×size square, whatever the aspect ratio. For example, a 40×60 source
     * at size 20 becomes 20×20.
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
     * The first token chooses red ("0") or blue ("1"), and any other token gives 0. Each further
     * underscore-separated token counts as one tie, capped at 9 and zero-padded. For example,
     * "1_a_b" gives pic_circlebtie_02.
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
     * The value needs at least three underscore-separated parts, or indexing throws. Only the
     * first part changes the image name.
     */
    private fun getDrawableId(value: String): Int {
        val split = value.split("_")
        val g = split[0]
        val r = split[1]
        val num = "0${split[2]}"
        return context.resources.getIdentifier(buildImageName(g, r, num), "drawable", context.packageName)
    }

    private fun buildImageName(g: String, r: String, num: String): String {
        val language = SessionRepository.current.language
        // Any language other than these three falls back to "en".
        val lang = if (language == "en" || language == "zh_cn" || language == "zh_tw") {
            SessionRepository.current.language
        } else {
            "en"
        }

        return when (g) {
            "0" -> "pic_circlersolidphoenix_$lang"
            "1" -> "pic_circlebsoliddragon_$lang"
            else -> "pic_circlegsolidtie_$lang"
        }
    }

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
        // Only "red" and "blue" map to a drawable. Anything else gives 0.
        return when(value){
            "red" -> idr
            "blue" -> idb
            else -> 0
        }
    }

    /**
     * Moves both views back to the origin and clears their images.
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
        private val bitmapCache = mutableMapOf<String, Triple<Bitmap, Float, RoadmapType>>()
    }
}
