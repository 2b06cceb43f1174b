/*
 * Shows a bull poker round of four seats, a banker and three players with five cards each, driven
 * by the reactive subjects of BullResultPresenter. onFinishInflate wires two chains: one plays the
 * dealing sound while the view is fully visible, and one resets and re-deals the groups on each
 * true showingSubject value. Once remainderSubject reaches zero or below, that second chain sends
 * every combined state, result and flag emission to showResult. showResult flips in each known
 * card and, if a result exists, posts showHands one second later to show hand names and win
 * labels. The shared handler and runningAnimations are cleared by resetRound, so a pending reveal
 * or flip from one round cannot touch the next.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.bottomInAnimationForCard
import app.animation.setViewVisible
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.animation.toUpperFirstWord
import app.roadmap.core.ViewModelHost
import game.bull.presenter.BullResultPresenter
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.game.BlockChainBullCard
import app.game.BullBullTable
import app.game.BullResult2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.audio.SoundEffect
import app.audio.SoundManager

class BullPokerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds this view's subscriptions; onDestroy disposes it.
     */
    override val bag = BagFactory.create()

    /**
     * Supplies the sound, showing, remainder, state, result and bull streams; its own bag is also
     * disposed in onDestroy, so its subscriptions end with this view.
     */
    override val viewModel = BullResultPresenter(context)

    /**
     * Used only for the delayed reveal in showResult; resetRound and showResult both remove all
     * its callbacks first, so at most one reveal is pending.
     */
    private val handler = Handler()

    // 追踪动画,以便清理
    private val runningAnimations = ArrayList<AnimatorSet>()

    /**
     * Compares the label's current text with two special hand names; either match gets the
     * highlight color, and any other text, including empty, gets white. The text must be set
     * before this call.
     */
    private fun setTextColor(cardType: TextView) {
        val txt = cardType.text
        when {
            txt == context.getString(R.string.bull_bull_bull) -> {
                cardType.setTextColor(Color.parseColor("#FF9602"))
            }
            txt == context.getString(R.string.bull_five_of_jqk) -> {
                cardType.setTextColor(Color.parseColor("#FF9602"))
            }
            else -> {
                cardType.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Runs bottomInAnimationForCard on all five cards of every seat and restores their alpha to 1;
     * the round chain calls it right after resetRound.
     */
    fun resetAllGroups() {
        resetGroup(bankerEnd)
        resetGroup(player1End)
        resetGroup(player2End)
        resetGroup(player3End)
    }

    /**
     * 设置相机距离
     */
    private fun setCameraDistances() {
        // Distance is density times 8000, e.g. 24000 at density 3; a larger camera distance
        // flattens the perspective of rotationY on both card faces during flips.
        val scale = resources.displayMetrics.density * 8000
        val view = arrayListOf(bankerEnd, player1End, player2End, player3End)
        for (index in view.indices) {
            view[index].findViewById<View>(R.id.card_1).findViewById<ImageView>(R.id.card_front).cameraDistance = scale
            view[index].findViewById<View>(R.id.card_1).findViewById<ImageView>(R.id.card_back).cameraDistance = scale
            view[index].findViewById<View>(R.id.card_2).findViewById<ImageView>(R.id.card_front).cameraDistance = scale
            view[index].findViewById<View>(R.id.card_2).findViewById<ImageView>(R.id.card_back).cameraDistance = scale
            view[index].findViewById<View>(R.id.card_3).findViewById<ImageView>(R.id.card_front).cameraDistance = scale
            view[index].findViewById<View>(R.id.card_3).findViewById<ImageView>(R.id.card_back).cameraDistance = scale
            view[index].findViewById<View>(R.id.card_4).findViewById<ImageView>(R.id.card_front).cameraDistance = scale
            view[index].findViewById<View>(R.id.card_4).findViewById<ImageView>(R.id.card_back).cameraDistance = scale
            view[index].findViewById<View>(R.id.card_5).findViewById<ImageView>(R.id.card_front).cameraDistance = scale
            view[index].findViewById<View>(R.id.card_5).findViewById<ImageView>(R.id.card_back).cameraDistance = scale
        }
    }

    /**
     * Each attach cancels leftover view animations and returns every seat to the face-down state
     * before any stream emits.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 清理可能存在的动画
        clearAnimations()
        setCameraDistances()
        resetRound()
    }

    /**
     * Disposing viewModel.bag here ends the presenter's subscriptions along with this view's, and
     * removing callbacks stops a pending showHands from running after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs once after the children are inflated, so the seat and card lookups below find their
     * views.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        viewModel.soundPublisher
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Sounds play only when the view is VISIBLE and alpha is exactly 1, so emissions
                // during a fade are dropped.
                visibility == View.VISIBLE && alpha == 1f
            }
            .subscribeBy(
                onNext = { viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing) }
            ).addTo(bag)

        // Only true showingSubject values start a round. After the reset, cards reveal once
        // remainderSubject reaches zero or below. combineLatest then re-emits whenever the state,
        // hasResult or bull flags change.
        val newRound = viewModel.showingSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(TruePredicate)
            .doOnNext {
                // resetRound runs first so pending reveals and running flips are cancelled and
                // cards face down before the groups animate in.
                resetRound()
                resetAllGroups()
            }.switchMap {
                // switchMap drops the previous round's remainder subscription whenever a new true
                // showing value arrives.
                viewModel.remainderSubject
            }.filter(NonPositivePredicate).switchMap {
                // combineLatest emits only after each of the three subjects has emitted once, as a
                // Triple of table, hasResult flag and the three player win flags.
                Observables.combineLatest(viewModel.stateSubject, viewModel.hasResultSubject, viewModel.bullSubject)
            }

        newRound.subscribeBy(
            onNext = {
                showResult(it.first, it.second, it.third)
            }
        ).addTo(bag)

        // Player names get one color and the banker another; the player 2 and 3 labels come from
        // strings, while the banker and player 1 labels keep their layout text.
        player1End.findViewById<TextView>(R.id.name).setTextColor(Color.parseColor("#03C0FF"))
        player2End.findViewById<TextView>(R.id.name).setTextColor(Color.parseColor("#03C0FF"))
        player2End.findViewById<TextView>(R.id.name).text = context.getString(R.string.bull_player2)
        player3End.findViewById<TextView>(R.id.name).text = context.getString(R.string.bull_player3)
        player3End.findViewById<TextView>(R.id.name).setTextColor(Color.parseColor("#03C0FF"))
        bankerEnd.findViewById<TextView>(R.id.name).setTextColor(Color.parseColor("#F03100"))
    }

    /**
     * Cancels the stored AnimatorSets before hiding, so an unfinished flip cannot rotate or fade a
     * card after it has been reset to face down.
     */
    fun resetRound() {
        handler.removeCallbacksAndMessages(null)
        runningAnimations.forEach { it.cancel() }
        runningAnimations.clear()
        hideGroup(bankerEnd)
        hideGroup(player1End)
        hideGroup(player2End)
        hideGroup(player3End)
    }

    private fun resetGroup(group: View) {
        group.findViewById<View>(R.id.card_1)?.bottomInAnimationForCard()
        group.findViewById<View>(R.id.card_2)?.bottomInAnimationForCard()
        group.findViewById<View>(R.id.card_3)?.bottomInAnimationForCard()
        group.findViewById<View>(R.id.card_4)?.bottomInAnimationForCard()
        group.findViewById<View>(R.id.card_5)?.bottomInAnimationForCard()
        group.findViewById<View>(R.id.card_1).alpha = 1f
        group.findViewById<View>(R.id.card_2).alpha = 1f
        group.findViewById<View>(R.id.card_3).alpha = 1f
        group.findViewById<View>(R.id.card_4).alpha = 1f
        group.findViewById<View>(R.id.card_5).alpha = 1f
    }

    /**
     * Unlike showHand, sets each seat's type label even when the name is empty. Each player's win
     * label follows its flag, and the banker's shows only when all three are false; e.g. (false,
     * true, false) shows only player 2's.
     */
    private fun showHands(table: BullBullTable, results: Triple<Boolean, Boolean, Boolean>) {
        bankerEnd.findViewById<TextView>(R.id.cardType).text = table.banker.name
        player1End.findViewById<TextView>(R.id.cardType).text = table.player1.name
        player2End.findViewById<TextView>(R.id.cardType).text = table.player2.name
        player3End.findViewById<TextView>(R.id.cardType).text = table.player3.name
        setTextColor(bankerEnd.findViewById(R.id.cardType))
        setTextColor(player1End.findViewById(R.id.cardType))
        setTextColor(player2End.findViewById(R.id.cardType))
        setTextColor(player3End.findViewById(R.id.cardType))
        bankerEnd.findViewById<TextView>(R.id.tvWin).text = context.resources.getString(R.string.common_win).toUpperFirstWord()
        player1End.findViewById<TextView>(R.id.tvWin).text = context.resources.getString(R.string.common_win).toUpperFirstWord()
        player2End.findViewById<TextView>(R.id.tvWin).text = context.resources.getString(R.string.common_win).toUpperFirstWord()
        player3End.findViewById<TextView>(R.id.tvWin).text = context.resources.getString(R.string.common_win).toUpperFirstWord()
        // 闲家都没赢时庄家赢
        bankerEnd.findViewById<TextView>(R.id.tvWin).setViewVisible(visible = !results.first && !results.second && !results.third)
        player1End.findViewById<TextView>(R.id.tvWin).setViewVisible(visible = results.first)
        player2End.findViewById<TextView>(R.id.tvWin).setViewVisible(visible = results.second)
        player3End.findViewById<TextView>(R.id.tvWin).setViewVisible(visible = results.third)
        bankerEnd.findViewById<TextView>(R.id.cardType).setViewVisible(visible = true)
        player1End.findViewById<TextView>(R.id.cardType).setViewVisible(visible = true)
        player2End.findViewById<TextView>(R.id.cardType).setViewVisible(visible = true)
        player3End.findViewById<TextView>(R.id.cardType).setViewVisible(visible = true)
    }

    /**
     * Every combined emission re-runs this, so each new emission with hasResult true restarts the
     * one-second delay before showHands.
     */
    private fun showResult(table: BullBullTable, hasResult: Boolean, results: Triple<Boolean, Boolean, Boolean>) {
        showHand(bankerEnd, table.banker)
        showHand(player1End, table.player1)
        showHand(player2End, table.player2)
        showHand(player3End, table.player3)
        handler.removeCallbacksAndMessages(null)
        if (hasResult) {
            handler.postDelayed({
                showHands(table, results)
            }, 1000)
        }
    }

    /**
     * Card slots 1 to 5 map to card1 to card5 of the result.
     */
    private fun showHand(group: View, result: BullResult2) {
        showCard(group.findViewById(R.id.card_1), result.card1)
        showCard(group.findViewById(R.id.card_2), result.card2)
        showCard(group.findViewById(R.id.card_3), result.card3)
        showCard(group.findViewById(R.id.card_4), result.card4)
        showCard(group.findViewById(R.id.card_5), result.card5)
        // An empty name leaves the type label as it was.
        if (result.name != "") {
            group.findViewById<TextView>(R.id.cardType).text = result.name
            setTextColor(group.findViewById<TextView>(R.id.cardType))
            group.findViewById<View>(R.id.cardType).setViewVisible(visible = true)
        }
    }

    /**
     * A card is drawn only when its suit is non-null and non-empty and its point is non-zero;
     * otherwise the slot is left as it was. The drawable is looked up by miniDrawableName at run
     * time.
     */
    private fun showCard(group: View, card: BlockChainBullCard?) {
        val front = group.findViewById<ImageView>(R.id.card_front)
        val back = group.findViewById<ImageView>(R.id.card_back)
        if (card?.poker?.suit != null && card.poker.suit != "" && card.poker.point != 0) {
            val id = resources.getIdentifier(card.poker.miniDrawableName, "drawable", getContext().packageName)
            front.setImageResource(id)
            // The flip runs only while the front is not visible, so a repeated emission with the
            // same card replaces the image without replaying the flip.
            if (front.visibility != View.VISIBLE) {
                val animatorSet1 = back.startCardBackFlip()
                val animatorSet2 = front.startCardFrontFlip()
                runningAnimations.add(animatorSet1)
                runningAnimations.add(animatorSet2)

                group.visibility = View.VISIBLE
                front.visibility = View.VISIBLE
                back.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns each card to face down with the back visible, unrotated and opaque and the front
     * invisible, so the next showCard sees the front hidden and flips again.
     */
    private fun hideGroup(group: View) {
        group.findViewById<TextView>(R.id.tvWin).setViewVisible(visible = false)
        group.findViewById<TextView>(R.id.cardType).setViewVisible(visible = false)
        for (index in listOf(bankerEnd, player1End, player2End, player3End).indices) {
            for (item in listOf(
                group.findViewById<View>(R.id.card_1),
                group.findViewById<View>(R.id.card_2),
                group.findViewById<View>(R.id.card_3),
                group.findViewById<View>(R.id.card_4),
                group.findViewById<View>(R.id.card_5)
            )) {
                val front = item.findViewById<ImageView>(R.id.card_front)
                val back = item.findViewById<ImageView>(R.id.card_back)
                back.visibility = View.VISIBLE
                front.visibility = View.INVISIBLE
                back.rotationY = 0f
                back.alpha = 1f
            }
        }
    }

    /**
     * 清理所有动画
     */
    private fun clearAnimations() {
        // clearAnimation stops only view Animations on the card containers; the AnimatorSets from
        // flips are cancelled through runningAnimations in resetRound.
        val view = arrayListOf(bankerEnd, player1End, player2End, player3End)
        for (index in view.indices) {
            view[index]?.findViewById<View>(R.id.card_1)?.clearAnimation()
            view[index]?.findViewById<View>(R.id.card_2)?.clearAnimation()
            view[index]?.findViewById<View>(R.id.card_3)?.clearAnimation()
            view[index]?.findViewById<View>(R.id.card_4)?.clearAnimation()
            view[index]?.findViewById<View>(R.id.card_5)?.clearAnimation()
        }
    }
}

// Views of view_bull_poker, looked up by id.
private val View.bankerEnd: View get() = findViewById(R.id.bankerEnd)
/**
 * Each access calls findViewById again; nothing is cached.
 */
private val View.player1End: View get() = findViewById(R.id.player1End)
private val View.player2End: View get() = findViewById(R.id.player2End)
private val View.player3End: View get() = findViewById(R.id.player3End)
