/*
 * Collects a question and an email address and sends them through submitContact on the view model.
 * Submitting needs both fields. The question is checked first, then the email, and each failure
 * shows its own toast and sends nothing. Closing the screen waits for submitResult to emit through
 * the observer added in initView. Clicks are debounced for each view for one second.
 */
package com.altavo.pingce.ui.account.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.binding.InputFormBinding;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;

public class KefuActivity extends BaseActivity<InputFormBinding> {

    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_kefu;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = (v) -> onViewClick(v);
    private String question;
    /**
     * Holds the text of phoneInput, as the input is named, and is refreshed on each submit click.
     */
    private String email;

    private void observeSubmit() {
        viewModel.submitResult.observe(this, this::onSubmitSuccess);
    }

    /**
     * The success toast and finish happen only when submitResult emits, not when the request is
     * sent.
     */
    private void onSubmitSuccess(Void aVoid) {
        ToastUtils.showShort("提交成功");
        finish();
    }

    private void onViewClick(View view) {
        // Ignore repeated clicks within one second
        if (!DebouncingUtils.isValid(view, 1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.submit_text:
                email = binding.phoneInput.getText().toString();
                question = binding.codeInput.getText().toString();
                // With both fields empty only the question toast appears, because this check
                // returns before the email is examined.
                if (ObjectUtils.isEmpty(question)) {
                    ToastUtils.showShort("请输入问题");
                    return;
                }
                // Only emptiness is checked, so any non-empty text, for example "abc", passes as
                // an email.
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.showShort("请输入邮箱");
                    return;
                }
                viewModel.submitContact(question, email);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout.backIcon);
        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
        binding.titleLayout.titleText.setText("联系客服");
        binding.titleLayout.backLayout.setOnClickListener(clickListener);
        binding.submitText.setOnClickListener(clickListener);
        // Enabled and selected from the start, so input is checked only on click and the button is
        // never disabled for empty fields.
        binding.submitText.setEnabled(true);
        binding.submitText.setSelected(true);
        observeSubmit();
    }
}
