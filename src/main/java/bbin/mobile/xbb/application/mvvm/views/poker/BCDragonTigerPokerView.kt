/*
 * Drives a two-card dragon and tiger board from the streams of its own BlockChainGamePresenter.
 * Subscriptions made in init and onFinishInflate update the card index labels, flip card faces,
 * write point text, post a winner label and show or hide a red card. Every subscription goes into
 * bag, which onDestroy disposes together with the presenter's bag. clearBoard and resetBoard
 * cancel the tracked flip animators, hide cards and labels, and drop pending handler callbacks.
 * dealCardsTo posts the winner label one second later on that same handler, so any clear that runs
 * in between cancels the label.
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
import app.animation.bottomInAnimation
import app.animation.bottomInAnimationForCard
import app.animation.playAnimation
import app.animation.startCardBackFlip
import app.animation.startCardFrontFlip
import com.rd7.xbb_game.R
import app.roadmap.core.TableStateHolder
import app.table.SessionRepository
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.audio.SoundEffect
import app.audio.SoundManager
import app.roadmap.core.ViewModelHost
import game.bull.presenter.BlockChainGamePresenter
import game.bull.presenter.ParsePoker
import game.bull.presenter.ParsePokers
import app.room.BagFactory

class BCDragonTigerPokerView @JvmOverloads constructor(
    context: Context, atts: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, atts, defStyleAttr), ViewModelHost {

    /**
     * Exposed as bag for ViewModelHost. Each subscription in this class is added to it, and
     * onDestroy disposes it.
     */
    private val disposables = BagFactory.create()
    override val bag: CompositeDisposable
        get() = disposables

    /**
     * Each view instance creates its own presenter, and that presenter's subjects are the only
     * inputs this view reacts to.
     */
    override val viewModel = BlockChainGamePresenter()

    /**
     * Shared by dealCardsTo for the delayed winner label. clearBoard, resetBoard, dealCardsTo and
     * onDestroy call removeCallbacksAndMessages(null) on it, which drops any label still pending.
     */
    private var handler = Handler()
    /**
     * Holds the flip animators started by bindCard. clearBoard and resetBoard cancel and empty
     * this list, so a flip from an earlier round cannot finish on top of a new one.
     */
    private val cardAnimators = ArrayList<AnimatorSet>()


    init {
        // Plays the dealing sound for a state whose pokerOne has a suit, but only while the view
        // is visible and fully opaque. The code assumes pokerOne is non-null.
        viewModel.stateSubject
            .subscribeOn(Schedulers.io()).observeOn(mainThread())
            .filter { visibility == View.VISIBLE && alpha == 1f }
            .subscribeBy { i ->
                if (i.pokerOne!!.suit != null) {
                    viewModel.playSound(SoundManager.init(context), SoundEffect.PokerDealing)
                }
            }.addTo(bag)

        // Any emission on soundSubject, whatever its value, blanks the three number labels and
        // sets the discard, dragon and tiger card index texts to "0".
        viewModel.soundSubject
            .subscribeOn(Schedulers.io()).observeOn(mainThread())
            .subscribeBy { b ->
                findViewById<TextView>(R.id.discard_num).text = ""
                findViewById<TextView>(R.id.player1_num).text = ""
                findViewById<TextView>(R.id.banker1_num).text = ""
                findViewById<View>(R.id.discardCard).findViewById<TextView>(R.id.card_index).text =
                    "0"
                findViewById<View>(R.id.player1).findViewById<TextView>(R.id.card_index).text = "0"
                findViewById<View>(R.id.banker1).findViewById<TextView>(R.id.card_index).text = "0"
            }.addTo(bag)

        // The index is new when new exceeds old.cards.size and hideSubject is false. Otherwise it is
        // old.cards.size - 1. The apply runs on the literal 1, so the subtraction is unchanged and
        // hideSubject is reset to false as a side effect. Example: new=5, old.cards.size=3, not hidden
        // gives index 5, so discard 7, dragon 8, tiger 9.
        viewModel.cardSubject
            .subscribeOn(Schedulers.io()).observeOn(mainThread())
            .subscribeBy { (new, old) ->
                val index =
                    if (new > old.cards.size) if (!viewModel.hideSubject.value!!) new else old.cards.size - 1.apply { viewModel.hideSubject.onNext(false) } else old.cards.size - 1.apply { viewModel.hideSubject.onNext(false) }
                // The discard, dragon and tiger cards follow the last known card index
                val discard = index + 2
                val playersCard = index + 3
                val bankersCard = index + 4
                // The dragon card number is published as the shared table level.
                TableStateHolder.instance.level.onNext(playersCard)
                // padNumber pads the label to three characters, e.g. index 5 gives dragon 8, shown
                // as "008".
                findViewById<TextView>(R.id.discard_num).text = discard.toString().padNumber()
                findViewById<TextView>(R.id.player1_num).text = playersCard.toString().padNumber()
                findViewById<TextView>(R.id.banker1_num).text = bankersCard.toString().padNumber()
                findViewById<View>(R.id.discardCard).findViewById<TextView>(R.id.card_index).text =
                    discard.toString()
                findViewById<View>(R.id.player1).findViewById<TextView>(R.id.card_index).text =
                    playersCard.toString()
                findViewById<View>(R.id.banker1).findViewById<TextView>(R.id.card_index).text =
                    bankersCard.toString()
            }.addTo(bag)

        // The offsets here differ from cardSubject: dragon is index+1, tiger index+2, discard
        // index+3. Example: p1 index 4 gives 005, 006 and 007. CardIndexFilter drops results whose
        // p1 index is zero or negative.
        viewModel.caseSubject
            .subscribeOn(Schedulers.io()).observeOn(mainThread())
            .filter(CardIndexFilter)
            .subscribeBy {
                val index = it.p1!!.index
                val discard = index + 3
                val playersCard = index + 1
                val bankersCard = index + 2
                findViewById<TextView>(R.id.discard_num).text = discard.toString().padNumber()
                findViewById<TextView>(R.id.player1_num).text = playersCard.toString().padNumber()
                findViewById<TextView>(R.id.banker1_num).text = bankersCard.toString().padNumber()
                findViewById<View>(R.id.discardCard).findViewById<TextView>(R.id.card_index).text =
                    discard.toString()
                findViewById<View>(R.id.player1).findViewById<TextView>(R.id.card_index).text =
                    playersCard.toString()
                findViewById<View>(R.id.banker1).findViewById<TextView>(R.id.card_index).text =
                    bankersCard.toString()

            }.addTo(bag)

        // Only true values pass. The filter sits before subscribeOn, so only the thread choice
        // changes, not which values pass.
        viewModel.shuffleSubject
            .filter { it }
            .subscribeOn(Schedulers.io()).observeOn(mainThread())
            .subscribeBy {
                resetBoard()
            }.addTo(bag)
    }


    /**
     * Each attach starts from a cleared board, so nothing left from an earlier display stays on
     * screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearBoard()
    }

    /**
     * Disposes this view's subscriptions and the presenter's, then drops any pending winner label.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()

        viewModel.bag.dispose()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs once after inflation, before any flip can start.
        setCardCameraDistance()
        // The discard card's index text is hidden here, and nothing else in this class makes it
        // visible again.
        findViewById<View>(R.id.discardCard)
            .findViewById<TextView>(R.id.card_index)
            .visibility = View.INVISIBLE

        // Each true ready value clears the board, which also hides the red card because
        // readySubject is now true.
        viewModel.readySubject
            .subscribeOn(Schedulers.io())
            .filter { it }
            .observeOn(mainThread())
            .subscribeBy {
                clearBoard()
            }.addTo(bag)

        // hideSubject is set to true before the red card is shown. clearBoard and resetBoard read
        // that flag to keep the red card, and the cardSubject index rule reads it to pick the
        // index.
        viewModel.tipSubject
            .subscribeOn(Schedulers.io()).observeOn(mainThread())
            .filter(RedCardAnimFilter)
            .subscribeBy {
                viewModel.hideSubject.onNext(true)
                showRedCard()
            }.addTo(bag)

        // Each true fastSubject clears the board and slides in face-down cards. It then deals from the
        // latest pokers once the remainder reaches zero or below and the dragon card has a suit.
        viewModel.fastSubject
            .subscribeOn(Schedulers.io()).observeOn(mainThread())
            .filter(NewGameFilter)
            .doOnNext {
                clearBoard()
                // Called on a freshly constructed ParsePokers, so the slide-in branches depend on
                // that object's pokerOne and bottomOne rather than on the current state.
                ParsePokers().hideCardsFrom()
            }
            .switchMap {
                // switchMap drops the previous round's combineLatest on each new trigger.
                // combineLatest emits whenever either the state or the remainder changes, once
                // both have a value.
                Observables.combineLatest(
                    viewModel.stateSubject, viewModel.remainderSubject
                )
            }.subscribeOn(Schedulers.io()).observeOn(mainThread())
            .filter(ZeroCountFilter)
            .subscribeBy { (results, _) ->
                if (viewModel.stateSubject.value!!.pokerOne!!.suit != null) {
                    // Binds both cards and schedules the winner label. The point text is then
                    // written from the same pokers.
                    results.dealCardsTo()
                    results.setPointText()
                }
            }.addTo(bag)

        // This path runs the same dealing as fastSubject, but the discard animation plays first.
        viewModel.firstShowSubject
            .subscribeOn(Schedulers.io()).observeOn(mainThread())
            .filter(Predicate { it == true })
            .doOnNext {
                clearBoard()
                // The discard chain runs asynchronously. Its last step clears the board again,
                // which cancels flips and hides any card views dealt in the meantime.
                playDiscardAnimation()
            }
            .switchMap {
                Observables.combineLatest(
                    viewModel.stateSubject, viewModel.remainderSubject
                )
            }.subscribeOn(Schedulers.io()).observeOn(mainThread())
            .filter(ZeroCountWithDiscardFilter)
            .subscribeBy { (results, _) ->
                if (viewModel.stateSubject.value!!.pokerOne!!.suit != null) {
                    // Same dealing step as the fast path. It is reached only after
                    // ZeroCountWithDiscardFilter passes.
                    results.dealCardsTo()
                    results.setPointText()
                }
            }.addTo(bag)
    }

    /**
     * Left-pads with zeros to three characters: "7" becomes "007" and "42" becomes "042". Longer
     * strings are returned unchanged.
     */
    private fun String.padNumber(): String =
        when (length) {
            2 -> "0${this}"
            1 -> "00${this}"
            else -> this
        }

    /**
     * Writes the dragon point (pokerOne) to playerPoint and the tiger point (bottomOne) to
     * bankerPoint. For zh_tw and zh_cn it uses the localized words, otherwise "D   n" and "n   T".
     * Both pokers must be non-null.
     */
    private fun ParsePokers.setPointText() {
        val dragonPoint = pokerOne!!.point
        val tigerPoint = bottomOne!!.point
        findViewById<TextView>(R.id.bankerPoint).text =
            if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
                "$tigerPoint ${resources.getString(R.string.dragon_tiger_bet_tiger)}"
            } else {
                String.format("%s   T", tigerPoint)
            }

        findViewById<TextView>(R.id.playerPoint).text =
            if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
                "${resources.getString(R.string.dragon_tiger_bet_dragon)} $dragonPoint"
            } else {
                String.format("D   %s", dragonPoint)
            }
    }

    /**
     * Binds the tiger (bottomOne) into banker1 and the dragon (pokerOne) into player1. Any pending
     * label is removed before a new one is posted for 1000 ms later, so only the latest deal shows
     * a label.
     */
    private fun ParsePokers.dealCardsTo() {
        val banker = findViewById<View>(R.id.banker1)
        banker.bindCard(bottomOne!!)
        val player = findViewById<View>(R.id.player1)
        player.bindCard(pokerOne!!)
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            showWinnerLabel()
        }, 1000)
    }


    /**
     * Makes the number labels opaque again (playDiscardAnimation set them to 0) and hides the
     * winner labels. For each side whose poker is null it shows the card back and info button and
     * plays a drop-from-top animation. It then makes both cards and the whole view visible.
     */
    private fun ParsePokers.revealCardsTo() {
        findViewById<TextView>(R.id.player1_num).alpha = 1f
        findViewById<TextView>(R.id.banker1_num).alpha = 1f

        findViewById<TextView>(R.id.tv_Tir).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_BankPlayer).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_PlayerWin).visibility = View.INVISIBLE

        if (bottomOne == null) {
            findViewById<View>(R.id.banker1).apply {
                findViewById<ImageView>(R.id.card_back).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.card_infoBtn).visibility = View.VISIBLE
                this@BCDragonTigerPokerView.findViewById<TextView>(R.id.banker1_num).visibility = View.VISIBLE

                playAnimation(R.anim.xbb_poker_t1_anim_from_top_in)
                this@BCDragonTigerPokerView.findViewById<TextView>(R.id.banker1_num)
                    .playAnimation(R.anim.xbb_poker_t1num_anim_from_top_in)
            }
        }
        if (pokerOne == null) {
            findViewById<View>(R.id.player1).apply {
                findViewById<ImageView>(R.id.card_back).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.card_infoBtn).visibility = View.VISIBLE
                this@BCDragonTigerPokerView.findViewById<TextView>(R.id.player1_num).visibility = View.VISIBLE

                playAnimation(R.anim.xbb_poker_d1_anim_from_top_in)
                this@BCDragonTigerPokerView.findViewById<TextView>(R.id.player1_num)
                    .playAnimation(R.anim.xbb_poker_d1num_anim_from_top_in)
            }
        }
        findViewById<View>(R.id.banker1).alpha = 1F
        findViewById<View>(R.id.player1).alpha = 1F

        visibility = View.VISIBLE
    }


    /**
     * Unlike revealCardsTo, the banker card's back, info button and number are shown before any
     * null check. For each side whose poker is null, that card is made visible and slid in from
     * the bottom.
     */
    private fun ParsePokers.hideCardsFrom() {
        findViewById<TextView>(R.id.player1_num).alpha = 1f
        findViewById<TextView>(R.id.banker1_num).alpha = 1f

        findViewById<TextView>(R.id.tv_Tir).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_BankPlayer).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_PlayerWin).visibility = View.INVISIBLE


        findViewById<View>(R.id.banker1).apply {
            findViewById<ImageView>(R.id.card_back).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.card_infoBtn).visibility = View.VISIBLE
            this@BCDragonTigerPokerView.findViewById<TextView>(R.id.banker1_num).visibility = View.VISIBLE
        }

        if (bottomOne == null) {
            findViewById<View>(R.id.banker1).visibility = View.VISIBLE
            findViewById<View>(R.id.banker1).bottomInAnimationForCard()
            findViewById<View>(R.id.banker1).findViewById<ImageView>(R.id.card_infoBtn)
                .bottomInAnimation()
            findViewById<TextView>(R.id.banker1_num).bottomInAnimation()
        }
        if (pokerOne == null) {
            findViewById<View>(R.id.player1).visibility = View.VISIBLE
            findViewById<View>(R.id.player1).bottomInAnimationForCard()
            findViewById<View>(R.id.player1).findViewById<ImageView>(R.id.card_infoBtn)
                .bottomInAnimation()
            findViewById<TextView>(R.id.player1_num).bottomInAnimation()
        }
        findViewById<View>(R.id.banker1).alpha = 1F
        findViewById<View>(R.id.player1).alpha = 1F
    }

    /**
     * Puts only the Dragon and Tiger names on the point labels. It hides both cards, makes their
     * numbers transparent and shows the discard card before starting the animation chain.
     */
    private fun playDiscardAnimation() {
        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            findViewById<TextView>(R.id.bankerPoint).text =
                resources.getString(R.string.dragon_tiger_bet_tiger)
            findViewById<TextView>(R.id.playerPoint).text =
                resources.getString(R.string.dragon_tiger_bet_dragon)
        } else {
            findViewById<TextView>(R.id.bankerPoint).text = "T"
            findViewById<TextView>(R.id.playerPoint).text = "D"
        }
        findViewById<TextView>(R.id.player1_num).alpha = 0f
        findViewById<TextView>(R.id.banker1_num).alpha = 0f
        findViewById<View>(R.id.player1).visibility = View.INVISIBLE
        findViewById<View>(R.id.banker1).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_Tir).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_BankPlayer).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_PlayerWin).visibility = View.INVISIBLE
        visibility = View.VISIBLE
        findViewById<View>(R.id.discardCard).visibility = View.VISIBLE
        // Discard a card, wait, fade it out, then show the dealing cards
        findViewById<View>(R.id.discardCard).playAnimation(R.anim.animation_bc_dragontiger_discard_card) {
            findViewById<TextView>(R.id.discard_num).visibility = View.VISIBLE
            findViewById<View>(R.id.discardCard).playAnimation(R.anim.animation_sleep_600ms) {
                findViewById<View>(R.id.discardCard).playAnimation(R.anim.animation_fadeout) {
                    findViewById<View>(R.id.discardCard).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.discard_num).visibility = View.INVISIBLE
                    // clearBoard hides player1 and banker1 and resets their faces, which is why
                    // the next lines make both visible again before the reveal.
                    clearBoard()
                    findViewById<View>(R.id.player1).visibility = View.VISIBLE
                    findViewById<View>(R.id.banker1).visibility = View.VISIBLE
                    ParsePokers().revealCardsTo()
                }
            }
        }
    }

    /**
     * Hides the back, front, index and info button of both cards. It also resets the back's
     * rotationY and alpha, which a flip may have changed, so the next bindCard flips from the back
     * face.
     */
    private fun resetCardViews() {
        listOf<View>(
            findViewById(R.id.player1),
            findViewById(R.id.banker1)
        ).forEach { cardView ->
            cardView.apply {
                val front = findViewById<ImageView>(R.id.card_front)
                val back = findViewById<ImageView>(R.id.card_back)
                val index = findViewById<TextView>(R.id.card_index)
                val flager = findViewById<ImageView>(R.id.card_infoBtn)
                listOf(back, front, index, flager).forEach {
                    it.visibility = View.INVISIBLE
                }
                back.rotationY = 0F
                back.alpha = 1F
            }
        }
    }

    private fun setCardCameraDistance() {
        // The distance scales with screen density, e.g. density 2.0 gives 16000 px. This reduces
        // perspective distortion during the Y-axis card flips.
        val distance = 8000 * resources.displayMetrics.density
        listOf<View>(
            findViewById(R.id.player1),
            findViewById(R.id.banker1)
        ).forEach { cardView ->
            cardView.apply {
                val front = findViewById<ImageView>(R.id.card_front)
                val back = findViewById<ImageView>(R.id.card_back)
                listOf(front, back).forEach { it.cameraDistance = distance }
            }
        }
    }

    /**
     * Blanks the front image and returns when the suit is null or empty, the point is 0, or cards
     * still remain to be counted (remainder above zero). Otherwise it loads the drawable named by
     * the poker; getIdentifier returns 0 when no such drawable exists, which clears the image.
     */
    private fun View.bindCard(poker: ParsePoker) {

        val front: ImageView = findViewById(R.id.card_front)
        val back: ImageView = findViewById(R.id.card_back)

        if (poker.suit == null || poker.suit == "" || poker.point == 0 || viewModel.remainderSubject.value!! > 0) {
            front.setImageResource(0)
            return
        }
        val drawableName = poker.drawableName
        front.setImageResource(
            resources.getIdentifier(
                drawableName,
                "drawable",
                context.packageName
            )
        )

        // A card whose front is already showing only gets its image swapped, so repeated emissions
        // do not replay the flip.
        if (front.visibility == View.VISIBLE) return

        // Both animators are tracked so that clearBoard and resetBoard can cancel them.
        val backAnim = back.startCardBackFlip()
        val frontAnim = front.startCardFrontFlip()
        listOf(
            backAnim, frontAnim
        ).forEach { cardAnimators.add(it) }

        front.visibility = View.VISIBLE
        back.visibility = View.VISIBLE
    }

    /**
     * Runs on shuffle. It matches clearBoard, except that it calls hideCardViews, which leaves the
     * card backs' rotation and alpha as they are.
     */
    private fun resetBoard() {
        cardAnimators.forEach { it.cancel() }
        cardAnimators.clear()
        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            findViewById<TextView>(R.id.bankerPoint).text =
                resources.getString(R.string.dragon_tiger_bet_tiger)
            findViewById<TextView>(R.id.playerPoint).text =
                resources.getString(R.string.dragon_tiger_bet_dragon)
        } else {
            findViewById<TextView>(R.id.bankerPoint).text = "T"
            findViewById<TextView>(R.id.playerPoint).text = "D"
        }
        findViewById<TextView>(R.id.player1_num).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.banker1_num).visibility = View.INVISIBLE
        findViewById<View>(R.id.discardCard).visibility = View.INVISIBLE
        findViewById<View>(R.id.player1).visibility = View.INVISIBLE
        findViewById<View>(R.id.banker1).visibility = View.INVISIBLE

        findViewById<View>(R.id.discardCard).clearAnimation()
        findViewById<TextView>(R.id.discard_num).visibility = View.INVISIBLE
        findViewById<View>(R.id.banker1).clearAnimation()
        findViewById<TextView>(R.id.banker1_num).clearAnimation()
        findViewById<View>(R.id.player1).clearAnimation()
        findViewById<TextView>(R.id.player1_num).clearAnimation()

        findViewById<TextView>(R.id.tv_PlayerWin).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_Tir).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_BankPlayer).visibility = View.INVISIBLE

        findViewById<View>(R.id.banker1).findViewById<ImageView>(R.id.card_back).visibility =
            View.INVISIBLE
        findViewById<View>(R.id.banker1).findViewById<ImageView>(R.id.card_infoBtn).visibility =
            View.INVISIBLE
        findViewById<TextView>(R.id.banker1_num).visibility = View.INVISIBLE

        handler.removeCallbacksAndMessages(null)

        // Unlike resetCardViews, this does not reset the back's rotation or alpha.
        hideCardViews()
        // Keep the red card on screen while it is shown and no shuffle is running
        if (viewModel.hideSubject.value!! && !viewModel.readySubject.value!!) {
            return
        }
        findViewById<ImageView>(R.id.redcard).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.redcard).setImageResource(0)
        findViewById<ImageView>(R.id.redcard).clearAnimation()
    }


    /**
     * Hides the back, front, index and info button of both cards without touching their rotation
     * or alpha.
     */
    private fun hideCardViews() {
        listOf<View>(
            findViewById(R.id.player1),
            findViewById(R.id.banker1)
        ).forEach { cardView ->
            cardView.apply {
                val front = findViewById<ImageView>(R.id.card_front)
                val back = findViewById<ImageView>(R.id.card_back)
                val index = findViewById<TextView>(R.id.card_index)
                val flager = findViewById<ImageView>(R.id.card_infoBtn)
                listOf(back, front, index, flager).forEach {
                    it.visibility = View.INVISIBLE
                }
            }
        }
    }


    /**
     * Hides all three labels, then returns with none shown if the tiger has no suit. Otherwise it
     * compares points: a higher dragon shows tv_PlayerWin, a higher tiger shows tv_BankPlayer, and
     * equal points show tv_Tir. Example: dragon 9 and tiger 4 show tv_PlayerWin.
     */
    private fun ParsePokers.showWinnerLabel() {
        findViewById<TextView>(R.id.tv_PlayerWin).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_BankPlayer).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_Tir).visibility = View.INVISIBLE
        if (bottomOne?.suit == null) return
        if (pokerOne!!.point > bottomOne!!.point) {
            findViewById<TextView>(R.id.tv_PlayerWin).visibility = View.VISIBLE
        } else if (bottomOne!!.point > pokerOne!!.point) {
            findViewById<TextView>(R.id.tv_BankPlayer).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_Tir).visibility = View.VISIBLE
        }

    }

    /**
     * The red card stays on screen until clearBoard or resetBoard runs while hideSubject is false
     * or readySubject is true.
     */
    private fun showRedCard() {
        findViewById<ImageView>(R.id.redcard).setImageResource(R.drawable.pic_poker_red_game_150x210)
        findViewById<ImageView>(R.id.redcard).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.redcard).playAnimation(R.anim.xbb_poker_redcard_anim_from_top_in)
    }

    /**
     * Runs on attach, on each true ready value, at the start of the fast and first-show paths, and
     * at the end of the discard chain.
     */
    private fun clearBoard() {
        cardAnimators.forEach { it.cancel() }
        cardAnimators.clear()
        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            findViewById<TextView>(R.id.bankerPoint).text =
                resources.getString(R.string.dragon_tiger_bet_tiger)
            findViewById<TextView>(R.id.playerPoint).text =
                resources.getString(R.string.dragon_tiger_bet_dragon)
        } else {
            findViewById<TextView>(R.id.bankerPoint).text = "T"
            findViewById<TextView>(R.id.playerPoint).text = "D"
        }
        findViewById<TextView>(R.id.player1_num).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.banker1_num).visibility = View.INVISIBLE
        findViewById<View>(R.id.discardCard).visibility = View.INVISIBLE
        findViewById<View>(R.id.player1).visibility = View.INVISIBLE
        findViewById<View>(R.id.banker1).visibility = View.INVISIBLE

        findViewById<View>(R.id.discardCard).clearAnimation()
        findViewById<TextView>(R.id.discard_num).visibility = View.INVISIBLE
        findViewById<View>(R.id.banker1).clearAnimation()
        findViewById<TextView>(R.id.banker1_num).clearAnimation()
        findViewById<View>(R.id.player1).clearAnimation()
        findViewById<TextView>(R.id.player1_num).clearAnimation()

        findViewById<TextView>(R.id.tv_PlayerWin).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_Tir).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_BankPlayer).visibility = View.INVISIBLE

        findViewById<View>(R.id.banker1).findViewById<ImageView>(R.id.card_back).visibility =
            View.INVISIBLE
        findViewById<View>(R.id.banker1).findViewById<ImageView>(R.id.card_infoBtn).visibility =
            View.INVISIBLE
        findViewById<TextView>(R.id.banker1_num).visibility = View.INVISIBLE

        handler.removeCallbacksAndMessages(null)

        // resetCardViews also returns each back face to rotationY 0 and alpha 1.
        resetCardViews()
        // Keep the red card on screen while it is shown and no shuffle is running
        if (viewModel.hideSubject.value!! && !viewModel.readySubject.value!!) {
            return
        }
        findViewById<ImageView>(R.id.redcard).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.redcard).setImageResource(0)
        findViewById<ImageView>(R.id.redcard).clearAnimation()
    }
}
