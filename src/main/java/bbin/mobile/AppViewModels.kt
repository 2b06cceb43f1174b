/*
 * Maps each view model's fully qualified class name to a Provider that builds that view model when
 * get() is called, wiring the AppGraph receiver's repositories and helpers into use cases through
 * ObjectFactory methods or direct constructors. The map itself is built at once, but no view model
 * or use case is built until its Provider is asked, so repositories are read from the graph at
 * that moment. A caller looks up a class by getName(), so MainViewModel is found under
 * "bbin.mobile.viewmodel.activity.MainViewModel". Each get() then runs the constructor again and
 * returns a new instance. The handle argument is captured once and reused by the two view models
 * that take one.
 */
package bbin.mobile

import bbin.mobile.viewmodel.main.PasswordEditorViewModel
import app.member.usecase.EditPasswordUseCase
import app.member.usecase.IgnorePasswordChangeUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.balance.BalanceUseCase
import app.deposit.BankListUseCase
import app.deposit.EPointsAccountLoader
import app.deposit.payfast.PayFastDepositFlow
import app.deposit.EPointsMatchLoader
import app.deposit.EPointsMatchUrlLoader
import app.deposit.FreeTransferWalletUseCase
import app.deposit.cgpay.CGPayAccountUseCase
import app.deposit.cgpay.PageInfoUseCase
import app.deposit.paycompany.PayCompanyAccountListUseCase
import app.deposit.paycompany.PayCompanyDepositUseCase
import app.deposit.paycompany.PayCompanyDisplayUseCase
import app.deposit.paycompany.PayCompanySetBranchUseCase
import app.deposit.paycompany.PayCompanyUserDataUseCase
import app.deposit.paycompany.RecentBankSaveUseCase
import app.deposit.DepositInfoHolder
import app.di2.ObjectFactory
import app.common.CurrencyHelper
import app.core.usecase.login.ForgetPasswordUseCase
import app.deposit.FreeTransferWalletLoader
import app.deposit.MaintainBalanceLoader
import app.deposit.TransferBalanceUseCase
import app.deposit.TransferListLoader
import app.login.pattern.PatternStatus
import app.login2.AppVersionChecker
import app.login2.CardRepository
import app.login2.RalleToPasswordLoginUseCase
import app.login2.AccountPasswordLoginUseCase
import app.login2.PatternLoginUseCase
import app.login2.RalleToPatternLoginUseCase
import app.login2.UserLoginListLoader
import app.login2.VerifyImageLoader
import app.register.check.VerifyCodeFetch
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
import bbin.mobile.viewmodel.login.RegisterViewModel
import bbin.mobile.viewmodel.game.GameViewModel
import bbin.mobile.viewmodel.login.ForgetPwdViewModel
import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel
import bbin.mobile.viewmodel.login.LoginSelectViewModel
import bbin.mobile.viewmodel.login.LoginMainViewModel
import bbin.mobile.viewmodel.login.LoginGestureViewModel
import bbin.mobile.viewmodel.login.LoginQRScanViewModel
import app.login2.FetchGameNameMappingUseCase
import app.login.pattern.SessionCount
import bbin.mobile.viewmodel.member.trans.TransViewModel
import app.login2.LoginUserIdLoader
import app.login2.LogoutUseCase
import app.login2.UserLoginEntityLoader
import app.message2.ImageUploader
import app.member.usecase.CheckBankSetUseCase
import app.member.usecase.CommonInfoUseCase
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.GameConfigUseCase
import app.member.usecase.ExistenceUseCase
import app.member.usecase.GameUrlLoader
import app.member.usecase.SessionStateUseCase
import app.push.usecase.PushInnerUseCase
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.viewmodel.SplashViewModel
import bbin.mobile.viewmodel.activity.BottomDrawerViewModel
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.deposit.EPointMatchViewModel
import bbin.mobile.viewmodel.deposit.PayCheckViewModel
import bbin.mobile.viewmodel.deposit.PayCompanyViewModel
import bbin.mobile.viewmodel.deposit.PayExtremelyFastResultViewModel
import bbin.mobile.viewmodel.italking.ITalkingViewModel
import bbin.mobile.viewmodel.member.feedback.FeedBackSendViewModel
import bbin.mobile.viewmodel.member.news.NewsTabViewModel
import bbin.mobile.viewmodel.member.news.NewsViewModel
import bbin.mobile.viewmodel.main.MainTabViewModel
import bbin.mobile.viewmodel.recommend.RecommendViewModel
import bbin.mobile.viewmodel.member.message.MessageMainViewModel
import bbin.mobile.viewmodel.member.message.MessageViewModel
import bbin.mobile.viewmodel.member.personal.PatternSettingViewModel
import bbin.mobile.viewmodel.member.withdrawal.WithdrawalViewModel
import bbin.mobile.viewmodel.member.withdrawal.DispensingViewModel
import app.deposit.dispensing.AuditDepositUseCase
import app.deposit.payquick.PayQuickDataUseCase
import app.deposit.payquick.PayQuickDefaultUseCase
import app.deposit.payquick.PayQuickDepositUseCase
import app.deposit.payquick.PayQuickEntriesUseCase
import app.deposit.payquick.PaymentChannelUseCase
import bbin.mobile.viewmodel.deposit.PayQuickViewModel
import bbin.mobile.viewmodel.member.personal.WithdrawalPwdViewModel
import core.app.domain.config.RefreshNewsUseCase
import app.member.MailStatusFetch
import app.member.usecase.DeleteUserDeviceUseCase
import app.member.usecase.EditDeviceNameUseCase
import bbin.mobile.viewmodel.member.personal.DeviceViewModel
import bbin.mobile.viewmodel.member.personal.EmailViewModel
import app.push.usecase.PushIdUseCase
import app.push.usecase.PushSwitchUseCase
import bbin.mobile.viewmodel.member.pushnotification.PushNotificationSettingViewModel
import app.member.usecase.SetBirthdayUseCase
import bbin.mobile.viewmodel.member.personal.PersonalViewModel
import bbin.mobile.viewmodel.member.personal.RalletoBindViewModel
import bbin.mobile.viewmodel.login.register.ResentEmailViewModel
import app.feedback.MyFeedBackFetch
import bbin.mobile.viewmodel.member.feedback.FeedBackDetailViewModel
import bbin.mobile.viewmodel.member.message.MyReplyDetailViewModel
import javax.inject.Provider
import lobby.live.ProductListStore
import bbin.mobile.viewmodel.member.feedback.FeedBackViewModel
import bbin.mobile.viewmodel.member.feedback.MyFeedBackViewModel
import bbin.mobile.viewmodel.member.message.MessageDetailViewModel
import bbin.mobile.viewmodel.member.message.MessageReplyViewModel
import bbin.mobile.viewmodel.member.personal.LoginPwdViewModel
import bbin.mobile.viewmodel.member.MemberViewModel
import app.login2.UserRepository
import bbin.mobile.viewmodel.member.message.MyReplyViewModel
import bbin.mobile.viewmodel.member.offer.OfferViewModel
import bbin.mobile.viewmodel.member.personal.LoginRecordViewModel
import bbin.mobile.viewmodel.member.personal.PatternSwitchViewModel

/**
 * The view models of the activity and its start screen with what they take, made from the graph's singletons through
 * ObjectFactory (or by constructor where the app has no factory for a use case).
 */
fun AppGraph.viewModels(handle: SavedStateHandle?): Map<String, Provider<ViewModel>> = mapOf(
    MainViewModel::class.java.name to Provider {
        // Reads loginRepository from the graph once, so every collaborator built below receives
        // that same reference on this call.
        val login = loginRepository
        // Arguments are positional, so their order has to follow MainViewModel's parameter list
        // exactly; inserting or swapping one shifts every later argument. The last argument falls
        // back to a new, empty SavedStateHandle when the map was built with a null handle. In that
        // case nothing saved earlier reaches this instance, and MainTabViewModel gets its own
        // separate empty handle rather than sharing this one.
        MainViewModel(
            context,
            ObjectFactory.createSessionConfigSyncer(homeRepository, login),
            LoginUserIdLoader(login),
            RefreshNewsUseCase(login, homeRepository),
            ObjectFactory.createMemberUrlUseCase(memberRepository),
            ObjectFactory.createGameConfigUseCase(login, memberRepository),
            ObjectFactory.createGameLauncher(context, login, lobbyRepository, depositRepository),
            ObjectFactory.createGetNaviWithConfigUseCase(login, homeRepository),
            ObjectFactory.createLoginFlagSource(login),
            LogoutUseCase(login),
            ObjectFactory.createRecentlyPlayedRecorder(lobbyRepository, login),
            BalanceUseCase(login, balanceRepository),
            ObjectFactory.createBalanceIdUseCase(balanceRepository, login),
            GameUrlLoader(login, memberRepository),
            ObjectFactory.createRefreshLinkUseCase(homeRepository),
            SessionStateUseCase(login),
            ObjectFactory.createOnlineServiceLoader(login, iTalkingRepository),
            FreeTransferWalletUseCase(login, depositRepository),
            sharedSource,
            UserLoginEntityLoader(login),
            GetConfigUseCase(homeRepository),
            ObjectFactory.createUserSessionStore(login),
            ObjectFactory.createGetDefaultDataUseCase(login),
            ObjectFactory.createGetDefaultDataImgListUseCase(homeRepository),
            ProductListStore(lobbyRepository),
            PushInnerUseCase(login, pushRepository),
            ObjectFactory.createMemberUseCase(login, memberRepository),
            ObjectFactory.createCategoryRepository(lobbyRepository),
            ObjectFactory.createDomainValidator(domainRepository),
            ObjectFactory.createMenuProvider(context, homeRepository, login, sharedSource),
            CommonInfoLiveDataUseCase(login, memberRepository),
            ObjectFactory.createStringResolver(context),
            ObjectFactory.createDomainReachabilityChecker(registerRepository, login, sharedSource),
            ObjectFactory.createGameImageLoader(login, lobbyRepository),
            handle ?: SavedStateHandle(),
        )
    },
    SplashViewModel::class.java.name to Provider {
        // Receives a default domain fetcher, a general domain fetcher and a domain saver, all
        // built from domainRepository. The reachability checker is the only argument here that
        // also needs registerRepository, loginRepository and sharedSource.
        SplashViewModel(
            context,
            ObjectFactory.createDefaultDomainFetcher(domainRepository),
            ObjectFactory.createDomainFetcher(domainRepository),
            ObjectFactory.createDomainSaveUseCase(domainRepository),
            ObjectFactory.createDomainReachabilityChecker(registerRepository, loginRepository, sharedSource),
        )
    },
    BottomDrawerViewModel::class.java.name to Provider {
        // Gets the login flag source and BalanceUseCase, both backed by loginRepository, alongside
        // casino categories from lobbyRepository. The recently played loader is the only
        // collaborator here built with homeRepository.
        BottomDrawerViewModel(
            context,
            ObjectFactory.createLoginFlagSource(loginRepository),
            ObjectFactory.createCasinoCategoryProvider(lobbyRepository),
            ObjectFactory.createRecentlyPlayedLoader(context, lobbyRepository, loginRepository, homeRepository),
            BalanceUseCase(loginRepository, balanceRepository),
        )
    },
    NewsTabViewModel::class.java.name to Provider {
        // Wraps the message-backed user news loader. NewsViewModel, the next entry, receives the
        // two repositories directly instead, with nothing built in between.
        NewsTabViewModel(ObjectFactory.createUserNewsLoader(loginRepository, messageRepository))
    },
    NewsViewModel::class.java.name to Provider { NewsViewModel(loginRepository, messageRepository) },
    ITalkingViewModel::class.java.name to Provider {
        // Builds its online service loader through ObjectFactory from the same two repositories
        // that MainViewModel, MainTabViewModel and PayQuickViewModel use for theirs. Whether those
        // calls return a shared object is decided inside ObjectFactory.
        ITalkingViewModel(ObjectFactory.createOnlineServiceLoader(loginRepository, iTalkingRepository))
    },
    FeedBackSendViewModel::class.java.name to Provider {
        // Combines fetching feedback info with sending feedback, both over feedbackRepository. It
        // also takes an ImageUploader built from three repositories, the same uploader wiring that
        // FeedBackDetailViewModel, MyReplyDetailViewModel and MessageReplyViewModel receive.
        FeedBackSendViewModel(
            ObjectFactory.createFeedBackInfoFetch(loginRepository, feedbackRepository),
            ObjectFactory.createFeedBackSend(loginRepository, feedbackRepository),
            ImageUploader(loginRepository, memberRepository, uploadImgRepository),
        )
    },
    WithdrawalPwdViewModel::class.java.name to Provider {
        // Pairs the password modifier with ExistenceUseCase; both are built over loginRepository
        // and memberRepository.
        WithdrawalPwdViewModel(
            ObjectFactory.createModifyPasswordUseCase(loginRepository, memberRepository),
            ExistenceUseCase(loginRepository, memberRepository),
        )
    },
    PatternSettingViewModel::class.java.name to Provider {
        // Pattern binding and removal come from loginRepository alone, while the verify check also
        // needs ralleToRepository. deviceIdProvider is passed as is, not wrapped in a use case.
        // GetConfigUseCase and the session config syncer appear together here, as they do for
        // MainViewModel, LoginPasswordTabViewModel, LoginSelectViewModel and RegisterViewModel.
        PatternSettingViewModel(
            context,
            deviceIdProvider,
            ObjectFactory.createPatternBinding(loginRepository),
            ObjectFactory.createPatternRemoval(loginRepository),
            ObjectFactory.createVerifyCheck(loginRepository, ralleToRepository),
            ObjectFactory.createPomeloLogin(loginRepository),
            ObjectFactory.createUserSessionStore(loginRepository),
            GetConfigUseCase(homeRepository),
            ObjectFactory.createSessionConfigSyncer(homeRepository, loginRepository),
            ObjectFactory.createDomainReachabilityChecker(registerRepository, loginRepository, sharedSource),
            UserLoginEntityLoader(loginRepository),
            UserRepository(loginRepository),
        )
    },
    WithdrawalViewModel::class.java.name to Provider {
        // Gathers a deposit side and a member side. Page info, the CGPay account and the e-points
        // account run over depositRepository; game config and the bank set check run over
        // memberRepository. All five also take loginRepository.
        WithdrawalViewModel(
            context,
            GameConfigUseCase(loginRepository, memberRepository),
            PageInfoUseCase(loginRepository, depositRepository),
            CheckBankSetUseCase(loginRepository, memberRepository),
            CGPayAccountUseCase(loginRepository, depositRepository),
            EPointsAccountLoader(loginRepository, depositRepository),
        )
    },
    LoginPasswordTabViewModel::class.java.name to Provider {
        // Receives both the account-password login and the RalleTo password variant, but only the
        // first is also given ralleToRepository. The balance repository comes from ObjectFactory
        // with loginRepository alone, not from the graph's balanceRepository property that
        // BalanceUseCase uses elsewhere in this map.
        LoginPasswordTabViewModel(
            context,
            AccountPasswordLoginUseCase(loginRepository, ralleToRepository, sharedSource),
            ObjectFactory.createUserSessionStore(loginRepository),
            RalleToPasswordLoginUseCase(loginRepository, sharedSource),
            ObjectFactory.createPomeloLogin(loginRepository),
            GetConfigUseCase(homeRepository),
            ObjectFactory.createSessionConfigSyncer(homeRepository, loginRepository),
            ObjectFactory.createBalanceRepository(loginRepository),
            AppVersionChecker(loginRepository, versionHelper),
            ObjectFactory.createDomainReachabilityChecker(registerRepository, loginRepository, sharedSource),
        )
    },
    LoginMainViewModel::class.java.name to Provider {
        // Every collaborator here is built over loginRepository except deviceIdProvider, which is
        // passed as is. The backend switch syncer additionally takes sharedSource.
        LoginMainViewModel(
            ObjectFactory.createGameSession(loginRepository),
            AppVersionChecker(loginRepository, versionHelper),
            FetchGameNameMappingUseCase(loginRepository),
            ObjectFactory.createUserSessionStore(loginRepository),
            UserLoginListLoader(loginRepository),
            SessionCount(loginRepository),
            deviceIdProvider,
            ObjectFactory.createBackendSwitchSyncer(loginRepository, sharedSource),
        )
    },
    LoginGestureViewModel::class.java.name to Provider {
        // Takes the pattern matcher and app binding along with context and deviceIdProvider. It
        // also gets the version checker built from loginRepository and versionHelper, the same
        // pairing the password and main login view models receive.
        LoginGestureViewModel(
            context,
            deviceIdProvider,
            ObjectFactory.createPatternMatch(loginRepository),
            ObjectFactory.createAppBinding(loginRepository),
            ObjectFactory.createUserSessionStore(loginRepository),
            AppVersionChecker(loginRepository, versionHelper),
        )
    },
    LoginQRScanViewModel::class.java.name to Provider {
        // Besides context, needs only the QR code login use case and the reachability checker, and
        // both of those take sharedSource.
        LoginQRScanViewModel(
            context,
            ObjectFactory.createQrCodeLoginUseCase(loginRepository, sharedSource),
            ObjectFactory.createDomainReachabilityChecker(registerRepository, loginRepository, sharedSource),
        )
    },
    LoginSelectViewModel::class.java.name to Provider {
        // Builds both the plain pattern login and the RalleTo pattern login; as with the password
        // pair, only the plain variant gets ralleToRepository. PatternStatus and CardRepository
        // wrap loginRepository directly.
        LoginSelectViewModel(
            context,
            deviceIdProvider,
            ObjectFactory.createGameSession(loginRepository),
            CardRepository(loginRepository),
            PatternLoginUseCase(loginRepository, ralleToRepository, sharedSource),
            UserLoginListLoader(loginRepository),
            RalleToPatternLoginUseCase(loginRepository, sharedSource),
            PatternStatus(loginRepository),
            ObjectFactory.createPomeloLogin(loginRepository),
            GetConfigUseCase(homeRepository),
            ObjectFactory.createSessionConfigSyncer(homeRepository, loginRepository),
            ObjectFactory.createDomainReachabilityChecker(registerRepository, loginRepository, sharedSource),
        )
    },
    ForgetPwdViewModel::class.java.name to Provider {
        // Builds the verify image loader over loginRepository but the verify code fetch over
        // registerRepository. PayCompanyViewModel and ResentEmailViewModel receive the same
        // pairing.
        ForgetPwdViewModel(VerifyImageLoader(loginRepository), ForgetPasswordUseCase(loginRepository), VerifyCodeFetch(registerRepository))
    },
    TransViewModel::class.java.name to Provider {
        // Four of its five use cases need maintainRepository as well as the login and deposit
        // repositories. FreeTransferWalletUseCase is the exception, even though its counterpart
        // FreeTransferWalletLoader does take maintainRepository.
        TransViewModel(
            MaintainBalanceLoader(loginRepository, depositRepository, maintainRepository),
            TransferListLoader(loginRepository, depositRepository, maintainRepository),
            FreeTransferWalletUseCase(loginRepository, depositRepository),
            FreeTransferWalletLoader(loginRepository, depositRepository, maintainRepository),
            TransferBalanceUseCase(loginRepository, depositRepository, maintainRepository),
            sharedSource,
        )
    },
    GameViewModel::class.java.name to Provider {
        // Receives only the game launcher, made from the same four inputs as the launcher
        // MainViewModel takes.
        GameViewModel(ObjectFactory.createGameLauncher(context, loginRepository, lobbyRepository, depositRepository))
    },
    PayCheckViewModel::class.java.name to Provider {
        // Pairs the pay company account list with the bank list; both are built over
        // loginRepository and depositRepository.
        PayCheckViewModel(PayCompanyAccountListUseCase(loginRepository, depositRepository), BankListUseCase(loginRepository, depositRepository))
    },
    PayCompanyViewModel::class.java.name to Provider {
        // Reads the two repositories into locals once to keep the eleven-argument call below
        // short.
        val login = loginRepository
        val deposit = depositRepository
        // Several arguments share each line, which makes the order easy to misread, but they must
        // still match the constructor positionally. DepositInfoHolder is the only collaborator
        // here built from depositRepository alone, and VerifyCodeFetch is the only one using
        // registerRepository.
        PayCompanyViewModel(
            context, PayCompanyDisplayUseCase(login, deposit), PayCompanySetBranchUseCase(login, deposit),
            PayCompanyDepositUseCase(login, deposit), BankListUseCase(login, deposit), PayCompanyUserDataUseCase(login, deposit),
            RecentBankSaveUseCase(login, deposit), VerifyImageLoader(login), VerifyCodeFetch(registerRepository),
            DepositInfoHolder(deposit), sharedSource,
        )
    },
    EPointMatchViewModel::class.java.name to Provider {
        // Both loaders run over loginRepository and depositRepository: one is named for the match
        // list and the other for its URL.
        EPointMatchViewModel(EPointsMatchLoader(loginRepository, depositRepository), EPointsMatchUrlLoader(loginRepository, depositRepository))
    },
    PayExtremelyFastResultViewModel::class.java.name to Provider {
        // The fast deposit flow is the only use case here, and it needs maintainRepository besides
        // the login and deposit repositories. sharedSource is passed straight through.
        PayExtremelyFastResultViewModel(PayFastDepositFlow(loginRepository, depositRepository, maintainRepository), sharedSource)
    },
    EmailViewModel::class.java.name to Provider {
        // The mail status fetch is a plain constructor call while the sender comes from
        // ObjectFactory, though both take loginRepository and memberRepository.
        EmailViewModel(MailStatusFetch(loginRepository, memberRepository), ObjectFactory.createMailSender(loginRepository, memberRepository))
    },
    DeviceViewModel::class.java.name to Provider {
        // Device listing, renaming and deletion all run over memberRepository. Next to them it
        // receives the pattern binding, from the same factory method PatternSettingViewModel uses,
        // along with deviceIdProvider and sharedSource.
        DeviceViewModel(
            ObjectFactory.createUserDeviceUseCase(loginRepository, memberRepository),
            EditDeviceNameUseCase(loginRepository, memberRepository),
            DeleteUserDeviceUseCase(loginRepository, memberRepository),
            ObjectFactory.createPatternBinding(loginRepository),
            deviceIdProvider,
            sharedSource,
        )
    },
    PushNotificationSettingViewModel::class.java.name to Provider {
        // Query and update come from ObjectFactory, while push id and push switch come from
        // constructors; all four share loginRepository and pushRepository. MainTabViewModel
        // receives the same query and update pair, and MemberViewModel the same id and switch
        // pair.
        PushNotificationSettingViewModel(
            ObjectFactory.createPushSettingQueryUseCase(loginRepository, pushRepository),
            ObjectFactory.createPushSettingUpdateUseCase(loginRepository, pushRepository),
            PushIdUseCase(loginRepository, pushRepository),
            PushSwitchUseCase(loginRepository, pushRepository),
        )
    },
    PersonalViewModel::class.java.name to Provider {
        // The sixth argument is written with its full package because the imported name
        // BalanceUseCase already refers to app.balance.BalanceUseCase. This one is built from
        // memberRepository, not balanceRepository, and dropping the qualifier would resolve to the
        // other class.
        PersonalViewModel(
            context,
            ObjectFactory.createMemberUseCase(loginRepository, memberRepository),
            ObjectFactory.createRalleToSwitch(loginRepository, ralleToRepository),
            ObjectFactory.createNicknameCheck(registerRepository),
            ObjectFactory.createUpdateNicknameUseCase(loginRepository, memberRepository),
            app.member.usecase.BalanceUseCase(loginRepository, memberRepository),
            ObjectFactory.createUserSessionStore(loginRepository),
            SetBirthdayUseCase(loginRepository, memberRepository),
            CommonInfoLiveDataUseCase(loginRepository, memberRepository),
            sharedSource,
        )
    },
    RalletoBindViewModel::class.java.name to Provider {
        // Every RalleTo account step here comes from ObjectFactory over loginRepository and
        // ralleToRepository, with sharedSource passed last.
        RalletoBindViewModel(
            ObjectFactory.createGetRalleToAccount(loginRepository, ralleToRepository),
            ObjectFactory.createEditStatus(loginRepository, ralleToRepository),
            ObjectFactory.createPasswordCheck(loginRepository, ralleToRepository),
            ObjectFactory.createResetRalleTo(loginRepository, ralleToRepository),
            ObjectFactory.createRalleToCheck(loginRepository, ralleToRepository),
            sharedSource,
        )
    },
    ResentEmailViewModel::class.java.name to Provider {
        // Mail resend is built from registerRepository only, like the verify code fetch beside it,
        // while the verify image loader uses loginRepository.
        ResentEmailViewModel(context, VerifyImageLoader(loginRepository), ObjectFactory.createMailResend(registerRepository), VerifyCodeFetch(registerRepository))
    },
    FeedBackDetailViewModel::class.java.name to Provider {
        // Content fetch and send come from ObjectFactory, while MyFeedBackFetch is constructed
        // directly. Because MyFeedBackViewModel's Provider constructs its own MyFeedBackFetch, the
        // two view models never hold the same fetch object.
        FeedBackDetailViewModel(
            ObjectFactory.createMyFeedBackContentFetch(loginRepository, feedbackRepository),
            MyFeedBackFetch(loginRepository, feedbackRepository),
            ObjectFactory.createMyFeedBackSend(loginRepository, feedbackRepository),
            ImageUploader(loginRepository, memberRepository, uploadImgRepository),
        )
    },
    MyReplyDetailViewModel::class.java.name to Provider {
        // Reply submit and feedback content are both built over messageRepository, not
        // feedbackRepository, even though the second is named for feedback.
        MyReplyDetailViewModel(
            ObjectFactory.createReplyPersonalMsgSubmit(loginRepository, messageRepository),
            ObjectFactory.createFeedBackContent(loginRepository, messageRepository),
            ImageUploader(loginRepository, memberRepository, uploadImgRepository),
            CommonInfoLiveDataUseCase(loginRepository, memberRepository),
        )
    },
    MainTabViewModel::class.java.name to Provider {
        // Takes twenty-two arguments, ending with balance recycling and lobby warm-up.
        // sharedSource sits at position twelve and the saved-state handle at position twenty, so
        // any new parameter must go in exactly its matching slot. The handle falls back to an
        // empty one when the map was built with a null handle.
        MainTabViewModel(
            ObjectFactory.createOnlineServiceLoader(loginRepository, iTalkingRepository),
            ObjectFactory.createLoginFlagSource(loginRepository),
            ObjectFactory.createUserSessionStore(loginRepository),
            ObjectFactory.createVerifyCheck(loginRepository, ralleToRepository),
            ObjectFactory.createSessionConfigSyncer(homeRepository, loginRepository),
            ObjectFactory.createLobbyUserIdLoader(loginRepository, lobbyRepository),
            ObjectFactory.createRefreshBannerUseCase(homeRepository, sharedSource),
            ObjectFactory.createChangePasswordFlagUseCase(loginRepository, sharedSource),
            ObjectFactory.createProductListLoader(loginRepository, lobbyRepository),
            ObjectFactory.createBalanceUseCase(loginRepository, memberRepository),
            ObjectFactory.createMemberUseCase(loginRepository, memberRepository),
            sharedSource,
            ObjectFactory.createPushUpdateUseCase(loginRepository, pushRepository),
            deviceIdProvider,
            ObjectFactory.createPushSettingQueryUseCase(loginRepository, pushRepository),
            ObjectFactory.createPushSettingUpdateUseCase(loginRepository, pushRepository),
            ObjectFactory.createFetchCustomMenuUseCase(homeRepository),
            ObjectFactory.createMenuProvider(context, homeRepository, loginRepository, sharedSource),
            CommonInfoUseCase(loginRepository, memberRepository),
            handle ?: SavedStateHandle(),
            ObjectFactory.createBalanceRecycleUseCase(loginRepository, depositRepository, maintainRepository),
            ObjectFactory.createLobbyWarmUp(loginRepository, lobbyRepository),
        )
    },
    RecommendViewModel::class.java.name to Provider {
        // Mixes lobby data with balance, currency and default data. The lobby collaborators are
        // ids by session, game kinds, user id, the gateway and the pre-activity list.
        // CurrencyHelper is constructed here from context and sharedSource, as it is for
        // MemberViewModel.
        RecommendViewModel(
            ObjectFactory.createLobbyIdListBySession(loginRepository, lobbyRepository),
            ObjectFactory.createGameKindsUseCase(loginRepository, lobbyRepository, homeRepository),
            ObjectFactory.createUserIdUseCase(loginRepository, lobbyRepository),
            ObjectFactory.createLobbyGateway(loginRepository, lobbyRepository, sharedSource),
            ObjectFactory.createGetPreActivityListUseCase(lobbyRepository, homeRepository),
            ObjectFactory.createUserSessionStore(loginRepository),
            BalanceUseCase(loginRepository, balanceRepository),
            CurrencyHelper(context, sharedSource),
            ObjectFactory.createGetDefaultDataUseCase(loginRepository),
            ObjectFactory.createGetDefaultDataImgListUseCase(homeRepository),
            GetConfigUseCase(homeRepository),
            ObjectFactory.createMenuProvider(context, homeRepository, loginRepository, sharedSource),
        )
    },
    MessageMainViewModel::class.java.name to Provider { MessageMainViewModel(CommonInfoUseCase(loginRepository, memberRepository)) },
    MessageViewModel::class.java.name to Provider {
        // List, id list and delete all come from ObjectFactory over loginRepository and
        // messageRepository. MessageDetailViewModel receives the same list and delete factories,
        // but createPersonalMsgRead in place of the id list.
        MessageViewModel(
            ObjectFactory.createUserMessageList(loginRepository, messageRepository),
            ObjectFactory.createMessageIdList(loginRepository, messageRepository),
            ObjectFactory.createMessageDelete(loginRepository, messageRepository),
        )
    },
    DispensingViewModel::class.java.name to Provider {
        // Needs only the audit deposit use case and sharedSource.
        DispensingViewModel(AuditDepositUseCase(loginRepository, depositRepository), sharedSource)
    },
    PayQuickViewModel::class.java.name to Provider {
        // PayQuickDefaultUseCase and DepositInfoHolder are the two deposit collaborators in this
        // map built without loginRepository. The other four PayQuick use cases here take
        // loginRepository along with depositRepository.
        PayQuickViewModel(
            context,
            PayQuickDefaultUseCase(depositRepository),
            PayQuickDataUseCase(loginRepository, depositRepository),
            PaymentChannelUseCase(loginRepository, depositRepository),
            PayQuickDepositUseCase(loginRepository, depositRepository),
            PayQuickEntriesUseCase(loginRepository, depositRepository),
            ObjectFactory.createOnlineServiceLoader(loginRepository, iTalkingRepository),
            ObjectFactory.createLoginFlagSource(loginRepository),
        )
    },
    PasswordEditorViewModel::class.java.name to Provider {
        // Combines editing the password with ignoring the password change; the ignore use case
        // depends on homeRepository alone.
        PasswordEditorViewModel(EditPasswordUseCase(loginRepository, memberRepository), IgnorePasswordChangeUseCase(homeRepository), sharedSource)
    },
    RegisterViewModel::class.java.name to Provider {
        // Most of these collaborators wrap registerRepository, while TokenGenerator wraps
        // deviceIdProvider. The account-password login, GetConfigUseCase and session config syncer
        // are wired the same way as for LoginPasswordTabViewModel.
        RegisterViewModel(
            context, RegisterCounter(registerRepository), RegisterStore(registerRepository), TokenGenerator(deviceIdProvider),
            AccountCheck(registerRepository), IntroCheck(registerRepository), RegisterDataCheck(registerRepository),
            NicknameCheck(registerRepository), RegisterInit(registerRepository), UserRegister(registerRepository),
            AccountPasswordLoginUseCase(loginRepository, ralleToRepository, sharedSource), GetConfigUseCase(homeRepository),
            ObjectFactory.createSessionConfigSyncer(homeRepository, loginRepository), CgPayCheck(registerRepository),
        )
    },
    FeedBackViewModel::class.java.name to Provider { FeedBackViewModel(CommonInfoUseCase(loginRepository, memberRepository)) },
    MyFeedBackViewModel::class.java.name to Provider { MyFeedBackViewModel(MyFeedBackFetch(loginRepository, feedbackRepository)) },
    MessageDetailViewModel::class.java.name to Provider {
        // Built from the user message list, createPersonalMsgRead and createMessageDelete, all
        // over loginRepository and messageRepository.
        MessageDetailViewModel(
            ObjectFactory.createUserMessageList(loginRepository, messageRepository),
            ObjectFactory.createPersonalMsgRead(loginRepository, messageRepository),
            ObjectFactory.createMessageDelete(loginRepository, messageRepository),
        )
    },
    MessageReplyViewModel::class.java.name to Provider {
        // The reply sender comes from messageRepository and images go through the shared
        // three-repository ImageUploader wiring. Member info comes from CommonInfoLiveDataUseCase.
        MessageReplyViewModel(
            ObjectFactory.createReplyPersonalMsgSender(loginRepository, messageRepository),
            ImageUploader(loginRepository, memberRepository, uploadImgRepository),
            CommonInfoLiveDataUseCase(loginRepository, memberRepository),
        )
    },
    LoginPwdViewModel::class.java.name to Provider {
        // Receives loginRepository itself as the fourth argument, in addition to the session store
        // and EditPasswordUseCase built from it.
        LoginPwdViewModel(
            EditPasswordUseCase(loginRepository, memberRepository), sharedSource,
            ObjectFactory.createUserSessionStore(loginRepository), loginRepository,
        )
    },
    MemberViewModel::class.java.name to Provider {
        // Holds two different balance sources: ObjectFactory.createBalanceUseCase over
        // memberRepository as the fourth argument, and app.balance.BalanceUseCase over
        // balanceRepository as the eighth. The emergency maintain check is the one collaborator
        // here that uses maintainRepository.
        MemberViewModel(
            context,
            CommonInfoUseCase(loginRepository, memberRepository),
            CommonInfoLiveDataUseCase(loginRepository, memberRepository),
            ObjectFactory.createBalanceUseCase(loginRepository, memberRepository),
            PushIdUseCase(loginRepository, pushRepository),
            PushSwitchUseCase(loginRepository, pushRepository),
            ObjectFactory.createMemberUseCase(loginRepository, memberRepository),
            BalanceUseCase(loginRepository, balanceRepository),
            ObjectFactory.createLoginFlagSource(loginRepository),
            ObjectFactory.createEmergencyMaintain(loginRepository, maintainRepository),
            CurrencyHelper(context, sharedSource),
            sharedSource,
            ObjectFactory.createUserAvatarUseCase(loginRepository, memberRepository),
            ObjectFactory.createSessionBootstrap(loginRepository, memberRepository),
        )
    },
    MyReplyViewModel::class.java.name to Provider { MyReplyViewModel(ObjectFactory.createPersonalAsk(loginRepository, messageRepository)) },
    OfferViewModel::class.java.name to Provider {
        // Takes context along with game config and live common info, both built over
        // loginRepository and memberRepository.
        OfferViewModel(context, GameConfigUseCase(loginRepository, memberRepository), CommonInfoLiveDataUseCase(loginRepository, memberRepository))
    },
    LoginRecordViewModel::class.java.name to Provider { LoginRecordViewModel(ObjectFactory.createLoginLogUseCase(loginRepository, memberRepository)) },
    PatternSwitchViewModel::class.java.name to Provider {
        // Shares most of its collaborators with LoginMainViewModel: game session, login list,
        // session count and deviceIdProvider. It also shares UserLoginEntityLoader and
        // UserRepository with PatternSettingViewModel, and gets the same device use case factory
        // as DeviceViewModel.
        PatternSwitchViewModel(
            deviceIdProvider,
            ObjectFactory.createGameSession(loginRepository),
            UserLoginEntityLoader(loginRepository),
            UserRepository(loginRepository),
            ObjectFactory.createUserDeviceUseCase(loginRepository, memberRepository),
            UserLoginListLoader(loginRepository),
            SessionCount(loginRepository),
            sharedSource,
        )
    },
)
