/*
 * Declares named int constants, one per public static final field, inside a final class with no
 * methods and no instance state. Most fields carry their hex value inline, which makes them
 * compile-time constants that the compiler copies into any class reading them. Twelve fields are
 * left blank and get their values once in the static block at the end, so reads of those go
 * through the field at run time and start class initialization. Every value shown begins with
 * 0x7f0a. Names run in ASCII order, with uppercase and underscores sorting before lowercase
 * letters, and the values climb alongside them with occasional skips.
 */
package com.cyterex;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would hold nothing, since every member is static. Because $ is a legal identifier
 * character, source code names this class as R$id, for example com.cyterex.R$id.icon.
 */
public final class R$id {

    /**
     * Lowest value in the list: 0x7f0a0001 is 2131361793 in decimal, which is the form a log or
     * debugger shows for an int. The top bit is clear, so every 0x7f0a value here is a positive
     * int and none overflows into negative numbers.
     */
    public static final int BOTTOM_END = 0x7f0a0001;

    /**
     * BOTTOM_START sits one above BOTTOM_END because the names are ordered by character codes, and
     * 'E' (69) comes before 'S' (83).
     */
    public static final int BOTTOM_START = 0x7f0a0002;

    /**
     * The four BaseQuickAdapter_ fields hold 0x7f0a0003 through 0x7f0a0006 and follow the BOTTOM_
     * pair because uppercase 'O' (79) sorts before lowercase 'a' (97). That is why names that look
     * later in the alphabet can come first.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

    /**
     * After 0x7f0a0006 the next value jumps to 0x7f0a0010, skipping nine numbers. The compiler
     * does not check whether two fields share a value, so a new field must be given a number that
     * no other field here uses.
     */
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

    /**
     * FixedBehind and FixedFront take the consecutive values 0x7f0a0010 and 0x7f0a0011, ordered by
     * 'B' before 'F'. Both are inline constants, so a class that reads them keeps the old number
     * until that class is recompiled.
     */
    public static final int FixedBehind = 0x7f0a0010;

    public static final int FixedFront = 0x7f0a0011;

    /**
     * MatchLayout is 0x7f0a0014, two above FixedFront. The gap is a skip in the numbering, not a
     * sign that the field belongs to a different block.
     */
    public static final int MatchLayout = 0x7f0a0014;

    /**
     * NO_DEBUG at 0x7f0a0015 follows MatchLayout directly, since 'M' (77) is before 'N' (78).
     */
    public static final int NO_DEBUG = 0x7f0a0015;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS run 0x7f0a0019 to 0x7f0a001b. SHOW_PATH comes before
     * SHOW_PROGRESS because the fifth characters differ as 'A' (65) against 'R' (82).
     */
    public static final int SHOW_ALL = 0x7f0a0019;

    public static final int SHOW_PATH = 0x7f0a001a;

    public static final int SHOW_PROGRESS = 0x7f0a001b;

    /**
     * Scale (0x7f0a001d) and the lowercase field scale (0x7f0a05c5) are two separate fields,
     * because Java names are case-sensitive. Typing the wrong case still compiles and silently
     * picks the other number.
     */
    public static final int Scale = 0x7f0a001d;

    /**
     * TOP_END and TOP_START hold 0x7f0a001e and 0x7f0a001f. They have nothing in common with the
     * lowercase field top, which is a blank final that gets 0x7f0a0679 in the static block.
     */
    public static final int TOP_END = 0x7f0a001e;

    public static final int TOP_START = 0x7f0a001f;

    /**
     * Translate at 0x7f0a0022 is the last name that starts with an uppercase letter. The next
     * value, 0x7f0a0023 for accelerate, shows lowercase names starting only after every
     * uppercase-initial one.
     */
    public static final int Translate = 0x7f0a0022;

    public static final int accelerate = 0x7f0a0023;

    /**
     * accessibility_action_clickable_span sorts ahead of the accessibility_custom_action_ run
     * because at the fifteenth character 'a' comes before 'c'.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0024;

    /**
     * The 32 accessibility_custom_action_ fields take the consecutive values 0x7f0a0025 through
     * 0x7f0a0044, but in string order rather than numeric order. After _1 comes _10, not _2. Code
     * that maps an index n to a field therefore cannot compute 0x7f0a0025 plus n.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0025;

    public static final int accessibility_custom_action_1 = 0x7f0a0026;

    /**
     * Worked case of the string ordering: _10 is 0x7f0a0027, only two above _0. Adding 10 to
     * 0x7f0a0025 would give 0x7f0a002f, and that value belongs to _18.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a0027;

    public static final int accessibility_custom_action_11 = 0x7f0a0028;

    public static final int accessibility_custom_action_12 = 0x7f0a0029;

    public static final int accessibility_custom_action_13 = 0x7f0a002a;

    public static final int accessibility_custom_action_14 = 0x7f0a002b;

    public static final int accessibility_custom_action_15 = 0x7f0a002c;

    public static final int accessibility_custom_action_16 = 0x7f0a002d;

    public static final int accessibility_custom_action_17 = 0x7f0a002e;

    public static final int accessibility_custom_action_18 = 0x7f0a002f;

    public static final int accessibility_custom_action_19 = 0x7f0a0030;

    /**
     * _2 is 0x7f0a0031, twelve slots after _0, because all ten names _10 through _19 sort between
     * _1 and _2.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0031;

    public static final int accessibility_custom_action_20 = 0x7f0a0032;

    public static final int accessibility_custom_action_21 = 0x7f0a0033;

    public static final int accessibility_custom_action_22 = 0x7f0a0034;

    public static final int accessibility_custom_action_23 = 0x7f0a0035;

    public static final int accessibility_custom_action_24 = 0x7f0a0036;

    public static final int accessibility_custom_action_25 = 0x7f0a0037;

    public static final int accessibility_custom_action_26 = 0x7f0a0038;

    public static final int accessibility_custom_action_27 = 0x7f0a0039;

    public static final int accessibility_custom_action_28 = 0x7f0a003a;

    public static final int accessibility_custom_action_29 = 0x7f0a003b;

    /**
     * _3 lands at 0x7f0a003c, after _2 and the ten names _20 through _29.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a003c;

    public static final int accessibility_custom_action_30 = 0x7f0a003d;

    /**
     * _31 (0x7f0a003e) is the last two-digit index. Only _30 and _31 exist in the thirties, so _4
     * follows immediately at 0x7f0a003f.
     */
    public static final int accessibility_custom_action_31 = 0x7f0a003e;

    public static final int accessibility_custom_action_4 = 0x7f0a003f;

    public static final int accessibility_custom_action_5 = 0x7f0a0040;

    public static final int accessibility_custom_action_6 = 0x7f0a0041;

    public static final int accessibility_custom_action_7 = 0x7f0a0042;

    public static final int accessibility_custom_action_8 = 0x7f0a0043;

    /**
     * _9 at 0x7f0a0044 closes the run: 0x44 minus 0x25 is 31, which confirms 32 values with no
     * skips. The next field, action0, jumps to 0x7f0a0048.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a0044;

    /**
     * action0 comes before action_bar because the digit '0' (48) sorts below the underscore (95).
     */
    public static final int action0 = 0x7f0a0048;

    /**
     * action_bar (0x7f0a004d) comes before action_bar_activity_content and the other longer names,
     * because a name that is a prefix of another sorts first.
     */
    public static final int action_bar = 0x7f0a004d;

    public static final int action_bar_activity_content = 0x7f0a004e;

    public static final int action_bar_container = 0x7f0a004f;

    public static final int action_bar_root = 0x7f0a0050;

    public static final int action_bar_spinner = 0x7f0a0051;

    /**
     * action_bar_subtitle is 0x7f0a0053, skipping 0x7f0a0052 after action_bar_spinner.
     */
    public static final int action_bar_subtitle = 0x7f0a0053;

    public static final int action_bar_title = 0x7f0a0054;

    public static final int action_container = 0x7f0a0056;

    public static final int action_context_bar = 0x7f0a0057;

    public static final int action_divider = 0x7f0a0058;

    public static final int action_image = 0x7f0a0059;

    public static final int action_menu_divider = 0x7f0a005a;

    public static final int action_menu_presenter = 0x7f0a005b;

    public static final int action_mode_bar = 0x7f0a005c;

    public static final int action_mode_bar_stub = 0x7f0a005d;

    public static final int action_mode_close_button = 0x7f0a005e;

    public static final int action_share = 0x7f0a005f;

    public static final int action_text = 0x7f0a0060;

    /**
     * actions (0x7f0a0061) follows action_text because at the seventh character '_' (95) sorts
     * before 's' (115).
     */
    public static final int actions = 0x7f0a0061;

    public static final int activity_chooser_view_content = 0x7f0a0062;

    /**
     * The ad_ fields run from 0x7f0a0064 to 0x7f0a0075. Between ad_dislike (0x6a) and ad_icon
     * (0x6c) one value is skipped.
     */
    public static final int ad_conlayout = 0x7f0a0064;

    public static final int ad_container = 0x7f0a0065;

    public static final int ad_content = 0x7f0a0066;

    public static final int ad_control_button = 0x7f0a0067;

    public static final int ad_controls_view = 0x7f0a0068;

    public static final int ad_desc = 0x7f0a0069;

    public static final int ad_dislike = 0x7f0a006a;

    public static final int ad_icon = 0x7f0a006c;

    public static final int ad_image = 0x7f0a006d;

    public static final int ad_logo = 0x7f0a006e;

    public static final int ad_presenter_view = 0x7f0a006f;

    public static final int ad_source = 0x7f0a0070;

    public static final int ad_title = 0x7f0a0071;

    public static final int ad_top_view = 0x7f0a0072;

    /**
     * ad_video is 0x7f0a0074 and ad_view_container 0x7f0a0075. 'i' sorts before 'v', which puts
     * ad_video first even though both names start with ad_vi.
     */
    public static final int ad_video = 0x7f0a0074;

    public static final int ad_view_container = 0x7f0a0075;

    /**
     * add (0x7f0a0076) comes after every ad_ name because '_' (95) sorts before 'd' (100). A field
     * named add is therefore not grouped with the ad_ fields by value.
     */
    public static final int add = 0x7f0a0076;

    public static final int add_rl = 0x7f0a0077;

    public static final int add_view_ll = 0x7f0a0078;

    public static final int adjust_height = 0x7f0a0079;

    public static final int adjust_width = 0x7f0a007a;

    /**
     * The 42 al_exo_ fields take 0x7f0a007b through 0x7f0a00a4 with no skips: 0xa4 minus 0x7b is
     * 41. The exo_ fields further down, at 0x7f0a02fc and up, are a separate run, because their
     * names sort under 'e'.
     */
    public static final int al_exo_ad_overlay = 0x7f0a007b;

    public static final int al_exo_artwork = 0x7f0a007c;

    public static final int al_exo_audio_track = 0x7f0a007d;

    public static final int al_exo_basic_controls = 0x7f0a007e;

    public static final int al_exo_bottom_bar = 0x7f0a007f;

    public static final int al_exo_buffering = 0x7f0a0080;

    public static final int al_exo_center_controls = 0x7f0a0081;

    public static final int al_exo_content_frame = 0x7f0a0082;

    public static final int al_exo_controller = 0x7f0a0083;

    public static final int al_exo_controller_placeholder = 0x7f0a0084;

    public static final int al_exo_controls_background = 0x7f0a0085;

    public static final int al_exo_duration = 0x7f0a0086;

    public static final int al_exo_error_message = 0x7f0a0087;

    public static final int al_exo_extra_controls = 0x7f0a0088;

    public static final int al_exo_extra_controls_scroll_view = 0x7f0a0089;

    public static final int al_exo_ffwd = 0x7f0a008a;

    public static final int al_exo_ffwd_with_amount = 0x7f0a008b;

    public static final int al_exo_fullscreen = 0x7f0a008c;

    public static final int al_exo_minimal_controls = 0x7f0a008d;

    public static final int al_exo_minimal_fullscreen = 0x7f0a008e;

    public static final int al_exo_next = 0x7f0a008f;

    public static final int al_exo_overflow_hide = 0x7f0a0090;

    public static final int al_exo_overflow_show = 0x7f0a0091;

    public static final int al_exo_overlay = 0x7f0a0092;

    public static final int al_exo_pause = 0x7f0a0093;

    public static final int al_exo_play = 0x7f0a0094;

    /**
     * al_exo_play_pause (0x95) comes before al_exo_playback_speed (0x96), since '_' (95) sorts
     * below 'b' (98).
     */
    public static final int al_exo_play_pause = 0x7f0a0095;

    public static final int al_exo_playback_speed = 0x7f0a0096;

    public static final int al_exo_position = 0x7f0a0097;

    public static final int al_exo_prev = 0x7f0a0098;

    public static final int al_exo_progress = 0x7f0a0099;

    public static final int al_exo_progress_placeholder = 0x7f0a009a;

    public static final int al_exo_repeat_toggle = 0x7f0a009b;

    public static final int al_exo_rew = 0x7f0a009c;

    public static final int al_exo_rew_with_amount = 0x7f0a009d;

    public static final int al_exo_settings = 0x7f0a009e;

    public static final int al_exo_shuffle = 0x7f0a009f;

    public static final int al_exo_shutter = 0x7f0a00a0;

    public static final int al_exo_subtitle = 0x7f0a00a1;

    /**
     * al_exo_subtitle and al_exo_subtitles differ only by a trailing s and hold 0x7f0a00a1 and
     * 0x7f0a00a2. Dropping the s in code still compiles and selects the neighbour.
     */
    public static final int al_exo_subtitles = 0x7f0a00a2;

    public static final int al_exo_time = 0x7f0a00a3;

    public static final int al_exo_vr = 0x7f0a00a4;

    /**
     * alertTitle (0x7f0a00a5) follows al_exo_vr because the third characters compare as '_' (95)
     * against 'e' (101).
     */
    public static final int alertTitle = 0x7f0a00a5;

    public static final int aligned = 0x7f0a00a6;

    public static final int alive_notify_bg = 0x7f0a00a7;

    /**
     * allow_btn is 0x7f0a00aa, skipping the two values after alive_notify_bg at 0x7f0a00a7.
     */
    public static final int allow_btn = 0x7f0a00aa;

    public static final int always = 0x7f0a00ab;

    /**
     * analytics_purposes_switch and its _textview companion hold consecutive values. The longer
     * name sorts after its prefix, so the companion is always one above here.
     */
    public static final int analytics_purposes_switch = 0x7f0a00ac;

    public static final int analytics_purposes_switch_textview = 0x7f0a00ad;

    public static final int anim_left_img = 0x7f0a00ae;

    public static final int anim_right_img = 0x7f0a00af;

    public static final int anim_top_left_img = 0x7f0a00b0;

    public static final int anim_top_right_img = 0x7f0a00b1;

    public static final int anim_view = 0x7f0a00b2;

    /**
     * animateToEnd, animateToStart and animate_view are 0x7f0a00b3 to 0x7f0a00b5. The camel-case
     * names sort first because 'T' (84) is below '_' (95).
     */
    public static final int animateToEnd = 0x7f0a00b3;

    public static final int animateToStart = 0x7f0a00b4;

    public static final int animate_view = 0x7f0a00b5;

    public static final int animate_view_parent = 0x7f0a00b6;

    /**
     * anyshare_content_titlebar_indicate_view is 0x7f0a00b9, skipping two values after
     * animate_view_parent at 0x7f0a00b6.
     */
    public static final int anyshare_content_titlebar_indicate_view = 0x7f0a00b9;

    /**
     * The anythink_ fields start here at 0x7f0a00ba and end with anythink_windwv_content_rl at
     * 0x7f0a01e5. Many of them share a suffix with an mbridge_ field, but the offsets differ from
     * pair to pair. anythink_animation_click_view to mbridge_animation_click_view is 0xba to
     * 0x427, a step of 877. anythink_bottom_finger_bg to its mbridge_ twin is 0xbd to 0x428, a
     * step of 875. Look up a twin by name, not by arithmetic.
     */
    public static final int anythink_animation_click_view = 0x7f0a00ba;

    public static final int anythink_base_media_ad_close = 0x7f0a00bb;

    public static final int anythink_base_media_view_content = 0x7f0a00bc;

    public static final int anythink_bottom_finger_bg = 0x7f0a00bd;

    public static final int anythink_bottom_icon_iv = 0x7f0a00be;

    public static final int anythink_bottom_item_rl = 0x7f0a00bf;

    public static final int anythink_bottom_iv = 0x7f0a00c0;

    public static final int anythink_bottom_play_bg = 0x7f0a00c1;

    public static final int anythink_bottom_ration = 0x7f0a00c2;

    public static final int anythink_bottom_title_tv = 0x7f0a00c3;

    public static final int anythink_bt_container = 0x7f0a00c4;

    public static final int anythink_bt_container_root = 0x7f0a00c5;

    public static final int anythink_center_view = 0x7f0a00c6;

    public static final int anythink_choice_frl = 0x7f0a00c7;

    public static final int anythink_choice_one_countdown_tv = 0x7f0a00c8;

    public static final int anythink_cta_layout = 0x7f0a00c9;

    public static final int anythink_ec_layout_center = 0x7f0a00ca;

    public static final int anythink_ec_layout_top = 0x7f0a00cb;

    /**
     * anythink_gdpr_btn_area (0x7f0a00cc) sits between anythink_ec_layout_top and
     * anythink_interstitial_iv_loading. Its number depends only on where its name falls in the
     * ordering.
     */
    public static final int anythink_gdpr_btn_area = 0x7f0a00cc;

    public static final int anythink_interstitial_iv_loading = 0x7f0a00cd;

    public static final int anythink_interstitial_pb = 0x7f0a00ce;

    public static final int anythink_interstitial_tv_loading = 0x7f0a00cf;

    public static final int anythink_iv_adbanner = 0x7f0a00d0;

    public static final int anythink_iv_adbanner_bg = 0x7f0a00d1;

    public static final int anythink_iv_appicon = 0x7f0a00d2;

    public static final int anythink_iv_close = 0x7f0a00d3;

    public static final int anythink_iv_flag = 0x7f0a00d4;

    public static final int anythink_iv_icon = 0x7f0a00d5;

    public static final int anythink_iv_iconbg = 0x7f0a00d6;

    /**
     * anythink_iv_left (0x7f0a00d7) comes before anythink_iv_left_01 through _04 because it is
     * their prefix. The numbered four then run 0xd8 to 0xdb, ahead of _bottom (0xdc) and _top
     * (0xdd).
     */
    public static final int anythink_iv_left = 0x7f0a00d7;

    public static final int anythink_iv_left_01 = 0x7f0a00d8;

    public static final int anythink_iv_left_02 = 0x7f0a00d9;

    public static final int anythink_iv_left_03 = 0x7f0a00da;

    public static final int anythink_iv_left_04 = 0x7f0a00db;

    public static final int anythink_iv_left_bottom = 0x7f0a00dc;

    public static final int anythink_iv_left_top = 0x7f0a00dd;

    public static final int anythink_iv_link = 0x7f0a00de;

    public static final int anythink_iv_logo = 0x7f0a00df;

    /**
     * Only three anythink_iv_right_ numbered fields exist, _01 to _03 at 0xe0 to 0xe2, against
     * four on the left side. Code looping over both sides must not assume equal counts.
     */
    public static final int anythink_iv_right_01 = 0x7f0a00e0;

    public static final int anythink_iv_right_02 = 0x7f0a00e1;

    public static final int anythink_iv_right_03 = 0x7f0a00e2;

    public static final int anythink_iv_right_bottom = 0x7f0a00e3;

    public static final int anythink_iv_right_top = 0x7f0a00e4;

    public static final int anythink_iv_vastclose = 0x7f0a00e5;

    public static final int anythink_iv_vastok = 0x7f0a00e6;

    /**
     * anythink_layout_bottomLayout mixes in an uppercase L. Its position still follows character
     * codes, after anythink_iv_vastok at 0x7f0a00e6.
     */
    public static final int anythink_layout_bottomLayout = 0x7f0a00e7;

    public static final int anythink_ll_title_desc = 0x7f0a00e8;

    public static final int anythink_lv_desc_tv = 0x7f0a00e9;

    public static final int anythink_lv_icon_iv = 0x7f0a00ea;

    public static final int anythink_lv_item_rl = 0x7f0a00eb;

    public static final int anythink_lv_iv = 0x7f0a00ec;

    public static final int anythink_lv_iv_bg = 0x7f0a00ed;

    public static final int anythink_lv_iv_burl = 0x7f0a00ee;

    public static final int anythink_lv_iv_cover = 0x7f0a00ef;

    /**
     * anythink_lv_sv_starlevel (0x7f0a00f0) and anythink_sv_starlevel (0x7f0a01b1) are distinct
     * fields 193 values apart. Only the lv_ segment separates them.
     */
    public static final int anythink_lv_sv_starlevel = 0x7f0a00f0;

    public static final int anythink_lv_title_tv = 0x7f0a00f1;

    public static final int anythink_lv_tv_install = 0x7f0a00f2;

    public static final int anythink_more_offer_ll_item = 0x7f0a00f3;

    public static final int anythink_moreoffer_hls = 0x7f0a00f4;

    /**
     * The anythink_myoffer_ subgroup runs from 0x7f0a00f5 to anythink_myoffer_wave_anim_image2 at
     * 0x7f0a0177, a span of 131 values.
     */
    public static final int anythink_myoffer_ad_choice_container = 0x7f0a00f5;

    public static final int anythink_myoffer_ad_logo = 0x7f0a00f6;

    public static final int anythink_myoffer_banner_ad_desc = 0x7f0a00f7;

    public static final int anythink_myoffer_banner_ad_from = 0x7f0a00f8;

    public static final int anythink_myoffer_banner_ad_install_btn = 0x7f0a00f9;

    public static final int anythink_myoffer_banner_ad_title = 0x7f0a00fa;

    /**
     * anythink_myoffer_banner_center_line (0xfb) and anythink_myoffer_center_line (0x7f0a0113) are
     * separate fields. Dropping banner_ from the name changes the number by 24.
     */
    public static final int anythink_myoffer_banner_center_line = 0x7f0a00fb;

    public static final int anythink_myoffer_banner_close = 0x7f0a00fc;

    public static final int anythink_myoffer_banner_container = 0x7f0a00fd;

    public static final int anythink_myoffer_banner_desc = 0x7f0a00fe;

    public static final int anythink_myoffer_banner_icon = 0x7f0a00ff;

    public static final int anythink_myoffer_banner_icon_container = 0x7f0a0100;

    public static final int anythink_myoffer_banner_main_image = 0x7f0a0101;

    public static final int anythink_myoffer_banner_permission_manage = 0x7f0a0102;

    public static final int anythink_myoffer_banner_privacy_agreement = 0x7f0a0103;

    public static final int anythink_myoffer_banner_publisher_name = 0x7f0a0104;

    public static final int anythink_myoffer_banner_root = 0x7f0a0105;

    public static final int anythink_myoffer_banner_self_ad_logo = 0x7f0a0106;

    public static final int anythink_myoffer_banner_spread_layout = 0x7f0a0107;

    public static final int anythink_myoffer_banner_version_name = 0x7f0a0108;

    public static final int anythink_myoffer_banner_view_for_anim_player_id = 0x7f0a0109;

    public static final int anythink_myoffer_banner_view_id = 0x7f0a010a;

    public static final int anythink_myoffer_banner_web = 0x7f0a010b;

    public static final int anythink_myoffer_btn_banner_cta = 0x7f0a010c;

    public static final int anythink_myoffer_btn_close_ch_id = 0x7f0a010d;

    public static final int anythink_myoffer_btn_close_header_view_id = 0x7f0a010e;

    public static final int anythink_myoffer_btn_close_id = 0x7f0a010f;

    public static final int anythink_myoffer_btn_countdown_close_id = 0x7f0a0110;

    public static final int anythink_myoffer_btn_mute_id = 0x7f0a0111;

    public static final int anythink_myoffer_button_group = 0x7f0a0112;

    public static final int anythink_myoffer_center_line = 0x7f0a0113;

    public static final int anythink_myoffer_confirm_continue = 0x7f0a0114;

    public static final int anythink_myoffer_confirm_give_up = 0x7f0a0115;

    public static final int anythink_myoffer_confirm_line_1 = 0x7f0a0116;

    public static final int anythink_myoffer_confirm_line_2 = 0x7f0a0117;

    public static final int anythink_myoffer_confirm_msg = 0x7f0a0118;

    public static final int anythink_myoffer_count_down_view_id = 0x7f0a0119;

    public static final int anythink_myoffer_end_card_id = 0x7f0a011a;

    public static final int anythink_myoffer_feedback_et = 0x7f0a011b;

    public static final int anythink_myoffer_feedback_iv_close = 0x7f0a011c;

    public static final int anythink_myoffer_feedback_ll_abnormal = 0x7f0a011d;

    public static final int anythink_myoffer_feedback_ll_id = 0x7f0a011e;

    public static final int anythink_myoffer_feedback_ll_nobg_id = 0x7f0a011f;

    /**
     * anythink_myoffer_feedback_ll_report_ad_1 and _2 are consecutive. With single-digit suffixes,
     * string order and numeric order agree, unlike the accessibility run above.
     */
    public static final int anythink_myoffer_feedback_ll_report_ad_1 = 0x7f0a0120;

    public static final int anythink_myoffer_feedback_ll_report_ad_2 = 0x7f0a0121;

    /**
     * anythink_myoffer_feedback_tv_1 through _9 are 0x7f0a0122 to 0x7f0a012a, nine consecutive
     * values. That holds only while no _10 exists; a _10 would sort between _1 and _2.
     */
    public static final int anythink_myoffer_feedback_tv_1 = 0x7f0a0122;

    public static final int anythink_myoffer_feedback_tv_2 = 0x7f0a0123;

    public static final int anythink_myoffer_feedback_tv_3 = 0x7f0a0124;

    public static final int anythink_myoffer_feedback_tv_4 = 0x7f0a0125;

    public static final int anythink_myoffer_feedback_tv_5 = 0x7f0a0126;

    public static final int anythink_myoffer_feedback_tv_6 = 0x7f0a0127;

    public static final int anythink_myoffer_feedback_tv_7 = 0x7f0a0128;

    public static final int anythink_myoffer_feedback_tv_8 = 0x7f0a0129;

    public static final int anythink_myoffer_feedback_tv_9 = 0x7f0a012a;

    /**
     * anythink_myoffer_feedback_tv_abnormal (0x12b) follows tv_9 because the digits '1'..'9' all
     * sort below the lowercase 'a'.
     */
    public static final int anythink_myoffer_feedback_tv_abnormal = 0x7f0a012b;

    public static final int anythink_myoffer_feedback_tv_commit = 0x7f0a012c;

    public static final int anythink_myoffer_feedback_tv_other_suggestion = 0x7f0a012d;

    public static final int anythink_myoffer_feedback_tv_report_ad = 0x7f0a012e;

    public static final int anythink_myoffer_fl_invalid_btn = 0x7f0a012f;

    public static final int anythink_myoffer_four_element_container = 0x7f0a0130;

    public static final int anythink_myoffer_four_element_container_bg = 0x7f0a0131;

    public static final int anythink_myoffer_full_screen_view_id = 0x7f0a0132;

    public static final int anythink_myoffer_g2c_click_text = 0x7f0a0133;

    public static final int anythink_myoffer_g2c_fullori_finger = 0x7f0a0134;

    public static final int anythink_myoffer_g2c_hint_text = 0x7f0a0135;

    public static final int anythink_myoffer_g2c_item_container = 0x7f0a0136;

    public static final int anythink_myoffer_g2c_jump_confirm_ignore = 0x7f0a0137;

    public static final int anythink_myoffer_g2c_picvertify = 0x7f0a0138;

    public static final int anythink_myoffer_g2c_picvertify_seekbar = 0x7f0a0139;

    /**
     * anythink_myoffer_g2c_question_answer1 and answer2 are 0x13a and 0x13b, with the title field
     * at 0x13c after them, since 'a' sorts before 't'.
     */
    public static final int anythink_myoffer_g2c_question_answer1 = 0x7f0a013a;

    public static final int anythink_myoffer_g2c_question_answer2 = 0x7f0a013b;

    public static final int anythink_myoffer_g2c_question_title = 0x7f0a013c;

    public static final int anythink_myoffer_g2c_slide_finger = 0x7f0a013d;

    public static final int anythink_myoffer_g2c_slide_hint = 0x7f0a013e;

    public static final int anythink_myoffer_g2c_white_line = 0x7f0a013f;

    public static final int anythink_myoffer_guide2click_container = 0x7f0a0140;

    public static final int anythink_myoffer_guide2click_mask = 0x7f0a0141;

    public static final int anythink_myoffer_guide_to_click_finger = 0x7f0a0142;

    public static final int anythink_myoffer_guide_to_click_hint = 0x7f0a0143;

    public static final int anythink_myoffer_half_screen_view_id = 0x7f0a0144;

    /**
     * anythink_myoffer_include_invalid_button_full_screen (0x145) and anythink_myoffer_invalid_btn
     * (0x146) are neighbours because 'c' sorts before 'v' at the eighteenth character.
     */
    public static final int anythink_myoffer_include_invalid_button_full_screen = 0x7f0a0145;

    public static final int anythink_myoffer_invalid_btn = 0x7f0a0146;

    public static final int anythink_myoffer_iv_banner_icon = 0x7f0a0147;

    public static final int anythink_myoffer_letter_icon = 0x7f0a0148;

    public static final int anythink_myoffer_letter_top = 0x7f0a0149;

    public static final int anythink_myoffer_ll_jump_confirm_container = 0x7f0a014a;

    public static final int anythink_myoffer_ll_title_desc_container = 0x7f0a014b;

    public static final int anythink_myoffer_ll_top_content = 0x7f0a014c;

    public static final int anythink_myoffer_loading_id = 0x7f0a014d;

    public static final int anythink_myoffer_media_ad_bg_blur = 0x7f0a014e;

    public static final int anythink_myoffer_media_ad_container = 0x7f0a014f;

    public static final int anythink_myoffer_media_ad_cta = 0x7f0a0150;

    public static final int anythink_myoffer_media_ad_icon = 0x7f0a0151;

    public static final int anythink_myoffer_media_ad_main_image = 0x7f0a0152;

    public static final int anythink_myoffer_media_ad_main_image_container = 0x7f0a0153;

    public static final int anythink_myoffer_media_ad_video_player = 0x7f0a0154;

    public static final int anythink_myoffer_mediaview_container = 0x7f0a0155;

    public static final int anythink_myoffer_panel_view_blank = 0x7f0a0156;

    public static final int anythink_myoffer_permission_manage = 0x7f0a0157;

    public static final int anythink_myoffer_player_view_id = 0x7f0a0158;

    public static final int anythink_myoffer_privacy_agreement = 0x7f0a0159;

    public static final int anythink_myoffer_publisher_name = 0x7f0a015a;

    public static final int anythink_myoffer_rl_root = 0x7f0a015b;

    public static final int anythink_myoffer_shake_border_view = 0x7f0a015c;

    public static final int anythink_myoffer_shake_hint_text = 0x7f0a015d;

    public static final int anythink_myoffer_shake_text_hint_img = 0x7f0a015e;

    public static final int anythink_myoffer_simple_background = 0x7f0a015f;

    public static final int anythink_myoffer_simple_main_image = 0x7f0a0160;

    public static final int anythink_myoffer_special_cancel_text = 0x7f0a0161;

    public static final int anythink_myoffer_special_countdown_text = 0x7f0a0162;

    public static final int anythink_myoffer_splash_ad_bottom_container = 0x7f0a0163;

    public static final int anythink_myoffer_splash_ad_content_image_area = 0x7f0a0164;

    public static final int anythink_myoffer_splash_ad_install_btn = 0x7f0a0165;

    public static final int anythink_myoffer_splash_ad_lable = 0x7f0a0166;

    public static final int anythink_myoffer_splash_ad_lable_area = 0x7f0a0167;

    public static final int anythink_myoffer_splash_ad_title = 0x7f0a0168;

    public static final int anythink_myoffer_splash_bg = 0x7f0a0169;

    public static final int anythink_myoffer_splash_desc = 0x7f0a016a;

    public static final int anythink_myoffer_splash_icon = 0x7f0a016b;

    public static final int anythink_myoffer_splash_root = 0x7f0a016c;

    public static final int anythink_myoffer_splash_shake_border_img = 0x7f0a016d;

    public static final int anythink_myoffer_splash_shake_hint_text = 0x7f0a016e;

    public static final int anythink_myoffer_splash_skip = 0x7f0a016f;

    public static final int anythink_myoffer_splash_skip_area = 0x7f0a0170;

    public static final int anythink_myoffer_splash_web = 0x7f0a0171;

    public static final int anythink_myoffer_tv_banner_desc = 0x7f0a0172;

    public static final int anythink_myoffer_tv_banner_title = 0x7f0a0173;

    public static final int anythink_myoffer_tv_countdown_text = 0x7f0a0174;

    public static final int anythink_myoffer_version_name = 0x7f0a0175;

    /**
     * anythink_myoffer_wave_anim_image and wave_anim_image2 are 0x176 and 0x177. The unsuffixed
     * name sorts first as a prefix.
     */
    public static final int anythink_myoffer_wave_anim_image = 0x7f0a0176;

    public static final int anythink_myoffer_wave_anim_image2 = 0x7f0a0177;

    /**
     * anythink_native_ec_controller at 0x7f0a0178 follows the last myoffer field directly. The
     * subgroups share one continuous run of numbers.
     */
    public static final int anythink_native_ec_controller = 0x7f0a0178;

    public static final int anythink_native_ec_layer_layout = 0x7f0a0179;

    public static final int anythink_native_ec_layout = 0x7f0a017a;

    public static final int anythink_native_endcard_feed_btn = 0x7f0a017b;

    public static final int anythink_native_order_camp_controller = 0x7f0a017c;

    public static final int anythink_native_order_camp_feed_btn = 0x7f0a017d;

    public static final int anythink_order_view_h_lv = 0x7f0a017e;

    public static final int anythink_order_view_iv_close = 0x7f0a017f;

    public static final int anythink_order_view_lv = 0x7f0a0180;

    public static final int anythink_order_viewed_tv = 0x7f0a0181;

    public static final int anythink_playercommon_ll_loading = 0x7f0a0182;

    public static final int anythink_playercommon_ll_sur_container = 0x7f0a0183;

    public static final int anythink_playercommon_rl_root = 0x7f0a0184;

    public static final int anythink_policy_agree_view = 0x7f0a0185;

    public static final int anythink_policy_content_view = 0x7f0a0186;

    public static final int anythink_policy_loading_view = 0x7f0a0187;

    public static final int anythink_policy_reject_view = 0x7f0a0188;

    public static final int anythink_policy_webview_area = 0x7f0a0189;

    /**
     * anythink_progressBar (0x18a) carries an uppercase B. Spelling it progressbar would not
     * compile, because no such anythink_ field exists.
     */
    public static final int anythink_progressBar = 0x7f0a018a;

    public static final int anythink_reward_bottom_widget = 0x7f0a018b;

    public static final int anythink_reward_choice_one_like_iv = 0x7f0a018c;

    public static final int anythink_reward_click_tv = 0x7f0a018d;

    public static final int anythink_reward_cta_layout = 0x7f0a018e;

    public static final int anythink_reward_desc_tv = 0x7f0a018f;

    public static final int anythink_reward_end_card_item_iv = 0x7f0a0190;

    public static final int anythink_reward_end_card_item_title_tv = 0x7f0a0191;

    public static final int anythink_reward_end_card_like_tv = 0x7f0a0192;

    public static final int anythink_reward_end_card_more_offer_rl = 0x7f0a0193;

    public static final int anythink_reward_end_card_offer_title_rl = 0x7f0a0194;

    public static final int anythink_reward_icon_riv = 0x7f0a0195;

    public static final int anythink_reward_logo_iv = 0x7f0a0196;

    public static final int anythink_reward_popview = 0x7f0a0197;

    public static final int anythink_reward_root_container = 0x7f0a0198;

    public static final int anythink_reward_segment_progressbar = 0x7f0a0199;

    public static final int anythink_reward_stars_mllv = 0x7f0a019a;

    public static final int anythink_reward_title_tv = 0x7f0a019b;

    public static final int anythink_rl_content = 0x7f0a019c;

    public static final int anythink_rl_playing_close = 0x7f0a019d;

    public static final int anythink_sound_switch = 0x7f0a019e;

    public static final int anythink_splash_feedback = 0x7f0a019f;

    public static final int anythink_splash_iv_foregroundimage = 0x7f0a01a0;

    public static final int anythink_splash_iv_icon = 0x7f0a01a1;

    public static final int anythink_splash_iv_image = 0x7f0a01a2;

    public static final int anythink_splash_iv_image_bg = 0x7f0a01a3;

    public static final int anythink_splash_iv_link = 0x7f0a01a4;

    public static final int anythink_splash_landscape_foreground = 0x7f0a01a5;

    public static final int anythink_splash_layout_appinfo = 0x7f0a01a6;

    public static final int anythink_splash_layout_foreground = 0x7f0a01a7;

    public static final int anythink_splash_topcontroller = 0x7f0a01a8;

    public static final int anythink_splash_tv_adcircle = 0x7f0a01a9;

    public static final int anythink_splash_tv_adrect = 0x7f0a01aa;

    public static final int anythink_splash_tv_appinfo = 0x7f0a01ab;

    public static final int anythink_splash_tv_click = 0x7f0a01ac;

    public static final int anythink_splash_tv_permission = 0x7f0a01ad;

    public static final int anythink_splash_tv_privacy = 0x7f0a01ae;

    public static final int anythink_splash_tv_skip = 0x7f0a01af;

    public static final int anythink_splash_tv_title = 0x7f0a01b0;

    public static final int anythink_sv_starlevel = 0x7f0a01b1;

    /**
     * anythink_tag_icon (0x1b2), mbridge_tag_icon (0x4a2) and tag_icon (0x63b) are three unrelated
     * numbers. Using one where another is expected compiles without complaint.
     */
    public static final int anythink_tag_icon = 0x7f0a01b2;

    public static final int anythink_tag_title = 0x7f0a01b3;

    public static final int anythink_temp_container = 0x7f0a01b4;

    public static final int anythink_text_layout = 0x7f0a01b5;

    public static final int anythink_tips = 0x7f0a01b6;

    public static final int anythink_tips_area = 0x7f0a01b7;

    public static final int anythink_title_layout = 0x7f0a01b8;

    public static final int anythink_top_control = 0x7f0a01b9;

    public static final int anythink_top_finger_bg = 0x7f0a01ba;

    public static final int anythink_top_icon_iv = 0x7f0a01bb;

    public static final int anythink_top_item_rl = 0x7f0a01bc;

    public static final int anythink_top_iv = 0x7f0a01bd;

    public static final int anythink_top_play_bg = 0x7f0a01be;

    public static final int anythink_top_ration = 0x7f0a01bf;

    public static final int anythink_top_title_tv = 0x7f0a01c0;

    public static final int anythink_tv_appdesc = 0x7f0a01c1;

    public static final int anythink_tv_apptitle = 0x7f0a01c2;

    /**
     * anythink_tv_count (0x1c3), mbridge_tv_count (0x4b3) and tv_count (0x6b6) are another trio of
     * look-alike names with unrelated values.
     */
    public static final int anythink_tv_count = 0x7f0a01c3;

    public static final int anythink_tv_cta = 0x7f0a01c4;

    public static final int anythink_tv_desc = 0x7f0a01c5;

    public static final int anythink_tv_install = 0x7f0a01c6;

    public static final int anythink_tv_number = 0x7f0a01c7;

    public static final int anythink_tv_number_layout = 0x7f0a01c8;

    public static final int anythink_tv_reward_status = 0x7f0a01c9;

    public static final int anythink_tv_splash_shake_hint_icon = 0x7f0a01ca;

    public static final int anythink_tv_splash_shake_hint_text = 0x7f0a01cb;

    public static final int anythink_tv_title = 0x7f0a01cc;

    public static final int anythink_tv_vasttag = 0x7f0a01cd;

    public static final int anythink_tv_vasttitle = 0x7f0a01ce;

    public static final int anythink_vec_btn = 0x7f0a01cf;

    public static final int anythink_vec_iv_close = 0x7f0a01d0;

    public static final int anythink_vec_iv_icon = 0x7f0a01d1;

    public static final int anythink_vec_tv_desc = 0x7f0a01d2;

    public static final int anythink_vec_tv_title = 0x7f0a01d3;

    public static final int anythink_vfpv = 0x7f0a01d4;

    public static final int anythink_vfpv_fl = 0x7f0a01d5;

    /**
     * The six anythink_video_common_alertview_ fields run 0x1d6 to 0x1db and include a _line field
     * at 0x1da. The mbridge_ set of six has _private_action_button in that place, so the two sets
     * do not match name for name.
     */
    public static final int anythink_video_common_alertview_cancel_button = 0x7f0a01d6;

    public static final int anythink_video_common_alertview_confirm_button = 0x7f0a01d7;

    public static final int anythink_video_common_alertview_contentview = 0x7f0a01d8;

    public static final int anythink_video_common_alertview_contentview_scrollview = 0x7f0a01d9;

    public static final int anythink_video_common_alertview_line = 0x7f0a01da;

    public static final int anythink_video_common_alertview_titleview = 0x7f0a01db;

    public static final int anythink_video_progress_bar = 0x7f0a01dc;

    public static final int anythink_video_templete_container = 0x7f0a01dd;

    public static final int anythink_video_templete_progressbar = 0x7f0a01de;

    public static final int anythink_video_templete_videoview = 0x7f0a01df;

    public static final int anythink_video_templete_webview_parent = 0x7f0a01e0;

    public static final int anythink_videoview_bg = 0x7f0a01e1;

    public static final int anythink_viewgroup_ctaroot = 0x7f0a01e2;

    public static final int anythink_web_load_fail_refresh = 0x7f0a01e3;

    public static final int anythink_windwv_close = 0x7f0a01e4;

    /**
     * anythink_windwv_content_rl at 0x7f0a01e5 is the last anythink_ value. app_bar takes the next
     * number, 0x7f0a01e6.
     */
    public static final int anythink_windwv_content_rl = 0x7f0a01e5;

    public static final int app_bar = 0x7f0a01e6;

    /**
     * app_open_ad_control_button is 0x7f0a01e9, two above app_bar. Like the other _control_button
     * and _control_view pairs, the button sorts one below the view because 'b' comes before 'v'.
     */
    public static final int app_open_ad_control_button = 0x7f0a01e9;

    public static final int app_open_ad_control_view = 0x7f0a01ea;

    /**
     * The eighteen applovin_native_ fields take 0x7f0a01eb to 0x7f0a01fc without a skip.
     * applovin_native_ad_badge_and_title_text_view sorts before
     * applovin_native_advertiser_text_view because '_' (95) is below 'v' (118).
     */
    public static final int applovin_native_ad_badge_and_title_text_view = 0x7f0a01eb;

    public static final int applovin_native_ad_content_linear_layout = 0x7f0a01ec;

    public static final int applovin_native_ad_view_container = 0x7f0a01ed;

    public static final int applovin_native_advertiser_text_view = 0x7f0a01ee;

    public static final int applovin_native_badge_text_view = 0x7f0a01ef;

    public static final int applovin_native_body_text_view = 0x7f0a01f0;

    public static final int applovin_native_cta_button = 0x7f0a01f1;

    public static final int applovin_native_guideline = 0x7f0a01f2;

    public static final int applovin_native_icon_and_text_layout = 0x7f0a01f3;

    public static final int applovin_native_icon_image_view = 0x7f0a01f4;

    public static final int applovin_native_icon_view = 0x7f0a01f5;

    public static final int applovin_native_inner_linear_layout = 0x7f0a01f6;

    public static final int applovin_native_inner_parent_layout = 0x7f0a01f7;

    public static final int applovin_native_leader_icon_and_text_layout = 0x7f0a01f8;

    public static final int applovin_native_media_content_view = 0x7f0a01f9;

    public static final int applovin_native_options_view = 0x7f0a01fa;

    public static final int applovin_native_star_rating_view = 0x7f0a01fb;

    public static final int applovin_native_title_text_view = 0x7f0a01fc;

    public static final int arc = 0x7f0a01fd;

    /**
     * The six artisan_support_pullrefresh_ fields fill 0x7f0a01fe to 0x7f0a0203. The last name,
     * ending _texst, is used exactly as spelled.
     */
    public static final int artisan_support_pullrefresh_actionlayout = 0x7f0a01fe;

    public static final int artisan_support_pullrefresh_headerlayout = 0x7f0a01ff;

    public static final int artisan_support_pullrefresh_image = 0x7f0a0200;

    public static final int artisan_support_pullrefresh_recyclerview = 0x7f0a0201;

    public static final int artisan_support_pullrefresh_refreshableview = 0x7f0a0202;

    public static final int artisan_support_pullrefresh_texst = 0x7f0a0203;

    /**
     * asConfigured (0x204) comes after the artisan_ names because 'r' precedes 's', and before
     * async because 'C' (67) precedes 'y' (121).
     */
    public static final int asConfigured = 0x7f0a0204;

    public static final int async = 0x7f0a0205;

    /**
     * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart run 0x206 to 0x209. automatic
     * (0x20a) comes after them because 'C' (67) sorts below 'm' (109).
     */
    public static final int auto = 0x7f0a0206;

    public static final int autoComplete = 0x7f0a0207;

    public static final int autoCompleteToEnd = 0x7f0a0208;

    public static final int autoCompleteToStart = 0x7f0a0209;

    public static final int automatic = 0x7f0a020a;

    /**
     * avatar has no initializer, so it is a blank final that the static block sets to 0x7f0a020b.
     * That value fits between automatic (0x20a) and b_click_frequently_tag (0x20c). Not being a
     * constant expression, it cannot serve as a switch case label or an annotation value. Readers
     * fetch it at run time instead of having it copied in.
     */
    public static final int avatar;

    /**
     * b_click_frequently_tag (0x20c) and san_b_click_frequently_tag (0x5bf) share a suffix but are
     * 947 values apart.
     */
    public static final int b_click_frequently_tag = 0x7f0a020c;

    public static final int back_button = 0x7f0a020d;

    public static final int back_layout = 0x7f0a020e;

    public static final int banner_ad_view_container = 0x7f0a020f;

    public static final int banner_control_button = 0x7f0a0210;

    public static final int banner_control_view = 0x7f0a0211;

    public static final int banner_label = 0x7f0a0212;

    /**
     * barrier (0x213) sorts just before the base_ fields because 'r' precedes 's' at the third
     * character.
     */
    public static final int barrier = 0x7f0a0213;

    public static final int base_empty_layout = 0x7f0a0214;

    public static final int base_error_layout = 0x7f0a0215;

    public static final int base_loadingbar_layout = 0x7f0a0216;

    public static final int base_loadingbar_stub = 0x7f0a0217;

    /**
     * baseline (0x218) follows base_loadingbar_stub, not base, because '_' (95) is below 'l'
     * (108).
     */
    public static final int baseline = 0x7f0a0218;

    /**
     * bg_ad_iv is 0x7f0a021c, skipping three values after baseline.
     */
    public static final int bg_ad_iv = 0x7f0a021c;

    public static final int blocking = 0x7f0a021d;

    /**
     * The lowercase bottom (0x21e) is unrelated to BOTTOM_END and BOTTOM_START at the top of the
     * list. They differ by case only, and their values are about 540 apart.
     */
    public static final int bottom = 0x7f0a021e;

    public static final int bottom_divider = 0x7f0a021f;

    public static final int bottom_line = 0x7f0a0220;

    /**
     * bottom_view is 0x222. The value 0x221 between bottom_line and bottom_view is skipped.
     */
    public static final int bottom_view = 0x7f0a0222;

    public static final int bounce = 0x7f0a0223;

    public static final int brand_app_icon = 0x7f0a0229;

    public static final int brand_app_name = 0x7f0a022a;

    public static final int brand_layout = 0x7f0a022b;

    public static final int browser_actions_header_text = 0x7f0a022c;

    public static final int browser_actions_menu_item_icon = 0x7f0a022d;

    public static final int browser_actions_menu_item_text = 0x7f0a022e;

    public static final int browser_actions_menu_items = 0x7f0a022f;

    public static final int browser_actions_menu_view = 0x7f0a0230;

    /**
     * btn is 0x232 and btn_cta_bottom 0x238. Five values are skipped between them.
     */
    public static final int btn = 0x7f0a0232;

    public static final int btn_cta_bottom = 0x7f0a0238;

    public static final int btn_cta_card = 0x7f0a0239;

    public static final int btn_player_close_cancel = 0x7f0a023c;

    public static final int btn_player_close_confirm = 0x7f0a023d;

    public static final int btn_stereo_progress = 0x7f0a0240;

    /**
     * button (0x241) and buttonPanel (0x242) are neighbours, ordered with the prefix first.
     */
    public static final int button = 0x7f0a0241;

    public static final int buttonPanel = 0x7f0a0242;

    /**
     * cancel, cancel_action, cancel_btn and cancel_button are four separate fields, at 0x245 and
     * 0x247 to 0x249. cancel_btn sorts before cancel_button because 't' precedes 'u'.
     */
    public static final int cancel = 0x7f0a0245;

    public static final int cancel_action = 0x7f0a0247;

    public static final int cancel_btn = 0x7f0a0248;

    public static final int cancel_button = 0x7f0a0249;

    public static final int card_bg = 0x7f0a024a;

    public static final int center = 0x7f0a0250;

    public static final int chain = 0x7f0a0253;

    public static final int check = 0x7f0a0256;

    public static final int checkbox = 0x7f0a0257;

    public static final int checkbox_stub = 0x7f0a0258;

    public static final int checkbox_view_stub = 0x7f0a0259;

    public static final int checked = 0x7f0a025a;

    public static final int checkinfo = 0x7f0a025b;

    /**
     * chip (0x25c), chip1 to chip3 (0x25d to 0x25f) and chip_group (0x260) follow the rule that
     * digits sort before the underscore.
     */
    public static final int chip = 0x7f0a025c;

    public static final int chip1 = 0x7f0a025d;

    public static final int chip2 = 0x7f0a025e;

    public static final int chip3 = 0x7f0a025f;

    public static final int chip_group = 0x7f0a0260;

    public static final int chronometer = 0x7f0a0261;

    public static final int circle_center = 0x7f0a0262;

    public static final int circular = 0x7f0a0263;

    /**
     * cl_main_ad_root (0x267), cv_main_ad (0x2ae), iv_main_ad_bg (0x3ae) and tv_main_ad (0x6c8)
     * share the main_ad stem but are scattered, because the short prefix decides the position.
     */
    public static final int cl_main_ad_root = 0x7f0a0267;

    public static final int clear_text = 0x7f0a026a;

    /**
     * clickLimit (0x26b) precedes clockwise (0x26e) because 'i' sorts before 'o' at the third
     * character.
     */
    public static final int clickLimit = 0x7f0a026b;

    public static final int clockwise = 0x7f0a026e;

    public static final int close = 0x7f0a026f;

    public static final int close_view_stub = 0x7f0a0270;

    public static final int common_horizontal_line = 0x7f0a027e;

    public static final int common_loading_layout = 0x7f0a027f;

    public static final int common_tag_first = 0x7f0a0280;

    public static final int common_titlebar = 0x7f0a0281;

    public static final int confirm_button = 0x7f0a0282;

    public static final int connect = 0x7f0a0284;

    /**
     * container (0x286) and container_view (0x287) are followed by content (0x288). content
     * precedes contentPanel (0x28d), and contentPanel precedes content_container (0x28f) because
     * 'P' (80) sorts below '_' (95).
     */
    public static final int container = 0x7f0a0286;

    public static final int container_view = 0x7f0a0287;

    public static final int content = 0x7f0a0288;

    public static final int contentPanel = 0x7f0a028d;

    public static final int content_container = 0x7f0a028f;

    public static final int content_fl = 0x7f0a0290;

    public static final int content_img = 0x7f0a0292;

    public static final int content_img_layout = 0x7f0a0293;

    public static final int content_name = 0x7f0a0294;

    public static final int content_view = 0x7f0a0295;

    /**
     * contiguous (0x296) comes after every content_ name because 'e' precedes 'i' at the fifth
     * character.
     */
    public static final int contiguous = 0x7f0a0296;

    public static final int continue_button = 0x7f0a0298;

    public static final int controls_view = 0x7f0a029a;

    public static final int coordinator = 0x7f0a029b;

    public static final int cos = 0x7f0a029c;

    /**
     * counterclockwise is 0x29e and clockwise 0x26e, 48 apart. The shared stem does not place them
     * next to each other.
     */
    public static final int counterclockwise = 0x7f0a029e;

    public static final int cover = 0x7f0a02a6;

    public static final int creative_btn = 0x7f0a02a7;

    public static final int custom = 0x7f0a02aa;

    public static final int customPanel = 0x7f0a02ab;

    public static final int cut = 0x7f0a02ad;

    /**
     * cv_main_ad and cv_main_ad_bg are 0x2ae and 0x2af, directly after cut (0x2ad).
     */
    public static final int cv_main_ad = 0x7f0a02ae;

    public static final int cv_main_ad_bg = 0x7f0a02af;

    public static final int dark = 0x7f0a02b0;

    public static final int date_picker_actions = 0x7f0a02b1;

    public static final int decelerate = 0x7f0a02b2;

    public static final int decelerateAndComplete = 0x7f0a02b3;

    public static final int decor_content_parent = 0x7f0a02b4;

    public static final int default_activity_button = 0x7f0a02b5;

    public static final int deltaRelative = 0x7f0a02b6;

    public static final int desc = 0x7f0a02b8;

    /**
     * design_bottom_sheet is a blank final that the static block sets to 0x7f0a02b9, which is
     * 2131362489 in decimal. That fits between desc (0x2b8) and design_menu_item_action_area
     * (0x2ba).
     */
    public static final int design_bottom_sheet;

    public static final int design_menu_item_action_area = 0x7f0a02ba;

    public static final int design_menu_item_action_area_stub = 0x7f0a02bb;

    public static final int design_menu_item_text = 0x7f0a02bc;

    public static final int design_navigation_view = 0x7f0a02bd;

    public static final int detailImageView = 0x7f0a02be;

    /**
     * dialog is 0x2bf and dialog_button 0x2c1, skipping one value. The dialog_ fields then run
     * consecutively to dialog_view at 0x2c5.
     */
    public static final int dialog = 0x7f0a02bf;

    public static final int dialog_button = 0x7f0a02c1;

    public static final int dialog_container = 0x7f0a02c2;

    public static final int dialog_content = 0x7f0a02c3;

    public static final int dialog_list = 0x7f0a02c4;

    public static final int dialog_view = 0x7f0a02c5;

    public static final int disjoint = 0x7f0a02cd;

    public static final int divider = 0x7f0a02cf;

    public static final int dot_img = 0x7f0a02d2;

    public static final int down = 0x7f0a02d3;

    /**
     * The six drag fields (Down, End, Left, Right, Start, Up) fill 0x2d6 to 0x2db in the order of
     * their capital letters: D, E, L, R, S, U.
     */
    public static final int dragDown = 0x7f0a02d6;

    public static final int dragEnd = 0x7f0a02d7;

    public static final int dragLeft = 0x7f0a02d8;

    public static final int dragRight = 0x7f0a02d9;

    public static final int dragStart = 0x7f0a02da;

    public static final int dragUp = 0x7f0a02db;

    public static final int dropdown_menu = 0x7f0a02dc;

    /**
     * dsp_ad_layout_type1 and type2 are 0x2dd and 0x2de, with dsp_out_layout at 0x2df because 'a'
     * precedes 'o'.
     */
    public static final int dsp_ad_layout_type1 = 0x7f0a02dd;

    public static final int dsp_ad_layout_type2 = 0x7f0a02de;

    public static final int dsp_out_layout = 0x7f0a02df;

    public static final int dynamic = 0x7f0a02e0;

    /**
     * easeIn (0x2e1), easeInOut (0x2e2) and easeOut (0x2e3): the shorter easeIn sorts first as a
     * prefix of easeInOut.
     */
    public static final int easeIn = 0x7f0a02e1;

    public static final int easeInOut = 0x7f0a02e2;

    public static final int easeOut = 0x7f0a02e3;

    public static final int edit_other = 0x7f0a02e5;

    public static final int edit_query = 0x7f0a02e6;

    public static final int elastic = 0x7f0a02e7;

    public static final int email_report_tv = 0x7f0a02e8;

    public static final int empty_layout = 0x7f0a02e9;

    public static final int empty_line = 0x7f0a02ea;

    /**
     * end (0x2eb), endToStart (0x2ec) and end_padder (0x2ed) again show camel-case names sorting
     * before underscored ones.
     */
    public static final int end = 0x7f0a02eb;

    public static final int endToStart = 0x7f0a02ec;

    public static final int end_padder = 0x7f0a02ed;

    public static final int error_icon = 0x7f0a02f0;

    public static final int error_layout = 0x7f0a02f1;

    public static final int error_msg = 0x7f0a02f2;

    public static final int et_edit = 0x7f0a02f5;

    /**
     * The seven exo_ fields hold 0x2fc to 0x302. They stand apart from the al_exo_ run at 0x7b to
     * 0xa4, because al_ sorts under 'a'.
     */
    public static final int exo_check = 0x7f0a02fc;

    public static final int exo_icon = 0x7f0a02fd;

    public static final int exo_main_text = 0x7f0a02fe;

    public static final int exo_settings_listview = 0x7f0a02ff;

    public static final int exo_sub_text = 0x7f0a0300;

    public static final int exo_text = 0x7f0a0301;

    public static final int exo_track_selection_view = 0x7f0a0302;

    /**
     * expand_activities_button (0x303) directly follows exo_track_selection_view because 'o'
     * precedes 'p' at the third character.
     */
    public static final int expand_activities_button = 0x7f0a0303;

    public static final int expanded_menu = 0x7f0a0304;

    public static final int fade = 0x7f0a0305;

    public static final int fill = 0x7f0a0308;

    public static final int filled = 0x7f0a030b;

    public static final int fit = 0x7f0a030d;

    public static final int fixed = 0x7f0a030f;

    public static final int fixed_height = 0x7f0a0310;

    public static final int fixed_width = 0x7f0a0311;

    /**
     * The fl_ fields span 0x316 to 0x322. fl_banner_ad at 0x317 sorts right after fl_ad because
     * "ad" precedes "banner".
     */
    public static final int fl_ad = 0x7f0a0316;

    public static final int fl_banner_ad = 0x7f0a0317;

    public static final int fl_close = 0x7f0a0319;

    public static final int fl_companion_container = 0x7f0a031a;

    public static final int fl_container = 0x7f0a031b;

    public static final int fl_cover = 0x7f0a031c;

    public static final int fl_foreground = 0x7f0a031d;

    public static final int fl_iv_view = 0x7f0a031e;

    public static final int fl_other = 0x7f0a031f;

    public static final int fl_replace_ads = 0x7f0a0320;

    public static final int fl_stereo = 0x7f0a0321;

    public static final int fl_web_view_container = 0x7f0a0322;

    public static final int flash_ad_container = 0x7f0a0323;

    public static final int flip = 0x7f0a0325;

    public static final int floating = 0x7f0a0326;

    public static final int floor_view = 0x7f0a0327;

    public static final int footer = 0x7f0a032b;

    public static final int footer_text = 0x7f0a032c;

    public static final int forever = 0x7f0a032d;

    public static final int fragment_container = 0x7f0a032e;

    /**
     * fragment_container_view_tag (0x32f) sits one above fragment_container, with the longer name
     * after its prefix.
     */
    public static final int fragment_container_view_tag = 0x7f0a032f;

    public static final int fragment_home_viewPager = 0x7f0a0330;

    public static final int fragment_root = 0x7f0a0331;

    public static final int frameLayout_background = 0x7f0a0333;

    public static final int frameLayout_dialog_background = 0x7f0a0334;

    /**
     * The seven g_ fields run 0x336 to 0x33c with no skip. game_level_title then starts at 0x33e.
     */
    public static final int g_card_bottom = 0x7f0a0336;

    public static final int g_icon = 0x7f0a0337;

    public static final int g_item_layout = 0x7f0a0338;

    public static final int g_item_operation = 0x7f0a0339;

    public static final int g_item_title = 0x7f0a033a;

    public static final int g_level_two_name = 0x7f0a033b;

    public static final int g_name_container = 0x7f0a033c;

    public static final int game_level_title = 0x7f0a033e;

    public static final int game_name = 0x7f0a033f;

    public static final int game_score = 0x7f0a0340;

    public static final int game_score_ll = 0x7f0a0341;

    public static final int game_tag = 0x7f0a0342;

    public static final int ghost_view = 0x7f0a0343;

    public static final int ghost_view_holder = 0x7f0a0344;

    /**
     * glide_custom_view_target_tag and glide_tag are 0x345 and 0x346. If either is used as a key
     * for View.setTag(int, Object), that method rejects keys whose top byte is below 2; 0x7f0a0345
     * >>> 24 is 127, so it passes.
     */
    public static final int glide_custom_view_target_tag = 0x7f0a0345;

    public static final int glide_tag = 0x7f0a0346;

    /**
     * gone (0x348), invisible (0x38c) and visible (0x705) are unrelated values that follow only
     * the name ordering.
     */
    public static final int gone = 0x7f0a0348;

    public static final int group_divider = 0x7f0a034d;

    public static final int group_item_check = 0x7f0a034e;

    public static final int group_item_sort = 0x7f0a034f;

    public static final int group_pic = 0x7f0a0350;

    public static final int guide_space = 0x7f0a0354;

    public static final int guideline = 0x7f0a0355;

    public static final int gvContent = 0x7f0a0356;

    public static final int hardware = 0x7f0a0357;

    public static final int header_title = 0x7f0a0358;

    public static final int home = 0x7f0a035a;

    public static final int honorRequest = 0x7f0a035c;

    public static final int horizontal = 0x7f0a035d;

    /**
     * icon is a blank final that the static block sets to 0x7f0a036d, which is 2131362669 in
     * decimal. That is sixteen above horizontal (0x35d) and one below icon_group (0x36e).
     */
    public static final int icon;

    public static final int icon_group = 0x7f0a036e;

    public static final int icon_layout = 0x7f0a036f;

    public static final int icon_only = 0x7f0a0370;

    public static final int icon_unread = 0x7f0a0371;

    /**
     * id_ucarousel_nested_bottom_view and its top_view twin are 0x372 and 0x373. 'b' precedes 't',
     * so bottom comes first.
     */
    public static final int id_ucarousel_nested_bottom_view = 0x7f0a0372;

    public static final int id_ucarousel_nested_top_view = 0x7f0a0373;

    public static final int ignore = 0x7f0a0375;

    public static final int ignoreRequest = 0x7f0a0376;

    /**
     * image (0x377), imageView (0x378) and image_view (0x37f) are three distinct fields. imageView
     * and image_view differ only by case and underscore, and their values are seven apart.
     */
    public static final int image = 0x7f0a0377;

    public static final int imageView = 0x7f0a0378;

    public static final int imageView_speechSearch = 0x7f0a0379;

    public static final int image_close = 0x7f0a037a;

    public static final int image_content = 0x7f0a037b;

    public static final int image_icon = 0x7f0a037c;

    public static final int image_view = 0x7f0a037f;

    public static final int immersion_fits_layout_overlap = 0x7f0a0381;

    public static final int immersion_navigation_bar_view = 0x7f0a0382;

    public static final int immersion_status_bar_view = 0x7f0a0383;

    public static final int info = 0x7f0a0386;

    public static final int info_icon = 0x7f0a0387;

    public static final int info_text = 0x7f0a0388;

    /**
     * interstitial_control_button and _view are 0x38a and 0x38b. banner_, mrec_, native_ and
     * rewarded_ have the same button-then-view pair, each at a different base.
     */
    public static final int interstitial_control_button = 0x7f0a038a;

    public static final int interstitial_control_view = 0x7f0a038b;

    public static final int invisible = 0x7f0a038c;

    public static final int inward = 0x7f0a038d;

    public static final int italic = 0x7f0a038e;

    public static final int item = 0x7f0a038f;

    public static final int item_check = 0x7f0a0390;

    public static final int item_container = 0x7f0a0391;

    public static final int item_img = 0x7f0a0392;

    /**
     * item_touch_helper_previous_elevation (0x393) follows item_img; at the sixth character 'i'
     * precedes 't'.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0a0393;

    /**
     * The iv_ fields run from iv_action_in_edit at 0x39d to iv_volume at 0x3c3, with several skips
     * along the way, for example 0x3ab to 0x3ad before iv_main_ad_bg.
     */
    public static final int iv_action_in_edit = 0x7f0a039d;

    public static final int iv_back = 0x7f0a039f;

    public static final int iv_background = 0x7f0a03a0;

    public static final int iv_big_flash = 0x7f0a03a1;

    public static final int iv_clear = 0x7f0a03a3;

    public static final int iv_close = 0x7f0a03a4;

    public static final int iv_desc_view = 0x7f0a03a5;

    public static final int iv_divider = 0x7f0a03a6;

    public static final int iv_end_icon = 0x7f0a03a7;

    public static final int iv_icon = 0x7f0a03a8;

    public static final int iv_logo = 0x7f0a03aa;

    /**
     * iv_main_ad_bg, _bottom, _icon and _top take 0x3ae to 0x3b1, in the order b, b, i, t; bg
     * precedes bottom because 'g' precedes 'o'.
     */
    public static final int iv_main_ad_bg = 0x7f0a03ae;

    public static final int iv_main_ad_bottom = 0x7f0a03af;

    public static final int iv_main_ad_icon = 0x7f0a03b0;

    public static final int iv_main_ad_top = 0x7f0a03b1;

    public static final int iv_menu = 0x7f0a03b3;

    public static final int iv_middle_ground = 0x7f0a03b4;

    public static final int iv_privacy = 0x7f0a03ba;

    public static final int iv_replay_btn = 0x7f0a03bd;

    public static final int iv_sound = 0x7f0a03be;

    public static final int iv_start_button = 0x7f0a03bf;

    public static final int iv_thumb_image = 0x7f0a03c0;

    public static final int iv_top_mark = 0x7f0a03c2;

    public static final int iv_volume = 0x7f0a03c3;

    /**
     * jumpToEnd and jumpToStart are 0x3c4 and 0x3c5; 'E' precedes 'S'.
     */
    public static final int jumpToEnd = 0x7f0a03c4;

    public static final int jumpToStart = 0x7f0a03c5;

    public static final int labeled = 0x7f0a03c6;

    public static final int layout = 0x7f0a03c8;

    public static final int learn_more_button = 0x7f0a03ca;

    /**
     * left (0x3cb) and leftToRight (0x3cc) mirror right (0x5a0) and rightToLeft (0x5a1). The
     * paired names do not share an offset.
     */
    public static final int left = 0x7f0a03cb;

    public static final int leftToRight = 0x7f0a03cc;

    public static final int light = 0x7f0a03cf;

    public static final int line = 0x7f0a03d0;

    /**
     * line1 and line3 hold consecutive values, 0x3d1 and 0x3d2, so the digit in a name says
     * nothing about its value.
     */
    public static final int line1 = 0x7f0a03d1;

    public static final int line3 = 0x7f0a03d2;

    public static final int linear = 0x7f0a03d3;

    /**
     * listMode (0x3d4), listView (0x3d5) and list_item (0x3d6) order as 'M' (77), 'V' (86) and '_'
     * (95).
     */
    public static final int listMode = 0x7f0a03d4;

    public static final int listView = 0x7f0a03d5;

    public static final int list_item = 0x7f0a03d6;

    /**
     * The eight listview_foot_ and listview_header_ fields fill 0x3d7 to 0x3de without skips; the
     * foot_ names come first because 'f' precedes 'h'.
     */
    public static final int listview_foot_end_left = 0x7f0a03d7;

    public static final int listview_foot_end_right = 0x7f0a03d8;

    public static final int listview_foot_info = 0x7f0a03d9;

    public static final int listview_foot_progress = 0x7f0a03da;

    public static final int listview_header_arrow = 0x7f0a03db;

    public static final int listview_header_content = 0x7f0a03dc;

    public static final int listview_header_progressbar = 0x7f0a03dd;

    public static final int listview_header_textview = 0x7f0a03de;

    public static final int ll_bg = 0x7f0a03e0;

    public static final int ll_bottom = 0x7f0a03e1;

    public static final int ll_error_layout = 0x7f0a03e6;

    public static final int ll_left = 0x7f0a03e9;

    public static final int ll_loading = 0x7f0a03ea;

    public static final int ll_loading_layout = 0x7f0a03eb;

    public static final int ll_logo_bg = 0x7f0a03ed;

    public static final int ll_progress = 0x7f0a03ef;

    public static final int ll_retry = 0x7f0a03f0;

    public static final int ll_tab_content = 0x7f0a03f1;

    /**
     * The four load_more_ fields are 0x3f2 to 0x3f5. load_more_loading_view comes last because
     * "loading" sorts after "load_" names once 'i' is compared with '_'.
     */
    public static final int load_more_load_complete_view = 0x7f0a03f2;

    public static final int load_more_load_end_view = 0x7f0a03f3;

    public static final int load_more_load_fail_view = 0x7f0a03f4;

    public static final int load_more_loading_view = 0x7f0a03f5;

    public static final int loading_progress = 0x7f0a03f7;

    public static final int loading_text = 0x7f0a03f8;

    public static final int loading_tip = 0x7f0a03f9;

    public static final int loading_view = 0x7f0a03fa;

    public static final int local_photo_item = 0x7f0a03fb;

    public static final int logo = 0x7f0a03ff;

    /**
     * lottie (0x400), lottie_layer_name (0x401) and lottie_view (0x402) follow logo (0x3ff); the
     * fourth character 'o' versus 't' puts logo first.
     */
    public static final int lottie = 0x7f0a0400;

    public static final int lottie_layer_name = 0x7f0a0401;

    public static final int lottie_view = 0x7f0a0402;

    public static final int main_container = 0x7f0a0409;

    public static final int mark = 0x7f0a040c;

    /**
     * mask is a blank final that the static block sets to 0x7f0a040d (2131362829), exactly between
     * mark (0x40c) and masked (0x40e).
     */
    public static final int mask;

    public static final int masked = 0x7f0a040e;

    /**
     * match_parent (0x410) and wrap_content (0x719) are plain ints here with unrelated values,
     * chosen only by name position.
     */
    public static final int match_parent = 0x7f0a0410;

    /**
     * The 19 material_ fields take 0x411 to 0x423 with no gap: 0x423 minus 0x411 is 18. The clock_
     * names lead, and material_value_index ends the run.
     */
    public static final int material_clock_display = 0x7f0a0411;

    public static final int material_clock_face = 0x7f0a0412;

    public static final int material_clock_hand = 0x7f0a0413;

    public static final int material_clock_period_am_button = 0x7f0a0414;

    public static final int material_clock_period_pm_button = 0x7f0a0415;

    public static final int material_clock_period_toggle = 0x7f0a0416;

    public static final int material_hour_text_input = 0x7f0a0417;

    public static final int material_hour_tv = 0x7f0a0418;

    public static final int material_label = 0x7f0a0419;

    public static final int material_minute_text_input = 0x7f0a041a;

    public static final int material_minute_tv = 0x7f0a041b;

    public static final int material_textinput_timepicker = 0x7f0a041c;

    public static final int material_timepicker_cancel_button = 0x7f0a041d;

    public static final int material_timepicker_container = 0x7f0a041e;

    public static final int material_timepicker_edit_text = 0x7f0a041f;

    public static final int material_timepicker_mode_button = 0x7f0a0420;

    public static final int material_timepicker_ok_button = 0x7f0a0421;

    public static final int material_timepicker_view = 0x7f0a0422;

    public static final int material_value_index = 0x7f0a0423;

    /**
     * The mbridge_ fields run from 0x7f0a0427 to mbridge_windwv_content_rl at 0x7f0a04d3.
     */
    public static final int mbridge_animation_click_view = 0x7f0a0427;

    public static final int mbridge_bottom_finger_bg = 0x7f0a0428;

    public static final int mbridge_bottom_icon_iv = 0x7f0a0429;

    public static final int mbridge_bottom_item_rl = 0x7f0a042a;

    public static final int mbridge_bottom_iv = 0x7f0a042b;

    public static final int mbridge_bottom_play_bg = 0x7f0a042c;

    public static final int mbridge_bottom_ration = 0x7f0a042d;

    public static final int mbridge_bottom_title_tv = 0x7f0a042e;

    public static final int mbridge_bt_container = 0x7f0a042f;

    public static final int mbridge_bt_container_root = 0x7f0a0430;

    public static final int mbridge_center_view = 0x7f0a0431;

    public static final int mbridge_choice_frl = 0x7f0a0432;

    public static final int mbridge_choice_one_countdown_tv = 0x7f0a0433;

    public static final int mbridge_cta_layout = 0x7f0a0434;

    public static final int mbridge_ec_layout_center = 0x7f0a0435;

    public static final int mbridge_ec_layout_top = 0x7f0a0436;

    /**
     * The mbridge_full_ fields from 0x437 to 0x443 have no anythink_ twins, so a change made to
     * one group does not carry over name for name to the other.
     */
    public static final int mbridge_full_animation_content = 0x7f0a0437;

    public static final int mbridge_full_animation_player = 0x7f0a0438;

    public static final int mbridge_full_iv_close = 0x7f0a0439;

    public static final int mbridge_full_pb_loading = 0x7f0a043a;

    public static final int mbridge_full_player_parent = 0x7f0a043b;

    public static final int mbridge_full_rl_close = 0x7f0a043c;

    public static final int mbridge_full_rl_playcontainer = 0x7f0a043d;

    public static final int mbridge_full_tv_display_content = 0x7f0a043e;

    public static final int mbridge_full_tv_display_description = 0x7f0a043f;

    public static final int mbridge_full_tv_display_icon = 0x7f0a0440;

    public static final int mbridge_full_tv_display_title = 0x7f0a0441;

    public static final int mbridge_full_tv_feeds_star = 0x7f0a0442;

    public static final int mbridge_full_tv_install = 0x7f0a0443;

    public static final int mbridge_interstitial_pb = 0x7f0a0444;

    public static final int mbridge_iv_adbanner = 0x7f0a0445;

    public static final int mbridge_iv_adbanner_bg = 0x7f0a0446;

    public static final int mbridge_iv_appicon = 0x7f0a0447;

    public static final int mbridge_iv_close = 0x7f0a0448;

    public static final int mbridge_iv_flag = 0x7f0a0449;

    public static final int mbridge_iv_icon = 0x7f0a044a;

    public static final int mbridge_iv_iconbg = 0x7f0a044b;

    public static final int mbridge_iv_link = 0x7f0a044c;

    public static final int mbridge_iv_logo = 0x7f0a044d;

    public static final int mbridge_iv_pause = 0x7f0a044e;

    public static final int mbridge_iv_play = 0x7f0a044f;

    public static final int mbridge_iv_playend_pic = 0x7f0a0450;

    public static final int mbridge_iv_sound = 0x7f0a0451;

    public static final int mbridge_iv_sound_animation = 0x7f0a0452;

    public static final int mbridge_iv_vastclose = 0x7f0a0453;

    public static final int mbridge_iv_vastok = 0x7f0a0454;

    public static final int mbridge_layout_bottomLayout = 0x7f0a0455;

    public static final int mbridge_ll_loading = 0x7f0a0456;

    public static final int mbridge_ll_playerview_container = 0x7f0a0457;

    public static final int mbridge_lv_desc_tv = 0x7f0a0458;

    public static final int mbridge_lv_icon_iv = 0x7f0a0459;

    public static final int mbridge_lv_item_rl = 0x7f0a045a;

    public static final int mbridge_lv_iv = 0x7f0a045b;

    public static final int mbridge_lv_iv_bg = 0x7f0a045c;

    public static final int mbridge_lv_iv_burl = 0x7f0a045d;

    public static final int mbridge_lv_iv_cover = 0x7f0a045e;

    public static final int mbridge_lv_sv_starlevel = 0x7f0a045f;

    public static final int mbridge_lv_title_tv = 0x7f0a0460;

    public static final int mbridge_lv_tv_install = 0x7f0a0461;

    public static final int mbridge_more_offer_ll_item = 0x7f0a0462;

    public static final int mbridge_moreoffer_hls = 0x7f0a0463;

    public static final int mbridge_my_big_img = 0x7f0a0464;

    public static final int mbridge_native_ec_controller = 0x7f0a0465;

    public static final int mbridge_native_ec_layer_layout = 0x7f0a0466;

    public static final int mbridge_native_ec_layout = 0x7f0a0467;

    public static final int mbridge_native_endcard_feed_btn = 0x7f0a0468;

    public static final int mbridge_native_order_camp_controller = 0x7f0a0469;

    public static final int mbridge_native_order_camp_feed_btn = 0x7f0a046a;

    public static final int mbridge_native_pb = 0x7f0a046b;

    public static final int mbridge_native_rl_root = 0x7f0a046c;

    public static final int mbridge_nativex_webview_layout = 0x7f0a046d;

    public static final int mbridge_nativex_webview_layout_webview = 0x7f0a046e;

    public static final int mbridge_order_view_h_lv = 0x7f0a046f;

    public static final int mbridge_order_view_iv_close = 0x7f0a0470;

    public static final int mbridge_order_view_lv = 0x7f0a0471;

    public static final int mbridge_order_viewed_tv = 0x7f0a0472;

    public static final int mbridge_playercommon_ll_loading = 0x7f0a0473;

    public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0474;

    public static final int mbridge_playercommon_rl_root = 0x7f0a0475;

    /**
     * mbridge_progress (0x476), mbridge_progressBar (0x477) and mbridge_progressBar1 (0x478) are
     * three fields one character apart each; a typo among them still compiles.
     */
    public static final int mbridge_progress = 0x7f0a0476;

    public static final int mbridge_progressBar = 0x7f0a0477;

    public static final int mbridge_progressBar1 = 0x7f0a0478;

    public static final int mbridge_reward_bottom_widget = 0x7f0a0479;

    public static final int mbridge_reward_choice_one_like_iv = 0x7f0a047a;

    public static final int mbridge_reward_click_tv = 0x7f0a047b;

    public static final int mbridge_reward_cta_layout = 0x7f0a047c;

    public static final int mbridge_reward_desc_tv = 0x7f0a047d;

    public static final int mbridge_reward_end_card_item_iv = 0x7f0a047e;

    public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a047f;

    public static final int mbridge_reward_end_card_like_tv = 0x7f0a0480;

    public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0481;

    public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0482;

    public static final int mbridge_reward_icon_riv = 0x7f0a0483;

    public static final int mbridge_reward_logo_iv = 0x7f0a0484;

    public static final int mbridge_reward_popview = 0x7f0a0485;

    public static final int mbridge_reward_root_container = 0x7f0a0486;

    public static final int mbridge_reward_segment_progressbar = 0x7f0a0487;

    public static final int mbridge_reward_stars_mllv = 0x7f0a0488;

    public static final int mbridge_reward_title_tv = 0x7f0a0489;

    public static final int mbridge_rl_content = 0x7f0a048a;

    public static final int mbridge_rl_mediaview_root = 0x7f0a048b;

    public static final int mbridge_rl_playing_close = 0x7f0a048c;

    public static final int mbridge_sound_switch = 0x7f0a048d;

    public static final int mbridge_splash_feedback = 0x7f0a048e;

    public static final int mbridge_splash_iv_foregroundimage = 0x7f0a048f;

    public static final int mbridge_splash_iv_icon = 0x7f0a0490;

    public static final int mbridge_splash_iv_image = 0x7f0a0491;

    public static final int mbridge_splash_iv_image_bg = 0x7f0a0492;

    public static final int mbridge_splash_iv_link = 0x7f0a0493;

    public static final int mbridge_splash_landscape_foreground = 0x7f0a0494;

    public static final int mbridge_splash_layout_appinfo = 0x7f0a0495;

    public static final int mbridge_splash_layout_foreground = 0x7f0a0496;

    public static final int mbridge_splash_topcontroller = 0x7f0a0497;

    public static final int mbridge_splash_tv_adcircle = 0x7f0a0498;

    public static final int mbridge_splash_tv_adrect = 0x7f0a0499;

    public static final int mbridge_splash_tv_app_desc = 0x7f0a049a;

    public static final int mbridge_splash_tv_appinfo = 0x7f0a049b;

    public static final int mbridge_splash_tv_click = 0x7f0a049c;

    public static final int mbridge_splash_tv_permission = 0x7f0a049d;

    public static final int mbridge_splash_tv_privacy = 0x7f0a049e;

    public static final int mbridge_splash_tv_skip = 0x7f0a049f;

    public static final int mbridge_splash_tv_title = 0x7f0a04a0;

    public static final int mbridge_sv_starlevel = 0x7f0a04a1;

    public static final int mbridge_tag_icon = 0x7f0a04a2;

    public static final int mbridge_tag_title = 0x7f0a04a3;

    public static final int mbridge_temp_container = 0x7f0a04a4;

    /**
     * mbridge_textView (0x4a5), mbridge_text_layout (0x4a6) and mbridge_textureview (0x4a7) order
     * as 'V', '_' and 'u' at the twelfth character.
     */
    public static final int mbridge_textView = 0x7f0a04a5;

    public static final int mbridge_text_layout = 0x7f0a04a6;

    public static final int mbridge_textureview = 0x7f0a04a7;

    public static final int mbridge_title_layout = 0x7f0a04a8;

    public static final int mbridge_top_control = 0x7f0a04a9;

    public static final int mbridge_top_finger_bg = 0x7f0a04aa;

    public static final int mbridge_top_icon_iv = 0x7f0a04ab;

    public static final int mbridge_top_item_rl = 0x7f0a04ac;

    public static final int mbridge_top_iv = 0x7f0a04ad;

    public static final int mbridge_top_play_bg = 0x7f0a04ae;

    public static final int mbridge_top_ration = 0x7f0a04af;

    public static final int mbridge_top_title_tv = 0x7f0a04b0;

    public static final int mbridge_tv_appdesc = 0x7f0a04b1;

    public static final int mbridge_tv_apptitle = 0x7f0a04b2;

    public static final int mbridge_tv_count = 0x7f0a04b3;

    public static final int mbridge_tv_cta = 0x7f0a04b4;

    public static final int mbridge_tv_desc = 0x7f0a04b5;

    public static final int mbridge_tv_install = 0x7f0a04b6;

    public static final int mbridge_tv_number = 0x7f0a04b7;

    public static final int mbridge_tv_number_layout = 0x7f0a04b8;

    public static final int mbridge_tv_reward_status = 0x7f0a04b9;

    public static final int mbridge_tv_title = 0x7f0a04ba;

    public static final int mbridge_tv_vasttag = 0x7f0a04bb;

    public static final int mbridge_tv_vasttitle = 0x7f0a04bc;

    public static final int mbridge_vec_btn = 0x7f0a04bd;

    public static final int mbridge_vec_iv_close = 0x7f0a04be;

    public static final int mbridge_vec_iv_icon = 0x7f0a04bf;

    public static final int mbridge_vec_tv_desc = 0x7f0a04c0;

    public static final int mbridge_vec_tv_title = 0x7f0a04c1;

    public static final int mbridge_vfpv = 0x7f0a04c2;

    public static final int mbridge_vfpv_fl = 0x7f0a04c3;

    public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a04c4;

    public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a04c5;

    public static final int mbridge_video_common_alertview_contentview = 0x7f0a04c6;

    public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a04c7;

    /**
     * mbridge_video_common_alertview_private_action_button (0x4c8) is the field with no anythink_
     * counterpart in the alertview set.
     */
    public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a04c8;

    public static final int mbridge_video_common_alertview_titleview = 0x7f0a04c9;

    public static final int mbridge_video_progress_bar = 0x7f0a04ca;

    public static final int mbridge_video_templete_container = 0x7f0a04cb;

    public static final int mbridge_video_templete_progressbar = 0x7f0a04cc;

    public static final int mbridge_video_templete_videoview = 0x7f0a04cd;

    public static final int mbridge_video_templete_webview_parent = 0x7f0a04ce;

    public static final int mbridge_videoview_bg = 0x7f0a04cf;

    public static final int mbridge_view_cover = 0x7f0a04d0;

    public static final int mbridge_viewgroup_ctaroot = 0x7f0a04d1;

    public static final int mbridge_windwv_close = 0x7f0a04d2;

    /**
     * mbridge_windwv_content_rl (0x4d3) closes the mbridge_ run. media_actions follows at 0x4d5,
     * skipping 0x4d4.
     */
    public static final int mbridge_windwv_content_rl = 0x7f0a04d3;

    public static final int media_actions = 0x7f0a04d5;

    public static final int media_like_count = 0x7f0a04d6;

    public static final int media_like_img = 0x7f0a04d7;

    public static final int menu_icon = 0x7f0a04d8;

    public static final int menu_name = 0x7f0a04d9;

    public static final int menu_tip = 0x7f0a04da;

    public static final int message = 0x7f0a04db;

    public static final int message_textview = 0x7f0a04dc;

    public static final int middle = 0x7f0a04dd;

    public static final int mini = 0x7f0a04de;

    /**
     * The month_ fields fill 0x4df to 0x4e4. month_navigation_bar precedes
     * month_navigation_fragment_toggle because 'b' precedes 'f'.
     */
    public static final int month_grid = 0x7f0a04df;

    public static final int month_navigation_bar = 0x7f0a04e0;

    public static final int month_navigation_fragment_toggle = 0x7f0a04e1;

    public static final int month_navigation_next = 0x7f0a04e2;

    public static final int month_navigation_previous = 0x7f0a04e3;

    public static final int month_title = 0x7f0a04e4;

    public static final int motion_base = 0x7f0a04e5;

    /**
     * mrec_ad_view_container (0x4e6) sorts before mrec_control_button because 'a' precedes 'c'.
     */
    public static final int mrec_ad_view_container = 0x7f0a04e6;

    public static final int mrec_control_button = 0x7f0a04e7;

    public static final int mrec_control_view = 0x7f0a04e8;

    public static final int msg = 0x7f0a04e9;

    public static final int msg_point_tv = 0x7f0a04ea;

    public static final int msg_view = 0x7f0a04eb;

    /**
     * The mtrl_ fields span 0x4ec to 0x502 without gaps; mtrl_view_tag_bottom_padding is last.
     */
    public static final int mtrl_anchor_parent = 0x7f0a04ec;

    public static final int mtrl_calendar_day_selector_frame = 0x7f0a04ed;

    public static final int mtrl_calendar_days_of_week = 0x7f0a04ee;

    public static final int mtrl_calendar_frame = 0x7f0a04ef;

    public static final int mtrl_calendar_main_pane = 0x7f0a04f0;

    public static final int mtrl_calendar_months = 0x7f0a04f1;

    public static final int mtrl_calendar_selection_frame = 0x7f0a04f2;

    public static final int mtrl_calendar_text_input_frame = 0x7f0a04f3;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0a04f4;

    public static final int mtrl_card_checked_layer_id = 0x7f0a04f5;

    public static final int mtrl_child_content_container = 0x7f0a04f6;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0a04f7;

    public static final int mtrl_motion_snapshot_view = 0x7f0a04f8;

    public static final int mtrl_picker_fullscreen = 0x7f0a04f9;

    public static final int mtrl_picker_header = 0x7f0a04fa;

    public static final int mtrl_picker_header_selection_text = 0x7f0a04fb;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0a04fc;

    public static final int mtrl_picker_header_toggle = 0x7f0a04fd;

    public static final int mtrl_picker_text_input_date = 0x7f0a04fe;

    public static final int mtrl_picker_text_input_range_end = 0x7f0a04ff;

    public static final int mtrl_picker_text_input_range_start = 0x7f0a0500;

    public static final int mtrl_picker_title_text = 0x7f0a0501;

    public static final int mtrl_view_tag_bottom_padding = 0x7f0a0502;

    public static final int multiply = 0x7f0a0503;

    /**
     * name is a blank final that the static block sets to 0x7f0a0505 (2131363077). It falls
     * between multiply (0x503) and native_ad_content_image_area (0x506), with 0x504 skipped.
     */
    public static final int name;

    /**
     * The native_ad_ fields run 0x506 to 0x50d; native_control_button follows at 0x50e.
     */
    public static final int native_ad_content_image_area = 0x7f0a0506;

    public static final int native_ad_desc = 0x7f0a0507;

    public static final int native_ad_from = 0x7f0a0508;

    public static final int native_ad_image = 0x7f0a0509;

    public static final int native_ad_install_btn = 0x7f0a050a;

    public static final int native_ad_logo = 0x7f0a050b;

    public static final int native_ad_title = 0x7f0a050c;

    public static final int native_ad_view_container = 0x7f0a050d;

    public static final int native_control_button = 0x7f0a050e;

    public static final int native_control_view = 0x7f0a050f;

    public static final int native_self_adlogo = 0x7f0a0510;

    public static final int navigation_bar_item_icon_view = 0x7f0a0511;

    public static final int navigation_bar_item_labels_group = 0x7f0a0512;

    public static final int navigation_bar_item_large_label_view = 0x7f0a0513;

    public static final int navigation_bar_item_small_label_view = 0x7f0a0514;

    public static final int navigation_header_container = 0x7f0a0515;

    public static final int navigation_ll = 0x7f0a0516;

    /**
     * negtive (0x517) and positive (0x560) are used exactly as spelled. The misspelling also moves
     * negtive's position, putting it just before never.
     */
    public static final int negtive = 0x7f0a0517;

    public static final int never = 0x7f0a0518;

    public static final int no_net_stub = 0x7f0a051f;

    public static final int none = 0x7f0a0520;

    public static final int normal = 0x7f0a0521;

    public static final int notification_background = 0x7f0a0523;

    public static final int notification_main_column = 0x7f0a0524;

    public static final int notification_main_column_container = 0x7f0a0525;

    /**
     * off (0x526) and on (0x527) are neighbours, since "of" sorts before "on".
     */
    public static final int off = 0x7f0a0526;

    public static final int on = 0x7f0a0527;

    /**
     * The four operate_ buttons take 0x52b to 0x52e, with operate_view at 0x52f last because 'v'
     * follows the earlier letters.
     */
    public static final int operate_download_btn = 0x7f0a052b;

    public static final int operate_like_btn = 0x7f0a052c;

    public static final int operate_more_btn = 0x7f0a052d;

    public static final int operate_share_btn = 0x7f0a052e;

    public static final int operate_view = 0x7f0a052f;

    public static final int operation = 0x7f0a0530;

    public static final int operation_sort = 0x7f0a0531;

    public static final int other_title = 0x7f0a0533;

    public static final int outline = 0x7f0a0534;

    public static final int outward = 0x7f0a0535;

    public static final int packed = 0x7f0a0537;

    public static final int page_indicator_pointer = 0x7f0a0539;

    public static final int parallax = 0x7f0a053a;

    public static final int parent = 0x7f0a053b;

    public static final int parentPanel = 0x7f0a053c;

    public static final int parentRelative = 0x7f0a053d;

    public static final int parent_matrix = 0x7f0a053e;

    public static final int partner_links_textview = 0x7f0a053f;

    public static final int partners_content_view = 0x7f0a0540;

    /**
     * passowrd_dialog_msg and passowrd_dialog_msg_ex (0x541, 0x542) sort before the password_
     * names (0x543 to 0x546) because 'o' precedes 'w' at the fifth character. Renaming them would
     * move them.
     */
    public static final int passowrd_dialog_msg = 0x7f0a0541;

    public static final int passowrd_dialog_msg_ex = 0x7f0a0542;

    public static final int password_dialog_checkbox = 0x7f0a0543;

    public static final int password_dialog_edit_text = 0x7f0a0544;

    public static final int password_dialog_input_password_tip = 0x7f0a0545;

    public static final int password_dialog_title = 0x7f0a0546;

    public static final int password_toggle = 0x7f0a0547;

    /**
     * path (0x548) and pathRelative (0x549) are unrelated to SHOW_PATH (0x1a).
     */
    public static final int path = 0x7f0a0548;

    public static final int pathRelative = 0x7f0a0549;

    public static final int pb_upload = 0x7f0a054c;

    public static final int percent = 0x7f0a054e;

    public static final int permission_item_icon = 0x7f0a054f;

    public static final int permission_item_text = 0x7f0a0550;

    public static final int personalized_advertising_switch = 0x7f0a0551;

    public static final int personalized_advertising_switch_textview = 0x7f0a0552;

    public static final int pin = 0x7f0a0559;

    public static final int play = 0x7f0a055a;

    public static final int player_full_photoview = 0x7f0a055b;

    public static final int player_long_image = 0x7f0a055c;

    public static final int player_mini_photoview = 0x7f0a055d;

    public static final int player_viewpager = 0x7f0a055e;

    public static final int position = 0x7f0a055f;

    public static final int positive = 0x7f0a0560;

    public static final int postLayout = 0x7f0a0561;

    public static final int privacy_icon_button = 0x7f0a0563;

    public static final int privacy_policy_switch = 0x7f0a0564;

    public static final int privacy_policy_switch_textview = 0x7f0a0565;

    /**
     * progress (0x566), progress_bar (0x567) and progressbar (0x56c) are distinct. The underscored
     * names come first because '_' sorts below 'b'.
     */
    public static final int progress = 0x7f0a0566;

    public static final int progress_bar = 0x7f0a0567;

    public static final int progress_bg = 0x7f0a0568;

    public static final int progress_circular = 0x7f0a0569;

    public static final int progress_horizontal = 0x7f0a056a;

    public static final int progress_text = 0x7f0a056b;

    public static final int progressbar = 0x7f0a056c;

    public static final int provider_name = 0x7f0a056d;

    /**
     * ptr_layout is 0x57e, seventeen above provider_name (0x56d). This is the largest skip in this
     * stretch of the list.
     */
    public static final int ptr_layout = 0x7f0a057e;

    public static final int pull_to_refresh = 0x7f0a0581;

    public static final int quit_cancel = 0x7f0a0582;

    public static final int quit_close = 0x7f0a0583;

    public static final int quit_ok = 0x7f0a0584;

    public static final int radio = 0x7f0a0585;

    public static final int radio_check_view = 0x7f0a0586;

    public static final int radio_item_sub_text = 0x7f0a0587;

    public static final int radio_item_text = 0x7f0a0588;

    public static final int reason_tag_flowlayout = 0x7f0a058a;

    public static final int rectangles = 0x7f0a058b;

    /**
     * recycler_view is a blank final that the static block sets to 0x7f0a058d (2131363213),
     * between rectangles (0x58b) and red_point (0x58e).
     */
    public static final int recycler_view;

    public static final int red_point = 0x7f0a058e;

    public static final int refreshLayout = 0x7f0a058f;

    public static final int report_ad_button = 0x7f0a0590;

    public static final int restart = 0x7f0a0593;

    public static final int retry_btn = 0x7f0a0594;

    public static final int retry_icon = 0x7f0a0595;

    public static final int retry_text = 0x7f0a0596;

    public static final int return_view = 0x7f0a0597;

    public static final int reverse = 0x7f0a0598;

    public static final int reverseSawtooth = 0x7f0a0599;

    /**
     * rewarded_control_button (0x59a) precedes rewarded_interstitial_control_button (0x59c)
     * because 'c' precedes 'i' after the shared rewarded_ prefix.
     */
    public static final int rewarded_control_button = 0x7f0a059a;

    public static final int rewarded_control_view = 0x7f0a059b;

    public static final int rewarded_interstitial_control_button = 0x7f0a059c;

    public static final int rewarded_interstitial_control_view = 0x7f0a059d;

    /**
     * rich_msg_view (0x59e) and rich_msg_view_stub (0x59f) are adjacent, like checkbox and
     * checkbox_stub earlier.
     */
    public static final int rich_msg_view = 0x7f0a059e;

    public static final int rich_msg_view_stub = 0x7f0a059f;

    public static final int right = 0x7f0a05a0;

    public static final int rightToLeft = 0x7f0a05a1;

    public static final int right_button = 0x7f0a05a2;

    public static final int right_container = 0x7f0a05a3;

    public static final int right_icon = 0x7f0a05a4;

    public static final int right_side = 0x7f0a05a6;

    /**
     * rl (0x5a7) is the prefix of all rl_ names and so sorts first; the rl_ fields follow up to
     * rl_top_controller at 0x5b4.
     */
    public static final int rl = 0x7f0a05a7;

    public static final int rl_ad_choice = 0x7f0a05a9;

    public static final int rl_card = 0x7f0a05aa;

    public static final int rl_container = 0x7f0a05ab;

    public static final int rl_controller = 0x7f0a05ac;

    public static final int rl_icon = 0x7f0a05ad;

    public static final int rl_left = 0x7f0a05ae;

    public static final int rl_privacy = 0x7f0a05af;

    public static final int rl_time_bg = 0x7f0a05b1;

    public static final int rl_top = 0x7f0a05b3;

    public static final int rl_top_controller = 0x7f0a05b4;

    public static final int root = 0x7f0a05b5;

    public static final int root_view = 0x7f0a05b8;

    public static final int rounded = 0x7f0a05bc;

    public static final int row_index_key = 0x7f0a05bd;

    /**
     * The san_ tag fields (0x5bf to 0x5c1) parallel tag_click_time (0x63a) and tag_video_label
     * (0x645) by name. Their values are unrelated.
     */
    public static final int san_b_click_frequently_tag = 0x7f0a05bf;

    public static final int san_tag_click_time = 0x7f0a05c0;

    public static final int san_tag_video_label = 0x7f0a05c1;

    public static final int save_non_transition_alpha = 0x7f0a05c2;

    public static final int save_overlay_view = 0x7f0a05c3;

    public static final int sawtooth = 0x7f0a05c4;

    public static final int scale = 0x7f0a05c5;

    public static final int score = 0x7f0a05c6;

    public static final int screen = 0x7f0a05c7;

    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view, scrollable and scrollview
     * run 0x5c9 to 0x5ce. scrollView, scroll_view and scrollview are three different numbers, so
     * the exact spelling decides which one code gets.
     */
    public static final int scrollIndicatorDown = 0x7f0a05c9;

    public static final int scrollIndicatorUp = 0x7f0a05ca;

    public static final int scrollView = 0x7f0a05cb;

    public static final int scroll_view = 0x7f0a05cc;

    public static final int scrollable = 0x7f0a05cd;

    public static final int scrollview = 0x7f0a05ce;

    /**
     * The search_ fields span 0x5cf to 0x5d9; search_close_btn at 0x5d2 is followed by
     * search_edit_frame at 0x5d4.
     */
    public static final int search_badge = 0x7f0a05cf;

    public static final int search_bar = 0x7f0a05d0;

    public static final int search_button = 0x7f0a05d1;

    public static final int search_close_btn = 0x7f0a05d2;

    public static final int search_edit_frame = 0x7f0a05d4;

    public static final int search_go_btn = 0x7f0a05d5;

    public static final int search_mag_icon = 0x7f0a05d6;

    public static final int search_plate = 0x7f0a05d7;

    public static final int search_src_text = 0x7f0a05d8;

    public static final int search_voice_btn = 0x7f0a05d9;

    public static final int seek_progress = 0x7f0a05da;

    public static final int select_dialog_listview = 0x7f0a05dc;

    public static final int selected = 0x7f0a05dd;

    public static final int selection_type = 0x7f0a05de;

    public static final int sequence = 0x7f0a05df;

    /**
     * set_list is 0x5e2, and the share_ fields start at 0x5e4. share_close precedes
     * share_container because 'l' precedes 'o'.
     */
    public static final int set_list = 0x7f0a05e2;

    public static final int share_close = 0x7f0a05e4;

    public static final int share_container = 0x7f0a05e5;

    public static final int share_element_info = 0x7f0a05e6;

    public static final int share_item_img = 0x7f0a05e7;

    public static final int share_item_name = 0x7f0a05e8;

    public static final int share_list_view = 0x7f0a05e9;

    public static final int share_title = 0x7f0a05ea;

    public static final int shortcut = 0x7f0a05ed;

    /**
     * show_mrec_button and show_native_button (0x5f1, 0x5f2) are lowercase and unrelated to
     * SHOW_ALL and the other uppercase SHOW_ fields near the top.
     */
    public static final int show_mrec_button = 0x7f0a05f1;

    public static final int show_native_button = 0x7f0a05f2;

    public static final int sin = 0x7f0a05f3;

    public static final int slide = 0x7f0a05f7;

    public static final int sliding_tab_layout = 0x7f0a05f8;

    public static final int sliding_tab_layout_container = 0x7f0a05f9;

    public static final int slogan_layout = 0x7f0a05fa;

    public static final int snackbar_action = 0x7f0a05fc;

    public static final int snackbar_text = 0x7f0a05fd;

    /**
     * software (0x600) and hardware (0x357) are plain unrelated numbers; as with gone and visible,
     * the name alone decides where each falls.
     */
    public static final int software = 0x7f0a0600;

    public static final int sov_skip_off = 0x7f0a0602;

    public static final int space_bottom = 0x7f0a0603;

    public static final int space_softholder = 0x7f0a0604;

    public static final int spacer = 0x7f0a0605;

    public static final int special_effects_controller_view_tag = 0x7f0a0606;

    public static final int speech_dialog_button = 0x7f0a0607;

    public static final int spherical_gl_surface_view = 0x7f0a0608;

    public static final int spline = 0x7f0a0609;

    public static final int split_action_bar = 0x7f0a060a;

    /**
     * spread (0x60b) and spread_inside (0x60c) follow split_action_bar (0x60a) because 'l'
     * precedes 'r'.
     */
    public static final int spread = 0x7f0a060b;

    public static final int spread_inside = 0x7f0a060c;

    public static final int square = 0x7f0a060e;

    public static final int src_atop = 0x7f0a060f;

    public static final int src_in = 0x7f0a0610;

    public static final int src_over = 0x7f0a0611;

    /**
     * The srl_ fields fill 0x612 to 0x617, with srl_tag last because 't' follows 'c'.
     */
    public static final int srl_classics_arrow = 0x7f0a0612;

    public static final int srl_classics_center = 0x7f0a0613;

    public static final int srl_classics_progress = 0x7f0a0614;

    public static final int srl_classics_title = 0x7f0a0615;

    public static final int srl_classics_update = 0x7f0a0616;

    public static final int srl_tag = 0x7f0a0617;

    public static final int stagger_item_is_empty = 0x7f0a0618;

    public static final int standard = 0x7f0a0619;

    /**
     * start (0x61a), startHorizontal (0x61b), startToEnd (0x61c) and startVertical (0x61d) order
     * by the capital after start: H, T, V.
     */
    public static final int start = 0x7f0a061a;

    public static final int startHorizontal = 0x7f0a061b;

    public static final int startToEnd = 0x7f0a061c;

    public static final int startVertical = 0x7f0a061d;

    public static final int staticLayout = 0x7f0a061e;

    public static final int staticPostLayout = 0x7f0a061f;

    public static final int status_bar_latest_event_content = 0x7f0a0620;

    public static final int status_textview = 0x7f0a0621;

    public static final int stop = 0x7f0a0622;

    public static final int stretch = 0x7f0a0623;

    public static final int submenuarrow = 0x7f0a0624;

    public static final int submit_area = 0x7f0a0625;

    public static final int super_video_layout = 0x7f0a0626;

    public static final int surface_view = 0x7f0a0629;

    public static final int switch_button = 0x7f0a062a;

    /**
     * tabMode (0x62c) comes before tab_icon_iv (0x62e) because 'M' (77) is below '_' (95).
     */
    public static final int tabMode = 0x7f0a062c;

    public static final int tab_icon_iv = 0x7f0a062e;

    /**
     * tab_layout is a blank final that the static block sets to 0x7f0a0630 (2131363376), between
     * tab_icon_iv (0x62e) and tab_text_tv (0x632).
     */
    public static final int tab_layout;

    public static final int tab_text_tv = 0x7f0a0632;

    public static final int tabcontent = 0x7f0a0634;

    public static final int tabs = 0x7f0a0635;

    /**
     * The 18 tag_ fields take 0x636 to 0x647 without a skip: 0x647 minus 0x636 is 17.
     */
    public static final int tag_accessibility_actions = 0x7f0a0636;

    public static final int tag_accessibility_clickable_spans = 0x7f0a0637;

    public static final int tag_accessibility_heading = 0x7f0a0638;

    public static final int tag_accessibility_pane_title = 0x7f0a0639;

    public static final int tag_click_time = 0x7f0a063a;

    public static final int tag_icon = 0x7f0a063b;

    public static final int tag_item_animation = 0x7f0a063c;

    public static final int tag_on_apply_window_listener = 0x7f0a063d;

    public static final int tag_on_receive_content_listener = 0x7f0a063e;

    public static final int tag_on_receive_content_mime_types = 0x7f0a063f;

    public static final int tag_screen_reader_focusable = 0x7f0a0640;

    public static final int tag_state_description = 0x7f0a0641;

    public static final int tag_transition_group = 0x7f0a0642;

    public static final int tag_unhandled_key_event_manager = 0x7f0a0643;

    public static final int tag_unhandled_key_listeners = 0x7f0a0644;

    public static final int tag_video_label = 0x7f0a0645;

    public static final int tag_view_position = 0x7f0a0646;

    public static final int tag_window_insets_animation_callback = 0x7f0a0647;

    /**
     * The four test_ tint fields run 0x648 to 0x64b, with the checkbox names ahead of the
     * radiobutton names.
     */
    public static final int test_checkbox_android_button_tint = 0x7f0a0648;

    public static final int test_checkbox_app_button_tint = 0x7f0a0649;

    public static final int test_radiobutton_android_button_tint = 0x7f0a064a;

    public static final int test_radiobutton_app_button_tint = 0x7f0a064b;

    /**
     * text (0x64c), text2 (0x64d), textSpacerNoButtons (0x64f) and textView (0x653) show digits,
     * then uppercase, sorting ahead of the underscored text_ names.
     */
    public static final int text = 0x7f0a064c;

    public static final int text2 = 0x7f0a064d;

    public static final int textSpacerNoButtons = 0x7f0a064f;

    public static final int textSpacerNoTitle = 0x7f0a0650;

    public static final int textView = 0x7f0a0653;

    public static final int textView_hint = 0x7f0a0654;

    public static final int textView_status = 0x7f0a0655;

    public static final int text_input_end_icon = 0x7f0a0656;

    public static final int text_input_error_icon = 0x7f0a0657;

    public static final int text_input_start_icon = 0x7f0a0658;

    public static final int text_progress_view = 0x7f0a0659;

    /**
     * text_view (0x65a) and textView (0x653) are separate fields seven values apart.
     */
    public static final int text_view = 0x7f0a065a;

    public static final int textinput_counter = 0x7f0a065b;

    public static final int textinput_error = 0x7f0a065c;

    public static final int textinput_helper_text = 0x7f0a065d;

    public static final int textinput_placeholder = 0x7f0a065e;

    public static final int textinput_prefix_text = 0x7f0a065f;

    public static final int textinput_suffix_text = 0x7f0a0660;

    /**
     * texture (0x661) and texture_view (0x662) follow the textinput_ names because 'i' precedes
     * 'u'.
     */
    public static final int texture = 0x7f0a0661;

    public static final int texture_view = 0x7f0a0662;

    public static final int time = 0x7f0a0663;

    public static final int time_play = 0x7f0a0664;

    public static final int tip = 0x7f0a0665;

    public static final int tip_root = 0x7f0a0668;

    /**
     * title (0x66a) and titleDividerNoCustom (0x66b) come before title_bar (0x66c). The next
     * value, 0x671, belongs to the blank final title_content.
     */
    public static final int title = 0x7f0a066a;

    public static final int titleDividerNoCustom = 0x7f0a066b;

    public static final int title_bar = 0x7f0a066c;

    /**
     * title_content and title_icon are blank finals that the static block sets to 0x671 and 0x672.
     * title_template (0x673) then holds the next value inline, so blank and inline fields
     * interleave in one numeric run.
     */
    public static final int title_content;

    public static final int title_icon;

    public static final int title_template = 0x7f0a0673;

    /**
     * title_text is a blank final set to 0x674 in the static block, between title_template (0x673)
     * and title_textview (0x675). Those two names differ only by the trailing view.
     */
    public static final int title_text;

    public static final int title_textview = 0x7f0a0675;

    public static final int title_view = 0x7f0a0676;

    public static final int titles = 0x7f0a0677;

    /**
     * top is a blank final set to 0x7f0a0679 in the static block, one below topPanel (0x67a) and
     * three below top_line (0x67c).
     */
    public static final int top;

    public static final int topPanel = 0x7f0a067a;

    public static final int top_games = 0x7f0a067b;

    public static final int top_line = 0x7f0a067c;

    public static final int top_margin = 0x7f0a067d;

    public static final int touch_outside = 0x7f0a067f;

    public static final int tp_button = 0x7f0a0680;

    public static final int tp_end_btn = 0x7f0a0681;

    /**
     * The transition_ fields take 0x684 to 0x688; transition_current_scene sorts first because 'c'
     * precedes 'l'.
     */
    public static final int transition_current_scene = 0x7f0a0684;

    public static final int transition_layout_save = 0x7f0a0685;

    public static final int transition_position = 0x7f0a0686;

    public static final int transition_scene_layoutid_cache = 0x7f0a0687;

    public static final int transition_transform = 0x7f0a0688;

    public static final int triangle = 0x7f0a0689;

    /**
     * The thirteen tt_id_ fields fill 0x68a to 0x696 without skips.
     */
    public static final int tt_id_area_rect_info = 0x7f0a068a;

    public static final int tt_id_click_area_id = 0x7f0a068b;

    public static final int tt_id_click_area_type = 0x7f0a068c;

    public static final int tt_id_click_begin = 0x7f0a068d;

    public static final int tt_id_click_end = 0x7f0a068e;

    public static final int tt_id_click_tag = 0x7f0a068f;

    public static final int tt_id_direction = 0x7f0a0690;

    public static final int tt_id_is_video_picture = 0x7f0a0691;

    public static final int tt_id_open_landing_page = 0x7f0a0692;

    public static final int tt_id_ripple_bg = 0x7f0a0693;

    public static final int tt_id_root_web_view = 0x7f0a0694;

    public static final int tt_id_shine_width = 0x7f0a0695;

    public static final int tt_id_width = 0x7f0a0696;

    /**
     * tvName (0x6a3) and tvTitle (0x6a5) are separate from tv_name (0x6cf) and tv_title (0x6e3).
     * The camel-case forms sort first.
     */
    public static final int tvName = 0x7f0a06a3;

    public static final int tvTitle = 0x7f0a06a5;

    /**
     * The tv_ fields run from tv_ad at 0x6af to tv_title at 0x6e3, with skips such as 0x6d7 to
     * 0x6db before tv_seconds.
     */
    public static final int tv_ad = 0x7f0a06af;

    public static final int tv_attribute_title = 0x7f0a06b0;

    public static final int tv_cancel = 0x7f0a06b2;

    public static final int tv_confirm = 0x7f0a06b3;

    public static final int tv_connect = 0x7f0a06b4;

    public static final int tv_content = 0x7f0a06b5;

    public static final int tv_count = 0x7f0a06b6;

    public static final int tv_desc = 0x7f0a06ba;

    public static final int tv_divider = 0x7f0a06bb;

    public static final int tv_edit_background = 0x7f0a06bd;

    public static final int tv_end_message = 0x7f0a06be;

    public static final int tv_end_title = 0x7f0a06bf;

    public static final int tv_error_message = 0x7f0a06c0;

    public static final int tv_g_name = 0x7f0a06c3;

    public static final int tv_input_end_text = 0x7f0a06c4;

    /**
     * tv_main_ad, tv_main_ad_content, tv_main_ad_skip and tv_main_ad_title are 0x6c8 to 0x6cb,
     * ordered as the prefix first and then c, s, t.
     */
    public static final int tv_main_ad = 0x7f0a06c8;

    public static final int tv_main_ad_content = 0x7f0a06c9;

    public static final int tv_main_ad_skip = 0x7f0a06ca;

    public static final int tv_main_ad_title = 0x7f0a06cb;

    public static final int tv_message = 0x7f0a06cd;

    public static final int tv_msg = 0x7f0a06ce;

    public static final int tv_name = 0x7f0a06cf;

    public static final int tv_open = 0x7f0a06d0;

    public static final int tv_play = 0x7f0a06d1;

    public static final int tv_play_count = 0x7f0a06d2;

    public static final int tv_privacy = 0x7f0a06d3;

    public static final int tv_progress_percent = 0x7f0a06d4;

    public static final int tv_progress_size = 0x7f0a06d5;

    public static final int tv_prompt = 0x7f0a06d6;

    public static final int tv_seconds = 0x7f0a06dc;

    public static final int tv_skip = 0x7f0a06e0;

    public static final int tv_sub_title = 0x7f0a06e1;

    public static final int tv_tip_msg = 0x7f0a06e2;

    public static final int tv_title = 0x7f0a06e3;

    /**
     * unchecked (0x6e7), understand_and_confirm_button (0x6e8) and uniform (0x6e9) order by their
     * third characters: c, d, i.
     */
    public static final int unchecked = 0x7f0a06e7;

    public static final int understand_and_confirm_button = 0x7f0a06e8;

    public static final int uniform = 0x7f0a06e9;

    public static final int unlabeled = 0x7f0a06eb;

    public static final int up = 0x7f0a06ec;

    public static final int v_sound_divide = 0x7f0a06f2;

    public static final int video_decoder_gl_surface_view = 0x7f0a06f5;

    /**
     * view_Pager is a blank final that the static block sets to 0x7f0a06fa (2131363578).
     * view_pager, differing only in the case of P, holds 0x700. Code that writes one for the other
     * compiles and gets the other number.
     */
    public static final int view_Pager;

    public static final int view_main = 0x7f0a06fb;

    public static final int view_more = 0x7f0a06fc;

    public static final int view_more_arrow = 0x7f0a06fd;

    public static final int view_more_text = 0x7f0a06fe;

    public static final int view_offset_helper = 0x7f0a06ff;

    public static final int view_pager = 0x7f0a0700;

    /**
     * The three view_tree_ fields hold 0x702 to 0x704; the _owner suffix ends each name.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a0702;

    public static final int view_tree_saved_state_registry_owner = 0x7f0a0703;

    public static final int view_tree_view_model_store_owner = 0x7f0a0704;

    public static final int visible = 0x7f0a0705;

    public static final int visible_removing_fragment_view_tag = 0x7f0a0706;

    public static final int vp_layout = 0x7f0a0707;

    /**
     * webView (0x709) sorts before web_container (0x70b) and web_container_layout (0x70c), since
     * 'V' is below '_'.
     */
    public static final int webView = 0x7f0a0709;

    public static final int web_container = 0x7f0a070b;

    public static final int web_container_layout = 0x7f0a070c;

    public static final int when_playing = 0x7f0a0710;

    public static final int wide = 0x7f0a0711;

    public static final int widget_button = 0x7f0a0712;

    public static final int widget_button_cancel = 0x7f0a0713;

    public static final int widget_button_ok = 0x7f0a0714;

    public static final int widget_parent_view = 0x7f0a0715;

    /**
     * withinBounds (0x717), wrap (0x718) and wrap_content (0x719) are the last names before
     * zero_corner_chip.
     */
    public static final int withinBounds = 0x7f0a0717;

    public static final int wrap = 0x7f0a0718;

    public static final int wrap_content = 0x7f0a0719;

    public static final int zero_corner_chip = 0x7f0a071d;

    /**
     * zoom is the highest value at 0x7f0a071e, which is 2131363614 in decimal. 0x71e minus 0x001
     * gives a span of 1821 numbers from BOTTOM_END to here.
     */
    public static final int zoom = 0x7f0a071e;

    static {
        // The static block assigns each of the twelve blank finals exactly once. Java rejects a
        // blank final that is left unassigned or assigned twice, so adding or removing a line here
        // must match the declarations above. The block runs when the class is first initialized.
        // Reading one of these fields triggers that, while reading an inline constant does not.
        avatar = 0x7f0a020b;
        design_bottom_sheet = 0x7f0a02b9;
        icon = 0x7f0a036d;
        // mask gets 0x7f0a040d here, between the inline values of mark and masked. Keeping the
        // number in the sequence avoids a clash with a neighbouring inline field.
        mask = 0x7f0a040d;
        name = 0x7f0a0505;
        recycler_view = 0x7f0a058d;
        // tab_layout receives 0x7f0a0630. Since this is a run-time assignment, classes that read
        // tab_layout see a changed value without being recompiled, unlike the inline fields.
        tab_layout = 0x7f0a0630;
        title_content = 0x7f0a0671;
        title_icon = 0x7f0a0672;
        title_text = 0x7f0a0674;
        // top is set to 0x7f0a0679 here. The uppercase TOP_END and TOP_START keep their own inline
        // values.
        top = 0x7f0a0679;
        // view_Pager gets 0x7f0a06fa, the last assignment in the block; the order of these lines
        // follows the declaration order and does not change any value.
        view_Pager = 0x7f0a06fa;
    }
}
