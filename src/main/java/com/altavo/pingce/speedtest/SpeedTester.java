/*
 * Measures download or upload throughput over one OkHttp call at a time and reports progress, a
 * final average or an error to a DownloadListener. A start method clears the sample state, calls
 * onStart, arms a timeout message on timeoutHandler and enqueues the call. Transfer callbacks feed
 * recordSample, which stores speeds until sampleCount is reached, and finish, which averages them.
 * Timeout, end of transfer, a full sample count and failure all end a test through finish or fail,
 * which call cancel and then drop the listener. The download writes the body under savePath as
 * fileName; the upload sends a file of that name from the default save path.
 */
package com.altavo.pingce.speedtest;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.altavo.pingce.common.CommConfig;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.manager.AccountManager2;
import com.altavo.pingce.tools.speedtest.body.ProgressRequestBody;
import com.altavo.pingce.tools.speedtest.client.ProgressClient;
import com.altavo.pingce.tools.speedtest.listener.DownloadListener;
import com.altavo.pingce.tools.speedtest.listener.impl.TransferListener;
import com.altavo.pingce.tools.speedtest.util.MessageScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 计算 下载or上传速度
 */
public class SpeedTester {

  /**
   * The builder's default is non-empty, so this stays null only when setUrl was given a null or
   * empty value.
   */
  private String url;
  private DownloadListener listener;
  /**
   * Reaching this count ends the test; a zero from the builder leaves it 0, so the first speed
   * callback finishes the test.
   */
  private int sampleCount;//样本数
  private long timeoutMillis;//超时时长,
  /**
   * Set by cancel and cleared by each start; once set, callbacks report nothing more and drain
   * stops reading.
   */
  private boolean cancelled;

  /**
   * Keyed by sampleIndex, so keys run 0..size-1 without gaps, which lets finish read them with
   * get(i).
   */
  private SparseArray<Long> samples = new SparseArray<>();
  private long lastSpeed = 0;
  /**
   * Next sample key, and so the number of samples taken in the current run.
   */
  private int sampleIndex = 0;

  // 记录路径
  private String savePath = CommConfig.DEFAULT_SAVE_FILE_PATH;

  // 保存文件名
  private String fileName = "SpeedTest";

  /**
   * Built without a Looper argument, it binds to the looper of the thread that constructs the
   * tester, so build() must run on a thread that has one; timeout and failure reports run there.
   */
  private Handler timeoutHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // 1000 is the message id shared with sendDelayed and cancel. The timeout ends the test with
      // the samples taken so far.
      if (msg.what == 1000 && !cancelled) {
        finish(0, true);
      }
    }
  };

  private OkHttpClient client;
  /**
   * Kept so cancel can abort the in-flight request; each start replaces it.
   */
  private Call currentCall;

  /**
   * Only isFinish true on a test not cancelled gets past the first check. It stops the call, then
   * reports the sample average, or speed when there are no samples. For example, samples 300 and
   * 500 give 400.
   */
  private void finish(long speed, boolean isFinish) {//传递出结果
    if (!isFinish || cancelled) {
      return;
    }
    // cancel sets cancelled before the listener is told, so later callbacks stop at the first
    // check and the result is reported once.
    cancel();
    long allSpeed = 0;
    for (int i = 0; i < samples.size(); i++) {
      allSpeed += samples.get(i);
    }
    if (listener != null) {
      if (samples.size() > 0) {
        listener.onFinish(allSpeed / samples.size());
      } else {
        if (0 != speed) {
          listener.onFinish(speed);
        } else {
          listener.onFinish(0L);
        }
      }
      // With the listener gone, later starts on this tester do nothing, since both start methods
      // need a listener.
      listener = null;
      MessageScheduler.cancel(timeoutHandler, 1000);
    }
  }

  /**
   * Divides the reported value by the sample's 1-based position: 600 at sampleIndex 2 stores 200.
   * With sampleCount 3, that third call also sets isFinish and finish averages the three samples.
   */
  private void recordSample(long speed, boolean isFinish) {
    if (sampleIndex < sampleCount) {
      lastSpeed = speed / (sampleIndex + 1);
      samples.put(sampleIndex, lastSpeed);
      sampleIndex++;
      if (listener != null && !cancelled) {
        listener.onProgress(lastSpeed);
      }
    }
    isFinish = sampleIndex >= sampleCount || isFinish;
    finish(speed, isFinish);
  }

  /**
   * Reads and throws away the body in 1 KB chunks until end of stream or cancel.
   */
  private void drain(InputStream stream) throws IOException {
    byte[] bytes = new byte[1024];
    while (!cancelled && stream.read(bytes, 0, bytes.length) != -1) {
    }
  }

  /**
   * 下载文件
   */
  private void saveResponse(Response response) {
    InputStream is = null;
    byte[] buf = new byte[2048];
    int len = 0;
    FileOutputStream fos = null;
    // The directory must exist before the file is opened; failures below are only logged, so the
    // run goes on even if nothing was saved.
    FileUtils.createOrExistsDir(savePath);
    try {
      is = response.body().byteStream();
      File file = new File(savePath, fileName);
      fos = new FileOutputStream(file);
      while ((len = is.read(buf)) != -1) {
        fos.write(buf, 0, len);
      }
      fos.flush();
      LogUtils.d("download success");
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.d("download failed : " + e.getMessage());
    } finally {
      // Each stream closes in its own try, so a failure closing one still closes the other; close
      // errors are ignored.
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
      }
      try {
        if (fos != null) {
          fos.close();
        }
      } catch (IOException e) {
      }
    }
  }

  /**
   * 开始下载
   */
  private void startDownload() {
    // The timer is armed before the call is queued, so a request that never answers still ends the
    // test.
    MessageScheduler.sendDelayed(timeoutHandler, 1000, timeoutMillis);
    // done ends the test, each speed update becomes a sample, and an error fails the run.
    TransferListener listener = new TransferListener() {
      @Override
      public void onProgress(int id, long current, long total, boolean done) {
        super.onProgress(id, current, total, done);
        finish(current, done);
      }

      @Override
      public void onSpeed(int id, long current, long total, boolean done) {
        recordSample(current, done);
      }

      @Override
      public void onError(int id, long current, long total, boolean done) {
        super.onError(id, current, total, done);
        fail();
      }
    };

    // FORCE_NETWORK skips the HTTP cache, so the measured bytes really cross the network.
    final Request request = new Request.Builder()
        .url(url)
        .cacheControl(CacheControl.FORCE_NETWORK)
        .build();
    // The ProgressClient wrapper is how transfer progress reaches finish and recordSample; this
    // client's 5, 30 and 10 second timeouts apply here.
    currentCall = ProgressClient.wrap(client, listener).newCall(request);
    currentCall.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // OkHttp calls back on its own thread; posting to timeoutHandler runs fail on the
        // handler's thread instead.
        timeoutHandler.post(SpeedTester.this::fail);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // The body is written to the save file first, then whatever is left is drained.
        saveResponse(response);
        drain(response.body().byteStream());
      }
    });
  }

  /**
   * 上传文件
   */
  private void startUpload() {
    MessageScheduler.sendDelayed(timeoutHandler, 1000, timeoutMillis);
    // A default client without the ProgressClient wrapper; progress comes from ProgressRequestBody
    // instead.
    OkHttpClient clientUp = new OkHttpClient();

    final MultipartBody.Builder builder = new MultipartBody.Builder()
        .setType(MultipartBody.FORM);

    // Same file name that saveResponse writes under.
    File uploadFile = new File(CommConfig.DEFAULT_SAVE_FILE_PATH + fileName);
    RequestBody fileBody = RequestBody
        .create(MediaType.parse("file/*"), uploadFile);
    builder.addFormDataPart("token", AccountManager.getInstance().getToken());
    builder.addFormDataPart("file", uploadFile.getName(), fileBody);

    // Wraps the file body so written bytes report through the same finish, recordSample and fail
    // path as downloads.
    ProgressRequestBody requestBody = new ProgressRequestBody(fileBody, uploadFile,
        new TransferListener() {
          @Override
          public void onProgress(int id, long current, long total, boolean done) {
            super.onProgress(id, current, total, done);
            finish(current, done);
          }

          @Override
          public void onSpeed(int id, long current, long total, boolean done) {
            recordSample(current, done);
          }

          @Override
          public void onError(int id, long current, long total, boolean done) {
            super.onError(id, current, total, done);
            fail();
          }
        });

    // The upload URL comes from stored user info, so that info must be loaded before an upload
    // test.
    final Request request = new Request.Builder()
        .url(AccountManager2.getInstance().getUserInfo().getUploadUrl())
        .post(requestBody)
        .tag("up")
        .build();

    currentCall = clientUp.newCall(request);

    currentCall.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        timeoutHandler.post(SpeedTester.this::fail);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // Closing the response releases the connection; the outcome is judged by the progress
        // callbacks, not the reply.
        response.close();
      }
    });
  }

  /**
   * A failed transfer ends the test: the call and the timer stop, and the listener hears onError
   * once. Runs on the main thread.
   */
  private void fail() {
    if (listener != null && !cancelled) {
      cancel();
      listener.onError();
      listener = null;
    }
  }

  /**
   * 取消测试; nothing is reported after it.
   */
  public void cancel() {
    // Before any start there is no call, so cancel then only sets the flag and clears the timer.
    if (currentCall != null) {
      currentCall.cancel();
    }
    cancelled = true;
    //关闭计时器
    MessageScheduler.cancel(timeoutHandler, 1000);
  }

  /**
   * 开始进行下载测试
   */
  public void startDownloadTest() {
    // clean stat
    sampleIndex = 0;
    lastSpeed = 0;
    // Cleared so that this run's callbacks are reported again.
    cancelled = false;
    samples = new SparseArray<>();
    // Without a listener, because none was built in or an earlier run finished or failed, nothing
    // starts and no timer is armed.
    if (listener != null) {
      listener.onStart();
      startDownload();
    }
  }

  /**
   * 开始进行上传测试
   */
  public void startUploadTest() {
    // clean stat
    sampleIndex = 0;
    lastSpeed = 0;
    cancelled = false;
    samples = new SparseArray<>();
    // Same listener gate as the download test.
    if (listener != null) {
      listener.onStart();
      startUpload();
    }
  }

  /**
   * Private so instances come only from Builder.
   */
  private SpeedTester() {
    client = new OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)//连接超时
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build();
  }

  public static final class Builder {

    /**
     * applyTo keeps this default unless setUrl supplies a non-empty one.
     */
    private String url = "https://issuecdn.baidupcs.com/issue/netdisk/yunguanjia/BaiduNetdisk_7.7.0.5.exe";
    private DownloadListener listener;
    private int sampleCount = 1000;
    /**
     * 1005 * 1000 gives a default of 1,005,000 ms.
     */
    private long timeoutMillis = 1005 * 1000;

    /**
     * Copies only non-empty, non-zero, non-null values, so setSampleCount(0) or setUrl("") leaves
     * the tester's field at 0 or null rather than the builder default.
     */
    private void applyTo(SpeedTester tester) {
      if (!TextUtils.isEmpty(url)) {
        tester.url = this.url;
      }
      if (0 != sampleCount) {
        tester.sampleCount = this.sampleCount;
      }
      if (0 != timeoutMillis) {
        tester.timeoutMillis = this.timeoutMillis;
      }
      if (null != listener) {
        tester.listener = this.listener;
      }
    }

    /**
     * Each call yields a new tester with its own client and sample state, so it must be called on
     * a looper thread.
     */
    public SpeedTester build() {
      SpeedTester tester = new SpeedTester();
      applyTo(tester);
      return tester;
    }

    public Builder setSampleCount(int count) {
      this.sampleCount = count;
      return this;
    }

    public Builder setListener(DownloadListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setTimeoutMillis(long timeoutMillis) {
      this.timeoutMillis = timeoutMillis;
      return this;
    }

    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }
  }
}
