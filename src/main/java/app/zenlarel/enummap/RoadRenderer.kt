/*
 * Positions and paints the road-map panels chosen by a RoadType. layoutRoads divides the view
 * width into equal small cells and writes cellSize, offsetX and offsetY into each RoadmapDrawer.
 * fillRoads and renderBitmap then draw through those same drawers, so layoutRoads must run first
 * with the same type and view. Both drawing methods take each road's data from roadMapGroup by
 * index, 0 for marker through 4 for cockroach, and cut it with trimRoadMap to the column count
 * that layoutRoads gave that panel. renderBitmap paints separators and a frame onto a fresh bitmap
 * before the drawers draw on it.
 */
package app.zenlarel.enummap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.roadmap2.RoadType
import app.roadmap2.RoadmapType2

/**
 * Holds no state of its own; all layout lives in the RoadmapDrawer instances passed in, which the
 * callers share across the three methods.
 */
object RoadRenderer {

    /**
     * Measures everything in units of size, one small cell: marker and big road use cells of
     * 2*size, and the other three roads use size. Types other than the three handled leave every
     * drawer unchanged.
     */
    fun layoutRoads(
        type: RoadType,
        view: View,
        marker: RoadmapDrawer,
        big: RoadmapDrawer,
        bigEye: RoadmapDrawer,
        small: RoadmapDrawer,
        cockroach: RoadmapDrawer
    ) {
        when (type) {
            RoadType.NORMAL -> {
                val p1 = RoadmapType2.MARKER_ROAD.maxRows
                val p2 = RoadmapType2.BIG_ROAD.maxRows
                val p3 = RoadmapType2.BIG_EYE_ROAD.maxRows
                val p4 = RoadmapType2.SMALL_ROAD.maxRows
                // Gives the width in small cells: marker and big road take two small columns per
                // row slot, and the right strip takes p3. With p1 = 10, p2 = 10 and p3 = 20,
                // maxCols is 60, so a 600-pixel view gives size 10.
                val maxCols = p1 * 2 + p2 * 2 + p3
                // A zero-width view makes size zero, so every drawer collapses onto the origin.
                val size = view.width.toFloat() / maxCols.toFloat()
                // Small road and cockroach road start six small cells below the top, under the
                // big-eye road.
                val offY = size * 6
                marker.cellSize = size * 2
                marker.offsetX = 0f * marker.cellSize
                marker.offsetY = 0f * marker.cellSize
                big.cellSize = size * 2
                // Big road starts right after the marker panel, which is p1 cells of 2*size wide.
                big.offsetX = p1 * big.cellSize
                big.offsetY = 0f * big.cellSize
                bigEye.cellSize = size
                // The right strip begins at the end of the big road, 2*size*(p1+p2) from the left
                // edge; with the example numbers that is 400 pixels.
                bigEye.offsetX = 0f * bigEye.cellSize + big.offsetX + p2 * big.cellSize
                bigEye.offsetY = 0f * bigEye.cellSize
                small.cellSize = size
                // Small road shares the big-eye column start and sits below it; cockroach follows
                // p4 small cells to its right.
                small.offsetX = bigEye.offsetX
                small.offsetY = offY
                cockroach.cellSize = size
                cockroach.offsetX = 0f * cockroach.cellSize + small.offsetX + p4 * small.cellSize
                cockroach.offsetY = offY
            }

            // Only marker and big road are placed, with big road getting twice its usual maxRows
            // as columns, so the width holds 2*p1 + 2*p2 small cells. bigEye, small and cockroach
            // keep whatever layout they had before.
            RoadType.BIG_ROAD -> {
                val p1 = RoadmapType2.MARKER_ROAD.maxRows
                val p2 = RoadmapType2.BIG_ROAD.maxRows * 2
                val maxCols = p1 * 2 + p2 * 2
                val size = view.width.toFloat() / maxCols.toFloat()

                marker.cellSize = size * 2
                marker.offsetX = 0f * marker.cellSize
                marker.offsetY = 0f * marker.cellSize

                big.cellSize = size * 2
                big.offsetX = p1 * big.cellSize + 0f * big.cellSize
                big.offsetY = 0f * big.cellSize
            }

            // Leaves out the big road and fills the space after the marker with the three other
            // roads, each using twice its maxRows; big keeps its earlier layout.
            RoadType.THREE_ROAD -> {
                val p1 = RoadmapType2.MARKER_ROAD.maxRows
                val p2 = RoadmapType2.BIG_EYE_ROAD.maxRows * 2
                val p3 = RoadmapType2.SMALL_ROAD.maxRows * 2
                // Only the marker width and the big-eye span p2 add up to maxCols; small and
                // cockroach share that span below the big-eye road.
                val maxCols = p1 * 2 + 0 + p2
                val size = view.width.toFloat() / maxCols.toFloat()
                val offY = size * 6

                marker.cellSize = size * 2
                marker.offsetX = 0f * marker.cellSize
                marker.offsetY = 0f * marker.cellSize

                bigEye.cellSize = size
                // The marker is p1 cells of 2*size wide, so the strip starts at 2*size*p1.
                bigEye.offsetX = 0f * bigEye.cellSize + marker.cellSize * p1 + marker.cellSize * 0
                bigEye.offsetY = 0f * bigEye.cellSize

                small.cellSize = size
                small.offsetX = bigEye.offsetX
                small.offsetY = offY
                cockroach.cellSize = size
                // Cockroach starts p3 small cells, twice SMALL_ROAD.maxRows, to the right of the
                // small road.
                cockroach.offsetX = 0f * cockroach.cellSize + small.offsetX + small.cellSize * p3
                cockroach.offsetY = offY
            }

            else -> {}
        }
    }

    /**
     * Draws roads 1 to 4 with a null canvas and leaves the marker road in group 0 untouched.
     * roadMapGroup needs at least five entries, since entries 1 to 4 are read for every type. The
     * trim lengths match the column counts layoutRoads set for the same type.
     */
    fun fillRoads(
        type: RoadType,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        big: RoadmapDrawer,
        bigEye: RoadmapDrawer,
        small: RoadmapDrawer,
        cockroach: RoadmapDrawer
    ) {
        // An empty group calls clearImages on its drawer whether or not the current type draws
        // that road.
        if (roadMapGroup[1].size <= 0) big.clearImages()
        if (roadMapGroup[2].size <= 0) bigEye.clearImages()
        if (roadMapGroup[3].size <= 0) small.clearImages()
        if (roadMapGroup[4].size <= 0) cockroach.clearImages()

        // Any other type gets only the clearing above.
        when (type) {
            RoadType.NORMAL -> {
                big.drawRoadMap(
                    trimRoadMap(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows),
                    null
                )
                bigEye.drawRoadMap(
                    trimRoadMap(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows),
                    null
                )
                small.drawRoadMap(
                    trimRoadMap(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows),
                    null
                )
                cockroach.drawRoadMap(
                    trimRoadMap(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows),
                    null
                )
            }

            // Big-road view shows twice as many big-road columns, matching the doubled p2 in
            // layoutRoads.
            RoadType.BIG_ROAD -> big.drawRoadMap(
                trimRoadMap(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows * 2),
                null
            )

            RoadType.THREE_ROAD -> {
                bigEye.drawRoadMap(
                    trimRoadMap(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows * 2),
                    null
                )
                small.drawRoadMap(
                    trimRoadMap(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows * 2),
                    null
                )
                cockroach.drawRoadMap(
                    trimRoadMap(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows * 2),
                    null
                )
            }

            else -> {}
        }
    }

    /**
     * Builds an RGB_565 bitmap the size of the view, so view.width and view.height must be
     * positive or Bitmap.createBitmap throws. Lines are placed from the drawer offsets, so
     * layoutRoads must already have run for the same type. Unlike fillRoads, this also draws the
     * marker road from group 0 and clears nothing.
     */
    fun renderBitmap(
        type: RoadType,
        view: View,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        marker: RoadmapDrawer,
        big: RoadmapDrawer,
        bigEye: RoadmapDrawer,
        small: RoadmapDrawer,
        cockroach: RoadmapDrawer
    ): Bitmap {
        when (type) {
            RoadType.NORMAL -> {
                val bitmap = Bitmap.createBitmap(
                    view.width, view.height, Bitmap.Config.RGB_565
                )
                val canvas = Canvas(bitmap)
                // The background is filled first, so the separators and roads drawn next sit on
                // top of it.
                canvas.drawColor(Color.parseColor("#1d1d22"))
                // Uses a default Paint, so the separators take its default colour; only the stroke
                // width is set.
                val paint = Paint()
                paint.strokeWidth = 2f
                // Vertical line at the boundary between marker and big road, running the full
                // height from the top.
                canvas.drawLine(big.offsetX, big.offsetY, big.offsetX, big.offsetY + canvas.height, paint)
                // The big-eye and small boundaries each run half the canvas height down from their
                // drawer's own top, so the small line starts at offY.
                canvas.drawLine(
                    bigEye.offsetX,
                    bigEye.offsetY,
                    bigEye.offsetX,
                    bigEye.offsetY + canvas.height / 2,
                    paint
                )
                canvas.drawLine(
                    small.offsetX,
                    small.offsetY,
                    small.offsetX,
                    small.offsetY + canvas.height / 2,
                    paint
                )
                // Horizontal line at offY that divides big eye above from small and cockroach
                // below, running to the right edge.
                canvas.drawLine(
                    small.offsetX,
                    small.offsetY,
                    canvas.width.toFloat(),
                    small.offsetY,
                    paint
                )
                canvas.drawLine(
                    cockroach.offsetX,
                    cockroach.offsetY,
                    cockroach.offsetX,
                    cockroach.offsetY + canvas.height / 2,
                    paint
                )
                // Frames all four edges; with stroke width 2, half of each edge line falls outside
                // the bitmap.
                canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), paint)
                canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
                canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, paint)
                canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)

                // Roads are drawn after the lines so their cells paint over them.
                marker.drawRoadMap(
                    trimRoadMap(roadMapGroup[0], RoadmapType2.MARKER_ROAD.maxRows),
                    canvas
                )
                big.drawRoadMap(
                    trimRoadMap(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows),
                    canvas
                )
                bigEye.drawRoadMap(
                    trimRoadMap(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows),
                    canvas
                )
                small.drawRoadMap(
                    trimRoadMap(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows),
                    canvas
                )
                cockroach.drawRoadMap(
                    trimRoadMap(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows),
                    canvas
                )
                return bitmap
            }

            // Big-road view takes the same steps: one separator, the frame, then marker and big
            // road at twice BIG_ROAD.maxRows.
            RoadType.BIG_ROAD -> {
                val bitmap = Bitmap.createBitmap(
                    view.width, view.height, Bitmap.Config.RGB_565
                )
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.parseColor("#1d1d22"))
                val paint = Paint()
                paint.strokeWidth = 2f
                canvas.drawLine(big.offsetX, big.offsetY, big.offsetX, big.offsetY + canvas.height, paint)

                canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), paint)
                canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
                canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, paint)
                canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)

                marker.drawRoadMap(
                    trimRoadMap(roadMapGroup[0], RoadmapType2.MARKER_ROAD.maxRows),
                    canvas
                )
                big.drawRoadMap(
                    trimRoadMap(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows * 2),
                    canvas
                )
                return bitmap
            }

            else -> {
                // Every other type, THREE_ROAD included, gets the three-road picture; for a type
                // that layoutRoads skipped, the drawers keep their earlier offsets.
                val bitmap = Bitmap.createBitmap(
                    view.width, view.height, Bitmap.Config.RGB_565
                )
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.parseColor("#1d1d22"))
                val paint = Paint()
                paint.strokeWidth = 2f
                canvas.drawLine(
                    bigEye.offsetX,
                    bigEye.offsetY,
                    bigEye.offsetX,
                    bigEye.offsetY + canvas.height / 2,
                    paint
                )
                canvas.drawLine(
                    small.offsetX,
                    small.offsetY,
                    small.offsetX,
                    small.offsetY + canvas.height / 2,
                    paint
                )
                canvas.drawLine(
                    small.offsetX,
                    small.offsetY,
                    canvas.width.toFloat(),
                    small.offsetY,
                    paint
                )
                canvas.drawLine(
                    cockroach.offsetX,
                    cockroach.offsetY,
                    cockroach.offsetX,
                    cockroach.offsetY + canvas.height / 2,
                    paint
                )
                canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), paint)
                canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
                canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, paint)
                canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)

                marker.drawRoadMap(
                    trimRoadMap(roadMapGroup[0], RoadmapType2.MARKER_ROAD.maxRows),
                    canvas
                )
                // Trim lengths are doubled, as in the THREE_ROAD branch of fillRoads.
                bigEye.drawRoadMap(
                    trimRoadMap(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows * 2),
                    canvas
                )
                small.drawRoadMap(
                    trimRoadMap(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows * 2),
                    canvas
                )
                cockroach.drawRoadMap(
                    trimRoadMap(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows * 2),
                    canvas
                )
                return bitmap
            }
        }
    }

    /**
     * Keeps the last [maxRows] entries; while the first kept entry is empty or an "ask" entry,
     * earlier entries are pulled back in at the front and the last one is dropped.
     */
    fun trimRoadMap(
        roadMap: ArrayList<ArrayList<String>>,
        maxRows: Int
    ): ArrayList<ArrayList<String>> {
        // Zero or negative maxRows yields an empty list.
        if (maxRows <= 0) return ArrayList()

        var newRoadMap = ArrayList<ArrayList<String>>()
        // Makes a shallow copy: the new list holds the same inner lists, so the caller's roadMap
        // is never resized, but changes made to an inner list show in both.
        for (i in roadMap.indices) newRoadMap.add(roadMap[i])

        // A list no longer than maxRows comes back as a full copy in the same order.
        if (newRoadMap.size > maxRows) {
            val cnt = newRoadMap.size - maxRows
            // Drops the oldest cnt entries, keeping the newest maxRows.
            for (i in 0 until cnt) newRoadMap.removeAt(0)
            for (i in 0 until cnt) {
                // Reads the first string of the front entry, so each entry that becomes the front
                // must have at least one element or this throws. Once the front has a non-empty
                // string without "ask", later passes change nothing, because the front stays the
                // same.
                if (newRoadMap[0][0] != "" && newRoadMap[0][0].indexOf("ask") == -1) continue
                // Pulls dropped entries back newest first. With 12 entries, maxRows 10 and cnt 2,
                // the list starts as entries 2..11; if entry 2 is empty or an ask entry, entry 1
                // goes in front and entry 11 is dropped, giving 1..10, and if entry 1 is also
                // empty or an ask entry, entry 0 comes in, giving 0..9. The size stays at maxRows.
                newRoadMap.add(0, roadMap[cnt - i - 1])
                newRoadMap.removeAt(newRoadMap.size - 1)
            }
        }
        return newRoadMap
    }
}
