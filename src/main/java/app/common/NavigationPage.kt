package app.common

/**
 * Some paths do not match the entry name, e.g. PromotionMain uses "promotion_new" and
 * PromotionDemo keeps its capitals. Resolve entries by path, not by name.
 */
enum class NavigationPage(val path: String) {
    /** 首頁 */
    Home("home"),

    /** 優惠活動 */
    Promotion("promotion"),

    /** 客戶服務 */
    Service("service"),

    /** 在線存款 */
    Deposit("deposit"),

    /** 線上提款 */
    Withdrawal("withdrawal"),

    /** 快充 */
    Payfast("payfast"),

    /** 我的回水 */
    MyRakeback("my_rakeback"),

    /** 一鍵轉換 */
    MoneySwitch("money_switch"),

    /** 我的投注 */
    TaldaTor("bet_record"),

    /** 公告訊息 */
    News("news"),

    /** 個人信件 */
    UserMsg("user_msg"),

    /** 免費開戶 */
    Join("join"),

    /** 登入 */
    Login("login"),

    /** 登出 */
    Logout("logout"),

    /** 切換帳戶 */
    OtherAccount("other_account"),

    /** 返回舊版 */
    BackOldVersion("back_old_version"),

    Offer("offer"),

    /** 帳變紀錄 */
    CashRecord("cash_record"),

    /** 推播設定 */
    PushNotify("push_notify"),

    /** 利息寶 */
    Interest("interest"),

    /** 變更密碼 */
    LoginPwd("login_pwd"),

    /** 銀行資訊 */
    BankData("bank_data"),

    /** 個人資料 */
    Mcenter("mcenter"),

    /** 個人借款 */
    Loan("loan"),

    /** 意見回饋 */
    Feedback("feedback"),

    /** 我的消息 */
    OfferCenter("offercenter"),

    /** Demo的活動頁 */
    PromotionDemo("PromotionDemo"),

    /** 活動頁(新) */
    PromotionMain("promotion_new"),

}
