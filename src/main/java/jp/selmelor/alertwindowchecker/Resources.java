/*
 * Declares a fixed table of named int constants, grouped in StringResources inside Resources, so
 * that other code can use a name in place of a bare number. Neither class has state or methods. A
 * caller reads a value as Resources.StringResources.name, which needs no instance and no
 * particular order of calls. Each field is a static final int set from a literal, which makes it a
 * compile-time constant that Java copies into every class that reads it, so a changed number here
 * reaches those classes only when they are recompiled. The constants are declared in ASCII order
 * of name, capitals first, and each value is one more than the value before it.
 */
package jp.selmelor.alertwindowchecker;

/**
 * Suppresses unused-member warnings for the whole class, including the nested class, so tools stay
 * quiet about constants that nothing reads; the annotation has source retention, so it has no
 * effect at run time.
 */
@SuppressWarnings("unused")
public final class Resources {
	/**
	 * Static nested, so its fields are reached through the outer class name without any Resources
	 * object. It holds 365 constants from 2131623936 to 2131624300, and 2131624300 minus
	 * 2131623936 is 364, one step for each constant after the first. Every value is well below
	 * Integer.MAX_VALUE, so each fits in an int and is positive.
	 */
	public static final class StringResources {
		/**
		 * The lowercase spellings default, import and new are Java reserved words and cannot be
		 * identifiers, while Default, Import and New are legal and distinct because Java names are
		 * case-sensitive. Capital letters sort before lowercase in ASCII, which is why these three
		 * come first and take the lowest values: Default 2131623936, then Import and New at plus
		 * one and plus two.
		 */
		public static final int Default = 2131623936;

		public static final int Import = 2131623937;

		public static final int New = 2131623938;

		/**
		 * The abc_ group covers 39 constants, from 2131623939 here to 2131623977 for
		 * abc_toolbar_collapse_description, and its values are contiguous, so inserting a name
		 * inside the group would break the one-step pattern for everything after it.
		 */
		public static final int abc_action_bar_home_description = 2131623939;

		public static final int abc_action_bar_up_description = 2131623940;

		public static final int abc_action_menu_overflow_description = 2131623941;

		public static final int abc_action_mode_done = 2131623942;

		/**
		 * abc_activity_chooser_view_see_all sorts before
		 * abc_activitychooserview_choose_application because the underscore, code 95, is lower
		 * than the letter c, code 99, at the first place where the two names differ.
		 */
		public static final int abc_activity_chooser_view_see_all = 2131623943;

		public static final int abc_activitychooserview_choose_application = 2131623944;

		public static final int abc_capital_off = 2131623945;

		public static final int abc_capital_on = 2131623946;

		/**
		 * Twelve abc_font_family_ constants run from 2131623947 to 2131623958; the four display_
		 * entries sit between caption and headline because they sort by the text after the common
		 * prefix.
		 */
		public static final int abc_font_family_body_1_material = 2131623947;

		public static final int abc_font_family_body_2_material = 2131623948;

		public static final int abc_font_family_button_material = 2131623949;

		public static final int abc_font_family_caption_material = 2131623950;

		public static final int abc_font_family_display_1_material = 2131623951;

		public static final int abc_font_family_display_2_material = 2131623952;

		public static final int abc_font_family_display_3_material = 2131623953;

		public static final int abc_font_family_display_4_material = 2131623954;

		public static final int abc_font_family_headline_material = 2131623955;

		public static final int abc_font_family_menu_material = 2131623956;

		public static final int abc_font_family_subhead_material = 2131623957;

		public static final int abc_font_family_title_material = 2131623958;

		/**
		 * Nine abc_menu_*_shortcut_label constants, 2131623959 to 2131623967, are followed by
		 * abc_prepend_shortcut_label at 2131623968, because menu sorts before prepend.
		 */
		public static final int abc_menu_alt_shortcut_label = 2131623959;

		public static final int abc_menu_ctrl_shortcut_label = 2131623960;

		public static final int abc_menu_delete_shortcut_label = 2131623961;

		public static final int abc_menu_enter_shortcut_label = 2131623962;

		public static final int abc_menu_function_shortcut_label = 2131623963;

		public static final int abc_menu_meta_shortcut_label = 2131623964;

		public static final int abc_menu_shift_shortcut_label = 2131623965;

		public static final int abc_menu_space_shortcut_label = 2131623966;

		public static final int abc_menu_sym_shortcut_label = 2131623967;

		public static final int abc_prepend_shortcut_label = 2131623968;

		public static final int abc_search_hint = 2131623969;

		public static final int abc_searchview_description_clear = 2131623970;

		public static final int abc_searchview_description_query = 2131623971;

		public static final int abc_searchview_description_search = 2131623972;

		public static final int abc_searchview_description_submit = 2131623973;

		public static final int abc_searchview_description_voice = 2131623974;

		public static final int abc_shareactionprovider_share_with = 2131623975;

		public static final int abc_shareactionprovider_share_with_application = 2131623976;

		public static final int abc_toolbar_collapse_description = 2131623977;

		/**
		 * Both accessibility_service_ names share a prefix, so description at 2131623978 precedes
		 * summary at 2131623979 by the letter d against s.
		 */
		public static final int accessibility_service_description = 2131623978;

		public static final int accessibility_service_summary = 2131623979;

		/**
		 * Three constants, 2131623980 to 2131623982, sit here in name order; their values are
		 * plain ints, not the text they name.
		 */
		public static final int admob_banner_id = 2131623980;

		public static final int admob_interstitial_id = 2131623981;

		public static final int amazon_ads_id = 2131623982;

		public static final int app_name = 2131623983;

		/**
		 * appbar_scrolling_view_behavior follows app_name because the underscore in app_ sorts
		 * below the b in appb, giving 2131623983 then 2131623984.
		 */
		public static final int appbar_scrolling_view_behavior = 2131623984;

		public static final int bottom_sheet_behavior = 2131623985;

		/**
		 * The four button_ constants take 2131623986 to 2131623989 in the order check, hide, show,
		 * translate.
		 */
		public static final int button_check = 2131623986;

		public static final int button_hide = 2131623987;

		public static final int button_show = 2131623988;

		public static final int button_translate = 2131623989;

		/**
		 * Six channel_ constants take 2131623990 to 2131623995: three channel_importance_ entries,
		 * then three channel_name_ entries, since importance sorts before name.
		 */
		public static final int channel_importance_default = 2131623990;

		public static final int channel_importance_min = 2131623991;

		public static final int channel_importance_none = 2131623992;

		public static final int channel_name_high = 2131623993;

		public static final int channel_name_low = 2131623994;

		public static final int channel_name_none = 2131623995;

		public static final int character_counter_content_description = 2131623996;

		public static final int character_counter_pattern = 2131623997;

		public static final int checkbox_password = 2131623998;

		public static final int checkbox_remember = 2131623999;

		public static final int clear_activities = 2131624000;

		public static final int close = 2131624001;

		public static final int colon = 2131624002;

		/**
		 * com_crashlytics_android_build_id sorts before the common_ names because the underscore
		 * after com is lower than the m of common.
		 */
		public static final int com_crashlytics_android_build_id = 2131624003;

		/**
		 * The common_ group holds 18 constants, 2131624004 to 2131624021, with the first 15
		 * sharing one longer prefix and ending at 2131624018.
		 */
		public static final int common_google_play_services_enable_button = 2131624004;

		public static final int common_google_play_services_enable_text = 2131624005;

		public static final int common_google_play_services_enable_title = 2131624006;

		public static final int common_google_play_services_install_button = 2131624007;

		public static final int common_google_play_services_install_text = 2131624008;

		public static final int common_google_play_services_install_title = 2131624009;

		public static final int common_google_play_services_notification_channel_name = 2131624010;

		public static final int common_google_play_services_notification_ticker = 2131624011;

		public static final int common_google_play_services_unknown_issue = 2131624012;

		public static final int common_google_play_services_unsupported_text = 2131624013;

		public static final int common_google_play_services_update_button = 2131624014;

		public static final int common_google_play_services_update_text = 2131624015;

		public static final int common_google_play_services_update_title = 2131624016;

		public static final int common_google_play_services_updating_text = 2131624017;

		public static final int common_google_play_services_wear_update_text = 2131624018;

		public static final int common_open_on_phone = 2131624019;

		public static final int common_signin_button_text = 2131624020;

		public static final int common_signin_button_text_long = 2131624021;

		/**
		 * dark precedes data at 2131624022 and 2131624023, since r sorts below t.
		 */
		public static final int dark = 2131624022;

		public static final int data = 2131624023;

		public static final int default_assist_title = 2131624024;

		public static final int default_web_client_id = 2131624025;

		public static final int delete = 2131624026;

		/**
		 * The dialog_ group is the second largest run here, 33 constants from 2131624027 to
		 * 2131624059; adding one anywhere inside it would shift every later value by one if the
		 * contiguous pattern is kept.
		 */
		public static final int dialog_accessibility_blocked_message = 2131624027;

		public static final int dialog_ads_remove_message = 2131624028;

		public static final int dialog_ads_remove_title = 2131624029;

		public static final int dialog_billing_error_message = 2131624030;

		public static final int dialog_caution_title = 2131624031;

		public static final int dialog_check_subtitle = 2131624032;

		public static final int dialog_confirmation_title = 2131624033;

		public static final int dialog_delete_item_message = 2131624034;

		public static final int dialog_description_subtitle = 2131624035;

		public static final int dialog_error_title = 2131624036;

		public static final int dialog_export_methods_title = 2131624037;

		public static final int dialog_file_choose_title = 2131624038;

		public static final int dialog_folder_choose_title = 2131624039;

		public static final int dialog_folder_create_title = 2131624040;

		public static final int dialog_help_title = 2131624041;

		public static final int dialog_import_methods_title = 2131624042;

		public static final int dialog_language_title = 2131624043;

		public static final int dialog_loading_title = 2131624044;

		public static final int dialog_localization_import_caution_message = 2131624045;

		public static final int dialog_localization_overwrite_message = 2131624046;

		public static final int dialog_localization_restore_message = 2131624047;

		public static final int dialog_message_manual = 2131624048;

		public static final int dialog_paused_selmelor_message = 2131624049;

		public static final int dialog_permission_blocked_message = 2131624050;

		public static final int dialog_projection_ignore_disable_message = 2131624051;

		public static final int dialog_projection_ignore_enable_message = 2131624052;

		public static final int dialog_selection_title = 2131624053;

		public static final int dialog_translation_delete_message = 2131624054;

		public static final int dialog_translation_discard_message = 2131624055;

		public static final int dialog_translation_edited_message = 2131624056;

		public static final int dialog_translation_format_error_message = 2131624057;

		public static final int dialog_translation_overwrite_message = 2131624058;

		public static final int dialog_wait_message = 2131624059;

		/**
		 * Five short names, disable through export, hold 2131624060 to 2131624064; dp sorts after
		 * discard because the i in discard comes before p.
		 */
		public static final int disable = 2131624060;

		public static final int discard = 2131624061;

		public static final int dp = 2131624062;

		public static final int enable = 2131624063;

		public static final int export = 2131624064;

		public static final int fab_transformation_scrim_behavior = 2131624065;

		public static final int fab_transformation_sheet_behavior = 2131624066;

		public static final int firebase_database_url = 2131624067;

		public static final int force_stop = 2131624068;

		/**
		 * gcm_defaultSenderId contains a capital S, yet its place is set by gcm_d, which already
		 * falls between force_stop and google_api_key.
		 */
		public static final int gcm_defaultSenderId = 2131624069;

		public static final int google_api_key = 2131624070;

		public static final int google_app_id = 2131624071;

		public static final int google_crash_reporting_api_key = 2131624072;

		public static final int google_storage_bucket = 2131624073;

		/**
		 * hidden_apps precedes hide_bottom_view_on_scroll_behavior because hidd sorts below hide,
		 * by d against e.
		 */
		public static final int hidden_apps = 2131624074;

		public static final int hide_bottom_view_on_scroll_behavior = 2131624075;

		public static final int installed_apps = 2131624076;

		/**
		 * The 26 key_ constants span 2131624077 to 2131624102. Its first eight, key_appearance_,
		 * have the same eight suffixes in the same order as pref_appearance_*_title further down,
		 * and each pref_ value is exactly 61 more than its key_ partner: 2131624077 plus 61 is
		 * 2131624138.
		 */
		public static final int key_appearance_actionbar = 2131624077;

		public static final int key_appearance_background = 2131624078;

		public static final int key_appearance_header = 2131624079;

		public static final int key_appearance_navigationbar = 2131624080;

		public static final int key_appearance_statusbar = 2131624081;

		public static final int key_appearance_tab = 2131624082;

		public static final int key_appearance_tabline = 2131624083;

		public static final int key_appearance_theme = 2131624084;

		public static final int key_backup = 2131624085;

		public static final int key_blank = 2131624086;

		public static final int key_enable = 2131624087;

		public static final int key_firstrun = 2131624088;

		public static final int key_invisible = 2131624089;

		/**
		 * Six key_localization_ names, 2131624090 to 2131624095, are followed by three
		 * key_management_ names ending at 2131624098; key_manual then lands at 2131624099 because
		 * mana sorts below manu.
		 */
		public static final int key_localization_country = 2131624090;

		public static final int key_localization_enable = 2131624091;

		public static final int key_localization_language = 2131624092;

		public static final int key_localization_name = 2131624093;

		public static final int key_localization_package = 2131624094;

		public static final int key_localization_safemode = 2131624095;

		public static final int key_management_backup = 2131624096;

		public static final int key_management_restore = 2131624097;

		public static final int key_management_translation = 2131624098;

		public static final int key_manual = 2131624099;

		public static final int key_permission_projection_ignore = 2131624100;

		public static final int key_remember_ads = 2131624101;

		public static final int key_text = 2131624102;

		public static final int light = 2131624103;

		/**
		 * Fourteen manual_ constants run from 2131624104 to 2131624117, with each bare name such
		 * as manual_description_check placed directly before its _text1 to _text3 entries because
		 * a prefix sorts before its extensions.
		 */
		public static final int manual = 2131624104;

		public static final int manual_description = 2131624105;

		public static final int manual_description_check = 2131624106;

		public static final int manual_description_check_text1 = 2131624107;

		public static final int manual_description_check_text2 = 2131624108;

		public static final int manual_description_check_text3 = 2131624109;

		public static final int manual_description_stop = 2131624110;

		public static final int manual_description_stop_text1 = 2131624111;

		public static final int manual_description_stop_text2 = 2131624112;

		public static final int manual_description_stop_text3 = 2131624113;

		public static final int manual_feature = 2131624114;

		public static final int manual_feature_text1 = 2131624115;

		public static final int manual_feature_text2 = 2131624116;

		public static final int manual_feature_text3 = 2131624117;

		public static final int marge = 2131624118;

		public static final int market = 2131624119;

		public static final int media_projection_remember_text = 2131624120;

		public static final int mtrl_chip_close_icon_content_description = 2131624121;

		public static final int none = 2131624122;

		/**
		 * Seven package_ constants take 2131624123 to 2131624129 in name order.
		 */
		public static final int package_alertwindowchecker = 2131624123;

		public static final int package_donation = 2131624124;

		public static final int package_installbuttonunlocker = 2131624125;

		public static final int package_settings = 2131624126;

		public static final int package_supporttool = 2131624127;

		public static final int package_systemui = 2131624128;

		public static final int package_translate = 2131624129;

		public static final int password_toggle_content_description = 2131624130;

		/**
		 * The four path_password_ names, 2131624131 to 2131624134, order eye,
		 * eye_mask_strike_through, eye_mask_visible, strike_through, comparing one character at a
		 * time after the shared prefix.
		 */
		public static final int path_password_eye = 2131624131;

		public static final int path_password_eye_mask_strike_through = 2131624132;

		public static final int path_password_eye_mask_visible = 2131624133;

		public static final int path_password_strike_through = 2131624134;

		public static final int percent = 2131624135;

		public static final int permit_draw_overlay = 2131624136;

		public static final int point = 2131624137;

		/**
		 * The pref_ group is the largest run here, 75 constants from 2131624138 to 2131624212. Its
		 * first eight mirror key_appearance_ at a fixed offset of 61, so 2131624145 for
		 * pref_appearance_theme_title pairs with 2131624084 for key_appearance_theme.
		 */
		public static final int pref_appearance_actionbar_title = 2131624138;

		public static final int pref_appearance_background_title = 2131624139;

		public static final int pref_appearance_header_title = 2131624140;

		public static final int pref_appearance_navigationbar_title = 2131624141;

		public static final int pref_appearance_statusbar_title = 2131624142;

		public static final int pref_appearance_tab_title = 2131624143;

		public static final int pref_appearance_tabline_title = 2131624144;

		public static final int pref_appearance_theme_title = 2131624145;

		/**
		 * Six pref_category_ constants, 2131624146 to 2131624151, come before the pref_header_
		 * ones because c sorts below h.
		 */
		public static final int pref_category_app = 2131624146;

		public static final int pref_category_color = 2131624147;

		public static final int pref_category_language = 2131624148;

		public static final int pref_category_operation = 2131624149;

		public static final int pref_category_option = 2131624150;

		public static final int pref_category_user = 2131624151;

		/**
		 * Eight pref_header_ constants take 2131624152 to 2131624159.
		 */
		public static final int pref_header_appearance = 2131624152;

		public static final int pref_header_general = 2131624153;

		public static final int pref_header_information = 2131624154;

		public static final int pref_header_management = 2131624155;

		public static final int pref_header_permission = 2131624156;

		public static final int pref_header_related = 2131624157;

		public static final int pref_header_support_tool = 2131624158;

		public static final int pref_header_unlocker = 2131624159;

		/**
		 * Thirteen pref_information_ constants take 2131624160 to 2131624172; within each pair,
		 * summary sorts before title.
		 */
		public static final int pref_information_donation_summary = 2131624160;

		public static final int pref_information_donation_title = 2131624161;

		public static final int pref_information_feedback_area = 2131624162;

		public static final int pref_information_feedback_device = 2131624163;

		public static final int pref_information_feedback_summary = 2131624164;

		public static final int pref_information_feedback_title = 2131624165;

		public static final int pref_information_license_summary = 2131624166;

		public static final int pref_information_license_title = 2131624167;

		public static final int pref_information_privacy_summary = 2131624168;

		public static final int pref_information_privacy_title = 2131624169;

		public static final int pref_information_rate_summary = 2131624170;

		public static final int pref_information_rate_title = 2131624171;

		public static final int pref_information_version_title = 2131624172;

		/**
		 * pref_management_ holds 28 constants, 2131624173 to 2131624200; within it, restore_ names
		 * alone account for 2131624183 to 2131624194.
		 */
		public static final int pref_management_backup_method = 2131624173;

		public static final int pref_management_backup_method_share = 2131624174;

		public static final int pref_management_backup_method_storage = 2131624175;

		public static final int pref_management_backup_summary = 2131624176;

		public static final int pref_management_backup_title = 2131624177;

		public static final int pref_management_localization_summary = 2131624178;

		public static final int pref_management_localization_title = 2131624179;

		public static final int pref_management_reset_discretion = 2131624180;

		public static final int pref_management_reset_summary = 2131624181;

		public static final int pref_management_reset_title = 2131624182;

		public static final int pref_management_restore_databases = 2131624183;

		public static final int pref_management_restore_discretion = 2131624184;

		public static final int pref_management_restore_method = 2131624185;

		public static final int pref_management_restore_method_share = 2131624186;

		public static final int pref_management_restore_method_storage = 2131624187;

		public static final int pref_management_restore_method_sync = 2131624188;

		public static final int pref_management_restore_note = 2131624189;

		public static final int pref_management_restore_settings = 2131624190;

		public static final int pref_management_restore_summary = 2131624191;

		public static final int pref_management_restore_sync_message = 2131624192;

		public static final int pref_management_restore_title = 2131624193;

		public static final int pref_management_restore_wait = 2131624194;

		public static final int pref_management_sync_summary_amazon = 2131624195;

		public static final int pref_management_sync_summary_none = 2131624196;

		public static final int pref_management_sync_summary_update = 2131624197;

		public static final int pref_management_sync_title = 2131624198;

		public static final int pref_management_translation_summary = 2131624199;

		public static final int pref_management_translation_title = 2131624200;

		/**
		 * Six pref_overlay_layout_ constants take 2131624201 to 2131624206, and the four _text_
		 * variants sit between _summary and _title by name order.
		 */
		public static final int pref_overlay_layout_summary = 2131624201;

		public static final int pref_overlay_layout_text_adjust_horizontal = 2131624202;

		public static final int pref_overlay_layout_text_adjust_vertical = 2131624203;

		public static final int pref_overlay_layout_text_position_horizontal = 2131624204;

		public static final int pref_overlay_layout_text_position_vertical = 2131624205;

		public static final int pref_overlay_layout_title = 2131624206;

		/**
		 * Six pref_permission_ constants end the pref_ run at 2131624212; project_id follows at
		 * 2131624213 because pre sorts below pro.
		 */
		public static final int pref_permission_accessibility_title = 2131624207;

		public static final int pref_permission_assist_title = 2131624208;

		public static final int pref_permission_overlay_title = 2131624209;

		public static final int pref_permission_projection_title = 2131624210;

		public static final int pref_permission_storage_summary = 2131624211;

		public static final int pref_permission_storage_title = 2131624212;

		/**
		 * project_id, px, remove_ads, replace, reset and rightwards_arrow continue the one-step
		 * sequence from 2131624213 to 2131624218.
		 */
		public static final int project_id = 2131624213;

		public static final int px = 2131624214;

		public static final int remove_ads = 2131624215;

		public static final int replace = 2131624216;

		public static final int reset = 2131624217;

		public static final int rightwards_arrow = 2131624218;

		public static final int running_apps = 2131624219;

		/**
		 * s1 to s7 hold 2131624220 to 2131624226 and sort before save because the digits 1 to 7
		 * come before the letter a in ASCII.
		 */
		public static final int s1 = 2131624220;

		public static final int s2 = 2131624221;

		public static final int s3 = 2131624222;

		public static final int s4 = 2131624223;

		public static final int s5 = 2131624224;

		public static final int s6 = 2131624225;

		public static final int s7 = 2131624226;

		public static final int save = 2131624227;

		/**
		 * The six scheme_ constants span 2131624228 to 2131624233; each _market_selmelor name
		 * follows its shorter _market name, which is its prefix.
		 */
		public static final int scheme_https_market = 2131624228;

		public static final int scheme_https_market_selmelor = 2131624229;

		public static final int scheme_mailto_developer = 2131624230;

		public static final int scheme_market = 2131624231;

		public static final int scheme_market_selmelor = 2131624232;

		public static final int scheme_package = 2131624233;

		/**
		 * search, search_menu_title, second, settings, share, sp, startup_time,
		 * status_bar_notification_info_overflow and store run from 2131624234 to 2131624242, with
		 * search placed before second by a against c.
		 */
		public static final int search = 2131624234;

		public static final int search_menu_title = 2131624235;

		public static final int second = 2131624236;

		public static final int settings = 2131624237;

		public static final int share = 2131624238;

		public static final int sp = 2131624239;

		public static final int startup_time = 2131624240;

		public static final int status_bar_notification_info_overflow = 2131624241;

		public static final int store = 2131624242;

		/**
		 * title_system_app and title_user_app take 2131624243 and 2131624244, by s against u.
		 */
		public static final int title_system_app = 2131624243;

		public static final int title_user_app = 2131624244;

		/**
		 * The toast_ group holds 48 constants, 2131624245 to 2131624292, the second largest run
		 * after pref_. Its un- names run unavailable, uncreated, unfound, uninput, unlocked,
		 * unopened, unpurchased, unshared by the letter after un.
		 */
		public static final int toast_accepted = 2131624245;

		public static final int toast_accessibility_allow = 2131624246;

		public static final int toast_accessibility_deny = 2131624247;

		public static final int toast_acquisition_failed = 2131624248;

		public static final int toast_ads = 2131624249;

		public static final int toast_assist_allow = 2131624250;

		public static final int toast_assist_clear = 2131624251;

		public static final int toast_assist_reset = 2131624252;

		public static final int toast_assist_set = 2131624253;

		public static final int toast_billed = 2131624254;

		public static final int toast_build_date = 2131624255;

		public static final int toast_delete = 2131624256;

		public static final int toast_delete_failed = 2131624257;

		public static final int toast_discarded = 2131624258;

		public static final int toast_emphasis_switch = 2131624259;

		public static final int toast_imported = 2131624260;

		public static final int toast_localization_error = 2131624261;

		public static final int toast_localization_unenable = 2131624262;

		public static final int toast_localization_unfound = 2131624263;

		public static final int toast_localization_unimported = 2131624264;

		public static final int toast_locked = 2131624265;

		public static final int toast_note_feedback = 2131624266;

		public static final int toast_overlay_allow = 2131624267;

		public static final int toast_projection_allow = 2131624268;

		/**
		 * toast_protection_deny comes after toast_projection_allow because proj sorts below prot,
		 * by j against t.
		 */
		public static final int toast_protection_deny = 2131624269;

		public static final int toast_purchased = 2131624270;

		public static final int toast_reset_completed = 2131624271;

		public static final int toast_restore_completed = 2131624272;

		public static final int toast_restore_error = 2131624273;

		public static final int toast_restore_failed = 2131624274;

		public static final int toast_save = 2131624275;

		public static final int toast_save_failed = 2131624276;

		public static final int toast_save_path = 2131624277;

		public static final int toast_stop = 2131624278;

		public static final int toast_storage_deny = 2131624279;

		public static final int toast_sync_failed = 2131624280;

		public static final int toast_unavailable = 2131624281;

		public static final int toast_uncreated_folder = 2131624282;

		public static final int toast_unfound_filemanager = 2131624283;

		public static final int toast_unfound_folder = 2131624284;

		public static final int toast_unfound_mailer = 2131624285;

		public static final int toast_unfound_market = 2131624286;

		public static final int toast_uninput = 2131624287;

		public static final int toast_unlocked = 2131624288;

		public static final int toast_unopened_app = 2131624289;

		public static final int toast_unopened_setting = 2131624290;

		public static final int toast_unpurchased = 2131624291;

		public static final int toast_unshared_app = 2131624292;

		/**
		 * translation at 2131624293 is followed by three translation_import_method_ constants up
		 * to 2131624296.
		 */
		public static final int translation = 2131624293;

		public static final int translation_import_method_file = 2131624294;

		public static final int translation_import_method_list = 2131624295;

		public static final int translation_import_method_original = 2131624296;

		/**
		 * unknown, value_x and value_y take 2131624297 to 2131624299.
		 */
		public static final int unknown = 2131624297;

		public static final int value_x = 2131624298;

		public static final int value_y = 2131624299;

		/**
		 * The last and highest value, 2131624300, is Default plus 364, which matches 365
		 * contiguous constants in all.
		 */
		public static final int zero = 2131624300;
	}

}
