/*
 * Fills a nine-row payout table and two definition lines, choosing row 1's label and colour from
 * the bet_description type attribute. The layout is inflated in the initializer, and the attribute
 * is read and recycled once inflation finishes. All texts are then set from string resources
 * passed through toUpperFirstWord. On the first layout pass the view sets its own height from the
 * display size and schedules another layout so that height takes effect.
 */
package brinevo.mvvm.game.bet_sedie

import android.annotation.SuppressLint
import android.widget.TextView
import android.view.View
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.rd7.xbb_game.R
import app.animation.toUpperFirstWord

/**
 * Each of these getters calls findViewById on every access; the row getters are chained, so
 * linear1.text1 searches only inside linear1.
 */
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
private val View.linear5: LinearLayout get() = findViewById(R.id.linear5)
private val View.text5: TextView get() = findViewById(R.id.text5)
private val View.odds5: TextView get() = findViewById(R.id.odds5)
private val View.linear6: LinearLayout get() = findViewById(R.id.linear6)
private val View.text6: TextView get() = findViewById(R.id.text6)
private val View.odds6: TextView get() = findViewById(R.id.odds6)
private val View.linear7: LinearLayout get() = findViewById(R.id.linear7)
private val View.text7: TextView get() = findViewById(R.id.text7)
private val View.odds7: TextView get() = findViewById(R.id.odds7)
private val View.linear8: LinearLayout get() = findViewById(R.id.linear8)
private val View.text8: TextView get() = findViewById(R.id.text8)
private val View.odds8: TextView get() = findViewById(R.id.odds8)
private val View.linear9: LinearLayout get() = findViewById(R.id.linear9)
private val View.text9: TextView get() = findViewById(R.id.text9)
private val View.odds9: TextView get() = findViewById(R.id.odds9)
private val View.odd9: TextView get() = findViewById(R.id.odd9)
private val View.naturalText: TextView get() = findViewById(R.id.naturalText)
private val View.nonNaturalText: TextView get() = findViewById(R.id.nonNaturalText)

class DragonBaoZenlarelDescriptionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    // Set by the first onLayout once the height is fixed, so later passes, including the one
    // posted there, do not resize the view again or loop.
    var sizeApplied = false

    // Obtained during construction, before the layout is inflated, and read once in
    // onFinishInflate; after recycle it must not be read again.
    @SuppressLint("CustomViewStyleable")
    private val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.bet_description)

    init {
        inflate(context,R.layout.activity_xbb_dragonbao_zenlarel_description,this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The type is read before recycle because a recycled TypedArray cannot be used. A missing
        // attribute gives null, and null or any unknown value matches no branch, so row 1's text
        // and colours stay as the layout defines them.
        val type = styledAttributes.getString(R.styleable.bet_description_type)
        styledAttributes.recycle()
        when(type) {
            "playerDragonBao" ->{
                //Player
                linear1.text1.text = context.getString(R.string.zenlarel_player_set).toUpperFirstWord()
                linear1.text1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_blue))
                linear1.odds1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_blue))
            }
            "bankerDragonBao" ->{
                //Banker
                linear1.text1.text = context.getString(R.string.zenlarel_banker_set).toUpperFirstWord()
                linear1.text1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_red))
                linear1.odds1.setTextColor(ContextCompat.getColor(context, R.color.zenlarel_red))
            }
        }
        linear1.odds1.text = context.getString(R.string.common_odds).toUpperFirstWord()
        // Rows 2 to 7 share one template and fill its #0# placeholder with the winning point, from
        // 9 down to 4; for example, row 3 gets 8 and is paired below with odds 1:10.
        linear2?.text2?.text = context.getString(R.string.zenlarel_non_natural_x_win).replace("#0#", "9").toUpperFirstWord()
        linear3.text3.text = context.getString(R.string.zenlarel_non_natural_x_win).replace("#0#", "8").toUpperFirstWord()
        linear4.text4.text = context.getString(R.string.zenlarel_non_natural_x_win).replace("#0#", "7").toUpperFirstWord()
        linear5.text5.text = context.getString(R.string.zenlarel_non_natural_x_win).replace("#0#", "6").toUpperFirstWord()
        linear6.text6.text = context.getString(R.string.zenlarel_non_natural_x_win).replace("#0#", "5").toUpperFirstWord()
        linear7.text7.text = context.getString(R.string.zenlarel_non_natural_x_win).replace("#0#", "4").toUpperFirstWord()
        linear8.text8?.text = context.getString(R.string.zenlarel_natural_win).toUpperFirstWord()
        linear9.text9?.text = context.getString(R.string.zenlarel_natural_tie).toUpperFirstWord()
        linear9.odd9?.text = context.getString(R.string.zenlarel_refund_commission).toUpperFirstWord()

        // Odds fall as the non-natural winning point falls: 9 pays 1:30, 8 pays 1:10, 7 pays 1:5,
        // 6 pays 1:3, 5 pays 1:2 and 4 pays 1:1, matching rows 2 to 7 above.
        linear2.odds2.text = "1:30"
        linear3.odds3.text = "1:10"
        linear4.odds4.text = "1:5"
        linear5.odds5.text = "1:3"
        linear6.odds6.text = "1:2"
        linear7.odds7.text = "1:1"

        // Each line joins two resource strings as "label: description", with each part recased
        // separately.
        naturalText.text = "${context.getString(R.string.zenlarel_natural_definition).toUpperFirstWord()}: ${(context.getString(R.string.zenlarel_first_2_cards_8_or_9)).toUpperFirstWord()}"
        nonNaturalText.text = "${(context.getString(R.string.zenlarel_non_natural_definition)).toUpperFirstWord()}: ${context.getString(R.string.zenlarel_all_except_for_natural).toUpperFirstWord()}"
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Height is derived from the screen size once, on the first layout pass
        if(!sizeApplied){
            sizeApplied = true
            // The width part uses integer maths, and the 5% height term makes the sum a Double
            // that is then truncated. On a 1080×1920 display, 1080*9/16 is 607 and 1920*0.05 is
            // 96.0, so the height is 703 pixels.
            layoutParams.height = ((context.resources.displayMetrics.widthPixels * 9/16) + ((context.resources.displayMetrics.heightPixels* 0.05))).toInt()
            // Changing layoutParams inside onLayout does not start a new pass by itself, so a
            // layout request is posted to run after this one finishes.
            post { requestLayout() }
        }
    }
}
