/*
 * Maps names to fixed int values that other code refers to by name; the class declares no methods,
 * so all it does is hold these values. Most fields take their value in the declaration, which
 * makes them constant variables: the Java language lets a referring class compile the value into
 * itself, use it as a switch case label, and read it without initializing StringIds. Twelve fields
 * are blank finals filled in the static block instead. Every read of one of those goes through the
 * field at run time, first triggers class initialization, and sees a changed value without the
 * caller being recompiled.
 */
package app.support.resources;

public final class StringIds {
    /**
     * These four are blank finals, so the static block must assign each exactly once or the class
     * will not compile. They are declared here in a different order from the one in which they are
     * assigned there, which changes nothing because no assignment reads another field. Their
     * values run from 2131886775 for preference_support_contact_us_key to 2131886778 for
     * preference_support_start_chat_key.
     */
    public static final int preference_support_start_chat_key;
    public static final int preference_support_knowledge_base_key;
    public static final int preference_support_my_tickets_key;
    public static final int preference_support_contact_us_key;

    /**
     * Both get their values in the static block, 2131886903 and 2131886904, one step apart, so
     * neither can appear as a switch case label or as an annotation value the way the
     * declaration-initialized fields below can.
     */
    public static final int select_department_dialog_label_title;
    public static final int select_department_dialog_negative_button;

    /**
     * Both are blank finals: support_toast_contact_support gets 2131887085, one above
     * support_selection_preference_start_chat, and support_label_empty_notes_error_message gets
     * 2131887073, between support_label_email_subject at 2131887072 and support_label_need_help at
     * 2131887074.
     */
    public static final int support_toast_contact_support;
    public static final int support_label_empty_notes_error_message;

    /**
     * The static block gives these four the consecutive values 2131887061 through 2131887064 in
     * name order (message, negative_button, positive_button, title), not in the order declared
     * here. Their numbers fill the run between support_dialog_label_message at 2131887060 and
     * support_help_search_no_results_label at 2131887065.
     */
    public static final int support_dialog_visit_support_website_title;
    public static final int support_dialog_visit_support_website_message;
    public static final int support_dialog_visit_support_website_positive_button;
    public static final int support_dialog_visit_support_website_negative_button;

    /**
     * From here on each field is initialized in place and is a compile-time constant, so editing a
     * value does not reach classes compiled earlier until they are rebuilt. This block climbs by
     * exactly one per line, from 2131886101 to 2131886139: 2131886139 minus 2131886101 is 38, and
     * adding one gives the 39 fields declared.
     */
    public static final int abc_action_bar_home_description = 2131886101;
    public static final int abc_action_bar_up_description = 2131886102;
    public static final int abc_action_menu_overflow_description = 2131886103;
    public static final int abc_action_mode_done = 2131886104;
    public static final int abc_activity_chooser_view_see_all = 2131886105;
    public static final int abc_activitychooserview_choose_application = 2131886106;
    public static final int abc_capital_off = 2131886107;
    public static final int abc_capital_on = 2131886108;
    public static final int abc_font_family_body_1_material = 2131886109;
    public static final int abc_font_family_body_2_material = 2131886110;
    public static final int abc_font_family_button_material = 2131886111;
    public static final int abc_font_family_caption_material = 2131886112;
    public static final int abc_font_family_display_1_material = 2131886113;
    public static final int abc_font_family_display_2_material = 2131886114;
    public static final int abc_font_family_display_3_material = 2131886115;
    public static final int abc_font_family_display_4_material = 2131886116;
    public static final int abc_font_family_headline_material = 2131886117;
    public static final int abc_font_family_menu_material = 2131886118;
    public static final int abc_font_family_subhead_material = 2131886119;
    public static final int abc_font_family_title_material = 2131886120;
    public static final int abc_menu_alt_shortcut_label = 2131886121;
    public static final int abc_menu_ctrl_shortcut_label = 2131886122;
    public static final int abc_menu_delete_shortcut_label = 2131886123;
    public static final int abc_menu_enter_shortcut_label = 2131886124;
    public static final int abc_menu_function_shortcut_label = 2131886125;
    public static final int abc_menu_meta_shortcut_label = 2131886126;
    public static final int abc_menu_shift_shortcut_label = 2131886127;
    public static final int abc_menu_space_shortcut_label = 2131886128;
    public static final int abc_menu_sym_shortcut_label = 2131886129;
    public static final int abc_prepend_shortcut_label = 2131886130;
    public static final int abc_search_hint = 2131886131;
    public static final int abc_searchview_description_clear = 2131886132;
    public static final int abc_searchview_description_query = 2131886133;
    public static final int abc_searchview_description_search = 2131886134;
    public static final int abc_searchview_description_submit = 2131886135;
    public static final int abc_searchview_description_voice = 2131886136;
    public static final int abc_shareactionprovider_share_with = 2131886137;
    public static final int abc_shareactionprovider_share_with_application = 2131886138;
    public static final int abc_toolbar_collapse_description = 2131886139;
    /**
     * This value, 2131887046, does not continue the run above; numerically it sits just below
     * summary_collapsed_preference_list at 2131887049, far down the class.
     */
    public static final int status_bar_notification_info_overflow = 2131887046;

    /**
     * From app_name to the last field of the class, values strictly rise line by line. The steps
     * are sometimes gaps, such as 2131886174 to 2131886176 between app_name and
     * appbar_scrolling_view_behavior, and sometimes runs, such as the ten consecutive values
     * 2131886187 to 2131886196 that end at attachment_upload_type_error_message.
     */
    public static final int app_name = 2131886174;
    public static final int appbar_scrolling_view_behavior = 2131886176;
    public static final int articles_list_fragment_error_message = 2131886187;
    public static final int articles_list_fragment_no_articles_found = 2131886188;
    public static final int ask_request_list_failed_request_message = 2131886189;
    public static final int attachment_download_failed_message = 2131886190;
    public static final int attachment_open_error_message = 2131886191;
    public static final int attachment_upload_access_error_message = 2131886192;
    public static final int attachment_upload_size_limit_error_message = 2131886193;
    public static final int attachment_upload_source_camera_button = 2131886194;
    public static final int attachment_upload_source_gallery_button = 2131886195;
    public static final int attachment_upload_type_error_message = 2131886196;
    /**
     * These 21 fields take every value from 2131886213 to 2131886233 in declaration order, so any
     * one can be found by counting. For example, belvedere_image_stream_title is the ninth, so its
     * value is 2131886213 plus 8, or 2131886221.
     */
    public static final int belvedere_dialog_camera = 2131886213;
    public static final int belvedere_dialog_gallery = 2131886214;
    public static final int belvedere_dialog_unknown = 2131886215;
    public static final int belvedere_fam_desc_collapse_fam = 2131886216;
    public static final int belvedere_fam_desc_expand_fam = 2131886217;
    public static final int belvedere_fam_desc_open_gallery = 2131886218;
    public static final int belvedere_fam_desc_open_google_photos = 2131886219;
    public static final int belvedere_image_stream_file_too_large = 2131886220;
    public static final int belvedere_image_stream_title = 2131886221;
    public static final int belvedere_image_stream_unknown_app = 2131886222;
    public static final int belvedere_permissions_denied = 2131886223;
    public static final int belvedere_sample_camera = 2131886224;
    public static final int belvedere_sample_gallery = 2131886225;
    public static final int belvedere_sdk_fpa_suffix = 2131886226;
    public static final int belvedere_sdk_fpa_suffix_v2 = 2131886227;
    public static final int belvedere_stream_item_camera_tile_desc = 2131886228;
    public static final int belvedere_stream_item_select_file_desc = 2131886229;
    public static final int belvedere_stream_item_select_image_desc = 2131886230;
    public static final int belvedere_stream_item_unselect_file_desc = 2131886231;
    public static final int belvedere_stream_item_unselect_image_desc = 2131886232;
    public static final int belvedere_toolbar_desc_collapse = 2131886233;
    /**
     * At 2131886237 the sequence skips 2131886234 through 2131886236, and no field in this class
     * holds any of those three.
     */
    public static final int bottom_sheet_behavior = 2131886237;
    public static final int categories_list_fragment_error_message = 2131886252;
    public static final int character_counter_content_description = 2131886260;
    public static final int character_counter_pattern = 2131886261;
    /**
     * Seventeen fields hold 2131886262 through 2131886278 with no gaps. chat_end_dialog_message,
     * the seventh, is 2131886262 plus 6, or 2131886268.
     */
    public static final int chat_account_offline_message = 2131886262;
    public static final int chat_activity_title = 2131886263;
    public static final int chat_agent_joined_message = 2131886264;
    public static final int chat_agent_left_message = 2131886265;
    public static final int chat_end_dialog_cancel_button = 2131886266;
    public static final int chat_end_dialog_confirm_button = 2131886267;
    public static final int chat_end_dialog_message = 2131886268;
    public static final int chat_end_dialog_title = 2131886269;
    public static final int chat_ended_message = 2131886270;
    public static final int chat_loading_message = 2131886271;
    public static final int chat_menu_end_button = 2131886272;
    public static final int chat_notification_content_text = 2131886273;
    public static final int chat_notification_notification_channel = 2131886274;
    public static final int chat_push_chat_ended_body = 2131886275;
    public static final int chat_push_chat_ended_title = 2131886276;
    public static final int chat_session_timeout_message = 2131886277;
    public static final int chat_visitor_queue_message = 2131886278;
    /**
     * contact_fragment_title jumps to 2131886331, then the two could_not_connect fields take the
     * adjacent pair 2131886344 and 2131886345.
     */
    public static final int contact_fragment_title = 2131886331;
    public static final int could_not_connect_error_message = 2131886344;
    public static final int could_not_connect_error_title = 2131886345;
    /**
     * Eight consecutive values, 2131886389 to 2131886396, follow declaration order and keep the
     * ascending sequence intact.
     */
    public static final int email_transcript_cancel_button = 2131886389;
    public static final int email_transcript_confirm_button = 2131886390;
    public static final int email_transcript_email_cancel_button = 2131886391;
    public static final int email_transcript_email_confirm_button = 2131886392;
    public static final int email_transcript_email_hint = 2131886393;
    public static final int email_transcript_email_message = 2131886394;
    public static final int email_transcript_message = 2131886395;
    public static final int email_transcript_title = 2131886396;
    /**
     * Values keep ascending with gaps. The three error_msg fields take 2131886406 to 2131886408,
     * and the help_ fields take 2131886498 to 2131886501 before
     * hide_bottom_view_on_scroll_behavior skips to 2131886503.
     */
    public static final int error_msg_invalid_email = 2131886406;
    public static final int error_msg_invalid_message = 2131886407;
    public static final int error_msg_invalid_name = 2131886408;
    public static final int expand_button_title = 2131886412;
    public static final int fab_transformation_scrim_behavior = 2131886420;
    public static final int fab_transformation_sheet_behavior = 2131886421;
    public static final int help_search_no_results_label = 2131886498;
    public static final int help_search_subtitle_format = 2131886499;
    public static final int help_see_all_articles_label = 2131886500;
    public static final int help_see_all_n_articles_label = 2131886501;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886503;
    public static final int input_field_hint = 2131886526;
    /**
     * The 38 lb_ fields fill 2131886553 through 2131886590 one by one. 2131886590 minus 2131886553
     * is 37, and adding one gives 38, which confirms that no value in the run is skipped.
     */
    public static final int lb_control_display_fast_forward_multiplier = 2131886553;
    public static final int lb_control_display_rewind_multiplier = 2131886554;
    public static final int lb_guidedaction_continue_title = 2131886555;
    public static final int lb_guidedaction_finish_title = 2131886556;
    public static final int lb_media_player_error = 2131886557;
    public static final int lb_navigation_menu_contentDescription = 2131886558;
    public static final int lb_onboarding_accessibility_next = 2131886559;
    public static final int lb_onboarding_get_started = 2131886560;
    public static final int lb_playback_controls_closed_captioning_disable = 2131886561;
    public static final int lb_playback_controls_closed_captioning_enable = 2131886562;
    public static final int lb_playback_controls_fast_forward = 2131886563;
    public static final int lb_playback_controls_fast_forward_multiplier = 2131886564;
    public static final int lb_playback_controls_hidden = 2131886565;
    public static final int lb_playback_controls_high_quality_disable = 2131886566;
    public static final int lb_playback_controls_high_quality_enable = 2131886567;
    public static final int lb_playback_controls_more_actions = 2131886568;
    public static final int lb_playback_controls_pause = 2131886569;
    public static final int lb_playback_controls_picture_in_picture = 2131886570;
    public static final int lb_playback_controls_play = 2131886571;
    public static final int lb_playback_controls_repeat_all = 2131886572;
    public static final int lb_playback_controls_repeat_none = 2131886573;
    public static final int lb_playback_controls_repeat_one = 2131886574;
    public static final int lb_playback_controls_rewind = 2131886575;
    public static final int lb_playback_controls_rewind_multiplier = 2131886576;
    public static final int lb_playback_controls_shown = 2131886577;
    public static final int lb_playback_controls_shuffle_disable = 2131886578;
    public static final int lb_playback_controls_shuffle_enable = 2131886579;
    public static final int lb_playback_controls_skip_next = 2131886580;
    public static final int lb_playback_controls_skip_previous = 2131886581;
    public static final int lb_playback_controls_thumb_down = 2131886582;
    public static final int lb_playback_controls_thumb_down_outline = 2131886583;
    public static final int lb_playback_controls_thumb_up = 2131886584;
    public static final int lb_playback_controls_thumb_up_outline = 2131886585;
    public static final int lb_playback_time_separator = 2131886586;
    public static final int lb_search_bar_hint = 2131886587;
    public static final int lb_search_bar_hint_speech = 2131886588;
    public static final int lb_search_bar_hint_with_title = 2131886589;
    public static final int lb_search_bar_hint_with_title_speech = 2131886590;
    /**
     * The five main_menu fields hold 2131886611 through 2131886615. The gap back to
     * lb_search_bar_hint_with_title_speech at 2131886590 spans 20 numbers that no field here
     * holds.
     */
    public static final int main_menu_button_contact_us = 2131886611;
    public static final int main_menu_button_knowledge_base = 2131886612;
    public static final int main_menu_button_my_tickets = 2131886613;
    public static final int main_menu_button_start_chat = 2131886614;
    public static final int main_menu_title_help = 2131886615;
    /**
     * From message_failed_tap_to_retry at 2131886633 to no_connectivity_toast_message at
     * 2131886659 the values rise in small steps. The no_ fields pair up as 2131886651 and
     * 2131886652, then as 2131886657 and 2131886658.
     */
    public static final int message_failed_tap_to_retry = 2131886633;
    public static final int mobile_chat_referrer = 2131886639;
    public static final int mtrl_chip_close_icon_content_description = 2131886645;
    public static final int network_activity_no_connectivity = 2131886650;
    public static final int no_agents_message = 2131886651;
    public static final int no_agents_title = 2131886652;
    public static final int no_connection_error_message = 2131886657;
    public static final int no_connection_error_title = 2131886658;
    public static final int no_connectivity_toast_message = 2131886659;
    /**
     * Sixteen consecutive values run from 2131886679 through 2131886694. offline_message_hint, the
     * ninth, is 2131886679 plus 8, or 2131886687.
     */
    public static final int offline_email_error_hint = 2131886679;
    public static final int offline_email_error_message = 2131886680;
    public static final int offline_email_hint = 2131886681;
    public static final int offline_menu_send_button = 2131886682;
    public static final int offline_message_button = 2131886683;
    public static final int offline_message_cancel_button = 2131886684;
    public static final int offline_message_error_hint = 2131886685;
    public static final int offline_message_error_message = 2131886686;
    public static final int offline_message_hint = 2131886687;
    public static final int offline_message_retry_button = 2131886688;
    public static final int offline_message_send_failed = 2131886689;
    public static final int offline_name_error_hint = 2131886690;
    public static final int offline_name_error_message = 2131886691;
    public static final int offline_name_hint = 2131886692;
    public static final int offline_sent_confirmation_message = 2131886693;
    public static final int offline_validation_error_message = 2131886694;
    /**
     * orb_search_action stands alone at 2131886732; password_toggle_content_description follows at
     * 2131886739, and the four path_ fields run from 2131886740 to 2131886743.
     */
    public static final int orb_search_action = 2131886732;
    public static final int password_toggle_content_description = 2131886739;
    public static final int path_password_eye = 2131886740;
    public static final int path_password_eye_mask_strike_through = 2131886741;
    public static final int path_password_eye_mask_visible = 2131886742;
    public static final int path_password_strike_through = 2131886743;
    /**
     * The eighteen pre_chat fields run from 2131886757 to 2131886774 without gaps, and the static
     * block continues that run. The four preference_support keys take 2131886775 to 2131886778, so
     * numerically those blank finals come straight after pre_chat_validation_error_message, even
     * though they are declared at the top.
     */
    public static final int pre_chat_account_offline_dialog_cancel_button = 2131886757;
    public static final int pre_chat_account_offline_dialog_confirm_button = 2131886758;
    public static final int pre_chat_account_offline_dialog_message = 2131886759;
    public static final int pre_chat_departments_error_hint = 2131886760;
    public static final int pre_chat_departments_error_message = 2131886761;
    public static final int pre_chat_departments_hint = 2131886762;
    public static final int pre_chat_email_error_message = 2131886763;
    public static final int pre_chat_email_hint = 2131886764;
    public static final int pre_chat_email_validation_message = 2131886765;
    public static final int pre_chat_menu_next_button = 2131886766;
    public static final int pre_chat_message_error_message = 2131886767;
    public static final int pre_chat_message_hint = 2131886768;
    public static final int pre_chat_name_error_message = 2131886769;
    public static final int pre_chat_name_hint = 2131886770;
    public static final int pre_chat_phone_error_message = 2131886771;
    public static final int pre_chat_phone_hint = 2131886772;
    public static final int pre_chat_phone_validation_message = 2131886773;
    public static final int pre_chat_validation_error_message = 2131886774;
    /**
     * The rate_this_chat fields fill 2131886818 to 2131886823, then the reconnect fields resume
     * four higher, at 2131886827 through 2131886831.
     */
    public static final int rate_this_chat_comment_label = 2131886818;
    public static final int rate_this_chat_edit_comment_button = 2131886819;
    public static final int rate_this_chat_leave_a_comment_button = 2131886820;
    public static final int rate_this_chat_leave_a_comment_title = 2131886821;
    public static final int rate_this_chat_menu_item_send = 2131886822;
    public static final int rate_this_chat_title = 2131886823;
    public static final int reconnect_timeout_cancel_button = 2131886827;
    public static final int reconnect_timeout_confirm_button = 2131886828;
    public static final int reconnect_timeout_message = 2131886829;
    public static final int reconnect_timeout_title = 2131886830;
    public static final int reconnecting_toast_message = 2131886831;
    /**
     * Thirty-two request fields cover 2131886843 to 2131886874 consecutively, and
     * required_field_template at 2131886875 extends the same run by one.
     */
    public static final int request_activity_title = 2131886843;
    public static final int request_attachment_generic_unknown_app = 2131886844;
    public static final int request_dialog_body_unsaved_changes = 2131886845;
    public static final int request_dialog_button_label_cancel = 2131886846;
    public static final int request_dialog_button_label_delete = 2131886847;
    public static final int request_dialog_title_unsaved_changes = 2131886848;
    public static final int request_email_entry_hint = 2131886849;
    public static final int request_error_create_request = 2131886850;
    public static final int request_error_load_comments = 2131886851;
    public static final int request_file_attachment_download_in_progress = 2131886852;
    public static final int request_list_activity_title = 2131886853;
    public static final int request_list_empty_start_conversation = 2131886854;
    public static final int request_list_empty_text = 2131886855;
    public static final int request_list_error_message = 2131886856;
    public static final int request_list_fragment_error_message = 2131886857;
    public static final int request_list_me = 2131886858;
    public static final int request_list_re = 2131886859;
    public static final int request_list_ticket_closed = 2131886860;
    public static final int request_menu_button_label_add_attachments = 2131886861;
    public static final int request_menu_button_label_send = 2131886862;
    public static final int request_message_date_today = 2131886863;
    public static final int request_message_date_yesterday = 2131886864;
    public static final int request_message_entry_hint = 2131886865;
    public static final int request_message_inline_image_title_format = 2131886866;
    public static final int request_message_status_delivered = 2131886867;
    public static final int request_messages_status_error = 2131886868;
    public static final int request_name_entry_hint = 2131886869;
    public static final int request_retry_dialog_delete_message = 2131886870;
    public static final int request_retry_dialog_retry = 2131886871;
    public static final int request_system_message_closed_ticket = 2131886872;
    public static final int request_toolbar_last_reply = 2131886873;
    public static final int request_write_a_message = 2131886874;
    /**
     * retry_view_button_label skips to 2131886882 and search_menu_title to 2131886898.
     * sections_list_fragment_error_message at 2131886901 then sits just below the 2131886903 and
     * 2131886904 that the static block gives the select_department fields.
     */
    public static final int required_field_template = 2131886875;
    public static final int retry_view_button_label = 2131886882;
    public static final int search_menu_title = 2131886898;
    public static final int sections_list_fragment_error_message = 2131886901;
    /**
     * The value jumps here from 2131886901 to 2131887049. status_bar_notification_info_overflow,
     * declared far above, holds 2131887046, which lies inside that jump.
     */
    public static final int summary_collapsed_preference_list = 2131887049;
    /**
     * The support_ values climb from 2131887050, and the static block fills holes in the run. It
     * gives 2131887061 to 2131887064 to the four support_dialog_visit_support_website fields,
     * 2131887073 to support_label_empty_notes_error_message and 2131887085 to
     * support_toast_contact_support. Because those are blank finals and the fields here are
     * constants, code may switch on support_menu_button_send but not on
     * support_toast_contact_support.
     */
    public static final int support_activity_label_title = 2131887050;
    public static final int support_activity_title = 2131887051;
    public static final int support_articles_list_fragment_error_message = 2131887052;
    public static final int support_articles_list_fragment_no_articles_found = 2131887053;
    public static final int support_categories_list_fragment_error_message = 2131887054;
    public static final int support_checkbox_diagnosis_message = 2131887055;
    public static final int support_conversations_menu = 2131887056;
    public static final int support_dialog_label_message = 2131887060;
    public static final int support_help_search_no_results_label = 2131887065;
    public static final int support_help_see_all_articles_label = 2131887066;
    public static final int support_help_see_all_n_articles_label = 2131887067;
    public static final int support_image_content_description_qr = 2131887068;
    public static final int support_label_describe_trouble = 2131887069;
    public static final int support_label_email_not_supported_message = 2131887071;
    public static final int support_label_email_subject = 2131887072;
    public static final int support_label_need_help = 2131887074;
    public static final int support_label_scan_code = 2131887075;
    public static final int support_label_title = 2131887076;
    public static final int support_menu_button_send = 2131887077;
    public static final int support_sections_list_fragment_error_message = 2131887078;
    public static final int support_selection_error_label_no_browser_apps = 2131887079;
    public static final int support_selection_error_label_no_email_apps = 2131887080;
    public static final int support_selection_preference_contact_us = 2131887081;
    public static final int support_selection_preference_knowledge_base = 2131887082;
    public static final int support_selection_preference_my_tickets = 2131887083;
    public static final int support_selection_preference_start_chat = 2131887084;
    /**
     * The two v7_ fields take 2131887130 and 2131887131, and the view_article fields follow at
     * 2131887135 to 2131887138.
     */
    public static final int v7_preference_off = 2131887130;
    public static final int v7_preference_on = 2131887131;
    public static final int view_article_attachments_error = 2131887135;
    public static final int view_article_html_body = 2131887136;
    public static final int view_article_seperator = 2131887137;
    public static final int view_article_vote_prompt = 2131887138;
    /**
     * These two hold 2131887188 and 2131887189, and the zs_ fields continue directly at
     * 2131887190.
     */
    public static final int zendesk_no_connectivity_error = 2131887188;
    public static final int zendesk_retry_button_label = 2131887189;
    /**
     * The 38 zs_ fields occupy 2131887190 to 2131887227 without a break, and the zui_ fields
     * continue at 2131887228.
     */
    public static final int zs_general_contact_us_button_label_accessibility = 2131887190;
    public static final int zs_general_referrer_logo_label_accessibility = 2131887191;
    public static final int zs_help_center_content_loaded_accessibility = 2131887192;
    public static final int zs_help_center_search_loaded_accessibility = 2131887193;
    public static final int zs_request_announce_comment_created_accessibility = 2131887194;
    public static final int zs_request_announce_comment_failed_accessibility = 2131887195;
    public static final int zs_request_announce_comments_loaded_accessibility = 2131887196;
    public static final int zs_request_attachment_carousel_attachment_accessibility = 2131887197;
    public static final int zs_request_attachment_carousel_remove_attachment_accessibility = 2131887198;
    public static final int zs_request_attachment_indicator_accessibility = 2131887199;
    public static final int zs_request_attachment_indicator_n_attachments_selected_accessibility = 2131887200;
    public static final int zs_request_attachment_indicator_no_attachments_selected_accessibility = 2131887201;
    public static final int zs_request_attachment_indicator_one_attachments_selected_accessibility = 2131887202;
    public static final int zs_request_contact_option_leave_a_message = 2131887203;
    public static final int zs_request_list_content_load_failed_accessibility = 2131887204;
    public static final int zs_request_list_content_loaded_accessibility = 2131887205;
    public static final int zs_request_list_content_loaded_empty_accessibility = 2131887206;
    public static final int zs_request_list_content_loading_accessibility = 2131887207;
    public static final int zs_request_message_agent_file_accessibility = 2131887208;
    public static final int zs_request_message_agent_image_accessibility = 2131887209;
    public static final int zs_request_message_agent_sent_accessibility = 2131887210;
    public static final int zs_request_message_agent_text_accessibility = 2131887211;
    public static final int zs_request_message_user_error_accessibility = 2131887212;
    public static final int zs_request_message_user_file_accessibility = 2131887213;
    public static final int zs_request_message_user_image_accessibility = 2131887214;
    public static final int zs_request_message_user_sent_accessibility = 2131887215;
    public static final int zs_request_message_user_text_accessibility = 2131887216;
    public static final int zs_request_toolbar_accessibility = 2131887217;
    public static final int zs_view_article_error = 2131887218;
    public static final int zs_view_article_loaded_accessibility = 2131887219;
    public static final int zs_view_article_loading_title = 2131887220;
    public static final int zs_view_article_vote_no_accessibility = 2131887221;
    public static final int zs_view_article_vote_no_remove_accessibility = 2131887222;
    public static final int zs_view_article_vote_yes_accessibility = 2131887223;
    public static final int zs_view_article_vote_yes_remove_accessibility = 2131887224;
    public static final int zs_view_article_voted_failed_accessibility_announce = 2131887225;
    public static final int zs_view_article_voted_no_accessibility_announce = 2131887226;
    public static final int zs_view_article_voted_yes_accessibility_announce = 2131887227;
    /**
     * The 23 zui_ fields fill 2131887228 through 2131887250. zui_retry_button_label, the last
     * declared, holds the largest value in the class, while abc_action_bar_home_description holds
     * the smallest, 2131886101.
     */
    public static final int zui_attachment_indicator_accessibility = 2131887228;
    public static final int zui_attachment_indicator_n_attachments_selected_accessibility = 2131887229;
    public static final int zui_attachment_indicator_no_attachments_selected_accessibility = 2131887230;
    public static final int zui_attachment_indicator_one_attachments_selected_accessibility = 2131887231;
    public static final int zui_bot_label = 2131887232;
    public static final int zui_button_label_no = 2131887233;
    public static final int zui_button_label_yes = 2131887234;
    public static final int zui_cell_text_suggested_article_header = 2131887235;
    public static final int zui_cell_text_suggested_articles_header = 2131887236;
    public static final int zui_failed_message_copy = 2131887237;
    public static final int zui_failed_message_delete = 2131887238;
    public static final int zui_failed_message_retry = 2131887239;
    public static final int zui_hint_type_message = 2131887240;
    public static final int zui_hint_write_a_message = 2131887241;
    public static final int zui_label_dialog_delete_btn = 2131887242;
    public static final int zui_label_dialog_retry_btn = 2131887243;
    public static final int zui_label_failed = 2131887244;
    public static final int zui_label_reconnecting = 2131887245;
    public static final int zui_label_retry_now = 2131887246;
    public static final int zui_label_send = 2131887247;
    public static final int zui_label_sent = 2131887248;
    public static final int zui_label_tap_retry = 2131887249;
    public static final int zui_retry_button_label = 2131887250;

    static {
        // Java runs this block once, when the class is first initialized; reading any of these
        // twelve fields, but not a constant field, causes that. Definite assignment rules reject
        // both a missing and a repeated assignment of a blank final, so each field here appears
        // exactly once. No assignment depends on another, so their order has no effect on the
        // results.
        preference_support_contact_us_key = 2131886775;
        preference_support_knowledge_base_key = 2131886776;
        preference_support_my_tickets_key = 2131886777;
        preference_support_start_chat_key = 2131886778;
        select_department_dialog_label_title = 2131886903;
        select_department_dialog_negative_button = 2131886904;
        support_dialog_visit_support_website_message = 2131887061;
        support_dialog_visit_support_website_negative_button = 2131887062;
        support_dialog_visit_support_website_positive_button = 2131887063;
        support_dialog_visit_support_website_title = 2131887064;
        support_label_empty_notes_error_message = 2131887073;
        support_toast_contact_support = 2131887085;
    }
}
