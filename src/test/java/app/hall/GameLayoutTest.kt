/*
 * Inflates the table page's game layouts under Robolectric and checks their direct children. It
 * checks which ViewModelHost views each layout holds and in what order, and which helper views sit
 * directly in the game view. For super pair it also checks where the rules button lies and how
 * touch shows its rule text. The live session is reset and its currency set before each test, and
 * reset again after it. Views are compared by exact class, so a subclass of an expected view does
 * not count.
 */
package app.hall

import bbin.mobile.xbb.application.mvvm.views.marquee.Marquee
import androidx.appcompat.app.AppCompatActivity
import android.os.Looper
import bbin.mobile.xbb.application.mvvm.commom.roadmap.FishPrawnCrabGameRoadMapView
import bbin.mobile.xbb.application.mvvm.commom.roadmap_belsator.BelsatorGameRoadMapView
import bbin.mobile.xbb.application.mvvm.views.roadmap.FantanFullRoadMapView
import bbin.mobile.xbb.application.mvvm.views.video.BelsatorVideoView
import bbin.mobile.xbb.application.mvvm.views.video.FantanVideoView
import bbin.mobile.xbb.application.mvvm.views.video.FishPrawnCrabVideoView
import bbin.mobile.xbb.presentation.mvvm.game.poker_belsator.BCBelsatorPokerView
import bbin.mobile.xbb.presentation.mvvm.game.poker_fantan.BCFantanPokerView
import bbin.mobile.xbb.presentation.mvvm.game.poker_fishprawncrab.BCFishprawncrabPokerView
import brinevo.mvvm.game.bet_belsator.BelsatorBetView
import brinevo.mvvm.game.bet_belsator.FantanBetView
import brinevo.mvvm.game.bet_belsator.FishPrawnCrabBetView
import brinevo.mvvm.game.newSIdeMenu.NewSideMenuBelsator
import brinevo.mvvm.game.newSIdeMenu.NewSideMenuFishprawncrab
import brinevo.mvvm.game.circleMenu.XbbCircleMenuLayout
import brinevo.mvvm.game.stretchChipMenu.StretchChipMenu
import bbin.mobile.xbb.application.mvvm.views.message.RouletteBelsatorGameMsgView
import org.robolectric.Shadows.shadowOf
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.roadmap.core.ViewModelHost
import bbin.mobile.xbb.application.mvvm.views.bet_bullbull.BetThreeCardView
import bbin.mobile.xbb.application.mvvm.views.bet_bullbull.BetViewBCBullBull
import bbin.mobile.xbb.application.mvvm.views.bet_bullbull.BetViewBullBull
import bbin.mobile.xbb.application.mvvm.views.bet_dt.BetViewDragonTiger
import bbin.mobile.xbb.application.mvvm.views.bet_fenrevex.BetViewBCFenrevex
import bbin.mobile.xbb.application.mvvm.views.bet_threeface.BetBCThreeFaceView
import bbin.mobile.xbb.application.mvvm.views.bet_threeface.BetThreeFaceView
import brinevo.mvvm.game.bet_belsator.ThaiFishPrawnCrabBetView
import brinevo.mvvm.game.bet_sedie.BetView
import brinevo.mvvm.game.bet_sedie.BetViewDragonBaoZenlarel
import brinevo.mvvm.game.bet_sedie.BetViewInsuranceZenlarel
import brinevo.mvvm.game.bet_sedie.BetViewMultiplePairZenlarel
import brinevo.mvvm.game.bet_sedie.BetViewOddEvenZenlarel
import brinevo.mvvm.game.bet_sedie.BetViewSuitsZenlarel
import brinevo.mvvm.game.bet_sedie.BetViewSuperPairZenlarel
import brinevo.mvvm.game.bet_sedie.SedieBetView
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.junit.Before
import app.room.liveCurrency
import app.room.resetLive
import app.room.placeInWindow
import bbin.mobile.xbb.application.mvvm.views.MenuHeaderView
import bbin.mobile.xbb.application.mvvm.views.cdnlinkselect.CdnLinkView
import bbin.mobile.xbb.application.mvvm.views.gestureHint.GestureHintView
import bbin.mobile.xbb.application.mvvm.views.tableinfo.TableInfoView
import brinevo.mvvm.game.Watermark.WatermarkView
import brinevo.mvvm.game.quickTableChange.QuickTableChangeView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric is needed because every test inflates real layouts with the app's resources.
 */
@RunWith(RobolectricTestRunner::class)
class GameLayoutTest {

    /** The table parts read the member's currency, as the live session gives it. */
    @Before
    fun session() {
        // Resetting first clears any live session left by another test before the currency is set.
        resetLive()
        liveCurrency()
    }

    /**
     * Resetting again keeps this session from reaching later test classes.
     */
    @After
    fun end() = resetLive()

    /** The parts every table shows over its own (its info first). */
    private val tableParts = listOf(WatermarkView::class.java, MenuHeaderView::class.java, QuickTableChangeView::class.java, GestureHintView::class.java)

    /**
     * Each game layout the table page inflates puts its game's bet view where the screen's binder
     * finds it; a zenlarel bet view also finds the views it moves beside it.
     */
    @Test
    fun eachGameLayoutHoldsItsBetViewAsADirectChild() {
        // setup runs the activity through create, start and resume, so layouts inflate with a live
        // context and theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The page only supplies layout parameters: the inflate call passes false for
        // attachToRoot, so nothing is added to it.
        val page = ConstraintLayout(activity)
        // Each pair maps a layout to the bet view class it must hold, and a game's normal and bc
        // layouts often share one class.
        listOf(
            R.layout.activity_lglive_bc_zenlarel to BetView::class.java,
            R.layout.activity_lglive_insurance_zenlarel to BetViewInsuranceZenlarel::class.java,
            R.layout.activity_lglive_bc_insurance_zenlarel to BetViewInsuranceZenlarel::class.java,
            R.layout.activity_lglive_super_pair_zenlarel to BetViewSuperPairZenlarel::class.java,
            R.layout.activity_lglive_bc_super_pair_zenlarel to BetViewSuperPairZenlarel::class.java,
            R.layout.activity_lglive_multiple_pair_zenlarel to BetViewMultiplePairZenlarel::class.java,
            R.layout.activity_lglive_bc_multiple_pair_zenlarel to BetViewMultiplePairZenlarel::class.java,
            R.layout.activity_lglive_dragonbao_zenlarel to BetViewDragonBaoZenlarel::class.java,
            R.layout.activity_lglive_bc_dragonbao_zenlarel to BetViewDragonBaoZenlarel::class.java,
            R.layout.activity_lglive_oddeven_zenlarel to BetViewOddEvenZenlarel::class.java,
            R.layout.activity_lglive_bc_oddeven_zenlarel to BetViewOddEvenZenlarel::class.java,
            R.layout.activity_lglive_suits_zenlarel to BetViewSuitsZenlarel::class.java,
            R.layout.activity_lglive_bc_suits_zenlarel to BetViewSuitsZenlarel::class.java,
            R.layout.activity_lglive_bc_dragontiger to BetViewDragonTiger::class.java,
            R.layout.activity_lglive_main_sedie to SedieBetView::class.java,
            R.layout.activity_lglive_bc_sedie to SedieBetView::class.java,
            R.layout.activity_lglive_main_bullbull to BetViewBullBull::class.java,
            R.layout.activity_lglive_bc_bullbull to BetViewBCBullBull::class.java,
            R.layout.activity_lglive_main_three_card to BetThreeCardView::class.java,
            R.layout.activity_lglive_bc_three_card to BetThreeCardView::class.java,
            R.layout.activity_lglive_main_threeface to BetThreeFaceView::class.java,
            R.layout.activity_lglive_bc_threeface to BetBCThreeFaceView::class.java,
            R.layout.activity_lglive_main_fenrevex to BetViewBCFenrevex::class.java,
            R.layout.activity_lglive_bc_fenrevex to BetViewBCFenrevex::class.java,
            R.layout.activity_lglive_main_thai_fishprawncrab to ThaiFishPrawnCrabBetView::class.java,
            R.layout.activity_lglive_bc_thai_fishprawncrab to ThaiFishPrawnCrabBetView::class.java,
        ).forEach { (layout, betView) ->
            val gameView = LayoutInflater.from(activity).inflate(layout, page, false) as ViewGroup
            // children lists only direct children, so a host nested deeper in the layout does not
            // count.
            val hosts = gameView.children.filterIsInstance<ViewModelHost>().toList()
            // The resource entry name labels each failure and picks out the zenlarel layouts
            // below.
            val name = activity.resources.getResourceEntryName(layout)
            // Each layout must hold at least one host whose class is exactly the expected bet
            // view.
            assertTrue(name, hosts.any { it.javaClass == betView })
            // CdnLinkView is dropped first. Then the last five hosts, the four table parts plus
            // one, must be TableInfoView followed by the table parts in order, so these come after
            // every game-specific host.
            assertEquals(name, listOf(TableInfoView::class.java) + tableParts, hosts.map { it.javaClass }.filter { it != CdnLinkView::class.java }.takeLast(tableParts.size + 1))
            // Only layouts whose entry name ends in _zenlarel must hold the chip select, statistic
            // and side menu views directly in the game view.
            if (name.endsWith("_zenlarel")) listOf(R.id.newChipSelect, R.id.statistic, R.id.new_side_menu)
                .forEach { assertSame(name, gameView, gameView.findViewById<View>(it).parent) }
        }
    }

    /** On a super pair table, normal and block-chain, the bet view's Rules stands clear of the side menu's column; the rule text shows while a finger stays on it, and letting go hides it. */
    @Test
    fun superPairsRuleTextShowsWhileItsButtonIsHeld() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The normal and bc super pair layouts go through the same checks in turn.
        listOf(R.layout.activity_lglive_super_pair_zenlarel, R.layout.activity_lglive_bc_super_pair_zenlarel).forEach { layout ->
            activity.setContentView(LayoutInflater.from(activity).inflate(layout, ConstraintLayout(activity), false))
            shadowOf(Looper.getMainLooper()).idle()
            val rules = activity.findViewById<View>(R.id.superPairDescriptionButton)
            val text = activity.findViewById<View>(R.id.textDescription)
            // The two places are compared as rectangles, so any overlap between the rules button
            // and the side menu fails.
            assertTrue(!Rect.intersects(rules.placeInWindow(), activity.findViewById<View>(R.id.new_side_menu).placeInWindow()))
            fun finger(action: Int) {
                // The touch goes to the centre of the button's visible rectangle on screen. It is
                // dispatched from the root view, so normal hit testing routes it to the button.
                val at = Rect().also { rules.getGlobalVisibleRect(it) }
                // Down time, event time and meta state are all 0; only the action and the point
                // are used.
                rules.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
                // Idling after each event runs any posted work, so visibility has settled before
                // it is read.
                shadowOf(Looper.getMainLooper()).idle()
            }
            finger(MotionEvent.ACTION_DOWN)
            // While the finger is down, the text view must be shown and carry the super pair rule
            // string.
            assertEquals(true to activity.getString(R.string.zenlarel_super_pair_rule), text.isShown to text.findViewById<TextView>(R.id.description).text.toString())
            finger(MotionEvent.ACTION_UP)
            // isShown also turns false when a parent is hidden, so hiding either the text or its
            // container passes.
            assertTrue(!text.isShown)
        }
    }

    /**
     * Each dice game layout, shown on the screen, holds where the screen's binder finds them its
     * roadmap, its video (on a blockchain table the round's result), its bet view and its side menu
     * (with the round chip menu its chip opens, on sic bo the table's messages, on fantan and block-chain fantan the chip strip)
 * and the table's marquee;
     * the bet view finds the guideline and the video area it moves between beside it.
     */
    @Test
    fun eachDiceGameLayoutHoldsItsRoadmapVideoOrResultBetViewAndSideMenu() {
        // The activity is set up once and reused, with each dice layout becoming its content view
        // in turn.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each pair maps a dice layout to the game hosts it must hold, in the order they appear as
        // children.
        listOf(
            R.layout.activity_lglive_main_sb to listOf(BelsatorGameRoadMapView::class.java, BelsatorVideoView::class.java, BelsatorBetView::class.java, NewSideMenuBelsator::class.java, RouletteBelsatorGameMsgView::class.java, XbbCircleMenuLayout::class.java),
            R.layout.activity_lglive_bc_sb to listOf(BelsatorGameRoadMapView::class.java, BCBelsatorPokerView::class.java, BelsatorBetView::class.java, NewSideMenuBelsator::class.java, RouletteBelsatorGameMsgView::class.java, XbbCircleMenuLayout::class.java),
            R.layout.activity_lglive_main_fantan to listOf(FantanFullRoadMapView::class.java, FantanVideoView::class.java, FantanBetView::class.java, RouletteBelsatorGameMsgView::class.java, StretchChipMenu::class.java, NewSideMenuBelsator::class.java, XbbCircleMenuLayout::class.java),
            R.layout.activity_lglive_bc_fantan to listOf(FantanFullRoadMapView::class.java, BCFantanPokerView::class.java, FantanBetView::class.java, RouletteBelsatorGameMsgView::class.java, StretchChipMenu::class.java, NewSideMenuBelsator::class.java, XbbCircleMenuLayout::class.java),
            R.layout.activity_lglive_main_fishprawncrab to listOf(FishPrawnCrabGameRoadMapView::class.java, FishPrawnCrabVideoView::class.java, FishPrawnCrabBetView::class.java, NewSideMenuFishprawncrab::class.java, XbbCircleMenuLayout::class.java),
            R.layout.activity_lglive_bc_fishprawncrab to listOf(FishPrawnCrabGameRoadMapView::class.java, BCFishprawncrabPokerView::class.java, FishPrawnCrabBetView::class.java, NewSideMenuFishprawncrab::class.java, XbbCircleMenuLayout::class.java),
        ).forEach { (layout, views) ->
            val gameView = LayoutInflater.from(activity).inflate(layout, ConstraintLayout(activity), false) as ViewGroup
            // Each layout becomes the content view so it is attached and laid out before its
            // children are checked, which the bet view test does not do.
            activity.setContentView(gameView)
            shadowOf(Looper.getMainLooper()).idle()
            val name = activity.resources.getResourceEntryName(layout)
            // Every entry here has one of the two side menus, so CdnLinkView is always expected; a
            // layout without either would expect none.
            val cdn = if (views.any { it == NewSideMenuBelsator::class.java || it == NewSideMenuFishprawncrab::class.java }) listOf(CdnLinkView::class.java) else emptyList()
            // The whole ordered list of direct hosts must match, with nothing else among them. For
            // sic bo that is six game views, then Marquee and TableInfoView, then CdnLinkView,
            // then four table parts: thirteen hosts.
            assertEquals(name, views + Marquee::class.java + TableInfoView::class.java + cdn + tableParts, gameView.children.filterIsInstance<ViewModelHost>().map { it.javaClass }.toList())
            // The video area and the guideline that the bet view moves between must be direct
            // children of the game view.
            listOf(R.id.video, R.id.guildline_2).forEach { assertSame(name, gameView, gameView.findViewById<View>(it).parent) }
        }
        // The multiple pair board's pair sets, three odds lines each, share its last row, each as wide as the other.
        val pairs = LayoutInflater.from(activity).inflate(R.layout.activity_lglive_multiple_pair_zenlarel, ConstraintLayout(activity), false)
        // The board is made the content view and laid out, since view widths stay 0 until layout
        // has run.
        activity.setContentView(pairs)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pairs.findViewById<View>(R.id.b30).width, pairs.findViewById<View>(R.id.b29).width)
    }
}
