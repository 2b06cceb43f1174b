/*
 * Shows the fan-tan poker round panel, with a three-digit round number, four piece images and an
 * info button. On attach it subscribes to the RoundState shuffle, result and count subjects, moves
 * each event to the main thread before touching views, and collects the subscriptions in bag.
 * Shuffle events reset the panel and turn the clickable views on or off. Result and count events
 * rewrite the number, and result events may also change the pieces through showPieces.
 * Subscriptions are cleared on detach and on destroy, and each attach builds them again.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_fantan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.round.state.RoundState
import com.rd7.xbb_game.R
import app.commission.history.BlockChainVerificationDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.animation.setViewVisible

class BCFantanPokerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Stores findViewById results by id so that repeated lookups in each event skip the view-tree
     * search; entries are never removed.
     */
    private val viewCache: HashMap<Int, View> = HashMap()
    override val bag: CompositeDisposable = RxBags.newBag()
    override val viewModel: RoundState = RoundState()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Layout previews get no subscriptions or click listeners.
        if (isInEditMode) return

        // Drops the subscriptions from an earlier attach so that reattaching does not subscribe
        // twice.
        bag.clear()

        // True resets the number to "000" and turns all four pieces face down; false does neither,
        // and only re-enables the clickable views.
        viewModel.shuffleSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy { isShuffling ->
            if (isShuffling) {
                (findCachedView(R.id.index) as TextView).text = "000"


                (findCachedView(R.id.piece0) as ImageView).visibility = View.VISIBLE
                (findCachedView(R.id.piece0) as ImageView).setImageResource(R.drawable.fan_pic_dealingunknowndice_game)

                (findCachedView(R.id.piece1) as ImageView).visibility = View.VISIBLE
                (findCachedView(R.id.piece1) as ImageView).setImageResource(R.drawable.fan_pic_dealingunknowndice_game)

                (findCachedView(R.id.piece2) as ImageView).visibility = View.VISIBLE
                (findCachedView(R.id.piece2) as ImageView).setImageResource(R.drawable.fan_pic_dealingunknowndice_game)

                (findCachedView(R.id.piece3) as ImageView).visibility = View.VISIBLE
                (findCachedView(R.id.piece3) as ImageView).setImageResource(R.drawable.fan_pic_dealingunknowndice_game)
                (findCachedView(R.id.infoBtn) as ImageButton).isEnabled = false
                // The info button and the poker view stay disabled while shuffling, so the dialog
                // cannot open until a false event arrives.
                findCachedView(R.id.poker).isEnabled = false
            } else {
                (findCachedView(R.id.infoBtn) as ImageButton).isEnabled = true
                findCachedView(R.id.poker).isEnabled = true
            }
        }.addTo(this.bag)

        // hide() exposes only the Observable side, so this subscriber cannot push values into the
        // subject.
        viewModel.resultSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // The zero-based round index is shown one-based and padded, e.g. round 4 shows
            // "005".
            it.round?.let {
                (findCachedView(R.id.index) as TextView).text = padNumber((it + 1).toString())
            }

            // Pieces change only while viewModel.locked is true; a null count is treated as 0,
            // which shows all four face down.
            if (viewModel.locked) { showPieces(it.count ?: 0) }

            (findCachedView(R.id.index) as TextView).setViewVisible(true)
            (findCachedView(R.id.infoBtn) as ImageButton).setViewVisible(true)
        }.addTo(this.bag)

        // Written without adding one, unlike round, and the click handler subtracts one from
        // it to match.
        viewModel.countSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            (findCachedView(R.id.index) as TextView).text = padNumber(it.toString())
        }.addTo(this.bag)


        (findCachedView(R.id.infoBtn) as ImageButton).setOnClickListener(null)
        findCachedView(R.id.poker).setOnClickListener(null)

        // Prefers the count minus one, so a count of 5 gives round 4, and falls back to the result
        // round when there is no count; a missing or negative number opens nothing. The cast needs
        // the view's context to be an AppCompatActivity.
        val handleInfoClick: (View) -> Unit = { _ ->
            TableStateHolder.getInstance().infoClicked.onNext(true)

            val number = viewModel.countSubject.value?.minus(1) ?: viewModel.resultSubject.value?.round

            number
                ?.takeIf { it >= 0 }
                ?.let { BlockChainVerificationDialog.newInstance(it) }
                ?.apply { this.show((this@BCFantanPokerView.context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog") }
        }


        (findCachedView(R.id.infoBtn) as ImageButton).setOnClickListener(handleInfoClick)
        findCachedView(R.id.poker).setOnClickListener(handleInfoClick)
    }

    // 0 shows all four pieces face down; otherwise only the first [size] pieces are shown white.
    private fun showPieces(size: Int) {
        // Pieces are found by the resource name "piece" plus the index, so a size of 2 shows
        // piece0 and piece1 white. A negative size skips both the face-down case and the loop,
        // leaving all four hidden.
        when(size) {
            0 -> {
                (findCachedView(R.id.piece0) as ImageView).visibility = View.VISIBLE
                (findCachedView(R.id.piece0) as ImageView).setImageResource(R.drawable.fan_pic_dealingunknowndice_game)
                (findCachedView(R.id.piece1) as ImageView).visibility = View.VISIBLE
                (findCachedView(R.id.piece1) as ImageView).setImageResource(R.drawable.fan_pic_dealingunknowndice_game)
                (findCachedView(R.id.piece2) as ImageView).visibility = View.VISIBLE
                (findCachedView(R.id.piece2) as ImageView).setImageResource(R.drawable.fan_pic_dealingunknowndice_game)
                (findCachedView(R.id.piece3) as ImageView).visibility = View.VISIBLE
                (findCachedView(R.id.piece3) as ImageView).setImageResource(R.drawable.fan_pic_dealingunknowndice_game)
            }
            else -> {
                (findCachedView(R.id.piece0) as ImageView).visibility = View.GONE
                (findCachedView(R.id.piece1) as ImageView).visibility = View.GONE
                (findCachedView(R.id.piece2) as ImageView).visibility = View.GONE
                (findCachedView(R.id.piece3) as ImageView).visibility = View.GONE
                (0 until size).forEach {  idx ->
                    val pieceId = context.resources.getIdentifier("piece$idx", "id", context.packageName)

                    (this.findViewById<View>(pieceId) as ImageView).visibility = View.VISIBLE
                    (this.findViewById<ImageView>(pieceId)).setImageResource(R.drawable.fan_pic_dealingwhite_game)
                }
            }
        }
    }

    /**
     * Also clears the view model's own bag, which detaching does not do.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Subscriptions end here, and onAttachedToWindow rebuilds them on the next attach.
        bag.clear()
    }

    /**
     * Left-pads to three digits: "7" gives "007" and "42" gives "042", while "1234" or an empty
     * string come back unchanged.
     */
    private fun padNumber(s: String): String {
        return when {
            s.length == 2 -> "0$s"
            s.length == 1 -> "00$s"
            else -> s
        }
    }

    /**
     * Calls findViewById only on the first request for an id and returns the stored view after
     * that.
     */
    private fun findCachedView(id: Int): View {
        viewCache[id]?.let { return it }

        val view = findViewById<View>(id)
        viewCache[id] = view
        return view
    }
}
