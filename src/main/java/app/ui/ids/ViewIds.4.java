package app.ui.ids;

/**
 * View ID constants.
 */
public final class ViewIds {
    /**
     * The values run from 2131363075 here to 2131363528 at guidelineV, one apart with no gaps or
     * repeats, 454 constants in all. They climb in the character-code order of the names, so
     * uppercase letters come before lowercase, and digits and '_' fall where their codes put them.
     * All of them are positive and below Integer.MAX_VALUE (2147483647), so none wraps. Each field
     * is a static final int set from a literal, so Java copies the value into every class that
     * reads it when that class is compiled. A changed value reaches those classes only after they
     * are recompiled. A value reused by a second name would make both names stand for one id.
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
     * countDown (2131363101) and countdown (2131363104) differ only in case and hold different
     * values. countEven and countOdd fall between them because uppercase 'E' and 'O' sort before
     * lowercase 'd'.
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
    public static final int dice1 = 2131363156;
    public static final int dice2 = 2131363157;
    public static final int dice3 = 2131363158;
    public static final int diceIndex = 2131363159;
    public static final int diceLeftMsg = 2131363160;
    public static final int diceMiddleMsg = 2131363161;
    public static final int diceRightMsg = 2131363162;
    /**
     * dice_1 and dice_2 are separate from dice1 and dice2 above, 2131363163 against 2131363156.
     * The same holds for dice_index (2131363165) against diceIndex (2131363159), so a name with an
     * underscore cannot stand in for the one without.
     */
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
     * direction1 to direction5 do run one apart, 2131363172 to 2131363176, only because no other
     * name sorts between them. disc0 to disc3 (2131363182 to 2131363185) are the same. The discard
     * and guidelineH groups show that this does not hold for every numbered run.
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
    public static final int disc0 = 2131363182;
    public static final int disc1 = 2131363183;
    public static final int disc2 = 2131363184;
    public static final int disc3 = 2131363185;
    public static final int discardBlack = 2131363186;
    public static final int discardCard = 2131363187;
    /**
     * Numbered names give no arithmetic on the values. discard_10 sorts right after discard_1, so
     * discard_1 is 2131363190, discard_10 is 2131363191 and discard_1_num is 2131363193. The step
     * from a discard_n to its discard_n_num is 1 for n = 0 and 2 to 10, but 3 for n = 1. Look each
     * id up by its name, never as a base plus an index.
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
    public static final int discard_num = 2131363210;
    public static final int disjoint = 2131363211;
    public static final int dispensingFragment = 2131363212;
    public static final int dispensingInfoFragment = 2131363213;
    public static final int dispensingSendFragment = 2131363214;
    public static final int divide_image = 2131363215;
    public static final int divide_line_bottom = 2131363216;
    public static final int divide_line_middle = 2131363217;
    public static final int divide_line_top = 2131363218;
    /**
     * divider, divider1 to divider3, dividerH, dividerV and divider_1 to divider_6 are all
     * separate values. divider_1_part1 to divider_1_part4 sit between divider_1 and divider_2, so
     * divider_2 is 2131363230, five above divider_1 at 2131363225.
     */
    public static final int divider = 2131363219;
    public static final int divider1 = 2131363220;
    public static final int divider2 = 2131363221;
    public static final int divider3 = 2131363222;
    public static final int dividerH = 2131363223;
    public static final int dividerV = 2131363224;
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
    /**
     * dragleft (2131363252) is a different id from dragLeft (2131363247). It sorts after
     * dragUpDown because lowercase 'l' comes after uppercase 'U'.
     */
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
    /**
     * This sorts after every et name that goes on with an uppercase letter, since '_' has a higher
     * code than 'A' to 'Z' and a lower one than 'a'.
     */
    public static final int et_custom_chip_amount = 2131363338;
    /**
     * even1, even1_count and even1_img take three values in a row, and even2 and its two follow at
     * once. The step from even1 to even2 is 3 (2131363339 to 2131363342) only because nothing else
     * sorts between them.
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
    /**
     * fantanHistoryGroup and the names after it sort after fantan4statistics_game, because digits
     * come before uppercase letters.
     */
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
    /**
     * fit_center (2131363392) and fitCenter (2131363390) are different values and not
     * interchangeable. The same goes for fit_end and fit_start against the names without an
     * underscore.
     */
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
    /**
     * game_fragment (2131363423) is a separate id from gameFragment (2131363412). They differ only
     * by the underscore and the case of one letter.
     */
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
    public static final int guidelineH = 2131363482;
    public static final int guidelineH1 = 2131363483;
    /**
     * guidelineH10 to guidelineH17 sort between guidelineH1 and guidelineH2, and guidelineH25 sits
     * between H2 and H3. So guidelineH2 is 2131363492, nine above guidelineH1 at 2131363483, and
     * guidelineH3 is 2131363494. The number in a name does not predict the value or its
     * neighbours.
     */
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
    /**
     * guidelineH_Top sorts ahead of the guidelineH_b names because uppercase 'T' comes before
     * lowercase 'b'. It has its own value, not the one of guidelineTop (2131363527).
     */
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
    /**
     * guidelineV holds the highest value here, 2131363528.
     */
    public static final int guidelineV = 2131363528;
}
