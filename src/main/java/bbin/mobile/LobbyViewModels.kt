/*
 * Maps the class names of the home, casino lobby, recommend tab, promotion, event offer and block
 * chain view models to Providers that build them when get() is called. Each call constructs fresh
 * use cases over the AppGraph's repositories, lobbyApi, database, context and sharedSource.
 * Several use case types, such as AllActivityListUseCase, BBActivityUseCase and LobbyGateway,
 * appear in more than one entry; each entry gets its own instance.
 */
package bbin.mobile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.balance.BalanceUseCase
import app.common.CurrencyHelper
import app.core.domain.activity.ActivityListByGameKindUseCase
import app.core.domain.activity.AllActivityListUseCase
import app.core.domain.lobby.order.GetCasinoOrderUseCase
import app.di2.ObjectFactory
import app.lobby2.BBActivityUseCase
import app.lobby2.GameKindsUseCase
import app.lobby2.GetPreActivityListUseCase
import app.lobby2.LobbyGateway
import app.lobby2.UserIdUseCase
import app.lobby3.CarouselRecommendSource
import app.lobby3.LobbyIdBySession
import app.lobby3.RecommendListSorter
import bbin.mobile.lobby.LobbyProductLoader
import bbin.mobile.lobby.order.CasinoOrderLoader
import bbin.mobile.session.GetConfigUseCase
import core.app.domain.config.RefreshNewsUseCase
import bbin.mobile.viewmodel.casino.CasinoViewModel
import bbin.mobile.viewmodel.home.HomeViewModel
import bbin.mobile.viewmodel.home.HomeCategoryViewModel
import bbin.mobile.lobby.GetActivityLabelUseCase
import app.di2.DatabaseModule
import app.member.usecase.CommonInfoLiveDataUseCase
import app.member.usecase.MemberUseCase
import bbin.mobile.usecase.promotion.ApplyRecommendMemberUseCase
import bbin.mobile.usecase.promotion.ApplySignUseCase
import bbin.mobile.usecase.promotion.ApplyTaskUseCase
import bbin.mobile.usecase.promotion.CommitRecommendMemberUseCase
import bbin.mobile.usecase.promotion.CommitSignUseCase
import bbin.mobile.usecase.promotion.CommitTaskUseCase
import bbin.mobile.usecase.promotion.MissionProgressUseCase
import bbin.mobile.usecase.promotion.PromotionActivityUseCase
import bbin.mobile.usecase.promotion.PromotionRecommendMemberUseCase
import bbin.mobile.usecase.promotion.PromotionTaskUseCase
import bbin.mobile.usecase.promotion.SignListUseCase
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel
import bbin.mobile.viewmodel.event.EventOfferViewModel
import bbin.mobile.viewmodel.promotion.PromotionRecordViewModel
import bbin.mobile.viewmodel.promotion.YourRewardViewModel
import bbin.mobile.viewmodel.casino.BlockChainViewModel
import lobby.live.BlockChainLoader
import bbin.mobile.usecase.promotion.RewardListUseCase
import bbin.mobile.usecase.promotion.PromotionRecordUseCase
import bbin.mobile.usecase.promotion.SignDetailUseCase
import bbin.mobile.usecase.promotion.SignRestartUseCase
import bbin.mobile.viewmodel.promotion.PromotionViewModel
import bbin.mobile.viewmodel.recommend.RecommendTabViewModel
import javax.inject.Provider
import lobby.live.ProductListLoader
import lobby.live.ProductListStore

/** The view models of the home, casino lobby and recommend screens, made like those of AppViewModels. */
fun AppGraph.lobbyViewModels(handle: SavedStateHandle?): Map<String, Provider<ViewModel>> = mapOf(
    CasinoViewModel::class.java.name to Provider {
        // The locals pin one login and one lobby reference for this call. homeRepository,
        // balanceRepository and sharedSource are still read straight from the graph.
        val login = loginRepository
        val lobby = lobbyRepository
        // Twenty-one positional arguments in CasinoViewModel's constructor order. context and
        // sharedSource are each passed directly and also into CurrencyHelper and the menu
        // provider. LobbyProductLoader takes lobby before login, unlike its neighbours.
        // AllActivityListUseCase takes lobbyApi rather than the lobby repository.
        CasinoViewModel(
            context,
            ProductListLoader(login, lobby),
            LobbyIdBySession(login, lobby),
            CarouselRecommendSource(lobby),
            CasinoOrderLoader(login, lobby),
            GetCasinoOrderUseCase(lobby),
            LobbyProductLoader(lobby, homeRepository, login),
            GetConfigUseCase(homeRepository),
            GameKindsUseCase(login, lobby, homeRepository),
            ActivityListByGameKindUseCase(lobby),
            UserIdUseCase(login, lobby),
            BBActivityUseCase(lobby, homeRepository),
            AllActivityListUseCase(lobbyApi, login, homeRepository),
            ProductListStore(lobby),
            ObjectFactory.createGetDefaultDataUseCase(login),
            ObjectFactory.createGetDefaultDataImgListUseCase(homeRepository),
            ObjectFactory.createUserSessionStore(login),
            BalanceUseCase(login, balanceRepository),
            CurrencyHelper(context, sharedSource),
            ObjectFactory.createMenuProvider(context, homeRepository, login, sharedSource),
            sharedSource,
        )
    },
    HomeViewModel::class.java.name to Provider {
        // Receives homeRepository itself as well as use cases built on it. The login flag source
        // here comes from ObjectFactory, while the deposit entries construct LoginFlagSource
        // directly.
        HomeViewModel(
            GetConfigUseCase(homeRepository),
            RefreshNewsUseCase(loginRepository, homeRepository),
            homeRepository,
            ObjectFactory.createMenuProvider(context, homeRepository, loginRepository, sharedSource),
            ObjectFactory.createLoginFlagSource(loginRepository),
            BalanceUseCase(loginRepository, balanceRepository),
            CurrencyHelper(context, sharedSource),
            sharedSource,
        )
    },
    RecommendTabViewModel::class.java.name to Provider {
        // Five collaborators. LobbyGateway is the one that also takes sharedSource.
        RecommendTabViewModel(
            RecommendListSorter(lobbyRepository, homeRepository),
            AllActivityListUseCase(lobbyApi, loginRepository, homeRepository),
            BBActivityUseCase(lobbyRepository, homeRepository),
            GetPreActivityListUseCase(lobbyRepository, homeRepository),
            LobbyGateway(loginRepository, lobbyRepository, sharedSource),
        )
    },
    HomeCategoryViewModel::class.java.name to Provider {
        // The only entry in this map that reaches the database, through
        // DatabaseModule.provideDefaultDataDao. The other nine arguments are built over the lobby,
        // home and login repositories and sharedSource.
        HomeCategoryViewModel(
            GetConfigUseCase(homeRepository),
            ProductListStore(lobbyRepository),
            ObjectFactory.createCasinoCategoryProvider(lobbyRepository),
            GetActivityLabelUseCase(homeRepository),
            DatabaseModule.provideDefaultDataDao(database),
            ObjectFactory.createGetDefaultDataImgListUseCase(homeRepository),
            LobbyGateway(loginRepository, lobbyRepository, sharedSource),
            GetPreActivityListUseCase(lobbyRepository, homeRepository),
            CasinoOrderLoader(loginRepository, lobbyRepository),
            LobbyProductLoader(lobbyRepository, homeRepository, loginRepository),
        )
    },
    PromotionViewModel::class.java.name to Provider {
        // One promotionRepository reference is shared by the ten promotion use cases built in this
        // call.
        val service = promotionRepository
        // Besides the promotion use cases, it gets member, common info and balance use cases over
        // the login, member and balance repositories, plus a CurrencyHelper. The apply and commit
        // pairs follow for recommend member, then task, then sign.
        PromotionViewModel(
            context, PromotionTaskUseCase(service), PromotionActivityUseCase(service), CurrencyHelper(context, sharedSource),
            MemberUseCase(loginRepository, memberRepository), CommonInfoLiveDataUseCase(loginRepository, memberRepository),
            BalanceUseCase(loginRepository, balanceRepository), SignListUseCase(service), PromotionRecommendMemberUseCase(service),
            ApplyRecommendMemberUseCase(service), CommitRecommendMemberUseCase(service), ApplyTaskUseCase(service),
            CommitTaskUseCase(service), ApplySignUseCase(service), CommitSignUseCase(service),
        )
    },
    AutoPromotionViewModel::class.java.name to Provider {
        val service = promotionRepository
        // Takes only mission progress and the task and recommend-member use cases; there are no
        // sign or balance use cases.
        AutoPromotionViewModel(
            context, MissionProgressUseCase(service), PromotionTaskUseCase(service), ApplyTaskUseCase(service),
            CommitTaskUseCase(service), PromotionRecommendMemberUseCase(service), ApplyRecommendMemberUseCase(service),
            CommitRecommendMemberUseCase(service),
        )
    },
    SignPromotionViewModel::class.java.name to Provider {
        val service = promotionRepository
        // Takes the sign detail, apply, commit, mission progress and restart use cases, all over
        // the one promotionRepository.
        SignPromotionViewModel(
            context, SignDetailUseCase(service), ApplySignUseCase(service), CommitSignUseCase(service),
            MissionProgressUseCase(service), SignRestartUseCase(service),
        )
    },
    EventOfferViewModel::class.java.name to Provider {
        // Both arguments come from ObjectFactory, and the string resolver is built from context.
        EventOfferViewModel(ObjectFactory.createGameConfigUseCase(loginRepository, memberRepository), ObjectFactory.createStringResolver(context))
    },
    PromotionRecordViewModel::class.java.name to Provider {
        // A single promotion use case, so promotionRepository is read directly without a local.
        PromotionRecordViewModel(PromotionRecordUseCase(promotionRepository), BalanceUseCase(loginRepository, balanceRepository))
    },
    YourRewardViewModel::class.java.name to Provider {
        val service = promotionRepository
        // Mission progress and task commit match other promotion entries by type, not by instance.
        // The balance use case is built the same way as in PromotionRecordViewModel.
        YourRewardViewModel(context, RewardListUseCase(service), BalanceUseCase(loginRepository, balanceRepository),
            CommitTaskUseCase(service), MissionProgressUseCase(service))
    },
    BlockChainViewModel::class.java.name to Provider {
        // The smallest entry: one loader over the login and lobby repositories.
        BlockChainViewModel(BlockChainLoader(loginRepository, lobbyRepository))
    },
)
