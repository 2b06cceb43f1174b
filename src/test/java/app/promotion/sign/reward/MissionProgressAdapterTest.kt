/*
 * Checks how MissionProgressAdapter lays out missions built from empty JSON objects. With two
 * missions, the adapter reports Int.MAX_VALUE items and starts at a large position that is a
 * multiple of the mission count, far from both ends, so the missions repeat in either scroll
 * direction. A single mission gives one item at position 0.
 */
package app.promotion.sign.reward

import bbin.mobile.data.api.promotion.MissionInfo
import bbin.mobile.data.model.promotion.SignReviewProgress
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissionProgressAdapterTest {

    private val gson = Gson()

    private fun adapterWith(missionCount: Int): MissionProgressAdapter {
        val adapter = MissionProgressAdapter(gson.fromJson("{}", SignReviewProgress::class.java))
        // Builds missionCount empty JSON objects; for example, 2 gives [{},{}], so only the count
        // matters.
        val missions = gson.fromJson("[" + List(missionCount) { "{}" }.joinToString(",") + "]", Array<MissionInfo>::class.java)
        adapter.submitList(missions.toList())
        return adapter
    }

    @Test
    fun twoMissionsLoopFromTheFirstInTheMiddle_lastOfEachRoundIsMarked() {
        val adapter = adapterWith(2)
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        val start = adapter.startPosition
        // The start sits at mission index 0, so start+1 is the last of its round and start-1 the
        // last of the round before.
        assertEquals(0, start % 2)
        assertTrue(start > 1_000_000 && Int.MAX_VALUE - start > 1_000_000)
        assertFalse(adapter.isLastInLoop(start))
        assertTrue(adapter.isLastInLoop(start + 1))
        assertTrue(adapter.isLastInLoop(start - 1))
    }

    @Test
    fun oneMissionDoesNotLoop() {
        val adapter = adapterWith(1)
        assertEquals(1, adapter.itemCount)
        assertEquals(0, adapter.startPosition)
    }
}
