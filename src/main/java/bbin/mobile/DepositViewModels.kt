/*
 * Maps the fully qualified class name of each deposit and withdrawal view model to a Provider that
 * builds that view model on demand. A Provider's body runs only when get() is called, so the
 * AppGraph's repositories, context and sharedSource are read at that moment, not when the map is
 * made. Every call constructs the view model and its use cases afresh, so two view models share
 * state only through the repositories and objects they are handed. A lookup must use the same
 * ::class.java.name string as the key.
 */
package bbin.mobile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.balance.BalanceUseCase
import app.deposit.CryptoWalletBindUseCase
import app.deposit.DepositInfoHolder
import app.deposit.DepositInfoUseCase
import app.deposit.DepositPayDataHolder
import app.deposit.DepositPayDataUseCase
import app.deposit.DepositQuickUseCase
import app.deposit.DigitalExchangeUseCase
import app.deposit.EPointsAccountLoader
import app.deposit.EPointsLinkLoader
import app.deposit.PayMsgListLoader
import app.deposit.PaymentChannelLoader
import app.deposit.cgpay.CGGBPayQrCodeUseCase
import app.deposit.cgpay.CGPayAccountUseCase
import app.deposit.cgpay.CGPayDigitalExchangeUseCase
import app.deposit.cgpay.GBBindStatusUseCase
import app.deposit.crypto.CryptoExchange
import app.deposit.payment.AppPayDeposit
import app.deposit.payment.PaymentChannelList
import app.deposit.payfast.DepositPayFastUseCase
import app.deposit.payfast.PayFastDepositFlow
import app.common.CurrencyHelper
import app.di2.ObjectFactory
import app.login2.LoginFlagSource
import app.login2.UserSessionStore
import app.login2.VerifyImageLoader
import app.member.usecase.GameUrlLoader
import app.register.check.VerifyCodeFetch
import bbin.mobile.viewmodel.deposit.CGPayLoginViewModel
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import bbin.mobile.viewmodel.deposit.EPointBindViewModel
import bbin.mobile.viewmodel.deposit.PayBankViewModel
import bbin.mobile.viewmodel.deposit.PayExtremelyFastViewModel
import bbin.mobile.viewmodel.deposit.PayQuickMainViewModel
import app.deposit.BalanceRecycleUseCase
import app.deposit.EPointsDispensingLoader
import app.deposit.EpointsDispensingUseCase
import app.deposit.cgpay.ApplyCGPayDispensingUseCase
import app.deposit.cgpay.CGPayDispensingDisplayUseCase
import app.deposit.cgpay.CheckCGPayRealNameUseCase
import app.deposit.crypto.CryptoDispensingApply
import app.deposit.crypto.CryptoDispensingDisplay
import app.deposit.dispensing.ApplyDispensingUseCase
import app.deposit.dispensing.CheckDispensingUseCase
import app.deposit.dispensing.DispensingDisplayUseCase
import app.maintain.EmergencyMaintain
import bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel
import javax.inject.Provider

/** The view models of the deposit screen and its pages, made like those of AppViewModels. */
fun AppGraph.depositViewModels(handle: SavedStateHandle?): Map<String, Provider<ViewModel>> = mapOf(
    DepositMainViewModel::class.java.name to Provider {
        // The repositories are read once into locals so every argument in this call is built on
        // the same login and deposit references.
        val login = loginRepository
        val deposit = depositRepository
        // Arguments are positional and must follow DepositMainViewModel's constructor order. The
        // member use case also takes memberRepository and BalanceUseCase takes balanceRepository;
        // both are read straight from the graph rather than through the locals.
        DepositMainViewModel(
            DepositInfoUseCase(login, deposit), DepositPayDataUseCase(login, deposit),
            ObjectFactory.createMemberUseCase(login, memberRepository), BalanceUseCase(login, balanceRepository),
            LoginFlagSource(login), ObjectFactory.createBalanceUseCase(login, memberRepository),
            DepositInfoHolder(deposit), DepositPayDataHolder(deposit), CGPayAccountUseCase(login, deposit),
            PayMsgListLoader(login, deposit),
        )
    },
    PayBankViewModel::class.java.name to Provider {
        val login = loginRepository
        val deposit = depositRepository
        // Nineteen positional arguments, with context first and sharedSource last.
        // registerRepository enters through VerifyCodeFetch, and memberRepository through the game
        // config use case.
        PayBankViewModel(
            context, DepositInfoHolder(deposit), DepositPayDataHolder(deposit), PaymentChannelLoader(login, deposit),
            DepositQuickUseCase(login, deposit), UserSessionStore(login), VerifyImageLoader(login),
            VerifyCodeFetch(registerRepository), PaymentChannelList(login, deposit), AppPayDeposit(login, deposit),
            CGGBPayQrCodeUseCase(login, deposit), GBBindStatusUseCase(login, deposit),
            ObjectFactory.createGameConfigUseCase(login, memberRepository), CryptoExchange(login, deposit),
            CGPayDigitalExchangeUseCase(login, deposit), DigitalExchangeUseCase(login, deposit),
            CryptoWalletBindUseCase(login, deposit), DepositPayDataUseCase(login, deposit), sharedSource,
        )
    },
    CGPayLoginViewModel::class.java.name to Provider {
        // There are no locals here, so each argument reads loginRepository and depositRepository
        // from the graph itself.
        CGPayLoginViewModel(
            CGGBPayQrCodeUseCase(loginRepository, depositRepository), CGPayAccountUseCase(loginRepository, depositRepository),
            GameUrlLoader(loginRepository, memberRepository), ObjectFactory.createGameConfigUseCase(loginRepository, memberRepository),
        )
    },
    EPointBindViewModel::class.java.name to Provider {
        // Built only from the login, deposit and member repositories; this view model takes no
        // context or sharedSource.
        EPointBindViewModel(
            EPointsLinkLoader(loginRepository, depositRepository), EPointsAccountLoader(loginRepository, depositRepository),
            GameUrlLoader(loginRepository, memberRepository),
        )
    },
    PayQuickMainViewModel::class.java.name to Provider { PayQuickMainViewModel(LoginFlagSource(loginRepository)) },
    DispensingSendViewModel::class.java.name to Provider {
        val login = loginRepository
        val deposit = depositRepository
        // Nineteen arguments wire the withdrawal display, check and apply use cases together.
        // Within this call, BalanceRecycleUseCase and EmergencyMaintain are the only ones that
        // also take maintainRepository. CryptoWalletBindUseCase comes after sharedSource, so the
        // argument order must match the constructor exactly.
        DispensingSendViewModel(
            DispensingDisplayUseCase(login, deposit), CGPayDispensingDisplayUseCase(login, deposit),
            EPointsDispensingLoader(login, deposit), CryptoDispensingDisplay(login, deposit), CheckDispensingUseCase(login, deposit),
            ApplyDispensingUseCase(login, deposit), ApplyCGPayDispensingUseCase(login, deposit), CryptoDispensingApply(login, deposit),
            EpointsDispensingUseCase(login, deposit), CheckCGPayRealNameUseCase(login, deposit), CGPayAccountUseCase(login, deposit),
            CGPayDigitalExchangeUseCase(login, deposit), CryptoExchange(login, deposit),
            BalanceRecycleUseCase(login, deposit, maintainRepository), EmergencyMaintain(login, maintainRepository),
            ObjectFactory.createGameConfigUseCase(login, memberRepository), UserSessionStore(login), sharedSource,
            CryptoWalletBindUseCase(login, deposit),
        )
    },
    PayExtremelyFastViewModel::class.java.name to Provider {
        // PayFastDepositFlow also takes maintainRepository. CurrencyHelper is built from the same
        // context and sharedSource that are passed directly as arguments.
        PayExtremelyFastViewModel(
            context, PayFastDepositFlow(loginRepository, depositRepository, maintainRepository),
            DepositPayFastUseCase(loginRepository, depositRepository), VerifyImageLoader(loginRepository),
            VerifyCodeFetch(registerRepository), sharedSource, CurrencyHelper(context, sharedSource),
        )
    },
)
