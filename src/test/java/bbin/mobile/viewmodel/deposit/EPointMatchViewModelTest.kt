/*
 * Checks that EPointMatchViewModel publishes the ePoints match and its URL through loaders built
 * on one session, and that loading ends false whether a request succeeds or fails. A delegating
 * repository records the arguments of each URL request, so the test can see what reached the
 * repository.
 */
package bbin.mobile.viewmodel.deposit

import app.deposit.EPointsMatchLoader
import app.deposit.EPointsMatchUrlLoader
import app.deposit.api.DepositRepository
import app.sessionOf
import bbin.mobile.data.api.deposit.EPointsMatchResponse
import bbin.mobile.data.api.deposit.EPointsMatchUrlResponse
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import java.io.IOException

class EPointMatchViewModelTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun matchesAndTheirPageAreShownAndLoadingEndsEvenOnFailure() {
        val asked = mutableListOf<String>()
        val api = fake<DepositRepository>(
            "getEPointsMatch" to Single.just(EPointsMatchResponse(emptyList(), 0)),
            "getEPointsMatchUrl" to { _: Any? -> Single.just(EPointsMatchUrlResponse("https://pay.example/m/7")) },
        )
        // Delegates everything to the fake but records each URL request's arguments as one
        // space-separated string first.
        val recording = object : DepositRepository by api {
            override fun getEPointsMatchUrl(userID: String, sid: String, auId: Int, type: String): Single<EPointsMatchUrlResponse> {
                asked += "$userID $sid $auId $type"
                return api.getEPointsMatchUrl(userID, sid, auId, type)
            }
        }
        val session = sessionOf("u1", "s1")
        val vm = EPointMatchViewModel(EPointsMatchLoader(session, recording), EPointsMatchUrlLoader(session, recording))

        vm.requestMatch()
        assertEquals(0, vm.match.value!!.peekContent().total)
        vm.requestMatchUrl(7, EPointsMatchUrlLoader.MatchUrlType.Withdrawal)
        assertEquals("https://pay.example/m/7", vm.matchUrl.value!!.peekContent().url)
        // The session ids come from sessionOf, and the Withdrawal type reaches the repository as
        // W.
        assertEquals(listOf("u1 s1 7 W"), asked)
        assertEquals(false, vm.loading.value!!.peekContent())

        val failing = EPointMatchViewModel(EPointsMatchLoader(session, fake("getEPointsMatch" to Single.error<Any>(IOException("offline")))),
            EPointsMatchUrlLoader(session, recording))
        failing.requestMatch()
        assertEquals(false, failing.loading.value!!.peekContent())
        // The failed match request passes its IOException on, and it is the only error from either
        // view model.
        assertEquals("offline", rule.errors.single().message)
    }
}
