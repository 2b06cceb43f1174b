package bbin.mobile.xbb.application.mvvm.views

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.game.GameType
import app.roadmap.core.UIStateHall
import app.table.SessionRepository
import app.table.TableState2
import brinevo.mvvm.game.bet_sedie.ChipViewZenlarel
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.rules.ExternalResource
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Runs io work at once during a bet-view test, and afterwards sets the hall's clock back and the schedulers. */
class LiveBetRule : ExternalResource() {
    override fun before() {
        // a fresh chip choice: the table screens an earlier test left listen to the old one and set their own
        UIStateHall.clearInstance()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    override fun after() {
        UIStateHall.instance.timestamp.onNext(-1L)
        RxJavaPlugins.reset()
    }
}

/**
 * Shows the bet view of [layout] bound ([bind]) to a new [type] table whose b1 pays 1:1 with stakes
 * from 10 to 500, gives the player 1000, lets [open] select a 100 chip and open betting, and taps
 * b1 (or the part of it that [tapTarget] names). [show] puts the view on the screen (by default as its content).
 */
fun <V : ViewGroup> tapB1WithA100Chip(
    layout: Int, type: GameType, bind: (V, TableState2) -> Unit, open: (V) -> Unit, tapTarget: (View) -> View = { it },
    show: (Activity, View) -> Unit = { a, v -> a.setContentView(v) },
): V {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    @Suppress("UNCHECKED_CAST")
    val view = LayoutInflater.from(activity).inflate(layout, null) as V
    show(activity, view)
    val table = TableState2(9, type)
    bind(view, table)
    table.applyJson(JSONObject().put("gameplay", JSONArray().put(JSONObject()
        .put("names", JSONArray().put("b1")).put("odds", 1.0)
        .put("limit", JSONObject().put("min", 10).put("max", 500)))))
    SessionRepository.instance.setRate(1000.0)
    open(view)
    ShadowLooper.idleMainLooper()

    tapTarget(view.findViewById(R.id.b1)).performClick()
    ShadowLooper.idleMainLooper()
    return view
}

/** The view (or one of its areas) shows one chip, on b1, reading 100, and its confirm button. */
fun assertOneChipOf100OnB1AndConfirmShown(view: ViewGroup) {
    val chips = chipsIn(view)
    assertEquals(listOf("b1"), chips.map { it.tag })
    assertEquals("100", chips[0].findViewById<TextView>(R.id.chipAmount).text.toString())
    assertEquals(View.VISIBLE, view.findViewById<View>(R.id.yes).visibility)
}

private fun chipsIn(group: ViewGroup): List<ChipViewZenlarel> = (0 until group.childCount).map { group.getChildAt(it) }
    .flatMap { if (it is ChipViewZenlarel) listOf(it) else if (it is ViewGroup) chipsIn(it) else emptyList() }
