package androidx.core;

public final class R {
    private R() {}

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131755288;
        public static final int TextAppearance_Compat_Notification_Info = 2131755289;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755290;
        public static final int TextAppearance_Compat_Notification_Time = 2131755291;
        public static final int TextAppearance_Compat_Notification_Title = 2131755292;
        public static final int Widget_Compat_NotificationActionContainer = 2131755459;
        public static final int Widget_Compat_NotificationActionText = 2131755460;
    }
    public static final class attr {
        private attr() {}

        public static final int alpha = 2130968618;
        public static final int font = 2130968794;
        public static final int fontProviderAuthority = 2130968796;
        public static final int fontProviderCerts = 2130968797;
        public static final int fontProviderFetchStrategy = 2130968798;
        public static final int fontProviderFetchTimeout = 2130968799;
        public static final int fontProviderPackage = 2130968800;
        public static final int fontProviderQuery = 2130968801;
        public static final int fontStyle = 2130968802;
        public static final int fontVariationSettings = 2130968803;
        public static final int fontWeight = 2130968804;
        public static final int ttcIndex = 2130969099;
    }
    public static final class id {
        private id() {}

        public static final int action_container = 2131361814;
        public static final int action_divider = 2131361816;
        public static final int action_image = 2131361817;
        public static final int action_text = 2131361823;
        public static final int actions = 2131361824;
        public static final int async = 2131361837;
        public static final int blocking = 2131361851;
        public static final int chronometer = 2131361876;
        public static final int forever = 2131361923;
        public static final int icon = 2131361935;
        public static final int icon_group = 2131361936;
        public static final int info = 2131361940;
        public static final int italic = 2131361943;
        public static final int line1 = 2131361963;
        public static final int line3 = 2131361964;
        public static final int normal = 2131361982;
        public static final int notification_background = 2131361983;
        public static final int notification_main_column = 2131361984;
        public static final int notification_main_column_container = 2131361985;
        public static final int right_icon = 2131362011;
        public static final int right_side = 2131362012;
        public static final int tag_transition_group = 2131362081;
        public static final int tag_unhandled_key_event_manager = 2131362082;
        public static final int tag_unhandled_key_listeners = 2131362083;
        public static final int text = 2131362088;
        public static final int text2 = 2131362089;
        public static final int time = 2131362110;
        public static final int title = 2131362111;
    }
    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131427343;
    }
    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131689534;
    }
    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131230853;
        public static final int notification_bg = 2131230854;
        public static final int notification_bg_low = 2131230855;
        public static final int notification_bg_low_normal = 2131230856;
        public static final int notification_bg_low_pressed = 2131230857;
        public static final int notification_bg_normal = 2131230858;
        public static final int notification_bg_normal_pressed = 2131230859;
        public static final int notification_icon_background = 2131230860;
        public static final int notification_template_icon_bg = 2131230861;
        public static final int notification_template_icon_low_bg = 2131230862;
        public static final int notification_tile_bg = 2131230863;
        public static final int notify_panel_notification_icon_bg = 2131230864;
    }
    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165264;
        public static final int compat_button_inset_vertical_material = 2131165265;
        public static final int compat_button_padding_horizontal_material = 2131165266;
        public static final int compat_button_padding_vertical_material = 2131165267;
        public static final int compat_control_corner_material = 2131165268;
        public static final int compat_notification_large_icon_max_height = 2131165269;
        public static final int compat_notification_large_icon_max_width = 2131165270;
        public static final int notification_action_icon_size = 2131165379;
        public static final int notification_action_text_size = 2131165380;
        public static final int notification_big_circle_margin = 2131165381;
        public static final int notification_content_margin_start = 2131165382;
        public static final int notification_large_icon_height = 2131165383;
        public static final int notification_large_icon_width = 2131165384;
        public static final int notification_main_column_padding_top = 2131165385;
        public static final int notification_media_narrow_margin = 2131165386;
        public static final int notification_right_icon_size = 2131165387;
        public static final int notification_right_side_padding_top = 2131165388;
        public static final int notification_small_icon_background_padding = 2131165389;
        public static final int notification_small_icon_size_as_large = 2131165390;
        public static final int notification_subtext_size = 2131165391;
        public static final int notification_top_pad = 2131165392;
        public static final int notification_top_pad_large_text = 2131165393;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] ColorStateListItem = { 16843173, 16843551, 2130968618 };
        public static final int ColorStateListItem_android_color = 0x00000000;
        public static final int ColorStateListItem_android_alpha = 0x00000001;
        public static final int ColorStateListItem_alpha = 0x00000002;
        public static final int[] FontFamily = { 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801 };
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968794, 2130968802, 2130968803, 2130968804, 2130969099 };
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
        public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static final int GradientColor_android_startColor = 0x00000000;
        public static final int GradientColor_android_endColor = 0x00000001;
        public static final int GradientColor_android_type = 0x00000002;
        public static final int GradientColor_android_centerX = 0x00000003;
        public static final int GradientColor_android_centerY = 0x00000004;
        public static final int GradientColor_android_gradientRadius = 0x00000005;
        public static final int GradientColor_android_tileMode = 0x00000006;
        public static final int GradientColor_android_centerColor = 0x00000007;
        public static final int GradientColor_android_startX = 0x00000008;
        public static final int GradientColor_android_startY = 0x00000009;
        public static final int GradientColor_android_endX = 0x0000000a;
        public static final int GradientColor_android_endY = 0x0000000b;
        public static final int[] GradientColorItem = { 16843173, 16844052 };
        public static final int GradientColorItem_android_color = 0x00000000;
        public static final int GradientColorItem_android_offset = 0x00000001;
    }
    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099758;
        public static final int notification_icon_bg_color = 2131099759;
        public static final int ripple_material_light = 2131099769;
        public static final int secondary_text_default_material_light = 2131099771;
    }
    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131558464;
        public static final int notification_action_tombstone = 2131558465;
        public static final int notification_template_custom_big = 2131558466;
        public static final int notification_template_icon_group = 2131558467;
        public static final int notification_template_part_chronometer = 2131558468;
        public static final int notification_template_part_time = 2131558469;
    }
}
