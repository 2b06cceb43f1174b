/*
 * Shows a fading progress-bar countdown whose values come from the subjects of an
 * InsuranceBoardAlt view model. Attaching to the window binds the timers and subscribes to each
 * subject: the game-time value sets the bar's scale, insurance events fade the bar in, and
 * remaining or winner ticks either animate one second down or fade or hide the bar. A single
 * Handler drives the fade steps, and every fade or hide first cancels its pending posts. Detaching
 * resets the view model and disposes every subscription kept in the bag.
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
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxkotlin.addTo
import app.room.BagFactory
import app.game.timer.InsuranceBoardAlt
import android.view.View
import com.rd7.xbb_game.R

class QuicklyChangeTableCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds every subscription made in onAttachedToWindow; it is cleared on detach, so a re-attach
     * starts fresh.
     */
    val bag = BagFactory.createBag()

    private val viewModel = InsuranceBoardAlt()
    /**
     * Runs the 50 ms fade steps; its queue is cleared before each new fade and on hide.
     */
    private var handler = Handler()
    /**
     * Last remaining time passed to updateCountDown.
     */
    var remainTimeTmp = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.bindTimers()
        // Default scale of 25 seconds at 100 progress units per second, used until gameTimeSubject
        // emits.
        CountBar.max = 2500
        CountBar.alpha = 0F

        viewModel.gameTimeSubject
                .subscribe {
                    // Seconds become progress units, e.g. 15 gives a max of 1500.
                    CountBar.max = it * 100
                }
                .addTo(bag)

        viewModel.insuranceOpen
            .subscribe {
                setCountDownVisible(true)
            }
            .addTo(bag)

        viewModel.remainingSubject
            .subscribe {
                // The bar animates toward one second below the emitted value, e.g. 5 animates from
                // 500 down to 400.
                val newTime = it - 1
                when {
                    it == 0 -> setCountDownVisible(false)
                    // A negative value hides the bar at once with no fade.
                    it < 0 -> CountBar.alpha = 0F
                    else -> updateCountDown(newTime)
                }
            }
            .addTo(bag)

        viewModel.insuranceActive
            .subscribe {
                if (it) {
                    setCountDownVisible(true)
                }
            }
            .addTo(bag)

        viewModel.winnerSubject
            .subscribe {
                val newTime = it - 1
                when {
                    it == 0 -> setCountDownVisible(false)
                    it < 0 -> CountBar.alpha = 0F
                    else -> updateCountDown(newTime)
                }
            }
            .addTo(bag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.init()
        hideCountDown()
        viewModel.reset()
        bag.clear()
    }

    fun getViewModel() = viewModel

    private fun setCountDownVisible(visible: Boolean) {
        // Stops any fade still running, so two fades never change alpha at the same time.
        handler.removeCallbacksAndMessages(null)
        CountBar.progressDrawable.setColorFilter(PorterDuffColorFilter(0xFF595892.toInt(), PorterDuff.Mode.SRC_IN))
        var times = 10
        // Starts from the opposite end, so the ten 0.1 steps below always go from 0 to 1 or from 1
        // to 0.
        CountBar.alpha = if (visible) 0F else 1F
        val runnable = object : Runnable {
            override fun run() {
                times--
                CountBar.alpha += if (visible) 0.1f else -0.1f
                if (times > 0) {
                    handler.postDelayed(this, 50)
                }
            }
        }
        // The first step runs now and the next nine follow at 50 ms intervals, about 450 ms in
        // all.
        runnable.run()
    }

    fun updateCountDown(remainTime: Int) {
        CountBar.progress = remainTime
        // Covers one second of progress, e.g. remainTime 4 goes from 500 to 400 over the 1000 ms
        // duration.
        val anim = ProgressAnimation(CountBar, (remainTime+1) * 100f, remainTime * 100f)
        anim.duration = 1000
        CountBar.startAnimation(anim)
        remainTimeTmp = remainTime
        when {
            remainTime<=6 -> {
              CountBar.progressDrawable.setColorFilter(PorterDuffColorFilter(0xFF595892.toInt(), PorterDuff.Mode.SRC_IN))
            }
            remainTime<=10 -> {
              CountBar.progressDrawable.setColorFilter(PorterDuffColorFilter(0xFF595892.toInt(), PorterDuff.Mode.SRC_IN))
            }
        }
    }

    class ProgressAnimation internal constructor(val progressBar: ProgressBar, val fromValue: Float, val toValue: Float
    ) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // Linear interpolation, e.g. halfway from 500 to 400 gives 450.
            val value: Float = fromValue + (toValue - fromValue) * interpolatedTime
            progressBar.progress = value.toInt()
        }
    }

    fun hideCountDown() {
        CountBar.alpha = 0F
        // Cancels a running fade-in, which would otherwise raise alpha again after it was set to
        // 0.
        handler.removeCallbacksAndMessages(null)
    }

}

// Views of view_quickly_change_table_count_down, looked up by id.
private val View.CountBar: ProgressBar get() = findViewById(R.id.CountBar)
