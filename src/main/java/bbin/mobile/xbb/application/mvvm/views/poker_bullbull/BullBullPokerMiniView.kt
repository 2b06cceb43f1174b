/*
 * Shows a small four-row card table for bull-bull rounds: row 1 is the banker and rows 2–4 are
 * player1–player3, each with five card views and a hand-type label. In init, each emission of
 * beginAt hides and resets the view. Once remainder reaches zero, it combines the table cards, the
 * result flag and the win triple. For each combined emission, showPlayers reveals the view and
 * showHand binds the cards with flip animations and later highlights the winners. betLocked drives
 * alpha and clickability, which also gates the dealing sound. uiHandler and animators hold pending
 * work that hideAndReset and onDestroy clear.
 */
package bbin.mobile.xbb.application.mvvm.views.poker_bullbull

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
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
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.audio.SoundEffect
import app.audio.SoundManager
import app.bull.model.BullGameModel
import app.game.BullBullTable
import app.game.BullResult2
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.rd7.xbb_game.R
import game.bull.presenter.ParsePoker

class BullBullPokerMiniView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Every subscription in this view is added to this bag, and onDestroy disposes it.
     */
    override val bag = BagFactory.rxBags()
    override val viewModel = BullGameModel()
    /**
     * Handler() with no arguments binds to the looper of the thread that constructs the view. The
     * only callback ever posted is the delayed win highlight, and it is removed on reset, on each
     * new hand and on destroy.
     */
    var uiHandler = Handler()
    /**
     * Holds the flip AnimatorSets started by bindCard so that hideAndReset can cancel them before
     * the cards are reset.
     */
    val animators = mutableListOf<AnimatorSet>()
    init {
        // Plays the dealing sound only while the view is visible and its alpha is exactly 1.0.
        // betLocked sets alpha to 1 or 0, so the sound plays only while the bet is locked and the
        // table is shown.
        viewModel.bullPokers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter{ this.visibility == View.VISIBLE && this.alpha == 1.0f }
            .subscribeBy {
                // The sound is skipped for tables whose banker's first card has no suit yet.
                if (it.banker.card1.poker.suit != null) {
                    viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing)
                }
            }
            .addTo(bag)

        // switchMap on beginAt drops the previous round's inner stream, so only the latest round
        // drives the table. Inside it, remainder values such as 3, 2, 1, 0 pass only at 0 (or
        // below). Each passing value resubscribes to combineLatest, which emits once all three
        // sources have emitted and again whenever any of them changes.
        viewModel.beginAt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { hideAndReset() }
            .switchMap {
                // The hideAndReset in doOnNext runs before this inner stream subscribes, so every
                // round starts from an invisible, face-down table.
                viewModel.remainder
                    .filter { it <= 0 }
                    .switchMap { Observables.combineLatest(viewModel.bullPokers, viewModel.result, viewModel.roadMap) }
            }
            .subscribeBy { (table, hasResult, wins) ->
                showPlayers(table)
                // The rxkotlin three-source combineLatest emits a Triple, which is destructured
                // into the table, the result flag and the win triple.
                showHand(table, hasResult, wins)
            }.addTo(bag)
    }

    /**
     * The order is deliberate. Clearing the handler first stops a pending highlight from
     * repainting a row after resetCards restores its background. Cancelling the animators before
     * resetCards keeps a running flip from overwriting the reset rotation and alpha.
     */
    fun hideAndReset() {
        visibility = View.INVISIBLE
        uiHandler.removeCallbacksAndMessages(null)

        for (animator in animators) {
            animator.cancel()
        }
        animators.clear()

        resetCards()
    }

    /**
     * Sets the camera distance to 8000 times the screen density, for example 8000 × 3.0 = 24000 on
     * a density-3 screen. A larger camera distance reduces perspective distortion when the card
     * faces rotate around Y.
     */
    private fun setCardCameraDistance() {

        // Change the camera distance for both front and back of the card.
        val scale = resources.displayMetrics.density
        val distance = 8000 * scale

        for (gridRow in 1..4) {
            for (card in 1..5) {
                // Card ids are looked up by the name pattern bullPart{row}Card{n}, covering rows
                // 1–4 and cards 1–5.
                val resId =
                    resources.getIdentifier(
                        "bullPart" + gridRow.toString() + "Card" + card.toString(),
                        "id",
                        context.packageName
                    )
                val cardView =
                    getViewById(resId)
                val cardFront = cardView.findViewById<ImageView>(
                    R.id.card_front
                )
                val cardBack = cardView.findViewById<ImageView>(
                    R.id.card_back
                )

                cardFront.cameraDistance = distance
                cardBack.cameraDistance = distance
            }
        }
    }

    /**
     * Resetting on attach makes the view start invisible and face-down before any round data
     * arrives.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        hideAndReset()
    }

    /**
     * Disposes both this view's bag and the view model's bag, then drops any pending highlight so
     * it cannot run after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs after the children are inflated, so the card ids looked up by setCardCameraDistance
     * already exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        setCardCameraDistance()

        // A locked bet makes the table fully opaque and clickable, and an unlocked bet makes it
        // transparent and not clickable.
        viewModel.betLocked
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { value ->
                alpha = if(value)
                    1F
                else
                    0F
                isClickable = value
            }.addTo(bag)
    }


    /**
     * Returns all twenty cards to a face-down, hidden state: back rotation 0 and alpha 1, with
     * both faces invisible. bindCard relies on the front being invisible to decide whether to run
     * a flip.
     */
    private fun resetCards() {
        for (gridRow in 1..4) {
            for (card in 1..5) {
                val resId = resources.getIdentifier(
                    "bullPart" + gridRow.toString() + "Card" + card.toString(),
                    "id",
                    context.packageName
                )
                val cardView =
                    getViewById(resId)
                val cardFront =
                    cardView.findViewById<ImageView>(
                        R.id.card_front
                    )
                val cardBack =
                    cardView.findViewById<ImageView>(
                        R.id.card_back
                    )
                cardBack.visibility = View.INVISIBLE
                cardFront.visibility = View.INVISIBLE
                cardBack.rotationY = 0.0F
                cardBack.alpha = 1.0F
            }
        }

        // Restores the plain background on all four rows, which removes any highlight set by
        // highlightWins.
        findViewById<ImageView>(R.id.bullPart1).background =
            context.getDrawable(R.color.bull_poker_background)
        findViewById<ImageView>(R.id.bullPart2).background =
            context.getDrawable(R.color.bull_poker_background)
        findViewById<ImageView>(R.id.bullPart3).background =
            context.getDrawable(R.color.bull_poker_background)
        findViewById<ImageView>(R.id.bullPart4).background =
            context.getDrawable(R.color.bull_poker_background)

        // Hides all four hand-type labels. bindRow shows them again only when a hand's fifth card
        // has a known suit.
        findViewById<TextView>(R.id.bullTextPart1Down).visibility =
            View.INVISIBLE
        findViewById<TextView>(R.id.bullTextPart2Down).visibility =
            View.INVISIBLE
        findViewById<TextView>(R.id.bullTextPart3Down).visibility =
            View.INVISIBLE
        findViewById<TextView>(R.id.bullTextPart4Down).visibility =
            View.INVISIBLE
    }

    /**
     * The win triple maps to rows 2–4 in order. When all three are false, the banker's row 1 is
     * highlighted instead. For example, (false, true, false) highlights only row 3, and (false,
     * false, false) highlights only row 1.
     */
    private fun highlightWins(wins: Triple<Boolean, Boolean, Boolean>) {
        if (!wins.first && !wins.second && !wins.third) {
            findViewById<ImageView>(R.id.bullPart1).background =
                context.getDrawable(R.drawable.bul_pic_cardtypeswin_game)
        }
        if (wins.first) {
            findViewById<ImageView>(R.id.bullPart2).background =
                context.getDrawable(R.drawable.bul_pic_cardtypeswin_game)
        }
        if (wins.second) {
            findViewById<ImageView>(R.id.bullPart3).background =
                context.getDrawable(R.drawable.bul_pic_cardtypeswin_game)
        }
        if (wins.third) {
            findViewById<ImageView>(R.id.bullPart4).background =
                context.getDrawable(R.drawable.bul_pic_cardtypeswin_game)
        }
    }

    /**
     * The early return makes this run once per round: hideAndReset makes the view invisible, and
     * the first pass makes it visible. A row whose first card has point 0 gets
     * bottomInAnimationForCard on its five cards through hideRow.
     */
    fun showPlayers(table: BullBullTable) {
        if (visibility == View.VISIBLE) return

        if (table.banker.card1.poker.point == 0) {
            hideRow("1")
        }
        if (table.player1.card1.poker.point == 0) {
            hideRow("2")
        }
        if (table.player2.card1.poker.point == 0) {
            hideRow("3")
        }
        if (table.player3.card1.poker.point == 0) {
            hideRow("4")
        }
        visibility = View.VISIBLE
    }

    /**
     * Maps a label key to that row's lower TextView. A key other than the four listed changes
     * nothing.
     */
    private fun setBullText(bullTxt: String, bullText: String) {
        when (bullTxt) {
            "bullTextPart1" -> {
                setBullTextView(findViewById<TextView>(R.id.bullTextPart1Down), bullText)
            }
            "bullTextPart2" -> {
                setBullTextView(findViewById<TextView>(R.id.bullTextPart2Down), bullText)
            }
            "bullTextPart3" -> {
                setBullTextView(findViewById<TextView>(R.id.bullTextPart3Down), bullText)
            }
            "bullTextPart4" -> {
                setBullTextView(findViewById<TextView>(R.id.bullTextPart4Down), bullText)
            }
        }
    }

    // The hand's type, named from its code as the video's poker view names it (the seat's name is written only by that
    // view's presenter, on the seats its copy shares, and was still empty when this view's stream had the round first).
    private fun typeName(hand: BullResult2) = when (hand.code) {
        "0" -> context.getString(R.string.bull_no_bull)
        "10" -> context.getString(R.string.bull_bull_bull)
        "11" -> context.getString(R.string.bull_five_of_jqk)
        else -> hand.code
    }

    /**
     * Matches on the localized display text. The bull-bull and five-of-JQK types get the accent
     * color, and every other text is shown in white as given.
     */
    private fun setBullTextView(bullText: TextView, text: String) {
        when {
            text == context.getString(R.string.bull_bull_bull) -> {
                bullText.setTextColor(Color.parseColor("#FF9602"))
                bullText.text = context.getString(R.string.bull_bull_bull)
            }
            text == context.getString(R.string.bull_five_of_jqk) -> {
                bullText.setTextColor(Color.parseColor("#FF9602"))
                bullText.text = context.resources.getString(R.string.bull_five_of_jqk)
            }
            else -> {
                bullText.setTextColor(Color.parseColor("#FFFFFF"))
                bullText.text = text
            }
        }
    }

    /**
     * Binds all four rows on every combined emission, then replaces any pending highlight.
     * Repeated emissions with hasResult true therefore restart the one-second (1000 ms) delay, and
     * an emission with hasResult false cancels a pending one.
     */
    private fun showHand(table: BullBullTable, hasResult:Boolean, wins:Triple<Boolean, Boolean, Boolean>) {
        bindRow("1", table)
        bindRow("2", table)
        bindRow("3", table)
        bindRow("4", table)

        uiHandler.removeCallbacksAndMessages(null)
        if(hasResult) {
            uiHandler.postDelayed({ highlightWins(wins) }, 1000)
        }
    }

    /**
     * Loops six times: passes 1–5 bind the five cards of the row's hand, and pass 6 sets the
     * hand-type label. The id for the sixth pass is still looked up by the same name pattern.
     */
    private fun bindRow(gridRow: String, game: BullBullTable) {
        for (currentView in 1..6) {
            val resId = resources.getIdentifier(
                "bullPart" + gridRow + "Card" + currentView.toString(),
                "id",
                context.packageName
            )
            val cardView = getViewById(resId)

            when(gridRow) {
                "1" -> when {
                    currentView == 1 -> {
                        bindCard(cardView, game.banker.card1.poker)
                    }
                    currentView == 2 -> {
                        bindCard(cardView, game.banker.card2.poker)
                    }
                    currentView == 3 -> {
                        bindCard(cardView, game.banker.card3.poker)
                    }
                    currentView == 4 -> {
                        bindCard(cardView, game.banker.card4.poker)
                    }
                    currentView == 5 -> {
                        bindCard(cardView, game.banker.card5.poker)
                    }
                    else -> {
                        // The label text is always updated, but it becomes visible only after the
                        // check below.
                        setBullText("bullTextPart1", typeName(game.banker))
                        // When the fifth card's suit is still null or "unknown", the method
                        // returns and the label keeps its current visibility, which after a reset
                        // is invisible.
                        if (game.banker.card5.poker.suit == null || game.banker.card5.poker.suit == "unknown") return
                        findViewById<TextView>(R.id.bullTextPart1Down).visibility =
                            View.VISIBLE
                    }
                }
                "2" -> when {
                    currentView == 1 -> {
                        bindCard(cardView, game.player1.card1.poker)
                    }
                    currentView == 2 -> {
                        bindCard(cardView, game.player1.card2.poker)
                    }
                    currentView == 3 -> {
                        bindCard(cardView, game.player1.card3.poker)
                    }
                    currentView == 4 -> {
                        bindCard(cardView, game.player1.card4.poker)
                    }
                    currentView == 5 -> {
                        bindCard(cardView, game.player1.card5.poker)
                    }
                    else -> {
                        // Same label handling as row 1, applied to player1's hand.
                        setBullText("bullTextPart2", typeName(game.player1))
                        if (game.player1.card5.poker.suit == null || game.player1.card5.poker.suit == "unknown") return
                        findViewById<TextView>(R.id.bullTextPart2Down).visibility =
                            View.VISIBLE
                    }
                }
                "3" -> when {
                    currentView == 1 -> {
                        bindCard(cardView, game.player2.card1.poker)
                    }
                    currentView == 2 -> {
                        bindCard(cardView, game.player2.card2.poker)
                    }
                    currentView == 3 -> {
                        bindCard(cardView, game.player2.card3.poker)
                    }
                    currentView == 4 -> {
                        bindCard(cardView, game.player2.card4.poker)
                    }
                    currentView == 5 -> {
                        bindCard(cardView, game.player2.card5.poker)
                    }
                    else -> {
                        // Same label handling as row 1, applied to player2's hand.
                        setBullText("bullTextPart3", typeName(game.player2))
                        if (game.player2.card5.poker.suit == null || game.player2.card5.poker.suit == "unknown") return
                        findViewById<TextView>(R.id.bullTextPart3Down).visibility =
                            View.VISIBLE
                    }
                }
                "4" ->  when {
                    currentView == 1 -> {
                        bindCard(cardView, game.player3.card1.poker)
                    }
                    currentView == 2 -> {
                        bindCard(cardView, game.player3.card2.poker)
                    }
                    currentView == 3 -> {
                        bindCard(cardView, game.player3.card3.poker)
                    }
                    currentView == 4 -> {
                        bindCard(cardView, game.player3.card4.poker)
                    }
                    currentView == 5 -> {
                        bindCard(cardView, game.player3.card5.poker)
                    }
                    else -> {
                        // Same label handling as row 1, applied to player3's hand.
                        setBullText("bullTextPart4", typeName(game.player3))
                        if (game.player3.card5.poker.suit == null || game.player3.card5.poker.suit == "unknown") return
                        findViewById<TextView>(R.id.bullTextPart4Down).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Runs bottomInAnimationForCard on each of the row's five cards and sets their alpha to 1.
     */
    private fun hideRow(gridRow: String) {
        for (currentView in 1..5) {
            val resId = resources.getIdentifier(
                "bullPart" + gridRow + "Card" + currentView.toString(),
                "id",
                context.packageName
            )
            val cardView = getViewById(
                resId
            )
            cardView.bottomInAnimationForCard()
            cardView.alpha = 1.0F
        }
    }

    /**
     * Leaves the card view untouched when the card is null, its suit is empty or null, or its
     * point is 0, which is how cards not yet dealt arrive.
     */
    private fun bindCard(cardView: View, card: ParsePoker?) {
        val cardFront = cardView.findViewById<ImageView>(
            R.id.card_front
        )
        val cardBack = cardView.findViewById<ImageView>(
            R.id.card_back
        )

        if (card == null)
            return
        if (card.suit == ""
            || card.suit == null
            || card.point == 0
        )
            return

        // The face image is set on every call, so a changed card updates even if its face is
        // already showing.
        cardFront.setImageResource(resources.getIdentifier(
            card.miniDrawableName,
            "drawable",
            context.packageName
        ))

        // Only the first bind after a reset flips the card. Later emissions for a visible face
        // skip the animation.
        if (cardFront.visibility == View.VISIBLE) return

        val flipLeft = cardBack.startCardBackFlip()

        val flipRight = cardFront.startCardFrontFlip()

        // Both flip sets are recorded so a reset can cancel them mid-flip.
        animators.add(flipLeft)
        animators.add(flipRight)

        cardBack.visibility = View.VISIBLE
        cardFront.visibility = View.VISIBLE
    }


}
