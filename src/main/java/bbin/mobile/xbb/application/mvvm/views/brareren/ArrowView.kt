package bbin.mobile.xbb.application.mvvm.views.brareren

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The arrow beside a good-road row: it points at the pattern's next cell and is hidden while the
 * pattern is empty. Custom roads draw it yellow, the preset roads white.
 */
class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var patternString: String = ""
        private set
    var customMode: Boolean = false
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    fun setPatternString(pattern: String) {
        patternString = pattern
        visibility = if (pattern.isEmpty()) INVISIBLE else VISIBLE
        invalidate()
    }

    fun setCustomMode(custom: Boolean) {
        customMode = custom
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = if (customMode) Color.YELLOW else Color.WHITE
        val w = width.toFloat()
        val h = height.toFloat()
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(w, h / 2)
            lineTo(0f, h)
            close()
        }
        canvas.drawPath(path, paint)
    }
}
