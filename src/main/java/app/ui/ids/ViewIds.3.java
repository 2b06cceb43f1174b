package app.ui.ids;

// View ID constants.
public final class ViewIds {
  /**
   * Every field is a static final int set from a literal, so the Java compiler copies the value
   * into each class that reads it. Changing a number here does nothing for those classes until
   * they are recompiled too. Being compile-time constants, these fields can also serve as case
   * labels in a switch.
   */
  public static final int bullPart4Card5 = 2131362625;
  public static final int bullTextPart1 = 2131362626;
  /**
   * The Down variant of each text part has its own value, one above the plain part. Code that
   * handles both has to check for each ID on its own.
   */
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
   * cancel, cancelBtn, cancel_action, cancel_area and cancel_button are five distinct IDs. Code
   * that reacts to a cancel tap matches only the ones it names.
   */
  public static final int cancel = 2131362639;
  public static final int cancelBtn = 2131362640;
  public static final int cancel_action = 2131362641;
  public static final int cancel_area = 2131362642;
  public static final int cancel_button = 2131362643;
  public static final int card1 = 2131362644;
  public static final int card2 = 2131362645;
  public static final int card3 = 2131362646;
  public static final int cardDouble = 2131362647;
  public static final int cardDouble1 = 2131362648;
  public static final int cardEqual = 2131362649;
  public static final int cardEqual1 = 2131362650;
  public static final int cardOdd = 2131362651;
  public static final int cardOdd1 = 2131362652;
  /**
   * Because sorting is by character, cardOdd10 through cardOdd15 come before cardOdd2. So
   * cardOdd10 is 2131362653 and cardOdd2 is 2131362659. The numbers in these names do not follow
   * the order of their values, so they cannot be used to compute an ID by adding to cardOdd1.
   */
  public static final int cardOdd10 = 2131362653;
  public static final int cardOdd11 = 2131362654;
  public static final int cardOdd12 = 2131362655;
  public static final int cardOdd13 = 2131362656;
  public static final int cardOdd14 = 2131362657;
  public static final int cardOdd15 = 2131362658;
  public static final int cardOdd2 = 2131362659;
  public static final int cardOdd3 = 2131362660;
  public static final int cardOdd4 = 2131362661;
  public static final int cardOdd5 = 2131362662;
  public static final int cardOdd6 = 2131362663;
  public static final int cardOdd7 = 2131362664;
  public static final int cardOdd8 = 2131362665;
  public static final int cardOdd9 = 2131362666;
  public static final int cardShoeBG = 2131362667;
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
   * cardTypeDragon and cardTypePhoenix come after cardType9, since capital letters sort after
   * digits.
   */
  public static final int cardTypeDragon = 2131362678;
  public static final int cardTypePhoenix = 2131362679;
  /**
   * cardType_top comes after cardTypePhoenix because the underscore has a higher character code
   * than any capital letter.
   */
  public static final int cardType_top = 2131362680;
  /**
   * card_1 through card_5 sort after the whole cardType group for the same reason. The index IDs
   * fit in between only for cards 1 to 3, so card_4 and card_5 are consecutive values with no
   * index ID between them.
   */
  public static final int card_1 = 2131362681;
  public static final int card_1_index = 2131362682;
  public static final int card_2 = 2131362683;
  public static final int card_2_index = 2131362684;
  public static final int card_3 = 2131362685;
  public static final int card_3_index = 2131362686;
  public static final int card_4 = 2131362687;
  public static final int card_5 = 2131362688;
  /**
   * card_back and card_front are separate IDs. Code that swaps between the two faces must look up
   * each one by its own constant.
   */
  public static final int card_back = 2131362689;
  public static final int card_front = 2131362690;
  /**
   * card_index is separate from card_1_index, card_2_index and card_3_index. Matching one of them
   * never matches the others.
   */
  public static final int card_index = 2131362691;
  public static final int card_infoBtn = 2131362692;
  public static final int cardbottom_guideline = 2131362693;
  public static final int cardtop_guideline = 2131362694;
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
   * Some names here match common layout words, such as center, centerCrop, center_vertical,
   * clip_horizontal, clockwise and collapseActionView. In this class they are only view IDs with
   * their own numbers.
   */
  public static final int center = 2131362706;
  public static final int centerCrop = 2131362707;
  public static final int centerInside = 2131362708;
  /**
   * center_crop and centerCrop are two different fields with different values, 2131362709 and
   * 2131362707. The same goes for center_inside and centerInside. Using one where the other is
   * meant picks out a different view.
   */
  public static final int center_crop = 2131362709;
  public static final int center_divider = 2131362710;
  public static final int center_guideline_horizontal = 2131362711;
  /**
   * The 25, 50 and 75 endings are part of the names only. The values next to them are still
   * consecutive and are not derived from those numbers.
   */
  public static final int center_guideline_vertical_25 = 2131362712;
  public static final int center_guideline_vertical_50 = 2131362713;
  public static final int center_guideline_vertical_75 = 2131362714;
  public static final int center_horizontal = 2131362715;
  public static final int center_inside = 2131362716;
  public static final int center_vertical = 2131362717;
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
   * chip_group and chipGroup are separate fields, 2131362753 and 2131362746, and cannot stand in
   * for each other.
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
   * The cl fields run from clATMCode to clYourBank, and all capital-letter names come first.
   * cl_confirmPayFastInfo, cl_root and cl_view follow them because the underscore sorts after
   * capital letters.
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
   * The clDone fields sit in one block from clDone to clDoneWay. They match their unprefixed
   * counterparts like clATMCode and clAmount by name only, and their values are set apart from
   * them.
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
   * Both clNewPwdHint1_Info and clPasswordHint1Info exist as separate fields, with different
   * spellings and values. Each set has four numbered entries.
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
  public static final int clUpload = 2131363013;
  /**
   * clUpload, clUpload1, clUpload2 and clUpload3 are consecutive, 2131363013 to 2131363016. There
   * is no clUpload0, and the plain clUpload comes first.
   */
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
  public static final int cl_confirmPayFastInfo = 2131363035;
  /**
   * cl_root and clRoot are two different IDs, 2131363036 and 2131362977. Looking up one never
   * finds a view tagged with the other.
   */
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
   * coldNum0 to coldNum4 are consecutive, 2131363050 to 2131363054, so here the digit order does
   * match the value order. This only holds because no coldNum goes past 9.
   */
  public static final int coldNum0 = 2131363050;
  public static final int coldNum1 = 2131363051;
  public static final int coldNum2 = 2131363052;
  public static final int coldNum3 = 2131363053;
  public static final int coldNum4 = 2131363054;
  public static final int collapseActionView = 2131363055;
  public static final int combinationHint = 2131363056;
  /**
   * combo_bet_dice1 to combo_bet_dice6 are consecutive, 2131363057 to 2131363062, because each
   * suffix is one digit. That stays true only while no other name sorts between them.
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
   * constrain_1, constrain_2 and constraint1 are three distinct IDs despite the similar spelling.
   * constrainGroup comes before all three because the capital G sorts before the underscore.
   */
  public static final int constrain_1 = 2131363071;
  public static final int constrain_2 = 2131363072;
  public static final int constraint1 = 2131363073;
  /**
   * This is the highest value here, 2131363074. A name that sorts after it would take 2131363075
   * to keep the run without gaps.
   */
  public static final int constraintBottomLayout = 2131363074;
}
