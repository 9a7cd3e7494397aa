/*
 * Holds int constants that identify layout resources, so code can pass a value such as
 * brvah_quick_view_load_more to Android layout inflation instead of naming a file. The class is
 * final and cannot be instantiated, so it serves only as a namespace of static fields. Because
 * each field is a static final int set to a literal, the Java compiler treats it as a compile-time
 * constant and copies the value into any class that reads it.
 */
package com.chad.library;

public final class R$layout {
        /**
         * Every ID here shares the 0x7f0c upper half, so only the low 16 bits tell entries apart.
         * In Android's packed resource IDs the top byte 0x7f marks the app's own package and the
         * next byte the resource type.
         */
        public static final int abc_action_bar_title_item = 0x7f0c0011;
        public static final int abc_action_bar_up_container = 0x7f0c0012;
        public static final int abc_action_menu_item_layout = 0x7f0c0013;
        public static final int abc_action_menu_layout = 0x7f0c0014;
        public static final int abc_action_mode_bar = 0x7f0c0015;
        public static final int abc_action_mode_close_item_material = 0x7f0c0016;
        public static final int abc_activity_chooser_view = 0x7f0c0017;
        public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;
        public static final int abc_alert_dialog_material = 0x7f0c001a;
        public static final int abc_alert_dialog_title_material = 0x7f0c001b;
        public static final int abc_cascading_menu_item_layout = 0x7f0c001c;
        public static final int abc_dialog_title_material = 0x7f0c001d;
        public static final int abc_expanded_menu_layout = 0x7f0c001e;
        public static final int abc_list_menu_item_checkbox = 0x7f0c001f;
        public static final int abc_list_menu_item_icon = 0x7f0c0020;
        public static final int abc_list_menu_item_layout = 0x7f0c0021;
        public static final int abc_list_menu_item_radio = 0x7f0c0022;
        public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;
        public static final int abc_popup_menu_item_layout = 0x7f0c0024;
        public static final int abc_screen_content_include = 0x7f0c0025;
        public static final int abc_screen_simple = 0x7f0c0026;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;
        public static final int abc_screen_toolbar = 0x7f0c0028;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;
        public static final int abc_search_view = 0x7f0c002a;
        public static final int abc_select_dialog_material = 0x7f0c002b;
        public static final int abc_tooltip = 0x7f0c002c;
        /**
         * Numbering jumps here from 0x7f0c002c to 0x7f0c003c, so the entries are not consecutive.
         * An ID must be read from its field, never computed by adding an offset to a neighbour.
         */
        public static final int brvah_quick_view_load_more = 0x7f0c003c;
        public static final int custom_dialog = 0x7f0c003d;
        /**
         * Another jump, from 0x7f0c003d to 0x7f0c0091, so the IDs in this class do not form a
         * contiguous range.
         */
        public static final int notification_action = 0x7f0c0091;
        public static final int notification_action_tombstone = 0x7f0c0092;
        public static final int notification_template_custom_big = 0x7f0c0093;
        public static final int notification_template_icon_group = 0x7f0c0094;
        public static final int notification_template_part_chronometer = 0x7f0c0095;
        public static final int notification_template_part_time = 0x7f0c0096;
        public static final int select_dialog_item_material = 0x7f0c0099;
        public static final int select_dialog_multichoice_material = 0x7f0c009a;
        public static final int select_dialog_singlechoice_material = 0x7f0c009b;
        public static final int support_simple_spinner_dropdown_item = 0x7f0c009c;

        /**
         * The private constructor blocks instantiation, leaving the static fields as the only way
         * to use the class.
         */
        private R$layout() {
        }
    }
