package ru.galsatix.moviequotes;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int ListView=0x7f090002;
        public static final int Theme_IAPTheme=0x7f090003;
        public static final int button=0x7f090004;
        public static final int button_small=0x7f090005;
    }
    public static final class string {
        public static final int accept=0x7f060000;
        public static final int alphavit=0x7f06001b;
        public static final int app_name=0x7f06001c;
        public static final int cantUseHintComment=0x7f06001d;
        public static final int chooseLevel=0x7f06001e;
        public static final int close=0x7f06001f;
        public static final int closedDialogText=0x7f060020;
        public static final int closedDialogTitle=0x7f060021;
        public static final int common_google_play_services_enable_button=0x7f060001;
        public static final int common_google_play_services_enable_text=0x7f060002;
        public static final int common_google_play_services_enable_title=0x7f060003;
        public static final int common_google_play_services_install_button=0x7f060004;
        public static final int common_google_play_services_install_text=0x7f060005;
        public static final int common_google_play_services_install_title=0x7f060006;
        public static final int common_google_play_services_notification_ticker=0x7f060007;
        public static final int common_google_play_services_unknown_issue=0x7f060008;
        public static final int common_google_play_services_unsupported_text=0x7f060009;
        public static final int common_google_play_services_update_button=0x7f06000a;
        public static final int common_google_play_services_update_text=0x7f06000b;
        public static final int common_google_play_services_update_title=0x7f06000c;
        public static final int common_google_play_services_updating_text=0x7f06000d;
        public static final int common_google_play_services_wear_update_text=0x7f06000e;
        public static final int common_open_on_phone=0x7f06000f;
        public static final int common_signin_button_text=0x7f060010;
        public static final int common_signin_button_text_long=0x7f060011;
        public static final int complete=0x7f060022;
        public static final int complitText=0x7f060023;
        public static final int complitTitle1=0x7f060024;
        public static final int complitTitle2=0x7f060025;
        public static final int complitTitle3=0x7f060026;
        public static final int contin=0x7f060027;
        public static final int create_calendar_message=0x7f060012;
        public static final int create_calendar_title=0x7f060013;
        public static final int debug_menu_ad_information=0x7f060014;
        public static final int debug_menu_creative_preview=0x7f060015;
        public static final int debug_menu_title=0x7f060016;
        public static final int debug_menu_troubleshooting=0x7f060017;
        public static final int decline=0x7f060018;
        public static final int everydayText=0x7f060028;
        public static final int everydayTitle=0x7f060029;
        public static final int level=0x7f06002a;
        public static final int newLevelUnlocked=0x7f06002b;
        public static final int newLevelUnlockedText=0x7f06002c;
        public static final int no_thanks=0x7f06002d;
        public static final int play=0x7f06002e;
        public static final int rate=0x7f06002f;
        public static final int rate_text=0x7f060030;
        public static final int rate_title=0x7f060031;
        public static final int reset=0x7f060032;
        public static final int resetComment=0x7f060033;
        public static final int settings=0x7f060034;
        public static final int sound=0x7f060035;
        public static final int store_picture_message=0x7f060019;
        public static final int store_picture_title=0x7f06001a;
        public static final int useHintAsk=0x7f060036;
        public static final int useHintComment=0x7f060037;
    }
    public static final class raw {
        public static final int e_oh=0x7f050000;
        public static final int menu_click=0x7f050001;
        public static final int scale_d6=0x7f050002;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class layout {
        public static final int activity_game=0x7f040000;
        public static final int activity_level=0x7f040001;
        public static final int activity_list_levels=0x7f040002;
        public static final int activity_main_menu=0x7f040003;
        public static final int dialog=0x7f040004;
        public static final int dialog_settings=0x7f040005;
        public static final int native_express_ad_container=0x7f040006;
        public static final int view_input_box=0x7f040007;
        public static final int view_input_box_answer_char=0x7f040008;
        public static final int view_input_box_answer_char_fix=0x7f040009;
        public static final int view_input_box_keyboard_char=0x7f04000a;
        public static final int view_level_item=0x7f04000b;
        public static final int view_list_levels_item=0x7f04000c;
        public static final int view_list_levels_item_closed=0x7f04000d;
        public static final int view_top_bar=0x7f04000e;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0c0000;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f0b000f;
        public static final int RelativeLayout1=0x7f0b000a;
        public static final int ad_card_view=0x7f0b0018;
        public static final int adjust_height=0x7f0b0001;
        public static final int adjust_width=0x7f0b0002;
        public static final int app_name=0x7f0b0011;
        public static final int auto=0x7f0b0007;
        public static final int backButton=0x7f0b0021;
        public static final int button_play=0x7f0b0012;
        public static final int button_rate=0x7f0b0016;
        public static final int button_reset=0x7f0b0017;
        public static final int button_settings=0x7f0b0013;
        public static final int centerText=0x7f0b0024;
        public static final int checkBox_sound=0x7f0b0015;
        public static final int dark=0x7f0b0008;
        public static final int hint_button=0x7f0b0025;
        public static final int icon_only=0x7f0b0004;
        public static final int imageCheck=0x7f0b001d;
        public static final int imageViewCoin=0x7f0b0022;
        public static final int inputAnswerLine1=0x7f0b0019;
        public static final int inputAnswerLine2=0x7f0b001a;
        public static final int inputBox=0x7f0b000c;
        public static final int item_touch_helper_previous_elevation=0x7f0b0000;
        public static final int keyboardGridView=0x7f0b001b;
        public static final int light=0x7f0b0009;
        public static final int listLevelItems=0x7f0b000e;
        public static final int listLevels=0x7f0b0010;
        public static final int none=0x7f0b0003;
        public static final int progressBarComplete=0x7f0b0020;
        public static final int standard=0x7f0b0005;
        public static final int textComplit=0x7f0b001f;
        public static final int textLevelNum=0x7f0b001e;
        public static final int textQuotes=0x7f0b000d;
        public static final int textQuotesOnLivelItem=0x7f0b001c;
        public static final int textView1=0x7f0b0014;
        public static final int textViewCoinsCount=0x7f0b0023;
        public static final int topBar=0x7f0b000b;
        public static final int wide=0x7f0b0006;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_button=0x7f020001;
        public static final int back_button_pressed=0x7f020002;
        public static final int background=0x7f020003;
        public static final int btn_hint=0x7f020004;
        public static final int btn_hint_pressed=0x7f020005;
        public static final int button=0x7f020006;
        public static final int button_default=0x7f020007;
        public static final int button_pressed=0x7f020008;
        public static final int button_small=0x7f020009;
        public static final int button_small_default=0x7f02000a;
        public static final int button_small_pressed=0x7f02000b;
        public static final int coin=0x7f02000c;
        public static final int common_full_open_on_phone=0x7f02000d;
        public static final int common_google_signin_btn_icon_dark=0x7f02000e;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f02000f;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020010;
        public static final int common_google_signin_btn_icon_dark_normal_background=0x7f020011;
        public static final int common_google_signin_btn_icon_disabled=0x7f020012;
        public static final int common_google_signin_btn_icon_light=0x7f020013;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020014;
        public static final int common_google_signin_btn_icon_light_normal=0x7f020015;
        public static final int common_google_signin_btn_icon_light_normal_background=0x7f020016;
        public static final int common_google_signin_btn_text_dark=0x7f020017;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020018;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020019;
        public static final int common_google_signin_btn_text_dark_normal_background=0x7f02001a;
        public static final int common_google_signin_btn_text_disabled=0x7f02001b;
        public static final int common_google_signin_btn_text_light=0x7f02001c;
        public static final int common_google_signin_btn_text_light_focused=0x7f02001d;
        public static final int common_google_signin_btn_text_light_normal=0x7f02001e;
        public static final int common_google_signin_btn_text_light_normal_background=0x7f02001f;
        public static final int googleg_disabled_color_18=0x7f020020;
        public static final int googleg_standard_color_18=0x7f020021;
        public static final int hint=0x7f020022;
        public static final int inputbox_answer_char_bg=0x7f020023;
        public static final int inputbox_answer_char_fix_bg=0x7f020024;
        public static final int inputbox_keyboard_char_bg=0x7f020025;
        public static final int level_closed=0x7f020026;
        public static final int level_closed_default=0x7f020027;
        public static final int level_closed_pressed=0x7f020028;
        public static final int level_open=0x7f020029;
        public static final int level_open_default=0x7f02002a;
        public static final int level_open_pressed=0x7f02002b;
        public static final int locked_ico=0x7f02002c;
        public static final int logo_main=0x7f02002d;
        public static final int ok_ico=0x7f02002e;
        public static final int progressbar=0x7f02002f;
        public static final int quote=0x7f020030;
        public static final int quote_bg=0x7f020031;
        public static final int quote_cloud=0x7f020032;
        public static final int quote_cloud_pressed=0x7f020033;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070013;
        public static final int activity_vertical_margin=0x7f070014;
        public static final int app_name_text_size=0x7f070000;
        public static final int button_corners_radius=0x7f070001;
        public static final int button_height=0x7f070002;
        public static final int button_small_corners_radius=0x7f070015;
        public static final int button_small_height=0x7f070016;
        public static final int button_small_stroke_width=0x7f070017;
        public static final int button_small_text_size=0x7f070018;
        public static final int button_small_width=0x7f070019;
        public static final int button_stroke_width=0x7f070003;
        public static final int button_text_size=0x7f070004;
        public static final int button_width=0x7f070005;
        public static final int inbox_answer_char_max_width=0x7f070006;
        public static final int inbox_answer_char_padding=0x7f070007;
        public static final int inbox_answer_char_radius=0x7f070008;
        public static final int inbox_inanswer_char_max_width=0x7f070009;
        public static final int inbox_inanswer_spacing=0x7f07000a;
        public static final int inbox_keyboard_char_max_width=0x7f07000b;
        public static final int inbox_keyboard_char_padding=0x7f07000c;
        public static final int inbox_keyboard_char_radius=0x7f07000d;
        public static final int inbox_keyboard_horizontal_spacing=0x7f07000e;
        public static final int inbox_keyboard_vertical_spacing=0x7f07000f;
        public static final int inbox_text_size=0x7f070010;
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f07001a;
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f07001b;
        public static final int item_touch_helper_swipe_escape_velocity=0x7f07001c;
        public static final int level_bar_height=0x7f07001d;
        public static final int level_corners_radius=0x7f07001e;
        public static final int level_height=0x7f07001f;
        public static final int level_horizontal_padding=0x7f070020;
        public static final int level_stroke_width=0x7f070021;
        public static final int level_text_height=0x7f070022;
        public static final int level_vertical_padding=0x7f070023;
        public static final int list_level_divider_height=0x7f070024;
        public static final int list_level_margin=0x7f070025;
        public static final int quote_bg_corners_radius=0x7f070026;
        public static final int quote_bg_padding=0x7f070027;
        public static final int quote_bg_stroke_width=0x7f070028;
        public static final int quote_text_size=0x7f070011;
        public static final int top_bar_back_horizontal_margin=0x7f070029;
        public static final int top_bar_coin_horizontal_margin=0x7f07002a;
        public static final int top_bar_height=0x7f07002b;
        public static final int top_bar_text_size=0x7f070012;
    }
    public static final class color {
        public static final int background_start=0x7f0a0000;
        public static final int background_stop=0x7f0a0001;
        public static final int blue_stroke=0x7f0a0002;
        public static final int blue_text=0x7f0a0003;
        public static final int blue_topbar=0x7f0a0004;
        public static final int button_text=0x7f0a001c;
        public static final int common_google_signin_btn_text_dark=0x7f0a001d;
        public static final int common_google_signin_btn_text_dark_default=0x7f0a0005;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f0a0006;
        public static final int common_google_signin_btn_text_dark_focused=0x7f0a0007;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f0a0008;
        public static final int common_google_signin_btn_text_light=0x7f0a001e;
        public static final int common_google_signin_btn_text_light_default=0x7f0a0009;
        public static final int common_google_signin_btn_text_light_disabled=0x7f0a000a;
        public static final int common_google_signin_btn_text_light_focused=0x7f0a000b;
        public static final int common_google_signin_btn_text_light_pressed=0x7f0a000c;
        public static final int common_google_signin_btn_tint=0x7f0a001f;
        public static final int dark_gray=0x7f0a000d;
        public static final int gold=0x7f0a000e;
        public static final int gray=0x7f0a000f;
        public static final int green=0x7f0a0010;
        public static final int inputbox_answer_bg=0x7f0a0011;
        public static final int inputbox_answer_fix_bg=0x7f0a0012;
        public static final int inputbox_answer_fix_text=0x7f0a0013;
        public static final int inputbox_answer_text=0x7f0a0014;
        public static final int inputbox_keyboard_bg=0x7f0a0015;
        public static final int inputbox_keyboard_text=0x7f0a0016;
        public static final int list_levels_item_text=0x7f0a0017;
        public static final int orange=0x7f0a0018;
        public static final int progressbar_geen=0x7f0a0019;
        public static final int progressbar_gray=0x7f0a001a;
        public static final int quote_text=0x7f0a0020;
        public static final int white=0x7f0a001b;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int answer_char=0x7f010004;
        public static final int answer_char_fix=0x7f010005;
        public static final int answer_char_void=0x7f010003;
        public static final int backButton=0x7f010012;
        public static final int buttonSize=0x7f01000f;
        public static final int circleCrop=0x7f010009;
        public static final int coinClickable=0x7f010013;
        public static final int colorScheme=0x7f010010;
        public static final int hint_button=0x7f010014;
        public static final int imageAspectRatio=0x7f010008;
        public static final int imageAspectRatioAdjust=0x7f010007;
        public static final int keyboard_char=0x7f010006;
        public static final int layoutManager=0x7f01000b;
        public static final int reverseLayout=0x7f01000d;
        public static final int scopeUris=0x7f010011;
        public static final int spanCount=0x7f01000c;
        public static final int stackFromEnd=0x7f01000e;
        public static final int state_quote_complete=0x7f01000a;
    }
    public static final class array {
        public static final int answers=0x7f080000;
        public static final int quotes=0x7f080001;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0x00000000;
        public static final int AdsAttrs_adSizes=0x00000001;
        public static final int AdsAttrs_adUnitId=0x00000002;
        public static final int[] InputBox={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int InputBox_answer_char=0x00000001;
        public static final int InputBox_answer_char_fix=0x00000002;
        public static final int InputBox_answer_char_void=0x00000000;
        public static final int InputBox_keyboard_char=0x00000003;
        public static final int[] LoadingImageView={
            0x7f010007, 0x7f010008, 0x7f010009
        };
        public static final int LoadingImageView_circleCrop=0x00000002;
        public static final int LoadingImageView_imageAspectRatio=0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust=0x00000000;
        public static final int[] QuoteState={
            0x7f01000a
        };
        public static final int QuoteState_state_quote_complete=0x00000000;
        public static final int[] RecyclerView={
            0x010100c4, 0x010100f1, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e
        };
        public static final int RecyclerView_android_descendantFocusability=0x00000001;
        public static final int RecyclerView_android_orientation=0x00000000;
        public static final int RecyclerView_layoutManager=0x00000002;
        public static final int RecyclerView_reverseLayout=0x00000004;
        public static final int RecyclerView_spanCount=0x00000003;
        public static final int RecyclerView_stackFromEnd=0x00000005;
        public static final int[] SignInButton={
            0x7f01000f, 0x7f010010, 0x7f010011
        };
        public static final int SignInButton_buttonSize=0x00000000;
        public static final int SignInButton_colorScheme=0x00000001;
        public static final int SignInButton_scopeUris=0x00000002;
        public static final int[] TopBar={
            0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int TopBar_backButton=0x00000000;
        public static final int TopBar_coinClickable=0x00000001;
        public static final int TopBar_hint_button=0x00000002;
    };
}
