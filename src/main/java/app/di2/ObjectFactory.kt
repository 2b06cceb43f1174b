/*
 * Builds the app's use cases, loaders, holders and checkers by hand. Each function takes the
 * repositories, components or Context that one class needs, passes them straight to that class's
 * constructor, and returns the new object. Nothing is looked up, cached or reused inside this
 * object. The caller owns every dependency and decides which instances are shared: references are
 * passed on as they are, not copied, so objects built from the same repository instance all work
 * on that one instance. Within each function every parameter has a different type, so passing
 * arguments in the wrong order fails to compile instead of running wrongly.
 */
package app.di2

import android.content.Context
import app.balance.BalanceInteractor
import app.balance.BalanceIdUseCase
import app.common.DeviceIdProvider
import app.common.VersionHelper
import app.deposit.BalanceRecycleUseCase
import app.deposit.BankListUseCase
import app.deposit.DepositInfoHolder
import app.deposit.DepositInfoUseCase
import app.deposit.DepositPayDataHolder
import app.deposit.DepositPayDataUseCase
import app.deposit.DepositQuickUseCase
import app.deposit.FreeTransferWalletLoader
import app.deposit.MaintainBalanceLoader
import app.deposit.PaymentChannelLoader
import app.deposit.TransferBalanceUseCase
import app.deposit.TransferListLoader
import app.deposit.api.DepositRepository
import app.deposit.api.FeedbackRepository
import app.deposit.cgpay.ApplyCGPayDispensingUseCase
import app.deposit.cgpay.CGGBPayQrCodeUseCase
import app.deposit.cgpay.CGPayAccountUseCase
import app.deposit.cgpay.CGPayDispensingDisplayUseCase
import app.deposit.cgpay.CheckCGPayRealNameUseCase
import app.deposit.cgpay.GBBindStatusUseCase
import app.deposit.cgpay.PageInfoUseCase
import app.deposit.dispensing.ApplyDispensingUseCase
import app.deposit.dispensing.AuditDepositUseCase
import app.deposit.dispensing.CheckDispensingUseCase
import app.deposit.dispensing.DispensingDisplayUseCase
import app.deposit.payfast.DepositPayFastUseCase
import app.deposit.payfast.PayFastDepositFlow
import app.deposit.paycompany.PayCompanyAccountListUseCase
import app.deposit.paycompany.PayCompanyDepositUseCase
import app.deposit.paycompany.PayCompanyDisplayUseCase
import app.deposit.paycompany.PayCompanySetBranchUseCase
import app.deposit.paycompany.PayCompanyUserDataUseCase
import app.deposit.paycompany.RecentBankSaveUseCase
import app.deposit.payment.AppPayDeposit
import app.deposit.payment.PaymentChannelList
import app.deposit.payquick.PayQuickDataUseCase
import app.deposit.payquick.PayQuickDefaultUseCase
import app.deposit.payquick.PayQuickDepositUseCase
import app.deposit.payquick.PayQuickEntriesUseCase
import app.deposit.payquick.PaymentChannelUseCase
import app.domain.repository.DomainRepository
import app.feedback.FeedBackInfoFetch
import app.feedback.FeedBackSend
import app.feedback.MyFeedBackContentFetch
import app.feedback.MyFeedBackSend
import app.game.launcher.GameLauncher
import app.home.menu.EasyLinkProvider
import app.home.menu.FetchAwardAdvUseCase
import app.home.menu.FetchCustomMenuUseCase
import app.home.menu.FetchMenuUseCase
import app.home.menu.HomeMenuFetch
import app.home.menu.MenuProvider
import app.home.menu.RefreshBannerUseCase
import app.home.menu.RefreshLinkUseCase
import app.home.menu.SessionIdLoader
import app.home.menu.ViewModelFactory
import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository
import app.lobby2.BBActivityUseCase
import app.lobby2.GameKindsUseCase
import app.lobby2.GetPreActivityListUseCase
import app.lobby2.LobbyDataUseCase
import app.lobby2.LobbyGateway
import app.lobby2.LobbyHomeUseCase
import app.lobby2.UserIdUseCase
import app.lobby3.CarouselRecommendSource
import app.lobby3.LobbyIdBySession
import app.lobby3.LobbyIdListBySession
import app.lobby3.RecommendListSorter
import app.login.LoginRepository
import app.login.pattern.AppBinding
import app.login.pattern.PatternBinding
import app.login.pattern.PatternMatch
import app.login.pattern.PatternRemoval
import app.login2.AppVersionChecker
import app.login2.BackendSwitchSyncer
import app.login2.BalanceRepository
import app.login2.CardRepository
import app.login2.DefaultDomainFetcher
import app.login2.DomainFetcher
import app.login2.DomainSaveUseCase
import app.login2.DomainValidator
import app.login2.GameSession
import app.login2.GetDefaultDataImgListUseCase
import app.login2.GetDefaultDataUseCase
import app.login2.LoginFlagSource
import app.login2.RalleToPasswordLoginUseCase
import app.login2.AccountPasswordLoginUseCase
import app.login2.PatternLoginUseCase
import app.login2.QrCodeLoginUseCase
import app.login2.RalleToPatternLoginUseCase
import app.login2.UserSessionStore
import app.login2.UserStatusLoader
import app.login2.VerifyImageLoader
import app.maintain.EmergencyMaintain
import app.maintain.MaintainRepository
import app.member.MailSender
import app.member.MemberInteractor
import app.member.usecase.BalanceUseCase
import app.member.usecase.ChangePasswordFlagUseCase
import app.member.usecase.CheckBankSetUseCase
import app.member.usecase.EditPasswordUseCase
import app.member.usecase.GameConfigUseCase
import app.member.usecase.IgnorePasswordChangeUseCase
import app.member.usecase.LoginLogUseCase
import app.member.usecase.MemberUseCase
import app.member.usecase.MemberUrlUseCase
import app.member.usecase.ModifyPasswordUseCase
import app.member.usecase.SessionBootstrap
import app.member.usecase.UpdateNicknameUseCase
import app.member.usecase.UserAvatarUseCase
import app.member.usecase.UserDeviceUseCase
import app.message.MessageRepository
import app.message2.FeedBackContent
import app.message2.MessageDelete
import app.message2.MessageIdList
import app.message2.PersonalAsk
import app.message2.PersonalMsgRead
import app.message2.ReplyPersonalMsgSender
import app.message2.ReplyPersonalMsgSubmit
import app.message2.UserMessageList
import app.push.PushRepository
import app.push.usecase.PushSettingQueryUseCase
import app.push.usecase.PushSettingUpdateUseCase
import app.push.usecase.PushUpdateUseCase
import app.register.RankingComponent
import app.register.check.AccountCheck
import app.register.check.DomainReachabilityChecker
import app.register.check.IntroCheck
import app.register.check.MailResend
import app.register.check.NicknameCheck
import app.register.check.RegisterCounter
import app.register.check.RegisterDataCheck
import app.register.check.RegisterInit
import app.register.check.RegisterStore
import app.register.check.TokenGenerator
import app.register.check.UserRegister
import app.register.check.VerifyCodeFetch
import app.resource.StringResolver
import app.italking.ITalkingComponent
import app.talnemex.TicketComponent
import app.ralleto.EditStatus
import app.ralleto.GetSwitch
import app.ralleto.GetRalleToAccount
import app.ralleto.PasswordCheck
import app.ralleto.PomeloLogin
import app.ralleto.ResetRalleTo
import app.ralleto.RalleToCheck
import app.ralleto.RalleToSwitch
import app.ralleto.VerifyCheck
import app.login2.DomainReachabilityCheckerHolder
import promotion.remote.PromotionService
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.lobby.CasinoCategoryProvider
import bbin.mobile.lobby.LobbyUserIdLoader
import bbin.mobile.lobby.order.CasinoOrderLoader
import bbin.mobile.lobby.order.CasinoOrderRepoLoader
import bbin.mobile.lobby.warmup.CategoryRepository
import bbin.mobile.lobby.warmup.LobbyWarmUp
import bbin.mobile.onlineservice.OnlineServiceLoader
import bbin.mobile.session.GetNaviWithConfigUseCase
import bbin.mobile.usecase.promotion.ApplyRecommendMemberUseCase
import bbin.mobile.usecase.promotion.ApplyTaskUseCase
import bbin.mobile.usecase.promotion.CommitRecommendMemberUseCase
import bbin.mobile.usecase.promotion.CommitTaskUseCase
import bbin.mobile.usecase.promotion.MissionProgressUseCase
import bbin.mobile.usecase.promotion.PromotionActivityUseCase
import bbin.mobile.usecase.promotion.PromotionRecommendMemberUseCase
import bbin.mobile.usecase.promotion.PromotionTaskUseCase
import bbin.mobile.usecase.promotion.RewardListUseCase
import bbin.mobile.usecase.promotion.SignListUseCase
import bbin.mobile.usecase.session.SessionMessageIdsFetcher
import bbin.mobile.usecase.session.SessionMessageIdsUseCase
import bbin.mobile.usecase.session.UserNewsLoader
import lobby.live.ProductListLoader
import lobby.recent.GameImageLoader
import lobby.recent.RecentlyPlayedLoader
import lobby.recent.RecentlyPlayedRecorder

/**
 * The object declares no properties, only functions, so a call's result depends on nothing but its
 * arguments. Calls can come in any order, and calling the same factory twice gives two separate
 * objects.
 */
object ObjectFactory {


    /**
     * TokenGenerator is the only app.register.check class here built from a DeviceIdProvider
     * rather than a RankingComponent. The provider reference is handed on unchanged, so every
     * generator built from one provider shares it.
     */
    fun createTokenGenerator(uidHandler: DeviceIdProvider):TokenGenerator{
        return TokenGenerator(uidHandler)
    }

    /**
     * The register factories from here through createRegisterCounter take one RankingComponent
     * named registerInteractor, except createDomainReachabilityChecker. Passing one component
     * instance to several of them makes them all use that same instance.
     */
    fun createRegisterInit(registerInteractor: RankingComponent):RegisterInit{
        return RegisterInit(registerInteractor)
    }

    /**
     * NicknameCheck, AccountCheck and VerifyCodeFetch have the same single-argument signature.
     * Calling the wrong one of these factories still compiles if the result's type is inferred, so
     * the declared type at the call site is the only guard.
     */
    fun createNicknameCheck(registerInteractor: RankingComponent):NicknameCheck{
        return NicknameCheck(registerInteractor)
    }

   fun createAccountCheck(registerInteractor: RankingComponent):AccountCheck{
       return AccountCheck(registerInteractor)
   }

    fun createVerifyCodeFetch(registerInteractor: RankingComponent):VerifyCodeFetch{
        return VerifyCodeFetch(registerInteractor)
    }

    /**
     * RegisterDataCheck and RegisterStore are separate classes. Building both from one
     * RankingComponent gives two objects over the same component, not one object with two roles.
     */
    fun createRegisterDataCheck(registerInteractor: RankingComponent):RegisterDataCheck{
        return RegisterDataCheck(registerInteractor)
    }

    fun createRegisterStore(registerInteractor: RankingComponent):RegisterStore{
        return RegisterStore(registerInteractor)
    }

    /**
     * This is the only register factory with three dependencies. The order RankingComponent,
     * LoginRepository, SharedPreferenceDataSource goes to the constructor as received.
     */
    fun createDomainReachabilityChecker(
        registerInteractor: RankingComponent,
        loginInteractor: LoginRepository,
        sharedSource: SharedPreferenceDataSource
    ):DomainReachabilityChecker{

        return DomainReachabilityChecker(registerInteractor,loginInteractor,sharedSource)
    }

    /**
     * MailResend is in app.register.check and takes a RankingComponent. It is a different type
     * from MailSender in app.member, which is built further down from LoginRepository and
     * MemberInteractor.
     */
    fun createMailResend(registerInteractor: RankingComponent):MailResend{
        return MailResend(registerInteractor)
    }
    fun createUserRegister(registerInteractor: RankingComponent):UserRegister{
        return UserRegister(registerInteractor)
    }

    fun createIntroCheck(registerInteractor: RankingComponent):IntroCheck{
        return IntroCheck(registerInteractor)
    }


    /**
     * RegisterCounter is the last of the single-RankingComponent factories. The factories after it
     * take a LoginRepository.
     */
    fun createRegisterCounter(registerInteractor: RankingComponent):RegisterCounter{
        return RegisterCounter(registerInteractor)
    }

    /**
     * The parameter is named loginInteractor, but its type is LoginRepository, the same type the
     * other factories call userRepo or repository.
     */
    fun createVerifyImageLoader(loginInteractor: LoginRepository):VerifyImageLoader{
        return VerifyImageLoader(loginInteractor)
    }

    /**
     * The parameter names depositRepo and depositInteractor are both used for DepositRepository across
     * this object; the difference in name marks no difference in type.
     */
    fun createDepositPayFastUseCase(
        userRepo: LoginRepository,
        depositRepo: DepositRepository
    ):DepositPayFastUseCase{

        // LoginRepository comes before DepositRepository here, as in every factory in this object
        // that takes both.
        return DepositPayFastUseCase(userRepo,depositRepo)
    }

    /**
     * PayCompanySetBranchUseCase, RecentBankSaveUseCase, PayCompanyAccountListUseCase,
     * PayCompanyDepositUseCase, PayCompanyDisplayUseCase and PayCompanyUserDataUseCase all take
     * the same two arguments. Handing them one DepositRepository instance makes them share it.
     */
    fun createPayCompanySetBranchUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):PayCompanySetBranchUseCase{

        return PayCompanySetBranchUseCase(userRepo,depositInteractor)
    }

   /**
    * RecentBankSaveUseCase is in app.deposit.paycompany with the pay-company classes. Its wiring
    * is the same LoginRepository plus DepositRepository pair.
    */
   fun createRecentBankSaveUseCase(
        userRepo: LoginRepository,
        depositRepo: DepositRepository
    ):RecentBankSaveUseCase{
        return RecentBankSaveUseCase(userRepo,depositRepo)
    }

    fun createPayCompanyAccountListUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):PayCompanyAccountListUseCase{
        return PayCompanyAccountListUseCase(userRepo,depositInteractor)
    }

    fun createPayCompanyDepositUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):PayCompanyDepositUseCase{
        return PayCompanyDepositUseCase(userRepo,depositInteractor)
    }

    fun createPayCompanyDisplayUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):PayCompanyDisplayUseCase{
        return PayCompanyDisplayUseCase(userRepo,depositInteractor)
    }

    /**
     * DomainValidator, DefaultDomainFetcher, DomainFetcher and DomainSaveUseCase receive only the
     * DomainRepository. None of these four is given a LoginRepository by this object.
     */
    fun createDomainValidator(domainInteractor: DomainRepository):DomainValidator{
        return DomainValidator(domainInteractor)
    }

    /**
     * Differs from createRalleToPasswordLoginUseCase by also taking a TicketComponent. The two build
     * different classes, so moving a caller from one to the other changes which dependencies it
     * must supply.
     */
    fun createAccountPasswordLoginUseCase(
        repository: LoginRepository,
        ralleToInteractor: TicketComponent,
        sharedSource: SharedPreferenceDataSource
    ):AccountPasswordLoginUseCase{
        // The three-argument order LoginRepository, TicketComponent, SharedPreferenceDataSource is
        // the same one createPatternLoginUseCase uses.
        return AccountPasswordLoginUseCase(repository,ralleToInteractor,sharedSource)
    }

    /**
     * DefaultDomainFetcher and DomainFetcher take the identical single DomainRepository argument.
     * Choosing the wrong factory still compiles wherever the return type is inferred.
     */
    fun createDefaultDomainFetcher(domainInteractor: DomainRepository):DefaultDomainFetcher{
        return DefaultDomainFetcher(domainInteractor)
    }



    fun createDomainFetcher(domainInteractor: DomainRepository):DomainFetcher{
        return DomainFetcher(domainInteractor)
    }

    /**
     * DomainSaveUseCase gets the same DomainRepository type as the fetchers. Sharing one
     * repository instance among them means they all work on that one instance.
     */
    fun createDomainSaveUseCase(domainInteractor: DomainRepository):DomainSaveUseCase{
        return DomainSaveUseCase(domainInteractor)
    }

    /**
     * Builds the app.home.menu SessionIdLoader; createSessionConfigSyncer builds the
     * bbin.mobile.session class that syncs the home config for the session.
     */
    fun createSessionIdLoader(
        homeInteractor: HomeInteractor,
        loginInteractor: LoginRepository
    ):SessionIdLoader{
        // createSessionIdLoader and createSessionConfigSyncer take exactly the same argument types
        // in the same order. The compiler tells them apart only through the declared type of the
        // result.
        return SessionIdLoader(homeInteractor,loginInteractor)
    }



    /**
     * Builds the bbin.mobile.session SessionConfigSyncer, named in full as before.
     */
    fun createSessionConfigSyncer(
        homeInteractor: HomeInteractor,
        loginInteractor: LoginRepository
    ):bbin.mobile.session.SessionConfigSyncer{
        // The class is written with its package path because it is not among the imports at the
        // top of this file.
        return bbin.mobile.session.SessionConfigSyncer(homeInteractor,loginInteractor)
    }

    /**
     * LoginRepository is paired with SharedPreferenceDataSource here, as in
     * createQrCodeLoginUseCase, createRalleToPatternLoginUseCase and
     * createChangePasswordFlagUseCase. One preference source passed to all of them is shared by
     * all of them.
     */
    fun createBackendSwitchSyncer(
        repository: LoginRepository,
        sharedSource: SharedPreferenceDataSource
    ):BackendSwitchSyncer{
        return BackendSwitchSyncer(repository,sharedSource)
    }

    /**
     * Among the factories that take a MaintainRepository, this is the only one without a
     * DepositRepository. The others are the six that take login, deposit and maintain repositories
     * in that order.
     */
    fun createEmergencyMaintain(userRepo:LoginRepository,maintainRepository: MaintainRepository):EmergencyMaintain{
        return EmergencyMaintain(userRepo,maintainRepository)
    }

    /**
     * HomeMenuFetch, ViewModelFactory, EasyLinkProvider, FetchMenuUseCase, FetchCustomMenuUseCase,
     * FetchAwardAdvUseCase and RefreshLinkUseCase each take the HomeInteractor alone.
     */
    fun createHomeMenuFetch(homeInteractor: HomeInteractor):HomeMenuFetch{
        return HomeMenuFetch(homeInteractor)
    }

    /**
     * MenuProvider is one of four classes here given a Context; the others are
     * RecentlyPlayedLoader, GameLauncher and StringResolver. The caller's Context is passed on
     * unchanged, so the caller decides whether an Activity or the application Context goes in.
     */
    fun createMenuProvider(context: Context,homeRepository: HomeInteractor,loginRepo:LoginRepository,sharedSource: SharedPreferenceDataSource):MenuProvider{
        return MenuProvider(context,homeRepository,loginRepo,sharedSource)
    }

    /**
     * The ViewModelFactory built here is the class imported from app.home.menu. Its only
     * constructor argument from this object is the HomeInteractor.
     */
    fun createViewModelFactory(
        homeInteractor: HomeInteractor
    ):ViewModelFactory{
        return ViewModelFactory(homeInteractor)
    }

    fun createEasyLinkProvider(
        homeInteractor: HomeInteractor
    ):EasyLinkProvider{
        return EasyLinkProvider(homeInteractor)
    }


    /**
     * This is the first of six factories taking LoginRepository, DepositRepository and
     * MaintainRepository in that order. The others are TransferBalanceUseCase,
     * FreeTransferWalletLoader, MaintainBalanceLoader, BalanceRecycleUseCase and
     * PayFastDepositFlow.
     */
    fun createTransferListLoader(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository,
        maintainRepository: MaintainRepository
    ):TransferListLoader{
        return TransferListLoader(userRepo,depositInteractor,maintainRepository)
    }

    fun createFetchMenuUseCase(
        homeInteractor: HomeInteractor
    ):FetchMenuUseCase{
        return FetchMenuUseCase(homeInteractor)
    }

    /**
     * LoginFlagSource and UserSessionStore each wrap only the LoginRepository. Two of them built
     * from one repository are two objects over that same repository.
     */
    fun createLoginFlagSource(
        repository: LoginRepository
    ):LoginFlagSource{
        return LoginFlagSource(repository)
    }

    fun createUserSessionStore(
        repository: LoginRepository
    ):UserSessionStore{
        return UserSessionStore(repository)
    }

    /**
     * GetRalleToAccount already follows the LoginRepository-then-TicketComponent order that the
     * comment on createRalleToCheck describes further down.
     */
    fun createGetRalleToAccount(
        userRepo: LoginRepository,
        ralleToInteractor: TicketComponent
    ):GetRalleToAccount{
        return GetRalleToAccount(userRepo,ralleToInteractor)
    }



    /**
     * CardRepository, DomainReachabilityCheckerHolder and the app.login.pattern classes
     * PatternRemoval, PatternMatch, PatternBinding and AppBinding each take one LoginRepository.
     */
    fun createCardRepository(userRepo:LoginRepository):CardRepository{
        return CardRepository(userRepo)
    }

    /**
     * DomainReachabilityCheckerHolder comes from app.login2 and needs only a LoginRepository.
     * DomainReachabilityChecker from app.register.check is a different type that needs three
     * dependencies.
     */
    fun createDomainReachabilityCheckerHolder(userRepo:LoginRepository):DomainReachabilityCheckerHolder{
        return DomainReachabilityCheckerHolder(userRepo)
    }

    fun createPatternRemoval(userRepo:LoginRepository):PatternRemoval{
        return PatternRemoval(userRepo)
    }

    fun createPatternMatch(userRepo:LoginRepository):PatternMatch{
        return PatternMatch(userRepo)
    }

    /**
     * PatternBinding and AppBinding have the same one-argument signature. Picking the wrong
     * factory compiles unless the result's type is declared.
     */
    fun createPatternBinding(userRepo:LoginRepository):PatternBinding{
        return PatternBinding(userRepo)
    }

    fun createAppBinding(userRepo:LoginRepository):AppBinding{
        return AppBinding(userRepo)
    }

    /**
     * PomeloLogin is imported from app.ralleto but, unlike its neighbours from that package, is
     * built without a TicketComponent.
     */
    fun createPomeloLogin(
        repository: LoginRepository
    ):PomeloLogin{
        return PomeloLogin(repository)
    }

    /**
     * ralleToInteractor is a TicketComponent in every factory that takes it. The UB-auth factories
     * here all take LoginRepository first and TicketComponent second.
     */
    fun createRalleToCheck(
        userRepo: LoginRepository,
        ralleToInteractor: TicketComponent
    ):RalleToCheck{
        return RalleToCheck(userRepo,ralleToInteractor)
    }

    fun createResetRalleTo(
        userRepo: LoginRepository,
        ralleToInteractor: TicketComponent
    ):ResetRalleTo{
        return ResetRalleTo(userRepo,ralleToInteractor)
    }

    /**
     * The login parameter is named repository here instead of userRepo. The type is still
     * LoginRepository, and it is still passed first.
     */
    fun createRalleToSwitch(
        repository: LoginRepository,
        ralleToInteractor: TicketComponent
    ):RalleToSwitch{
        return RalleToSwitch(repository,ralleToInteractor)
    }

    fun createVerifyCheck(
        userRepo: LoginRepository,
        ralleToInteractor: TicketComponent
    ):VerifyCheck{
        return VerifyCheck(userRepo,ralleToInteractor)
    }

    fun createEditStatus(
        userRepo: LoginRepository,
        ralleToInteractor: TicketComponent
    ):EditStatus{
        return EditStatus(userRepo,ralleToInteractor)
    }

    /**
     * PasswordCheck and VerifyCheck share the LoginRepository-plus-TicketComponent signature, so
     * only the declared result type keeps the two factories from being swapped unnoticed.
     */
    fun createPasswordCheck(
        userRepo: LoginRepository,
        ralleToInteractor: TicketComponent
    ):PasswordCheck{
        return PasswordCheck(userRepo,ralleToInteractor)
    }

    fun createGetSwitch(
        userRepo: LoginRepository,
        ralleToInteractor: TicketComponent
    ):GetSwitch{
        return GetSwitch(userRepo,ralleToInteractor)
    }

    /**
     * DepositQuickUseCase takes the standard pair, login repository then DepositRepository, with
     * no MaintainRepository.
     */
    fun createDepositQuickUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):DepositQuickUseCase{
        return DepositQuickUseCase(userRepo,depositInteractor)
    }

    /**
     * PaymentChannelUseCase from app.deposit.payquick, PaymentChannelLoader from app.deposit and
     * PaymentChannelList from app.deposit.payment are three distinct classes with identical
     * argument lists.
     */
    fun createPaymentChannelUseCase(
        userRepo: LoginRepository,
        depositRepo: DepositRepository
    ):PaymentChannelUseCase{
        return PaymentChannelUseCase(userRepo,depositRepo)
    }

    /**
     * AppPayDeposit comes from app.deposit.payment and is wired like the other two-repository
     * deposit classes.
     */
    fun createAppPayDeposit(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):AppPayDeposit{
        return AppPayDeposit(userRepo,depositInteractor)
    }

    fun createPaymentChannelList(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):PaymentChannelList{
        return PaymentChannelList(userRepo,depositInteractor)
    }

    fun createBankListUseCase(
        userRepo: LoginRepository,
        depositRepo: DepositRepository
    ):BankListUseCase{
        return BankListUseCase(userRepo,depositRepo)
    }

    /**
     * DepositPayDataUseCase is built with a LoginRepository. The similarly named
     * DepositPayDataHolder further down gets only the DepositRepository.
     */
    fun createDepositPayDataUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):DepositPayDataUseCase{
       return DepositPayDataUseCase(userRepo,depositInteractor)
    }

    /**
     * TransferBalanceUseCase receives MaintainRepository as a third argument, in the same order as
     * the other login, deposit and maintain factories.
     */
    fun createTransferBalanceUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository,
        maintainRepository: MaintainRepository
    ):TransferBalanceUseCase{
        return TransferBalanceUseCase(userRepo,depositInteractor,maintainRepository)
    }

    fun createFreeTransferWalletLoader(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository,
        maintainRepository: MaintainRepository
    ):FreeTransferWalletLoader{

        return FreeTransferWalletLoader(userRepo,depositInteractor,maintainRepository)
    }

    /**
     * The login parameter is called userRepository here. It is the same LoginRepository type the
     * neighbouring factories call userRepo.
     */
    fun createMaintainBalanceLoader(
        userRepository: LoginRepository,
        depositInteractor: DepositRepository,
        maintainRepository: MaintainRepository
    ):MaintainBalanceLoader{
        return MaintainBalanceLoader(userRepository,depositInteractor,maintainRepository)
    }

    fun createFetchCustomMenuUseCase(
        homeInteractor: HomeInteractor
    ):FetchCustomMenuUseCase{
        return FetchCustomMenuUseCase(homeInteractor)
    }

    /**
     * MessageIdList and FeedBackContent, like every message2 and session-message factory below,
     * take LoginRepository first and MessageRepository second.
     */
    fun createMessageIdList(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):MessageIdList{
        return MessageIdList(userRepo,messageRepository)
    }

    fun createFeedBackContent(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):FeedBackContent{
        return FeedBackContent(userRepo,messageRepository)
    }


    /**
     * FeedBackSend, MyFeedBackContentFetch, MyFeedBackSend and FeedBackInfoFetch take the
     * FeedbackRepository from app.deposit.api. FeedBackContent above uses a MessageRepository
     * instead.
     */
    fun createFeedBackSend(
        userRepo: LoginRepository,
        feedBackRepo: FeedbackRepository
    ):FeedBackSend{
        return FeedBackSend(userRepo,feedBackRepo)
    }

    fun createMyFeedBackContentFetch(
        userRepo: LoginRepository,
        feedBackRepo: FeedbackRepository
    ):MyFeedBackContentFetch{
        return MyFeedBackContentFetch(userRepo,feedBackRepo)
    }

    fun createMyFeedBackSend(
        userRepo: LoginRepository,
        feedBackRepo: FeedbackRepository
    ):MyFeedBackSend{
        return MyFeedBackSend(userRepo,feedBackRepo)
    }

    fun createFeedBackInfoFetch(
        userRepo: LoginRepository,
        feedBackRepo: FeedbackRepository
    ):FeedBackInfoFetch{
        return FeedBackInfoFetch(userRepo,feedBackRepo)
    }

    fun createPaymentChannelLoader(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):PaymentChannelLoader{
        return PaymentChannelLoader(userRepo,depositInteractor)
    }

    fun createPayCompanyUserDataUseCase(
        userRepo: LoginRepository,
        depositRepo: DepositRepository
    ):PayCompanyUserDataUseCase{
        return PayCompanyUserDataUseCase(userRepo,depositRepo)
    }

    /**
     * CGGBPayQrCodeUseCase and GBBindStatusUseCase come from app.deposit.cgpay and take the same
     * login-then-deposit pair as the other CGPay factories.
     */
    fun createCGGBPayQrCodeUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):CGGBPayQrCodeUseCase{
        return CGGBPayQrCodeUseCase(userRepo,depositInteractor)
    }

    fun createGBBindStatusUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):GBBindStatusUseCase{
        return GBBindStatusUseCase(userRepo,depositInteractor)
    }

    /**
     * BalanceRecycleUseCase is the only factory for an app.deposit class that reads a
     * balance-related name and also receives MaintainRepository. TransferBalanceUseCase and
     * MaintainBalanceLoader are its siblings in that three-repository form.
     */
    fun createBalanceRecycleUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository,
        maintainRepository: MaintainRepository
    ):BalanceRecycleUseCase{
        return BalanceRecycleUseCase(userRepo,depositInteractor,maintainRepository)
    }

    fun createPayQuickDepositUseCase(
        userRepo: LoginRepository,
        depositRepo: DepositRepository
    ):PayQuickDepositUseCase{
        return PayQuickDepositUseCase(userRepo,depositRepo)
    }

    /**
     * CheckDispensingUseCase and DispensingDisplayUseCase come from app.deposit.dispensing.
     * ApplyDispensingUseCase and AuditDepositUseCase are built with the same two arguments.
     */
    fun createCheckDispensingUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):CheckDispensingUseCase{
        return CheckDispensingUseCase(userRepo,depositInteractor)
    }

    fun createDispensingDisplayUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):DispensingDisplayUseCase{
        return DispensingDisplayUseCase(userRepo,depositInteractor)
    }


    /**
     * The BalanceRepository built here is the app.login2 class, constructed from a
     * LoginRepository. It is not the BalanceInteractor that createBalanceIdUseCase receives.
     */
    fun createBalanceRepository(loginRepo:LoginRepository):BalanceRepository{
        return BalanceRepository(loginRepo)
    }


    /**
     * Unlike FetchMenuUseCase, FetchCustomMenuUseCase, FetchAwardAdvUseCase and
     * RefreshLinkUseCase, this use case also receives the shared-preference source.
     */
    fun createRefreshBannerUseCase(
        homeInteractor: HomeInteractor,
        sharedSource: SharedPreferenceDataSource
    ):RefreshBannerUseCase{
        return RefreshBannerUseCase(homeInteractor,sharedSource)
    }

    fun createFetchAwardAdvUseCase(
        homeInteractor: HomeInteractor
    ):FetchAwardAdvUseCase{
        return FetchAwardAdvUseCase(homeInteractor)
    }

    fun createRefreshLinkUseCase(
        homeInteractor: HomeInteractor
    ):RefreshLinkUseCase{
        return RefreshLinkUseCase(homeInteractor)
    }


    fun createAuditDepositUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):AuditDepositUseCase{
        return AuditDepositUseCase(userRepo,depositInteractor)
    }

    /**
     * The two holders are built from DepositRepository alone, unlike the deposit use cases, which also
     * take a LoginRepository.
     */
    fun createDepositInfoHolder(
        depositInteractor: DepositRepository
    ):DepositInfoHolder{
        // Each call gives a new holder, so two screens that call this factory separately get two
        // holders. Sharing one holder means passing the same returned object around.
        return DepositInfoHolder(depositInteractor)
    }

    fun createDepositPayDataHolder(
        depositInteractor: DepositRepository
    ):DepositPayDataHolder{
        return DepositPayDataHolder(depositInteractor)
    }

    fun createDepositInfoUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):DepositInfoUseCase{
        return DepositInfoUseCase(userRepo,depositInteractor)
    }

    /**
     * The function name reads DepositPayFastFlow, but the class built is PayFastDepositFlow.
     * Unlike createDepositPayFastUseCase, it also takes a MaintainRepository.
     */
    fun createDepositPayFastFlow(
        userRepo: LoginRepository,
        depositRepo: DepositRepository,
        maintainRepository: MaintainRepository
    ):PayFastDepositFlow{
        return PayFastDepositFlow(userRepo,depositRepo,maintainRepository)
    }

    /**
     * The VersionHelper is supplied by the caller rather than created here, so AppVersionChecker
     * uses whichever helper instance the caller passes.
     */
    fun createAppVersionChecker(loginInteractor: LoginRepository,appVersionUtils:VersionHelper):AppVersionChecker{
        return AppVersionChecker(loginInteractor,appVersionUtils)
    }

    /**
     * LobbyWarmUp and most lobby factories below take LoginRepository first and LobbyRepository,
     * named lobbyInteractor, second.
     */
    fun createLobbyWarmUp(
        userRepo: LoginRepository,
        lobbyInteractor: LobbyRepository
    ):LobbyWarmUp{
        return LobbyWarmUp(userRepo,lobbyInteractor)
    }

    /**
     * CasinoCategoryProvider needs only the LobbyRepository. No login repository is given to it
     * here.
     */
    fun createCasinoCategoryProvider(lobbyInteractor:LobbyRepository):CasinoCategoryProvider{
        return CasinoCategoryProvider(lobbyInteractor)
    }

    fun createLobbyUserIdLoader(
        userRepo: LoginRepository,
        lobbyInteractor: LobbyRepository
    ):LobbyUserIdLoader{
        return LobbyUserIdLoader(userRepo,lobbyInteractor)
    }

    fun createUserStatusLoader(userRepo: LoginRepository):UserStatusLoader{
        return UserStatusLoader(userRepo)
    }

    /**
     * OnlineServiceLoader is the only class in this object that receives an ITalkingComponent.
     */
    fun createOnlineServiceLoader(
        userRepository: LoginRepository,
        iTalkingInteractor: ITalkingComponent
    ):OnlineServiceLoader{
        return OnlineServiceLoader(userRepository,iTalkingInteractor)
    }

    /**
     * CasinoOrderLoader takes login and lobby repositories. CasinoOrderRepoLoader below takes the
     * lobby repository and a HomeInteractor instead, and no login repository.
     */
    fun createCasinoOrderLoader(
        userRepo: LoginRepository,
        lobbyInteractor: LobbyRepository
    ):CasinoOrderLoader{
        return CasinoOrderLoader(userRepo,lobbyInteractor)
    }

    fun createCasinoOrderRepoLoader(
        lobbyInteractor: LobbyRepository,
        repo:HomeInteractor
    ):CasinoOrderRepoLoader{
        return CasinoOrderRepoLoader(lobbyInteractor,repo)
    }

    /**
     * SessionBootstrap comes from app.member.usecase and takes LoginRepository then
     * MemberInteractor, the pair most member factories below use.
     */
    fun createSessionBootstrap(
        userRepository: LoginRepository,
        memberInteractor: MemberInteractor
    ):SessionBootstrap{
        return SessionBootstrap(userRepository,memberInteractor)
    }

    /**
     * Each promotion factory from here through createCommitRecommendMemberUseCase takes one
     * PromotionService. It is named promotionRepository in some and promotionInteractor in others,
     * but the type is the same.
     */
    fun createPromotionActivityUseCase(
        promotionRepository: PromotionService
    ):PromotionActivityUseCase{
        return PromotionActivityUseCase(promotionRepository)
    }

    fun createPromotionTaskUseCase(
        promotionInteractor: PromotionService
    ):PromotionTaskUseCase{
        return PromotionTaskUseCase(promotionInteractor)
    }

    fun createApplyTaskUseCase(
        promotionInteractor: PromotionService
    ):ApplyTaskUseCase{
        return ApplyTaskUseCase(promotionInteractor)
    }

    fun createCommitTaskUseCase(
        promotionInteractor: PromotionService
    ):CommitTaskUseCase{
        return CommitTaskUseCase(promotionInteractor)
    }

    fun createRewardListUseCase(
        promotionInteractor: PromotionService
    ):RewardListUseCase{
        return RewardListUseCase(promotionInteractor)
    }


    /**
     * SignListUseCase and RewardListUseCase take the identical PromotionService argument. Only the
     * declared result type distinguishes a call to one factory from a call to the other.
     */
    fun createSignListUseCase(
        promotionInteractor: PromotionService
    ):SignListUseCase{
        return SignListUseCase(promotionInteractor)
    }

    fun createMissionProgressUseCase(
        promotionInteractor: PromotionService
    ):MissionProgressUseCase{
        return MissionProgressUseCase(promotionInteractor)
    }

    fun createApplyRecommendMemberUseCase(
        promotionInteractor: PromotionService
    ):ApplyRecommendMemberUseCase{
        return ApplyRecommendMemberUseCase(promotionInteractor)
    }

    fun createPromotionRecommendMemberUseCase(
        promotionRepository: PromotionService
    ):PromotionRecommendMemberUseCase{
        return PromotionRecommendMemberUseCase(promotionRepository)
    }

    fun createCommitRecommendMemberUseCase(
        promotionInteractor: PromotionService
    ):CommitRecommendMemberUseCase{
        return CommitRecommendMemberUseCase(promotionInteractor)
    }

    /**
     * SessionMessageIdsUseCase and SessionMessageIdsFetcher are separate classes from
     * bbin.mobile.usecase.session with identical argument lists.
     */
    fun createSessionMessageIdsUseCase(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):SessionMessageIdsUseCase{
        return SessionMessageIdsUseCase(userRepo,messageRepository)
    }

    fun createSessionMessageIdsFetcher(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):SessionMessageIdsFetcher{
        return SessionMessageIdsFetcher(userRepo,messageRepository)
    }

    fun createUserNewsLoader(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):UserNewsLoader{
        return UserNewsLoader(userRepo,messageRepository)
    }

    /**
     * UserMessageList, MessageDelete, PersonalMsgRead, PersonalAsk, ReplyPersonalMsgSubmit and
     * ReplyPersonalMsgSender come from app.message2 and are all wired with the login and message
     * repositories.
     */
    fun createUserMessageList(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):UserMessageList{
        return UserMessageList(userRepo,messageRepository)
    }

    fun createMessageDelete(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):MessageDelete{
        return MessageDelete(userRepo,messageRepository)
    }

    fun createPersonalMsgRead(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):PersonalMsgRead{
        return PersonalMsgRead(userRepo,messageRepository)
    }

    fun createPersonalAsk(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):PersonalAsk{
        return PersonalAsk(userRepo,messageRepository)
    }

    /**
     * ReplyPersonalMsgSubmit and ReplyPersonalMsgSender share a signature. Swapping the factory
     * calls compiles where the result type is inferred.
     */
    fun createReplyPersonalMsgSubmit(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):ReplyPersonalMsgSubmit{
        return ReplyPersonalMsgSubmit(userRepo,messageRepository)
    }

    fun createReplyPersonalMsgSender(
        userRepo: LoginRepository,
        messageRepository: MessageRepository
    ):ReplyPersonalMsgSender{
        return ReplyPersonalMsgSender(userRepo,messageRepository)
    }

    /**
     * UserIdUseCase from app.lobby2 and LobbyUserIdLoader from bbin.mobile.lobby take the same
     * login and lobby repositories. They are still different types.
     */
    fun createUserIdUseCase(
        userRepo: LoginRepository,
        lobbyInteractor: LobbyRepository
    ):UserIdUseCase{
        return UserIdUseCase(userRepo,lobbyInteractor)
    }

    /**
     * LobbyGateway adds the SharedPreferenceDataSource as a third argument after the login and
     * lobby repositories.
     */
    fun createLobbyGateway(
        userRepo: LoginRepository,
        lobbyInteractor: LobbyRepository,
        sharedSource: SharedPreferenceDataSource
    ):LobbyGateway{
        return LobbyGateway(userRepo,lobbyInteractor,sharedSource)
    }

    /**
     * BalanceUseCase from app.member.usecase takes the login repository and MemberInteractor. It
     * is distinct from BalanceIdUseCase, which is built from a BalanceInteractor.
     */
    fun createBalanceUseCase(
        userRepo: LoginRepository, memberInteractor: MemberInteractor
    ): BalanceUseCase {
        return BalanceUseCase(userRepo,memberInteractor)
    }

    fun createGameConfigUseCase(
        userRepo: LoginRepository, memberInteractor: MemberInteractor
    ):GameConfigUseCase{
        return GameConfigUseCase(userRepo,memberInteractor)
    }

    fun createModifyPasswordUseCase(
        userRepo: LoginRepository, memberInteractor: MemberInteractor
    ):ModifyPasswordUseCase{
        return ModifyPasswordUseCase(userRepo,memberInteractor)
    }

    fun createUserAvatarUseCase(
        userRepository: LoginRepository, memberInteractor: MemberInteractor
    ):UserAvatarUseCase{
        return UserAvatarUseCase(userRepository,memberInteractor)
    }

    fun createUserDeviceUseCase(
        userRepo: LoginRepository, memberInteractor: MemberInteractor
    ):UserDeviceUseCase{
        return UserDeviceUseCase(userRepo,memberInteractor)
    }

    fun createMemberUseCase(
        userRepo: LoginRepository,
        memberInteractor: MemberInteractor
    ):MemberUseCase{
        return MemberUseCase(userRepo,memberInteractor)
    }

    /**
     * Callers pass the BalanceInteractor first, but the constructor receives the LoginRepository
     * first; this is the only factory here that reorders its arguments. Because the two types
     * differ, anyone calling BalanceIdUseCase directly gets a compile error if they copy this
     * function's order.
     */
    fun createBalanceIdUseCase(balanceInteractor:BalanceInteractor, userRepository: LoginRepository): BalanceIdUseCase {
        return BalanceIdUseCase(userRepository,balanceInteractor)
    }



    /**
     * MailSender takes LoginRepository and MemberInteractor. It is separate from MailResend in the
     * register package, which takes a RankingComponent.
     */
    fun createMailSender(
        userRepo: LoginRepository, memberInteractor: MemberInteractor
    ):MailSender{
        return MailSender(userRepo,memberInteractor)
    }

    fun createUpdateNicknameUseCase(
        userRepo: LoginRepository, memberInteractor: MemberInteractor
    ):UpdateNicknameUseCase{
        return UpdateNicknameUseCase(userRepo,memberInteractor)
    }

    /**
     * EditPasswordUseCase and ModifyPasswordUseCase have identical argument lists. The declared
     * result type is what keeps a caller from getting the other one.
     */
    fun createEditPasswordUseCase(
        userRepo: LoginRepository, memberInteractor: MemberInteractor
    ):EditPasswordUseCase{
        return EditPasswordUseCase(userRepo,memberInteractor)
    }

    fun createLoginLogUseCase(
        userRepo: LoginRepository, memberInteractor: MemberInteractor
    ):LoginLogUseCase{
        return LoginLogUseCase(userRepo,memberInteractor)
    }

    fun createCheckBankSetUseCase(
        userRepo: LoginRepository, memberInteractor: MemberInteractor
    ):CheckBankSetUseCase{
        return CheckBankSetUseCase(userRepo,memberInteractor)
    }

    /**
     * MemberUrlUseCase is the only app.member.usecase class here built from MemberInteractor
     * alone, without a LoginRepository.
     */
    fun createMemberUrlUseCase(
         memberInteractor: MemberInteractor
    ):MemberUrlUseCase{
        return MemberUrlUseCase(memberInteractor)
    }

    /**
     * IgnorePasswordChangeUseCase sits in app.member.usecase but is built from a HomeInteractor,
     * named homeRepository, and not from MemberInteractor.
     */
    fun createIgnorePasswordChangeUseCase(
        homeRepository: HomeInteractor
    ):IgnorePasswordChangeUseCase{
        return IgnorePasswordChangeUseCase(homeRepository)
    }

    /**
     * Takes only the login repository and the shared-preference source. The TicketComponent-based
     * login is in createAccountPasswordLoginUseCase.
     */
    fun createRalleToPasswordLoginUseCase(
        repository: LoginRepository,
        sharedSource: SharedPreferenceDataSource
    ):RalleToPasswordLoginUseCase{
        return RalleToPasswordLoginUseCase(repository,sharedSource)
    }

    /**
     * Also takes a TicketComponent, whereas createRalleToPatternLoginUseCase takes only
     * LoginRepository and the shared-preference source. The two are not interchangeable at a call
     * site.
     */
    fun createPatternLoginUseCase(
        userRepo: LoginRepository,
        ralleToInteractor: TicketComponent,
        sharedSource: SharedPreferenceDataSource
    ):PatternLoginUseCase{
        return PatternLoginUseCase(userRepo,ralleToInteractor,sharedSource)
    }

    /**
     * QrCodeLoginUseCase takes the same two-argument shape as createRalleToPatternLoginUseCase and
     * createRalleToPasswordLoginUseCase, LoginRepository then SharedPreferenceDataSource, with no
     * TicketComponent.
     */
    fun createQrCodeLoginUseCase(
        userRepo: LoginRepository,
        sharedSource: SharedPreferenceDataSource
    ):QrCodeLoginUseCase{
        return QrCodeLoginUseCase(userRepo,sharedSource)
    }

    fun createRalleToPatternLoginUseCase(
        userRepo: LoginRepository,
        sharedSource: SharedPreferenceDataSource
    ):RalleToPatternLoginUseCase{
        return RalleToPatternLoginUseCase(userRepo,sharedSource)
    }

    /**
     * ChangePasswordFlagUseCase names its login parameter userRepository. It takes the same
     * LoginRepository and preference-source pair as the login use cases above.
     */
    fun createChangePasswordFlagUseCase(
        userRepository: LoginRepository,
        sharedSource: SharedPreferenceDataSource
    ):ChangePasswordFlagUseCase{
        return ChangePasswordFlagUseCase(userRepository,sharedSource)
    }

    /**
     * GetDefaultDataUseCase is built from the LoginRepository, while GetDefaultDataImgListUseCase
     * below is built from the HomeInteractor. The similar names do not mean similar dependencies.
     */
    fun createGetDefaultDataUseCase(
        loginInteractor: LoginRepository
    ):GetDefaultDataUseCase{
        return GetDefaultDataUseCase(loginInteractor)
    }

    fun createGetDefaultDataImgListUseCase(
        homeInteractor: HomeInteractor
    ):GetDefaultDataImgListUseCase{
        return GetDefaultDataImgListUseCase(homeInteractor)
    }

    /**
     * GetPreActivityListUseCase, BBActivityUseCase, LobbyHomeUseCase and RecommendListSorter all
     * take LobbyRepository first and HomeInteractor second, with no login repository.
     */
    fun createGetPreActivityListUseCase(
        lobbyInteractor: LobbyRepository,
        homeInteractor: HomeInteractor
    ):GetPreActivityListUseCase{
        return GetPreActivityListUseCase(lobbyInteractor,homeInteractor)
    }

    fun createBBActivityUseCase(
        lobbyInteractor: LobbyRepository,
        homeInteractor: HomeInteractor
    ):BBActivityUseCase {
        return BBActivityUseCase(lobbyInteractor,homeInteractor)
    }

    fun createLobbyHomeUseCase(
        lobbyInteractor: LobbyRepository,
        homeInteractor: HomeInteractor
    ):LobbyHomeUseCase {
        return LobbyHomeUseCase(lobbyInteractor,homeInteractor)
    }

    /**
     * LobbyDataUseCase receives only the LobbyRepository. CarouselRecommendSource and
     * CategoryRepository are the other factories here whose only argument is a LobbyRepository;
     * CasinoCategoryProvider also takes one but lists it differently.
     */
    fun createLobbyDataUseCase(
        lobbyInteractor: LobbyRepository
    ):LobbyDataUseCase{
        return LobbyDataUseCase(lobbyInteractor)
    }

    /**
     * GameKindsUseCase is the one lobby2 class that needs all three of the login, lobby and home
     * dependencies, in that order.
     */
    fun createGameKindsUseCase(
        userRepo: LoginRepository,
        lobbyInteractor: LobbyRepository,
        homeInteractor: HomeInteractor
    ):GameKindsUseCase{
        return GameKindsUseCase(userRepo,lobbyInteractor,homeInteractor)
    }

    /**
     * PayQuickDataUseCase and PayQuickEntriesUseCase take login and deposit repositories.
     * PayQuickDefaultUseCase between them needs only the deposit repository.
     */
    fun createPayQuickDataUseCase(
        userRepo: LoginRepository,
        depositRepo: DepositRepository
    ):PayQuickDataUseCase{
        return PayQuickDataUseCase(userRepo,depositRepo)
    }

    /**
     * Needs only DepositRepository. The other pay-quick factories also take a LoginRepository.
     */
    fun createPayQuickDefaultUseCase(
        depositRepo: DepositRepository
    ):PayQuickDefaultUseCase{
        return PayQuickDefaultUseCase(depositRepo)
    }

    fun createPayQuickEntriesUseCase(
        userRepo: LoginRepository,
        depositRepo: DepositRepository
    ):PayQuickEntriesUseCase{
        return PayQuickEntriesUseCase(userRepo,depositRepo)
    }

    fun createRecommendListSorter(
        lobbyInteractor: LobbyRepository,
        homeInteractor: HomeInteractor
    ):RecommendListSorter{
        return RecommendListSorter(lobbyInteractor,homeInteractor)
    }

    fun createCarouselRecommendSource(
        lobbyInteractor: LobbyRepository
    ):CarouselRecommendSource{
        return CarouselRecommendSource(lobbyInteractor)
    }

    /**
     * CGPayAccountUseCase, PageInfoUseCase, CGPayDispensingDisplayUseCase and
     * CheckCGPayRealNameUseCase come from app.deposit.cgpay and take the standard
     * login-then-deposit pair.
     */
    fun createCGPayAccountUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):CGPayAccountUseCase{
        return CGPayAccountUseCase(userRepo,depositInteractor)
    }

    fun createApplyDispensingUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):ApplyDispensingUseCase{
        return ApplyDispensingUseCase(userRepo,depositInteractor)
    }

    /**
     * ApplyCGPayDispensingUseCase has the same arguments as ApplyDispensingUseCase above but comes
     * from app.deposit.cgpay rather than app.deposit.dispensing.
     */
    fun createApplyCGPayDispensingUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):ApplyCGPayDispensingUseCase{
        return ApplyCGPayDispensingUseCase(userRepo,depositInteractor)
    }

    fun createPageInfoUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):PageInfoUseCase{
        return PageInfoUseCase(userRepo,depositInteractor)
    }

    fun createCGPayDispensingDisplayUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):CGPayDispensingDisplayUseCase{
        return CGPayDispensingDisplayUseCase(userRepo,depositInteractor)
    }

    fun createCheckCGPayRealNameUseCase(
        userRepo: LoginRepository,
        depositInteractor: DepositRepository
    ):CheckCGPayRealNameUseCase{
        return CheckCGPayRealNameUseCase(userRepo,depositInteractor)
    }

    /**
     * Argument order is Context, LobbyRepository, LoginRepository, HomeInteractor. The lobby
     * repository comes before the login repository, unlike most lobby factories, and the order is
     * passed to the constructor unchanged.
     */
    fun createRecentlyPlayedLoader(
        context:Context,
        lobbyRepo:LobbyRepository,
        userRepo:LoginRepository,
        homeRepo:HomeInteractor
    ):RecentlyPlayedLoader{
        return RecentlyPlayedLoader(context,lobbyRepo,userRepo,homeRepo)
    }

    /**
     * ProductListLoader comes from lobby.live and is wired with the usual login-then-lobby pair.
     */
    fun createProductListLoader(
        userRepo: LoginRepository,
        lobbyInteractor: LobbyRepository
    ):ProductListLoader{
        return ProductListLoader(userRepo,lobbyInteractor)
    }

    fun createGameImageLoader(
        userRepo: LoginRepository,
        lobbyRepo:LobbyRepository
    ):GameImageLoader{
        return GameImageLoader(userRepo,lobbyRepo)
    }

    /**
     * LobbyIdBySession and LobbyIdListBySession share a signature. The result's declared type is
     * what separates a single-id caller from a list caller at compile time.
     */
    fun createLobbyIdBySession(
        userRepo: LoginRepository,
        lobbyInteractor: LobbyRepository
    ):LobbyIdBySession{
       return LobbyIdBySession(userRepo,lobbyInteractor)
    }

    fun createLobbyIdListBySession(
        userRepo: LoginRepository,
        lobbyInteractor: LobbyRepository
    ):LobbyIdListBySession{
        return LobbyIdListBySession(userRepo,lobbyInteractor)
    }

    /**
     * Like RecentlyPlayedLoader, the recorder takes the lobby repository before the login
     * repository. The two share those dependencies only if the caller passes the same instances to
     * both.
     */
    fun createRecentlyPlayedRecorder(
        lobbyInteractor: LobbyRepository,
        userRepo:LoginRepository
    ):RecentlyPlayedRecorder{
        return RecentlyPlayedRecorder(lobbyInteractor,userRepo)
    }

    /**
     * GameSession from app.login2 is built from the LoginRepository alone.
     */
    fun createGameSession(
        userRepo: LoginRepository
    ): GameSession {
        return GameSession(userRepo)
    }



    fun createCategoryRepository(
        lobbyInteractor: LobbyRepository
    ):CategoryRepository{
        return CategoryRepository(lobbyInteractor)
    }

    /**
     * GameLauncher takes the most dependencies of any factory here, four, with the Context first.
     * It is also the only lobby-side class given a DepositRepository.
     */
    fun createGameLauncher(context:Context,userRepo:LoginRepository,lobbyInteractor:LobbyRepository,depositInteractor: DepositRepository):GameLauncher{
        return GameLauncher(context,userRepo,lobbyInteractor,depositInteractor)
    }

    /**
     * PushUpdateUseCase, PushSettingUpdateUseCase and PushSettingQueryUseCase each take
     * LoginRepository first and PushRepository second.
     */
    fun createPushUpdateUseCase(
        userRepo: LoginRepository,
        pushRepo:PushRepository
    ):PushUpdateUseCase{
        return PushUpdateUseCase(userRepo,pushRepo)
    }

    fun createPushSettingUpdateUseCase(
        userRepo: LoginRepository,
        pushRepo:PushRepository
    ):PushSettingUpdateUseCase{
        return PushSettingUpdateUseCase(userRepo,pushRepo)
    }

    fun createPushSettingQueryUseCase(
        userRepo: LoginRepository,
        pushRepo:PushRepository
    ):PushSettingQueryUseCase{
        return PushSettingQueryUseCase(userRepo,pushRepo)
    }

    /**
     * GetNaviWithConfigUseCase from bbin.mobile.session takes the login repository first, then the
     * HomeInteractor named repo.
     */
    fun createGetNaviWithConfigUseCase(
        loginRepo:LoginRepository,
        repo:HomeInteractor
    ): GetNaviWithConfigUseCase {
        return GetNaviWithConfigUseCase(loginRepo, repo)
    }

    /**
     * StringResolver receives only the Context, passed through as the caller gave it. No
     * repository is involved.
     */
    fun createStringResolver(context: Context):StringResolver{
        return StringResolver(context)
    }

}
