/*
 * Exercises RoadMapRenderer and RoadmapRenderer under Robolectric with native graphics.
 * layoutByType runs first for a view's size, then renderByType paints a bitmap whose pixels are
 * sampled at cell centres. drawRoadMap places the two ask marker ImageViews instead of painting
 * ask cells, and trimRoadList cuts a road down to its newest columns.
 */
package app.roadmap2

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoadMapRendererTest {
    private val context = RuntimeEnvironment.getApplication()

    // The bitmap is RGB_565, so each channel may be a few steps off.
    private fun assertColor(expected: Int, actual: Int) {
        val e = listOf(Color.red(expected), Color.green(expected), Color.blue(expected))
        val a = listOf(Color.red(actual), Color.green(actual), Color.blue(actual))
        // Each RGB channel may differ by up to 12 and alpha is ignored; the message masks the
        // actual value to 24 bits to match the expected hex.
        assertTrue("expected #%06x, was #%06x".format(expected, actual and 0xFFFFFF), e.zip(a).all { (x, y) -> Math.abs(x - y) <= 12 })
    }

    /**
     * Lays the bare View out at w by h; without this its size is zero.
     */
    private fun laidOut(w: Int, h: Int) = View(context).apply { layout(0, 0, w, h) }

    @Test
    fun bigRoadAndDerivedRoadsAreDrawnWhereTheLayoutPutsThem() {
        val view = laidOut(600, 120)
        val mk = RoadmapRenderer(context, RoadmapType.MARKER_ROAD, null, null)
        val big = RoadmapRenderer(context, RoadmapType.BIG_ROAD, null, null)
        val eye = RoadmapRenderer(context, RoadmapType.BIG_EYE_ROAD, null, null)
        val small = RoadmapRenderer(context, RoadmapType.SMALL_ROAD, null, null)
        val roach = RoadmapRenderer(context, RoadmapType.COCKROACH_ROAD, null, null)
        // Runs before renderByType, with the renderers passed in the same order as the road lists
        // in group.
        RoadMapRenderer.layoutByType(RoadType.NORMAL, view, mk, big, eye, small, roach)

        // banker, banker with a tie, then player; the big eye road gets one red cell
        val group = arrayListOf(
            arrayListOf(),
            arrayListOf(arrayListOf("0", "0_x"), arrayListOf("1")),
            arrayListOf(arrayListOf("red")),
            arrayListOf(),
            arrayListOf()
        )
        val bitmap = RoadMapRenderer.renderByType(RoadType.NORMAL, view, group, mk, big, eye, small, roach)

        // Samples the centre of a cell: with offsetX 4 and scale 20, column 1 lands on x = 4 + 1.5
        // × 20 = 34.
        fun colorAt(r: RoadmapRenderer, col: Int, row: Int) =
            bitmap.getPixel((r.offsetX + (col + 0.5f) * r.scale).toInt(), (r.offsetY + (row + 0.5f) * r.scale).toInt())
        assertColor(0xE53935, colorAt(big, 0, 0))
        // The banker cell with a tie reads a lighter red than the plain banker above it.
        assertColor(0xE57373, colorAt(big, 0, 1))
        assertColor(0x1E88E5, colorAt(big, 1, 0))
        assertColor(0xE53935, colorAt(eye, 0, 0))
        // the empty cell below the player keeps the background
        assertColor(0x1d1d22, colorAt(big, 1, 1))
    }

    @Test
    fun askCellsMoveTheMarkersInsteadOfBeingPainted() {
        val first = ImageView(context)
        val second = ImageView(context)
        val big = RoadmapRenderer(context, RoadmapType.BIG_ROAD, first, second).apply { scale = 10f }
        // There is no layoutByType call here, so scale is set by hand; "ask1" sits in column 1,
        // row 1.
        big.drawRoadMap(arrayListOf(arrayListOf("0"), arrayListOf("1", "ask1")), null)

        // Column 1 and row 1 at scale 10 give (10, 10) for the second marker. The first marker
        // keeps no drawable and its default x.
        assertEquals(10f, second.x)
        assertEquals(10f, second.y)
        assertEquals(null, first.drawable)
        assertEquals(0f, first.x)
        assertNotEquals(null, second.drawable)
    }

    @Test
    fun trimKeepsTheNewestColumnsAndPutsBackColumnsThatStartWithAnAsk() {
        val road = arrayListOf(arrayListOf("0"), arrayListOf("1"), arrayListOf("0"), arrayListOf("1"))
        // Keeps the newest two of the four columns, in their order.
        assertEquals(listOf(listOf("0"), listOf("1")), RoadMapRenderer.trimRoadList(road, 2))
        assertEquals(emptyList<Any>(), RoadMapRenderer.trimRoadList(road, 0))

        // The road now reads 0, 1, ask0, 1. The expected result is the player column followed by
        // the ask column, not the last two columns as they stand.
        road[2] = arrayListOf("ask0")
        assertEquals(listOf(listOf("1"), listOf("ask0")), RoadMapRenderer.trimRoadList(road, 2))
    }
}
