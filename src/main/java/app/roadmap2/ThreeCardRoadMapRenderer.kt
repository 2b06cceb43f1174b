/*
 * Lays out and draws a set of result "roads" as grids of small images, either onto an off-screen
 * bitmap or by moving two image views. The object sizes each renderer from the view's width and
 * each road type's column limit, trims each road's column list to fit, and paints separators, a
 * border and the roads onto an RGB_565 bitmap. The layout calls must run before rendering, because
 * they write the cellSize and origin that every later draw reads. In roadMapGroup, the renderer
 * parameters map to index 0 for marker, 1 for big, 2 for big eye, 3 for small and 4 for cockroach.
 * SedieRoadRenderer draws one road's cells, caching scaled drawables in a map shared by all
 * instances.
 */
package app.roadmap2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.widget.ImageView
import com.rd7.xbb_game.R

/**
 * Holds no state of its own: every layout value is written into the renderer objects passed in,
 * and every draw reads it back from them.
 */
@SuppressLint("StaticFieldLeak")
object ThreeCardRoadMapRenderer {
    /**
     * Builds a bitmap the size of the view and paints the fill, the separator lines, the
     * background drawable over the full bounds, and then roads 1 to 4 from roadMapGroup. Index 0
     * is not drawn, and the roads are not trimmed here. The view must already have a non-zero
     * width and height, because Bitmap.createBitmap rejects zero dimensions.
     */
    fun createRoadMapBitmap(
        view: View,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        backgroundResId: Int,
        big: ThreeCardRoadRenderer,
        bigeye: ThreeCardRoadRenderer,
        small: ThreeCardRoadRenderer,
        cockroach: ThreeCardRoadRenderer
    ): Bitmap {

        // RGB_565 has no alpha channel, so anything drawn later with transparency blends against
        // whatever is already painted underneath.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor("#1d1d22"))

        // Only the stroke width is set, so the lines use Paint's default colour, which is black.
        val linePaint = Paint().apply { strokeWidth = 2f }
        // separators between the roads
        canvas.drawLine(big.originX, big.originY, big.originX, big.originY + canvas.height, linePaint)
        // The derived-road separators are half the canvas height long, because each derived road
        // occupies either the upper or the lower half.
        canvas.drawLine(bigeye.originX, bigeye.originY, bigeye.originX, bigeye.originY + canvas.height / 2, linePaint)
        canvas.drawLine(small.originX, small.originY, small.originX, small.originY + canvas.height / 2, linePaint)
        // This horizontal line runs from the small road's origin to the right edge and divides the
        // upper big-eye area from the lower small and cockroach area.
        canvas.drawLine(small.originX, small.originY, canvas.width.toFloat(), small.originY, linePaint)
        canvas.drawLine(cockroach.originX, cockroach.originY, cockroach.originX, cockroach.originY + canvas.height / 2, linePaint)
        // outer border
        canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), linePaint)
        canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), linePaint)
        canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, linePaint)
        canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), linePaint)

        // The drawable is painted after the fill and lines, so those show only where the drawable
        // leaves them uncovered.
        view.context.resources.getDrawable(backgroundResId, null).apply {
            setBounds(0, 0, view.width, view.height)
            draw(canvas)
        }

        // The roads are drawn last so that their cells sit on top of the background drawable.
        big.drawRoadMap(roadMapGroup[1], canvas)
        bigeye.drawRoadMap(roadMapGroup[2], canvas)
        small.drawRoadMap(roadMapGroup[3], canvas)
        cockroach.drawRoadMap(roadMapGroup[4], canvas)
        return bitmap
    }

    /**
     * Draws one road, passed directly as its column list, over the background drawable, with no
     * fill or lines. It has the same non-zero view size requirement as createRoadMapBitmap.
     */
    fun createSingleRoadBitmap(
        view: View,
        roadMapGroup: ArrayList<ArrayList<String>>,
        backgroundResId: Int,
        big: ThreeCardRoadRenderer
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.context.resources.getDrawable(backgroundResId, null).apply {
            setBounds(0, 0, view.width, view.height)
            draw(canvas)
        }

        big.drawRoadMap(roadMapGroup, canvas)
        return bitmap
    }

    /**
     * Places the big road on the left and the three derived roads to its right: big eye on top,
     * with small and cockroach side by side below it. Each big-road cell is two derived-road cells
     * wide.
     */
    fun layoutRoads(view: View, big: ThreeCardRoadRenderer, bigEye: ThreeCardRoadRenderer, small: ThreeCardRoadRenderer, cockroach: ThreeCardRoadRenderer) {
        val startY = 0f
        val bigRow = RoadmapType2.BIG_ROAD.maxRows
        val bigeyRow = RoadmapType2.BIG_EYE_ROAD.maxRows
        val smallRow = RoadmapType2.SMALL_ROAD.maxRows
        // big road cells are twice the size of the derived road cells
        val ss = view.width / ((bigRow * 2f) + (bigeyRow))
        // For example, with width 1280, big maxRows 20 and big-eye maxRows 24, ss = 1280 / (40 +
        // 24) = 20. The big road then spans 20 × 40 = 800 px and big eye fills the remaining 480
        // px.
        val bigRoadWidth = ss * 2 * bigRow
        // The lower derived roads start six small cells below the top.
        val lowerY = startY + 6 * ss
        big.cellSize = ss * 2
        big.originX = 0f
        big.originY = startY
        bigEye.cellSize = ss
        bigEye.originX = bigRoadWidth
        bigEye.originY = startY
        small.cellSize = ss
        small.originX = bigRoadWidth
        small.originY = lowerY
        cockroach.cellSize = ss
        // The cockroach road begins immediately after the small road's smallRow columns of ss
        // pixels each.
        cockroach.originX = bigRoadWidth + ss * smallRow
        cockroach.originY = lowerY
    }

    /**
     * Fits HALL_BIG_ROAD.maxRows columns exactly across the view's width. The height is not
     * considered, so tall columns can run past the bottom of the view.
     */
    fun layoutBigRoad(view: View, big: ThreeCardRoadRenderer) {
        val startY = 0f
        val startX = 0f
        val cellsize = view.width / RoadmapType2.HALL_BIG_ROAD.maxRows.toFloat()
        big.cellSize = cellsize
        big.originX = startX
        big.originY = startY
    }

    /**
     * Sets the cellSize and origin of each renderer for one of the three layouts. The same type
     * must later be passed to fillRoadData or renderRoadMapForType, so that the trimmed column
     * counts match the widths computed here.
     */
    fun layoutRoadsForType(
        type: RoadType,
        view: View,
        marker: ThreeCardRoadRenderer,
        big: ThreeCardRoadRenderer,
        bigeye: ThreeCardRoadRenderer,
        small: ThreeCardRoadRenderer,
        cockroach: ThreeCardRoadRenderer
    ) {
        val startY = 0f
        val startX = 0f
        when (type) {
            RoadType.NORMAL -> {
                val markerRow = RoadmapType2.MARKER_ROAD.maxRows
                val bigRow = RoadmapType2.BIG_ROAD.maxRows
                val bigeyRow = RoadmapType2.BIG_EYE_ROAD.maxRows
                val smallRow = RoadmapType2.SMALL_ROAD.maxRows
                // marker and big road cells are twice the size of the derived road cells
                val ss = view.width / ((markerRow * 2f) + (bigRow * 2f) + (bigeyRow))
                val bigX = markerRow * (ss * 2)
                val derivedX = bigX + (ss * 2) * bigRow
                val lowerY = 6 * ss
                marker.cellSize = ss * 2
                marker.originX = startX
                marker.originY = startY
                big.cellSize = ss * 2
                big.originX = bigX
                big.originY = startY
                bigeye.cellSize = ss
                bigeye.originX = derivedX
                bigeye.originY = startY
                small.cellSize = ss
                small.originX = derivedX
                small.originY = lowerY
                cockroach.cellSize = ss
                cockroach.originX = derivedX + ss * smallRow
                cockroach.originY = lowerY
            }

            RoadType.BIG_ROAD -> {
                val markerRow = RoadmapType2.MARKER_ROAD.maxRows
                // In this layout the big road gets twice its usual column count and shares one
                // cell size with the marker road.
                val bigRow = RoadmapType2.BIG_ROAD.maxRows * 2
                // This simplifies to width / (markerRow + bigRow). For example, with width 800,
                // marker 10 and bigRow 30, ss = 800 / (20 + 60) × 2 = 20. The marker road then
                // spans 200 px and the big road 600 px.
                val ss = view.width / ((markerRow * 2f) + (bigRow * 2f)) * 2
                marker.cellSize = ss
                marker.originX = startX
                marker.originY = startY
                big.cellSize = ss
                big.originX = ss * markerRow
                big.originY = startY
            }

            RoadType.THREE_ROAD -> {
                val markerRow = RoadmapType2.MARKER_ROAD.maxRows
                // With no big road, the derived roads take twice their usual column counts to fill
                // the freed space.
                val bigeyRow = RoadmapType2.BIG_EYE_ROAD.maxRows * 2
                val smallRow = RoadmapType2.SMALL_ROAD.maxRows * 2
                // no big road in this layout
                val ss = view.width / ((markerRow * 2f) + 0 + (bigeyRow))
                val derivedX = markerRow * (ss * 2) + (ss * 2) * 0
                val lowerY = 6 * ss
                marker.cellSize = ss * 2
                marker.originX = startX
                marker.originY = startY
                bigeye.cellSize = ss
                bigeye.originX = derivedX
                bigeye.originY = startY
                small.cellSize = ss
                small.originX = derivedX
                small.originY = lowerY
                cockroach.cellSize = ss
                cockroach.originX = derivedX + ss * smallRow
                cockroach.originY = lowerY
            }
        }
    }

    /**
     * Refreshes the roads for the given layout by passing a null canvas, so nothing is painted
     * onto a bitmap. It reads indices 1 to 4, so roadMapGroup needs at least five entries even for
     * BIG_ROAD.
     */
    fun fillRoadData(
        type: RoadType,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        big: ThreeCardRoadRenderer,
        bigeye: ThreeCardRoadRenderer,
        small: ThreeCardRoadRenderer,
        cockroach: ThreeCardRoadRenderer
    ) {
        // Empty roads are cleared first, for every layout, so leftover images go away even for
        // roads the chosen layout does not draw.
        if (roadMapGroup[1].size <= 0) big.clearImages()
        if (roadMapGroup[2].size <= 0) bigeye.clearImages()
        if (roadMapGroup[3].size <= 0) small.clearImages()
        if (roadMapGroup[4].size <= 0) cockroach.clearImages()
        when (type) {
            RoadType.NORMAL -> {
                val getlenB = RoadmapType2.BIG_ROAD.maxRows
                val getlenBE = RoadmapType2.BIG_EYE_ROAD.maxRows
                val getlenS = RoadmapType2.SMALL_ROAD.maxRows
                val getlenC = RoadmapType2.COCKROACH_ROAD.maxRows
                // Trim lengths match the column counts that layoutRoadsForType used for the same
                // type, so only the newest columns that fit are passed on.
                big.drawRoadMap(trimRoadList(roadMapGroup[1], getlenB), null)
                bigeye.drawRoadMap(trimRoadList(roadMapGroup[2], getlenBE), null)
                small.drawRoadMap(trimRoadList(roadMapGroup[3], getlenS), null)
                cockroach.drawRoadMap(trimRoadList(roadMapGroup[4], getlenC), null)
            }

            RoadType.BIG_ROAD -> {
                // This is doubled to match the doubled big-road width in the BIG_ROAD layout.
                val getlenB = RoadmapType2.BIG_ROAD.maxRows * 2
                big.drawRoadMap(trimRoadList(roadMapGroup[1], getlenB), null)
            }

            RoadType.THREE_ROAD -> {
                val getlenBE = RoadmapType2.BIG_EYE_ROAD.maxRows * 2
                val getlenS = RoadmapType2.SMALL_ROAD.maxRows * 2
                val getlenC = RoadmapType2.COCKROACH_ROAD.maxRows * 2
                bigeye.drawRoadMap(trimRoadList(roadMapGroup[2], getlenBE), null)
                small.drawRoadMap(trimRoadList(roadMapGroup[3], getlenS), null)
                cockroach.drawRoadMap(trimRoadList(roadMapGroup[4], getlenC), null)
            }
        }
    }

    /**
     * Builds a bitmap for the chosen layout and draws the roads that layout shows, each trimmed to
     * its column count. Any type other than NORMAL or BIG_ROAD falls into the final branch, which
     * draws the THREE_ROAD set.
     */
    fun renderRoadMapForType(
        type: RoadType,
        view: View,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        marker: ThreeCardRoadRenderer,
        big: ThreeCardRoadRenderer,
        bigeye: ThreeCardRoadRenderer,
        small: ThreeCardRoadRenderer,
        cockroach: ThreeCardRoadRenderer
    ): Bitmap {
        when (type) {
            RoadType.NORMAL -> {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.parseColor("#1d1d22"))

                val linePaint = Paint().apply { strokeWidth = 2f }
                // separators between the roads
                canvas.drawLine(big.originX, big.originY, big.originX, big.originY + canvas.height, linePaint)
                canvas.drawLine(bigeye.originX, bigeye.originY, bigeye.originX, bigeye.originY + canvas.height / 2, linePaint)
                canvas.drawLine(small.originX, small.originY, small.originX, small.originY + canvas.height / 2, linePaint)
                canvas.drawLine(small.originX, small.originY, canvas.width.toFloat(), small.originY, linePaint)
                canvas.drawLine(cockroach.originX, cockroach.originY, cockroach.originX, cockroach.originY + canvas.height / 2, linePaint)
                // outer border
                canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), linePaint)
                canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), linePaint)
                canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, linePaint)
                canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), linePaint)

                // The marker road keeps its normal column count in all three layouts, because only
                // the other roads are widened when a road is dropped.
                val getlenM = RoadmapType2.MARKER_ROAD.maxRows
                val getlenB = RoadmapType2.BIG_ROAD.maxRows
                val getlenBE = RoadmapType2.BIG_EYE_ROAD.maxRows
                val getlenS = RoadmapType2.SMALL_ROAD.maxRows
                val getlenC = RoadmapType2.COCKROACH_ROAD.maxRows
                // Unlike createRoadMapBitmap, this draws index 0 as the marker road.
                marker.drawRoadMap(trimRoadList(roadMapGroup[0], getlenM), canvas)
                big.drawRoadMap(trimRoadList(roadMapGroup[1], getlenB), canvas) // big
                bigeye.drawRoadMap(trimRoadList(roadMapGroup[2], getlenBE), canvas)
                small.drawRoadMap(trimRoadList(roadMapGroup[3], getlenS), canvas)
                cockroach.drawRoadMap(trimRoadList(roadMapGroup[4], getlenC), canvas)
                return bitmap
            }

            RoadType.BIG_ROAD -> {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.parseColor("#1d1d22"))

                val linePaint = Paint().apply { strokeWidth = 2f }
                // separator between marker road and big road
                canvas.drawLine(big.originX, big.originY, big.originX, big.originY + canvas.height, linePaint)
                // outer border
                canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), linePaint)
                canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), linePaint)
                canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, linePaint)
                canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), linePaint)

                val getlenM = RoadmapType2.MARKER_ROAD.maxRows
                // This doubled count equals the bigRow used for the BIG_ROAD layout, so the
                // trimmed columns exactly fill the big road's width.
                val getlenB = RoadmapType2.BIG_ROAD.maxRows * 2
                marker.drawRoadMap(trimRoadList(roadMapGroup[0], getlenM), canvas)
                big.drawRoadMap(trimRoadList(roadMapGroup[1], getlenB), canvas) // big
                return bitmap
            }

            else -> {
                // THREE_ROAD
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.parseColor("#1d1d22"))

                val linePaint = Paint().apply { strokeWidth = 2f }
                // separators between the roads
                canvas.drawLine(bigeye.originX, bigeye.originY, bigeye.originX, bigeye.originY + canvas.height / 2, linePaint)
                canvas.drawLine(small.originX, small.originY, small.originX, small.originY + canvas.height / 2, linePaint)
                canvas.drawLine(small.originX, small.originY, canvas.width.toFloat(), small.originY, linePaint)
                canvas.drawLine(cockroach.originX, cockroach.originY, cockroach.originX, cockroach.originY + canvas.height / 2, linePaint)
                // outer border
                canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), linePaint)
                canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), linePaint)
                canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, linePaint)
                canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), linePaint)

                val getlenM = RoadmapType2.MARKER_ROAD.maxRows
                val getlenBE = RoadmapType2.BIG_EYE_ROAD.maxRows * 2
                val getlenS = RoadmapType2.SMALL_ROAD.maxRows * 2
                // The derived lengths double to match the doubled column counts in the THREE_ROAD
                // layout. The marker length does not double.
                val getlenC = RoadmapType2.COCKROACH_ROAD.maxRows * 2
                marker.drawRoadMap(trimRoadList(roadMapGroup[0], getlenM), canvas)
                bigeye.drawRoadMap(trimRoadList(roadMapGroup[2], getlenBE), canvas)
                small.drawRoadMap(trimRoadList(roadMapGroup[3], getlenS), canvas)
                cockroach.drawRoadMap(trimRoadList(roadMapGroup[4], getlenC), canvas)
                return bitmap
            }
        }
    }

    /**
     * Copies [list] and keeps only the last [maxSize] entries. Afterwards, for each dropped entry,
     * if the first kept entry starts with an empty value or one containing "ask", the most recent
     * dropped entry still missing is put back in front and the last entry is removed.
     */
    fun trimRoadList(list: ArrayList<ArrayList<String>>, maxSize: Int): ArrayList<ArrayList<String>> {
        // A zero or negative limit yields a new empty list and never reads the input.
        if (maxSize <= 0) return arrayListOf()
        // This is a shallow copy: the outer list is new, but the inner column lists are shared
        // with the input.
        val result = ArrayList<ArrayList<String>>().apply {
            for (idx in list.indices) add(list[idx])
        }
        val sz = result.size
        if (sz > maxSize) {
            val limit = sz - maxSize
            // Removing from the front drops the oldest columns first. For example, with size 10
            // and maxSize 8, list[0] and list[1] are removed.
            for (i in 0 until limit) result.removeAt(0)
            // Dropped entries go back newest first: on pass i, entry limit-i-1 goes in front. Each
            // restore also removes the last entry, so the size stays maxSize. For example, with
            // size 10, maxSize 8 and limit 2, list[1] is restored first, and then list[0] only if
            // list[1] itself matches. A match needs the front entry's first value to be empty
            // or to contain "ask". Indexing [0][0] assumes the front entry is non-empty.
            for (i in 0 until limit) if (result[0][0] == "" || result[0][0]?.indexOf("ask") != -1) {
                result.add(0, list[(limit - i) - 1]); result.removeAt(result.size - 1)
            }
        }
        return result
    }

}

/**
 * Draws one road whose type is fixed at construction. Cell images come from getImageResId, which
 * picks a resource by roadMapType. Cells tagged "ask0" or "ask1" are handled only in view mode, by
 * moving the matching ImageView.
 */
class SedieRoadRenderer(
    val context: Context,
    val roadMapType: RoadmapType,
    var ask0ImageView: ImageView?,
    var ask1ImageView: ImageView?,

    ) {

    /**
     * Because the cache lives in the companion, every instance shares it. Renderers with a
     * different cellSize or road type replace each other's entry for the same resource, so the
     * bitmap is decoded again whenever they alternate.
     */
    companion object {
        // 按资源 ID 缓存缩放后的位图及其尺寸和路类型
        var bitmapCache: MutableMap<String, Triple<Bitmap, Float, RoadmapType>> = mutableMapOf() // 缓存位图
    }

    /**
     * These are canvas or parent-view pixel coordinates of the road's top-left corner. Cell
     * (column, index) is placed at origin + index × cellSize on each axis.
     */
    var originX = 0f
    var originY = 0f
    var cellSize = 0f


    /**
     * The outer index is the column, and maps to x; the inner index is the row, and maps to y. A
     * null canvas switches every cell to drawCellViews, which only moves image views and draws
     * nothing.
     */
    fun drawRoadMap(roadMap: ArrayList<ArrayList<String>>, canvas: Canvas?) {
        roadMap.indices.forEach { col ->
            roadMap[col].indices.forEach { idx ->
                if (canvas == null) drawCellViews(roadMap[col][idx], col, idx)
                else drawCellOnCanvas(roadMap[col][idx], col, idx, canvas)
            }
        }
    }

    /**
     * 根据格子数据设置问路图标的位置和图片
     */
    fun drawCellViews(cellData: String, calX: Int, calY: Int) {

        // For example, with cellSize 20 and origin (800, 0), cell column 3, row 2 lands at (860,
        // 40).
        val x = originX + (calX * cellSize)
        val y = originY + (calY * cellSize)
        // When both tags are present, both views move to the same cell. Colour is then tested with
        // the prefixed tokens, because a bare "red" could belong to either tag.
        if (cellData.indexOf("ask1") != -1 && cellData.indexOf("ask0") != -1) {
            ask1ImageView?.x = x
            ask1ImageView?.y = y

            ask0ImageView?.x = x
            ask0ImageView?.y = y

            val h0 = if (cellData.indexOf("red_ask0") != -1) {
                getImageResId("red")
            } else if (cellData.indexOf("blue_ask0") != -1) {
                getImageResId("blue")
            } else {
                // With no colour token, "0" is looked up. For the big road this resolves to the
                // plain tie-free circle. For the circle roads it resolves to 0, because only "red"
                // and "blue" map to a resource there.
                getImageResId("0")
            }
            val h1 = if (cellData.indexOf("red_ask1") != -1) {
                getImageResId("red")
            } else if (cellData.indexOf("blue_ask1") != -1) {
                getImageResId("blue")
            } else {
                getImageResId("1")
            }

            ask0ImageView?.setImageResource(h0)
            ask1ImageView?.setImageResource(h1)
        } else if (cellData.indexOf("ask0") != -1 && cellData.indexOf("ask1") == -1) {
            ask0ImageView?.x = x
            ask0ImageView?.y = y
            var h0: Int =
                if (cellData.indexOf("red") != -1) {
                    getImageResId("red")
                } else if (cellData.indexOf("blue") != -1) {
                    getImageResId("blue")
                } else {
                    getImageResId("0")
                }
            ask0ImageView?.setImageResource(h0)
        } else if (cellData.indexOf("ask1") != -1 && cellData.indexOf("ask0") == -1) {
            ask1ImageView?.x = x
            ask1ImageView?.y = y
            val h1 =
                if (cellData.indexOf("red") != -1) {
                    getImageResId("red")
                } else if (cellData.indexOf("blue") != -1) {
                    getImageResId("blue")
                } else {
                    getImageResId("1")
                }
            ask1ImageView?.setImageResource(h1)
        }
    }

    fun drawCellOnCanvas(cellData: String, calX: Int, calY: Int, canvas: Canvas) {
        val x = originX + (calX * cellSize)
        val y = originY + (calY * cellSize)
        // Only cells without either ask tag are painted, so in canvas mode the ask markers never
        // appear.
        if (cellData.indexOf("ask0") == -1 && cellData.indexOf("ask1") == -1) {
            // 获取位图（带缓存逻辑）
            val bitmapResId = getImageResId(cellData)
            // A resource id of 0 means nothing matched, and the cell is skipped.
            if (bitmapResId != 0) {
                val cached = bitmapCache[bitmapResId.toString()]
                if (cached != null) {
                    val (bitmap, size, type) = cached
                    // A cached bitmap is reused only if it was scaled for this exact cellSize and
                    // road type. Otherwise it is decoded, rescaled and replaces the entry. For
                    // example, after a relayout from cellSize 20 to 16, the first draw rebuilds
                    // the bitmap.
                    if (size != cellSize || type != roadMapType) {
                        val bitmapDrawable = BitmapFactory.decodeResource(context.resources, bitmapResId)
                        val newBitmap = scaleBitmap(bitmapDrawable, cellSize)

                        bitmapCache[bitmapResId.toString()] = Triple(newBitmap, cellSize, roadMapType)
                        drawBitmapAt(canvas, newBitmap, x, y)
                    } else drawBitmapAt(canvas, bitmap, x, y)
                } else {
                    val bitmapDrawable = BitmapFactory.decodeResource(context.resources, bitmapResId)
                    val newBitmap = scaleBitmap(bitmapDrawable, cellSize)

                    bitmapCache[bitmapResId.toString()] = Triple(newBitmap, cellSize, roadMapType)
                    drawBitmapAt(canvas, newBitmap, x, y)
                }

            }
        }
    }

    /**
     * 在 Canvas 上绘制指定位图。
     * @param canvas 目标画布
     * @param bitmap 要绘制的位图
     */
    fun drawBitmapAt(canvas: Canvas, bitmap: Bitmap, x: Float, y: Float) {
        // A new Paint is created for every cell drawn. The bitmap's top-left corner is placed at
        // (x, y) without further scaling.
        val paint = Paint().apply {
            // 禁用抗锯齿
            isAntiAlias = false
        }
        canvas.drawBitmap(bitmap, x, y, paint)
    }

    /**
     * 辅助：创建缩放后的位图
     */
    fun scaleBitmap(originalBitmap: Bitmap, size: Float): Bitmap {
        // Each axis is scaled separately to exactly size × size, so the aspect ratio is not kept.
        // For example, a 60 × 40 source scaled to 30 gets factors 0.5 and 0.75.
        val width = originalBitmap.width
        val height = originalBitmap.height
        val matrix = Matrix().apply {
            postScale(size / width, size / height) // 应用 Matrix 缩放
        }
        // Passing true applies filtering while scaling, even though drawBitmapAt later draws
        // without anti-aliasing.
        return Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * 返回计算路对应图标
     */
    fun getImageResId(imageName: String): Int {
        // Any road type not listed returns 0, so drawCellOnCanvas draws nothing for it.
        return when (roadMapType) {
            RoadmapType.BIG_ROAD -> getTieResId(imageName)
            RoadmapType.BIG_EYE_ROAD -> getCircleResId(RoadmapType.BIG_EYE_ROAD, imageName)
            RoadmapType.SMALL_ROAD -> getCircleResId(RoadmapType.SMALL_ROAD, imageName)
            RoadmapType.COCKROACH_ROAD -> getCircleResId(RoadmapType.COCKROACH_ROAD, imageName)
            RoadmapType.MARKER_ROAD -> getNumberedImageResId(imageName)
            else -> 0
        }
    }

    /**
     * Expects a name split by "_" into at least three parts. The first part chooses the drawable
     * family, and the third part is prefixed with "0". For example, "1_x_5" looks up
     * "pic_circlebsolidnum_05", and "0_x_12" looks up "pic_circlersolidnum_012".
     */
    fun getNumberedImageResId(imageName: String): Int {
        val imgMap = imageName.split("_")
        val mark = "0" + imgMap[2]
        val imgRes = when (imgMap[0]) {
            "1" ->
                context.resources.getIdentifier(
                    "pic_circlebsolidnum_" + mark,
                    "drawable",
                    context.packageName
                )

            "0" -> context.resources.getIdentifier(
                "pic_circlersolidnum_" + mark,
                "drawable",
                context.packageName
            )

            else -> 0
        }
        // Resources.getIdentifier returns 0 when no drawable has that name, and a first part other
        // than "0" or "1" also gives 0.
        return imgRes
    }

    /**
     * 返回大眼路小路蟑螂路对应图标
     */
    fun getCircleResId(type: RoadmapType, imageName: String): Int {
        // Both ids are assigned in every branch that does not return early, which lets them be
        // read-only locals.
        val blueResId: Int
        val redResId: Int

        // 决定颜色对应的资源 ID
        when (type) {
            RoadmapType.BIG_EYE_ROAD -> {
                blueResId = R.drawable.pic_circleb  // 空心蓝
                redResId = R.drawable.pic_circler  // 空心红
            }

            RoadmapType.SMALL_ROAD -> {
                blueResId = R.drawable.pic_circlebsolid // 实心蓝
                redResId = R.drawable.pic_circlersolid // 实心红
            }

            RoadmapType.COCKROACH_ROAD -> {
                blueResId = R.drawable.pic_lineb   // 蓝线
                redResId = R.drawable.pic_liner   // 红线
            }

            else -> {
                // 默认返回 0
                return 0
            }
        }

        // 决定具体资源 ID
        return when (imageName) {
            "blue" -> blueResId
            "red" -> redResId
            else -> 0
        }
    }

    /**
     * 根据主结果与和局数返回对应的图标资源ID
     *
     */
    fun getTieResId(imageName: String): Int {
        // Only the number of "_" separators matters; the content of the parts after the first is
        // ignored. For example, "0_a_b" has two ties and looks up "pic_circlertie_02".
        val imgMap = imageName.split("_")

        // 1. 确定后缀范围
        val tie = imgMap.size - 1
        // The count is capped at 12, so 13 or more ties all use the "_12" image.
        val length = if (tie < 12) {
            tie
        } else {
            12
        }
        // 2. 定义初始资源 ID
        var imgRes = 0
        // 3. 根据主结果分别处理
        when (imgMap[0]) {
            "0" -> {
                // A name with no underscore means zero ties and uses the plain circle drawable.
                if (length == 0) {
                    imgRes = context.resources.getIdentifier("pic_circler", "drawable", context.packageName)
                } else {
                    // 拼接所需信息并获取资源 ID
                    imgRes = with(length.toString()) {
                        // Single-digit counts are zero-padded to two digits, so 3 becomes "03"
                        // while 12 stays "12".
                        context.resources.getIdentifier(
                            "pic_circlertie_" + (if (this.length == 1) "0$this" else this),
                            "drawable",
                            context.packageName

                        )
                    }
                }
            }

            "1" -> {
                if (length == 0) {
                    imgRes = context.resources.getIdentifier("pic_circleb", "drawable", context.packageName)
                } else {
                    // 拼接所需信息并获取资源 ID
                    imgRes = with(length.toString()) {
                        context.resources.getIdentifier(
                            "pic_circlebtie_" + (if (this.length == 1) "0$this" else this),
                            "drawable",
                            context.packageName
                        )
                    }
                }
            }
        }
        // A first part other than "0" or "1" leaves imgRes at 0, so the cell is not drawn.
        return imgRes
    }
}
