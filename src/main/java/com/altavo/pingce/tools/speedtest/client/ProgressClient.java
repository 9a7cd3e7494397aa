/*
 * Adds a network interceptor to a copy of the client, so each response body is replaced by one
 * that counts the bytes read from it. After each read the running count is posted to the listener
 * on the main thread, with the body's content length as the total, and it is marked done at the
 * end of the stream. A read failure posts onError and is rethrown.
 */
package com.altavo.pingce.tools.speedtest.client;

import android.os.Handler;
import android.os.Looper;

import com.altavo.pingce.tools.speedtest.listener.impl.TransferListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Makes a client whose response bodies report the bytes read to a TransferListener on the main
 * thread.
 */
public class ProgressClient {

    public static OkHttpClient wrap(OkHttpClient client, TransferListener listener) {
        // As a network interceptor it sees the body before OkHttp's transparent gzip decoding, so
        // it counts bytes as they were received.
        return client.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
        }).build();
    }

    private static class ProgressBody extends ResponseBody {

        private final ResponseBody body;
        private final TransferListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private BufferedSource source;
        private long read;
        private boolean done;

        ProgressBody(ResponseBody body, TransferListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and reused, so repeated source() calls share one count.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        // contentLength is -1 when the server sent no length, and that -1 is then
                        // passed on as the total.
                        long total = contentLength();
                        try {
                            long n = super.read(sink, byteCount);
                            // Once the end of the stream has been reported, later reads post
                            // nothing, so done is sent only once.
                            if (!done) {
                                // The end of the stream returns -1, which adds nothing: reading
                                // 8192 bytes and then hitting the end posts (8192, false) and then
                                // (8192, true).
                                read += Math.max(n, 0);
                                done = n == -1;
                                long current = read;
                                boolean end = done;
                                handler.post(() -> listener.onProgress(0, current, total, end));
                            }
                            return n;
                        } catch (IOException e) {
                            long current = read;
                            handler.post(() -> listener.onError(0, current, total, false));
                            throw e;
                        }
                    }
                });
            }
            return source;
        }
    }
}
