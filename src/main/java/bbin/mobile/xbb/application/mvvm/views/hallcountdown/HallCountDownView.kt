/*
 * Shows a round's countdown as a progress bar with a seconds label, driven by a TimeTracker while
 * the view is attached. Attaching binds the tracker's timers and subscribes to three of its
 * streams. Game time sets the bar's scale, a time-out signal fades the bar in, and each
 * remaining-seconds value either animates the bar down one second or ends the countdown. Detaching
 * resets the tracker, stops any pending fade step and clears the bag, so a later attach can
 * subscribe afresh.
 */
package bbin.mobile.xbb.application.mvvm.views.hallcountdown

import CustomClass.XbbTextView
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.game.timer.TimeTracker
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class HallCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val bag: CompositeDisposable = BagFactory.newBag()
    val viewModel = TimeTracker()
    private var handler = Handler()
    var remainTimeTmp = 0

    private val CountBar: ProgressBar
        get() = findCachedView(R.id.CountBar) as ProgressBar

    private val secondText: XbbTextView
        get() = findCachedView(R.id.secondText) as XbbTextView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.bindTimers()
        // The default scale is 25 seconds at 100 units per second, and gameTimeSubject replaces
        // it. The bar starts invisible until a fade brings it in.
        CountBar.max = 2500
        CountBar.alpha = 0f

        viewModel.gameTimeSubject
                .subscribe(Consumer<Int> {
                    // The bar uses 100 progress units per second, so a game time of 25 gives a max
                    // of 2500.
                    CountBar.max = it * 100
                }).addTo(bag)

        viewModel.timeOutSubject
                .subscribe (Consumer<Boolean> {
                    setCountDownVisible(true)
                    secondText.setTextColor(Color.parseColor("#C5B498"))
                }).addTo(bag)

        viewModel.remainingSubject
                .subscribe(Consumer<Int>   {
                    // Zero ends the countdown: the label shows 0 and the bar fades out rather than
                    // vanishing at once.
                    if (it != null && it == 0  ) {
                        secondText.text = "0"
                        setCountDownVisible(false)
                        secondText.setTextColor(Color.parseColor("#b3181f"))
                    } else if (it!! < 0) {
                        CountBar.alpha = 0f
                        secondText.text = "0"
                        secondText.setTextColor(Color.parseColor("#b3181f"))
                    }else {
                        // The shown second is one below the emitted value. For example, 8
                        // remaining animates the bar from 800 to 700 and shows 7.
                        updateCountDown(it - 1)
                    }
                }).addTo(bag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.init()
        hideCountDown()
        viewModel.reset()
        // Unlike dispose, clear leaves the bag usable, so the subscriptions added on the next
        // attach are kept.
        bag.clear()
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Looks a child view up once and keeps it for later calls.
    fun findCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![i]
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }

    private fun setCountDownVisible( isVisible: Boolean) {
        // This drops any fade step still queued, so two fades never run at once.
        handler.removeCallbacksAndMessages(null)
        CountBar.progressDrawable.setColorFilter(PorterDuffColorFilter(0xff57e73d.toInt(), PorterDuff.Mode.SRC_IN))
        // The fade starts from its opposite end: alpha 0 when fading in and 1 when fading out.
        CountBar.alpha=if (isVisible) 0f else 1f
        // Fades the bar in or out in ten steps of 50 ms.
        var k = 10
        val r = object : Runnable {
            override fun run() {
                // The first step runs at once and nine more follow 50 ms apart. Alpha moves by 1.0
                // in total and ends at 1 or 0 after about 450 ms.
                k--
                CountBar.alpha += if (isVisible) 0.1f else  -0.1f
                if (k > 0) {
                    handler.postDelayed(this, 50)
                }
            }
        }
        r.run()
    }

    private fun updateCountDown( second: Int) {
         CountBar.progress = second
        // The bar animates from one second above down to this second, in 100-unit steps over 1000
        // ms, matching one update per second.
        val a = HallCountDownView.ProgressAnimation(CountBar, (second + 1) * 100f, second * 100f)
        a.duration = 1000
         CountBar.startAnimation(a)
        remainTimeTmp = second
        secondText.text = second.toString()
        // At six and below, the label and bar take one pair of colours, and from 7 to 10 another.
        // Above 10 they keep whatever was set before.
        if (second <= 6) {
            secondText.setTextColor(Color.parseColor("#b3181f"))
             CountBar.progressDrawable.setColorFilter(PorterDuffColorFilter(0xffff0000.toInt(), PorterDuff.Mode.SRC_IN))
        } else if (second <= 10) {
            secondText.setTextColor(Color.parseColor("#C5B498"))
             CountBar.progressDrawable.setColorFilter(PorterDuffColorFilter(0xffffff00.toInt(), PorterDuff.Mode.SRC_IN))
        }
    }

    fun hideCountDown() {
        // Only the bar is hidden; the label keeps its last text.
        CountBar.alpha = 0f
        handler.removeCallbacksAndMessages(null)
    }

    class ProgressAnimation(private val progressBar: ProgressBar, private val startValue: Float, private val endValue: Float) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // Progress is interpolated linearly and truncated to Int. For example, start 800 and
            // end 700 at interpolatedTime 0.25 set progress to 775.
            val value = startValue + (endValue - startValue) * interpolatedTime
            progressBar.progress = value.toInt()
        }
    }
}
