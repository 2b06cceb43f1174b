/*
 * Shows a bottom sheet listing four numbered verification steps, chosen by the game type of the
 * current table. onCreateDialog picks a layout and string resources for each game type and fills
 * four text views. It then passes the view to the base class setup, wires the close button, and
 * subscribes to TableStateHolder's resultChanges so that any emission dismisses the sheet.
 * newInstance pushes a value into that same stream before building a new dialog. The subscription
 * lives in a disposable bag that is cleared at each onCreateDialog and again in onDestroy.
 */
package app.commission.history

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.room.BagFactory
import app.game.GameType
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.ui.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import CustomClass.XbbTextView

/**
 * The only state kept is the subscription bag. The text is read from GameState once, at dialog
 * creation, so a later table change does not refresh the steps already shown.
 */
class GameRuleDialog : BaseBottomSheetFragment() {

    /**
     * Holds the resultChanges subscription. rxkotlin's addTo takes a CompositeDisposable, so
     * clear() disposes what the bag holds and leaves it usable for the next subscription.
     */
    private val disposables = BagFactory.create()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns a dialog of another type.
        // The cast result is what setupBottomSheet receives below.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Fallback for game types not matched below: the else branch leaves this empty View in
        // place, so the sheet has no content and the cancelBtn lookup finds nothing.
        var rootView: View = View(context)
        // The !! throws NullPointerException when currentTable holds no value, so the dialog may
        // only be created once GameState has a current table.
        when (GameState.instance.currentTable.value!!.gameType) {
            // Every branch inflates a layout and fills the same four IDs, tv_index1_contant to
            // tv_index4_contant, so any layout used here must contain all four. Zenlarel and
            // DragonTiger share this branch and get identical text.
            GameType.Zenlarel, GameType.DragonTiger -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_rule, null)
                // The step number is added in code, so the resources hold only the step text. The
                // first line reads "1." followed directly by the
                // blockchain_zenlarel_card_encryption string, with no space in between.
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_zenlarel_card_encryption)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_zenlarel_announce_hash_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_zenlarel_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_zenlarel_just_verification)
            }
            // Roulette takes steps 3 and 4 from the Zenlarel strings and uses roulette strings for
            // steps 1 and 2. Belsator, Sedie, Fantan, FishPrawnCrab and ThaiFishPrawnCrab use
            // those same two roulette strings for steps 1 and 2.
            GameType.Roulette -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_roulette_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_roulette_result_encrypt)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_roulette_publish_hash_index)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_zenlarel_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_zenlarel_just_verification)
            }
            // Belsator matches Roulette except for its layout and step 3, which uses the belsator
            // verification string. FishPrawnCrab and ThaiFishPrawnCrab share that step 3 string.
            GameType.Belsator -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_belsator_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_roulette_result_encrypt)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_roulette_publish_hash_index)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_belsator_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_zenlarel_just_verification)
            }
            GameType.Sedie -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_sedie_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_roulette_result_encrypt)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_roulette_publish_hash_index)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_zenlarel_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_zenlarel_just_verification)
            }
            // BullBull uses the bull strings for all four steps. ThreeCard below shows the same
            // four strings inside a different layout.
            GameType.BullBull -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_bull_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_bull_card_encryption)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_bull_announce_hash_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_bull_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_bull_just_verification)
            }
            GameType.Fantan -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_fantan_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_roulette_result_encrypt)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_roulette_publish_hash_index)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_zenlarel_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_zenlarel_just_verification)
            }
            GameType.FishPrawnCrab -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_fishprawncrab_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_roulette_result_encrypt)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_roulette_publish_hash_index)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_belsator_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_zenlarel_just_verification)
            }
            // ThreeCard inflates the FishPrawnCrab layout but fills it with the BullBull strings.
            // Any edit to that layout therefore changes FishPrawnCrab, ThreeCard and ThreeFace
            // together.
            GameType.ThreeCard -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_fishprawncrab_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_bull_card_encryption)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_bull_announce_hash_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_bull_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_bull_just_verification)
            }
            // ThreeFace also reuses the FishPrawnCrab layout and takes all four steps from the
            // three_face strings.
            GameType.ThreeFace -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_fishprawncrab_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_three_face_card_encryption)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_three_face_announce_hash_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_three_face_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_three_face_just_verification)
            }
            // Fenrevex has its own layout. It shares steps 1 and 2 with ThreeFace and uses
            // fenrevex strings for steps 3 and 4.
            GameType.Fenrevex -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_fenrevex_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_three_face_card_encryption)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_three_face_announce_hash_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_fenrevex_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_fenrevex_just_verification)
            }

            // ThaiFishPrawnCrab shows the same four strings as FishPrawnCrab but in its own
            // layout.
            GameType.ThaiFishPrawnCrab -> {
                rootView = View.inflate(context, R.layout.activity_xbb_pic_bc_thai_fishprawncrab_rule, null)
                rootView.findViewById<XbbTextView>(R.id.tv_index1_contant)
                        .text = "1." + resources.getString(R.string.blockchain_roulette_result_encrypt)
                rootView.findViewById<XbbTextView>(R.id.tv_index2_contant)
                        .text = "2." + resources.getString(R.string.blockchain_roulette_publish_hash_index)
                rootView.findViewById<XbbTextView>(R.id.tv_index3_contant)
                        .text = "3." + resources.getString(R.string.blockchain_belsator_verification_hash_and_seed)
                rootView.findViewById<XbbTextView>(R.id.tv_index4_contant)
                        .text = "4." + resources.getString(R.string.blockchain_zenlarel_just_verification)
            }
            else -> {}
        }
        // This runs after the when block, so the base class receives the inflated view, or the
        // empty placeholder for unmatched game types.
        setupBottomSheet(rootView, dialog)

        // The safe call skips wiring when no cancelBtn is present, as with the placeholder view.
        rootView.findViewById<ImageView>(R.id.cancelBtn)?.setOnClickListener {
            dismiss()
        }

        // Clearing before subscribing means a repeated onCreateDialog on the same fragment leaves
        // only one live subscription. Without it, each emission would reach dismiss through every
        // earlier subscription as well.
        disposables.clear()
        // Any emission from the table state holder closes the dialog
        TableStateHolder.instance.resultChanges
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    dismiss() })
                .addTo(disposables)

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops emissions that arrive after destruction from calling dismiss on a
        // destroyed fragment.
        disposables.clear()
    }

    override fun onDestroyView() {
        // Only delegates to the base class. The subscription stays live past this point and is
        // released in onDestroy.
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): GameRuleDialog {
            // Emits true before the new dialog exists, so any GameRuleDialog that is still
            // subscribed dismisses itself. The new instance subscribes only later, in its own
            // onCreateDialog, so this value does not reach it as a live emission.
            TableStateHolder.instance.resultChanges.onNext(true)
            return GameRuleDialog()
        }
    }


}
