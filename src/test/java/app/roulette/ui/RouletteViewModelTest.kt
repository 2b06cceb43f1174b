/*
 * Checks that RouletteViewModel.validateAndSendBets passes a bet within its limits on to
 * BetStore's JSON subject. A stake under the minimum is not sent and emits dealRequested instead.
 */
package app.roulette.ui

import org.robolectric.RuntimeEnvironment
import app.bet.state.BetStore
import app.game.Bet
import app.roadmap.core.TableStateHolder
import app.table.SessionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouletteViewModelTest {

    @After
    fun tearDown() = TableStateHolder.clearInstance()

    @Test
    fun aBetWithinItsLimitsIsSentAndOneUnderItsMinimumIsNot() {
        val viewModel = RouletteViewModel(RuntimeEnvironment.getApplication())
        // Subscribing before the calls records every JSON the view model publishes.
        val sent = BetStore.getInstance().getJsonSubject().test()
        val underMin = TableStateHolder.instance.dealRequested.test()
        SessionRepository.instance.credit.onNext(1000.0)
        fun bet(amount: Long) = Bet(betKey = B1).apply { this.amount = amount; minStake = 10; maxStake = 100 }

        viewModel.validateAndSendBets(mutableMapOf(B1 to bet(50)))
        viewModel.validateAndSendBets(mutableMapOf(B1 to bet(5)))

        // single() confirms that only the 50 stake was sent. The stake of 5, under the minimum of
        // 10, never reached the subject.
        assertEquals(50L, sent.values().single().getLong("b1"))
        underMin.assertValueCount(1)
    }
}
