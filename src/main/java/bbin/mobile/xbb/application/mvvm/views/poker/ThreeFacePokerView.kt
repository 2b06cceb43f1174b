/*
 * Drives a table view for a three-face card game with a banker group and three player groups of
 * three cards each, plus a separate head card, turning view-model streams into deal, flip and
 * result animations. onFinishInflate subscribes three pipelines into bag: a dealing sound on
 * refresh, a head-card reset and reveal on each countdown end, and a table reset that is followed,
 * once the remaining time reaches zero, by revealing all twelve cards and the round's result. The
 * first onLayout caches each card's resting position into cardPositions, and every later reset
 * puts cards back there, so layout must have run before a reset. Running flips are kept in
 * dealAnimators and flipAnimators, and the delayed result is kept in delayHandler, so the next
 * round can cancel them.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.toUpperFirstWord
import app.animation.bottomInAnimation
import app.animation.setViewVisible
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import app.roadmap.core.ViewModelHost
import game.bull.presenter.PositionThreeFace
import game.bull.presenter.ThreeFaceViewModel
import app.room.BagFactory
import app.audio.SoundEffect
import app.audio.SoundManager
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.game.BlockChainThreeFaceCard
import app.game.Poker
import app.game.ThreeFacePokers
import app.table.SessionRepository
import java.util.concurrent.TimeUnit
import app.animation.toUpperFirstWord

/**
 * Acts as a ViewModelHost, so it exposes its own bag and view model; onDestroy disposes both bags,
 * which ends every subscription made in onFinishInflate.
 */
class ThreeFacePokerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {


    /**
     * Collects the three subscriptions made in onFinishInflate and is disposed in onDestroy.
     */
    override val bag = BagFactory.create()
    /**
     * Source of every stream this view reacts to, and of the sound call, the busy flag and the
     * cardCount it reads.
     */
    override val viewModel = ThreeFaceViewModel(context)

    private var originPosition = PositionThreeFace()

    /**
     * Holds the delayed compare-result step posted by showResult; it is built without a looper
     * argument, so it uses the looper of the thread that constructs the view.
     */
    private val delayHandler = Handler()

    private val clearHandler = Handler()

    /**
     * Twelve resting positions in banker, player1, player2, player3 order, with card_1 to card_3
     * inside each group; filled once by the first onLayout and read by index in
     * resetCardPositions.
     */
    private val cardPositions = ArrayList<PositionThreeFace>()

    /**
     * Resting spot of the head card, captured on first layout so resetHeadCard can return it after
     * it has been moved.
     */
    private var headCardPosition = PositionThreeFace()

    private val resetHandler = Handler()
    /**
     * On each attach, leftover view animations on the twelve table cards are cleared and the flip
     * perspective is reapplied; the full reset through cancelPending runs only once positions are
     * cached, because resetCardPositions indexes cardPositions and would fail on an empty list
     * before the first layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearCardAnimations()
        setCardCameraDistance()
        if(cardPositions.isNotEmpty()) {
            cancelPending()
        }
    }

    /**
     * Disposing bag ends the subscriptions from onFinishInflate; removing delayHandler callbacks
     * drops a compare result that is still waiting, so it cannot touch the views after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
        delayHandler.removeCallbacksAndMessages(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 播放发牌音乐
        viewModel.refreshSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // The dealing sound plays only while this view is shown at full opacity, so a
                // hidden or fading table stays silent.
                visibility == View.VISIBLE && alpha == 1.0f
            }
                .subscribeBy {
                    viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing)
                }
                .addTo(bag)

        // 重置并展示头牌, 然后翻开
        viewModel
            .countdownEndSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext{
                // Each countdown end first puts the head card back at its cached spot, face down,
                // with its old flips cancelled, and then slides it in, so a new reveal always
                // starts from the back.
                resetHeadCard()
                showHeadCard()
            }
            .switchMap { it ->
                if(it) {
                    // When the countdown-end value is true, the selected card waits one second so
                    // the slide-in can finish before the flip. switchMap drops the previous
                    // countdown's selected-card stream, so an old card cannot flip onto the new
                    // head card. delay runs on RxJava's computation scheduler by default, which is
                    // why the reveal below goes through post.
                    viewModel.selectedCardSubject.delay(1000, TimeUnit.MILLISECONDS)
                } else {
                    viewModel.selectedCardSubject
                }
            }
            .filter { !viewModel.busy }
            .subscribeBy {
                // post moves the flip back to the UI thread; the head card's flips go into
                // flipAnimators so resetHeadCard can cancel them.
                post {
                    val headCardView = findViewById<View>(R.id.headCard)
                    revealCard(headCardView, it, flipAnimators)
                }
            }
            .addTo(bag)

        // 倒计时有效性判断
        viewModel
            .countdownEndSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext{
                // The reset is posted rather than run inline, so it is queued on the UI thread
                // ahead of any showResult post that the same countdown emission triggers below;
                // cards are hidden and returned to place before they are revealed.
                post{
                    // 取消待定的任务
                    cancelPending()
                    // cancelPending hides every table card face down at its cached spot;
                    // prepareCardViews then slides them all back in, still face down, ready for
                    // the reveal.
                    prepareCardViews()
                }
            }
            .switchMap { viewModel.remainderTimeSubject }. // 遍历倒计时
                    filter{ it <= 0 }.
                switchMap{
                    // The three result streams are joined only once the remaining time is zero or
                    // below. combineLatest emits again whenever any of them changes, so the table
                    // can be revealed more than once in a round, and revealCard then skips the
                    // flip for cards that are already face up. A new countdown end discards this
                    // join through the outer switchMap.
                    Observables.combineLatest(viewModel.pokersSubject, viewModel.resultSubject, viewModel.rankedCardsSubject)
                }.
                filter { it.first.second == viewModel.cardCount.toString() }
            .subscribeBy {
                post {
                    val pokers = it.first.first
                    // it.second becomes showResult's animate flag and it.third the three player
                    // outcomes.
                    showResult(pokers, it.second, it.third )
                }
            }
            .addTo(bag)

        // Runs after the subscriptions are in place; it only configures views and starts no
        // animation.
        setupCardViews()

    }

    /**
     * Reads the current x and y of the twelve table cards in a fixed group and card order.
     * resetCardPositions builds its own list in the same order and indexes cardPositions by
     * position, so the two orders must stay aligned. It appends without clearing, so it relies on
     * being called only while cardPositions is empty. x and y include any translation, so the
     * values come from first layout, before any card has moved.
     */
    private fun cacheCardPositions() {
        val bankerCard1 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_1)
        val bankerCard2 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_2)
        val bankerCard3 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_3)

        val player1Card1 = this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_1)
        val player1Card2 = this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_2)
        val player1Card3 = this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_3)

        val player2Card1 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_1)
        val player2Card2 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_2)
        val player2Card3 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_3)

        val player3Card1 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_1)
        val player3Card2 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_2)
        val player3Card3 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_3)

        cardPositions.add(PositionThreeFace(bankerCard1.x, bankerCard1.y))
        cardPositions.add(PositionThreeFace(bankerCard2.x, bankerCard2.y))
        cardPositions.add(PositionThreeFace(bankerCard3.x, bankerCard3.y))
        cardPositions.add(PositionThreeFace(player1Card1.x, player1Card1.y))
        cardPositions.add(PositionThreeFace(player1Card2.x, player1Card2.y))
        cardPositions.add(PositionThreeFace(player1Card3.x, player1Card3.y))
        cardPositions.add(PositionThreeFace(player2Card1.x, player2Card1.y))
        cardPositions.add(PositionThreeFace(player2Card2.x, player2Card2.y))
        cardPositions.add(PositionThreeFace(player2Card3.x, player2Card3.y))
        cardPositions.add(PositionThreeFace(player3Card1.x, player3Card1.y))
        cardPositions.add(PositionThreeFace(player3Card2.x, player3Card2.y))
        cardPositions.add(PositionThreeFace(player3Card3.x, player3Card3.y))
    }

    private fun setCardCameraDistance() {
        // Camera distance scales with screen density so the 3D flip looks alike across devices;
        // for a density of 3 it is 24000. A large distance keeps a rotated card from looking
        // stretched or clipped near the viewer.
        val scale = resources.displayMetrics.density * 8000

        val cards = arrayOf(this.findViewById<View>(R.id.bankerCard),
            this.findViewById<View>(R.id.player1Card),
            this.findViewById<View>(R.id.player2Card),
            this.findViewById<View>(R.id.player3Card)
        )

        val list = arrayListOf(*cards)

        // Sets both faces of each of the twelve table cards; the head card is not included.
        for (i in 0 until list.size) {
            list[i].findViewById<View>(R.id.card_1).findViewById<ImageView>(R.id.card_front).cameraDistance = scale

            list[i].findViewById<View>(R.id.card_1).findViewById<ImageView>(R.id.card_back).cameraDistance = scale

            list[i].findViewById<View>(R.id.card_2).findViewById<ImageView>(R.id.card_front).cameraDistance = scale

            list[i].findViewById<View>(R.id.card_2).findViewById<ImageView>(R.id.card_back).cameraDistance = scale

            list[i].findViewById<View>(R.id.card_3).findViewById<ImageView>(R.id.card_front).cameraDistance = scale

            list[i].findViewById<View>(R.id.card_3).findViewById<ImageView>(R.id.card_back).cameraDistance = scale
        }
    }

    /**
     * Runs on every layout pass, but captures positions only while cardPositions is empty. The
     * first layout's values therefore become fixed resting spots, and later layouts, even after a
     * size change, do not refresh them.
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if(cardPositions.isEmpty()){
            val origin = findViewById<View>(R.id.dealCardOriginPosition)
            // The point is the horizontal centre of dealCardOriginPosition, half its height above
            // its top; for example, x 100, width 40, y 500 and height 60 give (120, 470). Width
            // and height are divided as integers.
            originPosition = PositionThreeFace(origin.x + origin.width / 2, origin.y - origin.height / 2)

            cacheCardPositions()


            val headCardView = findViewById<View>(R.id.headCard)
            headCardPosition = PositionThreeFace(headCardView.x,headCardView.y)

        }

    }

    /**
     * One-time setup from onFinishInflate: the head card and all twelve table cards become
     * non-clickable and lose their info button, and the table cards also hide their index text,
     * because on this table they only display.
     */
    private fun setupCardViews() {
        val headCardView = findViewById<View>(R.id.headCard)
        headCardView.isClickable = false
        headCardView.findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE

        // Group labels come from localized strings only when the session name text is zh_tw or
        // zh_cn; every other value falls back to the fixed short labels.
        if(SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            findViewById<TextView>(R.id.bankerText).text = context.resources.getString(R.string.three_face_banker).toUpperFirstWord()
            findViewById<TextView>(R.id.player1Text).text = context.resources.getString(R.string.three_face_player1).toUpperFirstWord()
            findViewById<TextView>(R.id.player2Text).text = context.resources.getString(R.string.three_face_player2).toUpperFirstWord()
            findViewById<TextView>(R.id.player3Text).text = context.resources.getString(R.string.three_face_player3).toUpperFirstWord()
        } else {
            findViewById<TextView>(R.id.bankerText).text = "B"
            findViewById<TextView>(R.id.player1Text).text = "P1"
            findViewById<TextView>(R.id.player2Text).text = "P2"
            findViewById<TextView>(R.id.player3Text).text = "P3"
        }

        //庄家 闲家卡片
        this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_1).isClickable = false
        this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_2).isClickable = false
        this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_3).isClickable = false

        this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_1).isClickable = false
        this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_2).isClickable = false
        this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_3).isClickable = false

        this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_1).isClickable = false
        this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_2).isClickable = false
        this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_3).isClickable = false

        this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_1).isClickable = false
        this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_2).isClickable = false
        this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_3).isClickable = false

        val banker1 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_1)
        banker1.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE
        val banker2 =  this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_2)
        banker2.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE
        val banker3 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_3)
        banker3.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE

        val player1_card_1 =this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_1)
        player1_card_1.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE

        val player1_card_2 = this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_2)
        player1_card_2.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE

        val player1_card_3 =this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_3)
        player1_card_3.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE

        val player2_card_1 =this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_1)
        player2_card_1.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE

        val player2_card_2 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_2)
        player2_card_2.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE

        val player2_card_3 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_3)
        player2_card_3.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE

        val player3_card_1 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_1)
        player3_card_1.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE

        val player3_card_2 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_2)
        player3_card_2.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE
        val player3_card_3 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_3)
        player3_card_3.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE

        //隐藏牌的信息按钮

        this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_1).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
        this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_2).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
        this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_3).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE

        this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_1).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
        this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_2).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
        this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_3).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE

        this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_1).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
        this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_2).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
        this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_3).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE

        this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_1).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
        this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_2).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
        this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_3).findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
    }

    /**
     * Returns the whole table to its pre-deal state. Group alpha, win labels and hand-type labels
     * are reset, and each card goes back to its cached spot, unscaled and unrotated, hidden with
     * its back showing. Requires cardPositions to hold the twelve entries from cacheCardPositions
     * in the same order as list; an empty cardPositions throws on the first index.
     */
    private fun resetCardPositions() {
        val bankerCard1 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_1)
        val bankerCard2 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_2)
        val bankerCard3 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_3)

        val player1Card1 = this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_1)
        val player1Card2 = this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_2)
        val player1Card3 = this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_3)

        val player2Card1 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_1)
        val player2Card2 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_2)
        val player2Card3 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_3)

        val player3Card1 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_1)
        val player3Card2 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_2)
        val player3Card3 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_3)

        val arys = arrayOf(bankerCard1, bankerCard2, bankerCard3,
            player1Card1, player1Card2, player1Card3,
            player2Card1, player2Card2, player2Card3,
            player3Card1, player3Card2, player3Card3
        )

        val list = arrayListOf(*arys)

        this.findViewById<View>(R.id.bankerCard).clearAnimation()
        this.findViewById<View>(R.id.bankerCard).alpha = 1.0f
        this.findViewById<View>(R.id.player1Card).clearAnimation()
        this.findViewById<View>(R.id.player1Card).alpha = 1.0f
        this.findViewById<View>(R.id.player2Card).clearAnimation()
        this.findViewById<View>(R.id.player2Card).alpha = 1.0f
        this.findViewById<View>(R.id.player3Card).clearAnimation()
        this.findViewById<View>(R.id.player3Card).alpha = 1.0f

        this.findViewById<TextView>(R.id.tv_BankerWin).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.tv_Player1_Win).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.tv_Player2_Win).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.tv_Player3_Win).visibility = View.INVISIBLE

        this.findViewById<TextView>(R.id.bankerCardType).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.player1CardType).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.player2CardType).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.player3CardType).visibility = View.INVISIBLE

        for (i in 0 until list.size) {
            val cardParentPanel = list[i]
            val cardFront = cardParentPanel.findViewById<ImageView>(R.id.card_front)
            val cardBack = cardParentPanel.findViewById<ImageView>(R.id.card_back)
            cardParentPanel.x = cardPositions[i].faceX
            cardParentPanel.y = cardPositions[i].faceY
            cardParentPanel.scaleY = 1f
            cardParentPanel.scaleX = 1f
            cardParentPanel.rotation = 0.0f
            // Cancelling the property animator stops any running movement, so no later frame
            // overwrites the position just set.
            cardParentPanel.animate().cancel()

            cardParentPanel.visibility = View.INVISIBLE
            cardBack.visibility = View.VISIBLE
            // Leaving the front invisible is what lets revealCard flip this card again in the next
            // round.
            cardFront.visibility = View.INVISIBLE
            // The back's rotationY and alpha are restored, so a card whose back flip was
            // interrupted starts again from a flat, opaque back.
            cardBack.rotationY = 0f
            cardBack.alpha = 1f
        }
    }

    private fun showHeadCard() {
        // Slides the head card in from below and makes it visible; it is called right after
        // resetHeadCard, so the card arrives face down from its cached spot.
        this.findViewById<View>(R.id.headCard)?.let { it.bottomInAnimation() }
        this.findViewById<View>(R.id.headCard).setViewVisible(true)
    }

    /**
     * Puts the head card face down at the position cached on first layout, restores its scale,
     * rotation and alpha, cancels its animations, then hides it and clears the headCardIndex text.
     */
    private fun resetHeadCard() {

        this.findViewById<View>(R.id.headCard).findViewById<ImageView>(R.id.card_front).visibility = View.INVISIBLE

        this.findViewById<View>(R.id.headCard).findViewById<ImageView>(R.id.card_back).visibility = View.VISIBLE

        this.findViewById<View>(R.id.headCard).findViewById<ImageView>(R.id.card_back).alpha = 1f

        this.findViewById<View>(R.id.headCard).findViewById<TextView>(R.id.card_index).setViewVisible(false)

        this.findViewById<View>(R.id.headCard).x = headCardPosition.faceX
        this.findViewById<View>(R.id.headCard).y = headCardPosition.faceY
        this.findViewById<View>(R.id.headCard).clearAnimation()
        this.findViewById<View>(R.id.headCard).animate().cancel()
        this.findViewById<View>(R.id.headCard).alpha = 1f
        this.findViewById<View>(R.id.headCard).rotation = 0.0f
        this.findViewById<View>(R.id.headCard).scaleY = 1f
        this.findViewById<View>(R.id.headCard).scaleX = 1f
        this.findViewById<View>(R.id.headCard).setViewVisible(false)

        this.findViewById<TextView>(R.id.headCardIndex).clearAnimation()
        this.findViewById<TextView>(R.id.headCardIndex).alpha = 1f
        this.findViewById<TextView>(R.id.headCardIndex).text = ""


        // The previous round's head-card flips are cancelled before the list is cleared, so they
        // cannot keep turning the card after this reset.
        flipAnimators.forEach { animator ->
            animator.cancel()
        }
        flipAnimators.clear()
    }

    /**
     * dealAnimators holds the flip sets of the twelve table cards and flipAnimators those of the
     * head card. Each revealed card adds two sets, one for its back and one for its front, and
     * each list is emptied only by its own reset.
     */
    private val dealAnimators = ArrayList<AnimatorSet>()
    private val flipAnimators = ArrayList<AnimatorSet>()

    /// 取消待定项目
    private fun cancelPending() {
        // Drops a compare result that is still waiting so it cannot appear over the next round,
        // then discards the cancelled deal flips, and resetCardPositions puts every table card
        // back face down; cardPositions must already be filled.
        delayHandler.removeCallbacksAndMessages(null)

        clearHandler.removeCallbacksAndMessages(null)

        dealAnimators.forEach{
            it.cancel()
        }
        dealAnimators.clear()

        resetCardPositions()
    }

    /**
     * Collects the twelve table cards in the same order as cardPositions and has each one slide in
     * from below at full opacity, still face down after cancelPending.
     */
    private fun prepareCardViews() {
        //庄家 闲家卡片
        val bankerCard_1 =this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_1)
        val bankerCard_2 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_2)
        val bankerCard_3 = this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_3)
        val player1_card_1 =this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_1)
        val player1_card_2 = this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_2)
        val player1_card_3 =this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_3)
        val player2_card_1 =this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_1)
        val player2_card_2 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_2)
        val player2_card_3 = this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_3)
        val player3_card_1 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_1)
        val player3_card_2 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_2)
        val player3_card_3 = this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_3)

        val cards = arrayOf(
            bankerCard_1,
            bankerCard_2,
            bankerCard_3,
            player1_card_1,
            player1_card_2,
            player1_card_3,
            player2_card_1,
            player2_card_2,
            player2_card_3,
            player3_card_1,
            player3_card_2,
            player3_card_3
        )
        val list = arrayListOf(*cards)

        resetCardViewList(list, cardPositions)

    }

    // 牌型大小比较结果
    private fun showCompareResult(pokers: ThreeFacePokers, result: Triple<Poker, Poker, Poker> )
    {
        //文字颜色设置
        this.findViewById<TextView>(R.id.tv_BankerWin).text = context.resources.getString(R.string.three_face_win).toUpperFirstWord()
        // Every label is set back to the win text, and the player labels back to the blue
        // background, on each call, because resultVisibility may have switched a player label to
        // tie text and green in an earlier round.
        this.findViewById<TextView>(R.id.tv_Player1_Win).text = context.resources.getString(R.string.three_face_win).toUpperFirstWord()
        this.findViewById<TextView>(R.id.tv_Player1_Win).background = context.resources.getDrawable(R.drawable.dealinginfo_bg_blue)
        this.findViewById<TextView>(R.id.tv_Player2_Win).text = context.resources.getString(R.string.three_face_win).toUpperFirstWord()
        this.findViewById<TextView>(R.id.tv_Player2_Win).background = context.resources.getDrawable(R.drawable.dealinginfo_bg_blue)
        this.findViewById<TextView>(R.id.tv_Player3_Win).text = context.resources.getString(R.string.three_face_win).toUpperFirstWord()
        this.findViewById<TextView>(R.id.tv_Player3_Win).background = context.resources.getDrawable(R.drawable.dealinginfo_bg_blue)

        // Three None outcomes show only the banker win label; otherwise each player label follows
        // its own outcome. For example, (playerWin, None, allTie) shows player 1 as a blue win,
        // hides player 2 and shows player 3 as a green tie, while the banker label is not changed
        // here.
        if(result.first == Poker.None && result.second == Poker.None && result.third == Poker.None){
            this.findViewById<TextView>(R.id.tv_BankerWin).visibility = View.VISIBLE
        }
        else
        {
            this.findViewById<TextView>(R.id.tv_Player1_Win).visibility = resultVisibility(result.first, this.findViewById<TextView>(R.id.tv_Player1_Win))
            this.findViewById<TextView>(R.id.tv_Player2_Win).visibility = resultVisibility(result.second, this.findViewById<TextView>(R.id.tv_Player2_Win))
            this.findViewById<TextView>(R.id.tv_Player3_Win).visibility = resultVisibility(result.third, this.findViewById<TextView>(R.id.tv_Player3_Win))
        }

    }

    // 闲家结果标签: 赢或和局时显示, 和局时改为和局文字与绿色背景
    private fun resultVisibility(poker: Poker, view: TextView): Int {
        // Returns the visibility for the caller to apply, but changes the label's text and
        // background itself in the tie case; any outcome other than playerWin or allTie gives
        // INVISIBLE.
        return when(poker){
            Poker.playerWin -> View.VISIBLE
            Poker.allTie -> {
                view.text = context.resources.getString(R.string.three_face_tie).toUpperFirstWord()
                view.background = context.resources.getDrawable(R.drawable.dealinginfo_bg_green)
                View.VISIBLE
            }
            else -> View.INVISIBLE
        }
    }

    private fun resetCardViewList(list: ArrayList<View>, ary: List<PositionThreeFace>) {
        // Starts the slide-in on every view and makes it visible at full opacity; each card keeps
        // its current face, which is face down after cancelPending.
        list.forEachIndexed { index, view ->
            view.bottomInAnimation()
            view.alpha = 1f
            view.setViewVisible(true)
        }
    }

    //展示卡片
    private fun showResult(pokers: ThreeFacePokers, ifAni: Boolean, result: Triple<Poker, Poker, Poker> ) {

        // All twelve cards are revealed into dealAnimators, so cancelPending can stop their flips;
        // a card with missing data is skipped by revealCard and stays face down.
        revealCard(this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_1), pokers.banker.card1, dealAnimators)
        revealCard(this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_2), pokers.banker.card2, dealAnimators)
        revealCard(this.findViewById<View>(R.id.bankerCard).findViewById<View>(R.id.card_3), pokers.banker.card3, dealAnimators)
        revealCard(this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_1), pokers.player1.card1, dealAnimators)
        revealCard(this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_2), pokers.player1.card2, dealAnimators)
        revealCard(this.findViewById<View>(R.id.player1Card).findViewById<View>(R.id.card_3), pokers.player1.card3, dealAnimators)
        revealCard(this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_1), pokers.player2.card1, dealAnimators)
        revealCard(this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_2), pokers.player2.card2, dealAnimators)
        revealCard(this.findViewById<View>(R.id.player2Card).findViewById<View>(R.id.card_3), pokers.player2.card3, dealAnimators)
        revealCard(this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_1), pokers.player3.card1, dealAnimators)
        revealCard(this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_2), pokers.player3.card2, dealAnimators)
        revealCard(this.findViewById<View>(R.id.player3Card).findViewById<View>(R.id.card_3), pokers.player3.card3, dealAnimators)

        // Any compare result still queued from an earlier call is dropped, so only this call's
        // result, if any, appears.
        delayHandler.removeCallbacksAndMessages(null)
        clearHandler.removeCallbacksAndMessages(null)

        //牌型的名字
        this.findViewById<TextView>(R.id.bankerCardType).text = pokers.banker.description
        this.findViewById<TextView>(R.id.player1CardType).text = pokers.player1.description
        this.findViewById<TextView>(R.id.player2CardType).text = pokers.player2.description
        this.findViewById<TextView>(R.id.player3CardType).text = pokers.player3.description

        this.findViewById<TextView>(R.id.bankerCardType).visibility = View.VISIBLE
        this.findViewById<TextView>(R.id.player1CardType).visibility = View.VISIBLE
        this.findViewById<TextView>(R.id.player2CardType).visibility = View.VISIBLE
        this.findViewById<TextView>(R.id.player3CardType).visibility = View.VISIBLE

        // Without the animate flag, or when the hands equal a freshly constructed ThreeFacePokers,
        // no win or tie labels are shown.
        if(!ifAni || pokers == ThreeFacePokers())
            return

        // 庄家开牌后展示
        delayHandler.postDelayed({
            // The one-second wait lets the cards finish flipping before the win and tie labels
            // appear; a later showResult or cancelPending removes this step first.
            showCompareResult(pokers, result)
        }, 1000)
    }

    /**
     * Turns one card face up to show w. A null card, a null or empty suit, or point 0 leaves the
     * card untouched. The front image is looked up by drawable name on every call, but the flip
     * runs only while the front is not yet visible, so a second call for a card that is already
     * face up only swaps its picture. Both animator sets go into dst so the owner's reset can
     * cancel them.
     */
    private fun revealCard(parent: View, w: BlockChainThreeFaceCard?, dst: ArrayList<AnimatorSet>){
        val cardFront = parent.findViewById<ImageView>(R.id.card_front)
        val cardBack = parent.findViewById<ImageView>(R.id.card_back)
        if(w?.poker?.suit == null || w?.poker?.suit=="" || w?.poker?.point == 0){
            return
        }
        cardFront.setImageResource(resources.getIdentifier(w.poker.miniDrawableName, "drawable", this.context.packageName))
        if(cardFront.visibility != View.VISIBLE) {
            val set = cardBack.startCardBackFlip()
            val set2 = cardFront.startCardFrontFlip()

            dst.add(set)
            dst.add(set2)
            parent.visibility = View.VISIBLE
            cardFront.visibility = View.VISIBLE
            cardBack.visibility = View.VISIBLE
            // The index is shown one-based and two digits wide; for example, w.index 4 gives "05"
            // and 11 gives "12".
            parent.findViewById<TextView>(R.id.card_index).text = padCardIndex((w.index + 1).toString())
        }
    }

    /**
     * Prefixes a zero only when the text is one character long, so "7" becomes "07" while "12" and
     * longer values pass through unchanged.
     */
    private fun padCardIndex(value: String): String{
        if(value.length == 1){
            return "0${value}"
        }
        return value
    }

    /**
     * Clears view-level Animation objects on the twelve table cards through safe calls that skip
     * missing views; AnimatorSets in dealAnimators and flipAnimators are not affected here.
     */
    private fun clearCardAnimations(){
        val cards = arrayOf(
            this.findViewById<View>(R.id.bankerCard),
            this.findViewById<View>(R.id.player1Card),
            this.findViewById<View>(R.id.player2Card),
            this.findViewById<View>(R.id.player3Card)
        )
        val list = arrayListOf(*cards)
        for(i in 0 until list.size){
            list[i]?.apply {
                findViewById<View>(R.id.card_1)?.apply {
                    clearAnimation()
                }
            }
            list[i]?.apply {
                findViewById<View>(R.id.card_2)?.apply {
                    clearAnimation()
                }
            }
            list[i]?.apply {
                findViewById<View>(R.id.card_3)?.apply {
                    clearAnimation()
                }
            }
        }
    }
}
