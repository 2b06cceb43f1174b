package app.roadmap2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.widget.ImageView
import com.rd7.xbb_game.R

class RoadmapRenderer3(
    val context: Context,
    val roadMapType: RoadmapType,
    var ask0ImageView: ImageView?,
    var ask1ImageView: ImageView?,

    ) {

    companion object {
        // 按资源 ID 缓存缩放后的位图及其尺寸和路类型
        var bitmapCache: MutableMap<String, Triple<Bitmap, Float, RoadmapType>> = mutableMapOf() // 缓存位图
    }

    var originX = 0f
    var originY = 0f
    var cellSize = 0f


    /**
     * The outer list is columns (x) and the inner list is rows (y). With no canvas, only the
     * ask-marker views are moved; with a canvas, only plain cells are drawn.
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

        val x = originX + (calX * cellSize)
        val y = originY + (calY * cellSize)
        // When both markers fall in one cell, both views sit at the same spot and each color is
        // read from the "red_askN" or "blue_askN" token.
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
                // For circle roads "0" and "1" map to no drawable, so the resource becomes 0. On
                // BIG_ROAD "0" gives pic_circler.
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
        // Cells carrying an ask marker are skipped here and shown through the ImageViews instead.
        if (cellData.indexOf("ask0") == -1 && cellData.indexOf("ask1") == -1) {
            // 获取位图（带缓存逻辑）
            val bitmapResId = getImageResId(cellData)
            // A 0 ID means no drawable was found for this cell string, so nothing is drawn.
            if (bitmapResId != 0) {
                val cached = bitmapCache[bitmapResId.toString()]
                if (cached != null) {
                    val (bitmap, size, type) = cached
                    // A cached bitmap is reused only when both the cell size and the road type
                    // match; otherwise it is decoded again and overwrites the entry.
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
        // A new Paint is created on every call.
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
        val width = originalBitmap.width
        val height = originalBitmap.height
        val matrix = Matrix().apply {
            // The width and height scale independently, so the result is always size × size and
            // the aspect ratio is not kept.
            postScale(size / width, size / height) // 应用 Matrix 缩放
        }
        return Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * 返回计算路对应图标
     */
    fun getImageResId(imageName: String): Int {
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
     * Expects at least three "_" parts; fewer throws IndexOutOfBoundsException. "1_x_7" gives
     * pic_circlebsolidnum_07. A "0" is always prepended, so "12" becomes "012".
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
        return imgRes
    }

    /**
     * 返回大眼路小路蟑螂路对应图标
     */
    fun getCircleResId(type: RoadmapType, imageName: String): Int {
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
        // The first part picks the color, and every further part counts as one tie. For example,
        // "1_a_b_c" gives 3 ties, which becomes pic_circlebtie_03.
        val imgMap = imageName.split("_")

        // 1. 确定后缀范围
        val tie = imgMap.size - 1
        // Tie counts above 12 use the 12 icon.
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
                if (length == 0) {
                    imgRes = context.resources.getIdentifier("pic_circler", "drawable", context.packageName)
                } else {
                    // 拼接所需信息并获取资源 ID
                    imgRes = with(length.toString()) {
                        // Inside with, this.length is the digit count of the tie string, not the
                        // outer length.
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
        // Stays 0 when the first part is neither "0" nor "1" or the drawable name does not exist.
        return imgRes
    }
}
