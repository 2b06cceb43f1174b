package app.switchmap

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
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun aSwitchedOffFieldIsClearedAndCountsAsPassed() = LocalApi(mapOf()).use { server ->
        val repo = RegisterRepositoryImpl(app, server.api(), db.registerDao(), server.api())
        val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
        val vm = RegisterViewModel(app, RegisterCounter(repo), RegisterStore(repo), TokenGenerator(DeviceIdProvider(app)),
            AccountCheck(repo), IntroCheck(repo), RegisterDataCheck(repo), NicknameCheck(repo), RegisterInit(repo),
            UserRegister(repo), PasswordLoginUseCase2(unused(), unused(), prefs), GetConfigUseCase(unused()),
            SessionIdLoader(unused(), unused()), CgPayCheck(repo))
        val themed = ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light)
        val field = TextInputEditText(themed).apply {
            id = R.id.etEmail
            setText("not-a-mail")
        }
        val layout = TextInputLayout(themed).apply { addView(field); error = "bad" }
        vm.email = "not-a-mail"
        vm.phone = "0912345678"

        clearRegisterInput(field, null, vm)

        assertEquals("", field.text.toString())
        assertEquals(null, layout.error)
        assertEquals(null, vm.email)
        assertTrue(vm.emailChecked && vm.emailAgVerified)
        // only the e-mail field's own state is reset
        assertEquals("0912345678", vm.phone)
    }
}
