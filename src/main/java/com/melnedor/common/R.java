package com.melnedor.common;

public final class R {
    public static final class anim {

        public static final int anim_fade_in = 2130968576;
    }

    public static final class color {

        public static final int black_p151_index = 2131165232;

        public static final int black_p151_side = 2131165231;

        public static final int blue = 2131165189;

        public static final int blue_one_bg_gray = 2131165191;

        public static final int blue_one_side_red = 2131165193;

        public static final int blue_one_tab_blue = 2131165192;

        public static final int blue_one_tab_button_dblue = 2131165194;

        public static final int blue_p29_bg = 2131165203;

        public static final int blue_p29_index = 2131165205;

        public static final int blue_p29_side = 2131165204;

        public static final int blue_p29_tab = 2131165206;

        public static final int blue_two_bg_blue = 2131165195;

        public static final int blue_two_side_blue = 2131165197;

        public static final int blue_two_tab_blue = 2131165196;

        public static final int blue_two_tab_button_blue = 2131165198;

        public static final int brown_p41_bg = 2131165207;

        public static final int brown_p41_index = 2131165209;

        public static final int brown_p41_side = 2131165208;

        public static final int brown_p41_tab = 2131165210;

        public static final int brown_p59_bg = 2131165211;

        public static final int brown_p59_index = 2131165213;

        public static final int brown_p59_side = 2131165212;

        public static final int brown_p59_tab = 2131165214;

        public static final int check_white = 2131165186;

        public static final int dark_blue = 2131165190;

        public static final int divider_black = 2131165184;

        public static final int divider_white = 2131165185;

        public static final int gold_p144_tab = 2131165230;

        public static final int gray_p144_bg = 2131165229;

        public static final int gray_p37_index = 2131165223;

        public static final int gray_p37_side = 2131165222;

        public static final int gray_p37_tab = 2131165224;

        public static final int gray_p39_index = 2131165234;

        public static final int gray_p39_side = 2131165233;

        public static final int green_p27_index = 2131165220;

        public static final int green_p27_side = 2131165219;

        public static final int green_p27_tab = 2131165221;

        public static final int kuler_datDriven_1_darkgray = 2131165236;

        public static final int kuler_datDriven_2_green = 2131165237;

        public static final int kuler_datDriven_5_yellowgreen = 2131165238;

        public static final int kuler_logoAmbigramFinAlt_1 = 2131165239;

        public static final int kuler_logoAmbigramFinAlt_2 = 2131165240;

        public static final int kuler_logoAmbigramFinAlt_3 = 2131165241;

        public static final int light_blue = 2131165188;

        public static final int middle_blue = 2131165187;

        public static final int navy_blue_p82_bg = 2131165225;

        public static final int navy_blue_p82_index = 2131165227;

        public static final int navy_blue_p82_side = 2131165226;

        public static final int navy_blue_p82_tab = 2131165228;

        public static final int pink_p42_bg = 2131165199;

        public static final int pink_p42_index = 2131165201;

        public static final int pink_p42_side = 2131165200;

        public static final int pink_p42_tab = 2131165202;

        public static final int purple_p59_bg = 2131165215;

        public static final int purple_p59_index = 2131165217;

        public static final int purple_p59_side = 2131165216;

        public static final int purple_p59_tab = 2131165218;

        public static final int white_p39_tab = 2131165235;
    }

    public static final class dimen {

        public static final int dip1 = 2131230720;

        public static final int dip10 = 2131230726;

        public static final int dip112 = 2131230752;

        public static final int dip12 = 2131230727;

        public static final int dip128 = 2131230753;

        public static final int dip15 = 2131230728;

        public static final int dip16 = 2131230729;

        public static final int dip2 = 2131230721;

        public static final int dip20 = 2131230730;

        public static final int dip24 = 2131230731;

        public static final int dip25 = 2131230732;

        public static final int dip3 = 2131230722;

        public static final int dip30 = 2131230733;

        public static final int dip32 = 2131230734;

        public static final int dip35 = 2131230735;

        public static final int dip36 = 2131230736;

        public static final int dip4 = 2131230723;

        public static final int dip40 = 2131230737;

        public static final int dip42 = 2131230738;

        public static final int dip45 = 2131230739;

        public static final int dip46 = 2131230740;

        public static final int dip48 = 2131230741;

        public static final int dip5 = 2131230724;

        public static final int dip50 = 2131230742;

        public static final int dip56 = 2131230743;

        public static final int dip60 = 2131230744;

        public static final int dip61 = 2131230745;

        public static final int dip64 = 2131230746;

        public static final int dip72 = 2131230747;

        public static final int dip73 = 2131230748;

        public static final int dip78 = 2131230749;

        public static final int dip8 = 2131230725;

        public static final int dip80 = 2131230750;

        public static final int dip82 = 2131230751;
    }

    public static final class drawable {

        public static final int btn_blue_nomal = 2130838151;

        public static final int btn_blue_pressed = 2130838152;

        public static final int btn_default_normal = 2130838153;

        public static final int dml_black = 2130838206;

        public static final int ic_add_black_24dp = 2130838462;

        public static final int ic_add_grey600_24dp = 2130838463;

        public static final int ic_add_white_24dp = 2130838464;

        public static final int ic_close_black_24dp = 2130838465;

        public static final int ic_close_grey600_24dp = 2130838466;

        public static final int ic_close_white_24dp = 2130838467;

        public static final int ic_delete_black_24dp = 2130838469;

        public static final int ic_delete_grey600_24dp = 2130838470;

        public static final int ic_delete_white_24dp = 2130838471;

        public static final int ic_info_black_24dp = 2130838472;

        public static final int ic_info_grey600_24dp = 2130838473;

        public static final int ic_info_white_24dp = 2130838474;

        public static final int ic_search_black_24dp = 2130838488;

        public static final int ic_search_grey600_24dp = 2130838489;

        public static final int ic_search_white_24dp = 2130838490;

        public static final int image_disabled = 2130838492;

        public static final int image_focused = 2130838493;

        public static final int image_normal = 2130838494;

        public static final int image_pressed = 2130838495;

        public static final int image_stateful = 2130838496;

        public static final int image_stateful_blue = 2130838497;

        public static final int selector_white = 2130838979;
    }

    public static final class id {

        public static final int btnCancel = 2131492926;

        public static final int btnInput = 2131492924;

        public static final int btnSave = 2131492939;

        public static final int llAdView = 2131492909;

        public static final int llMainView = 2131492911;

        public static final int llSaveCancel = 2131492938;

        public static final int llTab = 2131492910;

        public static final int spGroup = 2131492928;
    }

    public static final class layout {

        public static final int ad_exlist_tab_layout = 2130903041;

        public static final int ad_list_tab_layout = 2130903042;

        public static final int ad_main_tab_layout = 2130903043;

        public static final int input_cancel_layout = 2130903049;

        public static final int list_groupsearch_ic = 2130903052;

        public static final int list_groupsearch_sc = 2130903054;

        public static final int list_nosearch_ic = 2130903056;

        public static final int list_nosearch_sc = 2130903058;

        public static final int save_cancel_layout = 2130903065;
    }

    public static final class string {

        public static final int PROTOCOL_AIM = 2131296262;

        public static final int PROTOCOL_GOOGLE_TALK = 2131296267;

        public static final int PROTOCOL_ICQ = 2131296268;

        public static final int PROTOCOL_JABBER = 2131296269;

        public static final int PROTOCOL_MSN = 2131296263;

        public static final int PROTOCOL_QQ = 2131296266;

        public static final int PROTOCOL_SKYPE = 2131296265;

        public static final int PROTOCOL_YAHOO = 2131296264;

        public static final int SOCIAL_MEDIA_FACE = 2131296270;

        public static final int SOCIAL_MEDIA_MIXI = 2131296271;

        public static final int SOCIAL_MEDIA_TWITTER = 2131296272;

        public static final int TYPE_ANNIVERSARY = 2131296283;

        public static final int TYPE_BIRTHDAY = 2131296284;

        public static final int TYPE_BLOG = 2131296280;

        public static final int TYPE_CUSTOM = 2131296291;

        public static final int TYPE_DEFAULT = 2131296285;

        public static final int TYPE_FAX_HOME = 2131296277;

        public static final int TYPE_FAX_WORK = 2131296276;

        public static final int TYPE_FTP = 2131296282;

        public static final int TYPE_HOME = 2131296273;

        public static final int TYPE_HOMEPAGE = 2131296279;

        public static final int TYPE_INITIALS = 2131296289;

        public static final int TYPE_MAIDEN_NAME = 2131296287;

        public static final int TYPE_MOBILE = 2131296274;

        public static final int TYPE_OTHER = 2131296290;

        public static final int TYPE_OTHER_NAME = 2131296286;

        public static final int TYPE_PAGER = 2131296278;

        public static final int TYPE_PROFILE = 2131296281;

        public static final int TYPE_SHORT_NAME = 2131296288;

        public static final int TYPE_WORK = 2131296275;

        public static final int count = 2131296260;

        public static final int defaultRingtone = 2131296261;

        public static final int delete = 2131296258;

        public static final int input = 2131296259;

        public static final int save = 2131296257;

        public static final int search = 2131296256;
    }
}
