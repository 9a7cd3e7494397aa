// Stand-in for the Alipay payment helper (billing): it takes no payment and reports to no server;
// each f() answers "6001" (not paid) unless a test has set the next answer.
package com.android.pay.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a {

    public static class c_2 {
        private static String[] nextResult;
        private b listener;

        public c_2(Activity activity) {
        }

        /** The order string to pay; nothing is sent anywhere. */
        public void i(String orderInfo) {
        }

        public void g(b listener) {
            this.listener = listener;
        }

        public void h(boolean flag) {
        }

        /** Posts one answer to the listener on the main thread. */
        public void f() {
            final String[] result = takeNextResult();
            final b target = listener;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (target != null) {
                    target.a(result[0], result[1], result[2]);
                }
            });
        }

        /** For tests only: the answer of the next f() call; later calls answer "6001" again. */
        public static synchronized void setNextResult(String resultStatus, String memo, String result) {
            nextResult = new String[]{resultStatus, memo, result};
        }

        private static synchronized String[] takeNextResult() {
            String[] result = nextResult != null ? nextResult : new String[]{"6001", "", ""};
            nextResult = null;
            return result;
        }
    }
}
