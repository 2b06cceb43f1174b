/*
 * Enum of extra keys with no properties, so each key is told apart only by its name or ordinal;
 * renaming or reordering constants changes those values.
 */
package app.common

enum class AppExtraKey {
    MainTabKey,
    WebViewKey,
    GameKind,
    CasinoCategoryTab,
    RecyclerViewState,
    RecommendTab,
    PatternViewSettings,
    IsFromPasswordEditor,

    DispensingType,
    DepositTab,

    GameConfig,
    GameSDKSid,
    GameSDKUrl,
    AccId,
    CryptoUnit,

    MyReplyId,
    MyReplyTitle,
    MyReplyCloseMsg,

    PersonalMessageId,

    SelectedTab,

    PayHint,

    EPointChooseBank,
    EPointBindingType,
    EPointGoToBank,

    //優惠活動
    AutoPromotionType,

    PromotionCdnDomain,

    IsBottom,
    ;
}
