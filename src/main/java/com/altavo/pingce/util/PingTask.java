/*
 * Runs the system ping once on a pool thread, reads the round-trip time from its output and posts
 * the result to the main thread. stop clears the callback and destroys the process, so a result
 * that comes later is dropped.
 */
package com.altavo.pingce.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Times one "ping -c 1" to a host on a pool thread and answers on the main thread: the round trip
 * in ms, or onError when no reply came.
 */
public class PingTask {
    /**
     * Matches lines such as "time=12.6 ms" or "time<1ms" and captures the number.
     */
    private static final Pattern TIME = Pattern.compile("time[=<]([0-9.]+) ?ms");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String host;
    private volatile Callback callback;
    /**
     * Volatile because start assigns it on the pool thread, while stop may read it from another
     * thread.
     */
    private volatile Process process;

    public interface Callback {
        void onError();

        void onSuccess(long delayTime);
    }

    public PingTask(Context context, String host, Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    public void start() {
        ThreadUtils.getCachedPool().execute(() -> {
            long delay = -1;
            try {
                // Merging stderr into stdout lets one reader drain both, so the process cannot
                // stall on a full error pipe.
                process = new ProcessBuilder("ping", "-c", "1", host).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher matcher = TIME.matcher(line);
                    if (matcher.find()) {
                        // Rounded to whole milliseconds, so 12.6 gives 13; with no matching line,
                        // delay stays -1 and onError follows.
                        delay = Math.round(Double.parseDouble(matcher.group(1)));
                    }
                }
                process.waitFor();
            } catch (Exception e) {
                delay = -1;
            }
            long result = delay;
            mainHandler.post(() -> {
                // Read once into a local, since stop may set the field to null between the check
                // and the call.
                Callback cb = callback;
                if (cb == null) {
                    return;
                }
                if (result >= 0) {
                    cb.onSuccess(result);
                } else {
                    cb.onError();
                }
            });
        });
    }

    /**
     * Ends a running ping; no answer follows.
     */
    public void stop() {
        callback = null;
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }
}
