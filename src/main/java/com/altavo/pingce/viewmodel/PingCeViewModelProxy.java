/*
 * Exposes PingCeViewModel through BaseRepository. createViewModel supplies the instance, each
 * public field aliases one of its LiveData objects so observers here see the same emissions, and
 * each method forwards one-to-one. bindEmailResult and updatePasswordResult have no alias here, so
 * completion of bindEmail and updatePassword is only visible on the view model itself.
 */
package com.altavo.pingce.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.altavo.pingce.base.mvvm.BaseRepository;
import com.altavo.pingce.bean.AppBean;
import com.altavo.pingce.bean.CommentsBean;
import com.altavo.pingce.bean.NoticeBean;
import com.altavo.pingce.bean.OrderMsgBean;
import com.altavo.pingce.bean.PackageBean;
import com.altavo.pingce.bean.PayBean;
import com.altavo.pingce.bean.PingCeBean;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.net.http.ApiError;

import java.util.List;

public class PingCeViewModelProxy extends BaseRepository<PingCeViewModel> {
    /**
     * These initializers read viewModel when the proxy is constructed. Superclass constructors run
     * before subclass field initializers, so viewModel must already be set once BaseRepository's
     * constructor returns, or every alias would fail.
     */
    public MutableLiveData<Void> codeSentResult = viewModel.codeSentResult;
    public MutableLiveData<Void> submitResult = viewModel.submitResult;
    public MutableLiveData<Void> resetPasswordResult = viewModel.resetPasswordResult;
    public MutableLiveData<Void> reportResult = viewModel.reportResult;

    public MutableLiveData<List<ReportBean>> reports = viewModel.reports;
    public MutableLiveData<PackageBean> packageInfo = viewModel.packageInfo;

    public MutableLiveData<List<NoticeBean>> notices = viewModel.notices;

    public MutableLiveData<ApiError> errorResponse = viewModel.errorResponse;

    public MutableLiveData<List<String>> keywords = viewModel.keywords;

    public MutableLiveData<List<OrderMsgBean>> orderMessages = viewModel.orderMessages;

    public MutableLiveData<PingCeBean> pingCeResult = viewModel.pingCeResult;

    public MutableLiveData<PayBean> payResult = viewModel.payResult;

    public MutableLiveData<PayBean> payInfo = viewModel.payInfo;

    public MutableLiveData<List<CommentsBean>> comments = viewModel.comments;

    public MutableLiveData<List<AppBean>> apps = viewModel.apps;

    @Override
    protected PingCeViewModel createViewModel() {
        // Each call returns a new view model; the aliases above bind to whichever instance is in
        // viewModel during construction.
        return new PingCeViewModel();
    }

    public void fetchKeywords() {
        viewModel.fetchKeywords();
    }

    public void fetchPingCe(String keyword) {
        // Results arrive in pingCeResult, and failures in errorResponse, the only request whose
        // errors reach an observable field.
        viewModel.fetchPingCe(keyword);
    }

    public void fetchPackage() {
        viewModel.fetchPackage();
    }

    public void fetchReports() {
        viewModel.fetchReports();
    }

    public void reportSpeedTest(String download, String upload, String delay, String loss) {
        viewModel.reportSpeedTest(download, upload, delay, loss);
    }

    public void sendVerifyCode(String email, String type) {
        viewModel.sendVerifyCode(email, type);
    }

    public void resetPassword(String email, String code, String newPassword) {
        viewModel.resetPassword(email, code, newPassword);
    }

    public void submitContact(String content, String contact) {
        viewModel.submitContact(content, contact);
    }

    public void submitFeedback(String content, String contact) {
        viewModel.submitFeedback(content, contact);
    }

    public void fetchApps(String word) {
        viewModel.fetchApps(word);
    }

    public void fetchNotices() {
        viewModel.fetchNotices();
    }

    public void createOrder(String type) {
        viewModel.createOrder(type);
    }

    public void fetchOrderMessages() {
        viewModel.fetchOrderMessages();
    }

    public void fetchComments(String bundleId) {
        viewModel.fetchComments(bundleId);
    }

    public void updatePassword(String newPassword, String password) {
        viewModel.updatePassword(newPassword, password);
    }

    public void fetchPayInfo(String id) {
        viewModel.fetchPayInfo(id);
    }

    public void bindEmail(String email, String password, String code, String type) {
        viewModel.bindEmail(email, password, code, type);
    }

    public void cancelAccount() {
        // Forwarded like the rest; on success the view model itself clears the session and moves
        // to the login screen, so no field here signals completion.
        viewModel.cancelAccount();
    }
}
