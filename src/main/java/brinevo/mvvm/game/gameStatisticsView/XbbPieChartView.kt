/*
 * Draws a statistics wheel of 37 radial slices from percentageList. Each slice's length comes from
 * its sliceType and percentage. An optional selected slice is drawn wider and gets a labelled
 * marker circle. onLayout recomputes geometry and paints through initPaints, which also clears the
 * selection, and then attaches the touch listener. A touch selects a slice, vibrates, and on
 * release reports to viewModel and TableStateHolder. setPercentages swaps the data and redraws.
 * onDraw returns early for an empty list and otherwise reads indices 0 through 36, so it needs at
 * least 37 entries.
 */
package brinevo.mvvm.game.gameStatisticsView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.animation.Dimens
import app.roadmap.core.TableStateHolder
import app.statistics.viewmodel.PieSlice
import app.statistics.viewmodel.StatisticsViewModel
import app.statistics.viewmodel.WheelTouchListener
import com.rd7.xbb_game.R

class XbbPieChartView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attrs, defStyle) {

    enum class SliceType {
        Hot,
        Cold,
        Normal
    }

    /**
     * selectedData.first is used as the slice index, and selectedData.second builds the tracking
     * key. For example, second = 5 sends "b5". Nothing happens before data is loaded.
     */
    private val touchListener = object : WheelTouchListener() {
        override fun onSlotTouched(v: View, selectedData: Pair<Int, Int>, event: MotionEvent) {
            if (percentageList.size != 0) {
                setSelectedIndex(selectedData)
                val vibratorService = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // On API 26 and later this is a 20 ms one-shot at amplitude 255. Older devices get
                // the 1 ms legacy call.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibratorService.vibrate(
                            VibrationEffect.createOneShot(
                                    20,
                                    255
                            )
                    )
                } else {
                    vibratorService.vibrate(1)
                }

                // Only the finger release reports the bet, hides the chips and signals a result
                // change. Moves just update the selection and vibrate.
                if (event?.action == MotionEvent.ACTION_UP) {
                    viewModel.trackBet("b"+selectedData.second.toString())
                    TableStateHolder.getInstance().chipsVisible.onNext(false)
                    TableStateHolder.getInstance().resultChanges.onNext(true)
                }
            }
        }
    }

    /**
     * These fields are captured from the view size in initPaints and stay 0 until the first
     * layout.
     */
    private var height: Int = 0
    private var width: Int = 0
    private var centerX: Float = 0.toFloat()
    private var centerY: Float = 0.toFloat()
    /**
     * Set to height / 2.5 in initPaints and used by getSectorRect. onDraw uses its own local
     * radius of height / 2.45 for the marker. For example, with height 500 the values are 200 and
     * about 204.
     */
    private var radius: Float = 0.toFloat()
    private var textPaint: Paint? = null
    private var labelPaint: Paint = Paint()
    private var textBounds = Rect()
    private var ringPath: Path = Path()
    var percentageList = ArrayList<PieSlice>()
        set(value) {
            field = value
        }
    /**
     * -1 means nothing is selected. initPaints resets it on every layout pass.
     */
    private var selectedIndex: Int = -1
    /**
     * Only index 0 is read, in onDraw for the centre dot. initPaints appends five paints on each
     * call.
     */
    private var sectorPaints = ArrayList<Paint>()
    /**
     * initPaints reads only rows 0 to 4 of these RGB triples.
     */
    private var sectorColors = arrayOf(
            intArrayOf(77, 83, 97),
            intArrayOf(148, 159, 181),
            intArrayOf(253, 180, 90),
            intArrayOf(52, 194, 188),
            intArrayOf(39, 51, 72),
            intArrayOf(255, 135, 195),
            intArrayOf(215, 124, 124),
            intArrayOf(180, 205, 230)
    )
    val viewModel = StatisticsViewModel()

    /**
     * SLICE_ANGLE works out to 360 / 37, about 9.73 degrees per slice.
     */
    private val SLICE_COUNTS = 37
    private val SLICE_ANGLE: Double =
            360.0 / SLICE_COUNTS

    private val coldSelected_color = Color.parseColor("#4BA5BB")
    private val normalSelectedSlice_color = Color.parseColor("#282828")
    private val baseSelected_color = Color.parseColor("#1E1E1E")
    private var coldSelected_paint = Paint()
    private var normalSelectedSlice_paint = Paint()
    private var baseSelected_paint = Paint()
    private var hotSelected_paint = Paint()

    private val hotSelected_color = Color.parseColor("#8A1F19")


    private val arcSlice_color = Color.parseColor("#0E0E0E")
    private val hotHighlight_color = Color.parseColor("#230B0B")
    private val coldHighlight_color = Color.parseColor("#11292D")
    private val normalHighlight_color = Color.parseColor("#0F0F0F")
    private var arcSlice_paint = Paint()
    private var hotHighlight_paint = Paint()
    private var coldHighlight_paint = Paint()
    private var normalHighlight_paint = Paint()



    private fun initPaints() {
        selectedIndex = -1

        // Software rendering is set because BlurMaskFilter is not drawn on hardware-accelerated
        // canvases.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        height = getHeight()
        width = getWidth()
        this.centerX = (width / 2).toFloat()
        this.centerY = (height / 2).toFloat()
        this.radius = (height / 2.5).toFloat()
        val blur = BlurMaskFilter(1f, BlurMaskFilter.Blur.INNER)


        for (colours in 0..4) {
            val paint = Paint()
            paint.setARGB(255, sectorColors[colours][0], sectorColors[colours][1], sectorColors[colours][2])
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 4f
            paint.maskFilter = blur
            sectorPaints.add(paint)
        }

        coldSelected_paint.color = coldSelected_color
        coldSelected_paint.style = Paint.Style.FILL

        normalSelectedSlice_paint.color = normalSelectedSlice_color
        normalSelectedSlice_paint.style = Paint.Style.FILL

        baseSelected_paint.color = baseSelected_color
        baseSelected_paint.style = Paint.Style.FILL


        hotSelected_paint.color = hotSelected_color
        hotSelected_paint.style = Paint.Style.FILL

        coldHighlight_paint.color = coldHighlight_color
        coldHighlight_paint.style = Paint.Style.FILL

        normalHighlight_paint.color = normalHighlight_color
        normalHighlight_paint.style = Paint.Style.FILL

        arcSlice_paint.color = arcSlice_color
        arcSlice_paint.style = Paint.Style.FILL

        hotHighlight_paint.color = hotHighlight_color
        hotHighlight_paint.style = Paint.Style.FILL


        textPaint = Paint()

        with(textPaint!!)
        {
            color = Color.BLUE
            textSize = 22f

        }

    }

    /**
     * Label 0 gets its own colour. The labels in the second and third branches share one colour,
     * and every other label gets grey. Because a when takes the first match, 7 always resolves in
     * the second branch.
     */
    private fun getMarkerColor(label: Int) = when (label) {
        0 -> Color.parseColor("#86A681")
        7, 9, 12, 14, 16, 21, 23, 25, 27, 30, 32, 34, 36 -> Color.parseColor("#A88384")
        1, 3, 5, 7, 18, 19 -> Color.parseColor("#A88384")
        else -> Color.parseColor("#7A7A7A")
    }

    /**
     * The branches mirror getMarkerColor with darker tones, and are used for the marker's fill.
     */
    private fun getDarkMarkerColor(label: Int) = when (label) {
        0 -> Color.parseColor("#2F681E")
        7, 9, 12, 14, 16, 21, 23, 25, 27, 30, 32, 34, 36 -> Color.parseColor("#681F1F")
        1, 3, 5, 7, 18, 19 -> Color.parseColor("#681F1F")
        else -> Color.parseColor("#040404")
    }

    override fun onDraw(canvas: Canvas) //draw pie on a canvas
    {

        // An empty list draws nothing, not even the background or the centre dot.
        if (percentageList.size==0)return
        val cx: Float = (width / 2).toFloat()
        val cy: Float = (height / 2).toFloat()
        val radius: Float = (height / 2.45).toFloat()


        // With a selection, every slice is first drawn in dim highlight paints. The background
        // bitmap follows, and then the selected slice is drawn on top of both.
        if (selectedIndex != -1) {
            val borderIndicator: Int = 4
            // Canvas angles run clockwise from 3 o'clock, so 270 starts slice 0 at 12 o'clock.
            // Slice i then starts at 270 + i × 9.73.
            var degree: Float = 270f
            for (i in 0 until SLICE_COUNTS) //draw the 37 slices
            {
                val paint: Paint
                // Hot slices reach full radius. Cold slices get a full-length dark base and a
                // half-radius fill. Normal slices clamp percentage to 1 and fill to radius × (p /
                // 2 + 0.5); for example, p = 0.4 gives 0.7 × radius.
                when (percentageList[i].sliceType) {
                    SliceType.Hot -> {
                        val value = 1f
                        paint = hotHighlight_paint

                        canvas.drawArc(getSectorRect(value), degree, SLICE_ANGLE.toFloat(), true, paint)
                        degree += SLICE_ANGLE.toFloat()
                    }
                    SliceType.Cold -> {
                        paint = coldHighlight_paint
                        val value = 0f
                        canvas.drawArc(getSectorRect(1f), degree, SLICE_ANGLE.toFloat(), true, arcSlice_paint)//base slice
                        canvas.drawArc(getSectorRect(value), degree, SLICE_ANGLE.toFloat(), true, paint)
                        degree += SLICE_ANGLE.toFloat()
                    }
                    SliceType.Normal -> {
                        paint = normalHighlight_paint
                        val value = if (percentageList[i].percentage.toFloat() > 1) 1f else 
                          percentageList[i].percentage.toFloat()
                        canvas.drawArc(getSectorRect(1f), degree, SLICE_ANGLE.toFloat(), true, arcSlice_paint)//base slice
                        canvas.drawArc(getSectorRect(value), degree, SLICE_ANGLE.toFloat(), true, paint)
                        degree += SLICE_ANGLE.toFloat()
                    }
                }

            }


            // After 37 steps degree is about 630, which drawArc treats as 270. The selected slice
            // is therefore offset from the same 12 o'clock start.
            val arcAngle = degree

            drawBackground(canvas)
            // selected slice, drawn wider than the others
            val paint: Paint
            when (percentageList[selectedIndex].sliceType) {
                SliceType.Hot -> {
                    val value = 1f
                    paint = hotSelected_paint
                    // The arc starts 4 degrees early and is 8 degrees wider, so it overlaps each
                    // neighbour by 4 degrees. For example, index 2 starts near 630 + 19.46 − 4 =
                    // 645.46.
                    canvas.drawArc(getSectorRect(value), arcAngle + (SLICE_ANGLE * selectedIndex - borderIndicator).toFloat(), SLICE_ANGLE.toFloat() + borderIndicator * 2, true, paint)
                }
                SliceType.Cold -> {
                    val value = 0f
                    paint = coldSelected_paint
                    canvas.drawArc(getSectorRect(1f), arcAngle + (SLICE_ANGLE * selectedIndex - borderIndicator).toFloat(), SLICE_ANGLE.toFloat() + borderIndicator * 2, true, baseSelected_paint)
                    canvas.drawArc(getSectorRect(value), arcAngle + (SLICE_ANGLE * selectedIndex - borderIndicator).toFloat(), SLICE_ANGLE.toFloat() + borderIndicator * 2, true, paint)
                }
                SliceType.Normal -> {
                    val value = if (percentageList[selectedIndex].percentage.toFloat() > 1) 1f else 
                      percentageList[selectedIndex].percentage.toFloat()
                    paint = normalSelectedSlice_paint
                    canvas.drawArc(getSectorRect(1f), arcAngle + (SLICE_ANGLE * selectedIndex - borderIndicator).toFloat(), SLICE_ANGLE.toFloat() + borderIndicator * 2, true, baseSelected_paint)
                    canvas.drawArc(getSectorRect(value), arcAngle + (SLICE_ANGLE * selectedIndex - borderIndicator).toFloat(), SLICE_ANGLE.toFloat() + borderIndicator * 2, true, paint)
                }
            }

            // This is the centre angle of the selected slice. The -90 matches the 12 o'clock
            // start. For example, index 0 gives -90 + 4.86 = -85.14 degrees.
            val thetaPoint2 = SLICE_ANGLE * selectedIndex - 90 + SLICE_ANGLE / 2

            // The marker sits just beyond the wheel, at radius plus scaled 4 along the slice
            // centre. Degrees are converted to radians with the factor 3.14 / 180.
            val markerX = cx + (radius + Dimens.scaled(4)) * Math.cos(thetaPoint2 * 3.14 / 180)
            val markerY = cy + (radius + Dimens.scaled(4)) * Math.sin(thetaPoint2 * 3.14 / 180)


            tempPath.rewind()
            // The outer drop reuses the selected slice's paint, so its colour matches that slice's
            // type.
            tempPath.addCircle(markerX.toFloat(), markerY.toFloat(), (radius / 6), Path.Direction.CW) //color inside Drop
            canvas.drawPath(tempPath, paint)
            val darkRadius = (radius / 5.8).toFloat()


            // label.toInt() throws on a non-numeric label, so labels must be integer strings. A
            // dark fill and a lighter ring are drawn at the same radius.
            centerDotPaint.color = getDarkMarkerColor(percentageList[selectedIndex].label.toInt())
            centerDotPaint.strokeWidth = 2f
            centerDotPaint.style = Paint.Style.FILL
            canvas.drawCircle(markerX.toFloat(), markerY.toFloat(), darkRadius, centerDotPaint)

            centerRingPaint.color = getMarkerColor(percentageList[selectedIndex].label.toInt())
            centerRingPaint.strokeWidth = 2f
            centerRingPaint.style = Paint.Style.STROKE
            canvas.drawCircle(markerX.toFloat(), markerY.toFloat(), darkRadius, centerRingPaint)



            labelPaint.color = Color.WHITE
            labelPaint.textSize = Dimens.scaled(14).toFloat()
            labelPaint.style = Paint.Style.FILL
            labelPaint.textAlign = Paint.Align.CENTER
            labelPaint.getTextBounds(percentageList[selectedIndex].label, 0, percentageList[selectedIndex].label.length, textBounds)
            // Text is centred horizontally, and its baseline is pushed down by a fifth of the dark
            // radius to sit near the marker's middle.
            canvas.drawText(percentageList[selectedIndex].label, markerX.toFloat(), (markerY + darkRadius / 5).toFloat(), labelPaint)


        } else {
            // Without a selection, slices use the brighter selected paints and none is widened.
            var degree: Float = 270f
            for (i in 0 until SLICE_COUNTS) //draw the 37 slices
            {
                // The paint starts as baseSelected_paint so that the full-length base arcs of Cold
                // and Normal slices use it before it is switched.
                var paint: Paint = baseSelected_paint

                when (percentageList[i].sliceType) {
                    SliceType.Hot -> {
                        val value = 1f
                        paint = hotSelected_paint
                        canvas.drawArc(getSectorRect(value), degree, SLICE_ANGLE.toFloat(), true, paint)
                    }
                    SliceType.Cold -> {
                        val value = 0f
                        canvas.drawArc(getSectorRect(1f), degree, SLICE_ANGLE.toFloat(), true, paint)
                        paint = coldSelected_paint
                        canvas.drawArc(getSectorRect(value), degree, SLICE_ANGLE.toFloat(), true, paint)
                    }
                    SliceType.Normal -> {
                        val value = if (percentageList[i].percentage.toFloat() > 1) 1f else 
                          percentageList[i].percentage.toFloat()
                        canvas.drawArc(getSectorRect(1f), degree, SLICE_ANGLE.toFloat(), true, paint)
                        paint = normalSelectedSlice_paint
                        canvas.drawArc(getSectorRect(value), degree, SLICE_ANGLE.toFloat(), true, paint)
                    }
                }
                degree += SLICE_ANGLE.toFloat()
            }

            // The background bitmap is drawn over the slices in both branches.
            drawBackground(canvas)
        }
        // A small centre dot of radius / 15 is drawn last, with the first sector paint.
        ringPath.rewind()
        ringPath.addCircle(cx, cy, (radius / 15), Path.Direction.CW)
        canvas.drawPath(ringPath, sectorPaints[0])

    }

    private val tempPath: Path = Path()
    private var centerDotPaint: Paint = Paint()
    private var centerRingPaint: Paint = Paint()
    /**
     * Each layout pass recomputes geometry, clears the selection and sets the touch listener
     * again.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        initPaints()

        this.setOnTouchListener(touchListener)
    }

    fun getRadius(): Float {
        return radius
    }

    /**
     * An assigned radius holds only until the next layout, when initPaints recomputes it.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }

    /**
     * Returns a square around the centre with half-side radius × (value / 2 + 0.5). Value 0 gives
     * half the radius and 1 gives the full radius. For example, radius 200 and value 0.5 give 150.
     */
    private fun getSectorRect(value: Float): RectF {                  //compute the rect of value of the sector
        val sizeDown = (value / 2 + 0.5).toFloat()
        return RectF(
                this.centerX - this.radius * sizeDown,
                this.centerY - this.radius * sizeDown,
                this.centerX + this.radius * sizeDown,
                this.centerY + this.radius * sizeDown
        )
    }

    /**
     * The first component must be -1 or a valid index into percentageList, because onDraw indexes
     * it directly. The second component is ignored here.
     */
    fun setSelectedIndex(selected: Pair<Int, Int>) {
        selectedIndex = selected.first
        invalidate()
    }

    /**
     * The list is stored as given and is read by index 0 to 36 on the next draw.
     */
    fun setPercentages(_percentageList: ArrayList<PieSlice>) {
        percentageList = _percentageList
        invalidate()
    }

    private fun drawBackground(canvas: Canvas) {
        // The bitmap is decoded on every call and stretched into the view bounds, inset by scaled
        // 25 on each side.
        val bm = BitmapFactory.decodeResource(context.resources, R.drawable.rou_pic_round_line_game)
        val boarderScaled = Dimens.scaled(25)
        canvas.drawBitmap(bm, null, RectF(boarderScaled, boarderScaled, width - boarderScaled, height - boarderScaled), null)
    }
}
