package com.altavo.pingce.tools.speedtest.listener;

/**
 * A speed test's callbacks, on the main thread; speeds are in bytes per second.
 */
public interface DownloadListener {

    void onStart();

    void onProgress(long bytesPerSecond);

    void onFinish(long bytesPerSecond);

    default void onError() {
    }
}
