package bbin.mobile

import android.app.Application
import com.apiguard3.APIGuard
import timber.log.Timber

/** The application: plants the log tree and starts the request guard that NetworkModule uses. */
class MyHiltApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        apiGuard = APIGuard()
    }

    companion object {
        lateinit var apiGuard: APIGuard
    }
}
