package com.altavo.pingce.ui.account.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.v;
import com.gyf.immersionbar.h_2;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.binding.KefuBinding;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;

/**
 * Customer service form. Both the question and an email are required before anything is sent.
 */
public class KefuActivity extends BaseActivity<KefuBinding> {

    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();

    @Override
    protected int getContentViewLayoutID() {
        return 2131492913;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = (v) -> onViewClick(v);
    private String question;
    private String email;

    private void observeSubmit() {
        viewModel.bindResult.observe(this, this::onSubmitSuccess);
    }

    /**
     * The success toast and finish happen only when bindResult emits, not when the request is
     * sent.
     */
    private void onSubmitSuccess(Void aVoid) {
        ToastUtils.s("提交成功");
        finish();
    }

    private void onViewClick(View view) {
        // Ignore repeated clicks within one second
        if (!i.b(view, 1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.submit_text:
                email = binding.emailInput.getText().toString();
                question = binding.questionInput.getText().toString();
                // The question is checked before the email, so an empty form prompts for the
                // question first and each click shows at most one toast.
                if (v.a(question)) {
                    ToastUtils.s("请输入问题");
                    return;
                }
                if (v.a(email)) {
                    ToastUtils.s("请输入邮箱");
                    return;
                }
                viewModel.bindPhone(question, email);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        e_2.a(binding.titleLayout.backIcon);
        h_2 immersionBar = h_2.f0(mActivity);
        immersionBar.J(true);
        immersionBar.B();
        binding.titleLayout.titleText.setText("联系客服");
        binding.titleLayout.backLayout.setOnClickListener(clickListener);
        binding.submitText.setOnClickListener(clickListener);
        // Enabled from the start; validation happens only on click.
        binding.submitText.setEnabled(true);
        binding.submitText.setSelected(true);
        observeSubmit();
    }
}
