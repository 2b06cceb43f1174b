/*
 * Drives SplashViewModel through its domain lookup, using a LocalApi and an in-memory domain DAO.
 * A real DomainRepositoryImpl sits behind the view model's fetchers and save use case. Navigation
 * becomes available only once the load state and dataLoaded are both set: true when a saved domain
 * answers and false when nothing answers. The two tests set dataLoaded in opposite orders relative
 * to fetchDomains.
 */
package bbin.mobile.viewmodel

import app.LocalApi
import app.bridge.LoadState
import app.di.AppConfig
import app.domain.repository.DomainRepositoryImpl
import app.login2.DefaultDomainFetcher
import app.login2.DomainFetcher
import app.login2.DomainSaveUseCase
import app.register.check.DomainReachabilityChecker
import android.content.ContextWrapper
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.domain.DomainDao
import bbin.mobile.data.source.local.domain.DomainEntity
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

class SplashViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * A DomainDao backed by a mutable list that starts with the given domains. An insert appends
     * its domains and reports their list indices as row ids.
     */
    private class MemoryDomainDao(vararg saved: String) : DomainDao {
        val rows = saved.map { DomainEntity(it) }.toMutableList()
        override fun deleteAllByDomainCode() = rows.clear()
        override fun insertDomainList(domains: List<DomainEntity>): Single<List<Long>> =
            Single.fromCallable { rows += domains; domains.indices.map { it.toLong() } }
        // This returns a copy, so changes made to rows after the read are not seen by the caller.
        override fun getDomainListBySingle(): Single<List<DomainEntity>> = Single.fromCallable { rows.toList() }
    }

    /**
     * Builds the view model with real domain classes over the given server and DAO. A context
     * wrapper with no base context is passed, since the lookup never touches it.
     */
    private fun splash(server: LocalApi, dao: DomainDao): SplashViewModel {
        val repository = DomainRepositoryImpl(server.api(), dao)
        // the context and the reachability check take no part in the domain lookup
        val unused = DomainReachabilityChecker(fake(), fake(), SharedPreferenceDataSource(fake()))
        return SplashViewModel(ContextWrapper(null), DefaultDomainFetcher(repository),
            DomainFetcher(repository), DomainSaveUseCase(repository), unused)
    }

    private val path = "/elibomApi/WebService/AIO6/Domain/List"

    @Test
    fun aSavedDomainThatAnswersIsKeptAndTheAppGoesOn() {
        // The map is filled only after the server is running, because the canned reply has to
        // contain the server's own URL.
        val answers = mutableMapOf<String, String>()
        LocalApi(answers).use { server ->
            answers[path] = """{"data":{"apiDomainList":["${server.url}"],"h5DomainList":["https://h5.example"]},"status":"000"}"""
            // AppConfig.backupUrls is global state, so it is cleared to start every run with no
            // backup URLs.
            AppConfig.backupUrls = emptyList()
            val dao = MemoryDomainDao(server.url)
            val vm = splash(server, dao)
            vm.navigationResult.observeForever { }  // as the splash screen does
            vm.fetchDomains()
            assertEquals(LoadState.Success, vm.loadState.value)
            // With dataLoaded not yet set, a successful load alone produces no navigation event.
            assertNull(vm.navigationResult.value)
            vm.dataLoaded.value = true
            assertEquals(true, vm.navigationResult.value!!.getContentIfNotHandled())
            // The saved domain is still the only row, so the DAO holds exactly what it started
            // with.
            assertEquals(listOf(DomainEntity(server.url)), dao.rows)
            assertEquals(2, server.requests.size)
        }
    }

    @Test
    fun whenNoDomainAnswersTheSplashReportsFailure() = LocalApi(emptyMap()).use { server ->
        AppConfig.backupUrls = emptyList()
        val vm = splash(server, MemoryDomainDao(server.url))
        vm.navigationResult.observeForever { }
        // Here dataLoaded is set before the fetch, so the failed lookup can publish its result at
        // once.
        vm.dataLoaded.value = true
        vm.fetchDomains()
        assertEquals(LoadState.Fail, vm.loadState.value)
        assertEquals(false, vm.navigationResult.value!!.getContentIfNotHandled())
        // The failure is reported without flagging an SSL error.
        assertEquals(false, vm.sslError.value)
    }
}
