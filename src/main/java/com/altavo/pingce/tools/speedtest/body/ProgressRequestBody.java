/*
 * Wraps a request body so that writing it counts the bytes chunk by chunk and posts each running
 * count, and any write failure, to the listener on the main thread. The file's length is passed
 * with each count as the expected total.
 */
package com.altavo.pingce.tools.speedtest.body;

import android.os.Handler;
import android.os.Looper;

import com.altavo.pingce.tools.speedtest.listener.impl.TransferListener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends a file's body and reports the bytes written to a TransferListener on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final long total;
    private final TransferListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long written;

    public ProgressRequestBody(RequestBody body, File file, TransferListener listener) {
        this.body = body;
        this.total = file.length();
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Reset so that a second writeTo call counts from zero instead of adding to the bytes of
        // the first.
        written = 0;
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Copied into a local because written keeps growing before the posted runnable
                // runs on the main thread.
                long current = written;
                handler.post(() -> listener.onProgress(0, current, total, current == total));
            }
        });
        try {
            body.writeTo(counting);
            // The buffered sink holds bytes until it is flushed; without this the last chunk would
            // neither reach the network nor be counted.
            counting.flush();
        } catch (IOException e) {
            long current = written;
            handler.post(() -> listener.onError(0, current, total, false));
            // Rethrown after reporting, so the call itself still fails.
            throw e;
        }
    }
}
