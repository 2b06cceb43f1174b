/*
 * Scanner viewfinder that draws only a mask and a border: a square frame with an accent-coloured
 * border of stroke width 5 over a black mask, with the frame's top pinned to a fixed padding.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.util.getDimen
import com.game6.`in`.r1.R
import me.dm7.barcodescanner.core.ViewFinderView

class CustomQRCodeFinderView(context: Context) : ViewFinderView(context) {

    init {
        setSquareViewFinder(true)
        setBorderColor(ContextCompat.getColor(context, R.color.colorAccent))
        setBorderStrokeWidth(5)
        setMaskColor(Color.BLACK)
    }

    override fun onDraw(canvas: Canvas?) {
        // Draws nothing while no framing rectangle exists yet.
        if (framingRect == null) { return }
        drawViewFinderMask(canvas)
        drawViewFinderBorder(canvas)
    }

    override fun updateFramingRect() {
        super.updateFramingRect()
        val context = context
        val padding = context.getDimen(R.dimen.dp_30)
        // Move the frame so that its top sits at the padding, keeping its height
        framingRect.bottom = framingRect.bottom - framingRect.top + padding
        framingRect.top = framingRect.top - framingRect.top + padding
    }
}
