/*
 * Tests the app update flow. GoCode.updateAppDialog shows the "update" dialog only for a version
 * newer than the installed one. The dialog's update button asks for storage permission, downloads
 * the APK as PingCe.apk into CommConfig.DEFAULT_SAVE_FILE_PATH, and starts an install intent
 * through the app's FileProvider. One test reaches the dialog from the account tab with a release
 * published on the test server, another serves files from a local HttpServer to check error and
 * slow answers, and the last checks version comparison and a refused permission. filesDirOfThisRun
 * must run before any download.
 */
package com.altavo.pingce.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altavo.pingce.R;
import com.altavo.pingce.bean.CheckAppBean;
import com.altavo.pingce.common.GoCode;
import com.altavo.pingce.common.CommConfig;
import com.altavo.pingce.dialog.UpdateDialog;
import com.altavo.pingce.membership.ui.MineFragment;
import com.altavo.pingce.ui.main.activity.MainActivity;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check and APK download, reached from Mine's "check update" (the tenth menu route). */
public class UpdateTest extends VisitorTestBase {

    /**
     * CommConfig keeps the files dir of the first test that loaded it; each Robolectric test has its own,
     * and FileProvider maps only the current one. Links this test's download folder to that one.
     */
    private static void filesDirOfThisRun() throws IOException {
        // The path held since the first test that loaded CommConfig.
        Path saved = Paths.get(CommConfig.DEFAULT_SAVE_FILE_PATH);
        Path download = RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("download");
        // The two paths are equal when this run is the first; otherwise the current download
        // folder becomes a link to the saved folder, which is created if absent.
        if (!saved.equals(download)) {
            Files.createSymbolicLink(download, Files.createDirectories(saved));
        }
    }

    @Test
    public void newerReleaseIsOfferedDownloadedAndInstalled() throws IOException {
        filesDirOfThisRun();
        loginVisitor();
        MainActivity main = mainScreen();
        View mine = tab(main, MineFragment.class).getView();
        server.publishRelease("1.0.5", "修复已知问题");
        click(mine.findViewById(R.id.item_check_update));
        // The dialog appears once the check's answer arrives, and is found by its "update" tag.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
        View dialog = ((UpdateDialog) main.getSupportFragmentManager().findFragmentByTag("update")).getView();
        assertTrue(((TextView) dialog.findViewById(R.id.thirdText)).getText().toString().contains("修复已知问题"));
        assertEquals("版本：1.0.5", ((TextView) dialog.findViewById(R.id.version_text)).getText().toString());

        // Granting both storage permissions first lets the update tap go straight to the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(dialog.findViewById(R.id.updateText));
        Intent[] install = new Intent[1];
        // Polls until the install intent is started, keeping it in a one-slot array because the
        // lambda cannot assign a local variable.
        waitUntil(() -> (install[0] = nextStarted()) != null);
        // The progress bar stands at 100 once the file is complete.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install URI maps the saved file under the download path of the FileProvider
        // authority.
        assertEquals("content://com.altavo.pingce.fileprovider/download/PingCe.apk", install[0].getDataString());
        assertEquals(22, new File(CommConfig.DEFAULT_SAVE_FILE_PATH, "PingCe.apk").length());
    }

    /** An error answer is neither saved nor installed; a download that stalls for a second still arrives whole. */
    @Test
    public void onlyAWholeDownloadIsInstalled() throws Exception {
        filesDirOfThisRun();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Released by the 404 handler, so the test knows the server has answered before it checks
        // the outcome.
        CountDownLatch answered = new CountDownLatch(1);
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/gone.apk", ex -> {
            // A length of -1 sends the 404 with no body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
            answered.countDown();
        });
        files.createContext("/slow.apk", ex -> {
            // Declares 2 bytes but sends them a second apart, so the client must read across the
            // pause to get both.
            ex.sendResponseHeaders(200, 2);
            try (OutputStream out = ex.getResponseBody()) {
                out.write('P');
                out.flush();
                Thread.sleep(1000);
                out.write('K');
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        });
        files.start();
        File apk = new File(CommConfig.DEFAULT_SAVE_FILE_PATH, "PingCe.apk");
        try {
            // Removes any file left by an earlier test, so the exists() check below reflects only
            // this download.
            Files.deleteIfExists(apk.toPath());
            startUpdate("http://127.0.0.1:" + files.getAddress().getPort() + "/gone.apk");
            answered.await();
            // Gives the client time to handle the error answer before the main looper runs the
            // queued work.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(nextStarted());
            // The error answer left no file and started no install.
            assertFalse(apk.exists());

            startUpdate("http://127.0.0.1:" + files.getAddress().getPort() + "/slow.apk");
            waitUntil(() -> nextStarted() != null);
            // Both bytes arrived despite the stall.
            assertEquals(2, apk.length());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            files.stop(0);
        }
    }

    /** Offers a release at this address on a new main screen and taps "update". */
    private static void startUpdate(String url) {
        // A new main screen on each call, so findFragmentByTag sees only the dialog from this
        // call.
        MainActivity main = mainScreen();
        GoCode.updateAppDialog(main, new Gson().fromJson("{'version':'1.0.10','url':'" + url + "'}", CheckAppBean.class));
        shadowOf(Looper.getMainLooper()).idle();
        click(main.getSupportFragmentManager().findFragmentByTag("update").requireView().findViewById(R.id.updateText));
    }

    @Test
    public void onlyANewerVersionIsOffered() {
        MainActivity main = mainScreen();
        // An equal version, the same-or-older "v " form and an older version all show no dialog.
        for (String version : new String[]{"1.0.4", "v 1.0.3", "0.9.9"}) {
            GoCode.updateAppDialog(main, new Gson().fromJson("{'version':'" + version + "'}", CheckAppBean.class));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(version, main.getSupportFragmentManager().findFragmentByTag("update"));
        }
        // 1.0.10 is offered even though "1.0.10" sorts before "1.0.4" as text, so versions are
        // compared number by number.
        GoCode.updateAppDialog(main, new Gson().fromJson("{'version':'1.0.10'}", CheckAppBean.class));
        shadowOf(Looper.getMainLooper()).idle();
        UpdateDialog dialog = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag("update");
        assertNotNull(dialog);

        // Storage permission refused.
        click(dialog.getView().findViewById(R.id.updateText));
        // Without the permission, the tap starts UtilsTransActivity to ask for it; building that
        // activity from the intent lets the test answer the request.
        Activity ask = Robolectric.buildActivity(UtilsTransActivity.class, nextStarted()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        // Both requested permissions are denied, which must end in the refusal toast.
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("拒绝了权限申请", lastToast());
    }
}
