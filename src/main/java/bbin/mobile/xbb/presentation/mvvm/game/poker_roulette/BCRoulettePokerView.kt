/*
 * Shows the current roulette poker round, driven by streams from its RouletteViewModel: three ball
 * numbers, a result image and a three-digit serial. Each attach clears the disposable bag and
 * subscribes again to the shuffle, counter and spinning streams, with work subscribed on the io
 * scheduler and the view updated on the main thread. A true spinning value switches to the results
 * stream, either at once or after 3500 ms, and a false one blanks the balls. Tapping the view or
 * its info group opens a verification dialog for the previous serial. Detach and onDestroy clear
 * the bag, so no stream keeps updating a view that is off screen.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_roulette

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.commission.history.BlockChainVerificationDialog
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roulette.spin.ClickDelegate
import app.roulette.spin.RouletteViewModel
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class BCRoulettePokerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Holds every subscription made in onAttachedToWindow, and is cleared on attach, on detach and
     * in onDestroy.
     */
    override val bag: CompositeDisposable = BagFactory.create()

    override val viewModel: RouletteViewModel =
        RouletteViewModel()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return

        // Clearing first means a second attach does not add a second set of subscriptions to the
        // same streams.
        bag.clear()

        // The view starts blank with the unknown image until the spinning and result streams say
        // otherwise.
        findViewById<TextView>(R.id.ballLeftNumber).text = ""
        findViewById<TextView>(R.id.ballMiddleNumber).text = ""
        findViewById<TextView>(R.id.ballRightNumber).text = ""
        setBallBackground("None")


        // A true shuffle value resets the display to blanks, serial "000" and the unknown image.
        // It also disables this view and the info button, so no dialog can open. A false value
        // enables them again.
        viewModel.getShuffle().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                if(it) {

                    findViewById<TextView>(R.id.ballLeftNumber).text = ""
                    findViewById<TextView>(R.id.ballMiddleNumber).text = ""
                    findViewById<TextView>(R.id.ballRightNumber).text = ""
                    findViewById<TextView>(R.id.serialNumber).text = "000"
                    findViewById<ImageView>(R.id.ballMsg).background = ContextCompat.getDrawable(context, R.drawable.rou_pic_dealing_unknown_game)
                    findViewById<ImageView>(R.id.infoBtn).isEnabled = false
                    isEnabled = false
                } else {
                    findViewById<ImageView>(R.id.infoBtn).isEnabled = true
                    isEnabled = true
                }
            }).addTo(bag)

        // Each counter string is padded before it is shown, so "12" appears as "012".
        viewModel.getCounter().hide().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                val serial = padSerialNumber(it)
                findViewById<TextView>(R.id.serialNumber).text = serial
            }).addTo(bag)

        // On every new true value, switchMap drops the earlier inner results subscription. A
        // delayed result still pending from an earlier spin is then discarded instead of being
        // shown late.
        viewModel.getSpinning()
            .filter { it }
            .switchMap {
                // Show the result at once when waiting, otherwise after the dealing delay
                if (viewModel.getWaiting()) {
                    viewModel.setWaiting(false)
                    viewModel.getResults()

                } else {
                    viewModel.getResults().delay(3500L, TimeUnit.MILLISECONDS)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { res ->

                if (res.first.first != -1) {
                    // After the delay, the latest value held by getResults() is checked again. If
                    // it has meanwhile become -1 or null, the balls are blanked instead of showing
                    // the delayed res.
                    if (viewModel.getResults().value?.first?.first == -1 || viewModel.getResults().value?.first?.first == null) {
                        findViewById<TextView>(R.id.ballLeftNumber).text = ""
                        findViewById<TextView>(R.id.ballMiddleNumber).text = ""
                        findViewById<TextView>(R.id.ballRightNumber).text = ""
                         setBallBackground("None")
                    } else {
                        // Otherwise the three numbers in res.first fill the left, middle and right
                        // balls, and res.second chooses the image.
                        findViewById<TextView>(R.id.ballLeftNumber).text = res.first.first.toString()
                        findViewById<TextView>(R.id.ballMiddleNumber).text = res.first.second.toString()
                        findViewById<TextView>(R.id.ballRightNumber).text = res.first.third.toString()
                         setBallBackground(res.second)
                    }

                } else {
                    // A result whose first number is -1 blanks the display.
                    findViewById<TextView>(R.id.ballLeftNumber).text = ""
                    findViewById<TextView>(R.id.ballMiddleNumber).text = ""
                    findViewById<TextView>(R.id.ballRightNumber).text = ""
                     setBallBackground("None")
                }

            }).addTo(bag)

        // A false spinning value clears the balls at once. It does not cancel a delayed result
        // already pending in the other subscription, which only the check above can suppress.
        viewModel.getSpinning()
            .filter { !it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.ballLeftNumber).text = ""
                findViewById<TextView>(R.id.ballMiddleNumber).text = ""
                findViewById<TextView>(R.id.ballRightNumber).text = ""
                 setBallBackground("None")
            }).addTo(bag)

        // Old listeners are removed before this attach installs new ones.
        findViewById<ConstraintLayout>(R.id.infoBtnGroup).setOnClickListener(null)

        setOnClickListener(null)

        // Inside the with block, this refers to the click lambda, so the info group and the whole
        // view each get a ClickDelegate wrapping the same handler.
        with({ _: View ->
            TableStateHolder.getInstance().infoClicked.onNext(true)
            // The serial arrives unpadded, so "5" parses to 5.
            // Before the shoe's first spin the counter is "", taken as 0: nothing opens.
            val serial = viewModel.getCounter().value!!.ifEmpty { "0" }
            // Example: counter "5" opens the dialog for 4, while counter "1" gives 0 and opens
            // nothing. Only serial 2 and higher opens a dialog.
            serial.toInt().let {
                if (it - 1 >= 1) {
                    BlockChainVerificationDialog.newInstance(it - 1).show(
                        (this.context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
            }
        }) {
            findViewById<ConstraintLayout>(R.id.infoBtnGroup).setOnClickListener(ClickDelegate(this))
            setOnClickListener(ClickDelegate(this))
        }

    }

    /**
     * This also clears the view model's own bag, which detach does not do.
     */
    override fun onDestroy() {
        super<ViewModelHost>.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Subscriptions end here and are built again on the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }

    // Pads the serial number with leading zeros to three digits
    private fun padSerialNumber(value: String): String {
        // Example: "7" becomes "007" and "42" becomes "042". An empty string, or one with three or
        // more characters, passes through unchanged.
        return when(value.length) {
            2 -> {
                "0" + value
            }
            1 -> {
                "00" + value
            }
            else -> {
                value
            }
        }
    }

    private fun setBallBackground(value: String) {
        // A code not listed here leaves the current image in place.
        when (value) {
            "bgr" ->
                findViewById<ImageView>(R.id.ballMsg).background = ContextCompat.getDrawable(context, R.drawable.rou_pic_dealing_green_game)
            "rbr" ->
                findViewById<ImageView>(R.id.ballMsg).background = ContextCompat.getDrawable(context, R.drawable.rou_pic_dealing_black_game_01)
            "rbg" ->
                findViewById<ImageView>(R.id.ballMsg).background = ContextCompat.getDrawable(context, R.drawable.rou_pic_dealing_black_game_02)
            "brb" ->
                findViewById<ImageView>(R.id.ballMsg).background = ContextCompat.getDrawable(context, R.drawable.rou_pic_dealing_red_game_01)
            "grb" ->
                findViewById<ImageView>(R.id.ballMsg).background = ContextCompat.getDrawable(context, R.drawable.rou_pic_dealing_red_game_02)

            "None" -> {
                findViewById<ImageView>(R.id.ballMsg).background = ContextCompat.getDrawable(context, R.drawable.rou_pic_dealing_unknown_game)
            }
        }
    }

    private val handler = Handler()
}
