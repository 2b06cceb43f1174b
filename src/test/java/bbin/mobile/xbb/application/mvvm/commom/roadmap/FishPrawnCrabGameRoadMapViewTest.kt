/*
 * Inflates the fish prawn crab game layout in a Robolectric activity and binds its roadmap view
 * model to a new table. It then feeds two history results through applyJson. Because the images
 * appear asynchronously, the test polls the main looper, with a deadline, until both dice and the
 * canvas have drawables. Then it checks those drawables and the two slots' alpha.
 */
package bbin.mobile.xbb.application.mvvm.commom.roadmap

import app.room.liveCurrency
import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.game.GameType
import app.table.TableState2
import com.rd7.xbb_game.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FishPrawnCrabGameRoadMapViewTest {

    /**
     * Bound to a fish prawn crab table on its game screen, the roadmap shows the table's results as
     * dice in its last-result slots, the newest (first) in full and the older ones faded, and draws
     * its road on the canvas.
     */
    @Test
    fun theResultsShowAsDiceTheNewestInFullAndTheRoadIsDrawn() {
        liveCurrency()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflating against a ConstraintLayout parent without attaching lets the root's layout
        // params resolve before it becomes the content.
        val game = LayoutInflater.from(activity).inflate(R.layout.activity_lglive_main_fishprawncrab, ConstraintLayout(activity), false)
        activity.setContentView(game)
        val roadmap = game.findViewById<FishPrawnCrabGameRoadMapView>(R.id.roadMapView)
        val table = TableState2(9, GameType.FishPrawnCrab)
        // The binding comes before the history arrives, so the roadmap sees the update.
        roadmap.viewModel.bind(table)
        // Two results with the newest first: "156" belongs in his0 and "234" in his1.
        table.applyJson(JSONObject().put("history", JSONArray(listOf("156", "234"))))
        fun die(slot: Int) = roadmap.findViewById<View>(slot).findViewById<ImageView>(R.id.dice1)
        val canvas = roadmap.findViewById<ImageView>(R.id.roadmapCanvas)
        // The loop waits at most 10 s. Each pass sleeps 20 ms so background work can post results,
        // then runs the main looper's queued tasks. On timeout the loop simply ends, and the
        // assertion below reports what is missing.
        val deadline = System.currentTimeMillis() + 10000
        while ((die(R.id.his0).drawable == null || die(R.id.his1).drawable == null || canvas.drawable == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Mapping all three to booleans in one list shows at once which drawable is missing.
        assertEquals(listOf(true, true, true), listOf(die(R.id.his0), die(R.id.his1), canvas).map { it.drawable != null })
        // 255 is full opacity for the newest die; 80 is the faded look of the older one.
        assertEquals(255 to 80, die(R.id.his0).imageAlpha to die(R.id.his1).imageAlpha)
    }
}
