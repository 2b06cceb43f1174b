/*
 * Draws a road map into an off-screen bitmap the same size as a view. renderRoadMap fills a dark
 * background, strokes a grey border along all four edges, then hands the drawer the columns
 * trimmed to the HALL_BIG_ROAD limit. layoutBigRoad sets the drawer's cell size and origin from
 * the view width, using the same limit as the column count.
 */
package app.roadmap2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.client.ui.game.room.roadmap.board.RoadMapDrawer

object DiceRoadMapRenderer {
    fun renderRoadMap(
        view: View,
        roadMapGroup: ArrayList<ArrayList<String>>,
        big: RoadMapDrawer,
        showType: ShowType
    ): Bitmap {
        // Bitmap.createBitmap throws if the view's width or height is zero, so the view must be
        // laid out before this call.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val c = Canvas(bitmap)

        c.drawColor(Color.parseColor("#1d1d22"))

        val p = Paint().apply {
            strokeWidth = 2f
            color = Color.parseColor("#B3AAAAAA")
        }

        c.drawLine(0f, 0f, 0f, c.height.toFloat(), p)
        c.drawLine(c.width.toFloat(), 0f, c.width.toFloat(), c.height.toFloat(), p)
        c.drawLine(0f, 0f, c.width.toFloat(), 0f, p)
        c.drawLine(0f, c.height.toFloat(), c.width.toFloat(), c.height.toFloat(), p)

        big.drawRoadMap(
            roadMapGroup.trimRoadMap(RoadmapType2.HALL_BIG_ROAD.maxRows),
            c, showType
        )

        return bitmap
    }

    fun layoutBigRoad(view: View, big: RoadMapDrawer) {
        val maxCols = RoadmapType2.HALL_BIG_ROAD.maxRows
        // For example, a 600 px wide view with a limit of 30 gives 20 px cells.
        val gridCell = view.width.toFloat() / maxCols
        big.cellSize = gridCell
        big.originX = gridCell
        big.originY = 0f
    }

    private fun ArrayList<ArrayList<String>>.trimRoadMap(size: Int): ArrayList<ArrayList<String>> {
        if (size <= 0) {
            return ArrayList()
        }

        val newRoadMap = ArrayList<ArrayList<String>>()
        for (idx in 0 until this.size) {
            newRoadMap.add(this[idx])
        }

        val excess = newRoadMap.size - size
        if (excess > 0) {
            for (j in 0 until excess) {
                newRoadMap.removeAt(0)
            }
            // While the first column is empty or an "ask" entry, shift a dropped column back in front
            for (k in 0 until excess) {
                // For example, 5 columns with size 3 gives excess 2, leaving c2..c4; if c2 starts
                // empty or with "ask", c1 goes back in front and c4 drops, then c0 may follow.
                if (newRoadMap[0][0] == "" || newRoadMap[0][0].indexOf("ask") > -1) {
                    newRoadMap.add(0, this[excess - k - 1])
                    newRoadMap.removeAt(newRoadMap.size - 1)
                }
            }
        }
        return newRoadMap
    }

}
