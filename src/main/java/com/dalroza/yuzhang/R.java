package com.dalroza.yuzhang;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black;
        public static int danger_red;
        public static int dark_background;
        public static int dark_surface;
        public static int gold;
        public static int primary_blue;
        public static int success_green;
        public static int warning_yellow;
        public static int white;

        private color() {
        }

        static {
            black = 2131099721;
            danger_red = 2131099752;
            dark_background = 2131099753;
            dark_surface = 2131099754;
            gold = 2131099816;
            primary_blue = 2131100584;
            success_green = 2131100646;
            warning_yellow = 2131100762;
            white = 2131100766;
        }
    }

    public static final class drawable {
        public static int icon_alert_pixel;
        public static int icon_contract_pixel;
        public static int icon_facility_pixel;
        public static int icon_guard_pixel;
        public static int icon_money_pixel;
        public static int icon_policy_pixel;
        public static int icon_prisoner_pixel;
        public static int icon_report_pixel;
        public static int icon_research_pixel;
        public static int icon_schedule_pixel;
        public static int pixel_contraband_search;
        public static int pixel_media_briefing;
        public static int pixel_police_cap;
        public static int pixel_rehab_class;
        public static int warden_app_icon;
        public static int warden_title_logo;

        private drawable() {
        }

        static {
            icon_alert_pixel = 2131231302;
            icon_contract_pixel = 2131231306;
            icon_facility_pixel = 2131231307;
            icon_guard_pixel = 2131231308;
            icon_money_pixel = 2131231310;
            icon_policy_pixel = 2131231311;
            icon_prisoner_pixel = 2131231312;
            icon_report_pixel = 2131231313;
            icon_research_pixel = 2131231314;
            icon_schedule_pixel = 2131231315;
            pixel_contraband_search = 2131231982;
            pixel_media_briefing = 2131231983;
            pixel_police_cap = 2131231984;
            pixel_rehab_class = 2131231985;
            warden_app_icon = 2131232376;
            warden_title_logo = 2131232377;
        }
    }

    public static final class font {
        public static int fusion_pixel_mono;
        public static int fusion_pixel_prop;
        public static int fusion_pixel_prop_bold;
        public static int lenovo_xiaoxin_chaoku;
        public static int warden_pixel;

        private font() {
        }

        static {
            fusion_pixel_mono = 2131296256;
            fusion_pixel_prop = 2131296257;
            fusion_pixel_prop_bold = 2131296258;
            lenovo_xiaoxin_chaoku = 2131296259;
            warden_pixel = 2131296261;
        }
    }

    public static final class mipmap {
        public static int ic_launcher;

        private mipmap() {
        }

        static {
            ic_launcher = 2131689504;
        }
    }

    public static final class raw {
        public static int build_facility;
        public static int cash_reward;
        public static int cell_door_clang;
        public static int contraband_search;
        public static int error_buzz;
        public static int guard_whistle;
        public static int media_briefing;
        public static int menu_select;
        public static int page_open;
        public static int pixel_button_click;
        public static int prison_ambience_loop;
        public static int rehabilitation_class;
        public static int riot_alarm;
        public static int save_confirm;
        public static int warden_alert;
        public static int warden_shift;

        private raw() {
        }

        static {
            build_facility = 2131820545;
            cash_reward = 2131820546;
            cell_door_clang = 2131820547;
            contraband_search = 2131820548;
            error_buzz = 2131820549;
            guard_whistle = 2131820550;
            media_briefing = 2131820567;
            menu_select = 2131820568;
            page_open = 2131820570;
            pixel_button_click = 2131820571;
            prison_ambience_loop = 2131820572;
            rehabilitation_class = 2131820573;
            riot_alarm = 2131820574;
            save_confirm = 2131820575;
            warden_alert = 2131820577;
            warden_shift = 2131820578;
        }
    }

    public static final class string {
        public static int app_name;

        private string() {
        }

        static {
            app_name = 2131886181;
        }
    }

    public static final class style {
        public static int Theme_PrisonWarden;

        private style() {
        }

        static {
            Theme_PrisonWarden = 2131952292;
        }
    }

    public static final class xml {
        public static int anythink_bk_gdt_file_path;
        public static int anythink_bk_tt_file_path;

        private xml() {
        }

        static {
            anythink_bk_gdt_file_path = 2132082689;
            anythink_bk_tt_file_path = 2132082690;
        }
    }
}
