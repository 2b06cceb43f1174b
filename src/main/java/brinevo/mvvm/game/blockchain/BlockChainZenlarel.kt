/*
 * Binds a custom screen layout to reactive streams. The presenter's state stream feeds two child
 * poker views. Its alert and highlight streams toggle the last-result button and the result panel.
 * The shared table-state holder's two insurance flags refill an insurance table that sits in the
 * parent layout, then show or hide it. Every subscription goes into bag, which onDestroy clears
 * along with the presenter's own bag; onFinishInflate attaches click handlers and restyles two
 * labels once the children exist.
 */
package brinevo.mvvm.game.blockchain

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.TextUtils2
import app.commission.history.CompleteHistoryDialog
import app.commission.history.GameRuleDialog
import app.game.CardState
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.table.TableState2
import bbin.mobile.xbb.application.mvvm.views.poker.BCZenlarelPokerView
import com.rd7.xbb_game.R
import unnamed.StatePresenter

/**
 * Hosts the block-chain zenlarel screen. It binds presenter streams to the poker and discard
 * views, the last-result button and the insurance panel.
 */
class BlockChainZenlarel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Collects every subscription made in init so that onDestroy can drop them all at once.
     */
    override val bag = RxBags.create()

    /**
     * Each instance of this view builds its own presenter; onDestroy clears the presenter's bag
     * along with this view's bag.
     */
    override val viewModel = StatePresenter()

    /**
     * A single stateless object shared by every instance of this view. It reads the global current
     * table on each click and pushes a flag to the shared soundEffects stream. It throws if the
     * table, its card state or its index is null, or if the table is not a TableState2.
     */
    object LastResultClickListener : OnClickListener {
        override fun onClick(v: View) {
            // The cast result is non-null, so a missing card state fails here with an exception
            // rather than skipping the click.
            val availableCards = (GameState.instance.currentTable.value!! as TableState2).pokers.title.cardState.value!! as CardState
            val availableCardsCount = availableCards.count

            // The `as` cast binds tighter than `+`, so this is the stored index plus one, a
            // one-based position.
            val selectedCard = (GameState.instance.currentTable.value!! as TableState2).pokers.title.index.value!! as Int + 1

            // Example: with 5 cards, index 3 gives position 4, which is below 5, so false is
            // emitted; index 4 gives position 5, so true is emitted. Any position at or past the
            // count emits true.
            if (selectedCard < availableCardsCount) {
                TableStateHolder.instance.soundEffects.onNext(false)
            } else {
                TableStateHolder.instance.soundEffects.onNext(true)
            }
        }

    }

    init {
        // Each state emission goes to both the poker view's and the discard view's presenter. Both
        // child views are looked up again on every emission, not once at subscription.
        viewModel.stateSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                findViewById<BCZenlarelPokerView>(R.id.blockChainPokerView)
                    .viewModel.bindCase(it)
                findViewById<BlockChainDiscardPokerView>(R.id.blockChainDiscardView)
                    .viewModel.bindCase(it)

            })
            .addTo(bag)


        // A true alert disables the last-result button and shows the result panel. A false alert
        // enables the button and hides the panel with INVISIBLE, which keeps its layout space.
        viewModel.alertSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.lastResultBtn).apply {
                    // This stream and the highlight stream both write isEnabled, so whichever
                    // emitted last decides the button's state.
                    isEnabled = !it
                }

                if (it)
                    findViewById<ConstraintLayout>(R.id.showResult).visibility = View.VISIBLE
                else
                    findViewById<ConstraintLayout>(R.id.showResult).visibility = View.INVISIBLE
            })
            .addTo(bag)

        // Unlike the alert stream, this sets isEnabled straight from the value, so true enables
        // the button.
        viewModel.highlightSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.lastResultBtn).apply {
                    isEnabled = it
                }

            })
            .addTo(bag)

        // Banker insurance always shows the banker table and player insurance the player table.
        // Both set the panel's visibility, so the last emission from either stream decides it.
        TableStateHolder.instance.isBankerInsurance
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                refreshInsuranceInfo(true)
                findViewById<LinearLayout>(R.id.insurance_info).visibility = if (it) View.VISIBLE else View.GONE
            }).addTo(bag)

        // Like the banker handler, this refills the table before reading the flag. A false
        // emission therefore still switches the panel's texts to the player table while hiding it.
        TableStateHolder.instance.isPlayerInsurance
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                refreshInsuranceInfo(false)
                findViewById<LinearLayout>(R.id.insurance_info).visibility = if (!it) View.GONE else View.VISIBLE
            }).addTo(bag)
    }

    /*
    boolean -> true = BankerInsurance
            -> false = PlayerInsurance
    */
    private fun refreshInsuranceInfo(boolean: Boolean) {
        // The insurance panel is found through the parent, not this view. It is a sibling in the
        // enclosing layout.
        if (boolean) {
            // Throws ClassCastException if this view is not placed directly inside a
            // ConstraintLayout.
            val frameLay = (parent as ConstraintLayout)
            val insuranceInfoLay = frameLay.findViewById<LinearLayout>(R.id.insurance_info)
            insuranceInfoLay.findViewById<TextView>(R.id.info_title).text =
                context.resources.getString(R.string.insurance_zenlarel_banker_insurance)
            insuranceInfoLay.findViewById<TextView>(R.id.beforeAddText).text =
                context.resources.getString(R.string.insurance_zenlarel_before_third_card)
            insuranceInfoLay.findViewById<TextView>(R.id.info_title).setTextColor(Color.parseColor("#FF1F1F"))
            // Banker mode shows rows 3, 4, 9 and 10 and hides rows 5 to 8. Rows 1 and 2 are never
            // toggled here or in the player branch, so they keep whatever visibility the layout
            // gives them.
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout3).visibility = View.VISIBLE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout4).visibility = View.VISIBLE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout5).visibility = View.GONE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout6).visibility = View.GONE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout7).visibility = View.GONE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout8).visibility = View.GONE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout9).visibility = View.VISIBLE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout10).visibility = View.VISIBLE
            // Each row holds a banker point, a player point or range, and a payout. Row 1 reads:
            // banker 4 against player 0 - 3 pays 1:1.5.
            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint1).text = "4"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint1).text = "0 - 3"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd1).text = "1:1.5"

            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint2).text = "5"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint2).text = "0 - 4"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd2).text = "1:2"

            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint3).text = "6"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint3).text = "0 - 5"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd3).text = "1:3"

            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint4).text = "7"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint4).text = "0 - 5"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd4).text = "1:4"

            // Rows 5 to 8 are hidden in this mode, so their texts are left as the player branch
            // set them. Rows 9 and 10 are shared by both modes and are overwritten here.
            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint9).text = "1"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint9).text = "1"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd9).text = "1:7"

            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint10).text = "1 - 3"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint10).text = "0"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd10).text = "1:10"
        } else {
            // Same parent lookup and cast as the banker branch, with the same failure if the
            // parent is not a ConstraintLayout.
            val frameLay = (parent as ConstraintLayout)
            val insuranceInfoLay = frameLay.findViewById<LinearLayout>(R.id.insurance_info)
            insuranceInfoLay.findViewById<TextView>(R.id.info_title).text =
                context.resources.getString(R.string.insurance_zenlarel_player_insurance)
            insuranceInfoLay.findViewById<TextView>(R.id.beforeAddText).text =
                context.resources.getString(R.string.insurance_zenlarel_before_banker_third_card)
            // The title colour is the only styling difference between the two modes.
            insuranceInfoLay.findViewById<TextView>(R.id.info_title).setTextColor(Color.parseColor("#13AAFF"))
            // Rows 1 and 2 get player values here, while their row layouts keep their current
            // visibility.
            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint1).text = "0 - 5"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint1).text = "6"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd1).text = "1:3"

            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint2).text = "0 - 5"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint2).text = "7"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd2).text = "1:4"

            // Player mode hides rows 3 and 4, leaving the banker texts written into them
            // untouched, and shows rows 5 to 10.
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout3).visibility = View.GONE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout4).visibility = View.GONE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout5).visibility = View.VISIBLE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout6).visibility = View.VISIBLE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout7).visibility = View.VISIBLE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout8).visibility = View.VISIBLE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout9).visibility = View.VISIBLE
            insuranceInfoLay.findViewById<LinearLayout>(R.id.insur_info_layout10).visibility = View.VISIBLE

            // Rows 5 to 8 step the player point from 4 to 7, with the payout rising from 1:1.5 to
            // 1:4.
            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint5).text = "0 - 3"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint5).text = "4"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd5).text = "1:1.5"

            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint6).text = "0 - 4"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint6).text = "5"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd6).text = "1:2"

            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint7).text = "0 - 5"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint7).text = "6"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd7).text = "1:3"

            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint8).text = "0 - 6"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint8).text = "7"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd8).text = "1:4"

            // Rows 9 and 10 replace the banker values written by the other branch, since both
            // modes show these rows.
            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint9).text = "0 - 6"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint9).text = "8"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd9).text = "1:8"

            insuranceInfoLay.findViewById<TextView>(R.id.info_bankerPoint10).text = "0 - 6"
            insuranceInfoLay.findViewById<TextView>(R.id.info_playerPoint10).text = "9"
            insuranceInfoLay.findViewById<TextView>(R.id.info_odd10).text = "1:10"
        }
    }

    /**
     * The child views exist only after inflation finishes, so click handlers and label styling are
     * set here rather than in init.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Casting the context to AppCompatActivity throws if the view was inflated with a context
        // that is not an AppCompatActivity.
        findViewById<TextView>(R.id.watchBoot).setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                CompleteHistoryDialog.newInstance()
                    .show((getContext() as AppCompatActivity).supportFragmentManager,"XbbCompleteShoeBottomSheetDialog")}})

        // This dialog uses the same fragment tag as the history dialog above.
        findViewById<ImageButton>(R.id.questionButton).setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                GameRuleDialog.newInstance()
                    .show((getContext() as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")}})

        // Every instance shares the same listener object, which reads only global state.
        findViewById<TextView>(R.id.lastResultBtn).setOnClickListener(LastResultClickListener)

        // Each label's current text is run through toUpperEachWord and written back, so the result
        // depends on whatever text the layout supplied.
        findViewById<TextView>(R.id.watchBoot).setTextColor(Color.parseColor("#C8C8C8"))
        findViewById<TextView>(R.id.watchBoot).text = TextUtils2
            .toUpperEachWord(findViewById<TextView>(R.id.watchBoot).text.toString())
        findViewById<TextView>(R.id.lastResultBtn).setTextColor(Color.parseColor("#C8C8C8"))
        findViewById<TextView>(R.id.lastResultBtn).text = TextUtils2
            .toUpperEachWord(findViewById<TextView>(R.id.lastResultBtn).text.toString())
    }

    /**
     * Clears this view's subscription bag first, then the presenter's. After that, no stream
     * updates this view's children.
     */
    override fun onDestroy() {
        super.onDestroy()

        bag.clear()
        viewModel.bag.clear()
    }


}
