/*
 * Holds a flat table of named int values, all static and final, with no methods that compute
 * anything. Most fields get a literal in their declaration and so are compile-time constants,
 * which javac copies into each class that reads them. The four fields declared without a value are
 * set once by the static initializer when the class is first initialized. Nothing here changes
 * after class initialization, no two fields share a value, and the values rise in the order the
 * fields are declared.
 */
package app.vpn.resources;

/**
 * Declared final so it cannot be subclassed; it has only static fields and the implicit public
 * constructor, so an instance offers nothing beyond reading the fields directly.
 */
public final class DrawableRes {

    /**
     * Because this field is a constant variable, a class that reads it embeds the literal at
     * compile time, so a caller compiled earlier keeps the old number after a value here changes
     * until it is recompiled too; the same holds for every other field initialized in its
     * declaration.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231234;
    public static final int abc_action_bar_item_background_material = 2131231235;
    public static final int abc_btn_borderless_material = 2131231236;
    public static final int abc_btn_check_material = 2131231237;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231238;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231239;
    public static final int abc_btn_colored_material = 2131231240;
    public static final int abc_btn_default_mtrl_shape = 2131231241;
    public static final int abc_btn_radio_material = 2131231242;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231243;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231244;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231245;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231246;
    public static final int abc_cab_background_internal_bg = 2131231247;
    public static final int abc_cab_background_top_material = 2131231248;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231249;
    public static final int abc_control_background_material = 2131231250;
    public static final int abc_dialog_material_background = 2131231251;
    public static final int abc_edit_text_material = 2131231252;
    public static final int abc_ic_ab_back_material = 2131231253;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231254;
    public static final int abc_ic_clear_material = 2131231255;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231256;
    public static final int abc_ic_go_search_api_material = 2131231257;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231258;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231259;
    public static final int abc_ic_menu_overflow_material = 2131231260;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231261;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231262;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231263;
    public static final int abc_ic_search_api_material = 2131231264;
    public static final int abc_ic_star_black_16dp = 2131231265;
    public static final int abc_ic_star_black_36dp = 2131231266;
    public static final int abc_ic_star_black_48dp = 2131231267;
    public static final int abc_ic_star_half_black_16dp = 2131231268;
    public static final int abc_ic_star_half_black_36dp = 2131231269;
    public static final int abc_ic_star_half_black_48dp = 2131231270;
    public static final int abc_ic_voice_search_api_material = 2131231271;
    public static final int abc_item_background_holo_dark = 2131231272;
    public static final int abc_item_background_holo_light = 2131231273;
    public static final int abc_list_divider_material = 2131231274;
    public static final int abc_list_divider_mtrl_alpha = 2131231275;
    public static final int abc_list_focused_holo = 2131231276;
    public static final int abc_list_longpressed_holo = 2131231277;
    public static final int abc_list_pressed_holo_dark = 2131231278;
    public static final int abc_list_pressed_holo_light = 2131231279;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231280;
    public static final int abc_list_selector_background_transition_holo_light = 2131231281;
    public static final int abc_list_selector_disabled_holo_dark = 2131231282;
    public static final int abc_list_selector_disabled_holo_light = 2131231283;
    public static final int abc_list_selector_holo_dark = 2131231284;
    public static final int abc_list_selector_holo_light = 2131231285;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231286;
    public static final int abc_popup_background_mtrl_mult = 2131231287;
    public static final int abc_ratingbar_indicator_material = 2131231288;
    public static final int abc_ratingbar_material = 2131231289;
    public static final int abc_ratingbar_small_material = 2131231290;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231291;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231292;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231293;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231294;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231295;
    public static final int abc_seekbar_thumb_material = 2131231296;
    public static final int abc_seekbar_tick_mark_material = 2131231297;
    public static final int abc_seekbar_track_material = 2131231298;
    public static final int abc_spinner_mtrl_am_alpha = 2131231299;
    public static final int abc_spinner_textfield_background_material = 2131231300;
    public static final int abc_switch_thumb_material = 2131231301;
    public static final int abc_switch_track_mtrl_alpha = 2131231302;
    public static final int abc_tab_indicator_material = 2131231303;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231304;
    public static final int abc_text_cursor_material = 2131231305;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131231306;
    public static final int abc_text_select_handle_left_mtrl_light = 2131231307;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131231308;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131231309;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131231310;
    public static final int abc_text_select_handle_right_mtrl_light = 2131231311;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231312;
    public static final int abc_textfield_default_mtrl_alpha = 2131231313;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231314;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231315;
    public static final int abc_textfield_search_material = 2131231316;
    /**
     * The values from the first field down to this one have no gaps, each one larger than the
     * previous by exactly one, so these 84 fields form a contiguous block.
     */
    public static final int abc_vector_test = 2131231317;
    /**
     * Values jump ahead here, from 2131231317 to 2131231379, and later entries skip numbers in
     * several places, so neighbouring fields cannot be assumed to differ by one.
     */
    public static final int ic_add_circle_outline_grey600_24dp = 2131231379;
    public static final int ic_add_circle_outline_white_24dp = 2131231380;
    public static final int ic_archive_grey600_24dp = 2131231381;
    public static final int ic_archive_white_24dp = 2131231382;
    /**
     * Another gap: 2131231382 on the previous field is followed by 2131231394 here.
     */
    public static final int ic_check_white_24dp = 2131231394;
    public static final int ic_close_white_24dp = 2131231396;
    public static final int ic_content_copy_white_24dp = 2131231398;
    public static final int ic_delete_grey600_24dp = 2131231399;
    public static final int ic_delete_white_24dp = 2131231400;
    public static final int ic_doc_generic_am = 2131231403;
    public static final int ic_edit_grey600_24dp = 2131231404;
    public static final int ic_edit_white_24dp = 2131231405;
    public static final int ic_filter_list_white_24dp = 2131231406;
    public static final int ic_menu_archive = 2131231411;
    public static final int ic_menu_copy_holo_dark = 2131231412;
    public static final int ic_menu_copy_holo_light = 2131231413;
    public static final int ic_menu_log = 2131231414;
    public static final int ic_pause_white_24dp = 2131231420;
    public static final int ic_play_arrow_white_24dp = 2131231422;
    public static final int ic_quick = 2131231424;
    public static final int ic_receipt_white_24dp = 2131231425;
    public static final int ic_root_folder_am = 2131231427;
    public static final int ic_search_white_24dp = 2131231428;
    public static final int ic_share_white_24dp = 2131231433;
    public static final int ic_sort_white_24dp = 2131231434;
    /**
     * These four are blank finals, so Java requires each to be assigned exactly once, in the
     * static initializer. Code that reads them does a field access at run time instead of using an
     * inlined literal, so the first such read forces this class to initialize. They also cannot
     * serve as switch case labels or annotation element values, unlike the literal-initialized
     * fields.
     */
    public static final int ic_stat_vpn;
    public static final int ic_stat_vpn_empty_halo;
    public static final int ic_stat_vpn_offline;
    public static final int ic_stat_vpn_outline;
    /**
     * Takes up the sequence after the statically assigned block, whose last value is 2131231438,
     * leaving a gap before 2131231451.
     */
    public static final int ic_warning_black_36dp = 2131231451;
    /**
     * From here the values run consecutively from 2131231513 to 2131231519, then skip 2131231520
     * before the next field.
     */
    public static final int notification_action_background = 2131231513;
    public static final int notification_bg = 2131231514;
    public static final int notification_bg_low = 2131231515;
    public static final int notification_bg_low_normal = 2131231516;
    public static final int notification_bg_low_pressed = 2131231517;
    public static final int notification_bg_normal = 2131231518;
    public static final int notification_bg_normal_pressed = 2131231519;
    public static final int notification_icon_background = 2131231521;
    public static final int notification_template_icon_bg = 2131231522;
    public static final int notification_template_icon_low_bg = 2131231523;
    public static final int notification_tile_bg = 2131231524;
    public static final int notify_panel_notification_icon_bg = 2131231525;
    /**
     * After 2131231525 on the previous field, the values jump to 2131231538 here and then continue
     * by one.
     */
    public static final int tooltip_frame_dark = 2131231538;
    public static final int tooltip_frame_light = 2131231539;
    /**
     * Last and largest value in the table, 2131231545; the four runtime-assigned fields fall
     * between 2131231434 and 2131231451, keeping the same ascending order as the literal ones.
     */
    public static final int vpn_item_settings = 2131231545;

    // Assigned here so these are not compile-time constants.
    static {
        // These assignments run once, during class initialization, and give consecutive values
        // 2131231435 through 2131231438, continuing straight on from the 2131231434 of the field
        // declared just before them. Each statement assigns a literal to its own field, so their
        // order inside this block does not affect the results.
        ic_stat_vpn = 2131231435;
        ic_stat_vpn_empty_halo = 2131231436;
        ic_stat_vpn_offline = 2131231437;
        ic_stat_vpn_outline = 2131231438;
    }
}
