/*
 * Shows the newest history entry in the his0 row and passes case updates on to the nested history
 * list. After inflation it subscribes to two streams of its own ResultHistoryStore. Each case goes
 * to the BCFantanHistoryRvView's view model. From each history list, only the last entry is drawn,
 * by setFantanPiece. Both streams subscribe on the io scheduler and deliver on the main thread,
 * and onDestroy disposes them together with the store's own bag.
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
import app.room.BagFactory.RxBags
import app.roadmap.model.HistoryEntry
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.cards.ResultHistoryStore

class BCFantanHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), ViewModelHost {

    override val bag: CompositeDisposable = RxBags.create()
    override val viewModel: ResultHistoryStore = ResultHistoryStore()

    /**
     * Draws one entry into the his0 row. It first makes the info button, the index label and all
     * four piece images visible with the default image. If count is set, it then hides all four
     * and shows piece0 up to count minus one with the white image. With count null the four
     * default pieces stay, and with count 0 all four end up hidden.
     */
    private fun setFantanPiece(entry: HistoryEntry) {
        // The index is shown one-based and must not be null, since !! throws on null; an index of
        // 6 is displayed as 007.
        val index = entry.index!! + 1
        findViewById<View>(R.id.his0).findViewById<ImageButton>(R.id.infoBtn)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.his0).findViewById<TextView>(R.id.index)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.his0).findViewById<TextView>(R.id.index).text =
            padThreeDigits(index.toString())
        findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece0)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece1)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece2)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece3)
            .visibility = View.VISIBLE
        // Default fan piece image.
        findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece0)
            .setImageResource(R.drawable.fan_pic_dealingunknowndice_game)
        findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece1)
            .setImageResource(R.drawable.fan_pic_dealingunknowndice_game)
        findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece2)
            .setImageResource(R.drawable.fan_pic_dealingunknowndice_game)
        findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece3)
            .setImageResource(R.drawable.fan_pic_dealingunknowndice_game)
        entry.count?.let { pieces ->
            findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece0)
                .visibility = View.GONE
            findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece1)
                .visibility = View.GONE
            findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece2)
                .visibility = View.GONE
            findViewById<View>(R.id.his0).findViewById<ImageView>(R.id.piece3)
                .visibility = View.GONE

            for (piecesIndex in 0 until pieces) {
                // Pieces are resolved by their id name, so count 2 shows piece0 and piece1 and
                // leaves piece2 and piece3 gone.
                val imgId: Int = context.resources.getIdentifier(
                    "piece$piecesIndex",
                    "id",
                    context.packageName
                )
                findViewById<View>(R.id.his0).findViewById<ImageView>(imgId).visibility = View.VISIBLE
                findViewById<View>(R.id.his0).findViewById<ImageView>(imgId)
                    .setImageResource(R.drawable.fan_pic_dealingwhite_game)
            }
        }
    }

    /**
     * Disposes this view's subscriptions as well as those held in the store's own bag.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.his0).background =
            context.getDrawable(R.drawable.bc_roulette_poker_item_bg_shape)
        // The nested list view is looked up by id on every emission, and the case is bound to its
        // view model on the main thread.
        viewModel.caseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { case ->
                    findViewById<BCFantanHistoryRvView>(R.id.fantanHistoryRv).viewModel.bind(case)
                }
            )
            .addTo(bag)
        // Only the last item in the list is drawn, and an empty list leaves the row as it was.
        viewModel.historySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { roadmap ->
                    roadmap.lastOrNull()?.let { item ->
                        setFantanPiece(item)
                    }
                }
            )
            .addTo(bag)
    }

    /**
     * Left-pads to three characters: "7" becomes "007" and "42" becomes "042", while empty strings
     * and strings of three or more characters come back unchanged.
     */
    fun padThreeDigits(s: String): String {
        var str = s
        if (str.length == 2) {
            str = "0$str"
        } else if (str.length == 1) {
            str = "00$str"
        }
        return str
    }
}
