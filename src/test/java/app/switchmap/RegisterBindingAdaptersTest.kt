/*
 * Checks clearRegisterInput on the e-mail field. The field's text and its TextInputLayout error
 * are cleared, and the view model's email is set to null and marked as checked and verified, while
 * the phone value is left alone. The view model runs against a LocalApi with no responses and an
 * in-memory Room database.
 */
package app.switchmap

import bbin.mobile.viewmodel.login.registerViewModelOn
import android.view.ContextThemeWrapper
import androidx.room.Room
import app.LocalApi
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.game6.`in`.r1.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegisterBindingAdaptersTest {
    @get:Rule val rule = ViewModelRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets Room run queries on the test thread, which Room otherwise
     * refuses.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun aSwitchedOffFieldIsClearedAndCountsAsPassed() = LocalApi(mapOf()).use { server ->
        val vm = registerViewModelOn(server, db)
        // Material text field widgets need a MaterialComponents theme in their context to be
        // constructed.
        val themed = ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light)
        val field = TextInputEditText(themed).apply {
            // The etEmail id is what makes clearRegisterInput treat this view as the e-mail field.
            id = R.id.etEmail
            setText("not-a-mail")
        }
        // Wrapping the field in the layout gives clearRegisterInput the error set here to clear.
        val layout = TextInputLayout(themed).apply { addView(field); error = "bad" }
        vm.email = "not-a-mail"
        vm.phone = "0912345678"

        clearRegisterInput(field, null, vm)

        assertEquals("", field.text.toString())
        assertEquals(null, layout.error)
        assertEquals(null, vm.email)
        // The cleared field counts as passing both checks, so it no longer fails validation.
        assertTrue(vm.emailChecked && vm.emailAgVerified)
        // only the e-mail field's own state is reset
        assertEquals("0912345678", vm.phone)
    }
}
