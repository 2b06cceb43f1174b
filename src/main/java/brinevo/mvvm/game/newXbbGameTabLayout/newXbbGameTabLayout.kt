/*
 * A TabLayout that builds one tab per tier from a TierPresenter and publishes the chosen tier to
 * shared state. In init it styles itself, registers as its own selection listener, subscribes to
 * the tier list and tab index streams, and only then calls bindTierStreams. A selection publishes
 * a payout event and the tier id found at that tab's position. Leaving a tab locks the tabs for
 * 500 ms. The subscriptions are made once, in init, and cleared on detach.
 */
package brinevo.mvvm.game.newXbbGameTabLayout

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.LinearLayout
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.table.bet.ToolTab
import app.room.BagFactory
import app.di.live.model.TierInfo
import com.google.android.material.tabs.TabLayout
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.tiers.ui.TierPresenter

class newXbbGameTabLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TabLayout(context, attrs, defStyle), TabLayout.OnTabSelectedListener {
    /**
     * Holds the two subscriptions made in init.
     */
    val bag: CompositeDisposable = BagFactory.newBag()

    var viewModel = TierPresenter(context)

    init {
        this.setSelectedTabIndicatorColor(this.getResources().getColor(R.color.hall_tabbar2_selected_Indicator_color))
        // 2 dp turned into pixels, e.g. 6 px at a density of 3.0.
        this.setSelectedTabIndicatorHeight((2 * this.getResources().getDisplayMetrics().density).toInt())
        this.setTabTextColors(this.getResources().getColor(R.color.hall_tabbar2_normal_text_color), this.getResources().getColor(R.color.hall_tabbar2_selected_text_color))
        this.addOnTabSelectedListener(this)
        // Runs before setTiers has added any tabs, so it affects only tab views already in the
        // strip.
        disableTabs()


        // The value is treated as a tab position; if the index is out of range, getTabAt gives
        // null and nothing is selected.
        viewModel.tierIdSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            getTabAt(it)?.select()
                        }
                )
                .addTo(bag)

        viewModel.tierListSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            setTiers(it)
                        }
                )
                .addTo(bag)

        // Called only after both subscriptions exist.
        viewModel.bindTierStreams()

    }

    /**
     * Each call rebuilds every tab. Tabs are added unselected, so building them does not fire
     * onTabSelected; each tab's tag holds the tier id, and tierName must be non-null.
     */
    fun setTiers(tier2List: List<TierInfo>) {
        this.removeAllTabs()
        for (tierInfo in tier2List) {
            val tab = this.newTab().setText(tierInfo.tierName!!.getLocalizedName())
            tab.setTag(tierInfo.id)
            this.addTab(tab, false)
        }
    }

    fun enableTabs() {
        // Child 0 of a TabLayout is the strip holding one view per tab.
        val tabStrip = this.getChildAt(0) as LinearLayout
        val count = tabStrip.childCount

        for (i in 0 until count) {
            val tabView = tabStrip.getChildAt(i)
            tabView.isEnabled = true
        }
    }

    fun disableTabs() {
        val tabStrip = this.getChildAt(0) as LinearLayout
        val count = tabStrip.childCount

        for (i in 0 until count) {
            val tabView = tabStrip.getChildAt(i)
            tabView.isEnabled = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        TableStateHolder.instance.payoutChanges.onNext(Pair(ToolTab.Tab, System.currentTimeMillis()))
        // The position is mapped back into the current tier list, so tab order must match that
        // list; for example, tab 2 publishes the third tier's id.
        UIStateHall.instance.groupFilter.onNext((viewModel.tierListSubject.value)!!.get(tab!!.position).id)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // The delayed runnable calls only enableTabs, and the layout stays disabled.
        disableTabs()
        this.setEnabled(false)
        Handler().postDelayed(Runnable {
            enableTabs()
        }, 500)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
