/*
 * Holds int constants naming Android id resources for views, navigation destinations and
 * navigation actions, running from ALT at 0x7f0a0000 to zero_flash at 0x7f0a1109. It has no
 * methods and no mutable state. Nearly every field has a literal initializer, which makes it a
 * compile-time constant that javac copies into each class that reads it, so a changed value
 * reaches those classes only after they are recompiled. The blank finals text_view and toast_root
 * are set by the closing static block instead, so reading either one is a real field access that
 * first initializes ViewIds. The notation switches between hex and decimal in places without
 * breaking the count.
 */
package app.ui.ids;

import androidx.annotation.IdRes;

// View resource ID constants.
public final class ViewIds {

  /**
   * The low four hex digits count up from 0000 here, so a field's place in the run equals its
   * value minus 0x7f0a0000; ALT is place 0. Names are ordered by character code, and uppercase
   * letters (0x41 to 0x5A) come before the underscore (0x5F), which comes before lowercase
   * letters. That puts the uppercase-initial names from ALT through XbbCircleMenuLayoutBG
   * (0x7f0a002d) ahead of accelerate (0x7f0a002e).
   */
  public static final int ALT = 0x7f0a0000;

  public static final int AllLable = 0x7f0a0001;

  public static final int AmoutText = 0x7f0a0002;

  /**
   * The four BC_ ids are consecutive, 0x7f0a0003 through 0x7f0a0006, so BC_bankerPoint plus 3
   * equals BC_playerPoint. BC_ sorts after AmoutText and before BG because 'C' (0x43) is below 'G'
   * (0x47) in the second character.
   */
  public static final int BC_bankerPoint = 0x7f0a0003;

  public static final int BC_dragonPoint = 0x7f0a0004;

  public static final int BC_phoenixPoint = 0x7f0a0005;

  public static final int BC_playerPoint = 0x7f0a0006;

  /**
   * Java names are case-sensitive, so BG (0x7f0a0007) and the lowercase bg declared further down
   * (0x7f0a01d1) are separate fields with separate ids. Passing one where the other is meant finds
   * a different view, and View.findViewById returns null when no descendant carries the id it is
   * given.
   */
  public static final int BG = 0x7f0a0007;

  /**
   * BOTTOM_END takes the lower value because 'E' (0x45) sorts before 'S' (0x53); the same rule
   * gives TOP_END 0x7f0a0027 and TOP_START 0x7f0a0028 further down.
   */
  public static final int BOTTOM_END = 0x7f0a0008;

  public static final int BOTTOM_START = 0x7f0a0009;

  public static final int BranchGroup = 0x7f0a000a;

  public static final int CTRL = 0x7f0a000b;

  public static final int CityGroup = 0x7f0a000c;

  public static final int CountBar = 0x7f0a000d;

  public static final int CropOverlayView = 0x7f0a000e;

  public static final int CropProgressBar = 0x7f0a000f;

  public static final int DoubleClikck = 0x7f0a0010;

  public static final int FUNCTION = 0x7f0a0011;

  public static final int FixedBehind = 0x7f0a0012;

  public static final int FixedFront = 0x7f0a0013;

  /**
   * ImageView (0x7f0a0014) and the lowercase imageView further down (2131363782, which is
   * 0x7f0a07c6) are different fields with different ids, because Java distinguishes case.
   * ImageView_image takes the next value, 0x7f0a0015.
   */
  public static final int ImageView = 0x7f0a0014;

  public static final int ImageView_image = 0x7f0a0015;

  /**
   * Limit here is 0x7f0a0016, while the lowercase limit further down is 2131364109, which is
   * 0x7f0a090d. The two names differ only in case, so a lookup that drops or changes case would
   * reach the other id.
   */
  public static final int Limit = 0x7f0a0016;

  /**
   * LinearLayout is 0x7f0a0017. The lowercase linearLayout further down is 2131364145, that is
   * 0x7f0a0931, which is 2330 entries later. The two are not interchangeable.
   */
  public static final int LinearLayout = 0x7f0a0017;

  public static final int Loading = 0x7f0a0018;

  public static final int LobbyBtn = 0x7f0a0019;

  public static final int META = 0x7f0a001a;

  public static final int MatchLayout = 0x7f0a001b;

  public static final int NO_DEBUG = 0x7f0a001c;

  public static final int PasswordEditorFragment = 0x7f0a001d;

  public static final int SHIFT = 0x7f0a001e;

  public static final int SHOW_ALL = 0x7f0a001f;

  public static final int SHOW_PATH = 0x7f0a0020;

  public static final int SHOW_PROGRESS = 0x7f0a0021;

  public static final int SYM = 0x7f0a0022;

  /**
   * Scale (0x7f0a0023) and the lowercase scale further down (0x7f0a0c47) are separate constants;
   * only the first letter's case tells them apart.
   */
  public static final int Scale = 0x7f0a0023;

  /**
   * ScrollView is 0x7f0a0024 and the lowercase scrollView further down is 0x7f0a0c53. Code that
   * uses one of them has to match the id that was actually given to the view.
   */
  public static final int ScrollView = 0x7f0a0024;

  public static final int SecText = 0x7f0a0025;

  public static final int SecTextForInsurance = 0x7f0a0026;

  public static final int TOP_END = 0x7f0a0027;

  public static final int TOP_START = 0x7f0a0028;

  public static final int TextLoseOdd = 0x7f0a0029;

  public static final int TextWinOdd = 0x7f0a002a;

  public static final int Translate = 0x7f0a002b;

  public static final int ViewPagerVertical = 0x7f0a002c;

  /**
   * This is the last uppercase-initial entry, at offset 0x2d. The lowercase xbbCircleMenuLayout
   * sits near the end at 0x7f0a10fc, 4303 entries later, so related names can be far apart in
   * value.
   */
  public static final int XbbCircleMenuLayoutBG = 0x7f0a002d;

  /**
   * This is the first lowercase-initial name. Its value 0x7f0a002e is one above
   * XbbCircleMenuLayoutBG's 0x7f0a002d, so the change of case leaves no gap in the sequence.
   */
  public static final int accelerate = 0x7f0a002e;

  public static final int accessibility_action_clickable_span = 0x7f0a002f;

  /**
   * The 32 custom-action ids are ordered by their text, not by their number: _0 is 0x7f0a0030, _1
   * is 0x31, _10 is 0x32. Computing an id as _0 plus an index therefore goes wrong for most
   * indexes. For index 2, 0x30 + 2 = 0x32, which is _10, not _2 at 0x3c.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0030;

  public static final int accessibility_custom_action_1 = 0x7f0a0031;

  /**
   * _10 takes the third value of the run, 0x7f0a0032, because "10" sorts directly after "1" and
   * before "2".
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0032;

  public static final int accessibility_custom_action_11 = 0x7f0a0033;

  public static final int accessibility_custom_action_12 = 0x7f0a0034;

  public static final int accessibility_custom_action_13 = 0x7f0a0035;

  public static final int accessibility_custom_action_14 = 0x7f0a0036;

  public static final int accessibility_custom_action_15 = 0x7f0a0037;

  public static final int accessibility_custom_action_16 = 0x7f0a0038;

  public static final int accessibility_custom_action_17 = 0x7f0a0039;

  public static final int accessibility_custom_action_18 = 0x7f0a003a;

  public static final int accessibility_custom_action_19 = 0x7f0a003b;

  /**
   * _2 lands at 0x7f0a003c, twelve places after _0, because the ten names _10 through _19 sort
   * between _1 and _2.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a003c;

  public static final int accessibility_custom_action_20 = 0x7f0a003d;

  public static final int accessibility_custom_action_21 = 0x7f0a003e;

  public static final int accessibility_custom_action_22 = 0x7f0a003f;

  public static final int accessibility_custom_action_23 = 0x7f0a0040;

  public static final int accessibility_custom_action_24 = 0x7f0a0041;

  public static final int accessibility_custom_action_25 = 0x7f0a0042;

  public static final int accessibility_custom_action_26 = 0x7f0a0043;

  public static final int accessibility_custom_action_27 = 0x7f0a0044;

  public static final int accessibility_custom_action_28 = 0x7f0a0045;

  public static final int accessibility_custom_action_29 = 0x7f0a0046;

  public static final int accessibility_custom_action_3 = 0x7f0a0047;

  public static final int accessibility_custom_action_30 = 0x7f0a0048;

  /**
   * _31 is 0x7f0a0049, which is not the highest of the run. _4 through _9 follow it, because each
   * single-digit suffix from 4 up sorts after every name beginning "3".
   */
  public static final int accessibility_custom_action_31 = 0x7f0a0049;

  public static final int accessibility_custom_action_4 = 0x7f0a004a;

  public static final int accessibility_custom_action_5 = 0x7f0a004b;

  public static final int accessibility_custom_action_6 = 0x7f0a004c;

  public static final int accessibility_custom_action_7 = 0x7f0a004d;

  public static final int accessibility_custom_action_8 = 0x7f0a004e;

  /**
   * _9 holds the highest value of the 32, 0x7f0a004f. Together with _0 at 0x30 it bounds the
   * block, and 0x4f - 0x30 + 1 = 32 leaves no gaps, so a range test from _0 to _9 covers every
   * custom-action id and nothing else.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a004f;

  /**
   * accountSelectFragment (0x7f0a0050) is its own id. The two ids whose names start with
   * action_accountSelectFragment, 0x7f0a0054 and 0x7f0a0055, are separate constants.
   */
  public static final int accountSelectFragment = 0x7f0a0050;

  /**
   * action0 sorts before actionBar_title_tv and every action_ name because '0' (0x30) is lower
   * than both 'B' (0x42) and '_' (0x5F).
   */
  public static final int action0 = 0x7f0a0051;

  /**
   * The uppercase 'B' after "action" is below '_', so actionBar_title_tv (0x7f0a0052) comes before
   * the whole action_ family, which starts at 0x7f0a0053.
   */
  public static final int actionBar_title_tv = 0x7f0a0052;

  /**
   * The uppercase 'R' sorts before every lowercase letter, so this id takes 0x7f0a0053 as the
   * first action_ name. action_mainTabFragment_to_recommendFragment at 0x7f0a007d and
   * recommendFragment at 2131364711 (0x7f0a0b67) are unrelated values.
   */
  public static final int action_RecommendFragment_to_loginFragment = 0x7f0a0053;

  public static final int action_accountSelectFragment_to_loginFragment = 0x7f0a0054;

  public static final int action_accountSelectFragment_to_mainTabFragment = 0x7f0a0055;

  public static final int action_addDomainFragment_to_splashFragment = 0x7f0a0056;

  /**
   * Two families share the action_ prefix and alternate by the letter that follows it, so neither
   * family is one contiguous block. action_addDomainFragment_to_splashFragment is 0x56, then the
   * seven action_bar ids take 0x57 through 0x5d, and action_blockChainFragment_to_loginFragment
   * resumes at 0x5e.
   */
  public static final int action_bar = 0x7f0a0057;

  public static final int action_bar_activity_content = 0x7f0a0058;

  public static final int action_bar_container = 0x7f0a0059;

  public static final int action_bar_root = 0x7f0a005a;

  public static final int action_bar_spinner = 0x7f0a005b;

  public static final int action_bar_subtitle = 0x7f0a005c;

  public static final int action_bar_title = 0x7f0a005d;

  public static final int action_blockChainFragment_to_loginFragment = 0x7f0a005e;

  public static final int action_casinoFragment_to_loginFragment = 0x7f0a005f;

  public static final int action_cgpayLoginFragment_to_dispensingFragment = 0x7f0a0060;

  /**
   * action_container (0x7f0a0061) falls between action_cgpayLoginFragment_to_dispensingFragment
   * (0x60) and action_context_bar (0x62). That follows the order of 'c', 'g' and 'o' in "cg", "co"
   * and "con", not any grouping by purpose.
   */
  public static final int action_container = 0x7f0a0061;

  public static final int action_context_bar = 0x7f0a0062;

  public static final int action_cryptoWalletBindFragment_to_dispensingSendFragment = 0x7f0a0063;

  public static final int action_depositMainFragment_to_inBankFragment = 0x7f0a0064;

  public static final int action_depositMainFragment_to_payCheckFragment = 0x7f0a0065;

  public static final int action_depositMainFragment_to_payExtremelyFastFragment = 0x7f0a0066;

  public static final int action_depositMainFragment_to_payMethodFragment = 0x7f0a0067;

  public static final int action_depositMainFragment_to_yourBankFragment = 0x7f0a0068;

  public static final int action_dispensingFragment_to_dispensingInfoFragment = 0x7f0a0069;

  public static final int action_divider = 0x7f0a006a;

  public static final int action_emailVerifyFragment_to_resentEmailFragment = 0x7f0a006b;

  public static final int action_gameViewFragment_to_webGlFragment = 0x7f0a006c;

  public static final int action_image = 0x7f0a006d;

  /**
   * The eight ids whose names start with action_loginFragment_to_ run without a gap from
   * 0x7f0a006e through 0x7f0a0075, ordered by the name after "_to_".
   */
  public static final int action_loginFragment_to_emailVerifyFragment = 0x7f0a006e;

  public static final int action_loginFragment_to_forgetPwdFragment = 0x7f0a006f;

  public static final int action_loginFragment_to_loginQRScanHelpFragment = 0x7f0a0070;

  public static final int action_loginFragment_to_loginSelectFragment = 0x7f0a0071;

  public static final int action_loginFragment_to_mainTabFragment = 0x7f0a0072;

  public static final int action_loginFragment_to_patternSettingFragment = 0x7f0a0073;

  public static final int action_loginFragment_to_privacyFragment = 0x7f0a0074;

  public static final int action_loginFragment_to_registerFragment = 0x7f0a0075;

  public static final int action_loginSelectFragment_to_loginFragment = 0x7f0a0076;

  public static final int action_loginSelectFragment_to_mainTabFragment = 0x7f0a0077;

  /**
   * The six action_mainTabFragment_to_ ids take 0x7f0a0078 through 0x7f0a007d, ordered blockChain,
   * casino, gameView, login, member, recommend.
   */
  public static final int action_mainTabFragment_to_blockChainFragment = 0x7f0a0078;

  public static final int action_mainTabFragment_to_casinoFragment = 0x7f0a0079;

  public static final int action_mainTabFragment_to_gameViewFragment = 0x7f0a007a;

  public static final int action_mainTabFragment_to_loginFragment = 0x7f0a007b;

  public static final int action_mainTabFragment_to_memberFragment = 0x7f0a007c;

  public static final int action_mainTabFragment_to_recommendFragment = 0x7f0a007d;

  /**
   * The sixteen action_memberFragment_to_ ids run from 0x7f0a007e (betList) to 0x7f0a008d
   * (withdrawal) with no other names between them.
   */
  public static final int action_memberFragment_to_betListFragment = 0x7f0a007e;

  public static final int action_memberFragment_to_dealingListFragment = 0x7f0a007f;

  public static final int action_memberFragment_to_feedBackFragment = 0x7f0a0080;

  public static final int action_memberFragment_to_gameMessageFragment = 0x7f0a0081;

  public static final int action_memberFragment_to_iTalkingFragment = 0x7f0a0082;

  public static final int action_memberFragment_to_limitFragment = 0x7f0a0083;

  public static final int action_memberFragment_to_mainTabFragment = 0x7f0a0084;

  public static final int action_memberFragment_to_messageFragment = 0x7f0a0085;

  public static final int action_memberFragment_to_newsFragment = 0x7f0a0086;

  public static final int action_memberFragment_to_offerFragment = 0x7f0a0087;

  public static final int action_memberFragment_to_orderFragment = 0x7f0a0088;

  public static final int action_memberFragment_to_personalFragment = 0x7f0a0089;

  public static final int action_memberFragment_to_pushNotificationSettingFragment = 0x7f0a008a;

  public static final int action_memberFragment_to_transFragment = 0x7f0a008b;

  public static final int action_memberFragment_to_validBetFragment = 0x7f0a008c;

  public static final int action_memberFragment_to_withdrawalFragment = 0x7f0a008d;

  /**
   * action_menu_divider (0x7f0a008e) follows the last memberFragment id directly, because "menu_"
   * sorts after "memberFragment" ('n' after 'm').
   */
  public static final int action_menu_divider = 0x7f0a008e;

  public static final int action_menu_presenter = 0x7f0a008f;

  public static final int action_mode_bar = 0x7f0a0090;

  public static final int action_mode_bar_stub = 0x7f0a0091;

  public static final int action_mode_close_button = 0x7f0a0092;

  public static final int action_passwordEditorFragment_to_mainTabFragment = 0x7f0a0093;

  public static final int action_patternSettingFragment_to_loginFragment = 0x7f0a0094;

  public static final int action_patternSettingFragment_to_mainTabFragment = 0x7f0a0095;

  /**
   * The declaration wraps, so its initializer 0x7f0a0096 sits on the following line. It is still
   * one constant expression, and the next field continues at 0x7f0a0097.
   */
  public static final int action_payExtremelyFastFragment_to_payExtremelyFastResultFragment =
      0x7f0a0096;

  public static final int action_payExtremelyFastResultFragment_to_howusePayFastFragment = 0x7f0a0097;

  /**
   * The eight action_personalFragment_to_ ids are consecutive, 0x7f0a0098 through 0x7f0a009f.
   */
  public static final int action_personalFragment_to_bankListFragment = 0x7f0a0098;

  public static final int action_personalFragment_to_deviceFragment = 0x7f0a0099;

  public static final int action_personalFragment_to_emailFragment = 0x7f0a009a;

  public static final int action_personalFragment_to_loginPwdFragment = 0x7f0a009b;

  public static final int action_personalFragment_to_loginRecordFragment = 0x7f0a009c;

  public static final int action_personalFragment_to_patternSettingFragment = 0x7f0a009d;

  public static final int action_personalFragment_to_ralletoBindFragment = 0x7f0a009e;

  public static final int action_personalFragment_to_withdrawalPwdFragment = 0x7f0a009f;

  /**
   * The six action_registerFragment_to_ ids take 0x7f0a00a0 through 0x7f0a00a5. The first of them,
   * agreementFragment's action at 0xa0, is a different value from agreementFragment's own id,
   * 0x7f0a00b8.
   */
  public static final int action_registerFragment_to_agreementFragment = 0x7f0a00a0;

  public static final int action_registerFragment_to_emailVerifyFragment = 0x7f0a00a1;

  public static final int action_registerFragment_to_mainTabFragment = 0x7f0a00a2;

  public static final int action_registerFragment_to_patternSettingFragment = 0x7f0a00a3;

  public static final int action_registerFragment_to_resentEmailFragment = 0x7f0a00a4;

  public static final int action_registerFragment_to_unicodeFragment = 0x7f0a00a5;

  public static final int action_resentEmailFragment_to_emailVerifyFragment = 0x7f0a00a6;

  public static final int action_resentEmailFragment_to_loginFragment = 0x7f0a00a7;

  public static final int action_splashFragment_to_addDomainFragment = 0x7f0a00a8;

  public static final int action_splashFragment_to_loginFragment = 0x7f0a00a9;

  public static final int action_splashFragment_to_mainTabFragment = 0x7f0a00aa;

  public static final int action_text = 0x7f0a00ab;

  public static final int action_validBetFragment_to_validBetAmountFragment = 0x7f0a00ac;

  public static final int action_withdrawalFragment_to_dispensingFragment = 0x7f0a00ad;

  /**
   * This is the last action_ name, at 0x7f0a00ae. The plural actions follows at 0xaf because 's'
   * (0x73) is above '_' (0x5F), so every action_ name sorts before it.
   */
  public static final int action_xbbLiveFragment_to_loginFragment = 0x7f0a00ae;

  public static final int actions = 0x7f0a00af;

  public static final int activityBanner = 0x7f0a00b0;

  public static final int activity_chooser_view_content = 0x7f0a00b1;

  public static final int ad_banner = 0x7f0a00b2;

  public static final int add = 0x7f0a00b3;

  /**
   * addDomainFragment has its own id, 0x7f0a00b4. The two ids whose names mention it are
   * action_addDomainFragment_to_splashFragment (0x56) and
   * action_splashFragment_to_addDomainFragment (0xa8), and neither equals 0xb4.
   */
  public static final int addDomainFragment = 0x7f0a00b4;

  public static final int addImg = 0x7f0a00b5;

  public static final int adjust_height = 0x7f0a00b6;

  public static final int adjust_width = 0x7f0a00b7;

  public static final int agreementFragment = 0x7f0a00b8;

  public static final int alertTitle = 0x7f0a00b9;

  public static final int aligned = 0x7f0a00ba;

  public static final int all = 0x7f0a00bb;

  public static final int always = 0x7f0a00bc;

  public static final int amount = 0x7f0a00bd;

  public static final int animateToEnd = 0x7f0a00be;

  public static final int animateToStart = 0x7f0a00bf;

  public static final int animation_onVideo = 0x7f0a00c0;

  public static final int apiRight = 0x7f0a00c1;

  public static final int appbar = 0x7f0a00c2;

  public static final int appbarLayout = 0x7f0a00c3;

  public static final int arrowView = 0x7f0a00c4;

  public static final int arrow_1 = 0x7f0a00c5;

  public static final int arrow_2 = 0x7f0a00c6;

  public static final int arrow_3 = 0x7f0a00c7;

  public static final int asConfigured = 0x7f0a00c8;

  /**
   * askbanker and askplayer each carry the same five endings in the same order (none, Big, BigEye,
   * Cockroach, Small). Each askplayer id is therefore its askbanker counterpart plus 5; for
   * example askbankerBig 0x7f0a00ca + 5 = 0xcf, which is askplayerBig.
   */
  public static final int askbanker = 0x7f0a00c9;

  public static final int askbankerBig = 0x7f0a00ca;

  public static final int askbankerBigEye = 0x7f0a00cb;

  public static final int askbankerCockroach = 0x7f0a00cc;

  public static final int askbankerSmall = 0x7f0a00cd;

  public static final int askplayer = 0x7f0a00ce;

  public static final int askplayerBig = 0x7f0a00cf;

  public static final int askplayerBigEye = 0x7f0a00d0;

  public static final int askplayerCockroach = 0x7f0a00d1;

  public static final int askplayerSmall = 0x7f0a00d2;

  public static final int async = 0x7f0a00d3;

  public static final int audioIcon = 0x7f0a00d4;

  public static final int audioTitle = 0x7f0a00d5;

  public static final int auto = 0x7f0a00d6;

  public static final int autoBtn = 0x7f0a00d7;

  public static final int autoComplete = 0x7f0a00d8;

  public static final int autoCompleteToEnd = 0x7f0a00d9;

  public static final int autoCompleteToStart = 0x7f0a00da;

  public static final int autoPromotionRecommendMember = 0x7f0a00db;

  public static final int autoResetWhenDealing = 0x7f0a00dc;

  public static final int autoResetWhenDealingHint = 0x7f0a00dd;

  /**
   * auto_bet (0xde) follows autoResetWhenDealingHint (0xdd) because 'R' (0x52) sorts below '_'.
   * automatic (0xe0) comes after auto_bet_count (0xdf) because '_' sorts below 'm'.
   */
  public static final int auto_bet = 0x7f0a00de;

  public static final int auto_bet_count = 0x7f0a00df;

  public static final int automatic = 0x7f0a00e0;

  /**
   * The b ids interleave with their suffixed forms, so the number after b is not an offset. For
   * example b0 is 0x7f0a00e1 and b0 + 2 = 0xe3, which is b1, while b2 only appears at 0x7f0a0114.
   */
  public static final int b0 = 0x7f0a00e1;

  public static final int b0_flash = 0x7f0a00e2;

  public static final int b1 = 0x7f0a00e3;

  /**
   * b10 is 0x7f0a00e4, directly after b1 at 0xe3, since "b10" shares "b1" and then adds '0'.
   */
  public static final int b10 = 0x7f0a00e4;

  public static final int b10_flash = 0x7f0a00e5;

  public static final int b11 = 0x7f0a00e6;

  public static final int b11_flash = 0x7f0a00e7;

  public static final int b12 = 0x7f0a00e8;

  public static final int b12_flash = 0x7f0a00e9;

  public static final int b13 = 0x7f0a00ea;

  public static final int b14 = 0x7f0a00eb;

  /**
   * b145 through b149 take 0xec through 0xf0, but b15 (0xf1) sorts between b149 and b150. So b150
   * is 0xf2 rather than b145 + 5, and the run b145 through b156 spans 13 values for 12 names.
   */
  public static final int b145 = 0x7f0a00ec;

  public static final int b146 = 0x7f0a00ed;

  public static final int b147 = 0x7f0a00ee;

  public static final int b148 = 0x7f0a00ef;

  public static final int b149 = 0x7f0a00f0;

  /**
   * b15 sits at 0x7f0a00f1, inside the b145 to b156 stretch, because "b15" sorts after "b149" ('5'
   * > '4') and before "b150" (the shorter name comes first).
   */
  public static final int b15 = 0x7f0a00f1;

  public static final int b150 = 0x7f0a00f2;

  public static final int b151 = 0x7f0a00f3;

  public static final int b152 = 0x7f0a00f4;

  public static final int b153 = 0x7f0a00f5;

  public static final int b154 = 0x7f0a00f6;

  public static final int b155 = 0x7f0a00f7;

  public static final int b156 = 0x7f0a00f8;

  /**
   * b15_flash (0xf9) comes only after b156 (0xf8), because every digit sorts below '_'.
   */
  public static final int b15_flash = 0x7f0a00f9;

  public static final int b16 = 0x7f0a00fa;

  /**
   * The suffixes after b16_ order as Odds, PoolInfo, flash, light, text, taking 0xfb to 0xff,
   * because uppercase 'O' and 'P' sort before the lowercase letters.
   */
  public static final int b16_Odds = 0x7f0a00fb;

  public static final int b16_PoolInfo = 0x7f0a00fc;

  public static final int b16_flash = 0x7f0a00fd;

  public static final int b16_light = 0x7f0a00fe;

  public static final int b16_text = 0x7f0a00ff;

  /**
   * b17 is 0x7f0a0100, right after b16_text at 0x7f0a00ff, so the carry into the third hex digit
   * leaves no gap.
   */
  public static final int b17 = 0x7f0a0100;

  /**
   * b17Text1 and b17Text2 (0x101, 0x102) come before b17_Odds (0x103) because 'T' (0x54) sorts
   * below '_' (0x5F).
   */
  public static final int b17Text1 = 0x7f0a0101;

  public static final int b17Text2 = 0x7f0a0102;

  public static final int b17_Odds = 0x7f0a0103;

  public static final int b17_PoolInfo = 0x7f0a0104;

  public static final int b17_light = 0x7f0a0105;

  public static final int b17_text = 0x7f0a0106;

  public static final int b18 = 0x7f0a0107;

  public static final int b18Text1 = 0x7f0a0108;

  public static final int b18Text2 = 0x7f0a0109;

  public static final int b19 = 0x7f0a010a;

  public static final int b19Text1 = 0x7f0a010b;

  public static final int b19Text2 = 0x7f0a010c;

  /**
   * b1SedieOdds is 0x7f0a010d, after b19Text2 at 0x10c, far from b1 at 0xe3, because 'S' (0x53)
   * sorts after every digit, so all of b10 through b19 come first.
   */
  public static final int b1SedieOdds = 0x7f0a010d;

  public static final int b1SediePoolInfo = 0x7f0a010e;

  public static final int b1Text = 0x7f0a010f;

  /**
   * b1_Odds (0x110) follows b1Text (0x10f) because 'T' sorts below '_'. The b1 group is therefore
   * split across 0xe3 and 0x10d through 0x113.
   */
  public static final int b1_Odds = 0x7f0a0110;

  public static final int b1_PoolInfo = 0x7f0a0111;

  public static final int b1_light = 0x7f0a0112;

  public static final int b1_text = 0x7f0a0113;

  /**
   * b2 is 0x7f0a0114, which is 0x31 (49) places above b1's 0xe3, because all the b1-prefixed names
   * sort between them.
   */
  public static final int b2 = 0x7f0a0114;

  public static final int b20 = 0x7f0a0115;

  public static final int b20Text1 = 0x7f0a0116;

  public static final int b20Text2 = 0x7f0a0117;

  public static final int b21 = 0x7f0a0118;

  public static final int b22 = 0x7f0a0119;

  public static final int b23 = 0x7f0a011a;

  public static final int b23_flash = 0x7f0a011b;

  public static final int b24 = 0x7f0a011c;

  public static final int b24_flash = 0x7f0a011d;

  public static final int b25 = 0x7f0a011e;

  public static final int b26 = 0x7f0a011f;

  public static final int b26_flash = 0x7f0a0120;

  public static final int b27 = 0x7f0a0121;

  public static final int b28 = 0x7f0a0122;

  public static final int b29 = 0x7f0a0123;

  public static final int b2SedieOdds = 0x7f0a0124;

  public static final int b2SediePoolInfo = 0x7f0a0125;

  public static final int b2_Odds = 0x7f0a0126;

  public static final int b2_PoolInfo = 0x7f0a0127;

  public static final int b2_light = 0x7f0a0128;

  public static final int b2_text = 0x7f0a0129;

  public static final int b3 = 0x7f0a012a;

  public static final int b30 = 0x7f0a012b;

  public static final int b30_flash = 0x7f0a012c;

  public static final int b31 = 0x7f0a012d;

  public static final int b32 = 0x7f0a012e;

  public static final int b32_flash = 0x7f0a012f;

  public static final int b33 = 0x7f0a0130;

  public static final int b34 = 0x7f0a0131;

  public static final int b35 = 0x7f0a0132;

  public static final int b35_flash = 0x7f0a0133;

  public static final int b36 = 0x7f0a0134;

  public static final int b37 = 0x7f0a0135;

  public static final int b37Text1 = 0x7f0a0136;

  public static final int b37Text2 = 0x7f0a0137;

  public static final int b38 = 0x7f0a0138;

  public static final int b38Text1 = 0x7f0a0139;

  public static final int b38Text2 = 0x7f0a013a;

  public static final int b39 = 0x7f0a013b;

  public static final int b3SedieOdds = 0x7f0a013c;

  public static final int b3SediePoolInfo = 0x7f0a013d;

  public static final int b3_Odds = 0x7f0a013e;

  public static final int b3_PoolInfo = 0x7f0a013f;

  public static final int b3_flash = 0x7f0a0140;

  public static final int b3_light = 0x7f0a0141;

  /**
   * A _mask id exists for b3, b4, b5 and b6 (0x142, 0x155, 0x162, 0x16a) and not for b1, b2 or b7,
   * so a loop over b-numbers that builds mask ids needs to skip those three.
   */
  public static final int b3_mask = 0x7f0a0142;

  public static final int b3_text = 0x7f0a0143;

  public static final int b4 = 0x7f0a0144;

  public static final int b40 = 0x7f0a0145;

  public static final int b41 = 0x7f0a0146;

  public static final int b42 = 0x7f0a0147;

  public static final int b43 = 0x7f0a0148;

  public static final int b44 = 0x7f0a0149;

  public static final int b45 = 0x7f0a014a;

  public static final int b46 = 0x7f0a014b;

  public static final int b47 = 0x7f0a014c;

  public static final int b48 = 0x7f0a014d;

  public static final int b49 = 0x7f0a014e;

  public static final int b4SedieOdds = 0x7f0a014f;

  public static final int b4SediePoolInfo = 0x7f0a0150;

  public static final int b4Text = 0x7f0a0151;

  public static final int b4_Odds = 0x7f0a0152;

  public static final int b4_PoolInfo = 0x7f0a0153;

  public static final int b4_light = 0x7f0a0154;

  public static final int b4_mask = 0x7f0a0155;

  public static final int b4_text = 0x7f0a0156;

  public static final int b5 = 0x7f0a0157;

  public static final int b50 = 0x7f0a0158;

  public static final int b51 = 0x7f0a0159;

  public static final int b52 = 0x7f0a015a;

  public static final int b53 = 0x7f0a015b;

  public static final int b5SedieOdds = 0x7f0a015c;

  public static final int b5SediePoolInfo = 0x7f0a015d;

  public static final int b5_Odds = 0x7f0a015e;

  public static final int b5_PoolInfo = 0x7f0a015f;

  public static final int b5_flash = 0x7f0a0160;

  public static final int b5_light = 0x7f0a0161;

  public static final int b5_mask = 0x7f0a0162;

  public static final int b5_text = 0x7f0a0163;

  public static final int b6 = 0x7f0a0164;

  public static final int b6SedieOdds = 0x7f0a0165;

  public static final int b6SediePoolInfo = 0x7f0a0166;

  public static final int b6_Odds = 0x7f0a0167;

  public static final int b6_PoolInfo = 0x7f0a0168;

  public static final int b6_light = 0x7f0a0169;

  public static final int b6_mask = 0x7f0a016a;

  public static final int b6_text = 0x7f0a016b;

  public static final int b7 = 0x7f0a016c;

  public static final int b7_Odds = 0x7f0a016d;

  public static final int b7_PoolInfo = 0x7f0a016e;

  public static final int b7_light = 0x7f0a016f;

  public static final int b7_text = 0x7f0a0170;

  /**
   * b8, b8_flash and b9 take 0x171 through 0x173, and back_ib follows at 0x174, which ends the b
   * names.
   */
  public static final int b8 = 0x7f0a0171;

  public static final int b8_flash = 0x7f0a0172;

  public static final int b9 = 0x7f0a0173;

  public static final int back_ib = 0x7f0a0174;

  public static final int background = 0x7f0a0175;

  public static final int background_text = 0x7f0a0176;

  public static final int balance = 0x7f0a0177;

  public static final int balanceSwipeRefresh = 0x7f0a0178;

  public static final int ball = 0x7f0a0179;

  public static final int ballLeftNumber = 0x7f0a017a;

  public static final int ballMiddleNumber = 0x7f0a017b;

  public static final int ballMsg = 0x7f0a017c;

  public static final int ballRightNumber = 0x7f0a017d;

  public static final int ball_bg = 0x7f0a017e;

  /**
   * bankExpandableView, bankListFragment and bankNameCpoy (0x17f to 0x181) all come before banker
   * (0x182) because their uppercase fifth letter sorts below the lowercase 'e' of "banker".
   */
  public static final int bankExpandableView = 0x7f0a017f;

  public static final int bankListFragment = 0x7f0a0180;

  public static final int bankNameCpoy = 0x7f0a0181;

  public static final int banker = 0x7f0a0182;

  /**
   * Each of banker1, banker2 and banker3 is followed by its _index and _num ids, so the groups
   * step by three: banker1 0x183, banker2 0x186, banker3 0x189. The _num id of group n is banker1
   * + 3(n-1) + 2.
   */
  public static final int banker1 = 0x7f0a0183;

  public static final int banker1_index = 0x7f0a0184;

  public static final int banker1_num = 0x7f0a0185;

  public static final int banker2 = 0x7f0a0186;

  public static final int banker2_index = 0x7f0a0187;

  public static final int banker2_num = 0x7f0a0188;

  public static final int banker3 = 0x7f0a0189;

  public static final int banker3_index = 0x7f0a018a;

  public static final int banker3_num = 0x7f0a018b;

  /**
   * The ten ids from bankerCard (0x18c) to bankerWin (0x195) are contiguous and sit between
   * banker3_num and banker_1.
   */
  public static final int bankerCard = 0x7f0a018c;

  public static final int bankerCardType = 0x7f0a018d;

  public static final int bankerColorTextDescription = 0x7f0a018e;

  public static final int bankerEnd = 0x7f0a018f;

  public static final int bankerFlushTextDescription = 0x7f0a0190;

  public static final int bankerPoint = 0x7f0a0191;

  public static final int bankerPoint_bg = 0x7f0a0192;

  public static final int bankerText = 0x7f0a0193;

  public static final int bankerTextDescription = 0x7f0a0194;

  public static final int bankerWin = 0x7f0a0195;

  /**
   * banker_1 (0x196) is a different id from banker1 (0x183). Each banker_n is followed by its
   * _text and _value ids, so banker_2 is 0x199 and banker_3 is 0x19c.
   */
  public static final int banker_1 = 0x7f0a0196;

  public static final int banker_1_text = 0x7f0a0197;

  public static final int banker_1_value = 0x7f0a0198;

  public static final int banker_2 = 0x7f0a0199;

  public static final int banker_2_text = 0x7f0a019a;


    /**
     * One declaration statement introduces every name up to the semicolon after bullPart4Card4.
     * Each name gets the same modifiers, and public final static means the same as public static
     * final. Every initializer is still a constant, running from banker_2_value at 0x7f0a019b to
     * bullPart4Card4 at 0x7f0a0340.
     */
    public final static int
            banker_2_value                 = 0x7f0a019b,
            banker_3                       = 0x7f0a019c,
            banker_3_text                  = 0x7f0a019d,
            banker_3_value                 = 0x7f0a019e,
            banner                         = 0x7f0a019f,
            bannerArcView                  = 0x7f0a01a0,
            bannerContainer                = 0x7f0a01a1,
            bannerDefaultImage             = 0x7f0a01a2,
            bannerTitle                    = 0x7f0a01a3,
            bannerViewPager                = 0x7f0a01a4,
            barrier                        = 0x7f0a01a5,
            baseline                       = 0x7f0a01a6,
            bcBullHistoryRvView            = 0x7f0a01a7,
            bcBullHistoryView              = 0x7f0a01a8,
            bcFantanHistoryView            = 0x7f0a01a9,
            bcFenrevexHistoryRvView          = 0x7f0a01aa,
            bcFenrevexHistoryView            = 0x7f0a01ab,
            bcThreeCardHistoryRvView       = 0x7f0a01ac,
            bcThreeCardHistoryView         = 0x7f0a01ad,
            bcThreeFaceHistoryRvView       = 0x7f0a01ae,
            bcThreeFaceHistoryView         = 0x7f0a01af,
            bc_RouletteItem                = 0x7f0a01b0,
            bc_fantan_piece_item           = 0x7f0a01b1,
            bc_fishprawncrabHistoryView    = 0x7f0a01b2,
            bc_fishprawncrab_dices_item    = 0x7f0a01b3,
            bc_rouletteHistoryView         = 0x7f0a01b4,
            bc_roulette_poker_spine_view   = 0x7f0a01b5,
            bc_roulette_poker_view         = 0x7f0a01b6,
            bc_sedieHistoryView            = 0x7f0a01b7,
            bc_sedie_discs_item            = 0x7f0a01b8,
            bc_belsatorHistoryView            = 0x7f0a01b9,
            bc_belsator_dices_item            = 0x7f0a01ba,
            bc_thai_fishprawncrab_dices_item = 0x7f0a01bb,
            bc_thaifishprawncrabHistoryView = 0x7f0a01bc,
            beforeAddText                  = 0x7f0a01bd,
            beginOnFirstDraw               = 0x7f0a01be,
            beginning                      = 0x7f0a01bf,
            betArea                        = 0x7f0a01c0,
            betArea_french                 = 0x7f0a01c1,
            betGroup                       = 0x7f0a01c2,
            betHint                        = 0x7f0a01c3,
            betItem                        = 0x7f0a01c4,
            betLayout                      = 0x7f0a01c5,
            betListFragment                = 0x7f0a01c6,
            betNoOpen                      = 0x7f0a01c7,
            betNoOpenBG                    = 0x7f0a01c8,
            betOdds                        = 0x7f0a01c9,
            betText                        = 0x7f0a01ca,
            betValueText                   = 0x7f0a01cb,
            bet_amount                     = 0x7f0a01cc,
            bet_base1                      = 0x7f0a01cd,
            bet_base2                      = 0x7f0a01ce,
            bet_base3                      = 0x7f0a01cf,
            bet_mask                       = 0x7f0a01d0,
            bg                             = 0x7f0a01d1,
            bigLabel                       = 0x7f0a01d2,
            bigRangeLabel                  = 0x7f0a01d3,
            bigRoadmap                     = 0x7f0a01d4,
            bigSmall                       = 0x7f0a01d5,
            bind                           = 0x7f0a01d6,
            bindlogin                      = 0x7f0a01d7,
            black_snake_text1              = 0x7f0a01d8,
            black_snake_text2              = 0x7f0a01d9,
            black_split_text1              = 0x7f0a01da,
            black_split_text2              = 0x7f0a01db,
            blankFragment                  = 0x7f0a01dc,
            blockChainDiscardView          = 0x7f0a01dd,
            blockChainFragment             = 0x7f0a01de,
            blockChainPokerView            = 0x7f0a01df,
            blockchain_zenlarel_last_round = 0x7f0a01e0,
            blocking                       = 0x7f0a01e1,
            bomb_1                         = 0x7f0a01e2,
            bomb_2                         = 0x7f0a01e3,
            bomb_3                         = 0x7f0a01e4,
            bomb_4                         = 0x7f0a01e5,
            bomb_5                         = 0x7f0a01e6,
            bomb_6                         = 0x7f0a01e7,
            bottom                         = 0x7f0a01e8,
            bottomDrawer                   = 0x7f0a01e9,
            bottomGradient                 = 0x7f0a01ea,
            bottom_guideline               = 0x7f0a01eb,
            bottom_navigation_container    = 0x7f0a01ec,
            bottom_navigation_item_icon    = 0x7f0a01ed,
            bottom_navigation_item_title   = 0x7f0a01ee,
            bottom_navigation_notification = 0x7f0a01ef,
            bottom_navigation_small_container = 0x7f0a01f0,
            bottom_navigation_small_item_icon = 0x7f0a01f1,
            bottom_navigation_small_item_title = 0x7f0a01f2,
            bounce                         = 0x7f0a01f3,
            btn                            = 0x7f0a01f4,
            btn2Bank                       = 0x7f0a01f5,
            btn2Bind                       = 0x7f0a01f6,
            btnAccountGo2iTalking          = 0x7f0a01f7,
            btnAccountLogin                = 0x7f0a01f8,
            btnAccountNext                 = 0x7f0a01f9,
            btnAddWallet                   = 0x7f0a01fa,
            btnBG                          = 0x7f0a01fb,
            btnBack                        = 0x7f0a01fc,
            btnBalance                     = 0x7f0a01fd,
            btnBetList                     = 0x7f0a01fe,
            btnBindCryptoConfirm           = 0x7f0a01ff,
            btnBindDone                    = 0x7f0a0200,
            btnBindWallet                  = 0x7f0a0201,
            btnCGPay                       = 0x7f0a0202,
            btnCGPayCheck                  = 0x7f0a0203,
            btnCGPayIKnow                  = 0x7f0a0204,
            btnCancel                      = 0x7f0a0205,
            btnChangeMode                  = 0x7f0a0206,
            btnChangePhone                 = 0x7f0a0207,
            btnChangeSortMode              = 0x7f0a0208,
            btnChannel                     = 0x7f0a0209,
            btnClose                       = 0x7f0a020a,
            btnClose2                      = 0x7f0a020b,
            btnCloseFullScreen             = 0x7f0a020c,
            btnConfirm                     = 0x7f0a020d,
            btnConfirmExchangeRate         = 0x7f0a020e,
            btnConfirmRate                 = 0x7f0a020f,
            btnContinue                    = 0x7f0a0210,
            btnCopyKey2Bind                = 0x7f0a0211,
            btnCopyWalletText              = 0x7f0a0212,
            btnCrypto                      = 0x7f0a0213,
            btnCryptoAddWallet             = 0x7f0a0214,
            btnCryptoFinish                = 0x7f0a0215,
            btnCurrentUseWallet            = 0x7f0a0216,
            btnDealingList                 = 0x7f0a0217,
            btnDeleteDevice                = 0x7f0a0218,
            btnDeposit                     = 0x7f0a0219,
            btnDiceVerification            = 0x7f0a021a,
            btnDismiss                     = 0x7f0a021b,
            btnDone                        = 0x7f0a021c,
            btnDownload                    = 0x7f0a021d,
            btnDownloadQRCode              = 0x7f0a021e,
            btnDrawer                      = 0x7f0a021f,
            btnEPointsMatch                = 0x7f0a0220,
            btnEpoint                      = 0x7f0a0221,
            btnEpointIntro                 = 0x7f0a0222,
            btnExpand                      = 0x7f0a0223,
            btnFeedBack                    = 0x7f0a0224,
            btnFold                        = 0x7f0a0225,
            btnForgotGesture               = 0x7f0a0226,
            btnFreeTrans                   = 0x7f0a0227,
            btnGameMessage                 = 0x7f0a0228,
            btnGetAbandon                  = 0x7f0a0229,
            btnGetCode                     = 0x7f0a022a,
            btnGetDiscount                 = 0x7f0a022b,
            btnGetOffer                    = 0x7f0a022c,
            btnGiveUpDiscount              = 0x7f0a022d,
            btnGo                          = 0x7f0a022e,
            btnGo2Download                 = 0x7f0a022f,
            btnGo2Page                     = 0x7f0a0230,
            btnGo2PayCheck                 = 0x7f0a0231,
            btnGo2PayCompany               = 0x7f0a0232,
            btnGo2iTalking                 = 0x7f0a0233,
            btnGoBank                      = 0x7f0a0234,
            btnGoBind                      = 0x7f0a0235,
            btnGoToPay                     = 0x7f0a0236,
            btnBrareRen                    = 0x7f0a0237,
            btnGouBauDown                  = 0x7f0a0238,
            btnGouBauPay                   = 0x7f0a0239,
            btnHelp                        = 0x7f0a023a,
            btnHowToUse                    = 0x7f0a023b,
            btnIGotIt                      = 0x7f0a023c,
            btnITalking                    = 0x7f0a023d,
            btnImgClose                    = 0x7f0a023e,
            btnInfo                        = 0x7f0a023f,
            btnInputClear                  = 0x7f0a0240,
            btnInterest                    = 0x7f0a0241,
            btnLast                        = 0x7f0a0242,
            btnLastStep                    = 0x7f0a0243,
            btnLeft                        = 0x7f0a0244,
            btnLeftClose                   = 0x7f0a0245,
            btnLeftDrawer                  = 0x7f0a0246,
            btnLimit                       = 0x7f0a0247,
            btnLoan                        = 0x7f0a0248,
            btnLogin                       = 0x7f0a0249,
            btnLogout                      = 0x7f0a024a,
            btnLongTermVIP                 = 0x7f0a024b,
            btnLookUp                      = 0x7f0a024c,
            btnMenu                        = 0x7f0a024d,
            btnMessage                     = 0x7f0a024e,
            btnMore                        = 0x7f0a024f,
            btnMoreGames                   = 0x7f0a0250,
            btnNews                        = 0x7f0a0251,
            btnNext                        = 0x7f0a0252,
            btnNextStep                    = 0x7f0a0253,
            btnOK                          = 0x7f0a0254,
            btnOffer                       = 0x7f0a0255,
            btnOpeAutoBetDialog            = 0x7f0a0256,
            btnOpenLimit                   = 0x7f0a0257,
            btnPassCheck                   = 0x7f0a0258,
            btnPayFast                     = 0x7f0a0259,
            btnPayQuick                    = 0x7f0a025a,
            btnPersonal                    = 0x7f0a025b,
            btnPrivacy                     = 0x7f0a025c,
            btnProcessingOrder             = 0x7f0a025d,
            btnPushInnerClose              = 0x7f0a025e,
            btnPushNotification            = 0x7f0a025f,
            btnQuery                       = 0x7f0a0260,
            btnRakeback                    = 0x7f0a0261,
            btnRecord                      = 0x7f0a0262,
            btnRecycle                     = 0x7f0a0263,
            btnRegister                    = 0x7f0a0264,
            btnRegisterSubmit              = 0x7f0a0265,
            btnRemoveAll                   = 0x7f0a0266,
            btnRemoveConfirm               = 0x7f0a0267,
            btnReply                       = 0x7f0a0268,
            btnReset                       = 0x7f0a0269,
            btnResetGesture                = 0x7f0a026a,
            btnResetPayfast                = 0x7f0a026b,
            btnRight                       = 0x7f0a026c,
            btnRightClose                  = 0x7f0a026d,
            btnSeeMoreDeposit              = 0x7f0a026e,
            btnSelectTable                 = 0x7f0a026f,
            btnSend                        = 0x7f0a0270,
            btnSendEmail                   = 0x7f0a0271,
            btnShortTermVIP                = 0x7f0a0272,
            btnSideMenuItem                = 0x7f0a0273,
            btnSign                        = 0x7f0a0274,
            btnStepOne                     = 0x7f0a0275,
            btnStepThree                   = 0x7f0a0276,
            btnStepTwo                     = 0x7f0a0277,
            btnSubmit                      = 0x7f0a0278,
            btnSwitch                      = 0x7f0a0279,
            btnToolbarBack                 = 0x7f0a027a,
            btnToolbarClose                = 0x7f0a027b,
            btnToolbarHome                 = 0x7f0a027c,
            btnTrans                       = 0x7f0a027d,
            btnTransIn                     = 0x7f0a027e,
            btnTransOut                    = 0x7f0a027f,
            btnUnGetAbandon                = 0x7f0a0280,
            btnUnfold                      = 0x7f0a0281,
            btnUserMultipleLevelInfo       = 0x7f0a0282,
            btnValidBet                    = 0x7f0a0283,
            btnWelfare                     = 0x7f0a0284,
            btnWhatIsBlock                 = 0x7f0a0285,
            btnWhatIsCGPay                 = 0x7f0a0286,
            btnWithdraw                    = 0x7f0a0287,
            btnWithdrawal                  = 0x7f0a0288,
            btn_007                        = 0x7f0a0289,
            btn_007_text1                  = 0x7f0a028a,
            btn_007_text2                  = 0x7f0a028b,
            btn_bet_record                 = 0x7f0a028c,
            btn_black                      = 0x7f0a028d,
            btn_black_snake                = 0x7f0a028e,
            btn_black_split                = 0x7f0a028f,
            btn_bomb_0                     = 0x7f0a0290,
            btn_bomb_1                     = 0x7f0a0291,
            btn_bomb_10                    = 0x7f0a0292,
            btn_bomb_11                    = 0x7f0a0293,
            btn_bomb_12                    = 0x7f0a0294,
            btn_bomb_13                    = 0x7f0a0295,
            btn_bomb_14                    = 0x7f0a0296,
            btn_bomb_15                    = 0x7f0a0297,
            btn_bomb_16                    = 0x7f0a0298,
            btn_bomb_17                    = 0x7f0a0299,
            btn_bomb_18                    = 0x7f0a029a,
            btn_bomb_19                    = 0x7f0a029b,
            btn_bomb_2                     = 0x7f0a029c,
            btn_bomb_20                    = 0x7f0a029d,
            btn_bomb_21                    = 0x7f0a029e,
            btn_bomb_22                    = 0x7f0a029f,
            btn_bomb_23                    = 0x7f0a02a0,
            btn_bomb_24                    = 0x7f0a02a1,
            btn_bomb_25                    = 0x7f0a02a2,
            btn_bomb_26                    = 0x7f0a02a3,
            btn_bomb_27                    = 0x7f0a02a4,
            btn_bomb_28                    = 0x7f0a02a5,
            btn_bomb_29                    = 0x7f0a02a6,
            btn_bomb_3                     = 0x7f0a02a7,
            btn_bomb_30                    = 0x7f0a02a8,
            btn_bomb_31                    = 0x7f0a02a9,
            btn_bomb_32                    = 0x7f0a02aa,
            btn_bomb_33                    = 0x7f0a02ab,
            btn_bomb_34                    = 0x7f0a02ac,
            btn_bomb_35                    = 0x7f0a02ad,
            btn_bomb_36                    = 0x7f0a02ae,
            btn_bomb_4                     = 0x7f0a02af,
            btn_bomb_5                     = 0x7f0a02b0,
            btn_bomb_6                     = 0x7f0a02b1,
            btn_bomb_7                     = 0x7f0a02b2,
            btn_bomb_8                     = 0x7f0a02b3,
            btn_bomb_9                     = 0x7f0a02b4,
            btn_bottom                     = 0x7f0a02b5,
            btn_cancel                     = 0x7f0a02b6,
            btn_cheval_0_1                 = 0x7f0a02b7,
            btn_cheval_0_3                 = 0x7f0a02b8,
            btn_cheval_1_2                 = 0x7f0a02b9,
            btn_cheval_1_4                 = 0x7f0a02ba,
            btn_cheval_2_3                 = 0x7f0a02bb,
            btn_cheval_2_5                 = 0x7f0a02bc,
            btn_cheval_3_4                 = 0x7f0a02bd,
            btn_cheval_3_6                 = 0x7f0a02be,
            btn_cheval_4_5                 = 0x7f0a02bf,
            btn_cheval_4_7                 = 0x7f0a02c0,
            btn_cheval_5_6                 = 0x7f0a02c1,
            btn_cheval_5_8                 = 0x7f0a02c2,
            btn_cheval_6_7                 = 0x7f0a02c3,
            btn_cheval_6_9                 = 0x7f0a02c4,
            btn_cheval_7_10                = 0x7f0a02c5,
            btn_cheval_7_8                 = 0x7f0a02c6,
            btn_cheval_8_11                = 0x7f0a02c7,
            btn_cheval_8_9                 = 0x7f0a02c8,
            btn_cheval_9_12                = 0x7f0a02c9,
            btn_close                      = 0x7f0a02ca,
            btn_col1                       = 0x7f0a02cb,
            btn_col2                       = 0x7f0a02cc,
            btn_col3                       = 0x7f0a02cd,
            btn_confirm                    = 0x7f0a02ce,
            btn_doz1                       = 0x7f0a02cf,
            btn_doz2                       = 0x7f0a02d0,
            btn_doz3                       = 0x7f0a02d1,
            btn_even                       = 0x7f0a02d2,
            btn_get_reward_all             = 0x7f0a02d3,
            btn_get_reward_already_get     = 0x7f0a02d4,
            btn_get_reward_get_it_now      = 0x7f0a02d5,
            btn_get_sign_reward_all        = 0x7f0a02d6,
            btn_get_sign_reward_checking   = 0x7f0a02d7,
            btn_get_sign_reward_get_now    = 0x7f0a02d8,
            btn_get_sign_reward_sign       = 0x7f0a02d9,
            btn_good_road_setting          = 0x7f0a02da,
            btn_high                       = 0x7f0a02db,
            btn_less                       = 0x7f0a02dc,
            btn_limit_amount               = 0x7f0a02dd,
            btn_low                        = 0x7f0a02de,
            btn_mission_progress_all       = 0x7f0a02df,
            btn_mission_progress_apply     = 0x7f0a02e0,
            btn_mission_progress_get_it_now = 0x7f0a02e1,
            btn_mission_progress_review    = 0x7f0a02e2,
            btn_mission_review_progress    = 0x7f0a02e3,
            btn_more                       = 0x7f0a02e4,
            btn_odd                        = 0x7f0a02e5,
            btn_offline_record             = 0x7f0a02e6,
            btn_orpheling                  = 0x7f0a02e7,
            btn_past_marquee               = 0x7f0a02e8,
            btn_payment                    = 0x7f0a02e9,
            btn_plein_0                    = 0x7f0a02ea,
            btn_plein_1                    = 0x7f0a02eb,
            btn_plein_2                    = 0x7f0a02ec,
            btn_plein_3                    = 0x7f0a02ed,
            btn_plein_4                    = 0x7f0a02ee,
            btn_plein_5                    = 0x7f0a02ef,
            btn_plein_6                    = 0x7f0a02f0,
            btn_plein_7                    = 0x7f0a02f1,
            btn_plein_8                    = 0x7f0a02f2,
            btn_plein_9                    = 0x7f0a02f3,
            btn_random_seven               = 0x7f0a02f4,
            btn_red                        = 0x7f0a02f5,
            btn_red_snake                  = 0x7f0a02f6,
            btn_red_split                  = 0x7f0a02f7,
            btn_roadmap                    = 0x7f0a02f8,
            btn_rules                      = 0x7f0a02f9,
            btn_setting                    = 0x7f0a02fa,
            btn_statistic                  = 0x7f0a02fb,
            btn_straight                   = 0x7f0a02fc,
            btn_switchShowType             = 0x7f0a02fd,
            btn_tiers                      = 0x7f0a02fe,
            btn_tiersNorpheling            = 0x7f0a02ff,
            btn_top                        = 0x7f0a0300,
            btn_transaction_record         = 0x7f0a0301,
            btn_united_0                   = 0x7f0a0302,
            btn_united_1                   = 0x7f0a0303,
            btn_united_10                  = 0x7f0a0304,
            btn_united_11                  = 0x7f0a0305,
            btn_united_12                  = 0x7f0a0306,
            btn_united_13                  = 0x7f0a0307,
            btn_united_14                  = 0x7f0a0308,
            btn_united_15                  = 0x7f0a0309,
            btn_united_16                  = 0x7f0a030a,
            btn_united_17                  = 0x7f0a030b,
            btn_united_18                  = 0x7f0a030c,
            btn_united_19                  = 0x7f0a030d,
            btn_united_2                   = 0x7f0a030e,
            btn_united_20                  = 0x7f0a030f,
            btn_united_21                  = 0x7f0a0310,
            btn_united_22                  = 0x7f0a0311,
            btn_united_23                  = 0x7f0a0312,
            btn_united_24                  = 0x7f0a0313,
            btn_united_25                  = 0x7f0a0314,
            btn_united_26                  = 0x7f0a0315,
            btn_united_27                  = 0x7f0a0316,
            btn_united_28                  = 0x7f0a0317,
            btn_united_29                  = 0x7f0a0318,
            btn_united_3                   = 0x7f0a0319,
            btn_united_30                  = 0x7f0a031a,
            btn_united_31                  = 0x7f0a031b,
            btn_united_32                  = 0x7f0a031c,
            btn_united_33                  = 0x7f0a031d,
            btn_united_34                  = 0x7f0a031e,
            btn_united_35                  = 0x7f0a031f,
            btn_united_36                  = 0x7f0a0320,
            btn_united_4                   = 0x7f0a0321,
            btn_united_5                   = 0x7f0a0322,
            btn_united_6                   = 0x7f0a0323,
            btn_united_7                   = 0x7f0a0324,
            btn_united_8                   = 0x7f0a0325,
            btn_united_9                   = 0x7f0a0326,
            btn_verification               = 0x7f0a0327,
            btn_voisins                    = 0x7f0a0328,
            btn_yes                        = 0x7f0a0329,
            bullPart1                      = 0x7f0a032a,
            bullPart1Card1                 = 0x7f0a032b,
            bullPart1Card2                 = 0x7f0a032c,
            bullPart1Card3                 = 0x7f0a032d,
            bullPart1Card4                 = 0x7f0a032e,
            bullPart1Card5                 = 0x7f0a032f,
            bullPart2                      = 0x7f0a0330,
            bullPart2Card1                 = 0x7f0a0331,
            bullPart2Card2                 = 0x7f0a0332,
            bullPart2Card3                 = 0x7f0a0333,
            bullPart2Card4                 = 0x7f0a0334,
            bullPart2Card5                 = 0x7f0a0335,
            bullPart3                      = 0x7f0a0336,
            bullPart3Card1                 = 0x7f0a0337,
            bullPart3Card2                 = 0x7f0a0338,
            bullPart3Card3                 = 0x7f0a0339,
            bullPart3Card4                 = 0x7f0a033a,
            bullPart3Card5                 = 0x7f0a033b,
            bullPart4                      = 0x7f0a033c,
            bullPart4Card1                 = 0x7f0a033d,
            bullPart4Card2                 = 0x7f0a033e,
            bullPart4Card3                 = 0x7f0a033f,
            bullPart4Card4                 = 0x7f0a0340;

  /**
   * From here the values are written in decimal. 2131362625 minus 2131361792 (0x7f0a0000) is 833,
   * which is 0x341, one past bullPart4Card4's 0x7f0a0340, so the change of notation does not break
   * the sequence.
   */
  public static final int bullPart4Card5 = 2131362625;
  /**
   * Each bullTextPartN is followed by its Down id, so the parts step by two: bullTextPart1
   * 2131362626, bullTextPart2 2131362628, bullTextPart4 2131362632.
   */
  public static final int bullTextPart1 = 2131362626;
  public static final int bullTextPart1Down = 2131362627;
  public static final int bullTextPart2 = 2131362628;
  public static final int bullTextPart2Down = 2131362629;
  public static final int bullTextPart3 = 2131362630;
  public static final int bullTextPart3Down = 2131362631;
  public static final int bullTextPart4 = 2131362632;
  public static final int bullTextPart4Down = 2131362633;
  public static final int button = 2131362634;
  public static final int buttonBackground = 2131362635;
  public static final int buttonPanel = 2131362636;
  public static final int buttonText = 2131362637;
  public static final int cache_measures = 2131362638;
  /**
   * cancelBtn (2131362640) sorts before cancel_action (2131362641) because 'B' is below '_'. The
   * four cancel ids that follow cancel itself are consecutive.
   */
  public static final int cancel = 2131362639;
  public static final int cancelBtn = 2131362640;
  public static final int cancel_action = 2131362641;
  public static final int cancel_area = 2131362642;
  public static final int cancel_button = 2131362643;
  /**
   * card1, card2 and card3 (2131362644 to 2131362646, 0x354 to 0x356) are different ids from
   * card_1, card_2 and card_3 further on, which start at 2131362681.
   */
  public static final int card1 = 2131362644;
  public static final int card2 = 2131362645;
  public static final int card3 = 2131362646;
  /**
   * cardDouble1 and cardEqual1 each directly follow their base names, so cardDouble to cardEqual1
   * occupy four consecutive values, 2131362647 to 2131362650.
   */
  public static final int cardDouble = 2131362647;
  public static final int cardDouble1 = 2131362648;
  public static final int cardEqual = 2131362649;
  public static final int cardEqual1 = 2131362650;
  /**
   * cardOdd and cardOdd1 through cardOdd15 fill 16 consecutive values, 2131362651 to 2131362666,
   * but in text order: cardOdd + 2 is 2131362653, which is cardOdd10, not cardOdd2.
   */
  public static final int cardOdd = 2131362651;
  public static final int cardOdd1 = 2131362652;
  /**
   * cardOdd10 comes third in the run because "cardOdd10" sorts directly after "cardOdd1".
   */
  public static final int cardOdd10 = 2131362653;
  public static final int cardOdd11 = 2131362654;
  public static final int cardOdd12 = 2131362655;
  public static final int cardOdd13 = 2131362656;
  public static final int cardOdd14 = 2131362657;
  public static final int cardOdd15 = 2131362658;
  /**
   * cardOdd2 is 2131362659, eight above cardOdd, because cardOdd10 through cardOdd15 sort between
   * cardOdd1 and cardOdd2.
   */
  public static final int cardOdd2 = 2131362659;
  public static final int cardOdd3 = 2131362660;
  public static final int cardOdd4 = 2131362661;
  public static final int cardOdd5 = 2131362662;
  public static final int cardOdd6 = 2131362663;
  public static final int cardOdd7 = 2131362664;
  public static final int cardOdd8 = 2131362665;
  /**
   * cardOdd9 holds the highest value of the sixteen, 2131362666, so it and cardOdd bound the
   * block.
   */
  public static final int cardOdd9 = 2131362666;
  public static final int cardShoeBG = 2131362667;
  /**
   * With single-digit suffixes only, text order and number order agree: cardType + n equals
   * cardTypeN for n from 1 to 9, for example 2131362668 + 4 = 2131362672, which is cardType4.
   */
  public static final int cardType = 2131362668;
  public static final int cardType1 = 2131362669;
  public static final int cardType2 = 2131362670;
  public static final int cardType3 = 2131362671;
  public static final int cardType4 = 2131362672;
  public static final int cardType5 = 2131362673;
  public static final int cardType6 = 2131362674;
  public static final int cardType7 = 2131362675;
  public static final int cardType8 = 2131362676;
  public static final int cardType9 = 2131362677;
  /**
   * cardTypeDragon (2131362678) follows cardType9 because digits sort below uppercase letters.
   */
  public static final int cardTypeDragon = 2131362678;
  public static final int cardTypePhoenix = 2131362679;
  /**
   * cardType_top (2131362680) comes after cardTypePhoenix because 'P' (0x50) sorts below '_'
   * (0x5F).
   */
  public static final int cardType_top = 2131362680;
  /**
   * card_1, card_2 and card_3 are each followed by an _index id, while card_4 and card_5 are not.
   * So the step is two up to card_3 (2131362681, ...683, ...685) and one after it (card_4
   * 2131362687, card_5 2131362688).
   */
  public static final int card_1 = 2131362681;
  public static final int card_1_index = 2131362682;
  public static final int card_2 = 2131362683;
  public static final int card_2_index = 2131362684;
  public static final int card_3 = 2131362685;
  public static final int card_3_index = 2131362686;
  public static final int card_4 = 2131362687;
  public static final int card_5 = 2131362688;
  public static final int card_back = 2131362689;
  public static final int card_front = 2131362690;
  public static final int card_index = 2131362691;
  public static final int card_infoBtn = 2131362692;
  public static final int cardbottom_guideline = 2131362693;
  public static final int cardtop_guideline = 2131362694;
  /**
   * casinoFragment is 2131362695, that is 0x7f0a0387. The action ids whose names mention it,
   * 0x7f0a005f and 0x7f0a0079, are separate values.
   */
  public static final int casinoFragment = 2131362695;
  public static final int cbFilter = 2131362696;
  public static final int cbRemove = 2131362697;
  public static final int cbTreaty = 2131362698;
  public static final int cdnMainLayout = 2131362699;
  public static final int cdnSelect = 2131362700;
  public static final int cdnSelectLayout = 2131362701;
  public static final int cdnSelectView = 2131362702;
  public static final int cdnitemLayout = 2131362703;
  public static final int cdnlink = 2131362704;
  public static final int cdnlinkView = 2131362705;
  /**
   * centerCrop (2131362707) and center_crop (2131362709) are distinct ids, as are centerInside
   * (2131362708) and center_inside (2131362716). The camel-case forms sort first because uppercase
   * letters are below '_'.
   */
  public static final int center = 2131362706;
  public static final int centerCrop = 2131362707;
  public static final int centerInside = 2131362708;
  public static final int center_crop = 2131362709;
  public static final int center_divider = 2131362710;
  public static final int center_guideline_horizontal = 2131362711;
  public static final int center_guideline_vertical_25 = 2131362712;
  public static final int center_guideline_vertical_50 = 2131362713;
  public static final int center_guideline_vertical_75 = 2131362714;
  public static final int center_horizontal = 2131362715;
  public static final int center_inside = 2131362716;
  public static final int center_vertical = 2131362717;
  /**
   * cgpayLoginFragment is 2131362718 (0x7f0a039e). action_cgpayLoginFragment_to_dispensingFragment
   * is the separate value 0x7f0a0060.
   */
  public static final int cgpayLoginFragment = 2131362718;
  public static final int chain = 2131362719;
  public static final int chains = 2131362720;
  public static final int changeBetView = 2131362721;
  public static final int changeGame = 2131362722;
  public static final int changeGameEN = 2131362723;
  public static final int changeRound = 2131362724;
  public static final int changeRoundArrow = 2131362725;
  public static final int changeShoe = 2131362726;
  public static final int change_table = 2131362727;
  public static final int checkBox1ImageView = 2131362728;
  public static final int checkBox1TextView = 2131362729;
  public static final int checkBox2TextView = 2131362730;
  public static final int checkSetting = 2131362731;
  public static final int checkbox = 2131362732;
  public static final int checked = 2131362733;
  public static final int chessSDKGameFragment = 2131362734;
  public static final int cheval_1 = 2131362735;
  public static final int cheval_2 = 2131362736;
  public static final int cheval_3 = 2131362737;
  public static final int cheval_4 = 2131362738;
  public static final int child_txt = 2131362739;
  /**
   * chip1group (2131362742) sits between chip1 and chip2, so chip + 2 reaches chip1group, not
   * chip2. chip2 is chip + 3 (2131362743) and chip3 is chip + 4.
   */
  public static final int chip = 2131362740;
  public static final int chip1 = 2131362741;
  public static final int chip1group = 2131362742;
  public static final int chip2 = 2131362743;
  public static final int chip3 = 2131362744;
  public static final int chipBtn = 2131362745;
  public static final int chipGroup = 2131362746;
  public static final int chipGuideline = 2131362747;
  public static final int chipIcon = 2131362748;
  public static final int chipImgLocation = 2131362749;
  public static final int chipRecyclerView = 2131362750;
  public static final int chipText = 2131362751;
  public static final int chipTitle = 2131362752;
  /**
   * chip_group (2131362753) and chipGroup (2131362746) are different constants, seven values
   * apart.
   */
  public static final int chip_group = 2131362753;
  public static final int chip_item = 2131362754;
  public static final int chk_remember_password = 2131362755;
  public static final int chronometer = 2131362756;
  public static final int ciLogin = 2131362757;
  public static final int circleIndicator = 2131362758;
  public static final int circle_center = 2131362759;
  public static final int circle_menu_layout = 2131362760;
  /**
   * The cl names start here at 2131362761, which is 0x7f0a03c9. They keep text order throughout,
   * so related ids such as clDone and its many clDone... neighbours sit together.
   */
  public static final int clATMCode = 2131362761;
  public static final int clATMCodeInner = 2131362762;
  public static final int clAbandon = 2131362763;
  public static final int clAccount = 2131362764;
  public static final int clAccountBar = 2131362765;
  public static final int clActivity = 2131362766;
  public static final int clActivityBanner = 2131362767;
  public static final int clAdCostSumInfo = 2131362768;
  public static final int clAdd = 2131362769;
  public static final int clAddress = 2131362770;
  public static final int clAll = 2131362771;
  public static final int clAllAmount = 2131362772;
  public static final int clAllInfo = 2131362773;
  public static final int clAllSDKInfo = 2131362774;
  public static final int clAmount = 2131362775;
  public static final int clAmountInfo = 2131362776;
  public static final int clApiBottom = 2131362777;
  public static final int clAuditNeed = 2131362778;
  public static final int clBackground = 2131362779;
  public static final int clBalance = 2131362780;
  public static final int clBank = 2131362781;
  public static final int clBankAccount = 2131362782;
  public static final int clBankItem = 2131362783;
  public static final int clBankValue = 2131362784;
  public static final int clBase = 2131362785;
  public static final int clBg = 2131362786;
  public static final int clBirthday = 2131362787;
  public static final int clBlankInfo = 2131362788;
  public static final int clBonus = 2131362789;
  public static final int clBonusCheck = 2131362790;
  public static final int clBonusInner = 2131362791;
  public static final int clBottom = 2131362792;
  public static final int clBranch = 2131362793;
  public static final int clBranchInner = 2131362794;
  public static final int clBtn = 2131362795;
  public static final int clButtons = 2131362796;
  public static final int clCGPay = 2131362797;
  public static final int clCGPayBindToggleInfo = 2131362798;
  public static final int clCGPayBinding = 2131362799;
  public static final int clCGPayBindingDataInfo = 2131362800;
  public static final int clCGPayBindingTitleInfo = 2131362801;
  public static final int clCGPayHintContent = 2131362802;
  public static final int clCGPayInfo = 2131362803;
  public static final int clCGPayNormal = 2131362804;
  public static final int clCGPayNormalTitleInfo = 2131362805;
  public static final int clCGPayNormalToggleInfo = 2131362806;
  public static final int clCGPayVerify = 2131362807;
  public static final int clCanBind = 2131362808;
  public static final int clCannotBind = 2131362809;
  public static final int clCardNum = 2131362810;
  public static final int clCardNumInner = 2131362811;
  public static final int clCategory = 2131362812;
  public static final int clCheckAndDeco = 2131362813;
  public static final int clCheckNormalWithdrawalInfo = 2131362814;
  public static final int clCheckOfferInfo = 2131362815;
  public static final int clCheckTimeInfo = 2131362816;
  public static final int clCheckWithdrawal = 2131362817;
  public static final int clCheckWithdrawalInfo = 2131362818;
  public static final int clCity = 2131362819;
  public static final int clCityInner = 2131362820;
  public static final int clComingDateInfo = 2131362821;
  public static final int clConfirm = 2131362822;
  public static final int clConfirmPasswordHintInfo = 2131362823;
  public static final int clConfirmPwd = 2131362824;
  public static final int clContactService = 2131362825;
  public static final int clContainer = 2131362826;
  public static final int clContent = 2131362827;
  public static final int clCopyLinkInfo = 2131362828;
  public static final int clCryptoWallet = 2131362829;
  public static final int clCryptoWalletBinding = 2131362830;
  public static final int clCryptoWithdraw = 2131362831;
  public static final int clCustom = 2131362832;
  public static final int clCustomizedEnd = 2131362833;
  public static final int clCustomizedStart = 2131362834;
  public static final int clCutOfferInfo = 2131362835;
  public static final int clDay = 2131362836;
  public static final int clDel = 2131362837;
  public static final int clDeposit = 2131362838;
  public static final int clDepositBtn = 2131362839;
  public static final int clDepositMain = 2131362840;
  public static final int clDepositMenu = 2131362841;
  public static final int clDetail = 2131362842;
  public static final int clDiscount = 2131362843;
  public static final int clDiscountAmount = 2131362844;
  public static final int clDispensing = 2131362845;
  public static final int clDone = 2131362846;
  /**
   * clDoneATMCode through clDoneWay, together with clDone just before them, fill 2131362846 to
   * 2131362868 with no other names between them.
   */
  public static final int clDoneATMCode = 2131362847;
  public static final int clDoneAmount = 2131362848;
  public static final int clDoneBank = 2131362849;
  public static final int clDoneBonus = 2131362850;
  public static final int clDoneBranch = 2131362851;
  public static final int clDoneCardNum = 2131362852;
  public static final int clDoneCity = 2131362853;
  public static final int clDoneIDNum = 2131362854;
  public static final int clDoneInfo = 2131362855;
  public static final int clDoneMan = 2131362856;
  public static final int clDoneMemo = 2131362857;
  public static final int clDoneName = 2131362858;
  public static final int clDoneOrder = 2131362859;
  public static final int clDonePS = 2131362860;
  public static final int clDonePhone = 2131362861;
  public static final int clDoneProvince = 2131362862;
  public static final int clDoneTableInner = 2131362863;
  public static final int clDoneTableOuter = 2131362864;
  public static final int clDoneTime = 2131362865;
  public static final int clDoneTradeNum = 2131362866;
  public static final int clDoneTransferCode = 2131362867;
  public static final int clDoneWay = 2131362868;
  public static final int clDownload = 2131362869;
  public static final int clExchangeRate = 2131362870;
  public static final int clExpand = 2131362871;
  public static final int clFragments = 2131362872;
  public static final int clGameIcon = 2131362873;
  public static final int clGameInfo = 2131362874;
  public static final int clGetOffer = 2131362875;
  public static final int clGo = 2131362876;
  public static final int clGoSelectDuration = 2131362877;
  public static final int clHour = 2131362878;
  public static final int clHowUse = 2131362879;
  public static final int clIDNum = 2131362880;
  public static final int clIDNumInner = 2131362881;
  public static final int clITalkingInfo = 2131362882;
  public static final int clInBank = 2131362883;
  public static final int clInBankAmount = 2131362884;
  public static final int clInBankAmountRange = 2131362885;
  public static final int clInBankInfo = 2131362886;
  public static final int clInBankLine = 2131362887;
  public static final int clInBankMan = 2131362888;
  public static final int clInBankName = 2131362889;
  public static final int clInBankNumber = 2131362890;
  public static final int clInBankPS = 2131362891;
  public static final int clInBankQR = 2131362892;
  public static final int clInBankTime = 2131362893;
  public static final int clInfoValue = 2131362894;
  public static final int clInterruptStatus = 2131362895;
  public static final int clLabelName = 2131362896;
  public static final int clLabelTab = 2131362897;
  public static final int clLeft = 2131362898;
  public static final int clLeftDrawer = 2131362899;
  public static final int clLevelName = 2131362900;
  public static final int clLine = 2131362901;
  public static final int clList = 2131362902;
  public static final int clListTitle = 2131362903;
  public static final int clLoading = 2131362904;
  public static final int clLobbyBtn = 2131362905;
  public static final int clLower = 2131362906;
  public static final int clMailStatus = 2131362907;
  public static final int clMaintain = 2131362908;
  public static final int clMember = 2131362909;
  public static final int clMemberInfo = 2131362910;
  public static final int clMemberRecommendInfo = 2131362911;
  public static final int clMemo = 2131362912;
  public static final int clMemoInner = 2131362913;
  public static final int clMiddle = 2131362914;
  public static final int clMiddleFunc = 2131362915;
  public static final int clMin = 2131362916;
  public static final int clMoney = 2131362917;
  public static final int clMsg = 2131362918;
  public static final int clMsgContent = 2131362919;
  public static final int clName = 2131362920;
  public static final int clNameInner = 2131362921;
  public static final int clNameValue = 2131362922;
  public static final int clNewPwd = 2131362923;
  public static final int clNewPwdHint = 2131362924;
  /**
   * The four clNewPwdHintN_Info ids are consecutive, 2131362925 to 2131362928, so hint n is
   * clNewPwdHint1_Info + (n-1).
   */
  public static final int clNewPwdHint1_Info = 2131362925;
  public static final int clNewPwdHint2_Info = 2131362926;
  public static final int clNewPwdHint3_Info = 2131362927;
  public static final int clNewPwdHint4_Info = 2131362928;
  public static final int clNicknameContent = 2131362929;
  public static final int clNoCGPay = 2131362930;
  public static final int clNoCGPayTitleInfo = 2131362931;
  public static final int clNoData = 2131362932;
  public static final int clNoList = 2131362933;
  public static final int clNoPayMethod = 2131362934;
  public static final int clNoRecord = 2131362935;
  public static final int clNormalCheckInfo = 2131362936;
  public static final int clNotice = 2131362937;
  public static final int clOffer = 2131362938;
  public static final int clOldPwd = 2131362939;
  public static final int clOtherDepositInfo = 2131362940;
  public static final int clPSValue = 2131362941;
  public static final int clPasswordErrorHintInfo = 2131362942;
  /**
   * clPasswordHint1Info to clPasswordHint4Info take 2131362943 to 2131362946. clPasswordHintInfo
   * follows at 2131362947 because digits sort below uppercase 'I'.
   */
  public static final int clPasswordHint1Info = 2131362943;
  public static final int clPasswordHint2Info = 2131362944;
  public static final int clPasswordHint3Info = 2131362945;
  public static final int clPasswordHint4Info = 2131362946;
  public static final int clPasswordHintInfo = 2131362947;
  public static final int clPayCheck = 2131362948;
  public static final int clPayFast = 2131362949;
  public static final int clPayFastResult = 2131362950;
  public static final int clPayMessage = 2131362951;
  public static final int clPayMethod = 2131362952;
  public static final int clPayMethodContent = 2131362953;
  public static final int clPayee = 2131362954;
  public static final int clPaymentChannel = 2131362955;
  public static final int clPhone = 2131362956;
  public static final int clPhoneInner = 2131362957;
  public static final int clPreActivityInfo = 2131362958;
  public static final int clProgressBar = 2131362959;
  public static final int clProvince = 2131362960;
  public static final int clProvinceInner = 2131362961;
  public static final int clPush = 2131362962;
  public static final int clPushInner = 2131362963;
  public static final int clPushInnerBottom = 2131362964;
  public static final int clPushInnerCounter = 2131362965;
  public static final int clPushInnerTop = 2131362966;
  public static final int clPwdInfo = 2131362967;
  public static final int clPwdModified = 2131362968;
  public static final int clQRCode = 2131362969;
  public static final int clRead = 2131362970;
  public static final int clRecommendRowContainer = 2131362971;
  public static final int clRecordItem = 2131362972;
  public static final int clRecyclerView = 2131362973;
  public static final int clReissueHint = 2131362974;
  public static final int clRight = 2131362975;
  public static final int clRightDrawer = 2131362976;
  public static final int clRoot = 2131362977;
  public static final int clSafeCheck = 2131362978;
  public static final int clSaveQRCodeWithLinkInfo = 2131362979;
  public static final int clSaveQrCodeInfo = 2131362980;
  public static final int clSec = 2131362981;
  public static final int clSecureCode = 2131362982;
  public static final int clSignDaily = 2131362983;
  public static final int clSingle = 2131362984;
  public static final int clStatus = 2131362985;
  public static final int clSubAll = 2131362986;
  public static final int clSubCategory = 2131362987;
  public static final int clSumWithdrawalInfo = 2131362988;
  public static final int clSwitch = 2131362989;
  public static final int clTab = 2131362990;
  public static final int clTable = 2131362991;
  public static final int clTabs = 2131362992;
  public static final int clTags = 2131362993;
  public static final int clTimeLeft = 2131362994;
  public static final int clTip = 2131362995;
  public static final int clTipHint = 2131362996;
  public static final int clTitle = 2131362997;
  public static final int clTitleAllInfo = 2131362998;
  public static final int clTitleInfo = 2131362999;
  public static final int clTop = 2131363000;
  public static final int clTopLine = 2131363001;
  public static final int clTradeNum = 2131363002;
  public static final int clTradeNumInner = 2131363003;
  public static final int clTransAmountError = 2131363004;
  public static final int clTransIn = 2131363005;
  public static final int clTransOut = 2131363006;
  public static final int clTransferCode = 2131363007;
  public static final int clTransferCodeInner = 2131363008;
  public static final int clTransferItem = 2131363009;
  public static final int clTransferredValue = 2131363010;
  public static final int clUnFold = 2131363011;
  public static final int clUpgradeNeedInfo = 2131363012;
  /**
   * clUpload, clUpload1, clUpload2 and clUpload3 are consecutive (2131363013 to 2131363016), so
   * clUpload + n gives clUploadN for n from 1 to 3.
   */
  public static final int clUpload = 2131363013;
  public static final int clUpload1 = 2131363014;
  public static final int clUpload2 = 2131363015;
  public static final int clUpload3 = 2131363016;
  public static final int clUseLeft = 2131363017;
  public static final int clUseRight = 2131363018;
  public static final int clUserInfo = 2131363019;
  public static final int clUserLevel = 2131363020;
  public static final int clUserLevelInfo = 2131363021;
  public static final int clUserLevelTitleBtnInfo = 2131363022;
  public static final int clUserMultipleLevel = 2131363023;
  public static final int clVIPSeekBarInfo = 2131363024;
  public static final int clVIPSeekBarWithHintInfo = 2131363025;
  public static final int clVIPTitleInfo = 2131363026;
  public static final int clVerifyAccountPasswordSameInfo = 2131363027;
  public static final int clVerifyPasswordSameInfo = 2131363028;
  public static final int clVerifyPasswordSymbolInfo = 2131363029;
  public static final int clVip = 2131363030;
  public static final int clWallet = 2131363031;
  public static final int clWay = 2131363032;
  public static final int clWord = 2131363033;
  public static final int clYourBank = 2131363034;
  /**
   * cl_confirmPayFastInfo (2131363035) comes after clYourBank because every uppercase letter sorts
   * below '_'. Likewise cl_root (2131363036) is a different id from clRoot (2131362977).
   */
  public static final int cl_confirmPayFastInfo = 2131363035;
  public static final int cl_root = 2131363036;
  public static final int cl_view = 2131363037;
  public static final int clear_text = 2131363038;
  public static final int clip_horizontal = 2131363039;
  public static final int clip_vertical = 2131363040;
  public static final int clockView = 2131363041;
  public static final int clockwise = 2131363042;
  public static final int closeBtn = 2131363043;
  public static final int closeCheckBox = 2131363044;
  public static final int closeChip1 = 2131363045;
  public static final int closeChip2 = 2131363046;
  public static final int closeChip3 = 2131363047;
  public static final int closeImg = 2131363048;
  public static final int closeSysTextView = 2131363049;
  /**
   * coldNum0 to coldNum4 are consecutive, 2131363050 to 2131363054, so coldNum0 + n is coldNumN
   * for n from 0 to 4.
   */
  public static final int coldNum0 = 2131363050;
  public static final int coldNum1 = 2131363051;
  public static final int coldNum2 = 2131363052;
  public static final int coldNum3 = 2131363053;
  public static final int coldNum4 = 2131363054;
  public static final int collapseActionView = 2131363055;
  public static final int combinationHint = 2131363056;
  /**
   * combo_bet_dice1 to combo_bet_dice6 take 2131363057 to 2131363062 in number order, because each
   * suffix is a single digit.
   */
  public static final int combo_bet_dice1 = 2131363057;
  public static final int combo_bet_dice2 = 2131363058;
  public static final int combo_bet_dice3 = 2131363059;
  public static final int combo_bet_dice4 = 2131363060;
  public static final int combo_bet_dice5 = 2131363061;
  public static final int combo_bet_dice6 = 2131363062;
  public static final int comment = 2131363063;
  public static final int commission = 2131363064;
  public static final int commissionBtn = 2131363065;
  public static final int commissionView = 2131363066;
  public static final int completeShoeView = 2131363067;
  public static final int complete_history = 2131363068;
  public static final int confirm_button = 2131363069;
  public static final int constrainGroup = 2131363070;
  /**
   * constrainGroup, constrain_1 and constrain_2 (2131363070 to 2131363072) all sort before
   * constraint1, because 'G' and '_' are both below 't'.
   */
  public static final int constrain_1 = 2131363071;
  public static final int constrain_2 = 2131363072;
  public static final int constraint1 = 2131363073;
  public static final int constraintBottomLayout = 2131363074;

    /**
     * The deeper indentation from here on is only layout. 2131363075 is 0x7f0a0503, one above
     * constraintBottomLayout.
     */
    public static final int constraintLayout = 2131363075;
    public static final int constraintLayout1 = 2131363076;
    public static final int constraintLayout2 = 2131363077;
    public static final int constraintLayout3 = 2131363078;
    public static final int constraintLayout4 = 2131363079;
    public static final int constraintLayout5 = 2131363080;
    public static final int container = 2131363081;
    public static final int content = 2131363082;
    public static final int contentLayout = 2131363083;
    public static final int contentPanel = 2131363084;
    public static final int contentText = 2131363085;
    public static final int contiguous = 2131363086;
    public static final int coordinator = 2131363087;
    public static final int coordinatorLayout = 2131363088;
    /**
     * copy_button1 to copy_button3 are consecutive, 2131363089 to 2131363091.
     */
    public static final int copy_button1 = 2131363089;
    public static final int copy_button2 = 2131363090;
    public static final int copy_button3 = 2131363091;
    public static final int copy_encryption = 2131363092;
    public static final int copy_encryption_img = 2131363093;
    public static final int copy_hash = 2131363094;
    public static final int copy_hash_img = 2131363095;
    public static final int copy_icon = 2131363096;
    public static final int copy_seed = 2131363097;
    public static final int copy_seed_img = 2131363098;
    public static final int cos = 2131363099;
    public static final int count = 2131363100;
    /**
     * countDown (2131363101) and countdown (2131363104) are separate constants that differ only in
     * the case of one letter.
     */
    public static final int countDown = 2131363101;
    public static final int countEven = 2131363102;
    public static final int countOdd = 2131363103;
    public static final int countdown = 2131363104;
    public static final int counterclockwise = 2131363105;
    public static final int credit_iv = 2131363106;
    public static final int credit_tv = 2131363107;
    public static final int cropImageView = 2131363108;
    public static final int crop_image_menu_crop = 2131363109;
    public static final int crop_image_menu_flip = 2131363110;
    public static final int crop_image_menu_flip_horizontally = 2131363111;
    public static final int crop_image_menu_flip_vertically = 2131363112;
    public static final int crop_image_menu_rotate_left = 2131363113;
    public static final int crop_image_menu_rotate_right = 2131363114;
    public static final int cryptoMiddle = 2131363115;
    public static final int cryptoWalletBindFragment = 2131363116;
    public static final int custom = 2131363117;
    public static final int customChipItem = 2131363118;
    public static final int customPanel = 2131363119;
    public static final int cut = 2131363120;
    public static final int cvITalking = 2131363121;
    public static final int dark = 2131363122;
    public static final int dataBinding = 2131363123;
    public static final int date_picker_actions = 2131363124;
    public static final int dayGroup = 2131363125;
    public static final int dealCardOriginPosition = 2131363126;
    public static final int dealerName = 2131363127;
    public static final int dealerNameBG = 2131363128;
    public static final int dealingListFragment = 2131363129;
    public static final int decelerate = 2131363130;
    public static final int decelerateAndComplete = 2131363131;
    public static final int decor_content_parent = 2131363132;
    public static final int default_activity_button = 2131363133;
    public static final int deltaRelative = 2131363134;
    public static final int dependency_ordering = 2131363135;
    public static final int depositMainFragment = 2131363136;
    public static final int deposit_page = 2131363137;
    public static final int description = 2131363138;
    public static final int descriptionButton = 2131363139;
    public static final int descriptionButtonBankerColor = 2131363140;
    public static final int descriptionButtonBankerFlush = 2131363141;
    public static final int descriptionButtonLeft = 2131363142;
    public static final int descriptionButtonPlayerColor = 2131363143;
    public static final int descriptionButtonPlayerFlush = 2131363144;
    public static final int descriptionButtonRight = 2131363145;
    public static final int descriptionText = 2131363146;
    public static final int description_title = 2131363147;
    public static final int design_bottom_sheet = 2131363148;
    public static final int design_menu_item_action_area = 2131363149;
    public static final int design_menu_item_action_area_stub = 2131363150;
    public static final int design_menu_item_text = 2131363151;
    public static final int design_navigation_view = 2131363152;
    public static final int deviceFragment = 2131363153;
    public static final int dialog_button = 2131363154;
    public static final int dice = 2131363155;
    /**
     * dice1 to dice3 (2131363156 to 2131363158) are different ids from dice_1 and dice_2
     * (2131363163, 2131363164), which come after the diceIndex and dice...Msg names.
     */
    public static final int dice1 = 2131363156;
    public static final int dice2 = 2131363157;
    public static final int dice3 = 2131363158;
    public static final int diceIndex = 2131363159;
    public static final int diceLeftMsg = 2131363160;
    public static final int diceMiddleMsg = 2131363161;
    public static final int diceRightMsg = 2131363162;
    public static final int dice_1 = 2131363163;
    public static final int dice_2 = 2131363164;
    public static final int dice_index = 2131363165;
    public static final int dice_infoBtn = 2131363166;
    public static final int dimensions = 2131363167;
    public static final int direct = 2131363168;
    public static final int directedVideo = 2131363169;
    public static final int directedVideoView = 2131363170;
    public static final int directedView = 2131363171;
    /**
     * direction1 to direction5 are consecutive, 2131363172 to 2131363176.
     */
    public static final int direction1 = 2131363172;
    public static final int direction2 = 2131363173;
    public static final int direction3 = 2131363174;
    public static final int direction4 = 2131363175;
    public static final int direction5 = 2131363176;
    public static final int disableHome = 2131363177;
    public static final int disableMask = 2131363178;
    public static final int disablePostScroll = 2131363179;
    public static final int disableScroll = 2131363180;
    public static final int disableText = 2131363181;
    /**
     * disc0 to disc3 take 2131363182 to 2131363185 in number order.
     */
    public static final int disc0 = 2131363182;
    public static final int disc1 = 2131363183;
    public static final int disc2 = 2131363184;
    public static final int disc3 = 2131363185;
    public static final int discardBlack = 2131363186;
    public static final int discardCard = 2131363187;
    /**
     * Each discard_N is followed by discard_N_num, but in text order, so the pairs do not step
     * evenly. discard_1 is 2131363190, discard_10 and discard_10_num take 191 and 192, and
     * discard_1_num only comes at 2131363193.
     */
    public static final int discard_0 = 2131363188;
    public static final int discard_0_num = 2131363189;
    public static final int discard_1 = 2131363190;
    public static final int discard_10 = 2131363191;
    public static final int discard_10_num = 2131363192;
    public static final int discard_1_num = 2131363193;
    public static final int discard_2 = 2131363194;
    public static final int discard_2_num = 2131363195;
    public static final int discard_3 = 2131363196;
    public static final int discard_3_num = 2131363197;
    public static final int discard_4 = 2131363198;
    public static final int discard_4_num = 2131363199;
    public static final int discard_5 = 2131363200;
    public static final int discard_5_num = 2131363201;
    public static final int discard_6 = 2131363202;
    public static final int discard_6_num = 2131363203;
    public static final int discard_7 = 2131363204;
    public static final int discard_7_num = 2131363205;
    public static final int discard_8 = 2131363206;
    public static final int discard_8_num = 2131363207;
    public static final int discard_9 = 2131363208;
    public static final int discard_9_num = 2131363209;
    /**
     * discard_num (2131363210) follows discard_9_num because the letter 'n' sorts above every
     * digit.
     */
    public static final int discard_num = 2131363210;
    public static final int disjoint = 2131363211;
    public static final int dispensingFragment = 2131363212;
    public static final int dispensingInfoFragment = 2131363213;
    public static final int dispensingSendFragment = 2131363214;
    public static final int divide_image = 2131363215;
    public static final int divide_line_bottom = 2131363216;
    public static final int divide_line_middle = 2131363217;
    public static final int divide_line_top = 2131363218;
    public static final int divider = 2131363219;
    /**
     * divider1 to divider3 are divider + 1 to divider + 3 (2131363220 to 2131363222). The
     * underscore forms begin later at divider_1, 2131363225.
     */
    public static final int divider1 = 2131363220;
    public static final int divider2 = 2131363221;
    public static final int divider3 = 2131363222;
    public static final int dividerH = 2131363223;
    public static final int dividerV = 2131363224;
    /**
     * divider_1 is followed by its four _partN ids, so divider_2 is divider_1 + 5 (2131363230),
     * while divider_2 to divider_6 after it are consecutive.
     */
    public static final int divider_1 = 2131363225;
    public static final int divider_1_part1 = 2131363226;
    public static final int divider_1_part2 = 2131363227;
    public static final int divider_1_part3 = 2131363228;
    public static final int divider_1_part4 = 2131363229;
    public static final int divider_2 = 2131363230;
    public static final int divider_3 = 2131363231;
    public static final int divider_4 = 2131363232;
    public static final int divider_5 = 2131363233;
    public static final int divider_6 = 2131363234;
    public static final int divider_line = 2131363235;
    public static final int divider_line2 = 2131363236;
    public static final int dlMain = 2131363237;
    public static final int dottedLine = 2131363238;
    public static final int doubleClickText = 2131363239;
    public static final int doubleClickTextEn = 2131363240;
    public static final int double_bet = 2131363241;
    public static final int double_dice_odd_hint = 2131363242;
    public static final int down = 2131363243;
    public static final int downloading = 2131363244;
    public static final int dragDown = 2131363245;
    public static final int dragEnd = 2131363246;
    public static final int dragLeft = 2131363247;
    public static final int dragRight = 2131363248;
    public static final int dragStart = 2131363249;
    public static final int dragUp = 2131363250;
    public static final int dragUpDown = 2131363251;
    public static final int dragleft = 2131363252;
    public static final int dragonCard = 2131363253;
    public static final int dragonPoint_bg = 2131363254;
    public static final int drawerLayout_type3 = 2131363255;
    public static final int drawerLeft = 2131363256;
    public static final int drawerRight = 2131363257;
    public static final int dropdown_menu = 2131363258;
    public static final int ePointBindFragment = 2131363259;
    public static final int ePointMatchFragment = 2131363260;
    public static final int easeIn = 2131363261;
    public static final int easeInOut = 2131363262;
    public static final int easeOut = 2131363263;
    public static final int edTxtAccount = 2131363264;
    public static final int edTxt_password = 2131363265;
    public static final int edit_query = 2131363266;
    public static final int edit_text = 2131363267;
    public static final int elNote = 2131363268;
    public static final int elapsedRound = 2131363269;
    public static final int elapsedTotalBetValue = 2131363270;
    public static final int elastic = 2131363271;
    public static final int emailFragment = 2131363272;
    public static final int emailVerifyFragment = 2131363273;
    public static final int empty_area = 2131363274;
    public static final int encryption = 2131363275;
    public static final int encryption_border1 = 2131363276;
    public static final int encryption_border2 = 2131363277;
    public static final int end = 2131363278;
    public static final int endToStart = 2131363279;
    public static final int end_padder = 2131363280;
    public static final int enterAlways = 2131363281;
    public static final int enterAlwaysCollapsed = 2131363282;
    public static final int etATMCode = 2131363283;
    public static final int etAccount = 2131363284;
    public static final int etAddress = 2131363285;
    public static final int etAsk = 2131363286;
    public static final int etBankAccount = 2131363287;
    public static final int etBankName = 2131363288;
    public static final int etBankVerify = 2131363289;
    public static final int etBranch = 2131363290;
    public static final int etCGPayCode = 2131363291;
    public static final int etCGPayMail = 2131363292;
    public static final int etCGPayPassword = 2131363293;
    public static final int etCardNum = 2131363294;
    public static final int etCheckPassword = 2131363295;
    public static final int etCity = 2131363296;
    public static final int etCode = 2131363297;
    public static final int etConfirmPwd = 2131363298;
    public static final int etContent = 2131363299;
    public static final int etCountry = 2131363300;
    public static final int etCtyptoAddress = 2131363301;
    public static final int etDepositAcc = 2131363302;
    public static final int etDepositAmount = 2131363303;
    public static final int etDepositUsername = 2131363304;
    public static final int etDeviceName = 2131363305;
    public static final int etDomainCode = 2131363306;
    public static final int etEmail = 2131363307;
    public static final int etEmail2 = 2131363308;
    public static final int etEnglishName = 2131363309;
    public static final int etIDNum = 2131363310;
    public static final int etIdcode = 2131363311;
    public static final int etIntro = 2131363312;
    public static final int etLocation = 2131363313;
    public static final int etMemo = 2131363314;
    public static final int etMoney = 2131363315;
    public static final int etName = 2131363316;
    public static final int etNameVerify = 2131363317;
    public static final int etNewPwd = 2131363318;
    public static final int etNickname = 2131363319;
    public static final int etOldPwd = 2131363320;
    public static final int etPass = 2131363321;
    public static final int etPassLayout = 2131363322;
    public static final int etPassword = 2131363323;
    public static final int etPhone = 2131363324;
    public static final int etProvince = 2131363325;
    public static final int etQQ = 2131363326;
    public static final int etRealName = 2131363327;
    public static final int etSecureCode = 2131363328;
    public static final int etSubTitle = 2131363329;
    public static final int etTradeNum = 2131363330;
    public static final int etTransferCode = 2131363331;
    public static final int etVerifyCode = 2131363332;
    public static final int etWdAmount = 2131363333;
    public static final int etWdPwd = 2131363334;
    public static final int etWechat = 2131363335;
    public static final int etWithdrawalPerson = 2131363336;
    public static final int etWithdrawalPwd = 2131363337;
    public static final int et_custom_chip_amount = 2131363338;
    /**
     * even1, even1_count and even1_img come before even2, so even2 is even1 + 3 (2131363342). The
     * odd1 and odd2 ids further down follow the same three-step pattern.
     */
    public static final int even1 = 2131363339;
    public static final int even1_count = 2131363340;
    public static final int even1_img = 2131363341;
    public static final int even2 = 2131363342;
    public static final int even2_count = 2131363343;
    public static final int even2_img = 2131363344;
    public static final int evenLable = 2131363345;
    public static final int event_page = 2131363346;
    public static final int exitBtn = 2131363347;
    public static final int exitUntilCollapsed = 2131363348;
    public static final int expand_activities_button = 2131363349;
    public static final int expanded_menu = 2131363350;
    public static final int extendCheckBox = 2131363351;
    public static final int fade = 2131363352;
    public static final int fake = 2131363353;
    public static final int fake_tabbar = 2131363354;
    public static final int fake_video = 2131363355;
    public static final int fancy_bets = 2131363356;
    public static final int fancy_bets_empty = 2131363357;
    public static final int fancy_betting_view = 2131363358;
    public static final int fantan1 = 2131363359;
    public static final int fantan1statistics = 2131363360;
    public static final int fantan1statistics_game = 2131363361;
    public static final int fantan2_1 = 2131363362;
    public static final int fantan2_2 = 2131363363;
    public static final int fantan2statistics = 2131363364;
    public static final int fantan2statistics_game = 2131363365;
    public static final int fantan3_1 = 2131363366;
    public static final int fantan3_2 = 2131363367;
    public static final int fantan3_3 = 2131363368;
    public static final int fantan3statistics = 2131363369;
    public static final int fantan3statistics_game = 2131363370;
    public static final int fantan4_1 = 2131363371;
    public static final int fantan4_2 = 2131363372;
    public static final int fantan4_3 = 2131363373;
    public static final int fantan4_4 = 2131363374;
    public static final int fantan4statistics = 2131363375;
    public static final int fantan4statistics_game = 2131363376;
    public static final int fantanHistoryGroup = 2131363377;
    public static final int fantanHistoryRv = 2131363378;
    public static final int fantanPoker = 2131363379;
    public static final int fantanStatistics = 2131363380;
    public static final int feedBackDetailFragment = 2131363381;
    public static final int feedBackFragment = 2131363382;
    public static final int feedBackSendFragment = 2131363383;
    public static final int fill = 2131363384;
    public static final int fill_horizontal = 2131363385;
    public static final int fill_vertical = 2131363386;
    public static final int filled = 2131363387;
    public static final int fireBaseWebView = 2131363388;
    public static final int fishprawncrabHistoryRv = 2131363389;
    public static final int fitCenter = 2131363390;
    public static final int fitToContents = 2131363391;
    public static final int fit_center = 2131363392;
    public static final int fit_end = 2131363393;
    public static final int fit_start = 2131363394;
    public static final int fit_xy = 2131363395;
    public static final int fixed = 2131363396;
    public static final int flFragments = 2131363397;
    public static final int flSubFragments = 2131363398;
    public static final int flip = 2131363399;
    public static final int floating = 2131363400;
    public static final int flow = 2131363401;
    public static final int flowCGPayBindToggle = 2131363402;
    public static final int flowCGPayHintContent = 2131363403;
    public static final int flowCGPayNormalToggle = 2131363404;
    public static final int forever = 2131363405;
    public static final int forgetPwdFragment = 2131363406;
    public static final int fragment_container_view_tag = 2131363407;
    /**
     * The three fragment_offline_autobet_view_pageN ids are consecutive, 2131363408 to 2131363410.
     */
    public static final int fragment_offline_autobet_view_page1 = 2131363408;
    public static final int fragment_offline_autobet_view_page2 = 2131363409;
    public static final int fragment_offline_autobet_view_page3 = 2131363410;
    public static final int gameBG = 2131363411;
    public static final int gameFragment = 2131363412;
    public static final int gameMessageFragment = 2131363413;
    public static final int gameMsgBg = 2131363414;
    public static final int gameMsgGroup = 2131363415;
    public static final int gameMsgViewPager = 2131363416;
    public static final int gameStatusMsg = 2131363417;
    public static final int gameStatusMsgReference = 2131363418;
    public static final int gameStatusMsg_long = 2131363419;
    public static final int gameTablayout_sedie = 2131363420;
    public static final int gameVerticalView = 2131363421;
    public static final int gameView = 2131363422;
    public static final int game_fragment = 2131363423;
    public static final int game_statistics_view = 2131363424;
    public static final int gameplay_information = 2131363425;
    public static final int gap = 2131363426;
    public static final int gapForParentAndLastRound = 2131363427;
    public static final int gesture = 2131363428;
    public static final int ghost_view = 2131363429;
    public static final int ghost_view_holder = 2131363430;
    public static final int glBg = 2131363431;
    public static final int glBottom = 2131363432;
    public static final int glBottomBottom = 2131363433;
    public static final int glCenter = 2131363434;
    public static final int glContent = 2131363435;
    public static final int glEdit = 2131363436;
    public static final int glFastMoney = 2131363437;
    public static final int glInfoLeft = 2131363438;
    public static final int glInfoRight = 2131363439;
    public static final int glLeft = 2131363440;
    public static final int glLeft2 = 2131363441;
    public static final int glLeftBottom = 2131363442;
    public static final int glLineTop = 2131363443;
    public static final int glMiddle = 2131363444;
    public static final int glRight = 2131363445;
    public static final int glRight2 = 2131363446;
    public static final int glRightBottom = 2131363447;
    public static final int glTop = 2131363448;
    public static final int glTop2 = 2131363449;
    public static final int gl_hamburger_end = 2131363450;
    public static final int gl_hamburger_start = 2131363451;
    public static final int glide_custom_view_target_tag = 2131363452;
    public static final int gone = 2131363453;
    /**
     * brareRenItem is 2131363454, the value right after gone (2131363453), and gradientLeft
     * follows at 2131363456. The values track the order of the listing here, not the order of the
     * names.
     */
    public static final int brareRenItem = 2131363454;
    public static final int brareRenRecycleView = 2131363455;
    public static final int gradientLeft = 2131363456;
    public static final int gradientRight = 2131363457;
    public static final int gradient_bg = 2131363458;
    public static final int gradient_mask = 2131363459;
    public static final int graph = 2131363460;
    public static final int graph_wrap = 2131363461;
    public static final int group = 2131363462;
    public static final int groupName = 2131363463;
    public static final int groupTab = 2131363464;
    public static final int group_divider = 2131363465;
    public static final int grouping = 2131363466;
    public static final int groups = 2131363467;
    /**
     * guideline50 (2131363474) sits between guideline5 and guideline6, so guideline + n gives
     * guidelineN only for n up to 5. guideline6 is guideline + 7 (2131363475).
     */
    public static final int guideline = 2131363468;
    public static final int guideline1 = 2131363469;
    public static final int guideline2 = 2131363470;
    public static final int guideline3 = 2131363471;
    public static final int guideline4 = 2131363472;
    public static final int guideline5 = 2131363473;
    public static final int guideline50 = 2131363474;
    public static final int guideline6 = 2131363475;
    public static final int guideline7 = 2131363476;
    public static final int guidelineBetViewBottom = 2131363477;
    public static final int guidelineBetViewTop = 2131363478;
    public static final int guidelineBowlTop = 2131363479;
    public static final int guidelineDown = 2131363480;
    public static final int guidelineForAutoBet = 2131363481;
    /**
     * The guidelineH numbers are in text order: H1 2131363483, H10 484, through H17 491, then H2
     * 492, H25 493, H3 494. None of the suffixes can be used as an offset.
     */
    public static final int guidelineH = 2131363482;
    public static final int guidelineH1 = 2131363483;
    public static final int guidelineH10 = 2131363484;
    public static final int guidelineH11 = 2131363485;
    public static final int guidelineH12 = 2131363486;
    public static final int guidelineH13 = 2131363487;
    public static final int guidelineH14 = 2131363488;
    public static final int guidelineH15 = 2131363489;
    public static final int guidelineH16 = 2131363490;
    public static final int guidelineH17 = 2131363491;
    public static final int guidelineH2 = 2131363492;
    public static final int guidelineH25 = 2131363493;
    public static final int guidelineH3 = 2131363494;
    public static final int guidelineH30 = 2131363495;
    public static final int guidelineH4 = 2131363496;
    public static final int guidelineH45 = 2131363497;
    public static final int guidelineH5 = 2131363498;
    public static final int guidelineH6 = 2131363499;
    public static final int guidelineH60 = 2131363500;
    public static final int guidelineH7 = 2131363501;
    public static final int guidelineH8 = 2131363502;
    public static final int guidelineH80 = 2131363503;
    public static final int guidelineH85 = 2131363504;
    public static final int guidelineH9 = 2131363505;
    public static final int guidelineH90 = 2131363506;
    public static final int guidelineH_Top = 2131363507;
    public static final int guidelineH_b0b3_flash = 2131363508;
    public static final int guidelineH_b15b12_flash = 2131363509;
    public static final int guidelineH_b30b24_flash = 2131363510;
    public static final int guidelineH_b32b35_flash = 2131363511;
    public static final int guidelineH_b5b8_flash = 2131363512;
    public static final int guidelineH_bottom = 2131363513;
    public static final int guidelineH_dealbtn = 2131363514;
    public static final int guidelineH_orphelins_flash = 2131363515;
    public static final int guidelineH_tiers_flash = 2131363516;
    public static final int guidelineH_voisins_flash = 2131363517;
    public static final int guidelineH_zero_flash = 2131363518;
    public static final int guidelineHorizontal = 2131363519;
    public static final int guidelineHorizontalCenter = 2131363520;
    public static final int guidelineHorizontal_chip = 2131363521;
    public static final int guidelineInfo = 2131363522;
    public static final int guidelineLeft = 2131363523;
    public static final int guidelineName = 2131363524;
    public static final int guidelinePS = 2131363525;
    public static final int guidelineRight = 2131363526;
    public static final int guidelineTop = 2131363527;
    public static final int guidelineV = 2131363528;


    /**
     * The wider column alignment from here is only spacing. 2131363529 is 0x7f0a06c9, one above
     * guidelineV.
     */
    public static final int guidelineV0                   = 2131363529;
    public static final int guidelineV1                   = 2131363530;
    public static final int guidelineV10                  = 2131363531;
    public static final int guidelineV15                  = 2131363532;
    public static final int guidelineV16                  = 2131363533;
    public static final int guidelineV2                   = 2131363534;
    public static final int guidelineV20                  = 2131363535;
    public static final int guidelineV3                   = 2131363536;
    public static final int guidelineV30                  = 2131363537;
    public static final int guidelineV4                   = 2131363538;
    public static final int guidelineV50                  = 2131363539;
    public static final int guidelineV70                  = 2131363540;
    public static final int guidelineV8                   = 2131363541;
    public static final int guidelineV80                  = 2131363542;
    public static final int guidelineV85                  = 2131363543;
    public static final int guidelineV90                  = 2131363544;
    public static final int guidelineV_b0_flash           = 2131363545;
    public static final int guidelineV_b11_flash          = 2131363546;
    public static final int guidelineV_b16_flash          = 2131363547;
    public static final int guidelineV_b24_flash          = 2131363548;
    public static final int guidelineV_b26_flash          = 2131363549;
    public static final int guidelineV_b30_flash          = 2131363550;
    public static final int guidelineV_b32_flash          = 2131363551;
    public static final int guidelineV_b35_flash          = 2131363552;
    /**
     * guidelineV_b3_flash (2131363553) sorts after guidelineV_b35_flash (2131363552) because the
     * digit '5' is below '_'.
     */
    public static final int guidelineV_b3_flash           = 2131363553;
    public static final int guidelineV_b5_flash           = 2131363554;
    public static final int guidelineV_b8_flash           = 2131363555;
    public static final int guidelineV_left               = 2131363556;
    public static final int guidelineV_right              = 2131363557;
    public static final int guidelineVertical             = 2131363558;
    public static final int guidelineVertical88           = 2131363559;
    public static final int guidelineVertical_half        = 2131363560;
    public static final int guideline_1                   = 2131363561;
    public static final int guideline_3                   = 2131363562;
    public static final int guideline_H1                  = 2131363563;
    public static final int guideline_H2                  = 2131363564;
    public static final int guideline_H3                  = 2131363565;
    public static final int guideline_V50                 = 2131363566;
    /**
     * This name is longer than the alignment column, so the equals sign shifts right. Its value is
     * unaffected and continues the run at 2131363567.
     */
    public static final int guideline_h_for_sin_dou_tri_dice_odd = 2131363567;
    public static final int guideline_h_g1_bottom         = 2131363568;
    public static final int guideline_h_g2_bottom         = 2131363569;
    public static final int guideline_h_g2_mid_1          = 2131363570;
    public static final int guideline_h_g2_mid_2          = 2131363571;
    public static final int guideline_h_g2_top            = 2131363572;
    public static final int guideline_h_g3_bottom         = 2131363573;
    public static final int guideline_h_g3_top            = 2131363574;
    public static final int guideline_h_g4_bottom         = 2131363575;
    public static final int guideline_h_g4_top            = 2131363576;
    public static final int guideline_h_g5_mid            = 2131363577;
    public static final int guideline_h_g5_top            = 2131363578;
    public static final int guideline_h_g6_top            = 2131363579;
    public static final int guideline_hor50               = 2131363580;
    public static final int guideline_hor_45              = 2131363581;
    public static final int guideline_hor_55              = 2131363582;
    public static final int guideline_hor_middle          = 2131363583;
    public static final int guideline_horizontal          = 2131363584;
    public static final int guideline_horizontal1         = 2131363585;
    public static final int guideline_horizontal50        = 2131363586;
    public static final int guideline_horizontal55        = 2131363587;
    public static final int guideline_horizontal90        = 2131363588;
    public static final int guideline_horizontal_middleline = 2131363589;
    public static final int guideline_v_for_double_dice_odd = 2131363590;
    public static final int guideline_v_for_single_dice_odd = 2131363591;
    public static final int guideline_v_for_triple_dice_odd = 2131363592;
    public static final int guideline_v_g1_left_1         = 2131363593;
    public static final int guideline_v_g1_left_2         = 2131363594;
    public static final int guideline_v_g1_left_3         = 2131363595;
    public static final int guideline_v_g1_right_1        = 2131363596;
    public static final int guideline_v_g1_right_2        = 2131363597;
    public static final int guideline_v_g1_right_3        = 2131363598;
    public static final int guideline_v_point125          = 2131363599;
    public static final int guideline_v_point250          = 2131363600;
    public static final int guideline_v_point375          = 2131363601;
    public static final int guideline_v_point625          = 2131363602;
    public static final int guideline_v_point750          = 2131363603;
    public static final int guideline_v_point875          = 2131363604;
    public static final int guideline_vertical1           = 2131363605;
    public static final int guideline_vertical30          = 2131363606;
    public static final int guideline_vertical50          = 2131363607;
    public static final int guideline_vertical70          = 2131363608;
    public static final int guideline_vertical_leftline   = 2131363609;
    public static final int guideline_vertical_middleline = 2131363610;
    public static final int guideline_vertical_rightline  = 2131363611;
    public static final int guidelineleft                 = 2131363612;
    public static final int guidelineright                = 2131363613;
    /**
     * The guildLine names with an uppercase 'L' (2131363614 to 2131363617) come before every
     * guildline name with a lowercase 'l' (from 2131363618), since 'L' is below 'l'.
     */
    public static final int guildLineForChipLayout        = 2131363614;
    public static final int guildLineForChipSelect        = 2131363615;
    public static final int guildLineForEditValue         = 2131363616;
    public static final int guildLineForTextView          = 2131363617;
    public static final int guildline                     = 2131363618;
    public static final int guildline16                   = 2131363619;
    public static final int guildline32                   = 2131363620;
    public static final int guildlineH                    = 2131363621;
    public static final int guildlineLeft                 = 2131363622;
    public static final int guildlineRight                = 2131363623;
    public static final int guildlineV                    = 2131363624;
    public static final int guildlineV1                   = 2131363625;
    public static final int guildline_2                   = 2131363626;
    public static final int guildline_bet                 = 2131363627;
    public static final int guildline_hor16               = 2131363628;
    public static final int guildline_hor32               = 2131363629;
    public static final int guildline_msgBottom           = 2131363630;
    public static final int guildline_msgTop              = 2131363631;
    public static final int guildline_ver32               = 2131363632;
    public static final int guildline_ver85               = 2131363633;
    public static final int hallDealerImg                 = 2131363634;
    public static final int hall_actionbar                = 2131363635;
    public static final int hall_back_ib                  = 2131363636;
    public static final int hall_count_down               = 2131363637;
    public static final int hall_dealer                   = 2131363638;
    public static final int hardware                      = 2131363639;
    public static final int hash                          = 2131363640;
    public static final int headCard                      = 2131363641;
    public static final int headCardIndex                 = 2131363642;
    public static final int header_dashboard              = 2131363643;
    public static final int header_title                  = 2131363644;
    public static final int hideable                      = 2131363645;
    public static final int hint                          = 2131363646;
    public static final int hint1                         = 2131363647;
    public static final int hint2                         = 2131363648;
    public static final int hintString                    = 2131363649;
    public static final int hintText_1                    = 2131363650;
    public static final int hintText_10                   = 2131363651;
    public static final int hintText_11                   = 2131363652;
    public static final int hintText_12                   = 2131363653;
    public static final int hintText_13                   = 2131363654;
    public static final int hintText_2                    = 2131363655;
    public static final int hintText_3                    = 2131363656;
    public static final int hintText_4                    = 2131363657;
    public static final int hintText_5                    = 2131363658;
    public static final int hintText_6                    = 2131363659;
    public static final int hintText_7                    = 2131363660;
    public static final int hintText_8                    = 2131363661;
    public static final int hintText_9                    = 2131363662;
    public static final int hint_black                    = 2131363663;
    public static final int hint_col1                     = 2131363664;
    public static final int hint_col2                     = 2131363665;
    public static final int hint_col3                     = 2131363666;
    public static final int hint_doz1                     = 2131363667;
    public static final int hint_doz2                     = 2131363668;
    public static final int hint_doz3                     = 2131363669;
    public static final int hint_even                     = 2131363670;
    public static final int hint_high                     = 2131363671;
    public static final int hint_low                      = 2131363672;
    public static final int hint_odd                      = 2131363673;
    public static final int hint_red                      = 2131363674;
    public static final int hint_straight                 = 2131363675;
    /**
     * his0 to his31 fill 32 consecutive values, 2131363676 to 2131363707, in text order. his0 + 2
     * is his10 (2131363678), and his2 is only at 2131363688.
     */
    public static final int his0                          = 2131363676;
    public static final int his1                          = 2131363677;
    public static final int his10                         = 2131363678;
    public static final int his11                         = 2131363679;
    public static final int his12                         = 2131363680;
    public static final int his13                         = 2131363681;
    public static final int his14                         = 2131363682;
    public static final int his15                         = 2131363683;
    public static final int his16                         = 2131363684;
    public static final int his17                         = 2131363685;
    public static final int his18                         = 2131363686;
    public static final int his19                         = 2131363687;
    public static final int his2                          = 2131363688;
    public static final int his20                         = 2131363689;
    public static final int his21                         = 2131363690;
    public static final int his22                         = 2131363691;
    public static final int his23                         = 2131363692;
    public static final int his24                         = 2131363693;
    public static final int his25                         = 2131363694;
    public static final int his26                         = 2131363695;
    public static final int his27                         = 2131363696;
    public static final int his28                         = 2131363697;
    public static final int his29                         = 2131363698;
    public static final int his3                          = 2131363699;
    public static final int his30                         = 2131363700;
    public static final int his31                         = 2131363701;
    public static final int his4                          = 2131363702;
    public static final int his5                          = 2131363703;
    public static final int his6                          = 2131363704;
    public static final int his7                          = 2131363705;
    public static final int his8                          = 2131363706;
    /**
     * his9 holds the highest of the 32 his values, 2131363707, so a range from his0 to his9 covers
     * every his id.
     */
    public static final int his9                          = 2131363707;
    public static final int historyGroup                  = 2131363708;
    public static final int home                          = 2131363709;
    public static final int homeAsUp                      = 2131363710;
    public static final int home_page                     = 2131363711;
    public static final int honorRequest                  = 2131363712;
    public static final int horizontalScrollView          = 2131363713;
    /**
     * hotNum0 to hotNum4 are consecutive, 2131363714 to 2131363718, matching the coldNum run.
     */
    public static final int hotNum0                       = 2131363714;
    public static final int hotNum1                       = 2131363715;
    public static final int hotNum2                       = 2131363716;
    public static final int hotNum3                       = 2131363717;
    public static final int hotNum4                       = 2131363718;
    public static final int howusePayFastFragment         = 2131363719;
    public static final int hud_view                      = 2131363720;
    public static final int iTalkingFragment              = 2131363721;
    public static final int ibArrow                       = 2131363722;
    public static final int ibArrowRight                  = 2131363723;
    public static final int ibBirthday                    = 2131363724;
    public static final int ibClose                       = 2131363725;
    public static final int ibEditBirthdayCancel          = 2131363726;
    public static final int ibEditBirthdaySubmit          = 2131363727;
    public static final int ibEditDeviceName              = 2131363728;
    public static final int ibEditDeviceNameCancel        = 2131363729;
    public static final int ibEditDeviceNameSubmit        = 2131363730;
    public static final int ibEditNickname                = 2131363731;
    public static final int ibEditNicknameCancel          = 2131363732;
    public static final int ibEditNicknameSubmit          = 2131363733;
    public static final int ibSelect                      = 2131363734;
    public static final int ibUserLevelIcon               = 2131363735;
    public static final int ibUserMultipleLevelIcon       = 2131363736;
    public static final int icon                          = 2131363737;
    public static final int iconLeft                      = 2131363738;
    public static final int iconRight                     = 2131363739;
    public static final int icon_frame                    = 2131363740;
    public static final int icon_gift                     = 2131363741;
    public static final int icon_group                    = 2131363742;
    public static final int icon_money                    = 2131363743;
    public static final int icon_only                     = 2131363744;
    public static final int id_circle_menu_item_center    = 2131363745;
    public static final int id_circle_menu_item_image     = 2131363746;
    public static final int id_circle_menu_item_text      = 2131363747;
    public static final int ifRoom                        = 2131363748;
    public static final int ignore                        = 2131363749;
    public static final int ignoreRequest                 = 2131363750;
    /**
     * imAmount1 to imAmount5 take 2131363752 to 2131363756 in number order.
     */
    public static final int imAccInfo                     = 2131363751;
    public static final int imAmount1                     = 2131363752;
    public static final int imAmount2                     = 2131363753;
    public static final int imAmount3                     = 2131363754;
    public static final int imAmount4                     = 2131363755;
    public static final int imAmount5                     = 2131363756;
    public static final int imBank                        = 2131363757;
    public static final int imBonusInfo                   = 2131363758;
    public static final int imCGInfo                      = 2131363759;
    public static final int imClose1                      = 2131363760;
    public static final int imClose2                      = 2131363761;
    public static final int imClose3                      = 2131363762;
    public static final int imDepositUsername             = 2131363763;
    public static final int imDepositWay                  = 2131363764;
    public static final int imDrop                        = 2131363765;
    public static final int imEPointsInfo                 = 2131363766;
    public static final int imGift                        = 2131363767;
    public static final int imGiveBack                    = 2131363768;
    public static final int imHowUseClose                 = 2131363769;
    public static final int imMoney                       = 2131363770;
    public static final int imPreferentialComplexPass     = 2131363771;
    public static final int imPreferentialLivePass        = 2131363772;
    public static final int imPreferentialSportPass        = 2131363773;
    public static final int imStatus                      = 2131363774;
    public static final int imSurchargeInfo               = 2131363775;
    /**
     * imUpload1 to imUpload3 are consecutive, 2131363776 to 2131363778.
     */
    public static final int imUpload1                     = 2131363776;
    public static final int imUpload2                     = 2131363777;
    public static final int imUpload3                     = 2131363778;
    public static final int imVip                         = 2131363779;
    public static final int imWPInfo                      = 2131363780;
    public static final int image                         = 2131363781;
    /**
     * imageView and imageView2 to imageView4 are consecutive (2131363782 to 2131363785), so
     * imageView + 1 is imageView2; no imageView1 exists between them.
     */
    public static final int imageView                     = 2131363782;
    public static final int imageView2                    = 2131363783;
    public static final int imageView3                    = 2131363784;
    public static final int imageView4                    = 2131363785;
    public static final int image_arrow_left              = 2131363786;
    public static final int image_arrow_right             = 2131363787;
    public static final int image_bet                     = 2131363788;
    public static final int image_cumulative_bet          = 2131363789;
    public static final int image_cumulative_deposit      = 2131363790;
    public static final int image_need_reached            = 2131363791;
    public static final int image_negative_profit         = 2131363792;
    public static final int image_percent                 = 2131363793;
    public static final int image_positive_profit         = 2131363794;
    public static final int imagequickdone                = 2131363795;
    public static final int imagequickdone2               = 2131363796;
    public static final int imagequickundone              = 2131363797;
    public static final int imagequickundone2             = 2131363798;
    public static final int imgBg                         = 2131363799;
    public static final int imgBottom                     = 2131363800;
    public static final int imgCk                         = 2131363801;
    public static final int imgClose                      = 2131363802;
    public static final int imgCode                       = 2131363803;
    public static final int imgDropDownMenuIcon           = 2131363804;
    public static final int imgEmail                      = 2131363805;
    public static final int imgEvent                      = 2131363806;
    public static final int imgHeader                     = 2131363807;
    public static final int imgIcon                       = 2131363808;
    public static final int imgLayout                     = 2131363809;
    public static final int imgLogo                       = 2131363810;
    public static final int imgMore                       = 2131363811;
    public static final int imgSecureCode                 = 2131363812;
    public static final int imgToggleDrawer               = 2131363813;
    public static final int imgTriangle                   = 2131363814;
    public static final int img_btn_close                 = 2131363815;
    public static final int img_expand                    = 2131363816;
    public static final int img_no_reward                 = 2131363817;
    public static final int img_receive_all               = 2131363818;
    public static final int img_receive_all_tick          = 2131363819;
    public static final int inBankFragment                = 2131363820;
    public static final int index                         = 2131363821;
    public static final int index_1                       = 2131363822;
    public static final int index_2                       = 2131363823;
    public static final int indicatorInside               = 2131363824;
    public static final int info                          = 2131363825;
    public static final int infoBtn                       = 2131363826;
    public static final int infoBtnGroup                  = 2131363827;
    public static final int infoBtn_1                     = 2131363828;
    public static final int infoBtn_2                     = 2131363829;
    public static final int infoView                      = 2131363830;
    /**
     * info_bankerPoint1 to info_bankerPoint10 fill 2131363831 to 2131363840 in text order, so
     * info_bankerPoint1 + 1 is info_bankerPoint10, and info_bankerPoint2 is + 2.
     */
    public static final int info_bankerPoint1             = 2131363831;
    public static final int info_bankerPoint10            = 2131363832;
    public static final int info_bankerPoint2             = 2131363833;
    public static final int info_bankerPoint3             = 2131363834;
    public static final int info_bankerPoint4             = 2131363835;
    public static final int info_bankerPoint5             = 2131363836;
    public static final int info_bankerPoint6             = 2131363837;
    public static final int info_bankerPoint7             = 2131363838;
    public static final int info_bankerPoint8             = 2131363839;
    public static final int info_bankerPoint9             = 2131363840;
    /**
     * info_odd1 to info_odd10 repeat that pattern at 2131363841 to 2131363850, exactly ten places
     * after the matching info_bankerPoint id.
     */
    public static final int info_odd1                     = 2131363841;
    public static final int info_odd10                    = 2131363842;
    public static final int info_odd2                     = 2131363843;
    public static final int info_odd3                     = 2131363844;
    public static final int info_odd4                     = 2131363845;
    public static final int info_odd5                     = 2131363846;
    public static final int info_odd6                     = 2131363847;
    public static final int info_odd7                     = 2131363848;
    public static final int info_odd8                     = 2131363849;
    public static final int info_odd9                     = 2131363850;
    /**
     * info_playerPoint1 to info_playerPoint10 take 2131363851 to 2131363860, ten places after the
     * matching info_odd id, with suffix 10 again second.
     */
    public static final int info_playerPoint1             = 2131363851;
    public static final int info_playerPoint10            = 2131363852;
    public static final int info_playerPoint2             = 2131363853;
    public static final int info_playerPoint3             = 2131363854;
    public static final int info_playerPoint4             = 2131363855;
    public static final int info_playerPoint5             = 2131363856;
    public static final int info_playerPoint6             = 2131363857;
    public static final int info_playerPoint7             = 2131363858;
    public static final int info_playerPoint8             = 2131363859;
    public static final int info_playerPoint9             = 2131363860;
    public static final int info_title                    = 2131363861;
    public static final int insur_banker_info             = 2131363862;
    /**
     * insur_info_layout1 to insur_info_layout10 take 2131363863 to 2131363872 with suffix 10
     * second, so insur_info_layout2 is insur_info_layout1 + 2.
     */
    public static final int insur_info_layout1            = 2131363863;
    public static final int insur_info_layout10           = 2131363864;
    public static final int insur_info_layout2            = 2131363865;
    public static final int insur_info_layout3            = 2131363866;
    public static final int insur_info_layout4            = 2131363867;
    public static final int insur_info_layout5            = 2131363868;
    public static final int insur_info_layout6            = 2131363869;
    public static final int insur_info_layout7            = 2131363870;
    public static final int insur_info_layout8            = 2131363871;
    public static final int insur_info_layout9            = 2131363872;
    public static final int insur_player_info             = 2131363873;
    public static final int insuranceMsg                  = 2131363874;
    public static final int insurance_bet                 = 2131363875;
    public static final int insurance_do_bet_view         = 2131363876;
    public static final int insurance_info                = 2131363877;
    public static final int internetQuality               = 2131363878;
    public static final int invisible                     = 2131363879;
    public static final int inward                        = 2131363880;
    public static final int italic                        = 2131363881;
    public static final int italking_page                 = 2131363882;
    public static final int itemCGPayResult               = 2131363883;
    public static final int itemInfoGroupTab              = 2131363884;
    public static final int itemLayout                    = 2131363885;
    public static final int item_promotion_recommend_all_info = 2131363886;
    public static final int item_promotion_task_all_info  = 2131363887;
    public static final int item_sign_task_all_info       = 2131363888;
    public static final int item_touch_helper_previous_elevation = 2131363889;
    public static final int ivActivity                    = 2131363890;
    public static final int ivAndroidIcon                 = 2131363891;
    public static final int ivArrow                       = 2131363892;
    public static final int ivAwardAdv                    = 2131363893;
    public static final int ivBack                        = 2131363894;
    public static final int ivBackLogo                    = 2131363895;
    public static final int ivBackground                  = 2131363896;
    public static final int ivBank                        = 2131363897;
    public static final int ivBankCheck                   = 2131363898;
    public static final int ivBankIcon                    = 2131363899;
    public static final int ivBankImg                     = 2131363900;
    public static final int ivBg                          = 2131363901;
    public static final int ivBindingCGPay                = 2131363902;
    public static final int ivBlockLogo                   = 2131363903;
    public static final int ivCGPayBindSuccess            = 2131363904;
    public static final int ivCGPayNormalToggle           = 2131363905;
    public static final int ivCGPayToggle                 = 2131363906;
    public static final int ivCheck                       = 2131363907;
    public static final int ivClose                       = 2131363908;
    public static final int ivCloseAll                    = 2131363909;
    public static final int ivCloseList                   = 2131363910;
    public static final int ivConfirmPwdState             = 2131363911;
    public static final int ivContainer                   = 2131363912;
    public static final int ivCopyLink                    = 2131363913;
    public static final int ivCryptoWalletQRCode          = 2131363914;
    public static final int ivCurrency                    = 2131363915;
    public static final int ivDashLine                    = 2131363916;
    public static final int ivDay                         = 2131363917;
    public static final int ivDelRead                     = 2131363918;
    public static final int ivDetail                      = 2131363919;
    public static final int ivDot                         = 2131363920;
    public static final int ivEndArrow                    = 2131363921;
    public static final int ivExpand                      = 2131363922;
    public static final int ivGame                        = 2131363923;
    public static final int ivGetNow                      = 2131363924;
    public static final int ivGoToProcessingOrder         = 2131363925;
    public static final int ivHeader                      = 2131363926;
    public static final int ivHelp                        = 2131363927;
    public static final int ivHour                        = 2131363928;
    public static final int ivIOSIcon                     = 2131363929;
    public static final int ivITalking_Logo               = 2131363930;
    public static final int ivIcon                        = 2131363931;
    public static final int ivIdCode                      = 2131363932;
    public static final int ivInBankCopy                  = 2131363933;
    public static final int ivInBankGo                    = 2131363934;
    public static final int ivInBankInfoCopy              = 2131363935;
    public static final int ivInBankManCopy               = 2131363936;
    public static final int ivInBankNumberCopy            = 2131363937;
    public static final int ivInBankPSCopy                = 2131363938;
    public static final int ivInBankQR                    = 2131363939;
    public static final int ivLeftHand                    = 2131363940;
    public static final int ivLeft_icon_label             = 2131363941;
    public static final int ivLevelIcon                   = 2131363942;
    public static final int ivLobby                       = 2131363943;
    public static final int ivLobbyLeft                   = 2131363944;
    public static final int ivLobbyRight                  = 2131363945;
    public static final int ivLogo                        = 2131363946;
    public static final int ivMail                        = 2131363947;
    public static final int ivMailStatusClose             = 2131363948;
    public static final int ivMaintain                    = 2131363949;
    public static final int ivMember                      = 2131363950;
    public static final int ivMin                         = 2131363951;
    /**
     * ivNewPwdHint1 to ivNewPwdHint4 are consecutive, 2131363952 to 2131363955.
     */
    public static final int ivNewPwdHint1                 = 2131363952;
    public static final int ivNewPwdHint2                 = 2131363953;
    public static final int ivNewPwdHint3                 = 2131363954;
    public static final int ivNewPwdHint4                 = 2131363955;
    public static final int ivNicknameConfirm             = 2131363956;
    public static final int ivNoCGPay                     = 2131363957;
    public static final int ivNoData                      = 2131363958;
    public static final int ivNoRecord                    = 2131363959;
    public static final int ivNormalCGPay                 = 2131363960;
    public static final int ivNotBindCGPay                = 2131363961;
    public static final int ivNotBindEpoint               = 2131363962;
    public static final int ivNoticeList                  = 2131363963;

    /**
     * The indentation returns to single spaces here with no effect on values. 2131363964 is
     * 0x7f0a087c, one above ivNoticeList.
     */
    public static final int ivPasswordErrorHint = 2131363964;
    /**
     * ivPasswordHint1 to ivPasswordHint4 take 2131363965 to 2131363968, directly after
     * ivPasswordErrorHint.
     */
    public static final int ivPasswordHint1 = 2131363965;
    public static final int ivPasswordHint2 = 2131363966;
    public static final int ivPasswordHint3 = 2131363967;
    public static final int ivPasswordHint4 = 2131363968;
    public static final int ivPing = 2131363969;
    public static final int ivPushInnerBottom = 2131363970;
    public static final int ivPushInnerBottom2 = 2131363971;
    public static final int ivPushInnerTop = 2131363972;
    public static final int ivPushInnerType = 2131363973;
    /**
     * ivQRCode, ivQRCodee and ivQrCode are three distinct ids (2131363974 to 2131363976). ivQrCode
     * sorts last because lowercase 'r' is above uppercase 'R'.
     */
    public static final int ivQRCode = 2131363974;
    public static final int ivQRCodee = 2131363975;
    public static final int ivQrCode = 2131363976;
    public static final int ivRead = 2131363977;
    public static final int ivRecommend = 2131363978;
    public static final int ivRecommendMemberQRCode = 2131363979;
    public static final int ivRecommendRedPoint = 2131363980;
    public static final int ivReissueIcon = 2131363981;
    public static final int ivRemove = 2131363982;
    public static final int ivRightHand = 2131363983;
    public static final int ivRight_icon_label = 2131363984;
    public static final int ivSaveQRCode = 2131363985;
    public static final int ivSec = 2131363986;
    public static final int ivSignRedPoint = 2131363987;
    public static final int ivStartArrow = 2131363988;
    public static final int ivSubAll = 2131363989;
    public static final int ivTopRight = 2131363990;
    public static final int ivTransAmountError = 2131363991;
    public static final int ivUploadImg = 2131363992;
    public static final int ivUserLevelOver = 2131363993;
    public static final int ivVipCountdown = 2131363994;
    public static final int ivWayGo = 2131363995;
    public static final int ivYourBankGo = 2131363996;
    /**
     * iv_1 to iv_4 are consecutive; iv_4 is 2131364000, which ends in zeros only in decimal and
     * has no other meaning.
     */
    public static final int iv_1 = 2131363997;
    public static final int iv_2 = 2131363998;
    public static final int iv_3 = 2131363999;
    public static final int iv_4 = 2131364000;
    public static final int iv_bc_logo = 2131364001;
    public static final int iv_bg = 2131364002;
    public static final int iv_cancle = 2131364003;
    public static final int iv_check = 2131364004;
    public static final int iv_circle = 2131364005;
    /**
     * iv_dice1 to iv_dice3 are consecutive, 2131364006 to 2131364008, followed by the three
     * iv_dice_clock ids.
     */
    public static final int iv_dice1 = 2131364006;
    public static final int iv_dice2 = 2131364007;
    public static final int iv_dice3 = 2131364008;
    public static final int iv_dice_clock = 2131364009;
    public static final int iv_dice_clock_base = 2131364010;
    public static final int iv_dice_clock_shadow = 2131364011;
    /**
     * iv_disc0 to iv_disc3 take 2131364012 to 2131364015 in number order.
     */
    public static final int iv_disc0 = 2131364012;
    public static final int iv_disc1 = 2131364013;
    public static final int iv_disc2 = 2131364014;
    public static final int iv_disc3 = 2131364015;
    public static final int iv_disc_clock = 2131364016;
    public static final int iv_disc_clock_base = 2131364017;
    public static final int iv_icon = 2131364018;
    public static final int iv_icon_label = 2131364019;
    public static final int iv_loading = 2131364020;
    public static final int iv_lock = 2131364021;
    public static final int iv_logo = 2131364022;
    public static final int iv_microphone = 2131364023;
    public static final int iv_piece_clock = 2131364024;
    public static final int iv_roadmap = 2131364025;
    public static final int jumpToEnd = 2131364026;
    public static final int jumpToStart = 2131364027;
    public static final int keepSign = 2131364028;
    public static final int labelGroup = 2131364029;
    public static final int labeled = 2131364030;
    public static final int largeLabel = 2131364031;
    public static final int last100Round = 2131364032;
    public static final int lastResult = 2131364033;
    public static final int lastResultBtn = 2131364034;
    public static final int layout = 2131364035;
    public static final int layoutAccount = 2131364036;
    public static final int layoutAll = 2131364037;
    public static final int layoutAnnounce = 2131364038;
    public static final int layoutBirthday = 2131364039;
    public static final int layoutCGPayCode = 2131364040;
    public static final int layoutCGPayMail = 2131364041;
    public static final int layoutCheckExchangeRate = 2131364042;
    public static final int layoutCheckPassword = 2131364043;
    public static final int layoutConfirm = 2131364044;
    public static final int layoutConfirmPassword = 2131364045;
    public static final int layoutCountry = 2131364046;
    public static final int layoutCurrency = 2131364047;
    public static final int layoutCurrentAccount = 2131364048;
    public static final int layoutCurrentAccountTitle = 2131364049;
    public static final int layoutDelay = 2131364050;
    public static final int layoutDepositAmount = 2131364051;
    public static final int layoutDeviceName = 2131364052;
    public static final int layoutEmail = 2131364053;
    public static final int layoutEnglishName = 2131364054;
    public static final int layoutHelp = 2131364055;
    public static final int layoutIdcode = 2131364056;
    public static final int layoutIntro = 2131364057;
    public static final int layoutNewPassword = 2131364058;
    public static final int layoutNickname = 2131364059;
    public static final int layoutOldPassword = 2131364060;
    public static final int layoutPassword = 2131364061;
    public static final int layoutPhone = 2131364062;
    public static final int layoutPwd = 2131364063;
    public static final int layoutQQ = 2131364064;
    public static final int layoutRealName = 2131364065;
    public static final int layoutSearch = 2131364066;
    public static final int layoutSecureCode = 2131364067;
    public static final int layoutTimeLeft = 2131364068;
    public static final int layoutTitle = 2131364069;
    public static final int layoutTransferred = 2131364070;
    public static final int layoutWechat = 2131364071;
    public static final int layoutWithdrawalPwd = 2131364072;
    public static final int layout_arrow_left = 2131364073;
    public static final int layout_arrow_right = 2131364074;
    public static final int layout_back = 2131364075;
    public static final int layout_bet = 2131364076;
    public static final int layout_bottom = 2131364077;
    public static final int layout_cumulative_bet = 2131364078;
    public static final int layout_cumulative_deposit = 2131364079;
    public static final int layout_custom_view = 2131364080;
    public static final int layout_deposit = 2131364081;
    public static final int layout_explanation = 2131364082;
    public static final int layout_get_reward = 2131364083;
    public static final int layout_item = 2131364084;
    public static final int layout_mission = 2131364085;
    public static final int layout_mission_root = 2131364086;
    public static final int layout_need_reached = 2131364087;
    public static final int layout_negative_profit = 2131364088;
    public static final int layout_no_reward = 2131364089;
    public static final int layout_not_pass_reason = 2131364090;
    public static final int layout_positive_profit = 2131364091;
    public static final int layout_reciprocal = 2131364092;
    public static final int layout_register = 2131364093;
    public static final int layout_registered = 2131364094;
    public static final int layout_reward = 2131364095;
    public static final int layout_reward_root = 2131364096;
    public static final int layout_root = 2131364097;
    public static final int layout_settle_cycle = 2131364098;
    public static final int layout_settle_cycle_left = 2131364099;
    public static final int layout_side_menu = 2131364100;
    public static final int layout_state = 2131364101;
    public static final int layout_valid_member = 2131364102;
    public static final int left = 2131364103;
    public static final int leftCountdowm = 2131364104;
    public static final int leftLinearLayout = 2131364105;
    public static final int leftToRight = 2131364106;
    public static final int left_guideline = 2131364107;
    public static final int light = 2131364108;
    public static final int limit = 2131364109;
    public static final int limitFragment = 2131364110;
    public static final int limitGuideline1 = 2131364111;
    public static final int limitGuideline2 = 2131364112;
    public static final int limitItemsLayout = 2131364113;
    public static final int limitMainLayout = 2131364114;
    public static final int limitMsg = 2131364115;
    public static final int limitMsgBg = 2131364116;
    public static final int limitName = 2131364117;
    public static final int limitScrollView = 2131364118;
    public static final int limitTab = 2131364119;
    public static final int limitText = 2131364120;
    public static final int limitTitle = 2131364121;
    public static final int limitValue = 2131364122;
    public static final int limitViewPager = 2131364123;
    public static final int limit_value = 2131364124;
    public static final int line = 2131364125;
    public static final int line1 = 2131364126;
    public static final int line2 = 2131364127;
    public static final int line3 = 2131364128;
    public static final int lineBetween = 2131364129;
    public static final int lineConfirmPwd = 2131364130;
    public static final int lineNewPwd = 2131364131;
    public static final int lineOldPwd = 2131364132;
    public static final int linear = 2131364133;
    /**
     * linear0 to linear10 fill 2131364134 to 2131364144 in text order: linear10 is third
     * (2131364136) and linear9 is last, so linear0 + n matches linearN only for n of 0 or 1.
     */
    public static final int linear0 = 2131364134;
    public static final int linear1 = 2131364135;
    public static final int linear10 = 2131364136;
    public static final int linear2 = 2131364137;
    public static final int linear3 = 2131364138;
    public static final int linear4 = 2131364139;
    public static final int linear5 = 2131364140;
    public static final int linear6 = 2131364141;
    public static final int linear7 = 2131364142;
    public static final int linear8 = 2131364143;
    public static final int linear9 = 2131364144;
    /**
     * There is no linearLayout5, so linearLayout6 is linearLayout4 + 1 (2131364149). The suffix
     * after linearLayout is not an offset.
     */
    public static final int linearLayout = 2131364145;
    public static final int linearLayout2 = 2131364146;
    public static final int linearLayout3 = 2131364147;
    public static final int linearLayout4 = 2131364148;
    public static final int linearLayout6 = 2131364149;
    public static final int linearLayout7 = 2131364150;
    public static final int listMode = 2131364151;
    public static final int list_item = 2131364152;
    public static final int littleRoadmap = 2131364153;
    public static final int littleRoadmap_background = 2131364154;
    public static final int little_roulette_roatmap = 2131364155;
    public static final int liveSoundSwitch = 2131364156;
    public static final int liveSoundText = 2131364157;
    public static final int llATMType = 2131364158;
    public static final int llAccountNBalance = 2131364159;
    public static final int llAmount = 2131364160;
    public static final int llAuditCharge = 2131364161;
    public static final int llAuditNeedBet = 2131364162;
    public static final int llAuditNeedNormality = 2131364163;
    public static final int llBank = 2131364164;
    public static final int llBankAccount = 2131364165;
    public static final int llBase = 2131364166;
    public static final int llBet = 2131364167;
    public static final int llBonus = 2131364168;
    public static final int llCGFee = 2131364169;
    public static final int llCGOffer = 2131364170;
    public static final int llCGPayBindingCard = 2131364171;
    public static final int llCGPayBindingMail = 2131364172;
    public static final int llCGPayBindingName = 2131364173;
    public static final int llCGPayBindingPhone = 2131364174;
    public static final int llCash = 2131364175;
    public static final int llCashMem = 2131364176;
    public static final int llChooseImg = 2131364177;
    public static final int llContactService = 2131364178;
    public static final int llContainer = 2131364179;
    public static final int llContent = 2131364180;
    public static final int llCountry = 2131364181;
    public static final int llCryptoActual = 2131364182;
    public static final int llCryptoNotice = 2131364183;
    public static final int llCryptoOffer = 2131364184;
    public static final int llCustomizedDuration = 2131364185;
    public static final int llDate = 2131364186;
    public static final int llDeposit = 2131364187;
    public static final int llDepositAcc = 2131364188;
    public static final int llDepositCount = 2131364189;
    public static final int llDepositNote = 2131364190;
    public static final int llDepositUsername = 2131364191;
    public static final int llDepositWay = 2131364192;
    public static final int llDes = 2131364193;
    public static final int llDigitalActual = 2131364194;
    public static final int llEPointAccount = 2131364195;
    public static final int llEPointsBankAccount = 2131364196;
    public static final int llEPointsFee = 2131364197;
    public static final int llFastAmount = 2131364198;
    public static final int llFee = 2131364199;
    public static final int llFloatView = 2131364200;
    public static final int llFooterTools = 2131364201;
    public static final int llGiveBack = 2131364202;
    public static final int llGovBack = 2131364203;
    public static final int llGovMoney = 2131364204;
    public static final int llInfo01 = 2131364205;
    public static final int llInput = 2131364206;
    public static final int llKind = 2131364207;
    public static final int llLinks = 2131364208;
    public static final int llLocation = 2131364209;
    public static final int llMemberInfo = 2131364210;
    public static final int llMiddle = 2131364211;
    public static final int llMiddleView = 2131364212;
    public static final int llMoney = 2131364213;
    public static final int llMore = 2131364214;
    public static final int llNoData = 2131364215;
    public static final int llNormal = 2131364216;
    public static final int llNote = 2131364217;
    public static final int llNoticeBtn = 2131364218;
    public static final int llOfferTotal = 2131364219;
    public static final int llOverweight = 2131364220;
    public static final int llPics = 2131364221;
    public static final int llPreferential = 2131364222;
    public static final int llProvince = 2131364223;
    public static final int llQRCode = 2131364224;
    public static final int llQuery = 2131364225;
    public static final int llRealFee = 2131364226;
    public static final int llRealName = 2131364227;
    public static final int llRemove = 2131364228;
    public static final int llSdAbandon = 2131364229;
    public static final int llSelectDuration = 2131364230;
    public static final int llSendMaker = 2131364231;
    public static final int llSignDateContent = 2131364232;
    public static final int llSubDispensingInfo = 2131364233;
    public static final int llTitle = 2131364234;
    public static final int llTitleContent = 2131364235;
    public static final int llTotalBet = 2131364236;
    public static final int llTotalCharge = 2131364237;
    public static final int llTotalMinus = 2131364238;
    public static final int llUpload = 2131364239;
    public static final int llUploadPreview = 2131364240;
    public static final int llUsualAccount = 2131364241;
    public static final int llWithdrawPwd = 2131364242;
    public static final int ll_account = 2131364243;
    public static final int ll_code_area = 2131364244;
    public static final int ll_hot_area = 2131364245;
    public static final int ll_menu = 2131364246;
    public static final int llbalance = 2131364247;
    public static final int loadingInfo = 2131364248;
    public static final int loading_animation = 2131364249;
    public static final int loading_text = 2131364250;
    public static final int lobbyActivityFilterTab = 2131364251;
    public static final int lobbyAllFilterTab = 2131364252;
    public static final int lobbyFilterTab = 2131364253;
    public static final int lobbyFiltersTabLayout = 2131364254;
    public static final int lockPatternView = 2131364255;
    public static final int loginFragment = 2131364256;
    public static final int loginPwdFragment = 2131364257;
    public static final int loginQRScanHelpFragment = 2131364258;
    public static final int loginRecordFragment = 2131364259;
    public static final int loginSelectFragment = 2131364260;
    public static final int loginTab = 2131364261;
    public static final int loginViewPager = 2131364262;
    public static final int logo = 2131364263;
    public static final int longPress = 2131364264;
    public static final int longPressEn = 2131364265;
    public static final int longPressFinger = 2131364266;
    public static final int longPressTouch = 2131364267;
    public static final int lottieView = 2131364268;
    public static final int lottie_layer_name = 2131364269;
    public static final int lower_border = 2131364270;
    public static final int luckySixDescriptionButton = 2131364271;
    public static final int mainTabFragment = 2131364272;
    public static final int main_layout = 2131364273;
    public static final int maintain_animation = 2131364274;
    public static final int maintain_time = 2131364275;
    public static final int maintain_view = 2131364276;
    /**
     * margin_1 to margin_5 are consecutive, 2131364277 to 2131364281, followed by margin_bottom
     * and margin_top.
     */
    public static final int margin_1 = 2131364277;
    public static final int margin_2 = 2131364278;
    public static final int margin_3 = 2131364279;
    public static final int margin_4 = 2131364280;
    public static final int margin_5 = 2131364281;
    public static final int margin_bottom = 2131364282;
    public static final int margin_top = 2131364283;
    public static final int marquee = 2131364284;
    public static final int marquee_text = 2131364285;
    public static final int mask = 2131364286;
    public static final int maskRoadmap = 2131364287;
    public static final int masked = 2131364288;
    public static final int material_clock_display = 2131364289;
    public static final int material_clock_face = 2131364290;
    public static final int material_clock_hand = 2131364291;
    public static final int material_clock_period_am_button = 2131364292;
    public static final int material_clock_period_pm_button = 2131364293;
    public static final int material_clock_period_toggle = 2131364294;
    public static final int material_hour_text_input = 2131364295;
    public static final int material_hour_tv = 2131364296;
    public static final int material_label = 2131364297;
    public static final int material_minute_text_input = 2131364298;
    public static final int material_minute_tv = 2131364299;
    public static final int material_textinput_timepicker = 2131364300;
    public static final int material_timepicker_cancel_button = 2131364301;
    public static final int material_timepicker_container = 2131364302;
    public static final int material_timepicker_edit_text = 2131364303;
    public static final int material_timepicker_mode_button = 2131364304;
    public static final int material_timepicker_ok_button = 2131364305;
    public static final int material_timepicker_view = 2131364306;
    public static final int material_value_index = 2131364307;
    public static final int matrix = 2131364308;
    public static final int maxRoundButton = 2131364309;
    public static final int media_actions = 2131364310;
    public static final int memberFragment = 2131364311;
    public static final int member_page = 2131364312;
    public static final int menu_ib = 2131364313;
    public static final int message = 2131364314;
    public static final int messageDetailFragment = 2131364315;
    public static final int messageFragment = 2131364316;
    public static final int messageMainFragment = 2131364317;
    public static final int messageReplyFragment = 2131364318;
    public static final int messageViewPager = 2131364319;
    public static final int mid_background = 2131364320;
    public static final int mid_guideline = 2131364321;
    public static final int middle = 2131364322;
    public static final int mini = 2131364323;
    public static final int mobile_navigation = 2131364324;
    public static final int model = 2131364325;
    public static final int model_sedie = 2131364326;
    public static final int month_grid = 2131364327;
    public static final int month_navigation_bar = 2131364328;
    public static final int month_navigation_fragment_toggle = 2131364329;
    public static final int month_navigation_next = 2131364330;
    public static final int month_navigation_previous = 2131364331;
    public static final int month_title = 2131364332;
    public static final int motion_base = 2131364333;
    public static final int msgCopy = 2131364334;
    public static final int mtrl_anchor_parent = 2131364335;
    public static final int mtrl_calendar_day_selector_frame = 2131364336;
    public static final int mtrl_calendar_days_of_week = 2131364337;
    public static final int mtrl_calendar_frame = 2131364338;
    public static final int mtrl_calendar_main_pane = 2131364339;
    public static final int mtrl_calendar_months = 2131364340;
    public static final int mtrl_calendar_selection_frame = 2131364341;
    public static final int mtrl_calendar_text_input_frame = 2131364342;
    public static final int mtrl_calendar_year_selector_frame = 2131364343;
    public static final int mtrl_card_checked_layer_id = 2131364344;
    public static final int mtrl_child_content_container = 2131364345;
    public static final int mtrl_internal_children_alpha_tag = 2131364346;
    public static final int mtrl_motion_snapshot_view = 2131364347;
    public static final int mtrl_picker_fullscreen = 2131364348;
    public static final int mtrl_picker_header = 2131364349;
    public static final int mtrl_picker_header_selection_text = 2131364350;
    public static final int mtrl_picker_header_title_and_selection = 2131364351;
    public static final int mtrl_picker_header_toggle = 2131364352;
    public static final int mtrl_picker_text_input_date = 2131364353;
    public static final int mtrl_picker_text_input_range_end = 2131364354;
    public static final int mtrl_picker_text_input_range_start = 2131364355;
    public static final int mtrl_picker_title_text = 2131364356;
    public static final int mtrl_view_tag_bottom_padding = 2131364357;
    public static final int multiply = 2131364358;
    public static final int musicAddIcon = 2131364359;
    public static final int musicSeekBar = 2131364360;
    public static final int musicSubIcon = 2131364361;
    public static final int musicSwitch = 2131364362;
    public static final int musicText = 2131364363;
    public static final int myFeedBackFragment = 2131364364;
    public static final int myReplyDetailFragment = 2131364365;
    public static final int myReplyFragment = 2131364366;
    public static final int name = 2131364367;
    public static final int nameString = 2131364368;
    public static final int naturalText = 2131364369;
    public static final int navView = 2131364370;
    public static final int nav_controller_view_tag = 2131364371;
    public static final int nav_host_fragment = 2131364372;
    public static final int nav_host_fragment_container = 2131364373;
    public static final int navigationBackground = 2131364374;
    public static final int navigationView = 2131364375;
    public static final int navigation_header_container = 2131364376;
    public static final int never = 2131364377;
    public static final int newChipSelect = 2131364378;
    public static final int new_side_menu = 2131364379;
    public static final int newsFragment = 2131364380;
    public static final int next = 2131364381;
    public static final int nextEnd = 2131364382;
    public static final int noScroll = 2131364383;
    public static final int nonNaturalText = 2131364384;
    public static final int none = 2131364385;
    public static final int normal = 2131364386;
    public static final int normalView = 2131364387;
    public static final int note_1 = 2131364388;
    public static final int note_2 = 2131364389;
    public static final int note_3 = 2131364390;
    public static final int note_4 = 2131364391;
    public static final int notification_background = 2131364392;
    public static final int notification_main_column = 2131364393;
    public static final int notification_main_column_container = 2131364394;
    public static final int numIndicator = 2131364395;
    public static final int numIndicatorInside = 2131364396;
    /**
     * odd1 is followed by odd1_count and odd1_img, so odd2 is odd1 + 3 (2131364401), the same step
     * as even1 to even2.
     */
    public static final int odd0 = 2131364397;
    public static final int odd1 = 2131364398;
    public static final int odd1_count = 2131364399;
    public static final int odd1_img = 2131364400;
    public static final int odd2 = 2131364401;
    public static final int odd2_count = 2131364402;
    public static final int odd2_img = 2131364403;
    /**
     * odd9 (2131364404) directly follows odd2_img, since no odd3 to odd8 names exist.
     */
    public static final int odd9 = 2131364404;
    public static final int oddEven = 2131364405;
    public static final int oddLable = 2131364406;
    public static final int oddString = 2131364407;
    /**
     * odds and odds1 to odds7 are consecutive, 2131364408 to 2131364415, so odds + n is oddsN for
     * n from 1 to 7.
     */
    public static final int odds = 2131364408;
    public static final int odds1 = 2131364409;
    public static final int odds2 = 2131364410;

    /**
     * The blank lines between fields from here on are only layout. 2131364411 is 0x7f0a0a3b, one
     * above odds2.
     */
    public static final int odds3 = 2131364411;

    public static final int odds4 = 2131364412;

    public static final int odds5 = 2131364413;

    public static final int odds6 = 2131364414;

    public static final int odds7 = 2131364415;

    public static final int off = 2131364416;

    public static final int offerFragment = 2131364417;

    public static final int offer_page = 2131364418;

    public static final int okImg = 2131364419;

    public static final int on = 2131364420;

    public static final int onAttachStateChangeListener = 2131364421;

    public static final int onDateChanged = 2131364422;

    public static final int onTouch = 2131364423;

    public static final int openSysTextView = 2131364424;

    public static final int openVideo = 2131364425;

    public static final int orderCopy = 2131364426;

    public static final int orderFragment = 2131364427;

    public static final int orphelins = 2131364428;

    public static final int orphelins_flash = 2131364429;

    public static final int other = 2131364430;

    public static final int outline = 2131364431;

    public static final int outward = 2131364432;

    public static final int oval = 2131364433;

    public static final int packed = 2131364434;

    public static final int paddingEnd = 2131364435;

    public static final int paddingStart = 2131364436;

    public static final int paddingbottom = 2131364437;

    public static final int paddingend = 2131364438;

    public static final int paddingstart = 2131364439;

    public static final int paddingtop = 2131364440;

    public static final int pager = 2131364441;

    public static final int parallax = 2131364442;

    public static final int parent = 2131364443;

    public static final int parentPanel = 2131364444;

    public static final int parentRelative = 2131364445;

    public static final int parent_matrix = 2131364446;

    public static final int parent_txt = 2131364447;

    public static final int passBind = 2131364448;

    public static final int passBindTitle = 2131364449;

    public static final int password_toggle = 2131364450;

    public static final int path = 2131364451;

    public static final int pathRelative = 2131364452;

    public static final int patternSettingFragment = 2131364453;

    public static final int patternSwitchFragment = 2131364454;

    public static final int payCheckFragment = 2131364455;

    public static final int payCompanyBonus = 2131364456;

    public static final int payCompanyDone = 2131364457;

    public static final int payCompanyFragment = 2131364458;

    public static final int payExtremelyFastFragment = 2131364459;

    public static final int payExtremelyFastResultFragment = 2131364460;

    public static final int payMethodFragment = 2131364461;

    public static final int payQuickMainFragment = 2131364462;

    public static final int paymentChannel = 2131364463;

    public static final int payoffMsg = 2131364464;

    public static final int pbCGPayCheck = 2131364465;

    public static final int pbLoading = 2131364466;

    public static final int pedding1 = 2131364467;

    public static final int pedding2 = 2131364468;

    public static final int pedding3 = 2131364469;

    public static final int peekHeight = 2131364470;

    public static final int percent = 2131364471;

    public static final int percent_crab = 2131364472;

    public static final int percent_fish = 2131364473;

    public static final int percent_gourd = 2131364474;

    public static final int percent_prawn = 2131364475;

    public static final int percent_rooster = 2131364476;

    public static final int percent_tiger = 2131364477;

    /**
     * percentage_b0 and percentage_b145 to percentage_b156 take 2131364478 to 2131364490 without
     * gaps. Unlike the plain b ids, no percentage_b15 sits among them, so percentage_b145 + (n -
     * 145) is percentage_bN for n from 145 to 156.
     */
    public static final int percentage_b0 = 2131364478;

    public static final int percentage_b145 = 2131364479;

    public static final int percentage_b146 = 2131364480;

    public static final int percentage_b147 = 2131364481;

    public static final int percentage_b148 = 2131364482;

    public static final int percentage_b149 = 2131364483;

    public static final int percentage_b150 = 2131364484;

    public static final int percentage_b151 = 2131364485;

    public static final int percentage_b152 = 2131364486;

    public static final int percentage_b153 = 2131364487;

    public static final int percentage_b154 = 2131364488;

    public static final int percentage_b155 = 2131364489;

    public static final int percentage_b156 = 2131364490;

    /**
     * The four named percentage ids (orphelins, tiers, voisins, zero) follow the numbered ones at
     * 2131364491 to 2131364494, in text order.
     */
    public static final int percentage_orphelins = 2131364491;

    public static final int percentage_tiers = 2131364492;

    public static final int percentage_voisins = 2131364493;

    public static final int percentage_zero = 2131364494;

    public static final int personalFragment = 2131364495;

    public static final int phoenixCard = 2131364496;

    public static final int phoenixPoint_bg = 2131364497;

    /**
     * pic_1 to pic_9 are consecutive, 2131364498 to 2131364506, in number order.
     */
    public static final int pic_1 = 2131364498;

    public static final int pic_2 = 2131364499;

    public static final int pic_3 = 2131364500;

    public static final int pic_4 = 2131364501;

    public static final int pic_5 = 2131364502;

    public static final int pic_6 = 2131364503;

    public static final int pic_7 = 2131364504;

    public static final int pic_8 = 2131364505;

    public static final int pic_9 = 2131364506;

    /**
     * piece0 to piece67 fill 68 consecutive values, 2131364507 to 2131364574, in text order.
     * piece0 + 2 is piece10 (2131364509), and piece2 is only at 2131364519.
     */
    public static final int piece0 = 2131364507;

    public static final int piece1 = 2131364508;

    /**
     * piece10 takes the third value because "piece10" sorts directly after "piece1".
     */
    public static final int piece10 = 2131364509;

    public static final int piece11 = 2131364510;

    public static final int piece12 = 2131364511;

    public static final int piece13 = 2131364512;

    public static final int piece14 = 2131364513;

    public static final int piece15 = 2131364514;

    public static final int piece16 = 2131364515;

    public static final int piece17 = 2131364516;

    public static final int piece18 = 2131364517;

    public static final int piece19 = 2131364518;

    public static final int piece2 = 2131364519;

    public static final int piece20 = 2131364520;

    public static final int piece21 = 2131364521;

    public static final int piece22 = 2131364522;

    public static final int piece23 = 2131364523;

    public static final int piece24 = 2131364524;

    public static final int piece25 = 2131364525;

    public static final int piece26 = 2131364526;

    public static final int piece27 = 2131364527;

    public static final int piece28 = 2131364528;

    public static final int piece29 = 2131364529;

    public static final int piece3 = 2131364530;

    public static final int piece30 = 2131364531;

    public static final int piece31 = 2131364532;

    public static final int piece32 = 2131364533;

    public static final int piece33 = 2131364534;

    public static final int piece34 = 2131364535;

    public static final int piece35 = 2131364536;

    public static final int piece36 = 2131364537;

    public static final int piece37 = 2131364538;

    public static final int piece38 = 2131364539;

    public static final int piece39 = 2131364540;

    public static final int piece4 = 2131364541;

    public static final int piece40 = 2131364542;

    public static final int piece41 = 2131364543;

    public static final int piece42 = 2131364544;

    public static final int piece43 = 2131364545;

    public static final int piece44 = 2131364546;

    public static final int piece45 = 2131364547;

    public static final int piece46 = 2131364548;

    public static final int piece47 = 2131364549;

    public static final int piece48 = 2131364550;

    public static final int piece49 = 2131364551;

    public static final int piece5 = 2131364552;

    public static final int piece50 = 2131364553;

    public static final int piece51 = 2131364554;

    public static final int piece52 = 2131364555;

    public static final int piece53 = 2131364556;

    public static final int piece54 = 2131364557;

    public static final int piece55 = 2131364558;

    public static final int piece56 = 2131364559;

    public static final int piece57 = 2131364560;

    public static final int piece58 = 2131364561;

    public static final int piece59 = 2131364562;

    public static final int piece6 = 2131364563;

    public static final int piece60 = 2131364564;

    public static final int piece61 = 2131364565;

    public static final int piece62 = 2131364566;

    public static final int piece63 = 2131364567;

    public static final int piece64 = 2131364568;

    public static final int piece65 = 2131364569;

    public static final int piece66 = 2131364570;

    public static final int piece67 = 2131364571;

    public static final int piece7 = 2131364572;

    public static final int piece8 = 2131364573;

    /**
     * piece9 is the highest of the 68 piece values, 2131364574, after piece8 and piece7, because
     * single digits from 7 up follow every two-digit name starting with a lower digit.
     */
    public static final int piece9 = 2131364574;

    public static final int piece_animation_view = 2131364575;

    public static final int pin = 2131364576;

    public static final int playBtn = 2131364577;

    public static final int player = 2131364578;

    /**
     * Each playerN owns eight consecutive ids (playerN, Card, CardType, End, Point, Text, _index,
     * _num), so player2 is player1 + 8 (2131364587) and player3 is player1 + 16 (2131364595).
     */
    public static final int player1 = 2131364579;

    public static final int player1Card = 2131364580;

    public static final int player1CardType = 2131364581;

    public static final int player1End = 2131364582;

    public static final int player1Point = 2131364583;

    public static final int player1Text = 2131364584;

    public static final int player1_index = 2131364585;

    public static final int player1_num = 2131364586;

    public static final int player2 = 2131364587;

    public static final int player2Card = 2131364588;

    public static final int player2CardType = 2131364589;

    public static final int player2End = 2131364590;

    public static final int player2Point = 2131364591;

    public static final int player2Text = 2131364592;

    public static final int player2_index = 2131364593;

    public static final int player2_num = 2131364594;

    public static final int player3 = 2131364595;

    public static final int player3Card = 2131364596;

    public static final int player3CardType = 2131364597;

    public static final int player3End = 2131364598;

    public static final int player3Point = 2131364599;

    public static final int player3Text = 2131364600;

    public static final int player3_index = 2131364601;

    public static final int player3_num = 2131364602;

    public static final int playerColorTextDescription = 2131364603;

    public static final int playerFlushTextDescription = 2131364604;

    public static final int playerPoint = 2131364605;

    public static final int playerPoint_bg = 2131364606;

    public static final int playerTextDescription = 2131364607;

    public static final int playerWin = 2131364608;

    /**
     * player_1 (2131364609) is a different id from player1 (2131364579). Each player_N is followed
     * by its _text and _value ids, so player_2 is player_1 + 3.
     */
    public static final int player_1 = 2131364609;

    public static final int player_1_text = 2131364610;

    public static final int player_1_value = 2131364611;

    public static final int player_2 = 2131364612;

    public static final int player_2_text = 2131364613;

    public static final int player_2_value = 2131364614;

    public static final int player_3 = 2131364615;

    public static final int player_3_text = 2131364616;

    public static final int player_3_value = 2131364617;

    public static final int plein_1 = 2131364618;

    public static final int plein_2 = 2131364619;

    public static final int poker = 2131364620;

    /**
     * poker0 to poker3 are consecutive, 2131364621 to 2131364624, directly after poker.
     */
    public static final int poker0 = 2131364621;

    public static final int poker1 = 2131364622;

    public static final int poker2 = 2131364623;

    public static final int poker3 = 2131364624;

    public static final int pokerInVideoBackground = 2131364625;

    public static final int pokerView = 2131364626;

    public static final int pokerViewItem = 2131364627;

    public static final int pokerView_dt = 2131364628;

    public static final int pokerview_fantan = 2131364629;

    public static final int pokerview_fishprawncrab = 2131364630;

    public static final int pokerview_mini = 2131364631;

    public static final int pokerview_sedie = 2131364632;

    /**
     * pokerview_belsator is 2131364633, the value after pokerview_sedie (2131364632), so values
     * here follow the listing order.
     */
    public static final int pokerview_belsator = 2131364633;

    public static final int pokerview_belsator_bg = 2131364634;

    public static final int poolInfo = 2131364635;

    public static final int poolString = 2131364636;

    public static final int position = 2131364637;

    public static final int postLayout = 2131364638;

    public static final int pre = 2131364639;

    public static final int preStart = 2131364640;

    public static final int primary = 2131364641;

    public static final int privacyFragment = 2131364642;

    public static final int productsRefreshLayout = 2131364643;

    public static final int progressBar = 2131364644;

    public static final int progressWebView = 2131364645;

    public static final int progress_bar = 2131364646;

    public static final int progress_circular = 2131364647;

    public static final int progress_horizontal = 2131364648;

    public static final int progressbar = 2131364649;

    public static final int progressshape = 2131364650;

    public static final int promotionDemoFragment = 2131364651;

    public static final int promotionFragment = 2131364652;

    public static final int promotionRecommendMemberFragment = 2131364653;

    public static final int promotionRecordFragment = 2131364654;

    public static final int promotionSignFragment = 2131364655;

    public static final int pushAccSwitch = 2131364656;

    public static final int pushNotificationSettingFragment = 2131364657;

    public static final int pushOfferSwitch = 2131364658;

    public static final int pushPersonSwitch = 2131364659;

    public static final int pushSwitch = 2131364660;

    public static final int pvMain = 2131364661;

    public static final int pvSub = 2131364662;

    public static final int questionButton = 2131364663;

    /**
     * questionButton_1 to questionButton_4 are consecutive, 2131364664 to 2131364667.
     * questionText_1 to questionText_4 take 2131364670 to 2131364673, six above the matching
     * button.
     */
    public static final int questionButton_1 = 2131364664;

    public static final int questionButton_2 = 2131364665;

    public static final int questionButton_3 = 2131364666;

    public static final int questionButton_4 = 2131364667;

    public static final int questionCardText_4 = 2131364668;

    public static final int questionText = 2131364669;

    public static final int questionText_1 = 2131364670;

    public static final int questionText_2 = 2131364671;

    public static final int questionText_3 = 2131364672;

    public static final int questionText_4 = 2131364673;

    public static final int quickTableChangeBG = 2131364674;

    public static final int quickTableChangeRV = 2131364675;

    public static final int quickTableChangeSmallRV = 2131364676;

    public static final int quick_chang_table_view = 2131364677;

    public static final int radio = 2131364678;

    public static final int radioButton1 = 2131364679;

    public static final int radioButton2 = 2131364680;

    public static final int radioGroup = 2131364681;

    public static final int radioGroupScrollView = 2131364682;

    public static final int radio_group_get_reward = 2131364683;

    public static final int radio_group_mission_progress = 2131364684;

    public static final int randomRange = 2131364685;

    public static final int random_seven_text1 = 2131364686;

    public static final int random_seven_text2 = 2131364687;

    public static final int rateLineleft = 2131364688;

    public static final int ratio = 2131364689;

    public static final int rb7Days = 2131364690;

    public static final int rbAll = 2131364691;

    public static final int rbBet = 2131364692;

    public static final int rbBranch = 2131364693;

    public static final int rbCGPayPwd = 2131364694;

    public static final int rbCGPayScan = 2131364695;

    public static final int rbCity = 2131364696;

    public static final int rbCounty = 2131364697;

    public static final int rbCustom = 2131364698;

    public static final int rbDurationCustomized = 2131364699;

    public static final int rbNormal = 2131364700;

    public static final int rbNoshow = 2131364701;

    public static final int rbPreferential = 2131364702;

    public static final int rbSimple = 2131364703;

    public static final int rbStreet = 2131364704;

    public static final int rbToday = 2131364705;

    public static final int rbTypeGroup = 2131364706;

    public static final int rbUsual = 2131364707;

    public static final int rbYesterday = 2131364708;

    public static final int realPeopleRule = 2131364709;

    public static final int recipientCopy = 2131364710;

    public static final int recommendFragment = 2131364711;

    public static final int recommendTab = 2131364712;

    public static final int recommendViewPager = 2131364713;

    public static final int rectangle = 2131364714;

    public static final int rectangles = 2131364715;

    public static final int recyclerView = 2131364716;

    public static final int recycler_view = 2131364717;

    public static final int recyclerview_sub_mission = 2131364718;

    public static final int red_snake_text1 = 2131364719;

    public static final int red_snake_text2 = 2131364720;

    public static final int red_split_text1 = 2131364721;

    public static final int red_split_text2 = 2131364722;

    public static final int redcard = 2131364723;

    public static final int redpoker = 2131364724;

    public static final int registerFragment = 2131364725;

    public static final int reissueSign = 2131364726;

    public static final int removeModeMask = 2131364727;

    public static final int remove_betchips = 2131364728;

    public static final int repeat_bet = 2131364729;

    public static final int repet_continuous = 2131364730;

    public static final int repet_interval = 2131364731;

    public static final int repet_oncetime = 2131364732;

    public static final int resentEmailFragment = 2131364733;

    public static final int restart = 2131364734;

    public static final int result = 2131364735;

    public static final int reverse = 2131364736;

    public static final int reverseSawtooth = 2131364737;

    public static final int rgBankType = 2131364738;

    public static final int rgBanks = 2131364739;

    public static final int rgDuration = 2131364740;

    public static final int rgVerityWays = 2131364741;

    public static final int right = 2131364742;

    public static final int rightLinearLayout = 2131364743;

    public static final int rightToLeft = 2131364744;

    public static final int right_guideline = 2131364745;

    public static final int right_icon = 2131364746;

    public static final int right_side = 2131364747;

    public static final int rlAllTitle = 2131364748;

    public static final int rlBindingOtherAccount = 2131364749;

    public static final int rlBottom = 2131364750;

    public static final int rlCheckAndDate = 2131364751;

    public static final int rlLeft = 2131364752;

    public static final int rlRefreshAllBalance = 2131364753;

    public static final int rlReset = 2131364754;

    public static final int rlRight = 2131364755;

    public static final int rlUserInfo = 2131364756;

    public static final int roadMapRecycleView = 2131364757;

    public static final int roadSetting = 2131364758;

    public static final int roadType = 2131364759;

    public static final int roadmap = 2131364760;

    public static final int roadmapAsk = 2131364761;

    public static final int roadmapCanvas = 2131364762;

    public static final int roadmapGroup = 2131364763;

    public static final int roadmapLayout = 2131364764;

    public static final int roadmap_ask_bac = 2131364765;

    public static final int roadmap_ask_zenlarel = 2131364766;

    public static final int roadmap_fish = 2131364767;

    public static final int roadmap_line = 2131364768;

    /**
     * roadmap_fenrevex (2131364769) directly follows roadmap_line, and roadmap_belsator
     * (2131364771) directly follows roadmap_roulette; each value is one above the field listed
     * before it.
     */
    public static final int roadmap_fenrevex = 2131364769;

    public static final int roadmap_roulette = 2131364770;

    public static final int roadmap_belsator = 2131364771;

    public static final int roadmap_thai_fish = 2131364772;

    public static final int roadmap_thai_fishprawncrab = 2131364773;

    public static final int rouletteHistoryRv = 2131364774;

    public static final int roulette_cdnSelect = 2131364775;

    public static final int roulette_guidelineTop = 2131364776;

    /**
     * roulette_hall_tv1 is 2131364777 (0x7f0a0ba9), and the numbered ids follow in text order:
     * tv10 is tv1 + 1, and tv2 is tv1 + 11 (2131364788).
     */
    public static final int roulette_hall_tv1 = 2131364777;

    public static final int roulette_hall_tv10 = 2131364778;

    public static final int roulette_hall_tv11 = 2131364779;

    public static final int roulette_hall_tv12 = 2131364780;

    public static final int roulette_hall_tv13 = 2131364781;

    public static final int roulette_hall_tv14 = 2131364782;

    public static final int roulette_hall_tv15 = 2131364783;

    public static final int roulette_hall_tv16 = 2131364784;

    public static final int roulette_hall_tv17 = 2131364785;

    public static final int roulette_hall_tv18 = 2131364786;

    public static final int roulette_hall_tv19 = 2131364787;

    /**
     * roulette_hall_tv2 comes after the ten names tv10 to tv19, hence its value 2131364788.
     */
    public static final int roulette_hall_tv2 = 2131364788;

    public static final int roulette_hall_tv20 = 2131364789;

    public static final int roulette_hall_tv21 = 2131364790;

    public static final int roulette_hall_tv22 = 2131364791;

    public static final int roulette_hall_tv23 = 2131364792;

    public static final int roulette_hall_tv24 = 2131364793;

    public static final int roulette_hall_tv25 = 2131364794;

    public static final int roulette_hall_tv26 = 2131364795;

    public static final int roulette_hall_tv27 = 2131364796;

    public static final int roulette_hall_tv28 = 2131364797;

    public static final int roulette_hall_tv29 = 2131364798;

    public static final int roulette_hall_tv3 = 2131364799;

    public static final int roulette_hall_tv30 = 2131364800;

    public static final int roulette_hall_tv31 = 2131364801;

    public static final int roulette_hall_tv32 = 2131364802;

    public static final int roulette_hall_tv33 = 2131364803;

    public static final int roulette_hall_tv34 = 2131364804;

    public static final int roulette_hall_tv35 = 2131364805;

    public static final int roulette_hall_tv36 = 2131364806;

    public static final int roulette_hall_tv37 = 2131364807;

    public static final int roulette_hall_tv38 = 2131364808;

    public static final int roulette_hall_tv39 = 2131364809;

    public static final int roulette_hall_tv4 = 2131364810;

    public static final int roulette_hall_tv40 = 2131364811;

    public static final int roulette_hall_tv41 = 2131364812;

    public static final int roulette_hall_tv42 = 2131364813;

    public static final int roulette_hall_tv43 = 2131364814;

    public static final int roulette_hall_tv44 = 2131364815;

    public static final int roulette_hall_tv45 = 2131364816;

    public static final int roulette_hall_tv46 = 2131364817;

    public static final int roulette_hall_tv47 = 2131364818;

    public static final int roulette_hall_tv48 = 2131364819;

    public static final int roulette_hall_tv49 = 2131364820;

    public static final int roulette_hall_tv5 = 2131364821;

    public static final int roulette_hall_tv50 = 2131364822;

    public static final int roulette_hall_tv51 = 2131364823;

    public static final int roulette_hall_tv52 = 2131364824;

    public static final int roulette_hall_tv53 = 2131364825;

    public static final int roulette_hall_tv54 = 2131364826;

    public static final int roulette_hall_tv55 = 2131364827;

    public static final int roulette_hall_tv56 = 2131364828;

    public static final int roulette_hall_tv57 = 2131364829;

    public static final int roulette_hall_tv58 = 2131364830;

    public static final int roulette_hall_tv59 = 2131364831;

    public static final int roulette_hall_tv6 = 2131364832;

    public static final int roulette_hall_tv60 = 2131364833;

    public static final int roulette_hall_tv61 = 2131364834;

    public static final int roulette_hall_tv62 = 2131364835;

    public static final int roulette_hall_tv63 = 2131364836;

    public static final int roulette_hall_tv64 = 2131364837;

    public static final int roulette_hall_tv65 = 2131364838;

    public static final int roulette_hall_tv66 = 2131364839;

    public static final int roulette_hall_tv67 = 2131364840;

    public static final int roulette_hall_tv68 = 2131364841;

    public static final int roulette_hall_tv69 = 2131364842;

    public static final int roulette_hall_tv7 = 2131364843;

    public static final int roulette_hall_tv70 = 2131364844;

    public static final int roulette_hall_tv71 = 2131364845;

    public static final int roulette_hall_tv72 = 2131364846;

    public static final int roulette_hall_tv73 = 2131364847;

    public static final int roulette_hall_tv74 = 2131364848;

    public static final int roulette_hall_tv75 = 2131364849;

    public static final int roulette_hall_tv76 = 2131364850;

    public static final int roulette_hall_tv77 = 2131364851;

    public static final int roulette_hall_tv78 = 2131364852;

    public static final int roulette_hall_tv79 = 2131364853;

    public static final int roulette_hall_tv8 = 2131364854;

    public static final int roulette_hall_tv80 = 2131364855;

    public static final int roulette_hall_tv81 = 2131364856;

    /**
     * 2131364857 is 0x7f0a0bf9. The next field is written as 0x7f0a0bfa, so the return to hex
     * keeps the run unbroken.
     */
    public static final int roulette_hall_tv82 = 2131364857;


    /**
     * Hex notation resumes here. 0x7f0a0bfa is one above roulette_hall_tv82's decimal 2131364857.
     */
    public static final int roulette_hall_tv83 = 0x7f0a0bfa;

    public static final int roulette_hall_tv84 = 0x7f0a0bfb;

    public static final int roulette_hall_tv85 = 0x7f0a0bfc;

    public static final int roulette_hall_tv86 = 0x7f0a0bfd;

    public static final int roulette_hall_tv87 = 0x7f0a0bfe;

    public static final int roulette_hall_tv88 = 0x7f0a0bff;

    public static final int roulette_hall_tv89 = 0x7f0a0c00;

    /**
     * roulette_hall_tv9 (0x7f0a0c01) sorts after tv89 (0x7f0a0c00) and before tv90 (0x7f0a0c02).
     */
    public static final int roulette_hall_tv9 = 0x7f0a0c01;

    /**
     * tv90 ends the roulette_hall_tv run at 0x7f0a0c02. 0xc02 - 0xba9 + 1 = 90, so tv1 to tv90
     * fill 90 consecutive values, and tv90 is the highest.
     */
    public static final int roulette_hall_tv90 = 0x7f0a0c02;

    public static final int roulette_statistics_bet_view = 0x7f0a0c03;

    /**
     * roulette_tv1 to roulette_tv15 take 0x7f0a0c04 to 0x7f0a0c12 in text order: tv10 to tv15 come
     * second to seventh, and tv9 is last at 0x7f0a0c12.
     */
    public static final int roulette_tv1 = 0x7f0a0c04;

    public static final int roulette_tv10 = 0x7f0a0c05;

    public static final int roulette_tv11 = 0x7f0a0c06;

    public static final int roulette_tv12 = 0x7f0a0c07;

    public static final int roulette_tv13 = 0x7f0a0c08;

    public static final int roulette_tv14 = 0x7f0a0c09;

    public static final int roulette_tv15 = 0x7f0a0c0a;

    public static final int roulette_tv2 = 0x7f0a0c0b;

    public static final int roulette_tv3 = 0x7f0a0c0c;

    public static final int roulette_tv4 = 0x7f0a0c0d;

    public static final int roulette_tv5 = 0x7f0a0c0e;

    public static final int roulette_tv6 = 0x7f0a0c0f;

    public static final int roulette_tv7 = 0x7f0a0c10;

    public static final int roulette_tv8 = 0x7f0a0c11;

    public static final int roulette_tv9 = 0x7f0a0c12;

    public static final int roulette_view = 0x7f0a0c13;

    public static final int roundBetValue = 0x7f0a0c14;

    public static final int roundInfo = 0x7f0a0c15;

    public static final int roundInfo_bg = 0x7f0a0c16;

    public static final int rounded = 0x7f0a0c17;

    public static final int row_index_key = 0x7f0a0c18;

    public static final int rule = 0x7f0a0c19;

    public static final int ruleButton = 0x7f0a0c1a;

    public static final int rv = 0x7f0a0c1b;

    public static final int rvAcc = 0x7f0a0c1c;

    public static final int rvActivity = 0x7f0a0c1d;

    public static final int rvBalance = 0x7f0a0c1e;

    public static final int rvBankNames = 0x7f0a0c1f;

    public static final int rvBet = 0x7f0a0c20;

    public static final int rvBetAmount = 0x7f0a0c21;

    public static final int rvCasinoCarousel = 0x7f0a0c22;

    public static final int rvChannelList = 0x7f0a0c23;

    public static final int rvDetail = 0x7f0a0c24;

    public static final int rvDeviceCollection = 0x7f0a0c25;

    public static final int rvDispensingInfo = 0x7f0a0c26;

    public static final int rvFeedBack = 0x7f0a0c27;

    public static final int rvGameMessageDetail = 0x7f0a0c28;

    public static final int rvGameTab = 0x7f0a0c29;

    public static final int rvHistory = 0x7f0a0c2a;

    public static final int rvLabels = 0x7f0a0c2b;

    public static final int rvLevels = 0x7f0a0c2c;

    public static final int rvList = 0x7f0a0c2d;

    public static final int rvLobbyCategory = 0x7f0a0c2e;

    public static final int rvMatch = 0x7f0a0c2f;

    public static final int rvMsg = 0x7f0a0c30;

    public static final int rvNews = 0x7f0a0c31;

    public static final int rvPersonalItemList = 0x7f0a0c32;

    public static final int rvProgressBar = 0x7f0a0c33;

    public static final int rvRecommend = 0x7f0a0c34;

    public static final int rvRecommendMember = 0x7f0a0c35;

    public static final int rvRecommendRow = 0x7f0a0c36;

    public static final int rvRecord = 0x7f0a0c37;

    public static final int rvRedEnvelope = 0x7f0a0c38;

    public static final int rvReply = 0x7f0a0c39;

    public static final int rvSideMenuContent = 0x7f0a0c3a;

    public static final int rvSign = 0x7f0a0c3b;

    public static final int rvSignGrid = 0x7f0a0c3c;

    public static final int rvSignNow = 0x7f0a0c3d;

    public static final int rvSignPassOrNot = 0x7f0a0c3e;

    public static final int rvTables = 0x7f0a0c3f;

    public static final int rvTask = 0x7f0a0c40;

    public static final int rvUserInfo = 0x7f0a0c41;

    public static final int rvVaildBet = 0x7f0a0c42;

    public static final int save_non_transition_alpha = 0x7f0a0c43;

    public static final int save_overlay_view = 0x7f0a0c44;

    public static final int sawtooth = 0x7f0a0c45;

    public static final int sbVip = 0x7f0a0c46;

    public static final int scale = 0x7f0a0c47;

    /**
     * scaleImg_1 and scaleImg_2 each have a plain and a _cl id, but number 3 has only
     * scaleImg_3_cl (0x7f0a0c4c), so the pattern cannot be continued by adding 2.
     */
    public static final int scaleImg_1 = 0x7f0a0c48;

    public static final int scaleImg_1_cl = 0x7f0a0c49;

    public static final int scaleImg_2 = 0x7f0a0c4a;

    public static final int scaleImg_2_cl = 0x7f0a0c4b;

    public static final int scaleImg_3_cl = 0x7f0a0c4c;

    public static final int scanLayout = 0x7f0a0c4d;

    public static final int scene = 0x7f0a0c4e;

    public static final int screen = 0x7f0a0c4f;

    public static final int scroll = 0x7f0a0c50;

    public static final int scrollIndicatorDown = 0x7f0a0c51;

    public static final int scrollIndicatorUp = 0x7f0a0c52;

    public static final int scrollView = 0x7f0a0c53;

    public static final int scrollViewLayout = 0x7f0a0c54;

    public static final int scrollable = 0x7f0a0c55;

    public static final int sdk_wv_1 = 0x7f0a0c56;

    public static final int sdk_wv_2 = 0x7f0a0c57;

    public static final int search_badge = 0x7f0a0c58;

    public static final int search_bar = 0x7f0a0c59;

    public static final int search_button = 0x7f0a0c5a;

    public static final int search_close_btn = 0x7f0a0c5b;

    public static final int search_edit_frame = 0x7f0a0c5c;

    public static final int search_go_btn = 0x7f0a0c5d;

    public static final int search_mag_icon = 0x7f0a0c5e;

    public static final int search_plate = 0x7f0a0c5f;

    public static final int search_src_text = 0x7f0a0c60;

    public static final int search_voice_btn = 0x7f0a0c61;

    public static final int secCountBarGroup = 0x7f0a0c62;

    public static final int secText = 0x7f0a0c63;

    public static final int secTextForAutoSize = 0x7f0a0c64;

    public static final int secondText = 0x7f0a0c65;

    public static final int secondTextBG = 0x7f0a0c66;

    public static final int sedieHistoryRv = 0x7f0a0c67;

    public static final int sedie_guidelineHorizontalCenter = 0x7f0a0c68;

    public static final int sedie_poker_in_video = 0x7f0a0c69;

    public static final int sedielimit = 0x7f0a0c6a;

    public static final int seed = 0x7f0a0c6b;

    public static final int seekBar = 0x7f0a0c6c;

    public static final int seekbar = 0x7f0a0c6d;

    public static final int seekbar_value = 0x7f0a0c6e;

    public static final int selectButton = 0x7f0a0c6f;

    public static final int selectChipIV = 0x7f0a0c70;

    public static final int selectTable = 0x7f0a0c71;

    public static final int selectTableText = 0x7f0a0c72;

    /**
     * select_1 to select_5 are consecutive, 0x7f0a0c73 to 0x7f0a0c77.
     */
    public static final int select_1 = 0x7f0a0c73;

    public static final int select_2 = 0x7f0a0c74;

    public static final int select_3 = 0x7f0a0c75;

    public static final int select_4 = 0x7f0a0c76;

    public static final int select_5 = 0x7f0a0c77;

    public static final int select_btn = 0x7f0a0c78;

    public static final int select_dialog_listview = 0x7f0a0c79;

    public static final int selected = 0x7f0a0c7a;

    public static final int selectedChip = 0x7f0a0c7b;

    public static final int selection_type = 0x7f0a0c7c;

    public static final int serialNumber = 0x7f0a0c7d;

    public static final int settingBtn = 0x7f0a0c7e;

    public static final int settingChipBtn = 0x7f0a0c7f;

    public static final int settingClose = 0x7f0a0c80;

    public static final int settingExtend = 0x7f0a0c81;

    public static final int settingLimitView = 0x7f0a0c82;

    public static final int settingVideo = 0x7f0a0c83;

    public static final int setting_brareren = 0x7f0a0c84;

    public static final int setting_sys = 0x7f0a0c85;

    public static final int settle_cycle = 0x7f0a0c86;

    public static final int shortcut = 0x7f0a0c87;

    public static final int showCustom = 0x7f0a0c88;

    public static final int showHome = 0x7f0a0c89;

    public static final int showResult = 0x7f0a0c8a;

    public static final int showTitle = 0x7f0a0c8b;

    public static final int show_all_history = 0x7f0a0c8c;

    public static final int show_all_shoe = 0x7f0a0c8d;

    public static final int show_card_index = 0x7f0a0c8e;

    public static final int shuffleText = 0x7f0a0c8f;

    /**
     * belsatorHistoryRv is 0x7f0a0c90, one above shuffleText (0x7f0a0c8f), and the belsator ids
     * continue to 0x7f0a0c95 before signDaily. The values follow the listing order here rather
     * than the alphabet.
     */
    public static final int belsatorHistoryRv = 0x7f0a0c90;

    /**
     * A name that is a prefix of another sorts first. belsator_combo (0x7f0a0c91) therefore sits
     * directly before belsator_combo_mask (0x7f0a0c92).
     */
    public static final int belsator_combo = 0x7f0a0c91;

    public static final int belsator_combo_mask = 0x7f0a0c92;

    public static final int belsator_empty1 = 0x7f0a0c93;

    public static final int belsator_empty2 = 0x7f0a0c94;

    /**
     * This ends the belsator group at 0x7f0a0c95; signDaily takes 0x7f0a0c96.
     */
    public static final int belsator_guidelineHorizontalCenter = 0x7f0a0c95;

    public static final int signDaily = 0x7f0a0c96;

    public static final int sin = 0x7f0a0c97;

    public static final int single_dice_odd_hint = 0x7f0a0c98;

    public static final int site = 0x7f0a0c99;

    public static final int skipCollapsed = 0x7f0a0c9a;

    public static final int slDispensing = 0x7f0a0c9b;

    public static final int slDispensingSend = 0x7f0a0c9c;

    public static final int slide = 0x7f0a0c9d;

    public static final int smallLabel = 0x7f0a0c9e;

    /**
     * smallLabel (0x7f0a0c9e) and smallLable (0x7f0a0c9f) are two distinct ids whose names differ
     * only in the last two letters.
     */
    public static final int smallLable = 0x7f0a0c9f;

    public static final int smallRangeLabel = 0x7f0a0ca0;

    public static final int smallRoadMap = 0x7f0a0ca1;

    public static final int snackbar_action = 0x7f0a0ca2;

    public static final int snackbar_text = 0x7f0a0ca3;

    public static final int snake = 0x7f0a0ca4;

    public static final int snap = 0x7f0a0ca5;

    public static final int snapMargins = 0x7f0a0ca6;

    public static final int software = 0x7f0a0ca7;

    public static final int soundAddIcon = 0x7f0a0ca8;

    public static final int soundSeekBar = 0x7f0a0ca9;

    public static final int soundSubIcon = 0x7f0a0caa;

    public static final int soundSwitch = 0x7f0a0cab;

    public static final int soundText = 0x7f0a0cac;

    public static final int spBankList = 0x7f0a0cad;

    public static final int spCategory = 0x7f0a0cae;

    public static final int spCountryList = 0x7f0a0caf;

    public static final int spDepositWayList = 0x7f0a0cb0;

    public static final int spTopicType = 0x7f0a0cb1;

    public static final int spacer = 0x7f0a0cb2;

    public static final int specialLayout = 0x7f0a0cb3;

    public static final int special_effects_controller_view_tag = 0x7f0a0cb4;

    public static final int spinner = 0x7f0a0cb5;

    public static final int spinnerCurrency = 0x7f0a0cb6;

    public static final int spinnerIdCode = 0x7f0a0cb7;

    public static final int splashFragment = 0x7f0a0cb8;

    public static final int spline = 0x7f0a0cb9;

    public static final int split = 0x7f0a0cba;

    public static final int split_action_bar = 0x7f0a0cbb;

    public static final int spread = 0x7f0a0cbc;

    public static final int spread_inside = 0x7f0a0cbd;

    public static final int square = 0x7f0a0cbe;

    public static final int src_atop = 0x7f0a0cbf;

    public static final int src_in = 0x7f0a0cc0;

    public static final int src_over = 0x7f0a0cc1;

    public static final int srl_classics_arrow = 0x7f0a0cc2;

    public static final int srl_classics_center = 0x7f0a0cc3;

    public static final int srl_classics_progress = 0x7f0a0cc4;

    public static final int srl_classics_title = 0x7f0a0cc5;

    public static final int srl_classics_update = 0x7f0a0cc6;

    public static final int standard = 0x7f0a0cc7;

    public static final int start = 0x7f0a0cc8;

    public static final int startHorizontal = 0x7f0a0cc9;

    public static final int startToEnd = 0x7f0a0cca;

    public static final int startVertical = 0x7f0a0ccb;

    public static final int state = 0x7f0a0ccc;

    public static final int staticLayout = 0x7f0a0ccd;

    public static final int staticPostLayout = 0x7f0a0cce;

    public static final int statistic = 0x7f0a0ccf;

    public static final int statisticBanker = 0x7f0a0cd0;

    public static final int statisticPlayer = 0x7f0a0cd1;

    public static final int statisticTie = 0x7f0a0cd2;

    public static final int statistic_area_vertical = 0x7f0a0cd3;

    public static final int statistics_view = 0x7f0a0cd4;

    public static final int status_bar_latest_event_content = 0x7f0a0cd5;

    public static final int stop = 0x7f0a0cd6;

    public static final int stopLossButton = 0x7f0a0cd7;

    public static final int stopLossValue = 0x7f0a0cd8;

    public static final int straightLayout = 0x7f0a0cd9;

    public static final int stretch = 0x7f0a0cda;

    public static final int stretchChipIV = 0x7f0a0cdb;

    public static final int stroke = 0x7f0a0cdc;

    public static final int subDescriptionText = 0x7f0a0cdd;

    public static final int submenuarrow = 0x7f0a0cde;

    public static final int submit_area = 0x7f0a0cdf;

    public static final int sumValue = 0x7f0a0ce0;

    public static final int superPairDescriptionButton = 0x7f0a0ce1;

    public static final int sv = 0x7f0a0ce2;

    public static final int svAcc = 0x7f0a0ce3;

    public static final int svAgreement = 0x7f0a0ce4;

    public static final int svAll = 0x7f0a0ce5;

    public static final int svAllAmount = 0x7f0a0ce6;

    public static final int svBankNameFilter = 0x7f0a0ce7;

    public static final int svBanks = 0x7f0a0ce8;

    public static final int svCasinoFilter = 0x7f0a0ce9;

    public static final int svConfirm = 0x7f0a0cea;

    public static final int svContent = 0x7f0a0ceb;

    public static final int svData = 0x7f0a0cec;

    public static final int svDeposit = 0x7f0a0ced;

    public static final int svDone = 0x7f0a0cee;

    public static final int svInput = 0x7f0a0cef;

    public static final int svPayFastDeposit = 0x7f0a0cf0;

    public static final int svPics = 0x7f0a0cf1;

    public static final int svTabCategory = 0x7f0a0cf2;

    public static final int svUserLevels = 0x7f0a0cf3;

    public static final int svYourBank = 0x7f0a0cf4;

    public static final int swipe_content = 0x7f0a0cf5;

    public static final int swipe_left = 0x7f0a0cf6;

    public static final int swipe_right = 0x7f0a0cf7;

    public static final int switchGesture = 0x7f0a0cf8;

    /**
     * dalraRixFragment takes 0x7f0a0cf9, between switchGesture (0xcf8) and switchLayout (0xcfa).
     * Its value comes from its place in the listing, not from its name.
     */
    public static final int dalraRixFragment = 0x7f0a0cf9;

    public static final int switchLayout = 0x7f0a0cfa;

    public static final int switchRalleto = 0x7f0a0cfb;

    public static final int switchWidget = 0x7f0a0cfc;

    public static final int switch_special = 0x7f0a0cfd;

    public static final int switch_straight = 0x7f0a0cfe;

    public static final int sysTitle = 0x7f0a0cff;

    public static final int systemSwitch = 0x7f0a0d00;

    public static final int systemSwitchGroup = 0x7f0a0d01;

    public static final int tab1SelectedLine = 0x7f0a0d02;

    public static final int tab1SelectedTriangle = 0x7f0a0d03;

    public static final int tabBar = 0x7f0a0d04;

    public static final int tabCategory = 0x7f0a0d05;

    public static final int tabContent = 0x7f0a0d06;

    public static final int tabExplanation = 0x7f0a0d07;

    public static final int tabMode = 0x7f0a0d08;

    public static final int tabType = 0x7f0a0d09;

    public static final int tab_activity = 0x7f0a0d0a;

    public static final int tab_explanation = 0x7f0a0d0b;

    public static final int tab_game_msg = 0x7f0a0d0c;

    public static final int tab_get_reward = 0x7f0a0d0d;

    public static final int tab_mission = 0x7f0a0d0e;

    public static final int tab_mission_progress = 0x7f0a0d0f;

    public static final int tab_root = 0x7f0a0d10;

    public static final int tab_sign_daily = 0x7f0a0d11;

    public static final int tablayoutGame = 0x7f0a0d12;

    public static final int tablayoutSite = 0x7f0a0d13;

    public static final int tableInfo = 0x7f0a0d14;

    public static final int tableInfo_type2 = 0x7f0a0d15;

    public static final int tableName = 0x7f0a0d16;

    public static final int tabs = 0x7f0a0d17;

    public static final int tag_accessibility_actions = 0x7f0a0d18;

    public static final int tag_accessibility_clickable_spans = 0x7f0a0d19;

    public static final int tag_accessibility_heading = 0x7f0a0d1a;

    public static final int tag_accessibility_pane_title = 0x7f0a0d1b;

    public static final int tag_screen_reader_focusable = 0x7f0a0d1c;

    public static final int tag_transition_group = 0x7f0a0d1d;

    public static final int tag_unhandled_key_event_manager = 0x7f0a0d1e;

    public static final int tag_unhandled_key_listeners = 0x7f0a0d1f;

    public static final int takeProfitButton = 0x7f0a0d20;

    public static final int takeProfitValue = 0x7f0a0d21;

    public static final int test_checkbox_android_button_tint = 0x7f0a0d22;

    public static final int test_checkbox_app_button_tint = 0x7f0a0d23;

    public static final int test_radiobutton_android_button_tint = 0x7f0a0d24;

    public static final int test_radiobutton_app_button_tint = 0x7f0a0d25;

    public static final int text = 0x7f0a0d26;

    /**
     * text0 to text9 are consecutive, 0x7f0a0d27 to 0x7f0a0d30, in number order, so text0 + n is
     * textN for n from 0 to 9.
     */
    public static final int text0 = 0x7f0a0d27;

    public static final int text1 = 0x7f0a0d28;

    public static final int text2 = 0x7f0a0d29;

    public static final int text3 = 0x7f0a0d2a;

    public static final int text4 = 0x7f0a0d2b;

    public static final int text5 = 0x7f0a0d2c;

    public static final int text6 = 0x7f0a0d2d;

    public static final int text7 = 0x7f0a0d2e;

    public static final int text8 = 0x7f0a0d2f;

    public static final int text9 = 0x7f0a0d30;

    public static final int textAllTriple = 0x7f0a0d31;

    public static final int textAllTripleBackground = 0x7f0a0d32;

    public static final int textAllTripleDrawable = 0x7f0a0d33;

    public static final int textAllTripleHint = 0x7f0a0d34;

    public static final int textAllTripleOdds = 0x7f0a0d35;

    public static final int textBanker = 0x7f0a0d36;

    public static final int textBomb = 0x7f0a0d37;

    public static final int textCheval = 0x7f0a0d38;

    /**
     * textColumn1 to textColumn3 take 0x7f0a0d39 to 0x7f0a0d3b, and textDozen1 to textDozen3 take
     * 0x7f0a0d3d to 0x7f0a0d3f, with textDescription between the two groups.
     */
    public static final int textColumn1 = 0x7f0a0d39;

    public static final int textColumn2 = 0x7f0a0d3a;

    public static final int textColumn3 = 0x7f0a0d3b;

    public static final int textDescription = 0x7f0a0d3c;

    public static final int textDozen1 = 0x7f0a0d3d;

    public static final int textDozen2 = 0x7f0a0d3e;

    public static final int textDozen3 = 0x7f0a0d3f;

    public static final int textEnd = 0x7f0a0d40;

    public static final int textErrorMsg = 0x7f0a0d41;

    public static final int textErrorMsg2 = 0x7f0a0d42;

    public static final int textEven = 0x7f0a0d43;

    public static final int textGood = 0x7f0a0d44;

    public static final int textGoodMode = 0x7f0a0d45;

    public static final int textHigh = 0x7f0a0d46;

    public static final int textHint = 0x7f0a0d47;

    /**
     * Each textHintN is followed by textHintNDot, so textHint1 is textHint0 + 2 (0x7f0a0d4a) and
     * textHint2 is textHint0 + 4.
     */
    public static final int textHint0 = 0x7f0a0d48;

    public static final int textHint0Dot = 0x7f0a0d49;

    public static final int textHint1 = 0x7f0a0d4a;

    public static final int textHint1Dot = 0x7f0a0d4b;

    public static final int textHint2 = 0x7f0a0d4c;

    public static final int textHint2Dot = 0x7f0a0d4d;

    public static final int textLow = 0x7f0a0d4e;

    public static final int textMsg = 0x7f0a0d4f;

    public static final int textMsgDot = 0x7f0a0d50;

    public static final int textName = 0x7f0a0d51;

    public static final int textName1 = 0x7f0a0d52;

    public static final int textName2 = 0x7f0a0d53;

    public static final int textName3 = 0x7f0a0d54;

    public static final int textNoComm = 0x7f0a0d55;

    public static final int textOdd = 0x7f0a0d56;

    public static final int textOdds = 0x7f0a0d57;

    public static final int textOrphelins = 0x7f0a0d58;

    public static final int textPlayer = 0x7f0a0d59;

    public static final int textPlein = 0x7f0a0d5a;

    public static final int textRange = 0x7f0a0d5b;

    public static final int textSent = 0x7f0a0d5c;

    public static final int textSent2 = 0x7f0a0d5d;

    public static final int textSpacerNoButtons = 0x7f0a0d5e;

    public static final int textSpacerNoTitle = 0x7f0a0d5f;

    public static final int textStart = 0x7f0a0d60;

    public static final int textTie = 0x7f0a0d61;

    public static final int textTiers = 0x7f0a0d62;

    public static final int textTop = 0x7f0a0d63;

    public static final int textTriple = 0x7f0a0d64;

    public static final int textTwoCombinatioBG = 0x7f0a0d65;

    public static final int textTwoCombination = 0x7f0a0d66;

    public static final int textUnited = 0x7f0a0d67;

    public static final int textVerification = 0x7f0a0d68;

    /**
     * The textView suffixes are sparse and in text order: 11, 15, 16, 18, 2, 3, 6, 7, 9 take
     * 0x7f0a0d6a to 0x7f0a0d72, so a suffix says nothing about the value.
     */
    public static final int textView = 0x7f0a0d69;

    public static final int textView11 = 0x7f0a0d6a;

    public static final int textView15 = 0x7f0a0d6b;

    public static final int textView16 = 0x7f0a0d6c;

    public static final int textView18 = 0x7f0a0d6d;

    public static final int textView2 = 0x7f0a0d6e;

    public static final int textView3 = 0x7f0a0d6f;

    public static final int textView6 = 0x7f0a0d70;

    public static final int textView7 = 0x7f0a0d71;

    public static final int textView9 = 0x7f0a0d72;

    public static final int textVoisins = 0x7f0a0d73;

    public static final int textWatcher = 0x7f0a0d74;

    public static final int textZero = 0x7f0a0d75;

    public static final int text_1 = 0x7f0a0d76;

    public static final int text_black = 0x7f0a0d77;

    public static final int text_col1 = 0x7f0a0d78;

    public static final int text_col2 = 0x7f0a0d79;

    public static final int text_col3 = 0x7f0a0d7a;

    public static final int text_doz1 = 0x7f0a0d7b;

    public static final int text_doz2 = 0x7f0a0d7c;

    public static final int text_doz3 = 0x7f0a0d7d;

    public static final int text_effective_bet_amount = 0x7f0a0d7e;

    public static final int text_effective_bet_times = 0x7f0a0d7f;

    public static final int text_even = 0x7f0a0d80;

    public static final int text_explanation = 0x7f0a0d81;

    public static final int text_high = 0x7f0a0d82;

    public static final int text_input_end_icon = 0x7f0a0d83;

    public static final int text_input_error_icon = 0x7f0a0d84;

    public static final int text_input_start_icon = 0x7f0a0d85;

    public static final int text_low = 0x7f0a0d86;

    public static final int text_mission_name = 0x7f0a0d87;

    public static final int text_money = 0x7f0a0d88;

    public static final int text_not_pass_reason = 0x7f0a0d89;

    public static final int text_odd = 0x7f0a0d8a;

    public static final int text_please_bet = 0x7f0a0d8b;

    public static final int text_reason = 0x7f0a0d8c;

    public static final int text_receive_all = 0x7f0a0d8d;

    public static final int text_red = 0x7f0a0d8e;

    public static final int text_reward = 0x7f0a0d8f;

    public static final int text_round_tmpMoney = 0x7f0a0d90;

    public static final int text_select_value = 0x7f0a0d91;

    public static final int text_settle_cycle_detail = 0x7f0a0d92;

    public static final int text_straight = 0x7f0a0d93;

    public static final int text_sub_mission_state = 0x7f0a0d94;

    public static final int text_sub_mission_state_arrow = 0x7f0a0d95;

    /**
     * text_title is 0x7f0a0d96, and the next field listed here, textinput_counter, is 0x7f0a0d98.
     * The value 0x7f0a0d97 between them belongs to text_view, which is assigned in the static
     * block at the end.
     */
    public static final int text_title = 0x7f0a0d96;

    /**
     * textinput_counter is two above text_title. text_view's 0x7f0a0d97 fills the step, so the
     * counting is unbroken once the static block has run.
     */
    public static final int textinput_counter = 0x7f0a0d98;

    public static final int textinput_error = 0x7f0a0d99;

    public static final int textinput_helper_text = 0x7f0a0d9a;

    public static final int textinput_placeholder = 0x7f0a0d9b;

    public static final int textinput_prefix_text = 0x7f0a0d9c;

    public static final int textinput_suffix_text = 0x7f0a0d9d;

    /**
     * Each threefacePartN is followed by its three CardM ids, so the parts step by four:
     * threefacePart1 0x7f0a0d9e, threefacePart2 0x7f0a0da2, threefacePart4 0x7f0a0daa.
     */
    public static final int threefacePart1 = 0x7f0a0d9e;

    public static final int threefacePart1Card1 = 0x7f0a0d9f;

    public static final int threefacePart1Card2 = 0x7f0a0da0;

    public static final int threefacePart1Card3 = 0x7f0a0da1;

    public static final int threefacePart2 = 0x7f0a0da2;

    public static final int threefacePart2Card1 = 0x7f0a0da3;

    public static final int threefacePart2Card2 = 0x7f0a0da4;

    public static final int threefacePart2Card3 = 0x7f0a0da5;

    public static final int threefacePart3 = 0x7f0a0da6;

    public static final int threefacePart3Card1 = 0x7f0a0da7;

    public static final int threefacePart3Card2 = 0x7f0a0da8;

    public static final int threefacePart3Card3 = 0x7f0a0da9;

    public static final int threefacePart4 = 0x7f0a0daa;

    public static final int threefacePart4Card1 = 0x7f0a0dab;

    public static final int threefacePart4Card2 = 0x7f0a0dac;

    public static final int threefacePart4Card3 = 0x7f0a0dad;

    /**
     * Each threefaceTextPartN is followed by its Down id, so threefaceTextPart2 is
     * threefaceTextPart1 + 2 (0x7f0a0db0).
     */
    public static final int threefaceTextPart1 = 0x7f0a0dae;

    public static final int threefaceTextPart1Down = 0x7f0a0daf;

    public static final int threefaceTextPart2 = 0x7f0a0db0;

    public static final int threefaceTextPart2Down = 0x7f0a0db1;

    public static final int threefaceTextPart3 = 0x7f0a0db2;

    public static final int threefaceTextPart3Down = 0x7f0a0db3;

    public static final int threefaceTextPart4 = 0x7f0a0db4;

    public static final int threefaceTextPart4Down = 0x7f0a0db5;

    public static final int threeface_rule = 0x7f0a0db6;

    public static final int tie = 0x7f0a0db7;

    public static final int tiers = 0x7f0a0db8;

    public static final int tiers_flash = 0x7f0a0db9;

    public static final int time = 0x7f0a0dba;

    public static final int title = 0x7f0a0dbb;

    public static final int titleDividerNoCustom = 0x7f0a0dbc;

    public static final int titleView = 0x7f0a0dbd;

    public static final int title_bet = 0x7f0a0dbe;

    public static final int title_bet_multiple = 0x7f0a0dbf;

    public static final int title_complex_type = 0x7f0a0dc0;

    public static final int title_cumulative_bet = 0x7f0a0dc1;

    public static final int title_cumulative_deposit = 0x7f0a0dc2;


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

    /**
     * tlSub is 0x7f0a0dd2 and toggle below is 0x7f0a0dd4. 0x7f0a0dd3 is toast_root, which is set
     * in the static block.
     */
    public static final int tlSub = 0x7f0a0dd2;

    /**
     * toggle sits two above tlSub; toast_root's 0x7f0a0dd3 lies between them.
     */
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

    /**
     * The tv names start here at 0x7f0a0dec and continue, in text order, well past the point where
     * per-field Javadoc begins.
     */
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
     * tvAmount1 to tvAmount5 are consecutive, 0x7f0a0e00 to 0x7f0a0e04, directly after tvAmount at
     * 0x7f0a0dff.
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
     * tvBottomDes1 to tvBottomDes3 take 0x7f0a0e2f to 0x7f0a0e31 in number order.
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
     * tvDes1 to tvDes3 are consecutive, 0x7f0a0e98 to 0x7f0a0e9a.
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

    /**
     * Within each tvDone pair, the Value id is the Title id plus one (0x7f0a0ead and 0x7f0a0eae
     * here). tvDoneHint, tvDoneScreenShot and tvDoneTitle are unpaired and sit between pairs, so
     * pairs do not start at even offsets across the whole run.
     */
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

    /**
     * tvDoneHint (0x7f0a0ebb) sits between the City and IDNum pairs, shifting every later pair
     * start by one.
     */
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

    /**
     * tvDoneScreenShot (0x7f0a0ece) lies between the Province pair and the Time pair.
     */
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
        // A blank static final must be assigned exactly once in a static initializer, or
        // compilation fails. Because this assignment happens at class initialization, text_view is
        // not a compile-time constant: it cannot serve as a switch case label, and every read goes
        // through the field, first initializing ViewIds. 0x7f0a0d97 lies between text_title
        // (0x7f0a0d96) and textinput_counter (0x7f0a0d98).
        text_view = 0x7f0a0d97;
        // toast_root gets 0x7f0a0dd3, between tlSub (0x7f0a0dd2) and toggle (0x7f0a0dd4). Like
        // text_view, it is readable only after this block runs, and it is not usable where Java
        // requires a constant expression.
        toast_root = 0x7f0a0dd3;
    }
}
