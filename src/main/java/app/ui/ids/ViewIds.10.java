package app.ui.ids;

import androidx.annotation.IdRes;

public final class ViewIds {
    /** View ID: {@code R.id.text_view} */
    @IdRes
    public static final int text_view;
    /** View ID: {@code R.id.toast_root} */
    @IdRes
    public static final int toast_root;
    /** View ID: {@code R.id.tvNewPwd} */
    @IdRes
    public static final int tvNewPwd = 0x7f0a0f60;
    /** View ID: {@code R.id.tvNewPwdHint1} */
    @IdRes
    public static final int tvNewPwdHint1 = 0x7f0a0f61;
    /** View ID: {@code R.id.tvNewPwdHint2} */
    @IdRes
    public static final int tvNewPwdHint2 = 0x7f0a0f62;
    /** View ID: {@code R.id.tvNewPwdHint3} */
    @IdRes
    public static final int tvNewPwdHint3 = 0x7f0a0f63;
    /** View ID: {@code R.id.tvNewPwdHint4} */
    @IdRes
    public static final int tvNewPwdHint4 = 0x7f0a0f64;
    /** View ID: {@code R.id.tvNewPwdHintTitle} */
    @IdRes
    public static final int tvNewPwdHintTitle = 0x7f0a0f65;
    /** View ID: {@code R.id.tvNicknameDes} */
    @IdRes
    public static final int tvNicknameDes = 0x7f0a0f66;
    /** View ID: {@code R.id.tvNicknameTitle} */
    @IdRes
    public static final int tvNicknameTitle = 0x7f0a0f67;
    /** View ID: {@code R.id.tvNoCGPay} */
    @IdRes
    public static final int tvNoCGPay = 0x7f0a0f68;
    /** View ID: {@code R.id.tvNoCGPayContent} */
    @IdRes
    public static final int tvNoCGPayContent = 0x7f0a0f69;
    /** View ID: {@code R.id.tvNoCGPayTitle} */
    @IdRes
    public static final int tvNoCGPayTitle = 0x7f0a0f6a;
    /** View ID: {@code R.id.tvNoData} */
    @IdRes
    public static final int tvNoData = 0x7f0a0f6b;
    /** View ID: {@code R.id.tvNoList} */
    @IdRes
    public static final int tvNoList = 0x7f0a0f6c;
    /** View ID: {@code R.id.tvNoPayMethod} */
    @IdRes
    public static final int tvNoPayMethod = 0x7f0a0f6d;
    /** View ID: {@code R.id.tvNormalCGPayTitle} */
    @IdRes
    public static final int tvNormalCGPayTitle = 0x7f0a0f6e;
    /** View ID: {@code R.id.tvNormalCheck} */
    @IdRes
    public static final int tvNormalCheck = 0x7f0a0f6f;
    /** View ID: {@code R.id.tvNormalCheckTitle} */
    @IdRes
    public static final int tvNormalCheckTitle = 0x7f0a0f70;
    /** View ID: {@code R.id.tvNormalGovmoney} */
    @IdRes
    public static final int tvNormalGovmoney = 0x7f0a0f71;
    /** View ID: {@code R.id.tvNormalMoney} */
    @IdRes
    public static final int tvNormalMoney = 0x7f0a0f72;
    /** View ID: {@code R.id.tvNormalMoneyTitle} */
    @IdRes
    public static final int tvNormalMoneyTitle = 0x7f0a0f73;
    /** View ID: {@code R.id.tvNormalPass} */
    @IdRes
    public static final int tvNormalPass = 0x7f0a0f74;
    /** View ID: {@code R.id.tvNotBindEpoint} */
    @IdRes
    public static final int tvNotBindEpoint = 0x7f0a0f75;
    /** View ID: {@code R.id.tvNote} */
    @IdRes
    public static final int tvNote = 0x7f0a0f76;
    /** View ID: {@code R.id.tvNoteTitle} */
    @IdRes
    public static final int tvNoteTitle = 0x7f0a0f77;
    /** View ID: {@code R.id.tvNoteValue} */
    @IdRes
    public static final int tvNoteValue = 0x7f0a0f78;
    /** View ID: {@code R.id.tvNoticeMsg} */
    @IdRes
    public static final int tvNoticeMsg = 0x7f0a0f79;
    /** View ID: {@code R.id.tvNoticeNsg} */
    @IdRes
    public static final int tvNoticeNsg = 0x7f0a0f7a;
    /** View ID: {@code R.id.tvOffer} */
    @IdRes
    public static final int tvOffer = 0x7f0a0f7b;
    /** View ID: {@code R.id.tvOfferTotal} */
    @IdRes
    public static final int tvOfferTotal = 0x7f0a0f7c;
    /** View ID: {@code R.id.tvOldPwd} */
    @IdRes
    public static final int tvOldPwd = 0x7f0a0f7d;
    /** View ID: {@code R.id.tvOperatingSys} */
    @IdRes
    public static final int tvOperatingSys = 0x7f0a0f7e;
    /** View ID: {@code R.id.tvOperatingSysTitle} */
    @IdRes
    public static final int tvOperatingSysTitle = 0x7f0a0f7f;
    /** View ID: {@code R.id.tvOrderId} */
    @IdRes
    public static final int tvOrderId = 0x7f0a0f80;
    /** View ID: {@code R.id.tvOrderIdTitle} */
    @IdRes
    public static final int tvOrderIdTitle = 0x7f0a0f81;
    /** View ID: {@code R.id.tvOverText} */
    @IdRes
    public static final int tvOverText = 0x7f0a0f82;
    /** View ID: {@code R.id.tvOverweightBet} */
    @IdRes
    public static final int tvOverweightBet = 0x7f0a0f83;
    /** View ID: {@code R.id.tvOverweightDate} */
    @IdRes
    public static final int tvOverweightDate = 0x7f0a0f84;
    /** View ID: {@code R.id.tvOverweightDeposit} */
    @IdRes
    public static final int tvOverweightDeposit = 0x7f0a0f85;
    /** View ID: {@code R.id.tvOverweightHint} */
    @IdRes
    public static final int tvOverweightHint = 0x7f0a0f86;
    /** View ID: {@code R.id.tvPS} */
    @IdRes
    public static final int tvPS = 0x7f0a0f87;
    /** View ID: {@code R.id.tvPSValue} */
    @IdRes
    public static final int tvPSValue = 0x7f0a0f88;
    /** View ID: {@code R.id.tvPassword} */
    @IdRes
    public static final int tvPassword = 0x7f0a0f89;
    /** View ID: {@code R.id.tvPasswordDes} */
    @IdRes
    public static final int tvPasswordDes = 0x7f0a0f8a;
    /** View ID: {@code R.id.tvPasswordErrorHint} */
    @IdRes
    public static final int tvPasswordErrorHint = 0x7f0a0f8b;
    /** View ID: {@code R.id.tvPasswordHint1} */
    @IdRes
    public static final int tvPasswordHint1 = 0x7f0a0f8c;
    /** View ID: {@code R.id.tvPasswordHint2} */
    @IdRes
    public static final int tvPasswordHint2 = 0x7f0a0f8d;
    /** View ID: {@code R.id.tvPasswordHint3} */
    @IdRes
    public static final int tvPasswordHint3 = 0x7f0a0f8e;
    /** View ID: {@code R.id.tvPasswordHint4} */
    @IdRes
    public static final int tvPasswordHint4 = 0x7f0a0f8f;
    /** View ID: {@code R.id.tvPasswordHintTitle} */
    @IdRes
    public static final int tvPasswordHintTitle = 0x7f0a0f90;
    /** View ID: {@code R.id.tvPayHint} */
    @IdRes
    public static final int tvPayHint = 0x7f0a0f91;
    /** View ID: {@code R.id.tvPayMessage} */
    @IdRes
    public static final int tvPayMessage = 0x7f0a0f92;
    /** View ID: {@code R.id.tvPayMessageTitle} */
    @IdRes
    public static final int tvPayMessageTitle = 0x7f0a0f93;
    /** View ID: {@code R.id.tvPayMethod} */
    @IdRes
    public static final int tvPayMethod = 0x7f0a0f94;
    /** View ID: {@code R.id.tvPayMethodTitle} */
    @IdRes
    public static final int tvPayMethodTitle = 0x7f0a0f95;
    /** View ID: {@code R.id.tvPayee} */
    @IdRes
    public static final int tvPayee = 0x7f0a0f96;
    /** View ID: {@code R.id.tvPayeeTitle} */
    @IdRes
    public static final int tvPayeeTitle = 0x7f0a0f97;
    /** View ID: {@code R.id.tvPhone} */
    @IdRes
    public static final int tvPhone = 0x7f0a0f98;
    /** View ID: {@code R.id.tvPhoneDes} */
    @IdRes
    public static final int tvPhoneDes = 0x7f0a0f99;
    /** View ID: {@code R.id.tvPhoneError} */
    @IdRes
    public static final int tvPhoneError = 0x7f0a0f9a;
    /** View ID: {@code R.id.tvPlayMethod} */
    @IdRes
    public static final int tvPlayMethod = 0x7f0a0f9b;
    /** View ID: {@code R.id.tvPreferentialComplexAudit} */
    @IdRes
    public static final int tvPreferentialComplexAudit = 0x7f0a0f9c;
    /** View ID: {@code R.id.tvPreferentialLiveAudit} */
    @IdRes
    public static final int tvPreferentialLiveAudit = 0x7f0a0f9d;
    /** View ID: {@code R.id.tvPreferentialPassA} */
    @IdRes
    public static final int tvPreferentialPassA = 0x7f0a0f9e;
    /** View ID: {@code R.id.tvPreferentialPassB} */
    @IdRes
    public static final int tvPreferentialPassB = 0x7f0a0f9f;
    /** View ID: {@code R.id.tvPreferentialSportAudit} */
    @IdRes
    public static final int tvPreferentialSportAudit = 0x7f0a0fa0;
    /** View ID: {@code R.id.tvProceeds} */
    @IdRes
    public static final int tvProceeds = 0x7f0a0fa1;
    /** View ID: {@code R.id.tvProgress} */
    @IdRes
    public static final int tvProgress = 0x7f0a0fa2;
    /** View ID: {@code R.id.tvProvince} */
    @IdRes
    public static final int tvProvince = 0x7f0a0fa3;
    /** View ID: {@code R.id.tvProvinceError} */
    @IdRes
    public static final int tvProvinceError = 0x7f0a0fa4;
    /** View ID: {@code R.id.tvPushAcc} */
    @IdRes
    public static final int tvPushAcc = 0x7f0a0fa5;
    /** View ID: {@code R.id.tvPushAccount} */
    @IdRes
    public static final int tvPushAccount = 0x7f0a0fa6;
    /** View ID: {@code R.id.tvPushContent} */
    @IdRes
    public static final int tvPushContent = 0x7f0a0fa7;
    /** View ID: {@code R.id.tvPushInnerMsg} */
    @IdRes
    public static final int tvPushInnerMsg = 0x7f0a0fa8;
    /** View ID: {@code R.id.tvPushInnerTitle} */
    @IdRes
    public static final int tvPushInnerTitle = 0x7f0a0fa9;
    /** View ID: {@code R.id.tvPushOffer} */
    @IdRes
    public static final int tvPushOffer = 0x7f0a0faa;
    /** View ID: {@code R.id.tvPushPerson} */
    @IdRes
    public static final int tvPushPerson = 0x7f0a0fab;
    /** View ID: {@code R.id.tvPushSwitch} */
    @IdRes
    public static final int tvPushSwitch = 0x7f0a0fac;
    /** View ID: {@code R.id.tvPwdHint4} */
    @IdRes
    public static final int tvPwdHint4 = 0x7f0a0fad;
    /** View ID: {@code R.id.tvPwdModified} */
    @IdRes
    public static final int tvPwdModified = 0x7f0a0fae;
    /** View ID: {@code R.id.tvQRCode} */
    @IdRes
    public static final int tvQRCode = 0x7f0a0faf;
    /** View ID: {@code R.id.tvQuickdone} */
    @IdRes
    public static final int tvQuickdone = 0x7f0a0fb0;
    /** View ID: {@code R.id.tvQuickdone2} */
    @IdRes
    public static final int tvQuickdone2 = 0x7f0a0fb1;
    /** View ID: {@code R.id.tvQuickundone} */
    @IdRes
    public static final int tvQuickundone = 0x7f0a0fb2;
    /** View ID: {@code R.id.tvQuickundone2} */
    @IdRes
    public static final int tvQuickundone2 = 0x7f0a0fb3;
    /** View ID: {@code R.id.tvRateMax} */
    @IdRes
    public static final int tvRateMax = 0x7f0a0fb4;
    /** View ID: {@code R.id.tvReadStatus} */
    @IdRes
    public static final int tvReadStatus = 0x7f0a0fb5;
    /** View ID: {@code R.id.tvRealFee} */
    @IdRes
    public static final int tvRealFee = 0x7f0a0fb6;
    /** View ID: {@code R.id.tvRealFeeTitle} */
    @IdRes
    public static final int tvRealFeeTitle = 0x7f0a0fb7;
    /** View ID: {@code R.id.tvRealFeeUnit} */
    @IdRes
    public static final int tvRealFeeUnit = 0x7f0a0fb8;
    /** View ID: {@code R.id.tvRealNameDes} */
    @IdRes
    public static final int tvRealNameDes = 0x7f0a0fb9;
    /** View ID: {@code R.id.tvReceivePaymentDes1} */
    @IdRes
    public static final int tvReceivePaymentDes1 = 0x7f0a0fba;
    /** View ID: {@code R.id.tvReceivePaymentDes2} */
    @IdRes
    public static final int tvReceivePaymentDes2 = 0x7f0a0fbb;
    /** View ID: {@code R.id.tvRecommend} */
    @IdRes
    public static final int tvRecommend = 0x7f0a0fbc;
    /** View ID: {@code R.id.tvRecommendMember} */
    @IdRes
    public static final int tvRecommendMember = 0x7f0a0fbd;
    /** View ID: {@code R.id.tvRecordTitle} */
    @IdRes
    public static final int tvRecordTitle = 0x7f0a0fbe;
    /** View ID: {@code R.id.tvRefreshAllBalance} */
    @IdRes
    public static final int tvRefreshAllBalance = 0x7f0a0fbf;
    /** View ID: {@code R.id.tvRefreshImage} */
    @IdRes
    public static final int tvRefreshImage = 0x7f0a0fc0;
    /** View ID: {@code R.id.tvRefreshSecure} */
    @IdRes
    public static final int tvRefreshSecure = 0x7f0a0fc1;
    /** View ID: {@code R.id.tvRegisterAccount} */
    @IdRes
    public static final int tvRegisterAccount = 0x7f0a0fc2;
    /** View ID: {@code R.id.tvRegisterInitErr} */
    @IdRes
    public static final int tvRegisterInitErr = 0x7f0a0fc3;
    /** View ID: {@code R.id.tvRegisterRemind} */
    @IdRes
    public static final int tvRegisterRemind = 0x7f0a0fc4;
    /** View ID: {@code R.id.tvReissueCount} */
    @IdRes
    public static final int tvReissueCount = 0x7f0a0fc5;
    /** View ID: {@code R.id.tvReplyStatus} */
    @IdRes
    public static final int tvReplyStatus = 0x7f0a0fc6;
    /** View ID: {@code R.id.tvResetGesture} */
    @IdRes
    public static final int tvResetGesture = 0x7f0a0fc7;
    /** View ID: {@code R.id.tvResult} */
    @IdRes
    public static final int tvResult = 0x7f0a0fc8;
    /** View ID: {@code R.id.tvResultBankName} */
    @IdRes
    public static final int tvResultBankName = 0x7f0a0fc9;
    /** View ID: {@code R.id.tvResultMessage} */
    @IdRes
    public static final int tvResultMessage = 0x7f0a0fca;
    /** View ID: {@code R.id.tvResultOrderNumber} */
    @IdRes
    public static final int tvResultOrderNumber = 0x7f0a0fcb;
    /** View ID: {@code R.id.tvResultRecipient} */
    @IdRes
    public static final int tvResultRecipient = 0x7f0a0fcc;
    /** View ID: {@code R.id.tvReword} */
    @IdRes
    public static final int tvReword = 0x7f0a0fcd;
    /** View ID: {@code R.id.tvRightHand} */
    @IdRes
    public static final int tvRightHand = 0x7f0a0fce;
    /** View ID: {@code R.id.tvRule} */
    @IdRes
    public static final int tvRule = 0x7f0a0fcf;
    /** View ID: {@code R.id.tvSafeCheck} */
    @IdRes
    public static final int tvSafeCheck = 0x7f0a0fd0;
    /** View ID: {@code R.id.tvSaveQRCode} */
    @IdRes
    public static final int tvSaveQRCode = 0x7f0a0fd1;
    /** View ID: {@code R.id.tvSec} */
    @IdRes
    public static final int tvSec = 0x7f0a0fd2;
    /** View ID: {@code R.id.tvSecureCodeImgHint} */
    @IdRes
    public static final int tvSecureCodeImgHint = 0x7f0a0fd3;
    /** View ID: {@code R.id.tvSeeMoreDeposit} */
    @IdRes
    public static final int tvSeeMoreDeposit = 0x7f0a0fd4;
    /** View ID: {@code R.id.tvSendTime} */
    @IdRes
    public static final int tvSendTime = 0x7f0a0fd5;
    /** View ID: {@code R.id.tvServiceUnAvailable} */
    @IdRes
    public static final int tvServiceUnAvailable = 0x7f0a0fd6;
    /** View ID: {@code R.id.tvSettleCycle} */
    @IdRes
    public static final int tvSettleCycle = 0x7f0a0fd7;
    /** View ID: {@code R.id.tvSignEveryDayHint} */
    @IdRes
    public static final int tvSignEveryDayHint = 0x7f0a0fd8;
    /** View ID: {@code R.id.tvSignGift} */
    @IdRes
    public static final int tvSignGift = 0x7f0a0fd9;
    /** View ID: {@code R.id.tvSingleBetLimit} */
    @IdRes
    public static final int tvSingleBetLimit = 0x7f0a0fda;
    /** View ID: {@code R.id.tvSingleGameLimit} */
    @IdRes
    public static final int tvSingleGameLimit = 0x7f0a0fdb;
    /** View ID: {@code R.id.tvSingleMaintain} */
    @IdRes
    public static final int tvSingleMaintain = 0x7f0a0fdc;
    /** View ID: {@code R.id.tvSpecialCurrency} */
    @IdRes
    public static final int tvSpecialCurrency = 0x7f0a0fdd;
    /** View ID: {@code R.id.tvStarContent} */
    @IdRes
    public static final int tvStarContent = 0x7f0a0fde;
    /** View ID: {@code R.id.tvStarTitle} */
    @IdRes
    public static final int tvStarTitle = 0x7f0a0fdf;
    /** View ID: {@code R.id.tvStartLevel} */
    @IdRes
    public static final int tvStartLevel = 0x7f0a0fe0;
    /** View ID: {@code R.id.tvStartTime} */
    @IdRes
    public static final int tvStartTime = 0x7f0a0fe1;
    /** View ID: {@code R.id.tvStatus} */
    @IdRes
    public static final int tvStatus = 0x7f0a0fe2;
    /** View ID: {@code R.id.tvSubAll} */
    @IdRes
    public static final int tvSubAll = 0x7f0a0fe3;
    /** View ID: {@code R.id.tvSubCategory} */
    @IdRes
    public static final int tvSubCategory = 0x7f0a0fe4;
    /** View ID: {@code R.id.tvSubTitle} */
    @IdRes
    public static final int tvSubTitle = 0x7f0a0fe5;
    /** View ID: {@code R.id.tvSubject} */
    @IdRes
    public static final int tvSubject = 0x7f0a0fe6;
    /** View ID: {@code R.id.tvSumWithdrawal} */
    @IdRes
    public static final int tvSumWithdrawal = 0x7f0a0fe7;
    /** View ID: {@code R.id.tvSumWithdrawalTitle} */
    @IdRes
    public static final int tvSumWithdrawalTitle = 0x7f0a0fe8;
    /** View ID: {@code R.id.tvSurcharge} */
    @IdRes
    public static final int tvSurcharge = 0x7f0a0fe9;
    /** View ID: {@code R.id.tvSwitchDescription} */
    @IdRes
    public static final int tvSwitchDescription = 0x7f0a0fea;
    /** View ID: {@code R.id.tvSwitchStatus} */
    @IdRes
    public static final int tvSwitchStatus = 0x7f0a0feb;
    /** View ID: {@code R.id.tvSwitchTittle} */
    @IdRes
    public static final int tvSwitchTittle = 0x7f0a0fec;
    /** View ID: {@code R.id.tvTab} */
    @IdRes
    public static final int tvTab = 0x7f0a0fed;
    /** View ID: {@code R.id.tvTable} */
    @IdRes
    public static final int tvTable = 0x7f0a0fee;
    /** View ID: {@code R.id.tvTime} */
    @IdRes
    public static final int tvTime = 0x7f0a0fef;
    /** View ID: {@code R.id.tvTimeCount} */
    @IdRes
    public static final int tvTimeCount = 0x7f0a0ff0;
    /** View ID: {@code R.id.tvTip} */
    @IdRes
    public static final int tvTip = 0x7f0a0ff1;
    /** View ID: {@code R.id.tvTitle} */
    @IdRes
    public static final int tvTitle = 0x7f0a0ff2;
    /** View ID: {@code R.id.tvTitleBar} */
    @IdRes
    public static final int tvTitleBar = 0x7f0a0ff3;
    /** View ID: {@code R.id.tvTolerance} */
    @IdRes
    public static final int tvTolerance = 0x7f0a0ff4;
    /** View ID: {@code R.id.tvTotalAmount} */
    @IdRes
    public static final int tvTotalAmount = 0x7f0a0ff5;
    /** View ID: {@code R.id.tvTotalAmountTxt} */
    @IdRes
    public static final int tvTotalAmountTxt = 0x7f0a0ff6;
    /** View ID: {@code R.id.tvTotalBalanceContent} */
    @IdRes
    public static final int tvTotalBalanceContent = 0x7f0a0ff7;
    /** View ID: {@code R.id.tvTotalBalanceTitle} */
    @IdRes
    public static final int tvTotalBalanceTitle = 0x7f0a0ff8;
    /** View ID: {@code R.id.tvTotalBet} */
    @IdRes
    public static final int tvTotalBet = 0x7f0a0ff9;
    /** View ID: {@code R.id.tvTotalCharge} */
    @IdRes
    public static final int tvTotalCharge = 0x7f0a0ffa;
    /** View ID: {@code R.id.tvTotalChargeCurrency} */
    @IdRes
    public static final int tvTotalChargeCurrency = 0x7f0a0ffb;
    /** View ID: {@code R.id.tvTotalChargeDot} */
    @IdRes
    public static final int tvTotalChargeDot = 0x7f0a0ffc;
    /** View ID: {@code R.id.tvTotalChargeTitle} */
    @IdRes
    public static final int tvTotalChargeTitle = 0x7f0a0ffd;
    /** View ID: {@code R.id.tvTotalGameAmount} */
    @IdRes
    public static final int tvTotalGameAmount = 0x7f0a0ffe;
    /** View ID: {@code R.id.tvTotalGameAmountTxt} */
    @IdRes
    public static final int tvTotalGameAmountTxt = 0x7f0a0fff;
    /** View ID: {@code R.id.tvTotalGameBalanceContent} */
    @IdRes
    public static final int tvTotalGameBalanceContent = 0x7f0a1000;
    /** View ID: {@code R.id.tvTotalGameBalanceTitle} */
    @IdRes
    public static final int tvTotalGameBalanceTitle = 0x7f0a1001;
    /** View ID: {@code R.id.tvTotalMinus} */
    @IdRes
    public static final int tvTotalMinus = 0x7f0a1002;
    /** View ID: {@code R.id.tvTradeNum} */
    @IdRes
    public static final int tvTradeNum = 0x7f0a1003;
    /** View ID: {@code R.id.tvTradeNumError} */
    @IdRes
    public static final int tvTradeNumError = 0x7f0a1004;
    /** View ID: {@code R.id.tvTrans} */
    @IdRes
    public static final int tvTrans = 0x7f0a1005;
    /** View ID: {@code R.id.tvTransAmountError} */
    @IdRes
    public static final int tvTransAmountError = 0x7f0a1006;
    /** View ID: {@code R.id.tvTransIn} */
    @IdRes
    public static final int tvTransIn = 0x7f0a1007;
    /** View ID: {@code R.id.tvTransInAmount} */
    @IdRes
    public static final int tvTransInAmount = 0x7f0a1008;
    /** View ID: {@code R.id.tvTransOut} */
    @IdRes
    public static final int tvTransOut = 0x7f0a1009;
    /** View ID: {@code R.id.tvTransOutAmount} */
    @IdRes
    public static final int tvTransOutAmount = 0x7f0a100a;
    /** View ID: {@code R.id.tvTransferCode} */
    @IdRes
    public static final int tvTransferCode = 0x7f0a100b;
    /** View ID: {@code R.id.tvTransferCodeError} */
    @IdRes
    public static final int tvTransferCodeError = 0x7f0a100c;
    /** View ID: {@code R.id.tvTransferLeft} */
    @IdRes
    public static final int tvTransferLeft = 0x7f0a100d;
    /** View ID: {@code R.id.tvTransferRight} */
    @IdRes
    public static final int tvTransferRight = 0x7f0a100e;
    /** View ID: {@code R.id.tvTransferredTitle} */
    @IdRes
    public static final int tvTransferredTitle = 0x7f0a100f;
    /** View ID: {@code R.id.tvTransferredUnit} */
    @IdRes
    public static final int tvTransferredUnit = 0x7f0a1010;
    /** View ID: {@code R.id.tvTransferredValue} */
    @IdRes
    public static final int tvTransferredValue = 0x7f0a1011;
    /** View ID: {@code R.id.tvRalleto} */
    @IdRes
    public static final int tvRalleto = 0x7f0a1012;
    /** View ID: {@code R.id.tvUnicodeContent} */
    @IdRes
    public static final int tvUnicodeContent = 0x7f0a1013;
    /** View ID: {@code R.id.tvUnread} */
    @IdRes
    public static final int tvUnread = 0x7f0a1014;
    /** View ID: {@code R.id.tvUpText} */
    @IdRes
    public static final int tvUpText = 0x7f0a1015;
    /** View ID: {@code R.id.tvUpdateTime} */
    @IdRes
    public static final int tvUpdateTime = 0x7f0a1016;
    /** View ID: {@code R.id.tvUpgradeNeed} */
    @IdRes
    public static final int tvUpgradeNeed = 0x7f0a1017;
    /** View ID: {@code R.id.tvUseCurrency} */
    @IdRes
    public static final int tvUseCurrency = 0x7f0a1018;
    /** View ID: {@code R.id.tvUserAccount} */
    @IdRes
    public static final int tvUserAccount = 0x7f0a1019;
    /** View ID: {@code R.id.tvUserBalance} */
    @IdRes
    public static final int tvUserBalance = 0x7f0a101a;
    /** View ID: {@code R.id.tvUserLevelTitle} */
    @IdRes
    public static final int tvUserLevelTitle = 0x7f0a101b;
    /** View ID: {@code R.id.tvUserMultipleLevelTitle} */
    @IdRes
    public static final int tvUserMultipleLevelTitle = 0x7f0a101c;
    /** View ID: {@code R.id.tvUserName} */
    @IdRes
    public static final int tvUserName = 0x7f0a101d;
    /** View ID: {@code R.id.tvVerifyAccountPasswordSame} */
    @IdRes
    public static final int tvVerifyAccountPasswordSame = 0x7f0a101e;
    /** View ID: {@code R.id.tvVerifyLastInfo} */
    @IdRes
    public static final int tvVerifyLastInfo = 0x7f0a101f;
    /** View ID: {@code R.id.tvVerifyNicknameMsg} */
    @IdRes
    public static final int tvVerifyNicknameMsg = 0x7f0a1020;
    /** View ID: {@code R.id.tvVerifyPasswordSame} */
    @IdRes
    public static final int tvVerifyPasswordSame = 0x7f0a1021;
    /** View ID: {@code R.id.tvVerifyPasswordSymbol} */
    @IdRes
    public static final int tvVerifyPasswordSymbol = 0x7f0a1022;
    /** View ID: {@code R.id.tvVerity} */
    @IdRes
    public static final int tvVerity = 0x7f0a1023;
    /** View ID: {@code R.id.tvVersionName} */
    @IdRes
    public static final int tvVersionName = 0x7f0a1024;
    /** View ID: {@code R.id.tvVersionNumber} */
    @IdRes
    public static final int tvVersionNumber = 0x7f0a1025;
    /** View ID: {@code R.id.tvVipLevel} */
    @IdRes
    public static final int tvVipLevel = 0x7f0a1026;
    /** View ID: {@code R.id.tvVipLevelHint} */
    @IdRes
    public static final int tvVipLevelHint = 0x7f0a1027;
    /** View ID: {@code R.id.tvVipLevelNext} */
    @IdRes
    public static final int tvVipLevelNext = 0x7f0a1028;
    /** View ID: {@code R.id.tvVipLevelNow} */
    @IdRes
    public static final int tvVipLevelNow = 0x7f0a1029;
    /** View ID: {@code R.id.tvWalletAddress} */
    @IdRes
    public static final int tvWalletAddress = 0x7f0a102a;
    /** View ID: {@code R.id.tvWarningContent} */
    @IdRes
    public static final int tvWarningContent = 0x7f0a102b;
    /** View ID: {@code R.id.tvWatch} */
    @IdRes
    public static final int tvWatch = 0x7f0a102c;
    /** View ID: {@code R.id.tvWay} */
    @IdRes
    public static final int tvWay = 0x7f0a102d;
    /** View ID: {@code R.id.tvWayHint} */
    @IdRes
    public static final int tvWayHint = 0x7f0a102e;
    /** View ID: {@code R.id.tvWayName} */
    @IdRes
    public static final int tvWayName = 0x7f0a102f;
    /** View ID: {@code R.id.tvWayTitle} */
    @IdRes
    public static final int tvWayTitle = 0x7f0a1030;
    /** View ID: {@code R.id.tvWdPwdMsg} */
    @IdRes
    public static final int tvWdPwdMsg = 0x7f0a1031;
    /** View ID: {@code R.id.tvWelcome} */
    @IdRes
    public static final int tvWelcome = 0x7f0a1032;
    /** View ID: {@code R.id.tvWin} */
    @IdRes
    public static final int tvWin = 0x7f0a1033;
    /** View ID: {@code R.id.tvWithdrawalPersonMsg} */
    @IdRes
    public static final int tvWithdrawalPersonMsg = 0x7f0a1034;
    /** View ID: {@code R.id.tvWithdrawalPersonTitle} */
    @IdRes
    public static final int tvWithdrawalPersonTitle = 0x7f0a1035;
    /** View ID: {@code R.id.tvYourBank} */
    @IdRes
    public static final int tvYourBank = 0x7f0a1036;
    /** View ID: {@code R.id.tvYourBankHint} */
    @IdRes
    public static final int tvYourBankHint = 0x7f0a1037;
    /** View ID: {@code R.id.tvYourBankTitle} */
    @IdRes
    public static final int tvYourBankTitle = 0x7f0a1038;
    /** View ID: {@code R.id.tv_19_36} */
    @IdRes
    public static final int tv_19_36 = 0x7f0a1039;
    /** View ID: {@code R.id.tv_1_18} */
    @IdRes
    public static final int tv_1_18 = 0x7f0a103a;
    /** View ID: {@code R.id.tv_BankPlayer} */
    @IdRes
    public static final int tv_BankPlayer = 0x7f0a103b;
    /** View ID: {@code R.id.tv_BankerWin} */
    @IdRes
    public static final int tv_BankerWin = 0x7f0a103c;
    /** View ID: {@code R.id.tv_DragonWin} */
    @IdRes
    public static final int tv_DragonWin = 0x7f0a103d;
    /** View ID: {@code R.id.tv_PhoenixWin} */
    @IdRes
    public static final int tv_PhoenixWin = 0x7f0a103e;
    /** View ID: {@code R.id.tv_Player1_Win} */
    @IdRes
    public static final int tv_Player1_Win = 0x7f0a103f;
    /** View ID: {@code R.id.tv_Player2_Win} */
    @IdRes
    public static final int tv_Player2_Win = 0x7f0a1040;
    /** View ID: {@code R.id.tv_Player3_Win} */
    @IdRes
    public static final int tv_Player3_Win = 0x7f0a1041;
    /** View ID: {@code R.id.tv_PlayerWin} */
    @IdRes
    public static final int tv_PlayerWin = 0x7f0a1042;
    /** View ID: {@code R.id.tv_Tie} */
    @IdRes
    public static final int tv_Tie = 0x7f0a1043;
    /** View ID: {@code R.id.tv_Tir} */
    @IdRes
    public static final int tv_Tir = 0x7f0a1044;
    /** View ID: {@code R.id.tv_ans_title} */
    @IdRes
    public static final int tv_ans_title = 0x7f0a1045;
    /** View ID: {@code R.id.tv_b0} */
    @IdRes
    public static final int tv_b0 = 0x7f0a1046;
    /** View ID: {@code R.id.tv_b145} */
    @IdRes
    public static final int tv_b145 = 0x7f0a1047;
    /** View ID: {@code R.id.tv_b146} */
    @IdRes
    public static final int tv_b146 = 0x7f0a1048;
    /** View ID: {@code R.id.tv_b147} */
    @IdRes
    public static final int tv_b147 = 0x7f0a1049;
    /** View ID: {@code R.id.tv_b148} */
    @IdRes
    public static final int tv_b148 = 0x7f0a104a;
    /** View ID: {@code R.id.tv_b149} */
    @IdRes
    public static final int tv_b149 = 0x7f0a104b;
    /** View ID: {@code R.id.tv_b150} */
    @IdRes
    public static final int tv_b150 = 0x7f0a104c;
    /** View ID: {@code R.id.tv_b151} */
    @IdRes
    public static final int tv_b151 = 0x7f0a104d;
    /** View ID: {@code R.id.tv_b152} */
    @IdRes
    public static final int tv_b152 = 0x7f0a104e;
    /** View ID: {@code R.id.tv_b153} */
    @IdRes
    public static final int tv_b153 = 0x7f0a104f;
    /** View ID: {@code R.id.tv_b154} */
    @IdRes
    public static final int tv_b154 = 0x7f0a1050;
    /** View ID: {@code R.id.tv_b155} */
    @IdRes
    public static final int tv_b155 = 0x7f0a1051;
    /** View ID: {@code R.id.tv_b156} */
    @IdRes
    public static final int tv_b156 = 0x7f0a1052;
    /** View ID: {@code R.id.tv_bet} */
    @IdRes
    public static final int tv_bet = 0x7f0a1053;
    /** View ID: {@code R.id.tv_bet1} */
    @IdRes
    public static final int tv_bet1 = 0x7f0a1054;
    /** View ID: {@code R.id.tv_bet2} */
    @IdRes
    public static final int tv_bet2 = 0x7f0a1055;
    /** View ID: {@code R.id.tv_bet3} */
    @IdRes
    public static final int tv_bet3 = 0x7f0a1056;
    /** View ID: {@code R.id.tv_confirmPasswordHint} */
    @IdRes
    public static final int tv_confirmPasswordHint = 0x7f0a1057;
    /** View ID: {@code R.id.tv_encryption} */
    @IdRes
    public static final int tv_encryption = 0x7f0a1058;
    /** View ID: {@code R.id.tv_encryption_title} */
    @IdRes
    public static final int tv_encryption_title = 0x7f0a1059;
    /** View ID: {@code R.id.tv_brareren} */
    @IdRes
    public static final int tv_brareren = 0x7f0a105a;
    /** View ID: {@code R.id.tv_hash} */
    @IdRes
    public static final int tv_hash = 0x7f0a105b;
    /** View ID: {@code R.id.tv_hash_title} */
    @IdRes
    public static final int tv_hash_title = 0x7f0a105c;
    /** View ID: {@code R.id.tv_index} */
    @IdRes
    public static final int tv_index = 0x7f0a105d;
    /** View ID: {@code R.id.tv_index1_contant} */
    @IdRes
    public static final int tv_index1_contant = 0x7f0a105e;
    /** View ID: {@code R.id.tv_index2_contant} */
    @IdRes
    public static final int tv_index2_contant = 0x7f0a105f;
    /** View ID: {@code R.id.tv_index3_contant} */
    @IdRes
    public static final int tv_index3_contant = 0x7f0a1060;
    /** View ID: {@code R.id.tv_index4_contant} */
    @IdRes
    public static final int tv_index4_contant = 0x7f0a1061;
    /** View ID: {@code R.id.tv_last500} */
    @IdRes
    public static final int tv_last500 = 0x7f0a1062;
    /** View ID: {@code R.id.tv_load_more_message} */
    @IdRes
    public static final int tv_load_more_message = 0x7f0a1063;
    /** View ID: {@code R.id.tv_loading} */
    @IdRes
    public static final int tv_loading = 0x7f0a1064;
    /** View ID: {@code R.id.tv_max} */
    @IdRes
    public static final int tv_max = 0x7f0a1065;
    /** View ID: {@code R.id.tv_min} */
    @IdRes
    public static final int tv_min = 0x7f0a1066;
    /** View ID: {@code R.id.tv_orphelins} */
    @IdRes
    public static final int tv_orphelins = 0x7f0a1067;
    /** View ID: {@code R.id.tv_page_number} */
    @IdRes
    public static final int tv_page_number = 0x7f0a1068;
    /** View ID: {@code R.id.tv_runs} */
    @IdRes
    public static final int tv_runs = 0x7f0a1069;
    /** View ID: {@code R.id.tv_seed} */
    @IdRes
    public static final int tv_seed = 0x7f0a106a;
    /** View ID: {@code R.id.tv_serialNumber} */
    @IdRes
    public static final int tv_serialNumber = 0x7f0a106b;
    /** View ID: {@code R.id.tv_site} */
    @IdRes
    public static final int tv_site = 0x7f0a106c;
    /** View ID: {@code R.id.tv_status} */
    @IdRes
    public static final int tv_status = 0x7f0a106d;
    /** View ID: {@code R.id.tv_table_name} */
    @IdRes
    public static final int tv_table_name = 0x7f0a106e;
    /** View ID: {@code R.id.tv_tiers} */
    @IdRes
    public static final int tv_tiers = 0x7f0a106f;
    /** View ID: {@code R.id.tv_title} */
    @IdRes
    public static final int tv_title = 0x7f0a1070;
    /** View ID: {@code R.id.tv_verson} */
    @IdRes
    public static final int tv_verson = 0x7f0a1071;
    /** View ID: {@code R.id.tv_voisins} */
    @IdRes
    public static final int tv_voisins = 0x7f0a1072;
    /** View ID: {@code R.id.tv_zero} */
    @IdRes
    public static final int tv_zero = 0x7f0a1073;
    /** View ID: {@code R.id.tvsubPushAcc} */
    @IdRes
    public static final int tvsubPushAcc = 0x7f0a1074;
    /** View ID: {@code R.id.tvsubPushOffer} */
    @IdRes
    public static final int tvsubPushOffer = 0x7f0a1075;
    /** View ID: {@code R.id.txtAmount} */
    @IdRes
    public static final int txtAmount = 0x7f0a1076;
    /** View ID: {@code R.id.txtDate} */
    @IdRes
    public static final int txtDate = 0x7f0a1077;
    /** View ID: {@code R.id.txtDropDownLabel} */
    @IdRes
    public static final int txtDropDownLabel = 0x7f0a1078;
    /** View ID: {@code R.id.txtErrRalleToPass} */
    @IdRes
    public static final int txtErrRalleToPass = 0x7f0a1079;
    /** View ID: {@code R.id.txtPrivacy} */
    @IdRes
    public static final int txtPrivacy = 0x7f0a107a;
    /** View ID: {@code R.id.type2menu} */
    @IdRes
    public static final int type2menu = 0x7f0a107b;
    /** View ID: {@code R.id.ralleToHint1} */
    @IdRes
    public static final int ralleToHint1 = 0x7f0a107c;
    /** View ID: {@code R.id.ralleToHint2} */
    @IdRes
    public static final int ralleToHint2 = 0x7f0a107d;
    /** View ID: {@code R.id.ralleToHint3} */
    @IdRes
    public static final int ralleToHint3 = 0x7f0a107e;
    /** View ID: {@code R.id.ralletoBindFragment} */
    @IdRes
    public static final int ralletoBindFragment = 0x7f0a107f;
    /** View ID: {@code R.id.ubauthbind} */
    @IdRes
    public static final int ubauthbind = 0x7f0a1080;
    /** View ID: {@code R.id.ubauthdialog} */
    @IdRes
    public static final int ubauthdialog = 0x7f0a1081;
    /** View ID: {@code R.id.unchecked} */
    @IdRes
    public static final int unchecked = 0x7f0a1082;
    /** View ID: {@code R.id.underMaintenance} */
    @IdRes
    public static final int underMaintenance = 0x7f0a1083;
    /** View ID: {@code R.id.undoneFragment} */
    @IdRes
    public static final int undoneFragment = 0x7f0a1084;
    /** View ID: {@code R.id.unicodeFragment} */
    @IdRes
    public static final int unicodeFragment = 0x7f0a1085;
    /** View ID: {@code R.id.uniform} */
    @IdRes
    public static final int uniform = 0x7f0a1086;
    /** View ID: {@code R.id.united_1} */
    @IdRes
    public static final int united_1 = 0x7f0a1087;
    /** View ID: {@code R.id.united_2} */
    @IdRes
    public static final int united_2 = 0x7f0a1088;
    /** View ID: {@code R.id.united_3} */
    @IdRes
    public static final int united_3 = 0x7f0a1089;
    /** View ID: {@code R.id.united_4} */
    @IdRes
    public static final int united_4 = 0x7f0a108a;
    /** View ID: {@code R.id.united_5} */
    @IdRes
    public static final int united_5 = 0x7f0a108b;
    /** View ID: {@code R.id.united_6} */
    @IdRes
    public static final int united_6 = 0x7f0a108c;
    /** View ID: {@code R.id.unlabeled} */
    @IdRes
    public static final int unlabeled = 0x7f0a108d;
    /** View ID: {@code R.id.up} */
    @IdRes
    public static final int up = 0x7f0a108e;
    /** View ID: {@code R.id.upDownChange} */
    @IdRes
    public static final int upDownChange = 0x7f0a108f;
    /** View ID: {@code R.id.upDownChangeTable} */
    @IdRes
    public static final int upDownChangeTable = 0x7f0a1090;
    /** View ID: {@code R.id.upDownChangeTableEn} */
    @IdRes
    public static final int upDownChangeTableEn = 0x7f0a1091;
    /** View ID: {@code R.id.useLogo} */
    @IdRes
    public static final int useLogo = 0x7f0a1092;
    /** View ID: {@code R.id.userAmount} */
    @IdRes
    public static final int userAmount = 0x7f0a1093;
    /** View ID: {@code R.id.userCredit} */
    @IdRes
    public static final int userCredit = 0x7f0a1094;
    /** View ID: {@code R.id.userName} */
    @IdRes
    public static final int userName = 0x7f0a1095;
    /** View ID: {@code R.id.user_icon} */
    @IdRes
    public static final int user_icon = 0x7f0a1096;
    /** View ID: {@code R.id.vBg} */
    @IdRes
    public static final int vBg = 0x7f0a1097;
    /** View ID: {@code R.id.vBottomLine} */
    @IdRes
    public static final int vBottomLine = 0x7f0a1098;
    /** View ID: {@code R.id.vBottomLine2} */
    @IdRes
    public static final int vBottomLine2 = 0x7f0a1099;
    /** View ID: {@code R.id.vCancel} */
    @IdRes
    public static final int vCancel = 0x7f0a109a;
    /** View ID: {@code R.id.vCheck} */
    @IdRes
    public static final int vCheck = 0x7f0a109b;
    /** View ID: {@code R.id.vDivider} */
    @IdRes
    public static final int vDivider = 0x7f0a109c;
    /** View ID: {@code R.id.vDivider1} */
    @IdRes
    public static final int vDivider1 = 0x7f0a109d;
    /** View ID: {@code R.id.vDivider2} */
    @IdRes
    public static final int vDivider2 = 0x7f0a109e;
    /** View ID: {@code R.id.vDividerDash} */
    @IdRes
    public static final int vDividerDash = 0x7f0a109f;
    /** View ID: {@code R.id.vDividerLine} */
    @IdRes
    public static final int vDividerLine = 0x7f0a10a0;
    /** View ID: {@code R.id.vEndPoint} */
    @IdRes
    public static final int vEndPoint = 0x7f0a10a1;
    /** View ID: {@code R.id.vFg} */
    @IdRes
    public static final int vFg = 0x7f0a10a2;
    /** View ID: {@code R.id.vHintLine} */
    @IdRes
    public static final int vHintLine = 0x7f0a10a3;
    /** View ID: {@code R.id.vHorizonDivider} */
    @IdRes
    public static final int vHorizonDivider = 0x7f0a10a4;
    /** View ID: {@code R.id.vHorizontalLine} */
    @IdRes
    public static final int vHorizontalLine = 0x7f0a10a5;
    /** View ID: {@code R.id.vHorizontalLine2} */
    @IdRes
    public static final int vHorizontalLine2 = 0x7f0a10a6;
    /** View ID: {@code R.id.vHorizontalLine3} */
    @IdRes
    public static final int vHorizontalLine3 = 0x7f0a10a7;
    /** View ID: {@code R.id.vLeftVerticalDivider} */
    @IdRes
    public static final int vLeftVerticalDivider = 0x7f0a10a8;
    /** View ID: {@code R.id.vLine} */
    @IdRes
    public static final int vLine = 0x7f0a10a9;
    /** View ID: {@code R.id.vLine1} */
    @IdRes
    public static final int vLine1 = 0x7f0a10aa;
    /** View ID: {@code R.id.vRegisterAccountYellowLine} */
    @IdRes
    public static final int vRegisterAccountYellowLine = 0x7f0a10ab;
    /** View ID: {@code R.id.vRegisterAccountYellowLine2} */
    @IdRes
    public static final int vRegisterAccountYellowLine2 = 0x7f0a10ac;
    /** View ID: {@code R.id.vRegisterAccountYellowLine3} */
    @IdRes
    public static final int vRegisterAccountYellowLine3 = 0x7f0a10ad;
    /** View ID: {@code R.id.vRightVerticalDivider} */
    @IdRes
    public static final int vRightVerticalDivider = 0x7f0a10ae;
    /** View ID: {@code R.id.vSearch} */
    @IdRes
    public static final int vSearch = 0x7f0a10af;
    /** View ID: {@code R.id.vSpace} */
    @IdRes
    public static final int vSpace = 0x7f0a10b0;
    /** View ID: {@code R.id.vStartPoint} */
    @IdRes
    public static final int vStartPoint = 0x7f0a10b1;
    /** View ID: {@code R.id.vVerticalDivider} */
    @IdRes
    public static final int vVerticalDivider = 0x7f0a10b2;
    /** View ID: {@code R.id.vVerticalLine} */
    @IdRes
    public static final int vVerticalLine = 0x7f0a10b3;
    /** View ID: {@code R.id.vVerticalLine2} */
    @IdRes
    public static final int vVerticalLine2 = 0x7f0a10b4;
    /** View ID: {@code R.id.vYellowLine} */
    @IdRes
    public static final int vYellowLine = 0x7f0a10b5;
    /** View ID: {@code R.id.validBetAmountFragment} */
    @IdRes
    public static final int validBetAmountFragment = 0x7f0a10b6;
    /** View ID: {@code R.id.validBetFragment} */
    @IdRes
    public static final int validBetFragment = 0x7f0a10b7;
    /** View ID: {@code R.id.value_bet} */
    @IdRes
    public static final int value_bet = 0x7f0a10b8;
    /** View ID: {@code R.id.value_bet_multiple} */
    @IdRes
    public static final int value_bet_multiple = 0x7f0a10b9;
    /** View ID: {@code R.id.value_complex_type} */
    @IdRes
    public static final int value_complex_type = 0x7f0a10ba;
    /** View ID: {@code R.id.value_cumulative_bet} */
    @IdRes
    public static final int value_cumulative_bet = 0x7f0a10bb;
    /** View ID: {@code R.id.value_cumulative_deposit} */
    @IdRes
    public static final int value_cumulative_deposit = 0x7f0a10bc;
    /** View ID: {@code R.id.value_need_reached} */
    @IdRes
    public static final int value_need_reached = 0x7f0a10bd;
    /** View ID: {@code R.id.value_negative_profit} */
    @IdRes
    public static final int value_negative_profit = 0x7f0a10be;
    /** View ID: {@code R.id.value_positive_profit} */
    @IdRes
    public static final int value_positive_profit = 0x7f0a10bf;
    /** View ID: {@code R.id.value_registered} */
    @IdRes
    public static final int value_registered = 0x7f0a10c0;
    /** View ID: {@code R.id.value_single_prize} */
    @IdRes
    public static final int value_single_prize = 0x7f0a10c1;
    /** View ID: {@code R.id.value_valid_member} */
    @IdRes
    public static final int value_valid_member = 0x7f0a10c2;
    /** View ID: {@code R.id.verification} */
    @IdRes
    public static final int verification = 0x7f0a10c3;
    /** View ID: {@code R.id.verification_title} */
    @IdRes
    public static final int verification_title = 0x7f0a10c4;
    /** View ID: {@code R.id.video} */
    @IdRes
    public static final int video = 0x7f0a10c5;
    /** View ID: {@code R.id.videoArea} */
    @IdRes
    public static final int videoArea = 0x7f0a10c6;
    /** View ID: {@code R.id.videoFloatingButton} */
    @IdRes
    public static final int videoFloatingButton = 0x7f0a10c7;
    /** View ID: {@code R.id.videoIcon} */
    @IdRes
    public static final int videoIcon = 0x7f0a10c8;
    /** View ID: {@code R.id.videoSwitch} */
    @IdRes
    public static final int videoSwitch = 0x7f0a10c9;
    /** View ID: {@code R.id.videoSwitchCam} */
    @IdRes
    public static final int videoSwitchCam = 0x7f0a10ca;
    /** View ID: {@code R.id.videoText} */
    @IdRes
    public static final int videoText = 0x7f0a10cb;
    /** View ID: {@code R.id.videoTitle} */
    @IdRes
    public static final int videoTitle = 0x7f0a10cc;
    /** View ID: {@code R.id.view} */
    @IdRes
    public static final int view = 0x7f0a10cd;
    /** View ID: {@code R.id.view2} */
    @IdRes
    public static final int view2 = 0x7f0a10ce;
    /** View ID: {@code R.id.viewBet} */
    @IdRes
    public static final int viewBet = 0x7f0a10cf;
    /** View ID: {@code R.id.viewPager} */
    @IdRes
    public static final int viewPager = 0x7f0a10d0;
    /** View ID: {@code R.id.view_background} */
    @IdRes
    public static final int view_background = 0x7f0a10d1;
    /** View ID: {@code R.id.view_offset_helper} */
    @IdRes
    public static final int view_offset_helper = 0x7f0a10d2;
    /** View ID: {@code R.id.view_pager} */
    @IdRes
    public static final int view_pager = 0x7f0a10d3;
    /** View ID: {@code R.id.view_tree_lifecycle_owner} */
    @IdRes
    public static final int view_tree_lifecycle_owner = 0x7f0a10d4;
    /** View ID: {@code R.id.view_tree_saved_state_registry_owner} */
    @IdRes
    public static final int view_tree_saved_state_registry_owner = 0x7f0a10d5;
    /** View ID: {@code R.id.view_tree_view_model_store_owner} */
    @IdRes
    public static final int view_tree_view_model_store_owner = 0x7f0a10d6;
    /** View ID: {@code R.id.visible} */
    @IdRes
    public static final int visible = 0x7f0a10d7;
    /** View ID: {@code R.id.visible_removing_fragment_view_tag} */
    @IdRes
    public static final int visible_removing_fragment_view_tag = 0x7f0a10d8;
    /** View ID: {@code R.id.voisins} */
    @IdRes
    public static final int voisins = 0x7f0a10d9;
    /** View ID: {@code R.id.voisins_flash} */
    @IdRes
    public static final int voisins_flash = 0x7f0a10da;
    /** View ID: {@code R.id.vpGame} */
    @IdRes
    public static final int vpGame = 0x7f0a10db;
    /** View ID: {@code R.id.vpHelpImage} */
    @IdRes
    public static final int vpHelpImage = 0x7f0a10dc;
    /** View ID: {@code R.id.watchBoot} */
    @IdRes
    public static final int watchBoot = 0x7f0a10dd;
    /** View ID: {@code R.id.waterMark} */
    @IdRes
    public static final int waterMark = 0x7f0a10de;
    /** View ID: {@code R.id.water_mark} */
    @IdRes
    public static final int water_mark = 0x7f0a10df;
    /** View ID: {@code R.id.webGlFragment} */
    @IdRes
    public static final int webGlFragment = 0x7f0a10e0;
    /** View ID: {@code R.id.webSwipeRefresh} */
    @IdRes
    public static final int webSwipeRefresh = 0x7f0a10e1;
    /** View ID: {@code R.id.web_view} */
    @IdRes
    public static final int web_view = 0x7f0a10e2;
    /** View ID: {@code R.id.webview} */
    @IdRes
    public static final int webview = 0x7f0a10e3;
    /** View ID: {@code R.id.wide} */
    @IdRes
    public static final int wide = 0x7f0a10e4;
    /** View ID: {@code R.id.wifi} */
    @IdRes
    public static final int wifi = 0x7f0a10e5;
    /** View ID: {@code R.id.winBackground} */
    @IdRes
    public static final int winBackground = 0x7f0a10e6;
    /** View ID: {@code R.id.winMsgGroup} */
    @IdRes
    public static final int winMsgGroup = 0x7f0a10e7;
    /** View ID: {@code R.id.win_amount} */
    @IdRes
    public static final int win_amount = 0x7f0a10e8;
    /** View ID: {@code R.id.win_flash} */
    @IdRes
    public static final int win_flash = 0x7f0a10e9;
    /** View ID: {@code R.id.win_message} */
    @IdRes
    public static final int win_message = 0x7f0a10ea;
    /** View ID: {@code R.id.winpic} */
    @IdRes
    public static final int winpic = 0x7f0a10eb;
    /** View ID: {@code R.id.withText} */
    @IdRes
    public static final int withText = 0x7f0a10ec;
    /** View ID: {@code R.id.withdraw_page} */
    @IdRes
    public static final int withdraw_page = 0x7f0a10ed;
    /** View ID: {@code R.id.withdrawalFragment} */
    @IdRes
    public static final int withdrawalFragment = 0x7f0a10ee;
    /** View ID: {@code R.id.withdrawalPwdFragment} */
    @IdRes
    public static final int withdrawalPwdFragment = 0x7f0a10ef;
    /** View ID: {@code R.id.withinBounds} */
    @IdRes
    public static final int withinBounds = 0x7f0a10f0;
    /** View ID: {@code R.id.wrap} */
    @IdRes
    public static final int wrap = 0x7f0a10f1;
    /** View ID: {@code R.id.wrap_content} */
    @IdRes
    public static final int wrap_content = 0x7f0a10f2;
    /** View ID: {@code R.id.wv} */
    @IdRes
    public static final int wv = 0x7f0a10f3;
    /** View ID: {@code R.id.wvAgreement} */
    @IdRes
    public static final int wvAgreement = 0x7f0a10f4;
    /** View ID: {@code R.id.wvContent} */
    @IdRes
    public static final int wvContent = 0x7f0a10f5;
    /** View ID: {@code R.id.wvDrawCaptcha} */
    @IdRes
    public static final int wvDrawCaptcha = 0x7f0a10f6;
    /** View ID: {@code R.id.wvGame} */
    @IdRes
    public static final int wvGame = 0x7f0a10f7;
    /** View ID: {@code R.id.wvPuzzleCaptcha} */
    @IdRes
    public static final int wvPuzzleCaptcha = 0x7f0a10f8;
    /** View ID: {@code R.id.wvRegisterSlideSubmit} */
    @IdRes
    public static final int wvRegisterSlideSubmit = 0x7f0a10f9;
    /** View ID: {@code R.id.wvSlideCaptcha} */
    @IdRes
    public static final int wvSlideCaptcha = 0x7f0a10fa;
    /** View ID: {@code R.id.xbbCasinoSDKGameFragment} */
    @IdRes
    public static final int xbbCasinoSDKGameFragment = 0x7f0a10fb;
    /** View ID: {@code R.id.xbbCircleMenuLayout} */
    @IdRes
    public static final int xbbCircleMenuLayout = 0x7f0a10fc;
    /** View ID: {@code R.id.xbbGameViewPagerView} */
    @IdRes
    public static final int xbbGameViewPagerView = 0x7f0a10fd;
    /** View ID: {@code R.id.xbbHallTabView} */
    @IdRes
    public static final int xbbHallTabView = 0x7f0a10fe;
    /** View ID: {@code R.id.xbbLive} */
    @IdRes
    public static final int xbbLive = 0x7f0a10ff;
    /** View ID: {@code R.id.xbbLiveFragment} */
    @IdRes
    public static final int xbbLiveFragment = 0x7f0a1100;
    /** View ID: {@code R.id.xbbPieChart} */
    @IdRes
    public static final int xbbPieChart = 0x7f0a1101;
    /** View ID: {@code R.id.xbb_hall_rv} */
    @IdRes
    public static final int xbb_hall_rv = 0x7f0a1102;
    /** View ID: {@code R.id.xbb_hall_view} */
    @IdRes
    public static final int xbb_hall_view = 0x7f0a1103;
    /** View ID: {@code R.id.yes} */
    @IdRes
    public static final int yes = 0x7f0a1104;
    /** View ID: {@code R.id.yourBankFragment} */
    @IdRes
    public static final int yourBankFragment = 0x7f0a1105;
    /** View ID: {@code R.id.yourRewardFragment} */
    @IdRes
    public static final int yourRewardFragment = 0x7f0a1106;
    /** View ID: {@code R.id.zero} */
    @IdRes
    public static final int zero = 0x7f0a1107;
    /** View ID: {@code R.id.zero_corner_chip} */
    @IdRes
    public static final int zero_corner_chip = 0x7f0a1108;
    /** View ID: {@code R.id.zero_flash} */
    @IdRes
    public static final int zero_flash = 0x7f0a1109;

    static {
        // Assigning text_view here rather than at its declaration means it is not a constant
        // variable under the Java language rules. Its value is not inlined into callers; each read
        // goes through the field at run time, so a new value here takes effect without recompiling
        // the readers. The price is that text_view cannot appear as a switch case label, in an
        // annotation element, or in any other place that needs a constant expression. Reading it
        // also triggers initialization of this class, which reads of the inline constants never
        // do. As a blank final it must be assigned exactly once on every path through the static
        // initializers. Leaving this line out, or assigning the field a second time, is a compile
        // error. The value 0x7f0a0d97 lies below the consecutive block that starts at 0x7f0a0f60.
        // It still sorts before toast_root and tvNewPwd, so ordering by name matches ordering by
        // value across the whole class.
        text_view = 0x7f0a0d97;
        // toast_root follows the same rules as text_view above. It is a blank final, assigned
        // exactly once here, not inlined into readers, and not usable as a switch label or
        // annotation value. The order of these two assignments does not matter, since neither
        // reads the other or any other field. Its value 0x7f0a0dd3 is greater than text_view's
        // 0x7f0a0d97 and less than tvNewPwd's 0x7f0a0f60, matching the name order text_view,
        // toast_root, tvNewPwd. Moving either assignment back to the declaration turns the field
        // into an inlined constant again. Callers compiled against the old value would then keep
        // it until they are rebuilt. The field would become legal in switch labels, and reading it
        // would no longer initialize the class.
        toast_root = 0x7f0a0dd3;
    }
}
