/*
 * Drives the top tab row of tiers with the same pattern as the second row's adapter. Here, though,
 * a tap publishes the tapped tier's id to `UIStateHall.pageIndex`, the value that
 * `CategoryManager` and `TierPresenter` react to. A shared `BehaviorSubject` of the selected
 * position fans out to every bound holder, which then shows or hides its underline and triangle.
 * Holders clear their subscriptions when recycled. `updateItems` swaps in a new list and moves the
 * selection to the tab whose id matches.
 */
package app.hall.filter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import android.annotation.TargetApi
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import app.animation.bind
import app.animation.toUpperEachWord
import app.roadmap.core.UIStateHall
import app.di.live.model.TierInfo
import app.room.BagFactory
import com.rd7.xbb_game.R

class TabAdapter(private var dataList: ArrayList<TierInfo>) :
    RecyclerView.Adapter<TabAdapter.TabBaseHolder<*>>() {

    /**
     * This starts at construction time, so taps in the first 500 ms after the adapter is created
     * are dropped.
     */
    private var lastClickTime: Long = SystemClock.elapsedRealtime()

    override fun getItemCount(): Int = dataList.size

    /**
     * Defaults to 0 so the first tab appears selected. New subscribers receive the current value
     * immediately, so rebinding redraws the right state.
     */
    private val selectPosition = BehaviorSubject.createDefault<Int>(0)

    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabBaseHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hall_tab1_item, parent, false)
        val holder = TabItemHolder(view)
        // tab item click selects the tab and updates the page index.

        holder.bind { position, item ->
            if (position == RecyclerView.NO_POSITION) {
                return@bind
            }
            // Only accepted taps reset the 500 ms window; a tap 300 ms after the last accepted one
            // is ignored.
            val time = SystemClock.elapsedRealtime() - lastClickTime
            if (time < 500) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            selectPosition.onNext(position)
            // `pageIndex` receives the tier id, not the list position; `CategoryManager` reads it
            // to fetch that tier's available children.
            dataList[position].let { tier ->
                UIStateHall.instance.pageIndex.onNext(tier.id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: TabBaseHolder<*>, position: Int) {
        if (holder is TabItemHolder) {
            holder.bindItem(dataList[position], position = position)
            holder.itemView.requestLayout()
        }
    }

    override fun onViewRecycled(holder: TabBaseHolder<*>) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    /**
     * With ids [2,5,8] and a `pageTypeId` of 5, the selection becomes 1; an unmatched id falls
     * back to 0. The selection is emitted before the list is replaced.
     */
    fun updateItems(newList: ArrayList<TierInfo>, pageTypeId: Int) {
        //Get the new selected tab index by matching the tier id
        val newIndex = newList.indices.firstOrNull { pageTypeId == newList[it].id } ?: 0
        if (newList.size == dataList.size) {
            // compares the ids position by position; the result is not used
            dataList.forEachIndexed { index, item ->
                dataList[index].id == item.id
            }
        }

        //Set the updated index to adapter's select tabIdex
        selectPosition.onNext(newIndex)
        //send new item data
        dataList = newList
        // Every row is rebound, so each holder re-reads the new item and resubscribes to the
        // selection.
        notifyDataSetChanged()
    }

    abstract class TabBaseHolder<in T>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun recycle()
    }

    /**
     * Holds the label, "new" icon and logo views, plus a bag for the selection subscriptions made
     * while bound.
     */
    private inner class TabItemHolder(val view: View) :
        TabBaseHolder<TierInfo>(view) {
        private val icon = view.findViewById<ImageView>(R.id.icon)
        private val ivBcLogo = view.findViewById<ImageView>(R.id.iv_bc_logo)

        //Label view
        private val tabLabel = view.findViewById<TextView>(R.id.tabContent)!!
        private val bag = BagFactory.create()
        override fun recycle() {
            bag.clear()
        }

        fun bindItem(item: TierInfo, position: Int) {
            // setLabel
            view.setBackgroundColor(view.context.resources.getColor(R.color.hall_tabbar1_bg))
            // The logo is hidden on every bind, whatever the tier.
            ivBcLogo.visibility = View.GONE
            icon.setImageResource(if (item.isNew) R.drawable.icon_new_icon else 0)

            // A tier whose localized name equals the `fish_prawn_crab_name` string is shown
            // exactly as written; any other name goes through `toUpperEachWord`.
            if (item.tierName!!.getLocalizedName() == view.context.resources.getString(R.string.fish_prawn_crab_name)) {
                tabLabel.text = item.tierName!!.getLocalizedName()
            } else {
                // The `!!` here throws if `getLocalizedName` returns null.
                val localized = item.tierName!!.getLocalizedName()!!.toUpperEachWord()
                tabLabel.text = localized
            }

            // update the tab's selected state when a tab is clicked
            selectPosition.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    updateTabSelection(view, it != null && position == it)
                }).addTo(bag)
        }
    }

    /**
     * The tab line and triangle are looked up by id on each call. The selected branch shows them
     * together with the label, while the unselected branch hides both and resets the label to the
     * normal text color.
     */
    private fun updateTabSelection(view: View, selected: Boolean) {
        val labelView = view.findViewById<TextView>(R.id.tabContent)!!
        val tabLine = view.findViewById<TextView>(R.id.tab1SelectedLine)
        val tabTriangle = view.findViewById<ImageView>(R.id.tab1SelectedTriangle)
        if (selected) {
            labelView.visibility = View.VISIBLE
            tabLine.visibility = View.VISIBLE
            tabTriangle.visibility = View.VISIBLE
        } else {
            labelView.setTextColor(
                view.context.resources.getColor(R.color.hall_tabbar1_normal_text_color_1)
            )
            tabLine.visibility = View.GONE
            tabTriangle.visibility = View.GONE
        }
    }

}//class end
