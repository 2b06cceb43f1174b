/*
 * A two-card dragon/tiger board: the init block subscribes to presenter streams and plays a
 * dealing sound for card updates while the board is fully shown. Each true newGame signal resets
 * the board and card views, then renders cards and points from the latest pokers, result flag and
 * count. Flip animators are kept in animators so a reset can cancel them. Delayed winner display
 * goes through handler, whose callbacks are dropped on reset, at each new round and on destroy.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import android.animation.AnimatorSet
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.bottomInAnimationForCard
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io
import app.audio.SoundEffect
import app.audio.SoundManager
import app.roadmap.core.ViewModelHost
import game.bull.presenter.LargeCardPresenter
import game.bull.presenter.ParsePoker
import game.bull.presenter.ParsePokers
import app.room.BagFactory
import app.table.SessionRepository
import android.widget.TextView

class DragonTigerPokerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = BagFactory.RxBags()
    override val viewModel = LargeCardPresenter()
    /**
     * A no-argument Handler binds to the looper of the thread building the view, so postDelayed
     * runs showWinner on that thread.
     */
    private var handler : Handler = Handler()
    /**
     * Filled by setCardImage with each started flip; resetBoard cancels and empties it.
     */
    val animators = ArrayList<AnimatorSet>()

    init {
        // The filter skips the sound while the view is hidden or faded, and pokerOne must be
        // non-null here or the !! throws.
        viewModel.pokers
                .subscribeOn(io())
                .observeOn(mainThread())
                .filter { visibility == View.VISIBLE && alpha == 1f }
                .subscribeBy { poker ->
                    if (poker.pokerOne!!.suit != null)
                         viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing)
                }.addTo(bag)

        // switchMap drops the previous round's combined stream on each new game, so only the
        // latest round renders.
        viewModel.newGame
                .subscribeOn(io())
                .observeOn(mainThread())
                .filter { it }
                .doOnNext {
                    resetBoard()
                    resetCardViews()
                }
                .switchMap { Observables.combineLatest(viewModel.pokers, viewModel.resultObservable, viewModel.countObservable) }
                .filter { it.third <= 0 }
                .subscribeBy {
                    it.let {
                        showRound(it.first, it.second)
                        showPoints(it.first)
                    }
                }
                .addTo(bag)

        // Shuffling only resets the board; the card entry animation from resetCardViews is not
        // replayed here.
        viewModel.isShuffleing
                .filter { it }
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribeBy {
                    resetBoard()
                }.addTo(bag)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so leftover view animations are cleared and the 3D distance is set
        // again before any flip.
        clearCardAnimations()
        setCardCameraDistance()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing both bags ends the init subscriptions, and clearing the handler keeps a
        // pending showWinner from firing after destroy.
        bag.dispose()
        viewModel.bag.dispose()
        handler.removeCallbacksAndMessages(null)
    }

    private fun resetBoard() {
        tv_PlayerWin.visibility = View.INVISIBLE
        tv_BankerWin.visibility = View.INVISIBLE
        tv_Tie.visibility = View.INVISIBLE

        //若為簡體中文 或繁體中文 ,修改龍虎的顯示
        if (SessionRepository.instance.nameText != "zh_tw" && SessionRepository.instance.nameText != "zh_cn") {
            bankerPoint.text = "T"
            playerPoint.text = "D"
        }else{
            bankerPoint.text = resources.getString(R.string.dragon_tiger_bet_tiger)
            playerPoint.text = resources.getString(R.string.dragon_tiger_bet_dragon)
        }

        // Cancels a showWinner still waiting from the previous round.
        handler.removeCallbacksAndMessages(null) //重置時取消消息
        resetCardFaces()

        //重置卡牌動畫
        animators.forEach { it.cancel() }
        animators.clear()
    }

    private fun resetCardViews() {
        banker1?.let { it.bottomInAnimationForCard() }
        player1?.let { it.bottomInAnimationForCard() }
        banker1?.alpha = 1f
        player1?.alpha = 1f
    }

    private fun setCardCameraDistance() {
        val scale = resources.displayMetrics.density
        // Scaled by density so the perspective looks alike on all screens, e.g. density 2 gives
        // 16000.
        val cameraDistance = 8000 * scale
        val playerCards = arrayListOf(player1, banker1)
        for (i in playerCards.indices) {
            val cardFront = playerCards[i].findViewById<ImageView>(R.id.card_front)
            val cardBack = playerCards[i].findViewById<ImageView>(R.id.card_back)
            cardFront.cameraDistance = cameraDistance //為了翻牌呈現時，可以達到3D的效果
            cardBack.cameraDistance = cameraDistance
        }
    }

    /**
     * bottomOne goes to the banker/tiger label and pokerOne to player/dragon; with top 7 and
     * bottom 11 in a non-Chinese locale the text is "11   T" and "D   7".
     */
    private fun showPoints(pokers: ParsePokers) {
        val topRawPoint = pokers.pokerOne!!.parsePoint
        val bottomRawPoint = pokers.bottomOne!!.parsePoint
        if (SessionRepository.instance.nameText != "zh_tw" && SessionRepository.instance.nameText != "zh_cn") {
            bankerPoint.text = String.format("%s   T", bottomRawPoint)
            playerPoint.text = String.format("D   %s", topRawPoint)
        } else {
            bankerPoint.text = String.format("%s  %s", bottomRawPoint, resources.getString(R.string.dragon_tiger_bet_tiger))
            playerPoint.text = String.format("%s  %s", resources.getString(R.string.dragon_tiger_bet_dragon), topRawPoint)
        }
    }

    private fun showWinner(pokers: ParsePokers) {
        tv_PlayerWin.visibility = View.INVISIBLE
        tv_BankerWin.visibility = View.INVISIBLE
        tv_Tie.visibility = View.INVISIBLE

        /* 若沒牌就不執行 */
        if (pokers.bottomOne?.suit == null) return

        val topRawPoint = pokers.pokerOne!!.parsePoint
        val bottomRawPoint = pokers.bottomOne!!.parsePoint
        // The higher raw point wins: top 7 against bottom 11 shows the banker label, and equal
        // points show the tie.
        if (topRawPoint > bottomRawPoint) {
            tv_PlayerWin.visibility = View.VISIBLE
        } else if (bottomRawPoint > topRawPoint) {
            tv_BankerWin.visibility = View.VISIBLE
        } else {
            tv_Tie.visibility = View.VISIBLE
        }
    }

    private fun showRound(pokers: ParsePokers, showResult: Boolean) {
        setCardImage(banker1, pokers.bottomOne)
        setCardImage(player1, pokers.pokerOne)

        handler.removeCallbacksAndMessages(null) //避免延遲被疊加
        // When showResult is false only the cards are drawn; otherwise the winner appears 1000 ms
        // later.
        if (showResult) {
            handler.postDelayed({
                showWinner(pokers)
            },1000)
        }
    }

    private fun setCardImage(rootView: View, i: ParsePoker?) {
        val cardFront = rootView.findViewById<ImageView>(R.id.card_front)
        val cardBack = rootView.findViewById<ImageView>(R.id.card_back)
        // i must be non-null; a card with no suit, point 0 or an empty suit clears the face and
        // starts no flip.
        if (i!!.suit == null || i.point == 0 || i.suit == "") {
            cardFront.setImageResource(0)
            return
        }
        // getIdentifier returns 0 for a missing drawable name, which leaves the face empty.
        cardFront.setImageResource(resources.getIdentifier(i.drawableName, "drawable", context.packageName))
        //正面已顯示就不再翻牌
        if(cardFront.visibility == View.VISIBLE){
            return
        }
        val backFlipAnimator = cardBack.startCardBackFlip()
        val frontFlipAnimator = cardFront.startCardFrontFlip()
        animators.add(backFlipAnimator)
        animators.add(frontFlipAnimator)
        rootView.visibility = View.VISIBLE
        cardFront.visibility = View.VISIBLE
        cardBack.visibility = View.VISIBLE
    }

    /**
     * Puts each card back face up, unrotated and opaque with the front hidden, so the next
     * setCardImage flips again.
     */
    private fun resetCardFaces() {
        val playerCards = arrayListOf(player1, banker1)
        for (i in playerCards.indices) {
            val cardFront = playerCards[i].findViewById<ImageView>(R.id.card_front)
            val cardBack = playerCards[i].findViewById<ImageView>(R.id.card_back)
            cardBack.visibility = View.VISIBLE
            cardFront.visibility = View.INVISIBLE
            cardBack.rotationY = 0f
            cardBack.alpha = 1f
        }
    }

    private fun clearCardAnimations() {
        val playerCards = arrayListOf(player1, banker1)
        for (i in playerCards.indices) {
            // Clears any view Animation left on the two card containers.
            playerCards[i].clearAnimation()
        }
    }
}

// Views of view_dragon_tiger_poker, looked up by id.
private val View.banker1: View get() = findViewById(R.id.banker1)
/**
 * Each access runs a new findViewById lookup; nothing is cached.
 */
private val View.player1: View get() = findViewById(R.id.player1)
private val View.bankerPoint: TextView get() = findViewById(R.id.bankerPoint)
private val View.playerPoint: TextView get() = findViewById(R.id.playerPoint)
private val View.tv_BankerWin: View get() = findViewById(R.id.tv_BankerWin)
private val View.tv_PlayerWin: View get() = findViewById(R.id.tv_PlayerWin)
private val View.tv_Tie: View get() = findViewById(R.id.tv_Tie)
