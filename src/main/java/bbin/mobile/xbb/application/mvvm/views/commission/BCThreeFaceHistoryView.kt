/*
 * Shows a header for a history list whose toggle switches between two round labels by flipping the
 * shared `insuranceOpen` flag in `TableStateHolder`. It also forwards the presenter's case events
 * to the nested `BCThreeFaceHistoryRvView`, and disables the toggle while the card shoe history is
 * empty. After inflation it sets the flag to true, attaches the singleton click listener, and
 * subscribes to three streams. Each stream subscribes on the io scheduler and delivers on the main
 * thread. Every subscription is added to `bag`, which `onDestroy` disposes together with the
 * presenter's own bag.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import CustomClass.XbbTextView
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.animation.toUpperEachWord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.ThreeFaceCardShoePresenter

class BCThreeFaceHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = BagFactory.create()

    override val viewModel: ThreeFaceCardShoePresenter = ThreeFaceCardShoePresenter()

    // Child views inflated from the layout
    private val title: XbbTextView get() = findViewById(R.id.title)
    /**
     * Each getter calls findViewById on every read rather than caching, so these are only usable
     * after the layout has been inflated.
     */
    private val changeRound: TextView get() = findViewById(R.id.changeRound)
    private val changeRoundArrow: TextView get() = findViewById(R.id.changeRoundArrow)
    private val bcThreeFaceHistoryRvView: BCThreeFaceHistoryRvView get() = findViewById(R.id.bcThreeFaceHistoryRvView)

    /**
     * Disposing both bags stops all three streams, so the views stop reacting to the shared flag
     * or the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        title.text = title.text.toString().toUpperEachWord()
        // The flag is set to true before the click listener is attached, so the toggle always
        // starts on the "last result" side.
        TableStateHolder.instance.insuranceOpen.onNext(true)
        changeRound.setOnClickListener(ChangeRoundClickListener)

        TableStateHolder.instance.insuranceOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // A true flag shows the last-result label with "《" aligned to the start, and a
                // false flag shows the latest-result label with "》" aligned to the end.
                changeRound.text =
                    context.getString(if (!it) R.string.blockchain_bull_latest_result else R.string.blockchain_bull_last_result)
                changeRoundArrow.text = if (!it) "》" else "《"
                changeRoundArrow.gravity =
                    if (!it) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.START or Gravity.CENTER_VERTICAL
            }.addTo(bag)

        viewModel.caseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The nested list view never receives cases from anywhere in this file except this
                // forwarding, so it depends on this subscription staying alive.
                bcThreeFaceHistoryRvView.viewModel.handleCase(it)
            }.addTo(bag)


        viewModel.cardShoeHistorySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // An empty history forces the flag back to true and greys the toggle out with
                // #969696. A non-empty history re-enables it in white.
                if (it.isEmpty()) {
                    TableStateHolder.instance.insuranceOpen.onNext(true)
                }
                changeRound.isEnabled = it.isNotEmpty()
                changeRound.setTextColor(if (it.isNotEmpty()) Color.parseColor("#FFFFFF") else Color.parseColor("#969696"))
                changeRoundArrow.setTextColor(if (it.isNotEmpty()) Color.parseColor("#FFFFFF") else Color.parseColor("#969696"))
            }.addTo(bag)
    }


    /**
     * The listener negates the flag's current value. It relies on the flag already holding a
     * value, which onFinishInflate sets before attaching it.
     */
    object ChangeRoundClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            TableStateHolder.instance.insuranceOpen.onNext(!TableStateHolder.instance.insuranceOpen.value!!)
        }
    }
}
