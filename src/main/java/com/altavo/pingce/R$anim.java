package com.altavo.pingce;

/**
 * Holds animation resource IDs. Each value packs three fields: the top byte 0x7f is the app
 * package, the next byte 0x01 is the type shared by every entry here, and the low 16 bits are the
 * entry index. The index counts up by one in name order. Example: 0x7f01000c is type 0x01, entry
 * 12. Each ID must match its entry in the packaged resource table, or it resolves to another
 * animation or fails lookup.
 */
public final class R$anim {
    /**
     * These are compile-time constants, so Java copies their values into any class that reads
     * them. A changed value reaches those callers only after they are recompiled.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int activity_backward_enter = 0x7f01000c;
    public static final int activity_backward_exit = 0x7f01000d;
    public static final int activity_forward_enter = 0x7f01000e;
    public static final int activity_forward_exit = 0x7f01000f;
    public static final int activity_swipeback_enter = 0x7f010010;
    public static final int activity_swipeback_exit = 0x7f010011;
    public static final int anim_bottom_in = 0x7f010012;
    public static final int anim_bottom_out = 0x7f010013;
    public static final int anim_left_in = 0x7f010014;
    public static final int anim_left_out = 0x7f010015;
    public static final int anim_right_in = 0x7f010016;
    public static final int anim_right_out = 0x7f010017;
    public static final int anim_scale_in = 0x7f010018;
    public static final int anim_top_in = 0x7f010019;
    public static final int anim_top_out = 0x7f01001a;
    public static final int bga_sbl_activity_backward_enter = 0x7f01001b;
    public static final int bga_sbl_activity_backward_exit = 0x7f01001c;
    public static final int bga_sbl_activity_forward_enter = 0x7f01001d;
    public static final int bga_sbl_activity_forward_exit = 0x7f01001e;
    public static final int bga_sbl_activity_swipeback_enter = 0x7f01001f;
    public static final int bga_sbl_activity_swipeback_exit = 0x7f010020;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010021;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010022;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010023;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010024;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010025;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010026;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010027;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010028;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010029;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01002a;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01002b;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01002c;
    public static final int design_bottom_sheet_slide_in = 0x7f01002d;
    public static final int design_bottom_sheet_slide_out = 0x7f01002e;
    public static final int design_snackbar_in = 0x7f01002f;
    public static final int design_snackbar_out = 0x7f010030;
    public static final int dialog_push_in = 0x7f010031;
    public static final int dialog_push_out = 0x7f010032;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010033;
    public static final int img_scale = 0x7f010034;
    public static final int img_scale2 = 0x7f010035;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010036;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010037;
    public static final int mtrl_card_lowers_interpolator = 0x7f010038;
    public static final int rotation = 0x7f010039;
    public static final int scale_down = 0x7f01003a;
    public static final int scale_up = 0x7f01003b;

    /**
     * Private so the class serves only as a holder of constants and is never instantiated.
     */
    private R$anim() {
    }
}
