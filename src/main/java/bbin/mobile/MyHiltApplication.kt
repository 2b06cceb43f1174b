package bbin.mobile

import android.app.Application
import app.analytics.AnalyticsTracker
import com.apiguard3.APIGuard
import dagger.hilt.internal.GeneratedComponentManager
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * The application: plants the log tree, starts the request guard that NetworkModule uses and gives
 * the analytics tracker its context. Its component (the object graph Hilt would generate) is what
 * the Hilt_* bases reach through generatedComponent().
 */
class MyHiltApplication : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        apiGuard = APIGuard()
        AnalyticsTracker.setContext(WeakReference(this))
    }

    companion object {
        lateinit var apiGuard: APIGuard
    }
}
