/*
 * Adapts a list of `TierInfo` into the second tab row. Tapping a tab marks its position as
 * selected and publishes that tier's id to `UIStateHall.pageCount`. `selectPosition` is shared by
 * every holder: each bound holder subscribes to it and redraws its border whenever the selection
 * changes. A holder's subscriptions are cleared when it is recycled. `updateItems` replaces the
 * list and moves the selection to the tab matching a given id.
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
import app.roadmap.core.UIStateHall
import app.di.live.model.TierInfo
import app.room.BagFactory
import com.rd7.xbb_game.R

class SimpleTabAdapter(private var list: ArrayList<TierInfo>) :
    RecyclerView.Adapter<SimpleTabAdapter.SimpleBaseHolder<*>>() {

    /**
     * This starts at construction time, so taps within the first 500 ms after the adapter is
     * created are ignored.
     */
    private var lastClickTime: Long = SystemClock.elapsedRealtime()

    override fun getItemCount(): Int = list.size

    /**
     * The default of 0 shows the first tab as selected before any tap. As a `BehaviorSubject`, it
     * hands its latest value to each new subscriber, so a freshly bound holder draws the current
     * state at once.
     */
    private val selectPosition = BehaviorSubject.createDefault<Int>(0)

    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleBaseHolder<*> {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.hall_tab2_item, parent, false)
        val holder = SimpleItemHolder(view)
        // tab item click selects the tab and updates the selected category.

        holder.bind { position, item ->
            if (position == RecyclerView.NO_POSITION) {
                return@bind
            }
            // Only accepted taps move `lastClickTime`. For example, with the last accepted tap at
            // 10,000 ms, a tap at 10,300 ms gives 300, which is under 500 and is ignored.
            val time = SystemClock.elapsedRealtime() - lastClickTime
            if (time < 500) {
                return@bind
            }
            lastClickTime = SystemClock.elapsedRealtime()
            // The borders update first; then the tapped tier's id goes to `pageCount`, which
            // `CategoryManager` re-validates on table load and reset.
            selectPosition.onNext(position)
            list[position].let { tier ->
                UIStateHall.instance.pageCount.onNext(tier.id)
            }

        }
        return holder
    }

    /**
     * Clearing the holder's bag stops its `selectPosition` subscription before the view is reused
     * for another position.
     */
    override fun onViewRecycled(holder: SimpleBaseHolder<*>) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    /**
     * Only `SimpleItemHolder` is bound; any other holder type is left untouched.
     */
    override fun onBindViewHolder(holder: SimpleBaseHolder<*>, position: Int) {
        if (holder is SimpleItemHolder) {
            holder.bindItem(list[position], position = position)
            holder.itemView.requestLayout()
        }
    }

    /**
     * For ids [-1,4,9] and a `pageTypeId` of 9, `newIndex` is 2; an id not in the list falls back
     * to 0. Only the highlighted position changes here, and `pageCount` is not touched.
     */
    fun updateItems(newList: ArrayList<TierInfo>, pageTypeId: Int) {
        //Get the new selected tab index by matching the tier id
        val newIndex = newList.indices.firstOrNull { pageTypeId == newList[it].id } ?: 0

        //Set the updated index to adapter's select tabIdex
        selectPosition.onNext(newIndex)
        //send new item data
        list = newList
        this.notifyDataSetChanged()
    }

    /**
     * This shared base lets `onViewRecycled` call `recycle` without knowing the concrete holder.
     */
    abstract class SimpleBaseHolder<in T>(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        abstract fun recycle()
    }

    private inner class SimpleItemHolder(val view: View) :
            SimpleBaseHolder<TierInfo>(view) {
        private val icon = view.findViewById<ImageView>(R.id.icon)
        private val tabLabel = view.findViewById<TextView>(R.id.tabContent)!! // Label view

        /**
         * This per-holder bag owns the `selectPosition` subscriptions made in `bindItem`.
         */
        private val bag = BagFactory.create()
        override fun recycle() {
            bag.clear()
        }

        /**
         * The `position` is captured in the subscription, so the border follows whether the
         * selected index equals the position given at bind time.
         */
        fun bindItem(item: TierInfo, position: Int) {
            // setLabel
            tabLabel.text = item.tierName!!.getLocalizedName()
            tabLabel.setTextColor(view.context.resources.getColor(R.color.hall_tabbar1_normal_text_color_other))
            // Resource 0 clears the image for tiers that are not new.
            icon.setImageResource(if (item.isNew) R.drawable.icon_new_icon else 0)

            // update the tab background when a tab is clicked
            selectPosition.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        setTabBackground(view, it != null && position == it)
                    })
                    .addTo(bag)
        }
    }

    /**
     * The label is looked up from the row view each time, so this works for any holder's view.
     */
    private fun setTabBackground(convertView: View, isCurTab: Boolean) {
        val tabLabel = convertView.findViewById<TextView>(R.id.tabContent)!!
        tabLabel.setBackgroundResource(if (isCurTab) R.drawable.xbb_hall_tab2_border else 0)
    }

}//class end
