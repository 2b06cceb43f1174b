/*
 * Fills a four-row description for colour and flush bets, where the bet_description type attribute
 * picks player or banker colouring for row 1 and the texts of rows 2 to 4. Inflation happens in
 * the initializer, and the type is applied and the attributes recycled once inflation finishes.
 * Afterwards every row's text, plus row 1's odds, is passed through toUpperFirstWord, whether it
 * came from a branch or from the layout. The first layout pass sets the height from the screen
 * width and posts a new layout request.
 */
package brinevo.mvvm.game.bet_sedie

import android.annotation.SuppressLint
import android.view.View
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rd7.xbb_game.R
import app.animation.toUpperFirstWord

private val View.linear1: LinearLayout get() = findViewById(R.id.linear1)
private val View.text1: TextView get() = findViewById(R.id.text1)
private val View.odds1: TextView get() = findViewById(R.id.odds1)
private val View.linear2: LinearLayout get() = findViewById(R.id.linear2)
private val View.text2: TextView get() = findViewById(R.id.text2)
private val View.odds2: TextView get() = findViewById(R.id.odds2)
private val View.linear3: LinearLayout get() = findViewById(R.id.linear3)
private val View.text3: TextView get() = findViewById(R.id.text3)
private val View.odds3: TextView get() = findViewById(R.id.odds3)
private val View.linear4: LinearLayout get() = findViewById(R.id.linear4)
private val View.text4: TextView get() = findViewById(R.id.text4)
private val View.odds4: TextView get() = findViewById(R.id.odds4)

class SuitsZenlarelDescriptionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    // Guards the one-time height change in onLayout so the posted requestLayout does not set it
    // again.
    var sizeApplied = false

    @SuppressLint("CustomViewStyleable")
    private val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.bet_description)

    init {
        inflate(context,R.layout.activity_xbb_suits_zenlarel_description,this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Player types colour row 1 blue and banker types colour it red; the colour and flush
        // variants differ only in whether rows 2 to 4 speak of colour or suit. A missing or
        // unknown type matches nothing and leaves the layout's own texts and colours.
        when(styledAttributes.getString(R.styleable.bet_description_type)) {
            "playerColor" ->{
                linear1.text1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_blue))
                linear1.odds1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_blue))
                linear2.text2.text = context.getString(R.string.zenlarel_player_first_2c_same_color)
                linear3.text3.text = context.getString(R.string.zenlarel_player_first_3c_same_color)
                linear4.text4.text = context.getString(R.string.zenlarel_only_determine_color)
            }
            "playerFlush" ->{
                linear1.text1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_blue))
                linear1.odds1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_blue))
                linear2.text2.text = context.getString(R.string.zenlarel_player_first_2c_same_suit)
                linear3.text3.text = context.getString(R.string.zenlarel_player_first_3c_same_suit)
                linear4.text4.text = context.getString(R.string.zenlarel_only_determine_suit)
            }
            "bankerColor" ->{
                linear1.text1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_red))
                linear1.odds1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_red))
                linear2.text2.text = context.getString(R.string.zenlarel_banker_first_2c_same_color)
                linear3.text3.text = context.getString(R.string.zenlarel_banker_first_3c_same_color)
                linear4.text4.text = context.getString(R.string.zenlarel_only_determine_color)
            }
            "bankerFlush" ->{
                linear1.text1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_red))
                linear1.odds1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_red))
                linear2.text2.text = context.getString(R.string.zenlarel_banker_first_2c_same_suit)
                linear3.text3.text = context.getString(R.string.zenlarel_banker_first_3c_same_suit)
                linear4.text4.text = context.getString(R.string.zenlarel_only_determine_suit)
            }
        }
        // Recycled only after the when has read the type, since a recycled TypedArray cannot be
        // read.
        styledAttributes.recycle()

        // Recasing runs after the branches so it covers both branch texts and layout defaults. Row
        // 1's text is never set in a branch, so it always comes from the layout.
        linear1.text1.text = linear1.text1.text.toString().toUpperFirstWord()
        linear1.odds1.text = linear1.odds1.text.toString().toUpperFirstWord()
        linear2.text2.text = linear2.text2.text.toString().toUpperFirstWord()
        linear3.text3.text = linear3.text3.text.toString().toUpperFirstWord()
        linear4.text4.text = findViewById<TextView>(R.id.text4).text.toString().toUpperFirstWord()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Height is derived from the screen width once, on the first layout pass
        if(!sizeApplied){
            sizeApplied = true
            // Integer arithmetic only: a display 1080 pixels wide gives 1080*7/16 = 7560/16 = 472
            // pixels, with the fraction dropped.
            layoutParams.height = (context.resources.displayMetrics.widthPixels * 7/16)
            // Posted so the changed height is laid out after the current pass, since editing
            // layoutParams here does not request a layout on its own.
            post { requestLayout() }
        }
    }
}
