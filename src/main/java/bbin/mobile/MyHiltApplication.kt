package bbin.mobile

import android.app.Application
import com.apiguard3.APIGuard
import dagger.hilt.internal.GeneratedComponentManager
import timber.log.Timber

/**
 * The application: plants the log tree and starts the request guard that NetworkModule uses. Its
 * component (the object graph Hilt would generate) is what the Hilt_* bases reach through
 * generatedComponent().
 */
class MyHiltApplication : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        apiGuard = APIGuard()
    }

    companion object {
        lateinit var apiGuard: APIGuard
    }
}
