/*
 * Uses the progress bar itself as a countdown driven by an InsuranceBoard, with no label or fade.
 * Attaching binds the board's timers, and game time sets the scale at 100 units per second.
 * Remaining-seconds and winnerSubject values both step the bar down through updateCountDown. The
 * opening and active signals only cancel queued handler work and reset the tint. Detaching resets
 * the board and clears the bag, so a later attach can subscribe again.
 */
package bbin.mobile.xbb.application.mvvm.views.hallcountdown

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import app.game.timer.InsuranceBoard
import app.room.BagFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class HallNewCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressBar(context, attrs, defStyleAttr) {
    val bag: CompositeDisposable = BagFactory.newBag()
    val viewModel = InsuranceBoard()
    private var handler = Handler()
    var remainTimeTmp = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.bindTimers()
        viewModel.gameTimeSubject
                .subscribe(Consumer<Int> {
                    max = it * 100
                }).addTo(bag)

        viewModel.insuranceOpen
                .subscribe (Consumer<Boolean> {
                    setCountDownVisible(true)
                }).addTo(bag)

        viewModel.remainingSubject
                .subscribe(Consumer<Int>   {
                    // The shown second is one below the emitted value, so 5 animates the bar from
                    // 500 to 400.
                    updateCountDown(it - 1)
                }).addTo(bag)

        viewModel.insuranceActive
                .subscribe (Consumer<Boolean> {
                    // Only a true value resets the tint; false is ignored.
                    if(it){
                        setCountDownVisible(true)
                    }
                }).addTo(bag)

        viewModel.winnerSubject
                .subscribe (Consumer<Int> {
                    // Winner values take the same path as remaining seconds, including the minus
                    // one.
                    updateCountDown(it - 1)
                }).addTo(bag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.init()
        hideCountDown()
        viewModel.reset()
        bag.clear()
    }

    private fun setCountDownVisible( isVisible: Boolean) {
        handler.removeCallbacksAndMessages(null)
        // Only the tint is reset here; the bar's alpha is left as it is.
        progressDrawable.setColorFilter(PorterDuffColorFilter(0xff57e73d.toInt(), PorterDuff.Mode.SRC_IN))
    }

    private fun updateCountDown( second: Int) {
        progress = second
        val a = HallNewCountDownView.ProgressAnimation(this, (second + 1) * 100f, second * 100f)
        a.duration = 1000
        startAnimation(a)
        remainTimeTmp = second
        // At six and below one filter applies, and from 7 to 10 another. Above 10 the previous
        // tint stays.
        if (second <= 6) {
            progressDrawable.setColorFilter(PorterDuffColorFilter(0xffff0000.toInt(), PorterDuff.Mode.SRC_IN))
        } else if (second <= 10) {
            progressDrawable.setColorFilter(PorterDuffColorFilter(0xffffff00.toInt(), PorterDuff.Mode.SRC_IN))
        }
    }

    fun hideCountDown() {
        // This only cancels queued handler work; the bar's visibility is not touched.
        handler.removeCallbacksAndMessages(null)
    }

    class ProgressAnimation(private val progressBar: ProgressBar, private val startValue: Float, private val endValue: Float) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // Progress is interpolated linearly and truncated to Int, so 500 to 400 at time 0.5
            // gives 450.
            val value = startValue + (endValue - startValue) * interpolatedTime
            progressBar.progress = value.toInt()
        }
    }
}
