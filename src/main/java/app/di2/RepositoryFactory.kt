/*
 * Builds the app's data-layer objects. Each function takes remote API interfaces, local DAOs and
 * helpers such as SharedPreferenceDataSource, and passes them to one concrete constructor. It
 * returns the result typed as an interface, or for maintenance as a class, so callers do not
 * depend on the implementation. The object holds no fields, so every call constructs a fresh
 * instance and nothing is cached. Two instances share a dependency only if the caller passes the
 * same object to both. The home and promotion builders need a LoginRepository, so the caller must
 * create one first, for example with createUserRepository.
 */
package app.di2

import android.content.Context
import app.balance.BalanceInteractor
import app.balance.BalanceRepositoryImpl
import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.deposit.api.DepositRepository
import app.deposit.api.DepositRepositoryImpl
import app.deposit.api.FeedbackRepository
import app.domain.repository.DomainRepository
import app.domain.repository.DomainRepositoryImpl
import app.feedback.FeedbackRepositoryImpl
import app.home.repository.HomeInteractor
import app.home.repository.HomeRepositoryImpl
import app.italking.ITalkingComponent
import app.italking.ITalkingRepositoryImpl
import app.lobby.LobbyRepository
import app.lobby.LobbyRepositoryImpl
import app.login.LoginRepository
import app.login.UserRepository
import app.maintain.MaintainRepository
import app.member.MemberInteractor
import app.member.MemberRepositoryImpl
import app.message.ImageUploadRepository
import app.message.ImageUploadRepositoryImpl
import app.message.MessageRepository
import app.message.MessageRepositoryImpl
import promotion.remote.PromotionService
import promotion.remote.PromotionServiceImpl
import app.push.PushRepository
import app.push.PushRepositoryImpl
import app.register.RankingComponent
import app.register.RegisterRepositoryImpl
import app.talnemex.TicketComponent
import app.talnemex.RalleToRepositoryImpl
import bbin.mobile.data.api.balance.BalanceApi
import bbin.mobile.data.api.deposit.DepositApi
import bbin.mobile.data.api.domain.DomainApi
import bbin.mobile.data.api.feedback.FeedbackApi
import bbin.mobile.data.api.home.HomeApi
import bbin.mobile.data.api.italking.ITalkingApi
import bbin.mobile.data.api.lobby.LobbyApi
import bbin.mobile.data.api.login.LoginApi
import bbin.mobile.data.api.member.maintain.MaintainApi
import bbin.mobile.data.api.member.user.MemberApi
import bbin.mobile.data.api.message.MessageApi
import bbin.mobile.data.api.message.UploadImgApi
import bbin.mobile.data.api.promotion.PromotionApi
import bbin.mobile.data.api.push.PushApi
import bbin.mobile.data.api.register.RegisterApi
import bbin.mobile.data.api.ubauth.UBAuthApi
import bbin.mobile.data.source.local.SharedPreferenceDataSource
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

/**
 * 这里是所有仓库类 实体类获取
 */
object RepositoryFactory {
    /**
     * Home data draws on eleven collaborators: the context, HomeApi, seven DAOs, preferences and a
     * LoginRepository. Because of the LoginRepository, the user repository must already exist when
     * this runs.
     */
    fun createHomeRepository(
        context: Context,
        homeApi: HomeApi,
        userRepository: LoginRepository,
        bannerDao: BannerDao,
        configDao: ConfigDao,
        newsDao: NewsDao,
        linkDao: LinkDao,
        lobbyTypeDao: LobbyTypeDao,
        activityLabelDao: ActicityLabelDao,
        defaultDataImgDao: DefaultDataImgDao,
        sharedSource: SharedPreferenceDataSource,
    ): HomeInteractor {
        // Arguments are passed by position, so this order must match the order of
        // HomeRepositoryImpl's constructor parameters.
        return HomeRepositoryImpl(
            context,
            homeApi,
            userRepository,
            bannerDao,
            configDao,
            newsDao,
            linkDao,
            lobbyTypeDao,
            activityLabelDao,
            defaultDataImgDao,
            sharedSource
        )
    }

    /**
     * Balance data combines BalanceApi with the balance DAO, the game name mapping DAO and
     * preferences. GameNameMappingDao is also a parameter of createUserRepository.
     */
    fun createBalanceRepository(
        balanceApi: BalanceApi, balanceDao: BalanceDao,
        gameNameMappingDao: GameNameMappingDao,
        sharedSource: SharedPreferenceDataSource,
    ): BalanceInteractor {
        // The concrete class is returned as BalanceInteractor, so callers see only that interface.
        return BalanceRepositoryImpl(balanceApi, balanceDao, gameNameMappingDao, sharedSource)
    }

    /**
     * The lobby builder takes the most local DAOs of any function here. preActivityDao comes last,
     * after sharedSource, in both the parameter list and the constructor call.
     */
    fun createLobbyRepository(
        lobbyApi: LobbyApi,
        productListDao: ProductListDao,
        casinoCategoryDao: CasinoCategoryDao,
        independentDao: IndependentDao,
        recommendDao: RecommendDao,
        casinoOrderDao: CasinoOrderDao,
        recentlyPlayedDao: RecentlyPlayedDao,
        activityDao: ActivityDao,
        bbActivityDao: BBActivityDao,
        sharedSource: SharedPreferenceDataSource,
        preActivityDao: PreActivityDao
    ): LobbyRepository {
        // This call passes the eleven arguments by position in the order they are declared, so it
        // stays tied to LobbyRepositoryImpl's parameter order.
        return LobbyRepositoryImpl(
            lobbyApi,
            productListDao,
            casinoCategoryDao,
            independentDao,
            recommendDao,
            casinoOrderDao,
            recentlyPlayedDao,
            activityDao,
            bbActivityDao,
            sharedSource,
            preActivityDao
        )
    }

    /**
     * Produces the LoginRepository that createHomeRepository and createPromotionRepository expect.
     * It receives HomeApi as well as LoginApi, together with device-id and version helpers.
     */
    fun createUserRepository(
        context: Context,
        loginApi: LoginApi,
        homeApi: HomeApi,
        userLoginDao: UserLoginDao,
        gameNameMappingDao: GameNameMappingDao,
        sharedPrefer: SharedPreferenceDataSource,
        uidHandler: DeviceIdProvider,
        defaultDataDao: DefaultDataDao,
        defaultDataImgDao: DefaultDataImgDao,
        appVersionUtils:VersionHelper
    ): LoginRepository {
        // The implementation is UserRepository, with no Impl suffix, and callers hold it only as
        // LoginRepository.
        return UserRepository(
            context,
            loginApi,
            homeApi,
            userLoginDao,
            gameNameMappingDao,
            sharedPrefer,
            uidHandler,
            defaultDataDao,
            defaultDataImgDao,
            appVersionUtils
        )
    }

    /**
     * Member data needs only its API and MemberDao. A MemberDao is also passed to
     * createPushRepository.
     */
    fun createMemberRepository(
        memberApi: MemberApi,
        memberDao: MemberDao,
    ): MemberInteractor {
        // The result is returned as MemberInteractor, not MemberRepositoryImpl.
        return MemberRepositoryImpl(memberApi, memberDao)
    }

    /**
     * The deposit repository is returned as DepositRepository, not under its implementation name.
     * Callers depend only on that declared type.
     */
    fun createDepositRepository(
        depositApi: DepositApi,
        depositDao: DepositDao,
        payCompanyUserDataDao: PayCompanyUserDataDao
    ): DepositRepository {
        // The third argument gives the deposit repository local access to pay company user data
        // alongside DepositDao.
        return DepositRepositoryImpl(depositApi, depositDao, payCompanyUserDataDao)
    }

    /**
     * Messages pair MessageApi with UserNewsAndMessageDao, the DAO for user news and messages.
     */
    fun createMessageRepository(
        messageApi: MessageApi,
        messageDao: UserNewsAndMessageDao
    ): MessageRepository {
        // Callers receive the MessageRepository interface.
        return MessageRepositoryImpl(messageApi, messageDao)
    }

    /**
     * Registration takes LoginApi in addition to RegisterApi, RegisterDao and the context.
     */
    fun createRegisterRepository(
        context: Context,
        registerApi: RegisterApi,
        registerDao: RegisterDao,
        loginApi: LoginApi
    ): RankingComponent {
        // RegisterRepositoryImpl is exposed under the type RankingComponent, so callers use it
        // only through that interface.
        return RegisterRepositoryImpl(context, registerApi, registerDao, loginApi)
    }

    /**
     * This builder takes only a remote API and passes no DAO or preference source.
     */
    fun createITalkingRepository(iTalkingApi: ITalkingApi): ITalkingComponent {
        // Callers hold the result as ITalkingComponent.
        return ITalkingRepositoryImpl(iTalkingApi)
    }

    /**
     * Domain data pairs DomainApi with DomainDao.
     */
    fun createDomainRepository(domainApi: DomainApi, domainDao: DomainDao): DomainRepository {
        // Returned as DomainRepository.
        return DomainRepositoryImpl(domainApi, domainDao)
    }

    /**
     * RalleToRepositoryImpl is returned as TicketComponent. It shares SharedPreferenceDataSource
     * with the home, balance, lobby and user repositories.
     */
    fun createRalleToRepository(
        ralleToApi: UBAuthApi,
        sharedPrefer: SharedPreferenceDataSource
    ): TicketComponent {
        // The UBAuthApi argument is passed in first position, followed by the preference source.
        return RalleToRepositoryImpl(ralleToApi, sharedPrefer)
    }

    /**
     * Unlike the other builders, this one declares a concrete class, MaintainRepository, as its
     * return type.
     */
    fun createMaintainRepository(
        maintainApi: MaintainApi
    ): MaintainRepository {
        // No interface sits between caller and implementation here, so changing
        // MaintainRepository's constructor changes this factory directly.
        return MaintainRepository(maintainApi)
    }

    /**
     * Push handling reads from MemberDao as well as PushApi.
     */
    fun createPushRepository(
        pushApi: PushApi,
        memberDao: MemberDao
    ): PushRepository {
        // Callers hold the result as PushRepository.
        return PushRepositoryImpl(pushApi, memberDao)
    }

    /**
     * The FeedbackRepository interface comes from app.deposit.api, while its implementation is
     * imported from app.feedback.
     */
    fun createFeedbackRepository(
        feedbackApi: FeedbackApi
    ): FeedbackRepository {
        // Only FeedbackApi is passed in, so no local storage is supplied to this repository.
        return FeedbackRepositoryImpl(feedbackApi)
    }

    /**
     * Image upload receives only UploadImgApi.
     */
    fun createUploadImgRepository(
        uploadImgApi: UploadImgApi
    ): ImageUploadRepository {
        // Exposed as ImageUploadRepository.
        return ImageUploadRepositoryImpl(uploadImgApi)
    }


    /**
     * Promotions depend on a LoginRepository, so this builder cannot run until
     * createUserRepository or another source has supplied one.
     */
    fun createPromotionRepository(
        userRepository: LoginRepository,
        promotionApi: PromotionApi
    ): PromotionService {
        // The LoginRepository is passed first and PromotionApi second, and the result is typed as
        // PromotionService.
        return PromotionServiceImpl(userRepository, promotionApi)
    }
}
