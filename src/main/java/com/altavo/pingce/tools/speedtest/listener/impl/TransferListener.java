package com.altavo.pingce.tools.speedtest.listener.impl;

import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;

/**
 * Receives a transfer's progress and hands the bytes transferred so far to onSpeed once a second
 * and when the transfer is done.
 */
public abstract class TransferListener {

    private long lastReport = -1;

    public void onProgress(int id, long current, long total, boolean done) {
        long now = SystemClock.elapsedRealtime();
        if (lastReport < 0) {
            lastReport = now;
        }
        if (done || now - lastReport >= 1000) {
            lastReport = now;
            onSpeed(id, current, total, done);
        }
    }

    public abstract void onSpeed(int id, long current, long total, boolean done);

    public void onError(int id, long current, long total, boolean done) {
        LogUtils.e("transfer " + id + " failed at " + current + "/" + total);
    }
}
