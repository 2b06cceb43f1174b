/*
 * Builds the app's shared services on demand: preferences and the store built on them, two
 * Retrofit instances, the API interfaces made from them, a database, and repositories that combine
 * APIs, DAOs from that database and the shared source. Constructing AppGraph builds nothing.
 * Reading a repository first builds whatever it names, such as APIs, their Retrofit instance, the
 * database or another repository, and each of these is built at most once. Kotlin's default lazy
 * is synchronized, so concurrent first reads share one instance, and if an initializer throws, the
 * next read runs it again.
 */
package bbin.mobile

import android.content.Context
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.di2.ProvidersModule
import app.di2.RepositoryFactory

/**
 * The application-wide objects of AppComponent, each made once, when first asked for, through the
 * di2 modules. Domain lists are read from fixed addresses with the plain client; every other API
 * goes through the client whose base address follows the chosen domain, and unwraps the API's
 * answer (createGsonRetrofit).
 */
class AppGraph(val context: Context) {

    val sharedPreferences by lazy { ProvidersModule.provideSharedPreferences(context) }
    /**
     * Reading sharedSource creates sharedPreferences first, since it is built from it; it is the
     * one source handed to the login, home, balance, lobby and RalleTo repositories.
     */
    val sharedSource by lazy { ProvidersModule.provideDataSource(sharedPreferences) }
    val deviceIdProvider by lazy { ProvidersModule.provideContextStore(context) }
    val versionHelper by lazy { ProvidersModule.provideLocalCache(context) }

    /**
     * Only domainApi is built on this instance, so reading domainApi never creates the URL-managed
     * client or retrofit.
     */
    private val plainRetrofit by lazy { NetworkModule.createRetrofit(NetworkModule.createOkHttpClient(context)) }
    /**
     * Every API except domainApi shares this instance, and its client takes the manager returned
     * by getRetrofitUrlManager.
     */
    private val retrofit by lazy {
        NetworkModule.createGsonRetrofit(NetworkModule.createUrlManagedClient(context, NetworkModule.getRetrofitUrlManager()))
    }

    val domainApi by lazy { NetworkModule.createDomainApi(plainRetrofit) }
    val loginApi by lazy { NetworkModule.createLoginApi(retrofit) }
    val memberApi by lazy { NetworkModule.createMemberApi(retrofit) }
    val homeApi by lazy { NetworkModule.createHomeApi(retrofit) }
    val lobbyApi by lazy { NetworkModule.createLobbyApi(retrofit) }
    val promotionApi by lazy { NetworkModule.createPromotionApi(retrofit) }
    val balanceApi by lazy { NetworkModule.createBalanceApi(retrofit) }
    val depositApi by lazy { NetworkModule.createDepositApi(retrofit) }
    val maintainApi by lazy { NetworkModule.createMaintainApi(retrofit) }
    val messageApi by lazy { NetworkModule.createMessageApi(retrofit) }
    val feedbackApi by lazy { NetworkModule.createFeedbackApi(retrofit) }
    val uploadImgApi by lazy { NetworkModule.createUploadImgApi(retrofit) }
    val iTalkingApi by lazy { NetworkModule.createITalkingApi(retrofit) }
    val registerApi by lazy { NetworkModule.createRegisterApi(retrofit) }
    val pushApi by lazy { NetworkModule.createPushApi(retrofit) }
    val ralleToApi by lazy { NetworkModule.createRalleToApi(retrofit) }

    /**
     * The database opens on the first read of any repository that needs a DAO. DAOs are not kept
     * here: each repository initializer asks DatabaseModule for them when it runs.
     */
    val database by lazy { DatabaseModule.provideAppDatabase(context) }

    /**
     * homeRepository and promotionRepository both take this repository, so reading either one
     * builds it first, together with loginApi, homeApi and the database.
     */
    val loginRepository by lazy {
        RepositoryFactory.createUserRepository(context, loginApi, homeApi, DatabaseModule.provideUserLoginDao(database),
            DatabaseModule.provideGameNameMappingDao(database), sharedSource, deviceIdProvider,
            DatabaseModule.provideDefaultDataDao(database), DatabaseModule.provideDefaultDataImgDao(database), versionHelper)
    }
    /**
     * Needs loginRepository, whose initializer does not read homeRepository, so building either
     * one never loops back to the other.
     */
    val homeRepository by lazy {
        RepositoryFactory.createHomeRepository(context, homeApi, loginRepository, DatabaseModule.provideBannerDao(database),
            DatabaseModule.provideConfigDao(database), DatabaseModule.provideNewsDao(database), DatabaseModule.provideLinkDao(database),
            DatabaseModule.provideLobbyTypeDao(database), DatabaseModule.provideActivityLabelDao(database),
            DatabaseModule.provideDefaultDataImgDao(database), sharedSource)
    }
    val balanceRepository by lazy {
        RepositoryFactory.createBalanceRepository(balanceApi, DatabaseModule.provideBalanceDao(database),
            DatabaseModule.provideGameNameMappingDao(database), sharedSource)
    }
    val lobbyRepository by lazy {
        RepositoryFactory.createLobbyRepository(lobbyApi, DatabaseModule.provideProductListDao(database),
            DatabaseModule.provideCasinoCategoryDao(database), DatabaseModule.provideIndependentDao(database),
            DatabaseModule.provideRecommendDao(database), DatabaseModule.provideCasinoOrderDao(database),
            DatabaseModule.provideRecentlyPlayedDao(database), DatabaseModule.provideActivityDao(database),
            DatabaseModule.provideBBActivityDao(database), sharedSource, DatabaseModule.providePreActivityDao(database))
    }
    val memberRepository by lazy { RepositoryFactory.createMemberRepository(memberApi, DatabaseModule.provideMemberDao(database)) }
    val depositRepository by lazy {
        RepositoryFactory.createDepositRepository(depositApi, DatabaseModule.provideDepositDao(database),
            DatabaseModule.providePayCompanyUserDataDao(database))
    }
    val messageRepository by lazy {
        RepositoryFactory.createMessageRepository(messageApi, DatabaseModule.provideUserNewsAndMessageDao(database))
    }
    /**
     * Takes loginApi directly rather than loginRepository, so reading it builds retrofit and
     * loginApi but not the login repository or its DAOs.
     */
    val registerRepository by lazy {
        RepositoryFactory.createRegisterRepository(context, registerApi, DatabaseModule.provideRegisterDao(database), loginApi)
    }
    /**
     * These repositories take only an API, or an API plus sharedSource, so reading them never
     * opens the database.
     */
    val iTalkingRepository by lazy { RepositoryFactory.createITalkingRepository(iTalkingApi) }
    val domainRepository by lazy { RepositoryFactory.createDomainRepository(domainApi, DatabaseModule.provideDomainDao(database)) }
    val ralleToRepository by lazy { RepositoryFactory.createRalleToRepository(ralleToApi, sharedSource) }
    val maintainRepository by lazy { RepositoryFactory.createMaintainRepository(maintainApi) }
    /**
     * memberRepository and pushRepository each call provideMemberDao separately; whether they
     * share one DAO is up to DatabaseModule.
     */
    val pushRepository by lazy { RepositoryFactory.createPushRepository(pushApi, DatabaseModule.provideMemberDao(database)) }
    val feedbackRepository by lazy { RepositoryFactory.createFeedbackRepository(feedbackApi) }
    val uploadImgRepository by lazy { RepositoryFactory.createUploadImgRepository(uploadImgApi) }
    /**
     * Reading it builds loginRepository before promotionApi, following the argument order.
     */
    val promotionRepository by lazy { RepositoryFactory.createPromotionRepository(loginRepository, promotionApi) }
}
