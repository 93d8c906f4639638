package com.example.loadmorelistview;

public final class R {

    private R() {
    }

    public static final class layout {
        public static final int xlistview_footer = 2131493420;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int progressbar = 2131231338;
        public static final int lv_loading_progressbar = 2131231316;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ll_xlistview_footer_progressbar = 2131297099;
        public static final int xlistview_footer_progressbar = 2131298160;
        public static final int xlistview_footer_content = 2131298158;
        public static final int xlistview_footer_hint_textview = 2131298159;

        private id() {
        }
    }

    public static final class string {
        public static final int xlistview_footer_hint_ready = 2131755689;
        public static final int xlistview_header_last_time = 2131755693;
        public static final int xlistview_header_hint_loading = 2131755690;
        public static final int xlistview_footer_hint_normal = 2131755688;
        public static final int app_name = 2131755191;
        public static final int xlistview_header_hint_normal = 2131755691;
        public static final int xlistview_header_hint_ready = 2131755692;

        private string() {
        }
    }
}
