package activity

import android.content.Intent
import com.rd7.xbb_game.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XBBActivityTest {

    @Test
    fun tableScreenSharesItsRoadmapAreaWithTheViewsUntilItCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), XBBActivity::class.java)
            .putExtra("TableID", 12).putExtra("TableType", 3001)
        val controller = Robolectric.buildActivity(XBBActivity::class.java, intent).setup()
        val activity = controller.get()

        assertSame(activity.findViewById(R.id.xbb_roadmap), XBBActivity.roadMapLayout)

        controller.pause().stop().destroy()
        assertNull(XBBActivity.roadmapContainer)
    }
}
