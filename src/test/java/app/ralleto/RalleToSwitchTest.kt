/*
 * Checks the authenticator switch and bind check against a local API. enabled asks DomainConfig
 * for the hall's settings and Switch for the hidden flag, then reports whether the authenticator
 * is on. The four cases show it is on when memberVerifyRalleto holds and either
 * specificMemberRalleto is false or hidden is true. An unregistered member's check stores the
 * download and bind links in shared preferences.
 */
package app.ralleto

import android.preference.PreferenceManager
import app.LocalApi
import app.sessionOf
import app.talnemex.RalleToRepositoryImpl
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RalleToSwitchTest {

    /**
     * The same preferences back both the repository and the assertions on the cached links.
     */
    private val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

    /**
     * Each call starts its own local API, so every case is answered afresh. The first request must
     * end with hallID=6, taken from the session's third value.
     */
    private fun enabled(memberVerify: Boolean, specific: Boolean, hidden: Boolean): Boolean = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/UBAuth/DomainConfig" to """{"data":[{"memberVerifyRalleto":$memberVerify,"specificMemberRalleto":$specific}]}""",
        "/elibomApi/WebService/AIO6/UBAuth/Switch" to """{"data":[{"hidden":$hidden}]}""",
    )).use { server ->
        RalleToSwitch(sessionOf("u1", "s1", "6"), RalleToRepositoryImpl(server.api(), prefs)).isRalleToEnabled().blockingFirst()
            .also { assertTrue(server.requests.first().path.endsWith("hallID=6")) }
    }

    @Test
    fun authenticatorIsOnForAllMembersOrForChosenOnes() {
        assertTrue(enabled(memberVerify = true, specific = false, hidden = false))
        assertTrue(enabled(memberVerify = true, specific = true, hidden = true))
        assertFalse(enabled(memberVerify = true, specific = true, hidden = false))
        assertFalse(enabled(memberVerify = false, specific = false, hidden = true))
    }

    @Test
    fun unboundMemberGetsTheBindLinksCached() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/UBAuth/Check" to """{"is_registered":false,"qrcode_str_combo":"https://dl.example/app","qrcode_str_encrypt":"https://bind.example/?k=1"}""",
    )).use { server ->
        assertFalse(RalleToCheck(sessionOf("u1", "s1"), RalleToRepositoryImpl(server.api(), prefs)).checkRalleTo().blockingFirst().is_registered)
        assertEquals("https://dl.example/app", prefs.ralleToDownloadLink)
        // The bind link keeps the server's query and gains a urlscheme parameter after an
        // ampersand.
        assertTrue(prefs.ralleToBindLink.startsWith("https://bind.example/?k=1&urlscheme="))
    }
}
