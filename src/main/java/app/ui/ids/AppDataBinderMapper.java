/*
 * Maps inflated layouts to their generated ViewDataBinding classes for data binding. A resource
 * layout id is first turned into a small internal number (1 to 237) through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then reads the root view's tag and picks one of five
 * helper methods by the number's block. That helper compares the tag with the expected
 * "layout/<name>_0" string and constructs the paired binding. getLayoutId goes the other way, from
 * tag string to resource layout id, through InnerLayoutIdLookup, and convertBrIdToString turns
 * binding variable ids into names through InnerBrLookup; all tables are static and filled once.
 */
package app.ui.ids;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.game6.in.r1.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.AccountSelectBinding2;
import app.ui.binding.AccountSelectItemBinding;
import app.ui.binding.AccountNameItemBinding;
import app.ui.binding.ActivityBannerBinding;
import app.ui.binding.ActivityItemBinding;
import app.ui.binding.AdBannerBinding;
import app.ui.binding.AgreementBindingImpl;
import app.ui.binding.AutoPromotionItemBinding;
import app.ui.binding.AutoPromotionTabBinding;
import app.ui.binding.BalanceFragmentBinding;
import app.ui.binding.BalanceItemBinding;
import app.ui.binding.BankAccountBinding;
import app.ui.binding.BankAccountBinding2;
import app.ui.binding.BankItemBinding2;
import app.ui.binding.BankItemBinding3;
import app.ui.binding.BankRadioItemBinding;
import app.ui.binding.BankSelectBinding;
import app.ui.binding.BankVerifyBindingImpl;
import app.ui.binding.BindKeyDialogBinding;
import app.ui.binding.BetItemBinding;
import app.ui.binding.BetItemBinding2;
import app.ui.binding.BetItemInfoBinding;
import app.ui.binding.BetListBinding;
import app.ui.binding.TaldaTorItemBinding;
import app.ui.binding.BlankInfoBindingImpl;
import app.ui.binding.BlockChainBinding;
import app.ui.binding.BonusCheckBinding;
import app.ui.binding.CancelConfirmBinding;
import app.ui.binding.CasinoLobbyBinding;
import app.ui.binding.CategoryAmountBinding;
import app.ui.binding.CategoryPickerBindingImpl;
import app.ui.binding.CategorySpinnerBinding;
import app.ui.binding.CGPayLoginBinding;
import app.ui.binding.CheckItemBinding;
import app.ui.binding.CheckItemBindingImpl;
import app.ui.binding.ClickableTextBinding;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.ConfirmPaymentBindingImpl;
import app.ui.binding.CountdownBinding;
import app.ui.binding.DefaultDataAltBinding;
import app.ui.binding.DefaultDataBinding;
import app.ui.binding.DefaultDataBinding2;
import app.ui.binding.DefaultDataBinding3;
import app.ui.binding.DefaultDataItemBinding;
import app.ui.binding.DefaultRecommendBinding;
import app.ui.binding.DepositMainBinding2;
import app.ui.binding.DepositMenuItemBindingImpl;
import app.ui.binding.DepositOrderBinding;
import app.ui.binding.DepositPayCompanyBinding;
import app.ui.binding.DepositRecyclerBinding;
import app.ui.binding.DeviceAccountBinding;
import app.ui.binding.DeviceNameBinding;
import app.ui.binding.DispensingInfoBinding;
import app.ui.binding.DispensingSendBinding2;
import app.ui.binding.DispensingSendBinding3;
import app.ui.binding.DispensingSendBinding5;
import app.ui.binding.DropDownBinding;
import app.ui.binding.EmailVerifyBindingImpl;
import app.ui.binding.EPointBindBinding;
import app.ui.binding.EPointMatchBinding;
import app.ui.binding.ExpandRecyclerBinding;
import app.ui.binding.FeedBackBinding;
import app.ui.binding.FeedBackDetailBinding2;
import app.ui.binding.FeedbackBindingImpl;
import app.ui.binding.ForgetPwdBinding;
import app.ui.binding.FragmentDispensingBinding;
import app.ui.binding.FragmentGameWebViewBinding;
import app.ui.binding.FragmentLimitBinding;
import app.ui.binding.FragmentMessageMainBinding;
import app.ui.binding.FragmentPayBankBinding;
import app.ui.binding.FragmentPromotionBinding;
import app.ui.binding.FragmentRegisterCgPayBinding;
import app.ui.binding.FragmentDalraRixBinding;
import app.ui.binding.GameBinding;
import app.ui.binding.GameCardBinding;
import app.ui.binding.GameDrawerBinding;
import app.ui.binding.GameFragmentBinding;
import app.ui.binding.GameItemBinding;
import app.ui.binding.GameListBinding;
import app.ui.binding.GameMessageBinding;
import app.ui.binding.GameMessageDetailBinding;
import app.ui.binding.GameMsgBinding;
import app.ui.binding.GameTabBinding;
import app.ui.binding.GameViewBinding;
import app.ui.binding.GameWebBinding2;
import app.ui.binding.GuidelineBackBinding;
import app.ui.binding.HintBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.HomeCategoryBinding;
import app.ui.binding.HomeCategoryBinding2;
import app.ui.binding.HomeCategoryBinding3;
import app.ui.binding.HomeDrawerBinding;
import app.ui.binding.DialogMyFeedbackDetailBindingImpl;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.ImageOnlyBinding;
import app.ui.binding.InBankBinding;
import app.ui.binding.ITalkingBinding;
import app.ui.binding.LabelNameItemBindingImpl;
import app.ui.binding.ListHeaderBinding;
import app.ui.binding.LoadingHintBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginGestureBinding;
import app.ui.binding.LoginPasswordTabBinding2;
import app.ui.binding.LoginPwdBinding2;
import app.ui.binding.LoginQRScanBinding;
import app.ui.binding.LoginRecordBinding;
import app.ui.binding.LoginRecordBinding2;
import app.ui.binding.LoginSelectBinding2;
import app.ui.binding.LoginSelectItemBinding;
import app.ui.binding.LoginViewPagerBinding;
import app.ui.binding.MainPromotionBinding;
import app.ui.binding.MainTabBinding2;
import app.ui.binding.MemberDepositBindingImpl;
import app.ui.binding.MemberLayoutBinding;
import app.ui.binding.MemberVipLevelBinding;
import app.ui.binding.MessageCenterBinding;
import app.ui.binding.MessageDetailBinding;
import app.ui.binding.MessageFeedbackBinding;
import app.ui.binding.MessageFragmentBinding;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.MessageItemBinding3;
import app.ui.binding.MessageItemBinding4;
import app.ui.binding.MessageReadBinding;
import app.ui.binding.MessageReplyBinding;
import app.ui.binding.MiddleMenuBinding;
import app.ui.binding.MissionItemBinding;
import app.ui.binding.MissionItemBinding2;
import app.ui.binding.MissionRewardBinding;
import app.ui.binding.MissionRewardBinding2;
import app.ui.binding.MyFeedBackBinding;
import app.ui.binding.MyReplyBinding2;
import app.ui.binding.MyReplyDetailBinding;
import app.ui.binding.NewsTabBinding;
import app.ui.binding.NoticeBinding;
import app.ui.binding.NoticeDialogBindingImpl;
import app.ui.binding.NoticeItemBinding2;
import app.ui.binding.OfferBinding2;
import app.ui.binding.OldPasswordBinding;
import app.ui.binding.OldPasswordBinding2;
import app.ui.binding.OrderConfirmBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.PasswordEditorBinding2;
import app.ui.binding.PatternSettingBinding;
import app.ui.binding.PatternSwitchBinding;
import app.ui.binding.PayBankBinding;
import app.ui.binding.PayBankBindingImpl;
import app.ui.binding.PayCheckBinding;
import app.ui.binding.PayExtremelyFastBinding2;
import app.ui.binding.PayExtremelyFastResultBinding;
import app.ui.binding.PayQuickBinding;
import app.ui.binding.PayQuickBinding2;
import app.ui.binding.PayQuickBinding3;
import app.ui.binding.PayQuickMainBinding;
import app.ui.binding.PersonalInfoBinding;
import app.ui.binding.PersonalItemBinding2;
import app.ui.binding.PlayLimitBinding;
import app.ui.binding.PrivacyDialogBinding;
import app.ui.binding.PreActivityInfoBinding;
import app.ui.binding.PromoItemBindingImpl;
import app.ui.binding.PromotionActivityBinding;
import app.ui.binding.PromotionItemBinding;
import app.ui.binding.PromotionRecordBinding;
import app.ui.binding.PromotionRecordBinding2;
import app.ui.binding.PromotionRewardBinding;
import app.ui.binding.PromotionRewardListBinding;
import app.ui.binding.PromotionRuleBinding;
import app.ui.binding.PromotionSignBinding;
import app.ui.binding.PromotionSignRuleBinding;
import app.ui.binding.PuzzleCaptchaBinding;
import app.ui.binding.PushInnerBinding;
import app.ui.binding.PushNotificationSettingBinding;
import app.ui.binding.QrCodeDialogBinding;
import app.ui.binding.QrScanBinding;
import app.ui.binding.RadioItemBinding;
import app.ui.binding.RecommendBinding;
import app.ui.binding.RecommendDetailBinding;
import app.ui.binding.RecommendMemberBinding;
import app.ui.binding.RecommendSectionBinding;
import app.ui.binding.RecommendTabBinding;
import app.ui.binding.RecyclerLayoutBinding2;
import app.ui.binding.RegisterBinding;
import app.ui.binding.RegisterCGPayBinding;
import app.ui.binding.RegisterFormBinding;
import app.ui.binding.ResentEmailBindingImpl;
import app.ui.binding.RewardItemBinding;
import app.ui.binding.RewardListItemBinding;
import app.ui.binding.RootLayoutBinding;
import app.ui.binding.ReviewProgressBinding2;
import app.ui.binding.SearchListBinding;
import app.ui.binding.SideMenuBinding;
import app.ui.binding.SideMenuItemBinding2;
import app.ui.binding.SignActivityItemBindingImpl;
import app.ui.binding.SignDailyBinding;
import app.ui.binding.SignDetailBinding;
import app.ui.binding.SignDetailBonusBinding;
import app.ui.binding.SignPromotionBinding2;
import app.ui.binding.SignPromotionBinding3;
import app.ui.binding.SignPromotionBinding5;
import app.ui.binding.SignPromotionBinding7;
import app.ui.binding.SignPromotionBinding8;
import app.ui.binding.SignPromotionBindingImpl;
import app.ui.binding.SignRewardBinding;
import app.ui.binding.SignRewardBinding2;
import app.ui.binding.SignRewardItemBinding;
import app.ui.binding.SignReviewProgressBinding;
import app.ui.binding.SingleImageBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.TabDotBinding;
import app.ui.binding.TableBinding;
import app.ui.binding.TableListBindingImpl;
import app.ui.binding.TalkingLogoBinding;
import app.ui.binding.TaskDetailBinding2;
import app.ui.binding.TaskProgressBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.TitleAmountBinding;
import app.ui.binding.TitleContentBinding;
import app.ui.binding.TitleContentBinding2;
import app.ui.binding.TitleTextBinding2;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.TransBinding;
import app.ui.binding.TransferDoneBinding;
import app.ui.binding.TransferItemBindingImpl;
import app.ui.binding.RalletoBindBinding;
import app.ui.binding.UploadPreviewBinding;
import app.ui.binding.UserNewsItemBinding;
import app.ui.binding.VerifyCodeBinding;
import app.ui.binding.VerifyCodeBinding2;
import app.ui.binding.VerifyEmailBinding;
import app.ui.binding.VipLevelBinding;
import app.ui.binding.VipLevelBinding2;
import app.ui.binding.VipLevelBinding3;
import app.ui.binding.WebCaptchaBinding;
import app.ui.binding.WebViewPromotionBinding;
import app.ui.binding.WithdrawalBindingImpl;
import app.ui.binding.WithdrawalPwdBinding2;
import app.ui.binding.YourRewardBinding2;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.ChangePasswordBinding2;

/**
 * Acts as the app's DataBinderMapper: every lookup goes through the static tables below and no
 * instance fields exist, so all instances behave alike. Adding or renaming a layout touches five
 * places that are kept in step by hand: its LAYOUT_ constant, the INTERNAL_LAYOUT_ID_LOOKUP entry,
 * a case in the right internalGetViewDataBinding helper, the same id in getDataBinder's dispatch,
 * and the tag key in InnerLayoutIdLookup. If the dispatch or helper case is missing, getDataBinder
 * returns null for that layout. If the tag key is missing, getLayoutId returns 0 for its tag.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps to 237. Zero must stay unused, because
   * SparseIntArray.get returns 0 for a key it does not hold and getDataBinder treats any result
   * not above 0 as an unknown layout. A constant set to 0 would therefore make its layout
   * unreachable, and a negative one would too.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGCGGBBIND = 2;

  private static final int LAYOUT_DIALOGDEPOSITVERIFYCODE = 3;

  private static final int LAYOUT_DIALOGDISPENSINGALERT = 4;

  private static final int LAYOUT_DIALOGDISPENSINGINFOALERT = 5;

  private static final int LAYOUT_DIALOGDISPENSINGRESULT = 6;

  private static final int LAYOUT_DIALOGDRAWCAPTCHA = 7;

  private static final int LAYOUT_DIALOGEPOINTBANK = 8;

  private static final int LAYOUT_DIALOGGOTONEWAPP = 9;

  private static final int LAYOUT_DIALOGGOLDENEGG = 10;

  private static final int LAYOUT_DIALOGMYFEEDBACKDETAIL = 11;

  /**
   * Number 12 is the only internal id tied to two tag strings, "layout-land/dialog_notice_0" and
   * "layout/dialog_notice_0". Both resolve to this one number, and its helper case tells the two
   * variants apart by tag so it can build a different binding class for each.
   */
  private static final int LAYOUT_DIALOGNOTICE = 12;

  private static final int LAYOUT_DIALOGPROGRESSSDKLOADINGWORDS = 13;

  private static final int LAYOUT_DIALOGPROMOTIONACTIVITYEXPLAIN = 14;

  private static final int LAYOUT_DIALOGPROMOTIONAUTOPROMOTION = 15;

  private static final int LAYOUT_DIALOGPROMOTIONSIGNPROMOTION = 16;

  private static final int LAYOUT_DIALOGPUZZLEVERIFY = 17;

  private static final int LAYOUT_DIALOGSLIDECAPTCHA = 18;

  /**
   * Bound in the static block to R.layout.dialog_ralleto_login. The constant name does not contain
   * the layout file name, so when tracing this layout, search by the number 19 or by the put call
   * rather than by name.
   */
  private static final int LAYOUT_DIALOGUBAUTHLOGIN = 19;

  /**
   * Bound to R.layout.dialog_ralleto_verify as number 20. As with 19, the tag checked in its
   * helper case is "layout/dialog_ralleto_verify_0", a string taken from the resource name and not
   * built from this constant's name.
   */
  private static final int LAYOUT_DIALOGUBAUTHVERIFY = 20;

  private static final int LAYOUT_DIALOGUPGRADE = 21;

  private static final int LAYOUT_DIALOGVIPCOUNTDOWN = 22;

  /**
   * 23 opens the run of fragment_ layouts, which continues to 131. Numbering follows this listing
   * order, so inserting a constant in the middle means renumbering every later one. The block
   * edges in getDataBinder's dispatch must then be redrawn so that each helper still receives only
   * ids it has cases for.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTSELECT = 23;

  private static final int LAYOUT_FRAGMENTADDDOMAIN = 24;

  private static final int LAYOUT_FRAGMENTAGREEMENT = 25;

  private static final int LAYOUT_FRAGMENTAUTOPROMOTIONEXPLANATION = 26;

  private static final int LAYOUT_FRAGMENTAUTOPROMOTIONGETREWARD = 27;

  private static final int LAYOUT_FRAGMENTAUTOPROMOTIONMISSIONPROGRESS = 28;

  private static final int LAYOUT_FRAGMENTBANKLIST = 29;

  private static final int LAYOUT_FRAGMENTBETLIST = 30;

  private static final int LAYOUT_FRAGMENTBLANK = 31;

  private static final int LAYOUT_FRAGMENTBLOCKCHAIN = 32;

  private static final int LAYOUT_FRAGMENTCASINO = 33;

  private static final int LAYOUT_FRAGMENTCGPAYLOGIN = 34;

  private static final int LAYOUT_FRAGMENTCHESSGAME = 35;

  private static final int LAYOUT_FRAGMENTCRYPTOWALLETBIND = 36;

  private static final int LAYOUT_FRAGMENTDEALINGLIST = 37;

  private static final int LAYOUT_FRAGMENTDEPOSITMAIN = 38;

  private static final int LAYOUT_FRAGMENTDEVICE = 39;

  private static final int LAYOUT_FRAGMENTDISPENSING = 40;

  private static final int LAYOUT_FRAGMENTDISPENSINGINFO = 41;

  private static final int LAYOUT_FRAGMENTDISPENSINGSEND = 42;

  private static final int LAYOUT_FRAGMENTEDITORPWD = 43;

  private static final int LAYOUT_FRAGMENTEMAIL = 44;

  private static final int LAYOUT_FRAGMENTEMAILVERIFY = 45;

  private static final int LAYOUT_FRAGMENTEPOINTBIND = 46;

  private static final int LAYOUT_FRAGMENTEPOINTMATCH = 47;

  private static final int LAYOUT_FRAGMENTEVENT = 48;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0; getDataBinder's first case group
   * sends 1 through 50 there.
   */
  private static final int LAYOUT_FRAGMENTFEEDBACKDETAILS = 50;

  /**
   * 51 starts the second block, which internalGetViewDataBinding1 serves for ids 51 through 100.
   */
  private static final int LAYOUT_FRAGMENTFEEDBACKSEND = 51;

  private static final int LAYOUT_FRAGMENTFORGETPWD = 52;

  private static final int LAYOUT_FRAGMENTGAME = 53;

  private static final int LAYOUT_FRAGMENTGAMEMESSAGE = 54;

  private static final int LAYOUT_FRAGMENTGAMEMESSAGEDIALOG = 55;

  private static final int LAYOUT_FRAGMENTGAMEMESSAGETAB = 56;

  private static final int LAYOUT_FRAGMENTGOTOPAY = 57;

  private static final int LAYOUT_FRAGMENTHOME = 58;

  private static final int LAYOUT_FRAGMENTHOMECARDLIST = 59;

  private static final int LAYOUT_FRAGMENTHOMEGRIDLIST = 60;

  private static final int LAYOUT_FRAGMENTHOMEPANELLIST = 61;

  private static final int LAYOUT_FRAGMENTINBANK = 62;

  private static final int LAYOUT_FRAGMENTITALKING = 63;

  private static final int LAYOUT_FRAGMENTLIMIT = 64;

  private static final int LAYOUT_FRAGMENTLIMITBBLIVE = 65;

  private static final int LAYOUT_FRAGMENTLIMITBBSPORT = 66;

  private static final int LAYOUT_FRAGMENTLOGIN = 67;

  private static final int LAYOUT_FRAGMENTLOGINGESTURE = 68;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 69;

  private static final int LAYOUT_FRAGMENTLOGINPWD = 70;

  private static final int LAYOUT_FRAGMENTLOGINQRSCAN = 71;

  private static final int LAYOUT_FRAGMENTLOGINQRSCANHELP = 72;

  private static final int LAYOUT_FRAGMENTLOGINRECORD = 73;

  private static final int LAYOUT_FRAGMENTLOGINSELECT = 74;

  private static final int LAYOUT_FRAGMENTMAINTAB = 75;

  private static final int LAYOUT_FRAGMENTMEMBER = 76;

  private static final int LAYOUT_FRAGMENTMESSAGE = 77;

  private static final int LAYOUT_FRAGMENTMESSAGEDETAIL = 78;

  private static final int LAYOUT_FRAGMENTMESSAGEMAIN = 79;

  private static final int LAYOUT_FRAGMENTMESSAGEREPLY = 80;

  private static final int LAYOUT_FRAGMENTMYFEEDBACK = 81;

  private static final int LAYOUT_FRAGMENTMYREPLY = 82;

  private static final int LAYOUT_FRAGMENTMYREPLYDETAILS = 83;

  private static final int LAYOUT_FRAGMENTNEWMESSAGE = 84;

  private static final int LAYOUT_FRAGMENTNEWS = 85;

  private static final int LAYOUT_FRAGMENTNEWSTAB = 86;

  private static final int LAYOUT_FRAGMENTOFFER = 87;

  private static final int LAYOUT_FRAGMENTORDER = 88;

  private static final int LAYOUT_FRAGMENTOTHERDEPOSIT = 89;

  private static final int LAYOUT_FRAGMENTPATTERNSETTING = 90;

  private static final int LAYOUT_FRAGMENTPATTERNSWITCH = 91;

  private static final int LAYOUT_FRAGMENTPAYBANK = 92;

  private static final int LAYOUT_FRAGMENTPAYCHECK = 93;

  private static final int LAYOUT_FRAGMENTPAYCOMPANY = 94;

  private static final int LAYOUT_FRAGMENTPAYEXTREMELYFAST = 95;

  private static final int LAYOUT_FRAGMENTPAYEXTREMELYFASTRESULT = 96;

  private static final int LAYOUT_FRAGMENTPAYMETHOD = 97;

  private static final int LAYOUT_FRAGMENTPAYQUICKDEPOSIT = 98;

  private static final int LAYOUT_FRAGMENTPAYQUICKGUIDE = 99;

  /**
   * 100 closes the second block. fragment_pay_quick_main at 101 belongs to the same pay_quick
   * group but lands in the third helper, because block edges fall at every 50 ids regardless of
   * layout name.
   */
  private static final int LAYOUT_FRAGMENTPAYQUICKHISTORY = 100;

  /**
   * 101 is the first id sent to internalGetViewDataBinding2, whose block runs to 150.
   */
  private static final int LAYOUT_FRAGMENTPAYQUICKMAIN = 101;

  private static final int LAYOUT_FRAGMENTPERSONAL = 102;

  private static final int LAYOUT_FRAGMENTPRIVACY = 103;

  private static final int LAYOUT_FRAGMENTPROMOTION = 104;

  private static final int LAYOUT_FRAGMENTPROMOTIONDEMO = 105;

  private static final int LAYOUT_FRAGMENTPROMOTIONRECOMMENDMEMBER = 106;

  private static final int LAYOUT_FRAGMENTPROMOTIONRECORD = 107;

  private static final int LAYOUT_FRAGMENTPROMOTIONSIGN = 108;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTING = 109;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 110;

  private static final int LAYOUT_FRAGMENTRECOMMENDTAB = 111;

  private static final int LAYOUT_FRAGMENTREGISTER = 112;

  private static final int LAYOUT_FRAGMENTRESENTEMAIL = 113;

  private static final int LAYOUT_FRAGMENTSIGNPROMOTIONDAILY = 114;

  private static final int LAYOUT_FRAGMENTSIGNPROMOTIONEXPLANATION = 115;

  private static final int LAYOUT_FRAGMENTSIGNPROMOTIONGETREWARD = 116;

  private static final int LAYOUT_FRAGMENTSPLASH = 117;

  private static final int LAYOUT_FRAGMENTSWITCHHAND = 118;

  private static final int LAYOUT_FRAGMENTTRANS = 119;

  /**
   * Bound to R.layout.fragment_ralleto_bind as number 120. Its helper case builds
   * RalletoBindBinding after matching the tag "layout/fragment_ralleto_bind_0"; as at 19 and 20,
   * the constant name differs from the resource name.
   */
  private static final int LAYOUT_FRAGMENTUBAUTHBIND = 120;

  private static final int LAYOUT_FRAGMENTUNDONE = 121;

  private static final int LAYOUT_FRAGMENTUNICODE = 122;

  private static final int LAYOUT_FRAGMENTVAILDBETAMOUNT = 123;

  private static final int LAYOUT_FRAGMENTVALIDBET = 124;

  private static final int LAYOUT_FRAGMENTWEBGLNOTSUPPORT = 125;

  private static final int LAYOUT_FRAGMENTWITHDRAWAL = 126;

  private static final int LAYOUT_FRAGMENTWITHDRAWALPWD = 127;

  private static final int LAYOUT_FRAGMENTXBBCASINOGAME = 128;

  private static final int LAYOUT_FRAGMENTXBBLIVE = 129;

  private static final int LAYOUT_FRAGMENTYOURBANK = 130;

  private static final int LAYOUT_FRAGMENTYOURREWARD = 131;

  /**
   * 132 starts the item_ layouts, which run to 195. They are split between the third and fourth
   * helpers rather than given a block of their own, since the edges at 150 and 200 do not depend
   * on layout kind.
   */
  private static final int LAYOUT_ITEMACTIVITYBANNER = 132;

  private static final int LAYOUT_ITEMAUTOPROMOTIONREVIEWPROGRESS = 133;

  private static final int LAYOUT_ITEMBANK = 134;

  private static final int LAYOUT_ITEMBANKCHANNEL = 135;

  private static final int LAYOUT_ITEMBLOCKCHAINGAMELEFT = 136;

  private static final int LAYOUT_ITEMBLOCKCHAINGAMERIGHT = 137;

  private static final int LAYOUT_ITEMBLOCKCHAINTABLE = 138;

  private static final int LAYOUT_ITEMBLOCKCHAINTABLES = 139;

  private static final int LAYOUT_ITEMCASINOGAME = 140;

  private static final int LAYOUT_ITEMCRYPTOWITHDRAWMIDDLE = 141;

  private static final int LAYOUT_ITEMDEVICE = 142;

  private static final int LAYOUT_ITEMDISPENSINGACC = 143;

  private static final int LAYOUT_ITEMDISPENSINGBETINFO = 144;

  private static final int LAYOUT_ITEMDISPENSINGINFOS = 145;

  private static final int LAYOUT_ITEMDRAWERBALANCE = 146;

  private static final int LAYOUT_ITEMDRAWERSIDEMENU = 147;

  private static final int LAYOUT_ITEMEPOINTSMATCH = 148;

  private static final int LAYOUT_ITEMFEEDBACKDETAIL = 149;

  /**
   * 150 is the last id of the third block. item_game_message ends internalGetViewDataBinding2,
   * while item_game_message_dialog at 151 opens the next helper, so these two closely named tags
   * live in different methods.
   */
  private static final int LAYOUT_ITEMGAMEMESSAGE = 150;

  /**
   * 151 is the first of internalGetViewDataBinding3's ids, which run through 200.
   */
  private static final int LAYOUT_ITEMGAMEMESSAGEDIALOG = 151;

  private static final int LAYOUT_ITEMGOLDENEGGDIALOG = 152;

  private static final int LAYOUT_ITEMHOMEMIDDLEMENUBTN = 153;

  private static final int LAYOUT_ITEMINBANK = 154;

  private static final int LAYOUT_ITEMINBANKNAME = 155;

  private static final int LAYOUT_ITEMLABELNAME = 156;

  private static final int LAYOUT_ITEMLIMITBBLIVE = 157;

  private static final int LAYOUT_ITEMLIMITBBSPORT = 158;

  private static final int LAYOUT_ITEMMEMBERUSERLEVEL = 159;

  private static final int LAYOUT_ITEMMESSAGE = 160;

  private static final int LAYOUT_ITEMMESSAGETAB = 161;

  private static final int LAYOUT_ITEMMYFEEDBACK = 162;

  private static final int LAYOUT_ITEMMYREPLY = 163;

  private static final int LAYOUT_ITEMNOTICE = 164;

  private static final int LAYOUT_ITEMOTHERDEPOSIT = 165;

  private static final int LAYOUT_ITEMPAYCHECK = 166;

  private static final int LAYOUT_ITEMPAYCOMPANYBONUS = 167;

  private static final int LAYOUT_ITEMPAYMETHOD = 168;

  private static final int LAYOUT_ITEMPAYQUICKHISTORY = 169;

  private static final int LAYOUT_ITEMPERSONALMSG = 170;

  private static final int LAYOUT_ITEMPROGRESSWORDS = 171;

  private static final int LAYOUT_ITEMPROMOTIONACTIVITY = 172;

  private static final int LAYOUT_ITEMPROMOTIONINNERTASK = 173;

  private static final int LAYOUT_ITEMPROMOTIONMISSIONREWARD = 174;

  private static final int LAYOUT_ITEMPROMOTIONMISSIONREWARDSUBMISSION = 175;

  private static final int LAYOUT_ITEMPROMOTIONRECOMMENDMEMBER = 176;

  private static final int LAYOUT_ITEMPROMOTIONRECORD = 177;

  private static final int LAYOUT_ITEMPROMOTIONSIGN = 178;

  private static final int LAYOUT_ITEMPROMOTIONSIGNDIALY = 179;

  private static final int LAYOUT_ITEMPROMOTIONSIGNNOW = 180;

  private static final int LAYOUT_ITEMPROMOTIONSIGNREDENVELOPE = 181;

  private static final int LAYOUT_ITEMPROMOTIONSUBINNERTASK = 182;

  private static final int LAYOUT_ITEMPROMOTIONTASK = 183;

  private static final int LAYOUT_ITEMREGISTERCGPAYBINDINGRESULT = 184;

  private static final int LAYOUT_ITEMSIGNDAILYLIST = 185;

  private static final int LAYOUT_ITEMSIGNKEEPLIST = 186;

  private static final int LAYOUT_ITEMSIGNPROMOTIONINNERTASK = 187;

  private static final int LAYOUT_ITEMSIGNPROMOTIONREVIEWPROGRESS = 188;

  private static final int LAYOUT_ITEMSIGNPROMOTIONRULE = 189;

  private static final int LAYOUT_ITEMSIGNPROMOTIONRULEREISSUE = 190;

  private static final int LAYOUT_ITEMUPLOADIMAGEADVANCE = 191;

  private static final int LAYOUT_ITEMUPLOADINGIMAGE = 192;

  private static final int LAYOUT_ITEMUSERACCOUNT = 193;

  private static final int LAYOUT_ITEMUSERLOGIN = 194;

  private static final int LAYOUT_ITEMYOURBANK = 195;

  /**
   * 196 begins the layout_ prefixed layouts, which continue to 226 across the fourth and fifth
   * blocks.
   */
  private static final int LAYOUT_LAYOUTAUTOPROMOTIONRECOMMENDMEMBER = 196;

  private static final int LAYOUT_LAYOUTCARDBIGITEM = 197;

  private static final int LAYOUT_LAYOUTCARDMIDDLEITEM = 198;

  private static final int LAYOUT_LAYOUTCARDSMALLTWOITEM = 199;

  /**
   * 200 ends the fourth block. Ids 201 through 237 go to internalGetViewDataBinding4, a shorter
   * block of 37 ids.
   */
  private static final int LAYOUT_LAYOUTFLOATGIFT = 200;

  /**
   * 201 is the first id of the final block, so a new layout numbered after 237 would join this
   * helper unless a sixth one is added.
   */
  private static final int LAYOUT_LAYOUTHOMELEFTDRAWERCONTENT = 201;

  private static final int LAYOUT_LAYOUTHOMERIGHTDRAWERCONTENT = 202;

  private static final int LAYOUT_LAYOUTIMAGELISTITEM = 203;

  private static final int LAYOUT_LAYOUTITALKINGDIALOG = 204;

  private static final int LAYOUT_LAYOUTITEMGAMEICON = 205;

  private static final int LAYOUT_LAYOUTITEMLOBBYCATEGORY = 206;

  private static final int LAYOUT_LAYOUTITEMVIP = 207;

  private static final int LAYOUT_LAYOUTITEMVIPCOUNTDOWN = 208;

  private static final int LAYOUT_LAYOUTLOGINRECORDITEM = 209;

  private static final int LAYOUT_LAYOUTMULTIPLEUSERLEVELDIALOG = 210;

  private static final int LAYOUT_LAYOUTPANELMIDDLEITEM = 211;

  private static final int LAYOUT_LAYOUTPANELSMALLTWOITEM = 212;

  private static final int LAYOUT_LAYOUTPANELTITLEITEM = 213;

  private static final int LAYOUT_LAYOUTPAYCOMPANYDONE = 214;

  private static final int LAYOUT_LAYOUTPAYQUICKCONFIRM = 215;

  private static final int LAYOUT_LAYOUTPAYMENTCHANNEL = 216;

  private static final int LAYOUT_LAYOUTPERSONALITEM = 217;

  private static final int LAYOUT_LAYOUTPUSHINNER = 218;

  private static final int LAYOUT_LAYOUTQRSCANHELPITEM = 219;

  private static final int LAYOUT_LAYOUTRECOMMENDPREROW = 220;

  private static final int LAYOUT_LAYOUTRECOMMENDROW = 221;

  private static final int LAYOUT_LAYOUTTOOLBAR = 222;

  private static final int LAYOUT_LAYOUTTRANSFERDIALOG = 223;

  private static final int LAYOUT_LAYOUTTRANSFERITEM = 224;

  private static final int LAYOUT_LAYOUTVAILDBETITEM = 225;

  private static final int LAYOUT_LAYOUTVAILDBETAMOUNTITEM = 226;

  /**
   * Apart from activity_main at 1, 227 is the only layout here whose file name has none of the
   * dialog_, fragment_, item_, layout_ or view_ prefixes: R.layout.register_cgpay_binding_info.
   */
  private static final int LAYOUT_REGISTERCGPAYBINDINGINFO = 227;

  /**
   * 228 starts the view_ layouts, which fill the rest of the range up to 237.
   */
  private static final int LAYOUT_VIEWAUTOPROMOTIONREVIEWPROGRESS = 228;

  private static final int LAYOUT_VIEWAUTOPROMOTIONRULEEXPLANATION = 229;

  private static final int LAYOUT_VIEWBANKDROPDOWNMENU = 230;

  private static final int LAYOUT_VIEWBANKEXPANDABLE = 231;

  private static final int LAYOUT_VIEWBOTTOMDRAWER = 232;

  private static final int LAYOUT_VIEWDISPENSINGDRAWER = 233;

  private static final int LAYOUT_VIEWPROMOTIONYOURREWARDRULEEXPLANATION = 234;

  private static final int LAYOUT_VIEWSIGNPROMOTIONNOTPASS = 235;

  private static final int LAYOUT_VIEWSIGNPROMOTIONREVIEWPROGRESS = 236;

  /**
   * 237 is the highest internal id. The lookup table below is created with an initial capacity of
   * 237 and receives one put per constant.
   */
  private static final int LAYOUT_VIEWSIGNPROMOTIONRULEEXPLANATION = 237;

  // Maps R.layout ids to the internal layout numbers used below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(237);

  static {
    // Keys are the resource ids from R.layout and values are the internal numbers. SparseIntArray
    // keeps its keys sorted and finds them by binary search, so the order of these puts has no
    // effect on lookups. If the same R.layout key were put twice, the later value would replace
    // the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cg_gb_bind, LAYOUT_DIALOGCGGBBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deposit_verify_code, LAYOUT_DIALOGDEPOSITVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dispensing_alert, LAYOUT_DIALOGDISPENSINGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dispensing_info_alert, LAYOUT_DIALOGDISPENSINGINFOALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dispensing_result, LAYOUT_DIALOGDISPENSINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_draw_captcha, LAYOUT_DIALOGDRAWCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_epoint_bank, LAYOUT_DIALOGEPOINTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_to_new_app, LAYOUT_DIALOGGOTONEWAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_golden_egg, LAYOUT_DIALOGGOLDENEGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_feedback_detail, LAYOUT_DIALOGMYFEEDBACKDETAIL);
    // dialog_notice gets a single entry even though two tag variants exist. Both variants share
    // one resource id, so the variant can only be told apart later by the view's tag, inside the
    // helper case for 12.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_sdk_loading_words, LAYOUT_DIALOGPROGRESSSDKLOADINGWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion_activity_explain, LAYOUT_DIALOGPROMOTIONACTIVITYEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion_auto_promotion, LAYOUT_DIALOGPROMOTIONAUTOPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion_sign_promotion, LAYOUT_DIALOGPROMOTIONSIGNPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_puzzle_verify, LAYOUT_DIALOGPUZZLEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_slide_captcha, LAYOUT_DIALOGSLIDECAPTCHA);
    // The resource dialog_ralleto_login is stored against 19. The same resource name reappears in
    // the tag string and the error message of its helper case, so the two must be renamed
    // together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ralleto_login, LAYOUT_DIALOGUBAUTHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ralleto_verify, LAYOUT_DIALOGUBAUTHVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade, LAYOUT_DIALOGUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_countdown, LAYOUT_DIALOGVIPCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_select, LAYOUT_FRAGMENTACCOUNTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_domain, LAYOUT_FRAGMENTADDDOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_promotion_explanation, LAYOUT_FRAGMENTAUTOPROMOTIONEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_promotion_get_reward, LAYOUT_FRAGMENTAUTOPROMOTIONGETREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_promotion_mission_progress, LAYOUT_FRAGMENTAUTOPROMOTIONMISSIONPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_list, LAYOUT_FRAGMENTBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bet_list, LAYOUT_FRAGMENTBETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_block_chain, LAYOUT_FRAGMENTBLOCKCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_casino, LAYOUT_FRAGMENTCASINO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cgpay_login, LAYOUT_FRAGMENTCGPAYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chess_game, LAYOUT_FRAGMENTCHESSGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crypto_wallet_bind, LAYOUT_FRAGMENTCRYPTOWALLETBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dealing_list, LAYOUT_FRAGMENTDEALINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit_main, LAYOUT_FRAGMENTDEPOSITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispensing, LAYOUT_FRAGMENTDISPENSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispensing_info, LAYOUT_FRAGMENTDISPENSINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispensing_send, LAYOUT_FRAGMENTDISPENSINGSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor_pwd, LAYOUT_FRAGMENTEDITORPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verify, LAYOUT_FRAGMENTEMAILVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epoint_bind, LAYOUT_FRAGMENTEPOINTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epoint_match, LAYOUT_FRAGMENTEPOINTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_details, LAYOUT_FRAGMENTFEEDBACKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_send, LAYOUT_FRAGMENTFEEDBACKSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_pwd, LAYOUT_FRAGMENTFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_message, LAYOUT_FRAGMENTGAMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_message_dialog, LAYOUT_FRAGMENTGAMEMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_message_tab, LAYOUT_FRAGMENTGAMEMESSAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_go_to_pay, LAYOUT_FRAGMENTGOTOPAY);
    // Worked example: R.layout.fragment_home is stored against 58. getDataBinder reads 58, finds
    // it in the 51 to 100 group and calls internalGetViewDataBinding1, whose case builds
    // HomeBinding once the root view's tag equals "layout/fragment_home_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_card_list, LAYOUT_FRAGMENTHOMECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_grid_list, LAYOUT_FRAGMENTHOMEGRIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_panel_list, LAYOUT_FRAGMENTHOMEPANELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_bank, LAYOUT_FRAGMENTINBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_italking, LAYOUT_FRAGMENTITALKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limit, LAYOUT_FRAGMENTLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limit_bb_live, LAYOUT_FRAGMENTLIMITBBLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limit_bb_sport, LAYOUT_FRAGMENTLIMITBBSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_gesture, LAYOUT_FRAGMENTLOGINGESTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pwd, LAYOUT_FRAGMENTLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_qrscan, LAYOUT_FRAGMENTLOGINQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_qrscan_help, LAYOUT_FRAGMENTLOGINQRSCANHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_record, LAYOUT_FRAGMENTLOGINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_select, LAYOUT_FRAGMENTLOGINSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_tab, LAYOUT_FRAGMENTMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_detail, LAYOUT_FRAGMENTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_main, LAYOUT_FRAGMENTMESSAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_reply, LAYOUT_FRAGMENTMESSAGEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_feedback, LAYOUT_FRAGMENTMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_reply, LAYOUT_FRAGMENTMYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_reply_details, LAYOUT_FRAGMENTMYREPLYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_message, LAYOUT_FRAGMENTNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_tab, LAYOUT_FRAGMENTNEWSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_deposit, LAYOUT_FRAGMENTOTHERDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pattern_setting, LAYOUT_FRAGMENTPATTERNSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pattern_switch, LAYOUT_FRAGMENTPATTERNSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_bank, LAYOUT_FRAGMENTPAYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_check, LAYOUT_FRAGMENTPAYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_company, LAYOUT_FRAGMENTPAYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_extremely_fast, LAYOUT_FRAGMENTPAYEXTREMELYFAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_extremely_fast_result, LAYOUT_FRAGMENTPAYEXTREMELYFASTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_method, LAYOUT_FRAGMENTPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_quick_deposit, LAYOUT_FRAGMENTPAYQUICKDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_quick_guide, LAYOUT_FRAGMENTPAYQUICKGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_quick_history, LAYOUT_FRAGMENTPAYQUICKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_quick_main, LAYOUT_FRAGMENTPAYQUICKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion, LAYOUT_FRAGMENTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_demo, LAYOUT_FRAGMENTPROMOTIONDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_recommend_member, LAYOUT_FRAGMENTPROMOTIONRECOMMENDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_record, LAYOUT_FRAGMENTPROMOTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion_sign, LAYOUT_FRAGMENTPROMOTIONSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_notification_setting, LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_tab, LAYOUT_FRAGMENTRECOMMENDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resent_email, LAYOUT_FRAGMENTRESENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_promotion_daily, LAYOUT_FRAGMENTSIGNPROMOTIONDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_promotion_explanation, LAYOUT_FRAGMENTSIGNPROMOTIONEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_promotion_get_reward, LAYOUT_FRAGMENTSIGNPROMOTIONGETREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_switch_hand, LAYOUT_FRAGMENTSWITCHHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trans, LAYOUT_FRAGMENTTRANS);
    // fragment_ralleto_bind is stored against 120. Its tag key in InnerLayoutIdLookup uses the
    // same resource name, so getLayoutId and getDataBinder agree on this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ralleto_bind, LAYOUT_FRAGMENTUBAUTHBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_undone, LAYOUT_FRAGMENTUNDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unicode, LAYOUT_FRAGMENTUNICODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vaild_bet_amount, LAYOUT_FRAGMENTVAILDBETAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_valid_bet, LAYOUT_FRAGMENTVALIDBET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webgl_notsupport, LAYOUT_FRAGMENTWEBGLNOTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal, LAYOUT_FRAGMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_pwd, LAYOUT_FRAGMENTWITHDRAWALPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xbb_casino_game, LAYOUT_FRAGMENTXBBCASINOGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xbb_live, LAYOUT_FRAGMENTXBBLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_your_bank, LAYOUT_FRAGMENTYOURBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_your_reward, LAYOUT_FRAGMENTYOURREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_banner, LAYOUT_ITEMACTIVITYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_promotion_review_progress, LAYOUT_ITEMAUTOPROMOTIONREVIEWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank, LAYOUT_ITEMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_channel, LAYOUT_ITEMBANKCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_chain_game_left, LAYOUT_ITEMBLOCKCHAINGAMELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_chain_game_right, LAYOUT_ITEMBLOCKCHAINGAMERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_chain_table, LAYOUT_ITEMBLOCKCHAINTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_chain_tables, LAYOUT_ITEMBLOCKCHAINTABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_casino_game, LAYOUT_ITEMCASINOGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_withdraw_middle, LAYOUT_ITEMCRYPTOWITHDRAWMIDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispensing_acc, LAYOUT_ITEMDISPENSINGACC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispensing_bet_info, LAYOUT_ITEMDISPENSINGBETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispensing_infos, LAYOUT_ITEMDISPENSINGINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_balance, LAYOUT_ITEMDRAWERBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_side_menu, LAYOUT_ITEMDRAWERSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epoints_match, LAYOUT_ITEMEPOINTSMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_detail, LAYOUT_ITEMFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_message, LAYOUT_ITEMGAMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_message_dialog, LAYOUT_ITEMGAMEMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_golden_egg_dialog, LAYOUT_ITEMGOLDENEGGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_middle_menu_btn, LAYOUT_ITEMHOMEMIDDLEMENUBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_in_bank, LAYOUT_ITEMINBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_in_bank_name, LAYOUT_ITEMINBANKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_name, LAYOUT_ITEMLABELNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_limit_bb_live, LAYOUT_ITEMLIMITBBLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_limit_bb_sport, LAYOUT_ITEMLIMITBBSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_user_level, LAYOUT_ITEMMEMBERUSERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_tab, LAYOUT_ITEMMESSAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_feedback, LAYOUT_ITEMMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_reply, LAYOUT_ITEMMYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_deposit, LAYOUT_ITEMOTHERDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_check, LAYOUT_ITEMPAYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_company_bonus, LAYOUT_ITEMPAYCOMPANYBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_method, LAYOUT_ITEMPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_quick_history, LAYOUT_ITEMPAYQUICKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_msg, LAYOUT_ITEMPERSONALMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress_words, LAYOUT_ITEMPROGRESSWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_activity, LAYOUT_ITEMPROMOTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_inner_task, LAYOUT_ITEMPROMOTIONINNERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_mission_reward, LAYOUT_ITEMPROMOTIONMISSIONREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_mission_reward_sub_mission, LAYOUT_ITEMPROMOTIONMISSIONREWARDSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_recommend_member, LAYOUT_ITEMPROMOTIONRECOMMENDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_record, LAYOUT_ITEMPROMOTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_sign, LAYOUT_ITEMPROMOTIONSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_sign_dialy, LAYOUT_ITEMPROMOTIONSIGNDIALY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_sign_now, LAYOUT_ITEMPROMOTIONSIGNNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_sign_red_envelope, LAYOUT_ITEMPROMOTIONSIGNREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_sub_inner_task, LAYOUT_ITEMPROMOTIONSUBINNERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_task, LAYOUT_ITEMPROMOTIONTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_cgpay_binding_result, LAYOUT_ITEMREGISTERCGPAYBINDINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_daily_list, LAYOUT_ITEMSIGNDAILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_keep_list, LAYOUT_ITEMSIGNKEEPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_promotion_inner_task, LAYOUT_ITEMSIGNPROMOTIONINNERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_promotion_review_progress, LAYOUT_ITEMSIGNPROMOTIONREVIEWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_promotion_rule, LAYOUT_ITEMSIGNPROMOTIONRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_promotion_rule_reissue, LAYOUT_ITEMSIGNPROMOTIONRULEREISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_image_advance, LAYOUT_ITEMUPLOADIMAGEADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uploading_image, LAYOUT_ITEMUPLOADINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_account, LAYOUT_ITEMUSERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_login, LAYOUT_ITEMUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_your_bank, LAYOUT_ITEMYOURBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_promotion_recommend_member, LAYOUT_LAYOUTAUTOPROMOTIONRECOMMENDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_big_item, LAYOUT_LAYOUTCARDBIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_middle_item, LAYOUT_LAYOUTCARDMIDDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_small_two_item, LAYOUT_LAYOUTCARDSMALLTWOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_gift, LAYOUT_LAYOUTFLOATGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_left_drawer_content, LAYOUT_LAYOUTHOMELEFTDRAWERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_right_drawer_content, LAYOUT_LAYOUTHOMERIGHTDRAWERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_list_item, LAYOUT_LAYOUTIMAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_italking_dialog, LAYOUT_LAYOUTITALKINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_game_icon, LAYOUT_LAYOUTITEMGAMEICON);
    // This put is wrapped over two lines but stores the same kind of entry as every other:
    // R.layout.layout_item_lobby_category to 206.
    INTERNAL_LAYOUT_ID_LOOKUP
        .put(R.layout.layout_item_lobby_category, LAYOUT_LAYOUTITEMLOBBYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_vip, LAYOUT_LAYOUTITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_vip_countdown, LAYOUT_LAYOUTITEMVIPCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_record_item, LAYOUT_LAYOUTLOGINRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_userlevel_dialog, LAYOUT_LAYOUTMULTIPLEUSERLEVELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_panel_middle_item, LAYOUT_LAYOUTPANELMIDDLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_panel_small_two_item, LAYOUT_LAYOUTPANELSMALLTWOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_panel_title_item, LAYOUT_LAYOUTPANELTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_company_done, LAYOUT_LAYOUTPAYCOMPANYDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_quick_confirm, LAYOUT_LAYOUTPAYQUICKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_channel, LAYOUT_LAYOUTPAYMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_personal_item, LAYOUT_LAYOUTPERSONALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pushinner, LAYOUT_LAYOUTPUSHINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_qrscan_help_item, LAYOUT_LAYOUTQRSCANHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_pre_row, LAYOUT_LAYOUTRECOMMENDPREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_row, LAYOUT_LAYOUTRECOMMENDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transfer_dialog, LAYOUT_LAYOUTTRANSFERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transfer_item, LAYOUT_LAYOUTTRANSFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vaildbet_item, LAYOUT_LAYOUTVAILDBETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vaildbetamount_item, LAYOUT_LAYOUTVAILDBETAMOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_cgpay_binding_info, LAYOUT_REGISTERCGPAYBINDINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auto_promotion_review_progress, LAYOUT_VIEWAUTOPROMOTIONREVIEWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auto_promotion_rule_explanation, LAYOUT_VIEWAUTOPROMOTIONRULEEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bank_drop_down_menu, LAYOUT_VIEWBANKDROPDOWNMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bank_expandable, LAYOUT_VIEWBANKEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_drawer, LAYOUT_VIEWBOTTOMDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dispensing_drawer, LAYOUT_VIEWDISPENSINGDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promotion_your_reward_rule_explanation, LAYOUT_VIEWPROMOTIONYOURREWARDRULEEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sign_promotion_not_pass, LAYOUT_VIEWSIGNPROMOTIONNOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sign_promotion_review_progress, LAYOUT_VIEWSIGNPROMOTIONREVIEWPROGRESS);
    // Last of the 237 puts. A layout missing from this block gets 0 from the lookup, so
    // getDataBinder returns null for it even if a helper case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sign_promotion_rule_explanation, LAYOUT_VIEWSIGNPROMOTIONRULEEXPLANATION);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view's tag with the one
   * string allowed for that layout and constructs the paired binding class from the component and
   * the view. A tag that does not match throws IllegalArgumentException naming the layout and the
   * tag received. getDataBinder checks the tag for null before calling, but a direct caller
   * passing null gets the same exception, because equals called on a literal returns false for
   * null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the LAYOUT_ compile-time constants, so two layouts given the same number
    // would be rejected at compile time as duplicate case labels instead of silently shadowing
    // each other.
    switch(internalId) {
      // Trace: getDataBinder(component, view, R.layout.activity_main) looks up 1 and forwards it
      // here, and a root view tagged "layout/activity_main_0" gets a new HomeDrawerBinding.
      // Layouts and binding classes are paired only by these cases, not by name, so finding a
      // layout's class means reading its case.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // The component argument is handed to the constructor unchanged. This mapper never reads
          // it, so whatever the caller passes, including null, reaches the binding as is.
          return new HomeDrawerBinding(component, view);
        }
        // Reached for any tag that is not the exact string, including one that differs only in its
        // suffix, such as "layout/activity_main_1", or a tag that is not a String at all. The
        // message concatenates the tag, so it reads "Received: null" for null and otherwise uses
        // the object's toString.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Every case is a braced block whose paths end in return or throw. No case can fall through
      // into the next one, even though none has a break.
      case  LAYOUT_DIALOGCGGBBIND: {
        if ("layout/dialog_cg_gb_bind_0".equals(tag)) {
          return new QrCodeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cg_gb_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEPOSITVERIFYCODE: {
        if ("layout/dialog_deposit_verify_code_0".equals(tag)) {
          return new VerifyCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_deposit_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISPENSINGALERT: {
        if ("layout/dialog_dispensing_alert_0".equals(tag)) {
          // dialog_dispensing_alert yields NoticeDialogBindingImpl, while the neighbouring
          // dialog_dispensing_info_alert yields NoticeBinding. Keep each class with its own tag
          // when editing either case.
          return new NoticeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dispensing_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISPENSINGINFOALERT: {
        if ("layout/dialog_dispensing_info_alert_0".equals(tag)) {
          return new NoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dispensing_info_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISPENSINGRESULT: {
        if ("layout/dialog_dispensing_result_0".equals(tag)) {
          return new ConfirmPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dispensing_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDRAWCAPTCHA: {
        if ("layout/dialog_draw_captcha_0".equals(tag)) {
          return new WebCaptchaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_draw_captcha is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEPOINTBANK: {
        if ("layout/dialog_epoint_bank_0".equals(tag)) {
          return new BankAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_epoint_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOTONEWAPP: {
        if ("layout/dialog_go_to_new_app_0".equals(tag)) {
          return new TitleContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_go_to_new_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOLDENEGG: {
        if ("layout/dialog_golden_egg_0".equals(tag)) {
          return new ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_golden_egg is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYFEEDBACKDETAIL: {
        if ("layout/dialog_my_feedback_detail_0".equals(tag)) {
          return new DialogMyFeedbackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_feedback_detail is invalid. Received: " + tag);
      }
      // This is the only case with two accepted tags. The landscape tag yields GameListBinding and
      // the default "layout/dialog_notice_0" yields GameBinding. The two checks exclude each
      // other, so their order does not change which binding is built.
      case  LAYOUT_DIALOGNOTICE: {
        // Tags with the layout-land/ prefix come from the landscape resource folder's copy of
        // dialog_notice. That copy still shares R.layout.dialog_notice, and so internal id 12,
        // with the default copy.
        if ("layout-land/dialog_notice_0".equals(tag)) {
          return new GameListBinding(component, view);
        }
        if ("layout/dialog_notice_0".equals(tag)) {
          return new GameBinding(component, view);
        }
        // Any tag that is neither variant ends here. This includes a copy of dialog_notice under
        // some other resource qualifier, until a matching check is added above.
        throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESSSDKLOADINGWORDS: {
        if ("layout/dialog_progress_sdk_loading_words_0".equals(tag)) {
          return new LoadingHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress_sdk_loading_words is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMOTIONACTIVITYEXPLAIN: {
        if ("layout/dialog_promotion_activity_explain_0".equals(tag)) {
          return new PromotionRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promotion_activity_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMOTIONAUTOPROMOTION: {
        if ("layout/dialog_promotion_auto_promotion_0".equals(tag)) {
          return new AutoPromotionTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promotion_auto_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMOTIONSIGNPROMOTION: {
        if ("layout/dialog_promotion_sign_promotion_0".equals(tag)) {
          return new SignPromotionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promotion_sign_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUZZLEVERIFY: {
        if ("layout/dialog_puzzle_verify_0".equals(tag)) {
          return new PuzzleCaptchaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_puzzle_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSLIDECAPTCHA: {
        if ("layout/dialog_slide_captcha_0".equals(tag)) {
          return new BankVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_slide_captcha is invalid. Received: " + tag);
      }
      // Internal 19 checks "layout/dialog_ralleto_login_0" and builds VerifyCodeBinding2. The
      // resource name, not the constant name, appears in both the tag and the error message.
      case  LAYOUT_DIALOGUBAUTHLOGIN: {
        if ("layout/dialog_ralleto_login_0".equals(tag)) {
          return new VerifyCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ralleto_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUBAUTHVERIFY: {
        if ("layout/dialog_ralleto_verify_0".equals(tag)) {
          return new BindKeyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ralleto_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPGRADE: {
        if ("layout/dialog_upgrade_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
      }
      // 22, the last dialog_ case, builds CountdownBinding. layout_item_vip_countdown at 208
      // builds VipLevelBinding instead, so the two countdown layouts do not share a binding class.
      case  LAYOUT_DIALOGVIPCOUNTDOWN: {
        if ("layout/dialog_vip_countdown_0".equals(tag)) {
          return new CountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSELECT: {
        if ("layout/fragment_account_select_0".equals(tag)) {
          return new AccountSelectBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDOMAIN: {
        if ("layout/fragment_add_domain_0".equals(tag)) {
          return new CancelConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_domain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGREEMENT: {
        if ("layout/fragment_agreement_0".equals(tag)) {
          return new AgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOPROMOTIONEXPLANATION: {
        if ("layout/fragment_auto_promotion_explanation_0".equals(tag)) {
          return new WebViewPromotionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_promotion_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOPROMOTIONGETREWARD: {
        if ("layout/fragment_auto_promotion_get_reward_0".equals(tag)) {
          return new PromotionRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_promotion_get_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOPROMOTIONMISSIONPROGRESS: {
        if ("layout/fragment_auto_promotion_mission_progress_0".equals(tag)) {
          return new PromotionRewardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_promotion_mission_progress is invalid. Received: " + tag);
      }
      // Worked pairing: R.layout.fragment_bank_list gives 29, which comes to this case and builds
      // OldPasswordBinding, while fragment_order at 88 builds OldPasswordBinding2. To find a
      // layout's binding, read its case; guessing from class names leads elsewhere here.
      case  LAYOUT_FRAGMENTBANKLIST: {
        if ("layout/fragment_bank_list_0".equals(tag)) {
          return new OldPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBETLIST: {
        if ("layout/fragment_bet_list_0".equals(tag)) {
          return new ChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLANK: {
        if ("layout/fragment_blank_0".equals(tag)) {
          return new BlankInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOCKCHAIN: {
        if ("layout/fragment_block_chain_0".equals(tag)) {
          return new BlockChainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_block_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASINO: {
        if ("layout/fragment_casino_0".equals(tag)) {
          return new CasinoLobbyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_casino is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCGPAYLOGIN: {
        if ("layout/fragment_cgpay_login_0".equals(tag)) {
          return new CGPayLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cgpay_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHESSGAME: {
        if ("layout/fragment_chess_game_0".equals(tag)) {
          return new GameViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chess_game is invalid. Received: " + tag);
      }
      // fragment_crypto_wallet_bind builds DispensingSendBinding3, while
      // item_crypto_withdraw_middle, in the third helper, builds DispensingSendBinding5. Numbered
      // classes that share one base name are spread across several unrelated cases.
      case  LAYOUT_FRAGMENTCRYPTOWALLETBIND: {
        if ("layout/fragment_crypto_wallet_bind_0".equals(tag)) {
          return new DispensingSendBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crypto_wallet_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALINGLIST: {
        if ("layout/fragment_dealing_list_0".equals(tag)) {
          return new ChangePasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealing_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPOSITMAIN: {
        if ("layout/fragment_deposit_main_0".equals(tag)) {
          return new MemberDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deposit_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new DeviceAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPENSING: {
        if ("layout/fragment_dispensing_0".equals(tag)) {
          return new FragmentDispensingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dispensing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPENSINGINFO: {
        if ("layout/fragment_dispensing_info_0".equals(tag)) {
          return new DispensingInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dispensing_info is invalid. Received: " + tag);
      }
      // fragment_dispensing_send is paired with DispensingSendBinding2, the lowest-numbered of
      // that family used in this mapper.
      case  LAYOUT_FRAGMENTDISPENSINGSEND: {
        if ("layout/fragment_dispensing_send_0".equals(tag)) {
          return new DispensingSendBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dispensing_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITORPWD: {
        if ("layout/fragment_editor_pwd_0".equals(tag)) {
          return new PasswordEditorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_editor_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAIL: {
        if ("layout/fragment_email_0".equals(tag)) {
          return new EmailVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILVERIFY: {
        if ("layout/fragment_email_verify_0".equals(tag)) {
          return new VerifyEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPOINTBIND: {
        if ("layout/fragment_epoint_bind_0".equals(tag)) {
          return new EPointBindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epoint_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPOINTMATCH: {
        if ("layout/fragment_epoint_match_0".equals(tag)) {
          return new EPointMatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epoint_match is invalid. Received: " + tag);
      }
      // fragment_event builds GameWebBinding2, while fragment_game at 53 in the next helper builds
      // FragmentGameWebViewBinding. Despite their similar names, these are distinct classes with
      // distinct tags.
      case  LAYOUT_FRAGMENTEVENT: {
        if ("layout/fragment_event_0".equals(tag)) {
          return new GameWebBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FeedBackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKDETAILS: {
        if ("layout/fragment_feedback_details_0".equals(tag)) {
          return new FeedBackDetailBinding2(component, view);
        }
        // 50 is the last case in this block. The next feedback layout, fragment_feedback_send at
        // 51, is handled by internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for fragment_feedback_details is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder forwards here only ids that have a
    // case, so a null from this line comes from a direct call with an id from another block.
    return null;
  }

  /**
   * Follows the same contract as internalGetViewDataBinding0, for ids 51 to 100: match the tag
   * exactly and construct the paired binding, or throw IllegalArgumentException. Ids outside the
   * block fall past the switch and return null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 51 opens this block; getDataBinder's second case group lists exactly 51 through 100 and no
      // other id.
      case  LAYOUT_FRAGMENTFEEDBACKSEND: {
        if ("layout/fragment_feedback_send_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPWD: {
        if ("layout/fragment_forget_pwd_0".equals(tag)) {
          return new ForgetPwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAME: {
        if ("layout/fragment_game_0".equals(tag)) {
          return new FragmentGameWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEMESSAGE: {
        if ("layout/fragment_game_message_0".equals(tag)) {
          return new GameMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEMESSAGEDIALOG: {
        if ("layout/fragment_game_message_dialog_0".equals(tag)) {
          return new GameMessageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEMESSAGETAB: {
        if ("layout/fragment_game_message_tab_0".equals(tag)) {
          return new GameTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_message_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOTOPAY: {
        if ("layout/fragment_go_to_pay_0".equals(tag)) {
          return new PayBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_go_to_pay is invalid. Received: " + tag);
      }
      // Continuing the fragment_home trace: internal 58 with tag "layout/fragment_home_0" produces
      // a new HomeBinding. Each successful call constructs a fresh binding, and this class keeps
      // no reference to it.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // The three home list fragments build HomeCategoryBinding, HomeCategoryBinding2 and
      // HomeCategoryBinding3, in order: card at 59, grid at 60 and panel at 61. The layout_card_
      // and layout_panel_ layouts are paired in the last two helpers.
      case  LAYOUT_FRAGMENTHOMECARDLIST: {
        if ("layout/fragment_home_card_list_0".equals(tag)) {
          return new HomeCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEGRIDLIST: {
        if ("layout/fragment_home_grid_list_0".equals(tag)) {
          return new HomeCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_grid_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPANELLIST: {
        if ("layout/fragment_home_panel_list_0".equals(tag)) {
          return new HomeCategoryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_panel_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINBANK: {
        if ("layout/fragment_in_bank_0".equals(tag)) {
          return new InBankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITALKING: {
        if ("layout/fragment_italking_0".equals(tag)) {
          return new ITalkingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_italking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIMIT: {
        if ("layout/fragment_limit_0".equals(tag)) {
          return new FragmentLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit is invalid. Received: " + tag);
      }
      // The two limit fragments build classes from the Category family: fragment_limit_bb_live
      // gives CategoryPickerBindingImpl and fragment_limit_bb_sport gives CategorySpinnerBinding.
      // The item_limit_ layouts with the same suffixes, 157 and 158, are paired in
      // internalGetViewDataBinding3.
      case  LAYOUT_FRAGMENTLIMITBBLIVE: {
        if ("layout/fragment_limit_bb_live_0".equals(tag)) {
          return new CategoryPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_bb_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIMITBBSPORT: {
        if ("layout/fragment_limit_bb_sport_0".equals(tag)) {
          return new CategorySpinnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limit_bb_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINGESTURE: {
        if ("layout/fragment_login_gesture_0".equals(tag)) {
          return new LoginGestureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_gesture is invalid. Received: " + tag);
      }
      // fragment_login_password and fragment_login_pwd are distinct layouts, with ids 69 and 70
      // and distinct bindings. Their tags differ only in the name part, so mixing them up throws
      // rather than building the wrong class.
      case  LAYOUT_FRAGMENTLOGINPASSWORD: {
        if ("layout/fragment_login_password_0".equals(tag)) {
          return new LoginPasswordTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPWD: {
        if ("layout/fragment_login_pwd_0".equals(tag)) {
          return new LoginPwdBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINQRSCAN: {
        if ("layout/fragment_login_qrscan_0".equals(tag)) {
          return new QrScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_qrscan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINQRSCANHELP: {
        if ("layout/fragment_login_qrscan_help_0".equals(tag)) {
          return new LoginQRScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_qrscan_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINRECORD: {
        if ("layout/fragment_login_record_0".equals(tag)) {
          return new LoginRecordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSELECT: {
        if ("layout/fragment_login_select_0".equals(tag)) {
          return new LoginSelectBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTAB: {
        if ("layout/fragment_main_tab_0".equals(tag)) {
          return new MainTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBER: {
        if ("layout/fragment_member_0".equals(tag)) {
          return new MemberLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new MessageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEDETAIL: {
        if ("layout/fragment_message_detail_0".equals(tag)) {
          return new MessageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEMAIN: {
        if ("layout/fragment_message_main_0".equals(tag)) {
          return new FragmentMessageMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEREPLY: {
        if ("layout/fragment_message_reply_0".equals(tag)) {
          return new MessageReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFEEDBACK: {
        if ("layout/fragment_my_feedback_0".equals(tag)) {
          return new MyFeedBackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYREPLY: {
        if ("layout/fragment_my_reply_0".equals(tag)) {
          return new MyReplyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYREPLYDETAILS: {
        if ("layout/fragment_my_reply_details_0".equals(tag)) {
          return new MyReplyDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_reply_details is invalid. Received: " + tag);
      }
      // String.equals is case-sensitive, so a tag such as "Layout/fragment_new_message_0" does not
      // match and throws. When it matches, the result is a LoginViewPagerBinding.
      case  LAYOUT_FRAGMENTNEWMESSAGE: {
        if ("layout/fragment_new_message_0".equals(tag)) {
          return new LoginViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new MessageCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSTAB: {
        if ("layout/fragment_news_tab_0".equals(tag)) {
          return new NewsTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFER: {
        if ("layout/fragment_offer_0".equals(tag)) {
          return new OfferBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new OldPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERDEPOSIT: {
        if ("layout/fragment_other_deposit_0".equals(tag)) {
          return new DepositRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPATTERNSETTING: {
        if ("layout/fragment_pattern_setting_0".equals(tag)) {
          return new PatternSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pattern_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPATTERNSWITCH: {
        if ("layout/fragment_pattern_switch_0".equals(tag)) {
          return new PatternSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pattern_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYBANK: {
        if ("layout/fragment_pay_bank_0".equals(tag)) {
          return new FragmentPayBankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYCHECK: {
        if ("layout/fragment_pay_check_0".equals(tag)) {
          return new PayCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYCOMPANY: {
        if ("layout/fragment_pay_company_0".equals(tag)) {
          return new DepositPayCompanyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_company is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYEXTREMELYFAST: {
        if ("layout/fragment_pay_extremely_fast_0".equals(tag)) {
          return new PayExtremelyFastBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_extremely_fast is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYEXTREMELYFASTRESULT: {
        if ("layout/fragment_pay_extremely_fast_result_0".equals(tag)) {
          return new PayExtremelyFastResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_extremely_fast_result is invalid. Received: " + tag);
      }
      // fragment_pay_method at 97 builds RecyclerLayoutBinding2. The pay_quick ids that follow,
      // 98, 99 and 100, build PayQuickBinding, PayQuickBinding2 and PayQuickBinding3 in that
      // order.
      case  LAYOUT_FRAGMENTPAYMETHOD: {
        if ("layout/fragment_pay_method_0".equals(tag)) {
          return new RecyclerLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYQUICKDEPOSIT: {
        if ("layout/fragment_pay_quick_deposit_0".equals(tag)) {
          return new PayQuickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_quick_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYQUICKGUIDE: {
        if ("layout/fragment_pay_quick_guide_0".equals(tag)) {
          return new PayQuickBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_quick_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYQUICKHISTORY: {
        if ("layout/fragment_pay_quick_history_0".equals(tag)) {
          return new PayQuickBinding3(component, view);
        }
        // Case 100 closes this block. fragment_pay_quick_main at 101 builds PayQuickMainBinding in
        // the next helper.
        throw new IllegalArgumentException("The tag for fragment_pay_quick_history is invalid. Received: " + tag);
      }
    }
    // Null for ids outside 51 to 100, which is reachable only through a direct call.
    return null;
  }

  /**
   * Handles ids 101 to 150, which cover the rest of the fragment_ layouts and the first item_
   * layouts. Each case has the same exact-tag check and IllegalArgumentException as the other
   * helpers.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTPAYQUICKMAIN: {
        if ("layout/fragment_pay_quick_main_0".equals(tag)) {
          return new PayQuickMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_quick_main is invalid. Received: " + tag);
      }
      // fragment_personal builds PersonalInfoBinding, while layout_personal_item at 217 builds
      // PersonalItemBinding2 in the last helper.
      case  LAYOUT_FRAGMENTPERSONAL: {
        if ("layout/fragment_personal_0".equals(tag)) {
          return new PersonalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new PrivacyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTION: {
        if ("layout/fragment_promotion_0".equals(tag)) {
          return new PromotionActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONDEMO: {
        if ("layout/fragment_promotion_demo_0".equals(tag)) {
          return new FragmentPromotionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONRECOMMENDMEMBER: {
        if ("layout/fragment_promotion_recommend_member_0".equals(tag)) {
          return new MainPromotionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_recommend_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONRECORD: {
        if ("layout/fragment_promotion_record_0".equals(tag)) {
          return new PromotionRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONSIGN: {
        if ("layout/fragment_promotion_sign_0".equals(tag)) {
          return new PromotionSignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTING: {
        if ("layout/fragment_push_notification_setting_0".equals(tag)) {
          return new PushNotificationSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMEND: {
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new RecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDTAB: {
        if ("layout/fragment_recommend_tab_0".equals(tag)) {
          return new RecommendTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new RegisterFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESENTEMAIL: {
        if ("layout/fragment_resent_email_0".equals(tag)) {
          return new ResentEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resent_email is invalid. Received: " + tag);
      }
      // The three sign-promotion fragments, 114 to 116, build SignPromotionBinding5,
      // SignPromotionBinding7 and SignPromotionBinding8. The same family is used by dialog 16
      // (SignPromotionBinding2), item 189 (SignPromotionBinding3) and view 237
      // (SignPromotionBindingImpl).
      case  LAYOUT_FRAGMENTSIGNPROMOTIONDAILY: {
        if ("layout/fragment_sign_promotion_daily_0".equals(tag)) {
          return new SignPromotionBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_promotion_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNPROMOTIONEXPLANATION: {
        if ("layout/fragment_sign_promotion_explanation_0".equals(tag)) {
          return new SignPromotionBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_promotion_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNPROMOTIONGETREWARD: {
        if ("layout/fragment_sign_promotion_get_reward_0".equals(tag)) {
          return new SignPromotionBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_promotion_get_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      // fragment_switch_hand is paired with FragmentDalraRixBinding. The class name appears both
      // in the import and here, and renaming it means updating both.
      case  LAYOUT_FRAGMENTSWITCHHAND: {
        if ("layout/fragment_switch_hand_0".equals(tag)) {
          return new FragmentDalraRixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_switch_hand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANS: {
        if ("layout/fragment_trans_0".equals(tag)) {
          return new TransBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trans is invalid. Received: " + tag);
      }
      // Internal 120 falls under LAYOUT_FRAGMENTUBAUTHBIND, but the checked tag and the error text
      // use the resource name fragment_ralleto_bind.
      case  LAYOUT_FRAGMENTUBAUTHBIND: {
        if ("layout/fragment_ralleto_bind_0".equals(tag)) {
          return new RalletoBindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ralleto_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNDONE: {
        if ("layout/fragment_undone_0".equals(tag)) {
          return new MessageItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_undone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNICODE: {
        if ("layout/fragment_unicode_0".equals(tag)) {
          return new RegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unicode is invalid. Received: " + tag);
      }
      // The resource name fragment_vaild_bet_amount keeps its spelling in the tag string. The tag
      // must match the resource file name character for character, so changing the spelling here
      // alone would make every inflation of that layout throw.
      case  LAYOUT_FRAGMENTVAILDBETAMOUNT: {
        if ("layout/fragment_vaild_bet_amount_0".equals(tag)) {
          return new TaldaTorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vaild_bet_amount is invalid. Received: " + tag);
      }
      // fragment_valid_bet is spelled differently from fragment_vaild_bet_amount above. It is a
      // separate layout with id 124, and it builds BetListBinding.
      case  LAYOUT_FRAGMENTVALIDBET: {
        if ("layout/fragment_valid_bet_0".equals(tag)) {
          return new BetListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valid_bet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBGLNOTSUPPORT: {
        if ("layout/fragment_webgl_notsupport_0".equals(tag)) {
          return new GuidelineBackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webgl_notsupport is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWAL: {
        if ("layout/fragment_withdrawal_0".equals(tag)) {
          return new WithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWALPWD: {
        if ("layout/fragment_withdrawal_pwd_0".equals(tag)) {
          return new WithdrawalPwdBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawal_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTXBBCASINOGAME: {
        if ("layout/fragment_xbb_casino_game_0".equals(tag)) {
          return new GameFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_xbb_casino_game is invalid. Received: " + tag);
      }
      // fragment_xbb_live at 129 builds RootLayoutBinding, while fragment_xbb_casino_game at 128,
      // just above, builds GameFragmentBinding.
      case  LAYOUT_FRAGMENTXBBLIVE: {
        if ("layout/fragment_xbb_live_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_xbb_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOURBANK: {
        if ("layout/fragment_your_bank_0".equals(tag)) {
          return new BankSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_your_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOURREWARD: {
        if ("layout/fragment_your_reward_0".equals(tag)) {
          return new YourRewardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_your_reward is invalid. Received: " + tag);
      }
      // 132 is the first item_ layout. It is still served by this helper because it falls between
      // 101 and 150.
      case  LAYOUT_ITEMACTIVITYBANNER: {
        if ("layout/item_activity_banner_0".equals(tag)) {
          return new ActivityBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_banner is invalid. Received: " + tag);
      }
      // The review-progress layouts use four classes: 133 gives MissionItemBinding, 188 gives
      // MissionItemBinding2, 228 gives ReviewProgressBinding2 and 236 gives
      // SignReviewProgressBinding. The last three are in later helpers.
      case  LAYOUT_ITEMAUTOPROMOTIONREVIEWPROGRESS: {
        if ("layout/item_auto_promotion_review_progress_0".equals(tag)) {
          return new MissionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_promotion_review_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANK: {
        if ("layout/item_bank_0".equals(tag)) {
          return new BankItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANKCHANNEL: {
        if ("layout/item_bank_channel_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKCHAINGAMELEFT: {
        if ("layout/item_block_chain_game_left_0".equals(tag)) {
          return new GameCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_chain_game_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKCHAINGAMERIGHT: {
        if ("layout/item_block_chain_game_right_0".equals(tag)) {
          return new GameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_chain_game_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKCHAINTABLE: {
        if ("layout/item_block_chain_table_0".equals(tag)) {
          return new TableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_chain_table is invalid. Received: " + tag);
      }
      // item_block_chain_table and item_block_chain_tables differ by one letter in both name and
      // tag. They build TableBinding and TableListBindingImpl respectively.
      case  LAYOUT_ITEMBLOCKCHAINTABLES: {
        if ("layout/item_block_chain_tables_0".equals(tag)) {
          return new TableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_chain_tables is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASINOGAME: {
        if ("layout/item_casino_game_0".equals(tag)) {
          return new TitleContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_casino_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRYPTOWITHDRAWMIDDLE: {
        if ("layout/item_crypto_withdraw_middle_0".equals(tag)) {
          return new DispensingSendBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crypto_withdraw_middle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new DeviceNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISPENSINGACC: {
        if ("layout/item_dispensing_acc_0".equals(tag)) {
          return new AccountNameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dispensing_acc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISPENSINGBETINFO: {
        if ("layout/item_dispensing_bet_info_0".equals(tag)) {
          return new BetItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dispensing_bet_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISPENSINGINFOS: {
        if ("layout/item_dispensing_infos_0".equals(tag)) {
          return new BetItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dispensing_infos is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERBALANCE: {
        if ("layout/item_drawer_balance_0".equals(tag)) {
          return new BalanceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERSIDEMENU: {
        if ("layout/item_drawer_side_menu_0".equals(tag)) {
          return new SideMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_side_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEPOINTSMATCH: {
        if ("layout/item_epoints_match_0".equals(tag)) {
          return new DepositOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_epoints_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKDETAIL: {
        if ("layout/item_feedback_detail_0".equals(tag)) {
          return new MessageFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEMESSAGE: {
        if ("layout/item_game_message_0".equals(tag)) {
          return new GameMessageBinding(component, view);
        }
        // 150, the last case of this block, checks "layout/item_game_message_0".
        throw new IllegalArgumentException("The tag for item_game_message is invalid. Received: " + tag);
      }
    }
    // Null for ids outside 101 to 150.
    return null;
  }

  /**
   * Handles ids 151 to 200: the remaining item_ layouts and the first five layout_ layouts. Each
   * case has the same exact-tag check and the same exception as in the other helpers.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 151 begins this block. Its tag "layout/item_game_message_dialog_0" is a different string
      // from the item_game_message tag at 150, which lives in the previous helper.
      case  LAYOUT_ITEMGAMEMESSAGEDIALOG: {
        if ("layout/item_game_message_dialog_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOLDENEGGDIALOG: {
        if ("layout/item_golden_egg_dialog_0".equals(tag)) {
          return new PromoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_golden_egg_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMIDDLEMENUBTN: {
        if ("layout/item_home_middle_menu_btn_0".equals(tag)) {
          return new MiddleMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_middle_menu_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINBANK: {
        if ("layout/item_in_bank_0".equals(tag)) {
          return new BankItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_in_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINBANKNAME: {
        if ("layout/item_in_bank_name_0".equals(tag)) {
          return new TitleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_in_bank_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELNAME: {
        if ("layout/item_label_name_0".equals(tag)) {
          return new LabelNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_name is invalid. Received: " + tag);
      }
      // item_limit_bb_live (157) gives TitleAmountBinding and item_limit_bb_sport (158) gives
      // PlayLimitBinding. The fragment_ layouts with the same suffixes, 65 and 66, are paired in
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMLIMITBBLIVE: {
        if ("layout/item_limit_bb_live_0".equals(tag)) {
          return new TitleAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_limit_bb_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIMITBBSPORT: {
        if ("layout/item_limit_bb_sport_0".equals(tag)) {
          return new PlayLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_limit_bb_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERUSERLEVEL: {
        if ("layout/item_member_user_level_0".equals(tag)) {
          return new MemberVipLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_user_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new UserNewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETAB: {
        if ("layout/item_message_tab_0".equals(tag)) {
          return new TabDotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFEEDBACK: {
        if ("layout/item_my_feedback_0".equals(tag)) {
          return new MessageItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYREPLY: {
        if ("layout/item_my_reply_0".equals(tag)) {
          return new MessageReadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICE: {
        if ("layout/item_notice_0".equals(tag)) {
          return new NoticeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERDEPOSIT: {
        if ("layout/item_other_deposit_0".equals(tag)) {
          return new DepositMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYCHECK: {
        if ("layout/item_pay_check_0".equals(tag)) {
          return new DepositMainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYCOMPANYBONUS: {
        if ("layout/item_pay_company_bonus_0".equals(tag)) {
          return new BonusCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_company_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMETHOD: {
        if ("layout/item_pay_method_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYQUICKHISTORY: {
        if ("layout/item_pay_quick_history_0".equals(tag)) {
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_quick_history is invalid. Received: " + tag);
      }
      // The MessageItem family is spread across helpers: item_personal_msg builds
      // MessageItemBinding, fragment_undone builds MessageItemBinding3 and item_my_feedback builds
      // MessageItemBinding4.
      case  LAYOUT_ITEMPERSONALMSG: {
        if ("layout/item_personal_msg_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROGRESSWORDS: {
        if ("layout/item_progress_words_0".equals(tag)) {
          return new HintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_progress_words is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONACTIVITY: {
        if ("layout/item_promotion_activity_0".equals(tag)) {
          return new PromotionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONINNERTASK: {
        if ("layout/item_promotion_inner_task_0".equals(tag)) {
          return new TaskProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_inner_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONMISSIONREWARD: {
        if ("layout/item_promotion_mission_reward_0".equals(tag)) {
          return new RewardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_mission_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONMISSIONREWARDSUBMISSION: {
        if ("layout/item_promotion_mission_reward_sub_mission_0".equals(tag)) {
          return new MissionRewardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_mission_reward_sub_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONRECOMMENDMEMBER: {
        if ("layout/item_promotion_recommend_member_0".equals(tag)) {
          return new RecommendMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_recommend_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONRECORD: {
        if ("layout/item_promotion_record_0".equals(tag)) {
          return new PromotionRecordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_record is invalid. Received: " + tag);
      }
      // The four item_promotion_sign layouts, 178 to 181, each build a different class. The
      // "dialy" spelling in the tag for 179 follows the resource file name and must stay as it is.
      case  LAYOUT_ITEMPROMOTIONSIGN: {
        if ("layout/item_promotion_sign_0".equals(tag)) {
          return new SignActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONSIGNDIALY: {
        if ("layout/item_promotion_sign_dialy_0".equals(tag)) {
          return new SignRewardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_sign_dialy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONSIGNNOW: {
        if ("layout/item_promotion_sign_now_0".equals(tag)) {
          return new SignRewardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_sign_now is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONSIGNREDENVELOPE: {
        if ("layout/item_promotion_sign_red_envelope_0".equals(tag)) {
          return new SignDailyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_sign_red_envelope is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONSUBINNERTASK: {
        if ("layout/item_promotion_sub_inner_task_0".equals(tag)) {
          return new MissionRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_sub_inner_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONTASK: {
        if ("layout/item_promotion_task_0".equals(tag)) {
          return new ActivityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTERCGPAYBINDINGRESULT: {
        if ("layout/item_register_cgpay_binding_result_0".equals(tag)) {
          return new RegisterCGPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_cgpay_binding_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNDAILYLIST: {
        if ("layout/item_sign_daily_list_0".equals(tag)) {
          return new SignRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_daily_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNKEEPLIST: {
        if ("layout/item_sign_keep_list_0".equals(tag)) {
          return new SignDetailBonusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_keep_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNPROMOTIONINNERTASK: {
        if ("layout/item_sign_promotion_inner_task_0".equals(tag)) {
          return new SignDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_promotion_inner_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNPROMOTIONREVIEWPROGRESS: {
        if ("layout/item_sign_promotion_review_progress_0".equals(tag)) {
          return new MissionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_promotion_review_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNPROMOTIONRULE: {
        if ("layout/item_sign_promotion_rule_0".equals(tag)) {
          return new SignPromotionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_promotion_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNPROMOTIONRULEREISSUE: {
        if ("layout/item_sign_promotion_rule_reissue_0".equals(tag)) {
          return new PromotionSignRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_promotion_rule_reissue is invalid. Received: " + tag);
      }
      // item_upload_image_advance builds CheckItemBindingImpl, while item_bank_channel in the
      // previous helper builds CheckItemBinding. Both classes are imported, and only these two
      // cases keep them apart.
      case  LAYOUT_ITEMUPLOADIMAGEADVANCE: {
        if ("layout/item_upload_image_advance_0".equals(tag)) {
          return new CheckItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_image_advance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOADINGIMAGE: {
        if ("layout/item_uploading_image_0".equals(tag)) {
          return new UploadPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_uploading_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERACCOUNT: {
        if ("layout/item_user_account_0".equals(tag)) {
          return new AccountSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERLOGIN: {
        if ("layout/item_user_login_0".equals(tag)) {
          return new LoginSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYOURBANK: {
        if ("layout/item_your_bank_0".equals(tag)) {
          return new BankRadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_your_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTOPROMOTIONRECOMMENDMEMBER: {
        if ("layout/layout_auto_promotion_recommend_member_0".equals(tag)) {
          return new RecommendDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auto_promotion_recommend_member is invalid. Received: " + tag);
      }
      // The card layouts 197 to 199 build DefaultDataBinding, DefaultDataItemBinding and
      // DefaultDataBinding2. The panel layouts 211 and 212 and the game icon layout 205 use
      // further classes in the last helper.
      case  LAYOUT_LAYOUTCARDBIGITEM: {
        if ("layout/layout_card_big_item_0".equals(tag)) {
          return new DefaultDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_big_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDMIDDLEITEM: {
        if ("layout/layout_card_middle_item_0".equals(tag)) {
          return new DefaultDataItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_middle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDSMALLTWOITEM: {
        if ("layout/layout_card_small_two_item_0".equals(tag)) {
          return new DefaultDataBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_small_two_item is invalid. Received: " + tag);
      }
      // 200 closes this block; layout_float_gift builds AdBannerBinding.
      case  LAYOUT_LAYOUTFLOATGIFT: {
        if ("layout/layout_float_gift_0".equals(tag)) {
          return new AdBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_float_gift is invalid. Received: " + tag);
      }
    }
    // Null for ids outside 151 to 200.
    return null;
  }

  /**
   * Handles the final ids, 201 to 237, 37 in all, ending with the view_ layouts. Like the other
   * helpers, it throws on a wrong tag and returns null for an id it has no case for.
   */
  public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The two home drawer layouts, 201 and 202, build SideMenuBinding and
      // BalanceFragmentBinding. Left and right are told apart only by their ids and tags.
      case  LAYOUT_LAYOUTHOMELEFTDRAWERCONTENT: {
        if ("layout/layout_home_left_drawer_content_0".equals(tag)) {
          return new SideMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_left_drawer_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMERIGHTDRAWERCONTENT: {
        if ("layout/layout_home_right_drawer_content_0".equals(tag)) {
          return new BalanceFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_right_drawer_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGELISTITEM: {
        if ("layout/layout_image_list_item_0".equals(tag)) {
          return new ImageOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITALKINGDIALOG: {
        if ("layout/layout_italking_dialog_0".equals(tag)) {
          return new TalkingLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_italking_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMGAMEICON: {
        if ("layout/layout_item_game_icon_0".equals(tag)) {
          return new DefaultDataBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_game_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLOBBYCATEGORY: {
        if ("layout/layout_item_lobby_category_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_lobby_category is invalid. Received: " + tag);
      }
      // The VIP layouts build three classes: layout_item_vip gives VipLevelBinding3,
      // layout_item_vip_countdown gives VipLevelBinding and layout_multiple_userlevel_dialog gives
      // VipLevelBinding2.
      case  LAYOUT_LAYOUTITEMVIP: {
        if ("layout/layout_item_vip_0".equals(tag)) {
          return new VipLevelBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMVIPCOUNTDOWN: {
        if ("layout/layout_item_vip_countdown_0".equals(tag)) {
          return new VipLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_vip_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINRECORDITEM: {
        if ("layout/layout_login_record_item_0".equals(tag)) {
          return new LoginRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMULTIPLEUSERLEVELDIALOG: {
        if ("layout/layout_multiple_userlevel_dialog_0".equals(tag)) {
          return new VipLevelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multiple_userlevel_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPANELMIDDLEITEM: {
        if ("layout/layout_panel_middle_item_0".equals(tag)) {
          return new DefaultRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_panel_middle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPANELSMALLTWOITEM: {
        if ("layout/layout_panel_small_two_item_0".equals(tag)) {
          return new DefaultDataAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_panel_small_two_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPANELTITLEITEM: {
        if ("layout/layout_panel_title_item_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_panel_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYCOMPANYDONE: {
        if ("layout/layout_pay_company_done_0".equals(tag)) {
          return new TransferDoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pay_company_done is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYQUICKCONFIRM: {
        if ("layout/layout_pay_quick_confirm_0".equals(tag)) {
          return new OrderConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pay_quick_confirm is invalid. Received: " + tag);
      }
      // layout_payment_channel builds PayBankBinding, whereas fragment_go_to_pay in
      // internalGetViewDataBinding1 builds PayBankBindingImpl and fragment_pay_bank builds
      // FragmentPayBankBinding. Each class stays with its own layout.
      case  LAYOUT_LAYOUTPAYMENTCHANNEL: {
        if ("layout/layout_payment_channel_0".equals(tag)) {
          return new PayBankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERSONALITEM: {
        if ("layout/layout_personal_item_0".equals(tag)) {
          return new PersonalItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPUSHINNER: {
        if ("layout/layout_pushinner_0".equals(tag)) {
          return new PushInnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pushinner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQRSCANHELPITEM: {
        if ("layout/layout_qrscan_help_item_0".equals(tag)) {
          return new SingleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_qrscan_help_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDPREROW: {
        if ("layout/layout_recommend_pre_row_0".equals(tag)) {
          return new PreActivityInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_pre_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDROW: {
        if ("layout/layout_recommend_row_0".equals(tag)) {
          return new RecommendSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSFERDIALOG: {
        if ("layout/layout_transfer_dialog_0".equals(tag)) {
          return new SearchListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transfer_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSFERITEM: {
        if ("layout/layout_transfer_item_0".equals(tag)) {
          return new TransferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transfer_item is invalid. Received: " + tag);
      }
      // layout_vaildbet_item (225) and layout_vaildbetamount_item (226) keep the resource spelling
      // in their tags, just as fragment_vaild_bet_amount does.
      case  LAYOUT_LAYOUTVAILDBETITEM: {
        if ("layout/layout_vaildbet_item_0".equals(tag)) {
          return new BetItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vaildbet_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVAILDBETAMOUNTITEM: {
        if ("layout/layout_vaildbetamount_item_0".equals(tag)) {
          return new CategoryAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vaildbetamount_item is invalid. Received: " + tag);
      }
      // 227, the unprefixed register_cgpay_binding_info, builds FragmentRegisterCgPayBinding.
      // item_register_cgpay_binding_result at 184 builds RegisterCGPayBinding.
      case  LAYOUT_REGISTERCGPAYBINDINGINFO: {
        if ("layout/register_cgpay_binding_info_0".equals(tag)) {
          return new FragmentRegisterCgPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_cgpay_binding_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAUTOPROMOTIONREVIEWPROGRESS: {
        if ("layout/view_auto_promotion_review_progress_0".equals(tag)) {
          return new ReviewProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auto_promotion_review_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAUTOPROMOTIONRULEEXPLANATION: {
        if ("layout/view_auto_promotion_rule_explanation_0".equals(tag)) {
          return new TaskDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auto_promotion_rule_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBANKDROPDOWNMENU: {
        if ("layout/view_bank_drop_down_menu_0".equals(tag)) {
          return new DropDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bank_drop_down_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBANKEXPANDABLE: {
        if ("layout/view_bank_expandable_0".equals(tag)) {
          return new ExpandRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bank_expandable is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMDRAWER: {
        if ("layout/view_bottom_drawer_0".equals(tag)) {
          return new GameDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISPENSINGDRAWER: {
        if ("layout/view_dispensing_drawer_0".equals(tag)) {
          return new BankAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dispensing_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROMOTIONYOURREWARDRULEEXPLANATION: {
        if ("layout/view_promotion_your_reward_rule_explanation_0".equals(tag)) {
          return new RewardListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_promotion_your_reward_rule_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNPROMOTIONNOTPASS: {
        if ("layout/view_sign_promotion_not_pass_0".equals(tag)) {
          return new AutoPromotionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sign_promotion_not_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNPROMOTIONREVIEWPROGRESS: {
        if ("layout/view_sign_promotion_review_progress_0".equals(tag)) {
          return new SignReviewProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sign_promotion_review_progress is invalid. Received: " + tag);
      }
      // 237 is the last case anywhere in the mapper. A layout added after it needs the constant
      // 238, an entry in the lookup table, a case here, a label in getDataBinder's final group and
      // a tag key in InnerLayoutIdLookup.
      case  LAYOUT_VIEWSIGNPROMOTIONRULEEXPLANATION: {
        if ("layout/view_sign_promotion_rule_explanation_0".equals(tag)) {
          return new SignPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sign_promotion_rule_explanation is invalid. Received: " + tag);
      }
    }
    // Null for ids outside 201 to 237.
    return null;
  }

  /**
   * Entry point for a single root view. It converts the resource layout id to an internal number,
   * requires the root view to carry a tag, and hands off to the helper for that number's block,
   * which checks the tag and builds the binding. A layout id this mapper does not know gives null.
   * A known layout with a null tag throws RuntimeException, and a wrong tag makes the helper throw
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown layoutId yields 0 here rather
    // than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Worked case: layoutId R.layout.dialog_notice gives 12, which passes this test. An id absent
    // from the table gives 0, fails the test and goes straight to the final null without reading
    // the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper's checks and its error message all see
      // the same object.
      final Object tag = view.getTag();
      // The helpers need the tag to choose and validate the binding, as with the two dialog_notice
      // variants. A view without one cannot be bound, and fails here before any helper runs, with
      // a plain RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 internal layout numbers.
      switch(localizedLayoutId) {
        // First group: ids 1 to 50, matching every case of internalGetViewDataBinding0. These
        // lists must match the helpers' switches: an id listed here but missing there returns
        // null, and an id present there but missing here is not forwarded, so getDataBinder
        // returns null for it.
        case LAYOUT_ACTIVITYMAIN: 
        case  LAYOUT_DIALOGCGGBBIND: 
        case  LAYOUT_DIALOGDEPOSITVERIFYCODE: 
        case  LAYOUT_DIALOGDISPENSINGALERT: 
        case  LAYOUT_DIALOGDISPENSINGINFOALERT: 
        case  LAYOUT_DIALOGDISPENSINGRESULT: 
        case  LAYOUT_DIALOGDRAWCAPTCHA: 
        case  LAYOUT_DIALOGEPOINTBANK: 
        case  LAYOUT_DIALOGGOTONEWAPP: 
        case  LAYOUT_DIALOGGOLDENEGG: 
        case  LAYOUT_DIALOGMYFEEDBACKDETAIL: 
        case  LAYOUT_DIALOGNOTICE: 
        case  LAYOUT_DIALOGPROGRESSSDKLOADINGWORDS: 
        case  LAYOUT_DIALOGPROMOTIONACTIVITYEXPLAIN: 
        case  LAYOUT_DIALOGPROMOTIONAUTOPROMOTION: 
        case  LAYOUT_DIALOGPROMOTIONSIGNPROMOTION: 
        case  LAYOUT_DIALOGPUZZLEVERIFY: 
        case  LAYOUT_DIALOGSLIDECAPTCHA: 
        case  LAYOUT_DIALOGUBAUTHLOGIN: 
        case  LAYOUT_DIALOGUBAUTHVERIFY: 
        case  LAYOUT_DIALOGUPGRADE: 
        case  LAYOUT_DIALOGVIPCOUNTDOWN: 
        case  LAYOUT_FRAGMENTACCOUNTSELECT: 
        case  LAYOUT_FRAGMENTADDDOMAIN: 
        case  LAYOUT_FRAGMENTAGREEMENT: 
        case  LAYOUT_FRAGMENTAUTOPROMOTIONEXPLANATION: 
        case  LAYOUT_FRAGMENTAUTOPROMOTIONGETREWARD: 
        case  LAYOUT_FRAGMENTAUTOPROMOTIONMISSIONPROGRESS: 
        case  LAYOUT_FRAGMENTBANKLIST: 
        case  LAYOUT_FRAGMENTBETLIST: 
        case  LAYOUT_FRAGMENTBLANK: 
        case  LAYOUT_FRAGMENTBLOCKCHAIN: 
        case  LAYOUT_FRAGMENTCASINO: 
        case  LAYOUT_FRAGMENTCGPAYLOGIN: 
        case  LAYOUT_FRAGMENTCHESSGAME: 
        case  LAYOUT_FRAGMENTCRYPTOWALLETBIND: 
        case  LAYOUT_FRAGMENTDEALINGLIST: 
        case  LAYOUT_FRAGMENTDEPOSITMAIN: 
        case  LAYOUT_FRAGMENTDEVICE: 
        case  LAYOUT_FRAGMENTDISPENSING: 
        case  LAYOUT_FRAGMENTDISPENSINGINFO: 
        case  LAYOUT_FRAGMENTDISPENSINGSEND: 
        case  LAYOUT_FRAGMENTEDITORPWD: 
        case  LAYOUT_FRAGMENTEMAIL: 
        case  LAYOUT_FRAGMENTEMAILVERIFY: 
        case  LAYOUT_FRAGMENTEPOINTBIND: 
        case  LAYOUT_FRAGMENTEPOINTMATCH: 
        case  LAYOUT_FRAGMENTEVENT: 
        case  LAYOUT_FRAGMENTFEEDBACK: 
        case  LAYOUT_FRAGMENTFEEDBACKDETAILS: {
          // Passes localizedLayoutId rather than the resource id, because the helper switches on
          // the internal numbers.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKSEND: 
        case  LAYOUT_FRAGMENTFORGETPWD: 
        case  LAYOUT_FRAGMENTGAME: 
        case  LAYOUT_FRAGMENTGAMEMESSAGE: 
        case  LAYOUT_FRAGMENTGAMEMESSAGEDIALOG: 
        case  LAYOUT_FRAGMENTGAMEMESSAGETAB: 
        case  LAYOUT_FRAGMENTGOTOPAY: 
        case  LAYOUT_FRAGMENTHOME: 
        case  LAYOUT_FRAGMENTHOMECARDLIST: 
        case  LAYOUT_FRAGMENTHOMEGRIDLIST: 
        case  LAYOUT_FRAGMENTHOMEPANELLIST: 
        case  LAYOUT_FRAGMENTINBANK: 
        case  LAYOUT_FRAGMENTITALKING: 
        case  LAYOUT_FRAGMENTLIMIT: 
        case  LAYOUT_FRAGMENTLIMITBBLIVE: 
        case  LAYOUT_FRAGMENTLIMITBBSPORT: 
        case  LAYOUT_FRAGMENTLOGIN: 
        case  LAYOUT_FRAGMENTLOGINGESTURE: 
        case  LAYOUT_FRAGMENTLOGINPASSWORD: 
        case  LAYOUT_FRAGMENTLOGINPWD: 
        case  LAYOUT_FRAGMENTLOGINQRSCAN: 
        case  LAYOUT_FRAGMENTLOGINQRSCANHELP: 
        case  LAYOUT_FRAGMENTLOGINRECORD: 
        case  LAYOUT_FRAGMENTLOGINSELECT: 
        case  LAYOUT_FRAGMENTMAINTAB: 
        case  LAYOUT_FRAGMENTMEMBER: 
        case  LAYOUT_FRAGMENTMESSAGE: 
        case  LAYOUT_FRAGMENTMESSAGEDETAIL: 
        case  LAYOUT_FRAGMENTMESSAGEMAIN: 
        case  LAYOUT_FRAGMENTMESSAGEREPLY: 
        case  LAYOUT_FRAGMENTMYFEEDBACK: 
        case  LAYOUT_FRAGMENTMYREPLY: 
        case  LAYOUT_FRAGMENTMYREPLYDETAILS: 
        case  LAYOUT_FRAGMENTNEWMESSAGE: 
        case  LAYOUT_FRAGMENTNEWS: 
        case  LAYOUT_FRAGMENTNEWSTAB: 
        case  LAYOUT_FRAGMENTOFFER: 
        case  LAYOUT_FRAGMENTORDER: 
        case  LAYOUT_FRAGMENTOTHERDEPOSIT: 
        case  LAYOUT_FRAGMENTPATTERNSETTING: 
        case  LAYOUT_FRAGMENTPATTERNSWITCH: 
        case  LAYOUT_FRAGMENTPAYBANK: 
        case  LAYOUT_FRAGMENTPAYCHECK: 
        case  LAYOUT_FRAGMENTPAYCOMPANY: 
        case  LAYOUT_FRAGMENTPAYEXTREMELYFAST: 
        case  LAYOUT_FRAGMENTPAYEXTREMELYFASTRESULT: 
        case  LAYOUT_FRAGMENTPAYMETHOD: 
        case  LAYOUT_FRAGMENTPAYQUICKDEPOSIT: 
        case  LAYOUT_FRAGMENTPAYQUICKGUIDE: 
        case  LAYOUT_FRAGMENTPAYQUICKHISTORY: {
          // Second group, 51 to 100. For example, fragment_home, internal 58, is forwarded from
          // here.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_FRAGMENTPAYQUICKMAIN: 
        case  LAYOUT_FRAGMENTPERSONAL: 
        case  LAYOUT_FRAGMENTPRIVACY: 
        case  LAYOUT_FRAGMENTPROMOTION: 
        case  LAYOUT_FRAGMENTPROMOTIONDEMO: 
        case  LAYOUT_FRAGMENTPROMOTIONRECOMMENDMEMBER: 
        case  LAYOUT_FRAGMENTPROMOTIONRECORD: 
        case  LAYOUT_FRAGMENTPROMOTIONSIGN: 
        case  LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTING: 
        case  LAYOUT_FRAGMENTRECOMMEND: 
        case  LAYOUT_FRAGMENTRECOMMENDTAB: 
        case  LAYOUT_FRAGMENTREGISTER: 
        case  LAYOUT_FRAGMENTRESENTEMAIL: 
        case  LAYOUT_FRAGMENTSIGNPROMOTIONDAILY: 
        case  LAYOUT_FRAGMENTSIGNPROMOTIONEXPLANATION: 
        case  LAYOUT_FRAGMENTSIGNPROMOTIONGETREWARD: 
        case  LAYOUT_FRAGMENTSPLASH: 
        case  LAYOUT_FRAGMENTSWITCHHAND: 
        case  LAYOUT_FRAGMENTTRANS: 
        case  LAYOUT_FRAGMENTUBAUTHBIND: 
        case  LAYOUT_FRAGMENTUNDONE: 
        case  LAYOUT_FRAGMENTUNICODE: 
        case  LAYOUT_FRAGMENTVAILDBETAMOUNT: 
        case  LAYOUT_FRAGMENTVALIDBET: 
        case  LAYOUT_FRAGMENTWEBGLNOTSUPPORT: 
        case  LAYOUT_FRAGMENTWITHDRAWAL: 
        case  LAYOUT_FRAGMENTWITHDRAWALPWD: 
        case  LAYOUT_FRAGMENTXBBCASINOGAME: 
        case  LAYOUT_FRAGMENTXBBLIVE: 
        case  LAYOUT_FRAGMENTYOURBANK: 
        case  LAYOUT_FRAGMENTYOURREWARD: 
        case  LAYOUT_ITEMACTIVITYBANNER: 
        case  LAYOUT_ITEMAUTOPROMOTIONREVIEWPROGRESS: 
        case  LAYOUT_ITEMBANK: 
        case  LAYOUT_ITEMBANKCHANNEL: 
        case  LAYOUT_ITEMBLOCKCHAINGAMELEFT: 
        case  LAYOUT_ITEMBLOCKCHAINGAMERIGHT: 
        case  LAYOUT_ITEMBLOCKCHAINTABLE: 
        case  LAYOUT_ITEMBLOCKCHAINTABLES: 
        case  LAYOUT_ITEMCASINOGAME: 
        case  LAYOUT_ITEMCRYPTOWITHDRAWMIDDLE: 
        case  LAYOUT_ITEMDEVICE: 
        case  LAYOUT_ITEMDISPENSINGACC: 
        case  LAYOUT_ITEMDISPENSINGBETINFO: 
        case  LAYOUT_ITEMDISPENSINGINFOS: 
        case  LAYOUT_ITEMDRAWERBALANCE: 
        case  LAYOUT_ITEMDRAWERSIDEMENU: 
        case  LAYOUT_ITEMEPOINTSMATCH: 
        case  LAYOUT_ITEMFEEDBACKDETAIL: 
        case  LAYOUT_ITEMGAMEMESSAGE: {
          // Third group, 101 to 150. It mixes the last fragment_ ids with item_ ids up to
          // item_game_message.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_ITEMGAMEMESSAGEDIALOG: 
        case  LAYOUT_ITEMGOLDENEGGDIALOG: 
        case  LAYOUT_ITEMHOMEMIDDLEMENUBTN: 
        case  LAYOUT_ITEMINBANK: 
        case  LAYOUT_ITEMINBANKNAME: 
        case  LAYOUT_ITEMLABELNAME: 
        case  LAYOUT_ITEMLIMITBBLIVE: 
        case  LAYOUT_ITEMLIMITBBSPORT: 
        case  LAYOUT_ITEMMEMBERUSERLEVEL: 
        case  LAYOUT_ITEMMESSAGE: 
        case  LAYOUT_ITEMMESSAGETAB: 
        case  LAYOUT_ITEMMYFEEDBACK: 
        case  LAYOUT_ITEMMYREPLY: 
        case  LAYOUT_ITEMNOTICE: 
        case  LAYOUT_ITEMOTHERDEPOSIT: 
        case  LAYOUT_ITEMPAYCHECK: 
        case  LAYOUT_ITEMPAYCOMPANYBONUS: 
        case  LAYOUT_ITEMPAYMETHOD: 
        case  LAYOUT_ITEMPAYQUICKHISTORY: 
        case  LAYOUT_ITEMPERSONALMSG: 
        case  LAYOUT_ITEMPROGRESSWORDS: 
        case  LAYOUT_ITEMPROMOTIONACTIVITY: 
        case  LAYOUT_ITEMPROMOTIONINNERTASK: 
        case  LAYOUT_ITEMPROMOTIONMISSIONREWARD: 
        case  LAYOUT_ITEMPROMOTIONMISSIONREWARDSUBMISSION: 
        case  LAYOUT_ITEMPROMOTIONRECOMMENDMEMBER: 
        case  LAYOUT_ITEMPROMOTIONRECORD: 
        case  LAYOUT_ITEMPROMOTIONSIGN: 
        case  LAYOUT_ITEMPROMOTIONSIGNDIALY: 
        case  LAYOUT_ITEMPROMOTIONSIGNNOW: 
        case  LAYOUT_ITEMPROMOTIONSIGNREDENVELOPE: 
        case  LAYOUT_ITEMPROMOTIONSUBINNERTASK: 
        case  LAYOUT_ITEMPROMOTIONTASK: 
        case  LAYOUT_ITEMREGISTERCGPAYBINDINGRESULT: 
        case  LAYOUT_ITEMSIGNDAILYLIST: 
        case  LAYOUT_ITEMSIGNKEEPLIST: 
        case  LAYOUT_ITEMSIGNPROMOTIONINNERTASK: 
        case  LAYOUT_ITEMSIGNPROMOTIONREVIEWPROGRESS: 
        case  LAYOUT_ITEMSIGNPROMOTIONRULE: 
        case  LAYOUT_ITEMSIGNPROMOTIONRULEREISSUE: 
        case  LAYOUT_ITEMUPLOADIMAGEADVANCE: 
        case  LAYOUT_ITEMUPLOADINGIMAGE: 
        case  LAYOUT_ITEMUSERACCOUNT: 
        case  LAYOUT_ITEMUSERLOGIN: 
        case  LAYOUT_ITEMYOURBANK: 
        case  LAYOUT_LAYOUTAUTOPROMOTIONRECOMMENDMEMBER: 
        case  LAYOUT_LAYOUTCARDBIGITEM: 
        case  LAYOUT_LAYOUTCARDMIDDLEITEM: 
        case  LAYOUT_LAYOUTCARDSMALLTWOITEM: 
        case  LAYOUT_LAYOUTFLOATGIFT: {
          // Fourth group, 151 to 200, ending with layout_float_gift.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case  LAYOUT_LAYOUTHOMELEFTDRAWERCONTENT: 
        case  LAYOUT_LAYOUTHOMERIGHTDRAWERCONTENT: 
        case  LAYOUT_LAYOUTIMAGELISTITEM: 
        case  LAYOUT_LAYOUTITALKINGDIALOG: 
        case  LAYOUT_LAYOUTITEMGAMEICON: 
        case  LAYOUT_LAYOUTITEMLOBBYCATEGORY: 
        case  LAYOUT_LAYOUTITEMVIP: 
        case  LAYOUT_LAYOUTITEMVIPCOUNTDOWN: 
        case  LAYOUT_LAYOUTLOGINRECORDITEM: 
        case  LAYOUT_LAYOUTMULTIPLEUSERLEVELDIALOG: 
        case  LAYOUT_LAYOUTPANELMIDDLEITEM: 
        case  LAYOUT_LAYOUTPANELSMALLTWOITEM: 
        case  LAYOUT_LAYOUTPANELTITLEITEM: 
        case  LAYOUT_LAYOUTPAYCOMPANYDONE: 
        case  LAYOUT_LAYOUTPAYQUICKCONFIRM: 
        case  LAYOUT_LAYOUTPAYMENTCHANNEL: 
        case  LAYOUT_LAYOUTPERSONALITEM: 
        case  LAYOUT_LAYOUTPUSHINNER: 
        case  LAYOUT_LAYOUTQRSCANHELPITEM: 
        case  LAYOUT_LAYOUTRECOMMENDPREROW: 
        case  LAYOUT_LAYOUTRECOMMENDROW: 
        case  LAYOUT_LAYOUTTOOLBAR: 
        case  LAYOUT_LAYOUTTRANSFERDIALOG: 
        case  LAYOUT_LAYOUTTRANSFERITEM: 
        case  LAYOUT_LAYOUTVAILDBETITEM: 
        case  LAYOUT_LAYOUTVAILDBETAMOUNTITEM: 
        case  LAYOUT_REGISTERCGPAYBINDINGINFO: 
        case  LAYOUT_VIEWAUTOPROMOTIONREVIEWPROGRESS: 
        case  LAYOUT_VIEWAUTOPROMOTIONRULEEXPLANATION: 
        case  LAYOUT_VIEWBANKDROPDOWNMENU: 
        case  LAYOUT_VIEWBANKEXPANDABLE: 
        case  LAYOUT_VIEWBOTTOMDRAWER: 
        case  LAYOUT_VIEWDISPENSINGDRAWER: 
        case  LAYOUT_VIEWPROMOTIONYOURREWARDRULEEXPLANATION: 
        case  LAYOUT_VIEWSIGNPROMOTIONNOTPASS: 
        case  LAYOUT_VIEWSIGNPROMOTIONREVIEWPROGRESS: 
        case  LAYOUT_VIEWSIGNPROMOTIONRULEEXPLANATION: {
          // Last group, 201 to 237. Together the five groups list each number from 1 to 237 once,
          // so every id that passes the test above reaches a helper.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. With the five groups covering 1
    // to 237, it is not reached for a known id.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It does the same table lookup
   * and tag check as the single-view version, using only the first view's tag, and returns null in
   * every case where it does not throw. A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays are handled first, so reading views[0] below cannot fail on the array
    // itself.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload. An unknown layout gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a tag string such as "layout/fragment_home_0" to its resource layout id, the reverse
   * of the check the helpers perform. Returns 0 for a null or unknown tag, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP gives for an absent key.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return handles null before the map is consulted. No null key is ever stored, so
    // the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout-land/dialog_notice_0" and "layout/dialog_notice_0" both return
    // R.layout.dialog_notice. Passing that id to getDataBinder reaches internal 12, where the tag
    // selects GameListBinding or GameBinding.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. The conditional expression has type int, so unboxing a
    // null tmpVal would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id from InnerBrLookup, for example 0 gives
   * "_all" and 139 gives "viewModel". SparseArray.get returns null for an id with no entry, so ids
   * outside 0 to 144 return null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: a single DataBinderMapperImpl from the data
   * binding library's baseAdapters package. A new list and a new mapper instance are created on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  // Binding variable ids mapped to their names.
  public static class InnerBrLookup {
    /**
     * Sized 145 for ids 0 through 144, which are filled without gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(145);

    static {
      // Id 0 is "_all", the data binding library's name for the id that stands for all properties.
      // Ids from 1 on are the binding variables declared in the app's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "CGPayLoginViewModel");
      sKeys.put(2, "DispensingSendViewModel");
      // Names are case-sensitive strings: "ViewModel" at 3 and "viewModel" at 139 are separate
      // variables, as are "DispensingSendViewModel" at 2 and "dispensingSendViewModel" at 26.
      sKeys.put(3, "ViewModel");
      sKeys.put(4, "activity");
      sKeys.put(5, "addDomainViewModel");
      sKeys.put(6, "appName");
      sKeys.put(7, "autoPromotionViewModel");
      sKeys.put(8, "bankIcon");
      sKeys.put(9, "bankListViewModel");
      sKeys.put(10, "bankName");
      sKeys.put(11, "bankQRCodeBase64");
      sKeys.put(12, "base64QRCode");
      sKeys.put(13, "betListViewModel");
      sKeys.put(14, "blockChainGame");
      sKeys.put(15, "blockViewModel");
      sKeys.put(16, "bonusReward");
      sKeys.put(17, "casinoViewModel");
      sKeys.put(18, "categoryTagType");
      sKeys.put(19, "clickListener");
      sKeys.put(20, "dealingListViewModel");
      sKeys.put(21, "defaultDataImgEntity");
      sKeys.put(22, "depositMainViewModel");
      sKeys.put(23, "deviceItem");
      sKeys.put(24, "deviceViewModel");
      sKeys.put(25, "dispensingInfoViewModel");
      sKeys.put(26, "dispensingSendViewModel");
      sKeys.put(27, "dispensingViewModel");
      sKeys.put(28, "ePointBindViewModel");
      sKeys.put(29, "ePointMatchViewModel");
      sKeys.put(30, "ePointViewModel");
      sKeys.put(31, "emailViewModel");
      sKeys.put(32, "emptyViewModel");
      sKeys.put(33, "eventOfferViewModel");
      sKeys.put(34, "feedBackViewModel");
      sKeys.put(35, "feedbackDetailViewModel");
      sKeys.put(36, "feedbackSendViewModel");
      sKeys.put(37, "forgetPwdViewModel");
      sKeys.put(38, "gameHall");
      sKeys.put(39, "gameKindNickname");
      sKeys.put(40, "gameStatus");
      sKeys.put(41, "gameViewModel");
      sKeys.put(42, "gapActivity");
      sKeys.put(43, "gestureViewModel");
      sKeys.put(44, "homeViewModel");
      sKeys.put(45, "imgUrl");
      sKeys.put(46, "inBankViewModel");
      sKeys.put(47, "isExpand");
      sKeys.put(48, "isLastItem");
      sKeys.put(49, "isMissionMoreThanOne");
      sKeys.put(50, "isNeedShowRecommendMemberQRCodeLayout");
      sKeys.put(51, "isPCActivity");
      sKeys.put(52, "isPass");
      sKeys.put(53, "isShowGameView");
      sKeys.put(54, "item");
      sKeys.put(55, "limitTabViewModel");
      sKeys.put(56, "limitViewModel");
      sKeys.put(57, "list");
      sKeys.put(58, "lobbyId");
      sKeys.put(59, "lobbyIdImg");
      sKeys.put(60, "lobbyIdLeft");
      sKeys.put(61, "lobbyIdLeftImg");
      sKeys.put(62, "lobbyIdRight");
      sKeys.put(63, "lobbyIdRightImg");
      sKeys.put(64, "loginPasswordTabViewModel");
      sKeys.put(65, "loginPwdViewModel");
      sKeys.put(66, "loginQRScanViewModel");
      sKeys.put(67, "loginRecordItem");
      sKeys.put(68, "loginRecordViewModel");
      sKeys.put(69, "loginViewModel");
      sKeys.put(70, "mainViewModel");
      sKeys.put(71, "match");
      sKeys.put(72, "memberViewModel");
      sKeys.put(73, "messageDetailViewModel");
      sKeys.put(74, "messageMainViewModel");
      sKeys.put(75, "messageReplyViewModel");
      sKeys.put(76, "messageViewModel");
      sKeys.put(77, "middleMenu");
      sKeys.put(78, "missionInfo");
      sKeys.put(79, "missionStatus");
      sKeys.put(80, "myFeedbackViewModel");
      sKeys.put(81, "myReplyDetailViewModel");
      sKeys.put(82, "myReplyViewModel");
      sKeys.put(83, "offerType");
      sKeys.put(84, "order");
      sKeys.put(85, "orderViewModel");
      sKeys.put(86, "passwordEditorViewModel");
      sKeys.put(87, "patternSettingViewModel");
      sKeys.put(88, "patternSwitchViewModel");
      sKeys.put(89, "payBank");
      sKeys.put(90, "payBankViewModel");
      sKeys.put(91, "payCheckViewModel");
      sKeys.put(92, "payCompanyViewModel");
      sKeys.put(93, "payFastResultViewModel");
      sKeys.put(94, "payFastViewModel");
      sKeys.put(95, "payMethodViewModel");
      sKeys.put(96, "payQuickMainViewModel");
      sKeys.put(97, "payQuickViewModel");
      sKeys.put(98, "personalItem");
      sKeys.put(99, "personalViewModel");
      sKeys.put(100, "positionActivityDetail");
      sKeys.put(101, "promotionRecordViewModel");
      sKeys.put(102, "promotionViewModel");
      sKeys.put(103, "pushNotificationSettingViewModel");
      sKeys.put(104, "realPosition");
      sKeys.put(105, "recommendMemberInfo");
      sKeys.put(106, "recommendViewModel");
      sKeys.put(107, "record");
      sKeys.put(108, "registerViewModel");
      sKeys.put(109, "resultCGPay");
      sKeys.put(110, "reviewProgress");
      sKeys.put(111, "reviewProgressView");
      sKeys.put(112, "reward");
      sKeys.put(113, "rewardTask");
      sKeys.put(114, "setting");
      sKeys.put(115, "settingSignType");
      sKeys.put(116, "showContainer");
      sKeys.put(117, "sign");
      sKeys.put(118, "signDailyRedEnvelope");
      sKeys.put(119, "signPromotionViewModel");
      sKeys.put(120, "signReviewProgress");
      sKeys.put(121, "signReward");
      sKeys.put(122, "signRuleType");
      sKeys.put(123, "signType");
      sKeys.put(124, "splashViewModel");
      sKeys.put(125, "subMission");
      sKeys.put(126, "subTitle");
      sKeys.put(127, "task");
      sKeys.put(128, "taskDetail");
      sKeys.put(129, "taskDetailType");
      sKeys.put(130, "taskProgress");
      sKeys.put(131, "title");
      sKeys.put(132, "transViewModel");
      sKeys.put(133, "transferItem");
      // Id 134 holds "ralletoBindViewModel". Lookups go by number only, so where a name sits among
      // its neighbours does not affect convertBrIdToString.
      sKeys.put(134, "ralletoBindViewModel");
      sKeys.put(135, "userLevelTitleBtn");
      sKeys.put(136, "userViewModel");
      sKeys.put(137, "vaildBetlItem");
      sKeys.put(138, "validBetViewModel");
      sKeys.put(139, "viewModel");
      sKeys.put(140, "withdrawalPwdViewModel");
      sKeys.put(141, "withdrawalViewModel");
      sKeys.put(142, "xbbLiveViewModel");
      sKeys.put(143, "yourBankViewModel");
      // 144 is the last id, one below the table's initial size of 145.
      sKeys.put(144, "yourRewardViewModel");
    }
  }

  /**
   * Maps tag strings to resource layout ids for getLayoutId. Each key has the form "<resource
   * folder>/<layout name>_0", and the helper cases compare view tags with strings of this same
   * form. A tag accepted by a helper therefore also resolves here to the layout that led to it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for 238 keys: one per layout, plus a second key for the layout-land variant of
     * dialog_notice.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(238);

    static {
      // Keys are unique strings, but values need not be: two keys may name the same resource id,
      // as dialog_notice shows below.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_cg_gb_bind_0", R.layout.dialog_cg_gb_bind);
      sKeys.put("layout/dialog_deposit_verify_code_0", R.layout.dialog_deposit_verify_code);
      sKeys.put("layout/dialog_dispensing_alert_0", R.layout.dialog_dispensing_alert);
      sKeys.put("layout/dialog_dispensing_info_alert_0", R.layout.dialog_dispensing_info_alert);
      sKeys.put("layout/dialog_dispensing_result_0", R.layout.dialog_dispensing_result);
      sKeys.put("layout/dialog_draw_captcha_0", R.layout.dialog_draw_captcha);
      sKeys.put("layout/dialog_epoint_bank_0", R.layout.dialog_epoint_bank);
      sKeys.put("layout/dialog_go_to_new_app_0", R.layout.dialog_go_to_new_app);
      sKeys.put("layout/dialog_golden_egg_0", R.layout.dialog_golden_egg);
      sKeys.put("layout/dialog_my_feedback_detail_0", R.layout.dialog_my_feedback_detail);
      // The landscape and default tags both map to R.layout.dialog_notice, so getLayoutId cannot
      // tell the two variants apart. Only the tag test in internalGetViewDataBinding0 makes that
      // distinction.
      sKeys.put("layout-land/dialog_notice_0", R.layout.dialog_notice);
      sKeys.put("layout/dialog_notice_0", R.layout.dialog_notice);
      sKeys.put("layout/dialog_progress_sdk_loading_words_0", R.layout.dialog_progress_sdk_loading_words);
      sKeys.put("layout/dialog_promotion_activity_explain_0", R.layout.dialog_promotion_activity_explain);
      sKeys.put("layout/dialog_promotion_auto_promotion_0", R.layout.dialog_promotion_auto_promotion);
      sKeys.put("layout/dialog_promotion_sign_promotion_0", R.layout.dialog_promotion_sign_promotion);
      sKeys.put("layout/dialog_puzzle_verify_0", R.layout.dialog_puzzle_verify);
      sKeys.put("layout/dialog_slide_captcha_0", R.layout.dialog_slide_captcha);
      // Both the key and the resource use the name dialog_ralleto_login, matching the tag checked
      // in the helper case for internal 19.
      sKeys.put("layout/dialog_ralleto_login_0", R.layout.dialog_ralleto_login);
      sKeys.put("layout/dialog_ralleto_verify_0", R.layout.dialog_ralleto_verify);
      sKeys.put("layout/dialog_upgrade_0", R.layout.dialog_upgrade);
      sKeys.put("layout/dialog_vip_countdown_0", R.layout.dialog_vip_countdown);
      sKeys.put("layout/fragment_account_select_0", R.layout.fragment_account_select);
      sKeys.put("layout/fragment_add_domain_0", R.layout.fragment_add_domain);
      sKeys.put("layout/fragment_agreement_0", R.layout.fragment_agreement);
      sKeys.put("layout/fragment_auto_promotion_explanation_0", R.layout.fragment_auto_promotion_explanation);
      sKeys.put("layout/fragment_auto_promotion_get_reward_0", R.layout.fragment_auto_promotion_get_reward);
      sKeys.put("layout/fragment_auto_promotion_mission_progress_0", R.layout.fragment_auto_promotion_mission_progress);
      sKeys.put("layout/fragment_bank_list_0", R.layout.fragment_bank_list);
      sKeys.put("layout/fragment_bet_list_0", R.layout.fragment_bet_list);
      sKeys.put("layout/fragment_blank_0", R.layout.fragment_blank);
      sKeys.put("layout/fragment_block_chain_0", R.layout.fragment_block_chain);
      sKeys.put("layout/fragment_casino_0", R.layout.fragment_casino);
      sKeys.put("layout/fragment_cgpay_login_0", R.layout.fragment_cgpay_login);
      sKeys.put("layout/fragment_chess_game_0", R.layout.fragment_chess_game);
      sKeys.put("layout/fragment_crypto_wallet_bind_0", R.layout.fragment_crypto_wallet_bind);
      sKeys.put("layout/fragment_dealing_list_0", R.layout.fragment_dealing_list);
      sKeys.put("layout/fragment_deposit_main_0", R.layout.fragment_deposit_main);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_dispensing_0", R.layout.fragment_dispensing);
      sKeys.put("layout/fragment_dispensing_info_0", R.layout.fragment_dispensing_info);
      sKeys.put("layout/fragment_dispensing_send_0", R.layout.fragment_dispensing_send);
      sKeys.put("layout/fragment_editor_pwd_0", R.layout.fragment_editor_pwd);
      sKeys.put("layout/fragment_email_0", R.layout.fragment_email);
      sKeys.put("layout/fragment_email_verify_0", R.layout.fragment_email_verify);
      sKeys.put("layout/fragment_epoint_bind_0", R.layout.fragment_epoint_bind);
      sKeys.put("layout/fragment_epoint_match_0", R.layout.fragment_epoint_match);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_details_0", R.layout.fragment_feedback_details);
      sKeys.put("layout/fragment_feedback_send_0", R.layout.fragment_feedback_send);
      sKeys.put("layout/fragment_forget_pwd_0", R.layout.fragment_forget_pwd);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_game_message_0", R.layout.fragment_game_message);
      sKeys.put("layout/fragment_game_message_dialog_0", R.layout.fragment_game_message_dialog);
      sKeys.put("layout/fragment_game_message_tab_0", R.layout.fragment_game_message_tab);
      sKeys.put("layout/fragment_go_to_pay_0", R.layout.fragment_go_to_pay);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_card_list_0", R.layout.fragment_home_card_list);
      sKeys.put("layout/fragment_home_grid_list_0", R.layout.fragment_home_grid_list);
      sKeys.put("layout/fragment_home_panel_list_0", R.layout.fragment_home_panel_list);
      sKeys.put("layout/fragment_in_bank_0", R.layout.fragment_in_bank);
      sKeys.put("layout/fragment_italking_0", R.layout.fragment_italking);
      sKeys.put("layout/fragment_limit_0", R.layout.fragment_limit);
      sKeys.put("layout/fragment_limit_bb_live_0", R.layout.fragment_limit_bb_live);
      sKeys.put("layout/fragment_limit_bb_sport_0", R.layout.fragment_limit_bb_sport);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_gesture_0", R.layout.fragment_login_gesture);
      sKeys.put("layout/fragment_login_password_0", R.layout.fragment_login_password);
      sKeys.put("layout/fragment_login_pwd_0", R.layout.fragment_login_pwd);
      sKeys.put("layout/fragment_login_qrscan_0", R.layout.fragment_login_qrscan);
      sKeys.put("layout/fragment_login_qrscan_help_0", R.layout.fragment_login_qrscan_help);
      sKeys.put("layout/fragment_login_record_0", R.layout.fragment_login_record);
      sKeys.put("layout/fragment_login_select_0", R.layout.fragment_login_select);
      sKeys.put("layout/fragment_main_tab_0", R.layout.fragment_main_tab);
      sKeys.put("layout/fragment_member_0", R.layout.fragment_member);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_detail_0", R.layout.fragment_message_detail);
      sKeys.put("layout/fragment_message_main_0", R.layout.fragment_message_main);
      sKeys.put("layout/fragment_message_reply_0", R.layout.fragment_message_reply);
      sKeys.put("layout/fragment_my_feedback_0", R.layout.fragment_my_feedback);
      sKeys.put("layout/fragment_my_reply_0", R.layout.fragment_my_reply);
      sKeys.put("layout/fragment_my_reply_details_0", R.layout.fragment_my_reply_details);
      sKeys.put("layout/fragment_new_message_0", R.layout.fragment_new_message);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_tab_0", R.layout.fragment_news_tab);
      sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_other_deposit_0", R.layout.fragment_other_deposit);
      sKeys.put("layout/fragment_pattern_setting_0", R.layout.fragment_pattern_setting);
      sKeys.put("layout/fragment_pattern_switch_0", R.layout.fragment_pattern_switch);
      sKeys.put("layout/fragment_pay_bank_0", R.layout.fragment_pay_bank);
      sKeys.put("layout/fragment_pay_check_0", R.layout.fragment_pay_check);
      sKeys.put("layout/fragment_pay_company_0", R.layout.fragment_pay_company);
      sKeys.put("layout/fragment_pay_extremely_fast_0", R.layout.fragment_pay_extremely_fast);
      sKeys.put("layout/fragment_pay_extremely_fast_result_0", R.layout.fragment_pay_extremely_fast_result);
      sKeys.put("layout/fragment_pay_method_0", R.layout.fragment_pay_method);
      sKeys.put("layout/fragment_pay_quick_deposit_0", R.layout.fragment_pay_quick_deposit);
      sKeys.put("layout/fragment_pay_quick_guide_0", R.layout.fragment_pay_quick_guide);
      sKeys.put("layout/fragment_pay_quick_history_0", R.layout.fragment_pay_quick_history);
      sKeys.put("layout/fragment_pay_quick_main_0", R.layout.fragment_pay_quick_main);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_promotion_0", R.layout.fragment_promotion);
      sKeys.put("layout/fragment_promotion_demo_0", R.layout.fragment_promotion_demo);
      sKeys.put("layout/fragment_promotion_recommend_member_0", R.layout.fragment_promotion_recommend_member);
      sKeys.put("layout/fragment_promotion_record_0", R.layout.fragment_promotion_record);
      sKeys.put("layout/fragment_promotion_sign_0", R.layout.fragment_promotion_sign);
      sKeys.put("layout/fragment_push_notification_setting_0", R.layout.fragment_push_notification_setting);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_recommend_tab_0", R.layout.fragment_recommend_tab);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_resent_email_0", R.layout.fragment_resent_email);
      sKeys.put("layout/fragment_sign_promotion_daily_0", R.layout.fragment_sign_promotion_daily);
      sKeys.put("layout/fragment_sign_promotion_explanation_0", R.layout.fragment_sign_promotion_explanation);
      sKeys.put("layout/fragment_sign_promotion_get_reward_0", R.layout.fragment_sign_promotion_get_reward);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_switch_hand_0", R.layout.fragment_switch_hand);
      sKeys.put("layout/fragment_trans_0", R.layout.fragment_trans);
      sKeys.put("layout/fragment_ralleto_bind_0", R.layout.fragment_ralleto_bind);
      sKeys.put("layout/fragment_undone_0", R.layout.fragment_undone);
      sKeys.put("layout/fragment_unicode_0", R.layout.fragment_unicode);
      // The key keeps the resource's own spelling, "vaild". It must stay identical to the string
      // checked in the helper case for 123, or getLayoutId and getDataBinder would disagree about
      // this layout.
      sKeys.put("layout/fragment_vaild_bet_amount_0", R.layout.fragment_vaild_bet_amount);
      sKeys.put("layout/fragment_valid_bet_0", R.layout.fragment_valid_bet);
      sKeys.put("layout/fragment_webgl_notsupport_0", R.layout.fragment_webgl_notsupport);
      sKeys.put("layout/fragment_withdrawal_0", R.layout.fragment_withdrawal);
      sKeys.put("layout/fragment_withdrawal_pwd_0", R.layout.fragment_withdrawal_pwd);
      sKeys.put("layout/fragment_xbb_casino_game_0", R.layout.fragment_xbb_casino_game);
      sKeys.put("layout/fragment_xbb_live_0", R.layout.fragment_xbb_live);
      sKeys.put("layout/fragment_your_bank_0", R.layout.fragment_your_bank);
      sKeys.put("layout/fragment_your_reward_0", R.layout.fragment_your_reward);
      sKeys.put("layout/item_activity_banner_0", R.layout.item_activity_banner);
      sKeys.put("layout/item_auto_promotion_review_progress_0", R.layout.item_auto_promotion_review_progress);
      sKeys.put("layout/item_bank_0", R.layout.item_bank);
      sKeys.put("layout/item_bank_channel_0", R.layout.item_bank_channel);
      sKeys.put("layout/item_block_chain_game_left_0", R.layout.item_block_chain_game_left);
      sKeys.put("layout/item_block_chain_game_right_0", R.layout.item_block_chain_game_right);
      sKeys.put("layout/item_block_chain_table_0", R.layout.item_block_chain_table);
      sKeys.put("layout/item_block_chain_tables_0", R.layout.item_block_chain_tables);
      sKeys.put("layout/item_casino_game_0", R.layout.item_casino_game);
      sKeys.put("layout/item_crypto_withdraw_middle_0", R.layout.item_crypto_withdraw_middle);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_dispensing_acc_0", R.layout.item_dispensing_acc);
      sKeys.put("layout/item_dispensing_bet_info_0", R.layout.item_dispensing_bet_info);
      sKeys.put("layout/item_dispensing_infos_0", R.layout.item_dispensing_infos);
      sKeys.put("layout/item_drawer_balance_0", R.layout.item_drawer_balance);
      sKeys.put("layout/item_drawer_side_menu_0", R.layout.item_drawer_side_menu);
      sKeys.put("layout/item_epoints_match_0", R.layout.item_epoints_match);
      sKeys.put("layout/item_feedback_detail_0", R.layout.item_feedback_detail);
      sKeys.put("layout/item_game_message_0", R.layout.item_game_message);
      sKeys.put("layout/item_game_message_dialog_0", R.layout.item_game_message_dialog);
      sKeys.put("layout/item_golden_egg_dialog_0", R.layout.item_golden_egg_dialog);
      sKeys.put("layout/item_home_middle_menu_btn_0", R.layout.item_home_middle_menu_btn);
      sKeys.put("layout/item_in_bank_0", R.layout.item_in_bank);
      sKeys.put("layout/item_in_bank_name_0", R.layout.item_in_bank_name);
      sKeys.put("layout/item_label_name_0", R.layout.item_label_name);
      sKeys.put("layout/item_limit_bb_live_0", R.layout.item_limit_bb_live);
      sKeys.put("layout/item_limit_bb_sport_0", R.layout.item_limit_bb_sport);
      sKeys.put("layout/item_member_user_level_0", R.layout.item_member_user_level);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_message_tab_0", R.layout.item_message_tab);
      sKeys.put("layout/item_my_feedback_0", R.layout.item_my_feedback);
      sKeys.put("layout/item_my_reply_0", R.layout.item_my_reply);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_other_deposit_0", R.layout.item_other_deposit);
      sKeys.put("layout/item_pay_check_0", R.layout.item_pay_check);
      sKeys.put("layout/item_pay_company_bonus_0", R.layout.item_pay_company_bonus);
      sKeys.put("layout/item_pay_method_0", R.layout.item_pay_method);
      sKeys.put("layout/item_pay_quick_history_0", R.layout.item_pay_quick_history);
      sKeys.put("layout/item_personal_msg_0", R.layout.item_personal_msg);
      sKeys.put("layout/item_progress_words_0", R.layout.item_progress_words);
      sKeys.put("layout/item_promotion_activity_0", R.layout.item_promotion_activity);
      sKeys.put("layout/item_promotion_inner_task_0", R.layout.item_promotion_inner_task);
      sKeys.put("layout/item_promotion_mission_reward_0", R.layout.item_promotion_mission_reward);
      sKeys.put("layout/item_promotion_mission_reward_sub_mission_0", R.layout.item_promotion_mission_reward_sub_mission);
      sKeys.put("layout/item_promotion_recommend_member_0", R.layout.item_promotion_recommend_member);
      sKeys.put("layout/item_promotion_record_0", R.layout.item_promotion_record);
      sKeys.put("layout/item_promotion_sign_0", R.layout.item_promotion_sign);
      sKeys.put("layout/item_promotion_sign_dialy_0", R.layout.item_promotion_sign_dialy);
      sKeys.put("layout/item_promotion_sign_now_0", R.layout.item_promotion_sign_now);
      sKeys.put("layout/item_promotion_sign_red_envelope_0", R.layout.item_promotion_sign_red_envelope);
      sKeys.put("layout/item_promotion_sub_inner_task_0", R.layout.item_promotion_sub_inner_task);
      sKeys.put("layout/item_promotion_task_0", R.layout.item_promotion_task);
      sKeys.put("layout/item_register_cgpay_binding_result_0", R.layout.item_register_cgpay_binding_result);
      sKeys.put("layout/item_sign_daily_list_0", R.layout.item_sign_daily_list);
      sKeys.put("layout/item_sign_keep_list_0", R.layout.item_sign_keep_list);
      sKeys.put("layout/item_sign_promotion_inner_task_0", R.layout.item_sign_promotion_inner_task);
      sKeys.put("layout/item_sign_promotion_review_progress_0", R.layout.item_sign_promotion_review_progress);
      sKeys.put("layout/item_sign_promotion_rule_0", R.layout.item_sign_promotion_rule);
      sKeys.put("layout/item_sign_promotion_rule_reissue_0", R.layout.item_sign_promotion_rule_reissue);
      sKeys.put("layout/item_upload_image_advance_0", R.layout.item_upload_image_advance);
      sKeys.put("layout/item_uploading_image_0", R.layout.item_uploading_image);
      sKeys.put("layout/item_user_account_0", R.layout.item_user_account);
      sKeys.put("layout/item_user_login_0", R.layout.item_user_login);
      sKeys.put("layout/item_your_bank_0", R.layout.item_your_bank);
      sKeys.put("layout/layout_auto_promotion_recommend_member_0", R.layout.layout_auto_promotion_recommend_member);
      sKeys.put("layout/layout_card_big_item_0", R.layout.layout_card_big_item);
      sKeys.put("layout/layout_card_middle_item_0", R.layout.layout_card_middle_item);
      sKeys.put("layout/layout_card_small_two_item_0", R.layout.layout_card_small_two_item);
      sKeys.put("layout/layout_float_gift_0", R.layout.layout_float_gift);
      sKeys.put("layout/layout_home_left_drawer_content_0", R.layout.layout_home_left_drawer_content);
      sKeys.put("layout/layout_home_right_drawer_content_0", R.layout.layout_home_right_drawer_content);
      sKeys.put("layout/layout_image_list_item_0", R.layout.layout_image_list_item);
      sKeys.put("layout/layout_italking_dialog_0", R.layout.layout_italking_dialog);
      sKeys.put("layout/layout_item_game_icon_0", R.layout.layout_item_game_icon);
      sKeys.put("layout/layout_item_lobby_category_0", R.layout.layout_item_lobby_category);
      sKeys.put("layout/layout_item_vip_0", R.layout.layout_item_vip);
      sKeys.put("layout/layout_item_vip_countdown_0", R.layout.layout_item_vip_countdown);
      sKeys.put("layout/layout_login_record_item_0", R.layout.layout_login_record_item);
      sKeys.put("layout/layout_multiple_userlevel_dialog_0", R.layout.layout_multiple_userlevel_dialog);
      sKeys.put("layout/layout_panel_middle_item_0", R.layout.layout_panel_middle_item);
      sKeys.put("layout/layout_panel_small_two_item_0", R.layout.layout_panel_small_two_item);
      sKeys.put("layout/layout_panel_title_item_0", R.layout.layout_panel_title_item);
      sKeys.put("layout/layout_pay_company_done_0", R.layout.layout_pay_company_done);
      sKeys.put("layout/layout_pay_quick_confirm_0", R.layout.layout_pay_quick_confirm);
      sKeys.put("layout/layout_payment_channel_0", R.layout.layout_payment_channel);
      sKeys.put("layout/layout_personal_item_0", R.layout.layout_personal_item);
      sKeys.put("layout/layout_pushinner_0", R.layout.layout_pushinner);
      sKeys.put("layout/layout_qrscan_help_item_0", R.layout.layout_qrscan_help_item);
      sKeys.put("layout/layout_recommend_pre_row_0", R.layout.layout_recommend_pre_row);
      sKeys.put("layout/layout_recommend_row_0", R.layout.layout_recommend_row);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_transfer_dialog_0", R.layout.layout_transfer_dialog);
      sKeys.put("layout/layout_transfer_item_0", R.layout.layout_transfer_item);
      sKeys.put("layout/layout_vaildbet_item_0", R.layout.layout_vaildbet_item);
      sKeys.put("layout/layout_vaildbetamount_item_0", R.layout.layout_vaildbetamount_item);
      sKeys.put("layout/register_cgpay_binding_info_0", R.layout.register_cgpay_binding_info);
      sKeys.put("layout/view_auto_promotion_review_progress_0", R.layout.view_auto_promotion_review_progress);
      sKeys.put("layout/view_auto_promotion_rule_explanation_0", R.layout.view_auto_promotion_rule_explanation);
      sKeys.put("layout/view_bank_drop_down_menu_0", R.layout.view_bank_drop_down_menu);
      sKeys.put("layout/view_bank_expandable_0", R.layout.view_bank_expandable);
      sKeys.put("layout/view_bottom_drawer_0", R.layout.view_bottom_drawer);
      sKeys.put("layout/view_dispensing_drawer_0", R.layout.view_dispensing_drawer);
      sKeys.put("layout/view_promotion_your_reward_rule_explanation_0", R.layout.view_promotion_your_reward_rule_explanation);
      sKeys.put("layout/view_sign_promotion_not_pass_0", R.layout.view_sign_promotion_not_pass);
      sKeys.put("layout/view_sign_promotion_review_progress_0", R.layout.view_sign_promotion_review_progress);
      // Last key. Every layout from activity_main through view_sign_promotion_rule_explanation has
      // its tag in this map.
      sKeys.put("layout/view_sign_promotion_rule_explanation_0", R.layout.view_sign_promotion_rule_explanation);
    }
  }
}
