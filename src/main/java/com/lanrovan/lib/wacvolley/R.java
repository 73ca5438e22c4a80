package com.lanrovan.lib.wacvolley;

public final class R {
    public static final class string {
        public static final int app_name = 2131296280;               // 在xml中有定义，编译生成的id
        public static final int wac_auth_error    = 2131297169;
        public static final int wac_offline_error = 2131297170;
        public static final int wac_parse_error   = 2131297171;
        public static final int wac_service_error = 2131297172;
        public static final int wac_timeout_error = 2131297173;
        public static final int wac_volley_error  = 2131297174;      // 在xml中有定义，编译生成的id
    }
}
