/*
 * Home screen where the user types an app name and starts an evaluation of it. Tapping start plays
 * the "speeding" animation and refreshes the user, and the user result decides the next step: a
 * member with vip 1 gets the evaluation fetched, and anyone else gets the button reset and a
 * membership dialog. A result opens PingCeActivity and resets the button 2 s later, while an error
 * shows a toast and resets it at once. The keyword marquee, the update check and the "speed_app"
 * bus, which fills in the name field, run alongside, all sharing the binding and the two view
 * models.
 */
package com.altavo.pingce.membership.ui;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseFragment;
import com.altavo.pingce.bean.CheckAppBean;
import com.altavo.pingce.bean.MySection;
import com.altavo.pingce.bean.PingCeBean;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.binding.HomeBinding;
import com.altavo.pingce.common.GoCode;
import com.altavo.pingce.common.LiveDataBus;
import com.altavo.pingce.net.http.ApiError;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.account.viewmodel.AccountRepository;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;
import com.altavo.pingce.ui.main.activity.EditWhiteAppActivity;
import com.altavo.pingce.ui.order.PingCeActivity;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class HomeFragment extends BaseFragment<HomeBinding> implements CustomAdapt {

    private PingCeViewModelProxy speedModel = new PingCeViewModelProxy();
    private final AccountRepository userModel = new AccountRepository();

    /**
     * A single method reference shared by every clickable view, so onClick tells them apart by
     * view id.
     */
    private final View.OnClickListener clickListener = this::onClick;

    private void observeUpdate() {
        userModel.checkAppData.observe(this, this::showUpdateDialog);
    }

    private void observeAppList() {
        speedModel.keywords.observe(this, this::showAppList);
    }

    private void observeUser() {
        userModel.updateUserData.observe(this, this::handleVipStatus);
    }

    private void showUpdateDialog(CheckAppBean result) {
        GoCode.updateAppDialog(getActivity(), result);
    }

    /**
     * When the list is empty the whole marquee row is hidden; a non-empty list starts scrolling
     * and leaves the row's visibility unchanged.
     */
    private void showAppList(List list) {
        if (ObjectUtils.isNotEmpty(list)) {
            binding.marqueeView.startWithList(list);
            return;
        }
        binding.layoutMarquee.setVisibility(View.GONE);
    }

    /**
     * Runs on each updateUserData emission. Only vip 1 goes on to the evaluation; 0, 2 and any
     * other value take the reset-and-dialog branch.
     */
    private void handleVipStatus(UserBean userBean) {
        if (userBean.getVip() == 1) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // The field is read when the 1000 ms delay ends, not at the tap, so edits made
                    // during the delay are what gets evaluated and saved.
                    speedModel.fetchPingCe(binding.etAppName.getText().toString());
                    AccountManager.getInstance().setLastAppName(binding.etAppName.getText().toString());
                }
            }, 1000);
        } else {
            binding.lottieView.setAnimation("home.json");
            binding.lottieView.playAnimation();
            binding.tvStart.setText("开始评测");
            GoCode.showVipDialog(getActivity());
        }
    }

    private void onSpeedAppSelected(MySection result) {
        if (ObjectUtils.isNotEmpty(result)) {
            LogUtils.d(result.getAppBean());
            // The name is saved as well as shown, so setAppName in a later initView restores it.
            AccountManager.getInstance().setLastAppName(result.getAppBean().getName());
            setAppName(result.getAppBean().getName());
        }
    }

    private void onClick(View view) {
        // DebouncingUtils rejects a second click on the same view within 1000 ms, so a double tap
        // cannot start two refreshes.
        if (DebouncingUtils.isValid(view, 1000)) {
            switch (view.getId()) {
                case R.id.action_text:
                    ActivityUtils.startActivity(EditWhiteAppActivity.class);
                    break;
                case R.id.tv_start:
                    binding.lottieView.setAnimation("speeding.json");
                    binding.lottieView.playAnimation();
                    binding.tvStart.setText("评测中");
                    userModel.refreshUser();
                    break;
                case 2131296715:
                    // Posts the same value, 2, on the "to_buy" channel as the renew button on the
                    // account page.
                    LiveDataBus.get().with("to_buy").postValue(2);
                    break;
            }
        }
    }

    private void resetSpeedButton() {
        binding.lottieView.setAnimation("home.json");
        binding.lottieView.playAnimation();
        binding.tvStart.setText("开始评测");
    }

    private void openPingCeResult(PingCeBean result) {
        if (ObjectUtils.isNotEmpty(result)) {
            PingCeActivity.start(getActivity(), result);
            // The 2000 ms delay keeps the "evaluating" state visible while the result screen
            // opens.
            ThreadUtils.runOnUiThreadDelayed(() -> resetSpeedButton(), 2000L);
        }
    }

    private void showSpeedError(ApiError result) {
        ToastUtils.showShort(result.getMessage());
        binding.lottieView.setAnimation("home.json");
        binding.lottieView.playAnimation();
        binding.tvStart.setText("开始评测");
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    private void observeSpeedResults() {
        speedModel.pingCeResult.observe(this, this::openPingCeResult);
        speedModel.errorResponse.observe(this, this::showSpeedError);
    }

    private void setAppName(String name) {
        // isNotEmpty is false for both null and "", so either one falls back to the stored hint. A
        // real name moves the cursor to its end.
        if (ObjectUtils.isNotEmpty(name)) {
            binding.etAppName.setText(name);
            binding.etAppName.setSelection(name.length());
        } else {
            binding.etAppName.setHint(AccountManager.getInstance().getAppNameHint());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.statusBarView);
        binding.tvEditList.setOnClickListener(clickListener);
        binding.tvStart.setOnClickListener(clickListener);
        speedModel.fetchKeywords();
        userModel.checkApp();
        observeAppList();
        // Picks up an app chosen on another screen and puts its name in the field.
        LiveDataBus.get().with("speed_app", MySection.class).observe(this, this::onSpeedAppSelected);
        KeyboardUtils.hideSoftInput(getActivity());
        setAppName(AccountManager.getInstance().getLastAppName());
        observeSpeedResults();
        observeUpdate();
        observeUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the marquee flipping so it does not keep animating after the fragment is
        // destroyed.
        binding.marqueeView.stopFlipping();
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
