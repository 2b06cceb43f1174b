package app.ui.ids;

/**
 * Every field is a static final int with a constant initializer, so javac copies the literal into
 * each class that reads it. Editing a value here reaches existing callers only after they are
 * recompiled. Being constants, these fields can also serve as switch case labels.
 */
public final class ViewIds {

    /**
     * Names are sorted by character code, so uppercase sorts before lowercase: tvCGBonus comes
     * before tvCacheDirSize, and tvErrorHint before tvErrorhint. The values rise by exactly one in
     * that same order, from 0x7f0a0dc3 here up to 0x7f0a0f5f at tvNewBank. Neighbouring names
     * therefore have no free value between them. For example, tvAmount is 0x7f0a0dff and tvAmount1
     * is 0x7f0a0e00.
     */
    public static final int title_deposit = 0x7f0a0dc3;

    public static final int title_explanation = 0x7f0a0dc4;

    public static final int title_need_reached = 0x7f0a0dc5;

    public static final int title_negative_profit = 0x7f0a0dc6;

    public static final int title_not_pass_reason = 0x7f0a0dc7;

    public static final int title_positive_profit = 0x7f0a0dc8;

    public static final int title_registered = 0x7f0a0dc9;

    public static final int title_single_prize = 0x7f0a0dca;

    public static final int title_template = 0x7f0a0dcb;

    public static final int title_valid_member = 0x7f0a0dcc;

    public static final int title_valid_total_deposit = 0x7f0a0dcd;

    public static final int tlFeedBack = 0x7f0a0dce;

    public static final int tlLabelTabs = 0x7f0a0dcf;

    public static final int tlMain = 0x7f0a0dd0;

    public static final int tlMessage = 0x7f0a0dd1;

    public static final int tlSub = 0x7f0a0dd2;

    public static final int toast_root;

    public static final int toggle = 0x7f0a0dd4;

    public static final int toolbar = 0x7f0a0dd5;

    public static final int top = 0x7f0a0dd6;

    public static final int topGradient = 0x7f0a0dd7;

    public static final int topPanel = 0x7f0a0dd8;

    public static final int top_guideline = 0x7f0a0dd9;

    public static final int total = 0x7f0a0dda;

    public static final int totalBetValue = 0x7f0a0ddb;

    public static final int totalRound = 0x7f0a0ddc;

    public static final int totalWin = 0x7f0a0ddd;

    public static final int touch_outside = 0x7f0a0dde;

    public static final int transFragment = 0x7f0a0ddf;

    public static final int transScrollView = 0x7f0a0de0;

    public static final int transitionToEnd = 0x7f0a0de1;

    public static final int transitionToStart = 0x7f0a0de2;

    public static final int transition_current_scene = 0x7f0a0de3;

    public static final int transition_layout_save = 0x7f0a0de4;

    public static final int transition_position = 0x7f0a0de5;

    public static final int transition_scene_layoutid_cache = 0x7f0a0de6;

    public static final int transition_transform = 0x7f0a0de7;

    public static final int transparent_mask = 0x7f0a0de8;

    public static final int triangle = 0x7f0a0de9;

    public static final int tripleNoOpen = 0x7f0a0dea;

    public static final int triple_dice_odd_hint = 0x7f0a0deb;

    public static final int tvATMCode = 0x7f0a0dec;

    public static final int tvATMCodeError = 0x7f0a0ded;

    public static final int tvATMType = 0x7f0a0dee;

    public static final int tvAbandon = 0x7f0a0def;

    public static final int tvAccName = 0x7f0a0df0;

    public static final int tvAccount = 0x7f0a0df1;

    public static final int tvAccountDes = 0x7f0a0df2;

    public static final int tvAccountMsg = 0x7f0a0df3;

    public static final int tvAccountTitle = 0x7f0a0df4;

    public static final int tvActivity = 0x7f0a0df5;

    public static final int tvAdCostSumTitle = 0x7f0a0df6;

    public static final int tvAddDate = 0x7f0a0df7;

    public static final int tvAddSignHint = 0x7f0a0df8;

    public static final int tvAddressMsg = 0x7f0a0df9;

    public static final int tvAddressTitle = 0x7f0a0dfa;

    public static final int tvAgreement = 0x7f0a0dfb;

    public static final int tvAlertTxt = 0x7f0a0dfc;

    public static final int tvAllPage = 0x7f0a0dfd;

    public static final int tvAlreadySignDays = 0x7f0a0dfe;

    public static final int tvAmount = 0x7f0a0dff;

    /**
     * tvAmount1 to tvAmount5 run 0x7f0a0e00 to 0x7f0a0e04 with no gaps. Position i in 1..5 is
     * tvAmount1 + (i - 1), so i = 3 gives 0x7f0a0e02, the value of tvAmount3. That arithmetic
     * holds only while these five stay adjacent and in order.
     */
    public static final int tvAmount1 = 0x7f0a0e00;

    public static final int tvAmount2 = 0x7f0a0e01;

    public static final int tvAmount3 = 0x7f0a0e02;

    public static final int tvAmount4 = 0x7f0a0e03;

    public static final int tvAmount5 = 0x7f0a0e04;

    public static final int tvAmountMsg = 0x7f0a0e05;

    public static final int tvAmountSubTitle = 0x7f0a0e06;

    public static final int tvAmountTitle = 0x7f0a0e07;

    public static final int tvAmountValue = 0x7f0a0e08;

    public static final int tvAnnounce = 0x7f0a0e09;

    public static final int tvApiAccount = 0x7f0a0e0a;

    public static final int tvApiBalance = 0x7f0a0e0b;

    public static final int tvApplyTime = 0x7f0a0e0c;

    public static final int tvApplyTimeTitle = 0x7f0a0e0d;

    public static final int tvAudit = 0x7f0a0e0e;

    public static final int tvAuditCharge = 0x7f0a0e0f;

    public static final int tvAuditComplex = 0x7f0a0e10;

    public static final int tvAuditNeed = 0x7f0a0e11;

    public static final int tvAuditNeedBet = 0x7f0a0e12;

    public static final int tvAuditNeedBetTxt = 0x7f0a0e13;

    public static final int tvAuditNeedNormality = 0x7f0a0e14;

    public static final int tvBalance = 0x7f0a0e15;

    public static final int tvBalance2 = 0x7f0a0e16;

    public static final int tvBalanceContent = 0x7f0a0e17;

    public static final int tvBalanceDescription = 0x7f0a0e18;

    public static final int tvBalanceTitle = 0x7f0a0e19;

    public static final int tvBankName = 0x7f0a0e1a;

    public static final int tvBankTitle = 0x7f0a0e1b;

    public static final int tvBankUsername = 0x7f0a0e1c;

    public static final int tvBankValue = 0x7f0a0e1d;

    public static final int tvBbOrXbb = 0x7f0a0e1e;

    public static final int tvBet = 0x7f0a0e1f;

    public static final int tvBetAmount = 0x7f0a0e20;

    public static final int tvBetGameName = 0x7f0a0e21;

    public static final int tvBetTitle = 0x7f0a0e22;

    public static final int tvBetTxt = 0x7f0a0e23;

    public static final int tvBetType = 0x7f0a0e24;

    public static final int tvBindState = 0x7f0a0e25;

    public static final int tvBindingCGPayTitle = 0x7f0a0e26;

    public static final int tvBindingNoCGPay = 0x7f0a0e27;

    public static final int tvBindingTxt = 0x7f0a0e28;

    public static final int tvBirthday = 0x7f0a0e29;

    public static final int tvBirthdayTitle = 0x7f0a0e2a;

    public static final int tvBonus = 0x7f0a0e2b;

    public static final int tvBonusAmount = 0x7f0a0e2c;

    public static final int tvBonusDes = 0x7f0a0e2d;

    public static final int tvBonusTitle = 0x7f0a0e2e;

    /**
     * tvBottomDes1 to tvBottomDes3 are consecutive (0x7f0a0e2f to 0x7f0a0e31), so index arithmetic
     * from tvBottomDes1 covers exactly three entries.
     */
    public static final int tvBottomDes1 = 0x7f0a0e2f;

    public static final int tvBottomDes2 = 0x7f0a0e30;

    public static final int tvBottomDes3 = 0x7f0a0e31;

    public static final int tvBranch = 0x7f0a0e32;

    public static final int tvBranchError = 0x7f0a0e33;

    public static final int tvBrand = 0x7f0a0e34;

    public static final int tvBrandTitle = 0x7f0a0e35;

    public static final int tvBrandTxt = 0x7f0a0e36;

    public static final int tvBtnDismiss = 0x7f0a0e37;

    public static final int tvBuildDate = 0x7f0a0e38;

    public static final int tvCGBonus = 0x7f0a0e39;

    public static final int tvCGFee = 0x7f0a0e3a;

    public static final int tvCGOffer = 0x7f0a0e3b;

    public static final int tvCGOfferDot = 0x7f0a0e3c;

    public static final int tvCGOfferTitle = 0x7f0a0e3d;

    public static final int tvCGPayAmount = 0x7f0a0e3e;

    public static final int tvCGPayBindingCardResult = 0x7f0a0e3f;

    public static final int tvCGPayBindingCardTitle = 0x7f0a0e40;

    public static final int tvCGPayBindingMailResult = 0x7f0a0e41;

    public static final int tvCGPayBindingMailTitle = 0x7f0a0e42;

    public static final int tvCGPayBindingNameResult = 0x7f0a0e43;

    public static final int tvCGPayBindingNameTitle = 0x7f0a0e44;

    public static final int tvCGPayBindingPhoneResult = 0x7f0a0e45;

    public static final int tvCGPayBindingPhoneTitle = 0x7f0a0e46;

    public static final int tvCGPayHint = 0x7f0a0e47;

    public static final int tvCGPayNormalToggle = 0x7f0a0e48;

    public static final int tvCGPayToggle = 0x7f0a0e49;

    public static final int tvCacheDirSize = 0x7f0a0e4a;

    public static final int tvCancel = 0x7f0a0e4b;

    public static final int tvCardNum = 0x7f0a0e4c;

    public static final int tvCardNumError = 0x7f0a0e4d;

    public static final int tvCash = 0x7f0a0e4e;

    public static final int tvCashCurrency = 0x7f0a0e4f;

    public static final int tvCashDot = 0x7f0a0e50;

    public static final int tvCashMem = 0x7f0a0e51;

    public static final int tvCashMemCurrency = 0x7f0a0e52;

    public static final int tvCashMemDot = 0x7f0a0e53;

    public static final int tvCashMemTitle = 0x7f0a0e54;

    public static final int tvCashTitle = 0x7f0a0e55;

    public static final int tvCategory = 0x7f0a0e56;

    public static final int tvCategoryName = 0x7f0a0e57;

    public static final int tvChannelTitle = 0x7f0a0e58;

    public static final int tvCheck = 0x7f0a0e59;

    public static final int tvCheckOffer = 0x7f0a0e5a;

    public static final int tvCheckOfferTitle = 0x7f0a0e5b;

    public static final int tvCheckTimeTitle = 0x7f0a0e5c;

    public static final int tvCheckWithdrawalTitle = 0x7f0a0e5d;

    public static final int tvCheckWithdrawalTitleWrite = 0x7f0a0e5e;

    public static final int tvChoosePayMethod = 0x7f0a0e5f;

    public static final int tvChooseText = 0x7f0a0e60;

    public static final int tvChosenDuration = 0x7f0a0e61;

    public static final int tvCity = 0x7f0a0e62;

    public static final int tvCityError = 0x7f0a0e63;

    public static final int tvClearRemove = 0x7f0a0e64;

    public static final int tvClickToGetOffer = 0x7f0a0e65;

    public static final int tvCloseMsg = 0x7f0a0e66;

    public static final int tvConfirmHint = 0x7f0a0e67;

    public static final int tvConfirmPwd = 0x7f0a0e68;

    public static final int tvConfirmPwdHint = 0x7f0a0e69;

    public static final int tvContactService = 0x7f0a0e6a;

    public static final int tvContactService2 = 0x7f0a0e6b;

    public static final int tvContent = 0x7f0a0e6c;

    public static final int tvContentTitle = 0x7f0a0e6d;

    public static final int tvCopy = 0x7f0a0e6e;

    public static final int tvCopyLink = 0x7f0a0e6f;

    public static final int tvCount = 0x7f0a0e70;

    /**
     * tvCountDown (0x7f0a0e71) and tvCountdown (0x7f0a0e72) differ only in letter case but are
     * separate identifiers with separate values. Using the wrong spelling still compiles and
     * refers to a different view.
     */
    public static final int tvCountDown = 0x7f0a0e71;

    public static final int tvCountdown = 0x7f0a0e72;

    public static final int tvCountdownDays = 0x7f0a0e73;

    public static final int tvCryptoActual = 0x7f0a0e74;

    public static final int tvCryptoActualCurrency = 0x7f0a0e75;

    public static final int tvCryptoActualDot = 0x7f0a0e76;

    public static final int tvCryptoActualTitle = 0x7f0a0e77;

    public static final int tvCryptoBindingWallet = 0x7f0a0e78;

    public static final int tvCryptoCurrency = 0x7f0a0e79;

    public static final int tvCryptoHintTxt = 0x7f0a0e7a;

    public static final int tvCryptoOffer = 0x7f0a0e7b;

    public static final int tvCryptoOfferCurrency = 0x7f0a0e7c;

    public static final int tvCryptoOfferDot = 0x7f0a0e7d;

    public static final int tvCryptoOfferTitle = 0x7f0a0e7e;

    public static final int tvCryptoWalletAddress = 0x7f0a0e7f;

    public static final int tvCryptoWalletAddressHint = 0x7f0a0e80;

    public static final int tvCryptoWalletTxt = 0x7f0a0e81;

    public static final int tvCurrency = 0x7f0a0e82;

    public static final int tvCurrencyTitle = 0x7f0a0e83;

    public static final int tvCurrencyTxt = 0x7f0a0e84;

    public static final int tvCurrentAccount = 0x7f0a0e85;

    public static final int tvCurrentUse = 0x7f0a0e86;

    public static final int tvCustomizedEnd = 0x7f0a0e87;

    public static final int tvCustomizedStart = 0x7f0a0e88;

    public static final int tvCutOfferTitle = 0x7f0a0e89;

    public static final int tvDailyMax = 0x7f0a0e8a;

    public static final int tvDash = 0x7f0a0e8b;

    public static final int tvDate = 0x7f0a0e8c;

    public static final int tvDateTitle = 0x7f0a0e8d;

    public static final int tvDateValue = 0x7f0a0e8e;

    public static final int tvDay = 0x7f0a0e8f;

    public static final int tvDays = 0x7f0a0e90;

    public static final int tvDeposit = 0x7f0a0e91;

    public static final int tvDepositAcc = 0x7f0a0e92;

    public static final int tvDepositAmount = 0x7f0a0e93;

    public static final int tvDepositCount = 0x7f0a0e94;

    public static final int tvDepositCountTxt = 0x7f0a0e95;

    public static final int tvDepositTitle = 0x7f0a0e96;

    public static final int tvDepositTxt = 0x7f0a0e97;

    /**
     * tvDes1 to tvDes3 are consecutive (0x7f0a0e98 to 0x7f0a0e9a). They are distinct from
     * tvBottomDes1 to tvBottomDes3, which hold different values.
     */
    public static final int tvDes1 = 0x7f0a0e98;

    public static final int tvDes2 = 0x7f0a0e99;

    public static final int tvDes3 = 0x7f0a0e9a;

    public static final int tvDescription = 0x7f0a0e9b;

    public static final int tvDetail = 0x7f0a0e9c;

    public static final int tvDetailCheckMsg = 0x7f0a0e9d;

    public static final int tvDeviceName = 0x7f0a0e9e;

    public static final int tvDeviceNameTitle = 0x7f0a0e9f;

    public static final int tvDeviceNameTxt = 0x7f0a0ea0;

    public static final int tvDialogContent = 0x7f0a0ea1;

    public static final int tvDialogTitle = 0x7f0a0ea2;

    public static final int tvDigitalActual = 0x7f0a0ea3;

    public static final int tvDigitalActualCurrency = 0x7f0a0ea4;

    public static final int tvDigitalActualDot = 0x7f0a0ea5;

    public static final int tvDigitalActualTitle = 0x7f0a0ea6;

    public static final int tvDiscount = 0x7f0a0ea7;

    public static final int tvDiscountDes = 0x7f0a0ea8;

    public static final int tvDiscountTitle = 0x7f0a0ea9;

    public static final int tvDiscountTxtWithAmount = 0x7f0a0eaa;

    public static final int tvDivider = 0x7f0a0eab;

    public static final int tvDomainCode = 0x7f0a0eac;

    public static final int tvDoneATMCodeTitle = 0x7f0a0ead;

    public static final int tvDoneATMCodeValue = 0x7f0a0eae;

    public static final int tvDoneAmountTitle = 0x7f0a0eaf;

    public static final int tvDoneAmountValue = 0x7f0a0eb0;

    public static final int tvDoneBankTitle = 0x7f0a0eb1;

    public static final int tvDoneBankValue = 0x7f0a0eb2;

    public static final int tvDoneBonusTitle = 0x7f0a0eb3;

    public static final int tvDoneBonusValue = 0x7f0a0eb4;

    public static final int tvDoneBranchTitle = 0x7f0a0eb5;

    public static final int tvDoneBranchValue = 0x7f0a0eb6;

    public static final int tvDoneCardNumTitle = 0x7f0a0eb7;

    public static final int tvDoneCardNumValue = 0x7f0a0eb8;

    public static final int tvDoneCityTitle = 0x7f0a0eb9;

    public static final int tvDoneCityValue = 0x7f0a0eba;

    public static final int tvDoneHint = 0x7f0a0ebb;

    public static final int tvDoneIDNumTitle = 0x7f0a0ebc;

    public static final int tvDoneIDNumValue = 0x7f0a0ebd;

    public static final int tvDoneInfoTitle = 0x7f0a0ebe;

    public static final int tvDoneInfoValue = 0x7f0a0ebf;

    public static final int tvDoneManTitle = 0x7f0a0ec0;

    public static final int tvDoneManValue = 0x7f0a0ec1;

    public static final int tvDoneMemoTitle = 0x7f0a0ec2;

    public static final int tvDoneMemoValue = 0x7f0a0ec3;

    public static final int tvDoneNameTitle = 0x7f0a0ec4;

    public static final int tvDoneNameValue = 0x7f0a0ec5;

    public static final int tvDoneOrderTitle = 0x7f0a0ec6;

    public static final int tvDoneOrderValue = 0x7f0a0ec7;

    public static final int tvDonePSTitle = 0x7f0a0ec8;

    public static final int tvDonePSValue = 0x7f0a0ec9;

    public static final int tvDonePhoneTitle = 0x7f0a0eca;

    public static final int tvDonePhoneValue = 0x7f0a0ecb;

    public static final int tvDoneProvinceTitle = 0x7f0a0ecc;

    public static final int tvDoneProvinceValue = 0x7f0a0ecd;

    public static final int tvDoneScreenShot = 0x7f0a0ece;

    public static final int tvDoneTimeTitle = 0x7f0a0ecf;

    public static final int tvDoneTimeValue = 0x7f0a0ed0;

    public static final int tvDoneTitle = 0x7f0a0ed1;

    public static final int tvDoneTradeNumTitle = 0x7f0a0ed2;

    public static final int tvDoneTradeNumValue = 0x7f0a0ed3;

    public static final int tvDoneTransferCodeTitle = 0x7f0a0ed4;

    public static final int tvDoneTransferCodeValue = 0x7f0a0ed5;

    public static final int tvDoneWayTitle = 0x7f0a0ed6;

    public static final int tvDoneWayValue = 0x7f0a0ed7;

    public static final int tvDownload = 0x7f0a0ed8;

    public static final int tvDrawerAccount = 0x7f0a0ed9;

    public static final int tvEPointBankInfo = 0x7f0a0eda;

    public static final int tvEPointsBankAccount = 0x7f0a0edb;

    public static final int tvEPointsBankTitle = 0x7f0a0edc;

    public static final int tvEPointsBonus = 0x7f0a0edd;

    public static final int tvEPointsFee = 0x7f0a0ede;

    public static final int tvEditorHint = 0x7f0a0edf;

    public static final int tvEmailDes = 0x7f0a0ee0;

    public static final int tvEndLevel = 0x7f0a0ee1;

    public static final int tvEndTime = 0x7f0a0ee2;

    public static final int tvEnhanceHint = 0x7f0a0ee3;

    public static final int tvError = 0x7f0a0ee4;

    public static final int tvErrorHint = 0x7f0a0ee5;

    /**
     * tvErrorhint (0x7f0a0ee6) and tvErrorHint (0x7f0a0ee5) differ only in the case of one letter
     * and are two distinct identifiers. The two are not interchangeable.
     */
    public static final int tvErrorhint = 0x7f0a0ee6;

    public static final int tvEventFinishHint = 0x7f0a0ee7;

    public static final int tvEventTitle = 0x7f0a0ee8;

    public static final int tvExchangeRateExpiredMsg = 0x7f0a0ee9;

    public static final int tvExchangeRateNote = 0x7f0a0eea;

    public static final int tvFastUpgradeDate = 0x7f0a0eeb;

    public static final int tvFirstUse = 0x7f0a0eec;

    public static final int tvForceHint = 0x7f0a0eed;

    public static final int tvFullScreen = 0x7f0a0eee;

    public static final int tvGameDialogMsg = 0x7f0a0eef;

    public static final int tvGameKindNickname = 0x7f0a0ef0;

    public static final int tvGameMsg = 0x7f0a0ef1;

    public static final int tvGameName = 0x7f0a0ef2;

    public static final int tvGeneralQRcode = 0x7f0a0ef3;

    public static final int tvGetAward = 0x7f0a0ef4;

    public static final int tvGiveBack = 0x7f0a0ef5;

    public static final int tvGiveBackTitle = 0x7f0a0ef6;

    public static final int tvGo = 0x7f0a0ef7;

    public static final int tvGovBack = 0x7f0a0ef8;

    public static final int tvGovBackCurrency = 0x7f0a0ef9;

    public static final int tvGovBackDot = 0x7f0a0efa;

    public static final int tvGovBackTitle = 0x7f0a0efb;

    public static final int tvGovMoney = 0x7f0a0efc;

    public static final int tvGovMoneyTitle = 0x7f0a0efd;

    public static final int tvGovSum = 0x7f0a0efe;

    public static final int tvHandlingFee = 0x7f0a0eff;

    public static final int tvHint = 0x7f0a0f00;

    public static final int tvHint1 = 0x7f0a0f01;

    public static final int tvHintTitle = 0x7f0a0f02;

    public static final int tvHour = 0x7f0a0f03;

    public static final int tvHowuse = 0x7f0a0f04;

    public static final int tvHtml = 0x7f0a0f05;

    public static final int tvIDNum = 0x7f0a0f06;

    public static final int tvIDNumError = 0x7f0a0f07;

    public static final int tvImmediatelyRegister = 0x7f0a0f08;

    public static final int tvInBankAmount = 0x7f0a0f09;

    public static final int tvInBankAmountHint = 0x7f0a0f0a;

    public static final int tvInBankAmountRange = 0x7f0a0f0b;

    public static final int tvInBankAmountRangeValue = 0x7f0a0f0c;

    public static final int tvInBankAmountValue = 0x7f0a0f0d;

    public static final int tvInBankHint = 0x7f0a0f0e;

    public static final int tvInBankInfo = 0x7f0a0f0f;

    public static final int tvInBankInfoValue = 0x7f0a0f10;

    public static final int tvInBankMan = 0x7f0a0f11;

    public static final int tvInBankManValue = 0x7f0a0f12;

    public static final int tvInBankMore = 0x7f0a0f13;

    public static final int tvInBankNumber = 0x7f0a0f14;

    public static final int tvInBankNumberValue = 0x7f0a0f15;

    public static final int tvInBankPS = 0x7f0a0f16;

    public static final int tvInBankPSValue = 0x7f0a0f17;

    public static final int tvInBankQR = 0x7f0a0f18;

    public static final int tvInBankTime = 0x7f0a0f19;

    public static final int tvInBankTimeValue = 0x7f0a0f1a;

    public static final int tvInBankTitle = 0x7f0a0f1b;

    public static final int tvInBankValue = 0x7f0a0f1c;

    public static final int tvInfo = 0x7f0a0f1d;

    public static final int tvInfoCheckTimeTitle = 0x7f0a0f1e;

    public static final int tvInfoTime = 0x7f0a0f1f;

    public static final int tvInfoValue = 0x7f0a0f20;

    public static final int tvInputAccountAndPwd = 0x7f0a0f21;

    public static final int tvInterestAmount = 0x7f0a0f22;

    public static final int tvInterestAmountTxt = 0x7f0a0f23;

    public static final int tvInterestWalletContent = 0x7f0a0f24;

    public static final int tvInterestWalletTitle = 0x7f0a0f25;

    public static final int tvInterruptHint = 0x7f0a0f26;

    public static final int tvItemInfoDepositAmount = 0x7f0a0f27;

    public static final int tvItemInfoEndTime = 0x7f0a0f28;

    public static final int tvItemInfoOrder = 0x7f0a0f29;

    public static final int tvItemInfoSpAmount = 0x7f0a0f2a;

    public static final int tvItemInfoStartTime = 0x7f0a0f2b;

    public static final int tvKeepSignToGetBonus = 0x7f0a0f2c;

    public static final int tvKeyInVerifyCode = 0x7f0a0f2d;

    public static final int tvKindTitle = 0x7f0a0f2e;

    public static final int tvKindValue = 0x7f0a0f2f;

    public static final int tvLabelHint = 0x7f0a0f30;

    public static final int tvLastLoginTime = 0x7f0a0f31;

    public static final int tvLastLoginTimeTitle = 0x7f0a0f32;

    public static final int tvLatestContent = 0x7f0a0f33;

    public static final int tvLeftHand = 0x7f0a0f34;

    public static final int tvLeftTime = 0x7f0a0f35;

    public static final int tvLevelName = 0x7f0a0f36;

    public static final int tvLobbyName = 0x7f0a0f37;

    public static final int tvLobbyNameLeft = 0x7f0a0f38;

    public static final int tvLobbyNameRight = 0x7f0a0f39;

    public static final int tvLogin = 0x7f0a0f3a;

    public static final int tvLoginSource = 0x7f0a0f3b;

    public static final int tvLoginSourceTxt = 0x7f0a0f3c;

    public static final int tvLoginTime = 0x7f0a0f3d;

    public static final int tvLoginTimeTxt = 0x7f0a0f3e;

    public static final int tvMail = 0x7f0a0f3f;

    public static final int tvMailStatusHint = 0x7f0a0f40;

    public static final int tvMailTitle = 0x7f0a0f41;

    public static final int tvMaintain = 0x7f0a0f42;

    public static final int tvMaintainDetail = 0x7f0a0f43;

    public static final int tvMaintainLeft = 0x7f0a0f44;

    public static final int tvMaintainRight = 0x7f0a0f45;

    public static final int tvMember = 0x7f0a0f46;

    public static final int tvMemberInfo = 0x7f0a0f47;

    public static final int tvMemberRecommendSubTitle = 0x7f0a0f48;

    public static final int tvMemberRecommendTitle = 0x7f0a0f49;

    public static final int tvMemo = 0x7f0a0f4a;

    public static final int tvMemoError = 0x7f0a0f4b;

    public static final int tvMessage = 0x7f0a0f4c;

    public static final int tvMessageBulletin = 0x7f0a0f4d;

    public static final int tvMessageContent = 0x7f0a0f4e;

    public static final int tvMessageDate = 0x7f0a0f4f;

    public static final int tvMin = 0x7f0a0f50;

    public static final int tvMoney = 0x7f0a0f51;

    public static final int tvMoneyErr = 0x7f0a0f52;

    public static final int tvMoneyTitle = 0x7f0a0f53;

    public static final int tvMoreTitle = 0x7f0a0f54;

    public static final int tvMoreValue = 0x7f0a0f55;

    public static final int tvMsg = 0x7f0a0f56;

    public static final int tvMsgContent = 0x7f0a0f57;

    public static final int tvMsgFeedBack = 0x7f0a0f58;

    public static final int tvMsgTitle = 0x7f0a0f59;

    public static final int tvMyAccountTitle = 0x7f0a0f5a;

    public static final int tvName = 0x7f0a0f5b;

    public static final int tvNameError = 0x7f0a0f5c;

    public static final int tvNameValue = 0x7f0a0f5d;

    public static final int tvNegativeHint = 0x7f0a0f5e;

    public static final int tvNewBank = 0x7f0a0f5f;
}
