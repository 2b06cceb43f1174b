/*
 * Renders a four-card result strip and an odd/even label inside a LinearLayout, driven by two Rx
 * subscriptions made in init. The view model's hasBet stream chooses between drawing the cards
 * from disc.count and clearing them. A second stream from the shared UIStateHall instance toggles
 * this view's visibility. Both subscriptions are held in bag. onDestroy clears that bag and the
 * view model's bag, which ends all updates.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_belsator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.animation.setViewVisible
import app.animation.toUpperAllWord
import app.game.presenter.DiscViewModel
import app.room.BagFactory
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The layout must contain child views with ids poker0 to poker3 and result, and they are looked up
 * again on every emission.
 */
class SediePokerInVideoView @JvmOverloads constructor(context: Context,attrs: AttributeSet? =null,defStyleAttr:Int = 0
):LinearLayout(context,attrs,defStyleAttr),ViewModelHost{
    override  val bag = BagFactory.create()
    override val viewModel = DiscViewModel()

    init {
        // View changes must run on the main thread, so emissions are observed there. disc must be
        // non-null whenever hasBet emits true, because it is read with !!.
        viewModel.hasBet.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                if(it){
                    // The first `disc` cards are red, the rest white
                    for (index in 0..3) {
                        // Each id is resolved from its name at run time, so the loop relies on
                        // resources named poker0 through poker3 existing in the package.
                        val poker = context.resources.getIdentifier("poker$index", "id", context.packageName)
                        if(index in 0 until viewModel.disc.count!!){
                            findViewById<ImageView>(poker).setImageResource(R.drawable.sed_pic_dealing_red)
                        }else{
                            findViewById<ImageView>(poker).setImageResource(R.drawable.sed_pic_dealing_white)
                        }
                    }
                    // Parity picks the label. For example, count 3 gives odd in blue, and counts 4
                    // or 0 give even in red.
                    if(viewModel.disc.count!! % 2 == 0){
                        findViewById<TextView>(R.id.result).text = context.getString(R.string.sedie_even).toUpperAllWord()
                        findViewById<TextView>(R.id.result).setTextColor(Color.parseColor("#D71313"))
                        // For count 2 the loop has drawn red on poker0 and poker1, and this block
                        // moves both reds to poker2 and poker3.
                        if(viewModel.disc.count == 2){
                            findViewById<ImageView>(R.id.poker0).setImageResource(R.drawable.sed_pic_dealing_white)
                            findViewById<ImageView>(R.id.poker1).setImageResource(R.drawable.sed_pic_dealing_white)
                            findViewById<ImageView>(R.id.poker2).setImageResource(R.drawable.sed_pic_dealing_red)
                            findViewById<ImageView>(R.id.poker3).setImageResource(R.drawable.sed_pic_dealing_red)
                        }
                    }else{
                        findViewById<TextView>(R.id.result).text = context.getString(R.string.sedie_odd).toUpperAllWord()
                        findViewById<TextView>(R.id.result).setTextColor(Color.parseColor("#13AAFF"))
                        // For count 1 the single red card moves from poker0 to poker3, while count
                        // 3 keeps the loop's layout.
                        if(viewModel.disc.count == 1){
                            findViewById<ImageView>(R.id.poker0).setImageResource(R.drawable.sed_pic_dealing_white)
                            findViewById<ImageView>(R.id.poker1).setImageResource(R.drawable.sed_pic_dealing_white)
                            findViewById<ImageView>(R.id.poker2).setImageResource(R.drawable.sed_pic_dealing_white)
                            findViewById<ImageView>(R.id.poker3).setImageResource(R.drawable.sed_pic_dealing_red)
                        }
                    }
                }else{
                    clearPokers()
                }
            }.addTo(bag)

        // The processing flag is inverted before it reaches setViewVisible, so the strip gets
        // false while the hall reports processing.
        UIStateHall.instance.processing.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                this.setViewVisible(!it)
            }.addTo(bag)
    }

    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        // Disposes both subscriptions from init, so the view stops reacting to hasBet and
        // processing.
        bag.clear()
        viewModel.bag.clear()
    }

    private fun clearPokers() {
        for (index in 0..3){
            // Resource id 0 sets no drawable, which leaves every card slot empty.
            findViewById<ImageView>(context.resources.getIdentifier("poker$index", "id", context.packageName)).setImageResource(0)
        }
        findViewById<TextView>(R.id.result).run{text = ""}
    }
}
