package app.ui.ids;

// View resource ID constants.
public final class ViewIds {

  /**
   * Each value follows the Android resource ID layout: top byte 0x7f for the application package,
   * next byte the resource type, low 16 bits the entry index. Here the index starts at 0 and rises
   * by exactly one per constant, in the order the names sort by character code. No two constants
   * share a value, so a view found by one ID is never mistaken for another. All of these are
   * static final int constant expressions, so javac copies the numbers into every class that reads
   * them, and they can serve as switch case labels. If a value changes, every caller must be
   * recompiled, or it keeps the old number.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * Names are identifiers that callers reference exactly as written. Renaming one here breaks
   * those references without changing any value.
   */
  public static final int AllLable = 0x7f0a0001;

  public static final int AmoutText = 0x7f0a0002;

  public static final int BC_bankerPoint = 0x7f0a0003;

  public static final int BC_dragonPoint = 0x7f0a0004;

  public static final int BC_phoenixPoint = 0x7f0a0005;

  public static final int BC_playerPoint = 0x7f0a0006;

  /**
   * Sorting is by raw character code, not by letter alone. "BC_phoenixPoint" (index 5) precedes
   * "BG" (index 7) because 'C' (0x43) is below 'G' (0x47). The characters after the first
   * difference do not matter.
   */
  public static final int BG = 0x7f0a0007;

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

  public static final int ImageView = 0x7f0a0014;

  /**
   * A name that is a prefix of another sorts first. "ImageView" gets index 0x14 and
   * "ImageView_image" gets 0x15.
   */
  public static final int ImageView_image = 0x7f0a0015;

  public static final int Limit = 0x7f0a0016;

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

  public static final int Scale = 0x7f0a0023;

  public static final int ScrollView = 0x7f0a0024;

  public static final int SecText = 0x7f0a0025;

  public static final int SecTextForInsurance = 0x7f0a0026;

  public static final int TOP_END = 0x7f0a0027;

  public static final int TOP_START = 0x7f0a0028;

  public static final int TextLoseOdd = 0x7f0a0029;

  public static final int TextWinOdd = 0x7f0a002a;

  public static final int Translate = 0x7f0a002b;

  public static final int ViewPagerVertical = 0x7f0a002c;

  public static final int XbbCircleMenuLayoutBG = 0x7f0a002d;

  /**
   * All names starting with an uppercase letter come before any lowercase one, because 'A'-'Z'
   * (0x41-0x5A) sort below 'a'-'z' (0x61-0x7A). "XbbCircleMenuLayoutBG" ends that run at index
   * 0x2d, and this name starts the lowercase run at 0x2e.
   */
  public static final int accelerate = 0x7f0a002e;

  public static final int accessibility_action_clickable_span = 0x7f0a002f;

  /**
   * The numeric suffixes are ordered as text, not as numbers. Index 0x30 is action_0, 0x31 is
   * action_1, 0x32 is action_10, and action_2 only arrives at 0x3c after 10 through 19. A suffix
   * therefore cannot be computed from the offset of its ID.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0030;

  public static final int accessibility_custom_action_1 = 0x7f0a0031;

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
   * action_2 sits after action_19 and before action_20. This is the same text ordering, where '2'
   * compares above '1' regardless of what follows.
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

  public static final int accessibility_custom_action_31 = 0x7f0a0049;

  public static final int accessibility_custom_action_4 = 0x7f0a004a;

  public static final int accessibility_custom_action_5 = 0x7f0a004b;

  public static final int accessibility_custom_action_6 = 0x7f0a004c;

  public static final int accessibility_custom_action_7 = 0x7f0a004d;

  public static final int accessibility_custom_action_8 = 0x7f0a004e;

  public static final int accessibility_custom_action_9 = 0x7f0a004f;

  public static final int accountSelectFragment = 0x7f0a0050;

  /**
   * "action0" (0x51) precedes "actionBar_title_tv" (0x52), which precedes every "action_" name.
   * The reason is that '0' (0x30) < 'B' (0x42) < '_' (0x5F).
   */
  public static final int action0 = 0x7f0a0051;

  public static final int actionBar_title_tv = 0x7f0a0052;

  /**
   * Inside the "action_" run, uppercase again sorts first. "action_RecommendFragment..." (0x53)
   * comes before "action_accountSelectFragment..." (0x54) because 'R' (0x52) is below 'a' (0x61).
   */
  public static final int action_RecommendFragment_to_loginFragment = 0x7f0a0053;

  public static final int action_accountSelectFragment_to_loginFragment = 0x7f0a0054;

  public static final int action_accountSelectFragment_to_mainTabFragment = 0x7f0a0055;

  public static final int action_addDomainFragment_to_splashFragment = 0x7f0a0056;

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

  public static final int action_mainTabFragment_to_blockChainFragment = 0x7f0a0078;

  public static final int action_mainTabFragment_to_casinoFragment = 0x7f0a0079;

  public static final int action_mainTabFragment_to_gameViewFragment = 0x7f0a007a;

  public static final int action_mainTabFragment_to_loginFragment = 0x7f0a007b;

  public static final int action_mainTabFragment_to_memberFragment = 0x7f0a007c;

  public static final int action_mainTabFragment_to_recommendFragment = 0x7f0a007d;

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

  public static final int action_menu_divider = 0x7f0a008e;

  public static final int action_menu_presenter = 0x7f0a008f;

  public static final int action_mode_bar = 0x7f0a0090;

  public static final int action_mode_bar_stub = 0x7f0a0091;

  public static final int action_mode_close_button = 0x7f0a0092;

  public static final int action_passwordEditorFragment_to_mainTabFragment = 0x7f0a0093;

  public static final int action_patternSettingFragment_to_loginFragment = 0x7f0a0094;

  public static final int action_patternSettingFragment_to_mainTabFragment = 0x7f0a0095;

  /**
   * The value is on the continuation line but belongs to the same step of the sequence. It is
   * index 0x96, directly before 0x97 below.
   */
  public static final int action_payExtremelyFastFragment_to_payExtremelyFastResultFragment =
      0x7f0a0096;

  public static final int action_payExtremelyFastResultFragment_to_howusePayFastFragment = 0x7f0a0097;

  public static final int action_personalFragment_to_bankListFragment = 0x7f0a0098;

  public static final int action_personalFragment_to_deviceFragment = 0x7f0a0099;

  public static final int action_personalFragment_to_emailFragment = 0x7f0a009a;

  public static final int action_personalFragment_to_loginPwdFragment = 0x7f0a009b;

  public static final int action_personalFragment_to_loginRecordFragment = 0x7f0a009c;

  public static final int action_personalFragment_to_patternSettingFragment = 0x7f0a009d;

  public static final int action_personalFragment_to_ralletoBindFragment = 0x7f0a009e;

  public static final int action_personalFragment_to_withdrawalPwdFragment = 0x7f0a009f;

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

  public static final int action_xbbLiveFragment_to_loginFragment = 0x7f0a00ae;

  public static final int actions = 0x7f0a00af;

  public static final int activityBanner = 0x7f0a00b0;

  public static final int activity_chooser_view_content = 0x7f0a00b1;

  public static final int ad_banner = 0x7f0a00b2;

  public static final int add = 0x7f0a00b3;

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

  public static final int auto_bet = 0x7f0a00de;

  public static final int auto_bet_count = 0x7f0a00df;

  public static final int automatic = 0x7f0a00e0;

  /**
   * The "b" run follows text order, so index does not track the number in the name. "b13" (0xea)
   * and "b14" (0xeb) are followed by "b145" through "b156" (0xec-0xf8), and only then by
   * "b15_flash".
   */
  public static final int b0 = 0x7f0a00e1;

  public static final int b0_flash = 0x7f0a00e2;

  public static final int b1 = 0x7f0a00e3;

  public static final int b10 = 0x7f0a00e4;

  public static final int b10_flash = 0x7f0a00e5;

  public static final int b11 = 0x7f0a00e6;

  public static final int b11_flash = 0x7f0a00e7;

  public static final int b12 = 0x7f0a00e8;

  public static final int b12_flash = 0x7f0a00e9;

  public static final int b13 = 0x7f0a00ea;

  public static final int b14 = 0x7f0a00eb;

  public static final int b145 = 0x7f0a00ec;

  public static final int b146 = 0x7f0a00ed;

  public static final int b147 = 0x7f0a00ee;

  public static final int b148 = 0x7f0a00ef;

  public static final int b149 = 0x7f0a00f0;

  public static final int b15 = 0x7f0a00f1;

  public static final int b150 = 0x7f0a00f2;

  public static final int b151 = 0x7f0a00f3;

  public static final int b152 = 0x7f0a00f4;

  public static final int b153 = 0x7f0a00f5;

  public static final int b154 = 0x7f0a00f6;

  public static final int b155 = 0x7f0a00f7;

  public static final int b156 = 0x7f0a00f8;

  /**
   * "b15_flash" comes after "b156" because '_' (0x5F) is above every digit (0x30-0x39). Any name
   * of the form bN_suffix therefore follows all bNx names that continue with a digit.
   */
  public static final int b15_flash = 0x7f0a00f9;

  public static final int b16 = 0x7f0a00fa;

  /**
   * The three suffixes sort as "b16_Odds" (0xfb), "b16_PoolInfo" (0xfc), "b16_flash" (0xfd). That
   * order comes from 'O' (0x4F) < 'P' (0x50) < 'f' (0x66).
   */
  public static final int b16_Odds = 0x7f0a00fb;

  public static final int b16_PoolInfo = 0x7f0a00fc;

  public static final int b16_flash = 0x7f0a00fd;

  public static final int b16_light = 0x7f0a00fe;

  public static final int b16_text = 0x7f0a00ff;

  public static final int b17 = 0x7f0a0100;

  /**
   * "b17Text1" (0x101) precedes "b17_Odds" (0x103) because 'T' (0x54) is below '_' (0x5F).
   * Camel-case suffixes therefore come before underscore suffixes of the same stem.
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
   * "b1SedieOdds" (0x10d) and "b1Text" (0x10f) come after "b19Text2" (0x10c). 'S' and 'T' sort
   * above every digit, so all of b1 followed by a digit is listed first.
   */
  public static final int b1SedieOdds = 0x7f0a010d;

  public static final int b1SediePoolInfo = 0x7f0a010e;

  public static final int b1Text = 0x7f0a010f;

  public static final int b1_Odds = 0x7f0a0110;

  public static final int b1_PoolInfo = 0x7f0a0111;

  public static final int b1_light = 0x7f0a0112;

  public static final int b1_text = 0x7f0a0113;

  /**
   * "b2" (0x114) only appears after every "b1..." name, including "b1_text" at 0x113. The sort is
   * on the whole string, so the single character after 'b' decides this ordering.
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

  public static final int bankExpandableView = 0x7f0a017f;

  public static final int bankListFragment = 0x7f0a0180;

  public static final int bankNameCpoy = 0x7f0a0181;

  public static final int banker = 0x7f0a0182;

  /**
   * "banker1" (0x183) precedes "bankerCard" (0x18c) because the digit '1' is below 'C'.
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
   * The camel-case "banker" names occupy 0x18c through 0x195 and sort among themselves by their
   * capital letter: Card, CardType, ColorTextDescription, End, FlushTextDescription, Point,
   * Point_bg, Text, TextDescription, Win.
   */
  public static final int bankerCard = 0x7f0a018c;

  public static final int bankerCardType = 0x7f0a018d;

  public static final int bankerColorTextDescription = 0x7f0a018e;

  public static final int bankerEnd = 0x7f0a018f;

  public static final int bankerFlushTextDescription = 0x7f0a0190;

  public static final int bankerPoint = 0x7f0a0191;

  /**
   * "bankerPoint_bg" follows "bankerPoint" as its prefix-extended form, and precedes "bankerText"
   * because 'P' is below 'T'.
   */
  public static final int bankerPoint_bg = 0x7f0a0192;

  public static final int bankerText = 0x7f0a0193;

  public static final int bankerTextDescription = 0x7f0a0194;

  public static final int bankerWin = 0x7f0a0195;

  /**
   * "banker_1" (0x196) comes after "bankerWin" (0x195) because '_' (0x5F) is above 'W' (0x57). All
   * underscore variants of "banker" therefore form the tail of this group.
   */
  public static final int banker_1 = 0x7f0a0196;

  public static final int banker_1_text = 0x7f0a0197;

  /**
   * "banker_1_text" (0x197) precedes "banker_1_value" (0x198) because 't' is below 'v'.
   */
  public static final int banker_1_value = 0x7f0a0198;

  public static final int banker_2 = 0x7f0a0199;

  /**
   * This is the highest index in the class, 0x019a = 410, so 411 constants cover entries 0 through
   * 410 with no gaps. To keep the sequence, a name that sorts after this one takes 0x7f0a019b. A
   * name inserted earlier in sort order means every later value must move up by one, and any
   * caller compiled against the old numbers must then be rebuilt.
   */
  public static final int banker_2_text = 0x7f0a019a;

}
