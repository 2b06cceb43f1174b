/*
 * Lists tables in a RecyclerView for quick switching and turns a tap into switch requests. Each
 * TableData is wrapped with its index as a TableItem. Binding shows the site name, a pressed or
 * unpressed background depending on whether the table is the current one, the logo through Glide,
 * and a countdown tied to the table. Small and large taps share one lastClickTime, so either one
 * blocks the other for a second. Each accepted tap sends the table to betLimitChanges, closes the
 * lobby and posts a payoutChanges event.
 */
package app.gamemap

import android.annotation.TargetApi
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.animation.fadeInAnimationHallRv
import app.room.BagFactory
import app.roadmap.core.GameState
import app.roadmap.core.TableStateHolder
import app.table.bet.ToolTab
import app.tabledata.TableData
import bbin.mobile.xbb.application.mvvm.views.hallcountdown.QuicklyChangeTableCountDownView
import com.bumptech.glide.Glide
import com.rd7.xbb_game.R
import io.reactivex.disposables.CompositeDisposable
import platformUsecase.TableUseCase

class TableListAdapter(private val context: Context, tableList: ArrayList<TableData>) : androidx.recyclerview.widget.RecyclerView.Adapter<TableListAdapter.BaseViewHolder<*>>() {
    val dataList = ArrayList<TableItem>()

    private val disposables: CompositeDisposable = BagFactory.create()
    class TableItem(
            val position: Int,
            val tableUseCase: TableUseCase
    ) {}

    /**
     * Starts at construction time, so taps in the first second after the adapter is created are
     * ignored.
     */
    private var lastClickTime = SystemClock.elapsedRealtime()

    init {
        // Every element must be a TableUseCase, or the cast throws ClassCastException while the
        // adapter is being constructed.
        tableList.forEachIndexed { i, f1 ->
            dataList.add(TableItem(i, f1 as TableUseCase))
        }
    }

    fun setSelectable(selectable: Boolean) {
    }

    fun onSmallTableClicked(position: Int) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        // The time is stored before the bounds check, so a tap on a position outside the list
        // still starts a new one-second window.
        lastClickTime = SystemClock.elapsedRealtime()
        if (position >= dataList.size) return

        val q = dataList[position].tableUseCase

        // The table's game code and id are pushed first, then the lobby is closed, then a
        // payoutChanges pair of the smallQC tab and the current wall-clock time is posted.
        TableStateHolder.getInstance().betLimitChanges.onNext(Pair(q.gameCode, q.tableId))
        TableStateHolder.getInstance().lobbyOpen.onNext(false)

        TableStateHolder.getInstance().payoutChanges.onNext(Pair(ToolTab.smallQC, System.currentTimeMillis()))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        // clear, unlike dispose, leaves the bag usable if the adapter is attached to a list again.
        disposables.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @TargetApi(16)
    @RequiresApi(16)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // There is one layout and one holder type, so viewType is not consulted.
        var view = LayoutInflater.from(context).inflate(R.layout.quick_chang_table_small_item, parent, false)
        return TableViewHolder(view)
    }

    fun onLargeTableSelected(case: TableUseCase) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // Same sequence as onSmallTableClicked, but tagged largeQC and taking the table directly
        // instead of a list position.
        TableStateHolder.getInstance().betLimitChanges.onNext(Pair(case.gameCode, case.tableId))
        TableStateHolder.getInstance().lobbyOpen.onNext(false)
        TableStateHolder.getInstance().payoutChanges.onNext(Pair(ToolTab.largeQC, System.currentTimeMillis()))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The fade-in runs on every bind, including rebinds of recycled holders.
        holder.itemView.fadeInAnimationHallRv()
        val itemModel = dataList[position]
        if (holder is TableViewHolder) {
            holder.bindItem(itemModel, position)
        }
    }

    abstract class BaseViewHolder<T>(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)

    inner class TableViewHolder internal constructor(val view: View) : TableListAdapter.BaseViewHolder<TableItem>(view) {
        val tv_site = view.findViewById<TextView>(R.id.tv_site)
        val bgImage = view.findViewById<ImageView>(R.id.iv_bg)
        val logoImage = view.findViewById<ImageView>(R.id.iv_bc_logo)
        var countDown = view.findViewById<QuicklyChangeTableCountDownView>(R.id.countDown)

        internal fun bindItem(_object: TableItem, pos: Int) {
            tv_site.text = _object.tableUseCase.info.siteName

            val q = GameState.getInstance().currentTable.value
            // Only the item whose tableId equals the current table's id gets the pressed
            // background image.
            if (q?.tableId != _object.tableUseCase.tableId) {
                bgImage.setImageResource(R.drawable.quick_chang_btn_tableminimize_game_up)
            } else {
                bgImage.setImageResource(R.drawable.quick_chang_btn_tableminimize_game_down)
            }

            Glide.with(view.context).load(_object.tableUseCase.logoUrl).into(logoImage)
            // The countdown is pointed at this item's table on every bind, so a recycled holder
            // follows its new table.
            countDown.getViewModel().selectCase(_object.tableUseCase)
        }
    }
}
