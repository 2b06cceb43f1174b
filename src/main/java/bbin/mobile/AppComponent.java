/*
 * Builds and hands out the app's dependencies. AppComponent keeps the Application and three
 * objects made lazily under its own lock: the game manager, the casino game manager and the
 * AppGraph of repositories. The retained component leads to one ActivityC per activity, which
 * fills MainActivity's fields and builds one FragmentC per fragment; FragmentC writes fields into
 * fragments, many of them a new UploadAttacher over the graph's login and member repositories.
 * View models come through internalFactoryFactory, whose ViewModelC rebuilds the
 * class-name-to-provider map for each saved-state handle. Whatever reads a repository goes through
 * graph(), so the AppGraph is built by whichever of these runs first.
 */
package bbin.mobile;

import app.ui.base.main.PasswordEditorFragmentInjector;
import app.ui.base.main.MainTabFragmentInjector;
import app.password.editor.StateAssigner;
import app.member.ui.ConfigAssigner;
import com.obverio.aio6.v6.ui.fragment.main.MainTabFragment;
import com.obverio.aio6.v6.ui.fragment.main.PasswordEditorFragment;
import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.xbb.xbbcasinosdk.XBBCasinoGameManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di2.CasinoGameModule;
import app.di2.ObjectFactory;
import app.deposit.hilt.DepositResultInjector;
import app.deposit.hilt.GoToPayFragment;
import app.deposit.hilt.EPointMatchInjector;
import app.deposit.hilt.PayExtremelyFastResultComponent;
import app.deposit.hilt.PayExtremelyFastResultInjector;
import app.deposit.hilt.PayExtremelyFastComponent;
import app.deposit.hilt.PayExtremelyFastInjector;
import bbin.mobile.ui.fragment.deposit.PayExtremelyFastFragment;
import bbin.mobile.ui.fragment.deposit.PayExtremelyFastResultFragment;
import app.deposit.hilt.MatchResultInjector;
import bbin.mobile.ui.fragment.deposit.EPointMatchFragment;
import app.deposit.hilt.OtherDepositFragment;
import app.deposit.hilt.PayCheckInjector;
import app.deposit.hilt.PayCheckInjector2;
import bbin.mobile.ui.fragment.deposit.PayCheckFragment;
import com.obverio.aio6.v6.ui.activity.MainActivity;
import com.obverio.aio6.v6.ui.activity.MainActivity_GeneratedInjector;
import app.deposit.hilt.DepositMainInjector;
import app.deposit.hilt.DepositMainFieldInjector;
import app.deposit.hilt.CgPayLoginInjector;
import app.deposit.hilt.EPointBindInjector;
import bbin.mobile.ui.fragment.deposit.DepositMainFragment;
import bbin.mobile.ui.fragment.deposit.CGPayLoginFragment;
import bbin.mobile.ui.fragment.deposit.EPointBindFragment;
import bbin.mobile.ui.fragment.deposit.PayCompanyFragment;
import app.deposit.hilt.BankPayFragment;
import app.deposit.hilt.ProcessFragmentInjector;
import app.deposit.hilt.PayMethodInjector;
import app.deposit.hilt.YourBankInjector;
import app.deposit.hilt.InBankInjector;
import app.deposit.hilt.PayCompanyComponent;
import bbin.mobile.ui.fragment.deposit.PayMethodFragment;
import bbin.mobile.ui.fragment.deposit.YourBankFragment;
import bbin.mobile.ui.fragment.deposit.InBankFragment;
import app.di2.ProvidersModule;
import app.dispensing.dialog.WithdrawalBinder;
import app.dispensing.dialog.WithdrawalInjector;
import app.dispensing.dialog.DispensingBinder;
import app.dispensing.dialog.DispensingInfoBinder;
import app.dispensing.dialog.DispensingInfoInjector;
import app.dispensing.dialog.DispensingInjector;
import app.deposit.payquick.history.PayQuickHistoryFragment;
import app.deposit.payquick.history.PayQuickHistoryFragmentInjector;
import app.deposit.payquick.history.PayQuickGuideFragment;
import app.deposit.payquick.history.PayQuickGuideFragmentInjector;
import app.deposit.payquick.history.PayQuickDepositFragment;
import app.deposit.payquick.history.PayQuickDepositFragmentInjector;
import app.deposit.payquick.history.PayQuickFragmentFieldSetter;
import app.deposit.payquick.history.PayQuickFragmentInjector;
import bbin.mobile.ui.fragment.deposit.quick.PayQuickMainFragment;
import bbin.mobile.ui.fragment.withdrawal.DispensingFragment;
import bbin.mobile.ui.fragment.withdrawal.DispensingInfoFragment;
import bbin.mobile.ui.fragment.withdrawal.DispensingSendFragment;
import app.dispensing.dialog.DispensingSendBinder;
import app.dispensing.dialog.DispensingSendInjector;
import app.deposit.hilt.BankInfoInjector;
import app.deposit.hilt.EPointBankDialog;
import app.deposit.hilt.CryptoWalletBindInjector;
import bbin.mobile.ui.fragment.deposit.CryptoWalletBindFragment;
import app.member.transfer.TransFieldInjector;
import app.member.transfer.TransFragmentInjector;
import app.member.usecase.CommonInfoLiveDataUseCase;
import app.upload.picker.UploadAttacher;
import app.promotion.reward.ExplanationFragment;
import app.promotion.reward.ExplanationFragmentInjector;
import app.promotion.sign.reward.SignExplanationFragment;
import app.promotion.sign.reward.SignExplanationFragmentInjector;
import app.ui.base.promotion.PromotionDemoFragmentInjector;
import app.ui.base2.UndoneFragmentInjector;
import app.ui.blank.BlankFragmentInjector;
import app.ui.hilt.LoginFragment;
import app.ui.hilt.LoginPasswordTabComponent;
import app.ui.login.ForgetPwdInjector;
import app.ui.withdrawalpwd.hilt.WithdrawalPwdFieldInjector;
import app.ui.withdrawalpwd.hilt.WithdrawalPwdFragmentInjector;
import app.ui.email.hilt.EmailInjector;
import app.ui.email.hilt.EmailInjectorHelper;
import app.member.device.DeviceInjector;
import app.member.device.DeviceInjectorHelper;
import app.message.adapter.MyReplyDetailFragmentComponent;
import app.message.adapter.MyReplyDetailFragment_MembersInjector;
import bbin.mobile.ui.fragment.member.message.MyReplyDetailFragment;
import app.feedback.adapter.FeedBackDetailFragmentInjector;
import app.feedback.adapter.FeedBackFragmentInjector;
import app.feedback.adapter.FeedBackSendFragmentInjector;
import app.feedback.adapter.MyFeedBackFragmentInjector;
import app.message.adapter.MessageDetailFragmentComponent;
import app.message.adapter.MessageDetailFragment_MembersInjector;
import app.message.adapter.MessageReplyFragmentComponent;
import app.message.adapter.MessageReplyFragment_MembersInjector;
import bbin.mobile.ui.fragment.member.message.MessageReplyFragment;
import app.ui.loginpwd.hilt.LoginPwdInjector;
import app.pattern.settings.PatternSettingInjector;
import bbin.mobile.ui.fragment.member.personal.patternsetting.PatternSettingFragment;
import app.ui.loginpwd.hilt.LoginPwdInjectorHelper;
import bbin.mobile.ui.fragment.member.personal.loginpwd.LoginPwdFragment;
import bbin.mobile.ui.fragment.member.message.MessageDetailFragment;
import bbin.mobile.ui.fragment.member.feedback.FeedBackDetailFragment;
import bbin.mobile.ui.fragment.member.feedback.FeedBackFragment;
import bbin.mobile.ui.fragment.member.feedback.FeedBackSendFragment;
import bbin.mobile.ui.fragment.member.feedback.MyFeedBackFragment;
import app.agreement.ResentEmailInjector;
import bbin.mobile.ui.fragment.login.register.ResentEmailFragment;
import app.message.adapter.MessageFragmentComponent;
import app.message.adapter.MessageMainFragmentComponent;
import app.message.adapter.MessageMainFragment_MembersInjector;
import bbin.mobile.ui.fragment.member.message.MessageFragment;
import bbin.mobile.ui.fragment.member.message.MessageMainFragment;
import app.ui.hilt.binding.YourRewardFragmentInjector;
import bbin.mobile.ui.fragment.promotion.yourreward.YourRewardFragment;
import app.game.message.FragmentInjector;
import app.game.message.GameMessageFragmentInjector;
import app.game.message.GameTabFragment;
import app.game.message.MemberFragmentInjector;
import app.game.message.MessageDialogFragment;
import bbin.mobile.ui.fragment.member.gamemessage.GameMessageFragment;
import app.common.CurrencyHelper;
import app.personal.ui.PersonalFragmentFieldInjector;
import app.personal.ui.PersonalFragmentInjector;
import app.ui.ralleto.hilt.RalleToFieldInjector;
import app.ui.ralleto.hilt.RalleToFragmentInjector;
import bbin.mobile.ui.fragment.member.personal.ralleto.RalleToBindFragment;
import bbin.mobile.ui.fragment.member.personal.PersonalFragment;
import app.ui.pushnotification.hilt.PushNotificationSettingFieldInjector;
import app.ui.pushnotification.hilt.PushNotificationSettingFragmentInjector;
import bbin.mobile.ui.fragment.member.pushnotification.PushNotificationSettingFragment;
import bbin.mobile.ui.fragment.member.personal.withdrawalpwd.WithdrawalPwdFragment;
import bbin.mobile.ui.fragment.member.personal.email.EmailFragment;
import bbin.mobile.ui.fragment.member.personal.device.DeviceFragment;
import bbin.mobile.ui.fragment.UndoneFragment;
import bbin.mobile.ui.fragment.blank.BlankFragment;
import bbin.mobile.ui.fragment.login.ForgetPwdFragment;
import bbin.mobile.ui.fragment.member.trans.TransFragment;
import app.ui.base2.InjectorComponent;
import app.ui.live.LiveFragmentInjector;
import app.ui.base2.SplashFragmentInjector;
import app.ui.hilt.LoginSelectComponent;
import app.member.account.AccountSelectFragmentInjector;
import app.ui.hilt.LoginMainComponent;
import app.ui.hilt.LoginQRScanComponent;
import app.ui.hilt.GestureFragmentComponent;
import app.ui.lobby.LobbyFragmentInjector;
import app.casino.lobby.CasinoGameHostInjections;
import app.di2.EvteTorHostFactory;
import app.home.menu.FetchAwardAdvUseCase;
import app.home.menu.FetchVipCountdownUseCase;
import bbin.mobile.ui.view.pushInner.PushInner5s;
import app.ui.hilt.ErrorPanelFragment;
import com.obverio.aio6.v6.ui.fragment.login.LoginMainFragment;
import com.obverio.aio6.v6.ui.fragment.login.LoginQRScanFragment;
import com.obverio.aio6.v6.ui.fragment.promotion.PromotionDemoFragment;
import app.promotion.PromotionRecordSetters;
import app.ui.base.promotion.PromotionFragmentInjector;
import app.ui.base.recommend.RecommendFragmentInjector;
import com.obverio.aio6.v6.ui.fragment.promotion.PromotionFragment;
import com.obverio.aio6.v6.ui.fragment.recommend.RecommendFragment;
import app.ui.hilt.register.AgreementComponent;
import com.obverio.aio6.v6.ui.fragment.login.register.AgreementFragment;
import app.ui.hilt.register.RegisterComponent;
import com.obverio.aio6.v6.ui.fragment.login.register.RegisterFragment;
import app.blockchain.lobby.BlockChainFragmentInjector;
import bbin.mobile.ui.fragment.blockchain.BlockChainFragment;
import app.promotion.sign.reward.SignPromotionRewardFragment;
import app.promotion.sign.reward.SignPromotionRewardFragmentInjector;
import app.promotion.reward.AutoPromotionDialog;
import app.promotion.reward.AutoPromotionDialogInjector;
import app.promotion.reward.MissionProgressFragment;
import app.promotion.reward.MissionProgressFragmentInjector;
import app.promotion.reward.RewardFragment;
import app.promotion.reward.RewardFragmentInjector;
import app.promotion.sign.reward.SignPromotionDailyFragment;
import app.promotion.sign.reward.SignPromotionDailyFragmentInjector;
import app.promotion.sign.reward.SignPromotionFragment;
import app.promotion.sign.reward.SignPromotionFragmentInjector;
import app.core.ui.fragment.event.EventWebFragmentInjector;
import event.web.EventWebFragment;
import app.ui.chess.ChessSDKGameFragmentInjector;
import bbin.mobile.ui.fragment.chess.ChessSDKGameFragment;
import app.casino.lobby.CasinoGameFragmentInjector;
import app.casino.lobby.CasinoGameManagerBinder;
import bbin.mobile.ui.fragment.casino.XBBCasinoSDKGameFragment;
import app.promotion.PromotionSignFragmentInjector;
import bbin.mobile.ui.fragment.promotion.PromotionSignFragment;
import app.promotion.PromotionRecordFragmentInjector;
import bbin.mobile.ui.fragment.promotion.PromotionRecordFragment;
import app.lobby.recommend.preactivity.BaseFragmentInjector;
import app.lobby.recommend.preactivity.PreActivityFragment;
import app.lobby.recommend.preactivity.RecommendTabFragment;
import app.lobby.recommend.preactivity.ScreenFragmentInjector;
import bbin.mobile.ui.fragment.AddDomainFragment;
import bbin.mobile.ui.fragment.SplashFragment;
import bbin.mobile.ui.fragment.live.XbbLiveFragment;
import bbin.mobile.ui.fragment.withdrawal.WithdrawalFragment;
import bbin.mobile.viewmodel.activity.ToolbarViewModel;
import bbin.mobile.viewmodel.deposit.InBankViewModel;
import com.obverio.aio6.v6.ui.fragment.login.LoginSelectFragment;
import bbin.mobile.ui.fragment.member.select.AccountSelectFragment;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import game.config.GameManager;
import app.agreement.EmailVerifyInjector;
import app.agreement.UnicodeInjector;
import app.pattern.settings.PatternSwitchInjector;
import app.pattern.settings.PatternSwitchFragmentHelper;
import app.bet.adapter.ValidBetFragmentInjector;
import app.bet.adapter.ValidBetAmountFragmentInjector;
import app.ui.injection.dealinglist.DealingListFragmentInjector;
import app.ui.injection.betlist.BetListFragmentInjector;
import app.message.adapter.MyReplyFragmentComponent;
import app.member.loginlog.LoginRecordInjector;
import app.member.loginlog.LoginRecordInjectorHelper;
import app.ui.bank.hilt.BankListInjector;
import app.news.ui.NewsFragmentInjector;
import app.news.ui.NewsFragmentFieldInjector;
import app.news.ui.NewsFragmentComponentInjector;
import app.news.ui.NewsTabFragment;
import app.ui.hilt.offer.OfferFragmentInjector;
import app.ui.hilt.offer.OfferFragmentFieldInjector;
import app.ui.dalrarix.DalraRixInjector;
import app.game.limit.LimitFragmentInjector;
import app.game.limit.SimpleFragmentInjector;
import app.game.limit.ComponentFragmentInjector;
import app.game.limit.LimitBbLiveFragment;
import app.game.limit.LimitBbSportFragment;
import app.ui.hilt.order.OrderFragmentInjector;
import app.ui.login.LoginQRScanInjector;
import app.ui.talking.TalkingFragmentInjector;
import bbin.mobile.ui.fragment.login.register.EmailVerifyFragment;
import bbin.mobile.ui.fragment.login.register.UnicodeFragment;
import bbin.mobile.ui.fragment.member.personal.patternsetting.PatternSwitchFragment;
import bbin.mobile.ui.fragment.member.validbet.ValidBetFragment;
import bbin.mobile.ui.fragment.member.validbet.ValidBetAmountFragment;
import bbin.mobile.ui.fragment.member.dealinglist.DealingListFragment;
import bbin.mobile.ui.fragment.member.betlist.BetListFragment;
import bbin.mobile.ui.fragment.member.message.MyReplyFragment;
import bbin.mobile.ui.fragment.member.personal.loginrecord.LoginRecordFragment;
import bbin.mobile.ui.fragment.member.personal.banklist.BankListFragment;
import bbin.mobile.ui.fragment.member.news.NewsFragment;
import bbin.mobile.ui.fragment.member.offer.OfferFragment;
import bbin.mobile.ui.fragment.switchHand.DalraRixFragment;
import bbin.mobile.ui.fragment.member.limit.LimitFragment;
import bbin.mobile.ui.fragment.member.order.OrderFragment;
import bbin.mobile.ui.fragment.login.LoginQRScanHelperFragment;
import bbin.mobile.ui.fragment.italking.ITalkingFragment;

/**
 * The application's object graph, written out as Hilt would generate it: the singleton component
 * holds the app-wide objects made by the di2 modules, and hands out the retained, activity,
 * fragment and view-model components that the hand-expanded Hilt_* bases reach through
 * generatedComponent(). Each view model the default factory can make has a provider in
 * viewModelProviders(), keyed by class name.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * The only constructor argument; it is passed to the casino module's providers, to
     * CurrencyHelper, to the AppGraph and to the two view models built directly in
     * viewModelProviders.
     */
    private final Application application;

    /**
     * Null until gameManager() first runs; written only inside that synchronized method, and
     * volatile so a finished value is seen by other threads.
     */
    private volatile GameManager gameManager;

    /**
     * Null until casinoGameManager() first runs; the same cached instance goes to MainActivity and
     * to XBBCasinoSDKGameFragment.
     */
    private volatile XBBCasinoGameManager casinoGameManager;

    /**
     * Null until graph() first runs; afterwards every component in this class reads repositories
     * and the shared source from this one object.
     */
    private volatile AppGraph graph;

    /**
     * Stores the Application and nothing else, so constructing the component creates no managers
     * and no AppGraph; each is made on its first getter call.
     */
    public AppComponent(Application application) {
        this.application = application;
    }

    /**
     * A synchronized instance method, so it locks this AppComponent, the same monitor that
     * casinoGameManager() and graph() use; a thread building one of the three waits until any
     * other build finishes.
     */
    public synchronized GameManager gameManager() {
        // A null result from the module is not remembered, so the next call asks the module again.
        if (gameManager == null) {
            // Made from the Application alone; once set, every later call, including each
            // MainActivity injection, gets this same instance.
            gameManager = CasinoGameModule.INSTANCE.provideCasinoSdkHandle(application);
        }
        return gameManager;
    }

    public synchronized XBBCasinoGameManager casinoGameManager() {
        // Same lazy pattern as gameManager(): the module is asked only while the field is null,
        // under the component's lock.
        if (casinoGameManager == null) {
            casinoGameManager = CasinoGameModule.INSTANCE.provideCasinoGameManager(application);
        }
        return casinoGameManager;
    }

    /** The application's singletons (APIs, database, repositories), made on first use. */
    public synchronized AppGraph graph() {
        // Checked under the lock, so at most one AppGraph is made for this component as long as
        // construction succeeds; if the constructor throws, the field stays null and the next call
        // retries.
        if (graph == null) {
            graph = new AppGraph(application);
        }
        return graph;
    }

    /** A new map on each call, so every view model gets its own fresh dependencies. */
    Map<String, Provider<ViewModel>> viewModelProviders(SavedStateHandle handle) {
        // The map is filled in a fixed order: the app's view models, then the lobby's, then the
        // deposit ones, then the two built here. putAll and put replace an existing key, so when
        // two sources name the same class the later one wins; for example a class listed by both
        // the lobby and the deposit maps ends with the deposit provider. The LinkedHashMap keeps
        // that insertion order for the key set read in internalFactoryFactory.
        Map<String, Provider<ViewModel>> map = new LinkedHashMap<>(AppViewModelsKt.viewModels(graph(), handle));
        // graph() is called again here, but it returns the same cached AppGraph, so every source
        // shares one set of repositories.
        map.putAll(LobbyViewModelsKt.lobbyViewModels(graph(), handle));
        map.putAll(DepositViewModelsKt.depositViewModels(graph(), handle));
        // These two take only the Application, not the graph or the saved-state handle; each get()
        // on the provider builds a new instance, since the lambda runs the constructor every time.
        map.put(ToolbarViewModel.class.getName(), () -> new ToolbarViewModel(application));
        map.put(InBankViewModel.class.getName(), () -> new InBankViewModel(application));
        // Returned as built; callers such as ViewModelC and internalFactoryFactory each get their
        // own map.
        return map;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The constructor reference serves as the builder, so each build call makes a new
        // RetainedC; being an inner class, it keeps a reference to this AppComponent and reaches
        // its cached objects.
        return RetainedC::new;
    }

    final class RetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        /**
         * Made once per retained component when it is created; getActivityRetainedLifecycle
         * returns this same object on every call.
         */
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per call; activity(...) must be called before build(), or the
            // ActivityC is created with a null activity.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // Stores the activity and returns the same builder so the calls can be
                    // chained.
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // Each build makes a new ActivityC, so two activities never share
                    // activity-level state, while all of them share the outer component's cached
                    // managers and AppGraph.
                    return new ActivityC(activity);
                }
            };
        }
    }

    final class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainActivity_GeneratedInjector {

        /**
         * The activity passed to the builder, fixed for the life of this component.
         */
        final Activity activity;

        ActivityC(Activity activity) {
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the outer component, so activity-scoped and fragment-scoped view models
            // resolve through the same provider map; each call builds a fresh factory.
            return internalFactoryFactory();
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            // The two game managers are the cached instances from the outer component, so
            // MainActivity and XBBCasinoSDKGameFragment work with the same casino manager.
            mainActivity.rd3GameManager = gameManager();
            mainActivity.xbbCasinoGameManager = casinoGameManager();
            // Unlike the managers above, this use case is made new on every injection, from the
            // login repository of the shared AppGraph.
            mainActivity.getUserLoginInfoUseCase = ObjectFactory.INSTANCE.createGameSession(graph().getLoginRepository());
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // A new fragment builder per call; fragment(...) must be called before build(),
            // otherwise FragmentC stores a null fragment.
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // ActivityC.this ties the fragment component to the activity component that
                    // built it, so a fragment's component is always tied to its own activity's
                    // component.
                    return new FragmentC(ActivityC.this, fragment);
                }
            };
        }
    }

    /** Implements the injector of each Hilt fragment in the build; those that take no fields inject nothing. */
    final class FragmentC implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint, SignPromotionRewardFragmentInjector,
            SplashFragmentInjector, LoginSelectComponent, AccountSelectFragmentInjector, LoginPasswordTabComponent, ForgetPwdInjector,
            LoginMainComponent, LoginQRScanComponent, GestureFragmentComponent, LobbyFragmentInjector,
            TransFragmentInjector, UndoneFragmentInjector, BlankFragmentInjector, ExplanationFragmentInjector,
            SignExplanationFragmentInjector, InjectorComponent, WithdrawalInjector, DepositResultInjector,
            MatchResultInjector, LiveFragmentInjector, PayCheckInjector, EPointMatchInjector,
            PayExtremelyFastResultComponent, ProcessFragmentInjector, PayMethodInjector, YourBankInjector,
            InBankInjector, PayCompanyComponent, DepositMainInjector, CgPayLoginInjector, EPointBindInjector,
            DispensingInjector, DispensingInfoInjector, AutoPromotionDialogInjector, MissionProgressFragmentInjector,
            RewardFragmentInjector, SignPromotionFragmentInjector, SignPromotionDailyFragmentInjector,
            EventWebFragmentInjector, ChessSDKGameFragmentInjector, CasinoGameFragmentInjector,
            PromotionSignFragmentInjector, PromotionRecordFragmentInjector, BaseFragmentInjector, ScreenFragmentInjector,
            WithdrawalPwdFragmentInjector, EmailInjector, DeviceInjector,
            PushNotificationSettingFragmentInjector, PersonalFragmentInjector, RalleToFragmentInjector,
            GameMessageFragmentInjector, MemberFragmentInjector, FragmentInjector,
            ResentEmailInjector, PromotionDemoFragmentInjector, BlockChainFragmentInjector,
            PayQuickHistoryFragmentInjector, PayQuickGuideFragmentInjector, PromotionFragmentInjector, RecommendFragmentInjector,
            AgreementComponent, MessageMainFragmentComponent, MessageFragmentComponent, PasswordEditorFragmentInjector,
            FeedBackDetailFragmentInjector, MyReplyDetailFragmentComponent, YourRewardFragmentInjector, RegisterComponent,
            PayQuickFragmentInjector, PayQuickDepositFragmentInjector, FeedBackFragmentInjector, FeedBackSendFragmentInjector,
            MyFeedBackFragmentInjector, DispensingSendInjector, BankInfoInjector, CryptoWalletBindInjector,
            MessageDetailFragmentComponent, MessageReplyFragmentComponent, PayExtremelyFastComponent, MainTabFragmentInjector,
            app.ui.base.member.MemberFragmentInjector, LoginPwdInjector, PatternSettingInjector,
            EmailVerifyInjector, UnicodeInjector, PatternSwitchInjector, ValidBetFragmentInjector,
            ValidBetAmountFragmentInjector, DealingListFragmentInjector, BetListFragmentInjector, MyReplyFragmentComponent,
            LoginRecordInjector, BankListInjector, NewsFragmentInjector, NewsFragmentComponentInjector, OfferFragmentInjector,
            DalraRixInjector, LimitFragmentInjector, SimpleFragmentInjector, ComponentFragmentInjector,
            OrderFragmentInjector, LoginQRScanInjector, TalkingFragmentInjector {

        // The activity component this fragment component was built from; set once in the
        // constructor.
        final ActivityC activityComponent;

        // The fragment passed to the builder, fixed for the life of this component.
        final Fragment fragment;

        FragmentC(ActivityC activityComponent, Fragment fragment) {
            this.activityComponent = activityComponent;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Same factory as ActivityC returns, so a view model requested from a fragment is
            // looked up in the same class-name map.
            return internalFactoryFactory();
        }

        // An empty injector: this fragment receives no injected fields, but the method must exist
        // because its base casts the component to this interface and calls inject.
        @Override
        public void inject(SignPromotionRewardFragment fragment) {
        }

        @Override
        public void inject(GoToPayFragment fragment) {
        }

        @Override
        public void inject(OtherDepositFragment fragment) {
        }

        @Override
        public void inject(EPointMatchFragment fragment) {
        }

        // Sets a new UploadAttacher from uploadAttacher(); the result fragment does not share the
        // attacher of any other fragment.
        @Override
        public void bind(PayExtremelyFastResultFragment fragment) {
            PayExtremelyFastResultInjector.setWallet(fragment, uploadAttacher());
        }

        @Override
        public void injectWithdrawal(WithdrawalFragment fragment) {
            // Withdrawal gets its own UploadAttacher through the binder; the same recipe serves
            // the dispensing screens below.
            WithdrawalBinder.injectUploadAttacher(fragment, uploadAttacher());
        }

        @Override
        public void inject(PayCheckFragment fragment) {
            PayCheckInjector2.setWallet(fragment, uploadAttacher());
        }

        // Every call builds a new CommonInfoLiveDataUseCase over the login and member repositories
        // and hands it to the module, so each fragment's attacher wraps its own use case while all
        // of them read the same repositories from graph().
        private UploadAttacher uploadAttacher() {
            return ProvidersModule.INSTANCE.provideUploadAttacher(
                    new CommonInfoLiveDataUseCase(graph().getLoginRepository(), graph().getMemberRepository()));
        }

        @Override
        public void inject(SplashFragment fragment) {
        }

        @Override
        public void inject(AddDomainFragment fragment) {
        }

        @Override
        public void inject(XbbLiveFragment fragment) {
        }

        @Override
        public void inject(LoginSelectFragment fragment) {
        }

        @Override
        public void inject(AccountSelectFragment fragment) {
        }

        // HiltLoginFragment casts the component to LoginPasswordTabComponent and calls this once
        // per fragment; nothing is set, so the login tab relies on its view model and base class
        // only.
        @Override
        public void inject(LoginFragment fragment) {
        }

        @Override
        public void inject(ForgetPwdFragment fragment) {
        }

        @Override
        public void inject(LoginMainFragment fragment) {
        }

        @Override
        public void inject(LoginQRScanFragment fragment) {
        }

        // HiltErrorPanelFragment casts the component to GestureFragmentComponent and calls this
        // once per fragment, right after its context wrapper is set; nothing is injected here.
        @Override
        public void inject(ErrorPanelFragment fragment) {
        }

        @Override
        public void inject(app.ui.lobby.BaseFragment fragment) {
            // Read once into a local so both use cases and the shared source come from the same
            // cached AppGraph.
            AppGraph graph = graph();
            // The router is a host built from an award-ad use case and a VIP-countdown use case,
            // both over the home repository, plus the shared source; MainTabFragment gets a host
            // made by the same recipe, but each injection builds a new one.
            CasinoGameHostInjections.setRouter(fragment, EvteTorHostFactory.provideEvteTorHost(
                    new FetchAwardAdvUseCase(graph.getHomeRepository()), new FetchVipCountdownUseCase(graph.getHomeRepository()),
                    graph.getSharedSource()));
            // A new PushInner5s per injection, so two lobby fragments never share a push banner.
            CasinoGameHostInjections.setPushInner(fragment, new PushInner5s());
        }

        @Override
        public void inject(TransFragment fragment) {
            AppGraph graph = graph();
            // Builds the same kind of attacher uploadAttacher() does, written out inline with the
            // local graph; the result is equivalent, a new use case over the login and member
            // repositories.
            TransFieldInjector.injectDependency(fragment, ProvidersModule.INSTANCE.provideUploadAttacher(
                    new CommonInfoLiveDataUseCase(graph.getLoginRepository(), graph.getMemberRepository())));
        }

        @Override
        public void inject(UndoneFragment fragment) {
        }

        @Override
        public void inject(BlankFragment fragment) {
        }

        @Override
        public void inject(ExplanationFragment fragment) {
        }

        @Override
        public void inject(SignExplanationFragment fragment) {
        }

        @Override
        public void inject(BankPayFragment fragment) {
        }

        @Override
        public void bind(PayCompanyFragment fragment) {
        }

        @Override
        public void inject(PayMethodFragment fragment) {
        }

        @Override
        public void inject(YourBankFragment fragment) {
        }

        @Override
        public void inject(InBankFragment fragment) {
        }

        // The deposit main screen gets a new UploadAttacher as its bank-data field.
        @Override
        public void inject(DepositMainFragment fragment) {
            DepositMainFieldInjector.setDepositBankData(fragment, uploadAttacher());
        }

        @Override
        public void inject(CGPayLoginFragment fragment) {
        }

        @Override
        public void inject(EPointBindFragment fragment) {
        }

        @Override
        public void injectDispensing(DispensingFragment fragment) {
            // Each dispensing screen's attacher is separate from the others', since
            // uploadAttacher() makes a new use case on every call.
            DispensingBinder.injectUploadAttacher(fragment, uploadAttacher());
        }

        @Override
        public void injectDispensingInfo(DispensingInfoFragment fragment) {
            DispensingInfoBinder.injectUploadAttacher(fragment, uploadAttacher());
        }

        @Override
        public void inject(AutoPromotionDialog dialog) {
        }

        @Override
        public void inject(MissionProgressFragment fragment) {
        }

        @Override
        public void inject(RewardFragment fragment) {
        }

        @Override
        public void inject(SignPromotionFragment fragment) {
        }

        @Override
        public void inject(SignPromotionDailyFragment fragment) {
        }

        @Override
        public void injectFragment(EventWebFragment fragment) {
        }

        @Override
        public void inject(ChessSDKGameFragment fragment) {
        }

        @Override
        public void inject(XBBCasinoSDKGameFragment fragment) {
            // Sets the component's cached casino game manager, the same instance MainActivity
            // received, so the SDK game fragment and the activity work with one manager.
            CasinoGameManagerBinder.setGameManager(fragment, casinoGameManager());
        }

        @Override
        public void inject(PromotionSignFragment promotionSignFragment) {
        }

        @Override
        public void inject(PromotionRecordFragment promotionRecordFragment) {
        }

        @Override
        public void inject(PreActivityFragment fragment) {
        }

        @Override
        public void inject(RecommendTabFragment fragment) {
        }

        @Override
        public void inject(WithdrawalPwdFragment fragment) {
            // The withdrawal-password screen, like the email, device, push and personal screens
            // below, receives a new UploadAttacher.
            WithdrawalPwdFieldInjector.injectDependency(fragment, uploadAttacher());
        }

        @Override
        public void injectEmailFragment(EmailFragment fragment) {
            EmailInjectorHelper.setPresenter(fragment, uploadAttacher());
        }

        @Override
        public void injectDeviceFragment(DeviceFragment fragment) {
            DeviceInjectorHelper.setPresenter(fragment, uploadAttacher());
        }

        @Override
        public void inject(PushNotificationSettingFragment fragment) {
            PushNotificationSettingFieldInjector.injectDependency(fragment, uploadAttacher());
        }

        @Override
        public void inject(PersonalFragment fragment) {
            // PersonalFragment takes two fields: a new UploadAttacher, then a CurrencyHelper.
            PersonalFragmentFieldInjector.injectFeedbackHelper(fragment, uploadAttacher());
            // A new CurrencyHelper per injection, built from the Application and the AppGraph's
            // shared source.
            PersonalFragmentFieldInjector.injectCurrencyUtils(fragment, new CurrencyHelper(application, graph().getSharedSource()));
        }

        @Override
        public void inject(RalleToBindFragment fragment) {
            RalleToFieldInjector.injectDependency(fragment, uploadAttacher());
        }

        @Override
        public void inject(GameMessageFragment fragment) {
        }

        @Override
        public void inject(GameTabFragment fragment) {
        }

        @Override
        public void inject(MessageDialogFragment fragment) {
        }

        @Override
        public void inject(ResentEmailFragment fragment) {
        }

        @Override
        public void inject(FeedBackDetailFragment fragment) {
        }

        @Override
        public void inject(MyReplyDetailFragment fragment) {
            // Reply detail, message detail and message reply each get their own UploadAttacher
            // through their members injectors.
            MyReplyDetailFragment_MembersInjector.injectFeedBack(fragment, uploadAttacher());
        }

        @Override
        public void inject(PromotionDemoFragment instance) {
        }

        @Override
        public void inject(PromotionFragment instance) {
            // PromotionFragment takes two fields: a new UploadAttacher as its record data, then
            // the record button from the providers module.
            PromotionRecordSetters.setRecordData(instance, uploadAttacher());
            PromotionRecordSetters.setRecordBtn(instance, ProvidersModule.INSTANCE.providePromotionRecordBtn());
        }

        @Override
        public void inject(RecommendFragment instance) {
        }

        @Override
        public void inject(AgreementFragment fragment) {
        }

        @Override
        public void inject(BlockChainFragment fragment) {
        }

        @Override
        public void injectFragment(PayQuickHistoryFragment fragment) {
        }

        @Override
        public void injectFragment(PayQuickGuideFragment fragment) {
        }

        @Override
        public void inject(MessageMainFragment fragment) {
            MessageMainFragment_MembersInjector.injectFeedBackHelper(fragment, uploadAttacher());
        }

        @Override
        public void inject(MessageFragment fragment) {
        }

        @Override
        public void inject(PasswordEditorFragment fragment) {
        }

        @Override
        public void inject(YourRewardFragment fragment) {
        }

        @Override
        public void inject(RegisterFragment fragment) {
        }

        @Override
        public void inject(MainTabFragment fragment) {
            // Read once so both use cases and the shared source come from the same cached
            // AppGraph.
            AppGraph graph = graph();
            // Same host recipe as the lobby fragment's router: award-ad and VIP-countdown use
            // cases over the home repository plus the shared source, built new for each injection.
            StateAssigner.assignState(fragment, EvteTorHostFactory.provideEvteTorHost(
                    new FetchAwardAdvUseCase(graph.getHomeRepository()), new FetchVipCountdownUseCase(graph.getHomeRepository()),
                    graph.getSharedSource()));
        }

        @Override
        public void inject(com.obverio.aio6.v6.ui.fragment.member.MemberFragment fragment) {
            // The fully qualified name tells this member fragment apart from the
            // MemberFragmentInjector imported from another package; it gets a new UploadAttacher.
            ConfigAssigner.assignConfig(fragment, uploadAttacher());
        }

        @Override
        public void injectFragment(PayQuickMainFragment fragment) {
            // The quick-pay main screen gets a new UploadAttacher as its state field; the other
            // quick-pay screens take no fields.
            PayQuickFragmentFieldSetter.setPayQuickState(fragment, uploadAttacher());
        }

        @Override
        public void injectFragment(PayQuickDepositFragment fragment) {
        }

        @Override
        public void inject(FeedBackFragment fragment) {
        }

        @Override
        public void inject(FeedBackSendFragment fragment) {
        }

        @Override
        public void inject(MyFeedBackFragment fragment) {
        }

        @Override
        public void injectDispensingSend(DispensingSendFragment fragment) {
            DispensingSendBinder.injectUploadAttacher(fragment, uploadAttacher());
        }

        @Override
        public void inject(EPointBankDialog dialog) {
        }

        @Override
        public void inject(CryptoWalletBindFragment fragment) {
        }

        @Override
        public void inject(MessageDetailFragment fragment) {
            MessageDetailFragment_MembersInjector.injectFeedBack(fragment, uploadAttacher());
        }

        @Override
        public void inject(MessageReplyFragment fragment) {
            MessageReplyFragment_MembersInjector.injectFeedBack(fragment, uploadAttacher());
        }

        @Override
        public void injectLoginPwdFragment(LoginPwdFragment fragment) {
            LoginPwdInjectorHelper.setPresenter(fragment, uploadAttacher());
        }

        @Override
        public void inject(PatternSettingFragment fragment) {
        }

        @Override
        public void bind(PayExtremelyFastFragment fragment) {
            PayExtremelyFastInjector.setWallet(fragment, uploadAttacher());
        }

        @Override
        public void inject(EmailVerifyFragment fragment) {
        }

        @Override
        public void inject(UnicodeFragment fragment) {
        }

        @Override
        public void inject(ValidBetFragment fragment) {
        }

        @Override
        public void inject(ValidBetAmountFragment fragment) {
        }

        @Override
        public void inject(DealingListFragment fragment) {
        }

        @Override
        public void inject(BetListFragment fragment) {
        }

        @Override
        public void inject(MyReplyFragment fragment) {
        }

        @Override
        public void inject(PatternSwitchFragment fragment) {
            // The pattern-switch screen gets a new UploadAttacher as its pattern view field.
            PatternSwitchFragmentHelper.setPatternView(fragment, uploadAttacher());
        }

        @Override
        public void injectLoginRecordFragment(LoginRecordFragment fragment) {
            LoginRecordInjectorHelper.setPresenter(fragment, uploadAttacher());
        }

        @Override
        public void injectBankListFragment(BankListFragment fragment) {
        }

        @Override
        public void inject(NewsFragment fragment) {
            NewsFragmentFieldInjector.injectFeedBack(fragment, uploadAttacher());
        }

        @Override
        public void inject(NewsTabFragment fragment) {
        }

        @Override
        public void inject(OfferFragment fragment) {
            OfferFragmentFieldInjector.injectFeedBack(fragment, uploadAttacher());
        }

        @Override
        public void injectDalraRix(DalraRixFragment fragment) {
        }

        @Override
        public void inject(LimitFragment fragment) {
        }

        @Override
        public void inject(LimitBbLiveFragment fragment) {
        }

        @Override
        public void inject(LimitBbSportFragment fragment) {
        }

        @Override
        public void inject(OrderFragment fragment) {
        }

        @Override
        public void inject(LoginQRScanHelperFragment fragment) {
        }

        @Override
        public void inject(ITalkingFragment fragment) {
        }
    }

    final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        /**
         * The saved-state handle the builder received; it may be null if the builder's
         * savedStateHandle was never called before build.
         */
        final SavedStateHandle handle;

        ViewModelC(SavedStateHandle handle) {
            this.handle = handle;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Rebuilds the whole provider map on every call, so the providers handed out are bound
            // to this handle and not to any earlier one.
            return viewModelProviders(handle);
        }
    }

    /** The view models named here come from the map above; any other class falls back to the default factory. */
    DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
        // A new builder per factory; the factory is expected to call savedStateHandle before
        // build, and each build makes a new ViewModelC for that handle.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            private SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Stores the handle and returns the same builder so the calls can be chained.
                this.handle = handle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // ViewModelC is an inner class, so it reaches viewModelProviders and the shared
                // AppGraph through this component.
                return new ViewModelC(handle);
            }
        };
        // The key set is taken from a map built with a null handle only to learn which class names
        // the map serves; ToolbarViewModel's and InBankViewModel's providers are lambdas, so no
        // view model of theirs is constructed here. Building the map calls graph(), so the
        // AppGraph exists once any factory has been requested. The two empty sets fill the
        // factory's remaining parameters.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application,
                viewModelProviders(null).keySet(), builder, Collections.emptySet(), Collections.emptySet());
    }
}
