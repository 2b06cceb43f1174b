/*
 * Shows the previous round of a dragon-tiger table as two face-up cards, their one-based indexes
 * and the two points. Results arrive on the view model's lastRound stream, and each one is drawn
 * on the main thread by applyCard for the banker and player slots and then by applyPokerResult for
 * the point labels. The isBusy stream switches the lastResult view between visible and invisible.
 * Each visibility change pushes Disable or Visable to the shared quick-table state.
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
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import game.bull.presenter.ParsePoker
import app.room.BagFactory
import app.table.SessionRepository
import app.game.binding.ResetCountBinding
import bbin.mobile.xbb.application.mvvm.views.poker.BCPokerView
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import brinevo.mvvm.game.quickTableChange.QuickTableChangeSmallRV

class BlockChainDragonTigerLastRoudView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ViewModelHost {
    override val bag = BagFactory.create()
    override fun onDestroy() {
        super.onDestroy()
    }

    override val viewModel = ResetCountBinding()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lastResult view is looked up with this class as its type; tapping it or cancelBtn
        // sends false on soundEffects and passes false to setViewVisible on this panel.
        findViewById<BlockChainDragonTigerLastRoudView>(R.id.lastResult).setOnClickListener {
            TableStateHolder.instance.soundEffects.onNext(false)
            this.setViewVisible(false)
        }
        findViewById<ImageView>(R.id.cancelBtn).setOnClickListener {
            TableStateHolder.instance.soundEffects.onNext(false)
            this.setViewVisible(false)
        }
        // Work is subscribed on the io scheduler but applied on the main thread, since the handler
        // touches views; both subscriptions are held in bag.
        viewModel.lastRound.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            this.applyCard(it.bankerCard1, findViewById<BCPokerView>(R.id.banker1), "banker1")
            this.applyCard(it.playerCard1, findViewById<BCPokerView>(R.id.player1), "player1")
            this.applyPokerResult(it)
        }.addTo(bag)
        // 是否顯示“上局結果”(lastGame)
        viewModel.isBusy.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            if (it)
                this.findViewById<BlockChainDragonTigerLastRoudView>(R.id.lastResult).visibility = VISIBLE
            else
                this.findViewById<BlockChainDragonTigerLastRoudView>(R.id.lastResult).visibility = INVISIBLE
        }.addTo(bag)
    }

    /**
     * Also runs for changes on ancestors, and it reads lastResult rather than changedView, so any
     * such change re-sends the mode: Disable while lastResult is visible, Visable otherwise.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (this.findViewById<BlockChainDragonTigerLastRoudView>(R.id.lastResult).visibility == VISIBLE) {
            TableStateHolder.instance.quickTableState.onNext(QuickTableChangeSmallRV.VisibilityMode.Disable)
        } else {
            TableStateHolder.instance.quickTableState.onNext(QuickTableChangeSmallRV.VisibilityMode.Visable)
        }
    }


    /**
     * Player cards are labelled dragon and banker cards tiger. The point is the raw rank, so a
     * player rank of 12 shows "D 12" outside zh_tw and zh_cn. A missing bankerCard1 or playerCard1
     * shows the default point of an empty ParsePoker.
     */
    private fun applyPokerResult(banker: PokerResult) {
        val bankPoker = toPokerItem(banker.bankerCard1?.card)
        val playerPoker = toPokerItem(banker.playerCard1?.card)

        val playerNumber = playerPoker!!.parsePoint
        val bankerNumber = bankPoker!!.parsePoint
        // Point labels are found by resource name at run time, so the layout must hold ids named
        // playerPoint and bankerPoint.
        val playerView = findViewById<TextView>(resources.getIdentifier("playerPoint", "id", context.getPackageName()))
        val bankerView = findViewById<TextView>(resources.getIdentifier("bankerPoint", "id", context.getPackageName()))

        // In both branches the dragon label comes before its number and the tiger label after it.
        if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
            playerView.text = "${resources.getString(R.string.dragon_tiger_bet_dragon)} ${playerNumber}"
            bankerView.text = "$bankerNumber ${resources.getString(R.string.dragon_tiger_bet_tiger)}"
        } else {
            playerView.text = "D ${playerNumber}"
            bankerView.text = "${bankerNumber} T"
        }
    }


    /**
     * The side label is found by name as tag plus "_index", so tag "banker1" needs an id
     * banker1_index, and the !! throws if it is absent. A null card, or one whose suit equals
     * Suit.Unknown.value, hides the slot and clears its label.
     */
    fun applyCard(card: CardData?, table: BCPokerView, tag: String) {
        val index = findViewById<TextView>(resources.getIdentifier("${tag}_index", "id", context.getPackageName()))!!
        if (null == card) {
            table.visibility = INVISIBLE
            index.visibility = INVISIBLE
            index.text = ""
            table.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE
            return
        }
        if (card.card!!.suit == Suit.Unknown.value) {
            table.visibility = View.INVISIBLE
            index.visibility = View.INVISIBLE
            index.text = ""
            table.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE
            return
        }
        table.visibility = VISIBLE
        index.visibility = VISIBLE

        table.findViewById<ImageView>(R.id.card_back).visibility = View.INVISIBLE
        // Rank is padded to two digits, so rank 5 yields a name ending "_05_150x210", which is
        // resolved to a drawable at run time.
        val drawableName = "pic_poker" + card.card!!.suit + "_" + padTwoDigits(card.card!!.rank.toString()) + "_150x210"
        val drawableId = resources.getIdentifier(drawableName, "drawable", context.getPackageName())
        table.findViewById<ImageView>(R.id.card_front).setImageResource(drawableId)
        // card.index is zero-based; the labels show it one-based and padded, so index 6 becomes
        // "007". The card_index inside the poker view stays invisible, so only the separate tag
        // label shows the number.
        table.findViewById<TextView>(R.id.card_index).text = padToThreeDigits((card.index + 1).toString())
        index.text = padToThreeDigits((card.index + 1).toString())
        table.findViewById<TextView>(R.id.card_index).visibility = View.INVISIBLE
    }

    /**
     * "7" becomes "07", "12" stays as it is, and an empty string becomes "0".
     */
    fun padTwoDigits(num: String): String {
        return if (num.length < 2) {
            "0" + num
        } else {
            num
        }
    }

    /**
     * "7" becomes "007" and "12" becomes "012"; empty strings and strings of three or more
     * characters come back unchanged.
     */
    fun padToThreeDigits(num: String): String {
        var num = num
        if (num.length == 2) {
            num = "0$num"
        } else if (num.length == 1) {
            num = "00$num"
        }
        return num
    }

    /**
     * Every path returns a non-null bean. Rank fills both point and parsePoint, and drawableName
     * names the 84x110 image, so rank 9 ends in "_09_84x110". The rank goes through toString and
     * toInt, which throws if its text is not a number.
     */
    fun toPokerItem(card: Card?): ParsePoker? {
        val bean = ParsePoker()
        if (card == null) {
            return bean
        }
        bean.suit = card.suit
        bean.point = card.rank
        bean.parsePoint = card.rank
        val suit = card.suit
        val rank = card.rank
        val cardNumber = rank.toString().toInt()
        bean.drawableName = ("pic_poker" + "_simple_" + suit + "_"
                + (if (cardNumber < 10) "0$cardNumber" else cardNumber.toString()) + "_" + "84x110")
        return bean
    }

}
