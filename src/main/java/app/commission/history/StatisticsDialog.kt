/*
 * Shows a roulette statistics bottom sheet. It inflates the layout, hands the table currently held
 * by UIState_game to the GameStatisticsRouletteView's view model, and closes when the cancel area
 * is tapped or when TableManager's shared resultChanges stream emits. A cancel tap dismisses only
 * this sheet, while an emission on the stream closes it along with every other subscribed sheet.
 * The subscription is held in disposables until onDestroy clears it.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rd7.xbb_game.R
import brinevo.mvvm.game.gameStatisticsView.GameStatisticsRouletteView
import app.ui.BaseBottomSheetFragment
import app.table.TableState2

class StatisticsDialog : BaseBottomSheetFragment() {

    private lateinit var statisticsView: GameStatisticsRouletteView
    private lateinit var cancelArea: TextView
    private val disposables = BagFactory.create()
    companion object Factory {
        /**
         * New instance of the Dialog
         */
        fun newInstance(): StatisticsDialog =
            StatisticsDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.activity_xbb_roulette_statistics, null)

        statisticsView = contentView.findViewById(R.id.statistics_view)
        cancelArea = contentView.findViewById(R.id.cancel_area)
        val tableUseCase: TableState2? = UIState_game.instance.currentTableUseCase.value
        // Feeds the table once, at open; a null current table throws here, before the sheet is set
        // up.
        statisticsView.viewModel.onCaseChanged(tableUseCase!!)
        cancelArea.setOnClickListener {
            dismiss()
        }

        setupBottomSheet(contentView, dialog)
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
        // Stops later resultChanges emissions from calling dismiss on this destroyed fragment.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
