/*
 * Account page: it shows the user's account, membership state and version, and sends each menu tap
 * to an activity, an app-store page, an update check or a logout dialog. The user is refreshed
 * once in initView and again each time the "update_user_info" bus posts, and every updateUserData
 * result is drawn by bindUser. Update-check results show the update dialog, and repository errors
 * appear as toasts.
 */
package com.altavo.pingce.membership.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseFragment;
import com.altavo.pingce.bean.CheckAppBean;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.binding.DetailBaseBinding;
import com.altavo.pingce.common.GoCode;
import com.altavo.pingce.common.LiveDataBus;
import com.altavo.pingce.util.CommonUtils;
import com.altavo.pingce.account.viewmodel.AccountRepository;
import com.altavo.pingce.ui.account.activity.AboutActivity;
import com.altavo.pingce.ui.account.activity.ConfirmCancellationActivity;
import com.altavo.pingce.ui.account.activity.FeedBackActivity;
import com.altavo.pingce.ui.account.activity.KefuActivity;
import com.altavo.pingce.ui.account.activity.NoticeActivity;
import com.altavo.pingce.ui.account.activity.SpeedRecordActivity;

public class MineFragment extends BaseFragment<DetailBaseBinding> {

    /**
     * Holds the LiveData that the observers below watch. refreshUser and checkApp fill it with
     * user and update results.
     */
    private AccountRepository userModel = new AccountRepository();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    /**
     * Errors from any of this repository's calls, including the update check, surface here as a
     * short toast with the error message.
     */
    private void observeUpdateAndMessages() {
        userModel.checkAppData.observe(this, this::showUpdateDialog);
        userModel.errorData.observe(this, apiError -> ToastUtils.showShort(apiError.getMessage()));
    }

    private void observeUserInfo() {
        userModel.updateUserData.observe(this, this::onUserLoaded);
    }

    private void showUpdateDialog(CheckAppBean bean) {
        GoCode.updateAppDialog(getActivity(), bean);
    }

    private void onUserLoaded(UserBean user) {
        bindUser(user);
    }

    /**
     * The posted string is ignored. Any post on the channel simply triggers a fresh user fetch.
     */
    private void onUserInfoUpdated(String from) {
        userModel.refreshUser();
    }

    private void onClick(View v) {
        // Repeat taps on the same view within 1000 ms are dropped before any navigation happens.
        if (!DebouncingUtils.isValid(v, 1000)) {
            return;
        }
        // Some views that get this listener in initView, such as the avatar, the user-info row and
        // the VIP card, have no case here, so their taps do nothing.
        switch (v.getId()) {
            case R.id.item_speed_record:
                ActivityUtils.startActivity(SpeedRecordActivity.class);
                break;
            case R.id.item_feedback:
                ActivityUtils.startActivity(FeedBackActivity.class);
                break;
            case R.id.item_about:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.item_rate:
                // Opens the store listing for this app's own package name.
                CommonUtils.openAppStore("com.altavo.pingce");
                break;
            case R.id.item_kefu:
                ActivityUtils.startActivity(KefuActivity.class);
                break;
            case R.id.tv_renew:
                // Posts 2 on the "to_buy" channel, the same value the home screen posts.
                LiveDataBus.get().with("to_buy").postValue(2);
                break;
            case R.id.item_notice:
                ActivityUtils.startActivity(NoticeActivity.class);
                break;
            case R.id.item_check_update:
                userModel.checkApp();
                break;
            case R.id.item_cancel_account:
                ActivityUtils.startActivity(ConfirmCancellationActivity.class);
                break;
            case R.id.item_logout:
                GoCode.showLogoutStopDialog(getActivity());
                break;
        }
    }

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * The account line shows the email, or the numeric uid when the email is an empty string. Vip
     * values 0 and 2 show the expired text and an "open now" label; any other value shows the
     * membership time and a "renew" label.
     */
    private void bindUser(UserBean member) {
        binding.tvAccount.setText(member.getEmail().isEmpty() ? member.getUid() + "" : member.getEmail());
        if (member.getVip() == 2 || member.getVip() == 0) {
            binding.tvVipInfo.setText("会员已过期～");
            binding.tvRenew.setText("立即开通");
        } else {
            binding.tvVipInfo.setText("会员权益：" + member.getVipTimeShow());
            binding.tvRenew.setText("立即续费");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.itemAbout.setOnClickListener(clickListener);
        binding.itemRate.setOnClickListener(clickListener);
        binding.ivAvatar.setOnClickListener(clickListener);
        binding.itemCancelAccount.setOnClickListener(clickListener);
        binding.itemNotice.setOnClickListener(clickListener);
        binding.layoutUserInfo.setOnClickListener(clickListener);
        binding.layoutVipCard.setOnClickListener(clickListener);
        binding.itemCheckUpdate.setOnClickListener(clickListener);
        binding.tvRenew.setOnClickListener(clickListener);
        binding.itemLogout.setOnClickListener(clickListener);
        binding.itemFeedback.setOnClickListener(clickListener);
        binding.itemKefu.setOnClickListener(clickListener);
        binding.itemSpeedRecord.setOnClickListener(clickListener);
        // Lets other screens ask for the account data to be reloaded after they change it.
        LiveDataBus.get().with("update_user_info", String.class).observe(this, this::onUserInfoUpdated);
        // The fetch starts before the observers below are registered. The result is drawn by
        // onUserLoaded once it is delivered to them.
        userModel.refreshUser();
        observeUserInfo();
        observeUpdateAndMessages();
        binding.tvVersion.setText("v 1.0.4");
    }
}
