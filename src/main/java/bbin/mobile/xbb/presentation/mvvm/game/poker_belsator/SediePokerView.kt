/*
 * Shows a four-card payout strip and an odd/even label inside a ConstraintLayout, using the payout
 * drawables. The hasBet stream from DiscViewModel drives it. On true it reads disc.count to colour
 * poker0 to poker3 and set the label; on false it clears them. A UIStateHall processing stream
 * sets the view's visibility. Both subscriptions go into bag.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_belsator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setViewVisible
import app.game.presenter.DiscViewModel
import app.room.BagFactory
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The layout must provide views with ids poker0 to poker3 and result, because they are fetched by
 * id on each emission rather than stored.
 */
class SediePokerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null, defStyleAttr: Int =  0): ConstraintLayout(context,attrs,defStyleAttr),ViewModelHost{
    override  val bag = BagFactory.create()
    override val viewModel = DiscViewModel()

    init {
        // Emissions are moved to the main thread before any view is touched. disc is read with !!,
        // so it must be set before hasBet emits true.
        viewModel.hasBet.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if(it){
                    // The first `disc` cards are red, the rest white
                    for (index in 0 ..3) {
                        // The id is resolved by name, so missing resources named poker0 to poker3
                        // would break this lookup.
                        val poker = context.resources.getIdentifier("poker$index", "id", context.packageName)
                        if(index in 0 until viewModel.disc.count!!){
                            findViewById<ImageView>(poker).setImageResource(R.drawable.pic_payout_red)
                        }else{
                            findViewById<ImageView>(poker).setImageResource(R.drawable.pic_payout_white)
                        }
                    }
                    // Count 0, 2 and 4 give the even label in red, and count 1 and 3 give odd in
                    // blue. The label is uppercased with the device's default locale.
                    if(viewModel.disc.count!! % 2 == 0){
                        findViewById<TextView>(R.id.result).text = context.getString(R.string.sedie_even).uppercase(Locale.getDefault())
                        findViewById<TextView>(R.id.result).setTextColor(Color.parseColor("#D71313"))
                        // For count 2 the red cards shift from poker0 and poker1, where the loop
                        // put them, to poker2 and poker3.
                        if(viewModel.disc.count == 2){
                            findViewById<ImageView>(R.id.poker0).setImageResource(R.drawable.pic_payout_white)
                            findViewById<ImageView>(R.id.poker1).setImageResource(R.drawable.pic_payout_white)
                            findViewById<ImageView>(R.id.poker2).setImageResource(R.drawable.pic_payout_red)
                            findViewById<ImageView>(R.id.poker3).setImageResource(R.drawable.pic_payout_red)
                        }
                    }else{
                        findViewById<TextView>(R.id.result).text = context.getString(R.string.sedie_odd).uppercase(Locale.getDefault())
                        findViewById<TextView>(R.id.result).setTextColor(Color.parseColor("#13AAFF"))
                        // For count 1 the red card moves from poker0 to poker3. With count 3 the
                        // loop's left-to-right layout stays.
                        if(viewModel.disc.count == 1){
                            findViewById<ImageView>(R.id.poker0).setImageResource(R.drawable.pic_payout_white)
                            findViewById<ImageView>(R.id.poker1).setImageResource(R.drawable.pic_payout_white)
                            findViewById<ImageView>(R.id.poker2).setImageResource(R.drawable.pic_payout_white)
                            findViewById<ImageView>(R.id.poker3).setImageResource(R.drawable.pic_payout_red)
                        }
                    }
                }else{
                    clearPokers()
                }
            }.addTo(bag)

        UIStateHall.instance.processing.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The processing value goes to setViewVisible unchanged, so this strip gets true
                // while processing is active.
                this.setViewVisible(it)
            }.addTo(bag)
    }

    override fun onDestroy() {
        // Only delegates to ViewModelHost's default; neither bag nor viewModel.bag is cleared here
        // directly.
        super<ViewModelHost>.onDestroy()
    }

    private fun clearPokers() {
        for (index in 0..3){
            // Passing 0 as the resource removes the drawable, so the four slots show nothing until
            // hasBet emits true again.
            findViewById<ImageView>(context.resources.getIdentifier("poker$index", "id", context.packageName)).setImageResource(0)
        }
        findViewById<TextView>(R.id.result).run{text = ""}
    }
}
