/*
 * Maps drawable names to fixed integer ids, one public static final int field per drawable, so a
 * caller can refer to a drawable by name rather than by number. Most fields take their value
 * inline, which makes them compile-time constants whose values are copied into any class that
 * reads them. The six fields declared without an initializer get their values in the static block
 * at the end, so reading them goes through this class at run time and first triggers its
 * initialization. The class has no methods and no mutable state.
 */
package ui.drawable;

/**
 * Holds only constants. Once the static block is counted, the values rise strictly in declaration
 * order, and no two fields share a value. The ids are not contiguous overall, so one id must not
 * be worked out from another by adding an offset.
 */
public final class DrawableIds {
        /**
         * The abc_ run starts here and climbs by one per field. The blank line below does not
         * break it, since the next field takes 2131231235.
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
         * Closes the abc_ run at 2131231317, the 84th id counting from 2131231234.
         */
        public static final int abc_vector_test = 2131231317;

        /**
         * The sequence jumps here: abc_vector_test is 2131231317 and this is 2131231319, so no
         * field in this class holds 2131231318.
         */
        public static final int avd_hide_password = 2131231319;

        public static final int avd_show_password = 2131231320;

        /**
         * After another jump from 2131231320, the belvedere_ run covers eleven fields one apart,
         * 2131231322 through 2131231332.
         */
        public static final int belvedere_fam_icon_add = 2131231322;
        public static final int belvedere_ic_camera = 2131231323;
        public static final int belvedere_ic_camera_black = 2131231324;
        public static final int belvedere_ic_check_bg = 2131231325;
        public static final int belvedere_ic_check_circle = 2131231326;
        public static final int belvedere_ic_close = 2131231327;
        public static final int belvedere_ic_collections = 2131231328;
        public static final int belvedere_ic_file = 2131231329;
        public static final int belvedere_ic_image = 2131231330;
        public static final int belvedere_round_corner_background = 2131231331;
        public static final int belvedere_toolbar_shadow = 2131231332;

        /**
         * After a jump from 2131231332 to 2131231360, the design_ fields run one apart up to
         * 2131231365.
         */
        public static final int design_bottom_navigation_item_background = 2131231360;
        public static final int design_fab_background = 2131231361;
        public static final int design_ic_visibility = 2131231362;
        public static final int design_ic_visibility_off = 2131231363;
        public static final int design_password_eye = 2131231364;
        public static final int design_snackbar_background = 2131231365;
        /**
         * Jumps from 2131231365 to 2131231415. The three ic_mtrl_chip_ ids end at 2131231417, and
         * the next field jumps to 2131231510.
         */
        public static final int ic_mtrl_chip_checked_black = 2131231415;
        public static final int ic_mtrl_chip_checked_circle = 2131231416;
        public static final int ic_mtrl_chip_close_circle = 2131231417;
        /**
         * From here through notification_bg_normal_pressed the ids run one apart, 2131231510 to
         * 2131231519.
         */
        public static final int mtrl_snackbar_background = 2131231510;
        public static final int mtrl_tabs_default_indicator = 2131231511;
        public static final int navigation_empty_icon = 2131231512;
        public static final int notification_action_background = 2131231513;
        public static final int notification_bg = 2131231514;
        public static final int notification_bg_low = 2131231515;
        public static final int notification_bg_low_normal = 2131231516;
        public static final int notification_bg_low_pressed = 2131231517;
        public static final int notification_bg_normal = 2131231518;
        public static final int notification_bg_normal_pressed = 2131231519;
        /**
         * notification_bg_normal_pressed is 2131231519 and this is 2131231521, a step of two, so
         * ids inside one prefix group are not guaranteed to be consecutive either.
         */
        public static final int notification_icon_background = 2131231521;
        public static final int notification_template_icon_bg = 2131231522;
        public static final int notification_template_icon_low_bg = 2131231523;
        public static final int notification_tile_bg = 2131231524;
        public static final int notify_panel_notification_icon_bg = 2131231525;
        /**
         * Jumps from notify_panel_notification_icon_bg at 2131231525 to 2131231538.
         */
        public static final int tooltip_frame_dark = 2131231538;
        public static final int tooltip_frame_light = 2131231539;
        /**
         * Declared final with no initializer, so the compiler requires the static block below to
         * assign it exactly once. Because its value is not a constant expression, the field cannot
         * serve as a switch case label or an annotation value. Its id, 2131231560, sits just
         * before zs_create_ticket_fab at 2131231561.
         */
        public static final int zs_contact_leave_message;
        public static final int zs_create_ticket_fab = 2131231561;
        public static final int zs_help_conversations_icon_dark = 2131231562;
        public static final int zs_help_conversations_icon_light = 2131231563;

        /**
         * A blank final like zs_contact_leave_message. The static block gives it 2131231564,
         * between 2131231563 above and 2131231565 below, so the run stays unbroken.
         */
        public static final int zs_help_ic_expand_more;
        public static final int zs_help_ic_expand_more_black_24dp = 2131231565;
        public static final int zs_help_ic_list_dark = 2131231566;
        public static final int zs_help_ic_list_light = 2131231567;
        /**
         * This field and the two below are blank finals that get 2131231568, 2131231569 and
         * 2131231570 in the static block. Those values fill the run from zs_help_ic_list_light at
         * 2131231567 to zs_request_attachment_actionview_badge at 2131231571.
         */
        public static final int zs_help_separator;
        public static final int zs_ic_thumb_down;
        public static final int zs_ic_thumb_up;

        /**
         * Resumes the inline one-apart run at 2131231571, after the three ids set in the static
         * block, and continues to 2131231585.
         */
        public static final int zs_request_attachment_actionview_badge = 2131231571;
        public static final int zs_request_attachment_carousel_button = 2131231572;
        public static final int zs_request_attachments_indicator_counter_background = 2131231573;
        public static final int zs_request_bubble_agent = 2131231574;
        public static final int zs_request_bubble_user= 2131231575;
        public static final int zs_request_carousel_remove_button = 2131231576;
        public static final int zs_request_conversations_disabled_menu_ic_add_attachments = 2131231577;
        public static final int zs_request_conversations_disabled_menu_ic_send = 2131231578;
        public static final int zs_request_dropshadow = 2131231579;
        public static final int zs_request_ic_attach_file = 2131231580;
        public static final int zs_request_ic_delete = 2131231581;
        public static final int zs_request_ic_retry = 2131231582;
        public static final int zs_request_ic_send = 2131231583;
        public static final int zs_request_icon_back = 2131231584;
        public static final int zs_request_input_shadow = 2131231585;

        /**
         * A blank final set to 2131231586 in the static block. That places it between
         * zs_request_input_shadow at 2131231585 and zs_request_list_empty_icon at 2131231587.
         */
        public static final int zs_request_list_account_icon;

        public static final int zs_request_list_empty_icon = 2131231587;
        public static final int zs_request_list_gray_circle = 2131231588;

        /**
         * Continues directly from 2131231588 above. The zs_ ids end at 2131231597 on
         * zs_zendesk_product_logo.
         */
        public static final int zs_request_toolbar_progress_bar = 2131231589;
        public static final int zs_request_toolbar_shadow = 2131231590;
        public static final int zs_toolbar_search_icon = 2131231591;
        public static final int zs_toolbar_search_icon_disabled = 2131231592;
        public static final int zs_toolbar_search_selector = 2131231593;
        public static final int zs_vote_button_disabled_shadow = 2131231594;
        public static final int zs_vote_button_enabled_shadow = 2131231595;
        public static final int zs_vote_button_shadow_selector = 2131231596;
        public static final int zs_zendesk_product_logo = 2131231597;

        /**
         * The zui_ run is contiguous: 21 fields from 2131231598 to 2131231618, the largest id in
         * the class.
         */
        public static final int zui_avd_typing_indicator = 2131231598;
        public static final int zui_background_agent_cell = 2131231599;
        public static final int zui_background_attachments_indicator_counter = 2131231600;
        public static final int zui_background_cell_articles_response_content = 2131231601;
        public static final int zui_background_cell_articles_response_footer = 2131231602;
        public static final int zui_background_cell_errored = 2131231603;
        public static final int zui_background_cell_file = 2131231604;
        public static final int zui_background_end_user_cell = 2131231605;
        public static final int zui_background_progressbar = 2131231606;
        public static final int zui_background_response_option = 2131231607;
        public static final int zui_background_supplementary_label = 2131231608;
        public static final int zui_background_typing_indicator_dot = 2131231609;
        public static final int zui_ic_article = 2131231610;
        public static final int zui_ic_attach_file = 2131231611;
        public static final int zui_ic_back = 2131231612;
        public static final int zui_ic_insert_drive_file = 2131231613;
        public static final int zui_ic_send = 2131231614;
        public static final int zui_ic_status_fail = 2131231615;
        public static final int zui_ic_status_pending = 2131231616;
        public static final int zui_ic_status_sent = 2131231617;
        public static final int zui_shadow_toolbar = 2131231618;

        // Assigned here rather than inline so these ids are not compile-time constants
        static {
                // Runs once, when the class is initialized. Because these six fields are not
                // constants, a class that reads one loads it at run time, and the first such read
                // initializes this class and runs this block before the value is returned. A
                // caller compiled against this class therefore picks up a changed id here without
                // being recompiled, unlike the inline fields, whose values were copied into the
                // caller.
                zs_contact_leave_message = 2131231560;
                zs_help_ic_expand_more = 2131231564;
                zs_help_separator = 2131231568;
                zs_ic_thumb_down = 2131231569;
                zs_ic_thumb_up = 2131231570;
                // The last of the six blank finals, each assigned exactly once in this block.
                // Leaving any of them unassigned, or assigning one twice, is a compile error.
                zs_request_list_account_icon = 2131231586;
        }
}
