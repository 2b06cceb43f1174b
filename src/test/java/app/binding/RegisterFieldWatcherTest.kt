package app.binding

import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import androidx.room.Room
import app.LocalApi
import app.common.DeviceIdProvider
import app.login2.PasswordLoginUseCase2
import app.register.RegisterRepositoryImpl
import app.register.check.AccountCheck
import app.register.check.CgPayCheck
import app.register.check.IntroCheck
import app.register.check.NicknameCheck
import app.register.check.RegisterCounter
import app.register.check.RegisterDataCheck
import app.register.check.RegisterInit
import app.register.check.RegisterStore
import app.register.check.TokenGenerator
import app.register.check.UserRegister
import app.unused
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionIdLoader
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
        val repo = RegisterRepositoryImpl(app, server.api(), db.registerDao(), server.api())
        val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
        val vm = RegisterViewModel(app, RegisterCounter(repo), RegisterStore(repo), TokenGenerator(DeviceIdProvider(app)),
            AccountCheck(repo), IntroCheck(repo), RegisterDataCheck(repo), NicknameCheck(repo), RegisterInit(repo),
            UserRegister(repo), PasswordLoginUseCase2(unused(), unused(), prefs), GetConfigUseCase(unused()),
            SessionIdLoader(unused(), unused()), CgPayCheck(repo))
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        val intro = TextInputEditText(themed).apply { id = R.id.etIntro }
        val layout = TextInputLayout(themed).apply { addView(intro) }
        intro.addTextChangedListener(RegisterFieldWatcher(layout, intro, vm))

        intro.setText("agent 7")
        assertEquals(app.getString(R.string.rex_intro_error), layout.error)
        assertFalse(vm.intrChecked)

        intro.setText("agent7")
        assertNull(layout.error)
        assertTrue(vm.intrChecked)
        assertFalse(vm.accountChecked)
    }
}
