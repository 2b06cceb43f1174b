package app.roadmap2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.widget.ImageView
import com.rd7.xbb_game.R

/**
 * Draws road cells onto a Canvas, or, without one, moves the two marker views onto a cell: ask0
 * cells drive imageView and ask1 cells drive secondImageView.
 */
class RoadmapRenderer(
  private val context: Context,
  private val roadMapType: RoadmapType,
  private var imageView: ImageView?,
  private var secondImageView: ImageView?,
) {
  /**
   * Cell edge in pixels. Each icon is scaled to a scale×scale square, and cell (x, y) starts at
   * offsetX + x*scale, offsetY + y*scale.
   */
  var scale: Float = 0f
  var offsetX: Float = 0f
  var offsetY: Float = 0f

  fun reset() {
    imageView?.x = 0f
    imageView?.y = 0f
    // Resource id 0 clears the image, so both markers end blank at the origin.
    imageView?.setImageResource(0)

    secondImageView?.x = 0f
    secondImageView?.y = 0f
    secondImageView?.setImageResource(0)
  }

  fun drawRoadMap(roadMap: ArrayList<ArrayList<String>>, canvas: Canvas?) {
    // 每一列

    for (i in roadMap.indices) {
      // 每一行
      for (j in roadMap[i].indices) {
        // Marker cells only take effect without a canvas, because drawCell skips them.
        if (canvas != null) {
          drawCell(roadMap[i][j], i, j, canvas)
        } else {
          placeMarker(roadMap[i][j], i, j)
        }
      }
    }
  }

  private fun getDrawableId(name: String): Int {
    // Expects at least three underscore parts, or indexing throws. For example, "0_bankerPair_3"
    // builds "pic_circlersolidnumr_03".
    val list = name.split("_")

    val bankerOrPlayer = list[0]
    val point = list[1]
    val tie = "0" + list[2]
    // getIdentifier returns 0 when no drawable has that name, and drawCell then draws nothing.
    return context.resources.getIdentifier(
      buildDrawableName(bankerOrPlayer, point, tie), "drawable", context.packageName
    )
  }

  private fun placeMarker(
    cellData: String,
    x: Int,                   // グリッド列
    y: Int                    // グリッド行
  ) {
    // 計算した座標を適用して表示
    val left = offsetX + x * scale
    val top = offsetY + y * scale

    // With both flags, both markers share one cell, and their colours come from the red_askN or
    // blue_askN tags rather than from a bare "red".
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
          // For BIG_ROAD, "0" and "1" resolve to the plain red and blue circles. The other roads
          // get 0 from getIconRes, which clears the view.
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

  private fun drawCell(cellData: String, x: Int, y: Int, canvas: Canvas) {
    val left = offsetX + x * scale
    val top = offsetY + y * scale

    // Ask cells belong to the marker views and are never painted.
    if (cellData.contains("ask0") || cellData.contains("ask1")) return
    val iconId =
      resolveIcon(cellData)
    if (iconId != 0) {
      // The cache is keyed by resource id only and shared by all renderers, so an entry made at
      // another scale or road type is rebuilt and replaced.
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
    val paint = Paint().apply { isAntiAlias = false }
    canvas.drawBitmap(bitmap, left, top, paint)
  }

  private fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
    val width = bitmap.width
    val height = bitmap.height

    val matrix = Matrix().apply {
      // Width and height are scaled separately, so any source ends as a square. For example, 64×48
      // at scale 32 becomes 32×32.
      postScale(scale / width, scale / height)
    }

    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
  }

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

    // Unknown codes leave the prefix or suffix empty. For example, "1", "bothPair", "02" gives
    // "pic_circlebsolidnumrg_02".
    return "pic_circle" + prefix + "solidnum" + suffix + "_" + tie
  }

  fun getIconRes(type: RoadmapType, result: String): Int {
    val confList = when (type) {
      RoadmapType.BIG_EYE_ROAD -> Pair(R.drawable.pic_circleb, R.drawable.pic_circler)
      RoadmapType.SMALL_ROAD -> Pair(R.drawable.pic_circlebsolid, R.drawable.pic_circlersolid)
      RoadmapType.COCKROACH_ROAD -> Pair(R.drawable.pic_lineb, R.drawable.pic_liner)
      else -> Pair(0, 0)
    }

    // Red takes the second of the pair and blue the first.
    return when (result) {
      "red" -> confList.second
      "blue" -> confList.first
      else -> 0
    }
  }

  fun getTieIconId(result: String): Int {
    val parts = result.split("_")
    val code = parts[0]
    // Each part after the code counts one tie. For example, "0_x_x" gives two ties and
    // "pic_circlertie_02".
    var tieCount = parts.size - 1
    // Capping at 9 keeps the padded name at two digits, so it tops out at _09.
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
    val bitmapCache = mutableMapOf<String, Triple<Bitmap, Float, RoadmapType>>()
  }
}
