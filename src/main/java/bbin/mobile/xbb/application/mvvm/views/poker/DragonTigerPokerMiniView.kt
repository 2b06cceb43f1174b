/*
 * Shows a two-card table, one player card and one banker card, driven by streams from
 * SmallCardPresenter. Each new game resets the table, then combines the poker, open and count
 * streams. Once the count reaches zero and no shuffle is running, it reveals the table, flips any
 * newly known cards, writes both points and, when a winner flag is set, highlights the winner one
 * second later. A shuffle also resets the table. Pending highlights and running flip animators are
 * kept in handler and animators so a reset can cancel them, and onDestroy disposes both
 * subscription bags.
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
import app.animation.bottomInAnimationForCard
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.roadmap.core.ViewModelHost
import game.bull.presenter.ParsePoker
import game.bull.presenter.ParsePokers
import game.bull.presenter.SmallCardPresenter
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.audio.SoundEffect
import app.audio.SoundManager
import app.table.SessionRepository

class DragonTigerPokerMiniView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), ViewModelHost {
    override val bag = BagFactory.newBag()
    override val viewModel = SmallCardPresenter()
    /**
     * Holds the delayed winner highlight; resetTable, dealCards and onDestroy all clear it.
     */
    private var handler = Handler()
    /**
     * Flip animator sets started by flipCard, kept so resetTable can cancel them; emptied on every
     * reset.
     */
    private val animators = arrayListOf<AnimatorSet>()

    init {
        // Plays the dealing sound for each poker update, but only while the view is fully shown
        // (visible and opaque) and the player card has a suit.
        viewModel.pokers.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                visibility == View.VISIBLE && alpha == 1f
            }.subscribeBy(onNext = { rs ->
                if (rs.pokerOne!!.suit != null) {
                    viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing)
                }
            }).addTo(bag)
        // Each new game resets the table, then follows the cards until no count remains
        viewModel.newGame.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                resetTable()
            }.switchMap {
                // switchMap drops the previous game's zip whenever newGame emits, so emissions
                // from an old round cannot reach the table. Zip pairs the nth emission of each
                // stream, so a poker update waits for matching open and count values.
                Observables.zip(viewModel.pokers, viewModel.openSubject, viewModel.countSubject)
            }.filter {
                viewModel.isShuffleing.value != true
            }.filter { it.third <= 0 }
            .subscribeBy(onNext = { r ->
                if (visibility == View.INVISIBLE) {
                    revealCards(r.first)
                }
                dealCards(r.first, r.second)
                showPoints(r.first)

            }).addTo(bag)
        // Only true values pass, so the start of a shuffle clears the table while its end does
        // nothing here.
        viewModel.isShuffleing.filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                resetTable()
            }).addTo(bag)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setCameraDistances()
        // True shows the view and makes it clickable; false hides it by alpha alone, which also
        // silences the deal sound through that subscription's alpha check.
        viewModel.hidePokerMini.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { b ->
                alpha = if (b) 1f else 0f
                isClickable = b
            }).addTo(bag)
    }

    /**
     * Hides both faces of each card and puts the back upright and opaque, so a following flip
     * starts from a known state. Safe calls skip any slot that is not found.
     */
    private fun resetCards() {
        val cards = arrayListOf(
            findViewById<View>(R.id.player1),
            findViewById<View>(R.id.banker1)
        )

        cards.forEach { card ->
            val front = card?.findViewById<ImageView>(R.id.card_front)
            val back = card?.findViewById<ImageView>(R.id.card_back)
            back?.visibility = View.INVISIBLE
            front?.visibility = View.INVISIBLE
            back?.rotationY = 0f
            back?.alpha = 1f
        }
    }

    /**
     * Cancels the pending highlight and every tracked animator before resetting the cards, so an
     * unfinished flip or highlight cannot change views after the reset.
     */
    private fun resetTable() {
        findViewById<ImageView>(R.id.playerWin)?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.bankerWin)?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.tie)?.visibility = View.INVISIBLE
        visibility = View.INVISIBLE
        handler.removeCallbacksAndMessages(null)
        animators.forEach {
            it.cancel()
        }
        animators.clear()
        resetCards()
    }
    private fun highlightWinner(j: ParsePokers) {
        findViewById<ImageView>(R.id.playerWin).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.bankerWin).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.tie).visibility = View.INVISIBLE
        // Nothing to highlight until the banker card is known
        j.bottomOne?.suit ?: return
        val playerPoint = j.pokerOne!!.parsePoint
        val bankerPoint = j.bottomOne!!.parsePoint

        // Player is pokerOne and banker is bottomOne; for example 7 against 3 shows playerWin, 3
        // against 7 shows bankerWin, and equal points show tie.
        when {
            playerPoint > bankerPoint -> {
                findViewById<ImageView>(R.id.playerWin).apply {
                    visibility = View.VISIBLE
                }
            }
            bankerPoint > playerPoint -> {
                findViewById<ImageView>(R.id.bankerWin).apply {
                    visibility = View.VISIBLE
                }
            }
            else -> {
                findViewById<ImageView>(R.id.tie).apply {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The banker is flipped before the player. Any earlier pending highlight is dropped so that
     * only this update's result appears, 1000 ms later and only when hasWinner is true.
     */
    private fun dealCards(j: ParsePokers, hasWinner: Boolean) {
        flipCard(findViewById(R.id.banker1), j.bottomOne)
        flipCard(findViewById(R.id.player1), j.pokerOne)
        handler.removeCallbacksAndMessages(null)
        if(hasWinner) {
            handler.postDelayed({ highlightWinner(j) }, 1000)
        }
    }

    private fun flipCard(card: View, p: ParsePoker?) {
        val front = card.findViewById<ImageView>(R.id.card_front)
        val back = card.findViewById<ImageView>(R.id.card_back)
        // A card counts as known only with a non-null, non-empty suit and a non-zero point; other
        // cards are left untouched. p!! throws if the card is null.
        if (p!!.suit != null && p.suit!= "" && p.point != 0) {
            val drawableId = resources.getIdentifier(p.drawableName, "drawable", context.packageName)
            front.setImageResource(drawableId)
            // Only cards that are not shown yet get flipped
            if (front.visibility != View.VISIBLE) {
                val a1 = back.startCardBackFlip()
                val a2 = front.startCardFrontFlip()
                animators.add(a1)
                animators.add(a2)
                front.visibility = View.VISIBLE
                back.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A point of 0 marks a card that is not dealt yet; those slots run bottomInAnimationForCard.
     * Both slots are then made opaque and the whole view becomes visible.
     */
    private fun revealCards(j: ParsePokers) {
        if (visibility == View.VISIBLE) {
            return
        }
        if (j.bottomOne!!.point == 0) {
            findViewById<View>(R.id.banker1).bottomInAnimationForCard()
        }
        if (j.pokerOne!!.point == 0) {
            findViewById<View>(R.id.player1).bottomInAnimationForCard()
        }
        findViewById<View>(R.id.banker1).apply {
            alpha = 1f
        }
        findViewById<View>(R.id.player1).apply {
            alpha = 1f
        }
        visibility = View.VISIBLE
    }

    private fun setCameraDistances() {
        // Scaling by density keeps the flip perspective alike across screens; for example, density
        // 2 gives 16000.
        val distance = 8000
        val scale = resources.displayMetrics.density * distance
        val cards = arrayListOf(
                findViewById<View>(R.id.player1),
                findViewById<View>(R.id.banker1)
        )
        for (card in cards) {
            val front = card.findViewById<ImageView>(R.id.card_front)
            val back = card.findViewById<ImageView>(R.id.card_back)
            front.cameraDistance = scale
            back.cameraDistance = scale
        }
    }

    private fun showPoints(j: ParsePokers) {
        val playerPoint = j.pokerOne!!.parsePoint
        val bankerPoint = j.bottomOne!!.parsePoint
        // For zh_tw and zh_cn the points sit beside localized dragon and tiger strings; for
        // example, banker 5 gives " 5 " followed by the tiger string. Other settings use letters,
        // giving "5  T " and " D  8" for banker 5 and player 8.
        if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
            findViewById<TextView>(R.id.bankerPoint).apply {
                text = " $bankerPoint ".plus(resources.getString(R.string.dragon_tiger_bet_tiger))
            }
            findViewById<TextView>(R.id.playerPoint).apply {
                text = resources.getString(R.string.dragon_tiger_bet_dragon).plus(" ").plus(playerPoint).plus(" ")
            }

        }else {
            findViewById<TextView>(R.id.bankerPoint).apply {
                text = bankerPoint.toString().plus("  T ")
            }
            findViewById<TextView>(R.id.playerPoint).apply {
                text = " D  ".plus(playerPoint)
            }
        }

    }

    /**
     * Disposes this view's subscriptions and the presenter's own bag, and drops any pending
     * highlight.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
        handler.removeCallbacksAndMessages(null)
    }

}
