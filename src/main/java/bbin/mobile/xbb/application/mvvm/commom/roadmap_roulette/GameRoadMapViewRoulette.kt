/*
 * Draws the latest roulette results from RouletteViewModel.numbers as a row of 15 text cells,
 * right-aligned so that the newest number sits in the right-most cell. Inflation subscribes to the
 * stream, which is subscribed on the io scheduler and observed on the main thread. Attaching to
 * the window resolves the cells into roadMapViews, which the handler indexes by position. Each
 * number's colour sets the text colour and vertical position, and for the newest cell a filled
 * background. Tapping the strip opens the settings dialog, and subscriptions are released in
 * onDestroy.
 */
package bbin.mobile.xbb.application.mvvm.commom.roadmap_roulette

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.animation.Dimens
import app.commission.history.SettingSystemDialog
import app.room.BagFactory
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.roadmap.roulette.RouletteViewModel
import com.rd7.xbb_game.R

class GameRoadMapViewRoulette @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Holds this view's own subscriptions, including the numbers subscription made in
     * onFinishInflate.
     */
    override val bag: CompositeDisposable =  BagFactory.create()
    override val viewModel: RouletteViewModel = RouletteViewModel()
    /**
     * Empty marks padding cells, which carry -1, not a real result.
     */
    enum class RoadColor { RED, BLACK, GREEN, Empty }

    /**
     * Position i holds the view with id roulette_tv(i+1), so index 14 is the right-most, newest
     * cell.
     */
    private val roadMapViews = mutableListOf<TextView>()
    // 輪盤紅色號碼；-1 表示空格
    private fun colorOf(number: Int): RoadColor = when (number) {
        // Any value not matched here, including numbers outside 0..36, falls through to BLACK.
        0 -> RoadColor.GREEN
        -1 -> RoadColor.Empty
        1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36 -> RoadColor.RED
        else -> RoadColor.BLACK
    }

    @SuppressLint("ResourceAsColor")
    override fun onAttachedToWindow() {
        // Cells are collected here, after inflation, and the numbers handler depends on them being
        // in place.
        super.onAttachedToWindow()
        collectRoadMapViews()
        // The !! throws if the layout has no little_roulette_roatmap view.
        findCachedView<LinearLayout>(R.id.little_roulette_roatmap)!!.setOnClickListener {
            // The context must be an AppCompatActivity, or this cast throws when the strip is
            // tapped.
            SettingSystemDialog.newInstance().show((context as AppCompatActivity).supportFragmentManager , "XbbSettingSystemBottomSheetDialog")
            // A null value counts as not visible, so tableLocked and chipsVisible are both pushed
            // true unless chips are already showing.
            if (TableStateHolder.instance.chipsVisible.value != true) {
                TableStateHolder.instance.tableLocked.onNext(true)
                TableStateHolder.instance.chipsVisible.onNext(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes both this view's subscriptions and the view model's, so no numbers reach the
        // cells afterwards.
        bag.dispose()
        viewModel.bag.dispose()
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each emission redraws all cells from scratch, so the handler needs no state from earlier
        // emissions.
        viewModel.numbers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val inputlist = mutableListOf<Int>()
                    var lastElementIndex = 14
                    inputlist.addAll(List(15) { -1 }) // 在陣列末尾新增固定範圍的空值
                    // 由最後一格往前填入結果
                    var reverseIndex = lastElementIndex
                    for (i in it.indices.reversed()) {
                        // Copies from the last element backwards starting at slot 14. With [5, 0,
                        // 22], slots 12, 13 and 14 get 5, 0 and 22, and slots 0 to 11 keep -1.
                        inputlist[reverseIndex] = it[i]
                        reverseIndex--
                    }
                    for ((index, number) in inputlist.withIndex()) {
                        // For [5, 0, 22], slot 14 (22) is BLACK, slot 13 (0) is GREEN and slot 12
                        // (5) is RED.
                        when (colorOf(number)) {
                            RoadColor.RED -> {
                                // Only the newest cell, slot 14, gets a filled background with
                                // white text. Older red cells change only their text colour.
                                if (index == inputlist.size - 1) {
                                    roadMapViews[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_red)
                                    roadMapViews[index].setTextColor(ContextCompat.getColor(context, R.color.game_roadmap_white))
                                } else {
                                    roadMapViews[index].setTextColor(ContextCompat.getColor(context, R.color.game_roadmap_red))
                                }
                                // Each cell is 20dp square with equal weight and a 3dp left
                                // margin. Red cells sit at the top of the row, black at the bottom
                                // and green centred, so colour also shows as height.
                                val layoutPrams = LinearLayout.LayoutParams(Dimens.dp(20), Dimens.dp(20))
                                layoutPrams.weight = 1f
                                layoutPrams.gravity = 48  // Gravity.TOP
                                layoutPrams.setMargins(Dimens.dp(3), 0, 0, 0)
                                roadMapViews[index].layoutParams = layoutPrams
                            }

                            RoadColor.BLACK -> {
                                // Black text is white both in the newest cell and in older ones.
                                if (index == inputlist.size - 1) {
                                    roadMapViews[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_black)
                                    roadMapViews[index].setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.game_roadmap_white
                                        )
                                    )
                                } else {
                                    roadMapViews[index].setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.game_roadmap_white
                                        )
                                    )
                                }
                                val layoutPrams1 = LinearLayout.LayoutParams(Dimens.dp(20), Dimens.dp(20))
                                layoutPrams1.weight = 1f
                                layoutPrams1.gravity = 80  //Gravity.BOTTOM
                                layoutPrams1.setMargins(Dimens.dp(3), 0, 0, 0)
                                roadMapViews[index].layoutParams = layoutPrams1
                            }

                            RoadColor.GREEN -> {
                                // A green zero in slot 14 gets the green background and white
                                // text, while older zeros get green text.
                                if (index == inputlist.size - 1) {
                                    roadMapViews[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_green)
                                    roadMapViews[index].setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.game_roadmap_white
                                        )
                                    )
                                } else {
                                    roadMapViews[index].setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.game_roadmap_green
                                        )
                                    )
                                }

                                val layoutPrams2 = LinearLayout.LayoutParams(Dimens.dp(20), Dimens.dp(20))
                                layoutPrams2.weight = 1f
                                layoutPrams2.gravity = Gravity.CENTER
                                layoutPrams2.setMargins(Dimens.dp(3), 0, 0, 0)
                                roadMapViews[index].layoutParams = layoutPrams2
                            }

                            RoadColor.Empty -> {
                                // Empty cells get the empty background and blue text; their text
                                // is set blank below, as the hall's roads blank it.
                                roadMapViews[index].setBackgroundResource(R.drawable.roadmap_roulette_gride_bg_empty)
                                roadMapViews[index].setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.game_roadmap_blue
                                    )
                                )
                            }
                        }
                        // Size and centring are reset for every cell on each emission, after the
                        // colour branch sets its layout.
                        roadMapViews[index].textSize = 12f
                        // The -1 padding shows as a blank cell, not as a number.
                        roadMapViews[index].text = if (number == -1) "" else number.toString()
                        roadMapViews[index].gravity = Gravity.CENTER
                    }
                    if (inputlist.size < 15) {
                        roadMapViews.forEachIndexed { index, textView ->
                            roadMapViews[index].visibility = View.VISIBLE
                            if (index == it.size - 1) {
                                val layout = LinearLayout.LayoutParams(Dimens.dp(20), Dimens.dp(40))
                                layout.weight = 1f
                                layout.gravity = Gravity.CENTER
                                layout.setMargins(Dimens.dp(3), 0, 0, 0)
                                textView.layoutParams = layout
                                textView.textSize = 12f
                                textView.maxLines = 1
                            } else if (index >= it.size) {
                                roadMapViews[index].visibility = View.INVISIBLE
                            }
                        }
                    } else {
                        // The newest cell is then made 40dp tall and centred, and it keeps to one
                        // line.
                        val layout = LinearLayout.LayoutParams(Dimens.dp(20), Dimens.dp(40))
                        layout.weight = 1f
                        layout.gravity = Gravity.CENTER
                        layout.setMargins(Dimens.dp(3), 0, 0, 0)
                        // inputlist always holds 15 entries, so this is slot 14, the newest
                        // result.
                        roadMapViews[inputlist.size-1].textSize = 12f
                        roadMapViews[inputlist.size-1].layoutParams = layout
                        roadMapViews[inputlist.size-1].maxLines = 1
                        // All 15 cells are shown, padding cells included, which appear as blank
                        // empty-background cells.
                        roadMapViews.forEach{it.visibility = View.VISIBLE}
                    }
                }
            )
            .addTo(bag)
    }

    private fun collectRoadMapViews() {
        // Ids are looked up by name at runtime, so the layout must define roulette_tv1 to
        // roulette_tv15. A missing name gives id 0 and findViewById returns null.
        for (index in 1..15) {
            val id = resources.getIdentifier("roulette_tv${index}", "id", context.packageName)
            roadMapViews.add(findViewById(id))
        }
    }

    /**
     * Created on first lookup by findCachedView and never cleared.
     */
    private var viewCache: MutableMap<Int, View?>? = null
    /**
     * The result is an unchecked cast to V, so asking for the wrong view type fails at the caller,
     * not here.
     */
    fun <V : View?> findCachedView(@IdRes id: Int): V? {
        if (viewCache == null) viewCache = HashMap()
        // getOrPut treats a stored null as absent, so ids that find no view are looked up again on
        // each call rather than cached.
        return viewCache!!.getOrPut(id) { this.findViewById(id) } as V?
    }

}
