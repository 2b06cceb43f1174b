/*
 * Runs the domain flow against a local server and an in-memory Room database: fetch the domain
 * list, save it, then read it back. Saving sets the global base, web and pay URLs and the URL
 * manager's global domain from the first API host, and stores only that host. Reading the list
 * again appends the configured backup URLs. AppConfig and the URL manager are global, so the
 * values this test sets remain for later tests.
 */
package app.domain.repository

import app.LocalApi
import app.di.AppConfig
import app.login2.DefaultDomainFetcher
import app.login2.DomainFetcher
import androidx.room.Room
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.domain.DomainDao_Impl
import bbin.mobile.data.source.local.domain.DomainEntity
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DomainRepositoryImplTest {

    /**
     * Main-thread queries are allowed because the DAO's blocking calls run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build().apply {
            // Makes sure the domain_entity table exists, keyed by its domain text, before the DAO
            // reads or writes it.
            openHelper.writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS `domain_entity` (`domain` TEXT NOT NULL, PRIMARY KEY(`domain`))")
        }

    @After
    fun close() = db.close()

    private val listJson = """{"data":{"apiDomainList":["https://a.example","https://b.example"],
        "h5DomainList":["https://h5.example"]},"errorCode":"","ip":"127.0.0.1","status":"000","version":"1"}"""

    @Test
    fun domainListChoosesApiHostAndKeepsTheList() = LocalApi(mapOf("/elibomApi/WebService/AIO6/Domain/List" to listJson)).use { server ->
        val dao = DomainDao_Impl(db)
        val repository = DomainRepositoryImpl(server.api(), dao)
        AppConfig.backupUrls = listOf("https://b.example")

        val domains = DomainFetcher(repository).fetchDomains(listOf(server.url)).blockingFirst()
        assertEquals(listOf("https://a.example", "https://b.example"), domains.apiDomainList)
        // Exactly one request is made, and it carries the domain code and the isCLD flag as query
        // parameters.
        assertTrue(server.requests.single().path.contains("domainCode=@@@&isCLD=false"))

        repository.saveDomains(domains).blockingFirst()
        assertEquals("https://mobapi.a.example", AppConfig.baseUrl)
        assertEquals("https://mobapi.a.example", RetrofitUrlManager.getInstance().globalDomain.toString().trimEnd('/'))
        assertEquals("https://a.example", AppConfig.webUrl)
        // The pay URL is the same host with a trailing slash.
        assertEquals("https://a.example/", AppConfig.payUrl)
        // backups are not stored but come last when the saved list is read again
        assertEquals(listOf(DomainEntity("https://a.example")), dao.getDomainListBySingle().blockingGet())
        // A new fetcher, given no hosts, reads the saved list; b.example comes from backupUrls,
        // not from the database.
        assertEquals(listOf("https://a.example", "https://b.example"),
            DefaultDomainFetcher(repository).fetchDomains().blockingFirst().apiDomainList)
    }
}
