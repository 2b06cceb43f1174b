package brinevo.mvvm.game.circleMenu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The round chip menu: one item (icon over label) per chip, spread evenly on a circle around the
 * centre, the first at the top. A tap on an item reports its position; a tap on the centre
 * reports the centre.
 */
class XbbCircleMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class MenuItem(val iconRes: Int, val label: String)

    interface OnMenuItemClickListener {
        fun onItemClick(view: View, pos: Int)
        fun onCenterClick(view: View)
    }

    private var listener: OnMenuItemClickListener? = null
    private val itemViews = ArrayList<View>()

    init {
        setOnClickListener { listener?.onCenterClick(it) }
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        this.listener = listener
    }

    fun setMenuItemIconsAndTexts(items: List<MenuItem>) {
        itemViews.forEach { removeView(it) }
        itemViews.clear()
        items.forEachIndexed { pos, item ->
            val itemView = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(ImageView(context).apply { setImageResource(item.iconRes) })
                addView(TextView(context).apply { text = item.label })
                setOnClickListener { listener?.onItemClick(it, pos) }
            }
            addView(itemView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            itemViews.add(itemView)
        }
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (itemViews.isEmpty()) return
        val cx = (right - left) / 2
        val cy = (bottom - top) / 2
        val radius = Math.min(cx, cy) * 3 / 4
        itemViews.forEachIndexed { pos, view ->
            val angle = 2 * Math.PI * pos / itemViews.size - Math.PI / 2
            val x = cx + (radius * Math.cos(angle)).toInt() - view.measuredWidth / 2
            val y = cy + (radius * Math.sin(angle)).toInt() - view.measuredHeight / 2
            view.layout(x, y, x + view.measuredWidth, y + view.measuredHeight)
        }
    }

    /** Opens the menu, growing from its centre. */
    fun show() {
        visibility = View.VISIBLE
        scaleX = 0f
        scaleY = 0f
        animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }
}
