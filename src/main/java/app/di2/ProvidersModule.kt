/*
 * Supplies shared helpers to Dagger, including preferences storage, device and version helpers,
 * and the upload attacher binding. Most providers are scoped @Singleton and take only the injected
 * Context or another provided object.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.member.usecase.CommonInfoLiveDataUseCase
import app.upload.picker.UploadAttacher
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.ui.view.feedback.FeedBackImpl
import bbin.mobile.ui.view.promotion.PromotionRecordBtn

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ProvidersModule {

    /**
     * Takes the SharedPreferences from provideSharedPreferences, so the data source writes to the
     * default preferences file.
     */
    @Provides
    @Singleton
    fun provideDataSource(sharedPrefer: SharedPreferences):SharedPreferenceDataSource =SharedPreferenceDataSource(sharedPrefer)

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    /**
     * Returns DeviceIdProvider with no declared type, so Dagger binds the inferred class type.
     */
    @Provides
    @Singleton
    fun provideContextStore(context: Context) = DeviceIdProvider(context)

    @Provides
    @Singleton
    fun provideLocalCache(context: Context) = VersionHelper(context)

    /**
     * Binds the UploadAttacher interface to FeedBackImpl, so injecting UploadAttacher yields that
     * feedback implementation.
     */
    @Provides
    @Singleton
    fun provideUploadAttacher(getCommonInfoUseCase: CommonInfoLiveDataUseCase): UploadAttacher= FeedBackImpl(getCommonInfoUseCase)

    @Provides
    fun providePromotionRecordBtn(): PromotionRecordBtn=PromotionRecordBtn()
}
