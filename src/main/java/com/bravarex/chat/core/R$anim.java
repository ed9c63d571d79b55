/*
 * Holds named integer constants for animation entries, one per public static final field, with no
 * methods; callers read a field and use its number wherever an animation identifier is expected.
 * Values rise strictly in declaration order and no two fields share one, so each name maps to
 * exactly one number and each number back to one name.
 */
package com.bravarex.chat.core;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for its constants.
 */
public final class R$anim {
    /**
     * Each field is a compile-time constant, so the Java compiler copies its number into every
     * class that reads it; changing a value here has no effect on classes compiled earlier until
     * they are rebuilt.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The anim_dialogx_ group runs without gaps from 2130771980 to 2130771993, mostly in enter and
     * exit pairs for the bottom, default, left, notification, right and top variants, plus single
     * alpha_enter and default_alpha_enter entries.
     */
    public static final int anim_dialogx_alpha_enter = 2130771980;
    public static final int anim_dialogx_bottom_enter = 2130771981;
    public static final int anim_dialogx_bottom_exit = 2130771982;
    public static final int anim_dialogx_default_alpha_enter = 2130771983;
    public static final int anim_dialogx_default_enter = 2130771984;
    public static final int anim_dialogx_default_exit = 2130771985;
    public static final int anim_dialogx_left_enter = 2130771986;
    public static final int anim_dialogx_left_exit = 2130771987;
    public static final int anim_dialogx_notification_enter = 2130771988;
    public static final int anim_dialogx_notification_exit = 2130771989;
    public static final int anim_dialogx_right_enter = 2130771990;
    public static final int anim_dialogx_right_exit = 2130771991;
    public static final int anim_dialogx_top_enter = 2130771992;
    public static final int anim_dialogx_top_exit = 2130771993;
    /**
     * Numbering jumps here from 2130771993 to 2130772006, so code must rely only on the field
     * names, never on the values being contiguous or on arithmetic between them.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130772006;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772007;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130772008;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772009;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772010;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772011;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772012;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772013;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772014;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772015;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772016;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772017;
    public static final int design_bottom_sheet_slide_in = 2130772021;
    public static final int design_bottom_sheet_slide_out = 2130772022;
    public static final int design_snackbar_in = 2130772023;
    public static final int design_snackbar_out = 2130772024;
    public static final int fragment_fast_out_extra_slow_in = 2130772025;
    public static final int mtrl_bottom_sheet_slide_in = 2130772034;
    public static final int mtrl_bottom_sheet_slide_out = 2130772035;
    public static final int mtrl_card_lowers_interpolator = 2130772036;
    /**
     * The picture_anim_ run covers twelve consecutive values, 2130772041 through 2130772052, and
     * includes two interpolator entries alongside the enter, exit, fade and modal transitions.
     */
    public static final int picture_anim_album_dismiss = 2130772041;
    public static final int picture_anim_album_show = 2130772042;
    public static final int picture_anim_anticipate_interpolator = 2130772043;
    public static final int picture_anim_down_out = 2130772044;
    public static final int picture_anim_enter = 2130772045;
    public static final int picture_anim_exit = 2130772046;
    public static final int picture_anim_fade_in = 2130772047;
    public static final int picture_anim_fade_out = 2130772048;
    public static final int picture_anim_modal_in = 2130772049;
    public static final int picture_anim_modal_out = 2130772050;
    public static final int picture_anim_overshoot_interpolator = 2130772051;
    public static final int picture_anim_up_in = 2130772052;
    /**
     * The ucrop_ entries hold the last six values, 2130772061 to 2130772066, so a constant
     * appended after them keeps the ascending order only if its number exceeds 2130772066.
     */
    public static final int ucrop_anim_fade_in = 2130772061;
    public static final int ucrop_close = 2130772062;
    public static final int ucrop_item_animation_fall_down = 2130772063;
    public static final int ucrop_layout_animation_fall_down = 2130772064;
    public static final int ucrop_loader_circle_path = 2130772065;
    public static final int ucrop_loader_circle_scale = 2130772066;

    /**
     * Private so that no instance is ever created; every field is reached statically through the
     * class name.
     */
    private R$anim() {
    }
}
