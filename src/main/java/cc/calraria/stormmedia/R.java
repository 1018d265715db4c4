package cc.calraria.stormmedia;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int ALT = 2131230720;

        public static final int ARABIC = 2131230721;

        public static final int ArticleMessage = 2131230722;

        public static final int ArticleOption = 2131230723;

        public static final int BENGALI = 2131230724;

        public static final int BaseQuickAdapter_databinding_support = 2131230725;

        public static final int BaseQuickAdapter_dragging_support = 2131230726;

        public static final int BaseQuickAdapter_swiping_support = 2131230727;

        public static final int BaseQuickAdapter_viewholder_support = 2131230728;

        public static final int CENTER = 2131230729;

        public static final int CHINESE_SIMPLIFIED = 2131230730;

        public static final int CHINESE_TRADITIONAL = 2131230731;

        public static final int CTRL = 2131230732;

        public static final int DUTCH = 2131230733;

        public static final int ENGLISH = 2131230734;

        public static final int FIXED_LINE = 2131230735;

        public static final int FIXED_LINE_OR_MOBILE = 2131230736;

        public static final int FRENCH = 2131230737;

        public static final int FUNCTION = 2131230738;

        public static final int GERMAN = 2131230739;

        public static final int GUJARATI = 2131230740;

        public static final int HEBREW = 2131230741;

        public static final int HINDI = 2131230742;

        public static final int INDONESIA = 2131230743;

        public static final int ITALIAN = 2131230744;

        public static final int JAPANESE = 2131230745;

        public static final int KOREAN = 2131230746;

        public static final int LEFT = 2131230747;

        public static final int LOCALE_NETWORK = 2131230748;

        public static final int LOCALE_NETWORK_SIM = 2131230749;

        public static final int LOCALE_ONLY = 2131230750;

        public static final int LOCALE_SIM = 2131230751;

        public static final int LOCALE_SIM_NETWORK = 2131230752;

        public static final int META = 2131230753;

        public static final int MOBILE = 2131230754;

        public static final int NETWORK_LOCALE = 2131230755;

        public static final int NETWORK_LOCALE_SIM = 2131230756;

        public static final int NETWORK_ONLY = 2131230757;

        public static final int NETWORK_SIM = 2131230758;

        public static final int NETWORK_SIM_LOCALE = 2131230759;

        public static final int PAGER = 2131230760;

        public static final int PERSONAL_NUMBER = 2131230761;

        public static final int PORTUGUESE = 2131230762;

        public static final int PREMIUM_RATE = 2131230763;

        public static final int PUNJABI = 2131230764;

        public static final int RIGHT = 2131230765;

        public static final int RUSSIAN = 2131230766;

        public static final int SHARED_COST = 2131230767;

        public static final int SHIFT = 2131230768;

        public static final int SIM_LOCALE = 2131230769;

        public static final int SIM_LOCALE_NETWORK = 2131230770;

        public static final int SIM_NETWORK = 2131230771;

        public static final int SIM_NETWORK_LOCALE = 2131230772;

        public static final int SIM_ONLY = 2131230773;

        public static final int SPANISH = 2131230774;

        public static final int SWEDISH = 2131230775;

        public static final int SYM = 2131230776;

        public static final int TOLL_FREE = 2131230777;

        public static final int TURKISH = 2131230778;

        public static final int UAN = 2131230779;

        public static final int UKRAINIAN = 2131230780;

        public static final int UNKNOWN = 2131230781;

        public static final int VOICEMAIL = 2131230782;

        public static final int VOIP = 2131230783;

        public static final int accessTermsTv = 2131230784;

        public static final int accessibility_action_clickable_span = 2131230785;

        public static final int accessibility_custom_action_0 = 2131230786;

        public static final int accessibility_custom_action_1 = 2131230787;

        public static final int accessibility_custom_action_10 = 2131230788;

        public static final int accessibility_custom_action_11 = 2131230789;

        public static final int accessibility_custom_action_12 = 2131230790;

        public static final int accessibility_custom_action_13 = 2131230791;

        public static final int accessibility_custom_action_14 = 2131230792;

        public static final int accessibility_custom_action_15 = 2131230793;

        public static final int accessibility_custom_action_16 = 2131230794;

        public static final int accessibility_custom_action_17 = 2131230795;

        public static final int accessibility_custom_action_18 = 2131230796;

        public static final int accessibility_custom_action_19 = 2131230797;

        public static final int accessibility_custom_action_2 = 2131230798;

        public static final int accessibility_custom_action_20 = 2131230799;

        public static final int accessibility_custom_action_21 = 2131230800;

        public static final int accessibility_custom_action_22 = 2131230801;

        public static final int accessibility_custom_action_23 = 2131230802;

        public static final int accessibility_custom_action_24 = 2131230803;

        public static final int accessibility_custom_action_25 = 2131230804;

        public static final int accessibility_custom_action_26 = 2131230805;

        public static final int accessibility_custom_action_27 = 2131230806;

        public static final int accessibility_custom_action_28 = 2131230807;

        public static final int accessibility_custom_action_29 = 2131230808;

        public static final int accessibility_custom_action_3 = 2131230809;

        public static final int accessibility_custom_action_30 = 2131230810;

        public static final int accessibility_custom_action_31 = 2131230811;

        public static final int accessibility_custom_action_4 = 2131230812;

        public static final int accessibility_custom_action_5 = 2131230813;

        public static final int accessibility_custom_action_6 = 2131230814;

        public static final int accessibility_custom_action_7 = 2131230815;

        public static final int accessibility_custom_action_8 = 2131230816;

        public static final int accessibility_custom_action_9 = 2131230817;

        public static final int accessoryImageView = 2131230818;

        public static final int action0 = 2131230819;

        public static final int actionBarLinearLayout = 2131230820;

        public static final int action_bar = 2131230821;

        public static final int action_bar_activity_content = 2131230822;

        public static final int action_bar_container = 2131230823;

        public static final int action_bar_root = 2131230824;

        public static final int action_bar_spinner = 2131230825;

        public static final int action_bar_subtitle = 2131230826;

        public static final int action_bar_title = 2131230827;

        public static final int action_container = 2131230828;

        public static final int action_context_bar = 2131230829;

        public static final int action_divider = 2131230830;

        public static final int action_image = 2131230831;

        public static final int action_menu_divider = 2131230832;

        public static final int action_menu_presenter = 2131230833;

        public static final int action_mode_bar = 2131230834;

        public static final int action_mode_bar_stub = 2131230835;

        public static final int action_mode_close_button = 2131230836;

        public static final int action_search = 2131230837;

        public static final int action_set = 2131230838;

        public static final int action_text = 2131230839;

        public static final int actionbarDonate = 2131230840;

        public static final int actions = 2131230841;

        public static final int activity_chooser_view_content = 2131230842;

        public static final int adGuideLine = 2131230843;

        public static final int adLayout = 2131230844;

        public static final int add = 2131230845;

        public static final int adjust_height = 2131230846;

        public static final int adjust_width = 2131230847;

        public static final int alertTitle = 2131230848;

        public static final int alert_btn = 2131230849;

        public static final int all = 2131230850;

        public static final int always = 2131230851;

        public static final int article2Constraint = 2131230852;

        public static final int article2TitleTextView = 2131230853;

        public static final int article3Constraint = 2131230854;

        public static final int article3TitleTextView = 2131230855;

        public static final int articleConstraint = 2131230856;

        public static final int articleDivider = 2131230857;

        public static final int articleListRv = 2131230858;

        public static final int articleTitleTextView = 2131230859;

        public static final int articlesReadTv = 2131230860;

        public static final int async = 2131230861;

        public static final int authorConstraint = 2131230862;

        public static final int authorDivider1 = 2131230863;

        public static final int authorDivider2 = 2131230864;

        public static final int authorNameTextView = 2131230865;

        public static final int authorRootLaoyut = 2131230866;

        public static final int authorTextView = 2131230867;

        public static final int authorTitleTextView = 2131230868;

        public static final int author_container = 2131230869;

        public static final int author_subscribed_tv = 2131230870;

        public static final int auto = 2131230871;

        public static final int automatic = 2131230872;

        public static final int avatarBg = 2131230873;

        public static final int avatarImageView = 2131230874;

        public static final int avatarimg = 2131230875;

        public static final int back_arw = 2131230876;

        public static final int back_arw_img = 2131230877;

        public static final int background_style_default = 2131230878;

        public static final int background_style_ripple = 2131230879;

        public static final int background_style_static = 2131230880;

        public static final int barChartLayout = 2131230881;

        public static final int barrier = 2131230882;

        public static final int baseline = 2131230883;

        public static final int beginning = 2131230884;

        public static final int blockDividerConstraintLayout = 2131230885;

        public static final int blockOneTitle = 2131230886;

        public static final int blockTWoTitle = 2131230887;

        public static final int blockTitleTextView = 2131230888;

        public static final int blocking = 2131230889;

        public static final int blurView = 2131230890;

        public static final int bottom = 2131230891;

        public static final int bottom_navigation_bar_container = 2131230892;

        public static final int bottom_navigation_bar_item_container = 2131230893;

        public static final int bottom_navigation_bar_overLay = 2131230894;

        public static final int box_count = 2131230895;

        public static final int browseVVIPTextView = 2131230896;

        public static final int browser_actions_header_text = 2131230897;

        public static final int browser_actions_menu_item_icon = 2131230898;

        public static final int browser_actions_menu_item_text = 2131230899;

        public static final int browser_actions_menu_items = 2131230900;

        public static final int browser_actions_menu_view = 2131230901;

        public static final int btnCancel = 2131230902;

        public static final int btnSubmit = 2131230903;

        public static final int button = 2131230904;

        public static final int buttonPanel = 2131230905;

        public static final int buttons = 2131230906;

        public static final int cancelTextView = 2131230907;

        public static final int cancel_action = 2131230908;

        public static final int cancel_button = 2131230909;

        public static final int caption = 2131230910;

        public static final int categoryListConstraintLayout = 2131230911;

        public static final int ccpTv = 2131230912;

        public static final int center = 2131230913;

        public static final int center_horizontal = 2131230914;

        public static final int center_vertical = 2131230915;

        public static final int chains = 2131230916;

        public static final int changeTextFontBtn = 2131230917;

        public static final int change_avatar_tv = 2131230918;

        public static final int channelListRv = 2131230919;

        public static final int channelListSettingsImageView = 2131230920;

        public static final int channel_layout = 2131230921;

        public static final int checkbox = 2131230922;

        public static final int checked = 2131230923;

        public static final int childRecycleView = 2131230924;

        public static final int chipDay1 = 2131230925;

        public static final int chipDay2 = 2131230926;

        public static final int chipDay3 = 2131230927;

        public static final int chipDay4 = 2131230928;

        public static final int chipDay5 = 2131230929;

        public static final int chipDay6 = 2131230930;

        public static final int chipDay7 = 2131230931;

        public static final int chronometer = 2131230932;

        public static final int cityLayout = 2131230933;

        public static final int clArticleTitle = 2131230934;

        public static final int cl_loading_content = 2131230935;

        public static final int cl_title_bar = 2131230936;

        public static final int cleanHistoryTitleTextView = 2131230937;

        public static final int clickConstraint = 2131230938;

        public static final int clip_horizontal = 2131230939;

        public static final int clip_vertical = 2131230940;

        public static final int closeBtn = 2131230941;

        public static final int cnwv_content = 2131230942;

        public static final int collapseActionView = 2131230943;

        public static final int collect_privacy = 2131230944;

        public static final int collectionAuthorRecyclerView = 2131230945;

        public static final int collectionTermRecyclerView = 2131230946;

        public static final int column = 2131230947;

        public static final int column_reverse = 2131230948;

        public static final int com_facebook_body_frame = 2131230949;

        public static final int com_facebook_button_xout = 2131230950;

        public static final int com_facebook_device_auth_instructions = 2131230951;

        public static final int com_facebook_fragment_container = 2131230952;

        public static final int com_facebook_login_fragment_progress_bar = 2131230953;

        public static final int com_facebook_smart_instructions_0 = 2131230954;

        public static final int com_facebook_smart_instructions_or = 2131230955;

        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230956;

        public static final int com_facebook_tooltip_bubble_view_text_body = 2131230957;

        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230958;

        public static final int commentAvatar = 2131230959;

        public static final int commentClickBtn = 2131230960;

        public static final int commentCount = 2131230961;

        public static final int commentEdt = 2131230962;

        public static final int commentFgtContainer = 2131230963;

        public static final int commentLayout = 2131230964;

        public static final int commentReplyLayout = 2131230965;

        public static final int commentSv = 2131230966;

        public static final int commentTabBg = 2131230967;

        public static final int commentTabTv = 2131230968;

        public static final int commentTb = 2131230969;

        public static final int commentTitle = 2131230970;

        public static final int commentTotalCountTv = 2131230971;

        public static final int commentVp = 2131230972;

        public static final int comment_back_arw = 2131230973;

        public static final int comment_btn = 2131230974;

        public static final int comment_btnImg = 2131230975;

        public static final int comment_container = 2131230976;

        public static final int commonPwBtn = 2131230977;

        public static final int commonPwBtnTv = 2131230978;

        public static final int commonRv = 2131230979;

        public static final int commonRvRootLayout = 2131230980;

        public static final int commonSwipeRL = 2131230981;

        public static final int commonTv = 2131230982;

        public static final int common_divider = 2131230983;

        public static final int common_subtitle = 2131230984;

        public static final int common_title = 2131230985;

        public static final int confirmBtn = 2131230986;

        public static final int confirmCodeBtn = 2131230987;

        public static final int confirmPwdEdt = 2131230988;

        public static final int confirmSmsCodeLayout = 2131230989;

        public static final int confirm_code_tv = 2131230990;

        public static final int confirmation_code = 2131230991;

        public static final int constraintLayout = 2131230992;

        public static final int contact_us = 2131230993;

        public static final int container = 2131230994;

        public static final int content = 2131230995;

        public static final int contentPanel = 2131230996;

        public static final int content_container = 2131230997;

        public static final int coordinator = 2131230998;

        public static final int countArticlesTv = 2131230999;

        public static final int countFansTv = 2131231000;

        public static final int countFollowsTv = 2131231001;

        public static final int countTitleTextView = 2131231002;

        public static final int countTv = 2131231003;

        public static final int countryCodeHolder = 2131231004;

        public static final int countryPicker = 2131231005;

        public static final int countrySelector = 2131231006;

        public static final int creditCardLayoutRv = 2131231007;

        public static final int cslBottom = 2131231008;

        public static final int custom = 2131231009;

        public static final int customPanel = 2131231010;

        public static final int dark = 2131231011;

        public static final int dataBinding = 2131231012;

        public static final int dateChipGroup = 2131231013;

        public static final int dateTv = 2131231014;

        public static final int day = 2131231015;

        public static final int decor_content_parent = 2131231016;

        public static final int default_activity_button = 2131231017;

        public static final int default_favor_img = 2131231018;

        public static final int default_favor_tv = 2131231019;

        public static final int design_bottom_sheet = 2131231020;

        public static final int design_menu_item_action_area = 2131231021;

        public static final int design_menu_item_action_area_stub = 2131231022;

        public static final int design_menu_item_text = 2131231023;

        public static final int design_navigation_view = 2131231024;

        public static final int dialog_button = 2131231025;

        public static final int dimensions = 2131231026;

        public static final int direct = 2131231027;

        public static final int disableHome = 2131231028;

        public static final int display_always = 2131231029;

        public static final int divider = 2131231030;

        public static final int donateBtn = 2131231031;

        public static final int donateCount = 2131231032;

        public static final int donateHelpIcon = 2131231033;

        public static final int donateHelpLayout = 2131231034;

        public static final int donateHelpTv = 2131231035;

        public static final int donateImg = 2131231036;

        public static final int donateNowBtn = 2131231037;

        public static final int donateRv = 2131231038;

        public static final int donate_count_tv = 2131231039;

        public static final int donate_details = 2131231040;

        public static final int donate_month_price_tv = 2131231041;

        public static final int donate_people_count_tv = 2131231042;

        public static final int donate_price_tv = 2131231043;

        public static final int donaterMessage = 2131231044;

        public static final int donater_title = 2131231045;

        public static final int editText_search = 2131231046;

        public static final int edit_query = 2131231047;

        public static final int editorImg = 2131231048;

        public static final int emailButton = 2131231049;

        public static final int emailDivider = 2131231050;

        public static final int emailLoginBtn = 2131231051;

        public static final int emailOrTv = 2131231052;

        public static final int emailPB = 2131231053;

        public static final int emailRegisterBtn = 2131231054;

        public static final int emailVerifyTv = 2131231055;

        public static final int email_btn = 2131231056;

        public static final int emotionCountLayout = 2131231057;

        public static final int emotionImgLayout = 2131231058;

        public static final int enable_notification_set = 2131231059;

        public static final int end = 2131231060;

        public static final int end_padder = 2131231061;

        public static final int enterAlways = 2131231062;

        public static final int enterAlwaysCollapsed = 2131231063;

        public static final int exitUntilCollapsed = 2131231064;

        public static final int expand_activities_button = 2131231065;

        public static final int expanded_menu = 2131231066;

        public static final int fastscroll = 2131231067;

        public static final int favorAddImg = 2131231068;

        public static final int favorAddImgClick = 2131231069;

        public static final int favorAuthor = 2131231070;

        public static final int favorCommentClick = 2131231071;

        public static final int favorCommentCount = 2131231072;

        public static final int favorCommentImg = 2131231073;

        public static final int favorDivider = 2131231074;

        public static final int favorImg = 2131231075;

        public static final int favorPublishDateTextView = 2131231076;

        public static final int favorTitle = 2131231077;

        public static final int fbLoginBtn = 2131231078;

        public static final int fbRegisterBtn = 2131231079;

        public static final int fb_acc_tv = 2131231080;

        public static final int fb_btn = 2131231081;

        public static final int fb_button = 2131231082;

        public static final int fb_edt = 2131231083;

        public static final int fb_link_btn = 2131231084;

        public static final int fcmRv = 2131231085;

        public static final int fcmTv = 2131231086;

        public static final int fill = 2131231087;

        public static final int fill_horizontal = 2131231088;

        public static final int fill_vertical = 2131231089;

        public static final int filled = 2131231090;

        public static final int fixed = 2131231091;

        public static final int fixed_bottom_navigation_badge = 2131231092;

        public static final int fixed_bottom_navigation_container = 2131231093;

        public static final int fixed_bottom_navigation_icon = 2131231094;

        public static final int fixed_bottom_navigation_icon_container = 2131231095;

        public static final int fixed_bottom_navigation_title = 2131231096;

        public static final int fl_container = 2131231097;

        public static final int flex_end = 2131231098;

        public static final int flex_start = 2131231099;

        public static final int forever = 2131231100;

        public static final int fragment_container_view_tag = 2131231101;

        public static final int freeTrialButton = 2131231102;

        public static final int ghost_view = 2131231103;

        public static final int goCollectionTextView = 2131231104;

        public static final int goLoginTv = 2131231105;

        public static final int gone = 2131231106;

        public static final int group_divider = 2131231107;

        public static final int groups = 2131231108;

        public static final int guideline = 2131231109;

        public static final int guideline2 = 2131231110;

        public static final int guidelineCenter = 2131231111;

        public static final int guidelineLeft = 2131231112;

        public static final int guidelineRight = 2131231113;

        public static final int hardware = 2131231114;

        public static final int headerBlockDivider = 2131231115;

        public static final int headerTitle = 2131231116;

        public static final int headline = 2131231117;

        public static final int hide_donater_msg_btn = 2131231118;

        public static final int hierarchy = 2131231119;

        public static final int hintTv = 2131231120;

        public static final int historyChipGroup = 2131231121;

        public static final int historyConstraint = 2131231122;

        public static final int historyTitleTextView = 2131231123;

        public static final int home = 2131231124;

        public static final int homeAsUp = 2131231125;

        public static final int homepageConstraintLayout = 2131231126;

        public static final int horizontalScrollView = 2131231127;

        public static final int hotFlexbox = 2131231128;

        public static final int hotSearchResultConstraintLayout = 2131231129;

        public static final int hotSearchResultRecyclerView = 2131231130;

        public static final int hotTv = 2131231131;

        public static final int hotWordsBlock = 2131231132;

        public static final int hour = 2131231133;

        public static final int ic_channel_cb = 2131231134;

        public static final int icon = 2131231135;

        public static final int icon_group = 2131231136;

        public static final int icon_only = 2131231137;

        public static final int icon_resultSearch = 2131231138;

        public static final int icon_search = 2131231139;

        public static final int id_img_large_pic = 2131231140;

        public static final int id_img_progbar = 2131231141;

        public static final int id_inc_prog = 2131231142;

        public static final int id_relative_prog = 2131231143;

        public static final int id_tv_common_dialog = 2131231144;

        public static final int ifRoom = 2131231145;

        public static final int image = 2131231146;

        public static final int imageConstraintLayout = 2131231147;

        public static final int imageView = 2131231148;

        public static final int imageView2 = 2131231149;

        public static final int imageView_arrow = 2131231150;

        public static final int image_flag = 2131231151;

        public static final int image_view_crop = 2131231152;

        public static final int image_view_logo = 2131231153;

        public static final int image_view_state_aspect_ratio = 2131231154;

        public static final int image_view_state_rotate = 2131231155;

        public static final int image_view_state_scale = 2131231156;

        public static final int imgArticle = 2131231157;

        public static final int imgDescLayout = 2131231158;

        public static final int img_clear_query = 2131231159;

        public static final int img_dismiss = 2131231160;

        public static final int info = 2131231161;

        public static final int inline = 2131231162;

        public static final int innerBoxConstraintLayout = 2131231163;

        public static final int invisible = 2131231164;

        public static final int is_pooling_container_tag = 2131231165;

        public static final int isexpand = 2131231166;

        public static final int italic = 2131231167;

        public static final int itemContainer = 2131231168;

        public static final int itemTv = 2131231169;

        public static final int item_touch_helper_previous_elevation = 2131231170;

        public static final int iv_back = 2131231171;

        public static final int iv_image = 2131231172;

        public static final int iv_loading_progress = 2131231173;

        public static final int iv_rolling = 2131231174;

        public static final int iv_triangle = 2131231175;

        public static final int keywordBlurView = 2131231176;

        public static final int keywordChipGroup = 2131231177;

        public static final int keywordConstraint = 2131231178;

        public static final int labeled = 2131231179;

        public static final int large = 2131231180;

        public static final int largeLabel = 2131231181;

        public static final int layout_aspect_ratio = 2131231182;

        public static final int layout_rotate_wheel = 2131231183;

        public static final int layout_scale_wheel = 2131231184;

        public static final int left = 2131231185;

        public static final int light = 2131231186;

        public static final int line1 = 2131231187;

        public static final int line3 = 2131231188;

        public static final int linear_flag_border = 2131231189;

        public static final int linear_flag_holder = 2131231190;

        public static final int linkToUpdateTv = 2131231191;

        public static final int listMode = 2131231192;

        public static final int list_item = 2131231193;

        public static final int list_layout = 2131231194;

        public static final int list_toggle = 2131231195;

        public static final int list_tv = 2131231196;

        public static final int ll_donate_message = 2131231197;

        public static final int load_more_load_end_view = 2131231198;

        public static final int load_more_load_fail_view = 2131231199;

        public static final int load_more_loading_view = 2131231200;

        public static final int loading_progress = 2131231201;

        public static final int loading_text = 2131231202;

        public static final int loading_view = 2131231203;

        public static final int loginButton = 2131231204;

        public static final int loginConstraintLayout = 2131231205;

        public static final int loginHintTv = 2131231206;

        public static final int loginProblemTerms = 2131231207;

        public static final int login_btn = 2131231208;

        public static final int login_email_title = 2131231209;

        public static final int login_main_layout = 2131231210;

        public static final int login_underLine = 2131231211;

        public static final int logoutButton = 2131231212;

        public static final int lottie_layer_name = 2131231213;

        public static final int mAppBar = 2131231214;

        public static final int mBottomNavigation = 2131231215;

        public static final int mainImage = 2131231216;

        public static final int mainWebview = 2131231217;

        public static final int maintainAccTv = 2131231218;

        public static final int maintainMemTv = 2131231219;

        public static final int marker = 2131231220;

        public static final int masked = 2131231221;

        public static final int media_actions = 2131231222;

        public static final int media_border_bg = 2131231223;

        public static final int media_btn = 2131231224;

        public static final int media_img = 2131231225;

        public static final int media_layout = 2131231226;

        public static final int media_tv = 2131231227;

        public static final int memAvatarImg = 2131231228;

        public static final int memCoverImg = 2131231229;

        public static final int memberChannel = 2131231230;

        public static final int memberCollectionLayout = 2131231231;

        public static final int memberCoupon = 2131231232;

        public static final int memberDescTv = 2131231233;

        public static final int memberDonate = 2131231234;

        public static final int memberFCM = 2131231235;

        public static final int memberFavor = 2131231236;

        public static final int memberFgtRootLayout = 2131231237;

        public static final int memberFollower = 2131231238;

        public static final int memberImageButton = 2131231239;

        public static final int memberImg = 2131231240;

        public static final int memberLogin = 2131231241;

        public static final int memberNameTv = 2131231242;

        public static final int memberNotification = 2131231243;

        public static final int memberOptionFgtContainer = 2131231244;

        public static final int memberOptionFgtTb = 2131231245;

        public static final int memberPremium = 2131231246;

        public static final int memberPrivacy = 2131231247;

        public static final int memberRank = 2131231248;

        public static final int memberSet = 2131231249;

        public static final int memberSubscribedBtn = 2131231250;

        public static final int memberTabLayout = 2131231251;

        public static final int memberTb = 2131231252;

        public static final int memberTerms = 2131231253;

        public static final int memberTitleIcon = 2131231254;

        public static final int memberTitleTv = 2131231255;

        public static final int memberVp = 2131231256;

        public static final int member_back_arw = 2131231257;

        public static final int member_line = 2131231258;

        public static final int menu_crop = 2131231259;

        public static final int menu_loader = 2131231260;

        public static final int message = 2131231261;

        public static final int middle = 2131231262;

        public static final int min = 2131231263;

        public static final int mini = 2131231264;

        public static final int mobileButton = 2131231265;

        public static final int mobileDivider = 2131231266;

        public static final int mobileLoginBtn = 2131231267;

        public static final int mobileRegisterBtn = 2131231268;

        public static final int mobileTitleTv = 2131231269;

        public static final int mobile_btn = 2131231270;

        public static final int mode_default = 2131231271;

        public static final int mode_fixed = 2131231272;

        public static final int mode_fixed_no_title = 2131231273;

        public static final int mode_shifting = 2131231274;

        public static final int mode_shifting_no_title = 2131231275;

        public static final int modifyPwdLayout = 2131231276;

        public static final int modify_email_btn = 2131231277;

        public static final int modify_phone_btn = 2131231278;

        public static final int month = 2131231279;

        public static final int more_btn = 2131231280;

        public static final int more_msg_from_donater = 2131231281;

        public static final int msgBody = 2131231282;

        public static final int msgReplyBtn = 2131231283;

        public static final int msgReplyImg = 2131231284;

        public static final int msgReplyTv = 2131231285;

        public static final int msgReportBtn = 2131231286;

        public static final int msgReportIcon = 2131231287;

        public static final int msgTv = 2131231288;

        public static final int mtrl_child_content_container = 2131231289;

        public static final int mtrl_internal_children_alpha_tag = 2131231290;

        public static final int multiply = 2131231291;

        public static final int mustReadArticleImageView = 2131231292;

        public static final int mustReadAvatarImageView = 2131231293;

        public static final int mustReadIconImageView = 2131231294;

        public static final int mustReadRecyclerView = 2131231295;

        public static final int myOptionListLayout = 2131231296;

        public static final int nameTv = 2131231297;

        public static final int nativeAdViewLayout = 2131231298;

        public static final int native_ad = 2131231299;

        public static final int nav_home = 2131231300;

        public static final int nav_home_bar = 2131231301;

        public static final int nav_home_layout = 2131231302;

        public static final int nav_home_text = 2131231303;

        public static final int nav_members = 2131231304;

        public static final int nav_members_bar = 2131231305;

        public static final int nav_members_layout = 2131231306;

        public static final int nav_members_text = 2131231307;

        public static final int nav_video = 2131231308;

        public static final int nav_video_bar = 2131231309;

        public static final int nav_video_layout = 2131231310;

        public static final int nav_video_text = 2131231311;

        public static final int nav_vip = 2131231312;

        public static final int nav_vip_bar = 2131231313;

        public static final int nav_vip_layout = 2131231314;

        public static final int nav_vip_text = 2131231315;

        public static final int navigationArrowImageView = 2131231316;

        public static final int navigationBottomTextView = 2131231317;

        public static final int navigationCenterArrowImageView = 2131231318;

        public static final int navigationCenterTextView = 2131231319;

        public static final int navigationCollectionTabBottomBlurView = 2131231320;

        public static final int navigationCollectionTabTopBlurView = 2131231321;

        public static final int navigationHotSearchChannelBottomBlurView = 2131231322;

        public static final int navigationHotSearchChannelTopBlurView = 2131231323;

        public static final int navigationLeftArrowImageView = 2131231324;

        public static final int navigationLeftTextView = 2131231325;

        public static final int navigationMustReadArticleBottomBlurView = 2131231326;

        public static final int navigationMustReadArticleCenterBlurView = 2131231327;

        public static final int navigationMustReadArticleTopBlurView = 2131231328;

        public static final int navigationMustReadConstraint = 2131231329;

        public static final int navigationMustReadThumbBottomBlurView = 2131231330;

        public static final int navigationMustReadThumbCenterBlurView = 2131231331;

        public static final int navigationMustReadThumbTopBlurView = 2131231332;

        public static final int navigationRightArrowImageView = 2131231333;

        public static final int navigationRightTextView = 2131231334;

        public static final int navigationStormHomeTabBottomBlurView = 2131231335;

        public static final int navigationTopTextView = 2131231336;

        public static final int navigationUnderHotSearchBarBlurView = 2131231337;

        public static final int navigationViewPager = 2131231338;

        public static final int navigation_header_container = 2131231339;

        public static final int never = 2131231340;

        public static final int never_display = 2131231341;

        public static final int newInfoTitleLine = 2131231342;

        public static final int newListNoDataHint = 2131231343;

        public static final int new_article_set = 2131231344;

        public static final int new_follow = 2131231345;

        public static final int newsAppBar = 2131231346;

        public static final int newsImgDescTv = 2131231347;

        public static final int newsInfoAuthorImg = 2131231348;

        public static final int newsInfoAuthorImgL = 2131231349;

        public static final int newsInfoAuthorTv = 2131231350;

        public static final int newsInfoAuthorTvL = 2131231351;

        public static final int newsInfoCL = 2131231352;

        public static final int newsInfoCateTv = 2131231353;

        public static final int newsInfoContainer = 2131231354;

        public static final int newsInfoImg = 2131231355;

        public static final int newsInfoImgTv = 2131231356;

        public static final int newsInfoImgTvLayout = 2131231357;

        public static final int newsInfoMediaTv = 2131231358;

        public static final int newsInfoRcyView = 2131231359;

        public static final int newsInfoSubBtn = 2131231360;

        public static final int newsInfoSv = 2131231361;

        public static final int newsInfoTimeTv = 2131231362;

        public static final int newsInfoWv = 2131231363;

        public static final int newsListRv = 2131231364;

        public static final int newsNestedWv = 2131231365;

        public static final int news_author_rv = 2131231366;

        public static final int newsinfoActionBar = 2131231367;

        public static final int newsinfoBackAw = 2131231368;

        public static final int newsinfoCommentBtn = 2131231369;

        public static final int newsinfoCommentEdt = 2131231370;

        public static final int newsinfoCommentLayout = 2131231371;

        public static final int newsinfoPb = 2131231372;

        public static final int newsinfoToolBar = 2131231373;

        public static final int nickNameTv = 2131231374;

        public static final int nidTv = 2131231375;

        public static final int noCollectionAuthorRecyclerView = 2131231376;

        public static final int noCollectionRecommendLayout = 2131231377;

        public static final int noCollectionTermRecyclerView = 2131231378;

        public static final int noHistoryTv = 2131231379;

        public static final int noMustReadImageView = 2131231380;

        public static final int noMustReadLayout = 2131231381;

        public static final int noMustReadTextView = 2131231382;

        public static final int noPwdEmailBtn = 2131231383;

        public static final int noPwdEmaillEdt = 2131231384;

        public static final int noPwdLoginLayout = 2131231385;

        public static final int noPwdLoginTv = 2131231386;

        public static final int noSearchResultTextView = 2131231387;

        public static final int no_collection_author_img = 2131231388;

        public static final int no_collection_author_title_tv = 2131231389;

        public static final int no_collection_author_tv = 2131231390;

        public static final int no_collection_recommend_img = 2131231391;

        public static final int no_collection_recommend_tv = 2131231392;

        public static final int no_collection_term_img = 2131231393;

        public static final int no_collection_term_title_tv = 2131231394;

        public static final int no_collection_term_tv = 2131231395;

        public static final int no_favor_layout = 2131231396;

        public static final int no_login_collection_img = 2131231397;

        public static final int none = 2131231398;

        public static final int normal = 2131231399;

        public static final int notMemberCollectionLayout = 2131231400;

        public static final int notice_comment = 2131231401;

        public static final int notice_follow = 2131231402;

        public static final int notice_thumbs = 2131231403;

        public static final int notificationConstraintLayout = 2131231404;

        public static final int notificationImageButton = 2131231405;

        public static final int notificationSetBtn = 2131231406;

        public static final int notificationTb = 2131231407;

        public static final int notification_avatar = 2131231408;

        public static final int notification_background = 2131231409;

        public static final int notification_container = 2131231410;

        public static final int notification_content = 2131231411;

        public static final int notification_date = 2131231412;

        public static final int notification_main_column = 2131231413;

        public static final int notification_main_column_container = 2131231414;

        public static final int nowrap = 2131231415;

        public static final int off = 2131231416;

        public static final int on = 2131231417;

        public static final int onAttachStateChangeListener = 2131231418;

        public static final int onDateChanged = 2131231419;

        public static final int open_graph = 2131231420;

        public static final int optContainer = 2131231421;

        public static final int optToolBar = 2131231422;

        public static final int optionListLayout = 2131231423;

        public static final int option_item_img = 2131231424;

        public static final int option_item_version_img = 2131231425;

        public static final int options1 = 2131231426;

        public static final int options2 = 2131231427;

        public static final int options3 = 2131231428;

        public static final int optionspicker = 2131231429;

        public static final int os_bgimage_notif_bgimage = 2131231430;

        public static final int os_bgimage_notif_bgimage_align_layout = 2131231431;

        public static final int os_bgimage_notif_bgimage_right_aligned = 2131231432;

        public static final int os_bgimage_notif_body = 2131231433;

        public static final int os_bgimage_notif_title = 2131231434;

        public static final int otherLayout = 2131231435;

        public static final int outline = 2131231436;

        public static final int outmost_container = 2131231437;

        public static final int packed = 2131231438;

        public static final int paddingLayout = 2131231439;

        public static final int page = 2131231440;

        public static final int parallax = 2131231441;

        public static final int parent = 2131231442;

        public static final int parentPanel = 2131231443;

        public static final int parent_matrix = 2131231444;

        public static final int percent = 2131231445;

        public static final int phoneEdtLater = 2131231446;

        public static final int phoneHint = 2131231447;

        public static final int phoneNoEdt = 2131231448;

        public static final int photoTb = 2131231449;

        public static final int photo_avatar_img = 2131231450;

        public static final int photo_progress = 2131232104;

        public static final int photo_back_arw = 2131231451;

        public static final int photo_delete_img = 2131231452;

        public static final int photo_img = 2131231453;

        public static final int pin = 2131231454;

        public static final int play_layout = 2131231455;

        public static final int pooling_container_listener_holder_tag = 2131231456;

        public static final int poweredByImageView = 2131231457;

        public static final int poweredByTitle = 2131231458;

        public static final int preferenceDivider = 2131231459;

        public static final int privacyTerms = 2131231460;

        public static final int privacy_content = 2131231461;

        public static final int privacy_title = 2131231462;

        public static final int privacy_toggle = 2131231463;

        public static final int progressBar = 2131231464;

        public static final int progress_bar = 2131231465;

        public static final int progress_circular = 2131231466;

        public static final int progress_horizontal = 2131231467;

        public static final int pwdEdit = 2131231468;

        public static final int radio = 2131231469;

        public static final int rankArticleAuthor = 2131231470;

        public static final int rankArticleDate = 2131231471;

        public static final int rankArticleDivider = 2131231472;

        public static final int rankArticleImageView = 2131231473;

        public static final int rankArticleTitle = 2131231474;

        public static final int rankIv = 2131231475;

        public static final int rankListRecyclerView = 2131231476;

        public static final int rankNumberTextView = 2131231477;

        public static final int rating_app = 2131231478;

        public static final int readCountTv = 2131231479;

        public static final int readTimeTv = 2131231480;

        public static final int readerAvatar = 2131231481;

        public static final int readerItem = 2131231482;

        public static final int readingHistoryBtn = 2131231483;

        public static final int readingHistoryHelpIv = 2131231484;

        public static final int readlaterBtn = 2131231485;

        public static final int readlaterItem = 2131231486;

        public static final int readlater_imgBtn = 2131231487;

        public static final int reasonTextView = 2131231488;

        public static final int reasonTitleTextView = 2131231489;

        public static final int recommendArticleAuthor = 2131231490;

        public static final int recommendArticleDate = 2131231491;

        public static final int recommendArticleDivider = 2131231492;

        public static final int recommendArticleImg = 2131231493;

        public static final int recommendArticleTitle = 2131231494;

        public static final int recyclerView = 2131231495;

        public static final int recycler_countryDialog = 2131231496;

        public static final int refresh_rv = 2131231497;

        public static final int registEmailTitle = 2131231498;

        public static final int regist_btn = 2131231499;

        public static final int regist_btn_underLine = 2131231500;

        public static final int registerCountryPicker = 2131231501;

        public static final int registerEmailEdit = 2131231502;

        public static final int registerPhoneEdt = 2131231503;

        public static final int registerPwdEdit = 2131231504;

        public static final int registerTitle = 2131231505;

        public static final int relatedNewsTitle = 2131231506;

        public static final int relatednewsDate = 2131231507;

        public static final int relatednewsPic = 2131231508;

        public static final int relatednewsTitle = 2131231509;

        public static final int replyCancelLayout = 2131231510;

        public static final int replySubCancelBtn = 2131231511;

        public static final int replySubNameTv = 2131231512;

        public static final int replySubcommentLayout = 2131231513;

        public static final int resendConfirmCodeTv = 2131231514;

        public static final int restart = 2131231515;

        public static final int resultSearchBackArrow = 2131231516;

        public static final int resultSearchDeleteButton = 2131231517;

        public static final int resultSearchEditLayout = 2131231518;

        public static final int resultSearchEditText = 2131231519;

        public static final int resultSearchLayout = 2131231520;

        public static final int resultTopBlurView = 2131231521;

        public static final int resultViewPager = 2131231522;

        public static final int reverse = 2131231523;

        public static final int right = 2131231524;

        public static final int rightTranslucentView = 2131231525;

        public static final int right_icon = 2131231526;

        public static final int right_side = 2131231527;

        public static final int rlClickConsumer = 2131231528;

        public static final int rl_author_name = 2131231529;

        public static final int rl_channel = 2131231530;

        public static final int rl_contentTv = 2131231531;

        public static final int rl_delete_btn = 2131231532;

        public static final int rl_holder = 2131231533;

        public static final int rl_img = 2131231534;

        public static final int rl_public_time_tv = 2131231535;

        public static final int rl_query_holder = 2131231536;

        public static final int rl_title = 2131231537;

        public static final int root = 2131231538;

        public static final int rootConstraintLayout = 2131231539;

        public static final int rootLayout = 2131231540;

        public static final int rootView = 2131231541;

        public static final int rotate_scroll_wheel = 2131231542;

        public static final int row = 2131231543;

        public static final int row_reverse = 2131231544;

        public static final int rv_topbar = 2131231545;

        public static final int sa_authorIcon = 2131231546;

        public static final int sa_img = 2131231547;

        public static final int sa_nameTv = 2131231548;

        public static final int save_image_matrix = 2131231549;

        public static final int save_non_transition_alpha = 2131231550;

        public static final int save_scale_type = 2131231551;

        public static final int sbuscribed_privacy = 2131231552;

        public static final int scale_scroll_wheel = 2131231553;

        public static final int screen = 2131231554;

        public static final int scroll = 2131231555;

        public static final int scrollIndicatorDown = 2131231556;

        public static final int scrollIndicatorUp = 2131231557;

        public static final int scrollView = 2131231558;

        public static final int scrollable = 2131231559;

        public static final int searchBackAw = 2131231560;

        public static final int searchCancelBtn = 2131231561;

        public static final int searchCancelButton = 2131231562;

        public static final int searchDeleteButton = 2131231563;

        public static final int searchDivider = 2131231564;

        public static final int searchEditLayout = 2131231565;

        public static final int searchEditText = 2131231566;

        public static final int searchEdt = 2131231567;

        public static final int searchEdtLayout = 2131231568;

        public static final int searchLayout = 2131231569;

        public static final int searchTb = 2131231570;

        public static final int searchVp = 2131231571;

        public static final int search_badge = 2131231572;

        public static final int search_bar = 2131231573;

        public static final int search_button = 2131231574;

        public static final int search_close_btn = 2131231575;

        public static final int search_container = 2131231576;

        public static final int search_edit_frame = 2131231577;

        public static final int search_go_btn = 2131231578;

        public static final int search_mag_icon = 2131231579;

        public static final int search_plate = 2131231580;

        public static final int search_src_text = 2131231581;

        public static final int search_voice_btn = 2131231582;

        public static final int second = 2131231583;

        public static final int sectionHeadTv = 2131231584;

        public static final int select_dialog_listview = 2131231585;

        public static final int selected = 2131231586;

        public static final int sendBtn = 2131231587;

        public static final int sendSmsCodeLayout = 2131231588;

        public static final int setLayout = 2131231589;

        public static final int shareTextView = 2131231590;

        public static final int share_imgBtn = 2131231591;

        public static final int shifting_bottom_navigation_badge = 2131231592;

        public static final int shifting_bottom_navigation_container = 2131231593;

        public static final int shifting_bottom_navigation_icon = 2131231594;

        public static final int shifting_bottom_navigation_icon_container = 2131231595;

        public static final int shifting_bottom_navigation_title = 2131231596;

        public static final int shortcut = 2131231597;

        public static final int showCustom = 2131231598;

        public static final int showHome = 2131231599;

        public static final int showTitle = 2131231600;

        public static final int show_pwd_btn = 2131231601;

        public static final int signUpBtn = 2131231602;

        public static final int singleFgtContainer = 2131231603;

        public static final int singleFgtTb = 2131231604;

        public static final int skipNavigationTextView = 2131231605;

        public static final int skipTv = 2131231606;

        public static final int small = 2131231607;

        public static final int smallLabel = 2131231608;

        public static final int smsCodeBtn = 2131231609;

        public static final int smsCodeConfirmEdt = 2131231610;

        public static final int snackbar_action = 2131231611;

        public static final int snackbar_text = 2131231612;

        public static final int snap = 2131231613;

        public static final int snapMargins = 2131231614;

        public static final int software = 2131231615;

        public static final int space_around = 2131231616;

        public static final int space_between = 2131231617;

        public static final int space_evenly = 2131231618;

        public static final int spacer = 2131231619;

        public static final int special_effects_controller_view_tag = 2131231620;

        public static final int split_action_bar = 2131231621;

        public static final int spread = 2131231622;

        public static final int spread_inside = 2131231623;

        public static final int src_atop = 2131231624;

        public static final int src_in = 2131231625;

        public static final int src_over = 2131231626;

        public static final int standard = 2131231627;

        public static final int start = 2131231628;

        public static final int startReadArticleBtn = 2131231629;

        public static final int state_aspect_ratio = 2131231630;

        public static final int state_rotate = 2131231631;

        public static final int state_scale = 2131231632;

        public static final int status_bar_latest_event_content = 2131231633;

        public static final int stormLogoImageView = 2131231634;

        public static final int stretch = 2131231635;

        public static final int subMsgDivider = 2131231636;

        public static final int submenuarrow = 2131231637;

        public static final int submit_area = 2131231638;

        public static final int subscribeArticleTextView = 2131231639;

        public static final int subscribeAuthorTextView = 2131231640;

        public static final int subscribeNowButton = 2131231641;

        public static final int subscribeTermTextView = 2131231642;

        public static final int subscribedBtn = 2131231643;

        public static final int subscribedButton = 2131231644;

        public static final int subtitle = 2131231645;

        public static final int subtitleConstraintLayout = 2131231646;

        public static final int switchLoginLayout = 2131231647;

        public static final int tabLayout = 2131231648;

        public static final int tabMode = 2131231649;

        public static final int tag_accessibility_actions = 2131231650;

        public static final int tag_accessibility_clickable_spans = 2131231651;

        public static final int tag_accessibility_heading = 2131231652;

        public static final int tag_accessibility_pane_title = 2131231653;

        public static final int tag_on_apply_window_listener = 2131231654;

        public static final int tag_on_receive_content_listener = 2131231655;

        public static final int tag_on_receive_content_mime_types = 2131231656;

        public static final int tag_screen_reader_focusable = 2131231657;

        public static final int tag_state_description = 2131231658;

        public static final int tag_transition_group = 2131231659;

        public static final int tag_unhandled_key_event_manager = 2131231660;

        public static final int tag_unhandled_key_listeners = 2131231661;

        public static final int tag_window_insets_animation_callback = 2131231662;

        public static final int tbTv = 2131231663;

        public static final int termTextView = 2131231664;

        public static final int termsLayout = 2131231665;

        public static final int text = 2131231666;

        public static final int text2 = 2131231667;

        public static final int textChangeLayout = 2131231668;

        public static final int textMinusBtn = 2131231669;

        public static final int textPlusBtn = 2131231670;

        public static final int textPwRoot = 2131231671;

        public static final int textSpacerNoButtons = 2131231672;

        public static final int textSpacerNoTitle = 2131231673;

        public static final int textStart = 2131231674;

        public static final int textView = 2131231675;

        public static final int textView_code = 2131231676;

        public static final int textView_countryName = 2131231677;

        public static final int textView_noresult = 2131231678;

        public static final int textView_selectedCountry = 2131231679;

        public static final int textView_title = 2131231680;

        public static final int textWatcher = 2131231681;

        public static final int text_input_password_toggle = 2131231682;

        public static final int text_view_rotate = 2131231683;

        public static final int text_view_scale = 2131231684;

        public static final int textinput_counter = 2131231685;

        public static final int textinput_error = 2131231686;

        public static final int textinput_helper_text = 2131231687;

        public static final int thumbConstraint = 2131231688;

        public static final int thumbContentTextView = 2131231689;

        public static final int thumbCountTextView = 2131231690;

        public static final int thumbImg = 2131231691;

        public static final int thumbLayout = 2131231692;

        public static final int thumbLinearLayout = 2131231693;

        public static final int thumbLottieView = 2131231694;

        public static final int thumbsCountTv = 2131231695;

        public static final int thumbsImg = 2131231696;

        public static final int thumbsImgClick = 2131231697;

        public static final int time = 2131231698;

        public static final int timepicker = 2131231699;

        public static final int title = 2131231700;

        public static final int titleConstraint = 2131231701;

        public static final int titleDividerNoCustom = 2131231702;

        public static final int titleTv = 2131231703;

        public static final int titleUnderlineView = 2131231704;

        public static final int title_layout = 2131231705;

        public static final int title_template = 2131231706;

        public static final int toggle_bg = 2131231707;

        public static final int toolbar = 2131231708;

        public static final int toolbar_title = 2131231709;

        public static final int top = 2131231710;

        public static final int topBlurView = 2131231711;

        public static final int topConstraint = 2131231712;

        public static final int topPanel = 2131231713;

        public static final int topReadersBlock = 2131231714;

        public static final int topReadersContainer = 2131231715;

        public static final int topReadersTv = 2131231716;

        public static final int topicChipGroup = 2131231717;

        public static final int topicConstraint = 2131231718;

        public static final int topicTitleTextView = 2131231719;

        public static final int touch_outside = 2131231720;

        public static final int transition_current_scene = 2131231721;

        public static final int transition_layout_save = 2131231722;

        public static final int transition_position = 2131231723;

        public static final int transition_scene_layoutid_cache = 2131231724;

        public static final int transition_transform = 2131231725;

        public static final int tv = 2131231726;

        public static final int tvArticleDate = 2131231727;

        public static final int tvTitle = 2131231728;

        public static final int tv_channelname = 2131231729;

        public static final int tv_hint = 2131231730;

        public static final int tv_loading = 2131231731;

        public static final int tv_prompt = 2131231732;

        public static final int ucrop = 2131231733;

        public static final int ucrop_frame = 2131231734;

        public static final int ucrop_photobox = 2131231735;

        public static final int unchecked = 2131231736;

        public static final int uniform = 2131231737;

        public static final int unknown = 2131231738;

        public static final int unlabeled = 2131231739;

        public static final int uo_addressEdt = 2131231740;

        public static final int uo_addressTv = 2131231741;

        public static final int uo_birthdayEdt = 2131231742;

        public static final int uo_birthdayTv = 2131231743;

        public static final int uo_cityEdt = 2131231744;

        public static final int uo_confirmPwdEdt = 2131231745;

        public static final int uo_districtEdt = 2131231746;

        public static final int uo_emailEdt = 2131231747;

        public static final int uo_emailTv = 2131231748;

        public static final int uo_genderSpinner = 2131231749;

        public static final int uo_genderTv = 2131231750;

        public static final int uo_nameEdt = 2131231751;

        public static final int uo_nameTv = 2131231752;

        public static final int uo_nickNameEdt = 2131231753;

        public static final int uo_nickNameTv = 2131231754;

        public static final int uo_phoneEdt = 2131231755;

        public static final int uo_phoneTv = 2131231756;

        public static final int uo_pwdEdt = 2131231757;

        public static final int uo_sendBtn = 2131231758;

        public static final int up = 2131231759;

        public static final int useLogo = 2131231760;

        public static final int userIdContentTv = 2131231761;

        public static final int userIdTokenTv = 2131231762;

        public static final int userIdTv = 2131231763;

        public static final int user_divider_eight = 2131231764;

        public static final int user_divider_five = 2131231765;

        public static final int user_divider_four = 2131231766;

        public static final int user_divider_one = 2131231767;

        public static final int user_divider_seven = 2131231768;

        public static final int user_divider_six = 2131231769;

        public static final int user_divider_three = 2131231770;

        public static final int user_divider_two = 2131231771;

        public static final int user_mainSV = 2131231772;

        public static final int user_progress = 2131231773;

        public static final int versionCodeTv = 2131231774;

        public static final int versionImg = 2131231775;

        public static final int versionInfoTv = 2131231776;

        public static final int versionNameTv = 2131231777;

        public static final int versionTittleTv = 2131231778;

        public static final int versionTv = 2131231779;

        public static final int videoBg = 2131231780;

        public static final int videoPlayImg = 2131231781;

        public static final int view = 2131231782;

        public static final int view2 = 2131231783;

        public static final int viewPager = 2131231784;

        public static final int view_donater_msg_btn = 2131231785;

        public static final int view_offset_helper = 2131231786;

        public static final int view_overlay = 2131231787;

        public static final int view_tree_lifecycle_owner = 2131231788;

        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131231789;

        public static final int view_tree_saved_state_registry_owner = 2131231790;

        public static final int view_tree_view_model_store_owner = 2131231791;

        public static final int visible = 2131231792;

        public static final int visible_removing_fragment_view_tag = 2131231793;

        public static final int vvipButton = 2131231794;

        public static final int vvipTv = 2131231795;

        public static final int webView = 2131231796;

        public static final int wide = 2131231797;

        public static final int withText = 2131231798;

        public static final int wrap = 2131231799;

        public static final int wrap_content = 2131231800;

        public static final int wrap_reverse = 2131231801;

        public static final int wrapper_controls = 2131231802;

        public static final int wrapper_reset_rotate = 2131231803;

        public static final int wrapper_rotate_by_angle = 2131231804;

        public static final int wrapper_states = 2131231805;

        public static final int wsjPb = 2131231806;

        public static final int year = 2131231807;

        public static final int accessory_image_view = 2131231808;

        public static final int ad_layout = 2131231809;

        public static final int article_list_rv = 2131231810;

        public static final int articles_read_tv = 2131231811;

        public static final int block_TWo_title = 2131231812;

        public static final int block_one_title = 2131231813;

        public static final int btn_back = 2131231814;

        public static final int btn_change = 2131231815;

        public static final int btn_delete = 2131231816;

        public static final int btn_email = 2131231817;

        public static final int btn_fb = 2131231818;

        public static final int btn_phone = 2131231819;

        public static final int channel_container = 2131231820;

        public static final int comment_avatar = 2131231821;

        public static final int comment_edt = 2131231822;

        public static final int comment_reply_layout = 2131231823;

        public static final int comment_sv = 2131231824;

        public static final int comment_tab_bg = 2131231825;

        public static final int comment_tb = 2131231826;

        public static final int comment_total_count_tv = 2131231827;

        public static final int comment_vp = 2131231828;

        public static final int common_rv = 2131231829;

        public static final int common_rv_root_layout = 2131231830;

        public static final int common_swipe_r_l = 2131231831;

        public static final int confirm_btn = 2131231832;

        public static final int confirm_code_btn = 2131231833;

        public static final int confirm_pwd_edt = 2131231834;

        public static final int confirm_sms_code_layout = 2131231835;

        public static final int data_empty_tv = 2131231836;

        public static final int donate_btn = 2131231837;

        public static final int donate_help_icon = 2131231838;

        public static final int donate_help_layout = 2131231839;

        public static final int donate_help_tv = 2131231840;

        public static final int donate_rv = 2131231841;

        public static final int editor_img = 2131231842;

        public static final int email_PB = 2131231843;

        public static final int email_divider = 2131231844;

        public static final int email_login_btn = 2131231845;

        public static final int email_or_tv = 2131231846;

        public static final int enableNotificationSet = 2131231847;

        public static final int fcm_rv = 2131231848;

        public static final int fcm_tv = 2131231849;


        public static final int fl_comment = 2131231851;

        public static final int hint_tv = 2131231852;

        public static final int hot_flexbox = 2131231853;

        public static final int hot_tv = 2131231854;

        public static final int hot_words_block = 2131231855;

        public static final int idImgLargePic = 2131231856;

        public static final int imv_back = 2131232101;

        public static final int item_tv = 2131231857;

        public static final int iv_back_comment = 2131231858;

        public static final int iv_channel = 2131231859;

        public static final int iv_media_channel = 2131231860;

        public static final int layoutHeader = 2131231861;

        public static final int layout_media_channel = 2131231862;

        public static final int layout_remove = 2131231863;

        public static final int layout_root = 2131231864;

        public static final int link_to_update_tv = 2131231865;

        public static final int loadMore = 2131231866;

        public static final int login_button = 2131231867;

        public static final int login_constraintLayout = 2131231868;

        public static final int login_type0_navigation = 2131232102;

        public static final int login_type1_navigation = 2131232103;

        public static final int logout_button = 2131231869;

        public static final int main_bottom_navigation = 2131231870;

        public static final int mem_avatar_img = 2131231871;

        public static final int mem_cover_img = 2131231872;

        public static final int member_FCM = 2131231873;

        public static final int member_Favor = 2131231874;

        public static final int member_auth = 2131231875;

        public static final int member_author = 2131231876;

        public static final int member_channel = 2131231877;

        public static final int member_coupon = 2131231878;

        public static final int member_donate = 2131231879;

        public static final int member_favor = 2131231880;

        public static final int member_follower = 2131231881;

        public static final int member_login = 2131231882;

        public static final int member_map_28 = 2131231883;

        public static final int member_name_tv = 2131231884;

        public static final int member_notification = 2131231885;

        public static final int member_premium = 2131231886;

        public static final int member_privacy = 2131231887;

        public static final int member_rank = 2131231888;

        public static final int member_set = 2131231889;

        public static final int mobile_divider = 2131231890;

        public static final int mobile_title_tv = 2131231891;

        public static final int my_option_list_layout = 2131231894;

        public static final int no_data_hint = 2131231896;

        public static final int no_history_tv = 2131231897;

        public static final int no_pwd_email_btn = 2131231898;

        public static final int no_pwd_emaill_edt = 2131231899;

        public static final int no_pwd_login_layout = 2131231900;

        public static final int no_pwd_login_tv = 2131231901;

        public static final int option_list_layout = 2131231902;

        public static final int phone_edt_later = 2131231903;

        public static final int phone_hint = 2131231904;

        public static final int phone_no_edt = 2131231905;

        public static final int picked_android_id = 2131231906;

        public static final int pwd_edit = 2131231907;

        public static final int reading_history_btn = 2131231908;

        public static final int reading_history_help_iv = 2131231909;

        public static final int regist_email_title = 2131231910;

        public static final int register_country_picker = 2131231911;

        public static final int register_email_edit = 2131231912;

        public static final int register_phone_edt = 2131231913;

        public static final int register_pwd_edit = 2131231914;

        public static final int reply_cancel_layout = 2131231915;

        public static final int reply_sub_cancel_btn = 2131231916;

        public static final int reply_sub_name_tv = 2131231917;

        public static final int reply_subcomment_layout = 2131231918;

        public static final int resend_confirm_code_tv = 2131231919;

        public static final int rl_content_tv = 2131231920;

        public static final int sa_author_icon = 2131231921;

        public static final int sa_name_tv = 2131231922;

        public static final int send_btn = 2131231923;

        public static final int send_sms_code_layout = 2131231924;

        public static final int set_layout = 2131231925;

        public static final int sms_code_btn = 2131231927;

        public static final int sms_code_confirm_edt = 2131231928;

        public static final int start_read_article_btn = 2131231929;

        public static final int subMenu = 2131231930;

        public static final int subscribed_btn = 2131231931;

        public static final int tab_event_nav = 2131231932;

        public static final int tab_me_nav = 2131231933;

        public static final int tab_title_tv = 2131231934;

        public static final int text_change_layout = 2131231935;

        public static final int text_minus_btn = 2131231936;

        public static final int text_plus_btn = 2131231937;

        public static final int toastText = 2131231938;

        public static final int top_readers_block = 2131231939;

        public static final int top_readers_container = 2131231940;

        public static final int top_readers_tv = 2131231941;

        public static final int tv_channel_title = 2131231942;

        public static final int tv_desc = 2131231943;

        public static final int tv_title = 2131231944;

        public static final int txv_about_member_rules = 2131231945;

        public static final int txv_about_privacy = 2131231946;

        public static final int txv_regist_privacy = 2131231947;

        public static final int txv_switch_login = 2131231948;

        public static final int txv_switch_regist = 2131231949;

        public static final int update_go = 2131231950;

        public static final int user_id_token_tv = 2131231951;

        public static final int user_id_tv = 2131231952;

        public static final int version_img = 2131231953;

        public static final int version_info_tv = 2131231954;

        public static final int version_name_tv = 2131231955;

        public static final int version_tittle_tv = 2131231956;

        public static final int version_tv = 2131231957;

        public static final int vvip_tv = 2131231958;

        public static final int zci_picture = 2131231959;

        public static final int becapTimeTv = 2131232000;

        public static final int disgustingTimeTv = 2131232001;

        public static final int emotionImg = 2131232002;

        public static final int likeTimeTv = 2131232003;

        public static final int sadTimeTv = 2131232004;

        public static final int surpriseTimeTv = 2131232005;
    }

    /**
     * Holds one int constant per drawable resource, used wherever a drawable is looked up by ID. Each
     * value follows the Android 0xPPTTEEEE layout: 0x7f is the package byte, 0x07 is the type byte
     * shared by every entry here, and the low 16 bits are the entry index. For example, default_pic =
     * 0x7f0700a2 is package 0x7f, type 0x07, entry 0x00a2 (162). The fields are static final ints with
     * constant initializers, so javac copies each value into the classes that use it. Editing a value
     * here does not reach classes that were compiled earlier until they are rebuilt too.
     */
    public static final class drawable {
        /**
         * Entries are in ascending name order and each ID is one above the one before it. Adding or
         * removing a name in the middle therefore shifts the ID of every later name, so a stored or
         * serialized drawable ID can point at a different image after a rebuild.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
        public static final int abc_action_bar_item_background_material = 0x7f070007;
        public static final int abc_btn_borderless_material = 0x7f070008;
        public static final int abc_btn_check_material = 0x7f070009;
        public static final int abc_btn_check_material_anim = 0x7f07000a;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
        public static final int abc_btn_colored_material = 0x7f07000d;
        public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
        public static final int abc_btn_radio_material = 0x7f07000f;
        public static final int abc_btn_radio_material_anim = 0x7f070010;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
        public static final int abc_cab_background_internal_bg = 0x7f070015;
        public static final int abc_cab_background_top_material = 0x7f070016;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
        public static final int abc_control_background_material = 0x7f070018;
        public static final int abc_dialog_material_background = 0x7f070019;
        public static final int abc_edit_text_material = 0x7f07001a;
        public static final int abc_ic_ab_back_material = 0x7f07001b;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
        public static final int abc_ic_clear_material = 0x7f07001d;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
        public static final int abc_ic_go_search_api_material = 0x7f07001f;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
        public static final int abc_ic_menu_overflow_material = 0x7f070022;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
        public static final int abc_ic_search_api_material = 0x7f070026;
        public static final int abc_ic_voice_search_api_material = 0x7f070027;
        public static final int abc_item_background_holo_dark = 0x7f070028;
        public static final int abc_item_background_holo_light = 0x7f070029;
        public static final int abc_list_divider_material = 0x7f07002a;
        public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
        public static final int abc_list_focused_holo = 0x7f07002c;
        public static final int abc_list_longpressed_holo = 0x7f07002d;
        public static final int abc_list_pressed_holo_dark = 0x7f07002e;
        public static final int abc_list_pressed_holo_light = 0x7f07002f;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
        public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
        public static final int abc_list_selector_holo_dark = 0x7f070034;
        public static final int abc_list_selector_holo_light = 0x7f070035;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
        public static final int abc_popup_background_mtrl_mult = 0x7f070037;
        public static final int abc_ratingbar_indicator_material = 0x7f070038;
        public static final int abc_ratingbar_material = 0x7f070039;
        public static final int abc_ratingbar_small_material = 0x7f07003a;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
        public static final int abc_seekbar_thumb_material = 0x7f070040;
        public static final int abc_seekbar_tick_mark_material = 0x7f070041;
        public static final int abc_seekbar_track_material = 0x7f070042;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
        public static final int abc_spinner_textfield_background_material = 0x7f070044;
        public static final int abc_star_black_48dp = 0x7f070045;
        public static final int abc_star_half_black_48dp = 0x7f070046;
        public static final int abc_switch_thumb_material = 0x7f070047;
        public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
        public static final int abc_tab_indicator_material = 0x7f070049;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
        public static final int abc_text_cursor_material = 0x7f07004b;
        public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
        public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
        public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
        public static final int abc_textfield_search_material = 0x7f070053;
        public static final int abc_vector_test = 0x7f070054;
        public static final int author_lee = 0x7f070055;
        public static final int avd_hide_password = 0x7f070056;
        public static final int avd_show_password = 0x7f070057;
        public static final int bar_notdisplay_l = 0x7f070058;
        public static final int bar_notdisplay_s = 0x7f070059;
        public static final int bookmark_selector = 0x7f07005a;
        public static final int brvah_sample_footer_loading = 0x7f07005b;
        public static final int brvah_sample_footer_loading_progress = 0x7f07005c;
        public static final int btn_arrow = 0x7f07005d;
        public static final int btn_checkbox_checked_mtrl = 0x7f07005e;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07005f;
        public static final int btn_checkbox_unchecked_mtrl = 0x7f070060;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070061;
        public static final int btn_logo = 0x7f070062;
        public static final int btn_menu = 0x7f070063;
        public static final int btn_radio_off_mtrl = 0x7f070064;
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070065;
        public static final int btn_radio_on_mtrl = 0x7f070066;
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070067;
        public static final int btn_white = 0x7f070068;
        public static final int ccp_down_arrow = 0x7f070069;
        public static final int ccp_selectable_bg = 0x7f07006a;
        public static final int ccp_up_arrow = 0x7f07006b;
        public static final int channel_select_bg = 0x7f07006c;
        public static final int channel_selector = 0x7f07006d;
        public static final int channel_unselect_bg = 0x7f07006e;
        public static final int chevron_left = 0x7f07006f;
        public static final int circle_black_storke = 0x7f070070;
        public static final int circle_gray_bg = 0x7f070071;
        public static final int circle_gray_storke = 0x7f070072;
        public static final int circle_none_storke = 0x7f070073;
        public static final int circle_orange_bg = 0x7f070074;
        public static final int circle_red_bg = 0x7f070075;
        public static final int circle_red_bg_arc = 0x7f070076;
        public static final int circle_red_storke = 0x7f070077;
        public static final int circle_white_bg = 0x7f070078;
        public static final int com_facebook_auth_dialog_background = 0x7f070079;
        public static final int com_facebook_auth_dialog_cancel_background = 0x7f07007a;
        public static final int com_facebook_auth_dialog_header_background = 0x7f07007b;
        public static final int com_facebook_button_background = 0x7f07007c;
        public static final int com_facebook_button_icon = 0x7f07007d;
        public static final int com_facebook_button_like_background = 0x7f07007e;
        public static final int com_facebook_button_like_icon_selected = 0x7f07007f;
        public static final int com_facebook_close = 0x7f070080;
        public static final int com_facebook_favicon_blue = 0x7f070081;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f070082;
        public static final int com_facebook_profile_picture_blank_square = 0x7f070083;
        public static final int com_facebook_tooltip_black_background = 0x7f070084;
        public static final int com_facebook_tooltip_black_bottomnub = 0x7f070085;
        public static final int com_facebook_tooltip_black_topnub = 0x7f070086;
        public static final int com_facebook_tooltip_black_xout = 0x7f070087;
        public static final int com_facebook_tooltip_blue_background = 0x7f070088;
        public static final int com_facebook_tooltip_blue_bottomnub = 0x7f070089;
        public static final int com_facebook_tooltip_blue_topnub = 0x7f07008a;
        public static final int com_facebook_tooltip_blue_xout = 0x7f07008b;
        public static final int comment_send_btn = 0x7f07008c;
        public static final int comment_tab_bg_selector = 0x7f07008d;
        public static final int comment_tab_text_selector = 0x7f07008e;
        public static final int common_full_open_on_phone = 0x7f07008f;
        public static final int common_google_signin_btn_icon_dark = 0x7f070090;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f070091;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f070092;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070093;
        public static final int common_google_signin_btn_icon_disabled = 0x7f070094;
        public static final int common_google_signin_btn_icon_light = 0x7f070095;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f070096;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f070097;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070098;
        public static final int common_google_signin_btn_text_dark = 0x7f070099;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f07009a;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f07009b;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07009c;
        public static final int common_google_signin_btn_text_disabled = 0x7f07009d;
        public static final int common_google_signin_btn_text_light = 0x7f07009e;
        public static final int common_google_signin_btn_text_light_focused = 0x7f07009f;
        public static final int common_google_signin_btn_text_light_normal = 0x7f0700a0;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700a1;
        public static final int default_pic = 0x7f0700a2;
        public static final int design_bottom_navigation_item_background = 0x7f0700a3;
        public static final int design_fab_background = 0x7f0700a4;
        public static final int design_ic_visibility = 0x7f0700a5;
        public static final int design_ic_visibility_off = 0x7f0700a6;
        public static final int design_password_eye = 0x7f0700a7;
        public static final int design_snackbar_background = 0x7f0700a8;
        public static final int divider_medium = 0x7f0700a9;
        public static final int divider_vertical = 0x7f0700aa;
        public static final int donate_btn_bg = 0x7f0700ab;
        public static final int donate_triangle = 0x7f0700ac;
        public static final int donate_triangle_img = 0x7f0700ad;
        public static final int drag_icon = 0x7f0700ae;
        public static final int edittext = 0x7f0700af;
        public static final int emoji_bottom_like = 0x7f0700b0;
        public static final int emoji_bottom_love = 0x7f0700b1;
        public static final int emoji_bottom_mad = 0x7f0700b2;
        public static final int emoji_bottom_sad = 0x7f0700b3;
        public static final int emoji_bottom_shock = 0x7f0700b4;
        public static final int emoji_default = 0x7f0700b5;
        public static final int emoji_like = 0x7f0700b6;
        public static final int emoji_love = 0x7f0700b7;
        public static final int emoji_mad = 0x7f0700b8;
        public static final int emoji_sad = 0x7f0700b9;
        public static final int emoji_shock = 0x7f0700ba;
        public static final int fastscroll__default_bubble = 0x7f0700bb;
        public static final int fastscroll__default_handle = 0x7f0700bc;
        public static final int favor_bookmark = 0x7f0700bd;
        public static final int favor_bookmark_selected = 0x7f0700be;
        public static final int favor_bookmark_selector = 0x7f0700bf;
        public static final int favor_default_img = 0x7f0700c0;
        /**
         * The flag_ entries form one block of consecutive IDs, from 0x7f0700c1 to 0x7f0701af. Code
         * that maps a country to its flag by name has to match these exact field names, including
         * spellings such as flag_soloman_islands and flag_saint_vicent_and_the_grenadines.
         */
        public static final int flag_afghanistan = 0x7f0700c1;
        public static final int flag_albania = 0x7f0700c2;
        public static final int flag_algeria = 0x7f0700c3;
        public static final int flag_american_samoa = 0x7f0700c4;
        public static final int flag_andorra = 0x7f0700c5;
        public static final int flag_angola = 0x7f0700c6;
        public static final int flag_anguilla = 0x7f0700c7;
        public static final int flag_antarctica = 0x7f0700c8;
        public static final int flag_antigua_and_barbuda = 0x7f0700c9;
        public static final int flag_argentina = 0x7f0700ca;
        public static final int flag_armenia = 0x7f0700cb;
        public static final int flag_aruba = 0x7f0700cc;
        public static final int flag_australia = 0x7f0700cd;
        public static final int flag_austria = 0x7f0700ce;
        public static final int flag_azerbaijan = 0x7f0700cf;
        public static final int flag_bahamas = 0x7f0700d0;
        public static final int flag_bahrain = 0x7f0700d1;
        public static final int flag_bangladesh = 0x7f0700d2;
        public static final int flag_barbados = 0x7f0700d3;
        public static final int flag_belarus = 0x7f0700d4;
        public static final int flag_belgium = 0x7f0700d5;
        public static final int flag_belize = 0x7f0700d6;
        public static final int flag_benin = 0x7f0700d7;
        public static final int flag_bermuda = 0x7f0700d8;
        public static final int flag_bhutan = 0x7f0700d9;
        public static final int flag_bolivia = 0x7f0700da;
        public static final int flag_bosnia = 0x7f0700db;
        public static final int flag_botswana = 0x7f0700dc;
        public static final int flag_brazil = 0x7f0700dd;
        public static final int flag_british_virgin_islands = 0x7f0700de;
        public static final int flag_brunei = 0x7f0700df;
        public static final int flag_bulgaria = 0x7f0700e0;
        public static final int flag_burkina_faso = 0x7f0700e1;
        public static final int flag_burundi = 0x7f0700e2;
        public static final int flag_cambodia = 0x7f0700e3;
        public static final int flag_cameroon = 0x7f0700e4;
        public static final int flag_canada = 0x7f0700e5;
        public static final int flag_cape_verde = 0x7f0700e6;
        public static final int flag_cayman_islands = 0x7f0700e7;
        public static final int flag_central_african_republic = 0x7f0700e8;
        public static final int flag_chad = 0x7f0700e9;
        public static final int flag_chile = 0x7f0700ea;
        public static final int flag_china = 0x7f0700eb;
        public static final int flag_christmas_island = 0x7f0700ec;
        public static final int flag_cocos = 0x7f0700ed;
        public static final int flag_colombia = 0x7f0700ee;
        public static final int flag_comoros = 0x7f0700ef;
        public static final int flag_cook_islands = 0x7f0700f0;
        public static final int flag_costa_rica = 0x7f0700f1;
        public static final int flag_cote_divoire = 0x7f0700f2;
        public static final int flag_croatia = 0x7f0700f3;
        public static final int flag_cuba = 0x7f0700f4;
        public static final int flag_cyprus = 0x7f0700f5;
        public static final int flag_czech_republic = 0x7f0700f6;
        public static final int flag_democratic_republic_of_the_congo = 0x7f0700f7;
        public static final int flag_denmark = 0x7f0700f8;
        public static final int flag_djibouti = 0x7f0700f9;
        public static final int flag_dominica = 0x7f0700fa;
        public static final int flag_dominican_republic = 0x7f0700fb;
        public static final int flag_ecuador = 0x7f0700fc;
        public static final int flag_egypt = 0x7f0700fd;
        public static final int flag_el_salvador = 0x7f0700fe;
        public static final int flag_equatorial_guinea = 0x7f0700ff;
        public static final int flag_eritrea = 0x7f070100;
        public static final int flag_estonia = 0x7f070101;
        public static final int flag_ethiopia = 0x7f070102;
        public static final int flag_falkland_islands = 0x7f070103;
        public static final int flag_faroe_islands = 0x7f070104;
        public static final int flag_fiji = 0x7f070105;
        public static final int flag_finland = 0x7f070106;
        public static final int flag_france = 0x7f070107;
        public static final int flag_french_polynesia = 0x7f070108;
        public static final int flag_gabon = 0x7f070109;
        public static final int flag_gambia = 0x7f07010a;
        public static final int flag_georgia = 0x7f07010b;
        public static final int flag_germany = 0x7f07010c;
        public static final int flag_ghana = 0x7f07010d;
        public static final int flag_gibraltar = 0x7f07010e;
        public static final int flag_greece = 0x7f07010f;
        public static final int flag_greenland = 0x7f070110;
        public static final int flag_grenada = 0x7f070111;
        public static final int flag_guadeloupe = 0x7f070112;
        public static final int flag_guam = 0x7f070113;
        public static final int flag_guatemala = 0x7f070114;
        public static final int flag_guinea = 0x7f070115;
        public static final int flag_guinea_bissau = 0x7f070116;
        public static final int flag_guyana = 0x7f070117;
        public static final int flag_guyane = 0x7f070118;
        public static final int flag_haiti = 0x7f070119;
        public static final int flag_honduras = 0x7f07011a;
        public static final int flag_hong_kong = 0x7f07011b;
        public static final int flag_hungary = 0x7f07011c;
        public static final int flag_iceland = 0x7f07011d;
        public static final int flag_india = 0x7f07011e;
        public static final int flag_indonesia = 0x7f07011f;
        public static final int flag_iran = 0x7f070120;
        public static final int flag_iraq = 0x7f070121;
        public static final int flag_iraq_new = 0x7f070122;
        public static final int flag_ireland = 0x7f070123;
        public static final int flag_isleof_man = 0x7f070124;
        public static final int flag_israel = 0x7f070125;
        public static final int flag_italy = 0x7f070126;
        public static final int flag_jamaica = 0x7f070127;
        public static final int flag_japan = 0x7f070128;
        public static final int flag_jordan = 0x7f070129;
        public static final int flag_kazakhstan = 0x7f07012a;
        public static final int flag_kenya = 0x7f07012b;
        public static final int flag_kiribati = 0x7f07012c;
        public static final int flag_kosovo = 0x7f07012d;
        public static final int flag_kuwait = 0x7f07012e;
        public static final int flag_kyrgyzstan = 0x7f07012f;
        public static final int flag_laos = 0x7f070130;
        public static final int flag_latvia = 0x7f070131;
        public static final int flag_lebanon = 0x7f070132;
        public static final int flag_lesotho = 0x7f070133;
        public static final int flag_liberia = 0x7f070134;
        public static final int flag_libya = 0x7f070135;
        public static final int flag_liechtenstein = 0x7f070136;
        public static final int flag_lithuania = 0x7f070137;
        public static final int flag_luxembourg = 0x7f070138;
        public static final int flag_macao = 0x7f070139;
        public static final int flag_macedonia = 0x7f07013a;
        public static final int flag_madagascar = 0x7f07013b;
        public static final int flag_malawi = 0x7f07013c;
        public static final int flag_malaysia = 0x7f07013d;
        public static final int flag_maldives = 0x7f07013e;
        public static final int flag_mali = 0x7f07013f;
        public static final int flag_malta = 0x7f070140;
        public static final int flag_marshall_islands = 0x7f070141;
        public static final int flag_martinique = 0x7f070142;
        public static final int flag_mauritania = 0x7f070143;
        public static final int flag_mauritius = 0x7f070144;
        public static final int flag_mexico = 0x7f070145;
        public static final int flag_micronesia = 0x7f070146;
        public static final int flag_moldova = 0x7f070147;
        public static final int flag_monaco = 0x7f070148;
        public static final int flag_mongolia = 0x7f070149;
        public static final int flag_montserrat = 0x7f07014a;
        public static final int flag_morocco = 0x7f07014b;
        public static final int flag_mozambique = 0x7f07014c;
        public static final int flag_myanmar = 0x7f07014d;
        public static final int flag_namibia = 0x7f07014e;
        public static final int flag_nauru = 0x7f07014f;
        public static final int flag_nepal = 0x7f070150;
        public static final int flag_netherlands = 0x7f070151;
        public static final int flag_netherlands_antilles = 0x7f070152;
        public static final int flag_new_caledonia = 0x7f070153;
        public static final int flag_new_zealand = 0x7f070154;
        public static final int flag_nicaragua = 0x7f070155;
        public static final int flag_niger = 0x7f070156;
        public static final int flag_nigeria = 0x7f070157;
        public static final int flag_niue = 0x7f070158;
        public static final int flag_norfolk_island = 0x7f070159;
        public static final int flag_north_korea = 0x7f07015a;
        public static final int flag_norway = 0x7f07015b;
        public static final int flag_of_montenegro = 0x7f07015c;
        public static final int flag_oman = 0x7f07015d;
        public static final int flag_pakistan = 0x7f07015e;
        public static final int flag_palau = 0x7f07015f;
        public static final int flag_palestine = 0x7f070160;
        public static final int flag_panama = 0x7f070161;
        public static final int flag_papua_new_guinea = 0x7f070162;
        public static final int flag_paraguay = 0x7f070163;
        public static final int flag_peru = 0x7f070164;
        public static final int flag_philippines = 0x7f070165;
        public static final int flag_pitcairn_islands = 0x7f070166;
        public static final int flag_poland = 0x7f070167;
        public static final int flag_portugal = 0x7f070168;
        public static final int flag_puerto_rico = 0x7f070169;
        public static final int flag_qatar = 0x7f07016a;
        public static final int flag_republic_of_the_congo = 0x7f07016b;
        public static final int flag_romania = 0x7f07016c;
        public static final int flag_russian_federation = 0x7f07016d;
        public static final int flag_rwanda = 0x7f07016e;
        public static final int flag_saint_barthelemy = 0x7f07016f;
        public static final int flag_saint_helena = 0x7f070170;
        public static final int flag_saint_kitts_and_nevis = 0x7f070171;
        public static final int flag_saint_lucia = 0x7f070172;
        public static final int flag_saint_pierre = 0x7f070173;
        public static final int flag_saint_vicent_and_the_grenadines = 0x7f070174;
        public static final int flag_samoa = 0x7f070175;
        public static final int flag_san_marino = 0x7f070176;
        public static final int flag_sao_tome_and_principe = 0x7f070177;
        public static final int flag_saudi_arabia = 0x7f070178;
        public static final int flag_senegal = 0x7f070179;
        public static final int flag_serbia = 0x7f07017a;
        public static final int flag_serbia_and_montenegro = 0x7f07017b;
        public static final int flag_seychelles = 0x7f07017c;
        public static final int flag_sierra_leone = 0x7f07017d;
        public static final int flag_singapore = 0x7f07017e;
        public static final int flag_sint_maarten = 0x7f07017f;
        public static final int flag_slovakia = 0x7f070180;
        public static final int flag_slovenia = 0x7f070181;
        public static final int flag_soloman_islands = 0x7f070182;
        public static final int flag_somalia = 0x7f070183;
        public static final int flag_south_africa = 0x7f070184;
        public static final int flag_south_georgia = 0x7f070185;
        public static final int flag_south_korea = 0x7f070186;
        public static final int flag_soviet_union = 0x7f070187;
        public static final int flag_spain = 0x7f070188;
        public static final int flag_sri_lanka = 0x7f070189;
        public static final int flag_sudan = 0x7f07018a;
        public static final int flag_suriname = 0x7f07018b;
        public static final int flag_swaziland = 0x7f07018c;
        public static final int flag_sweden = 0x7f07018d;
        public static final int flag_switzerland = 0x7f07018e;
        public static final int flag_syria = 0x7f07018f;
        public static final int flag_taiwan = 0x7f070190;
        public static final int flag_tajikistan = 0x7f070191;
        public static final int flag_tanzania = 0x7f070192;
        public static final int flag_thailand = 0x7f070193;
        public static final int flag_tibet = 0x7f070194;
        public static final int flag_timor_leste = 0x7f070195;
        public static final int flag_togo = 0x7f070196;
        public static final int flag_tokelau = 0x7f070197;
        public static final int flag_tonga = 0x7f070198;
        /**
         * flag_transparent sorts inside the flag_ block by name alone, so any code that walks the flag
         * IDs as a range also meets this entry.
         */
        public static final int flag_transparent = 0x7f070199;
        public static final int flag_trinidad_and_tobago = 0x7f07019a;
        public static final int flag_tunisia = 0x7f07019b;
        public static final int flag_turkey = 0x7f07019c;
        public static final int flag_turkmenistan = 0x7f07019d;
        public static final int flag_turks_and_caicos_islands = 0x7f07019e;
        public static final int flag_tuvalu = 0x7f07019f;
        public static final int flag_uae = 0x7f0701a0;
        public static final int flag_uganda = 0x7f0701a1;
        public static final int flag_ukraine = 0x7f0701a2;
        public static final int flag_united_kingdom = 0x7f0701a3;
        public static final int flag_united_states_of_america = 0x7f0701a4;
        public static final int flag_uruguay = 0x7f0701a5;
        public static final int flag_us_virgin_islands = 0x7f0701a6;
        public static final int flag_uzbekistan = 0x7f0701a7;
        public static final int flag_vanuatu = 0x7f0701a8;
        public static final int flag_vatican_city = 0x7f0701a9;
        public static final int flag_venezuela = 0x7f0701aa;
        public static final int flag_vietnam = 0x7f0701ab;
        public static final int flag_wallis_and_futuna = 0x7f0701ac;
        public static final int flag_yemen = 0x7f0701ad;
        public static final int flag_zambia = 0x7f0701ae;
        public static final int flag_zimbabwe = 0x7f0701af;
        public static final int flexbox_divider = 0x7f0701b0;
        public static final int fragmentation_help = 0x7f0701b1;
        public static final int fragmentation_ic_expandable = 0x7f0701b2;
        public static final int fragmentation_ic_right = 0x7f0701b3;
        public static final int fragmentation_ic_stack = 0x7f0701b4;
        public static final int googleg_disabled_color_18 = 0x7f0701b5;
        public static final int googleg_standard_color_18 = 0x7f0701b6;
        public static final int help_circle_outline = 0x7f0701b7;
        public static final int hint_no_collection_author = 0x7f0701b8;
        public static final int hint_no_collection_no_login = 0x7f0701b9;
        public static final int hint_no_collection_recommend = 0x7f0701ba;
        public static final int hint_no_collection_term = 0x7f0701bb;
        public static final int hint_no_must_read = 0x7f0701bc;
        public static final int hot_item_bg = 0x7f0701bd;
        public static final int hot_search_rank_background = 0x7f0701be;
        public static final int ic_about1 = 0x7f0701bf;
        public static final int ic_about2 = 0x7f0701c0;
        public static final int ic_about3 = 0x7f0701c1;
        public static final int ic_about4 = 0x7f0701c2;
        public static final int ic_arrow_right_red = 0x7f0701c3;
        public static final int ic_back_arrow_black = 0x7f0701c4;
        public static final int ic_back_arrow_gray = 0x7f0701c5;
        public static final int ic_back_arrow_white = 0x7f0701c6;
        public static final int ic_backspace_black_24dp = 0x7f0701c7;
        public static final int ic_bell1 = 0x7f0701c8;
        public static final int ic_bell2 = 0x7f0701c9;
        public static final int ic_bookmark_black_24dp = 0x7f0701ca;
        public static final int ic_bottom_icon1 = 0x7f0701cb;
        public static final int ic_bottom_icon1_active = 0x7f0701cc;
        public static final int ic_bottom_icon2 = 0x7f0701cd;
        public static final int ic_bottom_icon3 = 0x7f0701ce;
        public static final int ic_btn_share = 0x7f0701cf;
        public static final int ic_channel_list = 0x7f0701d0;
        public static final int ic_channel_list_red = 0x7f0701d1;
        public static final int ic_clear = 0x7f0701d2;
        public static final int ic_clear_black_24dp = 0x7f0701d3;
        public static final int ic_comment_send = 0x7f0701d4;
        public static final int ic_create_black_24dp = 0x7f0701d5;
        public static final int ic_description_black_24dp = 0x7f0701d6;
        public static final int ic_email = 0x7f0701d7;
        public static final int ic_fb = 0x7f0701d8;
        public static final int ic_github_circle_white_24dp = 0x7f0701d9;
        public static final int ic_history_black_24dp = 0x7f0701da;
        public static final int ic_home_white_24dp = 0x7f0701db;
        public static final int ic_keyboard_backspace_white_24dp = 0x7f0701dc;
        public static final int ic_menu1 = 0x7f0701dd;
        public static final int ic_menu2 = 0x7f0701de;
        public static final int ic_menu2_active = 0x7f0701df;
        public static final int ic_menu3 = 0x7f0701e0;
        public static final int ic_menu3_active = 0x7f0701e1;
        public static final int ic_menu4 = 0x7f0701e2;
        public static final int ic_menu4_active = 0x7f0701e3;
        public static final int ic_menu_active = 0x7f0701e4;
        public static final int ic_menu_black = 0x7f0701e5;
        public static final int ic_menu_book_open = 0x7f0701e6;
        public static final int ic_menu_book_open_disable = 0x7f0701e7;
        public static final int ic_menu_bookmark = 0x7f0701e8;
        public static final int ic_menu_bookmark_disable = 0x7f0701e9;
        public static final int ic_menu_home = 0x7f0701ea;
        public static final int ic_menu_home_disable = 0x7f0701eb;
        public static final int ic_menu_search = 0x7f0701ec;
        public static final int ic_menu_search_disable = 0x7f0701ed;
        public static final int ic_menu_settings = 0x7f0701ee;
        public static final int ic_menu_settings_disable = 0x7f0701ef;
        public static final int ic_menu_white_24dp = 0x7f0701f0;
        public static final int ic_message = 0x7f0701f1;
        public static final int ic_message_circle = 0x7f0701f2;
        public static final int ic_mtrl_chip_checked_black = 0x7f0701f3;
        public static final int ic_mtrl_chip_checked_circle = 0x7f0701f4;
        public static final int ic_mtrl_chip_close_circle = 0x7f0701f5;
        public static final int ic_my1 = 0x7f0701f6;
        public static final int ic_my2 = 0x7f0701f7;
        public static final int ic_my3 = 0x7f0701f8;
        public static final int ic_my4 = 0x7f0701f9;
        public static final int ic_navigationarrowleftdown = 0x7f0701fa;
        public static final int ic_navigationarrowleftup = 0x7f0701fb;
        public static final int ic_navigationarrowrightuplong = 0x7f0701fc;
        public static final int ic_navigationarrowrightupshort = 0x7f0701fd;
        public static final int ic_os_notification_fallback_white_24dp = 0x7f0701fe;
        public static final int ic_person_black_24px = 0x7f0701ff;
        public static final int ic_phone = 0x7f070200;
        public static final int ic_plus = 0x7f070201;
        public static final int ic_rank1 = 0x7f070202;
        public static final int ic_rank2 = 0x7f070203;
        public static final int ic_rank3 = 0x7f070204;
        public static final int ic_remove_circle_black_24dp = 0x7f070205;
        public static final int ic_remove_circle_outline_black_24dp = 0x7f070206;
        public static final int ic_setting = 0x7f070207;
        public static final int ic_setting1 = 0x7f070208;
        public static final int ic_setting2 = 0x7f070209;
        public static final int ic_setting3 = 0x7f07020a;
        public static final int ic_setting4 = 0x7f07020b;
        public static final int ic_setting6 = 0x7f07020c;
        public static final int ic_setting7 = 0x7f07020d;
        public static final int ic_setting_edit = 0x7f07020e;
        public static final int ic_setting_plus = 0x7f07020f;
        public static final int ic_stat_onesignal_default = 0x7f070210;
        public static final int ic_stat_onesignal_large = 0x7f070211;
        public static final int ic_storm_new7 = 0x7f070212;
        public static final int ic_storm_new7_wsj = 0x7f070213;
        public static final int ic_storm_search = 0x7f070214;
        public static final int ic_tag = 0x7f070215;
        public static final int ic_tag_active = 0x7f070216;
        public static final int ic_text_size = 0x7f070217;
        public static final int ic_the_wall_street_journal = 0x7f070218;
        public static final int ic_thumbs_up = 0x7f070219;
        public static final int ic_thumbs_up_solid = 0x7f07021a;
        public static final int ic_today__reading = 0x7f07021b;
        public static final int ic_top_setting = 0x7f07021c;
        public static final int ic_trash_can = 0x7f07021d;
        public static final int ic_wsj_logo = 0x7f07021e;
        public static final int icon_add = 0x7f07021f;
        public static final int icon_author_feather = 0x7f070220;
        public static final int icon_bookmark = 0x7f070221;
        public static final int icon_bookmark_unfocused = 0x7f070222;
        public static final int icon_camera_black = 0x7f070223;
        public static final int icon_camera_red = 0x7f070224;
        public static final int icon_cancel = 0x7f070225;
        public static final int icon_cancel_gray = 0x7f070226;
        public static final int icon_cancel_gray_whitebg = 0x7f070227;
        public static final int icon_channel_selected = 0x7f070228;
        public static final int icon_channel_unselected = 0x7f070229;
        public static final int icon_coffee_white = 0x7f07022a;
        public static final int icon_comment = 0x7f07022b;
        public static final int icon_delete = 0x7f07022c;
        public static final int icon_edit = 0x7f07022d;
        public static final int icon_fb = 0x7f07022e;
        public static final int icon_home = 0x7f07022f;
        public static final int icon_home_focused = 0x7f070230;
        public static final int icon_hook_blue = 0x7f070231;
        public static final int icon_hook_red = 0x7f070232;
        public static final int icon_link = 0x7f070233;
        public static final int icon_member = 0x7f070234;
        public static final int icon_member_focused = 0x7f070235;
        public static final int icon_newsinfo_comment = 0x7f070236;
        public static final int icon_newsinfo_donate = 0x7f070237;
        public static final int icon_newsinfo_favorite = 0x7f070238;
        public static final int icon_newsinfo_unfavorite = 0x7f070239;
        public static final int icon_notification = 0x7f07023a;
        public static final int icon_notification_focused = 0x7f07023b;
        public static final int icon_option_channel = 0x7f07023c;
        public static final int icon_option_coffee = 0x7f07023d;
        public static final int icon_option_contactus = 0x7f07023e;
        public static final int icon_option_fcm = 0x7f07023f;
        public static final int icon_option_follow = 0x7f070240;
        public static final int icon_option_history = 0x7f070241;
        public static final int icon_option_line = 0x7f070242;
        public static final int icon_option_login = 0x7f070243;
        public static final int icon_option_notification = 0x7f070244;
        public static final int icon_option_privacy = 0x7f070245;
        public static final int icon_option_rating = 0x7f070246;
        public static final int icon_option_user = 0x7f070247;
        public static final int icon_option_version = 0x7f070248;
        public static final int icon_option_vip = 0x7f070249;
        public static final int icon_play = 0x7f07024a;
        public static final int icon_question_mark = 0x7f07024b;
        public static final int icon_red_play = 0x7f07024c;
        public static final int icon_refresh = 0x7f07024d;
        public static final int icon_report = 0x7f07024e;
        public static final int icon_search = 0x7f07024f;
        public static final int icon_search_focused = 0x7f070250;
        public static final int icon_search_gray = 0x7f070251;
        public static final int icon_select = 0x7f070252;
        public static final int icon_setting = 0x7f070253;
        public static final int icon_splash_logo = 0x7f070254;
        public static final int layout_frame_line = 0x7f070255;
        public static final int login_email_btn = 0x7f070256;
        public static final int login_fb_btn = 0x7f070257;
        public static final int login_mobile_btn = 0x7f070258;
        public static final int media_btn_bg = 0x7f070259;
        public static final int member_desc_bg = 0x7f07025a;
        public static final int mtrl_snackbar_background = 0x7f07025b;
        public static final int mtrl_tabs_default_indicator = 0x7f07025c;
        public static final int nav_bar_color_selector = 0x7f07025d;
        public static final int nav_bookmark_selector = 0x7f07025e;
        public static final int nav_home_selector = 0x7f07025f;
        public static final int nav_mustread_selector = 0x7f070260;
        public static final int nav_setting_selector = 0x7f070261;
        public static final int navigation_empty_icon = 0x7f070262;
        public static final int new_close = 0x7f070263;
        public static final int new_close_select = 0x7f070264;
        public static final int new_close_un_select = 0x7f070265;
        public static final int new_load_bg = 0x7f070266;
        public static final int new_loading_bg = 0x7f070267;
        public static final int new_loading_full_bg = 0x7f070268;
        public static final int new_loading_icon = 0x7f070269;
        public static final int new_loading_progress = 0x7f07026a;
        public static final int new_nav_home = 0x7f07026b;
        public static final int new_nav_members = 0x7f07026c;
        public static final int new_nav_members_select = 0x7f07026d;
        public static final int new_nav_members_un_select = 0x7f07026e;
        public static final int new_nav_play = 0x7f07026f;
        public static final int new_nav_play_select = 0x7f070270;
        public static final int new_nav_play_un_select = 0x7f070271;
        public static final int new_nav_search = 0x7f070272;
        public static final int new_nav_search_select = 0x7f070273;
        public static final int new_nav_search_un_select = 0x7f070274;
        public static final int new_nav_vip = 0x7f070275;
        public static final int new_nav_vip_select = 0x7f070276;
        public static final int new_nav_vip_un_select = 0x7f070277;
        public static final int new_search_cursor = 0x7f070278;
        public static final int new_select_bottom_line = 0x7f070279;
        public static final int new_titlebar_close = 0x7f07027a;
        public static final int news_msg_bg = 0x7f07027b;
        public static final int node_modules_reactnavigation_src_views_assets_backicon = 0x7f07027c;
        public static final int notification_action_background = 0x7f07027d;
        public static final int notification_badge = 0x7f07027e;
        public static final int notification_bg = 0x7f07027f;
        public static final int notification_bg_low = 0x7f070280;
        public static final int notification_bg_low_normal = 0x7f070281;
        public static final int notification_bg_low_pressed = 0x7f070282;
        public static final int notification_bg_normal = 0x7f070283;
        public static final int notification_bg_normal_pressed = 0x7f070284;
        public static final int notification_icon_background = 0x7f070285;
        public static final int notification_template_icon_bg = 0x7f070286;
        public static final int notification_template_icon_low_bg = 0x7f070287;
        public static final int notification_tile_bg = 0x7f070288;
        public static final int notify_panel_notification_icon_bg = 0x7f070289;
        public static final int preview_author_img = 0x7f07028a;
        public static final int preview_img = 0x7f07028b;
        public static final int read_top_1 = 0x7f07028c;
        public static final int read_top_2 = 0x7f07028d;
        public static final int read_top_3 = 0x7f07028e;
        public static final int reply_edt_bg = 0x7f07028f;
        public static final int reply_edt_bg_with_storke = 0x7f070290;
        public static final int search_gray_layout = 0x7f070291;
        public static final int selector_pickerview_btn = 0x7f070292;
        public static final int shadow = 0x7f070293;
        public static final int shadow_bottom = 0x7f070294;
        public static final int shadow_left = 0x7f070295;
        public static final int shadow_right = 0x7f070296;
        public static final int shape_gradient = 0x7f070297;
        public static final int smg_logo = 0x7f070298;
        public static final int spacer_medium = 0x7f070299;
        public static final int splash_img = 0x7f07029a;
        public static final int src_resource_images_icon_bookmark = 0x7f07029b;
        public static final int src_resource_images_icon_bookmark50 = 0x7f07029c;
        public static final int src_resource_images_icon_bookmark_hightlight = 0x7f07029d;
        public static final int src_resource_images_icon_bookmarkhightlight50 = 0x7f07029e;
        public static final int src_resource_images_icon_ellipsis = 0x7f07029f;
        public static final int src_resource_images_icon_ellipsis50 = 0x7f0702a0;
        public static final int src_resource_images_icon_graph64 = 0x7f0702a1;
        public static final int src_resource_images_icon_hide_eye = 0x7f0702a2;
        public static final int src_resource_images_icon_language_black_cn = 0x7f0702a3;
        public static final int src_resource_images_icon_language_white_cn = 0x7f0702a4;
        public static final int src_resource_images_icon_like = 0x7f0702a5;
        public static final int src_resource_images_icon_like200 = 0x7f0702a6;
        public static final int src_resource_images_icon_list64 = 0x7f0702a7;
        public static final int src_resource_images_icon_lock = 0x7f0702a8;
        public static final int src_resource_images_icon_message = 0x7f0702a9;
        public static final int src_resource_images_icon_message200 = 0x7f0702aa;
        public static final int src_resource_images_icon_play = 0x7f0702ab;
        public static final int src_resource_images_icon_robot = 0x7f0702ac;
        public static final int src_resource_images_icon_search64 = 0x7f0702ad;
        public static final int src_resource_images_icon_storm_logo = 0x7f0702ae;
        public static final int src_resource_images_listview_not_display = 0x7f0702af;
        public static final int src_resource_images_tabitemicon_articles_256x256 = 0x7f0702b0;
        public static final int src_resource_images_tabitemicon_news_512x512 = 0x7f0702b1;
        public static final int start_loading_bg = 0x7f0702b2;
        public static final int start_loading_image = 0x7f0702b3;
        public static final int start_loading_rolling = 0x7f0702b4;
        public static final int storm_logo = 0x7f0702b5;
        public static final int storm_share_icon = 0x7f0702b6;
        public static final int subscrib_btn_bg_donate = 0x7f0702b7;
        public static final int subscribe_btn_bg = 0x7f0702b8;
        public static final int test_level_drawable = 0x7f0702b9;
        public static final int textview_bg_with_radius = 0x7f0702ba;
        public static final int thumb_selector = 0x7f0702bb;
        public static final int thumbs_bg_with_radius = 0x7f0702bc;
        public static final int toast_background = 0x7f0702bd;
        public static final int toggle_button_selector = 0x7f0702be;
        public static final int toggle_off = 0x7f0702bf;
        public static final int toggle_on = 0x7f0702c0;
        public static final int toolbar_dropshadow = 0x7f0702c1;
        public static final int tooltip_frame_dark = 0x7f0702c2;
        public static final int tooltip_frame_light = 0x7f0702c3;
        public static final int triangle_shape = 0x7f0702c4;
        public static final int triangle_up = 0x7f0702c5;
        public static final int ucrop_ic_angle = 0x7f0702c6;
        public static final int ucrop_ic_crop = 0x7f0702c7;
        public static final int ucrop_ic_cross = 0x7f0702c8;
        public static final int ucrop_ic_done = 0x7f0702c9;
        public static final int ucrop_ic_next = 0x7f0702ca;
        public static final int ucrop_ic_reset = 0x7f0702cb;
        public static final int ucrop_ic_rotate = 0x7f0702cc;
        public static final int ucrop_ic_scale = 0x7f0702cd;
        public static final int ucrop_shadow_upside = 0x7f0702ce;
        public static final int ucrop_vector_ic_crop = 0x7f0702cf;
        public static final int ucrop_vector_loader = 0x7f0702d0;
        public static final int ucrop_vector_loader_animated = 0x7f0702d1;
        public static final int unsubscribe_btn_bg = 0x7f0702d2;
        public static final int vector_format = 0x7f0702d3;
        public static final int vvip_border = 0x7f0702d4;

        /**
         * The private constructor stops instances from being made, since the class only carries
         * constants.
         */
        private drawable() {}
        public static final int btn_send_message_m = 0x7f0702d5;
        public static final int email = 0x7f0702d6;
        public static final int emoji_btn_1 = 0x7f0702d7;
        public static final int emoji_btn_2 = 0x7f0702d8;
        public static final int emoji_btn_3 = 0x7f0702d9;
        public static final int emoji_btn_4 = 0x7f0702da;
        public static final int emoji_btn_5 = 0x7f0702db;
        public static final int fb = 0x7f0702dc;
        public static final int head = 0x7f0702dd;
        public static final int ic_applogo = 0x7f0702de;
        public static final int ic_arrow_round = 0x7f0702df;
        public static final int ic_del_channel = 0x7f0702e0;
        public static final int ic_del_round = 0x7f0702e1;
        public static final int ic_store_default = 0x7f0702e2;
        public static final int ic_version_gray = 0x7f0702e3;
        public static final int ic_version_red = 0x7f0702e4;
        public static final int member0 = 0x7f0702e5;
        public static final int member_map30_1 = 0x7f0702e6;
        public static final int member_map_1_27 = 0x7f0702e7;
        public static final int member_map_1_28 = 0x7f0702e8;
        public static final int member_map_1_29 = 0x7f0702e9;
        public static final int member_map_1_29_a = 0x7f0702ea;
        public static final int member_map_24 = 0x7f0702eb;
        public static final int member_map_25 = 0x7f0702ec;
        public static final int member_map_26 = 0x7f0702ed;
        public static final int member_map_28 = 0x7f0702ee;
        public static final int member_map_29 = 0x7f0702ef;
        public static final int member_map_31 = 0x7f0702f0;
        public static final int member_map_32 = 0x7f0702f1;
        public static final int member_map_33 = 0x7f0702f2;
        public static final int member_map_37 = 0x7f0702f3;
        public static final int member_map_49 = 0x7f0702f4;
        public static final int ripple_button = 0x7f0702f5;
        public static final int tab_select = 0x7f0702f6;
    }

    public static final class anim {
        private anim() {}

        public static final int anim_left_in = 0x7f030000;
        public static final int anim_right_out = 0x7f030001;
    }

    public static final class color {
        private color() {}

        public static final int app_color_highlight = 0x7f050000;
        public static final int black_2 = 0x7f050001;
        public static final int color_CCBCA8 = 0x7f050002;
        public static final int cp_s6_light = 0x7f050003;
        public static final int grey_aaaaaa = 0x7f050004;
        public static final int message_follow = 0x7f050005;
        public static final int nav_home_color = 0x7f050006;
        public static final int ok_btn = 0x7f050007;
        public static final int red = 0x7f050008;
        public static final int red_ef112a = 0x7f050009;
        public static final int tab_unselect = 0x7f05000a;
        public static final int textTitle = 0x7f05000b;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_new_splash = 0x7f0b0000;
        public static final int activity_user_photo = 0x7f0b00a1;
        public static final int activity_search = 0x7f0b0060;
        public static final int bar_main_layout = 0x7f0b0001;
        public static final int channel_select_fgt = 0x7f0b0002;
        public static final int cloud_message_fragment = 0x7f0b0003;
        public static final int comment_main_fragment = 0x7f0b0004;
        public static final int comment_tab_item = 0x7f0b0005;
        public static final int common_rv_layout = 0x7f0b0006;
        public static final int common_swipe_refresh_layout = 0x7f0b0007;
        public static final int donate_author_layout = 0x7f0b0008;
        public static final int donate_message_item = 0x7f0b0061;
        public static final int favor_main_layout = 0x7f0b0009;
        public static final int fragment_search_result_layout = 0x7f0b000a;
        public static final int fragment_subscribed_author = 0x7f0b000b;
        public static final int item_comment = 0x7f0b000c;
        public static final int layout_item_channel = 0x7f0b000d;
        public static final int layout_item_header = 0x7f0b000e;
        public static final int layout_item_media_channel = 0x7f0b000f;
        public static final int layout_item_text_header = 0x7f0b0010;
        public static final int layout_toast = 0x7f0b0011;
        public static final int load_more_comment = 0x7f0b0012;
        public static final int login_email_layout = 0x7f0b0013;
        public static final int login_main_layout = 0x7f0b00a0;
        public static final int login_mobile_layout = 0x7f0b0014;
        public static final int main_new_storm_home_fragment = 0x7f0b0015;
        public static final int member_info_layout = 0x7f0b0016;
        public static final int member_list_item = 0x7f0b0017;
        public static final int member_main_layout_new = 0x7f0b0018;
        public static final int member_page_tab_item = 0x7f0b0019;
        public static final int news_picture_detail = 0x7f0b001a;
        public static final int newsinfo_layout_new = 0x7f0b001b;
        public static final int notification_option_layout = 0x7f0b001c;
        public static final int option_fgt_layout = 0x7f0b001d;
        public static final int pw_text_font_change = 0x7f0b001e;
        public static final int pw_version = 0x7f0b001f;
        public static final int reading_history_fragment = 0x7f0b0020;
        public static final int register_email_layout = 0x7f0b0021;
        public static final int search_article_list_item = 0x7f0b0022;
        public static final int search_keyword_fgt = 0x7f0b0023;
        public static final int search_page_tab_item = 0x7f0b0024;
        public static final int search_rv_layout = 0x7f0b0025;
        public static final int sub_comment = 0x7f0b0026;
        public static final int single_fragment_layout = 0x7f0b0027;
        public static final int user_option_fgt = 0x7f0b00cb;
        public static final int webview_activity = 0x7f0b00ce;
        public static final int comment_activity_layout = 0x7f0b0040;
    }

    public static final class menu {
        private menu() {}

        public static final int menu_main = 0x7f0c0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int video_poster = 0x7f020045;
    }

    public static final class string {
        private string() {}

        public static final int No_Notification_Sorry = 0x7f0f0000;
        public static final int OK = 0x7f0f0001;
        public static final int acc_privacy_content = 0x7f0f0002;
        public static final int app_check = 0x7f0f0003;
        public static final int app_lobby = 0x7f0f0004;
        public static final int bindSuccess = 0x7f0f0005;
        public static final int cancel = 0x7f0f0006;
        public static final int change_user_avatar_title = 0x7f0f0007;
        public static final int channel_edit_headerTwo_desc = 0x7f0f0008;
        public static final int channel_edit_headerTwo_title = 0x7f0f0009;
        public static final int channel_edit_media_title = 0x7f0f000a;
        public static final int channel_edit_otherChannel_desc = 0x7f0f000b;
        public static final int channel_edit_otherChannel_title = 0x7f0f000c;
        public static final int comment_emot_0 = 0x7f0f000d;
        public static final int comment_emot_1 = 0x7f0f000e;
        public static final int comment_emot_2 = 0x7f0f000f;
        public static final int comment_emot_3 = 0x7f0f0010;
        public static final int comment_emot_4 = 0x7f0f0011;
        public static final int comment_title_count = 0x7f0f0012;
        public static final int comment_toolbar_title = 0x7f0f0013;
        public static final int comment_total_count = 0x7f0f0014;
        public static final int confirm = 0x7f0f0015;
        public static final int confirm_code_tv = 0x7f0f0016;
        public static final int confirm_pwd_not_equ = 0x7f0f0017;
        public static final int delete_userimg_msg = 0x7f0f0018;
        public static final int denial_permiss_warning_msg = 0x7f0f0019;
        public static final int dialog_cancel = 0x7f0f001a;
        public static final int disconnect_exit = 0x7f0f001b;
        public static final int donateBtnTitle = 0x7f0f001c;
        public static final int donate_coffee_finished = 0x7f0f001d;
        public static final int donate_finished = 0x7f0f001e;
        public static final int dranenor_notification_comments = 0x7f0f001f;
        public static final int emoji_def_title = 0x7f0f0020;
        public static final int enter_phone_number = 0x7f0f0021;
        public static final int error_complete_input_field = 0x7f0f0022;
        public static final int error_email_hint = 0x7f0f0023;
        public static final int error_network = 0x7f0f0024;
        public static final int error_password_different = 0x7f0f0025;
        public static final int facebook_banner = 0x7f0f0026;
        public static final int favor_hint = 0x7f0f0027;
        public static final int favor_hint_no_tb = 0x7f0f0028;
        public static final int fcm_msg_2 = 0x7f0f0029;
        public static final int fcm_msg_4 = 0x7f0f002a;
        public static final int gallery = 0x7f0f002b;
        public static final int gcm_defaultSenderId = 0x7f0f0161;
        public static final int google_api_key = 0x7f0f0162;
        public static final int google_app_id = 0x7f0f0160;
        public static final int gender_choose = 0x7f0f002c;
        public static final int has_report = 0x7f0f002d;
        public static final int i_favorite = 0x7f0f002e;
        public static final int lbl_bindAcc = 0x7f0f002f;
        public static final int load_more = 0x7f0f0030;
        public static final int logged = 0x7f0f0031;
        public static final int count_articles = 0x7f0f0032;
        public static final int related_article_error = 0x7f0f0033;
        public static final int login = 0x7f0f0034;
        public static final int login_Fb_error_cancel = 0x7f0f0035;
        public static final int login_Fb_error_unknow = 0x7f0f0036;
        public static final int login_stormmedia = 0x7f0f0037;
        public static final int login_wrong_email_warning_msg = 0x7f0f0038;
        public static final int make_acc_public = 0x7f0f0039;
        public static final int menu_name_unsaved = 0x7f0f003a;
        public static final int menu_save = 0x7f0f003b;
        public static final int new_comment = 0x7f0f003c;
        public static final int no_data = 0x7f0f003d;
        public static final int notice_follow_notice = 0x7f0f003e;
        public static final int notice_follow_title = 0x7f0f003f;
        public static final int notification_follow_notice = 0x7f0f0040;
        public static final int notification_new_article_remind = 0x7f0f0041;
        public static final int phoneNotVerify = 0x7f0f0042;
        public static final int phoneVerify = 0x7f0f0043;
        public static final int phone_connect = 0x7f0f0044;
        public static final int phone_login = 0x7f0f0045;
        public static final int phone_register = 0x7f0f0046;
        public static final int project_id = 0x7f0f0163;
        public static final int picked_android_id = 0x7f0f0047;
        public static final int push_message = 0x7f0f0048;
        public static final int register_mobile_hint = 0x7f0f0049;
        public static final int reply_to = 0x7f0f004a;
        public static final int reportFailed = 0x7f0f004b;
        public static final int resend_sms_code = 0x7f0f004c;
        public static final int search_none = 0x7f0f004d;
        public static final int searchview_author_notice = 0x7f0f004e;
        public static final int sendArticleComment_fail = 0x7f0f004f;
        public static final int server_error = 0x7f0f0050;
        public static final int share_str = 0x7f0f0051;
        public static final int show_more = 0x7f0f0052;
        public static final int signup_empty_warning_msg = 0x7f0f0053;
        public static final int signup_pwd_warning_msg = 0x7f0f0054;
        public static final int subscribe_list = 0x7f0f0055;
        public static final int success_bind_msg = 0x7f0f0056;
        public static final int take_photo = 0x7f0f0164;
        public static final int t_无订阅作者 = 0x7f0f0057;
        public static final int update_now = 0x7f0f0058;
        public static final int verify_code_error_style = 0x7f0f0059;
        public static final int warning_login = 0x7f0f005a;
        public static final int webview_error_page_toast = 0x7f0f005b;
        public static final int wsj_auth_error = 0x7f0f005c;
        public static final int count_fans = 0x7f0f00b4;
        public static final int count_follows = 0x7f0f00c7;
        public static final int email_login_error = 0x7f0f00fe;
    }

    public static final class style {
        private style() {}

        public static final int ThemeOverlay_AppCompat_Dialog = 0x7f100000;
    }

    public static final class xml {
        private xml() {}

        public static final int member_optionkeys_fgt_resources = 0x7f110000;
    }
}
