/*
 * Turns road-map data (lists of columns of cell strings) into Android graphics. RoadMapRenderer
 * computes each RoadmapRenderer's cell size and origin from the view width, then either paints the
 * roads onto one bitmap or positions ImageView markers. The layout functions must run before
 * rendering, because drawCell and placeMarker read the scale and offsetX/offsetY they set. By use,
 * the outer list holds roads at fixed indexes: 0 marker, 1 big road, 2 big eye, 3 small and 4
 * cockroach road. trimRoadList keeps the columns that fit, and each renderer resolves a cell
 * string to a drawable id, scaling and caching bitmaps in one cache shared by all instances.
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
 * Holds no state of its own; every function works only on the view, data and renderers passed in.
 */
@SuppressLint("StaticFieldLeak")
object RoadMapRenderer {

    /**
     *  전체 로드맵 그리기
     */
    fun renderFullRoadMap(
        view: View,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        resourceId: Int,
        bmRender: RoadmapRenderer,
        bmeRender: RoadmapRenderer,
        smRender: RoadmapRenderer,
        crRender: RoadmapRenderer,
    ): Bitmap {

        // createBitmap throws if the view has not been laid out yet, since width and height must
        // both be above zero.
        val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val bmCanvas = Canvas(bm)
        bmCanvas.drawColor(Color.parseColor("#1d1d22"))

        // A fresh Paint draws in opaque black by default, so only the 2-pixel stroke is set; these
        // separators mark where each road area begins, using the offsets the layout functions
        // assigned.
        val tp2 = Paint()
        tp2.strokeWidth = 2f
        bmCanvas.drawLine(
            bmRender.offsetX,
            bmRender.offsetY,
            bmRender.offsetX,
            bmRender.offsetY + bmCanvas.height,
            tp2
        )
        bmCanvas.drawLine(
            bmeRender.offsetX,
            bmeRender.offsetY,
            bmeRender.offsetX,
            bmeRender.offsetY + bmCanvas.height / 2,
            tp2
        )

        bmCanvas.drawLine(
            smRender.offsetX,
            smRender.offsetY,
            smRender.offsetX,
            smRender.offsetY + bmCanvas.height / 2,
            tp2
        )
        // This horizontal line at the top of the small road area runs to the right edge, dividing
        // the big eye area above from the two roads below.
        bmCanvas.drawLine(
            smRender.offsetX,
            smRender.offsetY,
            bmCanvas.width.toFloat(),
            smRender.offsetY,
            tp2
        )

        bmCanvas.drawLine(
            crRender.offsetX,
            crRender.offsetY,
            crRender.offsetX,
            crRender.offsetY + bmCanvas.height / 2,
            tp2
        )

        // Four lines outline the bitmap; the right and bottom ones sit at width and height, so
        // part of their stroke falls outside the bitmap.
        bmCanvas.drawLine(0f, 0f, 0f, bmCanvas.height.toFloat(), tp2)
        bmCanvas.drawLine(bmCanvas.width.toFloat(), 0f, bmCanvas.width.toFloat(), bmCanvas.height.toFloat(), tp2)
        bmCanvas.drawLine(0f, 0f, bmCanvas.width.toFloat(), 0f, tp2)
        bmCanvas.drawLine(0f, bmCanvas.height.toFloat(), bmCanvas.width.toFloat(), bmCanvas.height.toFloat(), tp2)

        // xml 리소스 배경을 그린다
        val drawableBG = view.context.resources.getDrawable(resourceId, null)
        drawableBG.setBounds(0, 0, view.width, view.height)
        drawableBG.draw(bmCanvas)

        // Index 0 is not drawn here; groups 1 to 4 go to their renderers untrimmed, so
        // roadMapGroup needs at least five entries.
        bmRender.drawRoadMap(roadMapGroup[1], bmCanvas)
        bmeRender.drawRoadMap(roadMapGroup[2], bmCanvas)
        smRender.drawRoadMap(roadMapGroup[3], bmCanvas)
        crRender.drawRoadMap(roadMapGroup[4], bmCanvas)

        return bm
    }

    /**
     *  빅로드 그리기
     */
    fun renderBigRoad(
        view: View,
        roadMapGroup: ArrayList<ArrayList<String>>,
        resourceId: Int,
        bmRender: RoadmapRenderer,
    ): Bitmap {

        // Unlike renderFullRoadMap, there is no fill colour and there are no lines: the background
        // drawable alone covers the bitmap before the single road is painted.
        val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val bmCanvas = Canvas(bm)

        // xml 리소스 배경을 그린다
        val drawableBG = view.context.resources.getDrawable(resourceId, null)
        drawableBG.setBounds(0, 0, view.width, view.height)
        drawableBG.draw(bmCanvas)

        bmRender.drawRoadMap(roadMapGroup, bmCanvas)

        return bm
    }

    /**
     *  기본 로드맵 레이아웃
     */
    fun layoutRoads(
        view: View,
        bmRender: RoadmapRenderer,
        bmeRender: RoadmapRenderer,
        smRender: RoadmapRenderer,
        crRender: RoadmapRenderer,
    ) {
        // The width is split into units: each big road cell takes two units and each big eye cell
        // one. With w 900 and both counts 30, unit = 900/90 = 10, big road cells are 20 pixels,
        // and the big eye road starts at x 600.
        val w = view.width.toFloat()
        val bmColumns = RoadmapType2.BIG_ROAD.maxRows
        val bmeColumns = RoadmapType2.BIG_EYE_ROAD.maxRows
        val smColumns = RoadmapType2.SMALL_ROAD.maxRows
        val unit = w / (bmColumns * 2 + bmeColumns)
        val bmScale = unit * 2

        bmRender.scale = bmScale
        bmRender.offsetX = 0f
        bmRender.offsetY = 0f

        bmeRender.scale = unit
        bmeRender.offsetX = bmScale * bmColumns
        bmeRender.offsetY = 0f

        smRender.scale = unit
        smRender.offsetX = bmScale * bmColumns
        // The small and cockroach roads share the lower band, starting six units down; the
        // cockroach road sits smColumns units to the right of the small road.
        smRender.offsetY = unit * 6

        crRender.scale = unit
        crRender.offsetX = bmScale * bmColumns + unit * smColumns
        crRender.offsetY = unit * 6
    }

    /**
     * A single hall big road fills the width: the cell size is the width divided by the
     * HALL_BIG_ROAD maxRows count.
     */
    fun layoutHallBigRoad(
        view: View,
        bmRender: RoadmapRenderer,
    ) {
        val w = view.width.toFloat()
        val columns = RoadmapType2.HALL_BIG_ROAD.maxRows

        bmRender.scale = w / (columns * 1)
        bmRender.offsetX = 0f
        bmRender.offsetY = 0f
    }

    /**
     *  타입별 로드맵 레이아웃
     */
    fun layoutByType(
        layoutType: RoadType,
        view: View,
        mkRender: RoadmapRenderer,
        bmRender: RoadmapRenderer,
        bmeRender: RoadmapRenderer,
        smRender: RoadmapRenderer,
        crRender: RoadmapRenderer,
    ) {
        val w = view.width.toFloat()

        // Each branch sets only the renderers it shows; the others keep their earlier scale and
        // offsets, and types not listed change nothing.
        when (layoutType) {
            RoadType.NORMAL -> {
                val mkColumns = RoadmapType2.MARKER_ROAD.maxRows
                val bmColumns = RoadmapType2.BIG_ROAD.maxRows
                val bmeColumns = RoadmapType2.BIG_EYE_ROAD.maxRows
                val smColumns = RoadmapType2.SMALL_ROAD.maxRows
                // Marker and big road cells use two units and the three derived roads one. For
                // example, w 1000 with counts 10, 20 and 30 gives unit 1000/90 ≈ 11.1, so the big
                // road starts at about x 222 and the big eye road at about x 667.
                val unit = w / (mkColumns * 2 + bmColumns * 2 + bmeColumns)
                val scale = unit * 2

                mkRender.scale = scale
                mkRender.offsetX = 0f
                mkRender.offsetY = 0f

                bmRender.scale = scale
                val bmOffsetX = mkColumns * scale
                bmRender.offsetX = bmOffsetX
                bmRender.offsetY = 0f

                bmeRender.scale = unit
                val bmeOffsetX = bmOffsetX + scale * bmColumns
                bmeRender.offsetX = bmeOffsetX
                bmeRender.offsetY = 0f

                smRender.scale = unit
                smRender.offsetX = bmeOffsetX
                smRender.offsetY = unit * 6

                crRender.scale = unit
                crRender.offsetX = bmeOffsetX + unit * smColumns
                crRender.offsetY = unit * 6
            }
            RoadType.BIG_ROAD -> {
                val mkColumns = RoadmapType2.MARKER_ROAD.maxRows
                // The big road shows twice its normal column count here. scale = w/(2mk+2bm)*2
                // reduces to w/(mk+bm), so marker and big road cells are equal squares that fill
                // the width: w 1000, mk 10 and bm 40 give 20-pixel cells, with the big road
                // starting at x 200.
                val bmColumns = RoadmapType2.BIG_ROAD.maxRows * 2

                val scale = w / (mkColumns * 2 + bmColumns * 2) * 2

                mkRender.scale = scale
                mkRender.offsetX = 0f
                mkRender.offsetY = 0f

                bmRender.scale = scale
                bmRender.offsetX = scale * mkColumns
                bmRender.offsetY = 0f
            }
            RoadType.THREE_ROAD -> {
                val mkColumns = RoadmapType2.MARKER_ROAD.maxRows
                // Kept at zero, it leaves no gap between the marker road and the big eye road.
                val mOffsetColumns = 0
                val bmeColumns = RoadmapType2.BIG_EYE_ROAD.maxRows * 2
                val smColumns = RoadmapType2.SMALL_ROAD.maxRows * 2
                // The derived roads show twice their usual columns at one unit each, while marker
                // cells take two units; the marker road therefore uses mkColumns*2 units and the
                // big eye road the rest.
                val unit = w / (mkColumns * 2 + mOffsetColumns + bmeColumns)
                val scale = unit * 2

                mkRender.scale = scale
                mkRender.offsetX = 0f
                mkRender.offsetY = 0f

                bmeRender.scale = unit
                val bmeOffsetX = mkColumns * scale + scale * mOffsetColumns
                bmeRender.offsetX = bmeOffsetX
                bmeRender.offsetY = 0f

                smRender.scale = unit
                smRender.offsetX = bmeOffsetX
                smRender.offsetY = unit * 6

                crRender.scale = unit
                // The cockroach road starts smColumns units to the right of the small road;
                // smColumns is already doubled here.
                crRender.offsetX = bmeOffsetX + unit * smColumns
                crRender.offsetY = unit * 6
            }
            else -> {
                // 그 외 타입은 레이아웃을 바꾸지 않음
            }
        }
    }

    /**
     *  로드맵 데이터 set up
     */
    fun setRoadData(
        type: RoadType,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        bmRender: RoadmapRenderer,
        bmeRender: RoadmapRenderer,
        smRender: RoadmapRenderer,
        crRender: RoadmapRenderer,
    ) {
        // An empty group clears its renderer's views first; with no cells, placeMarker is never
        // called, and an old marker would otherwise stay on screen.
        if (roadMapGroup[1].size <= 0) bmRender.reset()
        if (roadMapGroup[2].size <= 0) bmeRender.reset()
        if (roadMapGroup[3].size <= 0) smRender.reset()
        if (roadMapGroup[4].size <= 0) crRender.reset()

        // A null canvas sends drawRoadMap down the placeMarker path, so nothing is painted and
        // only ImageView positions and images change. The column counts match those layoutByType
        // gives each type.
        when (type) {
            RoadType.NORMAL -> {
                bmRender.drawRoadMap(trimRoadList(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows), null)
                bmeRender.drawRoadMap(trimRoadList(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows), null)
                smRender.drawRoadMap(trimRoadList(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows), null)
                crRender.drawRoadMap(trimRoadList(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows), null)
            }
            RoadType.BIG_ROAD -> {
                bmRender.drawRoadMap(trimRoadList(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows * 2), null)
            }
            RoadType.THREE_ROAD -> {
                bmeRender.drawRoadMap(trimRoadList(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows * 2), null)
                smRender.drawRoadMap(trimRoadList(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows * 2), null)
                crRender.drawRoadMap(trimRoadList(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows * 2), null)
            }
            else -> {

            }
        }
    }

    /**
     *  로드맵 배경과 같이 렌더링
     */
    fun renderByType(
        layoutType: RoadType,
        view: View,
        roadMapGroup: ArrayList<ArrayList<ArrayList<String>>>,
        mkRender: RoadmapRenderer,
        bmRender: RoadmapRenderer,
        bmeRender: RoadmapRenderer,
        smRender: RoadmapRenderer,
        crRender: RoadmapRenderer,
    ): Bitmap = when (layoutType) {
        // No background drawable here: the fill colour and the black lines form the whole
        // backdrop, and each road is trimmed to its visible columns before drawing.
        RoadType.NORMAL -> {

            val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
            val bmCanvas = Canvas(bm)
            bmCanvas.drawColor(Color.parseColor("#1d1d22"))

            val tp2 = Paint()
            tp2.strokeWidth = 2f
            bmCanvas.drawLine(
                bmRender.offsetX,
                bmRender.offsetY,
                bmRender.offsetX,
                bmRender.offsetY + bmCanvas.height,
                tp2
            )

            bmCanvas.drawLine(
                bmeRender.offsetX,
                bmeRender.offsetY,
                bmeRender.offsetX,
                bmeRender.offsetY + bmCanvas.height / 2,
                tp2
            )

            bmCanvas.drawLine(
                smRender.offsetX,
                smRender.offsetY,
                smRender.offsetX,
                smRender.offsetY + bmCanvas.height / 2,
                tp2
            )
            bmCanvas.drawLine(
                smRender.offsetX,
                smRender.offsetY,
                bmCanvas.width.toFloat(),
                smRender.offsetY,
                tp2
            )
            bmCanvas.drawLine(
                crRender.offsetX,
                crRender.offsetY,
                crRender.offsetX,
                crRender.offsetY + bmCanvas.height / 2,
                tp2
            )
            bmCanvas.drawLine(0f, 0f, 0f, bmCanvas.height.toFloat(), tp2)
            bmCanvas.drawLine(bmCanvas.width.toFloat(), 0f, bmCanvas.width.toFloat(), bmCanvas.height.toFloat(), tp2)
            bmCanvas.drawLine(0f, 0f, bmCanvas.width.toFloat(), 0f, tp2)
            bmCanvas.drawLine(0f, bmCanvas.height.toFloat(), bmCanvas.width.toFloat(), bmCanvas.height.toFloat(), tp2)

            mkRender.drawRoadMap(trimRoadList(roadMapGroup[0], RoadmapType2.MARKER_ROAD.maxRows), bmCanvas)
            bmRender.drawRoadMap(trimRoadList(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows), bmCanvas)
            bmeRender.drawRoadMap(trimRoadList(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows), bmCanvas)
            smRender.drawRoadMap(trimRoadList(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows), bmCanvas)
            crRender.drawRoadMap(trimRoadList(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows), bmCanvas)

            bm
        }
        // Only the outline and the line at the big road's left edge are drawn; group 0 goes to the
        // marker road and group 1 gets twice the big road columns, matching the BIG_ROAD layout.
        RoadType.BIG_ROAD -> {
            val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
            val bmCanvas = Canvas(bm)
            bmCanvas.drawColor(Color.parseColor("#1d1d22"))

            val tp2 = Paint()
            tp2.strokeWidth = 2f
            bmCanvas.drawLine(bmRender.offsetX, bmRender.offsetY, bmRender.offsetX, bmRender.offsetY + bmCanvas.height, tp2)

            bmCanvas.drawLine(0f, 0f, 0f, bmCanvas.height.toFloat(), tp2)
            bmCanvas.drawLine(bmCanvas.width.toFloat(), 0f, bmCanvas.width.toFloat(), bmCanvas.height.toFloat(), tp2)
            bmCanvas.drawLine(0f, 0f, bmCanvas.width.toFloat(), 0f, tp2)
            bmCanvas.drawLine(0f, bmCanvas.height.toFloat(), bmCanvas.width.toFloat(), bmCanvas.height.toFloat(), tp2)

            mkRender.drawRoadMap(trimRoadList(roadMapGroup[0], RoadmapType2.MARKER_ROAD.maxRows), bmCanvas)
            bmRender.drawRoadMap(trimRoadList(roadMapGroup[1], RoadmapType2.BIG_ROAD.maxRows * 2), bmCanvas)

            bm
        }
        else -> {
            // Covers THREE_ROAD and every other type, drawing the marker road plus the three
            // derived roads at double width, with no big road line.
            val bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
            val bmCanvas = Canvas(bm)
            bmCanvas.drawColor(Color.parseColor("#1d1d22"))

            val tp2 = Paint()
            tp2.strokeWidth = 2f
            bmCanvas.drawLine(bmeRender.offsetX, bmeRender.offsetY, bmeRender.offsetX, bmeRender.offsetY + bmCanvas.height / 2, tp2)

            bmCanvas.drawLine(smRender.offsetX, smRender.offsetY, smRender.offsetX, smRender.offsetY + bmCanvas.height / 2, tp2)
            bmCanvas.drawLine(smRender.offsetX, smRender.offsetY, bmCanvas.width.toFloat(), smRender.offsetY, tp2)
            bmCanvas.drawLine(crRender.offsetX, crRender.offsetY, crRender.offsetX, crRender.offsetY + bmCanvas.height / 2, tp2)
            bmCanvas.drawLine(0f, 0f, 0f, bmCanvas.height.toFloat(), tp2)
            bmCanvas.drawLine(bmCanvas.width.toFloat(), 0f, bmCanvas.width.toFloat(), bmCanvas.height.toFloat(), tp2)
            bmCanvas.drawLine(0f, 0f, bmCanvas.width.toFloat(), 0f, tp2)
            bmCanvas.drawLine(0f, bmCanvas.height.toFloat(), bmCanvas.width.toFloat(), bmCanvas.height.toFloat(), tp2)

            mkRender.drawRoadMap(trimRoadList(roadMapGroup[0], RoadmapType2.MARKER_ROAD.maxRows), bmCanvas)
            bmeRender.drawRoadMap(trimRoadList(roadMapGroup[2], RoadmapType2.BIG_EYE_ROAD.maxRows * 2), bmCanvas)
            smRender.drawRoadMap(trimRoadList(roadMapGroup[3], RoadmapType2.SMALL_ROAD.maxRows * 2), bmCanvas)
            crRender.drawRoadMap(trimRoadList(roadMapGroup[4], RoadmapType2.COCKROACH_ROAD.maxRows * 2), bmCanvas)

            bm
        }
    }

    /**
     *  Grid의 길이로 RoadMap 구성 데이터 잘라냄
     */
    fun trimRoadList(origin: ArrayList<ArrayList<String>>, span: Int): ArrayList<ArrayList<String>> {

        // A span of zero or less yields an empty list instead of a trimmed one.
        if (span <= 0) {
            return ArrayList()
        }

        // Only references are copied, so the returned list shares its column lists with origin.
        val roads = ArrayList<ArrayList<String>>()

        for (i in 0 until origin.size) {
            roads.add(origin[i])
        }

        // Extra columns are removed from the front, keeping the last span columns. The loop below
        // then runs up to over times: whenever the first column starts with an empty string or one
        // containing ask, it puts a dropped column back in front and removes the last one. For
        // example, 5 columns and span 3 give [c2,c3,c4]; if c2 starts empty this becomes
        // [c1,c2,c3], and then [c0,c1,c2] if c1 does too.
        if (roads.size > span) {
            val over = roads.size - span

            for (i in 0 until over) {
                roads.removeAt(0)
            }

            // 맨 앞 항목이 빈 값이거나 "ask" 항목이면 잘라낸 항목을 앞으로 되돌리고 마지막 항목을 뺀다
            for (i in 0 until over) {
                // The front column must hold at least one cell, or roads[0][0] throws.
                if (roads[0][0] == "" || roads[0][0].indexOf("ask") != -1) {
                    roads.add(0, origin[over - i - 1])
                    roads.removeAt(roads.size - 1)
                }
            }
        }

        return roads
    }

}

/**
 * Draws one road, chosen by roadMapType, either onto a Canvas or by moving two ImageViews. scale
 * is the cell size in pixels and offsetX/offsetY the road's origin; the layout functions set them
 * and every draw reads them.
 */
class RoadmapRenderer(
  private val context: Context,
  private val roadMapType: RoadmapType,
  private var imageView: ImageView?,
  private var secondImageView: ImageView?,
) {
  var scale: Float = 0f
  var offsetX: Float = 0f
  var offsetY: Float = 0f

  /**
   * Moves both views to the origin and clears their image with resource id 0; null views are
   * skipped.
   */
  fun reset() {
    imageView?.x = 0f
    imageView?.y = 0f
    imageView?.setImageResource(0)

    secondImageView?.x = 0f
    secondImageView?.y = 0f
    secondImageView?.setImageResource(0)
  }

  /**
   * The outer index is the column and the inner one the row, so a cell lands at offsetX +
   * column*scale, offsetY + row*scale. With a canvas the cells are painted; with null the marker
   * views are moved.
   */
  fun drawRoadMap(roadMap: ArrayList<ArrayList<String>>, canvas: Canvas?) {
    // 每一列

    for (i in roadMap.indices) {
      // 每一行
      for (j in roadMap[i].indices) {
        if (canvas != null) {
          drawCell(roadMap[i][j], i, j, canvas)
        } else {
          placeMarker(roadMap[i][j], i, j)
        }
      }
    }
  }

  /**
   * The name must have at least three underscore-separated parts, or list[2] throws. For example,
   * "0_bankerPair_3" looks up "pic_circlersolidnumr_03"; a name with no matching drawable gives 0.
   */
  private fun getDrawableId(name: String): Int {
    val list = name.split("_")

    val bankerOrPlayer = list[0]
    val point = list[1]
    val tie = "0" + list[2]
    return context.resources.getIdentifier(
      buildDrawableName(bankerOrPlayer, point, tie), "drawable", context.packageName
    )
  }

  /**
   * Each call moves the same two views, so after drawRoadMap they sit at the last matching cell in
   * column-then-row order. Cells without ask0 or ask1 change nothing.
   */
  private fun placeMarker(
    cellData: String,
    x: Int,                   // グリッド列
    y: Int                    // グリッド行
  ) {
    // 計算した座標を適用して表示
    val left = offsetX + x * scale
    val top = offsetY + y * scale

    // When a cell holds both markers, the two views overlap at the same spot. Each icon comes from
    // "red_askN" or "blue_askN", and with neither colour the fallback passes "0" or "1" to
    // resolveIcon.
    if (cellData.contains("ask1") && cellData.contains("ask0")) {
      secondImageView?.apply {
        this.x = left
        this.y = top
      }
      imageView?.apply {
        this.x = left
        this.y = top
      }

      val iconId = when {
        cellData.contains("red_ask0") -> {
          resolveIcon("red")
        }

        cellData.contains("blue_ask0") -> {
          resolveIcon("blue")
        }

        else -> {
          resolveIcon("0")
        }
      }

      val iconId1 = when {
        cellData.contains("red_ask1") -> {
          resolveIcon("red")
        }

        cellData.contains("blue_ask1") -> {
          resolveIcon("blue")
        }

        else -> {
          resolveIcon("1")
        }
      }

      imageView?.apply {
        setImageResource(iconId)
      }

      secondImageView?.apply {
        setImageResource(iconId1)
      }
    } else if (cellData.contains("ask0") && !cellData.contains("ask1")) {
      imageView?.apply {
        this.x = left
        this.y = top
      }


      // With only ask0, any "red" or "blue" in the cell picks the colour; the second view stays
      // where it was.
      val iconId = when {
        cellData.contains("red") -> {
          resolveIcon("red")
        }

        cellData.contains("blue") -> {
          resolveIcon("blue")
        }

        else -> {
          resolveIcon("0")
        }
      }

      imageView?.apply {
        setImageResource(iconId)
      }
    } else if (cellData.contains("ask1") && !cellData.contains("ask0")) {
      secondImageView?.apply {
        this.x = left
        this.y = top
      }


      // Mirrors the ask0 branch for the second view; the first view is not moved.
      val iconId1 = when {
        cellData.contains("red") -> {
          resolveIcon("red")
        }

        cellData.contains("blue") -> {
          resolveIcon("blue")
        }

        else -> {
          resolveIcon("1")
        }
      }

      secondImageView?.apply {
        setImageResource(iconId1)
      }
    }
  }

  /**
   * Picks the id lookup by road type: the big road parses tie counts, the three derived roads map
   * "red" and "blue" to fixed drawables, and the marker road builds a name; other types return 0.
   */
  fun resolveIcon(cellData: String): Int {
    return when (this.roadMapType) {
      RoadmapType.BIG_ROAD -> {
        getTieIconId(cellData)
      }

      RoadmapType.BIG_EYE_ROAD -> {
        getIconRes(RoadmapType.BIG_EYE_ROAD, cellData)
      }

      RoadmapType.SMALL_ROAD -> {
        getIconRes(RoadmapType.SMALL_ROAD, cellData)
      }

      RoadmapType.COCKROACH_ROAD -> {
        getIconRes(RoadmapType.COCKROACH_ROAD, cellData)
      }

      RoadmapType.MARKER_ROAD -> {
        getDrawableId(cellData)
      }

      else -> 0
    }
  }

  /**
   * Cells with ask0 or ask1 are skipped here, because placeMarker shows them as views; an icon id
   * of 0 draws nothing.
   */
  private fun drawCell(cellData: String, x: Int, y: Int, canvas: Canvas) {
    val left = offsetX + x * scale
    val top = offsetY + y * scale

    if (cellData.contains("ask0") || cellData.contains("ask1")) return
    val iconId =
      resolveIcon(cellData)
    if (iconId != 0) {
      // The key is only the icon id, so the stored scale and road type decide reuse. When
      // renderers with different scales draw the same icon, each decodes it again and replaces the
      // other's entry.
      val cacheKey = iconId.toString()
      val cachedBitmap = bitmapCache[cacheKey]

      if (cachedBitmap != null) {
        val (bitmap, cachedScale, cachedRoadMapType) = cachedBitmap
        if (cachedScale != scale || cachedRoadMapType != roadMapType) {
          val bitmap = BitmapFactory.decodeResource(context.resources, iconId)

          val rbitmap = scaleBitmap(bitmap, scale)
          bitmapCache[cacheKey] = Triple(rbitmap, scale, roadMapType)

          drawBitmap(canvas, rbitmap, left, top)
        } else {
          drawBitmap(canvas, bitmap, left, top)
        }
      } else {
        val bitmap = BitmapFactory.decodeResource(context.resources, iconId)

        val rbitmap = scaleBitmap(bitmap, scale)
        bitmapCache[cacheKey] = Triple(rbitmap, scale, roadMapType)


        drawBitmap(canvas, rbitmap, left, top)
      }
    }
  }

  private fun drawBitmap(
    canvas: Canvas,
    bitmap: Bitmap,
    left: Float,
    top: Float
  ) {
    // Antialiasing is off; the bitmap is already scaled to the cell, so it is drawn at its own
    // pixel size.
    val paint = Paint().apply { isAntiAlias = false }
    canvas.drawBitmap(bitmap, left, top, paint)
  }

  /**
   * Scales to a square of scale by scale pixels, whatever the source's aspect. A 60x40 source at
   * scale 20 gets factors 1/3 and 0.5, which gives 20x20; filtering is on.
   */
  private fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
    val width = bitmap.width
    val height = bitmap.height

    val matrix = Matrix().apply {
      postScale(scale / width, scale / height)
    }

    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
  }

  /**
   * Codes "0", "1" and "2" give the prefixes r, b and g, and the pair names give r, g or rg;
   * anything else adds nothing. For example, ("1","playerPair","02") yields
   * "pic_circlebsolidnumg_02".
   */
  private fun buildDrawableName(bankerOrPlayer: String, point: String, tie: String): String {
    var prefix = ""
    when (bankerOrPlayer) {
      "0" -> prefix += "r" // red
      "1" -> prefix += "b" // blue
      "2" -> prefix += "g" // green
    }

    var suffix = ""
    when (point) {
      "bankerPair" -> suffix += "r"
      "playerPair" -> suffix += "g"
      "bothPair" -> suffix += "rg"
    }

    return "pic_circle" + prefix + "solidnum" + suffix + "_" + tie
  }

  /**
   * "red" returns the pair's second drawable and "blue" its first; other strings, or a type
   * without a pair, give 0.
   */
  fun getIconRes(type: RoadmapType, result: String): Int {
    val confList = when (type) {
      RoadmapType.BIG_EYE_ROAD -> Pair(R.drawable.pic_circleb, R.drawable.pic_circler)
      RoadmapType.SMALL_ROAD -> Pair(R.drawable.pic_circlebsolid, R.drawable.pic_circlersolid)
      RoadmapType.COCKROACH_ROAD -> Pair(R.drawable.pic_lineb, R.drawable.pic_liner)
      else -> Pair(0, 0)
    }

    return when (result) {
      "red" -> confList.second
      "blue" -> confList.first
      else -> 0
    }
  }

  /**
   * The tie count is the number of underscore-separated parts after the code, capped at 9. "1_a_b"
   * gives code "1" and count 2, so it looks up "pic_circlebtie_02"; plain "0" looks up
   * "pic_circler". Codes other than "0" or "1" give 0, as does a missing drawable.
   */
  fun getTieIconId(result: String): Int {
    val parts = result.split("_")
    val code = parts[0]
    var tieCount = parts.size - 1
    if (tieCount >= 9) tieCount = 9

    return if (code == "0") {
      if (tieCount == 0) {
        context.resources.getIdentifier(
          "pic_circler",
          "drawable",
          context.packageName,
        )
      } else {
        val tieStr = tieCount.toString().let { if (it.length == 1) "0$it" else it }
        context.resources.getIdentifier(
          "pic_circlertie_$tieStr",
          "drawable",
          context.packageName,
        )
      }
    } else if (code == "1") {
      if (tieCount == 0) {
        context.resources.getIdentifier(
          "pic_circleb",
          "drawable",
          context.packageName,
        )
      } else {
        val tieStr = tieCount.toString().let { if (it.length == 1) "0$it" else it }
        context.resources.getIdentifier(
          "pic_circlebtie_$tieStr",
          "drawable",
          context.packageName,
        )
      }
    } else {
      0
    }
  }


  companion object {
    /**
     * Shared by every RoadmapRenderer; each entry holds the scaled bitmap together with the scale
     * and road type it was made for. Nothing in this class removes entries.
     */
    val bitmapCache = mutableMapOf<String, Triple<Bitmap, Float, RoadmapType>>()
  }
}
