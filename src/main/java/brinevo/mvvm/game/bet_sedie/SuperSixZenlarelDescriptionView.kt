/*
 * Builds a fixed description panel from a layout resource and fills four of its TextViews with
 * localized strings, each passed through TextUtils2.toUpperFirstWord once inflation finishes. On
 * its first layout pass it overrides its own height with a value derived from the screen width,
 * then schedules another layout so that height takes effect.
 */
package brinevo.mvvm.game.bet_sedie

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.rd7.xbb_game.R
import app.animation.TextUtils2

class SuperSixZenlarelDescriptionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs)  {
    @SuppressLint("CustomViewStyleable")
    private var heightApplied = false
    init {
        inflate(context, R.layout.activity_xbb_zenlarel_description, this)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<LinearLayout>(R.id.linear0)?.findViewById<TextView>(R.id.text0)?.text = TextUtils2.toUpperFirstWord(context.getString(R.string.common_winning_condition))
        findViewById<LinearLayout>(R.id.linear0)?.findViewById<TextView>(R.id.odd0)?.text = TextUtils2.toUpperFirstWord(context.getString(R.string.common_odds))
        findViewById<LinearLayout>(R.id.linear1)?.findViewById<TextView>(R.id.text1)?.text = TextUtils2.toUpperFirstWord(context.getString(R.string.zenlarel_banker_2c_6p_win))
        findViewById<LinearLayout>(R.id.linear2)?.findViewById<TextView>(R.id.text2)?.text = TextUtils2.toUpperFirstWord(context.getString(R.string.zenlarel_banker_3c_6p_win))
    }

    /**
     * 首次布局时把高度设为屏幕宽度按 16:9 计算出的高度的一半
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!heightApplied) {
            heightApplied = true
            val params = layoutParams
            val screenWidth = context.resources.displayMetrics.widthPixels
            // Half of a 16:9 height for the full screen width: a 1080 px wide screen gives 1080 ×
            // 0.5625 = 607.5, then × 0.5 = 303.75, truncated to 303 px.
            params.height = (screenWidth * 0.5625f * 0.5f).toInt()
            // Posted so the new height is measured in a later layout pass rather than inside the
            // current one.
            post { requestLayout() }
        }
    }
}
