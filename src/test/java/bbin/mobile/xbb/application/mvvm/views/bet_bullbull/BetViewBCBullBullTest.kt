package bbin.mobile.xbb.application.mvvm.views.bet_bullbull

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.game.GameType
import app.roadmap.core.UIStateHall
import app.table.SessionRepository
import app.table.TableState2
import brinevo.mvvm.game.bet_sedie.ChipViewDragonTiger
import com.rd7.xbb_game.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BetViewBCBullBullTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The main thread stays the looper's, so the panel sees the tap's bet after the tap.
    }

    @After
    fun tearDown() {
        UIStateHall.instance.timestamp.onNext(-1L)
        RxJavaPlugins.reset()
    }

    @Test
    fun aTapWithAChipSelectedPlacesItsAmountAndShowsTheChip() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.bet_view_bc_bull_bull, null) as BetViewBCBullBull
        activity.setContentView(view)
        val table = TableState2(9, GameType.BlockChainBullBull)
        view.viewModel.bindCase(table)
        // Player 1 equal pays 1:1 with stakes from 10 to 500; the player has 1000 and a 100 chip.
        table.applyJson(JSONObject().put("gameplay", JSONArray().put(JSONObject()
            .put("names", JSONArray().put("b1")).put("odds", 1.0)
            .put("limit", JSONObject().put("min", 10).put("max", 500)))))
        SessionRepository.instance.setRate(1000.0)
        UIStateHall.instance.timestamp.onNext(100L)
        view.viewModel.limitSubject.onNext(true)
        ShadowLooper.idleMainLooper()

        view.findViewById<View>(R.id.b1).findViewById<View>(R.id.btn).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(100L, view.viewModel.betClasses["b1"]!!.bet)
        val chips = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<ChipViewDragonTiger>()
        assertEquals(listOf("b1"), chips.map { it.tag })
        assertEquals("100", chips[0].findViewById<TextView>(R.id.chipAmount).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.yes).visibility)
    }
}
