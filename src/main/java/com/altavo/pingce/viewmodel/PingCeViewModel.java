/*
 * Turns screen actions into network calls and publishes their results as LiveData. Every request
 * method builds a call from one of three API factories, runs it on the io scheduler and delivers
 * it on the main thread. That main-thread delivery is required, because the observers store
 * results with setValue, which may only be called there. Results pass through
 * ApiTransformers.transform() before an ApiObserver writes the payload into the LiveData field for
 * that request. Failures fall to ApiObserver's own handling, except in fetchPingCe, which
 * publishes them. cancelAccount ends with session state cleared and the app reset to the login
 * screen.
 */
package com.altavo.pingce.viewmodel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.altavo.pingce.base.mvvm.BaseViewModel;
import com.altavo.pingce.bean.AppBean;
import com.altavo.pingce.bean.CommentsBean;
import com.altavo.pingce.bean.NoticeBean;
import com.altavo.pingce.bean.OrderMsgBean;
import com.altavo.pingce.bean.PackageBean;
import com.altavo.pingce.bean.PayBean;
import com.altavo.pingce.bean.PingCeBean;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.net.http.ApiError;
import com.altavo.pingce.net.http.ApiTransformers;
import com.altavo.pingce.api.AccountApi;
import com.altavo.pingce.api.MainApi;
import com.altavo.pingce.api.RecordApi;
import com.altavo.pingce.net.http.observer.ApiObserver;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.manager.AccountManager2;
import com.altavo.pingce.ui.login.activity.LoginActivity;

import java.util.List;

public class PingCeViewModel extends BaseViewModel {
    /**
     * Void-typed fields carry no payload: a successful call sets them to null, and observers treat
     * the emission itself as the completion signal. bindEmailResult, updatePasswordResult and
     * resetPasswordResult each belong to one request.
     */
    public MutableLiveData<Void> codeSentResult = new MutableLiveData<>();
    public MutableLiveData<Void> bindEmailResult = new MutableLiveData<>();
    /**
     * Written by both submitContact and submitFeedback, so an observer cannot tell from the value
     * which of the two finished.
     */
    public MutableLiveData<Void> submitResult = new MutableLiveData<>();
    public MutableLiveData<Void> updatePasswordResult = new MutableLiveData<>();
    public MutableLiveData<Void> resetPasswordResult = new MutableLiveData<>();
    public MutableLiveData<Void> reportResult = new MutableLiveData<>();
    public MutableLiveData<List<ReportBean>> reports = new MutableLiveData<>();
    public MutableLiveData<PackageBean> packageInfo = new MutableLiveData<>();
    public MutableLiveData<List<NoticeBean>> notices = new MutableLiveData<>();
    /**
     * Only fetchPingCe writes here; failures of every other request never reach this field.
     */
    public MutableLiveData<ApiError> errorResponse = new MutableLiveData<>();
    public MutableLiveData<List<String>> keywords = new MutableLiveData<>();
    public MutableLiveData<List<OrderMsgBean>> orderMessages = new MutableLiveData<>();
    public MutableLiveData<PingCeBean> pingCeResult = new MutableLiveData<>();
    /**
     * payResult receives the order created by createOrder, while payInfo below receives what
     * fetchPayInfo fetches for an id; both hold PayBean.
     */
    public MutableLiveData<PayBean> payResult = new MutableLiveData<>();
    public MutableLiveData<PayBean> payInfo = new MutableLiveData<>();
    public MutableLiveData<List<CommentsBean>> comments = new MutableLiveData<>();
    public MutableLiveData<List<AppBean>> apps = new MutableLiveData<>();

    /**
     * Fetches payment data for the given id through getAlipayPay and publishes it to payInfo; the
     * id is passed through unchanged.
     */
    public void fetchPayInfo(String id) {
        MainApi.MainApiFactory.create().getAlipayPay(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<PayBean>() {
                    @Override
                    public void onSuccess(PayBean data) {
                        payInfo.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Sends the email, password, verification code and type to bindAccount; success only emits on
     * bindEmailResult.
     */
    public void bindEmail(String email, String password, String code, String type) {
        AccountApi.AccountApiFactory.create().bindAccount(email, password, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        bindEmailResult.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    /**
     * The keyword list comes from getAppRecords and replaces the whole value of keywords on each
     * success.
     */
    public void fetchKeywords() {
        RecordApi.RecordApiFactory.create().getAppRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        keywords.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Arguments go to changePassword in the same order they arrive, new password first; success
     * emits on updatePasswordResult.
     */
    public void updatePassword(String newPassword, String password) {
        AccountApi.AccountApiFactory.create().changePassword(newPassword, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        updatePasswordResult.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Uses the ApiObserver constructor that takes true, like submitContact, submitFeedback,
     * fetchApps and cancelAccount.
     */
    public void fetchComments(String bundleId) {
        MainApi.MainApiFactory.create().getPingCeComments(bundleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<List<CommentsBean>>(true) {
                    @Override
                    public void onFailure(ApiError error) {
                        // Delegating straight to the superclass keeps the default failure handling
                        // unchanged.
                        super.onFailure(error);
                    }

                    @Override
                    public void onSuccess(List<CommentsBean> data) {
                        // Each success replaces the full comment list for the last requested
                        // bundle id, so overlapping requests leave whichever finished last.
                        comments.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    public void fetchNotices() {
        // Notices are loaded from getArticles on the record API and published as a whole list.
        RecordApi.RecordApiFactory.create().getArticles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<List<NoticeBean>>() {
                    @Override
                    public void onSuccess(List<NoticeBean> data) {
                        notices.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Creates an order for the given type through getOrder; the returned PayBean goes to
     * payResult, not payInfo.
     */
    public void createOrder(String type) {
        MainApi.MainApiFactory.create().getOrder(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<PayBean>() {
                    @Override
                    public void onSuccess(PayBean data) {
                        payResult.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    public void fetchOrderMessages() {
        // The order message list comes from getOrderRecords and replaces orderMessages on each
        // success.
        RecordApi.RecordApiFactory.create().getOrderRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<List<OrderMsgBean>>() {
                    @Override
                    public void onSuccess(List<OrderMsgBean> data) {
                        orderMessages.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    public void fetchPackage() {
        // Loads the package description from getPackages into packageInfo.
        RecordApi.RecordApiFactory.create().getPackages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<PackageBean>() {
                    @Override
                    public void onSuccess(PackageBean data) {
                        packageInfo.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Starts a test for the keyword; the result goes to pingCeResult and any failure goes to
     * errorResponse.
     */
    public void fetchPingCe(String keyword) {
        MainApi.MainApiFactory.create().startPingCe(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<PingCeBean>() {
                    @Override
                    public void onFailure(ApiError error) {
                        // super.onFailure is not called, so ApiObserver's default failure handling
                        // is replaced here and errorResponse is the only channel for the error.
                        errorResponse.setValue(error);
                    }

                    @Override
                    public void onSuccess(PingCeBean data) {
                        pingCeResult.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    public void fetchReports() {
        // Reports are read from getCesuRecords and published to reports as a complete list.
        RecordApi.RecordApiFactory.create().getCesuRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<List<ReportBean>>() {
                    @Override
                    public void onSuccess(List<ReportBean> data) {
                        reports.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Requests a verification code for the email and type; success emits on codeSentResult, which
     * a screen can use before calling resetPassword or bindEmail.
     */
    public void sendVerifyCode(String email, String type) {
        MainApi.MainApiFactory.create().getVerifyCode(email, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        codeSentResult.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    public void resetPassword(String email, String code, String newPassword) {
        // Email, code and new password go to resetPassword unchanged; success emits on
        // resetPasswordResult.
        AccountApi.AccountApiFactory.create().resetPassword(email, code, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        resetPasswordResult.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    /**
     * All four measurements are sent as strings exactly as given, with no parsing or validation
     * here; success emits on reportResult.
     */
    public void reportSpeedTest(String download, String upload, String delay, String loss) {
        MainApi.MainApiFactory.create().reportSpeedTest(download, upload, delay, loss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        reportResult.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    public void submitContact(String content, String contact) {
        // Sends the content and contact details through submitContact and signals completion on
        // the shared submitResult.
        MainApi.MainApiFactory.create().submitContact(content, contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<Void>(true) {
                    @Override
                    public void onSuccess(Void data) {
                        submitResult.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    public void submitFeedback(String content, String contact) {
        // Same flow as submitContact but through submitFeedback, and it reports completion to the
        // same submitResult field.
        MainApi.MainApiFactory.create().submitFeedback(content, contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<Void>(true) {
                    @Override
                    public void onSuccess(Void data) {
                        submitResult.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }


    public void fetchApps(String word) {
        // Searches apps by the given word and replaces apps with the result list.
        MainApi.MainApiFactory.create().searchApps(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<List<AppBean>>(true) {
                    @Override
                    public void onSuccess(List<AppBean> data) {
                        apps.setValue(data);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

    public void cancelAccount() {
        // Calls logOff and, only on success, tears down the local session.
        MainApi.MainApiFactory.create()
                .logOff()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<Void>(true) {
                    @Override
                    public void onSuccess(Void data) {
                        ToastUtils.showLong("");
                        // The token is blanked and the stored user set to null before navigation,
                        // so the login screen starts with no session.
                        AccountManager.getInstance().setToken("");
                        AccountManager2.getInstance().setUser(null);
                        // LoginActivity is launched before finishAllActivities. Because the launch
                        // completes asynchronously, the finish call closes the screens already
                        // open and leaves the login screen as the one that remains.
                        ActivityUtils.startActivity(LoginActivity.class);
                        ActivityUtils.finishAllActivities();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }

}
