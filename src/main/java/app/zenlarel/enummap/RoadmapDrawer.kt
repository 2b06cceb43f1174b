/*
 * Turns a grid of road-map tag strings into pictures. drawRoadMap walks the grid and either paints
 * each cell onto a Canvas through drawCell or, when no canvas is given, positions the two
 * ImageViews through placeIcons. Both paths turn a tag into a drawable id with resolveIcon, which
 * picks a lookup per RoadmapType: a tie-count name for the big road, a localized name for the
 * marker road, and a fixed red or blue picture for the three derived roads. Decoded bitmaps are
 * kept in a map shared by every instance and reused only while cell size and road type still
 * match. offsetX, offsetY and cellSize should be set before drawing, since every cell position is
 * computed from them.
 */
package app.zenlarel.enummap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.widget.ImageView
import app.roadmap2.RoadmapType
import com.rd7.xbb_game.R
import app.table.SessionRepository

/**
 * Roadmap drawer.
 *
 * Draws road-map cells of `cellSize` onto a Canvas, caching the scaled
 * bitmaps by drawable id.  Without a canvas, cells carrying an ask
 * marker (`ask0` / `ask1`) move and set the two image views instead.
 * Tie chains are resolved through `getTieIconId`, and the underscore
 * tag strings are mapped to the correct drawable per RoadmapType.
 */
class RoadmapDrawer(
    val context: Context,
    val roadMapType: RoadmapType,
    var primaryImage: ImageView?,
    var secondaryImage: ImageView?
) {
    /** Horizontal/vertical offset in the canvas. */
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    /**
     * Side length of one square cell in pixels; it is also the size every bitmap is scaled to and
     * part of the cache validity check.
     */
    var cellSize: Float = 0f

    /**
     * Outer index i is the column and inner index j the row, so x grows with i and y with j; each
     * inner list's own size is read, so rows may differ in length.
     */
    fun drawRoadMap(roadMap: ArrayList<ArrayList<String>>, canvas: Canvas?) {
        var i = 0
        while (i < roadMap.size) {
            var j = 0
            while (j < roadMap[i].size) {
                if (canvas != null) {
                    drawCell(roadMap[i][j], i, j, canvas)
                } else {
                    placeIcons(roadMap[i][j], i, j)
                }
                j++
            }
            i++
        }
    }

    /**
     * Only cells containing ask0 or ask1 do anything here; other cells leave both images where
     * they are. With offsets 0 and cellSize 20, cell (3, 1) places an image at (60, 20).
     */
    fun placeIcons(s: String, i: Int, j: Int) {
        val left = offsetX + i * cellSize
        val top = offsetY + j * cellSize
        if (s.indexOf("ask1") != -1 && s.indexOf("ask0") != -1) {
            secondaryImage?.x = left
            secondaryImage?.y = top
            primaryImage?.x = left
            primaryImage?.y = top
            // With both markers, each colour is read from the word joined to its own marker, so
            // "red_ask0_blue_ask1" gives primary red and secondary blue; with no colour the tags
            // "0" or "1" are resolved instead.
            val redId = if (s.indexOf("red_ask0") != -1) resolveIcon("red")
                else if (s.indexOf("blue_ask0") != -1) resolveIcon("blue")
                else resolveIcon("0")
            val blueId = if (s.indexOf("red_ask1") != -1) resolveIcon("red")
                else if (s.indexOf("blue_ask1") != -1) resolveIcon("blue")
                else resolveIcon("1")
            primaryImage?.setImageResource(redId)
            secondaryImage?.setImageResource(blueId)
        } else if (s.indexOf("ask0") != -1 && s.indexOf("ask1") == -1) {
            primaryImage?.x = left
            primaryImage?.y = top
            // With a single marker, red or blue anywhere in the string sets the colour, red being
            // checked first.
            val redId = if (s.indexOf("red") != -1) resolveIcon("red")
                else if (s.indexOf("blue") != -1) resolveIcon("blue")
                else resolveIcon("0")
            primaryImage?.setImageResource(redId)
        } else if (s.indexOf("ask1") != -1 && s.indexOf("ask0") == -1) {
            secondaryImage?.x = left
            secondaryImage?.y = top
            val blueId = if (s.indexOf("red") != -1) resolveIcon("red")
                else if (s.indexOf("blue") != -1) resolveIcon("blue")
                else resolveIcon("1")
            secondaryImage?.setImageResource(blueId)
        }
    }

    /**
     * Draws nothing for ask-marked cells or for tags whose id resolves to 0.
     */
    fun drawCell(s: String, i: Int, j: Int, canvas: Canvas) {
        val left = offsetX + i * cellSize
        val top = offsetY + j * cellSize
        if (s.indexOf("ask0") != -1 || s.indexOf("ask1") != -1) {
            // Cells with an ask marker are not drawn on the canvas.
        } else {
            val resId = resolveIcon(s)
            if (resId != 0) {
                // The cache is keyed by the id alone, so an entry made for another cellSize or
                // road type fails the check and is decoded, scaled and overwritten.
                val cached = bitmapCache[resId.toString()]
                if (cached != null && cached.second == cellSize && cached.third == roadMapType) {
                    drawBitmapAt(canvas, cached.first, left, top)
                } else {
                    val bitmap0 = BitmapFactory.decodeResource(context.resources, resId)
                    val bitmap = scaleBitmap(bitmap0, cellSize)
                    bitmapCache[resId.toString()] = Triple(bitmap, cellSize, roadMapType)
                    drawBitmapAt(canvas, bitmap, left, top)
                }
            }
        }
    }

    fun drawBitmapAt(canvas: Canvas, bitmap: Bitmap, x: Float, y: Float) {
        val paint = Paint().apply { isAntiAlias = false }
        canvas.drawBitmap(bitmap, x, y, paint)
    }

    /**
     * Scales each axis separately to a size by size square: a 60 by 40 source at size 30 uses
     * factors 0.5 and 0.75 and comes out 30 by 30, with filtering turned on.
     */
    fun scaleBitmap(bitmap: Bitmap, size: Float): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix().apply { postScale(size / w, size / h) }
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    /**
     * Any type not listed returns 0, which drawCell treats as nothing to draw.
     */
    fun resolveIcon(s: String): Int = when (roadMapType) {
        RoadmapType.BIG_ROAD -> getTieIconId(s)
        RoadmapType.BIG_EYE_ROAD -> resolveDrawable(RoadmapType.BIG_EYE_ROAD, s)
        RoadmapType.SMALL_ROAD -> resolveDrawable(RoadmapType.SMALL_ROAD, s)
        RoadmapType.COCKROACH_ROAD -> resolveDrawable(RoadmapType.COCKROACH_ROAD, s)
        RoadmapType.MARKER_ROAD -> getDrawableId(s)
        else -> 0
    }

    /**
     * Only the exact strings red and blue map to a picture; any other tag, or a type outside the
     * three derived roads, yields 0.
     */
    fun resolveDrawable(type: RoadmapType, s: String): Int {
        val red = when (type) {
            RoadmapType.BIG_EYE_ROAD -> R.drawable.pic_circler
            RoadmapType.SMALL_ROAD   -> R.drawable.pic_circlersolid
            RoadmapType.COCKROACH_ROAD -> R.drawable.pic_liner
            else -> 0
        }
        val blue = when (type) {
            RoadmapType.BIG_EYE_ROAD -> R.drawable.pic_circleb
            RoadmapType.SMALL_ROAD   -> R.drawable.pic_circlebsolid
            RoadmapType.COCKROACH_ROAD -> R.drawable.pic_lineb
            else -> 0
        }
        return when {
            s == "red" -> red
            s == "blue" -> blue
            else -> 0
        }
    }

    /**
     * The tie count is the number of underscore-separated parts after the first, capped at 12 and
     * zero-padded to two digits: "0_a_b" has index 2 and looks up pic_circlertie_02, while a plain
     * "1" looks up pic_circleb. A first part other than 0 or 1 returns 0, and getIdentifier also
     * returns 0 when no drawable has that name.
     */
    fun getTieIconId(s: String): Int {
        val split = s.split(*"_".toCharArray())
        var index = split.size - 1
        if (index >= 12) index = 12
        var resId = 0
        if (split[0] == "0") {
            resId = if (index == 0) {
                context.resources.getIdentifier("pic_circler", "drawable", context.packageName)
            } else {
                val str = index.toString()
                val name = if (str.length == 1) "0$str" else str
                context.resources.getIdentifier("pic_circlertie_$name", "drawable", context.packageName)
            }
        } else if (split[0] == "1") {
            resId = if (index == 0) {
                context.resources.getIdentifier("pic_circleb", "drawable", context.packageName)
            } else {
                val str2 = index.toString()
                val name2 = if (str2.length == 1) "0$str2" else str2
                context.resources.getIdentifier("pic_circlebtie_$name2", "drawable", context.packageName)
            }
        }
        return resId
    }

    /**
     * Moves both images back to the origin and clears their pictures, undoing what placeIcons set.
     */
    fun clearImages() {
        primaryImage?.x = 0f
        primaryImage?.y = 0f
        primaryImage?.setImageResource(0)
        secondaryImage?.x = 0f
        secondaryImage?.y = 0f
        secondaryImage?.setImageResource(0)
    }

    /**
     * Only the part before the first underscore chooses the picture.
     */
    fun getDrawableId(s: String): Int {
        val name = s.split("_")[0]
        return context.resources.getIdentifier(localizedPicName(name), "drawable", context.packageName)
    }

    /**
     * Any language value other than the three listed falls back to en; name 0 picks the tiger
     * picture, 1 the dragon picture and every other name the tie picture.
     */
    fun localizedPicName(name: String): String {
        val lang = SessionRepository.instance.nameText.let { t ->
            if (t == "en" || t == "zh_cn" || t == "zh_tw") t else "en"
        }
        return when (name) {
            "0" -> "pic_circlersolidtiger_$lang"
            "1" -> "pic_circlebsoliddragon_$lang"
            else -> "pic_circlegsolidtie_$lang"
        }
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by every RoadmapDrawer; each drawable id
         * keeps one entry, replaced whenever it is rescaled.
         */
        var bitmapCache: MutableMap<String, Triple<Bitmap, Float, RoadmapType>> = LinkedHashMap()
    }
}
