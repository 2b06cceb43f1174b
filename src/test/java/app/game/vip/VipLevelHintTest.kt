/*
 * Checks two rules of VipLevelHint. The first is which hint text a member's level info selects.
 * The second is how its progress percent is averaged over bet, deposit and deposit count.
 */
package app.game.vip

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import bbin.mobile.data.api.member.user.MemberResponse.MemberLevelInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipLevelHintTest {

    /**
     * Runs applyLevelHint on a fresh TextView and pairs its returned flag with the text left on
     * the view.
     */
    private fun hint(info: MemberLevelInfo): Pair<Boolean, String> {
        val view = TextView(RuntimeEnvironment.getApplication())
        return VipLevelHint.applyLevelHint(view, info) to view.text.toString()
    }

    @Test
    fun maxLevelWinsOverLockedAndUpgraded_noCaseLeavesTextAlone() {
        // Max level takes precedence even with lock and over-next set, and in the next case lock
        // takes precedence over over-next.
        assertEquals(true to "You have reached the highest level.",
            hint(MemberLevelInfo(isMaxLevel = true, isLockLevel = true, isOverNext = true)))
        assertEquals(true to "Dear VIP, the next level is not open yet.",
            hint(MemberLevelInfo(isLockLevel = true, isOverNext = true)))
        val (shown, text) = hint(MemberLevelInfo(isOverNext = true, nextName = "<Gold>"))
        assertTrue(shown)
        // The next level's name stays plain text between the two hint parts.
        assertEquals("Upgrade reward time reached: <Gold> is waiting for you.", text)
        // With no flag set the hint reports that it showed nothing.
        assertFalse(hint(MemberLevelInfo()).first)
    }

    @Test
    fun progressAveragesCappedRatiosAndSkipsMetricsWithoutTarget() {
        // Bet gives 50 / 100 = 0.5, and deposit gives 300 / 200 = 1.5, capped at 1.0. The deposit
        // count, with a target of 0, is skipped. The average is (0.5 + 1.0) / 2 = 0.75, which is
        // 75.
        assertEquals(75, VipLevelHint.calculateProgressPercent(
            MemberLevelInfo(nowBet = "50", nextBet = "100", nowDeposit = "300", nextDeposit = "200", nextDepositCount = "0")))
        // A zero target and a target that is not a number both leave no metric to average, and the
        // result is 0.
        assertEquals(0, VipLevelHint.calculateProgressPercent(
            MemberLevelInfo(nextBet = "0", nextDeposit = "x", nextDepositCount = "0")))
    }
}
