package bbin.mobile.xbb.application.mvvm.views.bet_dt

import app.game.GameType
import bbin.mobile.xbb.application.mvvm.views.assertOneChipOf100OnB1AndConfirmShown
import bbin.mobile.xbb.application.mvvm.views.tapB1WithA100Chip
import app.roadmap.core.TableStateHolder
import com.rd7.xbb_game.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BetViewDragonTigerTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The main thread stays the looper's, so the panel sees the tap's bet after the tap.
    }

    @After
    fun tearDown() {
        TableStateHolder.instance.selectedChip.onNext(-1)
        RxJavaPlugins.reset()
    }

    @Test
    fun aTapWithAChipSelectedPlacesItsAmountAndShowsTheChip() {
        // Dragon pays 1:1 with stakes from 10 to 500; the player has 1000 and a 100 chip.
        val view = tapB1WithA100Chip<BetViewDragonTiger>(R.layout.bet_view_dragon_tiger, GameType.DragonTiger, { v, t -> v.viewModel.bindTable(t) }, {
            TableStateHolder.instance.selectedChip.onNext(100)
            it.viewModel.bettingLocked.onNext(true)
        })

        assertEquals(100L, view.viewModel.betSlots["b1"]!!.bet)
        assertOneChipOf100OnB1AndConfirmShown(view)
    }
}
