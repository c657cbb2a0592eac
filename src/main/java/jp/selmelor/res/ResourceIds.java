/*
 * Holds fixed int constants named after Play Services and status-bar strings, in a nested holder
 * that cannot be instantiated. As static final ints with literal values they are compile-time
 * constants, copied into each class that reads them, so a changed value takes effect only after
 * those classes are recompiled.
 */
package jp.selmelor.res;

public final class ResourceIds {
    public static final class PlayServicesStrings {
        /**
         * The named values run one apart, from 2131624004 here to 2131624021 for
         * common_signin_button_text_long, and each must keep matching the value its reader
         * expects.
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
        public static final int s1 = 2131624220;
        public static final int s2 = 2131624221;
        public static final int s3 = 2131624222;
        public static final int s4 = 2131624223;
        public static final int s5 = 2131624224;
        public static final int s6 = 2131624225;
        public static final int s7 = 2131624226;
        public static final int status_bar_notification_info_overflow = 2131624241;

        /**
         * The private constructor keeps the class a pure constant holder.
         */
        private PlayServicesStrings() {}
    }
}
