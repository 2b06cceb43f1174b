/*
 * Checks how CdnPresenter chooses the video URL for a bound table: the secondary URL with its host
 * swapped for the table's CDN host, the backup host when that host is empty, or the primary URL
 * when the shared TableManager.cdnSelection switches to VCC. It also checks that turning video off
 * in UIStateHall emits a stop and no further URL. Both singletons are cleared before each test,
 * and Rx schedulers run inline so every emission is in the test observers before the next
 * assertion.
 */
package app.table.bet

import app.game.GameType
import app.roadmap.core.SeatInfo
import app.roadmap.core.TableManager
import app.roadmap.core.UIStateHall
import app.table.TableState2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class CdnPresenterTest {

    @Before
    fun setUp() {
        // Trampoline runs io and main-thread work on the calling thread, so bind's emissions land
        // synchronously instead of on another thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The presenter reads and writes these singletons' subjects; clearing them stops one
        // test's cdnSelection or videoEnabled value from leaking into the next.
        TableManager.clearInstance()
        UIStateHall.clearInstance()
    }

    @After
    fun tearDown() {
        // Removes the trampoline handlers so they do not stay installed for other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Table 7 whose secondary path is /live/Direct/7; the expected URLs show the presenter keeps
     * that path and puts the chosen host in front of it.
     */
    private fun table(cdnHost: String) = TableState2(7, GameType.Fantan).apply {
        applyJson(JSONObject("""{"video": {
            "primary": {"url": "https://feed.local/live/Direct/7"},
            "secondary": {"url": "https://cdn.local/live/Direct/7", "host": "$cdnHost", "backupHost": "backup.local"}}}"""))
    }

    @Test
    fun theTablesVideoPlaysFromItsCdnHostOrItsBackupAndFromItsOwnFeedWhenTheCdnIsNotChosen() {
        // Subscribing after bind still yields a URL, so playVideo hands a late subscriber the
        // value chosen at bind; last() would throw if nothing came.
        val played = CdnPresenter().also { it.bind(table("edge.local")) }.playVideo.test()
        assertEquals("https://edge.local/live/Direct/7", played.values().last())

        val presenter = CdnPresenter()
        val urls = presenter.playVideo.test()
        // With an empty host the backup host is used, and the choice is published to TableManager
        // as CDN paired with that host.
        presenter.bind(table(""))
        assertEquals("https://backup.local/live/Direct/7", urls.values().last())
        assertEquals(SeatInfo.CDN to "backup.local", TableManager.instance.cdnSelection.value)

        // A VCC choice on the shared selection switches the already bound presenter to the primary
        // URL unchanged.
        TableManager.instance.cdnSelection.onNext(SeatInfo.VCC to "")
        assertEquals("https://feed.local/live/Direct/7", urls.values().last())
    }

    @Test
    fun turningTheVideoOffStopsItAndPlaysNothingMore() {
        val presenter = CdnPresenter()
        val urls = presenter.playVideo.test()
        val stops = presenter.stopVideo.test()
        presenter.bind(table("edge.local"))
        // Counted after bind, so the check below shows whether turning video off added any URL.
        val played = urls.valueCount()

        UIStateHall.instance.videoEnabled.onNext(false)
        stops.assertValue(true)
        assertEquals(played, urls.valueCount())
    }
}
