package app.ui.ids

import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
import app.ui.binding.FragmentRegisterCgPayBinding
import app.ui.binding.RegisterFormBinding
import app.unused
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.session.SessionIdLoader
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.game6.`in`.r1.R
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun dataBindingUtilInflatesTheRegisterFormThroughTheMapper() = LocalApi(mapOf()).use { server ->
        val repo = RegisterRepositoryImpl(app, server.api(), db.registerDao(), server.api())
        val prefs = SharedPreferenceDataSource(PreferenceManager.getDefaultSharedPreferences(app))
        val vm = RegisterViewModel(app, RegisterCounter(repo), RegisterStore(repo), TokenGenerator(DeviceIdProvider(app)),
            AccountCheck(repo), IntroCheck(repo), RegisterDataCheck(repo), NicknameCheck(repo), RegisterInit(repo),
            UserRegister(repo), PasswordLoginUseCase2(unused(), unused(), prefs), GetConfigUseCase(unused()),
            SessionIdLoader(unused(), unused()), CgPayCheck(repo))
        val context = ContextThemeWrapper(app, R.style.AppTheme)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.fragment_register, null, false)

        assertTrue(binding is RegisterFormBinding)
        val form = binding as RegisterFormBinding
        // the included CG Pay layout got its binding from the mapper too
        assertTrue(form.contentBinding is FragmentRegisterCgPayBinding)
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
}
