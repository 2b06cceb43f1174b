package app.ui.ids;

// View resource IDs, from guidelineV0 through ivNoticeList.
public final class ViewIds {

    /**
     * Every value here is one more than the one above it. The values run from 2131363529 to
     * 2131363963, which is 435 ids for the 435 names, so the range has no gaps and no duplicates.
     * The order follows the names compared character by character by code value. Digits sort
     * before upper-case letters, upper-case before '_', and '_' before lower-case. Adding,
     * removing or renaming one entry therefore shifts the value of every entry below it.
     */
    public static final int guidelineV0                   = 2131363529;
    public static final int guidelineV1                   = 2131363530;
    public static final int guidelineV10                  = 2131363531;
    public static final int guidelineV15                  = 2131363532;
    public static final int guidelineV16                  = 2131363533;
    /**
     * Numeric suffixes sort as text, not as numbers. guidelineV2 (2131363534) therefore comes
     * after guidelineV16 (2131363533), not after guidelineV1 (2131363530). Adding a suffix number
     * to guidelineV0 does not give the entry with that suffix.
     */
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
    /**
     * '_' sorts after every digit, so the _b…_flash group follows guidelineV90. Within the group
     * b0, b11, b16, b24, b26, b30, b32, b35, b3, b5, b8 are again in text order. For example,
     * guidelineV_b3_flash (2131363553) is greater than guidelineV_b35_flash (2131363552).
     */
    public static final int guidelineV_b0_flash           = 2131363545;
    public static final int guidelineV_b11_flash          = 2131363546;
    public static final int guidelineV_b16_flash          = 2131363547;
    public static final int guidelineV_b24_flash          = 2131363548;
    public static final int guidelineV_b26_flash          = 2131363549;
    public static final int guidelineV_b30_flash          = 2131363550;
    public static final int guidelineV_b32_flash          = 2131363551;
    public static final int guidelineV_b35_flash          = 2131363552;
    public static final int guidelineV_b3_flash           = 2131363553;
    public static final int guidelineV_b5_flash           = 2131363554;
    public static final int guidelineV_b8_flash           = 2131363555;
    public static final int guidelineV_left               = 2131363556;
    public static final int guidelineV_right              = 2131363557;
    /**
     * guidelineVertical is placed after guidelineV_right because 'e' sorts after '_'. Names that
     * share the prefix guidelineV are therefore not in one block ordered by suffix length.
     */
    public static final int guidelineVertical             = 2131363558;
    public static final int guidelineVertical88           = 2131363559;
    public static final int guidelineVertical_half        = 2131363560;
    /**
     * guideline_1 follows guidelineVertical_half because '_' sorts after 'V'. A new name beginning
     * guideline_ lands in this block, and its position pushes down the ids from here on.
     */
    public static final int guideline_1                   = 2131363561;
    public static final int guideline_3                   = 2131363562;
    public static final int guideline_H1                  = 2131363563;
    public static final int guideline_H2                  = 2131363564;
    public static final int guideline_H3                  = 2131363565;
    public static final int guideline_V50                 = 2131363566;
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
    /**
     * guidelineleft and guidelineright come after every guideline_ name because lower-case 'l' and
     * 'r' sort after '_'. Their values, 2131363612 and 2131363613, sit between
     * guideline_vertical_rightline and guildLineForChipLayout.
     */
    public static final int guidelineleft                 = 2131363612;
    public static final int guidelineright                = 2131363613;
    public static final int guildLineForChipLayout        = 2131363614;
    public static final int guildLineForChipSelect        = 2131363615;
    public static final int guildLineForEditValue         = 2131363616;
    public static final int guildLineForTextView          = 2131363617;
    /**
     * guildline sorts after guildLineForTextView because lower-case 'l' sorts after upper-case
     * 'L'. Entries that differ only in case are kept apart by the whole guildLine… block.
     */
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
    /**
     * hintText_1 through hintText_13 are ordered 1, 10, 11, 12, 13, 2, … 9. hintText_2 is
     * 2131363655, five more than hintText_1 (2131363650), not one more. Reach each by name rather
     * than by adding an index to hintText_1.
     */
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
     * his0 through his31 are in text order: 0, 1, 10–19, 2, 20–29, 3, 30, 31, 4–9. his1 is
     * 2131363677, but his2 is 2131363688 and his10 is 2131363678. his0 + n is his n only for n = 0
     * and n = 1. An array built by indexing from his0 would hold the wrong views for every other
     * n.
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
    public static final int his9                          = 2131363707;
    /**
     * historyGroup follows his9 because 't' sorts after every digit. Every hisN value is therefore
     * below 2131363708.
     */
    public static final int historyGroup                  = 2131363708;
    public static final int home                          = 2131363709;
    public static final int homeAsUp                      = 2131363710;
    public static final int home_page                     = 2131363711;
    public static final int honorRequest                  = 2131363712;
    public static final int horizontalScrollView          = 2131363713;
    /**
     * hotNum0 through hotNum4 have single-digit suffixes, so text order matches numeric order.
     * hotNum0 + n equals hotNumN for n from 0 to 4, that is 2131363714 to 2131363718. Adding a
     * hotNum10 would sort it between hotNum1 and hotNum2 and break that step.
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
    public static final int imAccInfo                     = 2131363751;
    /**
     * imAmount1 through imAmount5 (2131363752 to 2131363756) are consecutive in suffix order for
     * the same reason. imAmount1 + (n - 1) gives imAmountN for n from 1 to 5.
     */
    public static final int imAmount1                     = 2131363752;
    public static final int imAmount2                     = 2131363753;
    public static final int imAmount3                     = 2131363754;
    public static final int imAmount4                     = 2131363755;
    public static final int imAmount5                     = 2131363756;
    public static final int imBank                        = 2131363757;
    public static final int imBonusInfo                   = 2131363758;
    public static final int imCGInfo                      = 2131363759;
    /**
     * imClose1 through imClose3 run from 2131363760 to 2131363762, one apart in suffix order.
     */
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
     * imUpload1 through imUpload3 run from 2131363776 to 2131363778, one apart in suffix order.
     */
    public static final int imUpload1                     = 2131363776;
    public static final int imUpload2                     = 2131363777;
    public static final int imUpload3                     = 2131363778;
    public static final int imVip                         = 2131363779;
    public static final int imWPInfo                      = 2131363780;
    public static final int image                         = 2131363781;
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
     * info_bankerPoint1 through info_bankerPoint10 are ordered 1, 10, 2, … 9, so
     * info_bankerPoint10 (2131363832) sits directly after info_bankerPoint1 (2131363831). info_odd
     * and info_playerPoint below use the same 1, 10, 2, … 9 layout, with 10 values in each group.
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
     * info_odd1 is 2131363841, exactly 10 above info_bankerPoint1 (2131363831). info_playerPoint1
     * (2131363851) is 10 above that. Matching suffixes across the three groups are 10 apart only
     * while each group keeps exactly 10 entries.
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
     * insur_info_layout1 through insur_info_layout10 repeat the 1, 10, 2, … 9 order.
     * insur_info_layout2 is 2131363865, two above insur_info_layout1 (2131363863).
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
     * ivNewPwdHint1 through ivNewPwdHint4 (2131363952 to 2131363955) are consecutive in suffix
     * order.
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
    /**
     * ivNoticeList closes the range at 2131363963. That is 16119684 below Integer.MAX_VALUE
     * (2147483647), so every value here is positive and compares or sorts correctly as a plain
     * int.
     */
    public static final int ivNoticeList                  = 2131363963;
}
