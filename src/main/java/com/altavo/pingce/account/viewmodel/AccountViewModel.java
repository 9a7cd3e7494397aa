/*
 * Runs account-related network requests and publishes their results through LiveData. Each public
 * method builds an API call, subscribes on the RxJava io scheduler, observes on the Android main
 * thread and passes the call through ApiTransformers.transform(). It then hands the call to an
 * ApiObserver whose callbacks set a LiveData. The observeOn step is what lets those callbacks use
 * setValue, which LiveData only accepts on the main thread. login and bindAccount also write
 * session data into AccountManager and AccountManager2 before they publish the user.
 */
package com.altavo.pingce.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.altavo.pingce.base.mvvm.BaseViewModel;
import com.altavo.pingce.bean.AboutBean;
import com.altavo.pingce.bean.CheckAppBean;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.manager.AccountManager2;
import com.altavo.pingce.net.http.ApiError;
import com.altavo.pingce.net.http.ApiTransformers;
import com.altavo.pingce.api.AboutApi;
import com.altavo.pingce.api.AccountApi;
import com.altavo.pingce.api.MainApi;
import com.altavo.pingce.net.http.observer.ApiObserver;

/**
 * 账号相关数据处理
 */
public class AccountViewModel extends BaseViewModel {

    /**
     * These are success channels. Each one keeps its latest value, so an observer that registers
     * after a request finishes still receives the result.
     */
    public MutableLiveData<CheckAppBean> checkAppLiveData = new MutableLiveData<>();
    public MutableLiveData<AboutBean> aboutLiveData = new MutableLiveData<>();
    public MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();
    public MutableLiveData<ApiError> loginErrorLiveData = new MutableLiveData<>();
    /**
     * Receives the failures from checkApp and loadAbout. Failures from login are kept apart and go
     * to loginErrorLiveData.
     */
    public MutableLiveData<ApiError> errorLiveData = new MutableLiveData<>();
    /**
     * Only bindAccount sets this.
     */
    public MutableLiveData<UserBean> bindResultLiveData = new MutableLiveData<>();
    public MutableLiveData<UserBean> updateUserLiveData = new MutableLiveData<>();

    public AccountViewModel() {
        // 未被引用的实例
        new MutableLiveData<>();
    }

    /**
     * Checks for an app update. The result goes to checkAppLiveData and a failure goes to
     * errorLiveData.
     */
    public void checkApp() {
        AboutApi.AboutApiFactory.create()
                .checkUpdate()
                .subscribeOn(Schedulers.io())//当调用subscribe()时执行
                .observeOn(AndroidSchedulers.mainThread())//切换线程
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<CheckAppBean>() {
                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onFailure(ApiError errorEntity) {
                        errorLiveData.setValue(errorEntity);
                    }

                    @Override
                    public void onSuccess(CheckAppBean bean) {
                        checkAppLiveData.setValue(bean);
                    }
                });
    }

    /**
     * Logs in by device uuid. On success it stores the session and placeholder, sets the
     * logged-out flag to false and marks the account as a visitor in AccountManager2, then
     * publishes the user. Only this method and bindAccount pass true to ApiObserver.
     */
    public void login(String uuid) {
        MainApi.MainApiFactory.create()
                .loginByUuid(uuid)
                .subscribeOn(Schedulers.io())//当调用subscribe()时执行
                .observeOn(AndroidSchedulers.mainThread())//切换线程
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<UserBean>(true) {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onFailure(ApiError errorEntity) {
                        loginErrorLiveData.setValue(errorEntity);
                    }

                    @Override
                    public void onSuccess(UserBean bean) {
                        // The session state is written before userLiveData is set, so any observer
                        // reacting to the user already finds the new session in AccountManager.
                        AccountManager.getInstance().setSession(bean.getSession());
                        AccountManager.getInstance().setPlaceholder(bean.getPlaceholder());
                        AccountManager.getInstance().setLoggedOut(false);
                        AccountManager2.getInstance().setVisitor(true);
                        userLiveData.setValue(bean);
                    }
                });
    }

    public void loadAbout() {
        AboutApi.AboutApiFactory.create()
                .getAbout()
                .subscribeOn(Schedulers.io())//当调用subscribe()时执行
                .observeOn(AndroidSchedulers.mainThread())//切换线程
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<AboutBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onFailure(ApiError errorEntity) {
                        errorLiveData.setValue(errorEntity);
                    }

                    @Override
                    public void onSuccess(AboutBean bean) {
                        aboutLiveData.setValue(bean);
                    }
                });
    }

    /**
     * Fetches the current user, caches it in AccountManager2 and publishes it on
     * updateUserLiveData. This observer overrides no onFailure, so no LiveData here receives its
     * errors.
     */
    public void refreshUser(){
        AccountApi.AccountApiFactory.create()
                .getUserInfo()
                .subscribeOn(Schedulers.io())//当调用subscribe()时执行
                .observeOn(AndroidSchedulers.mainThread())//切换线程
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<UserBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(UserBean bean) {
                        AccountManager2.getInstance().setUser(bean);
                        updateUserLiveData.setValue(bean);
                    }
                });
    }

    /**
     * Sends the email and password together with the uuid held by AccountManager. On success it
     * replaces the stored session and placeholder and sets the visitor flag to false before it
     * sets bindResultLiveData.
     */
    public void bindAccount(String email, String password) {
        MainApi.MainApiFactory.create()
                .loginByEmail(email, password, AccountManager.getInstance().getUuid())
                .subscribeOn(Schedulers.io())//当调用subscribe()时执行
                .observeOn(AndroidSchedulers.mainThread())//切换线程
                .compose(ApiTransformers.transform())
                .subscribe(new ApiObserver<UserBean>(true) {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(UserBean bean) {

                        AccountManager.getInstance().setSession(bean.getSession());
                        AccountManager.getInstance().setPlaceholder(bean.getPlaceholder());
                        AccountManager2.getInstance().setVisitor(false);
                        bindResultLiveData.setValue(bean);
                    }
                });
    }
}
