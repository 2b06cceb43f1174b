/*
 * Inflates the review-progress layout, wraps its root in ReviewProgressBinding2 and checks that
 * two binding fields point at specific layout ids. It then sets a ReviewProgress and the expanded
 * flag, executes the bindings and checks which views show, hide or keep their space. Flipping the
 * flag to true and binding again is expected to show the panel's side and top divider.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import bbin.mobile.data.api.promotion.MissionProgressResponse
import bbin.mobile.data.api.promotion.RewardTask
import bbin.mobile.data.model.promotion.ReviewProgress
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReviewProgressBindingTest {

    @Test
    fun reviewProgressPanelNamesItsViewsAsTheReviewViewReadsThemAndFollowsProgressAndExpandedFlag() {
        // The layout is inflated under an AppCompat theme so that attributes it takes from the
        // theme resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.view_auto_promotion_review_progress, null, false)
        val binding = ReviewProgressBinding2(null, root)
        // the review view's back button and middle divider are the layout's layout_back and divide_line_middle
        assertSame(root.findViewById<View>(R.id.layout_back), binding.progressBar)
        assertSame(root.findViewById<View>(R.id.divide_line_middle), binding.dividerMiddle)

        val task = RewardTask(title = "Weekly", sort = 1, rewardSystem = 1, mission = emptyList())
        // 7 and 3 fill the progress's numeric fields, and the date string is expected to end up in
        // the title text.
        binding.setProgress(ReviewProgress(MissionProgressResponse(deposit = 0, bet = 0, keepTime = 0), 7, 3, "", "", "2026-12-31", task))
        binding.setExpanded(false)
        binding.executePendingBindings()
        // activity type 7 shows the note; no missions hide the title; a collapsed panel hides its sides
        assertEquals(View.VISIBLE, binding.descriptionText.visibility)
        assertEquals(View.GONE, binding.valueText.visibility)
        assertEquals(View.GONE, binding.leftPanel.visibility)
        // INVISIBLE, not GONE: the collapsed panel keeps the close icon's space.
        assertEquals(View.INVISIBLE, binding.closeIcon.visibility)
        assertTrue(binding.titleText.text.contains("2026-12-31"))

        binding.setExpanded(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.leftPanel.visibility)
        assertEquals(View.VISIBLE, binding.dividerTop.visibility)
    }
}
