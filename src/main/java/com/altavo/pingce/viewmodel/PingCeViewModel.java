package com.altavo.pingce.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a;
import com.altavo.pingce.base.mvvm.BaseViewModel;
import com.altavo.pingce.bean.AppBean;
import com.altavo.pingce.bean.CommentsBean;
import com.altavo.pingce.bean.NoticeBean;
import com.altavo.pingce.bean.OrderMsgBean;
import com.altavo.pingce.bean.PackageBean;
import com.altavo.pingce.bean.PayBean;
import com.altavo.pingce.bean.PingCeBean;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.common.http.ApiError;
import com.altavo.pingce.common.http.ApiTransformers;
import com.altavo.pingce.api.AccountApi;
import com.altavo.pingce.api.MainApi;
import com.altavo.pingce.api.RecordApi;
import com.altavo.pingce.common.http.observer.ApiObserver;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.manager.UserManager;
import com.altavo.pingce.ui.login.activity.LoginActivity;

import java.util.List;

public class PingCeViewModel extends BaseViewModel {
    public MutableLiveData<Void> resetPasswordResult = new MutableLiveData<>();
    public MutableLiveData<Void> feedbackResult = new MutableLiveData<>();
    public MutableLiveData<Void> bindResult = new MutableLiveData<>();
    public MutableLiveData<Void> updatePasswordResult = new MutableLiveData<>();
    public MutableLiveData<Void> profileResult = new MutableLiveData<>();
    public MutableLiveData<Void> registerResult = new MutableLiveData<>();
    public MutableLiveData<List<ReportBean>> reports = new MutableLiveData<>();
    public MutableLiveData<PackageBean> packageInfo = new MutableLiveData<>();
    public MutableLiveData<List<NoticeBean>> notices = new MutableLiveData<>();
    public MutableLiveData<ApiError> errorResponse = new MutableLiveData<>();
    public MutableLiveData<List<String>> keywords = new MutableLiveData<>();
    public MutableLiveData<List<OrderMsgBean>> orderMessages = new MutableLiveData<>();
    public MutableLiveData<PingCeBean> pingCeResult = new MutableLiveData<>();
    public MutableLiveData<PayBean> payResult = new MutableLiveData<>();
    public MutableLiveData<PayBean> payInfo = new MutableLiveData<>();
    public MutableLiveData<List<CommentsBean>> comments = new MutableLiveData<>();
    public MutableLiveData<List<AppBean>> apps = new MutableLiveData<>();

    public void fetchPayInfo(String id) {
        MainApi.MainApiFactory.create().getAlipayPay(id)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<PayBean>() {
                    @Override
                    public void onSuccess(PayBean data) {
                        payInfo.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void submitFeedback(String problem, String content, String contact, String errorCode) {
        AccountApi.AccountApiFactory.create().bindAccount(problem, content, contact, errorCode)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        feedbackResult.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void fetchKeywords() {
        RecordApi.RecordApiFactory.create().getAppRecords()
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        keywords.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void updatePassword(String password, String passwordVerify) {
        AccountApi.AccountApiFactory.create().changePassword(password, passwordVerify)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        updatePasswordResult.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void fetchComments(String id) {
        MainApi.MainApiFactory.create().getPingCeComments(id)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<List<CommentsBean>>(true) {
                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                    }

                    @Override
                    public void onSuccess(List<CommentsBean> data) {
                        comments.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void fetchNotices() {
        RecordApi.RecordApiFactory.create().getArticles()
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<List<NoticeBean>>() {
                    @Override
                    public void onSuccess(List<NoticeBean> data) {
                        notices.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void createOrder(String type) {
        MainApi.MainApiFactory.create().getOrder(type)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<PayBean>() {
                    @Override
                    public void onSuccess(PayBean data) {
                        payResult.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void fetchOrderMessages() {
        RecordApi.RecordApiFactory.create().getOrderRecords()
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<List<OrderMsgBean>>() {
                    @Override
                    public void onSuccess(List<OrderMsgBean> data) {
                        orderMessages.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void fetchPackage() {
        RecordApi.RecordApiFactory.create().getPackages()
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<PackageBean>() {
                    @Override
                    public void onSuccess(PackageBean data) {
                        packageInfo.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void fetchPingCe(String id) {
        MainApi.MainApiFactory.create().startPingCe(id)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<PingCeBean>() {
                    @Override
                    public void onError(ApiError error) {
                        errorResponse.setValue(error);
                    }

                    @Override
                    public void onSuccess(PingCeBean data) {
                        pingCeResult.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void fetchReports() {
        RecordApi.RecordApiFactory.create().getCesuRecords()
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<List<ReportBean>>() {
                    @Override
                    public void onSuccess(List<ReportBean> data) {
                        reports.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void resetPassword(String contact, String username) {
        MainApi.MainApiFactory.create().getVerifyCode(contact, username)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        resetPasswordResult.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void updateProfile(String userName, String password, String code) {
        AccountApi.AccountApiFactory.create().resetPassword(userName, password, code)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        profileResult.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void register(String testname, String download, String upload, String delay) {
        MainApi.MainApiFactory.create().reportSpeedTest(testname, download, upload, delay)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        registerResult.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void bindPhone(String code, String contact) {
        MainApi.MainApiFactory.create().submitContact(code, contact)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<Void>(true) {
                    @Override
                    public void onSuccess(Void data) {
                        bindResult.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void bindEmail(String code,String contact) {
        MainApi.MainApiFactory.create().submitFeedback(code, contact)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<Void>(true) {
                    @Override
                    public void onSuccess(Void data) {
                        bindResult.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }


    public void fetchApps(String app) {
        MainApi.MainApiFactory.create().searchApps(app)
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<List<AppBean>>(true) {
                    @Override
                    public void onSuccess(List<AppBean> data) {
                        apps.setValue(data);
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

    public void logout() {
        MainApi.MainApiFactory.create()
                .logOff()
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .compose(ApiTransformers.transformer())
                .subscribe(new ApiObserver<Void>(true) {
                    @Override
                    public void onSuccess(Void data) {
                        ToastUtils.r("");
                        AccountManager.getInstance().setToken("");
                        UserManager.getInstance().setUser(null);
                        a.h(LoginActivity.class);
                        a.a();
                    }

                    @Override
                    public void b(f.a.y.b disposable) {
                    }
                });
    }

}
