/*
 * Builds road-map bitmaps for a Fantan table. The layout methods set each FantanRoadRenderer's
 * cellSize and origin from the view width. The render methods paint a background, divider lines
 * and a border, then hand each renderer a trimmed slice of its road. The nested allRoad list is
 * indexed by road: 0 marker, 1 big, 2 big eye, 3 small, 4 cockroach. Dividers are drawn at the
 * renderers' origins, so the matching layout call must run before the render call for them to line
 * up.
 */
package app.roadmap2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import java.util.ArrayList

/**
 * Holds no state; every method works only on its arguments and the renderers passed in.
 */
object FantanRoadMapRenderer {

    //マーカーロードとビッグロードを描画したBitmapを返す
    fun renderMarkerAndBigRoad(
        imageView: View,
        allRoad: ArrayList<ArrayList<ArrayList<String>>>,
        marker: FantanRoadRenderer,
        bigRoad: FantanRoadRenderer,
    ): Bitmap {
        // 仮想画面 bitmap と canvas を作る
        val bitmap = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.RGB_565)
        // Bitmap.createBitmap throws if the view has zero width or height, so this only works once
        // the view has been laid out. RGB_565 has no alpha channel, so the bitmap is fully opaque.
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor("#1d1d22"))

        val paint = Paint().apply { strokeWidth = 2F }
        // Vertical divider at the big road's left edge, separating it from the marker road; it
        // runs a full canvas height down from originY.
        canvas.drawLine(bigRoad.originX, bigRoad.originY, bigRoad.originX, bigRoad.originY + canvas.height.toFloat(), paint)

        //外枠を描画する
        canvas.drawLine(0F, 0F, 0F, canvas.height.toFloat(), paint)
        canvas.drawLine(canvas.width.toFloat(), 0F, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        canvas.drawLine(0F, 0F, canvas.width.toFloat(), 0F, paint)
        canvas.drawLine(0F, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)

        //マーカーロードを描画、データを絞って
        val lastMarker = takeLastRoads(allRoad[0], RoadmapType2.MARKER_ROAD.maxRows)
        // The marker road keeps MARKER_ROAD.maxRows columns, matching the maxRow1 columns that
        // layoutMarkerBigRoad reserves for it.
        marker.drawRoadMap(lastMarker, canvas)

        //ビッグロードを描画、データを絞って
        val lastBig = takeLastRoads(allRoad[1], RoadmapType2.BIG_ROAD.maxRows * 2)
        // The big road keeps twice BIG_ROAD.maxRows columns because layoutMarkerBigRoad gives it
        // maxRows * 2 cells of width gap.
        bigRoad.drawRoadMap(lastBig, canvas)
        return bitmap
    }

    //ビッグロードと下三路を描画したBitmapを返す
    fun renderBigFourRoads(
        imageView: View,
        allRoad: ArrayList<ArrayList<ArrayList<String>>>,
        bigRoad: FantanRoadRenderer,
        bigEyeRoad: FantanRoadRenderer,
        smallRoad: FantanRoadRenderer,
        cockroachRoad: FantanRoadRenderer,
    ): Bitmap {
        // 仮想画面 bitmap と canvas を作る
        val bitmap = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor("#1d1d22"))

        val paint = Paint().apply { strokeWidth = 2F }

        // Dividers follow the layoutBigFourRoads grid: a vertical line left of the big eye road, a
        // horizontal line above the small and cockroach roads reaching the right edge, and a
        // vertical line between the small and cockroach roads down to the bottom.
        canvas.drawLine(bigEyeRoad.originX, bigEyeRoad.originY, bigEyeRoad.originX, bigEyeRoad.originY + canvas.height.toFloat(), paint)
        canvas.drawLine(smallRoad.originX, smallRoad.originY, canvas.width.toFloat(), smallRoad.originY, paint)
        canvas.drawLine(cockroachRoad.originX, cockroachRoad.originY, cockroachRoad.originX, canvas.height.toFloat(), paint)

        //外枠を描画する
        canvas.drawLine(0F, 0F, 0F, canvas.height.toFloat(), paint)
        canvas.drawLine(canvas.width.toFloat(), 0F, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        canvas.drawLine(0F, 0F, canvas.width.toFloat(), 0F, paint)
        canvas.drawLine(0F, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)

        //ビッグロードを描画
        val big = takeLastRoads(allRoad[1], RoadmapType2.BIG_ROAD.maxRows)
        // In this view every road keeps only its own maxRows columns, unlike the marker layouts,
        // which double the column count for the roads beside the marker road.
        bigRoad.drawRoadMap(big, canvas)

        //ビッグアイロードを描画
        val bigEye = takeLastRoads(allRoad[2], RoadmapType2.BIG_EYE_ROAD.maxRows)
        bigEyeRoad.drawRoadMap(bigEye, canvas)

        //スモールロードを描画
        val small = takeLastRoads(allRoad[3], RoadmapType2.SMALL_ROAD.maxRows)
        smallRoad.drawRoadMap(small, canvas)

        //コックロードを描画
        val cockroach = takeLastRoads(allRoad[4], RoadmapType2.COCKROACH_ROAD.maxRows)
        cockroachRoad.drawRoadMap(cockroach, canvas)

        return bitmap
    }

    //マーカーロードと下三路を描画したBitmapを返す
    fun renderMarkerFourRoads(
        imageView: View,
        allRoad: ArrayList<ArrayList<ArrayList<String>>>,
        marker: FantanRoadRenderer,
        bigEyeRoad: FantanRoadRenderer,
        smallRoad: FantanRoadRenderer,
        cockroachRoad: FantanRoadRenderer,
    ): Bitmap {
        // 仮想画面 bitmap と canvas を作る
        val bitmap = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor("#1d1d22"))

        val paint = Paint().apply { strokeWidth = 2F }
        // These dividers run only half the canvas height. canvas.height / 2 is integer division,
        // so an odd height of 301 gives 150 before it is added to the Float origin.
        canvas.drawLine(bigEyeRoad.originX, bigEyeRoad.originY, bigEyeRoad.originX, bigEyeRoad.originY + canvas.height / 2, paint)
        canvas.drawLine(smallRoad.originX, smallRoad.originY, smallRoad.originX, smallRoad.originY + canvas.height / 2, paint)
        canvas.drawLine(smallRoad.originX, smallRoad.originY, canvas.width.toFloat(), smallRoad.originY, paint)
        canvas.drawLine(cockroachRoad.originX, cockroachRoad.originY, cockroachRoad.originX, cockroachRoad.originY + canvas.height / 2, paint)

        //外枠を描画する
        canvas.drawLine(0F, 0F, 0F, canvas.height.toFloat(), paint)
        canvas.drawLine(canvas.width.toFloat(), 0F, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        canvas.drawLine(0F, 0F, canvas.width.toFloat(), 0F, paint)
        canvas.drawLine(0F, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), paint)

        //マーカーロードを描画、データを絞って
        val lastMarker = takeLastRoads(allRoad[0], RoadmapType2.MARKER_ROAD.maxRows)
        marker.drawRoadMap(lastMarker, canvas)

        //ビッグアイロードを描画、データを絞って
        val lastBigEye = takeLastRoads(allRoad[2], RoadmapType2.BIG_EYE_ROAD.maxRows * 2)
        // The lower roads keep twice their maxRows columns, matching the doubled widths that
        // layoutMarkerFourRoads uses.
        bigEyeRoad.drawRoadMap(lastBigEye, canvas)

        //スモールロードを描画
        val lastSmall = takeLastRoads(allRoad[3], RoadmapType2.SMALL_ROAD.maxRows * 2)
        smallRoad.drawRoadMap(lastSmall, canvas)

        //コックロードを描画
        val lastCockroach = takeLastRoads(allRoad[4], RoadmapType2.COCKROACH_ROAD.maxRows * 2)
        cockroachRoad.drawRoadMap(lastCockroach, canvas)

        return bitmap
    }

    //ビッグロード単体の設定
    fun layoutBigRoad(
        imageView: View,
        bigRoadMapRenderer: FantanRoadRenderer,
    ){

        // The big road alone gets eight cells across the full width; for a 640-pixel view each
        // cell is 80 pixels.
        bigRoadMapRenderer.cellSize = imageView.width.toFloat() / 8  //写真１枚の幅を決める
        bigRoadMapRenderer.originX = 0F
        bigRoadMapRenderer.originY = 0 + 0F    //実際の値の適宜調整
    }

    //4大路の配置設定
    fun layoutBigFourRoads(
        imageView: View,
        bigRoadMapRenderer: FantanRoadRenderer,
        bigEyeRoadMapRenderer: FantanRoadRenderer,
        smallRoadMapRenderer: FantanRoadRenderer,
        cockroachMapRenderer: FantanRoadRenderer,
    ){

        val maxRow1 = RoadmapType2.BIG_ROAD.maxRows
        val maxRow2 = RoadmapType2.BIG_EYE_ROAD.maxRows
        val maxRow3 = RoadmapType2.SMALL_ROAD.maxRows
        // The big road takes maxRow1 double-width cells and the big eye road maxRow2 single cells,
        // so the width divides into 2 * maxRow1 + maxRow2 units. With a width of 600 and both
        // counts 10, gap is 20, big road cells are 40 and the big eye road starts at x = 400.
        val gap = imageView.width.toFloat() / (maxRow1*2 + maxRow2)  //写真１枚の幅を決める
        bigRoadMapRenderer.cellSize = gap * 2F
        bigRoadMapRenderer.originX = 0F
        bigRoadMapRenderer.originY = 0F
        bigEyeRoadMapRenderer.cellSize = gap
        bigEyeRoadMapRenderer.originX = gap * 2F * maxRow1
        bigEyeRoadMapRenderer.originY = 0F
        smallRoadMapRenderer.cellSize = gap
        smallRoadMapRenderer.originX = bigEyeRoadMapRenderer.originX
        // The small road sits under the big eye road, six single cells down, and shares its x
        // origin.
        smallRoadMapRenderer.originY = 6 * gap
        cockroachMapRenderer.cellSize = gap
        // The cockroach road starts to the right of the small road's SMALL_ROAD.maxRows columns,
        // on the same row.
        cockroachMapRenderer.originX = smallRoadMapRenderer.originX + gap * maxRow3  //実際の値の適宜調整
        cockroachMapRenderer.originY = smallRoadMapRenderer.originY //実際の値の適宜調整
    }

    //マーカーロードと下三路の配置設定
    fun layoutMarkerFourRoads(
        imageView: View,
        markerRoadMapRenderer: FantanRoadRenderer,
        bigEyeRoadMapRenderer: FantanRoadRenderer,
        smallRoadMapRenderer: FantanRoadRenderer,
        cockroachMapRenderer: FantanRoadRenderer,
    ){

        val maxRow1 = RoadmapType2.MARKER_ROAD.maxRows
        val maxRow2 = RoadmapType2.BIG_EYE_ROAD.maxRows * 2
        val maxRow3 = RoadmapType2.SMALL_ROAD.maxRows * 2
        // The marker road spans maxRow1 double-width cells, and the lower roads use maxRow2 = 2 *
        // BIG_EYE_ROAD.maxRows single cells. This matches the doubled column counts that
        // renderMarkerFourRoads takes.
        val gap = imageView.width.toFloat() / (maxRow1*2 + 0 + maxRow2)  //写真１枚の幅を決める
        markerRoadMapRenderer.cellSize = gap * 2F
        markerRoadMapRenderer.originX = 0F
        markerRoadMapRenderer.originY = 0F
        bigEyeRoadMapRenderer.cellSize = gap
        bigEyeRoadMapRenderer.originX = gap * maxRow1 * 2F + gap * 0F
        bigEyeRoadMapRenderer.originY = 0F
        smallRoadMapRenderer.cellSize = gap
        smallRoadMapRenderer.originX = bigEyeRoadMapRenderer.originX
        smallRoadMapRenderer.originY = 6 * gap
        cockroachMapRenderer.cellSize = gap
        // The offset is maxRow3, twice SMALL_ROAD.maxRows, so the cockroach road begins after the
        // doubled small road columns.
        cockroachMapRenderer.originX = smallRoadMapRenderer.originX + gap * maxRow3  //実際の値の適宜調整
        cockroachMapRenderer.originY = smallRoadMapRenderer.originY //実際の値の適宜調整
    }

    //マーカーロードとビッグロードの表示画面の設定
    fun layoutMarkerBigRoad(
        imageView: View,
        markerMapRenderer: FantanRoadRenderer,
        bigRoadMapRenderer: FantanRoadRenderer,
    ){
        val maxRow1 = RoadmapType2.MARKER_ROAD.maxRows
        val maxRow2 = RoadmapType2.BIG_ROAD.maxRows * 2
        // Multiplying by 2 gives width / (maxRow1 + maxRow2), one cell size shared by both roads.
        // For a width of 720, MARKER_ROAD.maxRows 6 and BIG_ROAD.maxRows 9, maxRow2 is 18 and gap
        // = 720 / 48 * 2 = 30. The big road then starts at 180 and its 18 columns fill the
        // remaining 540.
        val gap = (imageView.width.toFloat() / (maxRow1*2 +  maxRow2*2)) * 2F  //写真１枚の幅を決める
        markerMapRenderer.cellSize = gap
        markerMapRenderer.originX = 0F
        markerMapRenderer.originY = 0F
        bigRoadMapRenderer.cellSize = gap
        bigRoadMapRenderer.originX = gap * maxRow1
        bigRoadMapRenderer.originY = 0F
    }

    /**
     * Returns a new list of at most takeRoads columns from the end of originalRoad; the column
     * lists themselves are shared, not copied. A non-positive count gives an empty list, and a
     * road no longer than takeRoads is returned whole.
     */
    fun takeLastRoads(
        originalRoad: ArrayList<ArrayList<String>>,
        takeRoads: Int,
    ): ArrayList<ArrayList<String>> {

        if (takeRoads <= 0) return ArrayList()
        val newRoads = ArrayList<ArrayList<String>>()
        for (i in originalRoad.indices) {
            newRoads.add(originalRoad[i])
        }

        if (newRoads.size > takeRoads) {
            val deleteRoads = newRoads.size - takeRoads

            // Drops the oldest columns so exactly takeRoads remain; for example, 10 columns with
            // takeRoads 6 leave columns 4 to 9.
            for (i in 0 until deleteRoads) {
                newRoads.removeAt(0)
            }

            // 先頭が空または"ask"を含む間、削除した列を戻して末尾を落とす
            for (i in 0 until deleteRoads) {
                // While the first kept column's top cell is empty or contains "ask", the window
                // slides back one column: original column deleteRoads - i - 1 goes in front and
                // the newest column is dropped, so the size stays takeRoads. In the example, if
                // column 4 starts empty the window becomes columns 3 to 8. Once the front column
                // fails the test, it stays unchanged for the remaining iterations. Every column
                // needs at least one cell, since newRoads[0][0] throws on an empty column.
                if (newRoads[0][0] == "" || newRoads[0][0].indexOf("ask") != -1){
                    newRoads.add(0, originalRoad[deleteRoads - i - 1])
                    newRoads.removeAt(newRoads.size - 1)
                }
            }
        }

        return newRoads
    }

    fun renderFantanHistoryRoad(
        imageView: View,
        allRoad: ArrayList<String>,
        fantanHistoryRoad: FantanRoadRenderer,
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        val a =  RectF(0F, fantanHistoryRoad.originY, 0F, imageView.height.toFloat())
        // The height splits into four equal bands, one per labelled row; a 200-pixel view gives
        // bands of 50.
        val gap = imageView.height.toFloat() / 4F
        canvas.drawColor(Color.parseColor("#1d1d22"))

        val paint = Paint()
        val paint2 = Paint()
        val paint3 = Paint()
        paint.apply { paint.style = Paint.Style.STROKE
            paint.strokeWidth = 2F
        }
        canvas.drawRect(a, paint)

        // ここから罫線の描画
        paint2.color = Color.BLACK
        // Thick black lines at gap, 2 * gap and 3 * gap separate the four bands.
        paint2.strokeWidth = 4F
        paint2.style = Paint.Style.STROKE

        // 第1行の下線
        canvas.drawLine(0F, gap,  imageView.width.toFloat(),   gap, paint2)
        // 第2行の下線
        canvas.drawLine(0F, gap*2, imageView.width.toFloat(), gap*2, paint2)
        // 第3行の下線
        canvas.drawLine(0F, gap*3, imageView.width.toFloat(), gap*3, paint2)

        // Labels 1 to 4 are centred at x = cellSize, which layoutHistoryRoad sets to one column
        // width. Each baseline sits a quarter band above the band's lower edge, at 37.5 for the
        // first band when gap is 50.
        paint3.apply {
            style = Paint.Style.FILL
            textSize = 22F
            color = Color.parseColor("#5F5E6E")
            textAlign = Paint.Align.CENTER
        }
        // Y軸方向に適当に調整して建てのイベントを数字で教えるよ
        canvas.drawText("1", fantanHistoryRoad.cellSize, gap - gap / 4, paint3)
        canvas.drawText("2", fantanHistoryRoad.cellSize, gap*2 - gap / 4, paint3)
        canvas.drawText("3", fantanHistoryRoad.cellSize, gap*3 - gap / 4, paint3)
        canvas.drawText("4", fantanHistoryRoad.cellSize, gap*4 - gap / 4, paint3)
        fantanHistoryRoad.drawRoadColumn(allRoad, canvas, gap)
        return bitmap
    }

    //背景Drawableの上に直近8列のビッグロードを描画する
    fun renderBigRoadWithDrawable(
        imageView: View,
        allRoad: ArrayList<ArrayList<String>>,
        bigRoad: FantanRoadRenderer,
        drawableRes: Int
    ): Bitmap {
        // 仮想画面 bitmap と canvas を作る
        val bitmap = Bitmap.createBitmap(imageView.width, imageView.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        // The drawable resource is stretched over the whole view and takes the place of the solid
        // background and border used by the other views; it is loaded with no theme.
        val drawable = imageView.context.resources.getDrawable(drawableRes, null)
        drawable.setBounds(0, 0, imageView.width, imageView.height)
        drawable.draw(canvas)
        // Keeps the eight most recent columns, with the same backward shift past flagged front
        // columns as the other views.
        val last8 = takeLastRoads(allRoad, 8)
        bigRoad.drawRoadMap(last8, canvas)

        return bitmap
    }

    //推移記録の配置設定
    fun layoutHistoryRoad(
        imageView: View,
        fantanHistoryRoad: FantanRoadRenderer,
    ){
        val maxRow = RoadmapType2.HISTORY_ROAD.maxRows
        // Each of the HISTORY_ROAD.maxRows columns gets an equal share of the width, and
        // renderFantanHistoryRoad also centres its row labels at this x.
        fantanHistoryRoad.cellSize = imageView.width.toFloat() / (maxRow)  //写真１枚の幅を決める
        fantanHistoryRoad.originX = 0F
        fantanHistoryRoad.originY = 0F    //実際の値の適宜調整
    }
}
