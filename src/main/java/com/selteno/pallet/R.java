package com.selteno.pallet;

public final class R {

    public static final class attr {
        public static final int borderRad = 2130903151;
        public static final int fontName = 2130903541;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034839;
        public static final int purple_500 = 2131034840;
        public static final int purple_700 = 2131034841;
        public static final int teal_200 = 2131034854;
        public static final int teal_700 = 2131034855;
        public static final int white = 2131034858;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165323;
        public static final int ic_launcher_foreground = 2131165324;
        public static final int ic_no_internet = 2131165332;
        public static final int logo = 2131165334;
        public static final int waiting = 2131165409;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnDialogYes = 2131230818;
        public static final int imageView = 2131230940;
        public static final int imageView4 = 2131230941;
        public static final int imgWaiting = 2131230942;
        public static final int lytBackgroundDialogSure = 2131230963;
        public static final int lytBackgroundOuter = 2131230964;
        public static final int lytNoConnection = 2131230965;
        public static final int lytRetry = 2131230966;
        public static final int lytWait = 2131230967;
        public static final int lytWaiting = 2131230968;
        public static final int progressBar = 2131231068;
        public static final int swiperefresh = 2131231156;
        public static final int textViewFont4 = 2131231178;
        public static final int textViewFont5 = 2131231179;
        public static final int textViewFont6 = 2131231180;
        public static final int txtDialogMessage = 2131231206;
        public static final int txtSureYes = 2131231207;
        public static final int txtTitleDialogSure = 2131231208;
        public static final int webview = 2131231223;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_splash = 2131427357;
        public static final int dialog_message = 2131427374;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int exitClickEn = 2131689514;
        public static final int exitClickFa = 2131689515;
        public static final int sureEn = 2131689633;
        public static final int sureFa = 2131689634;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_pallet = 2131755624;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        public static final int provider_paths = 2131886082;

        private xml() {
        }
    }

    private R() {
    }

    public static final class anim {
        public static final int dialog_appear = 2130771996;

        private anim() {
        }
    }

    public static final class styleable {
        public static final int[] RoundedLinearLayout = {2130903151};
        public static final int RoundedLinearLayout_borderRad = 0;
        public static final int[] TextViewFont = {2130903541};
        public static final int TextViewFont_fontName = 0;

        private styleable() {
        }
    }
}
