/*
 * Exposes two game SDK singletons to Dagger; each provider calls its type's init with the injected
 * Context before it reads the shared instance.
 */
package app.di2

import android.content.Context

import com.xbb.xbbcasinosdk.XBBCasinoGameManager

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import game.config.GameManager

@Module
object CasinoGameModule {

    @Provides
    @Singleton
    fun provideCasinoSdkHandle(context: Context): GameManager {
        GameManager.init(context)
        return GameManager.requireInstance()
    }

    @Provides
    @Singleton
    fun provideCasinoGameManager(context: Context): XBBCasinoGameManager {
        XBBCasinoGameManager.init(context)
        // The !! turns a null instance into a NullPointerException at injection time.
        return XBBCasinoGameManager.getInstance()!!
    }
}
