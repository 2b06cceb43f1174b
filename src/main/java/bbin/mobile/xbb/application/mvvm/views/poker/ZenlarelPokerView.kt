/*
 * Shows a banker hand and a player hand of three cards each, turns the cards face up as the
 * presenter emits them, and shows each side's point total and a winner label. The init pipelines
 * drive it: a true winSubject resets the table, then each matching hand emission goes to dealHands
 * and showPointTotals, while a true shuffleSubject clears the table. Flip animations are kept in
 * animatorSets and delayed winner posts sit on handler, and every reset or clear cancels both so a
 * new round starts clean. onDestroy disposes the subscription bags and drops any pending posts.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.bottomInAnimationForCard
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.audio.SoundEffect
import app.audio.SoundManager
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import app.table.SessionRepository
import app.roadmap.core.ViewModelHost
import game.bull.presenter.BetCardsPresenter
import game.bull.presenter.ParsePoker
import game.bull.presenter.ParsePokers
import app.room.BagFactory
import android.widget.TextView

class ZenlarelPokerView: ConstraintLayout, ViewModelHost {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The init subscriptions are added to this bag, and onDestroy disposes it.
     */
    override val bag: CompositeDisposable = BagFactory.create()

    override val viewModel = BetCardsPresenter()

    /**
     * Flips started in setCardImage are collected here so that resetTable and clearTable can
     * cancel any still running.
     */
    private val animatorSets = ArrayList<AnimatorSet>()

    /**
     * Holds only the delayed showWinner call posted by dealHands, so removing all callbacks
     * cancels a pending winner label.
     */
    private var handler: Handler = Handler()

    /**
     * Clears animations before setting camera distance and resetting, so no leftover animation
     * fights the reset card backs.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        clearAnimations()

        setCardCameraDistance()

        resetTable()
    }

    override fun onDestroy() {
        unbind()
        bag.dispose()
        viewModel.bag.dispose()
        handler.removeCallbacksAndMessages(null)
    }
    /**
     * Stops view animations on the six card containers, not the AnimatorSets, which resetTable
     * cancels.
     */
    fun clearAnimations() {
        for (view in listOf(player1, player2, player3,
                banker1, banker2, banker3)) {
            view.clearAnimation()
        }
    }

    /**
     * Same as clearTable except for the last step: this one shows card backs for a new deal, while
     * clearTable hides every face.
     */
    fun resetTable() {
        tv_PlayerWin.visibility = View.INVISIBLE
        tv_BankerWin.visibility = View.INVISIBLE
        tv_Tie.visibility = View.INVISIBLE

        // Third cards sit turned 270 degrees, unlike the first two.
        banker3.rotation = 270f
        player3.rotation = 270f

        // Any language name other than the two Chinese ones gets the Latin letters B and P.
        if (SessionRepository.getInstance().nameText != "zh_tw" && SessionRepository.getInstance().nameText != "zh_cn") {
            bankerPoint.text = "B"
            playerPoint.text = "P"
        } else {
            bankerPoint.text = resources.getString(R.string.zenlarel_banker)// 莊
            playerPoint.text = resources.getString(R.string.zenlarel_player)//閒
        }

        // Cancelling before clearing stops running flips and drops the references, so a later deal
        // starts from a fresh list.
        for (animationSet in animatorSets) {
            animationSet.cancel()
        }

        animatorSets.clear()

        // Stops a winner label from a previous deal appearing over the reset table.
        handler.removeCallbacksAndMessages(null)

        prepareCardBacks()
    }

    /**
     * Runs on shuffle, so both faces of every card end up hidden instead of showing backs.
     */
    fun clearTable() {
        tv_PlayerWin.visibility = View.INVISIBLE
        tv_BankerWin.visibility = View.INVISIBLE
        tv_Tie.visibility = View.INVISIBLE

        banker3.rotation = 270f
        player3.rotation = 270f

        if (SessionRepository.getInstance().nameText != "zh_tw" && SessionRepository.getInstance().nameText != "zh_cn") {
            bankerPoint.text = "B"
            playerPoint.text = "P"
        } else {
            bankerPoint.text = resources.getString(R.string.zenlarel_banker)// 莊
            playerPoint.text = resources.getString(R.string.zenlarel_player)//閒
        }

        for (animationSet in animatorSets) {
            animationSet.cancel()
        }

        animatorSets.clear()

        handler.removeCallbacksAndMessages(null)

        hideAllCards()
    }

    fun hideAllCards() {
        for (view in listOf(player1, player2, player3,
                banker1, banker2, banker3)) {
            val card_front = view.findViewById(R.id.card_front) as ImageView
            val card_back = view.findViewById(R.id.card_back) as ImageView

            card_back.visibility = View.INVISIBLE
            card_front.visibility = View.INVISIBLE
        }
    }

    /**
     * Animates in only the first two cards of each hand and makes them fully opaque; the sideways
     * third cards are left as they are.
     */
    private fun resetHandViews() {
        banker1?.bottomInAnimationForCard()
        banker2?.bottomInAnimationForCard()
        player1?.bottomInAnimationForCard()
        player2?.bottomInAnimationForCard()
        banker1?.alpha = 1f
        banker2?.alpha = 1f
        player1?.alpha = 1f
        player2?.alpha = 1f
    }

    private fun setCardCameraDistance() {
        // Scaled by screen density to keep perspective the same across screens, for example
        // density 2.0 gives 16000; a large distance keeps rotationY flips from looking stretched.
        val distance = 8000 * resources.displayMetrics.density
        for (view in listOf(player1, player2, player3,
                banker1, banker2, banker3)) {
            val card_front = view.findViewById(R.id.card_front) as ImageView
            val card_back = view.findViewById(R.id.card_back) as ImageView

            card_front.cameraDistance = distance
            card_back.cameraDistance = distance
        }
    }

    /**
     * Returns with all labels hidden when the banker's first card has no suit, which treats the
     * deal as incomplete.
     */
    fun showWinner(pokers: ParsePokers) {
        tv_PlayerWin.visibility = View.INVISIBLE
        tv_BankerWin.visibility = View.INVISIBLE
        tv_Tie.visibility = View.INVISIBLE

        if(pokers.bottomOne?.suit == null) return

        val pPoint1 = pokers.pokerOne!!.parsePoint
        val pPoint2 = pokers.pokerTwo!!.parsePoint
        val pPoint3 = pokers.pokerThree!!.parsePoint
        // Totals keep only the last digit, so player points 7, 8 and 5 give 20 % 10 = 0; banker
        // points 3, 4 and 0 give 7, and the banker label shows.
        val playerTotal = (pPoint1 + pPoint2 + pPoint3) % 10

        val bPoint1 = pokers.bottomOne!!.parsePoint
        val bPoint2 = pokers.bottomTwo!!.parsePoint
        val bPoint3 = pokers.bottomThree!!.parsePoint
        val bankerTotal = (bPoint1 + bPoint2 + bPoint3) % 10

        if (playerTotal > bankerTotal) {
            tv_PlayerWin.visibility = View.VISIBLE
        } else if (bankerTotal > playerTotal) {
            tv_BankerWin.visibility = View.VISIBLE
        } else {
            tv_Tie.visibility = View.VISIBLE
        }
    }

    /**
     * shouldShowPoints is the second value of the combined stream, from insuranceSubject.
     */
    fun dealHands(pokers: ParsePokers, shouldShowPoints: Boolean) {
        setCardImage(banker1, pokers.bottomOne)
        setCardImage(banker2, pokers.bottomTwo)
        setCardImage(banker3, pokers.bottomThree)
        setCardImage(player1, pokers.pokerOne)
        setCardImage(player2, pokers.pokerTwo)
        setCardImage(player3, pokers.pokerThree)

        // Each new emission restarts the one-second wait, so only the latest hand's winner is
        // shown.
        handler.removeCallbacksAndMessages(null)

        if (shouldShowPoints) {
            handler.postDelayed({
                showWinner(pokers)
            }, 1000)
        }
    }

    /**
     * The poker must not be null. A card counts as dealt only with a non-null, non-empty suit and
     * a non-zero point.
     */
    private fun setCardImage(view: View, poker: ParsePoker?) {
        val card_front = view.findViewById(R.id.card_front) as ImageView
        val card_back = view.findViewById(R.id.card_back) as ImageView

        if (poker!!.suit != null && poker.point != 0 && poker.suit != "") {
            val drawableName = poker.drawableName
            // The front image is found by drawable name, and getIdentifier gives 0 when no
            // drawable has that name.
            val resourceId = resources.getIdentifier(drawableName, "drawable", context.getPackageName())
            card_front.setImageResource(resourceId)

            // A flip starts only while the front is still hidden, so repeated emissions of the
            // same hand do not replay it.
            if (card_front.visibility != View.VISIBLE) {
                val animationSet = card_back.startCardBackFlip()
                val animationSet1 = card_front.startCardFrontFlip()

                animatorSets.add(animationSet)
                animatorSets.add(animationSet1)

                view.visibility = View.VISIBLE
                card_front.visibility = View.VISIBLE
                card_back.visibility = View.VISIBLE
            }
        } else {
            // An undealt card gets an empty front, but its visibility is left as it is.
            card_front.setImageResource(0)
        }
    }

    // Shows the backs of the first two cards of each hand; the third cards start hidden.
    fun prepareCardBacks() {
        for (view in listOf(player1, player2, player3,
                banker1, banker2, banker3)) {
            val card_front = view.findViewById(R.id.card_front) as ImageView
            val card_back = view.findViewById(R.id.card_back) as ImageView

            if (view == player3 || view == banker3) {
                card_back.visibility = View.INVISIBLE
            } else {
                card_back.visibility = View.VISIBLE
            }
            card_front.visibility = View.INVISIBLE
            // Undoes any rotation or fade that an earlier flip may have left on the back.
            card_back.rotationY = 0f
            card_back.alpha = 1f
        }
    }

    @SuppressLint("SetTextI18n")
    fun showPointTotals(pokers: ParsePokers) {
        val pPoint1 = pokers.pokerOne!!.parsePoint
        val pPoint2 = pokers.pokerTwo!!.parsePoint
        val pPoint3 = pokers.pokerThree!!.parsePoint
        val playerTotal = (pPoint1 + pPoint2 + pPoint3) % 10

        val bPoint1 = pokers.bottomOne!!.parsePoint
        val bPoint2 = pokers.bottomTwo!!.parsePoint
        val bPoint3 = pokers.bottomThree!!.parsePoint
        val bankerTotal = (bPoint1 + bPoint2 + bPoint3) % 10

        if (SessionRepository.getInstance().nameText != "zh_tw" && SessionRepository.getInstance().nameText != "zh_cn") {
            bankerPoint.text = "$bankerTotal   " + "B"
            playerPoint.text = "P" + "   $playerTotal"
        } else {
            bankerPoint.text = "$bankerTotal  " + resources.getString(R.string.zenlarel_banker)
            playerPoint.text = resources.getString(R.string.zenlarel_player) + "  $playerTotal"
        }
    }

    init {
        // Emissions pass only while this view is visible and fully opaque, so a hidden table
        // neither deals nor plays sounds.
        val handSubject = viewModel.handSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { visibility == View.VISIBLE && alpha == 1f }

        handSubject
                .subscribeBy {
                    // The dealing sound plays whenever the player's first card has a suit,
                    // including repeat emissions of a hand.
                    if (it.pokerOne!!.suit != null) {
                        viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing)
                    }
                }.addTo(bag)

        val winSubject = viewModel.winSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it }

        // doOnNext resets the table before switchMap subscribes to the new round, and switchMap
        // drops the previous round's combined stream.
        winSubject
                .doOnNext {
                    resetTable()
                    resetHandViews()
                }.switchMap {
                    Observables.combineLatest(
                            viewModel.handSubject,
                            viewModel.insuranceSubject,
                            viewModel.remainderSubject)
                }.filter {
                    val isDealingInsurance = viewModel.insurancePaid
                    val isNotInsurance = it.third <= 0 && !viewModel.insurancePaid
                    isDealingInsurance || isNotInsurance
                }.subscribeBy {
                    dealHands(it.first, it.second)
                    showPointTotals(it.first)
                }.addTo(bag)

        // Only true values clear the table, and false ones are ignored.
        val shuffleSubject = viewModel.shuffleSubject
                .filter { it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        /*
      **shuffle timming (Zenlarel)
      */
        shuffleSubject
                .subscribeBy {
                    clearTable()
                }.addTo(bag)
    }
}

// Views of poker_three_to_three_layout, looked up by id.
private val View.banker1: View get() = findViewById(R.id.banker1)
/**
 * Each of these getters walks the view tree on every access, since nothing is cached.
 */
private val View.banker2: View get() = findViewById(R.id.banker2)
private val View.banker3: View get() = findViewById(R.id.banker3)
private val View.bankerPoint: TextView get() = findViewById(R.id.bankerPoint)
private val View.player1: View get() = findViewById(R.id.player1)
private val View.player2: View get() = findViewById(R.id.player2)
private val View.player3: View get() = findViewById(R.id.player3)
private val View.playerPoint: TextView get() = findViewById(R.id.playerPoint)
private val View.tv_BankerWin: View get() = findViewById(R.id.tv_BankerWin)
private val View.tv_PlayerWin: View get() = findViewById(R.id.tv_PlayerWin)
private val View.tv_Tie: View get() = findViewById(R.id.tv_Tie)
