package activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.game.GameType
import app.game.switchmap.TableViewModel
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/**
 * The live module's table screen. The hall starts it with the extras "TableID", "TableType" and
 * "TableName"; its TableViewModel reads them and gives the pager of sites (TableSiteAdapter), whose
 * table pages hold the game view. The site shown is TableManager's level. The bet and roadmap views
 * show the screen's overlay and roadmap area through the shared fields below.
 */
class XBBActivity : AppCompatActivity() {

    /**
     * The one game view moved between the table pages, the type it was inflated for, and the
     * captured page backgrounds by kind of table.
     */
    class GameModel {
        var gameView: View? = null
        var currentTableType: GameType? = null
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
        val view: View? get() = overlayView
    }

    companion object {
        val gameModel = GameModel()
        val gameBackground: BehaviorSubject<Drawable> = BehaviorSubject.create()
        val gameBackgroundMask: BehaviorSubject<Drawable> = BehaviorSubject.create()
        val gameBackgroundIcon: BehaviorSubject<Drawable> = BehaviorSubject.create()

        /** The screen's overlay, shown again by the bet views when a round's bets are cleared. */
        var overlayView: View? = null

        /** The roadmap area, shown again once a roadmap has been drawn. */
        var roadmapContainer: View? = null

        val overlay get() = overlayView
        val maskView get() = overlayView
        val sharedView get() = overlayView
        val currentView get() = overlayView
        val bettingView get() = overlayView
        val bettingStateView get() = overlayView
        val btnLayout get() = overlayView
        val betPanel get() = overlayView
        val loadingView get() = overlayView
        val clearGrab get() = overlayView
        fun currentView() = overlayView
        fun getStatusView() = overlayView
        fun getDescongelListener() = overlayView

        val roadmapView get() = roadmapContainer
        val roadMapView get() = roadmapContainer
        val roadMapLayout get() = roadmapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xbb)
        overlayView = findViewById(R.id.xbb_overlay)
        roadmapContainer = findViewById(R.id.xbb_roadmap)
        val sites = findViewById<ViewPager2>(R.id.xbb_sites)
        sites.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = TableManager.instance.level.onNext(position)
        })
        tableViewModel = TableViewModel(this)
        tableViewModel.stateSubject.subscribe {
            TableManager.instance.level.onNext(tableViewModel.selectSiteIndex(tableViewModel.tableId))
            sites.adapter = it
            sites.setCurrentItem(TableManager.instance.level.value!!, false)
        }.addTo(tableViewModel.disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        tableViewModel.disposables.dispose()
        overlayView = null
        roadmapContainer = null
        gameModel.gameView = null
        gameModel.currentTableType = null
    }
}
