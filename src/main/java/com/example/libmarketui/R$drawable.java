package com.example.libmarketui;

/**
 * Table of drawable resource IDs, one int per drawable name. Every value uses the platform's
 * 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry index. All values here start
 * with 0x7f08, so they share one package and one type and differ only in the entry index. Fields
 * are listed in name order, and the IDs rise strictly in that same order, so no two names share an
 * ID.
 */
public final class R$drawable {
    /**
     * Worked example of the layout: 0x7f080007 is package 0x7f, type 0x08, entry 0x0007. As a
     * signed int it is 2131230727. The high bit is clear in every value here, so plain int
     * comparison keeps the listed order. A field written with "= literal", like this one, is a
     * compile-time constant. Java copies its value into every class that uses it when that class
     * is compiled, so a changed number only reaches callers once they are recompiled as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
    public static final int abc_cab_background_internal_bg = 0x7f080014;
    public static final int abc_cab_background_top_material = 0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
    public static final int abc_control_background_material = 0x7f080017;
    public static final int abc_dialog_material_background = 0x7f080018;
    public static final int abc_edit_text_material = 0x7f080019;
    public static final int abc_ic_ab_back_material = 0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
    public static final int abc_ic_clear_material = 0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
    public static final int abc_ic_go_search_api_material = 0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_menu_overflow_material = 0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_search_api_material = 0x7f080025;
    public static final int abc_ic_star_black_16dp = 0x7f080026;
    public static final int abc_ic_star_black_36dp = 0x7f080027;
    public static final int abc_ic_star_black_48dp = 0x7f080028;
    public static final int abc_ic_star_half_black_16dp = 0x7f080029;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_material = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
    public static final int abc_list_focused_holo = 0x7f080031;
    public static final int abc_list_longpressed_holo = 0x7f080032;
    public static final int abc_list_pressed_holo_dark = 0x7f080033;
    public static final int abc_list_pressed_holo_light = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
    public static final int abc_list_selector_holo_dark = 0x7f080039;
    public static final int abc_list_selector_holo_light = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material = 0x7f08003d;
    public static final int abc_ratingbar_material = 0x7f08003e;
    public static final int abc_ratingbar_small_material = 0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
    public static final int abc_seekbar_thumb_material = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material = 0x7f080046;
    public static final int abc_seekbar_track_material = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
    public static final int abc_spinner_textfield_background_material = 0x7f080049;
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_material = 0x7f080059;
    public static final int abc_vector_test = 0x7f08005a;
    public static final int about_back_black = 0x7f08005b;
    public static final int ad_bg_charge = 0x7f08005c;
    public static final int ad_bg_install = 0x7f08005d;
    /**
     * Entry indices skip values: ad_bg_install is 0x7f08005d and this one is 0x7f08005f. An ID
     * cannot be worked out from its neighbour by adding one, so always refer to the named field.
     */
    public static final int ad_bg_spam = 0x7f08005f;
    public static final int ad_bg_spam_bottom = 0x7f080060;
    public static final int ad_bg_spam_btn = 0x7f080061;
    public static final int ad_bg_spam_msg = 0x7f080062;
    public static final int ad_bg_speedup = 0x7f080063;
    public static final int ad_biz_video_list_play_icon_big = 0x7f080064;
    public static final int ad_black_bg_20 = 0x7f080065;
    public static final int ad_btn_install = 0x7f080067;
    public static final int ad_btn_speedup = 0x7f080068;
    public static final int ad_btn_square_round_corner_blue = 0x7f080069;
    public static final int ad_button_battery = 0x7f08006b;
    public static final int ad_button_home_clean = 0x7f08006c;
    public static final int ad_button_wifi = 0x7f08006e;
    public static final int ad_c_2_bg = 0x7f08006f;
    public static final int ad_c_accept_icon = 0x7f080070;
    public static final int ad_c_bg = 0x7f080071;
    public static final int ad_c_hang_up_icon = 0x7f080072;
    public static final int ad_c_m_icon = 0x7f080073;
    public static final int ad_c_n_icon = 0x7f080074;
    public static final int ad_c_p_1 = 0x7f080075;
    public static final int ad_c_p_2 = 0x7f080076;
    public static final int ad_c_p_3 = 0x7f080077;
    public static final int ad_c_p_4 = 0x7f080078;
    public static final int ad_c_p_5 = 0x7f080079;
    public static final int ad_c_p_6 = 0x7f08007a;
    public static final int ad_c_p_d = 0x7f08007b;
    public static final int ad_c_p_n = 0x7f08007c;
    public static final int ad_c_p_r = 0x7f08007d;
    public static final int ad_close_icon = 0x7f08007e;
    /**
     * Gaps can be wide: ad_close_icon is 0x7f08007e and the next ID here is 0x7f080090, a jump of
     * 18 entries.
     */
    public static final int ad_gift_icon_bg = 0x7f080090;
    public static final int ad_ic_app_manager = 0x7f080091;
    public static final int ad_ic_battery_banner = 0x7f080092;
    public static final int ad_ic_charge_all_time = 0x7f080093;
    public static final int ad_ic_charge_mount = 0x7f080094;
    public static final int ad_ic_charge_off_bg = 0x7f080095;
    public static final int ad_ic_charge_time = 0x7f080096;
    public static final int ad_ic_close_speedup_result = 0x7f080097;
    public static final int ad_ic_close_white = 0x7f080098;
    public static final int ad_ic_lock_button = 0x7f08009f;
    public static final int ad_ic_speed_up = 0x7f0800a0;
    public static final int ad_ic_temp = 0x7f0800a1;
    public static final int ad_ic_unlock_close = 0x7f0800a2;
    public static final int ad_ic_wifi_banner = 0x7f0800a3;
    public static final int ad_loading_black_bg_1 = 0x7f0800a5;
    public static final int ad_loading_black_bg_2 = 0x7f0800a7;
    public static final int ad_loading_black_bg_3 = 0x7f0800a9;
    public static final int ad_loading_white = 0x7f0800ab;
    public static final int ad_loading_white_bg_1 = 0x7f0800ac;
    public static final int ad_loading_white_bg_2 = 0x7f0800ad;
    public static final int ad_loading_white_bg_3 = 0x7f0800ae;
    public static final int ad_mob_adicon_2x = 0x7f0800af;
    public static final int ad_new_bg_logo = 0x7f0800b0;
    public static final int ad_rldownload_square_bg_gray = 0x7f0800b1;
    public static final int admob_ad_badge = 0x7f0800b5;
    public static final int app_test_icon = 0x7f0800b8;
    public static final int avd_hide_password = 0x7f0800ba;
    public static final int avd_show_password = 0x7f0800bb;
    public static final int bd_bg_blur_white = 0x7f0800bf;
    public static final int bd_bg_square_round_corner_blue = 0x7f0800c0;
    public static final int bd_progress_bar_horizontal_blue = 0x7f0800c1;
    public static final int bd_rsp_big_red_heart = 0x7f0800c2;
    public static final int bd_rsp_small_red_heart = 0x7f0800c3;
    public static final int bg_ad_loading = 0x7f0800c5;
    public static final int bg_count_down_round = 0x7f0800d4;
    public static final int bg_custom_toast = 0x7f0800d5;
    public static final int bg_flash_seekbar_progress = 0x7f0800de;
    public static final int bg_loading = 0x7f0800ec;
    public static final int bg_network_20 = 0x7f0800f0;
    public static final int bg_progress_bar = 0x7f0800fe;
    public static final int bg_progress_pk_bar = 0x7f0800ff;
    public static final int bg_speedup_btn = 0x7f08010f;
    public static final int bg_speedup_result = 0x7f080110;
    public static final int bg_water_deep_clean = 0x7f080120;
    public static final int bg_water_timing = 0x7f080121;
    public static final int brvah_sample_footer_loading = 0x7f08015f;
    public static final int brvah_sample_footer_loading_progress = 0x7f080160;
    public static final int charge_progress_bg = 0x7f08018f;
    public static final int clean_up_immediately_shape = 0x7f080190;
    public static final int commercialize_ad_adtag = 0x7f08019f;
    public static final int commercialize_ad_btn_bg_blue = 0x7f0801a0;
    public static final int commercialize_ad_btn_bg_green = 0x7f0801a1;
    public static final int commercialize_ad_cover_shadow = 0x7f0801a8;
    public static final int commercialize_ad_home_bg_fastopen = 0x7f0801a9;
    public static final int commercialize_ad_icon = 0x7f0801aa;
    public static final int commercialize_ad_icon_default = 0x7f0801ab;
    public static final int commercialize_ad_lock_bg = 0x7f0801ac;
    public static final int commercialize_ad_star = 0x7f0801ad;
    public static final int commercialize_bg_noti_withdraw_bottom = 0x7f0801ae;
    public static final int commercialize_bg_noti_withdraw_top = 0x7f0801af;
    public static final int commercialize_interstitial_bg = 0x7f0801b0;
    public static final int commercialize_interstitial_cancel = 0x7f0801b1;
    public static final int commercialize_star_blank = 0x7f0801b2;
    public static final int commercialize_star_half = 0x7f0801b3;
    public static final int cut_it_bg = 0x7f0801b4;
    public static final int default_image = 0x7f0801b8;
    public static final int design_bottom_navigation_item_background = 0x7f0801b9;
    public static final int design_fab_background = 0x7f0801ba;
    public static final int design_ic_visibility = 0x7f0801bb;
    public static final int design_ic_visibility_off = 0x7f0801bc;
    public static final int design_password_eye = 0x7f0801bd;
    public static final int design_snackbar_background = 0x7f0801be;
    public static final int desktop_half_screen_bg = 0x7f0801bf;
    public static final int desktop_half_screen_close = 0x7f0801c0;
    public static final int desktop_half_screen_reg_open = 0x7f0801c1;
    public static final int flash_seekbar = 0x7f0801de;
    public static final int food_operation_manual_text_bg = 0x7f0801df;
    public static final int gdt_ic_back = 0x7f0801e2;
    public static final int gdt_ic_browse = 0x7f0801e3;
    public static final int gdt_ic_download = 0x7f0801e4;
    public static final int gdt_ic_enter_fullscreen = 0x7f0801e5;
    public static final int gdt_ic_exit_fullscreen = 0x7f0801e6;
    public static final int gdt_ic_express_back_to_port = 0x7f0801e7;
    public static final int gdt_ic_express_close = 0x7f0801e8;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f0801e9;
    public static final int gdt_ic_express_pause = 0x7f0801ea;
    public static final int gdt_ic_express_play = 0x7f0801eb;
    public static final int gdt_ic_express_volume_off = 0x7f0801ec;
    public static final int gdt_ic_express_volume_on = 0x7f0801ed;
    public static final int gdt_ic_native_back = 0x7f0801ee;
    public static final int gdt_ic_native_download = 0x7f0801ef;
    public static final int gdt_ic_native_volume_off = 0x7f0801f0;
    public static final int gdt_ic_native_volume_on = 0x7f0801f1;
    public static final int gdt_ic_pause = 0x7f0801f2;
    public static final int gdt_ic_play = 0x7f0801f3;
    public static final int gdt_ic_progress_thumb_normal = 0x7f0801f4;
    public static final int gdt_ic_replay = 0x7f0801f5;
    public static final int gdt_ic_seekbar_background = 0x7f0801f6;
    public static final int gdt_ic_seekbar_progress = 0x7f0801f7;
    public static final int gdt_ic_video_detail_close = 0x7f0801f8;
    public static final int gdt_ic_volume_off = 0x7f0801f9;
    public static final int gdt_ic_volume_on = 0x7f0801fa;
    public static final int hanging_noti_bg = 0x7f080221;
    public static final int hanging_noti_close = 0x7f080222;
    public static final int hanging_noti_wx_icon = 0x7f080223;
    public static final int ic_ad_battery_off = 0x7f080236;
    public static final int ic_ad_battery_top_view = 0x7f080237;
    public static final int ic_ad_blue_y = 0x7f080238;
    public static final int ic_ad_user = 0x7f080239;
    public static final int ic_adlogo_fe = 0x7f08023f;
    public static final int ic_battery_close = 0x7f08024a;
    public static final int ic_battery_optimize = 0x7f08024b;
    public static final int ic_bg_tab_top = 0x7f080254;
    public static final int ic_bg_tab_top2 = 0x7f080255;
    public static final int ic_bmi_charts_img = 0x7f080256;
    public static final int ic_bmi_charts_img2 = 0x7f080257;
    /**
     * Declared without a value, this is a blank final, not a compile-time constant. Its value is
     * set once in the static block at the end of the class, and it reads as 0 until the class has
     * been initialized. Callers read the field at run time rather than holding a copied literal.
     * It cannot be used as a switch case label, because case labels need constant expressions, so
     * compare it with if/else.
     */
    public static final int ic_bmi_tab_off;
    /**
     * Java rejects a blank final that is assigned no times or twice. Every declaration of this
     * kind needs exactly one matching assignment in the static block.
     */
    public static final int ic_bmi_tab_on;
    public static final int ic_bmi_top_bg = 0x7f08025a;
    public static final int ic_bmi_top_bg2 = 0x7f08025b;
    public static final int ic_bmi_top_bg9 = 0x7f08025c;
    public static final int ic_clean_optimize = 0x7f08026e;
    public static final int ic_close_install_result = 0x7f080271;
    /**
     * Blank-final pair, set in the static block to 0x7f080273 and 0x7f080274, one apart because
     * the names are adjacent in the sorted order.
     */
    public static final int ic_cookbook_tab_off;
    public static final int ic_cookbook_tab_on;
    public static final int ic_die_white_bg = 0x7f08027e;
    /**
     * Blank-final pair set in the static block (0x7f08027f, 0x7f080280). ic_diet_top_bg, a
     * constant at 0x7f080281, follows directly after them.
     */
    public static final int ic_diet_tab_nor;
    public static final int ic_diet_tab_sel;
    public static final int ic_diet_top_bg = 0x7f080281;
    public static final int ic_drink_btn_bg = 0x7f080286;
    public static final int ic_drink_top_bg = 0x7f080287;
    public static final int ic_finish_target_list = 0x7f080288;
    public static final int ic_flash_add = 0x7f080289;
    public static final int ic_flash_item_nor = 0x7f08028a;
    public static final int ic_flash_item_sel = 0x7f08028b;
    public static final int ic_flash_reduce = 0x7f08028c;
    /**
     * Blank-final pair set in the static block (0x7f08028e, 0x7f08028f).
     */
    public static final int ic_function_tab_off;
    public static final int ic_function_tab_on;
    public static final int ic_health_detail_back = 0x7f080297;
    public static final int ic_health_slice = 0x7f080298;
    public static final int ic_install = 0x7f0802a6;
    public static final int ic_launcher = 0x7f0802a9;
    public static final int ic_launcher_about = 0x7f0802aa;
    public static final int ic_launcher_background = 0x7f0802ab;
    public static final int ic_launcher_foreground = 0x7f0802ac;
    public static final int ic_light_back_blank = 0x7f0802ad;
    public static final int ic_light_back_white = 0x7f0802ae;
    /**
     * The six blank finals from here through ic_meditation_tab_sel take 0x7f0802b3 to 0x7f0802b8
     * in name order. Their values live only in the static block.
     */
    public static final int ic_me_tab_off;
    public static final int ic_me_tab_on;
    public static final int ic_meditation_start;
    public static final int ic_meditation_stop;
    public static final int ic_meditation_tab_nor;
    public static final int ic_meditation_tab_sel;
    public static final int ic_meditation_top_bg = 0x7f0802b9;
    /**
     * Blank-final pair (0x7f0802ba, 0x7f0802bb). Both sit between the constants
     * ic_meditation_top_bg (0x7f0802b9) and ic_more_function_bg (0x7f0802bc).
     */
    public static final int ic_mine_tab_nor;
    public static final int ic_mine_tab_sel;
    public static final int ic_more_function_bg = 0x7f0802bc;
    public static final int ic_mtrl_chip_checked_black = 0x7f0802bd;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0802be;
    public static final int ic_mtrl_chip_close_circle = 0x7f0802bf;
    public static final int ic_net_speed_up = 0x7f0802c0;
    public static final int ic_network_optimize = 0x7f0802c1;
    public static final int ic_notification_starter = 0x7f0802cb;
    /**
     * Blank-final pair set in the static block (0x7f0802e6, 0x7f0802e7).
     */
    public static final int ic_record_tab_off;
    public static final int ic_record_tab_on;
    public static final int ic_screen_item_bg = 0x7f080300;
    public static final int ic_shortcut_battery = 0x7f080303;
    public static final int ic_shortcut_cooling = 0x7f080304;
    public static final int ic_shortcut_img_clean = 0x7f080305;
    public static final int ic_shortcut_uninstall = 0x7f080306;
    public static final int ic_sport_step_more = 0x7f08030c;
    public static final int ic_sport_step_target_more = 0x7f08030d;
    /**
     * Four blank finals, nor, off, on and sel, take 0x7f08030e to 0x7f080311 in string order of
     * their suffixes. An "on" ID is not "off" plus one across the nor/sel pair.
     */
    public static final int ic_sport_tab_nor;
    public static final int ic_sport_tab_off;
    public static final int ic_sport_tab_on;
    public static final int ic_sport_tab_sel;
    public static final int ic_sport_target_bg = 0x7f080312;
    public static final int ic_sport_top_bg = 0x7f080313;
    public static final int ic_start_move = 0x7f080314;
    public static final int ic_stat_bd_notif_download = 0x7f080315;
    public static final int ic_step_history_back = 0x7f080316;
    public static final int ic_step_history_filure = 0x7f080317;
    public static final int ic_step_history_finish = 0x7f080318;
    public static final int ic_step_history_top_bg = 0x7f080319;
    public static final int ic_stop_move = 0x7f08031a;
    public static final int ic_sut_shake = 0x7f08031c;
    public static final int ic_sut_withdraw = 0x7f08031d;
    public static final int ic_sut_ym = 0x7f08031e;
    public static final int ic_target_add_enable_nor = 0x7f08031f;
    public static final int ic_target_add_enable_sel = 0x7f080320;
    /**
     * ic_target_nor is 0x7f080321 and ic_target_sel is 0x7f080324. The two ic_target_reduce_*
     * entries sort between them by name and take 0x7f080322 and 0x7f080323, so nor and sel are not
     * adjacent IDs.
     */
    public static final int ic_target_nor;
    public static final int ic_target_reduce_enable_nor = 0x7f080322;
    public static final int ic_target_reduce_enable_sel = 0x7f080323;
    public static final int ic_target_sel;
    public static final int ic_timer_btn_bg = 0x7f080326;
    public static final int ic_top_title = 0x7f080328;
    public static final int ic_weight_cahrt_bg = 0x7f080333;
    public static final int ic_weight_top_bg = 0x7f080334;
    public static final int ic_wifi_return = 0x7f080335;
    public static final int ic_wifi_test = 0x7f080336;
    public static final int ic_wx_return = 0x7f08033c;
    /**
     * Blank-final pair set in the static block (0x7f08033e, 0x7f08033f).
     */
    public static final int ic_yangsheng_nor;
    public static final int ic_yangsheng_sel;
    public static final int icon_acceptable_intake_ok_ic = 0x7f080349;
    public static final int icon_accomplish = 0x7f08034a;
    public static final int icon_add_weight = 0x7f08034b;
    public static final int icon_anti_virus = 0x7f08034f;
    public static final int icon_anti_virus_bottom = 0x7f080350;
    public static final int icon_arrow_right = 0x7f080351;
    public static final int icon_back = 0x7f080356;
    public static final int icon_back_black = 0x7f080358;
    public static final int icon_badminton = 0x7f08035b;
    public static final int icon_badminton_item = 0x7f08035c;
    public static final int icon_bmi_cm_kg_bg = 0x7f08035d;
    public static final int icon_bmi_jk = 0x7f08035e;
    public static final int icon_bottom_bg_drink = 0x7f08035f;
    public static final int icon_brisk_walking = 0x7f080360;
    public static final int icon_brisk_walking_item = 0x7f080361;
    public static final int icon_burn_calories = 0x7f080362;
    /**
     * Constants and blank finals are interleaved among consecutive IDs. icon_complete_records is
     * blank (0x7f08036c), icon_complete_target_off is a constant (0x7f08036d), and
     * icon_complete_target_on is blank again (0x7f08036e). Whether a field is a constant cannot be
     * told from its value or position.
     */
    public static final int icon_complete_records;
    public static final int icon_complete_target_off = 0x7f08036d;
    public static final int icon_complete_target_on;
    public static final int icon_custom = 0x7f08036f;
    public static final int icon_cut_it_punch = 0x7f080370;
    public static final int icon_cycling = 0x7f080371;
    public static final int icon_cycling_item = 0x7f080372;
    public static final int icon_date_close = 0x7f080373;
    public static final int icon_drink_flbtn = 0x7f080377;
    public static final int icon_drink_water_tab_off_new = 0x7f080378;
    public static final int icon_drink_water_tab_on_new = 0x7f080379;
    public static final int icon_edit_target = 0x7f08037a;
    public static final int icon_edit_weight = 0x7f08037b;
    public static final int icon_end_target_weight_bg = 0x7f08037c;
    public static final int icon_explain = 0x7f080385;
    public static final int icon_flame = 0x7f080388;
    public static final int icon_food = 0x7f080389;
    public static final int icon_gps_tip = 0x7f08038e;
    public static final int icon_healthy_explain = 0x7f080390;
    public static final int icon_heat_bg = 0x7f080391;
    public static final int icon_home_shakeredbag = 0x7f08039c;
    public static final int icon_in = 0x7f0803af;
    public static final int icon_ingestion_bg_title = 0x7f0803b0;
    public static final int icon_item_decrease = 0x7f0803b1;
    public static final int icon_item_heat_calculation_bg = 0x7f0803b2;
    public static final int icon_item_heat_tip = 0x7f0803b3;
    public static final int icon_item_increase = 0x7f0803b4;
    public static final int icon_item_select_off = 0x7f0803b5;
    public static final int icon_item_select_on = 0x7f0803b6;
    /**
     * Blank final, 0x7f0803b7 in the static block, with the constant icon_jump_rope right after it
     * at 0x7f0803b8.
     */
    public static final int icon_jsc;
    public static final int icon_jump_rope = 0x7f0803b8;
    public static final int icon_jump_rope_item = 0x7f0803b9;
    public static final int icon_jzw;
    public static final int icon_keep_healthy = 0x7f0803bb;
    public static final int icon_lock_scoll = 0x7f0803bc;
    public static final int icon_long_click_src = 0x7f0803be;
    public static final int icon_long_onclick_suspend = 0x7f0803bf;
    public static final int icon_lunch = 0x7f0803c4;
    public static final int icon_markx = 0x7f0803c8;
    /**
     * icon_medal_ic sorts between green and pink, so the blank-final medals take 0x7f0803c9 to
     * 0x7f0803cc and then 0x7f0803ce to 0x7f0803cf, with the constant 0x7f0803cd in the middle.
     * They do not form one unbroken run.
     */
    public static final int icon_medal_blue;
    public static final int icon_medal_dark_blue;
    public static final int icon_medal_gray;
    public static final int icon_medal_green;
    public static final int icon_medal_ic = 0x7f0803cd;
    public static final int icon_medal_pink;
    public static final int icon_medal_purple;
    public static final int icon_movement_item = 0x7f0803d0;
    public static final int icon_movement_item_off = 0x7f0803d1;
    public static final int icon_movement_white_back = 0x7f0803d2;
    public static final int icon_my_sports_bg = 0x7f0803d4;
    public static final int icon_no_eat_food_item = 0x7f0803de;
    public static final int icon_no_eat_food_item_off = 0x7f0803df;
    public static final int icon_no_record = 0x7f0803e0;
    public static final int icon_nutrient_intake_ratio1 = 0x7f0803ec;
    public static final int icon_nutrient_intake_ratio2 = 0x7f0803ed;
    public static final int icon_nutrient_intake_ratio3 = 0x7f0803ee;
    public static final int icon_nutrient_intake_ratio_tip = 0x7f0803ef;
    /**
     * Numbered names sort as strings, not as numbers: _1, _10 to _19, then _2 to _9, then _start.
     * So icon_protein_1 is 0x7f0803f4 while icon_protein_2 is 0x7f0803ff, eleven entries later.
     * Code that picks an icon by number must map each number to its own field, for example through
     * an array. Adding an offset to icon_protein_1 gives the wrong drawable.
     */
    public static final int icon_protein_1;
    public static final int icon_protein_10;
    public static final int icon_protein_11;
    public static final int icon_protein_12;
    public static final int icon_protein_13;
    public static final int icon_protein_14;
    public static final int icon_protein_15;
    public static final int icon_protein_16;
    public static final int icon_protein_17;
    public static final int icon_protein_18;
    public static final int icon_protein_19;
    public static final int icon_protein_2;
    public static final int icon_protein_3;
    public static final int icon_protein_4;
    public static final int icon_protein_5;
    public static final int icon_protein_6;
    public static final int icon_protein_7;
    public static final int icon_protein_8;
    public static final int icon_protein_9;
    public static final int icon_protein_start;
    public static final int icon_punch_ok = 0x7f080408;
    public static final int icon_quit_bg = 0x7f08040a;
    public static final int icon_quit_person = 0x7f08040b;
    public static final int icon_record_data_item_bg = 0x7f080413;
    public static final int icon_record_data_item_null = 0x7f080414;
    public static final int icon_record_edit = 0x7f080415;
    /**
     * Six blank finals, 0x7f080416 to 0x7f08041b, in string order: big_skipping, big_swimming,
     * brisk_walking, running, skipping, swimming.
     */
    public static final int icon_record_item_big_skipping;
    public static final int icon_record_item_big_swimming;
    public static final int icon_record_item_brisk_walking;
    public static final int icon_record_item_running;
    public static final int icon_record_item_skipping;
    public static final int icon_record_item_swimming;
    public static final int icon_record_null_data = 0x7f08041c;
    public static final int icon_rope_skipping_punch = 0x7f08041f;
    public static final int icon_running = 0x7f080422;
    public static final int icon_running_black_back = 0x7f080423;
    public static final int icon_running_item = 0x7f080424;
    public static final int icon_running_long_end_src = 0x7f080425;
    public static final int icon_sc;
    public static final int icon_setting_target_sport_time_back = 0x7f080429;
    public static final int icon_sport_run = 0x7f08043b;
    public static final int icon_sport_skipping_rope = 0x7f08043c;
    /**
     * Blank-final trio end/start/stop at 0x7f08043d to 0x7f08043f. The constant
     * icon_sport_state_target follows at 0x7f080440.
     */
    public static final int icon_sport_state_end;
    public static final int icon_sport_state_start;
    public static final int icon_sport_state_stop;
    public static final int icon_sport_state_target = 0x7f080440;
    public static final int icon_sport_step_on_it = 0x7f080441;
    public static final int icon_sport_swimming = 0x7f080442;
    public static final int icon_sport_top_bg = 0x7f080443;
    public static final int icon_sports_3_edit = 0x7f080444;
    public static final int icon_sports_3_in = 0x7f080445;
    public static final int icon_sports_3_user = 0x7f080446;
    public static final int icon_sports_quxian_bg = 0x7f080447;
    public static final int icon_spory_stop;
    /**
     * Same string ordering: _0, _1, _10 to _13, then _2 to _9. icon_staple_food_0 is 0x7f08044c
     * and icon_staple_food_2 is 0x7f080452. 0x7f08044e, which an index-plus-offset lookup would
     * give for 2, belongs to icon_staple_food_10.
     */
    public static final int icon_staple_food_0;
    public static final int icon_staple_food_1;
    public static final int icon_staple_food_10;
    public static final int icon_staple_food_11;
    public static final int icon_staple_food_12;
    public static final int icon_staple_food_13;
    public static final int icon_staple_food_2;
    public static final int icon_staple_food_3;
    public static final int icon_staple_food_4;
    public static final int icon_staple_food_5;
    public static final int icon_staple_food_6;
    public static final int icon_staple_food_7;
    public static final int icon_staple_food_8;
    public static final int icon_staple_food_9;
    public static final int icon_start_sport;
    public static final int icon_start_weight_bg = 0x7f08045b;
    public static final int icon_stay;
    public static final int icon_swimming_punch = 0x7f080466;
    public static final int icon_table_tennis = 0x7f080467;
    public static final int icon_table_tennis_item = 0x7f080468;
    public static final int icon_target_complete = 0x7f080469;
    /**
     * The colour variants are split: blue, dark_blue and green are 0x7f08046a to 0x7f08046c, and
     * pink and purple are 0x7f080471 to 0x7f080472. Four constants sort between them by name.
     */
    public static final int icon_target_complete_blue;
    public static final int icon_target_complete_dark_blue;
    public static final int icon_target_complete_green;
    public static final int icon_target_complete_max_bg = 0x7f08046d;
    public static final int icon_target_complete_medal_gray = 0x7f08046e;
    public static final int icon_target_complete_medal_gray_why = 0x7f08046f;
    public static final int icon_target_complete_min_bg = 0x7f080470;
    public static final int icon_target_complete_pink;
    public static final int icon_target_complete_purple;
    public static final int icon_target_in = 0x7f080473;
    public static final int icon_target_no_setting;
    public static final int icon_target_value_bg = 0x7f080475;
    public static final int icon_tips = 0x7f08047d;
    public static final int icon_tips_close = 0x7f08047e;
    public static final int icon_title_bg = 0x7f08047f;
    public static final int icon_today_intake_bg = 0x7f080480;
    public static final int icon_top_bg_drink = 0x7f080482;
    public static final int icon_top_weight = 0x7f080483;
    public static final int icon_track_close = 0x7f080484;
    public static final int icon_trajectory_result_close = 0x7f080485;
    /**
     * Same string ordering for nineteen entries: _0 is 0x7f080497, _1 is 0x7f080498, _10 to _18
     * are 0x7f080499 to 0x7f0804a1, and _2 is 0x7f0804a2, which is _0 plus 11. Map each number to
     * its field explicitly.
     */
    public static final int icon_vegetables_0;
    public static final int icon_vegetables_1;
    public static final int icon_vegetables_10;
    public static final int icon_vegetables_11;
    public static final int icon_vegetables_12;
    public static final int icon_vegetables_13;
    public static final int icon_vegetables_14;
    public static final int icon_vegetables_15;
    public static final int icon_vegetables_16;
    public static final int icon_vegetables_17;
    public static final int icon_vegetables_18;
    public static final int icon_vegetables_2;
    public static final int icon_vegetables_3;
    public static final int icon_vegetables_4;
    public static final int icon_vegetables_5;
    public static final int icon_vegetables_6;
    public static final int icon_vegetables_7;
    public static final int icon_vegetables_8;
    public static final int icon_vegetables_9;
    public static final int icon_vs = 0x7f0804aa;
    public static final int icon_vs1 = 0x7f0804ab;
    public static final int icon_weight_diary = 0x7f0804af;
    public static final int icon_weight_diary_in = 0x7f0804b0;
    public static final int icon_weight_estimation_close = 0x7f0804b1;
    /**
     * icon_weight_nor (0x7f0804b2) and icon_weight_sel (0x7f0804b5) are blank finals with the
     * constants icon_weight_scale and icon_weight_scale_back between them.
     */
    public static final int icon_weight_nor;
    public static final int icon_weight_scale = 0x7f0804b3;
    public static final int icon_weight_scale_back = 0x7f0804b4;
    public static final int icon_weight_sel;
    public static final int icon_weight_tip = 0x7f0804b6;
    public static final int icon_white_black = 0x7f0804b9;
    public static final int icon_wifi_switch = 0x7f0804ba;
    public static final int item_drink_water_off = 0x7f0804e4;
    public static final int item_drink_water_on = 0x7f0804e5;
    public static final int ksad_ad_dislike_bottom = 0x7f0804f4;
    public static final int ksad_ad_dislike_gray = 0x7f0804f5;
    public static final int ksad_ad_dislike_white = 0x7f0804f6;
    public static final int ksad_ad_hand = 0x7f0804f7;
    public static final int ksad_api_default_app_icon = 0x7f0804f8;
    public static final int ksad_arrow_left = 0x7f0804f9;
    public static final int ksad_author_icon_bg = 0x7f0804fa;
    public static final int ksad_bg_install_result = 0x7f0804fb;
    public static final int ksad_button_ho_fast_get = 0x7f0804fc;
    public static final int ksad_click_wave_bg = 0x7f0804fd;
    public static final int ksad_compliance_view_bg = 0x7f0804fe;
    public static final int ksad_compliance_white_bg = 0x7f0804ff;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f080500;
    public static final int ksad_coupon_dialog_bg = 0x7f080501;
    public static final int ksad_default_app_icon = 0x7f080502;
    public static final int ksad_download_progress_mask_bg = 0x7f080503;
    public static final int ksad_draw_bottom_bg = 0x7f080504;
    public static final int ksad_draw_card_close = 0x7f080505;
    public static final int ksad_draw_card_white_bg = 0x7f080506;
    public static final int ksad_draw_concert_light_bg = 0x7f080507;
    public static final int ksad_draw_convert_light_press = 0x7f080508;
    public static final int ksad_draw_convert_light_unpress = 0x7f080509;
    public static final int ksad_draw_convert_normal_bg = 0x7f08050a;
    public static final int ksad_draw_download_progress = 0x7f08050b;
    public static final int ksad_feed_app_download_before_bg = 0x7f08050c;
    public static final int ksad_feed_download_progress = 0x7f08050d;
    public static final int ksad_feed_immerse_image_bg = 0x7f08050e;
    public static final int ksad_feed_shake_bg = 0x7f08050f;
    public static final int ksad_ic_arrow_right = 0x7f080510;
    public static final int ksad_ic_arrow_right_main_color = 0x7f080511;
    public static final int ksad_ic_butter_top = 0x7f080512;
    public static final int ksad_ic_clean_top_normal = 0x7f080513;
    public static final int ksad_ic_clear_bg_normal = 0x7f080514;
    public static final int ksad_ic_clock = 0x7f080515;
    public static final int ksad_ic_clock_grey = 0x7f080516;
    public static final int ksad_ic_close_60 = 0x7f080517;
    public static final int ksad_ic_coolanim_top = 0x7f080518;
    public static final int ksad_ic_default_user_avatar = 0x7f080519;
    public static final int ksad_ic_fire = 0x7f08051a;
    public static final int ksad_ic_img_bottom_normal = 0x7f08051b;
    public static final int ksad_ic_reflux_recommend = 0x7f08051c;
    public static final int ksad_ic_rotate_line = 0x7f08051d;
    public static final int ksad_ic_rotate_phone = 0x7f08051e;
    public static final int ksad_ic_shake_hand = 0x7f08051f;
    public static final int ksad_ic_shake_phone = 0x7f080520;
    public static final int ksad_ic_w_close = 0x7f080521;
    public static final int ksad_icon_auto_close = 0x7f080522;
    public static final int ksad_icon_close_ins_normal = 0x7f080523;
    public static final int ksad_install_dialog_bg = 0x7f080524;
    public static final int ksad_install_tips_bg = 0x7f080525;
    public static final int ksad_install_tips_bottom_bg = 0x7f080526;
    public static final int ksad_install_tips_btn_install_bg = 0x7f080527;
    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f080528;
    public static final int ksad_install_tips_ic_close = 0x7f080529;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f08052a;
    public static final int ksad_interstitial_btn_bg = 0x7f08052b;
    public static final int ksad_interstitial_btn_voice = 0x7f08052c;
    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f08052d;
    public static final int ksad_interstitial_close = 0x7f08052e;
    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f08052f;
    public static final int ksad_interstitial_left_arrow = 0x7f080530;
    public static final int ksad_interstitial_left_slide_bg = 0x7f080531;
    public static final int ksad_interstitial_mute = 0x7f080532;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f080533;
    public static final int ksad_interstitial_right_arrow = 0x7f080534;
    public static final int ksad_interstitial_right_slide_bg = 0x7f080535;
    public static final int ksad_interstitial_toast_bg = 0x7f080536;
    public static final int ksad_interstitial_toast_logo = 0x7f080537;
    public static final int ksad_interstitial_unmute = 0x7f080538;
    public static final int ksad_interstitial_video_play = 0x7f080539;
    public static final int ksad_jinniu_light_sweep = 0x7f08053a;
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f08053b;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f08053c;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f08053d;
    public static final int ksad_live_icon_corner_badge_bg = 0x7f08053e;
    public static final int ksad_live_top_back = 0x7f08053f;
    public static final int ksad_loading_black_bg = 0x7f080540;
    public static final int ksad_logo_bg_big_radius = 0x7f080541;
    public static final int ksad_logo_gray = 0x7f080542;
    public static final int ksad_logo_white = 0x7f080543;
    public static final int ksad_main_color_card_bg = 0x7f080544;
    public static final int ksad_message_toast_2_bg = 0x7f080545;
    public static final int ksad_message_toast_bg = 0x7f080546;
    public static final int ksad_native_video_duration_bg = 0x7f080547;
    public static final int ksad_navi_back_selector = 0x7f080548;
    public static final int ksad_navi_close_selector = 0x7f080549;
    public static final int ksad_navigation_back = 0x7f08054a;
    public static final int ksad_navigation_back_pressed = 0x7f08054b;
    public static final int ksad_navigation_close = 0x7f08054c;
    public static final int ksad_navigation_close_pressed = 0x7f08054d;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f08054e;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f08054f;
    public static final int ksad_notification_default_icon = 0x7f080550;
    public static final int ksad_notification_install_bg = 0x7f080551;
    public static final int ksad_notification_progress = 0x7f080552;
    public static final int ksad_notification_small_icon = 0x7f080553;
    public static final int ksad_page_close = 0x7f080554;
    public static final int ksad_photo_video_play_icon_2 = 0x7f080555;
    public static final int ksad_play_again_dialog_img = 0x7f080556;
    public static final int ksad_play_again_dialog_img_bg = 0x7f080557;
    public static final int ksad_playable_pre_tips_bg = 0x7f080558;
    public static final int ksad_reflux_card_cover = 0x7f080559;
    public static final int ksad_reflux_card_divider = 0x7f08055a;
    public static final int ksad_reflux_left_app_download_before_bg = 0x7f08055b;
    public static final int ksad_reflux_left_download_progress = 0x7f08055c;
    public static final int ksad_reflux_title_bg = 0x7f08055d;
    public static final int ksad_reflux_top_app_download_before_bg = 0x7f08055e;
    public static final int ksad_reflux_top_download_progress = 0x7f08055f;
    public static final int ksad_reward_apk_stars_divider = 0x7f080560;
    public static final int ksad_reward_apk_tags_divider = 0x7f080561;
    public static final int ksad_reward_call_bg = 0x7f080562;
    public static final int ksad_reward_card_bg = 0x7f080563;
    public static final int ksad_reward_card_close = 0x7f080564;
    public static final int ksad_reward_card_tag_bg = 0x7f080565;
    public static final int ksad_reward_card_tag_white_bg = 0x7f080566;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f080567;
    public static final int ksad_reward_deep_task_view_bg = 0x7f080568;
    public static final int ksad_reward_follow_add = 0x7f080569;
    public static final int ksad_reward_follow_arrow_down = 0x7f08056a;
    public static final int ksad_reward_gift = 0x7f08056b;
    public static final int ksad_reward_install_btn_bg = 0x7f08056c;
    public static final int ksad_reward_jinniu_close = 0x7f08056d;
    public static final int ksad_reward_live_action_bottom_bg = 0x7f08056e;
    public static final int ksad_reward_live_app_download_bg = 0x7f08056f;
    public static final int ksad_reward_live_download_progress = 0x7f080570;
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080571;
    public static final int ksad_reward_live_end_bottom_bg = 0x7f080572;
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080573;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f080574;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f080575;
    public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f080576;
    public static final int ksad_reward_origrin_live_button_bg = 0x7f080577;
    public static final int ksad_reward_preload = 0x7f080578;
    public static final int ksad_reward_preview_skip_div = 0x7f080579;
    public static final int ksad_reward_preview_skip_image = 0x7f08057a;
    public static final int ksad_reward_red_right_arrow = 0x7f08057b;
    public static final int ksad_reward_reflux_recommand = 0x7f08057c;
    public static final int ksad_reward_reflux_title_close = 0x7f08057d;
    public static final int ksad_reward_step_big_icon_forground = 0x7f08057e;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f08057f;
    public static final int ksad_reward_step_icon_checked = 0x7f080580;
    public static final int ksad_reward_task_dialog_bg = 0x7f080581;
    public static final int ksad_sdk_logo = 0x7f080582;
    public static final int ksad_seekbar_btn_slider = 0x7f080583;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f080584;
    public static final int ksad_shake_center_bg = 0x7f080585;
    public static final int ksad_shake_layout_bg = 0x7f080586;
    public static final int ksad_shake_tips_bg = 0x7f080587;
    public static final int ksad_shake_tips_icon_bg = 0x7f080588;
    public static final int ksad_skip_view_bg = 0x7f080589;
    public static final int ksad_splash_actionbar_bg = 0x7f08058a;
    public static final int ksad_splash_bg_slide = 0x7f08058b;
    public static final int ksad_splash_endcard_btn_bg = 0x7f08058c;
    public static final int ksad_splash_endcard_close = 0x7f08058d;
    public static final int ksad_splash_endcard_close_bg = 0x7f08058e;
    public static final int ksad_splash_endcard_giftbox = 0x7f08058f;
    public static final int ksad_splash_endcard_title = 0x7f080590;
    public static final int ksad_splash_float_white_bg = 0x7f080591;
    public static final int ksad_splash_hand = 0x7f080592;
    public static final int ksad_splash_hand_lb = 0x7f080593;
    public static final int ksad_splash_hand_lt = 0x7f080594;
    public static final int ksad_splash_hand_rb = 0x7f080595;
    public static final int ksad_splash_hand_rt = 0x7f080596;
    public static final int ksad_splash_logo = 0x7f080597;
    public static final int ksad_splash_logo_bg = 0x7f080598;
    public static final int ksad_splash_mute = 0x7f080599;
    public static final int ksad_splash_mute_pressed = 0x7f08059a;
    public static final int ksad_splash_side_bg = 0x7f08059b;
    public static final int ksad_splash_sound_selector = 0x7f08059c;
    public static final int ksad_splash_unmute = 0x7f08059d;
    public static final int ksad_splash_unmute_pressed = 0x7f08059e;
    public static final int ksad_splash_vplus_close = 0x7f08059f;
    public static final int ksad_split_mini_video_close_btn = 0x7f0805a0;
    public static final int ksad_star_checked = 0x7f0805a1;
    public static final int ksad_star_half = 0x7f0805a2;
    public static final int ksad_star_unchecked = 0x7f0805a3;
    public static final int ksad_tips_card_bg = 0x7f0805a4;
    public static final int ksad_toast_corner_bg = 0x7f0805a5;
    public static final int ksad_toast_text = 0x7f0805a6;
    public static final int ksad_video_actionbar_app_progress = 0x7f0805a7;
    public static final int ksad_video_actionbar_cover_bg = 0x7f0805a8;
    public static final int ksad_video_actionbar_cover_normal = 0x7f0805a9;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f0805aa;
    public static final int ksad_video_actionbar_h5_bg = 0x7f0805ab;
    public static final int ksad_video_app_12_bg = 0x7f0805ac;
    public static final int ksad_video_app_16_bg = 0x7f0805ad;
    public static final int ksad_video_app_20_bg = 0x7f0805ae;
    public static final int ksad_video_btn_bg = 0x7f0805af;
    public static final int ksad_video_closedialog_bg = 0x7f0805b0;
    public static final int ksad_video_install_bg = 0x7f0805b1;
    public static final int ksad_video_play_165 = 0x7f0805b2;
    public static final int ksad_video_play_176 = 0x7f0805b3;
    public static final int ksad_video_player_back_btn = 0x7f0805b4;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0805b5;
    public static final int ksad_video_player_fullscreen_btn = 0x7f0805b6;
    public static final int ksad_video_player_pause_btn = 0x7f0805b7;
    public static final int ksad_video_player_pause_center = 0x7f0805b8;
    public static final int ksad_video_player_play_btn = 0x7f0805b9;
    public static final int ksad_video_progress = 0x7f0805ba;
    public static final int ksad_video_progress_normal = 0x7f0805bb;
    public static final int ksad_video_reward_deep_task_icon = 0x7f0805bc;
    public static final int ksad_video_reward_icon = 0x7f0805bd;
    public static final int ksad_video_skip_icon = 0x7f0805be;
    public static final int ksad_video_sound_close = 0x7f0805bf;
    public static final int ksad_video_sound_open = 0x7f0805c0;
    public static final int ksad_video_sound_selector = 0x7f0805c1;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0805c2;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0805c3;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0805c4;
    public static final int ksad_web_reward_task_img = 0x7f0805c5;
    public static final int ksad_web_reward_task_text_bg = 0x7f0805c6;
    public static final int ksad_web_tip_bar_close_button = 0x7f0805c7;
    public static final int ksad_white_round_shape_10 = 0x7f0805c8;
    public static final int lock_icon_more = 0x7f0805cd;
    public static final int lock_pager_indicator_normal = 0x7f0805ce;
    public static final int lock_pager_indicator_select = 0x7f0805cf;
    public static final int mbridge_banner_close = 0x7f0805da;
    public static final int mbridge_bottom_media_control = 0x7f0805db;
    public static final int mbridge_cm_alertview_bg = 0x7f0805dc;
    public static final int mbridge_cm_alertview_cancel_bg = 0x7f0805dd;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f0805de;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f0805df;
    public static final int mbridge_cm_alertview_confirm_bg = 0x7f0805e0;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f0805e1;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f0805e2;
    public static final int mbridge_cm_backward = 0x7f0805e3;
    public static final int mbridge_cm_backward_disabled = 0x7f0805e4;
    public static final int mbridge_cm_backward_nor = 0x7f0805e5;
    public static final int mbridge_cm_backward_selected = 0x7f0805e6;
    public static final int mbridge_cm_circle_50black = 0x7f0805e7;
    public static final int mbridge_cm_end_animation = 0x7f0805e8;
    public static final int mbridge_cm_exits = 0x7f0805e9;
    public static final int mbridge_cm_exits_nor = 0x7f0805ea;
    public static final int mbridge_cm_exits_selected = 0x7f0805eb;
    public static final int mbridge_cm_feedback_btn_bg = 0x7f0805ec;
    public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f0805ed;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f0805ee;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f0805ef;
    public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f0805f0;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f0805f1;
    public static final int mbridge_cm_forward = 0x7f0805f2;
    public static final int mbridge_cm_forward_disabled = 0x7f0805f3;
    public static final int mbridge_cm_forward_nor = 0x7f0805f4;
    public static final int mbridge_cm_forward_selected = 0x7f0805f5;
    public static final int mbridge_cm_head = 0x7f0805f6;
    public static final int mbridge_cm_highlight = 0x7f0805f7;
    public static final int mbridge_cm_progress = 0x7f0805f8;
    public static final int mbridge_cm_progress_drawable = 0x7f0805f9;
    public static final int mbridge_cm_progress_icon = 0x7f0805fa;
    public static final int mbridge_cm_refresh = 0x7f0805fb;
    public static final int mbridge_cm_refresh_nor = 0x7f0805fc;
    public static final int mbridge_cm_refresh_selected = 0x7f0805fd;
    public static final int mbridge_cm_tail = 0x7f0805fe;
    public static final int mbridge_cpb_background = 0x7f0805ff;
    public static final int mbridge_demo_star_nor = 0x7f080600;
    public static final int mbridge_demo_star_sel = 0x7f080601;
    public static final int mbridge_download_message_dialog_button_shape = 0x7f080602;
    public static final int mbridge_download_message_dialog_close = 0x7f080603;
    public static final int mbridge_download_message_dialog_expand = 0x7f080604;
    public static final int mbridge_download_message_dialog_hide = 0x7f080605;
    public static final int mbridge_download_message_dialog_line_shape = 0x7f080606;
    public static final int mbridge_download_message_dialog_star_sel = 0x7f080607;
    public static final int mbridge_download_message_dilaog_star_nor = 0x7f080608;
    public static final int mbridge_download_notice_content_icon_download = 0x7f080609;
    public static final int mbridge_download_progress_drawable = 0x7f08060a;
    public static final int mbridge_downlod_diaolog_background = 0x7f08060b;
    public static final int mbridge_finger_media_control = 0x7f08060c;
    public static final int mbridge_ic_action_accept = 0x7f08060d;
    public static final int mbridge_ic_action_cancel = 0x7f08060e;
    public static final int mbridge_icon_click_circle = 0x7f08060f;
    public static final int mbridge_icon_click_hand = 0x7f080610;
    public static final int mbridge_icon_play_bg = 0x7f080611;
    public static final int mbridge_interstitial_close = 0x7f080612;
    public static final int mbridge_interstitial_over = 0x7f080613;
    public static final int mbridge_native_advanced_close_icon = 0x7f080614;
    public static final int mbridge_native_bg_loading_camera = 0x7f080615;
    public static final int mbridge_nativex_close = 0x7f080616;
    public static final int mbridge_nativex_cta_land_nor = 0x7f080617;
    public static final int mbridge_nativex_cta_land_pre = 0x7f080618;
    public static final int mbridge_nativex_cta_por_nor = 0x7f080619;
    public static final int mbridge_nativex_cta_por_pre = 0x7f08061a;
    public static final int mbridge_nativex_full_land_close = 0x7f08061b;
    public static final int mbridge_nativex_full_protial_close = 0x7f08061c;
    public static final int mbridge_nativex_fullview_background = 0x7f08061d;
    public static final int mbridge_nativex_pause = 0x7f08061e;
    public static final int mbridge_nativex_play = 0x7f08061f;
    public static final int mbridge_nativex_play_bg = 0x7f080620;
    public static final int mbridge_nativex_play_progress = 0x7f080621;
    public static final int mbridge_nativex_sound1 = 0x7f080622;
    public static final int mbridge_nativex_sound2 = 0x7f080623;
    public static final int mbridge_nativex_sound3 = 0x7f080624;
    public static final int mbridge_nativex_sound4 = 0x7f080625;
    public static final int mbridge_nativex_sound5 = 0x7f080626;
    public static final int mbridge_nativex_sound6 = 0x7f080627;
    public static final int mbridge_nativex_sound7 = 0x7f080628;
    public static final int mbridge_nativex_sound8 = 0x7f080629;
    public static final int mbridge_nativex_sound_animation = 0x7f08062a;
    public static final int mbridge_nativex_sound_bg = 0x7f08062b;
    public static final int mbridge_nativex_sound_close = 0x7f08062c;
    public static final int mbridge_nativex_sound_open = 0x7f08062d;
    public static final int mbridge_order_layout_list_bg = 0x7f08062e;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f08062f;
    public static final int mbridge_reward_close = 0x7f080630;
    public static final int mbridge_reward_close_ec = 0x7f080631;
    public static final int mbridge_reward_end_close_shape_oval = 0x7f080632;
    public static final int mbridge_reward_end_land_shape = 0x7f080633;
    public static final int mbridge_reward_end_pager_logo = 0x7f080634;
    public static final int mbridge_reward_end_shape_oval = 0x7f080635;
    public static final int mbridge_reward_flag_cn = 0x7f080636;
    public static final int mbridge_reward_flag_en = 0x7f080637;
    public static final int mbridge_reward_notice = 0x7f080638;
    public static final int mbridge_reward_shape_choice = 0x7f080639;
    public static final int mbridge_reward_shape_choice_rl = 0x7f08063a;
    public static final int mbridge_reward_shape_end_pager = 0x7f08063b;
    public static final int mbridge_reward_shape_mf_selector = 0x7f08063c;
    public static final int mbridge_reward_shape_mof_like_normal = 0x7f08063d;
    public static final int mbridge_reward_shape_mof_like_pressed = 0x7f08063e;
    public static final int mbridge_reward_shape_order = 0x7f08063f;
    public static final int mbridge_reward_shape_order_history = 0x7f080640;
    public static final int mbridge_reward_shape_progress = 0x7f080641;
    public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f080642;
    public static final int mbridge_reward_sound_close = 0x7f080643;
    public static final int mbridge_reward_sound_open = 0x7f080644;
    public static final int mbridge_reward_two_title_arabia_land = 0x7f080645;
    public static final int mbridge_reward_two_title_arabia_por = 0x7f080646;
    public static final int mbridge_reward_two_title_en_land = 0x7f080647;
    public static final int mbridge_reward_two_title_en_por = 0x7f080648;
    public static final int mbridge_reward_two_title_france_land = 0x7f080649;
    public static final int mbridge_reward_two_title_france_por = 0x7f08064a;
    public static final int mbridge_reward_two_title_germany_land = 0x7f08064b;
    public static final int mbridge_reward_two_title_germany_por = 0x7f08064c;
    public static final int mbridge_reward_two_title_japan_land = 0x7f08064d;
    public static final int mbridge_reward_two_title_japan_por = 0x7f08064e;
    public static final int mbridge_reward_two_title_korea_land = 0x7f08064f;
    public static final int mbridge_reward_two_title_korea_por = 0x7f080650;
    public static final int mbridge_reward_two_title_russian_land = 0x7f080651;
    public static final int mbridge_reward_two_title_russian_por = 0x7f080652;
    public static final int mbridge_reward_two_title_zh = 0x7f080653;
    public static final int mbridge_reward_two_title_zh_trad = 0x7f080654;
    public static final int mbridge_reward_user = 0x7f080655;
    public static final int mbridge_reward_vast_end_close = 0x7f080656;
    public static final int mbridge_reward_vast_end_ok = 0x7f080657;
    public static final int mbridge_reward_video_icon = 0x7f080658;
    public static final int mbridge_reward_video_progress_bg = 0x7f080659;
    public static final int mbridge_reward_video_progressbar_bg = 0x7f08065a;
    public static final int mbridge_reward_video_time_count_num_bg = 0x7f08065b;
    public static final int mbridge_shape_btn = 0x7f08065c;
    public static final int mbridge_shape_corners_bg = 0x7f08065d;
    public static final int mbridge_shape_line = 0x7f08065e;
    public static final int mbridge_shape_splash_circle_14 = 0x7f08065f;
    public static final int mbridge_shape_splash_corners_14 = 0x7f080660;
    public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f080661;
    public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f080662;
    public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f080663;
    public static final int mbridge_splash_adchoice = 0x7f080664;
    public static final int mbridge_splash_btn_arrow_right = 0x7f080665;
    public static final int mbridge_splash_btn_circle = 0x7f080666;
    public static final int mbridge_splash_btn_finger = 0x7f080667;
    public static final int mbridge_splash_btn_go = 0x7f080668;
    public static final int mbridge_splash_btn_light = 0x7f080669;
    public static final int mbridge_splash_btn_shake = 0x7f08066a;
    public static final int mbridge_splash_button_bg_gray = 0x7f08066b;
    public static final int mbridge_splash_button_bg_gray_55 = 0x7f08066c;
    public static final int mbridge_splash_button_bg_green = 0x7f08066d;
    public static final int mbridge_splash_close_bg = 0x7f08066e;
    public static final int mbridge_splash_m_circle = 0x7f08066f;
    public static final int mbridge_splash_notice = 0x7f080670;
    public static final int mbridge_splash_popview_close = 0x7f080671;
    public static final int mbridge_splash_popview_default = 0x7f080672;
    public static final int mbridge_video_common_full_star = 0x7f080673;
    public static final int mbridge_video_common_full_while_star = 0x7f080674;
    public static final int mbridge_video_common_half_star = 0x7f080675;
    public static final int mtrl_snackbar_background = 0x7f08067c;
    public static final int mtrl_tabs_default_indicator = 0x7f08067d;
    /**
     * navigation_empty_icon sorts between drinking and health. The blank-final navigation IDs are
     * therefore 0x7f08067e to 0x7f08067f and 0x7f080681 to 0x7f080686, with the constant
     * 0x7f080680 in between.
     */
    public static final int navigation_drinking_off;
    public static final int navigation_drinking_on;
    public static final int navigation_empty_icon = 0x7f080680;
    public static final int navigation_health_off;
    public static final int navigation_health_on;
    public static final int navigation_me_off;
    public static final int navigation_me_on;
    public static final int navigation_sports_off;
    public static final int navigation_sports_on;
    public static final int nii_bg_red = 0x7f08068a;
    public static final int nii_ic_cls = 0x7f08068b;
    public static final int nii_ic_red_btn = 0x7f08068c;
    public static final int nii_ic_withdraw = 0x7f08068d;
    public static final int nii_ic_withdraw_small = 0x7f08068e;
    public static final int notification_action_background = 0x7f08068f;
    public static final int notification_bg = 0x7f080690;
    public static final int notification_bg_low = 0x7f080691;
    public static final int notification_bg_low_normal = 0x7f080692;
    public static final int notification_bg_low_pressed = 0x7f080693;
    public static final int notification_bg_normal = 0x7f080694;
    public static final int notification_bg_normal_pressed = 0x7f080695;
    public static final int notification_icon_background = 0x7f080697;
    public static final int notification_template_icon_bg = 0x7f080698;
    public static final int notification_template_icon_low_bg = 0x7f080699;
    public static final int notification_tile_bg = 0x7f08069a;
    public static final int notify_panel_notification_icon_bg = 0x7f08069b;
    public static final int record_bg = 0x7f0806c3;
    public static final int rope_skipping_bg = 0x7f0806d5;
    public static final int seekbar_start = 0x7f08070f;
    public static final int seekbar_start_thumb = 0x7f080710;
    public static final int seekbar_target = 0x7f080711;
    public static final int seekbar_target_thumb = 0x7f080712;
    public static final int selector_target_count_add_icon = 0x7f080716;
    public static final int selector_target_count_reduce_icon = 0x7f080717;
    public static final int shape_acceptable_intake_bg = 0x7f08071b;
    public static final int shape_add_weight_btn_bg = 0x7f08071e;
    public static final int shape_amount_bg = 0x7f08071f;
    public static final int shape_battery_optimize_btn = 0x7f080726;
    public static final int shape_bmi_imput_bg = 0x7f08072b;
    public static final int shape_bmi_imput_bg_bmi = 0x7f08072c;
    public static final int shape_bmi_imput_bg_bmi2 = 0x7f08072d;
    public static final int shape_bottom_sheet_bg = 0x7f08072e;
    public static final int shape_bottom_white_bg = 0x7f080730;
    public static final int shape_btn_drink_bg = 0x7f080733;
    public static final int shape_cancel_btn_bg = 0x7f080734;
    public static final int shape_carbon_water_bg = 0x7f080735;
    public static final int shape_clean_bg = 0x7f080737;
    public static final int shape_date_select_bg = 0x7f080739;
    public static final int shape_determine_btn_bg = 0x7f08073c;
    public static final int shape_diet_btn_bg_nor = 0x7f08073d;
    public static final int shape_diet_btn_bg_sel = 0x7f08073e;
    public static final int shape_diet_record_bg = 0x7f08073f;
    public static final int shape_diet_record_bg_select = 0x7f080740;
    public static final int shape_drink_btn_bg = 0x7f080741;
    public static final int shape_drink_btn_bg2 = 0x7f080742;
    public static final int shape_drink_input_calsses_bg = 0x7f080743;
    public static final int shape_drinking_water_container_bg = 0x7f080744;
    public static final int shape_end_target_weight_bg = 0x7f080745;
    public static final int shape_explain_bg = 0x7f080746;
    public static final int shape_fat_bg = 0x7f080748;
    public static final int shape_gps_bg = 0x7f08074b;
    /**
     * shape_gps_green_bg (0x7f08074c) and shape_gps_red_bg (0x7f08074e) are blank finals that
     * alternate with constants: shape_gps_bg is 0x7f08074b, shape_gps_layout_bg is 0x7f08074d, and
     * shape_gps_red_layout_bg is 0x7f08074f.
     */
    public static final int shape_gps_green_bg;
    public static final int shape_gps_layout_bg = 0x7f08074d;
    public static final int shape_gps_red_bg;
    public static final int shape_gps_red_layout_bg = 0x7f08074f;
    public static final int shape_health_bmi_imput_bg_bmi = 0x7f080752;
    public static final int shape_health_tab_select_line = 0x7f080753;
    public static final int shape_healthy_explain_bg = 0x7f080754;
    public static final int shape_indicator_bg = 0x7f080756;
    public static final int shape_ingestion_bg = 0x7f080757;
    public static final int shape_insufficient_exercise_bg = 0x7f080758;
    public static final int shape_item_white_bg = 0x7f08075a;
    public static final int shape_kilometre_bg = 0x7f08075b;
    public static final int shape_know_bg = 0x7f08075c;
    public static final int shape_left_bg = 0x7f08075d;
    /**
     * Blank final, 0x7f080760 in the static block. The constant shape_lottie_bg follows at
     * 0x7f080762.
     */
    public static final int shape_line_chart_bg;
    public static final int shape_lottie_bg = 0x7f080762;
    public static final int shape_medal_bg = 0x7f080765;
    public static final int shape_medal_top_bg = 0x7f080766;
    public static final int shape_network_optimize_btn = 0x7f080767;
    public static final int shape_notarize_btn_bg = 0x7f080768;
    public static final int shape_nutrient_intake_ratio_bg = 0x7f08076a;
    /**
     * Three blank finals, plain, _off and _on, at 0x7f08076d to 0x7f08076f. The constant
     * shape_protein_bg follows at 0x7f080770.
     */
    public static final int shape_project_svelte_bg;
    public static final int shape_project_svelte_bg_off;
    public static final int shape_project_svelte_bg_on;
    public static final int shape_protein_bg = 0x7f080770;
    public static final int shape_red_envelope_bg = 0x7f080774;
    public static final int shape_right_bg = 0x7f080779;
    public static final int shape_set_target_item_bg = 0x7f080781;
    public static final int shape_setting_target_btn_bg = 0x7f080782;
    public static final int shape_setting_target_sport_time_bg = 0x7f080783;
    public static final int shape_sport_layout_bg = 0x7f080789;
    public static final int shape_sports_bg = 0x7f08078a;
    public static final int shape_sports_bg2 = 0x7f08078b;
    public static final int shape_sports_checkin_bg = 0x7f08078c;
    public static final int shape_sports_time_bg = 0x7f08078f;
    public static final int shape_start_weight_bg = 0x7f080790;
    public static final int shape_step_statistics_bg = 0x7f080791;
    public static final int shape_system_ad_bottom_bg = 0x7f080792;
    public static final int shape_target_complete_bg = 0x7f080793;
    public static final int shape_target_select = 0x7f080794;
    public static final int shape_today_calories_bg = 0x7f080799;
    public static final int shape_today_km_bg = 0x7f08079a;
    public static final int shape_today_step_bg = 0x7f08079b;
    public static final int shape_top_blue_bg = 0x7f08079c;
    public static final int shape_track_bg = 0x7f08079f;
    public static final int shape_weight_chart_title_point = 0x7f0807a6;
    public static final int shape_weight_diary_bg = 0x7f0807a7;
    public static final int shape_weight_estimation_bg = 0x7f0807a8;
    public static final int shape_white_bg = 0x7f0807ac;
    public static final int sig_cta_bg = 0x7f0807af;
    public static final int sig_dislike_layout_background = 0x7f0807b0;
    public static final int sig_dislike_suggest_ev = 0x7f0807b1;
    public static final int sig_image_shake = 0x7f0807b2;
    public static final int sig_image_video_back_left = 0x7f0807b3;
    public static final int sig_image_video_back_left_black = 0x7f0807b4;
    public static final int sig_image_video_back_right = 0x7f0807b5;
    public static final int sig_image_video_background_block = 0x7f0807b6;
    public static final int sig_image_video_background_white = 0x7f0807b7;
    public static final int sig_image_video_fullscreen = 0x7f0807b8;
    public static final int sig_image_video_mute = 0x7f0807b9;
    public static final int sig_image_video_play = 0x7f0807ba;
    public static final int sig_image_video_replay = 0x7f0807bb;
    public static final int sig_image_video_small = 0x7f0807bc;
    public static final int sig_image_video_unmute = 0x7f0807bd;
    public static final int sig_shake_layout_background = 0x7f0807be;
    public static final int sig_video_bottom_progress = 0x7f0807bf;
    public static final int sports_checkin_start = 0x7f0807e0;
    public static final int sports_checkin_stop = 0x7f0807e1;
    public static final int swimming_bg = 0x7f0807ed;
    public static final int to_iv_close = 0x7f08082d;
    public static final int tooltip_frame_dark = 0x7f080832;
    public static final int tooltip_frame_light = 0x7f080833;
    public static final int tt_appdownloader_action_bg = 0x7f08083d;
    public static final int tt_appdownloader_action_new_bg = 0x7f08083e;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08083f;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f080840;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080841;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080842;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080843;
    public static final int ttdownloader_bg_appinfo_btn = 0x7f080844;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f080845;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f080846;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f080847;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f080848;
    public static final int ttdownloader_bg_transparent = 0x7f080849;
    public static final int ttdownloader_bg_white_corner = 0x7f08084a;
    public static final int ttdownloader_dash_line = 0x7f08084b;
    public static final int ttdownloader_icon_back_arrow = 0x7f08084c;
    public static final int ttdownloader_icon_download = 0x7f08084d;
    public static final int ttdownloader_icon_yes = 0x7f08084e;
    public static final int white_round_shape_12 = 0x7f080863;
    public static final int white_round_shape_20 = 0x7f080864;

    static {
        // Runs once, when the class is first initialized, and gives every blank final declared
        // above its only value. Before that, those fields read as 0. The block assigns int
        // literals only and reads no other class, so its result does not depend on when it runs.
        // Each value slots into the same ascending sequence as the constants above it. For
        // example, ic_bmi_tab_off at 0x7f080258 falls between ic_bmi_charts_img2 (0x7f080257) and
        // ic_bmi_top_bg9 (0x7f08025c).
        ic_bmi_tab_off = 0x7f080258;
        ic_bmi_tab_on = 0x7f080259;
        ic_cookbook_tab_off = 0x7f080273;
        ic_cookbook_tab_on = 0x7f080274;
        ic_diet_tab_nor = 0x7f08027f;
        ic_diet_tab_sel = 0x7f080280;
        ic_function_tab_off = 0x7f08028e;
        ic_function_tab_on = 0x7f08028f;
        ic_me_tab_off = 0x7f0802b3;
        ic_me_tab_on = 0x7f0802b4;
        // ic_meditation_start and ic_meditation_stop come directly before the tab pair in name
        // order, which is why the four values run 0x7f0802b5 to 0x7f0802b8 without a gap.
        ic_meditation_start = 0x7f0802b5;
        ic_meditation_stop = 0x7f0802b6;
        ic_meditation_tab_nor = 0x7f0802b7;
        ic_meditation_tab_sel = 0x7f0802b8;
        ic_mine_tab_nor = 0x7f0802ba;
        ic_mine_tab_sel = 0x7f0802bb;
        ic_record_tab_off = 0x7f0802e6;
        ic_record_tab_on = 0x7f0802e7;
        ic_sport_tab_nor = 0x7f08030e;
        ic_sport_tab_off = 0x7f08030f;
        ic_sport_tab_on = 0x7f080310;
        ic_sport_tab_sel = 0x7f080311;
        // Not consecutive. 0x7f080322 and 0x7f080323 belong to the constants
        // ic_target_reduce_enable_nor and _sel, declared above.
        ic_target_nor = 0x7f080321;
        ic_target_sel = 0x7f080324;
        ic_yangsheng_nor = 0x7f08033e;
        ic_yangsheng_sel = 0x7f08033f;
        icon_complete_records = 0x7f08036c;
        icon_complete_target_on = 0x7f08036e;
        icon_jsc = 0x7f0803b7;
        icon_jzw = 0x7f0803ba;
        icon_medal_blue = 0x7f0803c9;
        icon_medal_dark_blue = 0x7f0803ca;
        icon_medal_gray = 0x7f0803cb;
        icon_medal_green = 0x7f0803cc;
        icon_medal_pink = 0x7f0803ce;
        icon_medal_purple = 0x7f0803cf;
        icon_protein_1 = 0x7f0803f4;
        icon_protein_10 = 0x7f0803f5;
        icon_protein_11 = 0x7f0803f6;
        icon_protein_12 = 0x7f0803f7;
        icon_protein_13 = 0x7f0803f8;
        icon_protein_14 = 0x7f0803f9;
        icon_protein_15 = 0x7f0803fa;
        icon_protein_16 = 0x7f0803fb;
        icon_protein_17 = 0x7f0803fc;
        icon_protein_18 = 0x7f0803fd;
        icon_protein_19 = 0x7f0803fe;
        // icon_protein_2 comes after _19 because the names sort as strings. Its value, 0x7f0803ff,
        // is one past icon_protein_19 (0x7f0803fe), not one past icon_protein_1.
        icon_protein_2 = 0x7f0803ff;
        icon_protein_3 = 0x7f080400;
        icon_protein_4 = 0x7f080401;
        icon_protein_5 = 0x7f080402;
        icon_protein_6 = 0x7f080403;
        icon_protein_7 = 0x7f080404;
        icon_protein_8 = 0x7f080405;
        icon_protein_9 = 0x7f080406;
        icon_protein_start = 0x7f080407;
        icon_record_item_big_skipping = 0x7f080416;
        icon_record_item_big_swimming = 0x7f080417;
        icon_record_item_brisk_walking = 0x7f080418;
        icon_record_item_running = 0x7f080419;
        icon_record_item_skipping = 0x7f08041a;
        icon_record_item_swimming = 0x7f08041b;
        icon_sc = 0x7f080426;
        icon_sport_state_end = 0x7f08043d;
        icon_sport_state_start = 0x7f08043e;
        icon_sport_state_stop = 0x7f08043f;
        icon_spory_stop = 0x7f080448;
        icon_staple_food_0 = 0x7f08044c;
        icon_staple_food_1 = 0x7f08044d;
        icon_staple_food_10 = 0x7f08044e;
        icon_staple_food_11 = 0x7f08044f;
        icon_staple_food_12 = 0x7f080450;
        icon_staple_food_13 = 0x7f080451;
        // icon_staple_food_2 (0x7f080452) follows icon_staple_food_13 (0x7f080451), again by
        // string order of the suffix.
        icon_staple_food_2 = 0x7f080452;
        icon_staple_food_3 = 0x7f080453;
        icon_staple_food_4 = 0x7f080454;
        icon_staple_food_5 = 0x7f080455;
        icon_staple_food_6 = 0x7f080456;
        icon_staple_food_7 = 0x7f080457;
        icon_staple_food_8 = 0x7f080458;
        icon_staple_food_9 = 0x7f080459;
        icon_start_sport = 0x7f08045a;
        icon_stay = 0x7f08045c;
        icon_target_complete_blue = 0x7f08046a;
        icon_target_complete_dark_blue = 0x7f08046b;
        icon_target_complete_green = 0x7f08046c;
        icon_target_complete_pink = 0x7f080471;
        icon_target_complete_purple = 0x7f080472;
        icon_target_no_setting = 0x7f080474;
        icon_vegetables_0 = 0x7f080497;
        icon_vegetables_1 = 0x7f080498;
        icon_vegetables_10 = 0x7f080499;
        icon_vegetables_11 = 0x7f08049a;
        icon_vegetables_12 = 0x7f08049b;
        icon_vegetables_13 = 0x7f08049c;
        icon_vegetables_14 = 0x7f08049d;
        icon_vegetables_15 = 0x7f08049e;
        icon_vegetables_16 = 0x7f08049f;
        icon_vegetables_17 = 0x7f0804a0;
        icon_vegetables_18 = 0x7f0804a1;
        // icon_vegetables_2 (0x7f0804a2) follows icon_vegetables_18 (0x7f0804a1). The single-digit
        // suffixes 2 to 9 take the last eight values of the run.
        icon_vegetables_2 = 0x7f0804a2;
        icon_vegetables_3 = 0x7f0804a3;
        icon_vegetables_4 = 0x7f0804a4;
        icon_vegetables_5 = 0x7f0804a5;
        icon_vegetables_6 = 0x7f0804a6;
        icon_vegetables_7 = 0x7f0804a7;
        icon_vegetables_8 = 0x7f0804a8;
        icon_vegetables_9 = 0x7f0804a9;
        icon_weight_nor = 0x7f0804b2;
        icon_weight_sel = 0x7f0804b5;
        navigation_drinking_off = 0x7f08067e;
        navigation_drinking_on = 0x7f08067f;
        // The jump from 0x7f08067f to 0x7f080681 skips the constant navigation_empty_icon, which
        // is declared with its literal above.
        navigation_health_off = 0x7f080681;
        navigation_health_on = 0x7f080682;
        navigation_me_off = 0x7f080683;
        navigation_me_on = 0x7f080684;
        navigation_sports_off = 0x7f080685;
        navigation_sports_on = 0x7f080686;
        shape_gps_green_bg = 0x7f08074c;
        shape_gps_red_bg = 0x7f08074e;
        shape_line_chart_bg = 0x7f080760;
        shape_project_svelte_bg = 0x7f08076d;
        shape_project_svelte_bg_off = 0x7f08076e;
        shape_project_svelte_bg_on = 0x7f08076f;
    }
}
