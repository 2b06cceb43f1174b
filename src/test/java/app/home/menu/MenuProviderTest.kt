/*
 * Checks that the site's custom menus are fetched, stored and filtered for display. `LocalApi`
 * serves a canned menu response, and `HomeRepositoryImpl` fetches it through a session stub and an
 * in-memory Room database. `MenuProvider` then reads the footer, middle and side menus from that
 * repository and the same preferences. The second test sets the hall-group flag first, and the
 * repository must answer without any request.
 */
package app.home.menu

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.LocalApi
import app.home.repository.HomeRepositoryImpl
import app.sessionOf
import app.unused
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuProviderTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * An in-memory database is dropped when closed after each test. Main-thread queries are
     * allowed because the test blocks on its calls.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = SharedPreferenceDataSource(context.getSharedPreferences("menu", 0))

    @After
    fun close() = db.close()

    /**
     * `item` builds one menu entry as JSON. `footer` swaps the opening brace to put the icon
     * fields first; for example, `footer("promotion", "Offers")` starts with the `iconPressUrl`
     * field, then the item fields.
     */
    private fun item(item: String, title: String) = """{"isCustom":"N","item":"$item","link":"/m/$item","title":"$title"}"""
    private fun footer(item: String, title: String) = item(item, title).replace("{", """{"iconPressUrl":"","iconType":"default","iconUrl":"",""")

    @Test
    fun theSitesMenusAreStoredAndShownForAGuest() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/UserManage/CustomMenu" to """{"footerMenu":[${footer("promotion", "Offers")},${footer("m_interest", "Interest")}],
            "middleMenu":[${item("deposit", "Deposit")}],
            "sideMenu":[${item("back_old_version", "Old app")},${item("mcenter", "Member")}],"canDalraRix":"Y"}""",
    )).use { server ->
        val login = sessionOf("u1", "s1", "6", "getUserLoginInfoByIDDirectly" to null, "isLoggedIn" to false,
            "getLoadingState" to MutableLiveData(true))
        // The `unused()` arguments fill dependencies this path is expected not to touch.
        val home = HomeRepositoryImpl(context, server.api(), login, unused(), db.configDao(), unused(), unused(), unused(),
            unused(), unused(), prefs)

        // the home button is put first when the site's footer lacks it
        val fetched = home.fetchCustomMenu().blockingFirst()
        assertEquals(listOf("home", "promotion", "m_interest"), fetched.footerMenu.map { it.item })
        // Exactly one request is expected, carrying the session's user id.
        assertEquals("u1", server.requests.single().userId)

        val menus = MenuProvider(context, home, login, prefs)
        // a guest sees no interest entry; promotion entries take the app's own label
        assertEquals(listOf("home" to "Home", "promotion" to "Offers"), menus.getFooterMenu()!!.map { it.item to it.title })
        assertEquals(listOf("deposit"), menus.getMiddleMenu()!!.map { it.item })
        // the old-app entry is dropped; hand switch, push settings and clear cache follow the site's entries
        assertEquals(listOf("mcenter", "DalraRix", "push_notify", "ClearCache"), menus.getSideMenu().map { it.item })
    }

    @Test
    fun aHallGroupGetsOnlyTheMemberCentre() {
        // The flag is set before the repository is built, which is when it decides to skip the
        // request.
        prefs.isApiHallGroup = true
        val login = sessionOf("u1", "s1", "6", "getUserLoginInfoByIDDirectly" to null)
        // The API is `unused()`, so any request made here would fail the test.
        val home = HomeRepositoryImpl(context, unused(), login, unused(), db.configDao(), unused(), unused(), unused(),
            unused(), unused(), prefs)

        // no request: the footer holds home alone and the side menu the member centre
        assertEquals(listOf("home"), home.fetchCustomMenu().blockingFirst().footerMenu.map { it.item })
        assertEquals(listOf("mcenter"), MenuProvider(context, home, login, prefs).getSideMenu().map { it.item })
    }
}
