/*
 * Gives Java code named int constants for view id resources, so views and tags are referred to by
 * field name instead of a bare number. Each field is a public static final int with a literal
 * initializer, which makes it a compile-time constant. javac copies the value into every class
 * that reads it, so a changed value only reaches callers after they are recompiled, and the fields
 * are legal switch case labels. The androidx @IdRes marks let Android lint flag an id passed where
 * another resource type is expected, or an arbitrary int passed where an id is required; they do
 * not change any value. There are no methods, no mutable state and no call order to keep.
 */
package com.bravarex.chat.wallet;

import androidx.annotation.IdRes;

/**
 * Declared final with only a private constructor, so the type can be neither extended nor
 * instantiated and serves only as a namespace for its static fields. The dollar sign is an
 * ordinary identifier character in Java, so source code writes these constants as R$id.title or
 * R$id.toolbar, importing the class from com.bravarex.chat.wallet when used in another package.
 */
public final class R$id {
  /**
   * Fields appear in ASCII name order, where uppercase letters sort before lowercase and digits
   * and underscores fall between them, and the values climb with that order. BLOCK holds
   * 2131361793, the smallest value in the class, and BOTH holds the next integer, 2131361794. A
   * field can therefore be found by name, and a suspect value can be checked against its
   * neighbours.
   */
  @IdRes
  public static final int BLOCK = 2131361793;
  
  @IdRes
  public static final int BOTH = 2131361794;
  
  /**
   * Java names are case-sensitive, so BOTTOM (2131361795) and the lowercase bottom (2131361926)
   * are two separate ids. A view tagged or looked up with one of them is not matched by the other,
   * so pick the exact spelling that the layout uses.
   */
  @IdRes
  public static final int BOTTOM = 2131361795;
  
  /**
   * BOTTOM_END (2131361796) comes before BOTTOM_START (2131361797) because E sorts before S. Both
   * are distinct from the plain BOTTOM just above, so a lookup by BOTTOM never finds a view that
   * carries either of these ids.
   */
  @IdRes
  public static final int BOTTOM_END = 2131361796;
  
  @IdRes
  public static final int BOTTOM_START = 2131361797;
  
  /**
   * The BaseQuickAdapter_ names follow BOTTOM_START because the second letter, lowercase a (97),
   * sorts after uppercase O (79). The four constants in this run are 2131361798 through
   * 2131361801, with no other field between them.
   */
  @IdRes
  public static final int BaseQuickAdapter_databinding_support = 2131361798;
  
  @IdRes
  public static final int BaseQuickAdapter_dragging_support = 2131361799;
  
  @IdRes
  public static final int BaseQuickAdapter_swiping_support = 2131361800;
  
  @IdRes
  public static final int BaseQuickAdapter_viewholder_support = 2131361801;
  
  /**
   * Values are not contiguous: BaseQuickAdapter_viewholder_support is 2131361801 but FixedBehind
   * is 2131361804, and no field here holds 2131361802 or 2131361803. An id therefore cannot be
   * derived by adding an offset to a neighbouring constant; always reference the named field.
   */
  @IdRes
  public static final int FixedBehind = 2131361804;
  
  @IdRes
  public static final int FixedFront = 2131361805;
  
  /**
   * LEFT (2131361806) and the lowercase left (2131362436) differ only in case but hold different
   * ids, 630 apart. The same applies to leftToRight and left_back, which are further separate
   * constants.
   */
  @IdRes
  public static final int LEFT = 2131361806;
  
  /**
   * MatchLayout (2131361808) is an id constant, like every field in this class. It is not a layout
   * size, and it has no relation to the lowercase match_parent or match_constraint fields further
   * down.
   */
  @IdRes
  public static final int MatchLayout = 2131361808;
  
  /**
   * NONE (2131361809) and the lowercase none (2131362709) are separate constants. Code that
   * compares a view's id against one will not match a view declared with the other.
   */
  @IdRes
  public static final int NONE = 2131361809;
  
  /**
   * NORMAL (2131361810) and normal (2131362710) differ only in case and hold different ids. A
   * switch over view ids needs the exact spelling used where the view was declared.
   */
  @IdRes
  public static final int NORMAL = 2131361810;
  
  /**
   * NO_DEBUG (2131361811) follows NORMAL (2131361810) because R (82) sorts before the underscore
   * (95). Underscore placement decides the order of many neighbouring fields in this class.
   */
  @IdRes
  public static final int NO_DEBUG = 2131361811;
  
  /**
   * RIGHT (2131361812) and right (2131362806) are distinct ids. Like the other case-only pairs,
   * they are easy to swap by mistake because they compile the same way.
   */
  @IdRes
  public static final int RIGHT = 2131361812;
  
  /**
   * SELECT (2131361813) and the lowercase selected (2131362928) are unrelated constants despite
   * the shared stem; neither is derived from the other.
   */
  @IdRes
  public static final int SELECT = 2131361813;
  
  /**
   * The SHOW_ constants run ALL, PATH, PROGRESS with values 2131361815, 2131361816 and 2131361817.
   * SHOW_ALL sorts after SELECT because H follows E, and the value skips 2131361814 between them.
   */
  @IdRes
  public static final int SHOW_ALL = 2131361815;
  
  @IdRes
  public static final int SHOW_PATH = 2131361816;
  
  @IdRes
  public static final int SHOW_PROGRESS = 2131361817;
  
  /**
   * Scale (2131361819) and scale (2131362900) are distinct, and Scale sorts after SHOW_PROGRESS
   * because uppercase H (72) precedes lowercase c (99). Translate nearby is likewise separate from
   * any lowercase name.
   */
  @IdRes
  public static final int Scale = 2131361819;
  
  /**
   * TOP (2131361820) and top (2131363112) are separate constants, 1292 apart. TOP_END and
   * TOP_START that follow are further distinct ids.
   */
  @IdRes
  public static final int TOP = 2131361820;
  
  @IdRes
  public static final int TOP_END = 2131361821;
  
  /**
   * TOP_START (2131361822) follows TOP_END (2131361821) for the same E-before-S reason as the
   * BOTTOM_ pair, and neither equals the lowercase top.
   */
  @IdRes
  public static final int TOP_START = 2131361822;
  
  /**
   * TRIANGLE (2131361823) and the lowercase triangle (2131363126) differ only in case and carry
   * different ids.
   */
  @IdRes
  public static final int TRIANGLE = 2131361823;
  
  /**
   * Translate (2131361824) sorts after TRIANGLE because uppercase R (82) precedes lowercase r
   * (114). It is the last field whose name starts with an uppercase letter.
   */
  @IdRes
  public static final int Translate = 2131361824;
  
  /**
   * accelerate (2131361825) opens the lowercase names. Every uppercase-initial field above it has
   * a smaller value, the largest being Translate at 2131361824.
   */
  @IdRes
  public static final int accelerate = 2131361825;
  
  /**
   * accessibility_action_clickable_span (2131361826) is unrelated to
   * tag_accessibility_clickable_spans (2131363054); the names share words but the values differ,
   * so they cannot stand in for each other.
   */
  @IdRes
  public static final int accessibility_action_clickable_span = 2131361826;
  
  /**
   * The 32 accessibility_custom_action_ fields, suffixes 0 through 31, hold the contiguous block
   * 2131361827 to 2131361858. They are in string order, not numeric order, so the value is not the
   * base plus the suffix: _2 is 2131361839, twelve above _0. Look an action up by its named field
   * or by a table that lists the fields, never by adding the index to _0.
   */
  @IdRes
  public static final int accessibility_custom_action_0 = 2131361827;
  
  @IdRes
  public static final int accessibility_custom_action_1 = 2131361828;
  
  /**
   * accessibility_custom_action_10 (2131361829) comes right after _1 because the text "1" is a
   * prefix of "10". This puts the two-digit suffixes 10 to 19 before _2.
   */
  @IdRes
  public static final int accessibility_custom_action_10 = 2131361829;
  
  @IdRes
  public static final int accessibility_custom_action_11 = 2131361830;
  
  @IdRes
  public static final int accessibility_custom_action_12 = 2131361831;
  
  @IdRes
  public static final int accessibility_custom_action_13 = 2131361832;
  
  @IdRes
  public static final int accessibility_custom_action_14 = 2131361833;
  
  @IdRes
  public static final int accessibility_custom_action_15 = 2131361834;
  
  @IdRes
  public static final int accessibility_custom_action_16 = 2131361835;
  
  @IdRes
  public static final int accessibility_custom_action_17 = 2131361836;
  
  @IdRes
  public static final int accessibility_custom_action_18 = 2131361837;
  
  @IdRes
  public static final int accessibility_custom_action_19 = 2131361838;
  
  /**
   * accessibility_custom_action_2 is 2131361839, one above _19 (2131361838), because the character
   * 2 sorts after the 1 that starts 10 through 19.
   */
  @IdRes
  public static final int accessibility_custom_action_2 = 2131361839;
  
  @IdRes
  public static final int accessibility_custom_action_20 = 2131361840;
  
  @IdRes
  public static final int accessibility_custom_action_21 = 2131361841;
  
  @IdRes
  public static final int accessibility_custom_action_22 = 2131361842;
  
  @IdRes
  public static final int accessibility_custom_action_23 = 2131361843;
  
  @IdRes
  public static final int accessibility_custom_action_24 = 2131361844;
  
  @IdRes
  public static final int accessibility_custom_action_25 = 2131361845;
  
  @IdRes
  public static final int accessibility_custom_action_26 = 2131361846;
  
  @IdRes
  public static final int accessibility_custom_action_27 = 2131361847;
  
  @IdRes
  public static final int accessibility_custom_action_28 = 2131361848;
  
  @IdRes
  public static final int accessibility_custom_action_29 = 2131361849;
  
  /**
   * accessibility_custom_action_3 (2131361850) follows _29 (2131361849). Only _30 and _31 then
   * sort between _3 and _4.
   */
  @IdRes
  public static final int accessibility_custom_action_3 = 2131361850;
  
  @IdRes
  public static final int accessibility_custom_action_30 = 2131361851;
  
  /**
   * accessibility_custom_action_31 (2131361852) carries the highest suffix but not the highest
   * value in the block. _9, at 2131361858, is the largest because 9 sorts last.
   */
  @IdRes
  public static final int accessibility_custom_action_31 = 2131361852;
  
  @IdRes
  public static final int accessibility_custom_action_4 = 2131361853;
  
  @IdRes
  public static final int accessibility_custom_action_5 = 2131361854;
  
  @IdRes
  public static final int accessibility_custom_action_6 = 2131361855;
  
  @IdRes
  public static final int accessibility_custom_action_7 = 2131361856;
  
  @IdRes
  public static final int accessibility_custom_action_8 = 2131361857;
  
  @IdRes
  public static final int accessibility_custom_action_9 = 2131361858;
  
  /**
   * action (2131361859) comes before action0 (2131361860), because a shorter prefix sorts first,
   * and before actionDown (2131361861), because the digit 0 (48) precedes D (68).
   */
  @IdRes
  public static final int action = 2131361859;
  
  @IdRes
  public static final int action0 = 2131361860;
  
  /**
   * actionDown (2131361861) and actionDownUp (2131361862) are separate ids even though one name
   * contains the other. Matching by prefix on names would not give a single id.
   */
  @IdRes
  public static final int actionDown = 2131361861;
  
  @IdRes
  public static final int actionDownUp = 2131361862;
  
  @IdRes
  public static final int actionUp = 2131361863;
  
  /**
   * action_bar (2131361864) follows actionUp (2131361863) because the underscore (95) sorts after
   * uppercase U (85) but before any lowercase letter.
   */
  @IdRes
  public static final int action_bar = 2131361864;
  
  @IdRes
  public static final int action_bar_activity_content = 2131361865;
  
  @IdRes
  public static final int action_bar_container = 2131361866;
  
  @IdRes
  public static final int action_bar_root = 2131361867;
  
  @IdRes
  public static final int action_bar_spinner = 2131361868;
  
  @IdRes
  public static final int action_bar_subtitle = 2131361869;
  
  @IdRes
  public static final int action_bar_title = 2131361870;
  
  /**
   * action_buy, action_container and the other fields here are compile-time constants in a final
   * class, so a switch such as switch (item.getItemId()) { case R$id.action_buy: ... } compiles.
   * It would not if the fields were non-final.
   */
  @IdRes
  public static final int action_buy = 2131361871;
  
  @IdRes
  public static final int action_container = 2131361872;
  
  @IdRes
  public static final int action_context_bar = 2131361873;
  
  @IdRes
  public static final int action_divider = 2131361874;
  
  @IdRes
  public static final int action_image = 2131361875;
  
  @IdRes
  public static final int action_menu_divider = 2131361876;
  
  @IdRes
  public static final int action_menu_presenter = 2131361877;
  
  @IdRes
  public static final int action_mode_bar = 2131361878;
  
  @IdRes
  public static final int action_mode_bar_stub = 2131361879;
  
  @IdRes
  public static final int action_mode_close_button = 2131361880;
  
  @IdRes
  public static final int action_receive = 2131361881;
  
  @IdRes
  public static final int action_send = 2131361882;
  
  @IdRes
  public static final int action_swap = 2131361883;
  
  @IdRes
  public static final int action_text = 2131361884;
  
  @IdRes
  public static final int actions = 2131361885;
  
  @IdRes
  public static final int activity_chooser_view_content = 2131361886;
  
  /**
   * add is 2131361887 and alertTitle is 2131361893. No field in between holds 2131361888 to
   * 2131361892, so arithmetic on one id never yields another.
   */
  @IdRes
  public static final int add = 2131361887;
  
  @IdRes
  public static final int alertTitle = 2131361893;
  
  @IdRes
  public static final int aligned = 2131361894;
  
  /**
   * allStates (2131361896) sorts before allsize_textview (2131361897) because uppercase S precedes
   * lowercase s; the two are unrelated ids.
   */
  @IdRes
  public static final int allStates = 2131361896;
  
  @IdRes
  public static final int allsize_textview = 2131361897;
  
  @IdRes
  public static final int amount = 2131361899;
  
  @IdRes
  public static final int anchor_bottom = 2131361900;
  
  @IdRes
  public static final int anchor_top = 2131361901;
  
  /**
   * animateToEnd (2131361902) and animateToStart (2131361903) are consecutive but distinct.
   * Passing the wrong one selects a different id.
   */
  @IdRes
  public static final int animateToEnd = 2131361902;
  
  @IdRes
  public static final int animateToStart = 2131361903;
  
  /**
   * antiClockwise (2131361904) is separate from clockwise (2131362036), counterclockwise
   * (2131362062), dragAnticlockwise and dragClockwise. Five names describe turning, and each is
   * its own id.
   */
  @IdRes
  public static final int antiClockwise = 2131361904;
  
  @IdRes
  public static final int anticipate = 2131361905;
  
  @IdRes
  public static final int appsize_textview = 2131361906;
  
  @IdRes
  public static final int arrow_down = 2131361907;
  
  @IdRes
  public static final int arrow_up = 2131361908;
  
  /**
   * asConfigured (2131361909) sorts before async (2131361910) because uppercase C precedes
   * lowercase y.
   */
  @IdRes
  public static final int asConfigured = 2131361909;
  
  @IdRes
  public static final int async = 2131361910;
  
  /**
   * auto (2131361911), autoComplete, autoCompleteToEnd and autoCompleteToStart follow one another
   * because each name extends the previous one. They hold four consecutive values.
   */
  @IdRes
  public static final int auto = 2131361911;
  
  @IdRes
  public static final int autoComplete = 2131361912;
  
  @IdRes
  public static final int autoCompleteToEnd = 2131361913;
  
  @IdRes
  public static final int autoCompleteToStart = 2131361914;
  
  @IdRes
  public static final int avatar = 2131361915;
  
  @IdRes
  public static final int banner_staking = 2131361917;
  
  @IdRes
  public static final int barrier = 2131361918;
  
  @IdRes
  public static final int baseline = 2131361919;
  
  @IdRes
  public static final int bestChoice = 2131361922;
  
  @IdRes
  public static final int biz_web = 2131361923;
  
  @IdRes
  public static final int bkg = 2131361924;
  
  @IdRes
  public static final int blocking = 2131361925;
  
  /**
   * bottom (2131361926), bottomLine (2131361927) and bottom_line (2131361934) are three distinct
   * ids. The camel-case and underscore spellings especially are easy to mix up.
   */
  @IdRes
  public static final int bottom = 2131361926;
  
  /**
   * bottomLine (2131361927) sorts before the bottom_dialog_ names because uppercase L precedes the
   * underscore. It is not the same id as bottom_line, 7 higher.
   */
  @IdRes
  public static final int bottomLine = 2131361927;
  
  @IdRes
  public static final int bottom_dialog_list_item_img = 2131361929;
  
  @IdRes
  public static final int bottom_dialog_list_item_mark = 2131361930;
  
  @IdRes
  public static final int bottom_dialog_list_item_mark_view_stub = 2131361931;
  
  @IdRes
  public static final int bottom_dialog_list_item_point = 2131361932;
  
  @IdRes
  public static final int bottom_dialog_list_item_title = 2131361933;
  
  @IdRes
  public static final int bottom_line = 2131361934;
  
  @IdRes
  public static final int bottom_sheet_button_container = 2131361937;
  
  @IdRes
  public static final int bottom_sheet_close_button = 2131361938;
  
  @IdRes
  public static final int bottom_sheet_first_linear_layout = 2131361939;
  
  @IdRes
  public static final int bottom_sheet_second_linear_layout = 2131361940;
  
  @IdRes
  public static final int bottom_tips = 2131361941;
  
  /**
   * bounce is 2131361942 and box is 2131361946, so values jump by four between neighbours here.
   * Never compute one id from another.
   */
  @IdRes
  public static final int bounce = 2131361942;
  
  @IdRes
  public static final int box = 2131361946;
  
  /**
   * box_bkg (2131361947) and the earlier bkg (2131361924) are separate ids; the box_ prefix makes
   * a new name, not a variant of bkg.
   */
  @IdRes
  public static final int box_bkg = 2131361947;
  
  @IdRes
  public static final int box_body = 2131361948;
  
  @IdRes
  public static final int box_button = 2131361949;
  
  @IdRes
  public static final int box_content = 2131361950;
  
  @IdRes
  public static final int box_custom = 2131361951;
  
  @IdRes
  public static final int box_customView = 2131361952;
  
  @IdRes
  public static final int box_item = 2131361953;
  
  @IdRes
  public static final int box_list = 2131361954;
  
  @IdRes
  public static final int box_progress = 2131361955;
  
  @IdRes
  public static final int box_root = 2131361956;
  
  @IdRes
  public static final int browser_actions_header_text = 2131361957;
  
  @IdRes
  public static final int browser_actions_menu_item_icon = 2131361958;
  
  @IdRes
  public static final int browser_actions_menu_item_text = 2131361959;
  
  @IdRes
  public static final int browser_actions_menu_items = 2131361960;
  
  @IdRes
  public static final int browser_actions_menu_view = 2131361961;
  
  /**
   * btnCheck (2131361962) and btnOk (2131361963) sort before btn_cancel (2131361964) because
   * uppercase letters precede the underscore.
   */
  @IdRes
  public static final int btnCheck = 2131361962;
  
  @IdRes
  public static final int btnOk = 2131361963;
  
  @IdRes
  public static final int btn_cancel = 2131361964;
  
  @IdRes
  public static final int btn_commit = 2131361965;
  
  @IdRes
  public static final int btn_copy = 2131361967;
  
  @IdRes
  public static final int btn_ok_add = 2131361975;
  
  @IdRes
  public static final int btn_selectNegative = 2131361978;
  
  @IdRes
  public static final int btn_selectOther = 2131361979;
  
  @IdRes
  public static final int btn_selectPositive = 2131361980;
  
  @IdRes
  public static final int buttonPanel = 2131361984;
  
  @IdRes
  public static final int callMeasure = 2131361986;
  
  /**
   * cameraPreviewView (2131361989) comes before cameraView (2131361990) because P sorts before V;
   * they are different ids.
   */
  @IdRes
  public static final int cameraPreviewView = 2131361989;
  
  @IdRes
  public static final int cameraView = 2131361990;
  
  @IdRes
  public static final int cancel_action = 2131361993;
  
  @IdRes
  public static final int cancel_bg = 2131361994;
  
  @IdRes
  public static final int cancel_button = 2131361995;
  
  @IdRes
  public static final int cancel_imageview = 2131361996;
  
  @IdRes
  public static final int capture_layout = 2131361998;
  
  @IdRes
  public static final int carryVelocity = 2131362001;
  
  @IdRes
  public static final int cb_member = 2131362004;
  
  @IdRes
  public static final int cb_original = 2131362005;
  
  @IdRes
  public static final int center = 2131362007;
  
  /**
   * chain (2131362011) is a standalone id. The many names that contain chain, such as ll_chain_bsc
   * or tv_chain, each hold their own value.
   */
  @IdRes
  public static final int chain = 2131362011;
  
  /**
   * check (2131362016), checkbox (2131362017) and checked (2131362018) are consecutive and
   * distinct. checkbox sorts before checked because b precedes e.
   */
  @IdRes
  public static final int check = 2131362016;
  
  @IdRes
  public static final int checkbox = 2131362017;
  
  @IdRes
  public static final int checked = 2131362018;
  
  @IdRes
  public static final int chevron = 2131362019;
  
  @IdRes
  public static final int chip = 2131362020;
  
  /**
   * chip1 to chip3 (2131362021 to 2131362023) sit between chip (2131362020) and chip_group
   * (2131362024) because digits sort before the underscore.
   */
  @IdRes
  public static final int chip1 = 2131362021;
  
  @IdRes
  public static final int chip2 = 2131362022;
  
  @IdRes
  public static final int chip3 = 2131362023;
  
  @IdRes
  public static final int chip_group = 2131362024;
  
  @IdRes
  public static final int chronometer = 2131362026;
  
  @IdRes
  public static final int circle_center = 2131362027;
  
  @IdRes
  public static final int clear_text = 2131362033;
  
  /**
   * clockwise (2131362036) is unrelated to antiClockwise and counterclockwise. Picking the id for
   * one rotation direction means naming that field, not deriving it.
   */
  @IdRes
  public static final int clockwise = 2131362036;
  
  @IdRes
  public static final int closest = 2131362037;
  
  @IdRes
  public static final int code_tips = 2131362038;
  
  @IdRes
  public static final int coin_type = 2131362039;
  
  @IdRes
  public static final int compatible = 2131362044;
  
  @IdRes
  public static final int confirm = 2131362046;
  
  @IdRes
  public static final int confirm_button = 2131362047;
  
  @IdRes
  public static final int constraint = 2131362048;
  
  @IdRes
  public static final int container = 2131362049;
  
  /**
   * content (2131362050), contentPanel, contentWrap and content_layout run in that order because P
   * precedes W and both precede the underscore. The values are four consecutive integers.
   */
  @IdRes
  public static final int content = 2131362050;
  
  @IdRes
  public static final int contentPanel = 2131362051;
  
  @IdRes
  public static final int contentWrap = 2131362052;
  
  @IdRes
  public static final int content_layout = 2131362053;
  
  @IdRes
  public static final int content_textview = 2131362054;
  
  @IdRes
  public static final int contiguous = 2131362055;
  
  @IdRes
  public static final int continuousVelocity = 2131362056;
  
  @IdRes
  public static final int controls_shadow = 2131362057;
  
  @IdRes
  public static final int controls_wrapper = 2131362058;
  
  @IdRes
  public static final int coordinator = 2131362059;
  
  @IdRes
  public static final int cos = 2131362061;
  
  /**
   * counterclockwise (2131362062) and antiClockwise (2131361904) are separate ids despite similar
   * meanings; code checking for either must list both.
   */
  @IdRes
  public static final int counterclockwise = 2131362062;
  
  @IdRes
  public static final int ctb_title = 2131362066;
  
  @IdRes
  public static final int currentState = 2131362069;
  
  @IdRes
  public static final int custom = 2131362070;
  
  @IdRes
  public static final int customPanel = 2131362071;
  
  @IdRes
  public static final int cut = 2131362072;
  
  @IdRes
  public static final int date_picker_actions = 2131362073;
  
  @IdRes
  public static final int decelerate = 2131362074;
  
  @IdRes
  public static final int decelerateAndComplete = 2131362075;
  
  /**
   * decode, decode_failed and decode_succeeded are 2131362076, 2131362077 and 2131362078. These
   * are view id constants like the others, with nothing in this class that ties them to a result
   * code.
   */
  @IdRes
  public static final int decode = 2131362076;
  
  @IdRes
  public static final int decode_failed = 2131362077;
  
  @IdRes
  public static final int decode_succeeded = 2131362078;
  
  @IdRes
  public static final int decor_content_parent = 2131362079;
  
  @IdRes
  public static final int default_activity_button = 2131362080;
  
  @IdRes
  public static final int deltaRelative = 2131362082;
  
  @IdRes
  public static final int design_bottom_sheet = 2131362085;
  
  @IdRes
  public static final int design_menu_item_action_area = 2131362086;
  
  @IdRes
  public static final int design_menu_item_action_area_stub = 2131362087;
  
  @IdRes
  public static final int design_menu_item_text = 2131362088;
  
  @IdRes
  public static final int design_navigation_view = 2131362089;
  
  /**
   * dialog (2131362090), dialog_button (2131362091) and dialog_wrapper (2131362094) are distinct,
   * and the jump from 2131362091 to 2131362094 again shows values are not contiguous.
   */
  @IdRes
  public static final int dialog = 2131362090;
  
  @IdRes
  public static final int dialog_button = 2131362091;
  
  @IdRes
  public static final int dialog_wrapper = 2131362094;
  
  @IdRes
  public static final int disjoint = 2131362102;
  
  @IdRes
  public static final int disposable = 2131362103;
  
  @IdRes
  public static final int divider = 2131362105;
  
  @IdRes
  public static final int download_info_progress = 2131362109;
  
  /**
   * The drag constants run Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up, with
   * values 2131362110 to 2131362117. Uppercase A sorts before C, and so on, in plain ASCII.
   */
  @IdRes
  public static final int dragAnticlockwise = 2131362110;
  
  @IdRes
  public static final int dragClockwise = 2131362111;
  
  @IdRes
  public static final int dragDown = 2131362112;
  
  @IdRes
  public static final int dragEnd = 2131362113;
  
  @IdRes
  public static final int dragLeft = 2131362114;
  
  @IdRes
  public static final int dragRight = 2131362115;
  
  @IdRes
  public static final int dragStart = 2131362116;
  
  @IdRes
  public static final int dragUp = 2131362117;
  
  @IdRes
  public static final int drawer_content = 2131362118;
  
  @IdRes
  public static final int dropdown_menu = 2131362119;
  
  @IdRes
  public static final int easeIn = 2131362121;
  
  @IdRes
  public static final int easeInOut = 2131362122;
  
  @IdRes
  public static final int easeOut = 2131362123;
  
  /**
   * east (2131362124), north (2131362711), south (2131362974) and west (2131363543) are four ids
   * spread far apart by name order; they are not adjacent values.
   */
  @IdRes
  public static final int east = 2131362124;
  
  @IdRes
  public static final int edit_query = 2131362125;
  
  @IdRes
  public static final int elastic = 2131362126;
  
  @IdRes
  public static final int empty_view_button = 2131362128;
  
  @IdRes
  public static final int empty_view_detail = 2131362129;
  
  @IdRes
  public static final int empty_view_loading = 2131362130;
  
  @IdRes
  public static final int empty_view_title = 2131362131;
  
  @IdRes
  public static final int enable_service_text = 2131362132;
  
  /**
   * end (2131362133), endToStart (2131362134) and end_padder (2131362135) differ from the
   * uppercase-free start and startToEnd fields, which hold 2131363001 and 2131363003.
   */
  @IdRes
  public static final int end = 2131362133;
  
  @IdRes
  public static final int endToStart = 2131362134;
  
  @IdRes
  public static final int end_padder = 2131362135;
  
  /**
   * The et_ ids (2131362142 to 2131362171) are separate from similar names elsewhere. For example,
   * et_amount is 2131362142 while amount is 2131361899 and tv_amount is 2131363145.
   */
  @IdRes
  public static final int et_amount = 2131362142;
  
  @IdRes
  public static final int et_contract_address = 2131362144;
  
  @IdRes
  public static final int et_custom_gas = 2131362145;
  
  @IdRes
  public static final int et_custom_gas_limit = 2131362146;
  
  @IdRes
  public static final int et_decimal = 2131362147;
  
  @IdRes
  public static final int et_local_note = 2131362152;
  
  @IdRes
  public static final int et_member_search = 2131362153;
  
  @IdRes
  public static final int et_note = 2131362160;
  
  @IdRes
  public static final int et_packet_num = 2131362162;
  
  @IdRes
  public static final int et_remark = 2131362166;
  
  @IdRes
  public static final int et_remote_note = 2131362167;
  
  @IdRes
  public static final int et_search = 2131362168;
  
  @IdRes
  public static final int et_symbol = 2131362170;
  
  /**
   * et_to_address (2131362171), to_address (2131363106) and tv_address (2131363139) are three
   * distinct ids, so a view found by one name is not reachable through the others.
   */
  @IdRes
  public static final int et_to_address = 2131362171;
  
  @IdRes
  public static final int expand_activities_button = 2131362177;
  
  @IdRes
  public static final int expanded_menu = 2131362178;
  
  @IdRes
  public static final int fade = 2131362179;
  
  @IdRes
  public static final int fcv_container = 2131362180;
  
  @IdRes
  public static final int fill = 2131362181;
  
  /**
   * fillCenter, fillEnd and fillStart (2131362182 to 2131362184) are separate from fitCenter,
   * fitEnd and fitStart (2131362193 to 2131362195); the two families differ by one word and many
   * values.
   */
  @IdRes
  public static final int fillCenter = 2131362182;
  
  @IdRes
  public static final int fillEnd = 2131362183;
  
  @IdRes
  public static final int fillStart = 2131362184;
  
  @IdRes
  public static final int filled = 2131362187;
  
  @IdRes
  public static final int fingerprint_description = 2131362188;
  
  @IdRes
  public static final int fingerprint_error = 2131362189;
  
  @IdRes
  public static final int fingerprint_icon = 2131362190;
  
  @IdRes
  public static final int fingerprint_subtitle = 2131362191;
  
  @IdRes
  public static final int first_image = 2131362192;
  
  @IdRes
  public static final int fitCenter = 2131362193;
  
  @IdRes
  public static final int fitEnd = 2131362194;
  
  @IdRes
  public static final int fitStart = 2131362195;
  
  @IdRes
  public static final int fixed = 2131362197;
  
  @IdRes
  public static final int fl_coin = 2131362200;
  
  @IdRes
  public static final int fl_content = 2131362203;
  
  @IdRes
  public static final int flat = 2131362213;
  
  @IdRes
  public static final int flip = 2131362216;
  
  @IdRes
  public static final int floating = 2131362217;
  
  @IdRes
  public static final int folder_list = 2131362218;
  
  @IdRes
  public static final int forever = 2131362219;
  
  @IdRes
  public static final int fragment_container_view_tag = 2131362221;
  
  /**
   * from_address (2131362222) and from_address_tips (2131362223) are consecutive ids. The second
   * is not a sub-id of the first.
   */
  @IdRes
  public static final int from_address = 2131362222;
  
  @IdRes
  public static final int from_address_tips = 2131362223;
  
  @IdRes
  public static final int frost = 2131362224;
  
  @IdRes
  public static final int ghost_view = 2131362226;
  
  @IdRes
  public static final int ghost_view_holder = 2131362227;
  
  @IdRes
  public static final int glide_custom_view_target_tag = 2131362228;
  
  /**
   * gone is an id constant worth 2131362229. It is not the View.GONE visibility flag, which is 8,
   * so passing R$id.gone to setVisibility would not hide a view.
   */
  @IdRes
  public static final int gone = 2131362229;
  
  @IdRes
  public static final int grid = 2131362232;
  
  @IdRes
  public static final int grid_item_image = 2131362233;
  
  @IdRes
  public static final int grid_item_subscript = 2131362234;
  
  @IdRes
  public static final int grid_item_title = 2131362235;
  
  @IdRes
  public static final int group_divider = 2131362236;
  
  @IdRes
  public static final int group_list_item_accessoryView = 2131362237;
  
  @IdRes
  public static final int group_list_item_detailTextView = 2131362238;
  
  @IdRes
  public static final int group_list_item_imageView = 2131362239;
  
  @IdRes
  public static final int group_list_item_space = 2131362240;
  
  @IdRes
  public static final int group_list_item_textContainer = 2131362241;
  
  @IdRes
  public static final int group_list_item_textView = 2131362242;
  
  @IdRes
  public static final int group_list_item_tips_dot = 2131362243;
  
  @IdRes
  public static final int group_list_item_tips_new = 2131362244;
  
  @IdRes
  public static final int group_list_section_header_textView = 2131362245;
  
  /**
   * guideline (2131362248) is only an id value, like the rest of the class; its numeric value
   * carries no layout meaning.
   */
  @IdRes
  public static final int guideline = 2131362248;
  
  @IdRes
  public static final int header_title = 2131362250;
  
  @IdRes
  public static final int hms_message_text = 2131362252;
  
  @IdRes
  public static final int hms_progress_bar = 2131362253;
  
  @IdRes
  public static final int hms_progress_text = 2131362254;
  
  @IdRes
  public static final int home = 2131362255;
  
  @IdRes
  public static final int honorRequest = 2131362257;
  
  @IdRes
  public static final int horizontal = 2131362258;
  
  @IdRes
  public static final int horizontal_only = 2131362259;
  
  @IdRes
  public static final int ib_delete = 2131362260;
  
  @IdRes
  public static final int ic_close = 2131362261;
  
  @IdRes
  public static final int ic_coin = 2131362262;
  
  @IdRes
  public static final int icon = 2131362263;
  
  @IdRes
  public static final int icon_group = 2131362264;
  
  @IdRes
  public static final int id_recycler = 2131362268;
  
  @IdRes
  public static final int id_user = 2131362269;
  
  @IdRes
  public static final int ignore = 2131362271;
  
  @IdRes
  public static final int ignoreRequest = 2131362272;
  
  /**
   * image (2131362273) precedes image_flash, image_preview and the other image_ names, and all of
   * these precede img_ names because a sorts before g.
   */
  @IdRes
  public static final int image = 2131362273;
  
  @IdRes
  public static final int image_flash = 2131362274;
  
  @IdRes
  public static final int image_preview = 2131362276;
  
  @IdRes
  public static final int image_switch = 2131362277;
  
  @IdRes
  public static final int image_view_crop = 2131362278;
  
  @IdRes
  public static final int image_view_logo = 2131362279;
  
  @IdRes
  public static final int image_view_state_aspect_ratio = 2131362280;
  
  @IdRes
  public static final int image_view_state_rotate = 2131362281;
  
  @IdRes
  public static final int image_view_state_scale = 2131362282;
  
  @IdRes
  public static final int img_dialogx_menu_icon = 2131362283;
  
  @IdRes
  public static final int img_dialogx_menu_selection = 2131362284;
  
  @IdRes
  public static final int img_dialogx_pop_icon = 2131362285;
  
  @IdRes
  public static final int img_tab = 2131362286;
  
  @IdRes
  public static final int img_zoom_activity = 2131362287;
  
  @IdRes
  public static final int immediateStop = 2131362288;
  
  @IdRes
  public static final int included = 2131362289;
  
  @IdRes
  public static final int incompressible = 2131362290;
  
  @IdRes
  public static final int info = 2131362291;
  
  /**
   * invisible holds 2131362293, not View.INVISIBLE, which is 4. Treat it only as an id, never as a
   * visibility state.
   */
  @IdRes
  public static final int invisible = 2131362293;
  
  @IdRes
  public static final int inward = 2131362294;
  
  @IdRes
  public static final int italic = 2131362295;
  
  /**
   * item1 through item4 hold 2131362296 to 2131362299. They are contiguous here, but that holds
   * only within this run, not for the class as a whole.
   */
  @IdRes
  public static final int item1 = 2131362296;
  
  @IdRes
  public static final int item2 = 2131362297;
  
  @IdRes
  public static final int item3 = 2131362298;
  
  @IdRes
  public static final int item4 = 2131362299;
  
  @IdRes
  public static final int item_touch_helper_previous_elevation = 2131362302;
  
  /**
   * The ivArrow to ivTorch names (2131362306 to 2131362311) sort before iv_add_coin (2131362313)
   * because uppercase letters precede the underscore.
   */
  @IdRes
  public static final int ivArrow = 2131362306;
  
  @IdRes
  public static final int ivEditor = 2131362307;
  
  @IdRes
  public static final int ivImage = 2131362308;
  
  @IdRes
  public static final int ivPicture = 2131362309;
  
  @IdRes
  public static final int ivPlay = 2131362310;
  
  @IdRes
  public static final int ivTorch = 2131362311;
  
  @IdRes
  public static final int iv_add_coin = 2131362313;
  
  @IdRes
  public static final int iv_avatar = 2131362316;
  
  @IdRes
  public static final int iv_back = 2131362318;
  
  @IdRes
  public static final int iv_check = 2131362323;
  
  @IdRes
  public static final int iv_check_bsc = 2131362324;
  
  @IdRes
  public static final int iv_check_bub = 2131362325;
  
  @IdRes
  public static final int iv_check_multi = 2131362326;
  
  /**
   * iv_close (2131362328), ic_close (2131362261) and iv_confirm_close (2131362332) are three
   * distinct ids that look alike; a one-letter typo compiles and targets a different view.
   */
  @IdRes
  public static final int iv_close = 2131362328;
  
  @IdRes
  public static final int iv_code = 2131362329;
  
  @IdRes
  public static final int iv_coin = 2131362330;
  
  @IdRes
  public static final int iv_coin_icon = 2131362331;
  
  @IdRes
  public static final int iv_confirm_close = 2131362332;
  
  @IdRes
  public static final int iv_copy = 2131362333;
  
  @IdRes
  public static final int iv_copy_addr = 2131362334;
  
  @IdRes
  public static final int iv_dot = 2131362341;
  
  @IdRes
  public static final int iv_edit_name = 2131362343;
  
  @IdRes
  public static final int iv_empty = 2131362345;
  
  @IdRes
  public static final int iv_eye = 2131362351;
  
  @IdRes
  public static final int iv_fee_info = 2131362352;
  
  @IdRes
  public static final int iv_fee_option_check = 2131362353;
  
  @IdRes
  public static final int iv_fee_selection_close = 2131362354;
  
  @IdRes
  public static final int iv_fee_selection_coin_icon = 2131362355;
  
  @IdRes
  public static final int iv_head = 2131362360;
  
  @IdRes
  public static final int iv_header_left = 2131362361;
  
  @IdRes
  public static final int iv_header_right = 2131362362;
  
  @IdRes
  public static final int iv_left = 2131362371;
  
  @IdRes
  public static final int iv_notification = 2131362380;
  
  @IdRes
  public static final int iv_operation = 2131362383;
  
  @IdRes
  public static final int iv_packet_type = 2131362387;
  
  @IdRes
  public static final int iv_pay_coin_icon = 2131362388;
  
  @IdRes
  public static final int iv_photo = 2131362390;
  
  @IdRes
  public static final int iv_play = 2131362391;
  
  @IdRes
  public static final int iv_qr_code = 2131362392;
  
  @IdRes
  public static final int iv_receive = 2131362393;
  
  @IdRes
  public static final int iv_reload = 2131362396;
  
  @IdRes
  public static final int iv_remark_help = 2131362397;
  
  @IdRes
  public static final int iv_right = 2131362399;
  
  @IdRes
  public static final int iv_scan = 2131362401;
  
  @IdRes
  public static final int iv_status = 2131362410;
  
  @IdRes
  public static final int iv_tab_icon = 2131362411;
  
  @IdRes
  public static final int iv_token_icon = 2131362413;
  
  @IdRes
  public static final int iv_video = 2131362417;
  
  @IdRes
  public static final int iv_wallet = 2131362418;
  
  @IdRes
  public static final int jumpToEnd = 2131362421;
  
  @IdRes
  public static final int jumpToStart = 2131362422;
  
  @IdRes
  public static final int labelGroup = 2131362423;
  
  @IdRes
  public static final int labeled = 2131362424;
  
  @IdRes
  public static final int largeLabel = 2131362425;
  
  @IdRes
  public static final int launch_product_query = 2131362426;
  
  @IdRes
  public static final int layout = 2131362427;
  
  @IdRes
  public static final int layout_aspect_ratio = 2131362429;
  
  @IdRes
  public static final int layout_left = 2131362430;
  
  @IdRes
  public static final int layout_right = 2131362432;
  
  @IdRes
  public static final int layout_rotate_wheel = 2131362433;
  
  @IdRes
  public static final int layout_scale_wheel = 2131362435;
  
  /**
   * left (2131362436) differs from LEFT (2131361806), and leftToRight (2131362437) and left_back
   * (2131362438) are further separate ids.
   */
  @IdRes
  public static final int left = 2131362436;
  
  @IdRes
  public static final int leftToRight = 2131362437;
  
  @IdRes
  public static final int left_back = 2131362438;
  
  @IdRes
  public static final int left_center = 2131362439;
  
  @IdRes
  public static final int line = 2131362441;
  
  @IdRes
  public static final int line1 = 2131362442;
  
  @IdRes
  public static final int line3 = 2131362443;
  
  @IdRes
  public static final int linear = 2131362446;
  
  @IdRes
  public static final int listMenu = 2131362447;
  
  @IdRes
  public static final int listMode = 2131362448;
  
  @IdRes
  public static final int list_item = 2131362449;
  
  @IdRes
  public static final int listview = 2131362450;
  
  @IdRes
  public static final int ll_actions = 2131362452;
  
  @IdRes
  public static final int ll_advanced_mode = 2131362456;
  
  @IdRes
  public static final int ll_amount = 2131362457;
  
  @IdRes
  public static final int ll_balance_top = 2131362464;
  
  @IdRes
  public static final int ll_bnb = 2131362468;
  
  @IdRes
  public static final int ll_bottom = 2131362469;
  
  @IdRes
  public static final int ll_bub = 2131362470;
  
  @IdRes
  public static final int ll_chain_bsc = 2131362472;
  
  @IdRes
  public static final int ll_chain_bub = 2131362473;
  
  @IdRes
  public static final int ll_chain_container = 2131362474;
  
  @IdRes
  public static final int ll_chain_multi = 2131362475;
  
  @IdRes
  public static final int ll_chain_selector = 2131362476;
  
  @IdRes
  public static final int ll_choose_wallet = 2131362479;
  
  @IdRes
  public static final int ll_coin = 2131362481;
  
  @IdRes
  public static final int ll_contact = 2131362482;
  
  @IdRes
  public static final int ll_container = 2131362484;
  
  @IdRes
  public static final int ll_custom_gas = 2131362486;
  
  @IdRes
  public static final int ll_fee_card = 2131362499;
  
  @IdRes
  public static final int ll_fee_explanation = 2131362500;
  
  @IdRes
  public static final int ll_fee_options_container = 2131362501;
  
  @IdRes
  public static final int ll_fee_selection_pay_method = 2131362502;
  
  @IdRes
  public static final int ll_from_contact = 2131362506;
  
  @IdRes
  public static final int ll_goto_other_address = 2131362507;
  
  @IdRes
  public static final int ll_header = 2131362511;
  
  @IdRes
  public static final int ll_local_note_tips = 2131362517;
  
  @IdRes
  public static final int ll_pay_method = 2131362537;
  
  @IdRes
  public static final int ll_pick_members = 2131362539;
  
  @IdRes
  public static final int ll_pick_members_click = 2131362540;
  
  @IdRes
  public static final int ll_pol = 2131362541;
  
  @IdRes
  public static final int ll_receipt = 2131362545;
  
  @IdRes
  public static final int ll_remote_note_tips = 2131362549;
  
  @IdRes
  public static final int ll_search = 2131362557;
  
  @IdRes
  public static final int ll_search_coins = 2131362558;
  
  @IdRes
  public static final int ll_sel_chain = 2131362564;
  
  @IdRes
  public static final int ll_stats = 2131362571;
  
  @IdRes
  public static final int ll_tab = 2131362578;
  
  @IdRes
  public static final int ll_tabs = 2131362579;
  
  @IdRes
  public static final int ll_tap = 2131362580;
  
  @IdRes
  public static final int ll_token = 2131362583;
  
  @IdRes
  public static final int ll_transfer = 2131362586;
  
  @IdRes
  public static final int load_more_load_complete_view = 2131362593;
  
  @IdRes
  public static final int load_more_load_end_view = 2131362594;
  
  @IdRes
  public static final int load_more_load_fail_view = 2131362595;
  
  @IdRes
  public static final int load_more_loading_view = 2131362596;
  
  @IdRes
  public static final int loading = 2131362597;
  
  @IdRes
  public static final int loading_progress = 2131362598;
  
  @IdRes
  public static final int loading_text = 2131362599;
  
  @IdRes
  public static final int loading_view = 2131362600;
  
  @IdRes
  public static final int local_note = 2131362601;
  
  @IdRes
  public static final int local_note_tips = 2131362602;
  
  @IdRes
  public static final int longImg = 2131362604;
  
  @IdRes
  public static final int masked = 2131362608;
  
  @IdRes
  public static final int match_constraint = 2131362609;
  
  /**
   * match_parent is an id worth 2131362610, not ViewGroup.LayoutParams.MATCH_PARENT, which is -1.
   * Using it as a width or height would request a huge size instead of filling the parent.
   */
  @IdRes
  public static final int match_parent = 2131362610;
  
  @IdRes
  public static final int material_clock_display = 2131362611;
  
  @IdRes
  public static final int material_clock_face = 2131362612;
  
  @IdRes
  public static final int material_clock_hand = 2131362613;
  
  @IdRes
  public static final int material_clock_period_am_button = 2131362614;
  
  @IdRes
  public static final int material_clock_period_pm_button = 2131362615;
  
  @IdRes
  public static final int material_clock_period_toggle = 2131362616;
  
  @IdRes
  public static final int material_hour_text_input = 2131362617;
  
  @IdRes
  public static final int material_hour_tv = 2131362618;
  
  @IdRes
  public static final int material_label = 2131362619;
  
  @IdRes
  public static final int material_minute_text_input = 2131362620;
  
  @IdRes
  public static final int material_minute_tv = 2131362621;
  
  @IdRes
  public static final int material_textinput_timepicker = 2131362622;
  
  @IdRes
  public static final int material_timepicker_cancel_button = 2131362623;
  
  @IdRes
  public static final int material_timepicker_container = 2131362624;
  
  @IdRes
  public static final int material_timepicker_edit_text = 2131362625;
  
  @IdRes
  public static final int material_timepicker_mode_button = 2131362626;
  
  @IdRes
  public static final int material_timepicker_ok_button = 2131362627;
  
  @IdRes
  public static final int material_timepicker_view = 2131362628;
  
  @IdRes
  public static final int material_value_index = 2131362629;
  
  @IdRes
  public static final int media_actions = 2131362646;
  
  @IdRes
  public static final int menu_crop = 2131362647;
  
  @IdRes
  public static final int menu_loader = 2131362648;
  
  @IdRes
  public static final int merge = 2131362649;
  
  /**
   * message (2131362650) and messageText (2131362651) are separate ids, as are tv_msg (2131363314)
   * and txt_dialogx_pop_message (2131363465).
   */
  @IdRes
  public static final int message = 2131362650;
  
  @IdRes
  public static final int messageText = 2131362651;
  
  @IdRes
  public static final int middle = 2131362653;
  
  @IdRes
  public static final int mini = 2131362654;
  
  @IdRes
  public static final int mini_content_protection = 2131362655;
  
  @IdRes
  public static final int month_grid = 2131362658;
  
  @IdRes
  public static final int month_navigation_bar = 2131362659;
  
  @IdRes
  public static final int month_navigation_fragment_toggle = 2131362660;
  
  @IdRes
  public static final int month_navigation_next = 2131362661;
  
  @IdRes
  public static final int month_navigation_previous = 2131362662;
  
  @IdRes
  public static final int month_title = 2131362663;
  
  @IdRes
  public static final int motion_base = 2131362664;
  
  @IdRes
  public static final int mtrl_anchor_parent = 2131362667;
  
  @IdRes
  public static final int mtrl_calendar_day_selector_frame = 2131362668;
  
  @IdRes
  public static final int mtrl_calendar_days_of_week = 2131362669;
  
  @IdRes
  public static final int mtrl_calendar_frame = 2131362670;
  
  @IdRes
  public static final int mtrl_calendar_main_pane = 2131362671;
  
  @IdRes
  public static final int mtrl_calendar_months = 2131362672;
  
  @IdRes
  public static final int mtrl_calendar_selection_frame = 2131362673;
  
  @IdRes
  public static final int mtrl_calendar_text_input_frame = 2131362674;
  
  @IdRes
  public static final int mtrl_calendar_year_selector_frame = 2131362675;
  
  @IdRes
  public static final int mtrl_card_checked_layer_id = 2131362676;
  
  @IdRes
  public static final int mtrl_child_content_container = 2131362677;
  
  @IdRes
  public static final int mtrl_internal_children_alpha_tag = 2131362678;
  
  @IdRes
  public static final int mtrl_motion_snapshot_view = 2131362679;
  
  @IdRes
  public static final int mtrl_picker_fullscreen = 2131362680;
  
  @IdRes
  public static final int mtrl_picker_header = 2131362681;
  
  @IdRes
  public static final int mtrl_picker_header_selection_text = 2131362682;
  
  @IdRes
  public static final int mtrl_picker_header_title_and_selection = 2131362683;
  
  @IdRes
  public static final int mtrl_picker_header_toggle = 2131362684;
  
  @IdRes
  public static final int mtrl_picker_text_input_date = 2131362685;
  
  @IdRes
  public static final int mtrl_picker_text_input_range_end = 2131362686;
  
  @IdRes
  public static final int mtrl_picker_text_input_range_start = 2131362687;
  
  @IdRes
  public static final int mtrl_picker_title_text = 2131362688;
  
  @IdRes
  public static final int mtrl_view_tag_bottom_padding = 2131362689;
  
  @IdRes
  public static final int multiply = 2131362690;
  
  @IdRes
  public static final int musicSeekBar = 2131362691;
  
  @IdRes
  public static final int name_layout = 2131362693;
  
  @IdRes
  public static final int name_textview = 2131362694;
  
  @IdRes
  public static final int navigation_header_container = 2131362697;
  
  @IdRes
  public static final int negativeBtn = 2131362698;
  
  @IdRes
  public static final int negativeLayout = 2131362699;
  
  @IdRes
  public static final int neverCompleteToEnd = 2131362702;
  
  @IdRes
  public static final int neverCompleteToStart = 2131362703;
  
  @IdRes
  public static final int nft = 2131362706;
  
  @IdRes
  public static final int noState = 2131362708;
  
  /**
   * none (2131362709) is the lowercase twin of NONE (2131361809); comparisons must use the same
   * field the view was declared with.
   */
  @IdRes
  public static final int none = 2131362709;
  
  /**
   * normal (2131362710) differs from NORMAL (2131361810) by exactly 900, which shows the two are
   * unrelated values rather than aliases.
   */
  @IdRes
  public static final int normal = 2131362710;
  
  @IdRes
  public static final int north = 2131362711;
  
  @IdRes
  public static final int notification_background = 2131362712;
  
  @IdRes
  public static final int notification_bar_image = 2131362713;
  
  @IdRes
  public static final int notification_main_column = 2131362714;
  
  @IdRes
  public static final int notification_main_column_container = 2131362715;
  
  @IdRes
  public static final int nsv_fee_selection = 2131362718;
  
  @IdRes
  public static final int number = 2131362719;
  
  /**
   * off (2131362721) and on (2131362723) are id constants, not boolean states. Neither equals 0 or
   * 1.
   */
  @IdRes
  public static final int off = 2131362721;
  
  @IdRes
  public static final int on = 2131362723;
  
  @IdRes
  public static final int open = 2131362725;
  
  @IdRes
  public static final int outline = 2131362730;
  
  @IdRes
  public static final int outward = 2131362731;
  
  @IdRes
  public static final int oval = 2131362732;
  
  @IdRes
  public static final int overshoot = 2131362733;
  
  @IdRes
  public static final int packed = 2131362734;
  
  @IdRes
  public static final int packet_drawer = 2131362735;
  
  @IdRes
  public static final int parallax = 2131362736;
  
  @IdRes
  public static final int parent = 2131362737;
  
  @IdRes
  public static final int parentPanel = 2131362738;
  
  @IdRes
  public static final int parentRelative = 2131362739;
  
  @IdRes
  public static final int parent_matrix = 2131362740;
  
  /**
   * password (2131362741) and password_toggle (2131362742) are consecutive but independent ids.
   */
  @IdRes
  public static final int password = 2131362741;
  
  @IdRes
  public static final int password_toggle = 2131362742;
  
  @IdRes
  public static final int path = 2131362743;
  
  @IdRes
  public static final int pathRelative = 2131362744;
  
  @IdRes
  public static final int percent = 2131362748;
  
  @IdRes
  public static final int performance = 2131362749;
  
  @IdRes
  public static final int permissionIcon = 2131362750;
  
  @IdRes
  public static final int permissionText = 2131362751;
  
  @IdRes
  public static final int permissionsLayout = 2131362752;
  
  @IdRes
  public static final int pictureLeftBack = 2131362753;
  
  @IdRes
  public static final int picture_id_editor = 2131362754;
  
  @IdRes
  public static final int picture_id_preview = 2131362755;
  
  @IdRes
  public static final int picture_recycler = 2131362756;
  
  @IdRes
  public static final int picture_right = 2131362757;
  
  @IdRes
  public static final int picture_title = 2131362758;
  
  @IdRes
  public static final int picture_tv_cancel = 2131362759;
  
  @IdRes
  public static final int picture_tv_ok = 2131362760;
  
  @IdRes
  public static final int picture_tv_photo = 2131362761;
  
  @IdRes
  public static final int picture_tv_video = 2131362762;
  
  @IdRes
  public static final int pin = 2131362763;
  
  @IdRes
  public static final int position = 2131362764;
  
  @IdRes
  public static final int positiveBtn = 2131362765;
  
  @IdRes
  public static final int positiveLayout = 2131362766;
  
  @IdRes
  public static final int postLayout = 2131362767;
  
  @IdRes
  public static final int preview_image = 2131362769;
  
  @IdRes
  public static final int preview_pager = 2131362770;
  
  @IdRes
  public static final int progressBar = 2131362772;
  
  @IdRes
  public static final int progress_circular = 2131362773;
  
  @IdRes
  public static final int progress_horizontal = 2131362774;
  
  @IdRes
  public static final int qmui_dialog_edit_input = 2131362777;
  
  @IdRes
  public static final int qmui_dialog_edit_right_icon = 2131362778;
  
  @IdRes
  public static final int qmui_tab_segment_item_id = 2131362779;
  
  @IdRes
  public static final int qmui_topbar_item_left_back = 2131362780;
  
  @IdRes
  public static final int qmui_view_can_not_cache_tag = 2131362781;
  
  @IdRes
  public static final int qmui_view_offset_helper = 2131362782;
  
  @IdRes
  public static final int qmui_window_inset_keyboard_area_consumer = 2131362783;
  
  @IdRes
  public static final int quit = 2131362785;
  
  @IdRes
  public static final int radial = 2131362786;
  
  @IdRes
  public static final int radio = 2131362787;
  
  @IdRes
  public static final int record_drawer = 2131362791;
  
  @IdRes
  public static final int rectangle = 2131362793;
  
  @IdRes
  public static final int rectangles = 2131362794;
  
  @IdRes
  public static final int refresh = 2131362795;
  
  @IdRes
  public static final int reject = 2131362796;
  
  @IdRes
  public static final int remark = 2131362797;
  
  @IdRes
  public static final int remote_note = 2131362798;
  
  @IdRes
  public static final int remote_note_tips = 2131362799;
  
  @IdRes
  public static final int reset = 2131362802;
  
  @IdRes
  public static final int restart_preview = 2131362803;
  
  @IdRes
  public static final int return_scan_result = 2131362804;
  
  @IdRes
  public static final int reverseSawtooth = 2131362805;
  
  /**
   * right (2131362806) and RIGHT (2131361812) hold different values, and rightToLeft and
   * right_icon follow as further separate ids.
   */
  @IdRes
  public static final int right = 2131362806;
  
  @IdRes
  public static final int rightToLeft = 2131362807;
  
  @IdRes
  public static final int right_icon = 2131362808;
  
  @IdRes
  public static final int right_side = 2131362809;
  
  @IdRes
  public static final int ring = 2131362810;
  
  @IdRes
  public static final int rlAlbum = 2131362811;
  
  @IdRes
  public static final int rlSeekBar = 2131362812;
  
  @IdRes
  public static final int rl_bottom = 2131362814;
  
  @IdRes
  public static final int rl_cancel = 2131362815;
  
  @IdRes
  public static final int rl_header = 2131362819;
  
  @IdRes
  public static final int rl_local_note = 2131362821;
  
  @IdRes
  public static final int rl_option = 2131362825;
  
  @IdRes
  public static final int rl_remote_note = 2131362827;
  
  @IdRes
  public static final int rl_title = 2131362833;
  
  @IdRes
  public static final int rootView = 2131362837;
  
  @IdRes
  public static final int rootViewBg = 2131362838;
  
  @IdRes
  public static final int rotate_scroll_wheel = 2131362839;
  
  @IdRes
  public static final int rounded = 2131362840;
  
  @IdRes
  public static final int row_index_key = 2131362847;
  
  @IdRes
  public static final int rtv_msg_tip = 2131362856;
  
  @IdRes
  public static final int rv_assets = 2131362858;
  
  @IdRes
  public static final int rv_coin = 2131362862;
  
  @IdRes
  public static final int rv_coin_list = 2131362863;
  
  @IdRes
  public static final int rv_coins = 2131362864;
  
  @IdRes
  public static final int rv_gallery = 2131362869;
  
  @IdRes
  public static final int rv_members = 2131362877;
  
  @IdRes
  public static final int rv_receive = 2131362884;
  
  @IdRes
  public static final int rv_records = 2131362885;
  
  @IdRes
  public static final int rv_tx = 2131362895;
  
  @IdRes
  public static final int save_non_transition_alpha = 2131362897;
  
  @IdRes
  public static final int save_overlay_view = 2131362898;
  
  @IdRes
  public static final int sawtooth = 2131362899;
  
  /**
   * scale (2131362900) and Scale (2131361819) are distinct. scale_scroll_wheel and the earlier
   * layout_scale_wheel are also separate constants.
   */
  @IdRes
  public static final int scale = 2131362900;
  
  @IdRes
  public static final int scale_scroll_wheel = 2131362901;
  
  @IdRes
  public static final int screen = 2131362903;
  
  @IdRes
  public static final int scrollIndicatorDown = 2131362905;
  
  @IdRes
  public static final int scrollIndicatorUp = 2131362906;
  
  @IdRes
  public static final int scrollView = 2131362907;
  
  @IdRes
  public static final int scroll_layout = 2131362908;
  
  @IdRes
  public static final int scrollable = 2131362909;
  
  @IdRes
  public static final int search_badge = 2131362911;
  
  @IdRes
  public static final int search_bar = 2131362912;
  
  @IdRes
  public static final int search_button = 2131362913;
  
  @IdRes
  public static final int search_close_btn = 2131362914;
  
  @IdRes
  public static final int search_edit_frame = 2131362915;
  
  @IdRes
  public static final int search_go_btn = 2131362916;
  
  @IdRes
  public static final int search_mag_icon = 2131362917;
  
  @IdRes
  public static final int search_plate = 2131362918;
  
  @IdRes
  public static final int search_src_text = 2131362919;
  
  @IdRes
  public static final int search_voice_btn = 2131362920;
  
  @IdRes
  public static final int select_bar_layout = 2131362926;
  
  @IdRes
  public static final int select_dialog_listview = 2131362927;
  
  /**
   * selected (2131362928) is unrelated to tv_selected (2131363381) and SELECT (2131361813); the
   * shared word does not link the values.
   */
  @IdRes
  public static final int selected = 2131362928;
  
  @IdRes
  public static final int selection_type = 2131362931;
  
  @IdRes
  public static final int send_code = 2131362932;
  
  @IdRes
  public static final int send_red_packet = 2131362934;
  
  @IdRes
  public static final int shadow = 2131362938;
  
  @IdRes
  public static final int sharedValueSet = 2131362940;
  
  @IdRes
  public static final int sharedValueUnset = 2131362941;
  
  @IdRes
  public static final int shortcut = 2131362942;
  
  @IdRes
  public static final int sin = 2131362947;
  
  @IdRes
  public static final int size_layout = 2131362948;
  
  @IdRes
  public static final int skipped = 2131362950;
  
  @IdRes
  public static final int sl_balance_card = 2131362952;
  
  @IdRes
  public static final int sl_email = 2131362955;
  
  @IdRes
  public static final int sl_info = 2131362961;
  
  @IdRes
  public static final int sl_packet_num = 2131362963;
  
  @IdRes
  public static final int sl_phone = 2131362964;
  
  @IdRes
  public static final int slide = 2131362968;
  
  @IdRes
  public static final int smallLabel = 2131362969;
  
  @IdRes
  public static final int snackbar_action = 2131362970;
  
  @IdRes
  public static final int snackbar_text = 2131362971;
  
  @IdRes
  public static final int south = 2131362974;
  
  @IdRes
  public static final int space_dialogx_right_padding = 2131362977;
  
  @IdRes
  public static final int space_other_button = 2131362979;
  
  @IdRes
  public static final int spacer = 2131362980;
  
  @IdRes
  public static final int special_effects_controller_view_tag = 2131362981;
  
  @IdRes
  public static final int spline = 2131362984;
  
  @IdRes
  public static final int split_action_bar = 2131362985;
  
  @IdRes
  public static final int spread = 2131362986;
  
  @IdRes
  public static final int spread_inside = 2131362987;
  
  @IdRes
  public static final int spring = 2131362988;
  
  @IdRes
  public static final int square = 2131362989;
  
  @IdRes
  public static final int src_atop = 2131362990;
  
  @IdRes
  public static final int src_in = 2131362991;
  
  @IdRes
  public static final int src_over = 2131362992;
  
  @IdRes
  public static final int srl_classics_arrow = 2131362993;
  
  @IdRes
  public static final int srl_classics_center = 2131362994;
  
  @IdRes
  public static final int srl_classics_progress = 2131362995;
  
  @IdRes
  public static final int srl_classics_title = 2131362996;
  
  @IdRes
  public static final int srl_classics_update = 2131362997;
  
  @IdRes
  public static final int srl_refresh = 2131362998;
  
  @IdRes
  public static final int srl_tag = 2131362999;
  
  @IdRes
  public static final int standard = 2131363000;
  
  @IdRes
  public static final int start = 2131363001;
  
  @IdRes
  public static final int startHorizontal = 2131363002;
  
  @IdRes
  public static final int startToEnd = 2131363003;
  
  @IdRes
  public static final int startVertical = 2131363004;
  
  @IdRes
  public static final int state_aspect_ratio = 2131363006;
  
  @IdRes
  public static final int state_rotate = 2131363007;
  
  @IdRes
  public static final int state_scale = 2131363008;
  
  @IdRes
  public static final int staticLayout = 2131363009;
  
  @IdRes
  public static final int staticPostLayout = 2131363010;
  
  @IdRes
  public static final int status = 2131363011;
  
  @IdRes
  public static final int status_bar_latest_event_content = 2131363013;
  
  @IdRes
  public static final int stl_chain = 2131363015;
  
  @IdRes
  public static final int stl_title = 2131363016;
  
  @IdRes
  public static final int stop = 2131363017;
  
  @IdRes
  public static final int stretch = 2131363019;
  
  @IdRes
  public static final int submenuarrow = 2131363023;
  
  @IdRes
  public static final int submit_area = 2131363024;
  
  @IdRes
  public static final int surfaceView = 2131363026;
  
  @IdRes
  public static final int sv_search = 2131363029;
  
  @IdRes
  public static final int sweep = 2131363034;
  
  @IdRes
  public static final int switcher = 2131363037;
  
  @IdRes
  public static final int tabLayout = 2131363039;
  
  @IdRes
  public static final int tabMode = 2131363040;
  
  @IdRes
  public static final int tab_assets = 2131363042;
  
  @IdRes
  public static final int tab_favorites = 2131363046;
  
  @IdRes
  public static final int tab_watchlist = 2131363051;
  
  @IdRes
  public static final int tag_accessibility_actions = 2131363053;
  
  @IdRes
  public static final int tag_accessibility_clickable_spans = 2131363054;
  
  @IdRes
  public static final int tag_accessibility_heading = 2131363055;
  
  @IdRes
  public static final int tag_accessibility_pane_title = 2131363056;
  
  @IdRes
  public static final int tag_on_apply_window_listener = 2131363059;
  
  @IdRes
  public static final int tag_on_receive_content_listener = 2131363060;
  
  @IdRes
  public static final int tag_on_receive_content_mime_types = 2131363061;
  
  @IdRes
  public static final int tag_screen_reader_focusable = 2131363062;
  
  @IdRes
  public static final int tag_state_description = 2131363063;
  
  @IdRes
  public static final int tag_transition_group = 2131363064;
  
  @IdRes
  public static final int tag_unhandled_key_event_manager = 2131363065;
  
  @IdRes
  public static final int tag_unhandled_key_listeners = 2131363066;
  
  @IdRes
  public static final int tag_window_insets_animation_callback = 2131363067;
  
  @IdRes
  public static final int test_checkbox_android_button_tint = 2131363068;
  
  @IdRes
  public static final int test_checkbox_app_button_tint = 2131363069;
  
  @IdRes
  public static final int test_radiobutton_android_button_tint = 2131363070;
  
  @IdRes
  public static final int test_radiobutton_app_button_tint = 2131363071;
  
  /**
   * text (2131363072) and text2 (2131363073) are separate ids. text2 is not a second value stored
   * under text.
   */
  @IdRes
  public static final int text = 2131363072;
  
  @IdRes
  public static final int text2 = 2131363073;
  
  @IdRes
  public static final int textSpacerNoButtons = 2131363075;
  
  @IdRes
  public static final int textSpacerNoTitle = 2131363076;
  
  @IdRes
  public static final int text_input_end_icon = 2131363079;
  
  @IdRes
  public static final int text_input_error_icon = 2131363080;
  
  @IdRes
  public static final int text_input_start_icon = 2131363081;
  
  @IdRes
  public static final int text_view_crop = 2131363082;
  
  @IdRes
  public static final int text_view_rotate = 2131363083;
  
  @IdRes
  public static final int text_view_scale = 2131363084;
  
  @IdRes
  public static final int textinput_counter = 2131363085;
  
  @IdRes
  public static final int textinput_error = 2131363086;
  
  @IdRes
  public static final int textinput_helper_text = 2131363087;
  
  @IdRes
  public static final int textinput_placeholder = 2131363088;
  
  @IdRes
  public static final int textinput_prefix_text = 2131363089;
  
  @IdRes
  public static final int textinput_suffix_text = 2131363090;
  
  @IdRes
  public static final int third_app_dl_progress_text = 2131363091;
  
  @IdRes
  public static final int third_app_dl_progressbar = 2131363092;
  
  @IdRes
  public static final int third_app_warn_text = 2131363093;
  
  @IdRes
  public static final int time = 2131363095;
  
  @IdRes
  public static final int timePicker = 2131363096;
  
  /**
   * title (2131363099), tvTitle (2131363129) and tv_title (2131363422) are three different ids, so
   * a lookup must use the spelling given in the layout.
   */
  @IdRes
  public static final int title = 2131363099;
  
  @IdRes
  public static final int titleBar = 2131363100;
  
  @IdRes
  public static final int titleDividerNoCustom = 2131363101;
  
  @IdRes
  public static final int title_template = 2131363105;
  
  @IdRes
  public static final int to_address = 2131363106;
  
  @IdRes
  public static final int to_address_tips = 2131363107;
  
  @IdRes
  public static final int token = 2131363109;
  
  @IdRes
  public static final int toolbar = 2131363110;
  
  @IdRes
  public static final int toolbar_title = 2131363111;
  
  /**
   * top (2131363112) and TOP (2131361820) are separate constants, 1292 apart.
   */
  @IdRes
  public static final int top = 2131363112;
  
  @IdRes
  public static final int topPanel = 2131363113;
  
  @IdRes
  public static final int top_line = 2131363114;
  
  @IdRes
  public static final int touch_outside = 2131363116;
  
  @IdRes
  public static final int transfer_drawer = 2131363118;
  
  @IdRes
  public static final int transition_current_scene = 2131363121;
  
  @IdRes
  public static final int transition_layout_save = 2131363122;
  
  @IdRes
  public static final int transition_position = 2131363123;
  
  @IdRes
  public static final int transition_scene_layoutid_cache = 2131363124;
  
  @IdRes
  public static final int transition_transform = 2131363125;
  
  /**
   * triangle (2131363126) and TRIANGLE (2131361823) differ only in case and hold different values.
   */
  @IdRes
  public static final int triangle = 2131363126;
  
  /**
   * tvCamera, tvCheck and tvTitle (2131363127 to 2131363129) sort before the tv_ names because
   * uppercase letters precede the underscore.
   */
  @IdRes
  public static final int tvCamera = 2131363127;
  
  @IdRes
  public static final int tvCheck = 2131363128;
  
  @IdRes
  public static final int tvTitle = 2131363129;
  
  /**
   * tv_PlayPause, tv_Quit and tv_Stop (2131363130 to 2131363132) come before tv_address because
   * uppercase P, Q and S precede lowercase a.
   */
  @IdRes
  public static final int tv_PlayPause = 2131363130;
  
  @IdRes
  public static final int tv_Quit = 2131363131;
  
  @IdRes
  public static final int tv_Stop = 2131363132;
  
  @IdRes
  public static final int tv_address = 2131363139;
  
  @IdRes
  public static final int tv_all = 2131363144;
  
  @IdRes
  public static final int tv_amount = 2131363145;
  
  @IdRes
  public static final int tv_amount_tips = 2131363146;
  
  @IdRes
  public static final int tv_amount_token = 2131363147;
  
  @IdRes
  public static final int tv_balance = 2131363154;
  
  @IdRes
  public static final int tv_best = 2131363155;
  
  @IdRes
  public static final int tv_buy_cta = 2131363162;
  
  @IdRes
  public static final int tv_cancel = 2131363163;
  
  @IdRes
  public static final int tv_chain = 2131363166;
  
  @IdRes
  public static final int tv_chain_bsc = 2131363167;
  
  @IdRes
  public static final int tv_chain_bsc_name = 2131363168;
  
  @IdRes
  public static final int tv_chain_bub = 2131363169;
  
  @IdRes
  public static final int tv_chain_bub_name = 2131363170;
  
  @IdRes
  public static final int tv_chain_hint = 2131363171;
  
  @IdRes
  public static final int tv_chain_multi = 2131363172;
  
  @IdRes
  public static final int tv_chain_multi_name = 2131363173;
  
  @IdRes
  public static final int tv_chain_name = 2131363174;
  
  @IdRes
  public static final int tv_chain_remark = 2131363175;
  
  @IdRes
  public static final int tv_change = 2131363177;
  
  @IdRes
  public static final int tv_claim_time = 2131363180;
  
  @IdRes
  public static final int tv_claimed = 2131363181;
  
  @IdRes
  public static final int tv_coin = 2131363183;
  
  @IdRes
  public static final int tv_coin_show = 2131363184;
  
  @IdRes
  public static final int tv_confirm = 2131363187;
  
  @IdRes
  public static final int tv_confirm_amount = 2131363188;
  
  @IdRes
  public static final int tv_confirm_btn = 2131363189;
  
  @IdRes
  public static final int tv_confirm_fee = 2131363190;
  
  @IdRes
  public static final int tv_confirm_payer = 2131363191;
  
  @IdRes
  public static final int tv_confirm_recipient = 2131363192;
  
  @IdRes
  public static final int tv_content = 2131363194;
  
  @IdRes
  public static final int tv_contract_addr = 2131363195;
  
  @IdRes
  public static final int tv_copy = 2131363196;
  
  @IdRes
  public static final int tv_count = 2131363199;
  
  @IdRes
  public static final int tv_currency = 2131363203;
  
  @IdRes
  public static final int tv_date = 2131363208;
  
  @IdRes
  public static final int tv_delta = 2131363211;
  
  @IdRes
  public static final int tv_detail = 2131363214;
  
  @IdRes
  public static final int tv_duration = 2131363220;
  
  @IdRes
  public static final int tv_email = 2131363222;
  
  @IdRes
  public static final int tv_empty = 2131363226;
  
  @IdRes
  public static final int tv_estimated_fee_crypto = 2131363231;
  
  @IdRes
  public static final int tv_estimated_fee_fiat = 2131363232;
  
  @IdRes
  public static final int tv_fee = 2131363241;
  
  @IdRes
  public static final int tv_fee_badge = 2131363242;
  
  @IdRes
  public static final int tv_fee_countdown = 2131363243;
  
  @IdRes
  public static final int tv_fee_option_estimated = 2131363244;
  
  @IdRes
  public static final int tv_fee_option_estimated_crypto = 2131363245;
  
  @IdRes
  public static final int tv_fee_option_max = 2131363246;
  
  @IdRes
  public static final int tv_fee_option_max_crypto = 2131363247;
  
  @IdRes
  public static final int tv_fee_option_name = 2131363248;
  
  @IdRes
  public static final int tv_fee_option_time = 2131363249;
  
  @IdRes
  public static final int tv_fee_selection_coin = 2131363250;
  
  @IdRes
  public static final int tv_fee_selection_title = 2131363251;
  
  @IdRes
  public static final int tv_fee_time = 2131363252;
  
  @IdRes
  public static final int tv_folder_name = 2131363259;
  
  @IdRes
  public static final int tv_gif = 2131363266;
  
  @IdRes
  public static final int tv_go_asset = 2131363267;
  
  @IdRes
  public static final int tv_group_num = 2131363272;
  
  @IdRes
  public static final int tv_high = 2131363275;
  
  @IdRes
  public static final int tv_icon_coin = 2131363277;
  
  @IdRes
  public static final int tv_image_mime_type = 2131363279;
  
  @IdRes
  public static final int tv_in_name = 2131363282;
  
  @IdRes
  public static final int tv_left = 2131363292;
  
  @IdRes
  public static final int tv_long_chart = 2131363298;
  
  @IdRes
  public static final int tv_max_fee_crypto = 2131363302;
  
  @IdRes
  public static final int tv_max_fee_fiat = 2131363303;
  
  @IdRes
  public static final int tv_media_num = 2131363304;
  
  @IdRes
  public static final int tv_member_name = 2131363305;
  
  @IdRes
  public static final int tv_middle = 2131363311;
  
  @IdRes
  public static final int tv_msg = 2131363314;
  
  @IdRes
  public static final int tv_musicStatus = 2131363318;
  
  @IdRes
  public static final int tv_musicTime = 2131363319;
  
  @IdRes
  public static final int tv_musicTotal = 2131363320;
  
  @IdRes
  public static final int tv_my_amount = 2131363326;
  
  @IdRes
  public static final int tv_name = 2131363327;
  
  /**
   * tv_nick_name (2131363333) and tv_nickname (2131363334) differ only by an underscore. Both
   * compile, so a slip silently targets the other view.
   */
  @IdRes
  public static final int tv_nick_name = 2131363333;
  
  @IdRes
  public static final int tv_nickname = 2131363334;
  
  @IdRes
  public static final int tv_packet_num = 2131363343;
  
  @IdRes
  public static final int tv_packet_num_tips = 2131363344;
  
  @IdRes
  public static final int tv_pay_method = 2131363348;
  
  @IdRes
  public static final int tv_phone = 2131363351;
  
  @IdRes
  public static final int tv_picked_members = 2131363353;
  
  @IdRes
  public static final int tv_price = 2131363356;
  
  @IdRes
  public static final int tv_prompt = 2131363357;
  
  @IdRes
  public static final int tv_receipt = 2131363360;
  
  @IdRes
  public static final int tv_receive_count = 2131363361;
  
  @IdRes
  public static final int tv_remark = 2131363366;
  
  @IdRes
  public static final int tv_remark_count = 2131363367;
  
  @IdRes
  public static final int tv_right = 2131363372;
  
  @IdRes
  public static final int tv_selected = 2131363381;
  
  @IdRes
  public static final int tv_selected_count = 2131363382;
  
  @IdRes
  public static final int tv_selected_token = 2131363384;
  
  @IdRes
  public static final int tv_send_time = 2131363386;
  
  @IdRes
  public static final int tv_sign = 2131363393;
  
  @IdRes
  public static final int tv_stat_holders = 2131363396;
  
  @IdRes
  public static final int tv_stat_staking = 2131363397;
  
  @IdRes
  public static final int tv_stat_volume = 2131363398;
  
  @IdRes
  public static final int tv_status = 2131363399;
  
  @IdRes
  public static final int tv_sub_title = 2131363403;
  
  @IdRes
  public static final int tv_submit = 2131363404;
  
  @IdRes
  public static final int tv_symbol = 2131363407;
  
  @IdRes
  public static final int tv_tab_received = 2131363408;
  
  @IdRes
  public static final int tv_tab_sent = 2131363409;
  
  @IdRes
  public static final int tv_tab_title = 2131363410;
  
  @IdRes
  public static final int tv_time = 2131363414;
  
  @IdRes
  public static final int tv_tips = 2131363421;
  
  @IdRes
  public static final int tv_title = 2131363422;
  
  @IdRes
  public static final int tv_token = 2131363423;
  
  @IdRes
  public static final int tv_token_balance = 2131363424;
  
  @IdRes
  public static final int tv_token_name = 2131363425;
  
  @IdRes
  public static final int tv_token_symbol = 2131363426;
  
  @IdRes
  public static final int tv_total = 2131363429;
  
  @IdRes
  public static final int tv_total_num = 2131363430;
  
  @IdRes
  public static final int tv_transfer = 2131363431;
  
  @IdRes
  public static final int tv_transfer_tips = 2131363433;
  
  @IdRes
  public static final int tv_transfer_type = 2131363434;
  
  @IdRes
  public static final int tv_type = 2131363436;
  
  @IdRes
  public static final int tv_type_fair = 2131363437;
  
  @IdRes
  public static final int tv_type_lucky = 2131363438;
  
  @IdRes
  public static final int tv_type_private = 2131363439;
  
  @IdRes
  public static final int tv_type_tips = 2131363440;
  
  @IdRes
  public static final int tv_usd_value = 2131363447;
  
  @IdRes
  public static final int tv_wallet_name = 2131363454;
  
  @IdRes
  public static final int tv_withdraw = 2131363456;
  
  @IdRes
  public static final int tx_hash = 2131363458;
  
  @IdRes
  public static final int tx_time = 2131363459;
  
  @IdRes
  public static final int tx_time_tips = 2131363460;
  
  @IdRes
  public static final int txt_dialog_tip = 2131363461;
  
  @IdRes
  public static final int txt_dialog_title = 2131363462;
  
  @IdRes
  public static final int txt_dialogx_button = 2131363463;
  
  @IdRes
  public static final int txt_dialogx_menu_text = 2131363464;
  
  @IdRes
  public static final int txt_dialogx_pop_message = 2131363465;
  
  @IdRes
  public static final int txt_dialogx_pop_text = 2131363466;
  
  @IdRes
  public static final int txt_dialogx_pop_title = 2131363467;
  
  @IdRes
  public static final int txt_info = 2131363468;
  
  @IdRes
  public static final int txt_input = 2131363469;
  
  @IdRes
  public static final int type_circle = 2131363473;
  
  @IdRes
  public static final int type_rect = 2131363477;
  
  @IdRes
  public static final int u_push_notification_banner_image = 2131363478;
  
  @IdRes
  public static final int u_push_notification_content = 2131363479;
  
  @IdRes
  public static final int u_push_notification_icon = 2131363480;
  
  @IdRes
  public static final int u_push_notification_title = 2131363481;
  
  @IdRes
  public static final int u_push_notification_top = 2131363482;
  
  @IdRes
  public static final int ucrop = 2131363483;
  
  @IdRes
  public static final int ucrop_frame = 2131363484;
  
  @IdRes
  public static final int ucrop_photobox = 2131363485;
  
  @IdRes
  public static final int unchecked = 2131363486;
  
  @IdRes
  public static final int uniform = 2131363487;
  
  @IdRes
  public static final int unlabeled = 2131363488;
  
  @IdRes
  public static final int up = 2131363490;
  
  @IdRes
  public static final int v_chain_icon = 2131363497;
  
  @IdRes
  public static final int verify_code = 2131363500;
  
  @IdRes
  public static final int version_layout = 2131363501;
  
  @IdRes
  public static final int version_textview = 2131363502;
  
  @IdRes
  public static final int vertical = 2131363503;
  
  @IdRes
  public static final int vertical_only = 2131363504;
  
  @IdRes
  public static final int video_line = 2131363506;
  
  @IdRes
  public static final int video_play_preview = 2131363507;
  
  @IdRes
  public static final int video_view = 2131363510;
  
  @IdRes
  public static final int viewBorder = 2131363511;
  
  @IdRes
  public static final int viewClickMask = 2131363512;
  
  @IdRes
  public static final int view_bottom_divider = 2131363513;
  
  @IdRes
  public static final int view_choice_divider = 2131363515;
  
  @IdRes
  public static final int view_count_tag = 2131363516;
  
  @IdRes
  public static final int view_index_tag = 2131363519;
  
  @IdRes
  public static final int view_offset_helper = 2131363520;
  
  @IdRes
  public static final int view_overlay = 2131363521;
  
  @IdRes
  public static final int view_tag = 2131363522;
  
  @IdRes
  public static final int view_transition = 2131363523;
  
  @IdRes
  public static final int view_tree_lifecycle_owner = 2131363524;
  
  @IdRes
  public static final int view_tree_saved_state_registry_owner = 2131363525;
  
  @IdRes
  public static final int view_tree_view_model_store_owner = 2131363526;
  
  @IdRes
  public static final int viewfinderView = 2131363527;
  
  /**
   * visible is 2131363528, not View.VISIBLE, which is 0. Passing it to setVisibility would not
   * make a view visible.
   */
  @IdRes
  public static final int visible = 2131363528;
  
  @IdRes
  public static final int visible_removing_fragment_view_tag = 2131363529;
  
  @IdRes
  public static final int vp_assets = 2131363531;
  
  @IdRes
  public static final int vp_coins = 2131363533;
  
  @IdRes
  public static final int vp_transactions = 2131363540;
  
  @IdRes
  public static final int webView = 2131363541;
  
  @IdRes
  public static final int west = 2131363543;
  
  @IdRes
  public static final int withdrawPacket = 2131363545;
  
  @IdRes
  public static final int withinBounds = 2131363546;
  
  @IdRes
  public static final int wrap = 2131363547;
  
  /**
   * wrap_content holds 2131363548, not ViewGroup.LayoutParams.WRAP_CONTENT, which is -2.
   * wrap_content_constrained just below is another separate id.
   */
  @IdRes
  public static final int wrap_content = 2131363548;
  
  @IdRes
  public static final int wrap_content_constrained = 2131363549;
  
  @IdRes
  public static final int wrapper_controls = 2131363551;
  
  @IdRes
  public static final int wrapper_reset_rotate = 2131363552;
  
  @IdRes
  public static final int wrapper_rotate_by_angle = 2131363553;
  
  @IdRes
  public static final int wrapper_states = 2131363554;
  
  @IdRes
  public static final int wv_month = 2131363556;
  
  @IdRes
  public static final int wv_year = 2131363557;
  
  @IdRes
  public static final int x_left = 2131363558;
  
  @IdRes
  public static final int x_right = 2131363559;
  
  /**
   * zero_corner_chip holds the largest value in the class, 2131363560. That is 1767 above BLOCK
   * and 16,120,087 below Integer.MAX_VALUE (2147483647), so every value fits in a positive int.
   */
  @IdRes
  public static final int zero_corner_chip = 2131363560;
  
  /**
   * Private and empty so no instance can exist. Without it, javac would add a public no-argument
   * constructor and allow pointless instances of a constants-only class.
   */
  private R$id() {}
}
