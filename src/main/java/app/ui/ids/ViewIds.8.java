package app.ui.ids;

/**
 * View ID constants for roulette, list, search, settings, tab, text and threeface views.
 */
public final class ViewIds {

    /**
     * Each constant has a literal value, so Java copies that value into every class that reads it.
     * A changed value only reaches classes that are recompiled along with this one. In file order
     * the listed values rise from 0x7f0a0bfa here to 0x7f0a0dc2 at the end, and all of them share
     * the upper half 0x7f0a.
     */
    public static final int roulette_hall_tv83 = 0x7f0a0bfa;

    public static final int roulette_hall_tv84 = 0x7f0a0bfb;

    public static final int roulette_hall_tv85 = 0x7f0a0bfc;

    public static final int roulette_hall_tv86 = 0x7f0a0bfd;

    public static final int roulette_hall_tv87 = 0x7f0a0bfe;

    public static final int roulette_hall_tv88 = 0x7f0a0bff;

    /**
     * The low half is not limited to one byte. roulette_hall_tv88 is 0x7f0a0bff, so the next
     * value, 0x7f0a0c00, carries into the third byte.
     */
    public static final int roulette_hall_tv89 = 0x7f0a0c00;

    /**
     * Entries are ordered by character code, not by numeric suffix. "tv9" falls after "tv89" and
     * before "tv90" because '9' follows '8' at the first character where they differ.
     */
    public static final int roulette_hall_tv9 = 0x7f0a0c01;

    public static final int roulette_hall_tv90 = 0x7f0a0c02;

    public static final int roulette_statistics_bet_view = 0x7f0a0c03;

    /**
     * The same ordering places roulette_tv10 to roulette_tv15 between roulette_tv1 and
     * roulette_tv2. So roulette_tv1 + 1 is 0x7f0a0c05, which is roulette_tv10, not roulette_tv2 at
     * 0x7f0a0c0b. Any index-to-id arithmetic must go through the names.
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

    /**
     * '_' (0x5f) sorts after uppercase letters. That is why sedieHistoryRv, with 'H' (0x48) at the
     * differing position, comes before sedie_guidelineHorizontalCenter.
     */
    public static final int sedieHistoryRv = 0x7f0a0c67;

    public static final int sedie_guidelineHorizontalCenter = 0x7f0a0c68;

    public static final int sedie_poker_in_video = 0x7f0a0c69;

    public static final int sedielimit = 0x7f0a0c6a;

    public static final int seed = 0x7f0a0c6b;

    /**
     * seekBar and the next entry, seekbar, differ only in letter case and hold different values
     * (0x7f0a0c6c and 0x7f0a0c6d). Java names are case-sensitive, so using the wrong one still
     * compiles and points at the other id.
     */
    public static final int seekBar = 0x7f0a0c6c;

    public static final int seekbar = 0x7f0a0c6d;

    public static final int seekbar_value = 0x7f0a0c6e;

    public static final int selectButton = 0x7f0a0c6f;

    public static final int selectChipIV = 0x7f0a0c70;

    public static final int selectTable = 0x7f0a0c71;

    public static final int selectTableText = 0x7f0a0c72;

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

    public static final int belsatorHistoryRv = 0x7f0a0c90;

    /**
     * A name that is a prefix of another sorts first. belsator_combo (0x7f0a0c91) therefore sits
     * directly before belsator_combo_mask (0x7f0a0c92).
     */
    public static final int belsator_combo = 0x7f0a0c91;

    public static final int belsator_combo_mask = 0x7f0a0c92;

    public static final int belsator_empty1 = 0x7f0a0c93;

    public static final int belsator_empty2 = 0x7f0a0c94;

    public static final int belsator_guidelineHorizontalCenter = 0x7f0a0c95;

    public static final int signDaily = 0x7f0a0c96;

    public static final int sin = 0x7f0a0c97;

    public static final int single_dice_odd_hint = 0x7f0a0c98;

    public static final int site = 0x7f0a0c99;

    public static final int skipCollapsed = 0x7f0a0c9a;

    public static final int slDispensing = 0x7f0a0c9b;

    public static final int slDispensingSend = 0x7f0a0c9c;

    public static final int slide = 0x7f0a0c9d;

    /**
     * smallLabel and smallLable, on the next entry, are two separate names with two values
     * (0x7f0a0c9e and 0x7f0a0c9f). Neither stands in for the other.
     */
    public static final int smallLabel = 0x7f0a0c9e;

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

    /**
     * tabExplanation (0x7f0a0d07), tab_explanation (0x7f0a0d0b) and text_explanation (0x7f0a0d81)
     * are three distinct values despite the similar names.
     */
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

    /**
     * text is 0x7f0a0d26, one below text0, so text + 1 equals text0 and not text1.
     */
    public static final int text = 0x7f0a0d26;

    /**
     * text0 to text9 are the only run here where suffix order and value order agree. They run from
     * 0x7f0a0d27 to 0x7f0a0d30, so text0 + n equals textN for n from 0 to 9 (for example,
     * 0x7f0a0d27 + 9 = 0x7f0a0d30 = text9). Adding a name that sorts inside this run would break
     * that sum.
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

    public static final int textColumn1 = 0x7f0a0d39;

    public static final int textColumn2 = 0x7f0a0d3a;

    public static final int textColumn3 = 0x7f0a0d3b;

    /**
     * textDescription starts with uppercase 'D', so it sorts before textDozen1 even though both
     * begin with "textD". Likewise, textColumn1 to textColumn3 come before it.
     */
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

    public static final int textView = 0x7f0a0d69;

    /**
     * textView11, textView15, textView16 and textView18 sort before textView2 by character code.
     * The values follow that order, so textView2 (0x7f0a0d6e) is larger than textView18
     * (0x7f0a0d6d).
     */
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

    /**
     * 'Z' (0x5a) sorts before '_' (0x5f). textZero (0x7f0a0d75) therefore sits just before text_1
     * (0x7f0a0d76), and every text_ entry follows all the camel-case text entries.
     */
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

    public static final int text_title = 0x7f0a0d96;

    public static final int text_view;

    public static final int textinput_counter = 0x7f0a0d98;

    public static final int textinput_error = 0x7f0a0d99;

    public static final int textinput_helper_text = 0x7f0a0d9a;

    public static final int textinput_placeholder = 0x7f0a0d9b;

    public static final int textinput_prefix_text = 0x7f0a0d9c;

    public static final int textinput_suffix_text = 0x7f0a0d9d;

    /**
     * Each threefacePartN is followed directly by its Card1 to Card3 entries, so consecutive parts
     * are 4 apart (0x7f0a0d9e, 0x7f0a0da2, 0x7f0a0da6, 0x7f0a0daa). Card k of part p equals
     * threefacePart1 + 4*(p-1) + k. For example, part 3 card 2 is 0x7f0a0d9e + 8 + 2 = 0x7f0a0da8,
     * which is threefacePart3Card2. That sum holds only while the four parts and their twelve
     * cards stay adjacent with nothing sorting between them.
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
     * Each threefaceTextPartN is followed by its Down entry, so text parts are 2 apart
     * (0x7f0a0dae, 0x7f0a0db0, 0x7f0a0db2, 0x7f0a0db4), and Down is always the part value plus 1.
     */
    public static final int threefaceTextPart1 = 0x7f0a0dae;

    public static final int threefaceTextPart1Down = 0x7f0a0daf;

    public static final int threefaceTextPart2 = 0x7f0a0db0;

    public static final int threefaceTextPart2Down = 0x7f0a0db1;

    public static final int threefaceTextPart3 = 0x7f0a0db2;

    public static final int threefaceTextPart3Down = 0x7f0a0db3;

    public static final int threefaceTextPart4 = 0x7f0a0db4;

    public static final int threefaceTextPart4Down = 0x7f0a0db5;

    /**
     * threeface_rule comes after every threefaceText entry because '_' sorts after the uppercase
     * 'P' and 'T' that begin those suffixes.
     */
    public static final int threeface_rule = 0x7f0a0db6;

    public static final int tie = 0x7f0a0db7;

    public static final int tiers = 0x7f0a0db8;

    public static final int tiers_flash = 0x7f0a0db9;

    public static final int time = 0x7f0a0dba;

    /**
     * title (0x7f0a0dbb) comes before titleDividerNoCustom and titleView because the shorter
     * prefix sorts first. The title_ entries follow both camel-case names.
     */
    public static final int title = 0x7f0a0dbb;

    public static final int titleDividerNoCustom = 0x7f0a0dbc;

    public static final int titleView = 0x7f0a0dbd;

    public static final int title_bet = 0x7f0a0dbe;

    public static final int title_bet_multiple = 0x7f0a0dbf;

    public static final int title_complex_type = 0x7f0a0dc0;

    public static final int title_cumulative_bet = 0x7f0a0dc1;

    public static final int title_cumulative_deposit = 0x7f0a0dc2;

}
