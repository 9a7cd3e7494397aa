/*
 * Lets the user sign in either by a one-tap login keyed on the device id or by email and password,
 * and both need the agreement checkbox ticked first. initView sends every clickable view to one
 * debounced handler, turns the two agreement keywords in the agreement text into tappable links
 * that open a web page, and subscribes to the view model's result streams. A successful login
 * through either stream asks the view model to refresh the user and opens the main screen one
 * second later, while login errors are only logged.
 */
package com.altavo.pingce.ui.login.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.bean.WebBean;
import com.altavo.pingce.binding.ActivityLoginBinding;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.account.viewmodel.AccountViewModel;
import com.altavo.pingce.ui.main.activity.MainActivity;
import com.altavo.pingce.ui.web.activity.UrlWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Keywords to turn into links. setupAgreementText fills it and createClickableText reads it
     * once.
     */
    private final List<String> agreementLinks = new ArrayList<>();
    private AccountViewModel viewModel = new AccountViewModel();
    /**
     * Whether the password field shows plain text. The toggle flips it and picks the matching icon
     * and transformation.
     */
    private boolean passwordVisible = false;

    /**
     * One listener instance shared by every clickable view, so all clicks pass through the same
     * debounce in handleClick.
     */
    private final View.OnClickListener clickListener = this::handleClick;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }


    /**
     * 设置不同部分文字的点击事件和颜色
     * text: 完整的文本字符串
     * keywords: 需要设置点击事件和颜色的关键词列表
     * 返回一个包含点击事件和颜色设置的 SpannableStringBuilder 对象
     */
    private CharSequence createClickableText(String text, List<String> keywords) {
        // Empty or null text yields an empty string with no spans.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        for (String keyword : keywords) {
            // 在 text 中查找关键词的起始位置，并设置点击事件和颜色

            for (int i = 0; i < text.length(); i++) {
                // The case-sensitive match is tried at every index, so each occurrence of a
                // keyword gets its own span. A keyword of length 4 found at index 3 gets a span
                // covering characters 3 to 7, end exclusive.
                if (text.regionMatches(false, i, keyword, 0, keyword.length())) {
                    // Each span opens a web page: a keyword containing 用户 opens the user
                    // agreement, and any other keyword opens the privacy policy.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // 点击事件处理代码
                            // 处理关键词点击事件
                            // 可以通过 keyword 来进行区分不同的关键词
                            // 例如，通过 if 判断关键词，执行不同的逻辑

                            if (keyword.contains("用户")) {
                                UrlWebActivity.start(mActivity, new WebBean("用户协议", "https://www.app.example/docs/register.html"));
                            } else {
                                UrlWebActivity.start(mActivity, new WebBean("隐私政策", "https://www.app.example/docs/privacy.html"));
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Draws the link in the app's blue with no underline. super runs first
                            // so these settings replace its default link styling.
                            ds.setColor(getResources().getColor(R.color.color_blue));
                            ds.setUnderlineText(false);
                        }
                    };

                    spannableStringBuilder.setSpan(clickableSpan, i, i + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }


    private void observeLoginResults() {
        // Quick-login results arrive through userLiveData. Errors go to the log only, and the user
        // sees no message.
        viewModel.userLiveData.observe(this, userBean -> onLoginSuccess(userBean));
        viewModel.loginErrorLiveData.observe(this, error -> {
            LogUtils.d("自动登录出错", error.getCode(), error.getMessage());
        });
    }

    private void onLoginSuccess(UserBean userBean) {
        // The user refresh is requested before navigation is handed to runOnUiThreadDelayed.
        viewModel.refreshUser();
        // The delay is fixed at 1000 ms, and navigation does not wait for the refresh result.
        ViewUtils.runOnUiThreadDelayed(() -> navigateToMainAfterLogin(), 1000);
    }

    /**
     * Same steps as onLoginSuccess, for results of the email and password login.
     */
    private void onEmailLoginSuccess(UserBean userBean) {
        viewModel.refreshUser();
        ViewUtils.runOnUiThreadDelayed(() -> navigateToMainAfterEmailLogin(), 1000);
    }

    private void handleClick(View v) {
        // A click on the same view less than 1000 ms after the last accepted one is dropped.
        if (!DebouncingUtils.isValid(v, 1000)) return;

        switch (v.getId()) {
            case R.id.passwordToggle:
                if (passwordVisible) {
                    passwordVisible = false;
                    binding.passwordToggle.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.password_off_base));
                    binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    binding.passwordToggle.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.password_on_base));
                    binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                // Puts the cursor back at the end of the text after the transformation is swapped.
                binding.passwordEdit.setSelection(binding.passwordEdit.getText().toString().length());
                break;
            case R.id.quickLoginButton:
                if (!binding.agreementCheckBox.isChecked()) {
                    ToastUtils.showShort("登录前请先确认并同意隐私协议条款");
                    return;
                }
                // One-tap login sends only the device id, and its result comes back through
                // userLiveData.
                viewModel.login(AccountManager.getInstance().getDeviceId());
                break;
            case R.id.loginButton:
                // Checks stop at the first failure, in the order email, password, agreement. Only
                // then is bindAccount called, and its result comes back through
                // bindResultLiveData.
                if (binding.emailEdit.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入邮箱！");
                    return;
                }
                if (binding.passwordEdit.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入密码！");
                    return;
                }
                if (!binding.agreementCheckBox.isChecked()) {
                    ToastUtils.showShort("登录前请先确认并同意隐私协议条款");
                    return;
                }
                viewModel.bindAccount(binding.emailEdit.getText().toString(), binding.passwordEdit.getText().toString());
                break;
            case R.id.forgotPasswordView:
                PasswordActivity.start(this, "forgot_password");
                break;
        }
    }

    private void navigateToMainAfterLogin() {
        MainActivity.start(mActivity);
    }

    private void navigateToMainAfterEmailLogin() {
        MainActivity.start(mActivity);
    }

    private void observeEmailLogin() {
        viewModel.bindResultLiveData.observe(this, userBean -> onEmailLoginSuccess(userBean));
    }

    private void setupAgreementText() {
        String agreementTextContent = binding.agreementText.getText().toString();
        agreementLinks.add("用户协议");
        agreementLinks.add("隐私政策");
        // The keywords are searched for in the text the view already holds, so links appear only
        // where that text contains them.
        binding.agreementText.setText(createClickableText(agreementTextContent, agreementLinks));
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.forgotPasswordView.setOnClickListener(clickListener);
        binding.loginButton.setOnClickListener(clickListener);
        binding.quickLoginButton.setOnClickListener(clickListener);
        binding.passwordToggle.setOnClickListener(clickListener);
        // Observers are registered once per activity instance and are bound to this activity's
        // lifecycle.
        setupAgreementText();
        observeLoginResults();
        observeEmailLogin();
    }
}
