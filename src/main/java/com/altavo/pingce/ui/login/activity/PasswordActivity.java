/*
 * Serves three flows on one form, chosen by the type extra that start puts in the intent:
 * resetting a forgotten password with an emailed code, binding an email, and changing the
 * password. initView sets the title, button text, hints and hidden rows for the chosen flow, then
 * subscribes to the view model. The send-code button checks the email and asks for a code, and
 * once the code-sent result arrives a 60 second countdown locks that button. The submit button
 * checks the fields for the current flow and calls the matching view-model request.
 */
package com.altavo.pingce.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.binding.EditInfoBinding;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;

/**
 * 密码相关页面
 */
public class PasswordActivity extends BaseActivity<EditInfoBinding> {
    /**
     * Countdown for the send-code button. Each startCountdown call replaces it, and onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * One of forgot_password, bind_email or change_password, as passed to start. Every click
     * branch and the layout setup depend on it.
     */
    private String type;
    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();

    /**
     * Shared by the back icon, send-code and submit buttons, so all three share the debounce in
     * onButtonClick.
     */
    private final View.OnClickListener clickListener = this::onButtonClick;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_password;
    }

    private void observeResetResult() {
        // Each resetPasswordResult emission shows a toast and closes the page. Each codeSentResult
        // emission starts the countdown.
        viewModel.resetPasswordResult.observe(this, result -> onResetSuccess(result));
    }

    private void observeCodeSent() {
        viewModel.codeSentResult.observe(this, result -> onCodeSent(result));
    }

    /**
     * The Void value carries nothing, so the emission itself is the success signal.
     */
    private void onResetSuccess(Void result) {
        ToastUtils.showShort("修改成功");
        finish();
    }

    private void onCodeSent(Void result) {
        ToastUtils.showShort("验证码已发送");
        startCountdown();
    }


    private void onButtonClick(View v) {
        // A click on the same view less than 1000 ms after the last accepted one is ignored.
        if (!DebouncingUtils.isValid(v, 1000)) return;
        switch (v.getId()) {
            case R.id.app_left_iv:
                finish();
                break;
            case R.id.submitText:
                // The bind request takes the email from editText3, the value of editText4, the
                // code from editText1 and the fixed kind email.
                if (type.equals("bind_email")) {
                    viewModel.bindEmail(binding.editText3.getText().toString(), binding.editText4.getText().toString(), binding.editText1.getText().toString(), "email");
                }
                // The old password is editText4 and the new one is editText2, matching the hints
                // set in initView. updatePassword takes the new password first.
                if (type.equals("change_password")) {
                    if (binding.editText4.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请输入原密码！");
                        return;
                    }
                    if (binding.editText2.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请输入新密码！");
                        return;
                    }
                    viewModel.updatePassword(binding.editText2.getText().toString(), binding.editText4.getText().toString());
                }
                // Checks stop at the first failure in this order: email present, email passes isEmail,
                // code, password, confirmation, match. After the match check editText2 equals
                // editText4, so either one carries the new password.
                if (type.equals("forgot_password")) {
                    if (binding.editText3.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请输入邮箱！");
                        return;
                    }
                    if (!RegexUtils.isEmail(binding.editText3.getText().toString())) {
                        ToastUtils.showShort("请输入正确的邮箱地址！");
                        return;
                    }
                    if (binding.editText1.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请输入验证码！");
                        return;
                    }
                    if (binding.editText4.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请输入密码！");
                        return;
                    }
                    if (binding.editText2.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请确认密码！");
                        return;
                    }
                    if (!binding.editText2.getText().toString().equals(binding.editText4.getText().toString())) {
                        ToastUtils.showShort("两次密码输入不一致！");
                        return;
                    }
                    viewModel.resetPassword(binding.editText3.getText().toString(), binding.editText1.getText().toString(), binding.editText2.getText().toString());
                }
                break;
            case R.id.cancelText:
                // Both email checks apply whatever the type. A code is then requested with the
                // kind reset for bind_email and forgot_password, and for change_password no
                // request is made.
                if (binding.editText3.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入邮箱！");
                    return;
                }

                if (!RegexUtils.isEmail(binding.editText3.getText().toString())) {
                    ToastUtils.showShort("请输入正确的邮箱地址！");
                    return;
                }

                if (type.equals("bind_email")) {
                    viewModel.sendVerifyCode(binding.editText3.getText().toString(), "reset");
                } else if (type.equals("forgot_password")) {
                    viewModel.sendVerifyCode(binding.editText3.getText().toString(), "reset");
                }
                break;
        }
    }

    /**
     * Callers pass forgot_password, bind_email or change_password. Any other value gets no title
     * or row setup in initView and no submit action.
     */
    public static void start(Activity mActivity, String type) {
        Intent intent = new Intent(mActivity, PasswordActivity.class);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

    private void startCountdown() {
        // Runs for 60 seconds with a tick each second. Each tick shows the whole seconds left, so
        // 59500 ms remaining shows 59s, and keeps the button disabled and unselected.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                binding.cancelText.setText(String.format("%ds 后重新获取", millisUntilFinished / 1000));
                binding.cancelText.setEnabled(false);// 禁用按钮点击事件
                binding.cancelText.setSelected(false);
            }

            @Override
            public void onFinish() {
                // Restores the button's label, enabled state and selected state to what initView
                // set.
                binding.cancelText.setText("获取验证码");
                binding.cancelText.setEnabled(true);// 启用按钮点击事件
                binding.cancelText.setSelected(true);
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pushes the title bar down by the status bar's height so it is not drawn beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTitleView.backLayout);

        // The activity must be opened with a type extra, as start does. Switching on a null
        // string throws.
        type = getIntent().getStringExtra("type");

        binding.layoutTitleView.backIcon.setOnClickListener(clickListener);
        binding.cancelText.setOnClickListener(clickListener);
        binding.submitText.setOnClickListener(clickListener);

        // The send-code button starts enabled and selected, and the countdown switches both off
        // and back on.
        binding.cancelText.setEnabled(true);// 按钮可点击
        binding.cancelText.setSelected(true);

        // Hides the rows a flow does not use. bind_email hides rowLayout2, and change_password
        // hides rowLayout1 and rowLayout3 and relabels the two password fields.
        switch (type) {
            case "forgot_password":
                binding.layoutTitleView.titleText.setText("忘记密码");
                binding.submitText.setText("确定");
                break;
            case "bind_email":
                binding.layoutTitleView.titleText.setText("绑定邮箱");
                binding.submitText.setText("确定");
                binding.rowLayout2.setVisibility(View.GONE);
                break;
            case "change_password":
                binding.layoutTitleView.titleText.setText("修改密码");
                binding.submitText.setText("确定修改");
                binding.editText4.setHint("请输入原密码");
                binding.editText2.setHint("请输入新密码");
                binding.rowLayout3.setVisibility(View.GONE);
                binding.rowLayout1.setVisibility(View.GONE);
                break;
        }

        // Observers are registered after the layout is set up and are tied to this activity's
        // lifecycle.
        observeCodeSent();
        observeResetResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so no tick or finish updates the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
