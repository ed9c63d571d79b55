/*
 * Declares a table of named int constants: the final class R$id holds 1586 public static final int
 * fields and one private constructor, so it keeps no state and is never instantiated. Callers read
 * a value by naming its field, and because every field is a compile-time constant, the Java
 * compiler copies the number into each class that uses it rather than reading this class at run
 * time. Names run in case-sensitive character-code order, with upper-case names first. The values
 * mostly rise in the same order but skip integers here and there, so a value can only be looked up
 * by name, never worked out from a neighbour.
 */
package com.bravarex.chat;

/**
 * Final, with only a private constructor and only static members, so code writes R$id.someName and
 * never creates or extends the class. The '$' is an ordinary identifier character in Java, so R$id
 * is simply the simple name of this top-level class. Every value is positive and at least
 * 2131361792, so no field equals 0 or any negative number.
 */
public final class R$id {
  /**
   * Each initializer is an int literal, which makes each field a constant variable. It can serve
   * as a case label in a switch statement, and classes compiled against it carry the literal
   * itself. A changed value here reaches such a class only when that class is recompiled. ALT
   * comes first because upper-case letters (65 to 90) have lower character codes than lower-case
   * ones (97 to 122).
   */
  public static final int ALT = 2131361792;

  public static final int BLOCK = 2131361793;

  public static final int BOTH = 2131361794;

  /**
   * Java names are case-sensitive, so BOTTOM (2131361795) and the lower-case bottom (2131361926)
   * are separate fields with separate values. Using the wrong case still compiles but yields a
   * different int. LEFT and left, RIGHT and right, TOP and top, NONE and none, NORMAL and normal,
   * Scale and scale, and TRIANGLE and triangle are pairs of the same kind.
   */
  public static final int BOTTOM = 2131361795;

  public static final int BOTTOM_END = 2131361796;

  public static final int BOTTOM_START = 2131361797;

  /**
   * The BaseQuickAdapter_ names follow BOTTOM_START because comparison goes by character code: 'O'
   * is 79 and 'a' is 97. The four BaseQuickAdapter_ fields hold the consecutive values 2131361798
   * to 2131361801, but nothing in the class ties them together, so each must still be read by its
   * own name.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361798;

  public static final int BaseQuickAdapter_dragging_support = 2131361799;

  public static final int BaseQuickAdapter_swiping_support = 2131361800;

  public static final int BaseQuickAdapter_viewholder_support = 2131361801;

  public static final int CTRL = 2131361802;

  public static final int FUNCTION = 2131361803;

  public static final int FixedBehind = 2131361804;

  public static final int FixedFront = 2131361805;

  public static final int LEFT = 2131361806;

  public static final int META = 2131361807;

  public static final int MatchLayout = 2131361808;

  public static final int NONE = 2131361809;

  public static final int NORMAL = 2131361810;

  /**
   * NO_DEBUG comes after NORMAL, not before, because '_' is 95 and 'R' is 82. The three values run
   * NORMAL 2131361810, NO_DEBUG 2131361811, RIGHT 2131361812, so here the value order matches that
   * character-code order too.
   */
  public static final int NO_DEBUG = 2131361811;

  public static final int RIGHT = 2131361812;

  public static final int SELECT = 2131361813;

  public static final int SHIFT = 2131361814;

  public static final int SHOW_ALL = 2131361815;

  public static final int SHOW_PATH = 2131361816;

  public static final int SHOW_PROGRESS = 2131361817;

  public static final int SYM = 2131361818;

  public static final int Scale = 2131361819;

  public static final int TOP = 2131361820;

  public static final int TOP_END = 2131361821;

  public static final int TOP_START = 2131361822;

  public static final int TRIANGLE = 2131361823;

  public static final int Translate = 2131361824;

  public static final int accelerate = 2131361825;

  /**
   * accessibility_action_clickable_span (2131361826) comes just before the
   * accessibility_custom_action_ run because "action_" is compared with "custom_" at their first
   * letters, and 'a' comes before 'c'.
   */
  public static final int accessibility_action_clickable_span = 2131361826;

  /**
   * The 32 accessibility_custom_action_ fields follow text order, not numeric order. _0 is
   * 2131361827, _1 is 2131361828, _10 is 2131361829, _2 is 2131361839, and _9 ends the run at
   * 2131361858. Adding a suffix to the _0 value therefore lands on the wrong field for every
   * suffix from 2 upward. For example, 2131361827 + 2 = 2131361829, which is _10, and 2131361827 +
   * 31 = 2131361858, which is _9.
   */
  public static final int accessibility_custom_action_0 = 2131361827;

  public static final int accessibility_custom_action_1 = 2131361828;

  public static final int accessibility_custom_action_10 = 2131361829;

  public static final int accessibility_custom_action_11 = 2131361830;

  public static final int accessibility_custom_action_12 = 2131361831;

  public static final int accessibility_custom_action_13 = 2131361832;

  public static final int accessibility_custom_action_14 = 2131361833;

  public static final int accessibility_custom_action_15 = 2131361834;

  public static final int accessibility_custom_action_16 = 2131361835;

  public static final int accessibility_custom_action_17 = 2131361836;

  public static final int accessibility_custom_action_18 = 2131361837;

  public static final int accessibility_custom_action_19 = 2131361838;

  public static final int accessibility_custom_action_2 = 2131361839;

  public static final int accessibility_custom_action_20 = 2131361840;

  public static final int accessibility_custom_action_21 = 2131361841;

  public static final int accessibility_custom_action_22 = 2131361842;

  public static final int accessibility_custom_action_23 = 2131361843;

  public static final int accessibility_custom_action_24 = 2131361844;

  public static final int accessibility_custom_action_25 = 2131361845;

  public static final int accessibility_custom_action_26 = 2131361846;

  public static final int accessibility_custom_action_27 = 2131361847;

  public static final int accessibility_custom_action_28 = 2131361848;

  public static final int accessibility_custom_action_29 = 2131361849;

  public static final int accessibility_custom_action_3 = 2131361850;

  public static final int accessibility_custom_action_30 = 2131361851;

  public static final int accessibility_custom_action_31 = 2131361852;

  public static final int accessibility_custom_action_4 = 2131361853;

  public static final int accessibility_custom_action_5 = 2131361854;

  public static final int accessibility_custom_action_6 = 2131361855;

  public static final int accessibility_custom_action_7 = 2131361856;

  public static final int accessibility_custom_action_8 = 2131361857;

  public static final int accessibility_custom_action_9 = 2131361858;

  public static final int action = 2131361859;

  /**
   * action0 (2131361860) directly follows action (2131361859), since a name that extends another
   * name sorts right after it. The trailing digit does not mean it is an offset from action.
   */
  public static final int action0 = 2131361860;

  /**
   * actionDown, actionDownUp and actionUp (2131361861 to 2131361863) come before action_bar
   * (2131361864) because 'D' (68) and 'U' (85) sort below '_' (95). A camel-case name and an
   * underscore name that share a prefix are separate fields with separate values.
   */
  public static final int actionDown = 2131361861;

  public static final int actionDownUp = 2131361862;

  public static final int actionUp = 2131361863;

  public static final int action_bar = 2131361864;

  public static final int action_bar_activity_content = 2131361865;

  public static final int action_bar_container = 2131361866;

  public static final int action_bar_root = 2131361867;

  public static final int action_bar_spinner = 2131361868;

  public static final int action_bar_subtitle = 2131361869;

  public static final int action_bar_title = 2131361870;

  /**
   * action_bar_title is 2131361870 and action_container is 2131361872, and no field here holds
   * 2131361871. So one gap can sit between two names that are adjacent in the list.
   */
  public static final int action_container = 2131361872;

  public static final int action_context_bar = 2131361873;

  public static final int action_divider = 2131361874;

  public static final int action_image = 2131361875;

  public static final int action_menu_divider = 2131361876;

  public static final int action_menu_presenter = 2131361877;

  public static final int action_mode_bar = 2131361878;

  public static final int action_mode_bar_stub = 2131361879;

  public static final int action_mode_close_button = 2131361880;

  /**
   * action_mode_close_button is 2131361880 and action_text is 2131361884, so the three integers
   * between them belong to no name in this class. This is a wider gap of the same kind, another
   * reason to read each value by name only.
   */
  public static final int action_text = 2131361884;

  public static final int actions = 2131361885;

  public static final int activity_chooser_view_content = 2131361886;

  public static final int add = 2131361887;

  public static final int add_chat_server = 2131361888;

  public static final int add_contract_server = 2131361889;

  public static final int add_friend = 2131361890;

  public static final int add_group_user = 2131361891;

  public static final int adv_pager = 2131361892;

  public static final int alertTitle = 2131361893;

  public static final int aligned = 2131361894;

  /**
   * allStates (2131361896) precedes allsize_textview (2131361897) only because 'S' (83) sorts
   * below 's' (115). That is the rule that also splits upper-case and lower-case names elsewhere
   * in the list.
   */
  public static final int allStates = 2131361896;

  public static final int allsize_textview = 2131361897;

  public static final int always = 2131361898;

  public static final int amount = 2131361899;

  public static final int anchor_bottom = 2131361900;

  public static final int anchor_top = 2131361901;

  public static final int animateToEnd = 2131361902;

  public static final int animateToStart = 2131361903;

  public static final int antiClockwise = 2131361904;

  public static final int anticipate = 2131361905;

  public static final int appsize_textview = 2131361906;

  public static final int arrow_down = 2131361907;

  public static final int arrow_up = 2131361908;

  public static final int asConfigured = 2131361909;

  public static final int async = 2131361910;

  public static final int auto = 2131361911;

  public static final int autoComplete = 2131361912;

  public static final int autoCompleteToEnd = 2131361913;

  public static final int autoCompleteToStart = 2131361914;

  /**
   * avatar (2131361915) and iv_avatar (2131362316) are unrelated constants 401 apart. Choosing one
   * name over the other selects a different int, and the compiler cannot catch the mix-up because
   * both are plain ints.
   */
  public static final int avatar = 2131361915;

  public static final int back = 2131361916;

  public static final int barrier = 2131361918;

  public static final int baseline = 2131361919;

  public static final int beginning = 2131361921;

  public static final int bestChoice = 2131361922;

  public static final int biz_web = 2131361923;

  public static final int bkg = 2131361924;

  public static final int blocking = 2131361925;

  public static final int bottom = 2131361926;

  public static final int bottomLine = 2131361927;

  public static final int bottom_container = 2131361928;

  /**
   * The five bottom_dialog_list_item_ fields, including the _mark_view_stub variant, take
   * 2131361929 to 2131361933 in a row. _mark_view_stub sorts straight after _mark because it
   * extends that name.
   */
  public static final int bottom_dialog_list_item_img = 2131361929;

  public static final int bottom_dialog_list_item_mark = 2131361930;

  public static final int bottom_dialog_list_item_mark_view_stub = 2131361931;

  public static final int bottom_dialog_list_item_point = 2131361932;

  public static final int bottom_dialog_list_item_title = 2131361933;

  /**
   * bottom_line (2131361934) and bottomLine (2131361927) differ only in separator and case, yet
   * they are distinct fields seven apart. Any switch or equality test must use the exact spelling
   * that matches the value it expects.
   */
  public static final int bottom_line = 2131361934;

  public static final int bottom_progress = 2131361936;

  /**
   * The four bottom_sheet_ fields hold 2131361937 to 2131361940. bottom_progress, just before
   * them, is 2131361936, while 2131361935 is not used by any name here.
   */
  public static final int bottom_sheet_button_container = 2131361937;

  public static final int bottom_sheet_close_button = 2131361938;

  public static final int bottom_sheet_first_linear_layout = 2131361939;

  public static final int bottom_sheet_second_linear_layout = 2131361940;

  public static final int bottom_tips = 2131361941;

  public static final int bounce = 2131361942;

  /**
   * box is 2131361946, after bounce at 2131361942. The eleven box names that follow, box through
   * box_root, then fill 2131361946 to 2131361956 with no break. box_customView comes after
   * box_custom because it is the longer name with the same start.
   */
  public static final int box = 2131361946;

  public static final int box_bkg = 2131361947;

  public static final int box_body = 2131361948;

  public static final int box_button = 2131361949;

  public static final int box_content = 2131361950;

  public static final int box_custom = 2131361951;

  public static final int box_customView = 2131361952;

  public static final int box_item = 2131361953;

  public static final int box_list = 2131361954;

  public static final int box_progress = 2131361955;

  public static final int box_root = 2131361956;

  /**
   * The five browser_actions_ fields are consecutive, from 2131361957 to 2131361961.
   */
  public static final int browser_actions_header_text = 2131361957;

  public static final int browser_actions_menu_item_icon = 2131361958;

  public static final int browser_actions_menu_item_text = 2131361959;

  public static final int browser_actions_menu_items = 2131361960;

  public static final int browser_actions_menu_view = 2131361961;

  public static final int btnCheck = 2131361962;

  public static final int btnOk = 2131361963;

  public static final int btn_cancel = 2131361964;

  public static final int btn_commit = 2131361965;

  public static final int btn_confirm_file_picker = 2131361966;

  public static final int btn_copy = 2131361967;

  public static final int btn_go_back_file_picker = 2131361968;

  public static final int btn_import = 2131361969;

  public static final int btn_join_group = 2131361970;

  public static final int btn_login = 2131361971;

  public static final int btn_logout = 2131361972;

  public static final int btn_next = 2131361973;

  /**
   * btn_ok (2131361974) and btnOk (2131361963) are separate constants. The btn_ run then skips
   * 2131361975, going from btn_ok straight to btn_record at 2131361976, so even within one prefix
   * the values are not contiguous.
   */
  public static final int btn_ok = 2131361974;

  public static final int btn_record = 2131361976;

  public static final int btn_save = 2131361977;

  public static final int btn_selectNegative = 2131361978;

  public static final int btn_selectOther = 2131361979;

  public static final int btn_selectPositive = 2131361980;

  public static final int btn_selected_all_file_picker = 2131361981;

  public static final int btn_send = 2131361982;

  public static final int btn_switch_wallet = 2131361983;

  public static final int buttonPanel = 2131361984;

  public static final int callMeasure = 2131361986;

  public static final int call_phone = 2131361987;

  public static final int call_short_num = 2131361988;

  public static final int cameraPreviewView = 2131361989;

  public static final int cameraView = 2131361990;

  /**
   * cameraPreviewView, cameraView and camera_view hold 2131361989, 2131361990 and 2131361991.
   * cameraView and camera_view differ by exactly one, so swapping those two names gives a
   * neighbouring int and no error.
   */
  public static final int camera_view = 2131361991;

  public static final int cancel = 2131361992;

  public static final int cancel_action = 2131361993;

  public static final int cancel_bg = 2131361994;

  public static final int cancel_button = 2131361995;

  public static final int cancel_imageview = 2131361996;

  public static final int cancel_select = 2131361997;

  public static final int capture_layout = 2131361998;

  public static final int card_nomal = 2131361999;

  public static final int card_red = 2131362000;

  public static final int carryVelocity = 2131362001;

  /**
   * The five cb_ fields run from cb_agree at 2131362002 to cb_select at 2131362006 without a gap.
   */
  public static final int cb_agree = 2131362002;

  public static final int cb_list_file_picker = 2131362003;

  public static final int cb_member = 2131362004;

  public static final int cb_original = 2131362005;

  public static final int cb_select = 2131362006;

  public static final int center = 2131362007;

  public static final int center_container = 2131362008;

  public static final int chain = 2131362011;

  public static final int chat_bottom_bar = 2131362013;

  public static final int chat_input_type = 2131362014;

  public static final int chat_search = 2131362015;

  public static final int check = 2131362016;

  public static final int checkbox = 2131362017;

  public static final int checked = 2131362018;

  public static final int chevron = 2131362019;

  /**
   * chip, chip1, chip2, chip3 and chip_group take 2131362020 to 2131362024. Digits (48 to 57) sort
   * below '_' (95), which is why the numbered names come before chip_group.
   */
  public static final int chip = 2131362020;

  public static final int chip1 = 2131362021;

  public static final int chip2 = 2131362022;

  public static final int chip3 = 2131362023;

  public static final int chip_group = 2131362024;

  public static final int choose_server = 2131362025;

  public static final int chronometer = 2131362026;

  /**
   * circle_center (2131362027) precedes circles (2131362028) because '_' (95) sorts below 's'
   * (115). circular (2131362029) comes last because 'l' sorts below 'u'.
   */
  public static final int circle_center = 2131362027;

  public static final int circles = 2131362028;

  public static final int circular = 2131362029;

  public static final int cl_container = 2131362030;

  public static final int cl_file_browser_file_picker = 2131362031;

  public static final int clamp = 2131362032;

  public static final int clear_text = 2131362033;

  public static final int clockwise = 2131362036;

  public static final int closest = 2131362037;

  public static final int code_tips = 2131362038;

  public static final int coin_type = 2131362039;

  public static final int collapseActionView = 2131362040;

  public static final int column = 2131362041;

  public static final int column_reverse = 2131362042;

  public static final int company_card = 2131362043;

  public static final int compatible = 2131362044;

  public static final int complete_container = 2131362045;

  public static final int confirm = 2131362046;

  public static final int confirm_button = 2131362047;

  public static final int constraint = 2131362048;

  public static final int container = 2131362049;

  public static final int content = 2131362050;

  public static final int contentPanel = 2131362051;

  public static final int contentWrap = 2131362052;

  public static final int content_layout = 2131362053;

  public static final int content_textview = 2131362054;

  public static final int contiguous = 2131362055;

  public static final int continuousVelocity = 2131362056;

  public static final int controls_shadow = 2131362057;

  public static final int controls_wrapper = 2131362058;

  public static final int coordinator = 2131362059;

  public static final int copy_group_num = 2131362060;

  public static final int cos = 2131362061;

  public static final int counterclockwise = 2131362062;

  public static final int create_company = 2131362063;

  public static final int create_group = 2131362064;

  public static final int create_group_nav = 2131362065;

  public static final int ctb_title = 2131362066;

  public static final int ctl_select_oa = 2131362067;

  public static final int curr_time = 2131362068;

  public static final int currentState = 2131362069;

  public static final int custom = 2131362070;

  public static final int customPanel = 2131362071;

  public static final int cut = 2131362072;

  public static final int date_picker_actions = 2131362073;

  public static final int decelerate = 2131362074;

  public static final int decelerateAndComplete = 2131362075;

  public static final int decode = 2131362076;

  public static final int decode_failed = 2131362077;

  public static final int decode_succeeded = 2131362078;

  public static final int decor_content_parent = 2131362079;

  public static final int default_activity_button = 2131362080;

  public static final int delete_friend = 2131362081;

  public static final int deltaRelative = 2131362082;

  public static final int desc = 2131362084;

  /**
   * The five design_ fields hold 2131362085 to 2131362089, and the five dialog names after them
   * continue at 2131362090 through 2131362094.
   */
  public static final int design_bottom_sheet = 2131362085;

  public static final int design_menu_item_action_area = 2131362086;

  public static final int design_menu_item_action_area_stub = 2131362087;

  public static final int design_menu_item_text = 2131362088;

  public static final int design_navigation_view = 2131362089;

  public static final int dialog = 2131362090;

  public static final int dialog_button = 2131362091;

  public static final int dialog_cancel = 2131362092;

  public static final int dialog_icon = 2131362093;

  public static final int dialog_wrapper = 2131362094;

  /**
   * disableHome is 2131362097, directly after dialog_wrapper at 2131362094, so 2131362095 and
   * 2131362096 are not used by any name here.
   */
  public static final int disableHome = 2131362097;

  public static final int disband_group = 2131362101;

  public static final int disjoint = 2131362102;

  public static final int disposable = 2131362103;

  public static final int div_again = 2131362104;

  public static final int divider = 2131362105;

  public static final int divider_phone = 2131362106;

  public static final int divider_short_num = 2131362107;

  public static final int dot_check = 2131362108;

  public static final int download_info_progress = 2131362109;

  /**
   * The eight drag names, Anticlockwise through Up, fill 2131362110 to 2131362117 in text order.
   * Their values say nothing about direction, and only the field name identifies each one.
   */
  public static final int dragAnticlockwise = 2131362110;

  public static final int dragClockwise = 2131362111;

  public static final int dragDown = 2131362112;

  public static final int dragEnd = 2131362113;

  public static final int dragLeft = 2131362114;

  public static final int dragRight = 2131362115;

  public static final int dragStart = 2131362116;

  public static final int dragUp = 2131362117;

  public static final int drawer_content = 2131362118;

  public static final int dropdown_menu = 2131362119;

  public static final int dynamic = 2131362120;

  public static final int easeIn = 2131362121;

  public static final int easeInOut = 2131362122;

  public static final int easeOut = 2131362123;

  public static final int east = 2131362124;

  public static final int edit_query = 2131362125;

  public static final int elastic = 2131362126;

  public static final int empty_share = 2131362127;

  /**
   * The four empty_view_ fields are consecutive: button 2131362128, detail 2131362129, loading
   * 2131362130, title 2131362131.
   */
  public static final int empty_view_button = 2131362128;

  public static final int empty_view_detail = 2131362129;

  public static final int empty_view_loading = 2131362130;

  public static final int empty_view_title = 2131362131;

  public static final int enable_service_text = 2131362132;

  public static final int end = 2131362133;

  public static final int endToStart = 2131362134;

  public static final int end_padder = 2131362135;

  public static final int ep_code = 2131362138;

  public static final int ep_name = 2131362139;

  /**
   * The et_ names span 2131362140 (et_account) to 2131362174 (et_wallet_password_again) with
   * holes. For example, et_code is 2131362143 and et_custom_gas is 2131362145, so the count of et_
   * names is smaller than the width of their range.
   */
  public static final int et_account = 2131362140;

  public static final int et_address = 2131362141;

  public static final int et_amount = 2131362142;

  public static final int et_code = 2131362143;

  /**
   * et_custom_gas_limit (2131362146) directly follows et_custom_gas (2131362145) because it
   * extends that name. This is the same rule that places any longer name just after its prefix.
   */
  public static final int et_custom_gas = 2131362145;

  public static final int et_custom_gas_limit = 2131362146;

  public static final int et_email = 2131362148;

  public static final int et_first_pwd = 2131362149;

  public static final int et_input = 2131362150;

  public static final int et_like_title = 2131362151;

  public static final int et_member_search = 2131362153;

  public static final int et_message = 2131362154;

  public static final int et_mnem = 2131362155;

  public static final int et_name = 2131362157;

  public static final int et_new_pwd = 2131362158;

  public static final int et_new_pwd_again = 2131362159;

  public static final int et_old_pwd = 2131362161;

  public static final int et_packet_num = 2131362162;

  public static final int et_password = 2131362163;

  public static final int et_password_again = 2131362164;

  public static final int et_phone = 2131362165;

  public static final int et_remark = 2131362166;

  public static final int et_search = 2131362168;

  public static final int et_second_pwd = 2131362169;

  public static final int et_wallet_name = 2131362172;

  public static final int et_wallet_password = 2131362173;

  public static final int et_wallet_password_again = 2131362174;

  public static final int exit_group = 2131362176;

  public static final int expand_activities_button = 2131362177;

  public static final int expanded_menu = 2131362178;

  public static final int fade = 2131362179;

  public static final int fcv_container = 2131362180;

  public static final int fill = 2131362181;

  public static final int fillCenter = 2131362182;

  public static final int fillEnd = 2131362183;

  /**
   * fillStart (2131362184) comes before filled (2131362187) because 'S' (83) sorts below 'e'
   * (101), and two unused integers lie between them.
   */
  public static final int fillStart = 2131362184;

  public static final int filled = 2131362187;

  /**
   * The four fingerprint_ fields take 2131362188 to 2131362191 in alphabetical order of their
   * suffixes.
   */
  public static final int fingerprint_description = 2131362188;

  public static final int fingerprint_error = 2131362189;

  public static final int fingerprint_icon = 2131362190;

  public static final int fingerprint_subtitle = 2131362191;

  public static final int first_image = 2131362192;

  public static final int fitCenter = 2131362193;

  public static final int fitEnd = 2131362194;

  public static final int fitStart = 2131362195;

  public static final int fixed = 2131362197;

  /**
   * The fl_ names run from fl_bottom at 2131362198 to fl_wc_grant at 2131362212. fl_chat
   * (2131362199) and fl_contact_container (2131362201) are already one integer apart.
   */
  public static final int fl_bottom = 2131362198;

  public static final int fl_chat = 2131362199;

  public static final int fl_contact_container = 2131362201;

  public static final int fl_container = 2131362202;

  public static final int fl_content = 2131362203;

  public static final int fl_emoji = 2131362204;

  public static final int fl_message = 2131362205;

  public static final int fl_mute = 2131362206;

  public static final int fl_other = 2131362207;

  public static final int fl_packet = 2131362208;

  public static final int fl_search = 2131362209;

  public static final int fl_thumb = 2131362210;

  public static final int fl_transfer = 2131362211;

  public static final int fl_wc_grant = 2131362212;

  public static final int flat = 2131362213;

  public static final int flex_end = 2131362214;

  public static final int flex_start = 2131362215;

  public static final int flip = 2131362216;

  public static final int floating = 2131362217;

  public static final int folder_list = 2131362218;

  public static final int forever = 2131362219;

  public static final int fouce_view = 2131362220;

  public static final int fragment_container_view_tag = 2131362221;

  public static final int frost = 2131362224;

  public static final int fullscreen = 2131362225;

  public static final int ghost_view = 2131362226;

  public static final int ghost_view_holder = 2131362227;

  public static final int glide_custom_view_target_tag = 2131362228;

  public static final int gone = 2131362229;

  public static final int grid = 2131362232;

  public static final int grid_item_image = 2131362233;

  public static final int grid_item_subscript = 2131362234;

  public static final int grid_item_title = 2131362235;

  public static final int group_divider = 2131362236;

  /**
   * The eight group_list_item_ fields fill 2131362237 to 2131362244. textContainer comes before
   * textView because 'C' (67) sorts below 'V' (86). group_divider (2131362236) and
   * group_list_section_header_textView (2131362245) sit at either end of this run.
   */
  public static final int group_list_item_accessoryView = 2131362237;

  public static final int group_list_item_detailTextView = 2131362238;

  public static final int group_list_item_imageView = 2131362239;

  public static final int group_list_item_space = 2131362240;

  public static final int group_list_item_textContainer = 2131362241;

  public static final int group_list_item_textView = 2131362242;

  public static final int group_list_item_tips_dot = 2131362243;

  public static final int group_list_item_tips_new = 2131362244;

  public static final int group_list_section_header_textView = 2131362245;

  public static final int guideline = 2131362248;

  public static final int head = 2131362249;

  public static final int header_title = 2131362250;

  /**
   * The three hms_ fields hold 2131362252 to 2131362254.
   */
  public static final int hms_message_text = 2131362252;

  public static final int hms_progress_bar = 2131362253;

  public static final int hms_progress_text = 2131362254;

  public static final int home = 2131362255;

  public static final int homeAsUp = 2131362256;

  public static final int honorRequest = 2131362257;

  public static final int horizontal = 2131362258;

  public static final int horizontal_only = 2131362259;

  public static final int ib_delete = 2131362260;

  public static final int ic_close = 2131362261;

  /**
   * icon (2131362263) and iv_icon (2131362365) are distinct, 102 apart. Each name maps to exactly
   * one value, and a shared word in two names links nothing.
   */
  public static final int icon = 2131362263;

  public static final int icon_group = 2131362264;

  public static final int icon_voice = 2131362265;

  public static final int icv_explore = 2131362266;

  public static final int id_more = 2131362267;

  public static final int id_recycler = 2131362268;

  public static final int id_user = 2131362269;

  public static final int ifRoom = 2131362270;

  public static final int ignore = 2131362271;

  public static final int ignoreRequest = 2131362272;

  public static final int image = 2131362273;

  public static final int image_flash = 2131362274;

  public static final int image_photo = 2131362275;

  public static final int image_preview = 2131362276;

  public static final int image_switch = 2131362277;

  public static final int image_view_crop = 2131362278;

  public static final int image_view_logo = 2131362279;

  public static final int image_view_state_aspect_ratio = 2131362280;

  public static final int image_view_state_rotate = 2131362281;

  public static final int image_view_state_scale = 2131362282;

  public static final int img_dialogx_menu_icon = 2131362283;

  public static final int img_dialogx_menu_selection = 2131362284;

  public static final int img_dialogx_pop_icon = 2131362285;

  public static final int img_tab = 2131362286;

  public static final int img_zoom_activity = 2131362287;

  public static final int immediateStop = 2131362288;

  public static final int included = 2131362289;

  public static final int incompressible = 2131362290;

  public static final int info = 2131362291;

  public static final int input_view = 2131362292;

  public static final int invisible = 2131362293;

  public static final int inward = 2131362294;

  public static final int italic = 2131362295;

  /**
   * item1 to item4 hold 2131362296 to 2131362299, one apart. Nothing in the class defines an item0
   * or a base value, so each field is read on its own.
   */
  public static final int item1 = 2131362296;

  public static final int item2 = 2131362297;

  public static final int item3 = 2131362298;

  public static final int item4 = 2131362299;

  public static final int item_list_file_picker = 2131362300;

  public static final int item_nav_file_picker = 2131362301;

  public static final int item_touch_helper_previous_elevation = 2131362302;

  /**
   * iv0, iv1 and iv2 take 2131362303 to 2131362305. The camel-case names ivArrow through ivTorch
   * come next (2131362306 to 2131362311) and precede iv_add (2131362312), because upper-case
   * letters sort below '_'.
   */
  public static final int iv0 = 2131362303;

  public static final int iv1 = 2131362304;

  public static final int iv2 = 2131362305;

  public static final int ivArrow = 2131362306;

  public static final int ivEditor = 2131362307;

  public static final int ivImage = 2131362308;

  public static final int ivPicture = 2131362309;

  public static final int ivPlay = 2131362310;

  public static final int ivTorch = 2131362311;

  /**
   * The iv_ names span 2131362312 (iv_add) to 2131362419 (iv_zh), the largest single prefix run in
   * this part of the list, with scattered unused integers such as 2131362313, between iv_add and
   * iv_address_code.
   */
  public static final int iv_add = 2131362312;

  public static final int iv_address_code = 2131362314;

  public static final int iv_app_logo = 2131362315;

  public static final int iv_avatar = 2131362316;

  public static final int iv_avatar_edit = 2131362317;

  public static final int iv_back = 2131362318;

  public static final int iv_battery = 2131362319;

  public static final int iv_cancel_admin = 2131362320;

  public static final int iv_cancel_mute = 2131362321;

  public static final int iv_chat_message = 2131362322;

  public static final int iv_check = 2131362323;

  public static final int iv_clear_ref = 2131362327;

  public static final int iv_close = 2131362328;

  public static final int iv_coin_icon = 2131362331;

  public static final int iv_copy_address = 2131362335;

  public static final int iv_current_check = 2131362336;

  public static final int iv_dapp_icon = 2131362337;

  public static final int iv_day = 2131362338;

  public static final int iv_delete = 2131362339;

  public static final int iv_disturb = 2131362340;

  public static final int iv_dot = 2131362341;

  public static final int iv_download = 2131362342;

  public static final int iv_emoji = 2131362344;

  public static final int iv_empty = 2131362345;

  public static final int iv_en = 2131362346;

  public static final int iv_ep_avatar = 2131362347;

  public static final int iv_exit = 2131362348;

  public static final int iv_explore_grid = 2131362349;

  public static final int iv_explore_vertical = 2131362350;

  public static final int iv_fee_option_check = 2131362353;

  public static final int iv_fee_selection_close = 2131362354;

  public static final int iv_fee_selection_coin_icon = 2131362355;

  public static final int iv_file_type = 2131362356;

  public static final int iv_forward = 2131362357;

  public static final int iv_gallery = 2131362358;

  public static final int iv_group_qr = 2131362359;

  public static final int iv_head = 2131362360;

  public static final int iv_header_left = 2131362361;

  public static final int iv_header_right = 2131362362;

  public static final int iv_his = 2131362363;

  public static final int iv_history = 2131362364;

  public static final int iv_icon = 2131362365;

  public static final int iv_icon_list_file_picker = 2131362366;

  public static final int iv_id = 2131362367;

  public static final int iv_image = 2131362368;

  public static final int iv_join_limit = 2131362369;

  public static final int iv_kk = 2131362370;

  public static final int iv_left = 2131362371;

  public static final int iv_like_icon = 2131362372;

  public static final int iv_likes = 2131362373;

  public static final int iv_media = 2131362374;

  public static final int iv_menu = 2131362375;

  public static final int iv_ms = 2131362376;

  public static final int iv_my_qr = 2131362377;

  public static final int iv_nickname_edit = 2131362378;

  public static final int iv_night = 2131362379;

  public static final int iv_oa_avatar = 2131362381;

  public static final int iv_oa_icon = 2131362382;

  public static final int iv_operation = 2131362383;

  public static final int iv_other = 2131362384;

  public static final int iv_owner_avatar = 2131362385;

  public static final int iv_packet = 2131362386;

  public static final int iv_packet_type = 2131362387;

  public static final int iv_phone = 2131362389;

  public static final int iv_photo = 2131362390;

  /**
   * iv_play (2131362391) and ivPlay (2131362310) are different fields 81 apart. Only the exact
   * spelling decides which int a caller gets.
   */
  public static final int iv_play = 2131362391;

  public static final int iv_qr_code = 2131362392;

  public static final int iv_recommend_avatar = 2131362394;

  public static final int iv_refresh = 2131362395;

  public static final int iv_reload = 2131362396;

  public static final int iv_remark_help = 2131362397;

  public static final int iv_replay = 2131362398;

  public static final int iv_right = 2131362399;

  public static final int iv_save_group_qrcode = 2131362400;

  public static final int iv_scan = 2131362401;

  public static final int iv_search = 2131362402;

  public static final int iv_select_friends = 2131362403;

  public static final int iv_select_oa = 2131362404;

  public static final int iv_set_call = 2131362405;

  public static final int iv_set_msg = 2131362406;

  public static final int iv_settings = 2131362407;

  public static final int iv_short_num = 2131362408;

  public static final int iv_state = 2131362409;

  public static final int iv_tab_icon = 2131362411;

  public static final int iv_to_live = 2131362412;

  public static final int iv_token_icon = 2131362413;

  public static final int iv_tr = 2131362414;

  public static final int iv_transfer = 2131362415;

  public static final int iv_vi = 2131362416;

  public static final int iv_video = 2131362417;

  public static final int iv_wallet = 2131362418;

  public static final int iv_zh = 2131362419;

  public static final int join = 2131362420;

  public static final int jumpToEnd = 2131362421;

  public static final int jumpToStart = 2131362422;

  public static final int labelGroup = 2131362423;

  public static final int labeled = 2131362424;

  public static final int largeLabel = 2131362425;

  public static final int launch_product_query = 2131362426;

  public static final int layout = 2131362427;

  public static final int layout_action = 2131362428;

  public static final int layout_aspect_ratio = 2131362429;

  public static final int layout_left = 2131362430;

  public static final int layout_recommend_group = 2131362431;

  public static final int layout_right = 2131362432;

  public static final int layout_rotate_wheel = 2131362433;

  public static final int layout_row = 2131362434;

  public static final int layout_scale_wheel = 2131362435;

  public static final int left = 2131362436;

  public static final int leftToRight = 2131362437;

  public static final int left_back = 2131362438;

  public static final int left_center = 2131362439;

  public static final int line = 2131362441;

  /**
   * line1 (2131362442) and line3 (2131362443) hold adjacent values, so the digit in a name is not
   * an offset. Subtracting line1 from line3 gives 1, not 2.
   */
  public static final int line1 = 2131362442;

  public static final int line3 = 2131362443;

  public static final int line_password = 2131362444;

  public static final int line_password_again = 2131362445;

  public static final int linear = 2131362446;

  public static final int listMenu = 2131362447;

  public static final int listMode = 2131362448;

  public static final int list_item = 2131362449;

  public static final int listview = 2131362450;

  /**
   * The ll_ names run from ll_action at 2131362451 to ll_website at 2131362592, with holes such as
   * 2131362452, between ll_action and ll_add_limit.
   */
  public static final int ll_action = 2131362451;

  public static final int ll_add_limit = 2131362453;

  public static final int ll_address_copy = 2131362454;

  public static final int ll_admin = 2131362455;

  public static final int ll_amount = 2131362457;

  public static final int ll_apk_info = 2131362458;

  public static final int ll_app_mode = 2131362459;

  public static final int ll_area = 2131362460;

  public static final int ll_at_all = 2131362461;

  public static final int ll_backup_badge = 2131362462;

  public static final int ll_badges = 2131362463;

  public static final int ll_batch_forward = 2131362465;

  public static final int ll_blacklist = 2131362466;

  public static final int ll_block = 2131362467;

  public static final int ll_bottom = 2131362469;

  public static final int ll_cancel = 2131362471;

  public static final int ll_change_password = 2131362477;

  public static final int ll_chat_history = 2131362478;

  public static final int ll_code = 2131362480;

  public static final int ll_contact_search = 2131362483;

  public static final int ll_container = 2131362484;

  public static final int ll_content = 2131362485;

  public static final int ll_custom_gas = 2131362486;

  public static final int ll_debox_cn = 2131362487;

  public static final int ll_debox_en = 2131362488;

  public static final int ll_debox_id = 2131362489;

  public static final int ll_debox_vn = 2131362490;

  public static final int ll_delete = 2131362491;

  public static final int ll_download = 2131362492;

  public static final int ll_download_now = 2131362493;

  public static final int ll_email = 2131362494;

  public static final int ll_empty = 2131362495;

  public static final int ll_encrypted_password = 2131362496;

  public static final int ll_exit_wallet = 2131362497;

  public static final int ll_export_mnem = 2131362498;

  public static final int ll_fee_options_container = 2131362501;

  public static final int ll_fee_selection_pay_method = 2131362502;

  public static final int ll_files = 2131362503;

  public static final int ll_finger = 2131362504;

  public static final int ll_forward = 2131362505;

  public static final int ll_group_chat_server = 2131362508;

  public static final int ll_group_nickname = 2131362509;

  public static final int ll_head = 2131362510;

  public static final int ll_header = 2131362511;

  public static final int ll_invite_from_friends = 2131362512;

  public static final int ll_invite_from_oa = 2131362513;

  public static final int ll_item = 2131362514;

  public static final int ll_join_limit = 2131362515;

  public static final int ll_language = 2131362516;

  public static final int ll_login_type = 2131362518;

  public static final int ll_loginold = 2131362519;

  public static final int ll_message_options = 2131362520;

  public static final int ll_mnem = 2131362521;

  public static final int ll_msg_scroll_down = 2131362522;

  public static final int ll_msg_scroll_up = 2131362523;

  public static final int ll_mute = 2131362524;

  public static final int ll_mute_all = 2131362525;

  public static final int ll_mute_list = 2131362526;

  public static final int ll_my_account = 2131362527;

  public static final int ll_name = 2131362528;

  public static final int ll_no_disturb = 2131362529;

  public static final int ll_official_channels = 2131362530;

  public static final int ll_only_owner = 2131362531;

  public static final int ll_open = 2131362532;

  public static final int ll_operate = 2131362533;

  public static final int ll_options = 2131362534;

  public static final int ll_owner = 2131362535;

  public static final int ll_packet = 2131362536;

  public static final int ll_phone = 2131362538;

  public static final int ll_pick_members = 2131362539;

  public static final int ll_pick_members_click = 2131362540;

  public static final int ll_privacy_agreement = 2131362542;

  public static final int ll_profile_top = 2131362543;

  public static final int ll_progress = 2131362544;

  public static final int ll_recommend_card = 2131362546;

  public static final int ll_red = 2131362547;

  public static final int ll_reference = 2131362548;

  public static final int ll_remove_black = 2131362550;

  public static final int ll_result = 2131362551;

  public static final int ll_result_friends = 2131362552;

  public static final int ll_result_groups = 2131362553;

  public static final int ll_result_logs = 2131362554;

  public static final int ll_row_container = 2131362555;

  public static final int ll_save = 2131362556;

  public static final int ll_search = 2131362557;

  public static final int ll_search_friends = 2131362559;

  public static final int ll_section_preferences = 2131362560;

  public static final int ll_section_security = 2131362561;

  public static final int ll_section_support = 2131362562;

  public static final int ll_see_member = 2131362563;

  public static final int ll_select_options = 2131362565;

  public static final int ll_server_group = 2131362566;

  public static final int ll_service_agreement = 2131362567;

  public static final int ll_set_fee = 2131362568;

  public static final int ll_share = 2131362569;

  public static final int ll_share_chat33 = 2131362570;

  public static final int ll_stick_top = 2131362572;

  public static final int ll_sub_tabs = 2131362573;

  public static final int ll_switch_wallet = 2131362574;

  public static final int ll_sys_new_call = 2131362575;

  public static final int ll_sys_new_msg = 2131362576;

  public static final int ll_system_container = 2131362577;

  public static final int ll_tap = 2131362580;

  public static final int ll_telegram = 2131362581;

  public static final int ll_title = 2131362582;

  public static final int ll_token = 2131362583;

  public static final int ll_tool_bar_file_picker = 2131362584;

  public static final int ll_top_tabs = 2131362585;

  public static final int ll_transfer = 2131362586;

  public static final int ll_twitter = 2131362587;

  public static final int ll_update_progress = 2131362588;

  public static final int ll_user_protocol = 2131362589;

  public static final int ll_version_update = 2131362590;

  public static final int ll_wallet_guide = 2131362591;

  public static final int ll_website = 2131362592;

  /**
   * The four load_more_ fields are consecutive: complete 2131362593, end 2131362594, fail
   * 2131362595, loading 2131362596.
   */
  public static final int load_more_load_complete_view = 2131362593;

  public static final int load_more_load_end_view = 2131362594;

  public static final int load_more_load_fail_view = 2131362595;

  public static final int load_more_loading_view = 2131362596;

  public static final int loading = 2131362597;

  public static final int loading_progress = 2131362598;

  public static final int loading_text = 2131362599;

  public static final int loading_view = 2131362600;

  public static final int lock = 2131362603;

  public static final int longImg = 2131362604;

  public static final int lv_chinese = 2131362605;

  public static final int lv_english = 2131362606;

  public static final int lv_menu = 2131362607;

  public static final int masked = 2131362608;

  public static final int match_constraint = 2131362609;

  public static final int match_parent = 2131362610;

  /**
   * The material_ names fill 2131362611 (material_clock_display) to 2131362629
   * (material_value_index) without a gap.
   */
  public static final int material_clock_display = 2131362611;

  public static final int material_clock_face = 2131362612;

  public static final int material_clock_hand = 2131362613;

  public static final int material_clock_period_am_button = 2131362614;

  public static final int material_clock_period_pm_button = 2131362615;

  public static final int material_clock_period_toggle = 2131362616;

  public static final int material_hour_text_input = 2131362617;

  public static final int material_hour_tv = 2131362618;

  public static final int material_label = 2131362619;

  public static final int material_minute_text_input = 2131362620;

  public static final int material_minute_tv = 2131362621;

  public static final int material_textinput_timepicker = 2131362622;

  public static final int material_timepicker_cancel_button = 2131362623;

  public static final int material_timepicker_container = 2131362624;

  public static final int material_timepicker_edit_text = 2131362625;

  public static final int material_timepicker_mode_button = 2131362626;

  public static final int material_timepicker_ok_button = 2131362627;

  public static final int material_timepicker_view = 2131362628;

  public static final int material_value_index = 2131362629;

  /**
   * The md_ names hold 2131362630 to 2131362645 in a row. md_content comes before
   * md_contentListViewFrame because a name that is a prefix of another sorts first.
   */
  public static final int md_buttonDefaultNegative = 2131362630;

  public static final int md_buttonDefaultNeutral = 2131362631;

  public static final int md_buttonDefaultPositive = 2131362632;

  public static final int md_content = 2131362633;

  public static final int md_contentListViewFrame = 2131362634;

  public static final int md_contentRecyclerView = 2131362635;

  public static final int md_contentScrollView = 2131362636;

  public static final int md_control = 2131362637;

  public static final int md_customViewFrame = 2131362638;

  public static final int md_icon = 2131362639;

  public static final int md_label = 2131362640;

  public static final int md_minMax = 2131362641;

  public static final int md_promptCheckbox = 2131362642;

  public static final int md_root = 2131362643;

  public static final int md_title = 2131362644;

  public static final int md_titleFrame = 2131362645;

  public static final int media_actions = 2131362646;

  public static final int menu_crop = 2131362647;

  public static final int menu_loader = 2131362648;

  public static final int merge = 2131362649;

  public static final int message = 2131362650;

  public static final int messageText = 2131362651;

  public static final int message_layout = 2131362652;

  public static final int middle = 2131362653;

  public static final int mini = 2131362654;

  public static final int mini_content_protection = 2131362655;

  public static final int mirror = 2131362656;

  public static final int mnem_result = 2131362657;

  /**
   * The six month_ fields take 2131362658 to 2131362663.
   */
  public static final int month_grid = 2131362658;

  public static final int month_navigation_bar = 2131362659;

  public static final int month_navigation_fragment_toggle = 2131362660;

  public static final int month_navigation_next = 2131362661;

  public static final int month_navigation_previous = 2131362662;

  public static final int month_title = 2131362663;

  public static final int motion_base = 2131362664;

  public static final int msg_dot = 2131362665;

  public static final int msg_state = 2131362666;

  /**
   * The mtrl_ names fill 2131362667 (mtrl_anchor_parent) to 2131362689
   * (mtrl_view_tag_bottom_padding) consecutively.
   */
  public static final int mtrl_anchor_parent = 2131362667;

  public static final int mtrl_calendar_day_selector_frame = 2131362668;

  public static final int mtrl_calendar_days_of_week = 2131362669;

  public static final int mtrl_calendar_frame = 2131362670;

  public static final int mtrl_calendar_main_pane = 2131362671;

  public static final int mtrl_calendar_months = 2131362672;

  public static final int mtrl_calendar_selection_frame = 2131362673;

  public static final int mtrl_calendar_text_input_frame = 2131362674;

  public static final int mtrl_calendar_year_selector_frame = 2131362675;

  public static final int mtrl_card_checked_layer_id = 2131362676;

  public static final int mtrl_child_content_container = 2131362677;

  public static final int mtrl_internal_children_alpha_tag = 2131362678;

  public static final int mtrl_motion_snapshot_view = 2131362679;

  public static final int mtrl_picker_fullscreen = 2131362680;

  public static final int mtrl_picker_header = 2131362681;

  public static final int mtrl_picker_header_selection_text = 2131362682;

  public static final int mtrl_picker_header_title_and_selection = 2131362683;

  public static final int mtrl_picker_header_toggle = 2131362684;

  public static final int mtrl_picker_text_input_date = 2131362685;

  public static final int mtrl_picker_text_input_range_end = 2131362686;

  public static final int mtrl_picker_text_input_range_start = 2131362687;

  public static final int mtrl_picker_title_text = 2131362688;

  public static final int mtrl_view_tag_bottom_padding = 2131362689;

  public static final int multiply = 2131362690;

  public static final int musicSeekBar = 2131362691;

  public static final int name = 2131362692;

  public static final int name_layout = 2131362693;

  public static final int name_textview = 2131362694;

  public static final int nav_controller_view_tag = 2131362695;

  public static final int nav_host_fragment_container = 2131362696;

  public static final int navigation_header_container = 2131362697;

  public static final int negativeBtn = 2131362698;

  public static final int negativeLayout = 2131362699;

  public static final int net_warning_layout = 2131362700;

  public static final int never = 2131362701;

  public static final int neverCompleteToEnd = 2131362702;

  public static final int neverCompleteToStart = 2131362703;

  public static final int new_call = 2131362704;

  public static final int new_msg = 2131362705;

  public static final int noState = 2131362708;

  public static final int none = 2131362709;

  public static final int normal = 2131362710;

  public static final int north = 2131362711;

  public static final int notification_background = 2131362712;

  public static final int notification_bar_image = 2131362713;

  public static final int notification_main_column = 2131362714;

  public static final int notification_main_column_container = 2131362715;

  public static final int nowrap = 2131362716;

  public static final int nsv_container = 2131362717;

  public static final int nsv_fee_selection = 2131362718;

  public static final int number = 2131362719;

  public static final int oa_header = 2131362720;

  public static final int off = 2131362721;

  public static final int okr = 2131362722;

  public static final int on = 2131362723;

  public static final int open = 2131362725;

  public static final int open_tips = 2131362726;

  public static final int operate = 2131362727;

  public static final int operate_type = 2131362728;

  public static final int option = 2131362729;

  public static final int outline = 2131362730;

  public static final int outward = 2131362731;

  public static final int oval = 2131362732;

  public static final int overshoot = 2131362733;

  public static final int packed = 2131362734;

  public static final int packet_drawer = 2131362735;

  public static final int parallax = 2131362736;

  public static final int parent = 2131362737;

  public static final int parentPanel = 2131362738;

  public static final int parentRelative = 2131362739;

  public static final int parent_matrix = 2131362740;

  public static final int password = 2131362741;

  public static final int password_toggle = 2131362742;

  public static final int path = 2131362743;

  public static final int pathRelative = 2131362744;

  public static final int pb_file = 2131362745;

  public static final int pb_video = 2131362746;

  public static final int percent = 2131362748;

  public static final int performance = 2131362749;

  public static final int permissionIcon = 2131362750;

  public static final int permissionText = 2131362751;

  public static final int permissionsLayout = 2131362752;

  public static final int pictureLeftBack = 2131362753;

  public static final int picture_id_editor = 2131362754;

  public static final int picture_id_preview = 2131362755;

  public static final int picture_recycler = 2131362756;

  public static final int picture_right = 2131362757;

  public static final int picture_title = 2131362758;

  public static final int picture_tv_cancel = 2131362759;

  public static final int picture_tv_ok = 2131362760;

  public static final int picture_tv_photo = 2131362761;

  public static final int picture_tv_video = 2131362762;

  public static final int pin = 2131362763;

  public static final int position = 2131362764;

  public static final int positiveBtn = 2131362765;

  public static final int positiveLayout = 2131362766;

  public static final int postLayout = 2131362767;

  public static final int preview = 2131362768;

  public static final int preview_image = 2131362769;

  public static final int preview_pager = 2131362770;

  public static final int pro_percent = 2131362771;

  public static final int progressBar = 2131362772;

  public static final int progress_circular = 2131362773;

  public static final int progress_horizontal = 2131362774;

  public static final int progress_web = 2131362775;

  public static final int pv_image = 2131362776;

  /**
   * The seven qmui_ fields hold 2131362777 to 2131362783.
   */
  public static final int qmui_dialog_edit_input = 2131362777;

  public static final int qmui_dialog_edit_right_icon = 2131362778;

  public static final int qmui_tab_segment_item_id = 2131362779;

  public static final int qmui_topbar_item_left_back = 2131362780;

  public static final int qmui_view_can_not_cache_tag = 2131362781;

  public static final int qmui_view_offset_helper = 2131362782;

  public static final int qmui_window_inset_keyboard_area_consumer = 2131362783;

  public static final int qr_code = 2131362784;

  public static final int quit = 2131362785;

  public static final int radial = 2131362786;

  public static final int radio = 2131362787;

  public static final int rb_list_file_picker = 2131362789;

  public static final int rcv_explore_dapp = 2131362790;

  public static final int record_drawer = 2131362791;

  public static final int recorder_tips = 2131362792;

  public static final int rectangle = 2131362793;

  public static final int rectangles = 2131362794;

  public static final int refresh = 2131362795;

  public static final int reject = 2131362796;

  public static final int remark = 2131362797;

  public static final int remove_group_user = 2131362800;

  public static final int repeat = 2131362801;

  public static final int reset = 2131362802;

  public static final int restart_preview = 2131362803;

  public static final int return_scan_result = 2131362804;

  public static final int reverseSawtooth = 2131362805;

  public static final int right = 2131362806;

  public static final int rightToLeft = 2131362807;

  public static final int right_icon = 2131362808;

  public static final int right_side = 2131362809;

  public static final int ring = 2131362810;

  public static final int rlAlbum = 2131362811;

  public static final int rlSeekBar = 2131362812;

  public static final int rl_animation = 2131362813;

  public static final int rl_bottom = 2131362814;

  public static final int rl_cancel = 2131362815;

  public static final int rl_capture = 2131362816;

  public static final int rl_container = 2131362817;

  public static final int rl_email = 2131362818;

  public static final int rl_header = 2131362819;

  public static final int rl_list = 2131362820;

  public static final int rl_mnem = 2131362822;

  public static final int rl_new_pwd = 2131362823;

  public static final int rl_old_pwd = 2131362824;

  public static final int rl_option = 2131362825;

  public static final int rl_phone = 2131362826;

  public static final int rl_root = 2131362828;

  public static final int rl_select = 2131362829;

  public static final int rl_server_tips = 2131362830;

  public static final int rl_share_view = 2131362831;

  public static final int rl_team_tree = 2131362832;

  public static final int rl_title = 2131362833;

  public static final int rl_transfer = 2131362834;

  public static final int rl_wallet = 2131362835;

  public static final int root = 2131362836;

  public static final int rootView = 2131362837;

  public static final int rootViewBg = 2131362838;

  public static final int rotate_scroll_wheel = 2131362839;

  public static final int rounded = 2131362840;

  /**
   * row and its fourteen row_ names take fifteen consecutive values, 2131362841 to 2131362855.
   * row_reverse (2131362852) falls between row_notification and row_security purely by spelling.
   */
  public static final int row = 2131362841;

  public static final int row_app_mode = 2131362842;

  public static final int row_biometric = 2131362843;

  public static final int row_connected_apps = 2131362844;

  public static final int row_currency = 2131362845;

  public static final int row_help = 2131362846;

  public static final int row_index_key = 2131362847;

  public static final int row_invite = 2131362848;

  public static final int row_language = 2131362849;

  public static final int row_network = 2131362850;

  public static final int row_notification = 2131362851;

  public static final int row_reverse = 2131362852;

  public static final int row_security = 2131362853;

  public static final int row_seed_phrase = 2131362854;

  public static final int row_update = 2131362855;

  public static final int rtv_msg_tip = 2131362856;

  /**
   * The rv_ names span 2131362857 (rv_admin) to 2131362896 (rv_users). rv_blacklist is 2131362859,
   * so 2131362858 belongs to no name here, and 2131362895 between rv_starts_words and rv_users is
   * likewise unused.
   */
  public static final int rv_admin = 2131362857;

  public static final int rv_blacklist = 2131362859;

  public static final int rv_chat_file = 2131362860;

  public static final int rv_chat_media = 2131362861;

  public static final int rv_coin = 2131362862;

  public static final int rv_coins = 2131362864;

  public static final int rv_emoji = 2131362865;

  public static final int rv_explore_slide = 2131362866;

  public static final int rv_forward = 2131362867;

  public static final int rv_friends = 2131362868;

  public static final int rv_gallery = 2131362869;

  public static final int rv_group_list = 2131362870;

  public static final int rv_group_users = 2131362871;

  public static final int rv_history = 2131362872;

  public static final int rv_list = 2131362873;

  public static final int rv_list_file_picker = 2131362874;

  public static final int rv_local_account = 2131362875;

  public static final int rv_member = 2131362876;

  public static final int rv_members = 2131362877;

  public static final int rv_message = 2131362878;

  public static final int rv_mnem = 2131362879;

  public static final int rv_mute = 2131362880;

  public static final int rv_nav_file_picker = 2131362881;

  public static final int rv_node = 2131362882;

  public static final int rv_other = 2131362883;

  public static final int rv_receive = 2131362884;

  public static final int rv_records = 2131362885;

  public static final int rv_result_logs = 2131362886;

  public static final int rv_result_scoped = 2131362887;

  public static final int rv_search_file = 2131362888;

  public static final int rv_search_options = 2131362889;

  public static final int rv_selected = 2131362890;

  public static final int rv_server = 2131362891;

  public static final int rv_server_group = 2131362892;

  public static final int rv_session_contact = 2131362893;

  public static final int rv_starts_words = 2131362894;

  public static final int rv_users = 2131362896;

  public static final int save_non_transition_alpha = 2131362897;

  public static final int save_overlay_view = 2131362898;

  public static final int sawtooth = 2131362899;

  public static final int scale = 2131362900;

  public static final int scale_scroll_wheel = 2131362901;

  public static final int scan = 2131362902;

  public static final int screen = 2131362903;

  public static final int scrollIndicatorDown = 2131362905;

  public static final int scrollIndicatorUp = 2131362906;

  public static final int scrollView = 2131362907;

  public static final int scroll_layout = 2131362908;

  public static final int scrollable = 2131362909;

  public static final int search = 2131362910;

  public static final int search_badge = 2131362911;

  public static final int search_bar = 2131362912;

  public static final int search_button = 2131362913;

  public static final int search_close_btn = 2131362914;

  public static final int search_edit_frame = 2131362915;

  public static final int search_go_btn = 2131362916;

  public static final int search_mag_icon = 2131362917;

  public static final int search_plate = 2131362918;

  public static final int search_src_text = 2131362919;

  public static final int search_voice_btn = 2131362920;

  public static final int seekBar = 2131362921;

  public static final int selectGroupMemberFragment = 2131362922;

  public static final int selectGroupMemberLoadingFragment = 2131362923;

  public static final int selectGroupServerFragment = 2131362924;

  public static final int select_arrow = 2131362925;

  public static final int select_bar_layout = 2131362926;

  public static final int select_dialog_listview = 2131362927;

  public static final int selected = 2131362928;

  public static final int selected_group_member = 2131362929;

  public static final int selected_group_server = 2131362930;

  public static final int selection_type = 2131362931;

  public static final int send_code = 2131362932;

  public static final int send_msg = 2131362933;

  public static final int send_red_packet = 2131362934;

  public static final int sent_state = 2131362935;

  public static final int server_container = 2131362936;

  public static final int set_admin = 2131362937;

  public static final int shadow = 2131362938;

  public static final int share_head = 2131362939;

  public static final int sharedValueSet = 2131362940;

  public static final int sharedValueUnset = 2131362941;

  public static final int shortcut = 2131362942;

  public static final int showCustom = 2131362943;

  public static final int showHome = 2131362944;

  public static final int showTitle = 2131362945;

  public static final int sideBar = 2131362946;

  public static final int sin = 2131362947;

  public static final int size_layout = 2131362948;

  public static final int skipped = 2131362950;

  /**
   * The sl_ names run from 2131362951 (sl_address) to 2131362967 (sl_server_group). sl_block is
   * 2131362953, which leaves 2131362952 unused.
   */
  public static final int sl_address = 2131362951;

  public static final int sl_block = 2131362953;

  public static final int sl_container = 2131362954;

  public static final int sl_email = 2131362955;

  public static final int sl_friend_setting = 2131362956;

  public static final int sl_group_management = 2131362957;

  public static final int sl_group_members = 2131362958;

  public static final int sl_group_nickname = 2131362959;

  public static final int sl_group_setting = 2131362960;

  public static final int sl_info = 2131362961;

  public static final int sl_mute = 2131362962;

  public static final int sl_packet_num = 2131362963;

  public static final int sl_phone = 2131362964;

  public static final int sl_profile_card = 2131362965;

  public static final int sl_remove_black = 2131362966;

  public static final int sl_server_group = 2131362967;

  public static final int slide = 2131362968;

  public static final int smallLabel = 2131362969;

  public static final int snackbar_action = 2131362970;

  public static final int snackbar_text = 2131362971;

  public static final int south = 2131362974;

  public static final int space_around = 2131362975;

  public static final int space_between = 2131362976;

  public static final int space_dialogx_right_padding = 2131362977;

  public static final int space_evenly = 2131362978;

  public static final int space_other_button = 2131362979;

  public static final int spacer = 2131362980;

  public static final int special_effects_controller_view_tag = 2131362981;

  public static final int spline = 2131362984;

  public static final int split_action_bar = 2131362985;

  public static final int spread = 2131362986;

  public static final int spread_inside = 2131362987;

  public static final int spring = 2131362988;

  public static final int square = 2131362989;

  public static final int src_atop = 2131362990;

  public static final int src_in = 2131362991;

  public static final int src_over = 2131362992;

  /**
   * The seven srl_ fields take 2131362993 to 2131362999 consecutively.
   */
  public static final int srl_classics_arrow = 2131362993;

  public static final int srl_classics_center = 2131362994;

  public static final int srl_classics_progress = 2131362995;

  public static final int srl_classics_title = 2131362996;

  public static final int srl_classics_update = 2131362997;

  public static final int srl_refresh = 2131362998;

  public static final int srl_tag = 2131362999;

  public static final int standard = 2131363000;

  public static final int start = 2131363001;

  public static final int startHorizontal = 2131363002;

  public static final int startToEnd = 2131363003;

  public static final int startVertical = 2131363004;

  public static final int start_play = 2131363005;

  public static final int state_aspect_ratio = 2131363006;

  public static final int state_rotate = 2131363007;

  public static final int state_scale = 2131363008;

  public static final int staticLayout = 2131363009;

  public static final int staticPostLayout = 2131363010;

  public static final int status = 2131363011;

  public static final int statusLayout = 2131363012;

  public static final int status_bar_latest_event_content = 2131363013;

  public static final int status_btn = 2131363014;

  public static final int stl_title = 2131363016;

  public static final int stop = 2131363017;

  public static final int stop_fullscreen = 2131363018;

  public static final int stretch = 2131363019;

  /**
   * sub_tab_1, sub_tab_2 and sub_tab_all hold 2131363020 to 2131363022. '1' and '2' sort below
   * 'a', so the numbered tabs come first.
   */
  public static final int sub_tab_1 = 2131363020;

  public static final int sub_tab_2 = 2131363021;

  public static final int sub_tab_all = 2131363022;

  public static final int submenuarrow = 2131363023;

  public static final int submit_area = 2131363024;

  public static final int surfaceView = 2131363026;

  public static final int sv_mute_all = 2131363027;

  public static final int sv_no_disturb = 2131363028;

  public static final int sv_search = 2131363029;

  public static final int sv_stick_top = 2131363030;

  public static final int sv_text = 2131363031;

  public static final int sw_finger = 2131363032;

  public static final int sw_notification = 2131363033;

  public static final int sweep = 2131363034;

  public static final int swipeLayout = 2131363035;

  public static final int swipe_refresh_layout = 2131363036;

  public static final int switcher = 2131363037;

  public static final int sys_time = 2131363038;

  public static final int tabLayout = 2131363039;

  public static final int tabMode = 2131363040;

  public static final int tab_chats = 2131363043;

  public static final int tab_contacts = 2131363044;

  /**
   * tag is 2131363052 and tab_contacts is 2131363044, so seven integers between them go unused.
   * The tag_ run that follows fills 2131363053 to 2131363067 without a gap.
   */
  public static final int tag = 2131363052;

  public static final int tag_accessibility_actions = 2131363053;

  public static final int tag_accessibility_clickable_spans = 2131363054;

  public static final int tag_accessibility_heading = 2131363055;

  public static final int tag_accessibility_pane_title = 2131363056;

  public static final int tag_chat_link_textview = 2131363057;

  public static final int tag_layout_helper_bg = 2131363058;

  public static final int tag_on_apply_window_listener = 2131363059;

  public static final int tag_on_receive_content_listener = 2131363060;

  public static final int tag_on_receive_content_mime_types = 2131363061;

  public static final int tag_screen_reader_focusable = 2131363062;

  public static final int tag_state_description = 2131363063;

  public static final int tag_transition_group = 2131363064;

  public static final int tag_unhandled_key_event_manager = 2131363065;

  public static final int tag_unhandled_key_listeners = 2131363066;

  public static final int tag_window_insets_animation_callback = 2131363067;

  /**
   * The four test_ fields are consecutive, from 2131363068 to 2131363071.
   */
  public static final int test_checkbox_android_button_tint = 2131363068;

  public static final int test_checkbox_app_button_tint = 2131363069;

  public static final int test_radiobutton_android_button_tint = 2131363070;

  public static final int test_radiobutton_app_button_tint = 2131363071;

  public static final int text = 2131363072;

  public static final int text2 = 2131363073;

  public static final int textSpacerNoButtons = 2131363075;

  public static final int textSpacerNoTitle = 2131363076;

  public static final int text_input_end_icon = 2131363079;

  public static final int text_input_error_icon = 2131363080;

  public static final int text_input_start_icon = 2131363081;

  public static final int text_view_crop = 2131363082;

  public static final int text_view_rotate = 2131363083;

  public static final int text_view_scale = 2131363084;

  /**
   * The six textinput_ fields hold 2131363085 to 2131363090.
   */
  public static final int textinput_counter = 2131363085;

  public static final int textinput_error = 2131363086;

  public static final int textinput_helper_text = 2131363087;

  public static final int textinput_placeholder = 2131363088;

  public static final int textinput_prefix_text = 2131363089;

  public static final int textinput_suffix_text = 2131363090;

  public static final int third_app_dl_progress_text = 2131363091;

  public static final int third_app_dl_progressbar = 2131363092;

  public static final int third_app_warn_text = 2131363093;

  public static final int thumb = 2131363094;

  public static final int time = 2131363095;

  public static final int timePicker = 2131363096;

  public static final int tips_group_nickname = 2131363097;

  public static final int tips_team_group = 2131363098;

  public static final int title = 2131363099;

  public static final int titleBar = 2131363100;

  public static final int titleDividerNoCustom = 2131363101;

  public static final int title_container = 2131363102;

  public static final int title_left = 2131363103;

  public static final int title_right = 2131363104;

  public static final int title_template = 2131363105;

  public static final int toolbar = 2131363110;

  public static final int toolbar_title = 2131363111;

  public static final int top = 2131363112;

  public static final int topPanel = 2131363113;

  public static final int top_line = 2131363114;

  public static final int total_time = 2131363115;

  public static final int touch_outside = 2131363116;

  public static final int transfer = 2131363117;

  public static final int transition_current_scene = 2131363121;

  public static final int transition_layout_save = 2131363122;

  public static final int transition_position = 2131363123;

  public static final int transition_scene_layoutid_cache = 2131363124;

  public static final int transition_transform = 2131363125;

  public static final int triangle = 2131363126;

  public static final int tvCamera = 2131363127;

  public static final int tvCheck = 2131363128;

  public static final int tvTitle = 2131363129;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop (2131363130 to 2131363132) precede tv_account (2131363133)
   * because upper-case letters sort below lower-case ones. The full tv_ run ends at tv_words,
   * 2131363457.
   */
  public static final int tv_PlayPause = 2131363130;

  public static final int tv_Quit = 2131363131;

  public static final int tv_Stop = 2131363132;

  public static final int tv_account = 2131363133;

  public static final int tv_action = 2131363134;

  public static final int tv_add_admin = 2131363135;

  public static final int tv_add_server = 2131363136;

  public static final int tv_add_type = 2131363137;

  public static final int tv_addr = 2131363138;

  public static final int tv_address = 2131363139;

  public static final int tv_address_tips = 2131363140;

  public static final int tv_admin = 2131363141;

  public static final int tv_admin_num = 2131363142;

  public static final int tv_ait = 2131363143;

  public static final int tv_amount = 2131363145;

  public static final int tv_amount_tips = 2131363146;

  public static final int tv_amount_token = 2131363147;

  public static final int tv_apk_size = 2131363148;

  public static final int tv_apk_version = 2131363149;

  public static final int tv_app_mode_value = 2131363150;

  public static final int tv_at_all = 2131363151;

  public static final int tv_back = 2131363152;

  public static final int tv_backup_badge = 2131363153;

  public static final int tv_balance = 2131363154;

  public static final int tv_best = 2131363155;

  public static final int tv_black_list = 2131363156;

  public static final int tv_blacklist_num = 2131363157;

  public static final int tv_block_message = 2131363158;

  public static final int tv_block_state = 2131363159;

  public static final int tv_browser_open = 2131363160;

  public static final int tv_btn_nav_file_picker = 2131363161;

  public static final int tv_cancel = 2131363163;

  public static final int tv_cancel_disable_speak = 2131363164;

  public static final int tv_cancle = 2131363165;

  public static final int tv_chain_remark = 2131363175;

  public static final int tv_chainid = 2131363176;

  public static final int tv_check_tips = 2131363178;

  public static final int tv_chinese = 2131363179;

  public static final int tv_claim_time = 2131363180;

  public static final int tv_claimed = 2131363181;

  public static final int tv_clear_history = 2131363182;

  public static final int tv_coin_show = 2131363184;

  public static final int tv_comapny_tips = 2131363185;

  public static final int tv_company_name = 2131363186;

  public static final int tv_confirm = 2131363187;

  public static final int tv_connected_count = 2131363193;

  public static final int tv_content = 2131363194;

  public static final int tv_copy = 2131363196;

  public static final int tv_copy_address = 2131363197;

  public static final int tv_copy_url = 2131363198;

  public static final int tv_count_down = 2131363200;

  public static final int tv_create = 2131363201;

  public static final int tv_create_group = 2131363202;

  public static final int tv_currency_value = 2131363204;

  public static final int tv_current_badge = 2131363205;

  public static final int tv_dapp_name = 2131363206;

  public static final int tv_dapp_url = 2131363207;

  public static final int tv_date = 2131363208;

  public static final int tv_day = 2131363209;

  public static final int tv_delete = 2131363210;

  public static final int tv_dep_name = 2131363212;

  public static final int tv_dep_tips = 2131363213;

  public static final int tv_detail = 2131363214;

  public static final int tv_disconnect = 2131363215;

  public static final int tv_dlg_title = 2131363216;

  public static final int tv_download = 2131363217;

  public static final int tv_download_percent = 2131363218;

  public static final int tv_download_url = 2131363219;

  public static final int tv_duration = 2131363220;

  public static final int tv_edit = 2131363221;

  public static final int tv_email = 2131363222;

  public static final int tv_email_name = 2131363223;

  public static final int tv_email_tips = 2131363224;

  public static final int tv_emoji = 2131363225;

  public static final int tv_empty = 2131363226;

  public static final int tv_empty_list = 2131363227;

  public static final int tv_encrypted_password_tips = 2131363228;

  public static final int tv_english = 2131363229;

  public static final int tv_error = 2131363230;

  public static final int tv_exit = 2131363233;

  public static final int tv_explore_grid_title = 2131363234;

  public static final int tv_explore_item_all = 2131363235;

  public static final int tv_explore_item_title = 2131363236;

  public static final int tv_explore_title = 2131363237;

  public static final int tv_explore_vertical_des = 2131363238;

  public static final int tv_explore_vertical_title = 2131363239;

  public static final int tv_extra = 2131363240;

  public static final int tv_fee = 2131363241;

  public static final int tv_fee_option_estimated = 2131363244;

  public static final int tv_fee_option_estimated_crypto = 2131363245;

  public static final int tv_fee_option_max = 2131363246;

  public static final int tv_fee_option_max_crypto = 2131363247;

  public static final int tv_fee_option_name = 2131363248;

  public static final int tv_fee_option_time = 2131363249;

  public static final int tv_fee_selection_coin = 2131363250;

  public static final int tv_fee_selection_title = 2131363251;

  public static final int tv_file_date = 2131363253;

  public static final int tv_file_name = 2131363254;

  public static final int tv_file_size = 2131363255;

  public static final int tv_files = 2131363256;

  public static final int tv_first_error = 2131363257;

  public static final int tv_focus = 2131363258;

  public static final int tv_folder_name = 2131363259;

  public static final int tv_forbid_join = 2131363260;

  public static final int tv_forget = 2131363261;

  public static final int tv_forward = 2131363262;

  public static final int tv_friend = 2131363263;

  public static final int tv_friend_more = 2131363264;

  public static final int tv_get_code = 2131363265;

  public static final int tv_gif = 2131363266;

  public static final int tv_go_asset = 2131363267;

  public static final int tv_group = 2131363268;

  public static final int tv_group_more = 2131363269;

  public static final int tv_group_name = 2131363270;

  public static final int tv_group_nickname = 2131363271;

  public static final int tv_group_num = 2131363272;

  public static final int tv_group_type = 2131363273;

  public static final int tv_group_uid = 2131363274;

  public static final int tv_history = 2131363276;

  public static final int tv_identification = 2131363278;

  public static final int tv_image_mime_type = 2131363279;

  public static final int tv_import = 2131363280;

  public static final int tv_in_address = 2131363281;

  public static final int tv_in_name = 2131363282;

  public static final int tv_in_value = 2131363283;

  public static final int tv_indonesian = 2131363284;

  public static final int tv_install = 2131363285;

  public static final int tv_invalid = 2131363286;

  public static final int tv_invite_friends = 2131363287;

  public static final int tv_join_tips = 2131363288;

  public static final int tv_join_type = 2131363289;

  public static final int tv_kazakh = 2131363290;

  public static final int tv_language_value = 2131363291;

  public static final int tv_left = 2131363292;

  public static final int tv_level = 2131363293;

  public static final int tv_like = 2131363294;

  public static final int tv_like_url = 2131363295;

  public static final int tv_list_file_picker = 2131363296;

  public static final int tv_log_more = 2131363297;

  public static final int tv_long_chart = 2131363298;

  public static final int tv_malay = 2131363299;

  public static final int tv_manage = 2131363300;

  public static final int tv_mark_id = 2131363301;

  public static final int tv_media_num = 2131363304;

  public static final int tv_member_name = 2131363305;

  public static final int tv_member_num = 2131363306;

  public static final int tv_message = 2131363307;

  public static final int tv_message_count = 2131363308;

  public static final int tv_message_time = 2131363309;

  public static final int tv_message_tips = 2131363310;

  public static final int tv_middle = 2131363311;

  public static final int tv_mnem = 2131363312;

  public static final int tv_mnem_tips = 2131363313;

  public static final int tv_msg = 2131363314;

  public static final int tv_msg_num = 2131363315;

  public static final int tv_msg_scroll_down = 2131363316;

  public static final int tv_msg_scroll_up = 2131363317;

  public static final int tv_musicStatus = 2131363318;

  public static final int tv_musicTime = 2131363319;

  public static final int tv_musicTotal = 2131363320;

  public static final int tv_mute = 2131363321;

  public static final int tv_mute_all = 2131363322;

  public static final int tv_mute_list = 2131363323;

  public static final int tv_mute_time = 2131363324;

  public static final int tv_my_account = 2131363325;

  public static final int tv_my_amount = 2131363326;

  public static final int tv_name = 2131363327;

  public static final int tv_name_count = 2131363328;

  public static final int tv_name_tips = 2131363329;

  public static final int tv_new_password_error = 2131363330;

  public static final int tv_new_password_error_again = 2131363331;

  public static final int tv_new_password_tips = 2131363332;

  public static final int tv_nickname = 2131363334;

  public static final int tv_night = 2131363335;

  public static final int tv_no_disturb = 2131363336;

  public static final int tv_open = 2131363337;

  public static final int tv_out_address = 2131363338;

  public static final int tv_out_value = 2131363339;

  public static final int tv_owner = 2131363340;

  public static final int tv_owner_name = 2131363341;

  public static final int tv_owner_tips = 2131363342;

  public static final int tv_packet_num = 2131363343;

  public static final int tv_packet_num_tips = 2131363344;

  public static final int tv_packet_tips = 2131363345;

  public static final int tv_password_error = 2131363346;

  public static final int tv_password_tips = 2131363347;

  public static final int tv_pay_msg = 2131363349;

  public static final int tv_percent = 2131363350;

  public static final int tv_phone = 2131363351;

  public static final int tv_phone_tips = 2131363352;

  public static final int tv_picked_members = 2131363353;

  public static final int tv_pos_name = 2131363354;

  public static final int tv_pos_tips = 2131363355;

  public static final int tv_prompt = 2131363357;

  public static final int tv_protocol = 2131363358;

  public static final int tv_qr_tip = 2131363359;

  public static final int tv_receive_count = 2131363361;

  public static final int tv_recommend_desc = 2131363362;

  public static final int tv_recommend_name = 2131363363;

  public static final int tv_reference = 2131363364;

  public static final int tv_refresh = 2131363365;

  public static final int tv_remark = 2131363366;

  public static final int tv_remark_count = 2131363367;

  public static final int tv_remark_tips = 2131363368;

  public static final int tv_remove = 2131363369;

  public static final int tv_remove_black = 2131363370;

  public static final int tv_reward = 2131363371;

  public static final int tv_right = 2131363372;

  public static final int tv_role = 2131363373;

  public static final int tv_scope = 2131363374;

  public static final int tv_search = 2131363375;

  public static final int tv_search_local = 2131363376;

  public static final int tv_search_tips = 2131363377;

  public static final int tv_second_error = 2131363378;

  public static final int tv_seed_status = 2131363379;

  public static final int tv_select_time = 2131363380;

  public static final int tv_selected = 2131363381;

  public static final int tv_selected_count = 2131363382;

  public static final int tv_selected_num = 2131363383;

  public static final int tv_selected_token = 2131363384;

  public static final int tv_send = 2131363385;

  public static final int tv_send_time = 2131363386;

  public static final int tv_server = 2131363387;

  public static final int tv_server_address = 2131363388;

  public static final int tv_server_name = 2131363389;

  public static final int tv_server_tips = 2131363390;

  public static final int tv_short_num = 2131363391;

  public static final int tv_short_num_tips = 2131363392;

  public static final int tv_sign = 2131363393;

  public static final int tv_staff_name = 2131363394;

  public static final int tv_start_chat = 2131363395;

  public static final int tv_status = 2131363399;

  public static final int tv_stick_top = 2131363400;

  public static final int tv_sub_name = 2131363401;

  public static final int tv_sub_text = 2131363402;

  public static final int tv_sub_title = 2131363403;

  public static final int tv_submit = 2131363404;

  public static final int tv_summary = 2131363405;

  public static final int tv_switch_wallet = 2131363406;

  public static final int tv_symbol = 2131363407;

  public static final int tv_tab_received = 2131363408;

  public static final int tv_tab_sent = 2131363409;

  public static final int tv_tab_title = 2131363410;

  public static final int tv_tag = 2131363411;

  public static final int tv_team_group_tips = 2131363412;

  public static final int tv_text = 2131363413;

  public static final int tv_time = 2131363414;

  /**
   * tv_time is 2131363414, and tv_time_1 to tv_time_6 follow at 2131363415 to 2131363420. The
   * suffix happens to equal the offset from tv_time here, but the class defines no such rule, and
   * a seventh name would not be guaranteed the next value.
   */
  public static final int tv_time_1 = 2131363415;

  public static final int tv_time_2 = 2131363416;

  public static final int tv_time_3 = 2131363417;

  public static final int tv_time_4 = 2131363418;

  public static final int tv_time_5 = 2131363419;

  public static final int tv_time_6 = 2131363420;

  public static final int tv_tips = 2131363421;

  public static final int tv_title = 2131363422;

  public static final int tv_token = 2131363423;

  public static final int tv_token_balance = 2131363424;

  public static final int tv_token_name = 2131363425;

  public static final int tv_token_symbol = 2131363426;

  public static final int tv_toolbar = 2131363427;

  public static final int tv_toolbar_title_file_picker = 2131363428;

  public static final int tv_total = 2131363429;

  public static final int tv_total_num = 2131363430;

  public static final int tv_transfer_info = 2131363432;

  public static final int tv_transfer_tips = 2131363433;

  public static final int tv_turkish = 2131363435;

  public static final int tv_type = 2131363436;

  public static final int tv_type_fair = 2131363437;

  public static final int tv_type_lucky = 2131363438;

  public static final int tv_type_private = 2131363439;

  public static final int tv_type_tips = 2131363440;

  public static final int tv_uid = 2131363441;

  public static final int tv_update_percent = 2131363442;

  public static final int tv_update_status = 2131363443;

  public static final int tv_update_tip = 2131363444;

  public static final int tv_uploader = 2131363445;

  public static final int tv_url = 2131363446;

  public static final int tv_value = 2131363448;

  public static final int tv_verifying_contract = 2131363449;

  public static final int tv_version = 2131363450;

  public static final int tv_version_number = 2131363451;

  public static final int tv_vietnamese = 2131363452;

  public static final int tv_wallet_addr = 2131363453;

  public static final int tv_wc_fee = 2131363455;

  public static final int tv_withdraw = 2131363456;

  public static final int tv_words = 2131363457;

  /**
   * The nine txt_ fields take 2131363461 to 2131363469 in a row.
   */
  public static final int txt_dialog_tip = 2131363461;

  public static final int txt_dialog_title = 2131363462;

  public static final int txt_dialogx_button = 2131363463;

  public static final int txt_dialogx_menu_text = 2131363464;

  public static final int txt_dialogx_pop_message = 2131363465;

  public static final int txt_dialogx_pop_text = 2131363466;

  public static final int txt_dialogx_pop_title = 2131363467;

  public static final int txt_info = 2131363468;

  public static final int txt_input = 2131363469;

  /**
   * type_16_9 (2131363470) precedes type_4_3 (2131363471) because '1' (49) sorts below '4' (52).
   * The type_ run ends at type_rect, 2131363477.
   */
  public static final int type_16_9 = 2131363470;

  public static final int type_4_3 = 2131363471;

  public static final int type_center_crop = 2131363472;

  public static final int type_circle = 2131363473;

  public static final int type_default = 2131363474;

  public static final int type_match_parent = 2131363475;

  public static final int type_original = 2131363476;

  public static final int type_rect = 2131363477;

  /**
   * The five u_push_notification_ fields (2131363478 to 2131363482) come before ucrop (2131363483)
   * because '_' (95) sorts below 'c' (99).
   */
  public static final int u_push_notification_banner_image = 2131363478;

  public static final int u_push_notification_content = 2131363479;

  public static final int u_push_notification_icon = 2131363480;

  public static final int u_push_notification_title = 2131363481;

  public static final int u_push_notification_top = 2131363482;

  public static final int ucrop = 2131363483;

  public static final int ucrop_frame = 2131363484;

  public static final int ucrop_photobox = 2131363485;

  public static final int unchecked = 2131363486;

  public static final int uniform = 2131363487;

  public static final int unlabeled = 2131363488;

  public static final int unread = 2131363489;

  public static final int up = 2131363490;

  /**
   * The five update_ fields hold 2131363491 to 2131363495 consecutively.
   */
  public static final int update_action = 2131363491;

  public static final int update_btn_cancel = 2131363492;

  public static final int update_btn_update = 2131363493;

  public static final int update_desc = 2131363494;

  public static final int update_progress = 2131363495;

  public static final int useLogo = 2131363496;

  public static final int v_sub_divider = 2131363498;

  public static final int v_sub_indicator = 2131363499;

  public static final int verify_code = 2131363500;

  public static final int version_layout = 2131363501;

  public static final int version_textview = 2131363502;

  public static final int vertical = 2131363503;

  public static final int vertical_only = 2131363504;

  public static final int video_call = 2131363505;

  public static final int video_line = 2131363506;

  public static final int video_play_preview = 2131363507;

  public static final int video_player = 2131363508;

  public static final int video_preview = 2131363509;

  public static final int video_view = 2131363510;

  public static final int viewBorder = 2131363511;

  public static final int viewClickMask = 2131363512;

  public static final int view_bottom_divider = 2131363513;

  public static final int view_chinese = 2131363514;

  public static final int view_choice_divider = 2131363515;

  public static final int view_count_tag = 2131363516;

  public static final int view_english = 2131363517;

  public static final int view_explore_title = 2131363518;

  public static final int view_index_tag = 2131363519;

  public static final int view_offset_helper = 2131363520;

  public static final int view_overlay = 2131363521;

  public static final int view_tag = 2131363522;

  public static final int view_transition = 2131363523;

  /**
   * The three view_tree_ fields take 2131363524 to 2131363526.
   */
  public static final int view_tree_lifecycle_owner = 2131363524;

  public static final int view_tree_saved_state_registry_owner = 2131363525;

  public static final int view_tree_view_model_store_owner = 2131363526;

  public static final int viewfinderView = 2131363527;

  public static final int visible = 2131363528;

  public static final int visible_removing_fragment_view_tag = 2131363529;

  public static final int voice_call = 2131363530;

  /**
   * The vp_ values are 2131363532, 2131363534, 2131363535, 2131363536, 2131363537 and 2131363539,
   * so this short run already has two unused integers inside it.
   */
  public static final int vp_chat = 2131363532;

  public static final int vp_contact = 2131363534;

  public static final int vp_file = 2131363535;

  public static final int vp_group = 2131363536;

  public static final int vp_image = 2131363537;

  public static final int vp_server = 2131363539;

  /**
   * web_dapp is 2131363542 and webView, listed after it, is 2131363541. By character code, 'V'
   * (86) sorts before '_' (95), which matches the values rather than the listing order. So the
   * listing order cannot be used to infer a value.
   */
  public static final int web_dapp = 2131363542;

  public static final int webView = 2131363541;

  public static final int west = 2131363543;

  public static final int withText = 2131363544;

  public static final int withdrawPacket = 2131363545;

  public static final int withinBounds = 2131363546;

  public static final int wrap = 2131363547;

  public static final int wrap_content = 2131363548;

  public static final int wrap_content_constrained = 2131363549;

  public static final int wrap_reverse = 2131363550;

  /**
   * The four wrapper_ fields take 2131363551 to 2131363554.
   */
  public static final int wrapper_controls = 2131363551;

  public static final int wrapper_reset_rotate = 2131363552;

  public static final int wrapper_rotate_by_angle = 2131363553;

  public static final int wrapper_states = 2131363554;

  public static final int wv_agreement = 2131363555;

  public static final int wv_month = 2131363556;

  public static final int wv_year = 2131363557;

  public static final int x_left = 2131363558;

  public static final int x_right = 2131363559;

  /**
   * zero_corner_chip holds the largest value here, 2131363560. From ALT's 2131361792 the range
   * covers 1769 integers, more than the 1586 names, so at least 183 integers in it belong to no
   * field. Every value is still far below Integer.MAX_VALUE (2147483647).
   */
  public static final int zero_corner_chip = 2131363560;

  /**
   * The only constructor is private and empty, so no other class can create an instance. Because a
   * constructor is declared, Java adds no public default one.
   */
  private R$id() {}
}
