package brinevo.mvvm.game.newSIdeMenu

import activity.XBBActivity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import brinevo.mvvm.game.circleMenu.XbbCircleMenuLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.commission.history.FancyBettingDialog
import app.commission.history.SettingSystemDialog
import app.commission.history.StatisticsDialog
import app.game.GameType
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import app.room.LiveJourney
import app.room.placeInWindow
import app.room.RoomManager
import app.game.lobby.ui.state.autobet.AutobetPage
import androidx.fragment.app.DialogFragment
import bbin.mobile.fingerTap
import bbin.mobile.fingerSwipe
import app.tables.model.TableUseCaseAdapter
import bbin.mobile.xbb.application.mvvm.views.bet_roulette.RouletteBetView
import bbin.mobile.xbb.application.mvvm.views.bet_roulette.ChipViewRoulette
import com.game6.`in`.r1.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * From the live hall to a roulette table: its side menu's statistics button opens the statistics
 * sheet (which asks the server for the table's results), its switch shows the French bet map, its double, repeat and remove-chips
 * buttons, each taken by a finger, raise the flags the roulette bet views follow (repeat bet places the last confirmed bets
 * again, double bet doubles the stake on the classic bet map, a chip tapped in remove mode goes), and its fancy bets button opens that sheet. The roulette hall's top tab bar opens the offline auto bet by a finger.
 * A finger on the table's roadmap opens the settings sheet, whose sound effects switch and volume are kept and whose chips, changed,
 * reach the table's chip menu and the sheet opened again.
 */
@RunWith(RobolectricTestRunner::class)
class NewSideMenuRouletteJourneyTest : LiveJourney(rouletteTable, JSONObject().put("tableID", 12), 0.0,
    TableUseCaseAdapter.GameType.ROULETTE_TYPE.typeCode) {

    @Test
    fun theSideMenuOpensTheStatisticsAndRaisesTheBetFlags() = liveEntry { activity ->
        openLiveAndAwaitTable(activity)
        val hall = RoomManager.fragment!!.requireView()
        val list = hall.findViewById<RecyclerView>(R.id.xbb_hall_rv)
        val autoBet = list.findViewById<View>(R.id.btnOpeAutoBetDialog)
        idleUntil { autoBet.visibility == View.VISIBLE }
        // The bar shows once: under the banner, in the list's header row; the top bar waits hidden till they scroll away.
        assertEquals(View.INVISIBLE, hall.findViewById<View>(R.id.tabBar).visibility)
        // the header row's bar takes a finger on its auto bet: page 1 opens
        autoBet.fingerTap()
        val page1 = activity.supportFragmentManager.findFragmentByTag(AutobetPage.Page1.tag()) as DialogFragment
        // its close reads Close
        assertNotNull(page1.requireDialog().findViewById<ImageView>(R.id.cancelBtn).drawable)
        page1.dismiss()
        // In list mode the roulette row shows its last numbers, and each count follows its label.
        list.findViewById<View>(R.id.btnChangeMode).fingerTap()
        fun row() = list.findViewHolderForAdapterPosition(2)?.itemView?.takeIf { it.findViewById<View>(R.id.statistic_area_vertical) != null }
        idleUntil { row()?.findViewById<TextView>(R.id.textPlayer)?.text == "R" }
        assertTrue(row()!!.findViewById<View>(R.id.roadmap).height > 0 && row()!!.findViewById<View>(R.id.textPlayer).width > 0)
        list.findViewById<View>(R.id.btnChangeMode).fingerTap()
        UIStateHall.instance.timestamp.onNext(100L)
        val tableScreen = openTable()
        val menu = XBBActivity.gameModel.gameView!!.findViewById<NewSideMenuRoulette>(R.id.new_side_menu)
        fun tap(id: Int) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            menu.findViewById<View>(id).fingerTap()
        }
        val holder = TableStateHolder.instance
        // Statistics: the sheet shows and asks for the table's results.
        tap(R.id.btn_statistic)
        assertTrue(tableScreen.get().supportFragmentManager.findFragmentByTag("XbbSettingSystemBottomSheetDialog") is StatisticsDialog)
        assertEquals("R-1", awaitReceived("GetHistory").optString("tableID"))
        val table = XBBActivity.gameModel.gameView!!
        // A 100 chip on 17, confirmed by the server, is the last bet.
        val bets = table.findViewById<RouletteBetView>(R.id.bet_view)
        // The names' marquee stands at the roadmap's foot, off the bet map.
        assertTrue(!android.graphics.Rect.intersects(table.findViewById<View>(R.id.marquee).placeInWindow(), bets.placeInWindow()))
        val seventeen = bets.findViewById<View>(R.id.b17)
        idleUntil { seventeen.isEnabled && seventeen.width > 0 }
        seventeen.fingerTap()
        bets.findViewById<View>(R.id.yes).fingerTap()
        idleUntil { bets.viewModel.betMap()["b17"]!!.confirmed == 100L }
        // Double bet and repeat bet: each tap is one request; repeat bet places the last bet again
        // and brings the classic bet map back in place of the French one, where double bet doubles
        // the pending stake on 17.
        val doubles = holder.doubleBet.skip(1).test()
        val repeats = holder.repeatBet.test()
        // the side menu's switch shows the French board in the classic one's place
        tap(R.id.changeBetView)
        assertEquals(View.INVISIBLE to View.VISIBLE, table.findViewById<View>(R.id.bet_view).visibility to
            table.findViewById<View>(R.id.bet_view_french).visibility)
        tap(R.id.repeat_bet)
        idleUntil { bets.viewModel.betMap()["b17"]!!.tmpAmount == 100L }
        assertEquals(100L, bets.viewModel.betMap()["b17"]!!.tmpAmount)
        tap(R.id.double_bet)
        doubles.assertValues(true)
        idleUntil { bets.viewModel.betMap()["b17"]!!.tmpAmount == 200L }
        assertEquals(200L, bets.viewModel.betMap()["b17"]!!.tmpAmount)
        repeats.assertValues(true)
        // Remove chips: on (the menu's and the classic bet map's masks show), a finger on the pending chip on 17 takes it off.
        tap(R.id.remove_betchips)
        assertEquals(true to View.VISIBLE, holder.removeChipsMode.value to menu.findViewById<View>(R.id.removeModeMask).visibility)
        assertEquals(View.VISIBLE, table.findViewById<View>(R.id.bet_view).findViewById<View>(R.id.removeModeMask).visibility)
        bets.children.filterIsInstance<ChipViewRoulette>().last { it.tag == "b17" }.fingerTap()
        idleUntil { bets.viewModel.betMap()["b17"]!!.tmpAmount == 0L }
        assertEquals(0L, bets.viewModel.betMap()["b17"]!!.tmpAmount)
        assertEquals(true, holder.classicBetView.value)
        assertEquals(View.VISIBLE to View.INVISIBLE, table.findViewById<View>(R.id.bet_view).visibility to
            table.findViewById<View>(R.id.bet_view_french).visibility)
        // Fancy bets: the button is selected and the fancy bets sheet shows.
        tap(R.id.fancy_bets)
        assertTrue(tableScreen.get().supportFragmentManager.findFragmentByTag("XbbRouletteFancyBetBottomSheetDialog") is FancyBettingDialog)
        assertTrue(menu.findViewById<View>(R.id.fancy_bets).isSelected)
        // The roadmap, touched, opens the settings sheet; its sound effects switch, touched, is on and kept.
        fun touch(view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.rootView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(table.findViewById(R.id.little_roulette_roatmap))
        val settings = tableScreen.get().supportFragmentManager.findFragmentByTag("XbbSettingSystemBottomSheetDialog") as SettingSystemDialog
        // its volume minus and plus show their signs
        assertTrue(listOf(R.id.musicSubIcon, R.id.musicAddIcon).all { settings.requireDialog().findViewById<ImageView>(it).drawable != null })
        val sound = settings.requireDialog().findViewById<View>(R.id.soundSwitch).findViewById<Switch>(R.id.systemSwitch)
        touch(sound)
        assertEquals(true to true, sound.isChecked to tableScreen.get().getSharedPreferences("System", 0).getBoolean("Sound", false))
        // its minus, touched, takes the sound effects' volume from 100 to 95, kept too
        touch(settings.requireDialog().findViewById(R.id.soundSubIcon))
        assertEquals(95, tableScreen.get().getSharedPreferences("System", 0).getInt("SoundVolume", 100))
        // Its grid's 500, touched, is chosen with the table's chips, and Change Chips sends them: the server's answer
        // puts 500 on the table's chip menu and, chosen, in the grid of the sheet opened again.
        fun chip500(sheet: SettingSystemDialog) = sheet.requireDialog().findViewById<ViewGroup>(R.id.chipRecyclerView).children
            .single { it.findViewById<TextView>(R.id.chipText).text == "500" }
        settings.requireDialog().findViewById<View>(R.id.chipTitle).fingerSwipe(-300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chip500(settings).findViewById<View>(R.id.chipBtn).fingerTap()
        settings.requireDialog().findViewById<View>(R.id.settingChipBtn).fingerTap()
        assertEquals(500, awaitReceived("SetChips").getJSONObject("chips").getInt("500"))
        val chipMenu = (table as ViewGroup).children.filterIsInstance<XbbCircleMenuLayout>().single().findViewById<ViewGroup>(R.id.xbbCircleMenuLayout)
        idleUntil { chipMenu.children.any { (it as ViewGroup).children.filterIsInstance<TextView>().single().text == "500" } }
        assertTrue(chipMenu.children.any { (it as ViewGroup).children.filterIsInstance<TextView>().single().text == "500" })
        settings.requireDialog().findViewById<View>(R.id.closeBtn).fingerTap()
        touch(table.findViewById(R.id.little_roulette_roatmap))
        val again = tableScreen.get().supportFragmentManager.findFragmentByTag("XbbSettingSystemBottomSheetDialog") as SettingSystemDialog
        idleUntil { again !== settings && chip500(again).findViewById<View>(R.id.okImg).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, chip500(again).findViewById<View>(R.id.okImg).visibility)
        UIStateHall.instance.timestamp.onNext(-1L)
        tableScreen.pause().stop().destroy()
    }

    companion object {
        private val rouletteTable = JSONObject().put("tableID", 12).put("gameType", GameType.Roulette.code)
            .put("name", "RO 1").put("round", "R-1").put("status", 1).put("time", 20)
            .put("gameplay", JSONArray().put(JSONObject().put("names", JSONArray().put("b17"))
                .put("odds", 35.0).put("limit", JSONObject().put("min", 10).put("max", 500))))
            .put("limit", JSONObject().put("min", 10).put("max", 500))
    }
}
