/*
 * A ConstraintLayout that shows the most recent disc result in a BCSediePokerViewItem and forwards
 * history requests to its child history list. Its DelayedHistoryPresenter drives both parts. Each
 * requestSubject value is passed to the child BCSedieHistoryRvView's presenter through
 * loadHistory. Each non-empty historySubject list has its final Disc drawn by bindItem.
 * onFinishInflate styles the item and makes both subscriptions, so nothing is shown before it
 * runs. onDestroy disposes those subscriptions along with the presenter's bag.
 */
package bbin.mobile.xbb.application.mvvm.views.commission

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import bbin.mobile.xbb.presentation.mvvm.game.poker_belsator.BCSediePokerViewItem
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.game.Disc
import app.cards.DelayedHistoryPresenter

class BCSedieHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds both subscriptions made in onFinishInflate; onDestroy disposes it before the
     * presenter's bag.
     */
    private val disposables = BagFactory.create()
    override val viewModel = DelayedHistoryPresenter()
    override val bag: CompositeDisposable
        get() { return disposables }

    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The cast throws if the layout lacks this id or holds another view type under it.
        val bc_sedie_discs_item =
            findViewById(R.id.bc_sedie_discs_item) as BCSediePokerViewItem
        // Set once at inflation; bindItem changes only the item's children, never this background.
        bc_sedie_discs_item.background =
            context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
        // Each request value is passed to loadHistory on the child BCSedieHistoryRvView's
        // presenter; the child renders whatever its own historySubject emits.
        viewModel.requestSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val historyRv =
                    findViewById(R.id.sedieHistoryRv) as BCSedieHistoryRvView
                historyRv.viewModel.loadHistory(it)
            }).addTo(bag)
        // Only the last entry of the complete history is bound; an empty list is skipped.
        viewModel.historySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isNotEmpty() }
            .subscribeBy(onNext = {
                val bc_sedie_discs_item =
                    findViewById(R.id.bc_sedie_discs_item) as BCSediePokerViewItem
                bindItem(
                    bc_sedie_discs_item,
                    it[it.size - 1]
                )
            }).addTo(bag)
    }

    /**
     * disc.index must be non-null. All four discs are first reset to the unknown image, so a null
     * count leaves them unknown.
     */
    fun bindItem(
        item: BCSediePokerViewItem, disc: Disc
    ) {
        // Shown one higher and padded: index 6 becomes 7, displayed as "007".
        val number = disc.index!! + 1
        // These lookups use !!, so a missing infoBtn or index view throws instead of being
        // skipped.
        item.findViewById<ImageButton>(R.id.infoBtn)!!.visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.index)!!.visibility = View.VISIBLE
        item.findViewById<TextView>(R.id.index)!!.text = number.toString().padNumber()
        item.findViewById<ImageView>(R.id.disc0).setImageResource(
            R.drawable.sed_pic_dealingunknown_game
        )
        item.findViewById<ImageView>(R.id.disc1).setImageResource(
            R.drawable.sed_pic_dealingunknown_game
        )
        item.findViewById<ImageView>(R.id.disc2).setImageResource(
            R.drawable.sed_pic_dealingunknown_game
        )
        item.findViewById<ImageView>(R.id.disc3).setImageResource(
            R.drawable.sed_pic_dealingunknown_game
        )
        // Disc views are found by the names disc0 to disc3. The first count discs turn red and
        // the rest white, so 3 gives red, red, red, white; counts above 4 give all red.
        disc.count?.let { redCount ->
            for (i in 0..3) {
                // Returns 0 when no id resource has that name, so disc0 to disc3 must exist as
                // ids.
                val resId = context.resources.getIdentifier(
                    "disc$i",
                    "id",
                    context.packageName
                )
                if (i < redCount) {
                    item.findViewById<ImageView>(resId).setImageResource(
                        R.drawable.sed_pic_dealing_red
                    )
                } else {
                    item.findViewById<ImageView>(resId).setImageResource(
                        R.drawable.sed_pic_dealing_white
                    )
                }
            }
            // After the loop, counts 1 and 2 are redrawn so the red discs sit at the end. A count
            // of 2 becomes white, white, red, red instead of red, red, white, white. A count of 1
            // becomes white, white, white, red. Counts 0, 3, 4 and above keep the loop's result.
            if (redCount % 2 == 0) {
                if (redCount == 2) {
                    item.findViewById<ImageView>(R.id.disc0).setImageResource(
                        R.drawable.sed_pic_dealing_white
                    )
                    item.findViewById<ImageView>(R.id.disc1).setImageResource(
                        R.drawable.sed_pic_dealing_white
                    )
                    item.findViewById<ImageView>(R.id.disc2).setImageResource(
                        R.drawable.sed_pic_dealing_red
                    )
                    item.findViewById<ImageView>(R.id.disc3).setImageResource(
                        R.drawable.sed_pic_dealing_red
                    )
                }
            } else {
                if (redCount == 1) {
                    item.findViewById<ImageView>(R.id.disc0).setImageResource(
                        R.drawable.sed_pic_dealing_white
                    )
                    item.findViewById<ImageView>(R.id.disc1).setImageResource(
                        R.drawable.sed_pic_dealing_white
                    )
                    item.findViewById<ImageView>(R.id.disc2).setImageResource(
                        R.drawable.sed_pic_dealing_white
                    )
                    item.findViewById<ImageView>(R.id.disc3).setImageResource(
                        R.drawable.sed_pic_dealing_red
                    )
                }
            }
        }
    }

    /**
     * Pads to three characters only for one- or two-character strings: "7" gives "007" and "42"
     * gives "042", while "123" and "1000" are unchanged.
     */
    fun String.padNumber(): String {
        return when (length) {
            2 -> "0$this"
            1 -> "00$this"
            else -> this
        }
    }

}
