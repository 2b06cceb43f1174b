/*
 * Renders a card table with one head card and four five-card hands (banker and three players), and
 * drives dealing, flipping, result and fade-out animations from the presenter's Rx subjects.
 * onFinishInflate wires every subscription into bag, onLayout records resting card coordinates
 * once, and onAttachedToWindow and onDestroy reset or release state. A reset emission hides the
 * old cards and brings the head card in. After the delayed head card value arrives, the twenty
 * hand cards are laid out and dealt in a seat order picked by that card's point. Once
 * remainderSubject reaches zero the matching table is revealed; when resultSubject's flag is set,
 * card types appear after a second and everything fades later. The position lists, the two
 * Handlers and the two animator lists are shared state that the reset methods clear before a new
 * deal.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import CustomClass.XbbTextView
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.audio.SoundEffect
import app.audio.SoundManager
import com.rd7.xbb_game.R
import app.commission.history.CompleteHistoryDialog
import app.commission.history.GameRuleDialog
import app.game.BlockChainBullCard
import app.game.BullBullTable
import app.game.BullResult2
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import game.bull.presenter.BullGamePresenter
import game.bull.presenter.Position
import app.room.BagFactory
import app.animation.bottomInAnimationForCard
import app.animation.setViewVisible
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.animation.toUpperFirstWord
import java.util.concurrent.TimeUnit

class BCBullPokerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Collects every subscription made in onFinishInflate; onDestroy clears it together with the
     * presenter's own bag.
     */
    override val bag = BagFactory.create()
    override val viewModel = BullGamePresenter(context)
    /**
     * cardHandler holds the delayed card-type reveal and resetHandler the delayed fade-out; both
     * are emptied before each showRound and on reset or destroy, so a timer from an earlier round
     * can't fire over a new deal.
     */
    private var cardHandler: Handler = Handler()
    private var resetHandler: Handler = Handler()

    /**
     * Origin where dealt cards and the head card start, read from dealCardOriginPosition in the
     * first onLayout.
     */
    private var dealPosition = Position()
    private var headCardPosition = Position()
    /**
     * Each list holds 20 container-relative card coordinates, five per hand, in a seat order that
     * begins with the named seat; e.g. player1Positions is player1, player2, player3, banker.
     * Index i matches the i-th card of the rotated group list built in layoutCardGroups.
     */
    private val bankerPositions = ArrayList<Position>()
    private val player1Positions = ArrayList<Position>()
    private val player2Positions = ArrayList<Position>()
    private val player3Positions = ArrayList<Position>()

    /**
     * Orange for the two card-type strings compared here, white for any other text, including
     * empty.
     */
    private fun setTextColor(txt: TextView) {
        if (txt.text == context.getString(R.string.bull_bull_bull))
            txt.setTextColor(Color.parseColor("#FF9602"))
        else
            if (txt.text == context.getString(R.string.bull_five_of_jqk))
                txt.setTextColor(Color.parseColor("#FF9602"))
            else
                txt.setTextColor(Color.WHITE)
    }

    /**
     * flipAnimators collects flips of hand cards and headFlipAnimators flips of the head card, so
     * resetAll and resetHeadCard each cancel only their own.
     */
    private val flipAnimators = ArrayList<AnimatorSet>()
    private val headFlipAnimators = ArrayList<AnimatorSet>()

    /**
     * Clears the shown hands: hides the shoe tip, drops pending card-type and fade-out timers,
     * cancels hand flips, then puts the cards back. It does not touch the head card; callers pair
     * it with resetHeadCard when needed.
     */
    private fun resetAll() {
        TableStateHolder.instance.tipsShown.onNext(false)
        cardHandler.removeCallbacksAndMessages(null)
        resetHandler.removeCallbacksAndMessages(null)

        for (set in flipAnimators) {
            set.cancel()
        }
        flipAnimators.clear()

        resetCards()
    }

    /**
     * Makes all 20 hand cards and the head card unclickable after the fade-out; resetCards and
     * resetHeadCard set them clickable again.
     */
    private fun disableCardClicks() {
        val endContainers = listOf<View>(
            findViewById<View>(R.id.bankerEnd),
            findViewById<View>(R.id.player1End),
            findViewById<View>(R.id.player2End),
            findViewById<View>(R.id.player3End)
        )
        val cards = ArrayList<View>()
        for (container in endContainers) {
            cards.add(container.findViewById<View>(R.id.card_1))
            cards.add(container.findViewById<View>(R.id.card_2))
            cards.add(container.findViewById<View>(R.id.card_3))
            cards.add(container.findViewById<View>(R.id.card_4))
            cards.add(container.findViewById<View>(R.id.card_5))
        }
        for (card in cards) {
            card.isClickable = false
        }

        val headCard = findViewById<View>(R.id.headCard)
        headCard.isClickable = false
    }

    /**
     * A larger camera distance flattens the perspective of the Y-axis flips, and scaling by
     * density keeps it comparable across screens, e.g. density 3 gives 24000. Both faces of each
     * card get it, since the back and front are flipped separately.
     */
    private fun applyCameraDistance() {
        val dist = 8000 * resources.displayMetrics.density
        val endContainers = arrayOf(
            findViewById<View>(R.id.bankerEnd),
            findViewById<View>(R.id.player1End),
            findViewById<View>(R.id.player2End),
            findViewById<View>(R.id.player3End)
        )
        val cardIds = intArrayOf(R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5)
        for (container in endContainers) {
            for (cardId in cardIds) {
                val card = container.findViewById<View>(cardId)
                card.findViewById<ImageView>(R.id.card_front).cameraDistance = dist
                card.findViewById<ImageView>(R.id.card_back).cameraDistance = dist
            }
        }
        val headCard = findViewById<View>(R.id.headCard)
        headCard.findViewById<ImageView>(R.id.card_back).cameraDistance = dist
        headCard.findViewById<ImageView>(R.id.card_front).cameraDistance = dist
    }

    /**
     * Clears leftover view animations first. Positions exist only if the view has been laid out
     * before, so resetAll and resetHeadCard, which place cards at recorded positions, run only on
     * a re-attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearCardAnimations()
        applyCameraDistance()
        if (bankerPositions.isNotEmpty()) {
            resetAll()
            resetHeadCard()
        }
    }

    /**
     * Cancels pending timers, and clearing both bags ends every subscription set up in
     * onFinishInflate.
     */
    override fun onDestroy() {
        super.onDestroy()
        cardHandler.removeCallbacksAndMessages(null)
        resetHandler.removeCallbacksAndMessages(null)
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The rule panel sits one step above the watchBoot text in Z, so it draws over it where
        // they overlap.
        findViewById<TextView>(R.id.watchBoot).translationZ = 6f
        findViewById<View>(R.id.rule).translationZ = 7f

        findViewById<View>(R.id.rule).findViewById<XbbTextView>(R.id.cardType1).text =
            context.resources.getString(R.string.bull_description_5p_jqk)
        findViewById<View>(R.id.rule).findViewById<XbbTextView>(R.id.cardType6).text =
            context.resources.getString(R.string.bull_description_5p_jqk)

        // Each odds row appends a fixed ratio to the shared lose description, e.g. cardOdd8 reads
        // the text followed by 1:5; rows 11 to 15 all read 1:1.
        findViewById<View>(R.id.rule).findViewById<TextView>(R.id.cardOdd8).text =
            context.resources.getString(R.string.bull_description_lose) + " 1:5"
        findViewById<View>(R.id.rule).findViewById<TextView>(R.id.cardOdd9).text =
            context.resources.getString(R.string.bull_description_lose) + " 1:3"
        findViewById<View>(R.id.rule).findViewById<TextView>(R.id.cardOdd10).text =
            context.resources.getString(R.string.bull_description_lose) + " 1:2"
        findViewById<View>(R.id.rule).findViewById<TextView>(R.id.cardOdd11).text =
            context.resources.getString(R.string.bull_description_lose) + " 1:1"
        findViewById<View>(R.id.rule).findViewById<TextView>(R.id.cardOdd12).text =
            context.resources.getString(R.string.bull_description_lose) + " 1:1"
        findViewById<View>(R.id.rule).findViewById<TextView>(R.id.cardOdd13).text =
            context.resources.getString(R.string.bull_description_lose) + " 1:1"
        findViewById<View>(R.id.rule).findViewById<TextView>(R.id.cardOdd14).text =
            context.resources.getString(R.string.bull_description_lose) + " 1:1"
        findViewById<View>(R.id.rule).findViewById<TextView>(R.id.cardOdd15).text =
            context.resources.getString(R.string.bull_description_lose) + " 1:1"

        // The cast requires the view to be hosted in an AppCompatActivity; any other context
        // throws ClassCastException on tap.
        findViewById<TextView>(R.id.watchBoot).setOnClickListener {
            val completeHistoryDialog = CompleteHistoryDialog.newInstance()
            completeHistoryDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }

        // Opens the rules dialog under the same fragment tag as the history dialog.
        findViewById<ImageButton>(R.id.questionButton).setOnClickListener {
            val questionDialog = GameRuleDialog.newInstance()
            questionDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }

        // The shoe-change tip follows tipsShown: fadeOutCards sets it true, resetAll and
        // resetHeadCard set it false.
        TableStateHolder.instance.tipsShown
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { tipShow: Boolean ->
                findViewById<TextView>(R.id.changeShoe).setViewVisible(tipShow)
            }
            .addTo(bag)

        // The rule panel is visible only while cardsDealt is true.
        TableStateHolder.instance.cardsDealt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { cardsDealt: Boolean ->
                findViewById<View>(R.id.rule).setViewVisible(cardsDealt)
            }
            .addTo(bag)

        // Only plays the dealing sound while this view is actually shown
        viewModel.clickSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(Predicate<Boolean> { visibility == View.VISIBLE && alpha == 1f })
            .subscribeBy {
                // SoundManager.init(context) is called again on each click emission that passes
                // the filter.
                viewModel.playSound(
                    SoundManager.init(context),
                    SoundEffect.PokerDealing
                )
            }
            .addTo(bag)

        // Head card chain: each reset emission hides the old cards at once through a zero-length
        // fade, returns the head card to its hidden slot and brings it in. switchMap then listens
        // to bullCardSubject, delayed 1000 ms on a new round so the value lands after the 1000 ms
        // fly-in. A later reset emission drops the pending inner stream, and values are ignored
        // once the presenter reports isFinished.
        val currentReset = viewModel.resetSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer<Boolean> { newRound ->
                fadeOutCards(0)
                resetHeadCard()
                animateHeadCard(newRound)
            }).switchMap { newRound ->
                if (newRound) {
                    viewModel.bullCardSubject.delay(1000L, TimeUnit.MILLISECONDS)
                } else {
                    viewModel.bullCardSubject
                }
            }
            .filter(Predicate<BlockChainBullCard> { !viewModel.isFinished })

        // delay emits on RxJava's computation scheduler, so the view updates are posted to the
        // main thread.
        currentReset
            .subscribeBy { cardInfo ->
                post {
                    // The head card number is the value's index plus one, zero-padded: index 0
                    // shows 01.
                    findViewById<TextView>(R.id.headCardIndex).text =
                        (cardInfo.index + 1).toString().padIndex()
                    val headCard = findViewById<View>(R.id.headCard)
                    headCard.revealCard(cardInfo, headFlipAnimators)
                }
            }
            .addTo(bag)

        // Hand chain: it waits 1500 ms on a new round, 500 ms after the head card, then resets,
        // lays out and deals the twenty hand cards. Switching to remainderSubject filtered to 0,
        // then to the combined table, result and win values, reveals hands only when the remainder
        // reaches zero. Each switchMap drops the inner stream of the previous card.
        viewModel.resetSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { newRound ->
                if (newRound) {
                    viewModel.bullCardSubject.delay(1500L, TimeUnit.MILLISECONDS)
                } else {
                    viewModel.bullCardSubject
                }
            }.doOnNext(Consumer<BlockChainBullCard> { cardInfo ->
                post {
                    // resetAll runs first so cards from the previous round are back at their
                    // slots, hidden and unfaded, before the deal animation moves them.
                    resetAll()
                    // resetSubject is read for its current value; a missing value counts as not a
                    // new round, which makes cards slide in instead of being dealt.
                    val newRound = viewModel.resetSubject.value ?: false
                    // The head card's point picks which seat is dealt first; see layoutCardGroups.
                    layoutCardGroups(newRound, cardInfo.poker.point)
                    setCardIndexes(cardInfo.poker.point)
                }
            }).switchMap { viewModel.remainderSubject }
            .filter(Predicate<Int> { it == 0 })
            .switchMap {
                // combineLatest emits once each of the three has emitted, then again whenever any
                // of them changes.
                Observables.combineLatest(
                    viewModel.pokerSubject,
                    viewModel.resultSubject,
                    viewModel.winSubject
                )
            }
            .filter(Predicate<Triple<Pair<BullBullTable, String>, Boolean, Triple<Boolean, Boolean, Boolean>>> {
                // Only a table whose tag string equals the presenter's current cardIndex is shown;
                // tables tagged for another index are dropped.
                it.first.second == viewModel.cardIndex.toString()
            }).subscribeBy { (data, listener, win) ->
                post {
                    // Only the BullBullTable is used; its tag string served the filter above.
                    val (table) = data
                    showRound(table, listener, win)
                }
            }
            .addTo(bag)

        // Name labels: players in blue, banker in red; player1 keeps the text from the layout.
        findViewById<View>(R.id.player1End).findViewById<TextView>(R.id.name)
            .setTextColor(Color.parseColor("#03C0FF"))
        findViewById<View>(R.id.player2End).findViewById<TextView>(R.id.name)
            .setTextColor(Color.parseColor("#03C0FF"))
        findViewById<View>(R.id.player2End).findViewById<TextView>(R.id.name).text =
            context.getString(R.string.bull_player2)
        findViewById<View>(R.id.player3End).findViewById<TextView>(R.id.name).text =
            context.getString(R.string.bull_player3)
        findViewById<View>(R.id.player3End).findViewById<TextView>(R.id.name)
            .setTextColor(Color.parseColor("#03C0FF"))
        findViewById<View>(R.id.bankerEnd).findViewById<TextView>(R.id.name)
            .setTextColor(Color.parseColor("#F03100"))
        findViewById<TextView>(R.id.watchBoot).setTextColor(Color.parseColor("#C8C8C8"))

        // toUpperFirstWord is applied to whatever text the layout gave watchBoot.
        findViewById<TextView>(R.id.watchBoot).text =
            findViewById<TextView>(R.id.watchBoot).text.toString().toUpperFirstWord()
    }

    // Records the laid-out card positions once, for each of the four dealing orders
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Guarded by the empty banker list, so later layout passes, even after size changes, keep
        // the first coordinates.
        if (bankerPositions.isEmpty()) {
            val headCard = findViewById<View>(R.id.headCard)
            // headCard x and y are relative to its parent, like every value recorded here.
            headCardPosition = Position(headCard.x, headCard.y)

            val dealArea = findViewById<View>(R.id.dealCardOriginPosition)
            dealPosition = Position(dealArea.x, dealArea.y)

            // The same four containers in four rotations; each call appends 20 entries.
            collectPositions(
                findViewById<View>(R.id.bankerEnd),
                findViewById<View>(R.id.player1End),
                findViewById<View>(R.id.player2End),
                findViewById<View>(R.id.player3End),
                bankerPositions
            )
            collectPositions(
                findViewById<View>(R.id.player1End),
                findViewById<View>(R.id.player2End),
                findViewById<View>(R.id.player3End),
                findViewById<View>(R.id.bankerEnd),
                player1Positions
            )
            collectPositions(
                findViewById<View>(R.id.player2End),
                findViewById<View>(R.id.player3End),
                findViewById<View>(R.id.bankerEnd),
                findViewById<View>(R.id.player1End),
                player2Positions
            )
            collectPositions(
                findViewById<View>(R.id.player3End),
                findViewById<View>(R.id.bankerEnd),
                findViewById<View>(R.id.player1End),
                findViewById<View>(R.id.player2End),
                player3Positions
            )
        }
    }

    // Pads single-digit card numbers with a leading zero
    private fun String.padIndex(): String = if (length == 1) "0$this" else this

    /**
     * Puts each hand card back face down and hidden at its own resting slot. Cards are gathered in
     * banker, player1, player2, player3 order, which is the order of bankerPositions, so card i
     * goes to bankerPositions[i]. onLayout must have filled that list with 20 entries first.
     */
    private fun resetCards() {
        val endContainers = listOf<View>(
            findViewById<View>(R.id.bankerEnd),
            findViewById<View>(R.id.player1End),
            findViewById<View>(R.id.player2End),
            findViewById<View>(R.id.player3End)
        )
        val cards = ArrayList<View>()
        val cardIds = intArrayOf(R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5)

        for (container in endContainers) {
            for (cardId in cardIds) {
                cards.add(container.findViewById<View>(cardId))
            }
            // Hides the result labels and clears any fillAfter fade left by fadeOutCards, which
            // would otherwise keep children transparent even at alpha 1.
            container.findViewById<TextView>(R.id.tvWin).setViewVisible(false)
            container.findViewById<TextView>(R.id.cardType).setViewVisible(false)
            for (child in (container as ViewGroup).children) {
                child.clearAnimation()
                child.alpha = 1f
            }
        }

        for (index in cards.indices) {
            val card = cards[index]
            val front = card.findViewById<ImageView>(R.id.card_front)
            val back = card.findViewById<ImageView>(R.id.card_back)
            card.x = bankerPositions[index].positionX
            card.y = bankerPositions[index].positionY
            card.isClickable = true
            card.scaleY = 1f
            card.scaleX = 1f
            card.rotation = 0f
            // Cancels a running deal animation so it can't move the card away from the slot just
            // set.
            card.animate().cancel()
            card.setViewVisible(false)
            // Back shown and front hidden, so the next revealCard sees the front as not visible
            // and flips it.
            back.visibility = View.VISIBLE
            front.visibility = View.INVISIBLE
            back.rotationY = 0f
            back.alpha = 1f
        }
    }

    /**
     * Returns the head card to its recorded slot, face down and hidden at scale 1, clears its
     * index label and cancels its flip animators.
     */
    private fun resetHeadCard() {
        val headCard = findViewById<View>(R.id.headCard)
        headCard.findViewById<ImageView>(R.id.card_front).visibility = View.INVISIBLE
        headCard.findViewById<ImageView>(R.id.card_back).visibility = View.VISIBLE
        headCard.isClickable = true
        headCard.findViewById<ImageView>(R.id.card_back).alpha = 1f
        headCard.findViewById<TextView>(R.id.card_index).setViewVisible(false)
        headCard.x = headCardPosition.positionX
        headCard.y = headCardPosition.positionY
        // clearAnimation removes a fillAfter fade; animate().cancel stops a running fly-in.
        findViewById<View>(R.id.headCard).clearAnimation()
        findViewById<View>(R.id.headCard).animate().cancel()
        headCard.alpha = 1f
        headCard.rotation = 0f
        headCard.scaleY = 1f
        headCard.scaleX = 1f
        headCard.setViewVisible(false)

        findViewById<TextView>(R.id.headCardIndex).clearAnimation()
        findViewById<TextView>(R.id.headCardIndex).alpha = 1f
        findViewById<TextView>(R.id.headCardIndex).text = ""

        TableStateHolder.instance.tipsShown.onNext(false)

        for (set in headFlipAnimators) {
            set.cancel()
        }
        headFlipAnimators.clear()
        // rotationY is reset after cancelling, since a cancelled flip can leave the back face
        // part-turned.
        headCard.findViewById<ImageView>(R.id.card_back).rotationY = 0f
    }

    /**
     * Appends 20 coordinates: five per container, containers in the given order, cards card_1 to
     * card_5 looked up by resource name. Each coordinate is the card's x and y inside its
     * container.
     */
    private fun collectPositions(
        bottom: View,
        left: View,
        top: View,
        right: View,
        positions: ArrayList<Position>
    ) {
        val all = arrayListOf(bottom, left, top, right)
        for (container in all) {
            for (i in 1 until 6) {
                val card = container.findViewById<ViewGroup>(
                    context.resources.getIdentifier("card_$i", "id", context.packageName)
                )
                positions.add(Position(card.x, card.y))
            }
        }
    }

    /**
     * Reveals every hand card present in the table, then restarts the two timers. The Boolean here
     * comes from resultSubject. Only when it is true and the table differs from a default
     * BullBullTable are card types shown after 1000 ms and a 500 ms fade-out started after
     * (maxSize - 2) seconds; with maxSize 10 the fade starts at 8000 ms.
     */
    private fun showRound(
        table: BullBullTable,
        newRound: Boolean,
        winResult: Triple<Boolean, Boolean, Boolean>
    ) {
        showHand(findViewById<View>(R.id.bankerEnd), table.banker)
        showHand(findViewById<View>(R.id.player1End), table.player1)
        showHand(findViewById<View>(R.id.player2End), table.player2)
        showHand(findViewById<View>(R.id.player3End), table.player3)
        // Clearing first means a repeat emission for the same round restarts both timers instead
        // of stacking them.
        cardHandler.removeCallbacksAndMessages(null)
        resetHandler.removeCallbacksAndMessages(null)
        if (newRound && table != BullBullTable()) {
            cardHandler.postDelayed({ showCardTypes(table, winResult) }, 1000L)
            resetHandler.postDelayed(
                { fadeOutCards(500L) },
                (viewModel.maxSize - 2) * 1000L
            )
        }
    }

    /**
     * One AlphaAnimation instance with fillAfter runs on the head card, its index label and the
     * hand children chosen by startChildAnimations. fillAfter leaves them transparent until
     * clearAnimation in resetCards or resetHeadCard, and with duration 0 they vanish at once.
     * Afterwards clicks are disabled and the shoe tip is shown.
     */
    private fun fadeOutCards(duration: Long) {
        val cardAlpha = AlphaAnimation(1f, 0f)
        cardAlpha.duration = duration
        cardAlpha.fillAfter = true
        findViewById<TextView>(R.id.headCardIndex).startAnimation(cardAlpha)
        findViewById<View>(R.id.headCard).startAnimation(cardAlpha)
        findViewById<ViewGroup>(R.id.bankerEnd).startChildAnimations(cardAlpha)
        findViewById<ViewGroup>(R.id.player1End).startChildAnimations(cardAlpha)
        findViewById<ViewGroup>(R.id.player2End).startChildAnimations(cardAlpha)
        findViewById<ViewGroup>(R.id.player3End).startChildAnimations(cardAlpha)
        disableCardClicks()
        TableStateHolder.instance.tipsShown.onNext(true)
    }

    // The seat order starts at the group picked by the point; cards are numbered from 2
    private fun setCardIndexes(firstGroup: Int) {
        // Same point-to-seat mapping as layoutCardGroups; points outside 1 to 13 give no groups
        // and leave the labels unchanged.
        val babyGroups = when (firstGroup) {
            1, 5, 9, 13 -> listOf(
                findViewById<View>(R.id.bankerEnd),
                findViewById<View>(R.id.player1End),
                findViewById<View>(R.id.player2End),
                findViewById<View>(R.id.player3End)
            )

            2, 6, 10 -> listOf(
                findViewById<View>(R.id.player1End),
                findViewById<View>(R.id.player2End),
                findViewById<View>(R.id.player3End),
                findViewById<View>(R.id.bankerEnd)
            )

            3, 7, 11 -> listOf(
                findViewById<View>(R.id.player2End),
                findViewById<View>(R.id.player3End),
                findViewById<View>(R.id.bankerEnd),
                findViewById<View>(R.id.player1End)
            )

            4, 8, 12 -> listOf(
                findViewById<View>(R.id.player3End),
                findViewById<View>(R.id.bankerEnd),
                findViewById<View>(R.id.player1End),
                findViewById<View>(R.id.player2End)
            )

            else -> emptyList()
        }

        // Numbers advance by 5 per seat: first seat 02 to 06, second 07 to 11, third 12 to 16,
        // fourth 17 to 21.
        var cardIndex = 2
        val cardIds = intArrayOf(R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5)
        for (container in babyGroups) {
            val cards = cardIds.indices
            for (n in cards) {
                val card = container.findViewById<View>(cardIds[n])
                val index = card.findViewById<TextView>(R.id.card_index)
                index.text = (cardIndex + n).toString().padIndex()
            }
            cardIndex += 5
        }
    }

    // Skips the first child of the group
    private fun ViewGroup.startChildAnimations(setAnimation: AlphaAnimation) {
        // Hidden children are also skipped, so they don't get the fillAfter fade.
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            if (i != 0 && child.visibility == View.VISIBLE) {
                child.startAnimation(setAnimation)
            }
        }
    }

    /**
     * Picks the seat order from the head card's point: 1, 5, 9 and 13 start with the banker, 2, 6
     * and 10 with player1, 3, 7 and 11 with player2, and 4, 8 and 12 with player3. Each order
     * comes with its matching position list, so card i and position i belong to the same slot.
     * Example: point 6 gives player1, player2, player3, banker with player1Positions.
     */
    private fun layoutCardGroups(newRound: Boolean, firstGroup: Int) {
        val allCards = ArrayList<View>()

        val (groups, positionGroup) = when (firstGroup) {
            1, 5, 9, 13 -> listOf(
                findViewById<View>(R.id.bankerEnd),
                findViewById<View>(R.id.player1End),
                findViewById<View>(R.id.player2End),
                findViewById<View>(R.id.player3End)
            ) to bankerPositions

            2, 6, 10 -> listOf(
                findViewById<View>(R.id.player1End),
                findViewById<View>(R.id.player2End),
                findViewById<View>(R.id.player3End),
                findViewById<View>(R.id.bankerEnd)
            ) to player1Positions

            3, 7, 11 -> listOf(
                findViewById<View>(R.id.player2End),
                findViewById<View>(R.id.player3End),
                findViewById<View>(R.id.bankerEnd),
                findViewById<View>(R.id.player1End)
            ) to player2Positions

            4, 8, 12 -> listOf(
                findViewById<View>(R.id.player3End),
                findViewById<View>(R.id.bankerEnd),
                findViewById<View>(R.id.player1End),
                findViewById<View>(R.id.player2End)
            ) to player3Positions

            else -> emptyList<View>() to ArrayList()
        }
        val cardIds = intArrayOf(R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5)

        for (n in groups.indices) {
            val group = groups[n]
            // Z order rises with deal order, so later-dealt hands draw over earlier ones while
            // cards fly across.
            group.translationZ = n.toFloat()
            for (cardId in cardIds) {
                allCards.add(group.findViewById<View>(cardId))
            }
        }
        animateCards(newRound, allCards, positionGroup)
    }

    private fun animateCards(
        newRound: Boolean,
        allCards: ArrayList<View>,
        positionGroup: List<Position>
    ) {
        // Not a new round: each card plays the bottom-in animation and shows at its current slot.
        if (!newRound) {
            for (card in allCards) {
                card.bottomInAnimationForCard()
                card.alpha = 1f
                card.setViewVisible(true)
            }
        } else {
            for (index in allCards.indices) {
                val card = allCards[index]
                card.alpha = 1f
                // The start point is the deal origin offset by the card's container, since card x
                // and y are container-relative.
                card.x = dealPosition.positionX - (card.parent as ViewGroup).x
                card.y = dealPosition.positionY - (card.parent as ViewGroup).y
                card.scaleX = 0.8f
                card.scaleY = 0.8f
                card.rotation = -50f
                // Cards leave one at a time: the start delay is index times 500 ms and each flight
                // takes 1000 ms, so card 0 lands at 1000 ms and card 19 starts at 9500 ms and
                // lands at 10500 ms. Each card becomes visible only when its own flight starts.
                card.animate()
                    .rotation(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .x(positionGroup[index].positionX)
                    .y(positionGroup[index].positionY)
                    .setStartDelay(index.toLong() * 500)
                    .setDuration(1000)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            card.setViewVisible(true)
                        }
                    })
            }
        }
    }

    /**
     * Head card counterpart of animateCards. On a resumed round it slides up. On a new round it is
     * placed at the deal origin with no container offset, then flown to its slot over 1000 ms,
     * matching the 1000 ms delay in the head card chain.
     */
    private fun animateHeadCard(newRound: Boolean) {
        if (!newRound) {
            findViewById<View>(R.id.headCard)?.let { it.bottomInAnimationForCard() }
            findViewById<View>(R.id.headCard).setViewVisible(true)
        } else {
            val card = findViewById<View>(R.id.headCard)
            card.x = dealPosition.positionX
            card.y = dealPosition.positionY
            card.scaleX = 0.8f
            card.scaleY = 0.8f
            card.rotation = -50f
            card.setViewVisible(true)
            findViewById<View>(R.id.headCard).animate()
                .rotation(0f)
                .scaleX(1f)
                .scaleY(1f)
                .x(headCardPosition.positionX)
                .y(headCardPosition.positionY)
                .setDuration(1000)
        }
    }


    /**
     * Writes each hand's type name and colour and gives all four win labels the same text.
     * Visibility comes from winResult, with player1, player2 and player3 mapped to first, second
     * and third.
     */
    private fun showCardTypes(
        table: BullBullTable,
        winResult: Triple<Boolean, Boolean, Boolean>
    ) {
        findViewById<View>(R.id.bankerEnd).findViewById<TextView>(R.id.cardType).text =
            table.banker.name
        findViewById<View>(R.id.player1End).findViewById<TextView>(R.id.cardType).text =
            table.player1.name
        findViewById<View>(R.id.player2End).findViewById<TextView>(R.id.cardType).text =
            table.player2.name
        findViewById<View>(R.id.player3End).findViewById<TextView>(R.id.cardType).text =
            table.player3.name
        setTextColor(findViewById<View>(R.id.bankerEnd).findViewById(R.id.cardType))
        setTextColor(findViewById<View>(R.id.player1End).findViewById(R.id.cardType))
        setTextColor(findViewById<View>(R.id.player2End).findViewById(R.id.cardType))
        setTextColor(findViewById<View>(R.id.player3End).findViewById(R.id.cardType))

        findViewById<View>(R.id.bankerEnd).findViewById<TextView>(R.id.tvWin).text =
            context.resources.getString(R.string.common_win).toUpperFirstWord()
        findViewById<View>(R.id.player1End).findViewById<TextView>(R.id.tvWin).text =
            context.resources.getString(R.string.common_win).toUpperFirstWord()
        findViewById<View>(R.id.player2End).findViewById<TextView>(R.id.tvWin).text =
            context.resources.getString(R.string.common_win).toUpperFirstWord()
        findViewById<View>(R.id.player3End).findViewById<TextView>(R.id.tvWin).text =
            context.resources.getString(R.string.common_win).toUpperFirstWord()

        // The banker wins when none of the players does
        findViewById<View>(R.id.bankerEnd).findViewById<TextView>(R.id.tvWin).setViewVisible(
            !winResult.first && !winResult.second && !winResult.third
        )
        findViewById<View>(R.id.player1End).findViewById<TextView>(R.id.tvWin)
            .setViewVisible(winResult.first)
        findViewById<View>(R.id.player2End).findViewById<TextView>(R.id.tvWin)
            .setViewVisible(winResult.second)
        findViewById<View>(R.id.player3End).findViewById<TextView>(R.id.tvWin)
            .setViewVisible(winResult.third)

        findViewById<View>(R.id.bankerEnd).findViewById<TextView>(R.id.cardType).setViewVisible(true)
        findViewById<View>(R.id.player1End).findViewById<TextView>(R.id.cardType)
            .setViewVisible(true)
        findViewById<View>(R.id.player2End).findViewById<TextView>(R.id.cardType)
            .setViewVisible(true)
        findViewById<View>(R.id.player3End).findViewById<TextView>(R.id.cardType)
            .setViewVisible(true)
    }

    /**
     * Reveals cards 1 to 5 from the BullResult2. A hand with a non-empty name also shows its type
     * right away, before the delayed showCardTypes.
     */
    private fun showHand(container: View, table: BullResult2) {
        container.findViewById<View>(R.id.card_1).revealCard(table.card1, flipAnimators)
        container.findViewById<View>(R.id.card_2).revealCard(table.card2, flipAnimators)
        container.findViewById<View>(R.id.card_3).revealCard(table.card3, flipAnimators)
        container.findViewById<View>(R.id.card_4).revealCard(table.card4, flipAnimators)
        container.findViewById<View>(R.id.card_5).revealCard(table.card5, flipAnimators)
        if (table.name != "") {
            container.findViewById<TextView>(R.id.cardType).text = table.name
            setTextColor(container.findViewById(R.id.cardType))
            container.findViewById<TextView>(R.id.cardType).setViewVisible(true)
        }
    }

    // Flips the card face up once, unless it is already showing
    private fun View.revealCard(
        card: BlockChainBullCard?,
        flipAnimates: ArrayList<AnimatorSet>
    ) {
        val front = this.findViewById<ImageView>(R.id.card_front)
        val back = this.findViewById<ImageView>(R.id.card_back)
        // A missing card, an empty or null suit or point 0 means the card is not known yet, so the
        // view stays as it is.
        if (card?.poker?.suit == null || card.poker.suit == "" || card.poker.point == 0) {
            return
        }
        // The face image is set by drawable name even if the card is already face up, so a changed
        // value still updates the picture.
        front.setImageResource(
            resources.getIdentifier(
                card.poker.miniDrawableName,
                "drawable",
                context.packageName
            )
        )
        // Flip animators are stored so the resets can cancel them. The index label uses the card's
        // own index plus one and overwrites the number from setCardIndexes.
        if (front.visibility != View.VISIBLE) {
            val backAnimation = back.startCardBackFlip()
            val frontAnimation = front.startCardFrontFlip()
            flipAnimates.add(backAnimation)
            flipAnimates.add(frontAnimation)
            this.visibility = View.VISIBLE
            front.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.card_index).text =
                (card.index + 1).toString().padIndex()
        }
    }

    /**
     * Stops any view animation, including fillAfter fades, on the 20 hand cards and the head card;
     * runs on every attach.
     */
    private fun clearCardAnimations() {
        val endContainers = listOf<View?>(
            findViewById<View>(R.id.bankerEnd),
            findViewById<View>(R.id.player1End),
            findViewById<View>(R.id.player2End),
            findViewById<View>(R.id.player3End)
        )
        val cardIds = intArrayOf(R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5)
        for (container in endContainers) {
            for (cardId in cardIds) {
                container?.findViewById<View>(cardId)?.clearAnimation()
            }
        }
        val headCard = findViewById<View>(R.id.headCard)
        headCard.clearAnimation()
    }
}
