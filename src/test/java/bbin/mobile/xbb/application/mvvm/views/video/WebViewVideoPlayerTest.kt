/*
 * Checks the web view video player. Inflating the directed-video layout loads a local player page.
 * playVideo and stopPlayback become javascript calls to window.play and window.stop, and a double
 * tap toggles a zoom centred on the tap. The shadow records the last loaded URL and the last
 * evaluated script, which is what each step asserts.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.rd7.xbb_game.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewVideoPlayerTest {

    // The directed-video layout holds the table's two players; inflating it loads their page.
    private val player = FrameLayout(RuntimeEnvironment.getApplication()).let {
        LayoutInflater.from(it.context).inflate(R.layout.directed_video, it, true)
        // The player under test is the one with id normalView; the page load is already recorded
        // once inflation returns.
        it.findViewById<WebViewVideoPlayer>(R.id.normalView)
    }

    @Test
    fun loadsThePlayerPageAndPlaysTheTableStreamWithItsPathEscaped() {
        assertEquals("file:///android_asset/BroadwayPlayer/index.html", shadowOf(player).lastLoadedUrl)

        player.playVideo("rtmp://v/it's\\a", 3)
        assertEquals("javascript:window.play('rtmp://v/it\\'s\\\\a',false)", shadowOf(player).lastEvaluatedJavascript)

        player.playVideo("rtmp://v/room5", 5)
        // With 5 the call carries true and '15'; with 3 it carries false and no third argument.
        assertEquals("javascript:window.play('rtmp://v/room5',true,'15')", shadowOf(player).lastEvaluatedJavascript)

        player.stopPlayback()
        assertEquals("javascript:window.stop()", shadowOf(player).lastEvaluatedJavascript)
    }

    @Test
    fun doubleTapZoomsInAroundTheTapAndTheNextOneZoomsBackOut() {
        // PlayerGestureListener is an inner class of the player, so it is built from the player
        // instance.
        val listener = player.PlayerGestureListener(player, false)
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40f, 30f, 0)

        listener.onDoubleTap(tap)
        // The pivot becomes the tap's coordinates, 40 and 30.
        assertEquals(40f, player.pivotX)
        assertEquals(30f, player.pivotY)
        assertEquals(true, listener.zoomed)

        listener.onDoubleTap(tap)
        assertEquals(false, listener.zoomed)
    }
}
