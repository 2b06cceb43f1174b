/*
 * Implements a bet cell whose texts, colors and sizing inputs come from betItem styled attributes.
 * The TypedArray is kept for the view's lifetime. After inflation, four TextViews get their text
 * and color, with every text except the hint passed through TextUtils2.toUpperAllWord. Whenever a
 * layout pass reports changed bounds, updateTextSizes interpolates a name font size from a
 * reference height and scales the odd, pool and hint sizes from it. betLayout then re-lays itself
 * out with those sizes. The parent must be a ConstraintLayout.
 */
package brinevo.mvvm.game.betview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rd7.xbb_game.R
import app.animation.TextUtils2

@SuppressLint("Recycle", "CustomViewStyleable")
class XbbBetViewItem(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Kept open rather than read once, because updateTextSizes reads it again on every changed
     * layout.
     */
    private val attributes: TypedArray
    
    init {
        attributes = context.obtainStyledAttributes(attrs, R.styleable.betItem)
        // With clipping off, child content may draw beyond this view's padding and bounds.
        setClipToPadding(false)
        setClipChildren(false)
        ViewGroup.inflate(context, R.layout.bet_view_item, this)
    }

    fun updateTextSizes() {
        val params = attributes
        val nameMinSize = params.getDimension(R.styleable.betItem_nameMinSize, 0f)
        val nameMaxSize = params.getDimension(R.styleable.betItem_nameMaxSize, 0f)
        val betMaxHeight = params.getDimension(R.styleable.betItem_betMaxSizeHeight, 0f) // 大小临界值
        val betMinHeight = params.getDimension(R.styleable.betItem_betMinSizeHeight, 0f) // 大小临界值
        val oddSizeScale = params.getFloat(R.styleable.betItem_oddSizeScale, 0f) // 放大倍数
        val poolSizeScale = params.getFloat(R.styleable.betItem_poolSizeScale, 0f) // 放大倍数
        val hintSizeScale = params.getFloat(R.styleable.betItem_hintSizeScale, 0f) // 放大倍数

        val betvirtualHeightPercent = params.getFloat(R.styleable.betItem_virtualHeightPercent, 0f) // 虚拟高比例
        // Virtual reference height as a fraction of the parent's height; the cast throws if the
        // parent is not a ConstraintLayout.
        val bethHeightRef2 = betvirtualHeightPercent * (parent as ConstraintLayout).height
        // 每单位高度对应的字号增量
        val sizePerHeight = (nameMaxSize - nameMinSize) / (betMaxHeight - betMinHeight)
        // Uses the virtual height if positive, else this view's own height, and takes its offset
        // above betMinHeight clamped to at least 1 and at most the height range. Own height 200
        // gives 100, height 50 gives 1, and height 400 gives 200.
        val refHeight: Number = if (bethHeightRef2 > 0) (if (bethHeightRef2 - betMinHeight <= 0) 1 else if (bethHeightRef2 > betMaxHeight) (betMaxHeight - betMinHeight) else (bethHeightRef2 - betMinHeight)) else if (height - betMinHeight <= 0) 1 else if (height > betMaxHeight) (betMaxHeight - betMinHeight) else (height - betMinHeight)
        // With the numbers above, an offset of 100 gives 100 × 0.1 + 20 = 30 px, and an offset of
        // 1 gives 20.1 px.
        val textSize = refHeight.toFloat() * sizePerHeight + nameMinSize
        (findViewById<View>(R.id.nameString) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        (findViewById<View>(R.id.oddString) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, oddSizeScale * textSize)
        (findViewById<View>(R.id.poolString) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, poolSizeScale * textSize)
        (findViewById<View>(R.id.hintString) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * hintSizeScale)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        val params = attributes
        val oddString = params.getString(R.styleable.betItem_oddString)
        // An absent color attribute falls back to 0, which is fully transparent.
        val oddColor = params.getColor(R.styleable.betItem_oddColor, 0)
        val nameString = params.getString(R.styleable.betItem_nameString)
        val nameColor = params.getColor(R.styleable.betItem_nameColor, 0)
        val poolString = params.getString(R.styleable.betItem_poolString)
        val poolColor = params.getColor(R.styleable.betItem_poolColor, 0)
        val hintString = params.getString(R.styleable.betItem_hintString)
        val hintColor = params.getColor(R.styleable.betItem_hintColor, 0)
        (findViewById<View>(R.id.oddString) as TextView).text = if (oddString!=null)  TextUtils2.toUpperAllWord(oddString) else null
        (findViewById<View>(R.id.oddString) as TextView).setTextColor(oddColor)
        (findViewById<View>(R.id.nameString) as TextView).text = if (nameString!=null)  TextUtils2.toUpperAllWord(nameString) else null
        (findViewById<View>(R.id.nameString) as TextView).setTextColor(nameColor)
        (findViewById<View>(R.id.poolString) as TextView).text = if (poolString!=null)  TextUtils2.toUpperAllWord(poolString) else null
        (findViewById<View>(R.id.poolString) as TextView).setTextColor(poolColor)
        (findViewById<View>(R.id.hintString) as TextView).text = hintString
        (findViewById<View>(R.id.hintString) as TextView).setTextColor(hintColor)
        val operatorString = params.getString(R.styleable.betItem_betName)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Sizes are recomputed only when position or size changed. betLayout is then asked to lay
        // out again so its children are measured with the new font sizes.
        if (changed) {
            updateTextSizes()
            findViewById<LinearLayout>(R.id.betLayout).requestLayout()
        }
    }
}
