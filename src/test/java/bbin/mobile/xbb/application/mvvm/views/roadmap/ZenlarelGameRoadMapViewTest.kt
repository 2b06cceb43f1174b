package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.liveCurrency
import app.room.resetLive
import com.rd7.xbb_game.R
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZenlarelGameRoadMapViewTest {

    @Before
    fun session() {
        resetLive()
        liveCurrency()
    }

    @After
    fun end() {
        resetLive()
        RxJavaPlugins.reset()
    }

    /**
     * A finger on Ask Banker while the boards have no road data yet (their roads come from the
     * table a moment after the board opens) throws on none of the baccarat, dragon tiger and three
     * card boards, and lights nothing.
     */
    @Test
    fun anAskBeforeTheRoadsHaveComeLightsNothingAndThrowsNot() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val boards = listOf(R.layout.activity_lglive_main, R.layout.activity_lglive_main_dt, R.layout.activity_lglive_main_three_card)
            .map { LayoutInflater.from(activity).inflate(it, ConstraintLayout(activity), false) }
        boards[0].findViewById<View>(R.id.askbanker).performClick()
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE), boards.map { it.findViewById<View>(R.id.askbankerBig).visibility })
    }
}
