package cn.jiguang.jgssp.adapter.milavex;

public final class R
{
    private R()
    {
    }
    
    public static final class anim
    {
        public static int milavex_dialog_slide_in_bottom;
        public static int milavex_dialog_slide_out_bottom;
        
        private anim()
        {
        }
        
        static
        {
            R.anim.milavex_dialog_slide_in_bottom = 2130771980;
            R.anim.milavex_dialog_slide_out_bottom = 2130771981;
        }
    }
    
    public static final class attr
    {
        public static int milavex_ci_border_color;
        public static int milavex_ci_border_width;
        public static int milavex_ci_create_border;
        public static int milavex_ci_round_radius;
        public static int milavex_ci_shape_type;
        public static int milavex_la_colors;
        public static int milavex_la_duration;
        public static int milavex_la_k;
        public static int milavex_la_play_mode;
        public static int milavex_la_positions;
        public static int milavex_la_radius;
        public static int milavex_la_repeat;
        public static int milavex_la_w;
        
        private attr()
        {
        }
        
        static
        {
            R.attr.milavex_ci_border_color = 2130968622;
            R.attr.milavex_ci_border_width = 2130968623;
            R.attr.milavex_ci_create_border = 2130968624;
            R.attr.milavex_ci_round_radius = 2130968625;
            R.attr.milavex_ci_shape_type = 2130968626;
            R.attr.milavex_la_colors = 2130968627;
            R.attr.milavex_la_duration = 2130968628;
            R.attr.milavex_la_k = 2130968629;
            R.attr.milavex_la_play_mode = 2130968630;
            R.attr.milavex_la_positions = 2130968631;
            R.attr.milavex_la_radius = 2130968632;
            R.attr.milavex_la_repeat = 2130968633;
            R.attr.milavex_la_w = 2130968634;
        }
    }
    
    public static final class dimen
    {
        public static int milavex_30;
        public static int milavex_45;
        public static int milavex_inter_margin_left;
        
        private dimen()
        {
        }
        
        static
        {
            R.dimen.milavex_30 = 2131165265;
            R.dimen.milavex_45 = 2131165266;
            R.dimen.milavex_inter_margin_left = 2131165267;
        }
    }
    
    public static final class drawable
    {
        public static int milavex_arrow_base;
        public static int milavex_arrow_down;
        public static int milavex_arrow_left;
        public static int milavex_arrow_right;
        public static int milavex_arrow_up;
        public static int milavex_image_ad_close;
        public static int milavex_image_ad_logo;
        public static int milavex_image_ad_sound_off;
        public static int milavex_image_ad_sound_on;
        public static int milavex_image_shake_new;
        public static int milavex_image_video_back_left;
        public static int milavex_image_video_fullscreen;
        public static int milavex_image_video_mute;
        public static int milavex_image_video_play;
        public static int milavex_image_video_replay;
        public static int milavex_image_video_small;
        public static int milavex_image_video_unmute;
        public static int milavex_joy_pocket_1;
        public static int milavex_joy_pocket_2;
        public static int milavex_joy_pocket_3;
        public static int milavex_round_bg;
        public static int milavex_shape_app_icon_bg;
        public static int milavex_shape_app_info_bg;
        public static int milavex_shape_auto_open_bg;
        public static int milavex_shape_auto_open_btn;
        public static int milavex_shape_blur_bg;
        public static int milavex_shape_close_bt;
        public static int milavex_shape_continue_btn;
        public static int milavex_shape_cta_bg;
        public static int milavex_shape_cta_bt;
        public static int milavex_shape_dialog_bg;
        public static int milavex_shape_download_btn;
        public static int milavex_shape_exit_btn;
        public static int milavex_shape_image_video_block;
        public static int milavex_shape_skip_bt;
        public static int milavex_shape_skip_button_bg;
        public static int milavex_shape_video_progress;
        public static int milavex_shape_view_bg;
        public static int milavex_whitebg_stroke33;
        public static int adjg_gdt_platform_icon;
        
        private drawable()
        {
        }
        
        static
        {
            R.drawable.milavex_arrow_base = 2131230840;
            R.drawable.milavex_arrow_down = 2131230841;
            R.drawable.milavex_arrow_left = 2131230842;
            R.drawable.milavex_arrow_right = 2131230843;
            R.drawable.milavex_arrow_up = 2131230844;
            R.drawable.milavex_image_ad_close = 2131230845;
            R.drawable.milavex_image_ad_logo = 2131230846;
            R.drawable.milavex_image_ad_sound_off = 2131230847;
            R.drawable.milavex_image_ad_sound_on = 2131230848;
            R.drawable.milavex_image_shake_new = 2131230849;
            R.drawable.milavex_image_video_back_left = 2131230850;
            R.drawable.milavex_image_video_fullscreen = 2131230851;
            R.drawable.milavex_image_video_mute = 2131230852;
            R.drawable.milavex_image_video_play = 2131230853;
            R.drawable.milavex_image_video_replay = 2131230854;
            R.drawable.milavex_image_video_small = 2131230855;
            R.drawable.milavex_image_video_unmute = 2131230856;
            R.drawable.milavex_joy_pocket_1 = 2131230857;
            R.drawable.milavex_joy_pocket_2 = 2131230858;
            R.drawable.milavex_joy_pocket_3 = 2131230859;
            R.drawable.milavex_round_bg = 2131230860;
            R.drawable.milavex_shape_app_icon_bg = 2131230861;
            R.drawable.milavex_shape_app_info_bg = 2131230862;
            R.drawable.milavex_shape_auto_open_bg = 2131230863;
            R.drawable.milavex_shape_auto_open_btn = 2131230864;
            R.drawable.milavex_shape_blur_bg = 2131230865;
            R.drawable.milavex_shape_close_bt = 2131230866;
            R.drawable.milavex_shape_continue_btn = 2131230867;
            R.drawable.milavex_shape_cta_bg = 2131230868;
            R.drawable.milavex_shape_cta_bt = 2131230869;
            R.drawable.milavex_shape_dialog_bg = 2131230870;
            R.drawable.milavex_shape_download_btn = 2131230871;
            R.drawable.milavex_shape_exit_btn = 2131230872;
            R.drawable.milavex_shape_image_video_block = 2131230873;
            R.drawable.milavex_shape_skip_bt = 2131230876;
            R.drawable.milavex_shape_skip_button_bg = 2131230877;
            R.drawable.milavex_shape_video_progress = 2131230878;
            R.drawable.milavex_shape_view_bg = 2131230879;
            R.drawable.milavex_whitebg_stroke33 = 2131230880;
            R.drawable.adjg_gdt_platform_icon = 2131230881;
        }
    }
    
    public static final class id
    {
        public static int milavex_interstitial;
        public static int milavex_interstitial_app_icon;
        public static int milavex_interstitial_app_info;
        public static int milavex_interstitial_app_title;
        public static int milavex_interstitial_blur_image;
        public static int milavex_interstitial_click_group;
        public static int milavex_interstitial_close_ll;
        public static int milavex_interstitial_close_text;
        public static int milavex_interstitial_cta_bt;
        public static int milavex_interstitial_cta_bt_bottom;
        public static int milavex_interstitial_cta_bt_gd;
        public static int milavex_interstitial_cta_ll;
        public static int milavex_interstitial_logo_image;
        public static int milavex_interstitial_post;
        public static int milavex_interstitial_post_image;
        public static int milavex_interstitial_post_media;
        public static int milavex_interstitial_privacy_ll;
        public static int milavex_interstitial_shake_layout;
        public static int milavex_interstitial_skip_ll;
        public static int milavex_interstitial_skip_text;
        public static int milavex_interstitial_small_shake;
        public static int milavex_interstitial_sound_and_skip_layout;
        public static int milavex_interstitial_sound_image;
        public static int milavex_native_video_app_container;
        public static int milavex_native_video_big_replay;
        public static int milavex_native_video_blurImageView;
        public static int milavex_native_video_bottom_progress;
        public static int milavex_native_video_fullscreen_btn;
        public static int milavex_native_video_fullscreen_rl;
        public static int milavex_native_video_layout_bottom;
        public static int milavex_native_video_sound_btn;
        public static int milavex_native_video_sound_rl;
        public static int milavex_native_video_start_btn;
        public static int milavex_native_video_start_rl;
        public static int milavex_native_video_surface_container;
        public static int milavex_native_video_thumb;
        public static int milavex_open_ad_button;
        public static int milavex_open_ad_image;
        public static int milavex_open_ad_text;
        public static int milavex_reward_app_developer;
        public static int milavex_reward_app_icon;
        public static int milavex_reward_app_info_include;
        public static int milavex_reward_app_info_layout;
        public static int milavex_reward_app_name;
        public static int milavex_reward_app_version;
        public static int milavex_reward_blur_image;
        public static int milavex_reward_close_image;
        public static int milavex_reward_cta_bt;
        public static int milavex_reward_cta_bt_bottom;
        public static int milavex_reward_cta_bt_gd;
        public static int milavex_reward_cta_group;
        public static int milavex_reward_cta_ll;
        public static int milavex_reward_left_time_ll;
        public static int milavex_reward_left_time_text;
        public static int milavex_reward_ll;
        public static int milavex_reward_logo_image;
        public static int milavex_reward_post_image;
        public static int milavex_reward_post_media;
        public static int milavex_reward_privacy_include;
        public static int milavex_reward_rl;
        public static int milavex_reward_shake_layout;
        public static int milavex_reward_skip_button;
        public static int milavex_reward_small_shake;
        public static int milavex_reward_sound_and_skip_layout;
        public static int milavex_reward_sound_image;
        public static int milavex_splash_blur_image;
        public static int milavex_splash_cta_bt;
        public static int milavex_splash_cta_bt_bottom;
        public static int milavex_splash_cta_bt_gd;
        public static int milavex_splash_cta_ll;
        public static int milavex_splash_icon_text_layout;
        public static int milavex_splash_logo_image;
        public static int milavex_splash_post_group;
        public static int milavex_splash_post_image;
        public static int milavex_splash_post_media;
        public static int milavex_splash_privacy_ll;
        public static int milavex_splash_shake_group;
        public static int milavex_splash_shake_layout;
        public static int milavex_splash_shake_text;
        public static int milavex_splash_skip_ll;
        public static int milavex_splash_skip_text;
        public static int milavex_splash_sound_and_skip_layout;
        public static int milavex_splash_sound_image;
        public static int auto;
        public static int cta_fl;
        public static int dialog_continue_btn;
        public static int dialog_exit_btn;
        public static int dialog_title;
        public static int fb_rb_click;
        public static int fb_rb_close;
        public static int fb_rb_copy;
        public static int fb_rb_illegal;
        public static int fb_rb_jump;
        public static int fb_rb_other;
        public static int fb_rb_sham;
        public static int fb_rb_show_exception;
        public static int fb_rb_uninterested;
        public static int fb_rb_vulgar;
        public static int fb_rg;
        public static int feddback_close;
        public static int feedback_content;
        public static int feedback_submit;
        public static int inputHint;
        public static int line;
        public static int manual;
        
        private id()
        {
        }
        
        static
        {
            R.id.milavex_interstitial = 2131361878;
            R.id.milavex_interstitial_app_icon = 2131361879;
            R.id.milavex_interstitial_app_info = 2131361880;
            R.id.milavex_interstitial_app_title = 2131361881;
            R.id.milavex_interstitial_blur_image = 2131361882;
            R.id.milavex_interstitial_click_group = 2131361883;
            R.id.milavex_interstitial_close_ll = 2131361884;
            R.id.milavex_interstitial_close_text = 2131361885;
            R.id.milavex_interstitial_cta_bt = 2131361886;
            R.id.milavex_interstitial_cta_bt_bottom = 2131361887;
            R.id.milavex_interstitial_cta_bt_gd = 2131361888;
            R.id.milavex_interstitial_cta_ll = 2131361889;
            R.id.milavex_interstitial_logo_image = 2131361890;
            R.id.milavex_interstitial_post = 2131361891;
            R.id.milavex_interstitial_post_image = 2131361892;
            R.id.milavex_interstitial_post_media = 2131361893;
            R.id.milavex_interstitial_privacy_ll = 2131361894;
            R.id.milavex_interstitial_shake_layout = 2131361895;
            R.id.milavex_interstitial_skip_ll = 2131361896;
            R.id.milavex_interstitial_skip_text = 2131361897;
            R.id.milavex_interstitial_small_shake = 2131361898;
            R.id.milavex_interstitial_sound_and_skip_layout = 2131361899;
            R.id.milavex_interstitial_sound_image = 2131361900;
            R.id.milavex_native_video_app_container = 2131361901;
            R.id.milavex_native_video_big_replay = 2131361902;
            R.id.milavex_native_video_blurImageView = 2131361903;
            R.id.milavex_native_video_bottom_progress = 2131361904;
            R.id.milavex_native_video_fullscreen_btn = 2131361905;
            R.id.milavex_native_video_fullscreen_rl = 2131361906;
            R.id.milavex_native_video_layout_bottom = 2131361907;
            R.id.milavex_native_video_sound_btn = 2131361908;
            R.id.milavex_native_video_sound_rl = 2131361909;
            R.id.milavex_native_video_start_btn = 2131361910;
            R.id.milavex_native_video_start_rl = 2131361911;
            R.id.milavex_native_video_surface_container = 2131361912;
            R.id.milavex_native_video_thumb = 2131361913;
            R.id.milavex_open_ad_button = 2131361914;
            R.id.milavex_open_ad_image = 2131361915;
            R.id.milavex_open_ad_text = 2131361916;
            R.id.milavex_reward_app_developer = 2131361917;
            R.id.milavex_reward_app_icon = 2131361918;
            R.id.milavex_reward_app_info_include = 2131361919;
            R.id.milavex_reward_app_info_layout = 2131361920;
            R.id.milavex_reward_app_name = 2131361921;
            R.id.milavex_reward_app_version = 2131361922;
            R.id.milavex_reward_blur_image = 2131361923;
            R.id.milavex_reward_close_image = 2131361924;
            R.id.milavex_reward_cta_bt = 2131361925;
            R.id.milavex_reward_cta_bt_bottom = 2131361926;
            R.id.milavex_reward_cta_bt_gd = 2131361927;
            R.id.milavex_reward_cta_group = 2131361928;
            R.id.milavex_reward_cta_ll = 2131361929;
            R.id.milavex_reward_left_time_ll = 2131361930;
            R.id.milavex_reward_left_time_text = 2131361931;
            R.id.milavex_reward_ll = 2131361932;
            R.id.milavex_reward_logo_image = 2131361933;
            R.id.milavex_reward_post_image = 2131361934;
            R.id.milavex_reward_post_media = 2131361935;
            R.id.milavex_reward_privacy_include = 2131361936;
            R.id.milavex_reward_rl = 2131361937;
            R.id.milavex_reward_shake_layout = 2131361938;
            R.id.milavex_reward_skip_button = 2131361939;
            R.id.milavex_reward_small_shake = 2131361940;
            R.id.milavex_reward_sound_and_skip_layout = 2131361941;
            R.id.milavex_reward_sound_image = 2131361942;
            R.id.milavex_splash_blur_image = 2131361943;
            R.id.milavex_splash_cta_bt = 2131361944;
            R.id.milavex_splash_cta_bt_bottom = 2131361945;
            R.id.milavex_splash_cta_bt_gd = 2131361946;
            R.id.milavex_splash_cta_ll = 2131361947;
            R.id.milavex_splash_icon_text_layout = 2131361948;
            R.id.milavex_splash_logo_image = 2131361949;
            R.id.milavex_splash_post_group = 2131361950;
            R.id.milavex_splash_post_image = 2131361951;
            R.id.milavex_splash_post_media = 2131361952;
            R.id.milavex_splash_privacy_ll = 2131361953;
            R.id.milavex_splash_shake_group = 2131361954;
            R.id.milavex_splash_shake_layout = 2131361955;
            R.id.milavex_splash_shake_text = 2131361956;
            R.id.milavex_splash_skip_ll = 2131361957;
            R.id.milavex_splash_skip_text = 2131361958;
            R.id.milavex_splash_sound_and_skip_layout = 2131361959;
            R.id.milavex_splash_sound_image = 2131361960;
            R.id.auto = 2131362157;
            R.id.cta_fl = 2131362455;
            R.id.dialog_continue_btn = 2131362483;
            R.id.dialog_exit_btn = 2131362484;
            R.id.dialog_title = 2131362488;
            R.id.fb_rb_click = 2131362638;
            R.id.fb_rb_close = 2131362639;
            R.id.fb_rb_copy = 2131362640;
            R.id.fb_rb_illegal = 2131362641;
            R.id.fb_rb_jump = 2131362642;
            R.id.fb_rb_other = 2131362643;
            R.id.fb_rb_sham = 2131362644;
            R.id.fb_rb_show_exception = 2131362645;
            R.id.fb_rb_uninterested = 2131362646;
            R.id.fb_rb_vulgar = 2131362647;
            R.id.fb_rg = 2131362648;
            R.id.feddback_close = 2131362649;
            R.id.feedback_content = 2131362653;
            R.id.feedback_submit = 2131362654;
            R.id.inputHint = 2131362792;
            R.id.line = 2131364108;
            R.id.manual = 2131364183;
        }
    }
    
    public static final class layout
    {
        public static int milavex_dialog_skip_intercept;
        public static int milavex_layout_app_info;
        public static int milavex_layout_feedback;
        public static int milavex_layout_interstitial;
        public static int milavex_layout_native_privacy;
        public static int milavex_layout_open_ad;
        public static int milavex_layout_reward;
        public static int milavex_layout_splash;
        public static int milavex_video_player_layout;
        
        private layout()
        {
        }
        
        static
        {
            R.layout.milavex_dialog_skip_intercept = 2131558438;
            R.layout.milavex_layout_app_info = 2131558439;
            R.layout.milavex_layout_feedback = 2131558440;
            R.layout.milavex_layout_interstitial = 2131558441;
            R.layout.milavex_layout_native_privacy = 2131558443;
            R.layout.milavex_layout_open_ad = 2131558444;
            R.layout.milavex_layout_reward = 2131558445;
            R.layout.milavex_layout_splash = 2131558446;
            R.layout.milavex_video_player_layout = 2131558447;
        }
    }
    
    public static final class raw
    {
        public static int milavex_keep;
        
        private raw()
        {
        }
        
        static
        {
            R.raw.milavex_keep = 2131820544;
        }
    }
    
    public static final class string
    {
        public static int milavex_ad;
        public static int milavex_ad_desc;
        public static int milavex_ad_title;
        public static int milavex_back;
        public static int milavex_click_show;
        public static int milavex_close;
        public static int milavex_close_ad_cancel;
        public static int milavex_close_ad_message;
        public static int milavex_close_ad_ok;
        public static int milavex_close_ad_title;
        public static int milavex_close_args;
        public static int milavex_shake_see_detail;
        public static int milavex_skip5;
        public static int milavex_skip_ad_args;
        public static int milavex_skip_args1;
        public static int milavex_skip_args2;
        public static int app_name;
        
        private string()
        {
        }
        
        static
        {
            R.string.milavex_ad = 2131886109;
            R.string.milavex_ad_desc = 2131886110;
            R.string.milavex_ad_title = 2131886111;
            R.string.milavex_back = 2131886112;
            R.string.milavex_click_show = 2131886113;
            R.string.milavex_close = 2131886114;
            R.string.milavex_close_ad_cancel = 2131886115;
            R.string.milavex_close_ad_message = 2131886116;
            R.string.milavex_close_ad_ok = 2131886117;
            R.string.milavex_close_ad_title = 2131886118;
            R.string.milavex_close_args = 2131886119;
            R.string.milavex_shake_see_detail = 2131886120;
            R.string.milavex_skip5 = 2131886121;
            R.string.milavex_skip_ad_args = 2131886122;
            R.string.milavex_skip_args1 = 2131886123;
            R.string.milavex_skip_args2 = 2131886124;
            R.string.app_name = 2131886181;
        }
    }
    
    public static final class style
    {
        public static int milavex_base_theme;
        public static int milavex_custom_dialog;
        public static int milavex_custom_fullscreen_dialog;
        public static int milavex_dialog_window_anim;
        public static int milavex_land_theme;
        public static int milavex_transparent_lang;
        public static int milavex_transparent_style;
        
        private style()
        {
        }
        
        static
        {
            R.style.milavex_base_theme = 2131952787;
            R.style.milavex_custom_dialog = 2131952788;
            R.style.milavex_custom_fullscreen_dialog = 2131952789;
            R.style.milavex_dialog_window_anim = 2131952790;
            R.style.milavex_land_theme = 2131952791;
            R.style.milavex_transparent_lang = 2131952792;
            R.style.milavex_transparent_style = 2131952793;
        }
    }
    
    public static final class styleable
    {
        public static int TbCircleImageView_milavex_ci_border_color;
        public static int TbCircleImageView_milavex_ci_border_width = 1;
        public static int TbCircleImageView_milavex_ci_create_border = 2;
        public static int TbCircleImageView_milavex_ci_round_radius = 3;
        public static int TbCircleImageView_milavex_ci_shape_type = 4;
        public static int[] TbCircleImageView;
        public static int TbLightingAnimationView_milavex_la_colors;
        public static int TbLightingAnimationView_milavex_la_duration = 1;
        public static int TbLightingAnimationView_milavex_la_k = 2;
        public static int TbLightingAnimationView_milavex_la_play_mode = 3;
        public static int TbLightingAnimationView_milavex_la_positions = 4;
        public static int TbLightingAnimationView_milavex_la_radius = 5;
        public static int TbLightingAnimationView_milavex_la_repeat = 6;
        public static int TbLightingAnimationView_milavex_la_w = 7;
        public static int[] TbLightingAnimationView;
        
        private styleable()
        {
        }
        
        static
        {
            R.styleable.TbCircleImageView = new int[] { 2130968622, 2130968623, 2130968624, 2130968625, 2130968626 };
            R.styleable.TbLightingAnimationView = new int[] { 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634 };
        }
    }
    
    public static final class xml
    {
        public static int milavex_provider_paths;
        
        private xml()
        {
        }
        
        static
        {
            R.xml.milavex_provider_paths = 2132082688;
        }
    }
}
