/*
 * Binds two text labels to a GameStatePresenter's tableMark and siteName streams, with the
 * subscriptions set up in the initializer. Each stream is subscribed on the io scheduler and
 * observed on the main thread, so the views are only touched there. Each tableMark value replaces
 * tv_page_number's text and then runs fadInAndOutAnimation on it, while siteName values only
 * replace tv_site's text. All subscriptions go into bag, which onDestroy clears together with the
 * view model's own bag.
 */
package brinevo.mvvm.game.Watermark

import android.content.Context
import com.rd7.xbb_game.R
import android.widget.TextView
import android.view.View
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.gamestate.GameStatePresenter
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.animation.fadInAndOutAnimation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Each access runs findViewById again, and nothing is cached.
 */
private val View.tv_page_number: TextView get() = findViewById(R.id.tv_page_number)
private val View.tv_site: TextView get() = findViewById(R.id.tv_site)

class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag = RxBags()
    override val viewModel = GameStatePresenter()

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    init {
        viewModel.tableMark
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                tv_page_number.text = it
                tv_page_number.fadInAndOutAnimation()
            }
            .addTo(bag)
        viewModel.siteName
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                tv_site.text = it
            }
            .addTo(bag)
    }
}
