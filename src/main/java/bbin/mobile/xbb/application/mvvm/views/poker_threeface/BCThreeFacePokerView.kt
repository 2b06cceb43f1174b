/*
 * Draws one table of a three-card poker game with a head card, a banker hand and three player
 * hands of three cards each, and drives its animations from the presenter's Rx subjects. The
 * cached view getters and the position lists recorded at first layout feed the dealing, flipping
 * and resetting helpers. Each reset value in onFinishInflate fades the table out and brings in the
 * head card, then reveals it. That head card's point picks which hand is dealt first. When the
 * timer reaches zero, the latest hand, deal and outcome values are revealed and labelled, and a
 * delayed fade-out is scheduled. Two Handlers hold the pending delayed work, and onDestroy and the
 * reset paths cancel it.
 */
package bbin.mobile.xbb.application.mvvm.views.poker_threeface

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
import com.rd7.xbb_game.R
import app.commission.history.CompleteHistoryDialog
import app.commission.history.GameRuleDialog
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.Poker
import app.game.BlockChainThreeFaceCard as ThreeFaceCard
import app.game.ThreeFacePokers
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.game.threeface.Position
import app.game.threeface.ThreeFacePresenter
import app.table.SessionRepository
import app.animation.toUpperEachWord
import app.animation.toUpperFirstWord
import app.animation.bottomInAnimationForCard
import app.animation.setViewVisible
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import app.animation.toUpperEachWord
import app.animation.toUpperFirstWord

class BCThreeFacePokerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Lookup cache for findCachedViewById, created on first use; a lookup that found nothing is
     * stored as null and is looked up again next time.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Holds every subscription made in onFinishInflate; onDestroy clears it together with the
     * presenter's own bag.
     */
    override val bag: CompositeDisposable = RxBags.create()
    override val viewModel: ThreeFacePresenter = ThreeFacePresenter(context)
    /**
     * Holds the 200 ms win-label post from showResult; created on the constructing thread's
     * Looper.
     */
    private var delayHandler = Handler()
    /**
     * Holds the delayed table fade-out scheduled by setChangeShoeTime; cleared separately so a
     * reset or a new result drops any pending fade.
     */
    private var shoeHandler = Handler()
    /**
     * Position of the dealCardOriginPosition view in this layout's coordinates, set in onLayout;
     * dealt cards and the dropped head card start from here.
     */
    private var dealOriginPosition = Position()
    /**
     * Resting position of the head card, captured once in onLayout and restored by resetHeadCard.
     */
    private var headCardPosition = Position()
    /**
     * Each list holds 12 card positions, three per hand, taken in a deal order that starts with
     * the named hand (see computeCardPositions); the positions are relative to each card's own
     * wrapper.
     */
    private val player1Positions: ArrayList<Position> = ArrayList()
    private val player2Positions: ArrayList<Position> = ArrayList()
    private val player3Positions: ArrayList<Position> = ArrayList()
    private val bankerPositions: ArrayList<Position> = ArrayList()
    /**
     * Flip animators of the twelve hand cards, kept so stopDealing can cancel them.
     */
    private val cardAnimations = ArrayList<AnimatorSet>()
    /**
     * Flip animators of the head card, cancelled and emptied by resetHeadCard.
     */
    private val headCardAnimations = ArrayList<AnimatorSet>()

    /**
     * Every getter below re-reads the cache on each access and fails with a NullPointerException
     * or a cast error if the id is not in the inflated layout.
     */
    private val bankerCard: View get() = findCachedViewById(R.id.bankerCard)!!
    private val player1Card: View get() = findCachedViewById(R.id.player1Card)!!
    private val player2Card: View get() = findCachedViewById(R.id.player2Card)!!
    private val player3Card: View get() = findCachedViewById(R.id.player3Card)!!
    private val headCard: View get() = findCachedViewById(R.id.headCard)!!
    private val rule: View get() = findCachedViewById(R.id.rule)!!
    private val questionButton: ImageButton get() = findCachedViewById(R.id.questionButton) as ImageButton
    private val watchBoot: TextView get() = findCachedViewById(R.id.watchBoot) as TextView
    private val headCardIndex: TextView get() = findCachedViewById(R.id.headCardIndex) as TextView
    private val changeShoe: TextView get() = findCachedViewById(R.id.changeShoe) as TextView
    private val description_title: TextView get() = findCachedViewById(R.id.description_title) as TextView
    private val direction1: TextView get() = findCachedViewById(R.id.direction1) as TextView
    private val direction2: TextView get() = findCachedViewById(R.id.direction2) as TextView
    private val direction3: TextView get() = findCachedViewById(R.id.direction3) as TextView
    private val direction4: TextView get() = findCachedViewById(R.id.direction4) as TextView
    private val direction5: TextView get() = findCachedViewById(R.id.direction5) as TextView
    private val bankerText: TextView get() = findCachedViewById(R.id.bankerText) as TextView
    private val player1Text: TextView get() = findCachedViewById(R.id.player1Text) as TextView
    private val player2Text: TextView get() = findCachedViewById(R.id.player2Text) as TextView
    private val player3Text: TextView get() = findCachedViewById(R.id.player3Text) as TextView
    private val tv_BankerWin: TextView get() = findCachedViewById(R.id.tv_BankerWin) as TextView
    private val tv_Player1_Win: TextView get() = findCachedViewById(R.id.tv_Player1_Win) as TextView
    private val tv_Player2_Win: TextView get() = findCachedViewById(R.id.tv_Player2_Win) as TextView
    private val tv_Player3_Win: TextView get() = findCachedViewById(R.id.tv_Player3_Win) as TextView
    private val bankerCardType: TextView get() = findCachedViewById(R.id.bankerCardType) as TextView
    private val player1CardType: TextView get() = findCachedViewById(R.id.player1CardType) as TextView
    private val player2CardType: TextView get() = findCachedViewById(R.id.player2CardType) as TextView
    private val player3CardType: TextView get() = findCachedViewById(R.id.player3CardType) as TextView

    /**
     * Picks how long to wait before fading the table out, from the whole seconds elapsed since the
     * countdown (see showResult), and posts the fade on shoeHandler.
     */
    private fun setChangeShoeTime(passTime : Double) {
        val message = "delayTime: $passTime"
        var result : Long = 1000
        // Elapsed 16 to 19 s map to fixed waits of 3000, 2000, 1000 and 500 ms; for example 16.2 s
        // rounds up to 17.0 and waits 2000 ms.
        when (passTime) {
            16.0 -> { result = 3000}
            17.0 -> { result = 2000}
            18.0 -> { result = 1000}
            19.0 -> { result = 500}
            else -> {result = 1000L * (viewModel.remainingCards - 2)}
        }
        // The half-second fade hides the cards and sets tipsShown to true, which shows the
        // changeShoe label.
        shoeHandler.postDelayed({fadeOutTable(500)},result)
    }

    /**
     * Cancels everything in flight for the hand cards and puts them back face-down and hidden; it
     * hides the changeShoe label through tipsShown.
     */
    private fun stopDealing() {
        TableStateHolder.instance.tipsShown.onNext(false)
        // Both handlers are emptied first so a pending win label or fade cannot fire onto the
        // freshly reset cards.
        delayHandler.removeCallbacksAndMessages(null)
        shoeHandler.removeCallbacksAndMessages(null)
        cardAnimations.forEach { it.cancel() }
        cardAnimations.clear()
        // resetCards indexes bankerPositions, so this needs onLayout to have already filled it.
        resetCards()
    }

    /**
     * Run on every fade-out so the hidden table takes no taps; resetCards and resetHeadCard make
     * the cards clickable again.
     */
    private fun disableCardClicks(){
        val bankerCard1 = bankerCard.findViewById<View>(R.id.card_1)
        val bankerCard2 = bankerCard.findViewById<View>(R.id.card_2)
        val bankerCard3 = bankerCard.findViewById<View>(R.id.card_3)
        val player1Card1 = player1Card.findViewById<View>(R.id.card_1)
        val player1Card2 = player1Card.findViewById<View>(R.id.card_2)
        val player1Card3 = player1Card.findViewById<View>(R.id.card_3)
        val player2Card1 = player2Card.findViewById<View>(R.id.card_1)
        val player2Card2 = player2Card.findViewById<View>(R.id.card_2)
        val player2Card3 = player2Card.findViewById<View>(R.id.card_3)
        val player3Card1 = player3Card.findViewById<View>(R.id.card_1)
        val player3Card2 = player3Card.findViewById<View>(R.id.card_2)
        val player3Card3 = player3Card.findViewById<View>(R.id.card_3)

        listOf(
            bankerCard1,
            bankerCard2,
            bankerCard3,
            player1Card1,
            player1Card2,
            player1Card3,
            player2Card1,
            player2Card2,
            player2Card3,
            player3Card1,
            player3Card2,
            player3Card3
        ).forEach { it.isClickable = false }
        // The head card is handled on its own because it is a single card outside the four hand
        // wrappers.
        headCard.isClickable = false
    }

    /**
     * Sets a large camera distance on both faces of every card so the rotationY flips keep a mild
     * perspective instead of stretching toward the viewer.
     */
    private fun setCardCameraDistance() {
        // The 8000 is scaled by screen density so the perspective looks the same across densities.
        val cameraDis = 8000 * resources.displayMetrics.density
        listOf(bankerCard, player1Card, player2Card, player3Card).forEach { wrap ->
            listOf(R.id.card_1, R.id.card_2, R.id.card_3).forEach { id ->
                wrap.findViewById<View>(id).apply {
                    findViewById<ImageView>(R.id.card_front).cameraDistance = cameraDis
                    findViewById<ImageView>(R.id.card_back).cameraDistance = cameraDis
                }
            }
        }
        headCard.apply {
            findViewById<ImageView>(R.id.card_back).cameraDistance = cameraDis
            findViewById<ImageView>(R.id.card_front).cameraDistance = cameraDis
        }
    }

    /**
     * Sets the static label texts once after inflation, including the starting card numbers, which
     * labelCardIndexes later rewrites to follow the deal order.
     */
    private fun setLabelTexts() {
        watchBoot.setTextColor(Color.parseColor("#C8C8C8"))
        watchBoot.text = watchBoot.text.toString().toUpperEachWord()
        // Initial numbering runs banker 02 to 04, player 1 05 to 07, player 2 08 to 10 and player
        // 3 11 to 13; the i + offset gives each hand's first number.
        listOf(R.id.card_1, R.id.card_2, R.id.card_3).forEachIndexed { i, id ->
            bankerCard.findViewById<View>(id).apply {
                findViewById<TextView>(R.id.card_index).text = (i + 2).toString().padTwoDigits()
            }
        }
        listOf(R.id.card_1, R.id.card_2, R.id.card_3).forEachIndexed { i, id ->
            player1Card.findViewById<View>(id).apply {
                findViewById<TextView>(R.id.card_index).text = (i + 5).toString().padTwoDigits()
            }
        }
        listOf(R.id.card_1, R.id.card_2, R.id.card_3).forEachIndexed { i, id ->
            player2Card.findViewById<View>(id).apply {
                findViewById<TextView>(R.id.card_index).text = (i + 8).toString().padTwoDigits()
            }
        }
        listOf(R.id.card_1, R.id.card_2, R.id.card_3).forEachIndexed { i, id ->
            player3Card.findViewById<View>(id).apply {
                findViewById<TextView>(R.id.card_index).text = (i + 11).toString().padTwoDigits()
            }
        }
        // Player 1's card indexes are left as they are
        listOf(bankerCard, player2Card, player3Card).forEach { wrap ->
            listOf(R.id.card_1, R.id.card_2, R.id.card_3).forEach { id ->
                wrap.findViewById<View>(id).apply {
                    // Player 1's card_index views keep their layout visibility, so their numbers
                    // may stay hidden even though the text is set.
                    findViewById<TextView>(R.id.card_index).visibility = View.VISIBLE
                }
            }
        }

        description_title.text = context.resources.getString(R.string.three_face_bank_player_pair).toUpperEachWord()
        direction1.text = context.resources.getString(R.string.three_face_description_strFlush).toUpperEachWord()
        direction2.text = context.resources.getString(R.string.three_face_description_threeKind).toUpperEachWord()
        direction3.text = context.resources.getString(R.string.three_face_description_str).toUpperEachWord()
        direction4.text = context.resources.getString(R.string.three_face_description_flush).toUpperEachWord()
        direction5.text = context.resources.getString(R.string.three_face_description_onePair).toUpperEachWord()

        // Chinese sessions get the localised full hand names; every other session gets the short
        // fixed labels below.
        val lang = SessionRepository.getInstance().nameText
        when(lang){
            "zh_tw", "zh_cn" -> {
                bankerText.text = context.resources.getString(R.string.three_face_banker).toUpperFirstWord()
                player1Text.text = context.resources.getString(R.string.three_face_player1).toUpperFirstWord()
                player2Text.text = context.resources.getString(R.string.three_face_player2).toUpperFirstWord()
                player3Text.text = context.resources.getString(R.string.three_face_player3).toUpperFirstWord()
            }else -> {
                bankerText.text = "B"
                player1Text.text = "P1"
                player2Text.text = "P2"
                player3Text.text = "P3"
            }
        }
    }

    /**
     * Clears leftover view animations and sets the flip camera distance each time the view is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        clearCardAnimations()
        setCardCameraDistance()

        // An empty list means no layout has happened yet, so resetCards could not place the cards;
        // only after a first layout is the table reset.
        if (!bankerPositions.isEmpty()) {
            stopDealing()
            resetHeadCard()
        }
    }

    /**
     * Stops delayed work and disposes both subscription bags so no stream callback touches this
     * view after the host is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        delayHandler.removeCallbacksAndMessages(null)
        shoeHandler.removeCallbacksAndMessages(null)
        // CompositeDisposable.clear disposes the current subscriptions but leaves the bag usable
        // for new ones.
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * Wires the dialogs and all presenter streams once the child views exist; setLabelTexts runs
     * last.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Raised elevations keep the history label and the rule view drawn above the cards, whose
        // wrappers get translationZ 0 to 3 in animateGroup.
        watchBoot.translationZ = 4.0f
        rule.translationZ = 5.0f

        // The host context must be an AppCompatActivity, since the fragment manager is taken from
        // it by a cast.
        watchBoot.setOnClickListener {
            val fragment = CompleteHistoryDialog.newInstance()
            fragment.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }

        questionButton.setOnClickListener {
            val fragment = GameRuleDialog.newInstance()
            fragment.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
        }

        // tipsShown is true after a fade-out and false after a reset, so changeShoe shows only
        // while the table is faded.
        TableStateHolder.instance.tipsShown
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { boolean ->
                changeShoe.setViewVisible(boolean)
            })
            .addTo(bag)

        // The rule view follows cardsDealt from the shared table state.
        TableStateHolder.instance.cardsDealt
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { boolean ->
                rule.setViewVisible(boolean)
            })
            .addTo(bag)

        /* Plays the dealing sound while this view is fully shown */
        viewModel.compareSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(Predicate<Boolean> { visibility == View.VISIBLE && alpha == 1.0f })
            .subscribeBy(onNext = {
                viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing)
            })
            .addTo(bag)

        // First reset chain: fade and reset the head card, bring it in, then reveal it when the
        // presenter sends a card.
        viewModel.resetSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer<Boolean> {
                // A zero-length fade with fillAfter hides the table at once and leaves it at alpha
                // 0 until each view's animation is cleared.
                fadeOutTable(0)
                resetHeadCard()
                moveHeadCard(it)
            })
            .switchMap(Function<Boolean, ObservableSource<out ThreeFaceCard>> {
                // switchMap drops the previous round's card subscription on every reset; with a
                // dropped head card the first card waits 1000 ms, the length of moveHeadCard's
                // animation.
                if (it) viewModel.cardSubject.delay(1000L, TimeUnit.MILLISECONDS) else viewModel.cardSubject
            })
            .filter(Predicate<ThreeFaceCard> { !viewModel.resultReady })
            .subscribeBy(onNext = { card ->
                post {
                    // Shows the card's zero-based index as a one-based, two-digit number, e.g.
                    // index 0 becomes "01".
                    headCardIndex.text = (card.index + 1).toString().padTwoDigits()
                    revealCard(headCard, card, headCardAnimations)
                }
            })
            .addTo(bag)

        // Second reset chain: deals the twelve hand cards from the head card's point, waits for
        // the timer, then shows the round result.
        viewModel.resetSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(Function<Boolean, ObservableSource<out ThreeFaceCard>> {
                // The 1500 ms wait lets the head card land and start flipping before the hands are
                // dealt.
                if (it) viewModel.cardSubject.delay(1500L, TimeUnit.MILLISECONDS) else viewModel.cardSubject
            })
            .doOnNext(Consumer<ThreeFaceCard> { card ->
                post {
                    // Each new card restarts the deal, so the hands are reset before they are
                    // animated again.
                    stopDealing()
                    // Reads the current reset value to choose a dropped deal or the bottom-in
                    // animation; a missing value counts as false.
                    val showDealAnimation = viewModel.resetSubject.value ?: false
                    // The head card's point picks which hand is dealt first, and labelCardIndexes
                    // keeps the card numbers in the same order.
                    animateGroup(showDealAnimation, card.poker.point)
                    labelCardIndexes(card.poker.point)
                }
            })
            .switchMap(Function<ThreeFaceCard, ObservableSource<out Int>> { viewModel.timerSubject })
            .filter(Predicate<Int> { it == 0 })
            .switchMap(Function<Int, ObservableSource<out Triple<Pair<ThreeFacePokers, String>, Boolean, Triple<Poker, Poker, Poker>>>> {
                // Re-subscribes to the latest hand, deal flag and outcome triple each time the
                // timer hits zero, and emits again whenever any of them changes.
                Observables.combineLatest(viewModel.handSubject, viewModel.dealSubject, viewModel.tripleSubject)
            })
            .filter(Predicate<Triple<Pair<ThreeFacePokers, String>, Boolean, Triple<Poker, Poker, Poker>>> {
                // Only hands tagged with this table's page index are shown; the string in the pair
                // is compared to pageIndex as text.
                it.first.second == viewModel.pageIndex.toString()
            })
            .subscribeBy(onNext = { result ->
                post { showResult(result.first.first, result.second, result.third) }
            })
            .addTo(bag)

        // Runs after the subscriptions, with all child views present.
        setLabelTexts()
    }

    /**
     * Card positions are read here because view x and y are only final after the first layout
     * pass.
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Captured once: later layouts keep the first positions, and the non-empty list is what
        // onAttachedToWindow and resetCards depend on.
        if (bankerPositions.isEmpty()) {
            val headCard = findViewById<View>(R.id.headCard)
            headCardPosition = Position(headCard.x, headCard.y)
            val originPosition = findViewById<View>(R.id.dealCardOriginPosition)
            dealOriginPosition = Position(originPosition.x, originPosition.y)

            // Four rotations of the same twelve cards; each list starts with the hand named in it,
            // and within it every card keeps its own layout position.
            computeCardPositions(bankerCard, player1Card, player2Card, player3Card, bankerPositions)
            computeCardPositions(player1Card, player2Card, player3Card, bankerCard, player1Positions)
            computeCardPositions(player2Card, player3Card, bankerCard, player1Card, player2Positions)
            computeCardPositions(player3Card, bankerCard, player1Card, player2Card, player3Positions)
        }
    }

    /**
     * Uses the nullable lookup for the hand wrappers so a missing wrapper is skipped, while the
     * head card goes through the non-null getter.
     */
    private fun clearCardAnimations() {
        val wrappers = arrayListOf(
            findCachedViewById(R.id.bankerCard),
            findCachedViewById(R.id.player1Card),
            findCachedViewById(R.id.player2Card),
            findCachedViewById(R.id.player3Card)
        )
        wrappers.forEach { wrap ->
            wrap?.findViewById<View>(R.id.card_1)?.clearAnimation()
            wrap?.findViewById<View>(R.id.card_2)?.clearAnimation()
            wrap?.findViewById<View>(R.id.card_3)?.clearAnimation()
        }
        headCard.clearAnimation()
    }

    /**
     * Left-pads a one-character string with a zero, e.g. "7" becomes "07"; longer strings are
     * returned as they are.
     */
    private fun String.padTwoDigits(): String = if (length == 1) "0$this" else this

    /**
     * Renumbers the twelve hand cards in deal order: the first hand gets 02 to 04, the next 05 to
     * 07, and so on up to 13.
     */
    private fun labelCardIndexes(i: Int) {
        // Numbering starts at 02, one after the head card's "01" as set where the head card is
        // revealed.
        var c = 2
        when (i) {
            // The point picks the starting hand by cycling every four values, e.g. point 6 starts
            // with player 1 and point 13 with the banker; any other point renumbers nothing.
            1, 5, 9, 13 -> listOf(bankerCard, player1Card, player2Card, player3Card)
            2, 6, 10 -> listOf(player1Card, player2Card, player3Card, bankerCard)
            3, 7, 11 -> listOf(player2Card, player3Card, bankerCard, player1Card)
            4, 8, 12 -> listOf(player3Card, bankerCard, player1Card, player2Card)
            else -> listOf()
        }.forEach {
            it.findViewById<View>(R.id.card_1).findViewById<TextView>(R.id.card_index).text = c.toString().padTwoDigits()
            it.findViewById<View>(R.id.card_2).findViewById<TextView>(R.id.card_index).text = (c + 1).toString().padTwoDigits()
            it.findViewById<View>(R.id.card_3).findViewById<TextView>(R.id.card_index).text = (c + 2).toString().padTwoDigits()
            c += 3
        }
    }

    /**
     * Puts the head card back face-down, hidden, at its resting position with no transform, and
     * cancels its flips and any running move.
     */
    private fun resetHeadCard() {
        headCard.findViewById<ImageView>(R.id.card_front).visibility = View.INVISIBLE
        headCard.findViewById<ImageView>(R.id.card_back).visibility = View.VISIBLE
        headCard.isClickable = true
        headCard.findViewById<ImageView>(R.id.card_back).alpha = 1.0f
        headCard.findViewById<TextView>(R.id.card_index).setViewVisible(false)
        // The x and y saved in onLayout are restored here because moveHeadCard's drop moves the
        // card to the deal origin.
        headCard.x = headCardPosition.x
        headCard.y = headCardPosition.y
        headCard.clearAnimation()
        headCard.animate().cancel()
        headCard.alpha = 1.0f
        headCard.rotation = 0.0f
        headCard.scaleY = 1.0f
        headCard.scaleX = 1.0f
        headCard.setViewVisible(false)
        headCardIndex.clearAnimation()
        headCardIndex.alpha = 1.0f
        headCardIndex.text = ""
        // Also hides the changeShoe label that the last fade-out turned on.
        TableStateHolder.instance.tipsShown.onNext(false)
        headCardAnimations.forEach { it.cancel() }
        headCardAnimations.clear()
        headCard.findViewById<ImageView>(R.id.card_back).rotationY = 0.0f
    }

    /**
     * Puts all twelve hand cards face-down, hidden and unrotated at their layout positions, and
     * hides the win and hand-type labels.
     */
    private fun resetCards() {
        val cardsToReset = listOf(R.id.card_1, R.id.card_2, R.id.card_3)
        val wrappers = listOf(bankerCard, player1Card, player2Card, player3Card)
        // Twelve card views in banker, player 1, player 2, player 3 order, card_1 to card_3 within
        // each, the same order bankerPositions was built in.
        val cardsList = wrappers.flatMap { w -> cardsToReset.map { c -> w.findViewById<View>(c) } }
        bankerCard.clearAnimation()
        bankerCard.alpha = 1.0f
        player1Card.clearAnimation()
        player1Card.alpha = 1.0f
        player2Card.clearAnimation()
        player2Card.alpha = 1.0f
        player3Card.clearAnimation()
        player3Card.alpha = 1.0f
        tv_BankerWin.visibility = View.INVISIBLE
        tv_Player1_Win.visibility = View.INVISIBLE
        tv_Player2_Win.visibility = View.INVISIBLE
        tv_Player3_Win.visibility = View.INVISIBLE
        bankerCardType.visibility = View.INVISIBLE
        player1CardType.visibility = View.INVISIBLE
        player2CardType.visibility = View.INVISIBLE
        player3CardType.visibility = View.INVISIBLE

        // Each card returns to bankerPositions[i], its own layout spot, which undoes the x and y
        // that animateCards changed.
        for (i in cardsList.indices) {
            val cv = cardsList[i]
            val front = cv.findViewById<ImageView>(R.id.card_front)
            val back = cv.findViewById<ImageView>(R.id.card_back)

            cv.isClickable = true
            // Needs the 12 positions from onLayout; an empty list would throw
            // IndexOutOfBoundsException.
            cv.x = bankerPositions[i].x
            cv.y = bankerPositions[i].y
            cv.scaleY = 1.0f
            cv.scaleX = 1.0f
            cv.rotation = 0.0f
            cv.animate().cancel()
            cv.visibility = View.INVISIBLE
            back.visibility = View.VISIBLE
            front.visibility = View.INVISIBLE
            back.rotationY = 0.0f
            back.alpha = 1.0f
        }
    }

    /**
     * Returns the visibility for one player's win label and sets tie styling when needed.
     */
    private fun winLabelVisibility(poker: Poker, view: TextView): Int {
        when (poker) {
            Poker.playerWin -> {
            }
            // A tie overwrites the win text and blue background that showWinLabels just set.
            Poker.allTie -> {
                view.text = context.resources.getString(R.string.three_face_tie).toUpperFirstWord()
                @Suppress("DEPRECATION")
                view.background = context.resources.getDrawable(R.drawable.dealinginfo_bg_green)
            }
            else -> return View.INVISIBLE
        }
        // A player win keeps the win text and blue background set by showWinLabels; every other
        // outcome returns INVISIBLE.
        return View.VISIBLE
    }

    /**
     * Fades the head card, its number and all four hands together, hides every result label and
     * marks tipsShown so changeShoe appears.
     */
    private fun fadeOutTable(duration : Long) {
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.duration = duration
        // fillAfter keeps the views at alpha 0 after the fade; resetCards and resetHeadCard clear
        // these animations before cards show again.
        fadeOut.fillAfter = true
        headCardIndex.startAnimation(fadeOut)
        headCard.startAnimation(fadeOut)
        bankerCard.startAnimation(fadeOut)
        player1Card.startAnimation(fadeOut)
        player2Card.startAnimation(fadeOut)
        player3Card.startAnimation(fadeOut)
        bankerCardType.visibility = View.INVISIBLE
        player1CardType.visibility = View.INVISIBLE
        player2CardType.visibility = View.INVISIBLE
        player3CardType.visibility = View.INVISIBLE
        tv_BankerWin.visibility = View.INVISIBLE
        tv_Player1_Win.visibility = View.INVISIBLE
        tv_Player2_Win.visibility = View.INVISIBLE
        tv_Player3_Win.visibility = View.INVISIBLE
        // Cards stay unclickable until a reset restores them.
        disableCardClicks()
        TableStateHolder.instance.tipsShown.onNext(true)
    }

    /**
     * Orders the four hands so the dealing starts from the hand chosen by the head card's point,
     * and picks the matching position list.
     */
    private fun animateGroup(drop: Boolean, i: Int) {
        val cardviewList: MutableList<View> = mutableListOf()
        val cardList = ArrayList<View>()
        var posList: ArrayList<Position> = ArrayList()
        // Same mapping as labelCardIndexes; for a point outside 1 to 13 both lists stay empty and
        // nothing is dealt.
        when (i) {
            1, 5, 9, 13 -> {
                cardviewList.add(bankerCard)
                cardviewList.add(player1Card)
                cardviewList.add(player2Card)
                cardviewList.add(player3Card)
                posList = bankerPositions
            }
            2, 6, 10 -> {
                cardviewList.add(player1Card)
                cardviewList.add(player2Card)
                cardviewList.add(player3Card)
                cardviewList.add(bankerCard)
                posList = player1Positions
            }
            3, 7, 11 -> {
                cardviewList.add(player2Card)
                cardviewList.add(player3Card)
                cardviewList.add(bankerCard)
                cardviewList.add(player1Card)
                posList = player2Positions
            }
            4, 8, 12 -> {
                cardviewList.add(player3Card)
                cardviewList.add(bankerCard)
                cardviewList.add(player1Card)
                cardviewList.add(player2Card)
                posList = player3Positions
            }
        }
        // Collects the twelve card views in deal order, three per hand.
        for (i in cardviewList.indices) {
            cardviewList[i].let {
                // Later hands get a higher translationZ so their cards draw over earlier hands as
                // they fly across.
                it.translationZ = i.toFloat()
                cardList.add(it.findViewById<View>(R.id.card_1))
                cardList.add(it.findViewById<View>(R.id.card_2))
                cardList.add(it.findViewById<View>(R.id.card_3))
            }
        }
        // Card k in cardList and entry k in posList describe the same physical card, because both
        // lists use the same hand rotation.
        animateCards(drop, cardList, posList)
    }

    /**
     * Brings the cards in either all at once with the bottom-in animation or one by one from the
     * deal origin.
     */
    private fun animateCards(drop: Boolean, cardList: ArrayList<View>, dealList: List<Position>) {
        val cardAnimationDuration = 1000
        val oneCardAnimationDuration = 500
        // Without a drop, every card shows immediately with no staggering.
        if (!drop) {
            for (i in cardList.indices) {
                cardList[i].bottomInAnimationForCard()
                cardList[i].alpha = 1.0f
                cardList[i].setViewVisible(true)
            }
        } else {
            // Each card starts 500 ms after the previous one and flies for 1000 ms, so twelve
            // cards finish after 500 × 11 + 1000 = 6500 ms.
            for (i in cardList.indices) {
                cardList[i].apply {
                    alpha = 1.0f
                    // The deal origin is in this layout's coordinates; subtracting the wrapper's x
                    // and y gives the start point inside the wrapper, where the card's x and y are
                    // measured.
                    x = dealOriginPosition.x - (parent as ViewGroup).x
                    y = dealOriginPosition.y - (parent as ViewGroup).y
                    scaleX = 0.8f
                    scaleY = 0.8f
                    rotation = -50.0f

                    // Targets are the card's own layout positions recorded in onLayout, so each
                    // card lands where the layout placed it.
                    animate()
                        .rotation(0.0f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .x(dealList[i].x)
                        .y(dealList[i].y)
                        .setStartDelay((oneCardAnimationDuration * i).toLong())
                        .setDuration(cardAnimationDuration.toLong())
                        .setListener(object : AnimatorListenerAdapter() {
                            // The card becomes visible only when its staggered start delay ends,
                            // so undealt cards stay hidden at the origin.
                            override fun onAnimationStart(animation: Animator) {
                                this@apply.setViewVisible(true)
                            }
                        })
                }
            }
        }
    }

    /**
     * Flips all twelve cards to their faces, shows each hand's type, and once the round is final
     * schedules the win labels and the fade-out.
     */
    private fun showResult(blockchain: ThreeFacePokers, ready: Boolean, ip: Triple<Poker, Poker, Poker>) {
        revealCard(bankerCard.findViewById<View>(R.id.card_1), blockchain.banker.card1, cardAnimations)
        revealCard(bankerCard.findViewById<View>(R.id.card_2), blockchain.banker.card2, cardAnimations)
        revealCard(bankerCard.findViewById<View>(R.id.card_3), blockchain.banker.card3, cardAnimations)
        revealCard(player1Card.findViewById<View>(R.id.card_1), blockchain.player1.card1, cardAnimations)
        revealCard(player1Card.findViewById<View>(R.id.card_2), blockchain.player1.card2, cardAnimations)
        revealCard(player1Card.findViewById<View>(R.id.card_3), blockchain.player1.card3, cardAnimations)
        revealCard(player2Card.findViewById<View>(R.id.card_1), blockchain.player2.card1, cardAnimations)
        revealCard(player2Card.findViewById<View>(R.id.card_2), blockchain.player2.card2, cardAnimations)
        revealCard(player2Card.findViewById<View>(R.id.card_3), blockchain.player2.card3, cardAnimations)
        revealCard(player3Card.findViewById<View>(R.id.card_1), blockchain.player3.card1, cardAnimations)
        revealCard(player3Card.findViewById<View>(R.id.card_2), blockchain.player3.card2, cardAnimations)
        revealCard(player3Card.findViewById<View>(R.id.card_3), blockchain.player3.card3, cardAnimations)

        // Drops any win label or fade left from an earlier emission before scheduling new ones.
        delayHandler.removeCallbacksAndMessages(null)
        shoeHandler.removeCallbacksAndMessages(null)

        bankerCardType.text = blockchain.banker.description
        player1CardType.text = blockchain.player1.description
        player2CardType.text = blockchain.player2.description
        player3CardType.text = blockchain.player3.description
        bankerCardType.visibility = View.VISIBLE
        player1CardType.visibility = View.VISIBLE
        player2CardType.visibility = View.VISIBLE
        player3CardType.visibility = View.VISIBLE

        // An unready round or an empty default hand set shows only the cards and types, with no
        // win labels and no automatic fade.
        if(ready == true && blockchain != ThreeFacePokers()) {
            // Milliseconds elapsed since the presenter's countdown time.
            var remainSeconds = System.currentTimeMillis() - viewModel.countdownMillis
            // Rounded up to whole seconds, e.g. 17 200 ms gives 18.0, which setChangeShoeTime
            // turns into a 1000 ms wait.
            var delayTime : Double = ceil(remainSeconds/1000.toDouble())
            // The short delay lets the win labels appear after the flips have started.
            delayHandler.postDelayed({ showWinLabels(blockchain, ip) }, 200)
            setChangeShoeTime(delayTime)
        }
    }

    /**
     * Sets every player label to the win text on blue first, then shows either the banker label
     * alone or each player's label by that player's outcome.
     */
    private fun showWinLabels(blockchain: ThreeFacePokers, ip: Triple<Poker, Poker, Poker>) {
        tv_BankerWin.text = context.resources.getString(R.string.three_face_win).toUpperFirstWord()
        tv_Player1_Win.text = context.resources.getString(R.string.three_face_win).toUpperFirstWord()
        @Suppress("DEPRECATION")
        tv_Player1_Win.background = context.resources.getDrawable(R.drawable.dealinginfo_bg_blue)
        tv_Player2_Win.text = context.resources.getString(R.string.three_face_win).toUpperFirstWord()
        @Suppress("DEPRECATION")
        tv_Player2_Win.background = context.resources.getDrawable(R.drawable.dealinginfo_bg_blue)
        tv_Player3_Win.text = context.resources.getString(R.string.three_face_win).toUpperFirstWord()
        @Suppress("DEPRECATION")
        tv_Player3_Win.background = context.resources.getDrawable(R.drawable.dealinginfo_bg_blue)

        // No outcome for any of the three players means the banker won, so only the banker label
        // is shown.
        if (ip.first == Poker.None && ip.second == Poker.None && ip.third == Poker.None) {
            tv_BankerWin.visibility = View.VISIBLE
        }
        else {
            // The triple is in player 1, player 2, player 3 order; the banker label is left as the
            // last reset or fade set it.
            tv_Player1_Win.visibility = winLabelVisibility(ip.first, tv_Player1_Win)
            tv_Player2_Win.visibility = winLabelVisibility(ip.second, tv_Player2_Win)
            tv_Player3_Win.visibility = winLabelVisibility(ip.third, tv_Player3_Win)
        }
    }

    /**
     * Shows the head card either with the bottom-in animation or by flying it from the deal origin
     * to its resting spot.
     */
    private fun moveHeadCard(drop: Boolean) {
        val cardAnimationDuration = 1000.toLong()
        if (!drop) {
            findCachedViewById(R.id.headCard)?.bottomInAnimationForCard()
            headCard.setViewVisible(true)
        } else {
            // The head card is placed straight at the deal origin without the parent offset used
            // in animateCards, since both positions were read from views in this layout.
            headCard.x = dealOriginPosition.x
            headCard.y = dealOriginPosition.y
            headCard.scaleX = 0.8f
            headCard.scaleY = 0.8f
            headCard.rotation = -50.0f
            headCard.setViewVisible(true)
            // The move takes 1000 ms, which the 1000 ms delay on the first reset chain waits for
            // before revealing the card.
            headCard.animate()
                .rotation(0.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .x(headCardPosition.x)
                .y(headCardPosition.y)
                .duration = cardAnimationDuration
        }
    }

    /**
     * Appends twelve positions to the list: card_1 to card_3 of the first wrapper, then of the
     * second, third and fourth, in the order passed in.
     */
    private fun computeCardPositions(first: View, second: View, third: View, fourth: View, positions: ArrayList<Position>) {
        for (i in 1 until 4) {
            // Builds the ids card_1 to card_3 from their names at run time; the same ids the rest
            // of the view uses as R.id constants.
            val res = context.resources.getIdentifier("card_$i", "id", context.packageName)
            first.findViewById<ViewGroup>(res).apply {
                positions.add(Position(x, y))
            }
        }
        for (i in 1 until 4) {
            val res = context.resources.getIdentifier("card_$i", "id", context.packageName)
            second.findViewById<ViewGroup>(res).apply {
                positions.add(Position(x, y))
            }
        }
        for (i in 1 until 4) {
            val res = context.resources.getIdentifier("card_$i", "id", context.packageName)
            third.findViewById<ViewGroup>(res).apply {
                positions.add(Position(x, y))
            }
        }
        for (i in 1 until 4) {
            val res = context.resources.getIdentifier("card_$i", "id", context.packageName)
            fourth.findViewById<ViewGroup>(res).apply {
                positions.add(Position(x, y))
            }
        }
    }

    /**
     * Shows one card's face with a flip, recording the flip animators in the given list so the
     * caller's reset can cancel them.
     */
    private fun revealCard(view: View, v: ThreeFaceCard?, cardAnimations: ArrayList<AnimatorSet>) {
        val front = view.findViewById<ImageView>(R.id.card_front)
        val back = view.findViewById<ImageView>(R.id.card_back)
        // A card with no suit, an empty suit or point 0 is skipped and stays face-down.
        if (v?.poker?.suit == null || v.poker.suit == "" || v.poker.point == 0)
            return
        // The face image is found by the drawable name the presenter supplies for the card.
        front.setImageResource(resources.getIdentifier(v.poker.drawableName, "drawable", context.packageName))
        // A face already visible is not flipped again, so repeated emissions of the same result
        // only swap the image.
        if (front.visibility != View.VISIBLE) {
            // Both halves of the flip are kept so a reset can stop them.
            cardAnimations.add(back.startCardBackFlip())
            cardAnimations.add(front.startCardFrontFlip())
            view.visibility = View.VISIBLE
            front.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.card_index).text = (v.index + 1).toString().padTwoDigits()
        }
    }

    /**
     * Looks a child view up once and serves later calls from viewCache.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null entry, whether absent or a lookup that found nothing, triggers a fresh
        // findViewById.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
