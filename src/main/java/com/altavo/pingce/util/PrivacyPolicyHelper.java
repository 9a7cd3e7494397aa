package com.altavo.pingce.util;

import android.content.Context;

/**
 * Initialisation that may run only after the user agreed to the privacy policy, and only once.
 * No library in the app needs set-up of its own yet, so init only records that it ran.
 */
public class PrivacyPolicyHelper {
    private static volatile boolean initialized;

    /**
     * Set-up allowed before consent; there is none.
     */
    public static void preInit(Context context) {
    }

    public static boolean needsInit() {
        return !initialized;
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }
}
