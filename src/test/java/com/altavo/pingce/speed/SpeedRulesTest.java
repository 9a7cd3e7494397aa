package com.altavo.pingce.speed;

import android.os.Looper;

import com.altavo.pingce.AppTestBase;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.core.speed.util.SpeedFormatUtils;
import com.altavo.pingce.manager.AccountManager2;
import com.altavo.pingce.speedtest.SpeedTester;
import com.altavo.pingce.tools.speedtest.listener.DownloadListener;
import com.altavo.pingce.tools.speedtest.listener.impl.TransferListener;
import com.blankj.utilcode.util.ThreadUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the speed test rests on: sampling, averaging and finishing, the once-a-second reports, the Mbps format. */
public class SpeedRulesTest extends AppTestBase {

    /**
     * Runs the main looper one task per fake second, so each transfer report lands a second after the last.
     * With no task due, the fake clock keeps pace with the real one, so a transfer reports before its timeout.
     */
    static void runSecondPerTask(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!done.getAsBoolean()) {
            assertTrue("not done in time", System.nanoTime() < end);
            if (looper.isIdle()) {
                Thread.sleep(2);
                ShadowSystemClock.advanceBy(Duration.ofMillis(2));
            } else {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                looper.runOneTask();
            }
        }
    }

    /** Downloads the stand-in's file with this sample count, the timeout out of reach; returns "start", "p<speed>" and "f<speed>" events. */
    private static List<String> download(int samples, boolean secondPerTask) throws InterruptedException {
        List<String> events = new ArrayList<>();
        tester(events, server.baseUrl() + "v1/speed/download", samples, 60_000).startDownloadTest();
        BooleanSupplier finished = () -> events.get(events.size() - 1).startsWith("f");
        if (secondPerTask) {
            runSecondPerTask(finished);
        } else {
            waitUntil(finished);
        }
        return events;
    }

    /** A tester that notes "start", "p<speed>", "f<speed>" and "e" (error) events. */
    private static SpeedTester tester(List<String> events, String url, int samples, long timeoutMillis) {
        return new SpeedTester.Builder().setUrl(url).setSampleCount(samples).setTimeoutMillis(timeoutMillis)
                .setListener(new DownloadListener() {
                    @Override
                    public void onStart() {
                        events.add("start");
                    }

                    @Override
                    public void onProgress(long speed) {
                        events.add("p" + speed);
                    }

                    @Override
                    public void onFinish(long speed) {
                        events.add("f" + speed);
                    }

                    @Override
                    public void onError() {
                        events.add("e");
                    }
                }).build();
    }

    @Test
    public void testerSamplesAveragesAndFinishes() throws InterruptedException {
        // Three samples reached while the transfer still runs: the finish is their average.
        List<String> events = download(3, true);
        assertEquals(5, events.size());
        assertEquals("start", events.get(0));
        long sum = 0;
        for (String p : events.subList(1, 4)) {
            sum += Long.parseLong(p.substring(1));
        }
        assertEquals("f" + sum / 3, events.get(4));
        runSecondPerTask(() -> shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(5, events.size());

        // Done before the count: one sample, the whole file in its first second.
        String bytes = "4194304"; // the stand-in's download size
        assertEquals(List.of("start", "p" + bytes, "f" + bytes), download(100, false));

        // No samples (count 0): the first report ends the test with the bytes so far.
        assertEquals(List.of("start", "f" + bytes), download(0, false));
    }

    /** A stalled download ends at its timeout; a failed download or upload ends at once, with an error and no finish after it. */
    @Test
    public void stalledOrFailedTransfersEndTheTest() throws Exception {
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ThreadUtils.getCachedPool().execute(() -> {
                try (Socket client = stalled.accept()) {
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000000\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    client.getInputStream().read(new byte[4096]);
                    client.getInputStream().read();
                } catch (IOException ignored) {
                    // the tester closed the connection
                }
            });
            List<String> events = new ArrayList<>();
            tester(events, "http://127.0.0.1:" + stalled.getLocalPort() + "/", 100, 2000).startDownloadTest();
            runSecondPerTask(() -> events.get(events.size() - 1).startsWith("f"));
            assertEquals(List.of("start", "f0"), events);
        }

        int closedPort;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = closed.getLocalPort();
        }
        String refused = "http://127.0.0.1:" + closedPort + "/";
        UserBean user = new UserBean();
        user.setUploadUrl(refused);
        AccountManager2.getInstance().setUser(user);
        for (boolean upload : new boolean[]{false, true}) {
            List<String> events = new ArrayList<>();
            SpeedTester tester = tester(events, refused, 100, 2000);
            if (upload) {
                tester.startUploadTest();
            } else {
                tester.startDownloadTest();
            }
            waitUntil(() -> events.contains("e"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(List.of("start", "e"), events);
        }
    }

    @Test
    public void transferReportsCumulativeBytesOnceASecondAndWhenDone() {
        List<Long> reported = new ArrayList<>();
        TransferListener listener = new TransferListener() {
            @Override
            public void onSpeed(int id, long current, long total, boolean done) {
                reported.add(current);
            }
        };
        long[][] steps = {{0, 10}, {500, 20}, {600, 30}, {300, 40}, {100, 100}};
        for (long[] s : steps) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(s[0]));
            listener.onProgress(0, s[1], 100, s[1] == 100);
        }
        assertEquals(List.of(30L, 100L), reported);
    }

    @Test
    public void speedsAreMegabitsWithLocaleFreeDecimals() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertArrayEquals(new String[]{"24.0", "Mbps"}, SpeedFormatUtils.formatSpeed(3_000_000));
            assertEquals("12.30", SpeedFormatUtils.formatDecimal(12.3f, 2));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
