/*
 * Asks the user to confirm logging out, and reports itself as not cancelable. handleClick only
 * dismisses for the firstText id. For the secondText id it empties the saved token, sets the
 * cached user to null, dismisses, starts LoginActivity and then finishes all activities. initView
 * attaches the shared listener to nameText and valueText.
 */
package com.altavo.pingce.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseDialogFragemnt;
import com.altavo.pingce.binding.PairTextBinding;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.manager.AccountManager2;
import com.altavo.pingce.ui.login.activity.LoginActivity;

public class LogoutDialog extends BaseDialogFragemnt<PairTextBinding> {

    @SuppressLint("NonConstantResourceId")
    private void handleClick(View view) {

        switch (view.getId()) {
            case R.id.firstText:
                dismissAllowingStateLoss();
                break;
            case R.id.secondText:
                // Both the token and the cached user are cleared before any navigation starts.
                AccountManager.getInstance().setToken("");
                AccountManager2.getInstance().setUser(null);
                dismissAllowingStateLoss();
                // The login screen is launched before the existing activities are finished.
                com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                break;
        }
    }

    public static LogoutDialog newInstance() {
        Bundle args = new Bundle();
        LogoutDialog fragment = new LogoutDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> handleClick(view);

    @Override
    protected void initView() {
        // One listener serves both views, and handleClick branches on the clicked view's id.
        binding.nameText.setOnClickListener(clickListener);
        binding.valueText.setOnClickListener(clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout_stop;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
