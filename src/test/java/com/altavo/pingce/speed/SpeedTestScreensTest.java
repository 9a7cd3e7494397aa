/*
 * Drives the speed tab of the main screen, the speed history list and the report screen under
 * Robolectric, with the main looper and the system clock moved by hand. Helpers open the tab, tap
 * start, and let the transfers run while the dial's private currentStatus field is sampled. Tests
 * then compare what the tab showed with the records the server stored for this device's account,
 * and with the report screen that is started next. Each test sets up its own login, membership,
 * storage permission or connectivity before the tab is opened, because clickStart only presses the
 * button.
 */
package com.altavo.pingce.speed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.R;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.membership.ui.SpeedTestFragment;
import com.altavo.pingce.ui.MemberTestBase;
import com.altavo.pingce.ui.account.activity.ReportActivity;
import com.altavo.pingce.ui.account.activity.SpeedRecordActivity;
import com.altavo.pingce.ui.main.activity.MainActivity;
import com.altavo.pingce.view.SpeedTestDialView;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The speed tab, the history and the report screen, against the API stand-in. */
public class SpeedTestScreensTest extends MemberTestBase {
    /**
     * Both storage permissions, in the order the permission request is expected to carry them. The
     * denial test compares the lists in this order and answers with exactly two results to match.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set by openSpeedTab; the leaving test drives this controller through pause, stop and
     * destroy.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private View tab;
    /**
     * Highest dial value seen by runUntil. It starts at 0 for each test because JUnit builds a new
     * test object per method, so a positive peak proves the dial moved during this run.
     */
    private float dialPeak;

    /**
     * Must run before text, clickStart or runUntil, which all read tab. setup() takes MainActivity
     * through create, start and resume, and tab index 1 is the speed tab. The idle-label check
     * confirms that no run is under way before any tap.
     */
    private void openSpeedTab() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        main.switchToTab(1);
        tab = tab(main, SpeedTestFragment.class).getView();
        assertEquals("点击测速", text(R.id.tv_speed_start));
    }

    private String text(int id) {
        // Throws a NullPointerException if the id is not inside the speed tab's view, and a
        // ClassCastException if the view there is not a TextView.
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** The button is checked before the looper runs, so before the user answer can put it back. */
    private void clickStart() {
        // Moves the fake clock on by a second before each tap, so that taps within one test are at
        // least a second apart in the app's time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tab.findViewById(R.id.tv_speed_start).performClick();
        assertEquals("测速中", text(R.id.tv_speed_start));
        // The looper runs only after the running-label check. Only then can posted work, such as
        // the membership, permission and network checks, go ahead and possibly set the label back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A member with storage granted taps start on the speed tab. */
    private void startAsMember() {
        // Login, then membership, then permission, all before the tab exists, so the screen sees
        // the member state when it is built.
        loginVisitor();
        becomeMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        openSpeedTab();
        clickStart();
    }

    private void assertButtonBack() {
        assertEquals("点击测速", text(R.id.tv_speed_start));
        assertTrue(tab.findViewById(R.id.tv_speed_start).isEnabled());
    }

    /** Runs the transfers a fake second per task, noting the dial's highest value. */
    private void runUntil(BooleanSupplier done) throws Exception {
        // currentStatus is private and read with getFloat, so it must be a float field. It is
        // looked up once, and the dial view is found once, outside the per-task callback.
        Field status = SpeedTestDialView.class.getDeclaredField("currentStatus");
        status.setAccessible(true);
        View dial = tab.findViewById(R.id.speed_progress_view);
        SpeedRulesTest.runSecondPerTask(() -> {
            try {
                // Samples the dial before asking done, so the value seen on the final task also
                // counts toward the peak.
                dialPeak = Math.max(dialPeak, status.getFloat(dial));
            } catch (IllegalAccessException e) {
                // BooleanSupplier cannot throw checked exceptions, so a reflection failure becomes
                // an AssertionError and fails the test.
                throw new AssertionError(e);
            }
            return done.getAsBoolean();
        });
    }

    /** What the stand-in stored from this device's account, oldest first. */
    private static List<JsonObject> records() {
        // Keeps only the "cesu" records whose account equals this device's account id, so reports
        // sent under other logins, as in the history test, are not counted.
        int id = deviceAccount().id;
        return server.stored("cesu").stream().filter(r -> r.get("account").getAsInt() == id).collect(Collectors.toList());
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Consumes the next started intent; a missing one fails the test here rather than as a
        // NullPointerException in buildActivity.
        Intent intent = nextStarted();
        assertNotNull(intent);
        // The activity is built from the intent itself, so its extras, such as the report bean,
        // reach onCreate.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void visitorGetsTheVipDialogAndTheButtonBack() {
        // No membership: the tap opens the dialog tagged "vip" instead of a run, and the label
        // returns to idle.
        loginVisitor();
        openSpeedTab();
        clickStart();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("vip") != null);
        assertButtonBack();
    }

    @Test
    public void memberRunsTheTestAndSeesTheReport() throws Exception {
        startAsMember();
        // The loss and delay labels are filled before the transfers; the delay must be digits
        // followed by "ms", for example "7ms".
        waitUntil(() -> text(R.id.tv_loss).equals("0%") && text(R.id.tv_delay).matches("\\d+ms"));
        // Kept so it can be compared with the stored record and the report page.
        String delay = text(R.id.tv_delay);
        // Holds the last non-zero download and upload labels. It is an array so the lambda can
        // write to it: slot 0 is download, slot 1 is upload.
        String[] seen = new String[2];
        runUntil(() -> {
            if (!text(R.id.tv_download).equals("0.00")) {
                seen[0] = text(R.id.tv_download);
            }
            if (!text(R.id.tv_upload).equals("0.00")) {
                seen[1] = text(R.id.tv_upload);
            }
            // The loop ends once the server holds a record for this account, so seen holds the
            // labels last shown before the result was reported.
            return !records().isEmpty();
        });
        assertTrue(dialPeak > 0);
        assertTrue(server.uploadedBytes() > 0);
        JsonObject record = records().get(0);
        // The download label shown last must equal the stored download string exactly. Upload is
        // only checked to be positive.
        assertEquals(seen[0], record.get("download").getAsString());
        assertTrue(Float.parseFloat(seen[1]) > 0);
        assertEquals(delay, record.get("delay").getAsString());
        assertEquals("0%", record.get("loss").getAsString());
        assertButtonBack();
        // The report screen is started on its own after the run, so the test waits for any started
        // activity before consuming it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        List<String> shown = texts(next(ReportActivity.class).getWindow().getDecorView());
        // The report lists download and upload with an "Mbps" suffix, the delay, the loss, the
        // loopback address and the network label. The message shows the full text list when it
        // fails.
        assertTrue(shown.toString(), shown.containsAll(List.of(seen[0] + "Mbps", record.get("upload").getAsString() + "Mbps",
                delay, "0%", "127.0.0.1", "本地网络")));
    }

    /** The transfer fails (the server is gone after the membership check): the user is told and gets the button back for good. */
    @Test
    public void memberWhoseTransferFailsIsToldAndGetsTheButtonBack() throws Exception {
        startAsMember();
        // Waits until the delay has been measured, which happens before the transfers.
        waitUntil(() -> text(R.id.tv_delay).endsWith("ms"));
        // Stopping the server at this point lets the membership check succeed but makes the
        // transfers fail.
        server.stop();
        runUntil(() -> "无法连接到互联网，请检查网络连接！".equals(lastToast()));
        assertButtonBack();
        // Ten more fake seconds with the button still idle show that no late callback sets it back
        // to running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertButtonBack();
    }

    /** Leaving the app during the wait before the download: the run stops with the screen, and nothing fails later. */
    @Test
    public void leavingDuringTheRunStopsIt() {
        startAsMember();
        waitUntil(() -> text(R.id.tv_delay).endsWith("ms"));
        // Tears the screen down while the run is waiting before the download.
        screen.pause().stop().destroy();
        // Thirty fake seconds pass; if the run had continued, a record would have reached the
        // server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(records().isEmpty());
    }

    @Test
    public void memberWithoutPermissionIsAskedAndDenied() throws Exception {
        loginVisitor();
        becomeMember();
        openSpeedTab();
        // No storage permission is granted, so the tap leads to a permission screen rather than a
        // run.
        clickStart();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        // Builds whatever activity class the intent names, so the test does not depend on which
        // class asks for the permission.
        Activity ask = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertEquals(List.of(STORAGE), List.of(request.requestedPermissions));
        // Answers the request with both permissions denied, using its own request code.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitUntil(() -> "您拒绝了权限申请，为了方便测速请打开应用存储权限".equals(lastToast()));
        assertButtonBack();
    }

    @Test
    public void memberWithoutNetworkIsTold() {
        loginVisitor();
        becomeMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check see no network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        openSpeedTab();
        clickStart();
        waitUntil(() -> "无法连接到互联网，请检查网络连接！".equals(lastToast()));
        assertButtonBack();
    }

    @Test
    public void historyShowsThisAccountsRecordsNewestFirstAndOpensTheReport() {
        // Reports go straight through the view model proxy, without running a test on the tab.
        PingCeViewModelProxy speed = new PingCeViewModelProxy();
        // Each row holds the device id to log in as, or null to stay logged in, and the download
        // value. The last row is sent under the same account as the second, so this account has
        // 12.00 and then 40.00, while 99.00 belongs to another device.
        String[][] sent = {{"another-device", "99.00"}, {AccountManager.getInstance().getUuid(), "12.00"}, {null, "40.00"}};
        for (String[] s : sent) {
            if (s[0] != null) {
                loginVisitor(s[0]);
            }
            // Counts before sending and waits for the count to grow, so each report is stored
            // before the next login changes the account.
            int n = server.stored("cesu").size();
            speed.reportSpeedTest(s[1], "3.00", "7ms", "0%");
            waitUntil(() -> server.stored("cesu").size() > n);
        }
        SpeedRecordActivity history = Robolectric.buildActivity(SpeedRecordActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        waitUntil(() -> {
            // A RecyclerView lays out no children until it is measured and laid out; this is
            // repeated on every poll because the rows arrive later.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 2;
        });
        // Newest first: 40.00 was sent last, so it is row 0, and 99.00 from the other device is
        // absent.
        assertTrue(texts(list.getChildAt(0)).toString().contains("40.00"));
        assertTrue(texts(list.getChildAt(1)).toString().contains("12.00"));
        // Tapping the newest row opens the report for that record, with its download, the fixed
        // upload of 3.00, and the delay and loss.
        click(list.getChildAt(0));
        ReportActivity report = next(ReportActivity.class);
        assertTrue(texts(report.getWindow().getDecorView()).containsAll(List.of("40.00Mbps", "3.00Mbps", "7ms", "0%")));
    }

    /** The score and the share of users beaten come from a band chosen by the download speed. */
    @Test
    public void reportScoreBandFollowsTheDownloadSpeed() {
        // Each row is a download value and the lowest and highest allowed value. 19.99 sits just
        // under 20, so it must fall in 75 to 79, while 20 moves up to 80 to 84.
        String[][] bands = {{"19.99", "75", "79"}, {"20", "80", "84"}, {"35", "85", "89"}, {"50", "90", "97"}};
        for (String[] band : bands) {
            ReportBean bean = new ReportBean();
            bean.setDownload(band[0]);
            ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("bean", bean)).setup().get();
            // Trims the text before parsing, so padding around the number does not fail the parse.
            int score = Integer.parseInt(((TextView) report.findViewById(R.id.text_first_label)).getText().toString().trim());
            // The share is shown with a percent sign, which is removed before parsing; both
            // numbers must fall in the same band.
            int beaten = Integer.parseInt(((TextView) report.findViewById(R.id.text_second_label)).getText().toString().replace("%", "").trim());
            for (int v : new int[]{score, beaten}) {
                assertTrue(band[0] + " -> " + v, v >= Integer.parseInt(band[1]) && v <= Integer.parseInt(band[2]));
            }
        }
    }

    /** A delay host that ping cannot reach: the delay falls back to 5-14 ms. */
    @Test
    public void unreachableDelayHostFallsBack() {
        loginVisitor();
        becomeMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // An empty delay host is one that ping cannot reach.
        System.setProperty("pingce.delay.host", "");
        try {
            openSpeedTab();
            clickStart();
            waitUntil(() -> text(R.id.tv_delay).endsWith("ms"));
        } finally {
            System.setProperty("pingce.delay.host", "127.0.0.1");
        }
        // Strips the unit, so for example "9ms" gives 9, which must lie within 5 to 14.
        int ms = Integer.parseInt(text(R.id.tv_delay).replace("ms", ""));
        assertTrue(ms >= 5 && ms <= 14);
    }
}
