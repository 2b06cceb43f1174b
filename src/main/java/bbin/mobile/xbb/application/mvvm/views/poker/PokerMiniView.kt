/*
 * Shows a compact card-table view that mirrors a PokerPresenter: three banker and three player
 * cards, each side's point total, and a winner badge. Streams from the presenter reset the table
 * on each new game and on shuffling, and while a round is live they flip in card faces and update
 * the labels. A round's winner badge is posted one second later through a shared Handler. That
 * Handler and the list of running flip animators are the state resetTable clears, so every reset
 * stops pending results and running flips before the next deal.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import android.animation.AnimatorSet
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.toUpperFirstWord
import app.animation.bottomInAnimationForCard
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.audio.SoundEffect
import app.audio.SoundManager
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import com.rd7.xbb_game.R
import game.bull.presenter.ParsePoker
import game.bull.presenter.ParsePokers
import game.bull.presenter.PokerPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class PokerMiniView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag: CompositeDisposable = BagFactory.create()
    /**
     * ZeroTotalPredicate passes a combined round only while its Int part, taken from
     * remainderSubject, is zero or negative.
     */
    override val viewModel = PokerPresenter();private object ZeroTotalPredicate : Predicate<Triple<ParsePokers, Boolean, Int>> { override fun test(it: Triple<ParsePokers, Boolean, Int>): Boolean {return it.third <= 0}}

    /**
     * Lets only true values through, so the shuffle stream resets the table only when shuffling
     * starts.
     */
    private object TruthyPredicate : Predicate<Boolean> {
        override fun test(it: Boolean) = it
    }
    /**
     * Holds the delayed showWinner post; dealCards, resetTable and onDestroy each drop it.
     */
    private val handler = Handler()

    /**
     * Collects every flip animator started by setCardFace so resetTable can cancel them all at
     * once.
     */
    private val animators = ArrayList<AnimatorSet>()

    init {
        // Plays the dealing sound for each pokers emission, but only while the view is visible and
        // fully opaque and the first player card has a suit.
        viewModel.pokers.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter { this.visibility == VISIBLE && this.alpha == 1f }.subscribeBy(
            onNext = {
                if (it.pokerOne!!.suit != null) {
                    viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing)
                }
            }
        ).addTo(bag)
        // Each newGame first resets the table, then switchMap disposes the previous round's
        // combination and follows the latest pokers, result and remainder together. Rounds are
        // dropped while isShuffleing holds true; a null value still passes.
        viewModel.newGame.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resetTable() }
            .switchMap {
                Observables.combineLatest(
                    viewModel.pokers,
                    viewModel.resultSubject,
                    viewModel.remainderSubject
                )
            }.filter { viewModel.isShuffleing.value != true }
            .filter(ZeroTotalPredicate).subscribeBy(onNext = {
                if (this.visibility == INVISIBLE) {
                    // showHands runs only while the view is hidden, so the slide-in happens once
                    // per round, before the first faces are set.
                    showHands(it.first)
                }
                dealCards(it.first, it.second)
                updatePointLabels(it.first)
            }).addTo(bag)
        viewModel.isShuffleing
            .filter(TruthyPredicate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                resetTable()
            }).addTo(bag)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resetTable()
    }

    override fun onDestroy() {
        // Calls the interface default explicitly, then releases both subscription bags and any
        // pending winner post.
        super<ViewModelHost>.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        handler.removeCallbacksAndMessages(null)
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs here because the card children must already be inflated for findViewById to find
        // them.
        setCardCameraDistance()
        // A true value makes the view opaque and clickable, a false value makes it transparent.
        // Opacity also gates the dealing sound above.
        viewModel.hidePokerMini
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                this.alpha = if (it) 1f else 0f
                this.isClickable = it
            }).addTo(bag)
    }
    /**
     * Slides in only the first two cards of each side whose point is 0, makes all four opaque and
     * shows the view. Third cards are left to setCardFace.
     */
    fun showHands(pokers: ParsePokers) {
        if (this.visibility == VISIBLE) return
        if (pokers.bottomOne!!.point == 0) {
            findViewById<View>(R.id.banker1).bottomInAnimationForCard()
        }

        if (pokers.bottomTwo!!.point == 0) {
            findViewById<View>(R.id.banker2).bottomInAnimationForCard()
        }

        if (pokers.pokerOne!!.point == 0) {
            findViewById<View>(R.id.player1).bottomInAnimationForCard()
        }

        if (pokers.pokerTwo!!.point == 0) {
            findViewById<View>(R.id.player2).bottomInAnimationForCard()
        }

        findViewById<View>(R.id.banker1).alpha = 1f

        findViewById<View>(R.id.banker2).alpha = 1f

        findViewById<View>(R.id.player1).alpha = 1f

        findViewById<View>(R.id.player2).alpha = 1f
        this.visibility = VISIBLE
    }

    fun showWinner(pokers: ParsePokers) {
        findViewById<ImageView>(R.id.playerWin).visibility = INVISIBLE
        findViewById<ImageView>(R.id.bankerWin).visibility = INVISIBLE
        findViewById<ImageView>(R.id.tie).visibility = INVISIBLE

        // No badge is shown until the first banker card has a suit.
        if (pokers.bottomOne?.suit == null) return

        // Zenlarel totals: card points summed, last digit only
        val playerTotal = (pokers.pokerOne!!.parsePoint + pokers.pokerTwo!!.parsePoint + pokers.pokerThree!!.parsePoint) % 10
        val bankerTotal = (pokers.bottomOne!!.parsePoint + pokers.bottomTwo!!.parsePoint + pokers.bottomThree!!.parsePoint) % 10

        // For example, player parsePoints 7, 8, 0 give 15 % 10 = 5, and banker 4, 4, 0 give 8, so
        // the banker badge shows; equal totals show the tie badge.
        if (playerTotal > bankerTotal) {
            findViewById<ImageView>(R.id.playerWin).visibility = VISIBLE
        } else if (bankerTotal > playerTotal) {
            findViewById<ImageView>(R.id.bankerWin).visibility = VISIBLE
        } else {
            findViewById<ImageView>(R.id.tie).visibility = VISIBLE
        }
    }

    fun setCardCameraDistance() {
        val r = resources
        // A larger camera distance keeps the Y-axis flip from being distorted or clipped; at
        // density 3 this is 24000.
        val distance = 8000 * r.displayMetrics.density


        listOf<View>(
            findViewById(R.id.player1),
            findViewById(R.id.player2),
            findViewById(R.id.player3),
            findViewById(R.id.banker1),
            findViewById(R.id.banker2),
            findViewById(R.id.banker3)
        ).forEach {
            val cardFront = it.findViewById<ImageView>(R.id.card_front)
            val cardBack = it.findViewById<ImageView>(R.id.card_back)

            cardFront.cameraDistance = distance
            cardBack.cameraDistance = distance
        }
    }

    fun setCardFace(view: View, poker: ParsePoker?) {

        val frontSide = view.findViewById<ImageView>(R.id.card_front)
        val backSide = view.findViewById<ImageView>(R.id.card_back)

        // A card counts as dealt only with a non-null, non-empty suit and a nonzero point;
        // otherwise its front image is cleared.
        if (poker!!.suit != null && poker.point != 0 && poker.suit != "") {
            val drawableName =poker.drawableName
            // Looks up the drawable by name at runtime; getIdentifier returns 0 when no drawable
            // of that name exists.
            val resId = resources.getIdentifier(drawableName, "drawable", context.packageName)
            frontSide.setImageResource(resId)
            // Flips only while the front is still hidden, so repeated emissions for the same card
            // do not replay the animation.
            if (frontSide.visibility != VISIBLE) {
                val backAnimator = backSide.startCardBackFlip()

                val frontAnimator = frontSide.startCardFrontFlip()

                this@PokerMiniView.animators.add(backAnimator)
                this@PokerMiniView.animators.add(frontAnimator)
                frontSide.visibility = VISIBLE
                backSide.visibility = VISIBLE
            }
        } else {
            frontSide.setImageResource(0)
        }
    }

    fun resetTable() {
        findViewById<ImageView>(R.id.playerWin).visibility = INVISIBLE
        findViewById<ImageView>(R.id.bankerWin).visibility = INVISIBLE
        findViewById<ImageView>(R.id.tie).visibility = INVISIBLE

        // Third cards lie sideways, rotated 90 degrees, as a reset default.
        findViewById<View>(R.id.banker3).rotation = 90f
        findViewById<View>(R.id.player3).rotation = 90f


        this.visibility = INVISIBLE
        // Drops any pending showWinner so a stale result cannot appear after the reset.
        handler.removeCallbacksAndMessages(null)
        resetCards()

        for (animator in this@PokerMiniView.animators) {
            animator.cancel()
        }
        this@PokerMiniView.animators.clear()
    }
    /**
     * Uses the same last-digit totals as showWinner. For sessions other than zh_tw and zh_cn the
     * labels use the letters B and P; those two get the localized banker and player words.
     */
    fun updatePointLabels(pokers: ParsePokers) {
        val playerTotal = (pokers.pokerOne!!.parsePoint+ pokers.pokerTwo!!.parsePoint+ pokers.pokerThree!!.parsePoint) % 10
        val bankerTotal = (pokers.bottomOne!!.parsePoint + pokers.bottomTwo!!.parsePoint + pokers.bottomThree!!.parsePoint) % 10
        if (SessionRepository.instance.nameText != "zh_tw" && SessionRepository.instance.nameText != "zh_cn") {
            findViewById<TextView>(R.id.bankerPoint).setText(" $bankerTotal  B ")
            findViewById<TextView>(R.id.playerPoint).setText(" P  $playerTotal ")
        } else {
            findViewById<TextView>(R.id.bankerPoint).setText(
                " $bankerTotal ${
                    resources.getString(R.string.zenlarel_banker).toUpperFirstWord()
                }"
            )
            findViewById<TextView>(R.id.playerPoint).setText(
                "${resources.getString(R.string.zenlarel_player).toUpperFirstWord()} $playerTotal ")
        }
    }
    fun resetCards() {
        listOf<View>(
            findViewById(R.id.player1),
            findViewById(R.id.player2),
            findViewById(R.id.player3),
            findViewById(R.id.banker1),
            findViewById(R.id.banker2),
            findViewById(R.id.banker3)
        ).forEach {
            val cardFront = it.findViewById<ImageView>(R.id.card_front)
            val cardBack = it.findViewById<ImageView>(R.id.card_back)

            cardBack.visibility = INVISIBLE
            cardFront.visibility = INVISIBLE
            // Resetting the back's rotationY and alpha returns it to its resting pose so the next
            // flip starts clean.
            cardBack.rotationY = 0f
            cardBack.alpha = 1f
        }
    }
    fun dealCards(pokers: ParsePokers, showResult: Boolean) {
        setCardFace(findViewById(R.id.banker1), pokers.bottomOne)
        setCardFace(findViewById(R.id.banker2), pokers.bottomTwo)
        setCardFace(findViewById(R.id.banker3), pokers.bottomThree)
        setCardFace(findViewById(R.id.player1), pokers.pokerOne)
        setCardFace(findViewById(R.id.player2), pokers.pokerTwo)
        setCardFace(findViewById(R.id.player3), pokers.pokerThree)
        // Each call restarts the one-second delay, so the badge appears one second after the last
        // update in which showResult is true.
        handler.removeCallbacksAndMessages(null)
        if(showResult) {
            handler.postDelayed({
                this@PokerMiniView.showWinner(pokers)
            }, 1000)
        }
    }
}
