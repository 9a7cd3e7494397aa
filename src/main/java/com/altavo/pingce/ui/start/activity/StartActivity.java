/*
 * Splash screen that decides where the user goes after launch. It waits for the agreement to be
 * accepted, either already stored or signalled later on the "agreement" bus channel, then checks
 * login state. On first launch it logs in with the device id and waits for the repository's user
 * or error data; otherwise it uses the stored login flag. Success leads to the main screen after a
 * delay, and failure or no login leads to the login page.
 */
package com.altavo.pingce.ui.start.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.blankj.utilcode.util.LogUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.account.viewmodel.AccountRepository;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.binding.ImageBaseBinding;
import com.altavo.pingce.common.GoCode;
import com.altavo.pingce.common.LiveDataBus;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.image.ImageLoader;
import com.altavo.pingce.ui.login.activity.LoginActivity;
import com.altavo.pingce.ui.main.activity.MainActivity;

/**
 * Description：开屏 Activity
 */
public class StartActivity extends BaseActivity<ImageBaseBinding> {

    private final AccountRepository startViewModel = new AccountRepository();

    /**
     * 监听UI
     */
    private void observeViewModel() {
        // A user posted here means the device-id login succeeded.
        startViewModel.userData.observe(this, this::onLoginSuccess);
        startViewModel.loginErrorData.observe(this, error -> {
            LogUtils.d("自动登录出错", error.getTag(), error.getMessage());
            // Without a session the user logs in on the login page, as when logged out.
            ActivityUtils.startActivity(LoginActivity.class);
            finish();
        });
    }


    /**
     * 登录成功回调
     */
    private void onLoginSuccess(@NonNull UserBean userBean) {
        // Asks the repository to refresh the user, then schedules the main screen two seconds
        // later.
        startViewModel.refreshUser();
        navigateToMainLater();
    }

    /**
     * 用户同意
     */
    private void onAgreementChanged(Boolean agree) {
        // Only a true value continues; declining leaves the user on this screen.
        if (agree) {
            checkLoginState();
        }
    }


    /**
     * 去主页面
     */
    private void navigateToMain() {
        MainActivity.start(mActivity);
    }


    /**
     * 稍后去主页面
     */
    private void navigateToMainLater() {
        // The delay is 2000 ms here, against 1000 ms for an already logged-in user in
        // checkLoginState.
        ViewUtils.runOnUiThreadDelayed(this::navigateToMain, 2000);
    }

    /**
     * check登录状态
     */
    private void checkLoginState() {
        if (AccountManager.getInstance().isAppFirst()) {
            // The outcome arrives asynchronously through userData or loginErrorData, both observed
            // in observeViewModel.
            startViewModel.login(AccountManager.getInstance().getDeviceId());
        } else {
            if (AccountManager.getInstance().isLoggedIn()) {
                ViewUtils.runOnUiThreadDelayed(this::navigateToMain, 1000);
            } else {
                //未登录时，跳转到登录页面
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
            }
        }
    }

    /**
     * initView
     *
     * @param savedInstanceState 恢复的bundle
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ImageLoader.loadImage(this, binding.imageView);
        observeViewModel();
        // Registered before the agreement check, so an acceptance from the dialog shown below
        // reaches onAgreementChanged.
        LiveDataBus.get().with("agreement", boolean.class).observe(this, this::onAgreementChanged);
        //点击同意后，再根据是否已登录分发跳转
        if (AccountManager.getInstance().isAgreed()) {
            checkLoginState();
        } else {
            GoCode.showAgreementDialog(mActivity);
        }
    }

    /**
     * onCreate
     *
     * @param savedInstanceState 恢复的bundle
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    // region 生命周期

    /**
     * 设置界面布局
     *
     * @return 布局id
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start;
    }

    // endregion

}
