package brinevo.mvvm.game.blockchain

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.game.CardData
import app.game.Suit
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The cards burnt at the start of the shoe, in eleven slots discard_0 to discard_10 (the first
 * card and up to ten discarded after it), each with its shoe number in discard_n_num.
 */
class BlockChainDiscardPokerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag: CompositeDisposable = BagFactory.create()
    override val viewModel = BlockChainDiscardPresenter()

    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewModel.discardSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { showDiscards(it) })
            .addTo(bag)
    }

    /**
     * Slot n shows the n-th burnt card: its face when the card is known, else its back; slots past
     * the burnt cards are hidden. The ids are looked up by name (their values run in no order).
     */
    private fun showDiscards(cards: List<CardData>) {
        for (n in 0..10) {
            val slot = findViewById<View>(resources.getIdentifier("discard_$n", "id", context.packageName))
            val label = findViewById<TextView>(resources.getIdentifier("discard_${n}_num", "id", context.packageName))
            val data = cards.getOrNull(n)
            slot.visibility = if (data == null) View.INVISIBLE else View.VISIBLE
            label.visibility = slot.visibility
            label.text = if (data == null) "" else String.format("%03d", data.index + 1)
            val card = data?.card
            val known = card != null && card.suit != Suit.Unknown.value
            val front = slot.findViewById<ImageView>(R.id.card_front)
            // For suit 2 and rank 7 the face is "pic_poker2_07_150x210".
            front.setImageResource(if (known) resources.getIdentifier(
                "pic_poker${card!!.suit}_${String.format("%02d", card.rank)}_150x210", "drawable", context.packageName) else 0)
            front.visibility = if (known) View.VISIBLE else View.INVISIBLE
            slot.findViewById<ImageView>(R.id.card_back).visibility = if (known) View.INVISIBLE else View.VISIBLE
        }
    }
}
