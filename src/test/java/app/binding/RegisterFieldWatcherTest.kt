/*
 * Attaches a RegisterFieldWatcher to a Material text field and checks that typed text sets or
 * clears the layout's error and only the matching RegisterViewModel flag. The view model is built
 * on a LocalApi with no answers, so every request gets a 404 with an empty JSON body. It also uses
 * an in-memory database that is closed after the test.
 */
package app.binding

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegisterFieldWatcherTest {
    @get:Rule val rule = ViewModelRule()

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun typedTextIsCheckedAgainstTheFieldRuleAndMarksTheFieldsOwnFlag() = LocalApi(mapOf()).use { server ->
        val vm = registerViewModelOn(server, db)
        // The Material text views are built under the app theme.
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        // The field id is set before the watcher is added; the test expects the intro rule and
        // intrChecked to apply to this field.
        val intro = TextInputEditText(themed).apply { id = R.id.etIntro }
        val layout = TextInputLayout(themed).apply { addView(intro) }
        intro.addTextChangedListener(RegisterFieldWatcher(layout, intro, vm))

        // The space breaks the rule: the intro error is shown and the flag stays false.
        intro.setText("agent 7")
        assertEquals(app.getString(R.string.rex_intro_error), layout.error)
        assertFalse(vm.intrChecked)

        intro.setText("agent7")
        assertNull(layout.error)
        assertTrue(vm.intrChecked)
        // Only the intro flag changed; the account flag is untouched.
        assertFalse(vm.accountChecked)
    }
}
