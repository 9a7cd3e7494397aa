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
    public MutableLiveData<Void> resetPasswordResult = viewModel.resetPasswordResult;
    public MutableLiveData<Void> bindResult = viewModel.bindResult;
    public MutableLiveData<Void> profileResult = viewModel.profileResult;
    public MutableLiveData<Void> registerResult = viewModel.registerResult;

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
        return new PingCeViewModel();
    }

    public void fetchKeywords() {
        viewModel.fetchKeywords();
    }

    public void fetchPingCe(String id) {
        viewModel.fetchPingCe(id);
    }

    public void fetchPackage() {
        viewModel.fetchPackage();
    }

    public void fetchReports() {
        viewModel.fetchReports();
    }

    public void register(String testname, String download, String upload, String delay) {
        viewModel.register(testname, download, upload, delay);
    }

    public void resetPassword(String contact, String username) {
        viewModel.resetPassword(contact, username);
    }

    public void updateProfile(String userName, String password, String code) {
        viewModel.updateProfile(userName, password, code);
    }

    public void bindPhone(String code, String contact) {
        viewModel.bindPhone(code, contact);
    }

    public void bindEmail(String code,String contact) {
        viewModel.bindEmail(code, contact);
    }

    public void fetchApps(String id) {
        viewModel.fetchApps(id);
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

    public void fetchComments(String id) {
        viewModel.fetchComments(id);
    }

    public void updatePassword(String password, String passwordVerify) {
        viewModel.updatePassword(password, passwordVerify);
    }

    public void fetchPayInfo(String id) {
        viewModel.fetchPayInfo(id);
    }

    public void submitFeedback(String problem, String content, String contact, String errorCode) {
        viewModel.submitFeedback(problem, content, contact, errorCode);
    }

    public void logout() {
        viewModel.logout();
    }
}
