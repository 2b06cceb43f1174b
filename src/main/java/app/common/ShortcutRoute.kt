/*
 * Resolves raw shortcut key strings to how the app opens them: an open mode, a native Fragment id,
 * a Bundle of arguments, a NavTarget tab name, and two yes/no key checks. Each Resolver function
 * compares the incoming string against the entries' key values with plain equality. Matching is
 * therefore exact and case-sensitive, and any unlisted string gets a default: null, -1, an empty
 * string, false or WEBVIEW. The functions answer separate questions about the same key, so their
 * answers need not agree: Home, Profile and Fishing open as FRAGMENT, yet fragmentIdFor returns -1
 * for them. The only shared state is cache, which replaceCache fills and lookupCache reads.
 */
package app.common

import android.os.Bundle
import androidx.core.os.bundleOf
import app.di.AppConfig
import app.dispensing.dialog.PaymentMethod
import app.promotion.keys.MissionCategory
import com.game6.`in`.r1.R
import java.util.concurrent.ConcurrentHashMap

/**
 * 快捷鍵 key 的定義與解析：對應的原生 Fragment id、開啟模式、tab 名稱、
 * 導頁參數，以及快捷鍵 URL 的快取表。
 */
enum class ShortcutRoute(val key: String) {
    /**
     * Each entry's key is the raw shortcut string, and several entries alias one destination, such
     * as "withdraw", "m_withdraw" and "withdrawal". A new alias only takes effect in the Resolver
     * functions whose lists it is added to.
     */
    Home("home"),
    Home2("m_first"),

    Promotion("promotion"),
    Promotion2("m_promotion"),

    Service("service"),
    Service2("m_service"),

    Profile("mcenter"),
    Profile2("m_my_page"),

    Withdraw("withdraw"),
    Withdraw2("m_withdraw"),
    Withdraw3("withdrawal"),

    Deposit("deposit"),
    Deposit2("m_bionlinedeposit"),

    CGDeposit("m_cgdeposit"),

    CGWithdraw("m_cgaccountwithdraw"),

    GouBauDeposit("m_goubaudeposit"),

    GouBauWithdraw("m_goubauaccountwithdraw"),

    EPointsDeposit("m_epointsdeposit"),

    EPointsWithdraw("m_epointswithdraw"),

    /**
     * "m_paybefore" belongs to PayCompany while "paybefore" is PayBefore. Both reach
     * depositMainFragment, but only PayCompany gets a DepositTab argument and a tab name.
     */
    PayCompany("m_paybefore"),
    PayFast("payfast"),
    PayFast2("m_fastdeposit"),

    RakeBack("my_rakeback"),
    RakeBack2("m_myrakeback"),

    MoneySwitch("money_switch"),
    MoneySwitch2("m_money_switch"),

    /**
     * "bet_record" resolves to betListFragment, tab NavTarget.taldaTor and open mode WEBVIEW.
     */
    TaldaTor("bet_record"),

    /**
     * The three processing-deposit keys each get their own tab name and open in WEBVIEW, but have
     * no Fragment id.
     */
    ProcessingDeposit("processing_deposit"),
    ProcessingDeposit2("processing_deposit_company"),
    ProcessingDeposit3("processing_deposit_crypto"),

    News("news"),
    News2("m_news"),

    UserMsg("user_msg"),
    UserMsg2("m_usermsg"),
    UserMsg3("usermsg"),

    Join("join"),
    Join2("m_joinmember"),

    Offer("offer"),
    Offer2("m_mypromotion"),
    Offer3("mypromotion"),

    CashRecord("cash_record"),
    CashRecord2("m_cashrecord"),
    CashRecord3("cashrecord"),

    PushNotify("push_notify"),

    /**
     * The key is camel-case, and matching is case-sensitive, so "autowallet" would fall through to
     * every default.
     */
    AutoWallet("autoWallet"),

    PayBefore("paybefore"),

    Interest("m_interest"),
    Interest2("interest"),

    Loan("m_loan"),
    Loan2("loan"),

    Fishing("m_fisharea"),

    OtherAccount("other_account"),

    /**
     * fragmentIdFor returns -1 for this key just as for unknown keys, but unlike them it opens as
     * FRAGMENT and hasTab returns true.
     */
    OldApp("back_old_version"),

    Logout("logout"),
    Login("login"),

    /**
     * None of the Resolver functions list these category keys, nor NativeApp, UbBrowser, XBBLive,
     * BlockChainInfo, ClearCache or DalraRix. They get null arguments, -1, an empty tab name,
     * false from both checks, and WEBVIEW.
     */
    CategoryCasino("casino"),
    CategoryBall("ball"),
    CategoryLive("live"),
    CategoryLottery("lottery"),
    CategoryCard("card"),

    NativeApp("m_mobile"),

    MemberData("m_memberdata"),
    LoginPwd("m_login_pwd"),

    UbBrowser("m_ubbrowser"),

    XBBLive("m_xbblive"),
    BlockChain("m_blockchain_special"),
    BlockChainInfo("m_bbblockchaininfo"),
    CryptoDeposit("m_cryptodeposit"),
    CryptoWithdraw("m_cryptowithdraw"),

    ClearCache("ClearCache"),
    DalraRix("DalraRix"),

    FeedBack("feedback"),
    MyFeedBack("my_feedback"),

    /** Routes to messageMainFragment with SelectedTab=1. */
    MyAsk("my_personal_msg"),

    /**
     * OfferCenter opens offerFragment directly, with no AppConfig promotion gate, unlike the Offer
     * and PromotionMain keys.
     */
    OfferCenter("offercenter"),

    /**
     * Unlike Promotion, which opens in WEBVIEW with tab NavTarget.promotion, these keys open as
     * FRAGMENT into promotionFragment with the ACTIVITY tab.
     */
    PromotionMain("promotion_new"),
    PromotionMain2("m_promotion_new"),

    /** Routed natively to promotionDemoFragment by [fragmentIdFor]. */
    PromotionDemo("PromotionDemo"),
    ;

    /**
     * Stateless apart from cache. Every function takes the raw key string, not a ShortcutRoute, so
     * strings matching no entry are accepted and get defaults.
     */
    companion object Resolver {
        /**
         * Returns null when no entry was stored for the key, including after clearCache or a
         * replaceCache whose map lacked it.
         */
        fun lookupCache(shortcutKey: String): String? = cache[shortcutKey]

        /**
         * A ConcurrentHashMap, so single gets and puts from different threads need no outside
         * locking.
         */
        val cache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

        /**
         * Replaces the whole table rather than merging: entries from earlier calls are dropped
         * even when the new map omits them, and an empty map leaves the cache empty.
         */
        fun replaceCache(map: Map<String, String>) {
            cache.clear()
            cache.putAll(map)
        }

        fun clearCache() = cache.clear()

        /**
         * 依快捷鍵回傳要帶給目的頁的參數 Bundle；不需要參數時回 null。
         */
        fun argumentsFor(shortcutKey: String): Bundle? {
            // Value types differ by key. DepositTab holds the raw key string and DispensingType
            // holds a PaymentMethod constant. SelectedTab holds the Int 1 for the feedback and
            // personal-message keys, but a MissionCategory name String for the promotion and offer
            // keys, so a reader must use the matching type.
            return when (shortcutKey) {
                PayCompany.key, CGDeposit.key, GouBauDeposit.key,
                CryptoDeposit.key, EPointsDeposit.key -> {
                    // For example, "m_cgdeposit" yields DepositTab = "m_cgdeposit". All five keys
                    // here share depositMainFragment, and this value is what distinguishes them.
                    bundleOf(AppExtraKey.DepositTab.name to shortcutKey)
                }

                CGWithdraw.key -> {
                    // CG, GouBau and Crypto withdrawals open dispensingSendFragment with this
                    // PaymentMethod. EPointsWithdraw also gets a PaymentMethod but opens
                    // withdrawalFragment.
                    bundleOf(AppExtraKey.DispensingType.name to PaymentMethod.CGPay)
                }

                GouBauWithdraw.key -> {
                    bundleOf(AppExtraKey.DispensingType.name to PaymentMethod.GouBauPay)
                }

                CryptoWithdraw.key -> {
                    bundleOf(AppExtraKey.DispensingType.name to PaymentMethod.Crypto)
                }

                EPointsWithdraw.key -> {
                    bundleOf(AppExtraKey.DispensingType.name to PaymentMethod.EPoints)
                }

                MyFeedBack.key, MyAsk.key -> {
                    // MyFeedBack reaches feedBackFragment with this tab, while FeedBack reaches
                    // the same Fragment with no arguments.
                    bundleOf(AppExtraKey.SelectedTab.name to 1)
                }

                PromotionMain.key, PromotionMain2.key -> {
                    // PromotionMain and Offer both resolve to promotionFragment when promotions
                    // are enabled, and this ACTIVITY or MISSION value is what separates them.
                    bundleOf(AppExtraKey.SelectedTab.name to MissionCategory.ACTIVITY.name)
                }

                Offer.key, Offer2.key, Offer3.key -> {
                    bundleOf(AppExtraKey.SelectedTab.name to MissionCategory.MISSION.name)
                }

                else -> {
                    // Most keys land here, including plain Deposit, Withdraw and PayBefore.
                    null
                }
            }
        }

        /**
         * 依快捷鍵 key 回傳對應的 Fragment id；沒有對應頁面時回 -1(交給呼叫端判斷)。
         */
        fun fragmentIdFor(shortcutKey: String): Int {
            // The when checks branches top to bottom with equals and takes the first match, so a
            // key listed in two branches resolves at the earlier one.
            return when (shortcutKey) {
                Withdraw.key, Withdraw2.key, Withdraw3.key -> {
                    R.id.withdrawalFragment
                }

                MoneySwitch.key, MoneySwitch2.key -> {
                    R.id.transFragment
                }

                TaldaTor.key -> {
                    R.id.betListFragment
                }

                News.key, News2.key -> {
                    R.id.newsFragment
                }

                PushNotify.key -> {
                    R.id.pushNotificationSettingFragment
                }

                UserMsg.key, UserMsg2.key, UserMsg3.key, MyAsk.key -> {
                    R.id.messageMainFragment
                }

                Join.key -> {
                    // Join, Logout and Login give identical answers from every Resolver function,
                    // so the Resolver alone does not tell them apart.
                    R.id.loginFragment
                }

                OtherAccount.key -> {
                    R.id.accountSelectFragment
                }

                OldApp.key -> {
                    -1
                }

                Logout.key -> {
                    R.id.loginFragment
                }

                Login.key -> {
                    R.id.loginFragment
                }

                MemberData.key -> {
                    R.id.personalFragment
                }

                LoginPwd.key -> {
                    R.id.loginPwdFragment
                }

                BlockChain.key -> {
                    R.id.blockChainFragment
                }

                // PayBefore, Deposit and Deposit2 reach depositMainFragment with a null Bundle.
                // Only the other five keys add DepositTab.
                PayBefore.key, Deposit.key, Deposit2.key, PayCompany.key,
                CGDeposit.key, EPointsDeposit.key,
                CryptoDeposit.key, GouBauDeposit.key -> {
                    R.id.depositMainFragment
                }

                // PayFast opens its own Fragment, and isBackStackKey returns false for it, unlike
                // the other deposit keys.
                PayFast.key, PayFast2.key -> {
                    R.id.payQuickMainFragment
                }

                // EPointsWithdraw opens the same withdrawalFragment as the plain withdraw keys,
                // not the dispensingSendFragment used by the CG, GouBau and Crypto withdrawals.
                Withdraw.key, Withdraw2.key, Withdraw3.key, EPointsWithdraw.key -> {
                    R.id.withdrawalFragment
                }

                // Which payment the shared Fragment handles comes from the DispensingType that
                // argumentsFor supplies for the same key.
                CGWithdraw.key, GouBauWithdraw.key, CryptoWithdraw.key -> {
                    R.id.dispensingSendFragment
                }

                FeedBack.key, MyFeedBack.key -> {
                    R.id.feedBackFragment
                }

                OfferCenter.key -> {
                    R.id.offerFragment
                }

                // 活動功能未開啟時導向未完成頁
                Offer.key, Offer2.key, Offer3.key -> {
                    // The flag is read on every call, not stored, so the same key can return
                    // different ids as AppConfig changes.
                    if (AppConfig.isPromotionEnabled()) R.id.promotionFragment else R.id.undoneFragment
                }

                // Same gate as the Offer keys; argumentsFor sends the ACTIVITY tab instead of
                // MISSION.
                PromotionMain.key, PromotionMain2.key -> {
                    if (AppConfig.isPromotionEnabled()) R.id.promotionFragment else R.id.undoneFragment
                }

                PromotionDemo.key -> {
                    R.id.promotionDemoFragment
                }

                else -> {
                    -1
                }
            }
        }

        /**
         * 該快捷鍵若需要設定 tab，回傳對應的 NavTarget 名稱；否則回空字串。
         */
        fun tabNameFor(shortcutKey: String): String {
            // NavTarget.X.name is the constant name, e.g. "taldaTor" or "promotion"; renaming a
            // constant changes the returned string.
            return when (shortcutKey) {
                // Deposit, Deposit2 and EPointsDeposit share NavTarget.Deposit, while the CG,
                // GouBau and Crypto deposits each get their own name.
                Deposit.key, Deposit2.key, EPointsDeposit.key -> {
                    NavTarget.Deposit.name
                }

                PayCompany.key -> {
                    NavTarget.PayCompany.name
                }

                Promotion.key, Promotion2.key -> {
                    NavTarget.promotion.name
                }

                Withdraw.key, Withdraw2.key, Withdraw3.key -> {
                    NavTarget.Withdraw.name
                }

                RakeBack.key, RakeBack2.key -> {
                    NavTarget.Rakeback.name
                }

                Interest.key, Interest2.key -> {
                    NavTarget.Interest.name
                }

                Loan.key, Loan2.key -> {
                    NavTarget.Loan.name
                }

                TaldaTor.key -> {
                    NavTarget.taldaTor.name
                }

                CashRecord.key, CashRecord2.key, CashRecord3.key -> {
                    NavTarget.cashRecord.name
                }

                PayFast.key, PayFast2.key -> {
                    NavTarget.PayFast.name
                }

                CGDeposit.key -> {
                    NavTarget.CGPay.name
                }

                GouBauDeposit.key -> {
                    NavTarget.GouBauDeposit.name
                }

                CGWithdraw.key -> {
                    NavTarget.CGWithdraw.name
                }

                GouBauWithdraw.key -> {
                    NavTarget.GouBauWithdraw.name
                }

                CryptoDeposit.key -> {
                    NavTarget.CryptoDeposit.name
                }

                CryptoWithdraw.key -> {
                    NavTarget.CryptoWithdraw.name
                }

                ProcessingDeposit.key -> {
                    NavTarget.ProcessingDeposit.name
                }

                ProcessingDeposit2.key -> {
                    NavTarget.ProcessingDeposit2.name
                }

                ProcessingDeposit3.key -> {
                    NavTarget.ProcessingDeposit3.name
                }

                News.key, News2.key -> {
                    NavTarget.News.name
                }

                MoneySwitch.key, MoneySwitch2.key -> {
                    NavTarget.MoneySwitch.name
                }

                UserMsg.key, UserMsg2.key, UserMsg3.key -> {
                    NavTarget.UserMsg.name
                }

                else -> {
                    ""
                }
            }
        }

        /**
         * 此快捷鍵是否屬於下列清單中的快捷鍵。
         */
        fun hasTab(shortcutKey: String): Boolean {
            // This is broader than tabNameFor: Service, Join, Offer, PushNotify, AutoWallet and
            // the login keys return true here but an empty string there. A true result therefore
            // does not guarantee a tab name.
            return shortcutKey == Promotion.key || shortcutKey == Promotion2.key
                    || shortcutKey == Service.key || shortcutKey == Service2.key
                    || shortcutKey == Withdraw.key || shortcutKey == Withdraw2.key || shortcutKey == Withdraw3.key
                    || shortcutKey == Deposit.key || shortcutKey == Deposit2.key
                    || shortcutKey == PayCompany.key
                    || shortcutKey == PayFast.key || shortcutKey == PayFast2.key
                    || shortcutKey == RakeBack.key || shortcutKey == RakeBack2.key
                    || shortcutKey == MoneySwitch.key || shortcutKey == MoneySwitch2.key
                    || shortcutKey == TaldaTor.key
                    || shortcutKey == News.key || shortcutKey == News2.key
                    || shortcutKey == UserMsg.key || shortcutKey == UserMsg2.key || shortcutKey == UserMsg3.key
                    || shortcutKey == Join.key
                    || shortcutKey == Offer.key || shortcutKey == Offer2.key || shortcutKey == Offer3.key
                    || shortcutKey == CashRecord.key || shortcutKey == CashRecord2.key || shortcutKey == CashRecord3.key
                    || shortcutKey == PushNotify.key
                    || shortcutKey == AutoWallet.key
                    || shortcutKey == Interest.key || shortcutKey == Interest2.key
                    || shortcutKey == Loan.key || shortcutKey == Loan2.key
                    || shortcutKey == PayBefore.key
                    || shortcutKey == OtherAccount.key
                    || shortcutKey == OldApp.key
                    || shortcutKey == Logout.key
                    || shortcutKey == Login.key
                    || shortcutKey == MemberData.key
                    || shortcutKey == LoginPwd.key
                    || shortcutKey == CGDeposit.key || shortcutKey == GouBauDeposit.key
                    || shortcutKey == CGWithdraw.key || shortcutKey == GouBauWithdraw.key
                    || shortcutKey == CryptoWithdraw.key
                    || shortcutKey == CryptoDeposit.key
                    || shortcutKey == EPointsDeposit.key || shortcutKey == EPointsWithdraw.key
                    || shortcutKey == ProcessingDeposit.key || shortcutKey == ProcessingDeposit2.key || shortcutKey == ProcessingDeposit3.key
                    || shortcutKey == BlockChain.key
                    || shortcutKey == FeedBack.key
                    || shortcutKey == MyFeedBack.key
                    || shortcutKey == MyAsk.key
                    || shortcutKey == OfferCenter.key
                    || shortcutKey == PromotionMain.key || shortcutKey == PromotionMain2.key
                    || shortcutKey == PromotionDemo.key
        }

        /**
         * 此快捷鍵是否屬於下列清單中的快捷鍵；其餘一律回 false。
         */
        fun isBackStackKey(shortcutKey: String): Boolean {
            // Every key accepted here is also accepted by hasTab. The crypto, EPoints, PayFast,
            // processing-deposit, login and promotion-main keys return true there but false here.
            return shortcutKey == Withdraw.key || shortcutKey == Withdraw2.key || shortcutKey == Withdraw3.key
                    || shortcutKey == Deposit.key || shortcutKey == Deposit2.key
                    || shortcutKey == PayCompany.key
                    || shortcutKey == RakeBack.key || shortcutKey == RakeBack2.key
                    || shortcutKey == MoneySwitch.key || shortcutKey == MoneySwitch2.key
                    || shortcutKey == TaldaTor.key
                    || shortcutKey == News.key || shortcutKey == News2.key
                    || shortcutKey == UserMsg.key || shortcutKey == UserMsg2.key || shortcutKey == UserMsg3.key
                    || shortcutKey == Offer.key || shortcutKey == Offer2.key || shortcutKey == Offer3.key
                    || shortcutKey == CashRecord.key || shortcutKey == CashRecord2.key || shortcutKey == CashRecord3.key
                    || shortcutKey == PushNotify.key
                    || shortcutKey == AutoWallet.key
                    || shortcutKey == Interest.key || shortcutKey == Interest2.key
                    || shortcutKey == Loan.key || shortcutKey == Loan2.key
                    || shortcutKey == PayBefore.key
                    || shortcutKey == OtherAccount.key
                    || shortcutKey == MemberData.key
                    || shortcutKey == LoginPwd.key
                    || shortcutKey == CGDeposit.key || shortcutKey == GouBauDeposit.key
                    || shortcutKey == CGWithdraw.key || shortcutKey == GouBauWithdraw.key
                    || shortcutKey == FeedBack.key
                    || shortcutKey == MyFeedBack.key
                    || shortcutKey == MyAsk.key
                    || shortcutKey == OfferCenter.key
        }

        /**
         * 依快捷鍵回傳開啟模式的字串：Fragment、WebView 或 OpenOutside。
         */
        fun openModeFor(shortcutKey: String): String {
            // Returns the OpenMode constant's name via toString, since OpenMode overrides nothing:
            // "FRAGMENT", "WEBVIEW" or "OPEN_OUTSIDE". Any unlisted key gets "WEBVIEW".
            return when (shortcutKey) {
                Service.key, Service2.key -> {
                    // Service is the only key that opens outside the app.
                    OpenMode.OPEN_OUTSIDE.toString()
                }

                Home.key, Home2.key,
                Profile.key, Profile2.key,
                MoneySwitch.key, MoneySwitch2.key,
                News.key, News2.key,
                UserMsg.key, UserMsg2.key, UserMsg3.key,
                Join.key,
                PushNotify.key,
                Fishing.key,
                OtherAccount.key,
                OldApp.key,
                Logout.key,
                Login.key,
                MemberData.key,
                LoginPwd.key,
                BlockChain.key,
                FeedBack.key,
                MyFeedBack.key,
                MyAsk.key,
                EPointsWithdraw.key,
                OfferCenter.key,
                PromotionMain.key, PromotionMain2.key,
                PromotionDemo.key,
                Offer.key, Offer2.key, Offer3.key -> {
                    // FRAGMENT here is unconditional. Some of these keys, such as Home, Profile,
                    // Fishing and OldApp, still get -1 from fragmentIdFor.
                    OpenMode.FRAGMENT.toString()
                }

                Promotion.key, Promotion2.key,
                RakeBack.key, RakeBack2.key,
                TaldaTor.key,
                CashRecord.key, CashRecord2.key, CashRecord3.key,
                AutoWallet.key,
                Interest.key, Interest2.key,
                Loan.key, Loan2.key,
                ProcessingDeposit.key, ProcessingDeposit2.key, ProcessingDeposit3.key -> {
                    // These keys always use WEBVIEW whatever AppConfig says, even TaldaTor, which
                    // does have a Fragment id.
                    OpenMode.WEBVIEW.toString()
                }

                PayBefore.key,
                Deposit.key, Deposit2.key,
                PayCompany.key,
                PayFast.key, PayFast2.key,
                CGDeposit.key, GouBauDeposit.key,
                CryptoDeposit.key,
                EPointsDeposit.key -> {
                    // For example, "m_cgdeposit" with payments disallowed gives "WEBVIEW",
                    // although fragmentIdFor still returns depositMainFragment.
                    if (AppConfig.isPayAllowed()) OpenMode.FRAGMENT.toString()
                    else OpenMode.WEBVIEW.toString()
                }

                Withdraw.key, Withdraw2.key, Withdraw3.key -> {
                    // Plain withdraw keys skip the isWithdrawAllowed gate, and EPointsWithdraw is
                    // already FRAGMENT in the list above.
                    OpenMode.FRAGMENT.toString()
                }

                CGWithdraw.key, GouBauWithdraw.key, CryptoWithdraw.key -> {
                    // Only these three withdrawals fall back to WEBVIEW when AppConfig disallows
                    // withdrawals.
                    if (AppConfig.isWithdrawAllowed()) OpenMode.FRAGMENT.toString()
                    else OpenMode.WEBVIEW.toString()
                }

                else -> {
                    // 其餘快捷鍵一律走 WebView
                    OpenMode.WEBVIEW.toString()
                }
            }
        }
    }

    /**
     * openModeFor hands these constants' names out as strings, so renaming a constant changes the
     * strings callers receive.
     */
    enum class OpenMode {
        FRAGMENT,
        WEBVIEW,
        OPEN_OUTSIDE,
    }
}
