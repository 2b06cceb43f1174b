/*
 * Shows the full result history of the current table in a bottom sheet, picking a layout and
 * history view by the table's game type. onCreateDialog inflates that view, hands the current
 * table to its view model and stores a cleanup lambda that destroyHistoryView runs once, from
 * either the cancel button or onDestroyView. Closing goes through the shared
 * TableStateHolder.resultChanges stream: newInstance and each cancel button emit on it, and each
 * instance that has subscribed in onCreateDialog calls dismiss() on the main thread. That
 * subscription lives in disposables until onDestroy clears it.
 */
package app.commission.history

import app.room.BagFactory
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.game.GameType
import app.ui.BaseBottomSheetFragment
import bbin.mobile.xbb.application.mvvm.views.commission.BCBullHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.BCFantanHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.BCFishprawncrabHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.BCFenrevexHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.BCRouletteHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.BCSedieHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.BCBelsatorHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.BCThaiFishprawncrabHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.BCThreeCardHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.BCThreeFaceHistoryView
import bbin.mobile.xbb.application.mvvm.views.commission.CompleteShoeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rd7.xbb_game.R

class CompleteHistoryDialog : BaseBottomSheetFragment() {

    /**
     * Holds the single resultChanges subscription; clear() rather than dispose() is used so the
     * same container can take a new subscription if onCreateDialog runs again.
     */
    private val disposables: CompositeDisposable = BagFactory.create()

    /**
     * Teardown for whichever history view the chosen game-type branch built; stays null for
     * unsupported game types, and is reset to null once run so the view is destroyed at most once.
     */
    private var historyViewCleanup: (() -> Unit)? = null

    companion object {
        /**
         * The emission is made before the returned instance exists, so it happens before that
         * instance subscribes in onCreateDialog.
         */
        fun newInstance(): CompleteHistoryDialog {
            // Any sheet that is already open dismisses itself on this emission
            TableStateHolder.instance.resultChanges
                .onNext(true)

            return CompleteHistoryDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView: View
        // Fallback for the else branch: an empty View, so an unsupported game type yields a blank
        // sheet with no cleanup and no cancel handler.
        var completeShoeView: View = View(context)
        // Requires a current table; a null value throws at the !! before any view is built. Only
        // its gameType picks the branch below.
        val table = GameState.instance.currentTableUseCase.value!!

        when (table.gameType) {
            // Zenlarel and DragonTiger share one layout and the CompleteShoeView. Every branch
            // follows the same steps: inflate, find the history view and cast it to its concrete
            // type (a layout holding another type throws ClassCastException), pass the current
            // table to its view model, store the cleanup, and wire cancelBtn.
            GameType.Zenlarel,
            GameType.DragonTiger -> {
                completeShoeView = View.inflate(context, R.layout.activity_xbb_complete_shoe, null)
                val completeShoeViewView =
                    completeShoeView.findViewById<RecyclerView>(R.id.completeShoeView) as CompleteShoeView
                completeShoeViewView.viewModel.bind(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { completeShoeViewView.onDestroy() }

                // Cancel tears the history view down first, then emits on resultChanges; the
                // subscription below turns that emission into dismiss() for this sheet and any
                // other subscribed one. The later onDestroyView call then finds historyViewCleanup
                // null and does nothing.
                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            // The view model entry point differs per branch (bind, onNewCase, loadHistory,
            // handleCase, onCase), so copying a branch for a new game type means checking which
            // one that view model exposes.
            GameType.Roulette -> {
                completeShoeView =
                    View.inflate(context, R.layout.activity_xbb_roulette_complete_history, null)
                val historyView =
                    completeShoeView.findViewById<View>(R.id.bc_rouletteHistoryView) as BCRouletteHistoryView
                historyView.viewModel.onNewCase(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { historyView.onDestroy() }

                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            GameType.Belsator -> {
                completeShoeView =
                    View.inflate(context, R.layout.activity_xbb_belsator_complete_history, null)
                val historyView =
                    completeShoeView.findViewById<View>(R.id.bc_belsatorHistoryView) as BCBelsatorHistoryView
                historyView.viewModel.bind(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { historyView.onDestroy() }

                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            GameType.Sedie -> {
                completeShoeView =
                    View.inflate(context, R.layout.activity_xbb_sedie_complete_history, null)
                val historyView =
                    completeShoeView.findViewById<View>(R.id.bc_sedieHistoryView) as BCSedieHistoryView
                historyView.viewModel.loadHistory(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { historyView.onDestroy() }

                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            GameType.BullBull -> {

                completeShoeView =
                    View.inflate(context, R.layout.activity_xbb_bull_complete_shoe, null)

                val historyView =
                    completeShoeView.findViewById<View>(R.id.bcBullHistoryView) as BCBullHistoryView
                historyView.viewModel.bind(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { historyView.onDestroy() }

                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            GameType.Fantan -> {

                completeShoeView =
                    View.inflate(context, R.layout.activity_xbb_fantan_complete_history, null)
                val fantanHistoryView =
                    completeShoeView.findViewById<View>(R.id.bcFantanHistoryView) as BCFantanHistoryView
                fantanHistoryView.viewModel.handleCase(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { fantanHistoryView.onDestroy() }


                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            GameType.FishPrawnCrab -> {

                completeShoeView = View.inflate(
                    context,
                    R.layout.activity_xbb_fishprawncrab_complete_history,
                    null
                )
                val fishprawncrabHistoryView =
                    completeShoeView.findViewById<View>(R.id.bc_fishprawncrabHistoryView) as BCFishprawncrabHistoryView
                fishprawncrabHistoryView.viewModel.onCase(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { fishprawncrabHistoryView.onDestroy() }


                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            GameType.ThaiFishPrawnCrab -> {

                completeShoeView = View.inflate(
                    context,
                    R.layout.activity_xbb_thaifishprawncrab_complete_history,
                    null
                )
                val thaiFishprawncrabHistoryView =
                    completeShoeView.findViewById<View>(R.id.bc_thaifishprawncrabHistoryView) as BCThaiFishprawncrabHistoryView
                thaiFishprawncrabHistoryView.viewModel.bind(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { thaiFishprawncrabHistoryView.onDestroy() }


                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            GameType.ThreeCard -> {

                completeShoeView =
                    View.inflate(context, R.layout.activity_xbb_threecard_complete_history, null)
                val historyView =
                    completeShoeView.findViewById<View>(R.id.bcThreeCardHistoryView) as BCThreeCardHistoryView
                historyView.viewModel.handleCase(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { historyView.onDestroy() }


                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            GameType.ThreeFace -> {

                completeShoeView =
                    View.inflate(context, R.layout.activity_xbb_threeface_complete_history, null)
                val historyView =
                    completeShoeView.findViewById<View>(R.id.bcThreeFaceHistoryView) as BCThreeFaceHistoryView
                historyView.viewModel.onCase(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { historyView.onDestroy() }


                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            // Fenrevex is the last listed type; any GameType not named above falls to the else
            // branch and gets the blank fallback view.
            GameType.Fenrevex -> {
                completeShoeView =
                    View.inflate(context, R.layout.activity_xbb_fenrevex_complete_history, null)
                val historyView =
                    completeShoeView.findViewById<View>(R.id.bcFenrevexHistoryView) as BCFenrevexHistoryView
                historyView.viewModel.onCase(GameState.instance.currentTableUseCase.value!!)
                historyViewCleanup = { historyView.onDestroy() }

                completeShoeView.findViewById<ImageView>(R.id.cancelBtn)
                    .setOnClickListener {
                        destroyHistoryView()
                        TableStateHolder.instance
                            .resultChanges
                            .onNext(true)
                    }
            }

            else -> {
            }
        }

        contentView = completeShoeView
        // The base class setup receives whatever view the branch produced, including the blank
        // fallback.
        setupBottomSheet(contentView, dialog)

        // Drops any subscription left from an earlier onCreateDialog call on this fragment, so one
        // emission never triggers dismiss() twice.
        disposables.clear()
        // The emitted value is ignored, so any emission dismisses, not just true. observeOn keeps
        // dismiss() on the main thread whichever thread called onNext.
        TableStateHolder.instance.resultChanges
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
        // From here on the fragment no longer reacts to resultChanges.
        disposables.clear()
    }

    /**
     * Tears down the bound history view if it is still alive. The subscription is intentionally
     * not cleared here but in onDestroy.
     */
    override fun onDestroyView() {
        // Does nothing if the cancel button already ran the cleanup.
        destroyHistoryView()
        super.onDestroyView()
    }

    private fun destroyHistoryView() {
        // The ?. skips unsupported game types and repeat calls.
        historyViewCleanup?.invoke()
        // Resetting means cancel followed by onDestroyView runs the view's onDestroy only once,
        // and drops the reference to the captured view.
        historyViewCleanup = null
    }
}
