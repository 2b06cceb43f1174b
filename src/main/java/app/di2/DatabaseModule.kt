/*
 * Builds the app's single Room database and gives out each of its DAO objects as Dagger
 * singletons. provideAppDatabase is the only place the database is opened. Every other provider
 * takes that instance as its parameter, so Dagger creates the database first and all DAOs share
 * it. The DAO providers differ only in which AppDatabase accessor they call. A new DAO needs its
 * own provider here before it can be injected.
 */
package app.di2

import android.content.Context

import androidx.room.Room

import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.MIGRATION_10_11
import bbin.mobile.data.source.local.MIGRATION_11_12
import bbin.mobile.data.source.local.MIGRATION_12_13
import bbin.mobile.data.source.local.MIGRATION_13_14
import bbin.mobile.data.source.local.MIGRATION_14_15
import bbin.mobile.data.source.local.MIGRATION_15_16
import bbin.mobile.data.source.local.MIGRATION_16_17
import bbin.mobile.data.source.local.MIGRATION_17_18
import bbin.mobile.data.source.local.MIGRATION_18_19
import bbin.mobile.data.source.local.MIGRATION_19_20
import bbin.mobile.data.source.local.MIGRATION_1_2
import bbin.mobile.data.source.local.MIGRATION_20_21
import bbin.mobile.data.source.local.MIGRATION_21_22
import bbin.mobile.data.source.local.MIGRATION_22_23
import bbin.mobile.data.source.local.MIGRATION_2_3
import bbin.mobile.data.source.local.MIGRATION_3_4
import bbin.mobile.data.source.local.MIGRATION_4_5
import bbin.mobile.data.source.local.MIGRATION_5_6
import bbin.mobile.data.source.local.MIGRATION_6_7
import bbin.mobile.data.source.local.MIGRATION_7_8
import bbin.mobile.data.source.local.MIGRATION_8_9
import bbin.mobile.data.source.local.MIGRATION_9_10
import bbin.mobile.data.source.local.activity.ActivityDao
import bbin.mobile.data.source.local.activity.BBActivityDao
import bbin.mobile.data.source.local.activity.PreActivityDao
import bbin.mobile.data.source.local.balance.BalanceDao
import bbin.mobile.data.source.local.banner.BannerDao
import bbin.mobile.data.source.local.basic.MemberDao
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryDao
import bbin.mobile.data.source.local.casinosort.CasinoOrderDao
import bbin.mobile.data.source.local.config.ConfigDao
import bbin.mobile.data.source.local.defaultData.DefaultDataDao
import bbin.mobile.data.source.local.defaultData.DefaultDataImgDao
import bbin.mobile.data.source.local.deposit.DepositDao
import bbin.mobile.data.source.local.domain.DomainDao
import bbin.mobile.data.source.local.gameLabelInfo.ActicityLabelDao
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingDao
import bbin.mobile.data.source.local.independent.IndependentDao
import bbin.mobile.data.source.local.link.LinkDao
import bbin.mobile.data.source.local.lobby.ProductListDao
import bbin.mobile.data.source.local.lobbyType.LobbyTypeDao
import bbin.mobile.data.source.local.login.UserLoginDao
import bbin.mobile.data.source.local.message.UserNewsAndMessageDao
import bbin.mobile.data.source.local.news.NewsDao
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataDao
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedDao
import bbin.mobile.data.source.local.recommend.RecommendDao
import bbin.mobile.data.source.local.register.RegisterDao

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * Uses the application context so the singleton never keeps an Activity alive. The name
     * "app-database" is the on-disk file, so changing it makes Room open a different, new
     * database.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase {
        // The migrations form a chain from version 1 to 23, and Room runs the needed steps in
        // order when it opens the database. For example, a device at version 5 runs 5_6 through
        // 22_23. A new schema version needs its migration added to this list, or Room throws when
        // it finds no path from the stored version. allowMainThreadQueries turns off Room's check
        // that would otherwise throw on UI-thread queries.
        return Room
            .databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "app-database"
            )
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22,MIGRATION_22_23)
            .allowMainThreadQueries()
            .build()
    }

    /**
     * The return type is spelled ActicityLabelDao while the accessor is activityLabelDao, so
     * search by both names when tracing this DAO.
     */
    @Provides
    @Singleton
    fun provideActivityLabelDao(dataBase: AppDatabase): ActicityLabelDao{
        return dataBase.activityLabelDao()
    }

    @Provides
    @Singleton
    fun provideBBActivityDao(dataBase: AppDatabase): BBActivityDao {

        return dataBase.bbActivityDao()

    }

    @Provides
    @Singleton
    fun provideBalanceDao(dataBase: AppDatabase): BalanceDao {

        return dataBase.balanceDao()

    }

    @Provides
    @Singleton
    fun provideBannerDao(dataBase: AppDatabase): BannerDao {

        return dataBase.bannerDao()

    }

    /**
     * MemberDao comes from the basic package, so its package does not match its type name.
     */
    @Provides
    @Singleton
    fun provideMemberDao(dataBase: AppDatabase): MemberDao{
        return dataBase.memberDao()
    }

    @Provides
    @Singleton
    fun provideCasinoCategoryDao(dataBase:AppDatabase): CasinoCategoryDao{
        return dataBase.casinoCategoryDao()
    }

    @Provides
    @Singleton
    fun provideCasinoOrderDao(dataBase: AppDatabase): CasinoOrderDao{
        return dataBase.casinoOrderDao()
    }

    @Provides
    @Singleton
    fun provideConfigDao(dataBase:AppDatabase): ConfigDao{
        return dataBase.configDao()
    }

    /**
     * DefaultDataDao and DefaultDataImgDao are separate types from the same package, each with its
     * own accessor.
     */
    @Provides
    @Singleton
    fun provideDefaultDataDao(dataBase:AppDatabase): DefaultDataDao{
        return dataBase.defaultDataDao()
    }

    @Singleton
    @Provides
    fun provideDefaultDataImgDao(dataBase: AppDatabase): DefaultDataImgDao {
        return dataBase.defaultDataImgDao()
    }

    @Provides
    @Singleton
    fun provideDepositDao(dataBase:AppDatabase): DepositDao{
        return dataBase.depositDao()
    }

    @Provides
    @Singleton
    fun provideDomainDao(dataBase:AppDatabase): DomainDao{
        return dataBase.domainDao()
    }

    /**
     * Every provider here takes the one AppDatabase parameter, so none of them can build a second
     * database.
     */
    @Provides
    @Singleton
    fun provideGameNameMappingDao(dataBase: AppDatabase): GameNameMappingDao {
        return dataBase.gameNameMappingDao()
    }

    @Provides
    @Singleton
    fun provideIndependentDao(dataBase: AppDatabase): IndependentDao {
        return dataBase.independentDao()
    }

    @Provides
    @Singleton
    fun provideLinkDao(dataBase:AppDatabase): LinkDao{
        return dataBase.linkDao()
    }

    @Provides
    @Singleton
    fun provideLobbyTypeDao(dataBase: AppDatabase): LobbyTypeDao {

        return dataBase.lobbyTypeDao()

    }

    /**
     * The accessor is messageDao, not a name matching UserNewsAndMessageDao, so renaming either
     * side requires changing this line.
     */
    @Provides
    @Singleton
    fun provideUserNewsAndMessageDao(dataBase: AppDatabase): UserNewsAndMessageDao {
        return dataBase.messageDao()
    }

    @Provides
    @Singleton
    fun provideNewsDao(dataBase: AppDatabase): NewsDao {
        return dataBase.newsDao()
    }

    @Provides
    @Singleton
    fun providePayCompanyUserDataDao(dataBase: AppDatabase): PayCompanyUserDataDao {
        return dataBase.payCompanyUserDataDao()
    }

    /**
     * PreActivityDao, BBActivityDao and ActivityDao all come from the activity package and are
     * provided separately.
     */
    @Provides
    @Singleton
    fun providePreActivityDao(dataBase: AppDatabase): PreActivityDao {

        return dataBase.preActivityDao()

    }

    @Provides
    @Singleton
    fun provideProductListDao(dataBase: AppDatabase):ProductListDao{
        return dataBase.productListDao()
    }

    @Provides
    @Singleton
    fun provideRecentlyPlayedDao(dataBase: AppDatabase): RecentlyPlayedDao {

        return dataBase.recentlyPlayedDao()

    }

    @Provides
    @Singleton
    fun provideRecommendDao(dataBase: AppDatabase): RecommendDao {

        return dataBase.recommendDao()

    }

    /**
     * A DAO whose provider is removed can no longer be injected anywhere, even though the database
     * still defines it.
     */
    @Provides
    @Singleton
    fun provideRegisterDao(dataBase:AppDatabase): RegisterDao{
        return dataBase.registerDao()
    }

    @Provides
    @Singleton
    fun provideUserLoginDao(dataBase: AppDatabase): UserLoginDao {
        return dataBase.userLoginDao()
    }

    /**
     * This provider sits last but needs no ordering, since Dagger resolves dependencies by type,
     * not by declaration order.
     */
    @Provides
    @Singleton
    fun provideActivityDao(dataBase: AppDatabase): ActivityDao {
        return dataBase.activityDao()
    }
}
