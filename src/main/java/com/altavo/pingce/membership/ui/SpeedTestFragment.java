/*
 * Runs a network speed test and submits its report. A tap refreshes the user, and applyUserInfo
 * lets only vip 1 go on, through the storage permission and connectivity checks, to
 * startSpeedTest. That step builds a fresh report, starts latency and packet-loss measurement, and
 * 3 s later the download test; 1.5 s after the download finishes, the upload test runs, and its
 * finish calls finishTest(true). finishTest(true) fills in and submits the report, and
 * reportResult then opens ReportActivity with it. The report is shared state, written from the
 * listeners, the ping callbacks and a background ping thread, and nextStep holds whichever delayed
 * step is pending so onDestroy can drop it.
 */
package com.altavo.pingce.membership.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseFragment;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.binding.SpeedTestBaseBinding;
import com.altavo.pingce.common.CommConfig;
import com.altavo.pingce.common.GoCode;
import com.altavo.pingce.speedtest.SpeedTester;
import com.altavo.pingce.tools.speedtest.listener.DownloadListener;
import com.altavo.pingce.core.speed.util.SpeedFormatUtils;
import com.altavo.pingce.util.PingTask;
import com.altavo.pingce.manager.AccountManager2;
import com.altavo.pingce.account.viewmodel.AccountRepository;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;
import com.altavo.pingce.ui.account.activity.ReportActivity;
import com.altavo.pingce.ui.account.activity.SpeedRecordActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import me.jessyan.autosize.internal.CustomAdapt;

public class SpeedTestFragment extends BaseFragment<SpeedTestBaseBinding> implements CustomAdapt {

    private PingCeViewModelProxy speedModel = new PingCeViewModelProxy();
    private AccountRepository userModel = new AccountRepository();

    /**
     * Set when a download or upload test starts and cleared by finishTest. onClick uses it only to
     * decide whether to lock the start button.
     */
    private boolean testing;
    /**
     * Holds the last loss text parsed by runPing; the posted UI lambda reads this field.
     */
    private String packetLoss;
    private String delayText;
    private PingTask pingTask;
    private ReportBean report;
    /**
     * The most recently built tester. The upload test replaces the download one, and onDestroy
     * cancels whichever is current.
     */
    private SpeedTester speedTask;
    /**
     * The delayed next step of a run, the download or the upload; onDestroy removes it.
     */
    private Runnable nextStep;

    /**
     * Both storage permissions must be granted before a test can run.
     */
    private final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final View.OnClickListener clickListener = this::onClick;

    private void observeSpeedDone() {
        speedModel.reportResult.observe(this, this::openReport);
    }

    private void requestStoragePermission() {
        PermissionUtils request = PermissionUtils.permission(permissions);
        request.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // After a grant this re-enters the check, which now passes the permission test and
                // goes on to the connectivity test.
                checkPermissionAndTest();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtils.showShort("您拒绝了权限申请，为了方便测速请打开应用存储权限");
                finishTest(false);
            }
        });
        request.request();
    }

    private void updateDownloadSpeed(long speed) {
        // formatSpeed returns an array whose first element is numeric text. It is parsed to a
        // float for the gauge and reformatted to 2 decimals for the label and the report, which
        // both get the same string.
        String result = SpeedFormatUtils.formatSpeed(speed)[0];
        float value = Float.parseFloat(result);
        String speedValText = SpeedFormatUtils.formatDecimal(value, 2);
        binding.tvDownload.setText(speedValText);
        report.setDownload(speedValText);
        binding.speedProgressView.setCurrentStatus(value);
    }

    private void updateUploadSpeed(long speed) {
        String result = SpeedFormatUtils.formatSpeed(speed)[0];
        float value = Float.parseFloat(result);
        String speedValText = SpeedFormatUtils.formatDecimal(value, 2);
        binding.tvUpload.setText(speedValText);
        report.setUpload(speedValText);
        binding.speedProgressView.setCurrentStatus(value);
    }

    private void startDownloadTest() {
        testing = true;
        SpeedTester.Builder builder = new SpeedTester.Builder();
        // The download target comes from the cached user info. The test takes 100 samples with a
        // 2000 ms timeout.
        builder.setUrl(AccountManager2.getInstance().getUserInfo().getDownloadUrl());
        builder.setListener(new DownloadListener() {
            @Override
            public void onStart() {
                binding.speedProgressView.setRoundColor(getResources().getColor(R.color.color_speed_download));
            }

            @Override
            public void onFinish(long totalBytesPerSecond) {
                // Shows and keeps the result, as the upload does: a timeout may come before any
                // sample. Then zeroes the gauge and changes its ring colour, and waits 1500 ms
                // before the upload starts.
                updateDownloadSpeed(totalBytesPerSecond);
                binding.speedProgressView.setCurrentStatus(0f);
                binding.speedProgressView.setRoundColor(getResources().getColor(R.color.color_speed_upload));
                // Stored in nextStep, replacing the download step, so onDestroy can cancel the
                // pending upload.
                nextStep = () -> scheduleUploadTest();
                ThreadUtils.runOnUiThreadDelayed(nextStep, 1500L);
            }

            @Override
            public void onProgress(long bytesPerSecond) {
                updateDownloadSpeed(bytesPerSecond);
            }

            @Override
            public void onError() {
                finishTest(false);
                ToastUtils.showShort("无法连接到互联网，请检查网络连接！");
            }

            private void scheduleUploadTest() {
                startUploadTest();
            }
        });
        builder.setSampleCount(100);
        builder.setTimeoutMillis(2000L);
        speedTask = builder.build();
        speedTask.startDownloadTest();
    }

    private void startUploadTest() {
        testing = true;
        SpeedTester.Builder builder = new SpeedTester.Builder();
        // The upload tester gets no URL, sample count or timeout, so it runs with whatever the
        // builder leaves in place.
        builder.setListener(new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(long totalBytesPerSecond) {
                // Shows and stores one third of the measured rate. For example, 3,000,000 becomes
                // 1,000,000 before formatting.
                updateUploadSpeed(totalBytesPerSecond / 3);
                finishTest(true);
            }

            @Override
            public void onProgress(long bytesPerSecond) {
                updateUploadSpeed(bytesPerSecond / 3);
            }

            @Override
            public void onError() {
                finishTest(false);
                ToastUtils.showShort("无法连接到互联网，请检查网络连接！");
            }
        });
        speedTask = builder.build();
        speedTask.startUploadTest();
    }

    /**
     * isFinish false covers a denied permission, no network, no membership and a failed transfer.
     * It only resets the UI and leaves report alone, so report may still be null on that path. The
     * readouts are cleared only after register has taken the report values. The create time has
     * minute precision.
     */
    private void finishTest(boolean isFinish) {
        testing = false;
        // Selecting and enabling the button again undoes the lock that onClick applied, and the
        // gauge goes back to the download colour for the next run.
        binding.tvStart.setSelected(true);
        binding.tvStart.setEnabled(true);
        binding.tvStart.setText("点击测速");
        binding.speedProgressView.setCurrentStatus(0f);
        binding.speedProgressView.setRoundColor(getResources().getColor(R.color.color_speed_download));
        if (isFinish) {
            // The true path is reached only from the upload's onFinish, after startSpeedTest has
            // created the report.
            report.setIp(AccountManager2.getInstance().getUserInfo().getIp());
            report.setIsp(AccountManager2.getInstance().getUserInfo().getIsp());
            report.setCreate_time(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
            speedModel.reportSpeedTest(report.getDownload(), report.getUpload(), report.getDelay(), report.getLoss());
        }
        binding.tvDelay.setText("--");
        binding.tvLoss.setText("--");
        binding.tvDownload.setText("0.00");
        binding.tvUpload.setText("0.00");
    }

    private void observeUser() {
        userModel.updateUserData.observe(this, this::applyUserInfo);
    }

    private void checkPermissionAndTest() {
        // The permission check comes before the connectivity check, and a missing permission
        // triggers a request instead of a reset.
        boolean hasPermission = PermissionUtils.isGranted(permissions);
        if (hasPermission) {
            if (NetworkUtils.isConnected()) {
                startSpeedTest();
            } else {
                finishTest(false);
                ToastUtils.showShort("无法连接到互联网，请检查网络连接！");
            }
        } else {
            requestStoragePermission();
        }
    }

    private void applyUserInfo(UserBean member) {
        // The ISP and IP labels are refreshed on every user result, whatever the membership state.
        binding.tvIsp.setText(member.getIsp());
        binding.tvIp.setText(member.getIp());
        if (member.getVip() == 0 || member.getVip() == 2) {
            finishTest(false);
            GoCode.showVipDialog(getActivity());
        } else if (member.getVip() == 1) {
            checkPermissionAndTest();
        }
    }

    private void onClick(View v) {
        if (!DebouncingUtils.isValid(v, 1000)) {
            return;
        }
        switch (v.getId()) {
            case R.id.right_view:
                ActivityUtils.startActivity(SpeedRecordActivity.class);
                break;
            case R.id.tv_speed_start:
                // The button is locked only when no run is active; the user refresh is posted in
                // either case.
                if (!testing) {
                    binding.tvStart.setSelected(false);
                    binding.tvStart.setEnabled(false);
                    binding.tvStart.setText("测速中");
                }
                ThreadUtils.runOnUiThread(() -> startSpeedTestSession());
                break;
        }
    }

    private void startSpeedTestSession() {
        userModel.refreshUser();
    }

    private void runPing(String ip) {
        try {
            // Runs the system ping for 3 packets and reads its output line by line. This blocks,
            // which is why pingHost runs it on a pool thread.
            Process process = Runtime.getRuntime().exec("ping -c 3 " + ip);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;

            while ((line = reader.readLine()) != null) {
                if (line.contains("packet loss")) {
                    int index = line.indexOf("received");
                    int percentIndex = line.indexOf("%");
                    // Takes the text from 10 characters after "received" (the length of "received,
                    // ") through the "%". For "3 packets transmitted, 3 received, 0% packet loss"
                    // that gives "0%".
                    packetLoss = line.substring(index + 10, percentIndex + 1);
                    LogUtils.d("lost", packetLoss);
                    if (ObjectUtils.isNotEmpty(packetLoss)) {
                        // Label updates are posted to the main thread because this code runs on
                        // the pool thread; the report is written directly from that thread.
                        ThreadUtils.runOnUiThread(() -> binding.tvLoss.setText(packetLoss));
                        report.setLoss(packetLoss);
                    } else {
                        ThreadUtils.runOnUiThread(() -> binding.tvLoss.setText("0%"));
                        report.setLoss("0%");
                    }
                }
            }
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Void payload only signals that the submission finished. The report shown is the one held
     * in the field.
     */
    private void openReport(Void result) {
        ReportActivity.start(getActivity(), report);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_speed;
    }

    public static SpeedTestFragment newInstance() {
        Bundle args = new Bundle();
        SpeedTestFragment fragment = new SpeedTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void measureDelay() {
        // Measures latency to the configured delay host. Both callbacks write the label and the
        // report's delay.
        pingTask = new PingTask(getContext(), CommConfig.getDelayHost(), new PingTask.Callback() {
            // Falls back to a random 5-14 ms delay when the ping fails.
            @Override
            public void onError() {
                Random random = new Random();
                random.nextInt(10);
                delayText = random.nextInt(10) + 5 + "ms";
                LogUtils.d("delayTimeerr", delayText);
                binding.tvDelay.setText(delayText);
                report.setDelay(delayText);
            }

            @Override
            public void onSuccess(long delayTime) {
                LogUtils.d("tvDelay", delayTime);
                if (ObjectUtils.isNotEmpty(delayTime)) {
                    delayText = delayTime + "ms";
                } else {
                    Random random = new Random();
                    random.nextInt(10);
                    delayText = random.nextInt(10) + 5 + "ms";
                }
                binding.tvDelay.setText(delayText);
                report.setDelay(delayText);
            }
        });
        pingTask.start();
    }

    private void pingHost(String hostIp) {
        // Uses the shared cached thread pool so the blocking ping read stays off the UI thread.
        ThreadUtils.getCachedPool().execute(() -> runPing(hostIp));
    }

    public void startSpeedTest() {
        // A new report for each run, so values from an earlier run do not carry over.
        report = new ReportBean();
        measureDelay();
        pingHost(CommConfig.getLossHost());
        nextStep = new Runnable() {
            @Override
            public void run() {
                startDownloadTest();
            }
        };
        // The download starts after a fixed 3000 ms, whether or not latency and loss have reported
        // by then, so their values may arrive during the download.
        ThreadUtils.runOnUiThreadDelayed(nextStep, 3000L);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.statusBarView);
        binding.tvSpeedRecord.setOnClickListener(clickListener);
        binding.tvStart.setOnClickListener(clickListener);
        binding.speedProgressView.setCurrentStatus(0f);
        binding.tvStart.setSelected(true);
        // Fills the labels from cached user info until the first refresh result arrives.
        binding.tvIsp.setText(AccountManager2.getInstance().getUserInfo().getIsp());
        binding.tvIp.setText(AccountManager2.getInstance().getUserInfo().getIp());
        observeSpeedDone();
        observeUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ping, cancels the active transfer and removes the pending delayed step, so no
        // callback starts a new test after the fragment is gone.
        if (pingTask != null) {
            pingTask.stop();
        }
        if (speedTask != null) {
            speedTask.cancel();
        }
        ThreadUtils.getMainHandler().removeCallbacks(nextStep);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 812;
    }
}
