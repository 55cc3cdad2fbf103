/*
 * Shared constants: an encryption method code, the operating system name, the request result
 * string treated as success, and, in the nested Bundle class, the keys for intent extras and
 * bundles together with integer codes for where a login was started from.
 */
package com.norretor.echarge;

public class ProjectConstant {
    /**
     * 加密方式
     * */
    public static final int ENCRYPTION_METHOD = 0;

    /**
     * 操作系统类型
     * */
    public static final String OS_TYPE = "Android";

    /**
     * 返回的请求结果
     * */
    public static final String REQUEST_ID_SUCCESS = "1";



    /**
     * Each key string equals its constant's name, so keys stay distinct as long as the constant
     * names do.
     */
    public static class Bundle{
        public static final String KEY_ESTATON_LIST = "KEY_ESTATON_LIST";

        public static final String KEY_CHSTATION_NUMBER = "KEY_CHSTATION_NUMBER";

        public static final String KEY_STATION_ID = "KEY_STATION_ID";

        public static final String KEY_PUSH_MSG_ID = "KEY_PUSH_MSG_ID";

        /**
         * ProjectApplication stores the PushMessageBean under this key, inside a Bundle that is
         * itself stored under KEY_BUNDLE_PUSH.
         */
        public static final String KEY_PUSH_MESSAGE = "KEY_PUSH_MESSAGE";

        public static final String KEY_ESTATION_CHART = "KEY_ESTATION_CHART";

        public static final String KEY_CABINET_ID = "KEY_CABINET_ID";

        public static final String KEY_CABINET_MSG_LIST = "KEY_CABINET_MSG_LIST";

        public static final String KEY_BUNDLE_COMPLETE = "KEY_BUNDLE_COMPLETE";
        public static final String KEY_BUNDLE_CITY_NAME = "KEY_BUNDLE_CITY_NAME";
        public static final String KEY_COMPLETE_TYPE = "KEY_COMPLETE_TYPE";
        public static final String KEY_COMPLETE_HINT = "KEY_COMPLETE_HINT";
        public static final String KEY_COMPLETE_TITLE = "KEY_COMPLETE_TITLE";
        public static final String KEY_COMPLETE_TEXT = "KEY_COMPLETE_TEXT";
        public static final String KEY_COMPLETE_NAME = "KEY_COMPLETE_NAME";
        public static final String KEY_BUNDLE_PUSH = "KEY_BUNDLE_PUSH";
        public static final String KEY_MY_LOCATION = "KEY_MY_LOCATION";
        public static final String KEY_BUNDLE_SC = "KEY_BUNDLE_SC";

        //登录来源
        public static final int FROM_ERROR_INFO = 0x01;
        /**
         * The login-source codes run from 1 to 6, one per constant, with FROM_ERROR_INFO taking 1,
         * so any two sources can be told apart by value.
         */
        public static final int FROM_SETTING = 0x02;
        public static final int FROM_LOGIN = 0x03;
        public static final int FROM_CITY_LIST = 0x04;
        public static final int FROM_USER_INFO = 0x05;
        public static final int FROM_USER_INFO_COMPLETE = 0x06;

        /**
         * ProjectApplication puts the push message id under this key when a custom action opens
         * MainActivity.
         */
        public static final String KEY_TASK_ID = "KEY_TASK_ID";

        public static final String KEY_USER_ID = "KEY_USER_ID";
    }
}
