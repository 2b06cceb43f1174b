/*
 * Checks the QR log-in view model over a LoginRepository built from a map of method names to
 * answers. A scanned log-in code is passed to login as a UserData with account and password; the
 * answer's level id 3 is saved to the shared source, and the state event is SUCCESS. A code that
 * is not a log-in code never calls login and posts the login_fail text. The second test shows that
 * an ESB plus lookup failing with an IOException still ends in SUCCESS.
 */
package bbin.mobile.viewmodel.login

import app.common.PatternBindResult
import app.login.LoginRepository
import app.login2.QrCodeLoginUseCase
import app.register.RankingComponent
import app.register.check.DomainReachabilityChecker
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.login.esbPlusInfo.EsbPlusInfoResponse
import bbin.mobile.data.api.login.password.LoginResponse
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginQRScanViewModelTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun aScannedCodeLogsInWithItsNameAndTokenAndABadCodeGivesAMessage() {
        val context = RuntimeEnvironment.getApplication()
        // A preferences file named "qr" keeps this test's levelId apart from other stores.
        val sharedSource = SharedPreferenceDataSource(context.getSharedPreferences("qr", 0))
        // Each UserData handed to login is recorded, so later size checks prove whether the server
        // was asked.
        val loggedIn = mutableListOf<UserData>()
        val repo = fake<LoginRepository>(
            "login" to { user: Any? -> loggedIn += user as UserData; Observable.just(LoginResponse(userID = "1001", levelId = 3)) },
            "getSessionInfoDirectly" to SessionInfo("1001", "s1"),
            "isPatternEnabled" to false,
            "fetchEsbPlusInfo" to Single.just(EsbPlusInfoResponse()),
        )
        val vm = LoginQRScanViewModel(context, QrCodeLoginUseCase(repo, sharedSource),
            DomainReachabilityChecker(fake<RankingComponent>(), repo, sharedSource))

        // the code holds the name "tester01" and the token "k9", halves swapped
        vm.loginByQrCode("r01k9teste")
        assertEquals("tester01" to "k9", loggedIn.single().let { it.account to it.password })
        // The levelId from the LoginResponse is copied into the shared source.
        assertEquals(3, sharedSource.levelId)
        assertEquals(PatternBindResult.SUCCESS, vm.stateEvent.value?.peekContent())

        // a code that is not a log-in code asks no server and says the log in failed
        vm.loginByQrCode("https://x")
        // The size is still 1, so the URL code never reached login.
        assertEquals(1, loggedIn.size)
        assertEquals(context.getString(com.game6.`in`.r1.R.string.login_fail), vm.toastMessageLive.value?.peekContent())
    }

    @Test
    fun aFailedDomainLoadAfterTheLogInStillEndsTheLogIn() {
        val context = RuntimeEnvironment.getApplication()
        val sharedSource = SharedPreferenceDataSource(context.getSharedPreferences("qr", 0))
        val repo = fake<LoginRepository>(
            "login" to { _: Any? -> Observable.just(LoginResponse(userID = "1001", levelId = 3)) },
            "getSessionInfoDirectly" to SessionInfo("1001", "s1"),
            "isPatternEnabled" to false,
            "fetchEsbPlusInfo" to Single.error<EsbPlusInfoResponse>(java.io.IOException("offline")),
        )
        val vm = LoginQRScanViewModel(context, QrCodeLoginUseCase(repo, sharedSource),
            DomainReachabilityChecker(fake<RankingComponent>(), repo, sharedSource))

        vm.loginByQrCode("r01k9teste")
        assertEquals(PatternBindResult.SUCCESS, vm.stateEvent.value?.peekContent())
    }
}
