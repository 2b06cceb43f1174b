/*
 * Shows a small four-seat card board that redeals itself each round from a ThreeFaceStore. A ready
 * signal resets the board. Then, once the store's timer reports zero or less, each combined update
 * of hand, win flag and result triple makes the board visible, slides in empty seats, and binds
 * cards and text. Result backgrounds follow one second later. The running animators and the
 * pending handler callbacks are shared state that reset and onDestroy clear. Card views are found
 * by building names like threefacePart2Card3 and resolving them as ids at runtime, so layout ids
 * must follow that pattern.
 */
package bbin.mobile.xbb.application.mvvm.views.poker_threeface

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
import com.rd7.xbb_game.R
import app.game.Poker
import app.game.ThreeFacePokers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.roadmap.core.ViewModelHost
import game.bull.presenter.ParsePoker
import app.game.threeface.ThreeFaceStore
import app.room.BagFactory.createBag

class ThreeFacePokerMiniView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {


    override val bag: CompositeDisposable = createBag()

    override val viewModel: ThreeFaceStore = ThreeFaceStore()

    /**
     * Flip animators started by bindCard, kept so reset can cancel any that are still running
     * before a new round.
     */
    private val animators: ArrayList<AnimatorSet> = arrayListOf()

    init {
        viewModel.handSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // The dealing sound plays only while the board is shown and not hidden by the tie
                // flag, which sets alpha to either 0 or 1.
                this.visibility == View.VISIBLE && this.alpha == 1F
            }
            .subscribeBy(onNext = {
                if (it.hand1.card1.poker.suit != null) {
                    // A null suit on seat one's first card counts as nothing dealt yet, so no
                    // sound plays.
                    viewModel.playSound(
                        SoundManager.init(context),
                        SoundEffect.PokerDealing
                    )
                }
            }).addTo(bag)

        val newGame: Observable<Triple<ThreeFacePokers, Boolean, Triple<Poker, Poker, Poker>>> =
            viewModel.readySubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Clears the previous round before waiting on the timer, so old cards never
                    // carry into the new round.
                    reset()
                }
                .switchMap {
                    // switchMap drops the inner chain from an earlier ready emission. The inner
                    // chain waits for a timer value of zero or below, then restarts combineLatest,
                    // which emits only after all three subjects have each emitted at least once.
                    viewModel.timerSubject
                        .filter(NonPositivePredicate)
                        .switchMap {
                            Observables.combineLatest(viewModel.handSubject,viewModel.winSubject,viewModel.tripleSubject)
                        }
                }
        // show runs before bindHand so seats slide in as their cards are set. Because show returns
        // early once the board is visible, later updates in the same round only rebind.
        newGame.subscribeBy (onNext = {
            show(it.first)
            bindHand(it.first, it.second, it.third)
        }
            ).addTo(bag)
    }


    fun reset() {
        this.visibility = View.INVISIBLE
        // Removes a pending delayed showResults from bindHand, so results from the old round never
        // paint the new one.
        cardHandler.removeCallbacksAndMessages(null)
        animators.forEach { it.cancel() }
        animators.clear()

        //reset card UI and flip variables
        //flip back
        resetCards()
    }

    /**
     * Handler bound to the looper of the thread that builds the view. It carries the delayed
     * result display, which bindHand and reset both cancel.
     */
    var cardHandler = Handler()
    fun initCameraDistance() {
        // Scaled by screen density, so density 2 gives 16000. A large camera distance keeps
        // rotationY flips from looking stretched.
        val camera = resources.displayMetrics.density * 8000

        for (i in 1..4) {
            for (j in 1..3) {
                // Names follow threefacePart<seat>Card<card>, with seats 1 to 4 and cards 1 to 3,
                // for twelve card views in all.
                val cardName = "threefacePart" + i.toString() + "Card" + j.toString()
                val cardId = getViewById(
                    resources.getIdentifier(
                        cardName,
                        "id",
                        context.packageName
                    )
                )
                // Each card view holds a front and a back image, and both get the same distance so
                // the two halves of a flip match.
                val cardFront = cardId.findViewById<ImageView>(R.id.card_front)
                val cardBack = cardId.findViewById<ImageView>(R.id.card_back)


                cardFront.cameraDistance = camera
                cardBack.cameraDistance = camera
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reset()
    }

    override fun onDestroy() {
        // Calls the ViewModelHost default rather than a View method. It then disposes both this
        // view's and the store's subscriptions and drops pending callbacks.
        super<ViewModelHost>.onDestroy()
        this.bag.dispose()
        viewModel.bag.dispose()
        cardHandler.removeCallbacksAndMessages(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Needs the inflated children, since it looks up the twelve card views by id.
        initCameraDistance()
        //Hides entire view. Makes clicks go to w/e view is below
        viewModel.tieSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy (onNext = {
            this.alpha = if (it) 1F else 0F
            this.isClickable = it
        }).addTo(bag)
    }

    /**
     * Only playerWin gets the win picture. allTie and every other value fall back to the plain
     * background colour.
     */
    private fun cardBackground(p: Poker) =
        when (p) {
            Poker.playerWin -> R.drawable.bul_pic_cardtypeswin_game
            Poker.allTie -> R.color.bull_poker_background
            else -> R.color.bull_poker_background
        }


    private fun showResults(r: Triple<Poker, Poker, Poker>) {
        // All three None marks seat one as the winner and leaves seats two to four unchanged.
        // Otherwise seats two, three and four each take one result, in order.
        if (r.first == Poker.None && r.second == Poker.None && r.third == Poker.None) {
            val box = findViewById<ImageView>(R.id.threefacePart1)
            box.background = context.getDrawable(R.drawable.bul_pic_cardtypeswin_game)
        } else {
            val box = findViewById<ImageView>(R.id.threefacePart2)
            box.background = context.getDrawable(cardBackground(r.first))
            val box1 = findViewById<ImageView>(R.id.threefacePart3)
            box1.background = context.getDrawable(cardBackground(r.second))
            val box2 = findViewById<ImageView>(R.id.threefacePart4)
            box2.background = context.getDrawable(cardBackground(r.third))
        }
    }

    private fun show(hand : ThreeFacePokers) {
        // Limits slide-in animations to once per round, since reset makes the view invisible
        // again.
        if (visibility == View.VISIBLE) {
            return
        }
        // A point of 0 on a seat's first card means that seat has no card yet, so only those seats
        // slide in empty.
        if (hand.hand1.card1.poker.point == 0) {
            animateSeatIn("1")
        }

        if (hand.hand2.card1.poker.point == 0) {
            animateSeatIn("2")
        }

        if (hand.hand3.card1.poker.point == 0) {
            animateSeatIn("3")
        }

        if (hand.hand4.card1.poker.point == 0) {
            animateSeatIn("4")
        }
        visibility = View.VISIBLE
    }

    /**
     * An unknown part name matches no branch and changes nothing.
     */
    private fun setTextPart(part: String, t: String) {
        when (part) {
            "threefaceTextPart1" -> {
                setResultText(findViewById<TextView>(R.id.threefaceTextPart1Down), t)
            }
            "threefaceTextPart2" -> {
                setResultText(findViewById<TextView>(R.id.threefaceTextPart2Down), t)
            }
            "threefaceTextPart3" -> {
                setResultText(findViewById<TextView>(R.id.threefaceTextPart3Down), t)
            }
            "threefaceTextPart4" -> {
                setResultText(findViewById<TextView>(R.id.threefaceTextPart4Down), t)
            }
        }
    }

    private fun setResultText(view: TextView, text: String) {
        var textString: String = ""
        // Two hand names are highlighted by comparing the text against the localized string
        // resources. Any other text, including an empty one, is shown plainly in white.
        if (text == context.getString(R.string.bull_bull_bull)) {
            view.setTextColor(Color.parseColor("#FF9602")) // orange

            textString = context.getString(R.string.bull_bull_bull)
            view.setText(textString)
        } else if (text == context.getString(R.string.bull_five_of_jqk)) {

            view.setTextColor(Color.parseColor("#FF9602")) // orange

            textString = context.resources.getString(R.string.bull_five_of_jqk)
            view.setText(textString)
        } else {
            view.setTextColor(Color.parseColor("#FFFFFF")) // white

            view.setText(text)

        }
    }

    private fun bindHand(hand : ThreeFacePokers, showResult: Boolean, results: Triple<Poker, Poker, Poker>) {

        bindSeat("1", hand)
        bindSeat("2", hand)
        bindSeat("3", hand)
        bindSeat("4", hand)

        // Each rebind cancels the earlier delayed display, so only the latest update's results
        // appear, one second after it.
        cardHandler.removeCallbacksAndMessages(null)
        if (showResult) {
            cardHandler.postDelayed({
                showResults(results)
            }, 1000)
        }


    }

    private fun bindCard(view: View, poker: ParsePoker?) {
        val cardFront = view.findViewById<ImageView>(R.id.card_front)
        val cardBack = view.findViewById<ImageView>(R.id.card_back)
        if (poker != null) {
            // An empty suit or a point of 0 leaves the card face down and does not touch its
            // image.
            if (poker.suit != null && poker.suit != "" && poker.point != 0) {
                // Resolved by name at runtime, so each miniDrawableName must match a drawable in
                // this package.
                val resId = resources.getIdentifier(
                    poker.miniDrawableName,
                    "drawable",
                    context.getPackageName()
                )
                cardFront.setImageResource(resId);
                // Add a flip animation to the card
                if (cardFront.visibility != View.VISIBLE) {
                    val backFlipAnimator = cardBack.startCardBackFlip()
                    val cardFlipAnimator = cardFront.startCardFrontFlip()

                    // Stored so that reset can cancel a flip mid-way.
                    animators.add(backFlipAnimator)
                    animators.add(cardFlipAnimator)
                    cardFront.visibility = VISIBLE
                    cardBack.visibility = VISIBLE
                }

            }
        }
    }

    private fun resetCards() {
        for (i in 1..4) {
            for (j in 1..3) {
                val cardName = "threefacePart" + i.toString() + "Card" + j.toString()
                val cardView = getViewById(resources.getIdentifier(cardName, "id", context.packageName))
                val left = cardView.findViewById<ImageView>(R.id.card_front)
                val right = cardView.findViewById<ImageView>(R.id.card_back)
                //Start off invisible for animations
                right.visibility = INVISIBLE
                left.visibility = INVISIBLE

                // Undoes rotation and alpha a flip may have left on the back, so the next flip
                // starts face down.
                right.rotationY = 0f
                right.alpha = 1f
            }
        }
        // Clears the result highlights from showResults for all four seats.
        findViewById<ImageView>(R.id.threefacePart1).background = context.getDrawable(R.color.bull_poker_background)
        findViewById<ImageView>(R.id.threefacePart2).background = context.getDrawable(R.color.bull_poker_background)
        findViewById<ImageView>(R.id.threefacePart3).background = context.getDrawable(R.color.bull_poker_background)
        findViewById<ImageView>(R.id.threefacePart4).background = context.getDrawable(R.color.bull_poker_background)

        // Hand texts stay hidden until bindSeat shows them for a seat whose third card is known.
        findViewById<TextView>(R.id.threefaceTextPart1Down).visibility = INVISIBLE
        findViewById<TextView>(R.id.threefaceTextPart2Down).visibility = INVISIBLE
        findViewById<TextView>(R.id.threefaceTextPart3Down).visibility = INVISIBLE
        findViewById<TextView>(R.id.threefaceTextPart4Down).visibility = INVISIBLE
    }

    private fun animateSeatIn(seat: String) {
        // Slides in each of the seat's three cards.
        for (i in 1..3) {
            val cardName = "threefacePart" + seat + "Card" + i.toString()
            val cardView = getViewById(
                resources.getIdentifier(cardName, "id", context.packageName)
            )
            cardView.bottomInAnimationForCard()
            cardView.alpha = 1f
        }
    }

    private fun bindSeat(seat: String, hand : ThreeFacePokers) {
        // Passes 1 to 3 bind the seat's three cards. The fourth pass sets the seat's hand
        // description instead, and its looked-up view is not used.
        for (i in 1..4) {
            val cardName = "threefacePart" + seat + "Card" + i.toString()
            val cardView = getViewById(
                resources.getIdentifier(
                    cardName,
                    "id",
                    context.packageName
                )
            )
            when (seat) {
                "1" -> {
                    when (i) {
                        1 -> bindCard(cardView, hand.hand1.card1.poker)
                        2 -> bindCard(cardView, hand.hand1.card2.poker)
                        3 -> bindCard(cardView, hand.hand1.card3.poker)
                        else -> {
                            setTextPart("threefaceTextPart1", hand.hand1.description)
                            // A null or "unknown" suit on the third card keeps the text hidden,
                            // even though its content was already set.
                            if (hand.hand1.card3.poker.suit != null && hand.hand1.card3.poker.suit != "unknown") {
                                findViewById<TextView>(R.id.threefaceTextPart1Down).visibility = VISIBLE
                            }
                        }
                    }
                }
                "2" -> {
                    when (i) {
                        1 -> bindCard(cardView, hand.hand2.card1.poker)
                        2 -> bindCard(cardView, hand.hand2.card2.poker)
                        3 -> bindCard(cardView, hand.hand2.card3.poker)
                        else -> {
                            setTextPart("threefaceTextPart2", hand.hand2.description)
                            // Same rule as seat one: text shows only once the third card's suit is
                            // known.
                            if (hand.hand2.card3.poker.suit != null && hand.hand2.card3.poker.suit != "unknown") {
                                findViewById<TextView>(R.id.threefaceTextPart2Down).visibility = VISIBLE
                            }
                        }
                    }
                }
                "3" -> {
                    when (i) {
                        1 -> bindCard(cardView, hand.hand3.card1.poker)
                        2 -> bindCard(cardView, hand.hand3.card2.poker)
                        3 -> bindCard(cardView, hand.hand3.card3.poker)
                        else -> {
                            setTextPart("threefaceTextPart3", hand.hand3.description)
                            if (hand.hand3.card3.poker.suit != null && hand.hand3.card3.poker.suit != "unknown") {
                                findViewById<TextView>(R.id.threefaceTextPart3Down).visibility = VISIBLE
                            }
                        }
                    }
                }
                "4" -> {
                    when (i) {
                        1 -> bindCard(cardView, hand.hand4.card1.poker)
                        2 -> bindCard(cardView, hand.hand4.card2.poker)
                        3 -> bindCard(cardView, hand.hand4.card3.poker)
                        else -> {
                            setTextPart("threefaceTextPart4", hand.hand4.description)
                            // Seat four follows the same rule for its description text.
                            if (hand.hand4.card3.poker.suit != null && hand.hand4.card3.poker.suit != "unknown") {
                                findViewById<TextView>(R.id.threefaceTextPart4Down).visibility = VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }


}
