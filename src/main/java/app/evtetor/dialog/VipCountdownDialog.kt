/*
 * Shows a full-screen dialog with a list of VIP countdown entries and a ticking days, hours,
 * minutes and seconds display. bindData fills the list and starts the timer, an RxJava interval
 * subscribed on io that updates the labels on the main thread. The timer is disposed on dismiss,
 * on the close button and when the root view detaches from its window.
 */
package app.evtetor.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CommonDialog
import app.util.padWithZeros
import app.dialog2.BaseDialog
import bbin.mobile.data.api.home.VipCountdownResponse
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import app.ui.binding.VipCountdownDialogBinding
import com.game6.`in`.r1.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VipCountdownDialog(private val activity: Activity) : BaseDialog() {

    private val dialogBuilder = CommonDialog.DialogBuilder(activity)
    private val rootView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_vip_countdown, null)
    private val viewDataBinding = VipCountdownDialogBinding.bind(rootView)

    private var dialog: CommonDialog? = null

    private var countdownSubscription: Disposable? = null

    init {
        dialogBuilder.apply {
            setCustomView(rootView)
            setCancelableOnTouchOutside(true)
            setCancelable(true)
            setHeightPercent(1f)
            setWidthPercent(1f)
        }
        setupCloseButton()
        // Stops the timer whenever the root leaves its window, whatever closed the dialog.
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                stopCountdown()
            }
        })
    }

    fun bindData(data: VipCountdownResponse, countdown: Long): VipCountdownDialog {
        val adapter = VipCountdownAdapter(activity, data.list)
        val linearLayoutManager = FixedLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        viewDataBinding.apply {
            rvList.run {
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                this.adapter = adapter
            }
        }
        startCountdown(countdown)
        return this
    }

    /**
     * The click runs the callback first, then closes the dialog.
     */
    fun setGoToMemberAction(goToMember: () -> Unit): VipCountdownDialog {
        viewDataBinding.apply {
            iconView.setOnClickListener {
                goToMember()
                dismiss()
            }
        }
        return this
    }

    /**
     * Disposes any running timer first, so only one updates the labels. intervalRange emits 1
     * through countdown, one per second after a one-second delay. So countdown 3 shows 2, 1, then
     * 0 and completes. The labels keep their old text until the first tick, and a countdown of 0
     * emits nothing.
     */
    fun startCountdown(countdown: Long): VipCountdownDialog {
        countdownSubscription?.dispose()
        countdownSubscription = Observable.intervalRange(1, countdown, 1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Long> {
                updateTime(countdown - it)
            }, RethrowErrorConsumer, EmptyAction)

        return this
    }

    fun stopCountdown() {
        countdownSubscription?.dispose()
    }

    /**
     * Splits seconds into fields, with days not wrapped. For example, 90061 gives 1 day, 1 hour, 1
     * minute and 1 second, each padded to two digits.
     */
    private fun updateTime(countdown: Long) {
        val d = TimeUnit.SECONDS.toDays(countdown)
        val h = TimeUnit.SECONDS.toHours(countdown) % 24
        val m = TimeUnit.SECONDS.toMinutes(countdown) % 60
        val s = TimeUnit.SECONDS.toSeconds(countdown) % 60
        viewDataBinding.run {
            tvDay.text = d.padWithZeros(2)
            tvHour.text = h.padWithZeros(2)
            tvMin.text = m.padWithZeros(2)
            tvSec.text = s.padWithZeros(2)
        }
    }

    override fun show() {
        dialog = dialogBuilder.show()
    }

    /**
     * Stops the timer even when the dialog was never shown.
     */
    override fun dismiss() {
        stopCountdown()
        dialog?.dismiss()
    }

    private fun setupCloseButton() {
        viewDataBinding.run {
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Error handler for the timer: it rethrows the failure rather than dropping it; completion
     * uses EmptyAction and does nothing.
     */
    private object RethrowErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            throw t
        }
    }

    private object EmptyAction : Action {
        override fun run() {}
    }
}
