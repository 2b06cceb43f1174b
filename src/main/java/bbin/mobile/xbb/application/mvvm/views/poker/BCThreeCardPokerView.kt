/*
 * Shows a three-card table with a dragon hand and a phoenix hand, each made of three card views,
 * and drives it from the presenter's reactive streams. On its first layout the view records where
 * each card rests and where the deal starts. Each reset emission puts every card back hidden and
 * face down, then deals the cards from that origin, either animated or with a plain entry. Once
 * the remainder is positive, the latest hand result for this view's bet level flips the cards face
 * up, names both hands, and schedules the winner label and a fade-out on two handlers.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.audio.SoundEffect
import app.audio.SoundManager
import com.rd7.xbb_game.R
import app.commission.history.CompleteHistoryDialog
import app.commission.history.GameRuleDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.game.BlockChainThreeCardCard
import app.game.HandRank
import app.game.RoundResult
import app.table.SessionRepository
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import game.bull.presenter.Position
import game.bull.presenter.ThreeCardPresenter
import app.room.BagFactory
import app.animation.toUpperEachWord
import app.animation.bottomInAnimationForCard
import app.animation.setViewVisible
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.animation.toUpperEachWord
import android.widget.ImageView

class BCThreeCardPokerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Point the animated deal starts from, in this layout's coordinates. It is set once, in the
     * first onLayout.
     */
    private var dealOrigin = Position()
    /**
     * Resting spots of the six cards, each relative to its hand container. They are stored in the
     * interleaved order dragon 1, phoenix 1, dragon 2, phoenix 2, dragon 3, phoenix 3, which is
     * the same order dealCards and resetCardsAndLabels use, so index i always refers to the same
     * card.
     */
    private val cardPositions = ArrayList<Position>()
    /**
     * Flip animators started by showCardFace. resetTable cancels and drops them so a half-finished
     * flip cannot run on into the next round.
     */
    private val cardAnimators = ArrayList<AnimatorSet>()
    override val viewModel: ThreeCardPresenter = ThreeCardPresenter(context)
    /**
     * Holds every subscription made in onFinishInflate. It is cleared in onDestroy.
     */
    override val bag = BagFactory.createBag()
    /**
     * Runs the delayed winner label.
     */
    private val clearHandler = Handler()
    /**
     * Runs the delayed fade-out. Both handlers are emptied on reset, on destroy and before each
     * result, so only the latest round's callbacks can fire.
     */
    private val resetHandler = Handler()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels leftover card animations and sets the flip camera distance on each attach. A
        // table that was already laid out is also reset, so it comes back with no stale cards
        // showing.
        clearCardAnimations()
        setCameraDistances()
        // The guard is needed because resetCardsAndLabels reads six entries from cardPositions,
        // and those exist only after the first layout.
        if (cardPositions.isNotEmpty()) resetTable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending label and fade callbacks so they cannot touch the views after teardown.
        clearHandler.removeCallbacksAndMessages(null)
        resetHandler.removeCallbacksAndMessages(null)
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        watchBoot.setOnClickListener {
            val dialog = CompleteHistoryDialog.newInstance()
            // The cast requires the view's context to be an AppCompatActivity; with any other
            // context it throws ClassCastException.
            dialog.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }
        questionButton.setOnClickListener {
            val dialog = GameRuleDialog.newInstance()
            dialog.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }

        // tipsShown controls whether the change-shoe text is visible. resetTable pushes false and
        // fadeOutCards pushes true.
        TableManager.instance.tipsShown.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { visible ->
            changeShoe.setViewVisible(visible)
        }).addTo(bag)

        TableManager.instance.cardsDealt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { visible ->
            rule.setViewVisible(visible)
        }).addTo(bag)

        // Plays the dealing sound only while this view is visible and fully opaque, so a hidden or
        // faded table stays silent.
        viewModel.resultSignal.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter { visibility == VISIBLE && alpha == 1f }
                .subscribeBy(onNext = { viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing) })
                .addTo(bag)
        // Main round pipeline. doOnNext schedules the reset and the deal. Each switchMap then
        // drops the inner stream of the previous round, so results from an older round stop
        // arriving once a new reset comes in.
        viewModel.resetSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // post defers the reset to a later UI message, after any pending layout has
                    // run.
                    post {
                        resetTable()
                        setCardIndexLabels()
                        // Reads the subject's current value as the deal-animation flag; a null
                        // value means the plain entry without animation.
                        val showAnimations = viewModel.resetSubject.value ?: false
                        dealCards(showAnimations)
                    }
                }
                .switchMap { viewModel.remainderSubject }.filter { it > 0 }
                .switchMap { Observables.combineLatest(viewModel.handResultSubject, viewModel.timerSubject, viewModel.highlightSubject) }
                .filter { it.first.second == viewModel.betLevel.toString() }
                .subscribeBy(onNext = { (result, hasWinner, winnerArea) ->
                    post {
                        // The second and third combined values are passed on as hasWinner and
                        // winnerArea.
                        showResult(result.first, hasWinner, winnerArea)
                    }
                }).addTo(bag)

        updateLabels()
    }

    private fun updateLabels() {
        // Besides the color, the existing button text is rewritten with each word's first letter
        // in upper case.
        watchBoot.setTextColor(Color.parseColor("#C8C8C8"))
        watchBoot.text = watchBoot.text.toString().toUpperEachWord()
        changeShoe.text = context.resources.getString(R.string.message_change_shoe).toUpperEachWord()

        // Chinese locales get the localized dragon and phoenix names; every other language gets
        // the single letters D and P.
        if (SessionRepository.instance.language == "zh_tw"
                || SessionRepository.instance.language == "zh_cn") {
            BC_dragonPoint.text = context.getString(R.string.three_card_poker_bet_area_dragon)
            BC_phoenixPoint.text = context.getString(R.string.three_card_poker_bet_area_phoenix)
        } else {
            BC_dragonPoint.text = "D"
            BC_phoenixPoint.text = "P"
        }
        tv_DragonWin.text = context.resources.getString(R.string.three_card_poker_dragon_win).toUpperEachWord()
        tv_PhoenixWin.text = context.resources.getString(R.string.three_card_poker_phoenix_win).toUpperEachWord()
        tv_Tie.text = context.resources.getString(R.string.three_card_poker_tie).toUpperEachWord()
        // add index to each cards
        dragonCard.findViewById<TextView>(R.id.card_1_index).text = padIndex(1.toString())
        // Index labels number the cards 01 to 06 in dealing order: the dragon cards take the odd
        // numbers and the phoenix cards the even ones.
        phoenixCard.findViewById<TextView>(R.id.card_1_index).text = padIndex(2.toString())
        dragonCard.findViewById<TextView>(R.id.card_2_index).text = padIndex(3.toString())
        phoenixCard.findViewById<TextView>(R.id.card_2_index).text = padIndex(4.toString())
        dragonCard.findViewById<TextView>(R.id.card_3_index).text = padIndex(5.toString())
        phoenixCard.findViewById<TextView>(R.id.card_3_index).text = padIndex(6.toString())

        // All six index labels stay hidden. showCardFace rewrites their text without making them
        // visible.
        dragonCard.card_1.card_index.visibility = INVISIBLE
        phoenixCard.card_1.card_index.visibility = INVISIBLE
        dragonCard.card_2.card_index.visibility = INVISIBLE
        phoenixCard.card_2.card_index.visibility = INVISIBLE
        dragonCard.card_3.card_index.visibility = INVISIBLE
        phoenixCard.card_3.card_index.visibility = INVISIBLE
    }

    /**
     * The lint suppression is for the Position objects allocated here. That happens only on the
     * first pass, while cardPositions is empty.
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Works only on the first layout, when child positions are known. Later passes keep the
        // first recorded spots.
        if (cardPositions.isEmpty()) {
            val dealCardOriginPosition = findViewById<View>(R.id.dealCardOriginPosition)
            // The origin is horizontally centred on the marker view and lies half the marker's
            // height above its top edge. For example, a marker at x 100, y 400 that is 60 by 40
            // gives the origin (130, 380).
            val dealOriginX = dealCardOriginPosition.x + dealCardOriginPosition.width / 2
            val dealOriginY = dealCardOriginPosition.y - dealCardOriginPosition.height / 2
            dealOrigin = Position(dealOriginX, dealOriginY)
            recordCardPositions()
            // Runs after layout so that note_1's resolved text size can be copied.
            applyAutoSizeStyle()
        }
    }

    /**
     * Turns auto-sizing off on note_3 and note_4 and gives both the pixel text size that note_1
     * currently has, so the three notes match.
     */
    private fun applyAutoSizeStyle() {
        val autoSizeType = TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        TextViewCompat.setAutoSizeTextTypeWithDefaults(note_3, autoSizeType)
        val autoSizeEnabledTextView = note_3

        val refSize = note_1
        val refSizeValue = refSize.textSize
        autoSizeEnabledTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, refSizeValue)

        TextViewCompat.setAutoSizeTextTypeWithDefaults(note_4, autoSizeType)
        val autoSizeEnabledTextView2 = note_4

        val refSize2 = note_1
        val refSizeValue2 = refSize2.textSize
        autoSizeEnabledTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, refSizeValue2)
    }

    private fun resetTable() {
        // Hides the change-shoe text and stops any pending label, fade or flip before the card
        // views are restored.
        TableManager.instance.tipsShown.onNext(false)
        clearHandler.removeCallbacksAndMessages(null)
        resetHandler.removeCallbacksAndMessages(null)
        cardAnimators.forEach(AnimatorSet::cancel)
        cardAnimators.clear()
        resetCardsAndLabels()
    }

    private fun disableCardClicks() {
        listOf(dragonCard.card_1, phoenixCard.card_1, dragonCard.card_2,
                phoenixCard.card_2, dragonCard.card_3, phoenixCard.card_3)
                .forEach { view ->
                    view.isClickable = false
                }
    }

    /**
     * Returns every card to its recorded spot, at full scale with no rotation, hidden, clickable
     * and showing its back. It also clears the fades and labels from the previous round.
     */
    private fun resetCardsAndLabels() {
        val cards = listOf(
                dragonCard.card_1, phoenixCard.card_1, dragonCard.card_2,
                phoenixCard.card_2, dragonCard.card_3, phoenixCard.card_3)

        // clearAnimation removes the fillAfter fade from fadeOutCards. That fade leaves the views
        // looking transparent even though their alpha property stays 1.
        dragonCard.clearAnimation()
        dragonCard.alpha = 1f
        phoenixCard.clearAnimation()
        phoenixCard.alpha = 1f
        cardTypeDragon.clearAnimation()
        cardTypeDragon.alpha = 1f
        cardTypePhoenix.clearAnimation()
        cardTypePhoenix.alpha = 1f

        tv_DragonWin.visibility = INVISIBLE
        tv_PhoenixWin.visibility = INVISIBLE
        tv_Tie.visibility = INVISIBLE

        cardTypeDragon.visibility = INVISIBLE
        cardTypePhoenix.visibility = INVISIBLE

        for (i in cards.indices) {
            val card = cards[i]
            val front = card.card_front
            val back = card.card_back
            // Relies on cardPositions holding six entries in the same order as cards.
            val position = cardPositions[i]
            card.x = position.positionX
            card.y = position.positionY
            card.scaleY = 1f
            card.scaleX = 1f
            card.rotation = 0f
            card.animate().cancel() // cancel this card's running animation
            card.visibility = INVISIBLE
            card.isClickable = true
            back.visibility = VISIBLE
            front.visibility = INVISIBLE
            // Undoes the flip's rotation and fade on the back so the next flip starts from a plain
            // back face.
            back.rotationY = 0f
            back.alpha = 1f
        }
    }

    private fun showWinnerLabel(roundResult: RoundResult, winnerArea: String) {
        tv_PhoenixWin.visibility = INVISIBLE
        tv_DragonWin.visibility = INVISIBLE
        tv_Tie.visibility = INVISIBLE
        // Only d, p and t show a label; any other area code leaves all three labels hidden.
        when (winnerArea) {
            "d" -> {
                tv_DragonWin.visibility = VISIBLE
            }
            "p" -> {
                tv_PhoenixWin.visibility = VISIBLE
            }
            "t" -> {
                tv_Tie.visibility = VISIBLE
            }
        }
    }

    /**
     * Fades both hands and both hand names over the given duration. fillAfter keeps them invisible
     * afterwards, until resetCardsAndLabels clears the animation.
     */
    private fun fadeOutCards(duration: Long) {
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.duration = duration
        fadeOut.fillAfter = true
        dragonCard.startAnimation(fadeOut)
        phoenixCard.startAnimation(fadeOut)
        cardTypeDragon.startAnimation(fadeOut)
        cardTypePhoenix.startAnimation(fadeOut)
        // Hides whichever label is showing. If neither the tie label nor the dragon label is
        // visible, the phoenix label is hidden, even when it was already hidden.
        if (tv_Tie.visibility == VISIBLE) {
            tv_Tie.visibility = INVISIBLE
        } else if (tv_DragonWin.visibility == VISIBLE) {
            tv_DragonWin.visibility = INVISIBLE
        } else {
            tv_PhoenixWin.visibility = INVISIBLE
        }

        disableCardClicks()
        // Shows the change-shoe text again once the round's cards are gone.
        TableManager.instance.tipsShown.onNext(true)
    }

    private fun dealCards(showAnimations: Boolean) {
        // Builds the cards in the same interleaved order as cardPositions, so card i travels to
        // position i.
        val cards = ArrayList<View>()
        cards.add(dragonCard.findViewById(R.id.card_1))
        cards.add(phoenixCard.findViewById(R.id.card_1))
        cards.add(dragonCard.findViewById(R.id.card_2))
        cards.add(phoenixCard.findViewById(R.id.card_2))
        cards.add(dragonCard.findViewById(R.id.card_3))
        cards.add(phoenixCard.findViewById(R.id.card_3))
        animateCards(showAnimations, cards, cardPositions)
    }

    private fun animateCards(showAnimations: Boolean, cards: ArrayList<View>, finalPositions: List<Position>) {
        // Without animation each card runs the bottom-in entry and becomes visible right away,
        // staying at its reset position.
        if (!showAnimations) {
            for (card: View in cards) {
                card.bottomInAnimationForCard()
                card.alpha = 1f
                card.setViewVisible(true)
            }
        } else {
            for (i in cards.indices) {
                val cardToDeal: View = cards[i]
                cardToDeal.alpha = 1f
                cardToDeal.scaleX = 0.5f
                cardToDeal.scaleY = 0.5f
                // Converts the deal origin into the coordinates of the card's hand container and
                // moves the card left by half its width, so the card's centre starts on the
                // origin.
                cardToDeal.x = dealOrigin.positionX - (cardToDeal.parent as ViewGroup).x - cardToDeal.width / 2
                cardToDeal.y = dealOrigin.positionY - (cardToDeal.parent as ViewGroup).y
                // Each card starts 500 ms after the one before it and takes 1000 ms. The sixth
                // card (i = 5) therefore starts at 2500 ms and lands at 3500 ms.
                cardToDeal.animate().scaleX(1f).scaleY(1f).x(finalPositions[i].positionX)
                        .y(finalPositions[i].positionY).setStartDelay(500L * i).setDuration(1000)
                        .setListener(CardAnimatorListener(cardToDeal))
            }
        }
    }

    private fun describeHand(hand: HandRank): String {
        // Only high card and pair hands get extra text: the part of cardNames before the first dot
        // is appended. For example, cardNames "X.Y" gives the label followed by " X". Every other
        // hand uses its label alone.
        return if (hand.label == context.getString(R.string.three_card_poker_high_card)
                || hand.label == context.getString(R.string.three_card_poker_pair))
            if (hand.cardNames.isNotEmpty()) {
                hand.label + " " + hand.cardNames.split(".")[0]
            } else {
                hand.label.toString()
            }
        else
            hand.label
    }

    private fun showResult(result: RoundResult, hasWinner: Boolean, winnerArea: String) {

        val cardsDragon = listOf(dragonCard.card_1, dragonCard.card_2, dragonCard.card_3)
        val cardsPhoenix = listOf(phoenixCard.card_1, phoenixCard.card_2, phoenixCard.card_3)
        // The dealer result fills the dragon cards and the player result fills the phoenix cards.
        showCardFace(cardsDragon[0], result.dealer.card1, cardAnimators)
        showCardFace(cardsDragon[1], result.dealer.card2, cardAnimators)
        showCardFace(cardsDragon[2], result.dealer.card3, cardAnimators)
        showCardFace(cardsPhoenix[0], result.player.card1, cardAnimators)
        showCardFace(cardsPhoenix[1], result.player.card2, cardAnimators)
        showCardFace(cardsPhoenix[2], result.player.card3, cardAnimators)
        // Drops callbacks from an earlier result so that a repeated emission does not stack winner
        // labels or fade-outs.
        clearHandler.removeCallbacksAndMessages(null)
        resetHandler.removeCallbacksAndMessages(null)
        cardTypeDragon.text = describeHand(result.dealer)
        cardTypePhoenix.text = describeHand(result.player)
        cardTypePhoenix.visibility = VISIBLE
        cardTypeDragon.visibility = VISIBLE
        // The winner label and fade are scheduled only when there is a winner and the result
        // differs from a default RoundResult.
        if (hasWinner && result != RoundResult()) {
            clearHandler.postDelayed({ showWinnerLabel(result, winnerArea) }, 1 * 1000L)
            // The fade starts two seconds before the timer length. For example, with timerSeconds
            // 10 it runs after 8000 ms.
            resetHandler.postDelayed({ fadeOutCards(500L) }, (viewModel.timerSeconds - 2) * 1000L)
        }
    }

    private fun showCardFace(card: View, pokerCard: BlockChainThreeCardCard?, cardAnimators: ArrayList<AnimatorSet>) {
        val front = card.card_front
        val back = card.card_back
        // A card is shown only if its suit is non-null and non-empty and its point is non-zero.
        // Otherwise the card is left exactly as it was.
        if (pokerCard?.poker?.suit != null && pokerCard.poker.suit != "" && pokerCard.poker.point != 0) {
            // The front image is found by its drawable name at run time through the resource
            // identifier lookup.
            front.setImageResource(resources.getIdentifier(
                    pokerCard.poker.drawableName, "drawable", context.packageName))
            // A card that is already face up gets only the new image, with no second flip.
            if (front.visibility == VISIBLE) {
                return
            }
            val backAnimator = back.startCardBackFlip()
            val frontAnimator = front.startCardFrontFlip()
            // The animators are stored so that resetTable can cancel them.
            cardAnimators.add(backAnimator)
            cardAnimators.add(frontAnimator)
            card.visibility = VISIBLE
            front.visibility = VISIBLE
            back.visibility = VISIBLE
            // The label uses the card's zero-based index plus one. For example, index 0 gives
            // "01".
            card.findViewById<TextView>(R.id.card_index).text = padIndex((pokerCard.index + 1).toString())
        }
    }

    /**
     * Cancel animations on the table cards
     */
    private fun clearCardAnimations() {
        // Safe calls let this run even when a hand container or one of its cards cannot be found.
        listOf(dragonCard, phoenixCard).forEach {
            it?.findViewById<View>(R.id.card_1)?.clearAnimation()
            it?.findViewById<View>(R.id.card_2)?.clearAnimation()
            it?.findViewById<View>(R.id.card_3)?.clearAnimation()
        }
    }

    /**
     * Adds a leading zero only to one-character strings: "7" becomes "07", while "12" and the
     * empty string come back unchanged.
     */
    private fun padIndex(index: String): String {
        return if (index.length == 1) {
            "0$index"
        } else {
            index
        }
    }

    /**
     * Restores the default 01 to 06 numbering after a reset. showCardFace overwrites these labels
     * with the dealt cards' own indices.
     */
    private fun setCardIndexLabels() {
        dragonCard.card_1.card_index.text = padIndex("1")
        phoenixCard.card_1.card_index.text = padIndex("2")
        dragonCard.card_2.card_index.text = padIndex("3")
        phoenixCard.card_2.card_index.text = padIndex("4")
        dragonCard.card_3.card_index.text = padIndex("5")
        phoenixCard.card_3.card_index.text = padIndex("6")
    }

    private fun recordCardPositions() {
        // Get card positions from the table
        val cardPositionTLD = dragonCard.card_1
        val cardPositionTRD = dragonCard.card_2
        val cardPositionBDD = dragonCard.card_3

        val cardPositionTLP = phoenixCard.card_1
        val cardPositionTRP = phoenixCard.card_2
        val cardPositionBDP = phoenixCard.card_3
        // Each stored x and y is relative to the card's hand container. Entries alternate dragon
        // and phoenix to match the deal order.
        cardPositions.add(Position(cardPositionTLD.x, cardPositionTLD.y))
        cardPositions.add(Position(cardPositionTLP.x, cardPositionTLP.y))
        cardPositions.add(Position(cardPositionTRD.x, cardPositionTRD.y))
        cardPositions.add(Position(cardPositionTRP.x, cardPositionTRP.y))
        cardPositions.add(Position(cardPositionBDD.x, cardPositionBDD.y))
        cardPositions.add(Position(cardPositionBDP.x, cardPositionBDP.y))
    }

    private fun setCameraDistances() {
        val scale = resources.displayMetrics.density
        // The camera distance scales with screen density; for example, a density of 2.0 gives
        // 16000. A long distance keeps the rotationY flips from looking stretched toward the
        // viewer.
        val distance = 8000 * scale
        listOf(dragonCard, phoenixCard).forEach {
            it.card_1.card_front.cameraDistance = distance
            it.card_1.card_back.cameraDistance = distance
            it.card_2.card_front.cameraDistance = distance
            it.card_2.card_back.cameraDistance = distance
            it.card_3.card_front.cameraDistance = distance
            it.card_3.card_back.cameraDistance = distance
        }
    }

    /**
     * Shows a dealt card once its deal animation starts.
     */
    private class CardAnimatorListener(private val card: View) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // Cards are hidden after a reset, so each one appears only when its own delayed deal
            // animation begins.
            card.visibility = View.VISIBLE
        }
    }
}

// Views of view_bc_three_card_poker and item_bc_three_card_poker_card, looked up by id.
private val View.BC_dragonPoint: TextView get() = findViewById(R.id.BC_dragonPoint)
private val View.BC_phoenixPoint: TextView get() = findViewById(R.id.BC_phoenixPoint)
private val View.cardTypeDragon: TextView get() = findViewById(R.id.cardTypeDragon)
private val View.cardTypePhoenix: TextView get() = findViewById(R.id.cardTypePhoenix)
private val View.changeShoe: TextView get() = findViewById(R.id.changeShoe)
private val View.dragonCard: View get() = findViewById(R.id.dragonCard)
private val View.phoenixCard: View get() = findViewById(R.id.phoenixCard)
private val View.note_1: TextView get() = findViewById(R.id.note_1)
private val View.note_3: TextView get() = findViewById(R.id.note_3)
private val View.note_4: TextView get() = findViewById(R.id.note_4)
private val View.questionButton: View get() = findViewById(R.id.questionButton)
private val View.rule: View get() = findViewById(R.id.rule)
private val View.tv_DragonWin: TextView get() = findViewById(R.id.tv_DragonWin)
private val View.tv_PhoenixWin: TextView get() = findViewById(R.id.tv_PhoenixWin)
private val View.tv_Tie: TextView get() = findViewById(R.id.tv_Tie)
private val View.watchBoot: TextView get() = findViewById(R.id.watchBoot)
/**
 * Each getter calls findViewById on the receiver at every access, with no caching. For example,
 * dragonCard.card_1 finds card_1 inside the dragon container only.
 */
private val View.card_1: View get() = findViewById(R.id.card_1)
private val View.card_2: View get() = findViewById(R.id.card_2)
private val View.card_3: View get() = findViewById(R.id.card_3)
private val View.card_front: ImageView get() = findViewById(R.id.card_front)
private val View.card_back: ImageView get() = findViewById(R.id.card_back)
private val View.card_index: TextView get() = findViewById(R.id.card_index)
