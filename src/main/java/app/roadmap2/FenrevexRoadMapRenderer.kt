/*
 * Renders three road maps side by side into one RGB_565 bitmap sized to a view, but only for the
 * NORMAL road type; any other type gets an undrawn bitmap of the same size. The layout methods set
 * each FenrevexRoadDrawer's cellSize, originX, originY and, for bead layout, iconSize from the
 * view size. The draw methods read those fields to place divider lines, so layout has to run
 * first. Each drawer then paints roadMap entry 0, 1 or 2, after trimRoadMap keeps only the newest
 * columns that fit.
 */
package app.roadmap2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

@SuppressLint("StaticFieldLeak")
object FenrevexRoadMapRenderer {
    /**
     * Paints the background, then draws for each drawer a horizontal mid-height line from iconSize
     * to originX and a vertical line at originX. Drawers 2 and 3 also get a vertical line at
     * iconSize. Each drawer then draws HALL_BIG_ROAD.value + 1 trimmed columns. roadMap must hold
     * at least three entries, or the indexing below throws.
     */
    fun drawHallBigRoad(
        gameType: RoadType,
        drawSurface: View,
        roadMap: ArrayList<ArrayList<ArrayList<String>>>,
        drawer1: FenrevexRoadDrawer,
        drawer2: FenrevexRoadDrawer,
        drawer3: FenrevexRoadDrawer
    ): Bitmap {
        when (gameType) {
            RoadType.NORMAL -> {
                // Bitmap.createBitmap throws for a zero width or height, so this must only run
                // after the view has been measured.
                var finalBitMap = Bitmap.createBitmap(drawSurface.width, drawSurface.height, Bitmap.Config.RGB_565)
                val cv = Canvas(finalBitMap)
                val cp = Paint()
                cv.drawColor(Color.parseColor("#1d1d22"))
                cp.strokeWidth = 2f
                // With layoutBeadRoadMaps on a 900x120 view, this spans x 0 to 180, the gap-wide
                // area in front of drawer 1's grid.
                cv.drawLine(
                    drawer1.iconSize,
                    drawSurface.height / 2 + drawer1.originY,
                    drawer1.originX,
                    drawSurface.height / 2 + drawer1.originY,
                    cp
                )
                cv.drawLine(
                    drawer1.originX,
                    drawer1.originY,
                    drawer1.originX,
                    drawSurface.height.toFloat() + drawer1.originY,
                    cp
                )
                // A vertical line at iconSize marks where drawer 2's block starts; with bead
                // layout drawer 1's iconSize is 0, the bitmap's own edge.
                cv.drawLine(
                    drawer2.iconSize,
                    drawer2.originY,
                    drawer2.iconSize,
                    drawSurface.height.toFloat() + drawer2.originY,
                    cp
                )
                cv.drawLine(
                    drawer2.iconSize,
                    drawSurface.height / 2 + drawer2.originY,
                    drawer2.originX,
                    drawSurface.height / 2 + drawer2.originY,
                    cp
                )
                cv.drawLine(
                    drawer2.originX,
                    drawer2.originY,
                    drawer2.originX,
                    drawSurface.height.toFloat() + drawer2.originY,
                    cp
                )
                cv.drawLine(
                    drawer3.iconSize,
                    drawer3.originY,
                    drawer3.iconSize,
                    drawSurface.height.toFloat() + drawer3.originY,
                    cp
                )
                cv.drawLine(
                    drawer3.iconSize,
                    drawSurface.height / 2 + drawer3.originY,
                    drawer3.originX,
                    drawSurface.height / 2 + drawer3.originY,
                    cp
                )
                cv.drawLine(
                    drawer3.originX,
                    drawer3.originY,
                    drawer3.originX,
                    drawSurface.height.toFloat() + drawer3.originY,
                    cp
                )
                drawer1.drawRoadMap(trimRoadMap(roadMap[0], RoadSize.HALL_BIG_ROAD.value + 1), cv)
                drawer2.drawRoadMap(trimRoadMap(roadMap[1], RoadSize.HALL_BIG_ROAD.value + 1), cv)
                drawer3.drawRoadMap(trimRoadMap(roadMap[2], RoadSize.HALL_BIG_ROAD.value + 1), cv)
                return finalBitMap
            }

            else -> {
                return Bitmap.createBitmap(drawSurface.width, drawSurface.height, Bitmap.Config.RGB_565)
            }
        }
    }

    /**
     * Frames the whole bitmap and draws vertical separators at the origins of drawers 2 and 3,
     * which after layoutBigRoadMaps fall at one and two thirds of the width. Drawer 1 needs no
     * separator because its origin is the frame's left edge. Each drawer draws BIG_ROAD.value
     * columns.
     */
    fun drawBigRoad(
        gameType: RoadType,
        drawSurface: View,
        roadMap: ArrayList<ArrayList<ArrayList<String>>>,
        drawer1: FenrevexRoadDrawer,
        drawer2: FenrevexRoadDrawer,
        drawer3: FenrevexRoadDrawer
    ): Bitmap {
        when (gameType) {
            RoadType.NORMAL -> {
                var finalBitMap = Bitmap.createBitmap(drawSurface.width, drawSurface.height, Bitmap.Config.RGB_565)
                val cv = Canvas(finalBitMap)
                cv.drawColor(Color.parseColor("#1d1d22"))
                val cp = Paint().apply {
                    strokeWidth = 2f
                }
                cv.drawLine(
                    drawer2.originX,
                    drawer2.originY,
                    drawer2.originX,
                    drawSurface.height.toFloat() + drawer2.originY,
                    cp
                )
                cv.drawLine(
                    drawer3.originX,
                    drawer3.originY,
                    drawer3.originX,
                    drawSurface.height.toFloat() + drawer3.originY,
                    cp
                )
                // Draw 4 borders
                cv.drawLine(0f, 0f, 0f, drawSurface.height.toFloat(), cp)
                cv.drawLine(drawSurface.width.toFloat(), 0f, drawSurface.width.toFloat(), drawSurface.height.toFloat(), cp)
                cv.drawLine(0f, 0f, drawSurface.width.toFloat(), 0f, cp)
                cv.drawLine(0f, drawSurface.height.toFloat(), drawSurface.width.toFloat(), drawSurface.height.toFloat(), cp)

                drawer1.drawRoadMap(trimRoadMap(roadMap[0], RoadSize.BIG_ROAD.value), cv)
                drawer2.drawRoadMap(trimRoadMap(roadMap[1], RoadSize.BIG_ROAD.value), cv)
                drawer3.drawRoadMap(trimRoadMap(roadMap[2], RoadSize.BIG_ROAD.value), cv)
                return finalBitMap
            }

            else -> {
                return Bitmap.createBitmap(drawSurface.width, drawSurface.height, Bitmap.Config.RGB_565)
            }
        }
    }


    /**
     * Splits the width into 3 × BIG_ROAD.value equal cells, so each drawer owns one third: for a
     * 900-pixel-wide view the origins are 0, 300 and 600 whatever the road size. Height plays no
     * part in the cell size, and iconSize is left as it was.
     */
    fun layoutBigRoadMaps(
        gameType: RoadType,
        drawSurface: View,
        drawer1: FenrevexRoadDrawer,
        drawer2: FenrevexRoadDrawer,
        drawer3: FenrevexRoadDrawer
    ) {
        when (gameType) {
            RoadType.NORMAL -> {
                var cellLen = drawSurface.width.toFloat() / (RoadSize.BIG_ROAD.value * 3)
                drawer1.cellSize = cellLen
                drawer1.originX = 0f
                drawer1.originY = 0f
                drawer2.cellSize = cellLen
                drawer2.originX = cellLen * RoadSize.BIG_ROAD.value
                drawer2.originY = 0f
                drawer3.cellSize = cellLen
                drawer3.originX = cellLen * RoadSize.BIG_ROAD.value * 2
                drawer3.originY = 0f
            }

            else -> {}
        }
    }


    /**
     * Sizes cells so that six rows fill the height and reserves six cells of width per drawer, 18
     * in all, then splits the spare width into three equal gaps. Each gap goes between a block's
     * start (iconSize) and its grid (originX). For example, width 900 and height 120 give cellLen
     * 20 and gap (900 - 360) / 3 = 180. iconSize is then 0, 300, 600 and originX is 180, 480, 780.
     * Under 18 cells of width, gap turns negative.
     */
    fun layoutBeadRoadMaps(
        gameType: RoadType,
        drawSurface: View,
        drawer1: FenrevexRoadDrawer,
        drawer2: FenrevexRoadDrawer,
        drawer3: FenrevexRoadDrawer
    ) {
        when (gameType) {
            RoadType.NORMAL -> {
                var cellLen = drawSurface.height / 6f
                var gap = (drawSurface.width - cellLen * 18) / 3
                drawer1.cellSize = cellLen
                drawer1.iconSize = 0f
                drawer1.originX = drawer1.iconSize + gap
                drawer1.originY = 0f
                drawer2.cellSize = cellLen
                drawer2.iconSize = 6 * cellLen + gap
                drawer2.originX = drawer2.iconSize + gap
                drawer2.originY = 0f
                drawer3.cellSize = cellLen
                drawer3.iconSize = 2 * (6 * cellLen + gap)
                drawer3.originX =  drawer3.iconSize + gap
                drawer3.originY = 0f
            }

            else -> {}
        }
    }

    // Keeps the last leftOver columns; while the first kept column is empty or an "ask" entry,
    // shifts the window back by one column.
    fun trimRoadMap(roadMap: ArrayList<ArrayList<String>>, leftOver: Int): ArrayList<ArrayList<String>> {
        // A zero or negative leftOver gives an empty list instead of a trimmed one.
        if (leftOver <= 0) {
            return ArrayList()
        } else {
            // Only the outer list is copied; the column lists themselves are shared with roadMap.
            var props = ArrayList<ArrayList<String>>()
            for (i in 0 until roadMap.size) {
                props.add(roadMap[i])
            }

            if (props.size > leftOver) {
                val toCut = props.size - leftOver
                for (i in 0 until toCut) {
                    props.removeAt(0)
                }
                for (i in 0 until toCut) {
                    // Example: with 10 columns and leftOver 7, toCut is 3 and columns 3 to 9 are
                    // kept. If column 3 starts with an empty or "ask" entry, column 2 is put in
                    // front and column 9 dropped, giving 2 to 8, and this repeats at most toCut
                    // times. Every column must hold at least one entry, because props[0][0] is
                    // read.
                    if (props[0][0].equals("") || props[0][0].indexOf("ask") != -1) {
                        props.add(0, roadMap[toCut - i - 1])
                        props.removeAt(props.size - 1)
                    }
                }
            }
            return props
        }
    }

}
