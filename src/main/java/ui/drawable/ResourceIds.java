/*
 * Maps names to integer ids for dimension values as public static final int fields of one final
 * class, so callers can pass a name wherever such an id is expected. Most fields get their value
 * in the declaration from a constant expression, which makes them compile-time constants that the
 * compiler copies into every class that reads them. Twenty-three fields are blank finals that get
 * their values only in the static initializer at the end, so they stay ordinary static reads
 * resolved when this class is initialized. The class holds no instance state, and nothing inside
 * it reads any field.
 */
package ui.drawable;

/**
 * Dimension resource ids.
 */
public final class ResourceIds {


    /**
     * Values in this first group rise by one in declaration order, from 2131165185 here to
     * 2131165259 at the end of the group. A field's position in this run therefore matches its
     * value, but only inside the run, because the groups below start after gaps.
     */
    public final static int abc_action_bar_content_inset_material = 2131165185;

    /**
     * Each field initialized inline with a literal is a constant variable in the Java sense. It
     * can be used as a switch case label or an annotation element value, and reading it does not
     * initialize this class. If a value here changes, classes compiled against the old one keep
     * the old number until they are recompiled.
     */
    public final static int abc_action_bar_content_inset_with_nav = 2131165186;

    public final static int abc_action_bar_default_height_material = 2131165187;

    public final static int abc_action_bar_default_padding_end_material = 2131165188;

    public final static int abc_action_bar_default_padding_start_material = 2131165189;

    public final static int abc_action_bar_elevation_material = 2131165190;

    public final static int abc_action_bar_icon_vertical_padding_material = 2131165191;

    public final static int abc_action_bar_overflow_padding_end_material = 2131165192;

    public final static int abc_action_bar_overflow_padding_start_material = 2131165193;

    public final static int abc_action_bar_stacked_max_height = 2131165194;

    public final static int abc_action_bar_stacked_tab_max_width = 2131165195;

    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131165196;

    public final static int abc_action_bar_subtitle_top_margin_material = 2131165197;

    public final static int abc_action_button_min_height_material = 2131165198;

    public final static int abc_action_button_min_width_material = 2131165199;

    public final static int abc_action_button_min_width_overflow_material = 2131165200;

    public final static int abc_alert_dialog_button_bar_height = 2131165201;

    public final static int abc_alert_dialog_button_dimen = 2131165202;

    public final static int abc_button_inset_horizontal_material = 2131165203;

    public final static int abc_button_inset_vertical_material = 2131165204;

    public final static int abc_button_padding_horizontal_material = 2131165205;

    public final static int abc_button_padding_vertical_material = 2131165206;

    public final static int abc_cascading_menus_min_smallest_width = 2131165207;

    public final static int abc_config_prefDialogWidth = 2131165208;

    public final static int abc_control_corner_material = 2131165209;

    public final static int abc_control_inset_material = 2131165210;

    public final static int abc_control_padding_material = 2131165211;

    public final static int abc_dialog_corner_radius_material = 2131165212;

    public final static int abc_dialog_fixed_height_major = 2131165213;

    public final static int abc_dialog_fixed_height_minor = 2131165214;

    public final static int abc_dialog_fixed_width_major = 2131165215;

    public final static int abc_dialog_fixed_width_minor = 2131165216;

    public final static int abc_dialog_list_padding_bottom_no_buttons = 2131165217;

    public final static int abc_dialog_list_padding_top_no_title = 2131165218;

    public final static int abc_dialog_min_width_major = 2131165219;

    public final static int abc_dialog_min_width_minor = 2131165220;

    public final static int abc_dialog_padding_material = 2131165221;

    public final static int abc_dialog_padding_top_material = 2131165222;

    public final static int abc_dialog_title_divider_material = 2131165223;

    /**
     * This id, 2131165224, differs from the disabled_alpha_material_dark field further down, which
     * holds 2131165364. Names that share a suffix are separate resources and cannot be swapped for
     * each other.
     */
    public final static int abc_disabled_alpha_material_dark = 2131165224;

    public final static int abc_disabled_alpha_material_light = 2131165225;

    public final static int abc_dropdownitem_icon_width = 2131165226;

    public final static int abc_dropdownitem_text_padding_left = 2131165227;

    public final static int abc_dropdownitem_text_padding_right = 2131165228;

    public final static int abc_edit_text_inset_bottom_material = 2131165229;

    public final static int abc_edit_text_inset_horizontal_material = 2131165230;

    public final static int abc_edit_text_inset_top_material = 2131165231;

    public final static int abc_floating_window_z = 2131165232;

    public final static int abc_list_item_padding_horizontal_material = 2131165233;

    public final static int abc_panel_menu_list_width = 2131165234;

    public final static int abc_progress_bar_height_material = 2131165235;

    public final static int abc_search_view_preferred_height = 2131165236;

    public final static int abc_search_view_preferred_width = 2131165237;

    public final static int abc_seekbar_track_background_height_material = 2131165238;

    public final static int abc_seekbar_track_progress_height_material = 2131165239;

    public final static int abc_select_dialog_padding_start_material = 2131165240;

    public final static int abc_switch_padding = 2131165241;

    /**
     * The text size ids form an unbroken run from 2131165242 up to 2131165259. For example, body_1
     * is 2131165242 and body_2 is 2131165243.
     */
    public final static int abc_text_size_body_1_material = 2131165242;

    public final static int abc_text_size_body_2_material = 2131165243;

    public final static int abc_text_size_button_material = 2131165244;

    public final static int abc_text_size_caption_material = 2131165245;

    public final static int abc_text_size_display_1_material = 2131165246;

    public final static int abc_text_size_display_2_material = 2131165247;

    public final static int abc_text_size_display_3_material = 2131165248;

    public final static int abc_text_size_display_4_material = 2131165249;

    public final static int abc_text_size_headline_material = 2131165250;

    public final static int abc_text_size_large_material = 2131165251;

    public final static int abc_text_size_medium_material = 2131165252;

    public final static int abc_text_size_menu_header_material = 2131165253;

    public final static int abc_text_size_menu_material = 2131165254;

    public final static int abc_text_size_small_material = 2131165255;

    public final static int abc_text_size_subhead_material = 2131165256;

    public final static int abc_text_size_subtitle_material_toolbar = 2131165257;

    public final static int abc_text_size_title_material = 2131165258;

    /**
     * This is the highest value of the first group. The next declared value is 2131165277, so
     * 2131165260 through 2131165276 belong to no field in this class.
     */
    public final static int abc_text_size_title_material_toolbar = 2131165259;

    /**
     * This group is not declared in value order. Its six lines here hold 2131165277, 2131165278
     * and 2131165280 to 2131165283, and the missing 2131165279 is declared last.
     */
    public final static int belvedere_bottom_sheet_elevation = 2131165277;
    public final static int belvedere_bottom_sheet_height = 2131165278;
    public final static int belvedere_fam_item_margin = 2131165280;
    public final static int belvedere_image_stream_image_height = 2131165281;
    public final static int belvedere_image_stream_image_padding = 2131165282;
    public final static int belvedere_image_stream_item_radius = 2131165283;
    /**
     * This line is declared after the four lines above it, which hold 2131165280 to 2131165283,
     * yet its value is smaller than all four. Anything that walks these fields in declaration
     * order will not see ascending ids here.
     */
    public final static int belvedere_dummy_edit_text_size = 2131165279;

    /**
     * The ids 2131165289 to 2131165291 follow a gap after 2131165283, so no field holds 2131165284
     * through 2131165288.
     */
    public final static int cardview_compat_inset_shadow = 2131165289;

    public final static int cardview_default_elevation = 2131165290;

    public final static int cardview_default_radius = 2131165291;

    /**
     * These ids, from 2131165308 upward, are separate from the similarly named abc_button and
     * abc_control fields above. For example, compat_button_inset_horizontal_material is 2131165308
     * while abc_button_inset_horizontal_material is 2131165203.
     */
    public final static int compat_button_inset_horizontal_material = 2131165308;

    public final static int compat_button_inset_vertical_material = 2131165309;

    public final static int compat_button_padding_horizontal_material = 2131165310;

    public final static int compat_button_padding_vertical_material = 2131165311;

    public final static int compat_control_corner_material = 2131165312;

    public final static int compat_notification_large_icon_max_height = 2131165313;

    public final static int compat_notification_large_icon_max_width = 2131165314;

    /**
     * The design fields run consecutively from 2131165320 here to 2131165363 for
     * design_textinput_caption_translate_y. The two disabled_alpha fields then continue the count
     * with 2131165364 and 2131165365.
     */
    public final static int design_appbar_elevation = 2131165320;

    public final static int design_bottom_navigation_active_item_max_width = 2131165321;

    public final static int design_bottom_navigation_active_item_min_width = 2131165322;

    public final static int design_bottom_navigation_active_text_size = 2131165323;

    public final static int design_bottom_navigation_elevation = 2131165324;

    public final static int design_bottom_navigation_height = 2131165325;

    public final static int design_bottom_navigation_icon_size = 2131165326;

    public final static int design_bottom_navigation_item_max_width = 2131165327;

    public final static int design_bottom_navigation_item_min_width = 2131165328;

    public final static int design_bottom_navigation_margin = 2131165329;

    public final static int design_bottom_navigation_shadow_height = 2131165330;

    public final static int design_bottom_navigation_text_size = 2131165331;

    public final static int design_bottom_sheet_modal_elevation = 2131165332;

    public final static int design_bottom_sheet_peek_height_min = 2131165333;

    /**
     * The design_fab ids, 2131165334 to 2131165340, do not coincide with the mtrl_fab ids further
     * down, which are 2131165681 to 2131165683. For example, design_fab_elevation is 2131165335
     * while mtrl_fab_elevation is 2131165681.
     */
    public final static int design_fab_border_width = 2131165334;

    public final static int design_fab_elevation = 2131165335;

    public final static int design_fab_image_size = 2131165336;

    public final static int design_fab_size_mini = 2131165337;

    public final static int design_fab_size_normal = 2131165338;

    public final static int design_fab_translation_z_hovered_focused = 2131165339;

    public final static int design_fab_translation_z_pressed = 2131165340;

    public final static int design_navigation_elevation = 2131165341;

    public final static int design_navigation_icon_padding = 2131165342;

    public final static int design_navigation_icon_size = 2131165343;

    public final static int design_navigation_item_horizontal_padding = 2131165344;

    public final static int design_navigation_item_icon_padding = 2131165345;

    public final static int design_navigation_max_width = 2131165346;

    public final static int design_navigation_padding_bottom = 2131165347;

    public final static int design_navigation_separator_vertical_padding = 2131165348;

    public final static int design_snackbar_action_inline_max_width = 2131165349;

    public final static int design_snackbar_background_corner_radius = 2131165350;

    public final static int design_snackbar_elevation = 2131165351;

    public final static int design_snackbar_extra_spacing_horizontal = 2131165352;

    public final static int design_snackbar_max_width = 2131165353;

    public final static int design_snackbar_min_width = 2131165354;

    public final static int design_snackbar_padding_horizontal = 2131165355;

    public final static int design_snackbar_padding_vertical = 2131165356;

    public final static int design_snackbar_padding_vertical_2lines = 2131165357;

    public final static int design_snackbar_text_size = 2131165358;

    public final static int design_tab_max_width = 2131165359;

    public final static int design_tab_scrollable_min_width = 2131165360;

    public final static int design_tab_text_size = 2131165361;

    public final static int design_tab_text_size_2line = 2131165362;

    public final static int design_textinput_caption_translate_y = 2131165363;

    /**
     * This holds 2131165364, not the abc_disabled_alpha_material_dark value 2131165224. The two
     * fields name different resources.
     */
    public final static int disabled_alpha_material_dark = 2131165364;

    public final static int disabled_alpha_material_light = 2131165365;

    /**
     * This is 2131165367, which skips 2131165366. No field in this class holds that value.
     */
    public final static int fastscroll_default_thickness = 2131165367;

    public final static int fastscroll_margin = 2131165368;

    public final static int fastscroll_minimum_range = 2131165369;

    /**
     * The highlight and hint alpha ids run from 2131165375 to 2131165381 without a break. The
     * item_touch_helper group then resumes at 2131165383, skipping 2131165382.
     */
    public final static int highlight_alpha_material_colored = 2131165375;

    public final static int highlight_alpha_material_dark = 2131165376;

    public final static int highlight_alpha_material_light = 2131165377;

    public final static int hint_alpha_material_dark = 2131165378;

    public final static int hint_alpha_material_light = 2131165379;

    public final static int hint_pressed_alpha_material_dark = 2131165380;

    public final static int hint_pressed_alpha_material_light = 2131165381;

    /**
     * The three ids here are 2131165383, 2131165384 and 2131165385, the last values before a large
     * gap.
     */
    public final static int item_touch_helper_max_drag_scroll_per_frame = 2131165383;

    public final static int item_touch_helper_swipe_escape_max_velocity = 2131165384;

    public final static int item_touch_helper_swipe_escape_velocity = 2131165385;

    /**
     * The value jumps from 2131165385 to 2131165650 here, so no field holds anything in between.
     * No mtrl id can be computed by adding an offset to an id from the groups above.
     */
    public final static int mtrl_bottomappbar_fabOffsetEndMode = 2131165650;

    public final static int mtrl_bottomappbar_fab_cradle_margin = 2131165651;

    public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165652;

    public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165653;

    public final static int mtrl_bottomappbar_height = 2131165654;

    public final static int mtrl_btn_corner_radius = 2131165655;

    public final static int mtrl_btn_dialog_btn_min_width = 2131165656;

    public final static int mtrl_btn_disabled_elevation = 2131165657;

    public final static int mtrl_btn_disabled_z = 2131165658;

    public final static int mtrl_btn_elevation = 2131165659;

    public final static int mtrl_btn_focused_z = 2131165660;

    public final static int mtrl_btn_hovered_z = 2131165661;

    public final static int mtrl_btn_icon_btn_padding_left = 2131165662;

    public final static int mtrl_btn_icon_padding = 2131165663;

    public final static int mtrl_btn_inset = 2131165664;

    public final static int mtrl_btn_letter_spacing = 2131165665;

    public final static int mtrl_btn_padding_bottom = 2131165666;

    public final static int mtrl_btn_padding_left = 2131165667;

    public final static int mtrl_btn_padding_right = 2131165668;

    public final static int mtrl_btn_padding_top = 2131165669;

    public final static int mtrl_btn_pressed_z = 2131165670;

    public final static int mtrl_btn_stroke_size = 2131165671;

    public final static int mtrl_btn_text_btn_icon_padding = 2131165672;

    public final static int mtrl_btn_text_btn_padding_left = 2131165673;

    public final static int mtrl_btn_text_btn_padding_right = 2131165674;

    public final static int mtrl_btn_text_size = 2131165675;

    public final static int mtrl_btn_z = 2131165676;

    public final static int mtrl_card_elevation = 2131165677;

    public final static int mtrl_card_spacing = 2131165678;

    public final static int mtrl_chip_pressed_translation_z = 2131165679;

    public final static int mtrl_chip_text_size = 2131165680;

    public final static int mtrl_fab_elevation = 2131165681;

    public final static int mtrl_fab_translation_z_hovered_focused = 2131165682;

    public final static int mtrl_fab_translation_z_pressed = 2131165683;

    /**
     * This is 2131165684, distinct from design_navigation_elevation, which is 2131165341. The same
     * holds for the two item padding pairs that follow.
     */
    public final static int mtrl_navigation_elevation = 2131165684;

    public final static int mtrl_navigation_item_horizontal_padding = 2131165685;

    public final static int mtrl_navigation_item_icon_padding = 2131165686;

    public final static int mtrl_snackbar_background_corner_radius = 2131165687;

    public final static int mtrl_snackbar_margin = 2131165688;

    public final static int mtrl_textinput_box_bottom_offset = 2131165689;

    public final static int mtrl_textinput_box_corner_radius_medium = 2131165690;

    public final static int mtrl_textinput_box_corner_radius_small = 2131165691;

    public final static int mtrl_textinput_box_label_cutout_padding = 2131165692;

    public final static int mtrl_textinput_box_padding_end = 2131165693;

    public final static int mtrl_textinput_box_stroke_width_default = 2131165694;

    public final static int mtrl_textinput_box_stroke_width_focused = 2131165695;

    public final static int mtrl_textinput_outline_box_expanded_padding = 2131165696;

    /**
     * This is the last mtrl id, 2131165697. The notification group starts at 2131165700, skipping
     * 2131165698 and 2131165699.
     */
    public final static int mtrl_toolbar_default_height = 2131165697;

    /**
     * The notification ids run from 2131165700 to 2131165714 in declaration order.
     */
    public final static int notification_action_icon_size = 2131165700;

    public final static int notification_action_text_size = 2131165701;

    public final static int notification_big_circle_margin = 2131165702;

    public final static int notification_content_margin_start = 2131165703;

    public final static int notification_large_icon_height = 2131165704;

    public final static int notification_large_icon_width = 2131165705;

    public final static int notification_main_column_padding_top = 2131165706;

    public final static int notification_media_narrow_margin = 2131165707;

    public final static int notification_right_icon_size = 2131165708;

    public final static int notification_right_side_padding_top = 2131165709;

    public final static int notification_small_icon_background_padding = 2131165710;

    public final static int notification_small_icon_size_as_large = 2131165711;

    public final static int notification_subtext_size = 2131165712;

    public final static int notification_top_pad = 2131165713;

    public final static int notification_top_pad_large_text = 2131165714;

    /**
     * The four subtitle ids run from 2131165753 to 2131165756. They follow a gap after 2131165714.
     */
    public final static int subtitle_corner_radius = 2131165753;

    public final static int subtitle_outline_width = 2131165754;

    public final static int subtitle_shadow_offset = 2131165755;

    public final static int subtitle_shadow_radius = 2131165756;

    /**
     * The tooltip ids run from 2131165770 to 2131165777. After them the zs group starts at
     * 2131165792.
     */
    public final static int tooltip_corner_radius = 2131165770;

    public final static int tooltip_horizontal_padding = 2131165771;

    public final static int tooltip_margin = 2131165772;

    public final static int tooltip_precise_anchor_extra_offset = 2131165773;

    public final static int tooltip_precise_anchor_threshold = 2131165774;

    public final static int tooltip_vertical_padding = 2131165775;

    public final static int tooltip_y_offset_non_touch = 2131165776;

    public final static int tooltip_y_offset_touch = 2131165777;

    /**
     * The zs group spans 2131165792 to 2131165880, but it mixes inline constants with blank finals
     * that are set in the static block at the end. Only the inline ones can be used where Java
     * requires a constant expression.
     */
    public final static int zs_article_attachment_list_divider_height = 2131165792;

    public final static int zs_article_attachment_row_filename_margin_left = 2131165793;

    public final static int zs_article_attachment_row_filename_margin_right = 2131165794;

    public final static int zs_article_attachment_row_filesize_margin_right = 2131165795;

    public final static int zs_article_attachment_row_minimum_height = 2131165796;

    public final static int zs_article_voting_horizontal_margin = 2131165797;

    public final static int zs_fab_margin = 2131165798;

    public final static int zs_help_recycler_view_bottom_padding = 2131165799;

    public final static int zs_help_row_action_height = 2131165800;

    public final static int zs_help_row_action_padding_bottom = 2131165801;

    public final static int zs_help_row_action_padding_end = 2131165802;

    public final static int zs_help_row_action_padding_start = 2131165803;

    public final static int zs_help_row_action_padding_top = 2131165804;

    public final static int zs_help_row_article_min_height = 2131165805;

    public final static int zs_help_row_article_padding_bottom = 2131165806;

    public final static int zs_help_row_article_padding_end = 2131165807;

    public final static int zs_help_row_article_padding_start = 2131165808;

    public final static int zs_help_row_article_padding_top = 2131165809;

    public final static int zs_help_row_category_padding_bottom = 2131165810;

    public final static int zs_help_row_category_padding_end = 2131165811;

    public final static int zs_help_row_category_padding_start = 2131165812;

    public final static int zs_help_row_category_padding_top = 2131165813;

    public final static int zs_help_row_section_min_height = 2131165814;

    public final static int zs_help_row_section_padding_bottom = 2131165815;

    public final static int zs_help_row_section_padding_end = 2131165816;

    public final static int zs_help_row_section_padding_start = 2131165817;

    public final static int zs_help_row_section_padding_top = 2131165818;

    public final static int zs_help_search_row_min_height = 2131165819;

    public final static int zs_help_search_row_padding_bottom = 2131165820;

    public final static int zs_help_search_row_padding_end = 2131165821;

    public final static int zs_help_search_row_padding_start = 2131165822;

    public final static int zs_help_search_row_padding_top = 2131165823;

    /**
     * This field is declared without a value, so the static initializer must assign it exactly
     * once. It gets 2131165824 there, which lies between 2131165823 on the line above and
     * 2131165826 two lines below. Because it is not a constant variable, each read fetches it at
     * run time. The first read initializes this class, and the field cannot serve as a switch case
     * label.
     */
    public final static int zs_help_voting_button_border_corner_radius;

    /**
     * This field is assigned 2131165825 in the static block. That fills the one remaining step
     * before the inline value 2131165826 that follows.
     */
    public final static int zs_help_voting_button_border_width;

    public final static int zs_help_voting_button_height = 2131165826;

    public final static int zs_help_voting_button_icon_padding = 2131165827;

    public final static int zs_help_voting_button_margin_bottom = 2131165828;

    public final static int zs_help_voting_button_margin_top = 2131165829;

    public final static int zs_help_voting_button_width = 2131165830;

    public final static int zs_help_voting_padding_bottom = 2131165831;

    public final static int zs_help_voting_padding_end = 2131165832;

    public final static int zs_help_voting_padding_start = 2131165833;

    public final static int zs_help_voting_padding_start_inverse = 2131165834;

    public final static int zs_help_voting_padding_top = 2131165835;

    public final static int zs_help_voting_prompt_margin_top = 2131165836;

    public final static int zs_help_voting_prompt_text_size = 2131165837;

    public final static int zs_progress_bar_normal = 2131165838;

    public final static int zs_progress_bar_small = 2131165839;

    public final static int zs_request_agent_message_bottom_padding = 2131165840;

    public final static int zs_request_attachment_content_margin = 2131165841;

    /**
     * This field gets 2131165842 in the static block, between the inline values 2131165841 above
     * and 2131165843 below.
     */
    public final static int zs_request_attachment_corner_radius;

    public final static int zs_request_attachment_elevation = 2131165843;

    public final static int zs_request_attachment_generic_height = 2131165844;

    public final static int zs_request_attachment_generic_icon_size = 2131165845;

    public final static int zs_request_attachment_generic_padding = 2131165846;

    public final static int zs_request_attachment_generic_padding_bottom = 2131165847;

    public final static int zs_request_attachment_generic_width = 2131165848;

    public final static int zs_request_attachment_indicator_bottom_border_height = 2131165849;

    public final static int zs_request_attachment_indicator_bottom_border_width = 2131165850;

    public final static int zs_request_attachment_indicator_counter_border_thickness = 2131165851;

    /**
     * This field and the next get 2131165852 and 2131165853 in the static block. The similarly
     * named zui_attachment_indicator_counter fields further down hold 2131165885 and 2131165886
     * instead.
     */
    public final static int zs_request_attachment_indicator_counter_width_double_digit;

    public final static int zs_request_attachment_indicator_counter_width_single_digit;

    public final static int zs_request_conversations_disabled_message_field_min_height = 2131165854;

    /**
     * This field is set to 2131165855 in the static block. The next line resumes the inline
     * constants at 2131165856.
     */
    public final static int zs_request_list_avatar_radius;

    public final static int zs_request_message_composer_button_height = 2131165856;

    public final static int zs_request_message_composer_button_icon_size = 2131165857;

    public final static int zs_request_message_composer_button_margin_side = 2131165858;

    public final static int zs_request_message_composer_button_width = 2131165859;

    /**
     * The seven composer blank finals from here get consecutive values in the static block,
     * 2131165860 through 2131165866.
     */
    public final static int zs_request_message_composer_collapsed_height;

    public final static int zs_request_message_composer_collapsed_side_margin;

    public final static int zs_request_message_composer_collapsed_top_padding;

    public final static int zs_request_message_composer_expanded_bottom_padding;

    public final static int zs_request_message_composer_expanded_min_height;

    public final static int zs_request_message_composer_expanded_side_margin;

    public final static int zs_request_message_composer_expanded_top_padding;

    /**
     * This composer field, unlike the seven above it, is a compile-time constant with 2131165867.
     * Its neighbours on both sides are set later in the static block, so a switch over composer
     * ids can use this one as a case label but not theirs.
     */
    public final static int zs_request_message_composer_send_button_padding = 2131165867;

    /**
     * This is the first of ten blank finals that the static block sets to 2131165868 through
     * 2131165877 in declaration order.
     */
    public final static int zs_request_message_group_margin_vertical;

    public final static int zs_request_message_inset_agent_attachment_bottom;

    public final static int zs_request_message_inset_agent_bottom;

    public final static int zs_request_message_inset_agent_top;

    public final static int zs_request_message_inset_user_bottom;

    public final static int zs_request_message_margin_side;

    public final static int zs_request_message_margin_vertical;

    public final static int zs_request_recycler_padding_bottom;

    public final static int zs_request_toolbar_avatar_radius;

    public final static int zs_request_toolbar_avatar_stroke_width;

    /**
     * The inline constants resume at 2131165878 here. This value is one above the last
     * static-block value, 2131165877.
     */
    public final static int zs_request_toolbar_progress_bar_height = 2131165878;

    public final static int zs_request_toolbar_shadow_space = 2131165879;

    public final static int zs_request_user_message_bottom_padding = 2131165880;

    /**
     * The zui ids run from 2131165881 to 2131165944 and are all initialized inline, so each of
     * them is a compile-time constant.
     */
    public final static int zui_attachment_generic_icon_size = 2131165881;

    public final static int zui_attachment_indicator_bottom_border_height = 2131165882;

    public final static int zui_attachment_indicator_bottom_border_width = 2131165883;

    public final static int zui_attachment_indicator_counter_border_thickness = 2131165884;

    /**
     * This holds 2131165885, while zs_request_attachment_indicator_counter_width_double_digit
     * holds 2131165852. Both the id values and the way the fields are initialized differ.
     */
    public final static int zui_attachment_indicator_counter_width_double_digit = 2131165885;

    public final static int zui_attachment_indicator_counter_width_single_digit = 2131165886;

    public final static int zui_avatar_view_outline = 2131165887;

    public final static int zui_avatar_view_size = 2131165888;

    public final static int zui_cell_article_line_spacing_extra = 2131165889;

    public final static int zui_cell_border_radius = 2131165890;

    public final static int zui_cell_bubble_corner_radius = 2131165891;

    public final static int zui_cell_bubble_elevation = 2131165892;

    public final static int zui_cell_bubble_margin_side_large = 2131165893;

    public final static int zui_cell_bubble_margin_side_small = 2131165894;

    public final static int zui_cell_contact_option_margin = 2131165895;

    public final static int zui_cell_file_border_width = 2131165896;

    public final static int zui_cell_file_name_max_width = 2131165897;

    public final static int zui_cell_label_field_size = 2131165898;

    public final static int zui_cell_message_status_icon_size = 2131165899;

    public final static int zui_cell_response_option_min_width = 2131165900;

    public final static int zui_cell_response_option_padding = 2131165901;

    public final static int zui_cell_response_options_height = 2131165902;

    public final static int zui_cell_response_options_horizontal_spacing = 2131165903;

    public final static int zui_cell_supplementary_label_corner_radius = 2131165904;

    public final static int zui_cell_supplementary_label_height = 2131165905;

    public final static int zui_cell_supplementary_label_spacing = 2131165906;

    public final static int zui_cell_text_field_letter_spacing = 2131165907;

    public final static int zui_cell_text_field_padding_horizontal = 2131165908;

    public final static int zui_cell_text_field_padding_vertical = 2131165909;

    public final static int zui_cell_typing_indicator_dot_size = 2131165910;

    public final static int zui_cell_typing_indicator_height = 2131165911;

    public final static int zui_cell_typing_indicator_width = 2131165912;

    public final static int zui_cell_vertical_spacing_default = 2131165913;

    public final static int zui_cell_vertical_spacing_group = 2131165914;

    public final static int zui_image_cell_height = 2131165915;

    public final static int zui_image_cell_width = 2131165916;

    public final static int zui_input_box_button_height = 2131165917;

    public final static int zui_input_box_button_icon_size = 2131165918;

    public final static int zui_input_box_button_margin_side = 2131165919;

    public final static int zui_input_box_button_width = 2131165920;

    /**
     * This is 2131165921 and a compile-time constant. The similarly named
     * zs_request_message_composer_collapsed_height is a blank final that gets 2131165860 at class
     * initialization.
     */
    public final static int zui_input_box_collapsed_height = 2131165921;

    public final static int zui_input_box_collapsed_side_margin = 2131165922;

    public final static int zui_input_box_collapsed_top_padding = 2131165923;

    public final static int zui_input_box_disabled_elevation = 2131165924;

    public final static int zui_input_box_expanded_bottom_padding = 2131165925;

    public final static int zui_input_box_expanded_min_height = 2131165926;

    public final static int zui_input_box_expanded_side_margin = 2131165927;

    public final static int zui_input_box_expanded_top_padding = 2131165928;

    public final static int zui_input_box_send_button_padding = 2131165929;

    public final static int zui_layout_avatar = 2131165930;

    public final static int zui_layout_button_height = 2131165931;

    public final static int zui_layout_divider_size = 2131165932;

    public final static int zui_layout_icon = 2131165933;

    public final static int zui_layout_keylines_screen_edge_margin = 2131165934;

    public final static int zui_layout_margin_medium = 2131165935;

    public final static int zui_layout_touch_target = 2131165936;

    public final static int zui_list_item_header_height = 2131165937;

    public final static int zui_list_item_text_padding = 2131165938;

    public final static int zui_text_size_large = 2131165939;

    public final static int zui_text_size_medium = 2131165940;

    public final static int zui_text_size_small = 2131165941;

    public final static int zui_text_size_xsmall = 2131165942;

    public final static int zui_toolbar_compat_shadow_space = 2131165943;

    /**
     * At 2131165944 this is the highest id in the class. Every value assigned in the static block
     * below is smaller than it.
     */
    public final static int zui_toolbar_progress_bar_height = 2131165944;

    static {
        // This block runs once, when the class is initialized and before other classes can read
        // these fields. Each of the 23 blank finals declared above gets its only assignment here,
        // and dropping any line would fail compilation because a static final field must be
        // definitely assigned.
        zs_help_voting_button_border_corner_radius = 2131165824;
        zs_help_voting_button_border_width = 2131165825;
        zs_request_attachment_corner_radius = 2131165842;
        zs_request_attachment_indicator_counter_width_double_digit = 2131165852;
        zs_request_attachment_indicator_counter_width_single_digit = 2131165853;
        zs_request_list_avatar_radius = 2131165855;
        zs_request_message_composer_collapsed_height = 2131165860;
        zs_request_message_composer_collapsed_side_margin = 2131165861;
        zs_request_message_composer_collapsed_top_padding = 2131165862;
        zs_request_message_composer_expanded_bottom_padding = 2131165863;
        zs_request_message_composer_expanded_min_height = 2131165864;
        zs_request_message_composer_expanded_side_margin = 2131165865;
        zs_request_message_composer_expanded_top_padding = 2131165866;
        // The value 2131165867 is skipped here because the inline send-button field holds it. The
        // static values therefore form two runs, 2131165860 to 2131165866 and 2131165868 to
        // 2131165877.
        zs_request_message_group_margin_vertical = 2131165868;
        zs_request_message_inset_agent_attachment_bottom = 2131165869;
        zs_request_message_inset_agent_bottom = 2131165870;
        zs_request_message_inset_agent_top = 2131165871;
        zs_request_message_inset_user_bottom = 2131165872;
        zs_request_message_margin_side = 2131165873;
        zs_request_message_margin_vertical = 2131165874;
        zs_request_recycler_padding_bottom = 2131165875;
        zs_request_toolbar_avatar_radius = 2131165876;
        // This is the last assignment, 2131165877. The next id, 2131165878, belongs to the inline
        // toolbar progress bar height field, where the compile-time constants resume.
        zs_request_toolbar_avatar_stroke_width = 2131165877;
    }

}
