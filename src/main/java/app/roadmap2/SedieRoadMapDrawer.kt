/*
 * Positions a set of SedieRoadRenderer grids side by side across a view's width and renders them
 * into one bitmap. A layout method sets each renderer's cellSize and origin from the view width
 * and the RoadmapType2 column counts. The matching draw method then reads those origins to place
 * its divider lines, so layout must run before drawing. Each draw method creates an RGB_565 bitmap
 * the size of the view, fills a dark background, strokes dividers and a frame, and hands each
 * renderer the newest columns of its list, trimmed by takeLastRoads. Group indices are fixed: 0
 * marker, 1 big, 2 big eye, 3 small, 4 cockroach.
 */
package app.roadmap2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

object SedieRoadMapDrawer {
    // 전체 roadmap(MARKER + BIG + BIG_EYE + SMALL + COCKROACH)
    fun drawFullRoadMap(
        view: View,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        marker: SedieRoadRenderer,
        big: SedieRoadRenderer,
        bigeye: SedieRoadRenderer,
        small: SedieRoadRenderer,
        cockroach: SedieRoadRenderer
    ): Bitmap {
        // Bitmap.createBitmap throws when width or height is zero, so this only works once the
        // view has been measured.
        val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bm)
        canvas.drawColor(Color.parseColor("#1d1d22"))
        val paint = Paint()
        paint.strokeWidth = 2f
        // dividers
        canvas.drawLine(big.originX, big.originY, big.originX, big.originY + canvas.height, paint)
        // The big eye, small and cockroach dividers run only half the canvas height down from
        // their origins; canvas.height / 2 is integer division before it is added to the float
        // origin.
        canvas.drawLine(bigeye.originX, bigeye.originY, bigeye.originX, bigeye.originY + canvas.height / 2, paint)
        canvas.drawLine(small.originX, small.originY, small.originX, small.originY + canvas.height / 2, paint)
        // This horizontal line at small.originY runs to the right edge and separates the big eye
        // band from the small and cockroach band below it.
        canvas.drawLine(small.originX, small.originY, canvas.width.toFloat(), small.originY, paint)
        canvas.drawLine(cockroach.originX, cockroach.originY, cockroach.originX, cockroach.originY + canvas.height / 2, paint)
        // frame
        canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), paint)
        // The frame lines sit on the bitmap edges, and strokes are centred on the line, so only
        // part of the 2px stroke lands inside the bitmap.
        canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, paint)
        canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)
        // draw roads
        marker.drawRoadMap(takeLastRoads(roadMapGroup[0], RoadmapType2.MARKER_ROAD.maxRows), canvas)
        // The column counts are the plain maxRows values, which matches layoutAllRoads, where each
        // road spans its maxRows times its cellSize.
        big.drawRoadMap(takeLastRoads(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows), canvas)
        bigeye.drawRoadMap(takeLastRoads(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows), canvas)
        small.drawRoadMap(takeLastRoads(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows), canvas)
        cockroach.drawRoadMap(takeLastRoads(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows), canvas)
        return bm
    }

    // Marker 없이 4개 로드
    fun drawRoadMapWithoutMarker(
        view: View,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        big: SedieRoadRenderer,
        bigeye: SedieRoadRenderer,
        small: SedieRoadRenderer,
        cockroach: SedieRoadRenderer
    ): Bitmap {
        val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bm)
        canvas.drawColor(Color.parseColor("#1d1d22"))
        val paint = Paint()
        paint.strokeWidth = 2f
        // No divider is drawn for big because its origin is 0 and it coincides with the frame; the
        // big eye divider here runs the full height.
        canvas.drawLine(bigeye.originX, bigeye.originY, bigeye.originX, bigeye.originY + canvas.height, paint)
        canvas.drawLine(small.originX, small.originY, canvas.width.toFloat(), small.originY, paint)
        // The cockroach divider ends at the canvas bottom rather than at half height.
        canvas.drawLine(cockroach.originX, cockroach.originY, cockroach.originX, canvas.height.toFloat(), paint)
        canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), paint)
        canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, paint)
        canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)
        // draw roads (1~4, Marker 제외)
        big.drawRoadMap(takeLastRoads(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows), canvas)
        // This pairs with layoutRoadsWithoutMarker: big draws maxRows columns of 2*cellW, so the
        // right band starts exactly at bigeye.originX.
        bigeye.drawRoadMap(takeLastRoads(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows), canvas)
        small.drawRoadMap(takeLastRoads(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows), canvas)
        cockroach.drawRoadMap(takeLastRoads(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows), canvas)
        return bm
    }

    fun layoutRoadsWithoutMarker(view: View, big: SedieRoadRenderer, bigeye: SedieRoadRenderer, small: SedieRoadRenderer, cockroach: SedieRoadRenderer) {
        val bigRoad = RoadmapType2.BIG_ROAD.maxRows
        val bigEyeRoad = RoadmapType2.BIG_EYE_ROAD.maxRows
        val smallRoad = RoadmapType2.SMALL_ROAD.maxRows
        // The width is split into bigRoad*2 + bigEyeRoad units, with each big column taking two
        // units and each big eye column one. For instance, a 600px view with bigRoad 12 and
        // bigEyeRoad 36 gives cellW 10, big cells of 20 and a right band starting at x 240.
        val cellW = view.width.toFloat() / (bigRoad * 2 + bigEyeRoad)
        big.cellSize = cellW * 2; big.originX = 0f; big.originY = 0f
        bigeye.cellSize = cellW; bigeye.originX = cellW * (bigRoad * 2); bigeye.originY = 0f
        // Small and cockroach start six cells below the top. Cockroach is shifted right by
        // smallRoad cells, so the two share the lower part of the right band.
        small.cellSize = cellW; small.originX = cellW * (bigRoad * 2); small.originY = cellW * 6
        cockroach.cellSize = cellW; cockroach.originX = cellW * (bigRoad * 2) + cellW * smallRoad; cockroach.originY = cellW * 6
    }

    // MARKER + BIG ROAD
    fun drawBigRoadMap(
        view: View,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        marker: SedieRoadRenderer,
        big: SedieRoadRenderer
    ): Bitmap {
        val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bm)
        canvas.drawColor(Color.parseColor("#1d1d22"))
        val paint = Paint()
        paint.strokeWidth = 2f
        // This is a full-height divider between the marker area and the big road.
        canvas.drawLine(big.originX, big.originY, big.originX, big.originY + canvas.height, paint)
        canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), paint)
        canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, paint)
        canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)
        marker.drawRoadMap(takeLastRoads(roadMapGroup[0], RoadmapType2.MARKER_ROAD.maxRows), canvas)
        // The big road gets twice its usual column count here, which the narrower cells from
        // layoutMarkerAndBigRoad make room for.
        big.drawRoadMap(takeLastRoads(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows * 2), canvas)
        return bm
    }

    // 더블 스케일 - BigRoad 없이 4개 로드
    fun drawRoadMapDoubleScale(
        view: View,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        marker: SedieRoadRenderer,
        bigeye: SedieRoadRenderer,
        small: SedieRoadRenderer,
        cockroach: SedieRoadRenderer
    ): Bitmap {
        val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bm)
        canvas.drawColor(Color.parseColor("#1d1d22"))
        val paint = Paint()
        paint.strokeWidth = 2f
        // dividers
        canvas.drawLine(bigeye.originX, bigeye.originY, bigeye.originX, bigeye.originY + canvas.height / 2, paint)
        canvas.drawLine(small.originX, small.originY, small.originX, small.originY + canvas.height / 2, paint)
        canvas.drawLine(small.originX, small.originY, canvas.width.toFloat(), small.originY, paint)
        canvas.drawLine(cockroach.originX, cockroach.originY, cockroach.originX, cockroach.originY + canvas.height / 2, paint)
        // frame
        canvas.drawLine(0f, 0f, 0f, canvas.height.toFloat(), paint)
        canvas.drawLine(canvas.width.toFloat(), 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, paint)
        canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)
        // draw roads (index: 0=Marker, 2=BigEyeBoy, 3=SmallBoy, 4=CockroachPig)
        marker.drawRoadMap(takeLastRoads(roadMapGroup[0], RoadmapType2.MARKER_ROAD.maxRows), canvas)
        // Each derived road keeps maxRows*2 columns, matching the doubled slot budget in
        // layoutRoadsDoubleScale.
        bigeye.drawRoadMap(takeLastRoads(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows * 2), canvas)
        small.drawRoadMap(takeLastRoads(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows * 2), canvas)
        cockroach.drawRoadMap(takeLastRoads(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows * 2), canvas)
        return bm
    }

    fun layoutRoadsDoubleScale(view: View, marker: SedieRoadRenderer, bigeye: SedieRoadRenderer, small: SedieRoadRenderer, cockroach: SedieRoadRenderer) {
        // The + 0 and * 0 terms add nothing. Marker columns of two slots each plus
        // BIG_EYE_ROAD.maxRows*2 single slots exactly fill the width.
        val road = RoadmapType2.MARKER_ROAD.maxRows * 2 + 0 + RoadmapType2.BIG_EYE_ROAD.maxRows * 2
        val wSlot = view.width.toFloat() / road
        marker.cellSize = wSlot * 2; marker.originX = 0f; marker.originY = 0f
        bigeye.cellSize = wSlot; bigeye.originX = wSlot * 2 * RoadmapType2.MARKER_ROAD.maxRows + wSlot * 2 * 0; bigeye.originY = 0f
        small.cellSize = wSlot; small.originX = wSlot * 2 * RoadmapType2.MARKER_ROAD.maxRows + wSlot * 2 * 0; small.originY = wSlot * 6
        // Cockroach is shifted right by SMALL_ROAD.maxRows*2 slots, because small draws that many
        // columns in drawRoadMapDoubleScale.
        cockroach.cellSize = wSlot; cockroach.originX = wSlot * 2 * RoadmapType2.MARKER_ROAD.maxRows + wSlot * 2 * 0 + wSlot * RoadmapType2.SMALL_ROAD.maxRows * 2; cockroach.originY = wSlot * 6
    }

    // 공통 레이아웃 (전체 roadmap)
    fun layoutAllRoads(view: View, marker: SedieRoadRenderer, big: SedieRoadRenderer, bigeye: SedieRoadRenderer, small: SedieRoadRenderer, cockroach: SedieRoadRenderer) {
        // Marker and big columns take two slots each, and the big eye band takes
        // BIG_EYE_ROAD.maxRows single slots. Small and cockroach sit beneath big eye and do not
        // widen the budget. For example, with 6, 12 and 36, a 720px view gives wSlot 10, big at x
        // 120 and big eye at x 360.
        val road = RoadmapType2.MARKER_ROAD.maxRows * 2 + RoadmapType2.BIG_ROAD.maxRows * 2 + RoadmapType2.BIG_EYE_ROAD.maxRows
        val wSlot = view.width.toFloat() / road
        marker.cellSize = wSlot * 2; marker.originX = 0f; marker.originY = 0f
        big.cellSize = wSlot * 2; big.originX = wSlot * 2 * RoadmapType2.MARKER_ROAD.maxRows; big.originY = 0f
        bigeye.cellSize = wSlot; bigeye.originX = wSlot * 2 * RoadmapType2.MARKER_ROAD.maxRows + wSlot * 2 * RoadmapType2.BIG_ROAD.maxRows; bigeye.originY = 0f
        small.cellSize = wSlot; small.originX = wSlot * 2 * RoadmapType2.MARKER_ROAD.maxRows + wSlot * 2 * RoadmapType2.BIG_ROAD.maxRows; small.originY = wSlot * 6
        // Cockroach starts SMALL_ROAD.maxRows slots to the right of small, within the same lower
        // band.
        cockroach.cellSize = wSlot; cockroach.originX = wSlot * 2 * RoadmapType2.MARKER_ROAD.maxRows + wSlot * 2 * RoadmapType2.BIG_ROAD.maxRows + wSlot * RoadmapType2.SMALL_ROAD.maxRows; cockroach.originY = wSlot * 6
    }

    fun layoutMarkerAndBigRoad(view: View, marker: SedieRoadRenderer, big: SedieRoadRenderer) {
        // The marker is counted at 2 units per column and the big road at 4, because
        // drawBigRoadMap gives big twice its maxRows columns.
        val road = RoadmapType2.MARKER_ROAD.maxRows * 2 + RoadmapType2.BIG_ROAD.maxRows * 2 * 2
        // This evaluates left to right as (width / road) * 2. With width 600, marker 6 and big 12,
        // road is 60 and wSlot is 20, so big starts at 120 and its 24 columns end at x 600.
        val wSlot = view.width.toFloat() / road * 2
        marker.cellSize = wSlot; marker.originX = 0f; marker.originY = 0f
        big.cellSize = wSlot; big.originX = wSlot * RoadmapType2.MARKER_ROAD.maxRows; big.originY = 0f
    }

    // BigRoad 단독
    fun layoutBigRoadOnly(view: View, big: SedieRoadRenderer) {
        // Eight columns span the width, matching the 8 columns drawSingleRoad keeps.
        big.cellSize = view.width.toFloat() / 8
        big.originX = 0f; big.originY = 0 + 0f
    }

    // BigRoad 단독
    fun drawSingleRoad(
        view: View,
        roadMapGroup: ArrayList<ArrayList<String>>,
        big: SedieRoadRenderer
    ): Bitmap {
        // Unlike the other draw methods, this paints no background, dividers or frame; only the
        // big renderer draws.
        val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bm)
        big.drawRoadMap(takeLastRoads(roadMapGroup, 8), canvas)
        return bm
    }

    // 마지막 cnt개만 남기고, 맨 앞 항목이 빈 값이거나 "ask"를 포함하면 잘라낸 앞쪽 항목으로 다시 채운다
    fun takeLastRoads(road: ArrayList<ArrayList<String>>, cnt: Int): ArrayList<ArrayList<String>> {
        // A non-positive count yields an empty list, not the whole road.
        if (cnt <= 0) return arrayListOf()
        val en = arrayListOf<ArrayList<String>>()
        // Only the outer list is copied; the column lists are shared with road.
        for (a in road.indices) en.add(road[a])
        if (en.size > cnt) {
            val rem = en.size - cnt
            // This drops the oldest rem columns, leaving the newest cnt.
            for (a in 0 until rem) en.removeAt(0)
            for (a in 0 until rem) {
                // While the first kept column's first entry is empty or contains "ask", the newest
                // dropped column is put back in front and the last one removed, so the size stays
                // cnt. For example, with road of 10 and cnt 8, rem is 2 and en is road[2..9]. If
                // road[2][0] is empty, road[1] is inserted and road[9] dropped. If road[1][0] is
                // also empty, road[0] follows.
                if (en[0][0] == "" || en[0][0].indexOf("ask") != -1) {
                    en.add(0, road[rem - a - 1])
                    en.removeAt(en.size - 1)
                }
            }
        }
        // When road has cnt or fewer columns, the copy comes back unchanged.
        return en
    }
}
