/*
 * Shows an app update prompt built from a CheckAppBean, then downloads and installs the new APK.
 * newInstance stores the bean in the arguments. initView reads it back to fill the content and
 * version texts and builds the file name from the app_name string. An updateText click shows
 * resultLayout, hides loadingLayout and requests storage permissions. Once they are granted,
 * OkHttp streams the file into CommConfig.DEFAULT_SAVE_FILE_PATH on a background thread, posts
 * whole-percent progress to the main thread and finally opens the package installer; download
 * failures are only logged.
 */
package com.altavo.pingce.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.altavo.pingce.base.BaseDialogFragemnt;
import com.altavo.pingce.bean.CheckAppBean;
import com.altavo.pingce.binding.ProgressLayoutBinding;
import com.altavo.pingce.common.CommConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateDialog extends BaseDialogFragemnt<ProgressLayoutBinding> {

    /**
     * Download callbacks run on an OkHttp thread and use this main-looper handler to reach the UI.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set in initView; requestStoragePermission reads its URL, so initView must have run first.
     */
    private CheckAppBean appBean;
    /**
     * app_name plus ".apk", for example "Foo" gives "Foo.apk"; the same name is used for writing
     * and for installing the file.
     */
    private String apkName;

    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @SuppressLint("NonConstantResourceId")
    private void handleClick(View view) {

        switch (view.getId()) {
            case com.altavo.pingce.R.id.firstText:
                KeyboardUtils.hideSoftInput(getActivity());
                dismissAllowingStateLoss();
                break;
            case com.altavo.pingce.R.id.updateText:
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
                requestStoragePermission();
                break;
        }
    }

    public static UpdateDialog newInstance(CheckAppBean appBean) {
        Bundle args = new Bundle();
        // The bean travels as a Serializable under "bean", the key initView reads back.
        args.putSerializable("bean", appBean);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestStoragePermission() {
        PermissionUtils permission = PermissionUtils.permission(storagePermissions);
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                // Downloading starts only on grant, using appBean and apkName from initView.
                downloadApk(appBean.getUrl(), CommConfig.DEFAULT_SAVE_FILE_PATH, apkName);
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // Any denial, permanent or not, only shows a toast, and nothing is downloaded.
                ToastUtils.showShort("拒绝了权限申请");
            }
        });
        permission.request();
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> handleClick(view);

    @Override
    protected void initView() {
        // Relies on the arguments set by newInstance; without them appBean stays null.
        appBean = (CheckAppBean) getArguments().getSerializable("bean");
        binding.titleText.setText(appBean.getContent());
        binding.footerText.setText(("版本：" + appBean.getVersion()));
        binding.subtitleText.setOnClickListener(clickListener);
        apkName = getActivity().getResources().getString(R.string.app_name) + ".apk";


    }

    @Override
    protected int getLayoutId() {
        return com.altavo.pingce.R.layout.dialog_app_update;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    private void downloadApk(String url, String savePath, String saveName) {
        // A one-element array lets the anonymous callback update the last reported percent.
        final int[] lastProgress = {0};

        // A new client per download, with 5 s allowed to connect and 30 s per read.
        OkHttpClient mClient =
                new OkHttpClient()
                        .newBuilder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();

        // Asks the server not to keep the connection alive after the transfer.
        Request request = new Request.Builder().url(url).addHeader("Connection", "close").build();
        /** 开始下载 */
        mClient.newCall(request).enqueue(new Callback() {
            /** 下载失败 */
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A failed call is only logged; the dialog stays open and no install starts.
                LogUtils.e("download failed");
            }

            private void updateProgress(int current) {
                // Touches the progress bar, so it is only called through mainHandler.
                binding.progressBar.setProgress(current);
            }

            private void installApk(String savePath, String saveName) {
                // Delegates to the outer installApk, using the fragment's current activity as
                // context.
                UpdateDialog.this.installApk(getActivity(), savePath, saveName);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                FileUtils.createOrExistsDir(savePath);
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException, so the catch block logs it before
                    // any file is opened.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }

                    // The reported body size in bytes is used as the 100 % mark.
                    long total = response.body().contentLength();

                    File file = new File(savePath, saveName);

                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;

                        // Example: total 10000 and sum 2048 give 20.48, truncated to 20; after
                        // 4096 bytes the value becomes 40.
                        float rate = sum * 1.0f / total * 100;
                        int current = (int) (rate);
                        // A UI update is posted only when the whole percent changes, not for every
                        // 2 KB buffer.
                        if (current != lastProgress[0]) {
                            // 更新界面
                            mainHandler.post(() -> {
                                //在后台获取到界面执行下载，在主线程根据回调传来的progress更新进度
                                updateProgress(current);
                            });

                            lastProgress[0] = current;
                        }
                    }
                    fos.flush();

                    // Installation is queued on the UI thread only after the whole body has been
                    // written and flushed.
                    ViewUtils.runOnUiThread(() -> installApk(savePath,saveName));

                    LogUtils.d("download success");

                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure, including the HTTP status error, is only logged; any partly
                    // written file stays in place and no install starts.
                    LogUtils.d("download failed : " +e.getMessage());
                } finally {
                    // Each stream is closed in its own try, so an error closing one does not stop
                    // the other from closing.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    //安装apk
    private void installApk(Context context, String savePath, String saveName) {
        File file = new File(savePath, saveName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start even when the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.altavo.pingce.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Before Android N the plain file URI is passed directly.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
