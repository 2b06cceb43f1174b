/*
 * Draws one roadmap of a fixed type on a grid whose origin and cell size the caller sets through
 * originX, originY and cellSize before drawing. drawRoadMap walks every column and cell. With a
 * canvas, it paints a coloured text label for each ordinary cell. Without one, it only moves and
 * re-skins the two ImageViews that mark ask cells. Cell strings carry the result in '_'-separated
 * parts and ask markers such as "ask0" and "ask1". Drawable ids come from these parts, either by
 * resource name or from fixed R.drawable pairs, and are 0 when nothing matches.
 */
package app.client.ui.game.room.roadmap.board

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import com.rd7.xbb_game.R
import app.table.SessionRepository
import app.roadmap2.RoadmapType
import app.roadmap2.ShowType

/**
 * 路单绘制用的辅助类
 */
class RoadMapDrawer(
    private val context: Context,
    private val roadMapType: RoadmapType,
    private var primaryImage: ImageView?,
    private var secondaryImage: ImageView?
) {

    /**
     * Side of one square cell in canvas units, also used as the label text size; the default 0
     * draws nothing visible.
     */
    var cellSize: Float = 0f
    /**
     * Offset added to every cell: cell (col, row) starts at originX + col * cellSize and originY +
     * row * cellSize.
     */
    var originX: Float = 0f
    var originY: Float = 0f

    /**
     * The column index drives x and the row index drives y. A null canvas switches the whole pass
     * to positioning the ask images, so each mode needs its own pass, and cells of the other kind
     * are ignored in each pass.
     */
    fun drawRoadMap(
        roadMap: ArrayList<ArrayList<String>>,
        canvas: Canvas?,
        showType: ShowType
    ) {
        for (col in roadMap.indices) {
            for (row in 0 until roadMap[col].size) {
                if (canvas != null) {
                    drawPlainCell(roadMap[col][row], col, row, canvas, showType)
                } else {
                    drawAskCell(roadMap[col][row], col, row)
                }
            }
        }
    }

    /**
     * Maps a cell value to a drawable id by road type, and types not listed yield 0. drawAskCell
     * calls it with "red", "blue", "0" or "1"; for "0" and "1" the bead roads return 0.
     */
    private fun getRoadDrawableId(road: String): Int {
        return when (roadMapType) {
            RoadmapType.MARKER_ROAD -> getMarkerDrawableId(road)
            RoadmapType.BIG_ROAD -> getTieDrawableId(road)
            RoadmapType.BIG_EYE_ROAD -> getBeadDrawableId(RoadmapType.BIG_EYE_ROAD, road)
            RoadmapType.SMALL_ROAD -> getBeadDrawableId(RoadmapType.SMALL_ROAD, road)
            RoadmapType.COCKROACH_ROAD -> getBeadDrawableId(RoadmapType.COCKROACH_ROAD, road)
            else -> 0
        }
    }

    /**
     * Expects at least three '_'-separated parts. The first picks red ("0") or blue ("1") solid
     * numbered circles, and the third is the number, always prefixed with "0". Example: "1_x_7"
     * gives "pic_circlebsolidnum_07". Any other first part, or a name with no matching drawable,
     * returns 0.
     */
    private fun getMarkerDrawableId(road: String): Int {
        val results = road.split('_')
        val name0 = results[0]
        val name2 = "0${results[2]}"
        var identifier: Int = 0
        when (name0) {
            "0" -> { // Marker R
                identifier =
                    context.resources.getIdentifier(
                        "pic_circlersolidnum_$name2",
                        "drawable",
                        context.packageName
                    )
            }
            "1" -> { // Marker B
                identifier =
                    context.resources.getIdentifier(
                        "pic_circlebsolidnum_$name2",
                        "drawable",
                        context.packageName
                    )
            }
        }
        return identifier
    }

    /**
     * 画普通字
     */
    private fun drawPlainCell(
        value: String,
        cellRowIndex: Int,
        cellColumnIndex: Int,
        canvas: Canvas,
        belsaTorShowType: ShowType
    ) {
        // 计算当前X坐标绘制起始位置
        val startX = originX + cellRowIndex * cellSize
        // 计算当前Y坐标绘制起始位置
        val startY = originY + cellColumnIndex * cellSize
        // Ask cells are handled by drawAskCell in the canvas-less pass, so they get no text here;
        // note that cellRowIndex receives the column index and so sets x.
        if (value.contains("ask0") || value.contains("ask1")) {
            return
        } else {
            drawLabel(canvas, startX, startY, belsaTorShowType, value)
        }
    }

    private fun drawLabel(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        belsaTorShowType: ShowType,
        value: String
    ) {
        // Text size equals the cell side; values other than "0", "1" and "2" keep Paint's default
        // colour.
        val paint = Paint().apply {
            // 设置抗锯齿
            isAntiAlias = true
            // 设置居中方式
            textAlign = Paint.Align.CENTER
            // 设置文字大小
            textSize = cellSize
            when (value) {
                "0" -> {  // 大
                    color = Color.parseColor("#E72E00")
                }
                "1" -> {  // 小
                    color = Color.parseColor("#13ADFA")
                }
                "2" -> {  // 三軍
                    color = Color.parseColor("#1DA30D")
                }
            }
        }
        // Stays empty for other values or show types, and drawText then paints nothing.
        var target =""

        // For en, vi and th a single Latin letter is drawn; every other nameText uses the
        // localised string resources.
        when (SessionRepository.current.nameText) {
            "en", "vi", "th" -> {
                when (belsaTorShowType) {
                    ShowType.BIG_SMALL -> { // 大小
                        when (value) {
                            "0" -> { // 大
                                target = "B"
                            }
                            "1" -> { // 小
                                target = "S"
                            }
                            "2" -> { // 三軍
                                target = "T"
                            }
                        }
                    }
                    ShowType.ODD_EVEN -> { // 奇偶
                        when (value) {
                            "0" -> { // 偶
                                target = "E"
                            }
                            "1" -> { // 奇
                                target = "O"
                            }
                            "2" -> { // 三軍
                                target = "T"
                            }
                        }
                    }
                }
            }
            else -> {
                when (belsaTorShowType) {
                    ShowType.BIG_SMALL -> { // 大小
                        when (value) {
                            "0" -> { // 大
                                target = context.getString(R.string.belsator_big)
                            }
                            "1" -> { // 小
                                target = context.getString(R.string.belsator_small)
                            }
                            "2" -> { // 三軍
                                target = context.getString(R.string.belsator_limit_triple_dice_abbreviation)
                            }
                        }
                    }
                    ShowType.ODD_EVEN -> { // 奇偶
                        when (value) {
                            "0" -> { // 偶
                                target = context.getString(R.string.belsator_even)
                            }
                            "1" -> { // 奇
                                target = context.getString(R.string.belsator_odd)
                            }
                            "2" -> { // 三軍
                                target = context.getString(R.string.belsator_limit_triple_dice_abbreviation)
                            }
                        }
                    }
                }
            }
        }

        // 以文字高度计算基线
        val fontMetrics = paint.fontMetrics
        val bottom = fontMetrics.bottom
        val textHeight = bottom - fontMetrics.top
        // With CENTER alignment the text's middle sits at startX - cellSize / 2. Vertically the
        // baseline is shifted so that the text box centre lands at startY + cellSize / 2. For
        // example, with top -18 and bottom 4 the height is 22 and the offset is 11 - 4 = 7, while
        // the box centre, baseline + (top + bottom) / 2, is baseline - 7.
        canvas.drawText(target, startX - cellSize / 2f, startY + (textHeight / 2f - bottom) + cellSize / 2f, paint)
    }

    /**
     * Picks the red/blue pair for the road type: hollow circles for big eye, solid circles for
     * small and lines for cockroach. Only "red" and "blue" map to a drawable; any other value, or
     * any other type, gives 0.
     */
    private fun getBeadDrawableId(type: RoadmapType, road: String): Int {
        var red = 0
        var blue = 0
        when (type) {
            RoadmapType.BIG_EYE_ROAD -> {
                blue = R.drawable.pic_circleb
                red = R.drawable.pic_circler
            }
            RoadmapType.SMALL_ROAD -> {
                blue = R.drawable.pic_circlebsolid
                red = R.drawable.pic_circlersolid
            }
            RoadmapType.COCKROACH_ROAD -> {
                blue = R.drawable.pic_lineb
                red = R.drawable.pic_liner
            }
            else -> {}
        }
        return when (road) {
            "red" -> {
                red
            }
            "blue" -> {
                blue
            }
            else -> {
                0
            }
        }
    }

    /**
     * Moves the ask images onto this cell and re-skins them. A cell with neither ask0 nor ask1
     * changes nothing, and an image the cell does not name keeps its previous position and
     * drawable.
     */
    private fun drawAskCell(cellValue: String, cellRowIndex: Int, cellColumnIndex: Int) {
        // 计算当前X坐标绘制起始位置
        val startX = originX + cellRowIndex * cellSize
        // 计算当前Y坐标绘制起始位置
        val startY = originY + cellColumnIndex * cellSize
        // With both markers, the two images overlap on the same cell, and each takes its colour
        // from its own red_askN or blue_askN tag.
        if (cellValue.contains("ask1") && cellValue.contains("ask0")) {
            secondaryImage?.x = startX
            secondaryImage?.y = startY
            primaryImage?.x = startX
            primaryImage?.y = startY
            val primaryImageId: Int =
                when {
                    cellValue.contains("red_ask0") -> {
                        getRoadDrawableId("red")
                    }
                    cellValue.contains("blue_ask0") -> {
                        getRoadDrawableId("blue")
                    }
                    else -> {
                        // The fallback keys "0" and "1" give 0 for the bead roads, so 0 is what
                        // reaches setImageResource.
                        getRoadDrawableId("0")
                    }
                }
            val secondaryImageId: Int =
                when {
                    cellValue.contains("red_ask1") -> {
                        getRoadDrawableId("red")
                    }
                    cellValue.contains("blue_ask1") -> {
                        getRoadDrawableId("blue")
                    }
                    else -> {
                        getRoadDrawableId("1")
                    }
                }
            primaryImage?.setImageResource(primaryImageId)
            secondaryImage?.setImageResource(secondaryImageId)
        } else if (cellValue.contains("ask0") && !cellValue.contains("ask1")) {
            primaryImage?.x = startX
            primaryImage?.y = startY
            val primaryImageId: Int =
                when {
                    cellValue.contains("red") -> {
                        getRoadDrawableId("red")
                    }
                    cellValue.contains("blue") -> {
                        getRoadDrawableId("blue")
                    }
                    else -> {
                        getRoadDrawableId("0")
                    }
                }
            primaryImage?.setImageResource(primaryImageId)
        } else if (cellValue.contains("ask1") && !cellValue.contains("ask0")) {
            secondaryImage?.x = startX
            secondaryImage?.y = startY
            val secondaryImageId: Int =
                when {
                    cellValue.contains("red") -> {
                        getRoadDrawableId("red")
                    }
                    cellValue.contains("blue") -> {
                        getRoadDrawableId("blue")
                    }
                    else -> {
                        getRoadDrawableId("1")
                    }
                }
            secondaryImage?.setImageResource(secondaryImageId)
        }
    }

    /**
     * Big Road
     *
     */
    private fun getTieDrawableId(road: String): Int {
        // The first part picks red ("0") or blue ("1"). Every further '_'-separated part counts as
        // one tie, capped at 12 and zero-padded to two digits. Example: "1__" splits into three
        // parts, giving two ties and "pic_circlebtie_02", while "0" alone has no ties and gives
        // "pic_circler".
        val result = road.split('_')
        val name0 = result[0]
        // number of ties, capped at 12
        var tieCount = result.size - 1
        if (tieCount >= 12) tieCount = 12
        var identifier: Int = 0
        when (name0) {
            "0" -> {
                if (tieCount == 0) {
                    identifier =
                        context.resources.getIdentifier(
                            "pic_circler",
                            "drawable",
                            context.packageName
                        )
                } else {
                    var a: String = tieCount.toString()
                    a = if (a.length == 1) "0$a" else a
                    identifier =
                        context.resources.getIdentifier(
                            "pic_circlertie_$a",
                            "drawable",
                            context.packageName
                        )
                }
            }
            "1" -> {
                if (tieCount == 0) {
                    identifier =
                        context.resources.getIdentifier(
                            "pic_circleb",
                            "drawable",
                            context.packageName
                        )
                } else {
                    var a: String = tieCount.toString()
                    a = if (a.length == 1) "0$a" else a
                    identifier =
                        context.resources.getIdentifier(
                            "pic_circlebtie_$a",
                            "drawable",
                            context.packageName
                        )
                }
            }
        }
        // Stays 0 when the first part is neither "0" nor "1", or when no drawable has that name.
        return identifier
    }
}
