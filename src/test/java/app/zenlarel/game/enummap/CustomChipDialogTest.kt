package app.zenlarel.game.enummap

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.game.GameType
import app.roadmap.core.GameState
import app.table.TableState2
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomChipDialogTest {

    @Test
    fun theCustomAmountDialogRebuiltOnRotationWithoutItsChipCloses() {
        GameState.instance.currentCase.onNext(TableState2(31, GameType.Zenlarel))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CustomChipDialog("custom1", 0, null).show(controller.get().supportFragmentManager, "chip")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("chip"))
    }
}
