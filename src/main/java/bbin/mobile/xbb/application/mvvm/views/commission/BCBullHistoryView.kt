/*
 * Sets up the bull history panel. It upper-cases each word of the title, then wires its controls
 * to the shared TableManager subjects and to its GamePresenter. Each game from the presenter is
 * handed to the child BCBullHistoryRvView's presenter, which drives that grid. Changes to the flag
 * relabel the round button and flip the arrow's glyph and alignment. When the latest list is
 * empty, the flag is forced back to true and the round button is disabled.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import CustomClass.XbbTextView
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import app.animation.setViewVisible
import app.animation.toUpperEachWord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.GamePresenter

class BCBullHistoryView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Disposed in onDestroy together with the presenter's own bag.
     */
    override val bag = RxBags()
    override val viewModel = GamePresenter()

    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<XbbTextView>(R.id.title).text = findViewById<XbbTextView>(R.id.title).text.toString().toUpperEachWord()
        // Sets the flag to true on every inflation, so the round state starts from true before any
        // click.
        TableManager.instance.quickTableVisible.onNext(true)
        findViewById<TextView>(R.id.changeRound).setOnClickListener(RoundToggleListener)
        // With the flag false, the button shows the latest-result string and the arrow is aligned
        // to the end. With the flag true, it shows the last-result string and the arrow is aligned
        // to the start.
        TableManager.instance.quickTableVisible.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            findViewById<TextView>(R.id.changeRound).text = context.getString(if (!it) R.string.blockchain_bull_latest_result else R.string.blockchain_bull_last_result)
            findViewById<TextView>(R.id.changeRoundArrow).text = if (!it) "》" else "《"
            findViewById<TextView>(R.id.changeRoundArrow).gravity = if (!it) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.START or Gravity.CENTER_VERTICAL
        }).addTo(bag)
        // Forwards every emitted game to the child grid's presenter through bind, which is how
        // this panel's data reaches the grid.
        viewModel.gameSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    findViewById<BCBullHistoryRvView>(R.id.bcBullHistoryRvView).viewModel.bind(it)
                }).addTo(bag)
        // Shows or hides the change-shoe text according to the tipsShown flag.
        TableManager.instance.tipsShown.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    findViewById<TextView>(R.id.changeShoe).setViewVisible(it)
                }).addTo(bag)

        // An empty list forces the flag to true, so the grid cannot stay on an empty latest list.
        // It also disables the round button and greys both it and the arrow. A non-empty list
        // enables the button and turns both white.
        viewModel.latestSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    if (it.size <= 0) TableManager.instance.quickTableVisible.onNext(true)
                    findViewById<TextView>(R.id.changeRound).isEnabled = it.size > 0
                    findViewById<TextView>(R.id.changeRound).setTextColor(if (it.size > 0) Color.parseColor("#FFFFFF") else Color.parseColor("#969696"))
                    findViewById<TextView>(R.id.changeRoundArrow).setTextColor(if (it.size > 0) Color.parseColor("#FFFFFF") else Color.parseColor("#969696"))
                }).addTo(bag)
    }

    /**
     * A single stateless object is shared by every panel, because it only reads and writes the
     * global flag.
     */
    private object RoundToggleListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Inverts the current flag value. The !! throws if the subject holds no value yet, so
            // it depends on a value having been pushed, such as the true set in onFinishInflate.
            TableManager.instance.quickTableVisible.onNext(!TableManager.instance.quickTableVisible.value!!)
        }
    }
}
