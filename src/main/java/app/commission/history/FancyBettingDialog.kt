/*
 * Shows a roulette fancy-bet bottom sheet. It inflates the layout, feeds the table state currently
 * held by UIState_game into the embedded FancyBettingView's view model, and closes on a tap of the
 * cancel area or on any emission of TableManager's shared resultChanges stream. A cancel tap
 * dismisses only this sheet, while a resultChanges emission closes every sheet subscribed to it.
 * On destroy, the subscription is cleared and the betting view is torn down.
 */
package app.commission.history

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.roadmap.core.TableManager
import app.room.BagFactory
import app.roadmap.core.UIState_game
import bbin.mobile.xbb.application.mvvm.views.bet_roulette.FancyBettingView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rd7.xbb_game.R
import app.ui.BaseBottomSheetFragment
import app.table.TableState2

class FancyBettingDialog : BaseBottomSheetFragment() {

    private lateinit var cancelArea: TextView
    /**
     * Assigned in onCreateDialog; onDestroy reads it, so it relies on onCreateDialog having run
     * first.
     */
    private lateinit var fancyBettingView: FancyBettingView
    private val disposables = BagFactory.create()

    companion object Factory {
        /**
         * New instance of the Dialog
         */
        fun newInstance(): FancyBettingDialog =
            FancyBettingDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.activity_xbb_roulette_fancy_bet, null)

        fancyBettingView = contentView.findViewById(R.id.fancy_betting_view)
        cancelArea = contentView.findViewById(R.id.cancel_area)
        setupBottomSheet(contentView, dialog)
        // The table state is read once, at open; a null value makes the !! below throw before the
        // sheet is set up.
        val tableUseCase: TableState2? = UIState_game.instance.currentTableUseCase.value
        fancyBettingView.viewModel.onGameplayUpdate(tableUseCase!!)
        cancelArea.setOnClickListener {
            dismiss()
        }

        // Clearing first keeps a single dismiss subscription if the dialog is rebuilt for the same
        // fragment.
        disposables.clear()
        TableManager.instance.resultChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    dismiss()
                }
            )
            .addTo(disposables)

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        // Lets the betting view release its own resources after this fragment's subscription is
        // gone.
        fancyBettingView.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
