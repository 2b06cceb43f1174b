/*
 * Shows one round of a six-card table, with three player slots and three banker slots, and drives
 * it from the Rx streams of its TableViewModel. The init block and onFinishInflate subscribe to
 * those streams. Each subscription moves to the main thread before touching views and is added to
 * bag, which onDestroy clears along with the view model's bag and the handler's pending posts. A
 * reveal signal resets the board and brings in the first four cards face down, then follows the
 * latest case, result flag and remaining time. Once the time reaches zero it sets the card faces,
 * flips them, writes the totals and posts the winner label one second later. Other streams fill
 * the index labels, show the red card, play the deal sound and reset the table on shuffle.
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
import app.audio.SoundEffect
import app.audio.SoundManager
import com.rd7.xbb_game.R
import app.animation.bottomInAnimation
import app.animation.bottomInAnimationForCard
import app.animation.playAnimation
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.animation.toUpperEachWord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.table.SessionRepository
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import game.bull.presenter.ParsePoker
import game.bull.presenter.ParsePokers
import game.bull.presenter.TableViewModel

/**
 * BCZenlarelPokerView
 *
 * 百家乐扑克标签布局类
 */
class BCZenlarelPokerView
/**
 * JvmOverloads generates the one-, two- and three-argument constructors that layout inflation and
 * code use, with null attributes and style 0 as defaults.
 */
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    // Runs showWinner after a delay; both resets, dealHand and onDestroy remove all of its posts,
    // so a winner post from an earlier emission is dropped.
    private var handler = Handler()
    // Flip animations started by setCardImage; both resets cancel and empty this list so a flip in
    // progress does not continue over a cleared board.
    private val  runningAnimators = ArrayList<AnimatorSet>()
    // Holds every subscription made in this class; onDestroy clears it.
    override val bag = BagFactory.create()
    override val viewModel = TableViewModel()

    // Sets the camera distance before any flip can run, and starts the board hidden and empty each
    // time the view attaches.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setCameraDistance()
        resetBoard()
    }

    // Clears the view's and the view model's subscriptions, then removes any delayed showWinner so
    // it cannot run after teardown.
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
        handler.removeCallbacksAndMessages(null)
    }

    // Passes only true values; the other Boolean filters here work the same way and let through
    // just the true signals of their streams.
    private object RedCardAnimFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean {
            return it
        }
    }



    // Gates slowReveal.
    private object PlayerFlowFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean {
            return it
        }
    }

    // Lets a (case, showResult, remainingTime) triple through only once the remaining time is zero
    // or below. For example, a triple with 3 is dropped and one with 0 passes.
    private object NewGamePlayerResultFilter : Predicate<Triple<ParsePokers, Boolean, Int>> {
        override fun test(it: Triple<ParsePokers, Boolean, Int>): Boolean {
            return it.third <= 0
        }
    }

    // Gates shuffleResult before resetTable.
    private object ShuffleFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean {
            return it
        }
    }

    // Gates fastReveal.
    private object NewGameFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean {
            return it
        }
    }

    // Same rule as NewGamePlayerResultFilter, used by the fastReveal chain.
    private object NewGameResultFilter : Predicate<Triple<ParsePokers, Boolean, Int>> {
        override fun test(it: Triple<ParsePokers, Boolean, Int>): Boolean {
            return it.third <= 0
        }
    }

    // Gates shuffling.
    private object ShufflingFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean {
            return it
        }
    }


    // Runs once the children are inflated: the win labels are filled from string resources, then
    // the reveal, red-card and shuffling streams are subscribed.
    override fun onFinishInflate() {
        super.onFinishInflate()

        tv_PlayerWin.text = context.resources.getString(R.string.zenlarel_player_win).toUpperEachWord()
        tv_Tie.text = context.resources.getString(R.string.zenlarel_tie).toUpperEachWord()
        tv_BankerWin.text = context.resources.getString(R.string.zenlarel_banker_win).toUpperEachWord()

        // A true shuffling value clears the board and hides the view.
        viewModel.shuffling
            .subscribeOn(Schedulers.io())
            .filter(ShufflingFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    this.resetBoard()
                }
            ).addTo(bag)


        // On each true value the board is reset first; this sets the view INVISIBLE, so the
        // visibility guard in revealCards lets the face-down cards in. switchMap then drops the
        // combination from any earlier signal and follows the latest caseState, resultVisible and
        // remainingTime together.
        viewModel.slowReveal.subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(PlayerFlowFilter)
            .doOnNext {
                this.resetBoard()
                // A new ParsePokers is passed, so the slots that animate are those whose card
                // fields it leaves null.
                val f = ParsePokers()
                this.revealCards(f)
            }.switchMap {
                Observables.combineLatest(viewModel.caseState, viewModel.resultVisible, viewModel.remainingTime)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(NewGamePlayerResultFilter)
            .subscribeBy(
                onNext = { (pokers, showResult, _) ->
                    if (pokers.pokerOne!!.suit != null) {
                        // Cards are dealt only when the first player card has a suit. pokerOne
                        // must be non-null here, and dealHand and showPoints also need all six
                        // cards non-null, or the !! throws.
                        dealHand(pokers, showResult)
                        showPoints(pokers)
                    }

                }
            ).addTo(bag)

        // On a true value, resultReady is set to true before the red card is shown; the countPair
        // handler reads that flag and sets it back to false once it has used count - 1.
        viewModel.awaitingRound
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(RedCardAnimFilter)
            .subscribeBy(
            onNext = {
                viewModel.resultReady.onNext(true)
                showRedCard()
            }
        ).addTo(bag)

        // Same flow as slowReveal, except that hideCards slides the cards in from the
        // bottom.
        viewModel.fastReveal
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(NewGameFilter)
            .doOnNext {
                // The reset comes first for the same reason as in slowReveal: it makes this view
                // INVISIBLE so hideCards does not return early.
                this.resetBoard()
                val f = ParsePokers()
                hideCards(f)
            }.switchMap {
            Observables.combineLatest(viewModel.caseState, viewModel.resultVisible, viewModel.remainingTime)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(NewGameResultFilter)
            .subscribeBy(
                onNext = { (pokers, showResult, _) ->
                    if (pokers.pokerOne!!.suit != null) {
                        dealHand(pokers, showResult)
                        showPoints(pokers)
                    }

                }
            ).addTo(bag)

    }

    // Sets the red card image and plays its drop-in animation; both resets clear the image with
    // resource 0 and stop the animation.
    private fun showRedCard() {
        redcard.setImageResource(R.drawable.pic_poker_red_game_150x210)
        redcard.playAnimation(R.anim.xbb_poker_redcard_anim_from_top_in)
    }


    /* reset banker and player labels
 * hide card numbers and cards
 * cancel running card animations
 */
    private fun resetTable() {
        // The point labels show localized banker and player words only for the zh_tw and zh_cn
        // session values; any other value gets the single letters.
        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            bankerPoint.text = resources.getString(R.string.zenlarel_banker)
            playerPoint.text = resources.getString(R.string.zenlarel_player)
        } else {
            bankerPoint.text = "B"
            playerPoint.text = "P"
        }

        // Index labels stay hidden until revealCards, hideCards or dealHand show them.
        player1_num.visibility = INVISIBLE

        player2_num.visibility = INVISIBLE

        player3_num.visibility = INVISIBLE

        banker1_num.visibility = INVISIBLE

        banker2_num.visibility = INVISIBLE

        banker3_num.visibility = INVISIBLE

        // Third cards are not clickable until dealHand finds a suit for them.
        player3.isClickable = false
        banker3.isClickable = false

        // The third-card slots are kept turned by 270 degrees.
        banker3.rotation = 270f
        player3.rotation = 270f

        // Hiding the whole view lets revealCards and hideCards run again, because both return
        // early while it is VISIBLE.
        this.visibility = INVISIBLE

        // Drops a pending showWinner.
        handler.removeCallbacksAndMessages(null)

        // Unlike resetBoard, this uses hideAllCards, which leaves each back image's rotationY and
        // alpha as they are.
        hideAllCards()
        redcard.setImageResource(0)
        redcard.clearAnimation()

        // Flips are cancelled before they are dropped, so none keeps animating the cleared cards.
        runningAnimators.forEach { it.cancel() }
        runningAnimators.clear()

    }

    // Same steps as resetTable, except that resetCardViews also returns each back image to
    // rotationY 0 and alpha 1, undoing a completed flip.
    private fun resetBoard() {

        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            bankerPoint.text = resources.getString(R.string.zenlarel_banker)
            playerPoint.text = resources.getString(R.string.zenlarel_player)
        } else {
            bankerPoint.text = "B"
            playerPoint.text = "P"
        }

        player1_num.visibility = INVISIBLE

        player2_num.visibility = INVISIBLE

        player3_num.visibility = INVISIBLE

        banker1_num.visibility = INVISIBLE

        banker2_num.visibility = INVISIBLE

        banker3_num.visibility = INVISIBLE

        player3.isClickable = false
        banker3.isClickable = false

        banker3.rotation = 270f
        player3.rotation = 270f

        this.visibility = INVISIBLE

        handler.removeCallbacksAndMessages(null)


        resetCardViews()
        redcard.setImageResource(0)
        redcard.clearAnimation()

        runningAnimators.forEach { it.cancel() }
        runningAnimators.clear()
    }



    // Hides the front, back, index and info button of all six card slots; rotation and alpha are
    // left as they are.
    private fun hideAllCards() {
        val cardList = listOf(
            player1,
            player2,
            player3,
            banker1,
            banker2,
            banker3
        )

        for (view in cardList) {
            val cardFront: ImageView =
                view.findViewById(R.id.card_front)
            val cardBackground: ImageView =
                view.findViewById(R.id.card_back)
            val cardIndex: TextView =
                view.findViewById(R.id.card_index)
            val infoButton : ImageView =
                view.findViewById(R.id.card_infoBtn)

            cardBackground.visibility = INVISIBLE
            cardFront.visibility = INVISIBLE
            cardIndex.visibility = INVISIBLE
            infoButton.visibility = INVISIBLE
        }

    }

    // A larger camera distance flattens the perspective of the rotationY flips. It scales with
    // screen density, so at density 2.0 the value is 16000.
    private fun setCameraDistance() {
        val cameraDistance = 8000 * resources.displayMetrics.density
        val cardList = listOf(
            player1,
            player2,
            player3,
            banker1,
            banker2,
            banker3
        )

        for (view in cardList) {

            val cardFront: ImageView =
                view.findViewById(R.id.card_front)
            val cardBackground: ImageView =
                view.findViewById(R.id.card_back)

            cardFront.cameraDistance = cameraDistance
            cardBackground.cameraDistance = cameraDistance

        }

    }

    // The property initializers above run first, so bag and viewModel exist here; views are looked
    // up when an item arrives, not at subscription time.
    init {
        // The deal sound plays only while this view is VISIBLE with alpha exactly 1 and the
        // current case has a first player card with a suit.
        viewModel.dealDone
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { this.visibility == VISIBLE && this.alpha == 1f }
            .subscribeBy(
                onNext = {
                    if (viewModel.caseState.value?.pokerOne?.suit != null) {
                        viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing)
                    }
                }
            ).addTo(bag)

        // Each shuffle signal blanks all six number labels and sets every card's own index text to
        // 0.
        viewModel.shuffleSignal
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    player1_num.text = ""
                    player2_num.text = ""
                    player3_num.text = ""
                    banker1_num.text = ""
                    banker2_num.text = ""
                    banker3_num.text = ""
                    player1.findViewById<TextView>(R.id.card_index).text = "0"
                    player2.findViewById<TextView>(R.id.card_index).text = "0"
                    player3.findViewById<TextView>(R.id.card_index).text = "0"
                    banker1.findViewById<TextView>(R.id.card_index).text = "0"
                    banker2.findViewById<TextView>(R.id.card_index).text = "0"
                    banker3.findViewById<TextView>(R.id.card_index).text = "0"
                }
            ).addTo(bag)

        // The start index comes from it.first only when it exceeds it.second.cards.size and resultReady
        // is false. Otherwise it is count - 1 and resultReady is set back to false, so the next
        // call can take it.first again.
        viewModel.countPair
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val count = it.second.cards.size
                    // take the given index only while it is past the count and no result is ready
                    val index: Int
                    if (it.first > count) {
                        // resultReady must hold a value here, or the !! throws.
                        if (!viewModel.resultReady.value!!) {
                            // For example, first 8 with 5 cards and no ready result gives index 8,
                            // so player1 shows 010, banker1 011, player2 012 and banker2 013, and
                            // 10 is pushed to TableStateHolder's level. Third-card labels are not
                            // touched.
                            index = it.first
                        } else {
                            index = count - 1
                            viewModel.resultReady.onNext(false)
                        }
                    } else {
                        // For example, first 3 with 5 cards gives index 4, so player1 shows 006
                        // and banker2 shows 009.
                        index = count - 1
                        viewModel.resultReady.onNext(false)
                    }
                    val player1Index = index + 2
                    val player2Index = index + 4
                    val banker1Index = index + 3
                    val banker2Index = index + 5
                    TableStateHolder.instance.level.onNext(player1Index)
                    player1_num.text = player1Index.toString().padNumber()
                    player2_num.text = player2Index.toString().padNumber()
                    banker1_num.text = banker1Index.toString().padNumber()
                    banker2_num.text = banker2Index.toString().padNumber()
                    player1.findViewById<TextView>(R.id.card_index).text = player1Index.toString()
                    player2.findViewById<TextView>(R.id.card_index).text = player2Index.toString()
                    banker1.findViewById<TextView>(R.id.card_index).text = banker1Index.toString()
                    banker2.findViewById<TextView>(R.id.card_index).text = banker2Index.toString()
                }
            ).addTo(bag)

        // Labels run from pokerOne.index + 1 to + 4 in deal order, and pokerOne must be
        // non-null. For example, index 7 gives player 008, banker 009, player 010, banker 011.
        viewModel.caseInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    // cards are dealt alternately: player1, banker1, player2, banker2
                    val firstIndex = it.pokerOne!!.index
                    val player1Index = firstIndex + 1
                    val player2Index = firstIndex + 3
                    val player3Index = it.pokerThree?.index
                    val banker1Index = firstIndex + 2
                    val banker2Index = firstIndex + 4
                    val banker3Index = it.bottomThree?.index
                    player1_num.text = player1Index.toString().padNumber()
                    player2_num.text = player2Index.toString().padNumber()
                    banker1_num.text = banker1Index.toString().padNumber()
                    banker2_num.text = banker2Index.toString().padNumber()
                    if (player3Index != null) {
                        // Third cards carry their own index and are labelled only when present.
                        // For example, pokerThree.index 11 is shown as 012.
                        player3_num.text = (player3Index + 1).toString().padNumber()
                    }
                    if (banker3Index != null) {
                        // The label is padded to three digits but the card's own index text is
                        // not, so bottomThree.index 12 shows 013 here and 13 on the card.
                        banker3_num.text = (banker3Index + 1).toString().padNumber()
                    }
                    player1.findViewById<TextView>(R.id.card_index).text = player1Index.toString()
                    player2.findViewById<TextView>(R.id.card_index).text = player2Index.toString()
                    if (player3Index != null) {
                        player3.findViewById<TextView>(R.id.card_index).text = (player3Index + 1).toString()
                    }
                    banker1.findViewById<TextView>(R.id.card_index).text = banker1Index.toString()
                    banker2.findViewById<TextView>(R.id.card_index).text = banker2Index.toString()
                    if (banker3Index != null) {
                        banker3.findViewById<TextView>(R.id.card_index).text = (banker3Index + 1).toString()
                    }
                }
            ).addTo(bag)

        // Only true values call resetTable, which hides everything but leaves the back images'
        // flip rotation as it was.
        viewModel.shuffleResult
            .filter(ShuffleFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    resetTable()
                }
            ).addTo(bag)
    }

    // Clears all three result labels first, then stops if the first banker card or its suit is
    // missing, so no label is shown.
    private fun showWinner(f: ParsePokers) {
        tv_PlayerWin.visibility = INVISIBLE
        tv_BankerWin.visibility = INVISIBLE
        tv_Tie.visibility = INVISIBLE

        f.bottomOne?.suit ?: return

        // Zenlarel totals keep only the last digit. For example, 7 + 8 + 9 = 24 gives 4.
        val pX = ((f.pokerOne!!.parsePoint + f.pokerTwo!!.parsePoint + f.pokerThree!!.parsePoint) % 10)
        // All six cards must be non-null here; a missing pokerThree or bottomThree throws.
        val bX = ((f.bottomOne!!.parsePoint + f.bottomTwo!!.parsePoint + f.bottomThree!!.parsePoint) % 10)


        // The higher total wins and equal totals show Tie. For example, player 6 against banker 2
        // shows the player label, and 4 against 4 shows Tie.
        if (pX > bX) {
            // Player wins
            tv_PlayerWin.visibility = VISIBLE
        } else if (bX > pX) {
            // Banker wins
            tv_BankerWin.visibility = VISIBLE
        } else {
            // Tie
            tv_Tie.visibility = VISIBLE
        }
    }

    // Left-pads with zeros to three characters: 7 becomes 007 and 12 becomes 012, while 123 or
    // longer stays as it is, and so does an empty string.
    private fun String.padNumber(): String {
        var padded = this
        if (padded.length == 2) {
            padded = "0" + padded
        }
        else if (padded.length == 1) {
            padded = "00" + padded
        }
        return padded
    }

    // Brings in face down the first two cards of each side with top-in animations, for each slot
    // whose card in f is null; third slots are not touched. Returns at once if the view is already
    // VISIBLE, so a second call without a reset does nothing.
    private fun revealCards(f: ParsePokers) {


        if (this.visibility == VISIBLE) {
            return
        }

        tv_Tie.visibility = INVISIBLE
        tv_BankerWin.visibility = INVISIBLE
        tv_PlayerWin.visibility = INVISIBLE

        // Each slot shows its back and info button and starts the card and number animations
        // together.
        if (f.bottomOne == null) {
            banker1.findViewById<ImageView>(R.id.card_back).visibility = VISIBLE
            banker1.findViewById<ImageView>(R.id.card_infoBtn).visibility = VISIBLE
            banker1_num.visibility = VISIBLE
            banker1.playAnimation(R.anim.xbb_poker_b1_anim_from_top_in)
            banker1_num.playAnimation(R.anim.xbb_poker_b1num_anim_from_top_in)
        }

        if (f.bottomTwo == null) {
            banker2.findViewById<ImageView>(R.id.card_back).visibility = VISIBLE
            banker2.findViewById<ImageView>(R.id.card_infoBtn).visibility = VISIBLE
            banker2_num.visibility = VISIBLE
            banker2.playAnimation(R.anim.xbb_poker_b2_anim_from_top_in)
            banker2_num.playAnimation(R.anim.xbb_poker_b2num_anim_from_top_in)

        }


        if (f.pokerOne == null) {
            player1.findViewById<ImageView>(R.id.card_back).visibility = VISIBLE
            player1.findViewById<ImageView>(R.id.card_infoBtn).visibility = VISIBLE
            player1_num.visibility = VISIBLE
            player1.playAnimation(R.anim.xbb_poker_p1_anim_from_top_in)
            player1_num.playAnimation(R.anim.xbb_poker_p1num_anim_from_top_in)
        }

        if (f.pokerTwo == null) {
            player2.findViewById<ImageView>(R.id.card_back).visibility = VISIBLE
            player2.findViewById<ImageView>(R.id.card_infoBtn).visibility = VISIBLE
            player2_num.visibility = VISIBLE
            player2.playAnimation(R.anim.xbb_poker_p2_anim_from_top_in)
            player2_num.playAnimation(R.anim.xbb_poker_p2num_anim_from_top_in)
        }

        banker1.alpha = 1f
        banker2.alpha = 1f
        player1.alpha = 1f
        player2.alpha = 1f

        // Making the view VISIBLE last also arms the early return for later calls.
        this.visibility = VISIBLE

    }

    // Fast counterpart of revealCards with the same null checks and visibility guard, but the
    // cards slide in from the bottom, and the four first cards get alpha 1 even when the guard
    // returns.
    private fun hideCards(f: ParsePokers) {
        banker1.alpha = 1f
        banker2.alpha = 1f
        player1.alpha = 1f
        player2.alpha = 1f

        if (this.visibility == VISIBLE) {
            return
        }

        tv_Tie.visibility = INVISIBLE
        tv_BankerWin.visibility = INVISIBLE
        tv_PlayerWin.visibility = INVISIBLE

        if (f.bottomOne == null) {
            banker1.bottomInAnimationForCard()
            banker1.findViewById<ImageView>(R.id.card_infoBtn).bottomInAnimation()
            banker1_num.bottomInAnimation()

        }

        if (f.bottomTwo == null) {
            banker2.bottomInAnimationForCard()
            banker2.findViewById<ImageView>(R.id.card_infoBtn).bottomInAnimation()
            banker2_num.bottomInAnimation()

        }


        if (f.pokerOne == null) {
            player1.bottomInAnimationForCard()
            player1.findViewById<ImageView>(R.id.card_infoBtn).bottomInAnimation()
            player1_num.bottomInAnimation()
        }

        if (f.pokerTwo == null) {
            player2.bottomInAnimationForCard()
            player2.findViewById<ImageView>(R.id.card_infoBtn).bottomInAnimation()
            player2_num.bottomInAnimation()
        }

        this.visibility = VISIBLE
    }

    // Needs all six cards non-null. Third-card extras turn on only when that card has a suit,
    // while every slot goes through setCardImage, which leaves a card with no suit blank.
    private fun dealHand(f: ParsePokers, z: Boolean) {
        if (f.bottomThree!!.suit != null) {
            banker3.findViewById<ImageView>(R.id.card_infoBtn).visibility = VISIBLE
            banker3_num.visibility = VISIBLE
            banker3.isClickable = true
        }

        if (f.pokerThree!!.suit != null) {
            player3.findViewById<ImageView>(R.id.card_infoBtn).visibility = VISIBLE
            player3_num.visibility = VISIBLE
            player3.isClickable = true
        }

        setCardImage(banker1, f.bottomOne!!)
        setCardImage(banker2, f.bottomTwo!!)
        setCardImage(banker3, f.bottomThree!!)
        setCardImage(player1, f.pokerOne!!)
        setCardImage(player2, f.pokerTwo!!)
        setCardImage(player3, f.pokerThree!!)

        // Each call cancels the previous delayed winner. As combineLatest re-emits, the label
        // appears 1000 ms after the latest emission whose flag is true, and an emission with a
        // false flag cancels it.
        handler.removeCallbacksAndMessages(null)

        if (z) {
            handler.postDelayed({ showWinner(f) }, 1000)
        }
    }

    /*
    * if remainingTime > 0 then the card front is left empty
    * otherwise the real card image is set and the card is flipped
    * */
    private fun setCardImage(view: View, i: ParsePoker) {
        val cardFront: ImageView = view.findViewById(R.id.card_front)
        val cardBackground: ImageView = view.findViewById(R.id.card_back)

        // A card with no suit, an empty suit or point 0 gets an empty face and no flip.
        if (i.suit == null || i.point == 0 || i.suit == "") {
            cardFront.setImageResource(0)
            return
        }

        if (viewModel.remainingTime.value!! > 0) {
            cardFront.setImageResource(0)
            return
        }

        // The face is found by drawable name at runtime; getIdentifier returns 0 for an unknown
        // name, which leaves the face empty.
        val drawableResourceId = resources.getIdentifier(i.drawableName, "drawable", this.context.packageName)
        cardFront.setImageResource(drawableResourceId)

        // The flip runs only while the front is not yet visible, because the front is then left
        // VISIBLE; later emissions just swap the image. Both animators are kept so that resets can
        // cancel them.
        if (cardFront.visibility != VISIBLE) {
            val animCardBack = cardBackground.startCardBackFlip()
            val animCardFront = cardFront.startCardFrontFlip()
            this.runningAnimators.add(animCardBack)
            this.runningAnimators.add(animCardFront)

            cardFront.visibility = VISIBLE
            cardBackground.visibility = VISIBLE
        }

    }

    // Hides every part of each slot and returns the back image to rotationY 0 and full alpha,
    // undoing what the flip leaves.
    private fun resetCardViews() {
        val cardList = listOf(
            player1,
            player2,
            player3,
            banker1,
            banker2,
            banker3
        )

        for (view in cardList) {
            val cardFront: ImageView = view.findViewById(R.id.card_front)
            val cardBackground: ImageView = view.findViewById(R.id.card_back)
            val cardIndex : TextView =
                view.findViewById(R.id.card_index)
            val infoButton : ImageView =
                view.findViewById(R.id.card_infoBtn)

            cardFront.visibility = INVISIBLE
            cardBackground.visibility = INVISIBLE
            cardIndex.visibility = INVISIBLE
            infoButton.visibility = INVISIBLE

            cardBackground.rotationY = 0f
            cardBackground.alpha = 1f

        }
    }

    // Writes the last digit of each side's three-card total into the point labels, with the banker
    // number before the word and the player number after it. For example, player cards worth 5, 3
    // and 0 give 8, shown as P   8 outside the zh_tw and zh_cn sessions.
    private fun showPoints(f: ParsePokers) {
        val pX =
            ((f.pokerOne!!.parsePoint + f.pokerTwo!!.parsePoint + f.pokerThree!!.parsePoint) % 10)
        val bX = ((f.bottomOne!!.parsePoint + f.bottomTwo!!.parsePoint + f.bottomThree!!.parsePoint) % 10)
        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            bankerPoint.text = "$bX  ${resources.getString(R.string.zenlarel_banker)}"
            playerPoint.text = "${resources.getString(R.string.zenlarel_player)}  $pX"
        } else {
            bankerPoint.text = "$bX   B"
            playerPoint.text = "P   $pX"
        }
    }

}

// Views of xbb_bc_zenlarel_poker, looked up by id.
private val View.banker1: View get() = findViewById(R.id.banker1)
/**
 * Each property runs findViewById on its receiver at every access, with no caching; this class
 * calls them on itself.
 */
private val View.banker2: View get() = findViewById(R.id.banker2)
private val View.banker3: View get() = findViewById(R.id.banker3)
private val View.banker1_num: TextView get() = findViewById(R.id.banker1_num)
private val View.banker2_num: TextView get() = findViewById(R.id.banker2_num)
private val View.banker3_num: TextView get() = findViewById(R.id.banker3_num)
private val View.bankerPoint: TextView get() = findViewById(R.id.bankerPoint)
private val View.player1: View get() = findViewById(R.id.player1)
private val View.player2: View get() = findViewById(R.id.player2)
private val View.player3: View get() = findViewById(R.id.player3)
private val View.player1_num: TextView get() = findViewById(R.id.player1_num)
private val View.player2_num: TextView get() = findViewById(R.id.player2_num)
private val View.player3_num: TextView get() = findViewById(R.id.player3_num)
private val View.playerPoint: TextView get() = findViewById(R.id.playerPoint)
private val View.redcard: ImageView get() = findViewById(R.id.redcard)
private val View.tv_BankerWin: TextView get() = findViewById(R.id.tv_BankerWin)
private val View.tv_PlayerWin: TextView get() = findViewById(R.id.tv_PlayerWin)
private val View.tv_Tie: TextView get() = findViewById(R.id.tv_Tie)
