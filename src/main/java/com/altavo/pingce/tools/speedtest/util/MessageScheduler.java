/*
 * Keeps at most one pending empty message for each what code on a handler.
 */
package com.altavo.pingce.tools.speedtest.util;

import android.os.Handler;

/**
 * Schedules and cancels a handler's empty message.
 */
public class MessageScheduler {

    public static void sendDelayed(Handler handler, int what, long delayMillis) {
        // Sending again restarts the delay rather than queuing a second message.
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public static void cancel(Handler handler, int what) {
        handler.removeMessages(what);
    }
}
