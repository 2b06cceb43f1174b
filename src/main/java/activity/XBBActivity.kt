package activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.game.GameType
import app.game.switchmap.TableViewModel
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.roadmap.core.ViewModelHost
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/**
 * The live module's table screen. The hall starts it with the extras "TableID", "TableType" and
 * "TableName"; its TableViewModel reads them and gives the pager of sites (TableSiteAdapter), whose
 * table pages hold the game view. The site shown is TableManager's level. The bet views show the
 * game view again, and the roadmap views the roadmap area, through the shared fields below.
 */
class XBBActivity : AppCompatActivity() {

    /**
     * The one game view moved between the table pages, the type it was inflated for, and the
     * captured page backgrounds by kind of table.
     */
    class GameModel {
        var gameView: View? = null
        var currentTableType: GameType? = null
        /** The gesture hint closed by the player: the boards inflated after it on this screen keep it closed. */
        var hintClosed = false
        val blockchainBackground: BehaviorSubject<Drawable> = BehaviorSubject.create()
        val specialBackground: BehaviorSubject<Drawable> = BehaviorSubject.create()
        val defaultBackground: BehaviorSubject<Drawable> = BehaviorSubject.create()
    }

    /** Makes the presenters of a game view follow a table: each direct child that hosts one. */
    class GameViewBinder {
        fun bindTable(table: TableState2, gameView: View?) {
            (gameView as? ViewGroup)?.children?.filterIsInstance<ViewModelHost>()?.forEach { it.viewModel.bindTable(table) }
        }
    }

    val gameViewBinder = GameViewBinder()
    lateinit var tableViewModel: TableViewModel

    object holder {
        val view: View? get() = gameModel.gameView
    }

    companion object {
        val gameModel = GameModel()
        val gameBackground: BehaviorSubject<Drawable> = BehaviorSubject.create()
        val gameBackgroundMask: BehaviorSubject<Drawable> = BehaviorSubject.create()
        val gameBackgroundIcon: BehaviorSubject<Drawable> = BehaviorSubject.create()

        /**
         * The table's game view, under each name a bet view shows it by: TableSiteAdapter hides it
         * while it moves it to the chosen table's page and binds it to that table, and the bet view
         * shows it again once that table's betting state comes.
         */
        val overlayView get() = gameModel.gameView

        /** The roadmap area, shown again once a roadmap has been drawn. */
        var roadmapContainer: View? = null

        val overlay get() = gameModel.gameView
        val maskView get() = gameModel.gameView
        val sharedView get() = gameModel.gameView
        val currentView get() = gameModel.gameView
        val bettingView get() = gameModel.gameView
        val bettingStateView get() = gameModel.gameView
        val btnLayout get() = gameModel.gameView
        val betPanel get() = gameModel.gameView
        val loadingView get() = gameModel.gameView
        val clearGrab get() = gameModel.gameView
        fun currentView() = gameModel.gameView
        fun getStatusView() = gameModel.gameView
        fun getDescongelListener() = gameModel.gameView

        val roadmapView get() = roadmapContainer
        val roadMapView get() = roadmapContainer
        val roadMapLayout get() = roadmapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xbb)
        roadmapContainer = findViewById(R.id.xbb_roadmap)
        val sites = findViewById<ViewPager2>(R.id.xbb_sites)
        sites.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                TableManager.instance.level.onNext(position)
                // The site's tier, whose tab is marked (the tabs follow the group filter).
                tableViewModel.siteIds.getOrNull(position)?.let { UIStateHall.instance.groupFilter.onNext(it) }
                // A site swiped to (the sites' list still moving) is bound anew, as a tab's tap does below: it takes the game view and shows its table.
                if ((sites.getChildAt(0) as RecyclerView).scrollState != RecyclerView.SCROLL_STATE_IDLE) sites.adapter!!.notifyItemChanged(position)
            }
        })
        tableViewModel = TableViewModel(this)
        tableViewModel.stateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            TableManager.instance.level.onNext(tableViewModel.selectSiteIndex(tableViewModel.tableId))
            sites.adapter = it
            sites.setCurrentItem(TableManager.instance.level.value!!, false)
        }.addTo(tableViewModel.disposables)
        // A tier tab tapped (newXbbGameTabLayout sets the group filter) shows that tier's site; 0 is the
        // wrapped copy that a filter of no tier (the default, all groups) gives, which moves nothing.
        tableViewModel.indexSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (sites.adapter != null && it != 0 && it != sites.currentItem) {
                sites.setCurrentItem(it, false)
                // A site shown before keeps its page as it was: bound anew, it takes the game view and shows its table.
                sites.adapter!!.notifyItemChanged(it)
            }
        }.addTo(tableViewModel.disposables)
        // While the list of tables is open (Tables held), the finger slid over it stays with it: the sites take no slide.
        TableManager.instance.lobbyOpen.observeOn(AndroidSchedulers.mainThread()).subscribe { sites.isUserInputEnabled = !it }.addTo(tableViewModel.disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        tableViewModel.disposables.dispose()
        roadmapContainer = null
        gameModel.gameView = null
        gameModel.currentTableType = null
        gameModel.hintClosed = false
    }
}
