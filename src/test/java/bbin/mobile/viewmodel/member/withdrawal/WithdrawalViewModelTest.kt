/*
 * Tests the withdrawal view model's bank-account check against a local server, reached through a
 * Retrofit MemberApi that unpacks wrapped answers with WrapperConverterFactory. answer builds that
 * wrapper from a status, a code and a data body. A "000" status with checkBankData "Y" or "N"
 * becomes true or false. Code A091005 becomes a warning with no bankSetStatusLive value and no
 * error. Any other code reaches the rule's errors list as an APIException. Each of these paths, as
 * checked here, turns loading back off.
 */
package bbin.mobile.viewmodel.member.withdrawal

import app.LocalApi
import app.deposit.EPointsAccountLoader
import app.deposit.cgpay.CGPayAccountUseCase
import app.deposit.cgpay.PageInfoUseCase
import app.member.MemberRepositoryImpl
import app.member.usecase.GameConfigUseCase
import app.member.usecase.CheckBankSetUseCase
import app.sessionOf
import app.unused
import bbin.mobile.data.api.member.user.MemberApi
import bbin.mobile.data.api.retrofit.WrapperConverterFactory
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import com.game6.`in`.r1.R
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class WithdrawalViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val path = "/elibomApi/WebService/AIO6/MemberManage/CheckBankSet"

    /**
     * The errorCode field is always empty; the refusal codes travel in code.
     */
    private fun answer(status: String, code: String, data: String) =
        """{"status":"$status","errorCode":"","code":"$code","msg":"m","version":"1","data":$data}"""

    private fun withdrawal(server: LocalApi): WithdrawalViewModel {
        // Retrofit requires a base URL ending in "/", so one is appended to server.url.
        val api = Retrofit.Builder().baseUrl(server.url + "/").client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(WrapperConverterFactory(GsonConverterFactory.create()))
            .build().create(MemberApi::class.java)
        val session = sessionOf("u1", "s1")
        // Only CheckBankSetUseCase gets a working repository; every other use case is built on
        // unused().
        return WithdrawalViewModel(RuntimeEnvironment.getApplication(), GameConfigUseCase(session, unused()),
            PageInfoUseCase(session, unused()), CheckBankSetUseCase(session, MemberRepositoryImpl(api, unused())),
            CGPayAccountUseCase(session, unused()), EPointsAccountLoader(session, unused()))
    }

    @Test
    fun theBankCheckBeforeAWithdrawalAsksTheServerForTheSessionUser() {
        LocalApi(mapOf(path to answer("000", "", """{"checkBankData":"Y"}"""))).use { server ->
            val vm = withdrawal(server)
            vm.checkBankSet()
            assertEquals(true, vm.bankSetStatusLive.value!!.peekContent())
            assertEquals(false, vm.loading.value!!.peekContent())
            // Exactly one request, sent with the session's user ID and sid.
            assertEquals(listOf("u1" to "s1"), server.requests.map { it.userId to it.sid })
        }
        LocalApi(mapOf(path to answer("000", "", """{"checkBankData":"N"}"""))).use { server ->
            val vm = withdrawal(server)
            vm.checkBankSet()
            assertEquals(false, vm.bankSetStatusLive.value!!.peekContent())
        }
    }

    @Test
    fun aMissingBankAccountIsShownAsAWarningAndOtherErrorsAreRethrown() {
        LocalApi(mapOf(path to answer("400", "A091005", "null"))).use { server ->
            val vm = withdrawal(server)
            vm.checkBankSet()
            // The expected text is the err5040216100005 string with "(16100005)" cut out.
            val expected = RuntimeEnvironment.getApplication().getString(R.string.err5040216100005).replace("(16100005)", "")
            assertEquals(mapOf("content" to expected), vm.warningData.value)
            assertNull(vm.bankSetStatusLive.value)
            assertEquals(false, vm.loading.value!!.peekContent())
            // This code is handled as a warning, so the rule collects no error.
            assertTrue(rule.errors.isEmpty())
        }
        LocalApi(mapOf(path to answer("400", "X1", "null"))).use { server ->
            val vm = withdrawal(server)
            vm.checkBankSet()
            assertNull(vm.warningData.value)
            // Any other code is passed on: the rule receives the APIException, whose code is still
            // X1.
            assertEquals("X1", (rule.errors.single() as APIException).error.code)
            assertEquals(false, vm.loading.value!!.peekContent())
        }
    }
}
