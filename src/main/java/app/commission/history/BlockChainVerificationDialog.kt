/*
 * Shows a bottom sheet that verifies one game round, picking the layout and custom verification
 * view from the current table's game type. onCreateDialog inflates that layout and passes the
 * stored index to the view's viewModel through selectedIndex. It also wires the history and rules
 * buttons to open further sheets on the activity's fragment manager. Closing goes through
 * TableStateHolder.instance.resultChanges: newInstance and the cancel button emit on it, and each
 * live instance subscribes and dismisses itself on any emission. The subscription lives in
 * disposables until onDestroy, and index is saved and restored under the "index" key.
 */
package app.commission.history

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.roadmap.core.GameState
import app.table.TableState2
import app.roadmap.core.TableStateHolder
import app.room.BagFactory
import app.game.GameType
import app.ui.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import brinevo.mvvm.game.blockChainVerification.BlockChainVerification
import brinevo.mvvm.game.blockChainVerification.BullBlockChainVerification
import brinevo.mvvm.game.blockChainVerification.FantanBlockChainVerification
import brinevo.mvvm.game.blockChainVerification.FishprawncrabBlockChainVerification
import brinevo.mvvm.game.blockChainVerification.FenrevexBlockChainVerification
import brinevo.mvvm.game.blockChainVerification.RouletteBlockChainVerification
import brinevo.mvvm.game.blockChainVerification.Sedie_BlockChainVerification
import brinevo.mvvm.game.blockChainVerification.BelsatorBlockChainVerification
import brinevo.mvvm.game.blockChainVerification.ThaiFishprawncrabBlockChainVerification
import brinevo.mvvm.game.blockChainVerification.ThreeCardBlockChainVerification
import brinevo.mvvm.game.blockChainVerification.ThreeFaceBlockChainVerification

/**
 * index is a var because onCreateDialog overwrites it with the value restored from
 * savedInstanceState, so the restored row wins over the constructor argument.
 */
class BlockChainVerificationDialog(var index: Int) : BaseBottomSheetFragment() {

    /**
     * Gives the framework a no-argument constructor to call when it recreates the fragment. Index
     * then starts at 0 until onCreateDialog restores the saved value.
     */
    constructor() : this(0)

    /**
     * Holds the resultChanges subscription made in onCreateDialog. It is cleared before each new
     * subscription and again in onDestroy.
     */
    private val disposables = BagFactory.create()
    /**
     * Steps run in order: restore index, build the base dialog, inflate the game-specific view,
     * hand it to setupBottomSheet, wire the buttons shared by all layouts, then subscribe for
     * dismissal.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // For example, a saved bundle holding 5 sets index to 5. A bundle without the key keeps
        // the current value, because the current index is passed as the default.
        savedInstanceState?.let { index = it.getInt("index", index) }
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class builds a BottomSheetDialog. Any other dialog type throws
        // ClassCastException here.
        val bottomSheetDialog = dialog as BottomSheetDialog

        // Inflate different layouts based on game type
        var dialogView: View = View(context)

        // The !! throws if no table is current, and the cast throws if the table is not a
        // TableState2. A game type with no branch falls to else and keeps the blank View created
        // above.
        when (val gameType = (GameState.instance.currentTable.value!! as TableState2).gameType) {

            // Zenlarel and DragonTiger share one layout and the generic BlockChainVerification
            // view. Each branch after this repeats the same steps with its own layout and view
            // class.
            GameType.Zenlarel, GameType.DragonTiger -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification, null)
                val viewModel = dialogView.findViewById<BlockChainVerification>(R.id.verification)
                // Pushing the index into selectedIndex lets the embedded view start on the round
                // the dialog was opened for. This runs once per onCreateDialog, so a restored
                // index is pushed again after recreation.
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_shoe)
                showAllShoeButton.setOnClickListener {
                    // This local dialog shadows the outer one inside the lambda. The cast in show
                    // requires the host context to be an AppCompatActivity, and any other context
                    // throws when the button is tapped.
                    val dialog = CompleteHistoryDialog.newInstance()

                    // Every sheet opened from this class uses this same tag, including the rules
                    // sheet further down.
                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
            }

            GameType.Roulette -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_roulette, null)
                val viewModel = dialogView.findViewById<RouletteBlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                // This layout names the button show_all_history, while the Zenlarel, BullBull,
                // ThreeFace, ThreeCard and Fenrevex layouts use show_all_shoe. The id must match the
                // layout inflated in the same branch.
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_history)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
                // Roulette hides the index label and info button. Belsator, FishPrawnCrab and
                // ThaiFishPrawnCrab do the same, so their layouts must contain both ids.
                val indexhide = dialogView.findViewById<TextView>(R.id.index)
                val guide = dialogView.findViewById<ImageButton>(R.id.infoBtn)
                indexhide.visibility = View.GONE
                guide.visibility = View.GONE
            }

            // Belsator follows the Roulette pattern: show_all_history for the button, and index
            // plus infoBtn hidden.
            GameType.Belsator -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_belsator, null)
                val viewModel = dialogView.findViewById<BelsatorBlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_history)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
                val indexhide = dialogView.findViewById<TextView>(R.id.index)
                val guide = dialogView.findViewById<ImageButton>(R.id.infoBtn)
                indexhide.visibility = View.GONE
                guide.visibility = View.GONE
            }

            // Sedie uses show_all_history but leaves the index label and info button visible.
            GameType.Sedie -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_sedie, null)
                val viewModel = dialogView.findViewById<Sedie_BlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_history)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
            }

            // BullBull uses the show_all_shoe id, like the Zenlarel branch.
            GameType.BullBull -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_bull, null)
                val viewModel = dialogView.findViewById<BullBlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_shoe)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
            }

            GameType.ThreeFace -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_threeface, null)
                val viewModel = dialogView.findViewById<ThreeFaceBlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_shoe)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
            }
            // Fantan looks up show_all_history like Sedie and, like Sedie, keeps index and infoBtn
            // visible.
            GameType.Fantan -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_fantan, null)
                val viewModel = dialogView.findViewById<FantanBlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_history)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
            }

            // FishPrawnCrab matches the Roulette pattern, including hiding the index label and the
            // info button.
            GameType.FishPrawnCrab -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_fishprawncrab, null)
                val viewModel = dialogView.findViewById<FishprawncrabBlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_history)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
                val indexhide = dialogView.findViewById<TextView>(R.id.index)
                val guide = dialogView.findViewById<ImageButton>(R.id.infoBtn)
                indexhide.visibility = View.GONE
                guide.visibility = View.GONE
            }

            GameType.ThreeCard -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_threecard, null)
                val viewModel = dialogView.findViewById<ThreeCardBlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_shoe)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
            }

            // Fenrevex follows the BullBull shape: show_all_shoe, with no views hidden.
            GameType.Fenrevex -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_fenrevex, null)
                val viewModel = dialogView.findViewById<FenrevexBlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_shoe)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
            }

            // ThaiFishPrawnCrab matches FishPrawnCrab but inflates its own layout and view class.
            GameType.ThaiFishPrawnCrab -> {
                dialogView = View.inflate(context, R.layout.activity_xbb_blockchain_verification_thaifishprawncrab, null)
                val viewModel = dialogView.findViewById<ThaiFishprawncrabBlockChainVerification>(R.id.verification)
                viewModel.viewModel.selectedIndex.onNext(index)
                val showAllShoeButton = dialogView.findViewById<TextView>(R.id.show_all_history)
                showAllShoeButton.setOnClickListener {
                    val dialog = CompleteHistoryDialog.newInstance()

                    dialog.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        "XbbCompleteShoeBottomSheetDialog"
                    )
                }
                val indexhide = dialogView.findViewById<TextView>(R.id.index)
                val guide = dialogView.findViewById<ImageButton>(R.id.infoBtn)
                indexhide.visibility = View.GONE
                guide.visibility = View.GONE
            }

            else -> {}
        }

        // This runs after the when so it receives whichever view the branch chose, or the blank
        // View for unlisted game types.
        setupBottomSheet(dialogView, bottomSheetDialog)

        // Both lookups run after inflation for every game type, so each verification layout must
        // contain cancelBtn and gameplay_information.
        val cancelBtn = dialogView.findViewById<ImageView>(R.id.cancelBtn)
        val gameplayinformation = dialogView.findViewById<TextView>(R.id.gameplay_information)

        // Clearing first disposes any subscription from an earlier onCreateDialog call on this
        // instance. Without it, that earlier subscription stays live and a single emission calls
        // dismiss once per subscription.
        disposables.clear()

        // These look up the fragment's own view, which may not exist yet
        view?.findViewById<TextView>(R.id.show_all_history)?.setOnClickListener {
            val dialog = CompleteHistoryDialog.newInstance()

            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }
        view?.findViewById<TextView>(R.id.show_all_shoe)?.setOnClickListener {
            val dialog = CompleteHistoryDialog.newInstance()

            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }
        // Opens the rules sheet on top of this one without closing it.
        gameplayinformation.setOnClickListener {
            val dialog = GameRuleDialog.newInstance()

            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }

        // The listener only emits. The sheet actually closes in the resultChanges
        // subscription below, which calls dismiss() on the main thread.
        cancelBtn.setOnClickListener(ToggleClickListener)

        // Dismiss the bottom sheet whenever resultChanges emits.
        TableStateHolder.instance.resultChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                dismiss()
            }).addTo(disposables)




        // The subscription is already active when the dialog is returned, so an emission after
        // this point dismisses the sheet.
        return bottomSheetDialog
    }
    /**
     * Clearing here stops the subscription from calling dismiss on a destroyed fragment when later
     * emissions arrive.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Only delegates, so the resultChanges subscription outlives the view and is released in
     * onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Writes index under the same "index" key that onCreateDialog reads, so a recreated dialog
     * reopens on the same round.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("index", index)
    }
    companion object Companion{
        /**
         * index1 goes only to the constructor and is not put into fragment arguments. After
         * recreation it comes back solely through onSaveInstanceState.
         */
        fun newInstance(index1: Int): BlockChainVerificationDialog {
            // This emits before the new instance exists or has subscribed, so every dialog already
            // listening on resultChanges dismisses itself before this one is shown.
            TableStateHolder.instance.resultChanges.onNext(true)
            return BlockChainVerificationDialog(index1)

        }


    }
    // Signals open dialogs to close when the cancel button is pressed
    object ToggleClickListener : View.OnClickListener {
        /**
         * This is a single shared object, so the view argument is ignored. One tap emits once, and
         * every dialog still subscribed to resultChanges dismisses itself, not just the one whose
         * button was pressed.
         */
        override fun onClick(view: View) {
            // Always emit true when the cancel button is pressed.
            TableStateHolder.instance.resultChanges.onNext(true)

        }

    }
}
