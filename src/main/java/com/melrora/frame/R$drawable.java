/*
 * Holds a fixed table of named int constants, one for each drawable name, that other code reads by
 * name. There are no methods and no mutable state. Each field is a compile-time constant, so javac
 * copies its value into every class that uses it. Editing a number here only reaches callers once
 * they are recompiled. The values rise strictly from the first field to the last, in the same
 * order as the names sort as text, but they are not consecutive, so no id can safely be computed
 * from another.
 */
package com.melrora.frame;

/**
 * Being final, the class can have no subclass. No constructor is written, so the compiler supplies
 * a public no-argument one. Every member is static, though, and is meant to be read through the
 * class name, as in R$drawable.ic_launcher.
 */
public final class R$drawable {

    /**
     * As the first field, this holds the smallest value in the table. Because each field is a
     * static final int with a constant initializer, it can serve as a case label in a switch over
     * an int. Removing or renaming a field breaks callers at compile time, while changing only its
     * number leaves stale copies in callers that are not rebuilt.
     */
    public static final int ab_dropdown_list_selector_focused = 2131230737;

    public static final int ab_dropdown_list_selector_pressed = 2131230738;

    /**
     * Neighbouring names often differ by exactly one: 2131230739 - 2131230738 = 1. That holds only
     * within runs, and the jumps further down show that the step cannot be assumed anywhere.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;

    public static final int abc_action_bar_item_background_material = 2131230740;

    public static final int abc_btn_borderless_material = 2131230741;

    public static final int abc_btn_check_material = 2131230742;

    /**
     * A name that extends another name sorts right after it. Here abc_btn_check_material_anim
     * follows abc_btn_check_material and takes the next value, 2131230743 = 2131230742 + 1.
     */
    public static final int abc_btn_check_material_anim = 2131230743;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;

    public static final int abc_btn_colored_material = 2131230746;

    public static final int abc_btn_default_mtrl_shape = 2131230747;

    public static final int abc_btn_radio_material = 2131230748;

    public static final int abc_btn_radio_material_anim = 2131230749;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;

    /**
     * Numeric suffixes are compared as text here, not as numbers. The suffixes _00001 and _00012
     * receive the consecutive values 2131230752 and 2131230753, even though the suffixes
     * themselves differ by eleven.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;

    public static final int abc_cab_background_internal_bg = 2131230754;

    public static final int abc_cab_background_top_material = 2131230755;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230756;

    public static final int abc_control_background_material = 2131230757;

    public static final int abc_dialog_material_background = 2131230758;

    public static final int abc_edit_text_material = 2131230759;

    public static final int abc_ic_ab_back_material = 2131230760;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;

    public static final int abc_ic_clear_material = 2131230762;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;

    public static final int abc_ic_go_search_api_material = 2131230764;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;

    public static final int abc_ic_menu_overflow_material = 2131230767;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;

    public static final int abc_ic_search_api_material = 2131230771;

    public static final int abc_ic_voice_search_api_material = 2131230772;

    public static final int abc_item_background_holo_dark = 2131230773;

    public static final int abc_item_background_holo_light = 2131230774;

    public static final int abc_list_divider_material = 2131230775;

    public static final int abc_list_divider_mtrl_alpha = 2131230776;

    public static final int abc_list_focused_holo = 2131230777;

    public static final int abc_list_longpressed_holo = 2131230778;

    public static final int abc_list_pressed_holo_dark = 2131230779;

    public static final int abc_list_pressed_holo_light = 2131230780;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;

    public static final int abc_list_selector_background_transition_holo_light = 2131230782;

    public static final int abc_list_selector_disabled_holo_dark = 2131230783;

    public static final int abc_list_selector_disabled_holo_light = 2131230784;

    public static final int abc_list_selector_holo_dark = 2131230785;

    public static final int abc_list_selector_holo_light = 2131230786;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;

    public static final int abc_popup_background_mtrl_mult = 2131230788;

    public static final int abc_ratingbar_indicator_material = 2131230789;

    public static final int abc_ratingbar_material = 2131230790;

    public static final int abc_ratingbar_small_material = 2131230791;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;

    public static final int abc_seekbar_thumb_material = 2131230797;

    public static final int abc_seekbar_tick_mark_material = 2131230798;

    public static final int abc_seekbar_track_material = 2131230799;

    public static final int abc_spinner_mtrl_am_alpha = 2131230800;

    public static final int abc_spinner_textfield_background_material = 2131230801;

    /**
     * The sequence jumps at this field. The previous field holds 2131230801 and this one holds
     * 2131230804, so 2131230802 and 2131230803 match no name in this class. Code that steps
     * through these ids by adding one would land on numbers that no field here holds.
     */
    public static final int abc_switch_thumb_material = 2131230804;

    public static final int abc_switch_track_mtrl_alpha = 2131230805;

    public static final int abc_tab_indicator_material = 2131230806;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;

    /**
     * This name sorts before the abc_textfield_ names because the underscore character comes
     * before the letter f in character order. That order is why its value is the lower one.
     */
    public static final int abc_text_cursor_material = 2131230808;

    /**
     * The next gap is 2131230812 - 2131230808 = 4, so three values between the two fields match no
     * name here.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;

    public static final int abc_textfield_default_mtrl_alpha = 2131230813;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;

    public static final int abc_textfield_search_material = 2131230816;

    public static final int abc_vector_test = 2131230817;

    /**
     * The gap here is 2131230831 - 2131230817 = 14, the widest so far in the abc_ to actionbar_
     * stretch.
     */
    public static final int actionbar_dropdown_list_selector = 2131230831;

    public static final int actionbar_icon_search_normal = 2131230832;

    public static final int actionbar_icon_search_pressed = 2131230833;

    /**
     * The gap of 2131231065 - 2131230833 = 232 is large. Position in this table says nothing about
     * how far apart two values are.
     */
    public static final int app_group_icon_sort = 2131231065;

    public static final int bg_dialog_content_permission = 2131231163;

    public static final int bg_other_tag_edit_input_bg = 2131231166;

    public static final int bg_permission_xiaomi_btn = 2131231167;

    public static final int bottom_dialog_top_capsule_bg = 2131231174;

    public static final int bottom_dialog_top_capsule_landscape_bg = 2131231175;

    /**
     * The btn_ and circle_ names, from 2131231197 to 2131231207, form an unbroken run of eleven
     * consecutive values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231197;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231198;

    public static final int btn_checkbox_unchecked_mtrl = 2131231199;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231200;

    public static final int btn_radio_off_mtrl = 2131231201;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231202;

    public static final int btn_radio_on_mtrl = 2131231203;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231204;

    public static final int circle_page_indicator_bg_normal = 2131231205;

    public static final int circle_page_indicator_bg_selected = 2131231206;

    public static final int circle_page_indicator_bg_selector = 2131231207;

    /**
     * These nine names, from common_action_menu_delete to common_border_check_on, hold the
     * consecutive values 2131231228 to 2131231236.
     */
    public static final int common_action_menu_delete = 2131231228;

    public static final int common_action_menu_export = 2131231229;

    public static final int common_action_menu_open = 2131231230;

    public static final int common_action_menu_send = 2131231231;

    public static final int common_actionbar_icon_back_normal = 2131231232;

    public static final int common_actionbar_icon_back_pressed = 2131231233;

    public static final int common_app_album_icon = 2131231234;

    public static final int common_app_default_icon = 2131231235;

    public static final int common_border_check_on = 2131231236;

    /**
     * The value 2131231237 is skipped here, so this field is 2131231238 rather than one more than
     * common_border_check_on.
     */
    public static final int common_button_file_edit_normal = 2131231238;

    public static final int common_button_file_edit_pressed = 2131231239;

    public static final int common_button_file_select_all_blue = 2131231240;

    public static final int common_button_file_select_all_checked = 2131231241;

    public static final int common_button_file_select_all_normal = 2131231242;

    public static final int common_capsule_button_filled_all_blue = 2131231243;

    public static final int common_capsule_button_filled_blue = 2131231244;

    public static final int common_capsule_button_filled_gray_blue = 2131231245;

    public static final int common_capsule_button_filled_light_blue = 2131231247;

    public static final int common_capsule_button_stroke_blue = 2131231249;

    public static final int common_capsule_button_stroke_white = 2131231250;

    public static final int common_check_normal = 2131231251;

    public static final int common_check_normal_all = 2131231252;

    public static final int common_check_off = 2131231253;

    public static final int common_check_on = 2131231254;

    /**
     * Because the underscore sorts before the letter b, every common_check_ name comes before
     * common_checkbox. This field therefore follows common_check_on and takes 2131231255.
     */
    public static final int common_checkbox = 2131231255;

    public static final int common_checkbox_all = 2131231256;

    public static final int common_checkbox_checked = 2131231257;

    public static final int common_checkbox_unchecked = 2131231258;

    public static final int common_close_dialog_icon = 2131231259;

    public static final int common_contact_default_icon = 2131231260;

    public static final int common_content_app_small_icon = 2131231261;

    public static final int common_content_file_small_icon = 2131231262;

    public static final int common_content_list_child_bg = 2131231263;

    public static final int common_content_music_small_icon = 2131231264;

    public static final int common_content_pager_titlebar_indicator_bg = 2131231265;

    public static final int common_content_picture_small_icon = 2131231266;

    public static final int common_content_video_small_icon = 2131231267;

    public static final int common_email = 2131231269;

    public static final int common_export_normal_icon = 2131231271;

    public static final int common_export_pressed_icon = 2131231272;

    public static final int common_feed_card_bg = 2131231273;

    public static final int common_feed_card_menu_bg = 2131231274;

    public static final int common_file_default_icon = 2131231275;

    public static final int common_folder_default_icon = 2131231276;

    public static final int common_full_open_on_phone = 2131231277;

    public static final int common_google_signin_btn_icon_dark = 2131231278;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231279;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231280;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231281;

    public static final int common_google_signin_btn_icon_disabled = 2131231282;

    public static final int common_google_signin_btn_icon_light = 2131231283;

    public static final int common_google_signin_btn_icon_light_focused = 2131231284;

    public static final int common_google_signin_btn_icon_light_normal = 2131231285;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231286;

    public static final int common_google_signin_btn_text_dark = 2131231287;

    public static final int common_google_signin_btn_text_dark_focused = 2131231288;

    public static final int common_google_signin_btn_text_dark_normal = 2131231289;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231290;

    public static final int common_google_signin_btn_text_disabled = 2131231291;

    public static final int common_google_signin_btn_text_light = 2131231292;

    public static final int common_google_signin_btn_text_light_focused = 2131231293;

    public static final int common_google_signin_btn_text_light_normal = 2131231294;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231295;

    public static final int common_goto_arrow = 2131231296;

    /**
     * The value 2131231297 is skipped, so this field is two above common_goto_arrow.
     */
    public static final int common_icon_more = 2131231298;

    public static final int common_icon_more_normal = 2131231299;

    public static final int common_icon_more_pressed = 2131231300;

    public static final int common_inner_check_normal = 2131231301;

    public static final int common_load_opening_network_bg = 2131231302;

    public static final int common_loading_bg_small_white = 2131231303;

    public static final int common_loading_icon_small_white = 2131231304;

    public static final int common_loading_small_white = 2131231305;

    public static final int common_menu_bg = 2131231307;

    public static final int common_more_icon_bg = 2131231308;

    public static final int common_more_icon_normal = 2131231309;

    public static final int common_more_icon_pressed = 2131231310;

    public static final int common_music_album_icon = 2131231311;

    public static final int common_photo_album_icon = 2131231312;

    public static final int common_photo_default_icon = 2131231313;

    public static final int common_planding_goto_arrow_blue = 2131231314;

    public static final int common_planding_goto_arrow_blue_bg = 2131231315;

    public static final int common_planding_goto_arrow_blue_press = 2131231316;

    /**
     * Seventeen preset user icon names, _0 to _16, sort as text rather than by number. After _0 at
     * 2131231317 and _1 at 2131231318, the names _10 to _16 take 2131231319 to 2131231325. For
     * index 5, adding 5 to the _0 value gives 2131231322, which is _13; _5 is really 2131231329.
     * An index must therefore be mapped to a field by name, not by offset.
     */
    public static final int common_preset_user_icon_0 = 2131231317;

    public static final int common_preset_user_icon_1 = 2131231318;

    public static final int common_preset_user_icon_10 = 2131231319;

    public static final int common_preset_user_icon_11 = 2131231320;

    public static final int common_preset_user_icon_12 = 2131231321;

    public static final int common_preset_user_icon_13 = 2131231322;

    public static final int common_preset_user_icon_14 = 2131231323;

    public static final int common_preset_user_icon_15 = 2131231324;

    public static final int common_preset_user_icon_16 = 2131231325;

    /**
     * This field is eight above _1, not one, because the seven names _10 to _16 sort between them.
     */
    public static final int common_preset_user_icon_2 = 2131231326;

    public static final int common_preset_user_icon_3 = 2131231327;

    public static final int common_preset_user_icon_4 = 2131231328;

    public static final int common_preset_user_icon_5 = 2131231329;

    public static final int common_preset_user_icon_6 = 2131231330;

    public static final int common_preset_user_icon_7 = 2131231331;

    public static final int common_preset_user_icon_8 = 2131231332;

    public static final int common_preset_user_icon_9 = 2131231333;

    public static final int common_progress_drawable = 2131231334;

    /**
     * The values 2131231335 and 2131231336 are skipped, so this field is three above
     * common_progress_drawable.
     */
    public static final int common_radio_btn = 2131231337;

    public static final int common_radio_btn_normal = 2131231338;

    public static final int common_radio_btn_selected = 2131231339;

    public static final int common_refresh_error_icon = 2131231340;

    public static final int common_shape_solid_eb3c3c_oval = 2131231341;

    /**
     * Within this short stretch the step alternates: 2131231341 and 2131231343 differ by two, and
     * the next field adds another two.
     */
    public static final int common_share_bg_white_disable = 2131231343;

    public static final int common_share_bg_white_pressed = 2131231345;

    public static final int common_small_round_capsule_button_filled_blue = 2131231346;

    public static final int common_square_check_off = 2131231347;

    public static final int common_square_check_on = 2131231348;

    public static final int common_square_checkbox = 2131231349;

    public static final int common_switch_ball_bg = 2131231350;

    public static final int common_switch_button_background = 2131231351;

    public static final int common_switch_button_ball = 2131231352;

    public static final int common_switch_button_ball_disable = 2131231353;

    public static final int common_switch_button_ball_off = 2131231354;

    public static final int common_switch_button_off = 2131231355;

    public static final int common_switch_button_off_disable = 2131231356;

    public static final int common_switch_button_on = 2131231357;

    public static final int common_title_bg_white = 2131231358;

    /**
     * The names common_title_bg_white, then _new_no_bottom_line, then _no_bottom_line follow text
     * order, since new sorts before no_. They take 2131231358, 2131231359 and 2131231360.
     */
    public static final int common_title_bg_white_new_no_bottom_line = 2131231359;

    public static final int common_title_bg_white_no_bottom_line = 2131231360;

    /**
     * The common_titlebar_ names come after all the common_title_ names because the underscore
     * sorts before the letter b.
     */
    public static final int common_titlebar_back_normal = 2131231361;

    public static final int common_titlebar_back_press = 2131231362;

    public static final int common_titlebar_close_bg = 2131231363;

    public static final int common_titlebar_close_bg_black = 2131231364;

    public static final int common_titlebar_close_normal = 2131231365;

    public static final int common_titlebar_close_normal_black = 2131231366;

    public static final int common_titlebar_close_pressed = 2131231367;

    public static final int common_titlebar_close_pressed_black = 2131231368;

    public static final int common_titlebar_return_bg = 2131231369;

    public static final int common_titlebar_return_bg_black = 2131231370;

    public static final int common_titlebar_underline_bg = 2131231371;

    public static final int common_topline_btn_bg_normal = 2131231372;

    public static final int common_video_album_icon = 2131231373;

    public static final int common_video_default_icon = 2131231374;

    public static final int common_video_default_icon_r8 = 2131231375;

    public static final int common_video_time_shadow_bg = 2131231376;

    public static final int common_view_pager_indicator_normal = 2131231377;

    public static final int common_view_pager_indicator_selected = 2131231378;

    public static final int content_base_list_bg = 2131231379;

    public static final int content_common_group_bg_normal = 2131231380;

    public static final int content_file_pic_more = 2131231381;

    public static final int content_files_empty_icon = 2131231382;

    /**
     * The gap here is 2131231385 - 2131231382 = 3 after content_files_empty_icon.
     */
    public static final int default_avatar = 2131231385;

    public static final int default_avatar_logined = 2131231386;

    public static final int dialog_bg = 2131231392;

    public static final int dialog_button_bg = 2131231393;

    public static final int dialog_button_bg_normal = 2131231394;

    public static final int dialog_button_bg_pressed = 2131231395;

    public static final int dialog_clear = 2131231396;

    public static final int download_item_menu_nor = 2131231399;

    /**
     * The gap of 2131231437 - 2131231399 = 38 lies between download_item_menu_nor and this field.
     */
    public static final int googleg_disabled_color_18 = 2131231437;

    public static final int googleg_standard_color_18 = 2131231438;

    public static final int home_tool_feed_icon_more_normal = 2131231439;

    public static final int ic_launcher = 2131231460;

    public static final int main_flash_logo_blue = 2131231492;

    public static final int main_navigation_tip_red = 2131231499;

    /**
     * The gap of 2131231681 - 2131231499 = 182 is one of the widest in the table. From here the
     * media_item_btn_ names form a single run up to media_no_picture_icon at 2131231701.
     */
    public static final int media_item_btn_download = 2131231681;

    /**
     * Each _b name sorts directly after its plain form, so pairs such as this one and the one
     * above always differ by exactly one: 2131231682 - 2131231681 = 1.
     */
    public static final int media_item_btn_download_b = 2131231682;

    public static final int media_item_btn_download_completed = 2131231683;

    public static final int media_item_btn_download_completed_b = 2131231684;

    public static final int media_item_btn_download_normal = 2131231685;

    public static final int media_item_btn_download_normal_b = 2131231686;

    public static final int media_item_btn_download_pressed = 2131231687;

    public static final int media_item_btn_download_pressed_b = 2131231688;

    public static final int media_item_btn_like = 2131231689;

    public static final int media_item_btn_like_b = 2131231690;

    public static final int media_item_btn_like_normal = 2131231691;

    public static final int media_item_btn_like_normal_b = 2131231692;

    public static final int media_item_btn_like_select = 2131231693;

    public static final int media_item_btn_like_select_b = 2131231694;

    public static final int media_item_btn_menu = 2131231695;

    public static final int media_item_btn_menu_normal = 2131231696;

    public static final int media_item_btn_menu_pressed = 2131231697;

    public static final int media_item_btn_share = 2131231698;

    public static final int media_item_btn_share_normal = 2131231699;

    public static final int media_item_btn_share_pressed = 2131231700;

    public static final int media_no_picture_icon = 2131231701;

    public static final int microphone_normal = 2131231702;

    /**
     * The gap here is 2131231731 - 2131231702 = 29.
     */
    public static final int music_player_list_default_icon = 2131231731;

    public static final int news_search_edit_bg = 2131231733;

    public static final int notification_action_background = 2131231734;

    public static final int notification_bg = 2131231735;

    public static final int notification_bg_low = 2131231736;

    public static final int notification_bg_low_normal = 2131231737;

    public static final int notification_bg_low_pressed = 2131231738;

    public static final int notification_bg_normal = 2131231739;

    /**
     * A name that extends another one sorts after it. This field is one above
     * notification_bg_normal, and notification_bg_low, which extends notification_bg, sits just
     * after that field.
     */
    public static final int notification_bg_normal_pressed = 2131231740;

    public static final int notification_icon_background = 2131231741;

    public static final int notification_template_icon_bg = 2131231742;

    public static final int notification_template_icon_low_bg = 2131231743;

    public static final int notification_tile_bg = 2131231744;

    /**
     * The name notify_ follows every notification_ name because i sorts before y.
     */
    public static final int notify_panel_notification_icon_bg = 2131231745;

    /**
     * The value 2131231746 is skipped before this field.
     */
    public static final int other_multi_tag_edit_input_bg_default = 2131231747;

    public static final int other_tag_edit_input_bg_default = 2131231748;

    public static final int permission_bluetooth_icon = 2131231749;

    public static final int permission_icon_default = 2131231750;

    public static final int permission_icon_google = 2131231751;

    public static final int permission_icon_huawei = 2131231752;

    public static final int permission_icon_samsung = 2131231753;

    public static final int permission_icon_xiaomi = 2131231754;

    public static final int permission_location_icon = 2131231755;

    public static final int permission_modify_system_setting_icon = 2131231756;

    public static final int permission_record_icon = 2131231757;

    public static final int permission_storage_whatchit = 2131231758;

    public static final int permission_top_bt_bg = 2131231759;

    /**
     * The name permission_top_bt_location_bg follows permission_top_bt_bg because _bg sorts before
     * _location. The two values differ by one.
     */
    public static final int permission_top_bt_location_bg = 2131231760;

    public static final int permission_top_camera = 2131231761;

    public static final int permission_top_location_bg = 2131231762;

    public static final int permission_top_record_bg = 2131231763;

    public static final int permission_top_storage_bg = 2131231764;

    public static final int permission_top_write_system_setting_bg = 2131231765;

    public static final int permission_wlan_close_icon = 2131231766;

    public static final int permission_wlan_tips_icon = 2131231767;

    public static final int pop_menu_background = 2131231768;

    /**
     * The values 2131231769 and 2131231770 match no name here, so this field is three above
     * pop_menu_background.
     */
    public static final int premission_camera_icon = 2131231771;

    public static final int premission_storage_icon = 2131231772;

    /**
     * The gap here is 2131231840 - 2131231772 = 68.
     */
    public static final int refresh_anim_icon_left = 2131231840;

    public static final int refresh_anim_icon_right = 2131231841;

    public static final int refresh_anim_icon_top1 = 2131231842;

    public static final int refresh_anim_icon_top2 = 2131231843;

    public static final int refresh_anim_logo_icon = 2131231844;

    public static final int refresh_tip_nonetwork_icon = 2131231845;

    public static final int refresh_tip_retry_icon = 2131231846;

    public static final int request_empty_common = 2131231847;

    public static final int request_failed_common = 2131231848;

    public static final int request_failed_icon_retry = 2131231849;

    public static final int request_failed_wireless = 2131231850;

    public static final int risk_tip_icon = 2131231854;

    /**
     * The gap of 2131231918 - 2131231854 = 64 lies between risk_tip_icon and this field.
     */
    public static final int sdkwidget_bg_item_trisection_selection = 2131231918;

    public static final int sdkwidget_bg_stroke_et_rename_dialog = 2131231919;

    public static final int sdkwidget_shape_solid_ffffff_radius_16 = 2131231920;

    public static final int sdkwidget_shape_solid_ffffff_radius_18 = 2131231921;

    public static final int search_edit_delete_bg = 2131231922;

    public static final int search_edit_icon_delete_normal = 2131231923;

    public static final int search_edit_icon_delete_pressed = 2131231924;

    public static final int search_edit_icon_play_normal = 2131231925;

    public static final int search_edit_icon_play_pressed = 2131231926;

    public static final int search_edit_icon_send_normal = 2131231927;

    public static final int search_edit_icon_send_pressed = 2131231928;

    public static final int search_edit_play_bg = 2131231929;

    public static final int search_edit_send_bg = 2131231930;

    /**
     * The values 2131231931 and 2131231932 are skipped before this field.
     */
    public static final int setting_confirm_password_dialog_edit_text_bg = 2131231933;

    public static final int setting_confirm_password_dialog_edit_text_pwd_hide = 2131231934;

    public static final int setting_confirm_password_dialog_edit_text_pwd_show = 2131231935;

    public static final int setting_items_bg = 2131231936;

    public static final int setting_items_bg_disabled = 2131231937;

    public static final int setting_items_bg_normal = 2131231938;

    public static final int setting_items_bg_pressed = 2131231939;

    /**
     * The gap of 2131231949 - 2131231939 = 10 comes before the share_icon_ names. The fourteen
     * names from here to share_icon_whatsapp hold the unbroken run 2131231949 to 2131231962.
     */
    public static final int share_icon_carousel = 2131231949;

    public static final int share_icon_close = 2131231950;

    public static final int share_icon_email = 2131231951;

    public static final int share_icon_facebook = 2131231952;

    public static final int share_icon_instagram = 2131231953;

    public static final int share_icon_link = 2131231954;

    public static final int share_icon_messenger = 2131231955;

    public static final int share_icon_mms = 2131231956;

    public static final int share_icon_more = 2131231957;

    public static final int share_icon_qq = 2131231958;

    public static final int share_icon_qzone = 2131231959;

    public static final int share_icon_telegram = 2131231960;

    public static final int share_icon_twitter = 2131231961;

    public static final int share_icon_whatsapp = 2131231962;

    /**
     * The gap here is 2131231965 - 2131231962 = 3.
     */
    public static final int speech_center_button_background_blue = 2131231965;

    public static final int speech_center_button_background_grey = 2131231966;

    public static final int speech_center_voice_hint = 2131231967;

    public static final int speech_voice_icon_grey = 2131231968;

    public static final int speech_voice_icon_white = 2131231969;

    public static final int tag_bg_filter_gray = 2131231973;

    public static final int tag_bg_select = 2131231974;

    /**
     * The gap here is 2131231980 - 2131231974 = 6.
     */
    public static final int title_icon_edit_black = 2131231980;

    public static final int title_icon_edit_black_disabled = 2131231981;

    public static final int title_icon_edit_normal_black = 2131231982;

    public static final int toolbar_small_icon = 2131231983;

    public static final int tooltip_frame_dark = 2131231984;

    public static final int tooltip_frame_light = 2131231985;

    public static final int trans_home_content_feed_card_bg = 2131231986;

    /**
     * The gap of 2131232179 - 2131231986 = 193 comes just before the final stretch.
     */
    public static final int update_dialog_close_bg = 2131232179;

    public static final int video_planding_offline_tip_white_left = 2131232184;

    public static final int video_planding_offline_tip_white_right = 2131232185;

    public static final int wheel_progress_background = 2131232186;

    public static final int widget_home_add_menu = 2131232187;

    public static final int widget_home_remove_menu = 2131232188;

    public static final int widget_menu_icon_edit = 2131232189;

    public static final int widget_page_indicator_index_bg = 2131232190;

    public static final int widget_page_indicator_index_selected = 2131232191;

    /**
     * As the last field, this holds the largest value, 2131232192. The table spans 2131232192 -
     * 2131230737 + 1 = 1456 possible values but declares 384 constants, so most numbers in that
     * range match no name here. Because the values rise strictly, they are all distinct. Any new
     * field must keep its value unique, or two names would share an id and could not both be case
     * labels in one switch.
     */
    public static final int widget_pulllist_arrow_down_white = 2131232192;
}
