/*
 * Runs the header of a three-card history panel and steers its list child through shared table
 * state. On inflation it upper-cases the title words, forces quickTableVisible to true and wires
 * the round button to flip it; the child list reads the same flag to choose between its two lists.
 * The button and arrow labels are recomputed from the flag after each change. Each caseSubject
 * value from the CardShoeStore is bound into the child list's presenter, and tipsShown drives the
 * shoe-change label. An empty trend list resets the flag to true and disables the button.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import CustomClass.XbbTextView
import io.reactivex.disposables.CompositeDisposable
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
import app.animation.toUpperEachWord
import app.animation.setViewVisible
import app.cards.CardShoeStore
import app.room.BagFactory
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import com.rd7.xbb_game.R
import app.animation.toUpperEachWord

class BCThreeCardHistoryView : ConstraintLayout, ViewModelHost {

    private val disposables: CompositeDisposable = BagFactory.create()
    override val viewModel: CardShoeStore = CardShoeStore()

    override val bag: CompositeDisposable
        get() = disposables

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDestroy() {
        unbind()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The inflated title text is read back and rewritten through toUpperEachWord, so the
        // layout string needs no particular casing.
        findViewById<XbbTextView>(R.id.title).text =
            (findViewById<XbbTextView>(R.id.title).text.toString()).toUpperEachWord()


        // Each inflation starts on the last-result side. True is pushed before the reads below, so
        // the label gets blockchain_bull_last_result, the arrow gets "《" and start gravity. The !!
        // reads require the flag to hold a value, and this push supplies one.
        TableStateHolder.instance.quickTableVisible.onNext(true)
        findViewById<TextView>(R.id.changeRound).text =
            context.getString(if (!TableStateHolder.instance.quickTableVisible.value!!) R.string.blockchain_bull_latest_result else R.string.blockchain_bull_last_result)
        findViewById<TextView>(R.id.changeRoundArrow).text =
            if (!TableStateHolder.instance.quickTableVisible.value!!) "》" else "《"
        findViewById<TextView>(R.id.changeRoundArrow).gravity =
            if (!TableStateHolder.instance.quickTableVisible.value!!) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.START or Gravity.CENTER_VERTICAL
        // Flips the flag, then reads it back to redraw. From true, a tap pushes false and shows
        // the latest-result text with "》" at the end; a second tap returns to the starting state.
        // The child list sees the same flip and rebuilds its adapter for the other list.
        findViewById<TextView>(R.id.changeRound).setOnClickListener {
            TableStateHolder.instance.quickTableVisible.onNext(!TableStateHolder.instance.quickTableVisible.value!!)
            findViewById<TextView>(R.id.changeRound).text =
                context.getString(if (!TableStateHolder.instance.quickTableVisible.value!!) R.string.blockchain_bull_latest_result else R.string.blockchain_bull_last_result)
            findViewById<TextView>(R.id.changeRoundArrow).text =
                if (!TableStateHolder.instance.quickTableVisible.value!!) "》" else "《"
            findViewById<TextView>(R.id.changeRoundArrow).gravity =
                if (!TableStateHolder.instance.quickTableVisible.value!!) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.START or Gravity.CENTER_VERTICAL
        }

        // The child list is looked up by id on each emission, so this layout must contain a
        // BCThreeCardHistoryRvView with that id. Each value is handed to its presenter's bind.
        viewModel.caseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<BCThreeCardHistoryRvView>(R.id.bcThreeCardHistoryRvView).viewModel.bind(
                    (it)
                )
            })
            .addTo(bag)


        // Shows or hides the shoe-change label with each tipsShown value, on the main thread.
        TableStateHolder.instance.tipsShown
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.changeShoe).setViewVisible(
                            it
                        )
            })
            .addTo(bag)

        viewModel.trendSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it.size <= 0) {
                        TableStateHolder.instance.quickTableVisible.onNext(true)
                        findViewById<TextView>(R.id.changeRound).text =
                            context.getString(R.string.blockchain_bull_last_result)
                        findViewById<TextView>(R.id.changeRoundArrow).text = "《"
                        findViewById<TextView>(R.id.changeRoundArrow).gravity =
                            Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    findViewById<TextView>(R.id.changeRound).isEnabled = it.size > 0
                    findViewById<TextView>(R.id.changeRound).setTextColor(if (it.size > 0) Color.parseColor(
                        "#FFFFFF"
                    ) else Color.parseColor("#969696") )
                    findViewById<TextView>(R.id.changeRoundArrow).setTextColor(if (it.size > 0) Color.parseColor(
                        "#FFFFFF"
                    ) else Color.parseColor("#969696") )
                })
            .addTo(bag)

    }

}
