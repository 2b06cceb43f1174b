/*
 * Drives a history panel header: it keeps a toggle in the table state presenter's
 * fenrevexHistorySwitch and mirrors it on the changeRound label and the changeRoundArrow text and
 * gravity. It also relays StatsPresenter streams to child views. onFinishInflate forces the switch
 * to true, draws the matching header and installs a click handler that flips the switch and
 * redraws it. Cases from caseSubject go to the nested BCFenrevexHistoryRvView's view model,
 * shufflingSubject drives changeShoe, and recentSubject enables or greys the toggle. Every
 * subscription handles values on the main thread and is held in bag until onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import CustomClass.XbbTextView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bbin.mobile.xbb.application.mvvm.Activities
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import com.rd7.xbb_game.R
import app.animation.setViewVisible
import app.animation.toUpperEachWord
import app.animation.toUpperFirstWord
import app.cards.StatsPresenter

class BCFenrevexHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = RxBags.newBag()
    override val viewModel = StatsPresenter()

    /**
     * Clears this view's bag, which holds every subscription made in onFinishInflate, and then the
     * view model's own bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Set title
        findViewById<XbbTextView>(R.id.title).text =
            findViewById<XbbTextView>(R.id.title).text.toString().toUpperEachWord()
        // The switch is set to true before anything is drawn, so the reads below always see true
        // on inflate: the blockchain_fenrevex_last_shoe label, arrow "《" and CENTER|START gravity.
        // Each `!!` read throws if the switch holds no value.
        Activities.getTableStatePresenter().fenrevexHistorySwitch.onNext(true)

        findViewById<TextView>(R.id.changeRound).text = context.getString(
            if (Activities.getTableStatePresenter().fenrevexHistorySwitch.value!!) {
                R.string.blockchain_fenrevex_last_shoe
            } else {
                R.string.blockchain_fenrevex_latest_result
            }
        ).toUpperFirstWord()
        findViewById<TextView>(R.id.changeRoundArrow).text =
            if (Activities.getTableStatePresenter().fenrevexHistorySwitch.value!!) "《" else "》"
        findViewById<TextView>(R.id.changeRoundArrow).gravity =
            if (Activities.getTableStatePresenter().fenrevexHistorySwitch.value!!) Gravity.CENTER or Gravity.START else Gravity.CENTER or Gravity.END

        // Reads the current value, publishes its negation and redraws from the new value; for
        // example true becomes false, giving blockchain_fenrevex_latest_result, "》" and
        // CENTER|END, and a second tap restores the inflate state.
        findViewById<TextView>(R.id.changeRound).setOnClickListener {
            val state = Activities.getTableStatePresenter().fenrevexHistorySwitch.value!!
            Activities.getTableStatePresenter().fenrevexHistorySwitch.onNext(!state)

            findViewById<TextView>(R.id.changeRound).text = context.getString(
                if (Activities.getTableStatePresenter().fenrevexHistorySwitch.value!!) {
                    R.string.blockchain_fenrevex_last_shoe
                } else {
                    R.string.blockchain_fenrevex_latest_result
                }
            ).toUpperFirstWord()
            findViewById<TextView>(R.id.changeRoundArrow).text =
                if (Activities.getTableStatePresenter().fenrevexHistorySwitch.value!!) "《" else "》"
            findViewById<TextView>(R.id.changeRoundArrow).gravity =
                if (Activities.getTableStatePresenter().fenrevexHistorySwitch.value!!) Gravity.CENTER or Gravity.START else Gravity.CENTER or Gravity.END
        }

        // subscribeOn puts the subscription on an io thread, while observeOn keeps the handler on
        // the main thread because it touches views. Each case is handed unchanged to the nested
        // list view's view model.
        viewModel.caseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                findViewById<BCFenrevexHistoryRvView>(R.id.bcFenrevexHistoryRvView).viewModel.onCase(
                    it
                )
            }
            .addTo(bag)

        viewModel.shufflingSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                findViewById<TextView>(R.id.changeShoe).setViewVisible(it)
            }
            .addTo(bag)

        viewModel.recentSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // An empty recent list forces the switch back to true and redraws the last-shoe
                // label and left arrow directly, so the label that is disabled below shows the
                // last-shoe state.
                if(it.isEmpty()){
                    Activities.getTableStatePresenter().fenrevexHistorySwitch.onNext(true)
                    findViewById<TextView>(R.id.changeRound).text =
                        context.getString(R.string.blockchain_fenrevex_last_shoe).toUpperFirstWord()
                    findViewById<TextView>(R.id.changeRoundArrow).text = "《"
                    findViewById<TextView>(R.id.changeRoundArrow).gravity = Gravity.CENTER or Gravity.START
                }

                // count() <= 0 holds only for an empty list, so the label is clickable exactly
                // when recent results exist. Label and arrow are drawn in #969696 while the list
                // is empty and in #FFFFFF otherwise.
                findViewById<TextView>(R.id.changeRound).isEnabled = !((it.count() <= 0))
                findViewById<TextView>(R.id.changeRound).setTextColor(
                    if (it.count() <= 0) Color.parseColor("#969696") else Color.parseColor(
                        "#FFFFFF"
                    )
                )
                findViewById<TextView>(R.id.changeRoundArrow).setTextColor(
                    if (it.count() <= 0) Color.parseColor("#969696") else Color.parseColor(
                        "#FFFFFF"
                    )
                )
            }
            .addTo(bag)
    }
}
