/*
 * Asks the user to confirm cancelling the account. The confirm action calls cancelAccount on the
 * view model only when the agreement checkbox is ticked; otherwise it shows a toast and does
 * nothing else. Back and cancel both close the screen, and every click first passes a one-second
 * debounce for each view.
 */
package com.altavo.pingce.ui.account.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.binding.CheckBoxItemBinding;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;

public class ConfirmCancellationActivity extends BaseActivity<CheckBoxItemBinding> {

    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_cancellation;
    }
    private final View.OnClickListener clickListener = (v) -> onViewClick(v);

    private void onViewClick(View v) {
        // Ignore repeated clicks within one second
        if (!DebouncingUtils.isValid(v, 1000)) {
            return;
        }
        switch (v.getId()) {
            // Back and cancel share one branch, so both simply close the screen without touching
            // the view model.
            case R.id.back_layout:
            case R.id.cancel_text:
                finish();
                break;
            case R.id.confirm_text:
                if (!binding.checkBox.isChecked()) {
                    ToastUtils.showShort("请先同意注销协议");
                } else {
                    // The screen stays open after this call, because nothing in this class reacts
                    // to its outcome.
                    viewModel.cancelAccount();
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout.backIcon);
        binding.titleLayout.titleText.setText("账号注销");
        binding.titleLayout.backLayout.setOnClickListener(clickListener);
        binding.valueText.setOnClickListener(clickListener);
        binding.subtitleText.setOnClickListener(clickListener);
    }
}
