package com.altavo.pingce.common;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Settings. The two ping hosts default to the ones the code named, the API to this machine; each
 * can be pointed elsewhere by a system property (see the README).
 */
public class CommConfig {
    /**
     * Download folder (speed-test file, update APK) in the app's files dir. Ends with a separator,
     * because callers append a file name to it.
     */
    public static final String DEFAULT_SAVE_FILE_PATH =
            Utils.getApp().getFilesDir() + File.separator + "download" + File.separator;

    /**
     * Base URL of the API; callers append "v1/".
     */
    public static String getApiBaseUrl() {
        return System.getProperty("pingce.api.base", "http://127.0.0.1:8080/");
    }

    /**
     * Host pinged by the speed test to measure packet loss.
     */
    public static String getLossHost() {
        return System.getProperty("pingce.loss.host", "114.114.114.114");
    }

    /**
     * Host pinged by the speed test to measure the delay.
     */
    public static String getDelayHost() {
        return System.getProperty("pingce.delay.host", "www.baidu.com");
    }
}
