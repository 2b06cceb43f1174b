/*
 * Checks that the circle menu's item listener, given a chip list, closes the menu by setting
 * bonusOpen false. It also publishes the picked chip's value on the hall timestamp subject.
 */
package brinevo.mvvm.game.circleMenu

import android.view.View
import app.game.Chip
import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XbbCircleMenuLayoutTest {

    @Test
    fun pickingAChipClosesTheMenuAndSelectsItsValue() {
        TableStateHolder.instance.bonusOpen.onNext(true)
        val listener = XbbCircleMenuLayout.MenuItemClickListener(arrayListOf(Chip(100, "100"), Chip(500, "500")))

        // Position 1 is the second chip, 500, so the timestamp becomes 500 as a Long.
        listener.onItemClick(View(RuntimeEnvironment.getApplication()), 1)

        assertFalse(TableStateHolder.instance.bonusOpen.value!!)
        assertEquals(500L, UIStateHall.instance.timestamp.value)
    }
}
