package app.ui.ids;

// View ID constants.
public final class ViewIds {
    /**
     * Values rise by exactly one from each constant to the next, from 2131364411 here to
     * 2131364857 for the last, so these 447 constants never share a value. Names follow plain
     * character-code order, where capitals sort before "_" and "_" before lower case. A new entry
     * placed by that order shifts the value of every constant after it.
     */
    public static final int odds3 = 2131364411;

    public static final int odds4 = 2131364412;

    public static final int odds5 = 2131364413;

    public static final int odds6 = 2131364414;

    public static final int odds7 = 2131364415;

    /**
     * off and on are separate IDs with no numeric relation between them beyond their order by
     * name.
     */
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

    /**
     * paddingEnd and paddingend differ only in letter case but are separate constants with
     * different values. The same goes for paddingStart and paddingstart.
     */
    public static final int paddingEnd = 2131364435;

    public static final int paddingStart = 2131364436;

    public static final int paddingbottom = 2131364437;

    /**
     * The capitalised names sort first, which places paddingbottom between paddingStart and
     * paddingend.
     */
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
     * percentage_b0 is immediately followed by percentage_b145 in value (percentage_b0 + 1). The
     * number in the name does not give the gap between values.
     */
    public static final int percentage_b0 = 2131364478;

    /**
     * percentage_b145 to percentage_b156 are three-digit and consecutive, so percentage_b145 + (N
     * - 145) gives percentage_bN for N from 145 to 156.
     */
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

    public static final int percentage_orphelins = 2131364491;

    public static final int percentage_tiers = 2131364492;

    public static final int percentage_voisins = 2131364493;

    public static final int percentage_zero = 2131364494;

    public static final int personalFragment = 2131364495;

    public static final int phoenixCard = 2131364496;

    public static final int phoenixPoint_bg = 2131364497;

    /**
     * pic_1 to pic_9 all have single digits, so here text order and numeric order agree and pic_N
     * equals pic_1 + (N - 1). For example, pic_9 is pic_1 + 8.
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
     * Numbered names here sort as text, not as numbers. So piece0 + N is not pieceN for N above 1.
     * For example, piece2 is piece0 + 12 (2131364519 - 2131364507), because piece10 to piece19
     * sort between piece1 and piece2.
     */
    public static final int piece0 = 2131364507;

    public static final int piece1 = 2131364508;

    /**
     * piece10 is piece1 + 1, not piece9 + 1, because of the text ordering noted above.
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

    /**
     * piece2 follows piece19. Code that steps through pieces by adding to piece0 has to map each
     * index through this order instead of using plain addition.
     */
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

    /**
     * piece4 comes after piece39, so piece4 - piece3 is 11 (2131364541 - 2131364530).
     */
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
     * piece9 closes the run at piece0 + 67. The 68 piece constants cover every value from piece0
     * to piece9 with no gap, although their order does not match their numbers.
     */
    public static final int piece9 = 2131364574;

    public static final int piece_animation_view = 2131364575;

    public static final int pin = 2131364576;

    public static final int playBtn = 2131364577;

    public static final int player = 2131364578;

    /**
     * player1 and player_1 are unrelated constants. The player1 group starts here, and the
     * player_1 group starts after playerWin because "_" sorts after capitals.
     */
    public static final int player1 = 2131364579;

    /**
     * Each playerN group has eight members, from playerN to playerN_num, so a member of player2 is
     * the same member of player1 + 8. For example, player2Card (2131364588) is player1Card
     * (2131364580) + 8.
     */
    public static final int player1Card = 2131364580;

    public static final int player1CardType = 2131364581;

    public static final int player1End = 2131364582;

    public static final int player1Point = 2131364583;

    public static final int player1Text = 2131364584;

    /**
     * player1_index comes after player1Text because "_" sorts after every capital letter.
     */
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
     * player_1, player_2 and player_3 each head a run of three constants (the view, _text and
     * _value), so player_N is player_1 + 3 * (N - 1).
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
     * poker0 to poker3 are single-digit and consecutive, so poker0 + N gives pokerN for N from 0
     * to 3.
     */
    public static final int poker0 = 2131364621;

    public static final int poker1 = 2131364622;

    public static final int poker2 = 2131364623;

    public static final int poker3 = 2131364624;

    public static final int pokerInVideoBackground = 2131364625;

    /**
     * pokerView and pokerview_fantan differ in case and are separate entries. All the pokerView
     * names sort before all the pokerview names.
     */
    public static final int pokerView = 2131364626;

    public static final int pokerViewItem = 2131364627;

    public static final int pokerView_dt = 2131364628;

    public static final int pokerview_fantan = 2131364629;

    public static final int pokerview_fishprawncrab = 2131364630;

    public static final int pokerview_mini = 2131364631;

    public static final int pokerview_sedie = 2131364632;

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

    /**
     * progressBar, progress_bar and progressbar are three distinct IDs with distinct values.
     * Looking up one of them does not find a view tagged with another.
     */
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

    /**
     * recyclerView and recycler_view are separate IDs, one apart in value.
     */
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

    public static final int roadmap_fenrevex = 2131364769;

    public static final int roadmap_roulette = 2131364770;

    public static final int roadmap_belsator = 2131364771;

    public static final int roadmap_thai_fish = 2131364772;

    public static final int roadmap_thai_fishprawncrab = 2131364773;

    public static final int rouletteHistoryRv = 2131364774;

    public static final int roulette_cdnSelect = 2131364775;

    public static final int roulette_guidelineTop = 2131364776;

    /**
     * The roulette_hall_tv constants follow the same text order. tv2 is tv1 + 11 (2131364788 -
     * 2131364777), since tv10 to tv19 sit between them.
     */
    public static final int roulette_hall_tv1 = 2131364777;

    /**
     * tv10 is tv1 + 1, so a loop that adds i to tv1 reaches tv10 on its second step, not tv2.
     */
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

    /**
     * tv8 is followed directly by tv80, tv81 and tv82. The block ends at tv82, so numeric names up
     * to 82 exist here but are not numerically ordered.
     */
    public static final int roulette_hall_tv8 = 2131364854;

    public static final int roulette_hall_tv80 = 2131364855;

    public static final int roulette_hall_tv81 = 2131364856;

    public static final int roulette_hall_tv82 = 2131364857;
}
