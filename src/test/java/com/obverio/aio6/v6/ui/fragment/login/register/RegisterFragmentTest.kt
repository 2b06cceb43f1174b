/*
 * Runs RegisterFragment against a LocalApi that answers the register flow's endpoints, checking
 * field validation, the server's account check and what a submit sends. The register helper points
 * the app at the server and opens the register destination. It waits until the view model has the
 * currency from Init, then runs the test's block on a Form that holds the server, page and main
 * view model. Form.fill types text and fires the focus-loss listener, which starts the field's
 * checks; runUntil polls the looper for answers that arrive asynchronously.
 */
package com.obverio.aio6.v6.ui.fragment.login.register

import bbin.mobile.openDestination
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.LocalApi
import app.di.AppConfig
import app.navigation.NavigationTarget
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegisterFragmentTest {

    private class Form(val api: LocalApi, val page: RegisterFragment, val main: MainViewModel) {
        /**
         * Up to 100 rounds of 30 ms real sleep and 50 ms of looper time, so at most about 3 s of
         * sleep. It never fails by itself; the assertion after a call catches a timeout.
         */
        fun runUntil(done: () -> Boolean) = repeat(100) {
            if (done()) return@repeat
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        /** Types [text] and leaves the field, as a user does. */
        fun fill(view: View, text: String) {
            (view as android.widget.EditText).setText(text)
            // setText alone does not move focus, so the listener is called directly with false; a
            // view with no listener is only typed into.
            view.onFocusChangeListener?.onFocusChange(view, false)
        }
    }

    /** The graph's register destination, as the log-in screen's register button reaches it, with [checkAccount]'s answer. */
    private fun register(checkAccount: String, block: Form.() -> Unit) {
        val ws = "/elibomApi/WebService/AIO6"
        // the app's client reads each answer from a status/data wrapper
        fun ok(data: String) = """{"status":"000","data":$data}"""
        // Init gives currency RMB with userName and password required, CheckAccount returns the
        // test's answer, and Register replies with confirm_type 2.
        LocalApi(mapOf(
            "$ws/Register/Init" to ok("""{"fcacheType":"A","safeLobby":{"aliyunSwitch":"N"},"basic":{"currency":"RMB"},
                "form":{"RMB":{"userName":{"required":true},"password":{"required":true},"email":{"aGSwitch":true}}}}"""),
            "$ws/Register/CheckAccount" to ok("""{"result":"$checkAccount"}"""),
            "$ws/AIOApp/ServerTimeGMT" to ok("""{"serverTimeGMT":"Tue, 15 Dec 2026 03:00:00 GMT"}"""),
            "$ws/Register/Register" to ok("""{"confirm_type":"2"}"""),
        )).use { api ->
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
            // baseUrl and the URL manager's global domain both point at the local server before
            // the destination opens.
            AppConfig.baseUrl = "${api.url}/"
            RetrofitUrlManager.getInstance().setGlobalDomain(api.url)
            val host = openDestination(R.id.registerFragment)
            // The activity-scoped MainViewModel, where the page posts its navigation.
            val main = ViewModelProvider(host.requireActivity())[MainViewModel::class.java]
            shadowOf(Looper.getMainLooper()).idle()
            val form = Form(api, host.childFragmentManager.fragments.first() as RegisterFragment, main)
            // currency is only filled once Init has answered, so the form is ready for input when
            // it is not null.
            form.runUntil { form.page.baseViewModel.currency != null }
            form.block()
        }
    }

    @Test
    fun theRegisterDestinationSendsAFilledFormAndGoesToTheMailCheck() = register("ok") {
        assertEquals("RMB", page.baseViewModel.currency)
        val form = page.viewDataBinding
        fill(form.accountInput, "player1")
        // Waits for CheckAccount's answer so the account is already checked when the form is sent.
        runUntil { page.baseViewModel.accountChecked }
        fill(form.passwordInput, "Qw3rtyZ9")
        fill(form.inviteInput, "Qw3rtyZ9")
        // an e-mail without its domain stops the form at the e-mail with the format's error
        fill(form.emailInput, "mira07@")
        form.submitButton.performClick()
        assertEquals(page.getString(R.string.rex_email_error), form.emailLayout.error)
        // The server records every request, so no Register/Register path proves the bad e-mail
        // stopped the send.
        assertTrue(api.requests.none { it.path.contains("Register/Register") })
        fill(form.emailInput, "mira07@example.com")
        form.submitButton.performClick()
        // The submit is asynchronous; navigation becomes non-null once the server's Register
        // answer is handled.
        runUntil { main.navigation.value != null }

        // last picks the most recent Register call; its JSON body must hold the user name, the
        // currency and the corrected e-mail.
        val sent = api.requests.last { it.path.contains("Register/Register") }.body
        assertTrue(sent, sent.contains("\"userName\":\"player1\"") && sent.contains("\"currency\":\"RMB\"") && sent.contains("mira07@example.com"))
        // confirm_type 2: the mail check screen opens with the account
        val target = main.navigation.value!!.peekContent() as NavigationTarget.NavigateFragment
        assertEquals(R.id.action_registerFragment_to_emailVerifyFragment, target.naviAction.resId)
        // The typed account is passed on in the action's bundle under "account".
        assertEquals("player1", target.naviAction.bundle!!.getString("account"))
    }

    @Test
    fun anAccountTheServerRefusesShowsItsErrorAndStopsTheForm() = register("taken") {
        val form = page.viewDataBinding
        fill(form.accountInput, "player1")
        // The taken answer comes back as the account field's error some time after focus leaves
        // it.
        runUntil { form.accountLayout.error != null }
        assertEquals(page.getString(R.string.verify_account_error), form.accountLayout.error)

        // sent anyway, the form stops at the account, which takes focus keeping the server's refusal
        form.submitButton.performClick()
        assertEquals(page.getString(R.string.verify_account_error), form.accountLayout.error)
        assertTrue(form.accountInput.hasFocus())
        // No Register/Register request was sent while the account stayed refused.
        assertTrue(api.requests.none { it.path.contains("Register/Register") })
    }
}
