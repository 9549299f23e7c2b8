package com.tapsdk.tapad;

/** The resources of the TapAd SDK; their ids are pinned in res/values/public.xml. */
public final class R {
    public static final class id {
        public static final int pb_progress = 0x7f070e00;
        public static final int tapad_accelerate_tip = 0x7f070e01;
        public static final int tapad_install_floating_layer = 0x7f070e02;
        public static final int tapad_overlay_wrapper_tag = 0x7f070e03;
        public static final int tv_content = 0x7f070e04;
        public static final int tv_sub_content = 0x7f070e05;
        public static final int tv_sub_title = 0x7f070e06;
        public static final int tv_title = 0x7f070e07;
    }
    public static final class layout {
        public static final int tapad_feed_ad_view_image_text_default = 0x7f020e00;
        public static final int tapad_feed_ad_view_image_text_download = 0x7f020e01;
        public static final int tapad_feed_ad_view_image_text_score = 0x7f020e02;
        public static final int tapad_feed_ad_view_mini_image_text_default = 0x7f020e03;
        public static final int tapad_feed_ad_view_mini_image_text_score = 0x7f020e04;
        public static final int tapad_feed_ad_view_mini_text_image_default = 0x7f020e05;
        public static final int tapad_feed_ad_view_mini_text_image_score = 0x7f020e06;
        public static final int tapad_feed_ad_view_text_float_default = 0x7f020e07;
        public static final int tapad_feed_ad_view_text_float_only = 0x7f020e08;
        public static final int tapad_feed_ad_view_text_float_score = 0x7f020e09;
        public static final int tapad_feed_ad_view_text_image_default = 0x7f020e0a;
        public static final int tapad_feed_ad_view_text_image_download_first = 0x7f020e0b;
        public static final int tapad_feed_ad_view_text_image_download_two = 0x7f020e0c;
        public static final int tapad_feed_ad_view_text_image_score = 0x7f020e0d;
    }
    public static final class string {
        public static final int tapad_download_last_duration = 0x7f120e00;
        public static final int tapad_str_seconds = 0x7f120e01;
    }
}
