/*
 * Collects a feedback question and an optional contact and sends them through submitFeedback on
 * the view model. The submit handler reads both inputs and refuses to send when the question is
 * empty. Closing the screen is left to the submitResult observer registered in initView, so a
 * request that never emits keeps the screen open. Clicks are debounced for each view for one
 * second.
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

public class FeedBackActivity extends BaseActivity<InputFormBinding> {

    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = (v) -> onViewClick(v);
    /**
     * Overwritten from the inputs on every submit click, so they hold the last values read, not
     * live text.
     */
    private String question;
    private String contact;

    private void observeSubmit() {
        viewModel.submitResult.observe(this, this::onSubmitSuccess);
    }

    /**
     * Runs each time submitResult emits. The screen closes only then, not when the request is sent.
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
                // The contact comes from phoneInput and is never checked, so an empty field is
                // sent as an empty string.
                contact = binding.phoneInput.getText().toString();
                question = binding.codeInput.getText().toString();
                // ObjectUtils.isEmpty treats a zero-length string as empty, so a blank field stops
                // here. Text of only spaces is not empty and passes.
                if (ObjectUtils.isEmpty(question)) {
                    ToastUtils.showShort("请输入问题");
                    return;
                }
                // Arguments are the question first, then the contact. KefuActivity passes its
                // fields in the same order to submitContact.
                viewModel.submitFeedback(question, contact);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout.backIcon);
        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
        // keyboardEnable lets ImmersionBar shift the layout when the soft keyboard opens so the
        // inputs stay visible. It has to be set before init, which applies the settings.
        immersionBar.keyboardEnable(true);
        immersionBar.init();
        binding.titleLayout.titleText.setText("意见反馈");
        binding.titleLayout.backLayout.setOnClickListener(clickListener);
        binding.submitText.setOnClickListener(clickListener);
        // The button starts enabled and selected, so it can be used before any text is entered.
        // Validation happens only on click.
        binding.submitText.setEnabled(true);
        binding.submitText.setSelected(true);
        observeSubmit();
    }
}
