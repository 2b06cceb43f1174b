/*
 * Shows a no-commission toggle button and its label only while the presenter's `shufflingSubject`
 * reports true. State is kept per table in `TableStateHolder`, keyed by the presenter's position
 * as a string. Check changes are written into the `noCommission` map, and a click pushes the
 * checked state into that table's state subject. The shuffling subscription is made in `init`. The
 * listeners are attached in `onAttachedToWindow`, and the check listener is removed on detach.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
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
import app.cards.ShufflePresenter

class CommissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ViewModelHost {

    override val bag = BagFactory.create()
    override val viewModel = ShufflePresenter()

    // Last shuffling state emitted by shufflingSubject.
    private var shuffling = false

    // Child views inflated from the layout
    private val commissionBtn: ToggleButton get() = findViewById(R.id.commissionBtn)
    private val textNoComm: TextView get() = findViewById(R.id.textNoComm)

    init {
        viewModel.shufflingSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Cached so that onAttachedToWindow can restore the enabled state without waiting
                // for another emission.
                shuffling = it
                commissionBtn.isEnabled = it

                if (it) {
                    commissionBtn.visibility = View.VISIBLE
                    textNoComm.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE, so the button and label keep their layout space
                    // while hidden.
                    commissionBtn.visibility = View.INVISIBLE
                    textNoComm.visibility = View.INVISIBLE
                }

                // Refreshed after every enabled change so the button's drawable matches its new
                // state.
                commissionBtn.refreshDrawableState()
            }.addTo(bag)
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Follows the last shuffling state; disabled until shufflingSubject emits true.
        commissionBtn.isEnabled = shuffling
        commissionBtn.refreshDrawableState()

        // The key is the position as text, so position 3 writes noCommission["3"].
        commissionBtn.setOnCheckedChangeListener { _, checked ->
            TableStateHolder.instance.noCommission[viewModel.position.toString()] = checked
        }
        // Called after the check listener is set. If the stored table state differs from the
        // button, setting isChecked fires that listener and also copies the value into
        // noCommission.
        syncCommissionState()
        commissionBtn.setOnClickListener {
            // Only a click made while the shared flag is false sends state. This view sets the
            // flag to true and never resets it, so later clicks send nothing.
            if (!TableStateHolder.instance.flag) {
                TableStateHolder.instance.flag = true
                sendCommissionState()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        textNoComm.text = textNoComm.text.toString().toUpperEachWord()
    }

    /**
     * Requires the table state subject to already hold a value. The same value is re-emitted so
     * its subscribers receive it again.
     */
    fun syncCommissionState() {
        val touchSuperSix = TableStateHolder.instance.getTableState(viewModel.position.toString())
        val current = touchSuperSix.value!!

        commissionBtn.isChecked = current
        touchSuperSix.onNext(current)
    }

    /**
     * Runs from the click listener, by which point the ToggleButton has already toggled, so
     * `state` is the new check state.
     */
    fun sendCommissionState() {
        val state = commissionBtn.isChecked

        val tableSwitch = TableStateHolder.instance.getTableState(viewModel.position.toString())

        tableSwitch.onNext(state)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Removing the check listener stops noCommission writes while detached. onAttachedToWindow
        // sets it again.
        commissionBtn.setOnCheckedChangeListener(null)
    }
}
