/*
 * Lists one table item per `FragmentComponent` and paints each item from three shared
 * `XBBActivity` drawable streams: background, mask and icon. On bind, each stream is subscribed on
 * the io scheduler, observed on the main thread and filtered by a predicate on that item's table,
 * and the results go to a binder for the holder. The three subscriptions for a position live in
 * one `CompositeDisposable` in `subscriptionMap`. That bag is disposed when the position is
 * rebound, when its holder is recycled, or when the adapter is detached.
 */
package app.hall

import activity.XBBActivity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.game.GameType
import app.room.BagFactory
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedHashMap

class GameAdapter(private val models: ArrayList<FragmentComponent>, private var context: Context,
                  tableType: GameType) : RecyclerView.Adapter<GameAdapter.GameViewHolder<*>>() {

    /**
     * Keys are adapter positions. Because `getItemViewType` returns the position, a holder's
     * `itemViewType` is also its key here.
     */
    private val subscriptionMap = LinkedHashMap<Int, CompositeDisposable>()

    inner class GameItemHolder(view: View) : GameViewHolder<FragmentComponent>(view)

    abstract class GameViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Every inflated item must contain `gameVerticalView`; otherwise holder construction fails
        // on this non-null property.
        val gameView: ConstraintLayout = itemView.findViewById(R.id.gameVerticalView)
    }


    override fun onViewRecycled(holder: GameViewHolder<*>) {
        super.onViewRecycled(holder)
        // `remove` returns null when the bag was already removed or disposed, and then dispose is
        // skipped.
        subscriptionMap.remove(holder.itemViewType)?.dispose()
    }

    override fun onViewDetachedFromWindow(holder: GameViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)


    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

        super.onDetachedFromRecyclerView(recyclerView)

        recyclerView.findViewHolderForAdapterPosition(0)
        // Every remaining bag is disposed, so no stream keeps pushing drawables into holders once
        // the list is gone.
        subscriptionMap.values.forEach { it.dispose() }
        subscriptionMap.clear()

    }


    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: GameViewHolder<*>, position: Int) {
        var bag = BagFactory.create()
        // `put` returns the bag previously stored for this position, and it is disposed. Rebinding
        // position 3 therefore leaves three live subscriptions, not six.
        subscriptionMap.put(position, bag)?.dispose()
        var tableData = models[position].getTableData()

        models[position].getTableData().isReady
        models[position].getTableData().isLoaded


        // Tag the item view with its adapter position
        holder.gameView.tag = "V$position"
        bag.clear()
        // The binders touch views, hence `observeOn` the main thread. The filter sits after it, so
        // the current-table check is made on the main thread at each emission, and drawables
        // emitted while another table type is current are dropped.
        val bkObservable = XBBActivity.gameBackground
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(GameBackgroundFilter(tableData))

        bkObservable.subscribeBy(onNext = BackgroundBinder(holder)).addTo(bag)



        val maskObservable = XBBActivity.gameBackgroundMask
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(GameMaskFilter(tableData))

        maskObservable.subscribeBy(onNext = MaskBinder(holder)).addTo(bag)

        val icObservable = XBBActivity.gameBackgroundIcon
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(GameIconFilter(tableData))

        icObservable.subscribeBy(onNext = IconBinder(holder)).addTo(bag)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder<*> {

        // The item is inflated against `parent` for its layout params but not attached, as
        // `RecyclerView` requires.
        var itemView = LayoutInflater.from(context).inflate(R.layout.xbb_fakebackground, parent, false)

        var mask = itemView.findViewById<ImageView>(R.id.mask)
        // The mask starts fully transparent on every new holder.
        mask.alpha = 0f

        return GameItemHolder(itemView)
    }

    override fun getItemViewType(position: Int): Int {

        // Each position gets its own view type, for example five models give types 0 to 4. Holders
        // are therefore never shared across positions, and `onViewRecycled` can recover the map
        // key.
        return position

    }


}
