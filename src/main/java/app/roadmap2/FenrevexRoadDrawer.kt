/*
 * Renders a road map, given as columns of cell strings, either as scaled bitmaps drawn onto a
 * Canvas or by moving two ImageViews onto the cells marked ask0/ask1. Callers set originX, originY
 * and cellSize first, because each cell's top-left corner is the origin plus its column and row
 * index times cellSize. Cell strings become drawable ids through a lookup chosen by roadMapType.
 * Decoded bitmaps go into a cache shared by every instance, and a cached bitmap is reused only
 * while the cell size and road type still match.
 */
package app.roadmap2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.widget.ImageView
import com.rd7.xbb_game.R

/**
 * 路图绘制类
 */
class FenrevexRoadDrawer(
        val context: Context,
        val roadMapType: RoadmapType,
        var primaryImage: ImageView?,
        var secondaryImage: ImageView?) {

    var iconSize: Float = 0f
    var cellSize: Float = 0f
    var originY: Float = 0f
    var originX: Float = 0f

    companion object {
        /**
         * Shared by all drawers and keyed only by resource id, so a drawer with a different
         * cellSize or type that uses the same drawable replaces the entry; each value records the
         * size and type the bitmap was scaled for.
         */
        private val bitmapCache = mutableMapOf<String, Triple<Bitmap, Float, RoadmapType>>()
    }

    /**
     * 绘制路图到画布或图标
     */
    fun drawRoadMap(roadMap: ArrayList<ArrayList<String>>, c: Canvas?) {
        val roadMapWidth = roadMap.size

        // The outer index i is the column (x) and the inner index j is the row (y); columns may
        // differ in length. With no canvas, every cell goes to placeIcons, so each view ends on
        // the last matching cell visited.
        for (i in 0 until roadMapWidth) {
            val roadMapHeight = roadMap[i].size
            for (j in 0 until roadMapHeight) {
                // 根据是否有画布，选择绘制到层还是图标
                if (c != null) {
                    drawCell(roadMap[i][j], i, j, c)
                } else {
                    placeIcons(roadMap[i][j], i, j)
                }
            }
        }
    }

    private fun drawCell(cell: String, i: Int, j: Int, roadMapCanvas: Canvas) {
        // 计算单元格位置
        val left = originX + i * cellSize
        // With originX 10, originY 5 and cellSize 20, cell (3, 2) gets left 70 and top 45.
        val top = originY + j * cellSize

        // 含 ask0 或 ask1 的单元格不绘制到画布
        if (cell.indexOf("ask0") == -1 && cell.indexOf("ask1") == -1) {
            // 获取单元格对应的图标资源ID
            val icon = getDrawableIdForType(cell)

            // An id of 0 means no drawable matched, and the cell is left blank.
            if (icon != 0) {
                // 检查缓存中是否存在单元格对应的图标
                val cacheBitmap = bitmapCache[icon.toString()]

                if (cacheBitmap != null) {
                    val (bitmap, prevCellSize, prevRoadMapType) = cacheBitmap
                    // A cached bitmap that was scaled for another cellSize or road type is decoded
                    // again rather than stretched.
                    if (prevCellSize == cellSize && prevRoadMapType == roadMapType) {
                        // 缓存中的图标适用于当前情况
                        drawBitmapAt(roadMapCanvas, bitmap, left, top)
                        return
                    }
                }

                // 缓存中的图标不可用或不存在，重新解码并缩放
                var bitmap = BitmapFactory.decodeResource(context.resources, icon)
                bitmap = scaleBitmap(bitmap, cellSize)

                // 将新缩放的图标存入缓存
                bitmapCache[icon.toString()] = Triple(bitmap, cellSize, roadMapType)
                drawBitmapAt(roadMapCanvas, bitmap, left, top)
            }
        }
    }

    private fun drawBitmapAt(canvas: Canvas, bitmap: Bitmap, left: Float, top: Float) {
        // A new Paint with anti-aliasing off is made for each call; the bitmap is drawn at its own
        // size because it already measures cellSize.
        val paint = Paint().apply {
            isAntiAlias = false
        }
        canvas.drawBitmap(bitmap, left, top, paint)
    }

    private fun scaleBitmap(bitmap: Bitmap, cellSize: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // Width and height are scaled separately to fill a cellSize square, so a 40×20 source with
        // cellSize 20 gets factors 0.5 and 1.0 and loses its aspect ratio.
        val scaleWidth = cellSize / width
        val scaleHeight = cellSize / height
        val matrix = Matrix().apply {
            postScale(scaleWidth, scaleHeight)
        }
        // Filtering is requested for the resample.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    private fun placeIcons(value: String, i: Int, j: Int) {
        // 计算坐标
        val x = originX + (i.toFloat() * cellSize)
        val y = originY + (j.toFloat() * cellSize)
        // 特殊路图定制
        if ((value.indexOf("ask1") != -1) && (value.indexOf("ask0") != -1)) {
            // 将两类图标放到对应位置
            secondaryImage?.x = x
            secondaryImage?.y = y
            primaryImage?.x = x
            primaryImage?.y = y
            // 获取图标资源ID
            val icon0Drawable = when {
                (value.indexOf("red_ask0") != -1) -> getDrawableIdForType("red")
                (value.indexOf("blue_ask0") != -1) -> getDrawableIdForType("blue")
                else -> getDrawableIdForType("0")
            }

            // The "0"/"1" fallbacks give an icon only for BIG_ROAD, where getTieDrawable returns
            // pic_circler or pic_circleb; for the other types they give 0. For BIG_ROAD, "red" and
            // "blue" give 0.
            val icon1Drawable = when {
                (value.indexOf("red_ask1") != -1) -> getDrawableIdForType("red")
                (value.indexOf("blue_ask1") != -1) -> getDrawableIdForType("blue")
                else -> getDrawableIdForType("1")
            }
            // 设置图标
            secondaryImage?.setImageResource(icon0Drawable)
            // Here secondaryImage takes the ask0 icon and primaryImage the ask1 icon, while the
            // single-marker branches below put ask0 on primaryImage and ask1 on secondaryImage.
            primaryImage?.setImageResource(icon1Drawable)
        } else if ((value.indexOf("ask0") != -1) && (value.indexOf("ask1") == -1)) {
            // 将 ask0 图标放到对应位置
            primaryImage?.x = x
            // Matches red or blue anywhere in the cell string, not only in the ask0-prefixed form.
            primaryImage?.y = y
            // 获取 ask0 图标
            val icon0Drawable = when {
                (value.indexOf("red") != -1) -> getDrawableIdForType("red")
                (value.indexOf("blue") != -1) -> getDrawableIdForType("blue")
                else -> getDrawableIdForType("0")
            }
            // 设置 ask0 图标
            primaryImage?.setImageResource(icon0Drawable)
        } else if ((value.indexOf("ask1") != -1) && (value.indexOf("ask0") == -1)) {
            // 将 ask1 图标放到对应位置
            secondaryImage?.x = x
            secondaryImage?.y = y
            // 获取 ask1 图标
            val icon1Drawable = when {
                (value.indexOf("red") != -1) -> getDrawableIdForType("red")
                (value.indexOf("blue") != -1) -> getDrawableIdForType("blue")
                else -> getDrawableIdForType("1")
            }
            // 设置 ask1 图标
            secondaryImage?.setImageResource(icon1Drawable)
        }
    }

    /**
     * Builds a drawable name from a color_pair_number cell: "0_bankerPair_5" becomes
     * pic_circlersolidnumr_05. An unknown color or pair adds nothing, so "1_x_3" gives
     * pic_circlebsolidnum_03. Fewer than three parts returns 0, and so does a name with no
     * matching resource.
     */
    private fun getDrawableId(value: String):Int {
        // 格式: 颜色_对子_编号
        // 创建映射关系
        val colorMap = mapOf("0" to "r", "1" to "b", "2" to "g")
        val flaIconMap = mapOf("bankerPair" to "r", "playerPair" to "g", "bothPair" to "rg")

        // 使用映射进行处理
        val strList = value.split("_")
        if (strList.size < 3) {
            return 0
        }
        // 编号前补 0
        val key = "0" + strList[2]
        // The "0" is prepended regardless of length, so a number "12" becomes "012".
        val res = "pic_circle" + (colorMap[strList[0]] ?: "") + "solid" + "num" + (flaIconMap[strList[1]] ?: "") + "_" + key
        return context.resources.getIdentifier(res, "drawable", context.packageName)
    }


    private fun getDrawableIdForType(value: String):Int {
        // Any type outside these five maps every cell to 0, so nothing is drawn for it.
        return when (roadMapType) {
            RoadmapType.BIG_ROAD -> getTieDrawable(value)
            RoadmapType.BIG_EYE_ROAD -> getIconResource(RoadmapType.BIG_EYE_ROAD, value)
            RoadmapType.SMALL_ROAD -> getIconResource(RoadmapType.SMALL_ROAD, value)
            RoadmapType.COCKROACH_ROAD -> getIconResource(RoadmapType.COCKROACH_ROAD, value)
            RoadmapType.MARKER_ROAD -> getDrawableId(value)
            else -> 0 // 如果未匹配到任何类型，返回 0
        }
    }

    private fun getIconResource(type: RoadmapType, value: String): Int {
        val (redIcon, blueIcon) = when (type) {
            RoadmapType.BIG_EYE_ROAD -> R.drawable.pic_circler to R.drawable.pic_circleb
            RoadmapType.SMALL_ROAD -> R.drawable.pic_circlersolid to R.drawable.pic_circlebsolid
            RoadmapType.COCKROACH_ROAD -> R.drawable.pic_liner to R.drawable.pic_lineb
            else -> 0 to 0
        }

        // Only the exact strings "red" and "blue" are recognised; any other value gives 0.
        return when (value) {
            "red" -> redIcon
            "blue" -> blueIcon
            else -> 0
        }
    }


    /**
     * The first segment picks the color and the remaining segment count is the tie count: "1_a_b"
     * is blue with 2 ties and gives pic_circlebtie_02, while "0" alone gives pic_circler. Counts
     * are capped at 9, so the padding below always produces two digits.
     */
    private fun getTieDrawable(value: String): Int {
        // 以 _ 分隔的段数减一为和局个数
        val strList = value.split("_")
        // 和局个数, 最多 9
        var size = strList.size - 1
        if (size >= 9) {
            size = 9
        }
        if (strList[0] == "0") {
            return if (size == 0) {
                context.resources.getIdentifier("pic_circler", "drawable", context.packageName)
            } else {
                var value = size.toString()
                if (value.length == 1) {
                    value = "0$value"
                }
                context.resources.getIdentifier("pic_circlertie_$value", "drawable", context.packageName)
            }
        } else if (strList[0] == "1") {
            return if (size == 0) {
                context.resources.getIdentifier("pic_circleb", "drawable", context.packageName)
            } else {
                var value = size.toString()
                if (value.length == 1) {
                    value = "0$value"
                }
                context.resources.getIdentifier("pic_circlebtie_$value", "drawable", context.packageName)
            }
        }
        // A first segment other than "0" or "1" gives 0.
        return 0
    }
}
