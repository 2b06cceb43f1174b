/*
 * Checks that DataBindingUtil, through the app's binder mapper, makes a RegisterFormBinding for
 * fragment_register and a FragmentRegisterCgPayBinding for its included layout. It then checks
 * that the form binds both ways with a RegisterViewModel. Each test opens a LocalApi server that
 * answers only the paths it is given. Each test also uses an in-memory Room database, which the
 * @After method closes. The second test checks that an introducer the server accepts disables the
 * country spinner once the binding is refreshed.
 */
package app.ui.ids

import bbin.mobile.viewmodel.login.registerViewModelOn
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.room.Room
import app.LocalApi
import app.ui.binding.FragmentRegisterCgPayBinding
import app.ui.binding.RegisterFormBinding
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.game6.`in`.r1.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBinderMapperTest {
    @get:Rule val rule = ViewModelRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun dataBindingUtilInflatesTheRegisterFormThroughTheMapper() = LocalApi(mapOf()).use { server ->
        val vm = registerViewModelOn(server, db)
        // The AppTheme wrapper lets the layout's theme attributes resolve when it is inflated.
        val context = ContextThemeWrapper(app, R.style.AppTheme)

        // Asking for plain ViewDataBinding leaves the concrete class to the mapper, and the next
        // assertion checks what it picked.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.fragment_register, null, false)

        assertTrue(binding is RegisterFormBinding)
        val form = binding as RegisterFormBinding
        // the included CG Pay layout got its binding from the mapper too
        assertTrue(form.contentBinding is FragmentRegisterCgPayBinding)
        // The account is set before setViewModel, so the first binding pass writes "alice" into
        // the input.
        vm.account = "alice"
        form.setViewModel(vm)
        form.executePendingBindings()
        assertEquals("alice", form.accountInput.text.toString())
        // no form info yet: the optional fields hide and the hint shows
        assertEquals(View.GONE, form.formLayout.visibility)
        assertEquals(View.VISIBLE, form.altHintText.visibility)
        // typed text goes back into the view model
        form.root.findViewById<android.widget.EditText>(R.id.etCheckPassword).setText("secret1")
        assertEquals("secret1", vm.checkPassword)
    }

    @Test
    fun anIntroducerTheServerTakesLocksTheCountrySpinner() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/Register/CheckIntr" to """{"status":"Y","currency":"RMB"}""",
    )).use { server ->
        val vm = registerViewModelOn(server, db)
        val form = DataBindingUtil.inflate<RegisterFormBinding>(
            LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)), R.layout.fragment_register, null, false)
        form.setViewModel(vm)
        form.executePendingBindings()
        // The spinner must start enabled, so the later disabling is shown to come from the check.
        assertTrue(form.countrySpinner.isEnabled)
        vm.checkIntro("agent1")
        form.invalidateAll() // the form has no lifecycle owner to observe the check's answer
        form.executePendingBindings()
        assertFalse(form.countrySpinner.isEnabled)
    }
}
