/*
 * Shows the cards of the previous round and each side's points in a popup. After inflation it
 * subscribes to two presenter streams: lastRound fills six card slots, three per side, and then
 * the totals, while isBusy shows or hides the popup. Whenever visibility changes, the
 * quick-table-change state is disabled while the popup is shown and restored otherwise. Card
 * images and label views are looked up by resource names built at runtime from a card's suit and
 * point and from the slot's name.
 */
package brinevo.mvvm.game.blockchain

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.setViewVisible
import app.game.Card
import app.game.CardData
import app.game.PokerResult
import app.game.Suit
import app.game.binding.ResetBinding
import app.room.BagFactory
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.table.SessionRepository
import bbin.mobile.xbb.application.mvvm.views.poker.BCPokerView
import com.rd7.xbb_game.R
import game.bull.presenter.ParsePoker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import brinevo.mvvm.game.quickTableChange.QuickTableChangeSmallRV

/**
 * Popup showing the banker and player cards of the last round, with each side's zenlarel total.
 */
class BlockChainZenlarelLastRoundView : ConstraintLayout, ViewModelHost {
    /**
     * Collects the stream subscriptions started in onFinishInflate.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    override val viewModel = ResetBinding()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The third slot of each side is turned 270 degrees once at inflation, so it stays turned
        // for every later round.
        findViewById<View>(R.id.player3).rotation = 270f
        findViewById<View>(R.id.banker3).rotation = 270f

        // The popup itself and the cancel button each send false to soundEffects before hiding the
        // popup.
        findViewById<BlockChainZenlarelLastRoundView>(R.id.lastResult).setOnClickListener {
            TableStateHolder.getInstance().soundEffects.onNext(false)
            setViewVisible(this, false)
        }
        findViewById<ImageView>(R.id.cancelBtn).setOnClickListener {
            TableStateHolder.getInstance().soundEffects.onNext(false)
            setViewVisible(this, false)
        }

        // Each result redraws all six slots before the totals, so a slot with no card is cleared
        // instead of keeping a card from an earlier round.
        viewModel.lastRound
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { pokerResult ->
                updateCardView(pokerResult.bankerCard1, findViewById<View>(R.id.banker1) as BCPokerView, "banker1")
                updateCardView(pokerResult.bankerCard2, findViewById<View>(R.id.banker2) as BCPokerView, "banker2")
                updateCardView(pokerResult.bankerCard3, findViewById<View>(R.id.banker3) as BCPokerView, "banker3")

                updateCardView(pokerResult.playerCard1, findViewById<View>(R.id.player1) as BCPokerView, "player1")
                updateCardView(pokerResult.playerCard2, findViewById<View>(R.id.player2) as BCPokerView, "player2")
                updateCardView(pokerResult.playerCard3, findViewById<View>(R.id.player3) as BCPokerView, "player3")
                setPoint(pokerResult)
            })
            .addTo(bag)

        viewModel.isBusy
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it) {
                    // INVISIBLE keeps the popup's layout space while it is hidden.
                    findViewById<BlockChainZenlarelLastRoundView>(R.id.lastResult).visibility = View.VISIBLE
                } else {
                    findViewById<BlockChainZenlarelLastRoundView>(R.id.lastResult).visibility = View.INVISIBLE
                }
            })
            .addTo(bag)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Whichever view changed, the decision rests only on lastResult's current visibility.
        if (findViewById<BlockChainZenlarelLastRoundView>(R.id.lastResult).visibility == View.VISIBLE) {
            TableStateHolder.getInstance().quickTableState.onNext(QuickTableChangeSmallRV.VisibilityMode.Disable)
        } else {
            TableStateHolder.getInstance().quickTableState.onNext(QuickTableChangeSmallRV.VisibilityMode.Visable)
        }
    }

    /**
     * str names the slot, and its outer label is found by the id name str plus "_index", so
     * "banker1" looks up "banker1_index".
     */
    private fun updateCardView(endCard: CardData?, pokerItem: BCPokerView, str: String) {

        val indexId = "${str}_index"
        val textID = resources.getIdentifier(indexId, "id", context.packageName)
        val indexView = findViewById<TextView>(textID)

        // A missing card, or one whose suit is the Unknown code, hides the slot, its outer label
        // and the card's own index, and clears the label text.
        if (endCard == null || endCard.card!!.suit == Suit.Unknown.code) {
            pokerItem.visibility = View.INVISIBLE
            indexView.visibility = View.INVISIBLE
            indexView.text = ""
            pokerItem.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE
            return
        }

        pokerItem.visibility = View.VISIBLE
        indexView.visibility = View.VISIBLE

        // The back image is hidden so that the front image shows.
        pokerItem.findViewById<ImageView>(R.id.card_back).visibility = View.INVISIBLE

        val card = endCard.card!!
        // The point is padded to two digits, so point 7 gives a name ending in _07_150x210.
        val drawableName = "pic_poker${card.suit}_${card.point.toString().padWithZero()}_150x210"
        val resID = resources.getIdentifier(drawableName, "drawable", context.packageName)
        pokerItem.findViewById<ImageView>(R.id.card_front).setImageResource(resID)

        // The position is one-based and padded to three digits: index 4 gives 005 and index 11
        // gives 012.
        pokerItem.findViewById<TextView>(R.id.card_index).text = (endCard.index + 1).toString().padIndex()
        indexView.text = (endCard.index + 1).toString().padIndex()
        // The card's own index text is set but stays hidden, so only the outer label shows the
        // position.
        pokerItem.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE
    }

    private fun setPoint(pokerResult: PokerResult) {
        // A missing card counts as the parsePoint of a blank ParsePoker.
        val b1 = pokerResult.bankerCard1?.card.toPokerItem()
        val b2 = pokerResult.bankerCard2?.card.toPokerItem()
        val b3 = pokerResult.bankerCard3?.card.toPokerItem()

        val p1 = pokerResult.playerCard1?.card.toPokerItem()
        val p2 = pokerResult.playerCard2?.card.toPokerItem()
        val p3 = pokerResult.playerCard3?.card.toPokerItem()

        // A zenlarel total keeps only the last digit: 7 + 10 + 5 = 22 gives 2.
        val playerpoint = (p1.parsePoint + p2.parsePoint + p3.parsePoint) % 10
        val bankerPoint = (b1.parsePoint + b2.parsePoint + b3.parsePoint) % 10

        val playerPointTextID =
            resources.getIdentifier("playerPoint", "id", context.packageName)
        val bankerPointTextID =
            resources.getIdentifier("bankerPoint", "id", context.packageName)
        val playerPointText = findViewById<TextView>(playerPointTextID)
        val bankerPointText = findViewById<TextView>(bankerPointTextID)

        // Chinese locales put each digit next to a localized label; other locales use fixed
        // letters, so banker 5 and player 3 give "5   B" and "P   3".
        when (SessionRepository.instance.nameText) {
            "zh_cn", "zh_tw" -> {
                bankerPointText.text = "${bankerPoint} ${resources.getString(R.string.zenlarel_banker)}"
                playerPointText.text = "${resources.getString(R.string.zenlarel_player)} ${playerpoint}"
            }
            else -> {
                bankerPointText.text = "${bankerPoint}   B"
                playerPointText.text = "P   ${playerpoint}"
            }
        }
    }

    /**
     * Only strings shorter than two characters gain a zero, so "7" becomes "07" and "12" stays as
     * it is.
     */
    private fun String.padWithZero() = if (this.length < 2) "0$this" else this

    private fun String.padIndex(): String {
        return when (this.length) {
            2 -> "0" + this
            // Strings of three or more characters pass through unchanged.
            1 -> "00$this"
            else -> this
        }
    }

    private fun Card?.toPokerItem(): ParsePoker {
        val item = ParsePoker()
        // Returns before any field is set, so the item keeps all of ParsePoker's own defaults.
        if (this == null) return item

        val suit = this.suit
        item.suit = suit
        val point = this.point
        item.point = point
        item.parsePoint = this.parsePoint()

        // Points below 10 are padded in the same way, so point 9 gives a name ending in
        // _09_84x110.
        val drawableName = "pic_poker_simple_${suit}_${point.toString().let {
            if (it.toInt() < 10) "0$it" else it
        }}_84x110"
        item.drawableName = drawableName
        return item
    }

    private fun Card.parsePoint(): Int {
        return when {
            // Points above 10 count as 10, so 11, 12 and 13 each add 10 and leave the last digit
            // of the total unchanged.
            this.point > 10 -> 10
            else -> this.point
        }
    }
}
