/*
 * Shows an about screen whose content comes from aboutData. initView asks the repository to load
 * and then subscribes, and each emitted AboutBean is both bound to the layout and kept in about
 * for the click handler. The six views wired in initView share one listener, and onViewClick picks
 * an action by view id: closing the screen, opening a fixed agreement page in UrlWebActivity,
 * opening the SDK page taken from about, or copying a contact string. The SDK and copy actions
 * read about, so they depend on data having arrived first.
 */
package com.altavo.pingce.ui.account.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.account.viewmodel.AccountRepository;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.bean.AboutBean;
import com.altavo.pingce.bean.WebBean;
import com.altavo.pingce.binding.AboutBinding;
import com.altavo.pingce.ui.web.activity.UrlWebActivity;

public class AboutActivity extends BaseActivity<AboutBinding> {

    /**
     * Named viewModel but typed AccountRepository; it supplies both loadAbout and the aboutData
     * stream observed below.
     */
    private final AccountRepository viewModel = new AccountRepository();
    private AboutBean about;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    private void observeAbout() {
        viewModel.aboutData.observe(this, this::showAbout);
    }

    /**
     * about is assigned only here. Until aboutData has delivered a value, the SDK and contact cases
     * below do nothing.
     */
    private void showAbout(AboutBean aboutBean) {
        this.about = aboutBean;
        binding.setBean(aboutBean);
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = (v) -> onViewClick(v);

    private void onViewClick(View v) {
        // A view whose id matches no case falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            // Both agreement pages use a fixed title and address, so they open even before
            // aboutData has emitted.
            case R.id.konw_text:
                UrlWebActivity.start(mActivity, new WebBean("用户协议", "https://docs.example/static/register.html"));
                break;
            case R.id.introduce_text:
                UrlWebActivity.start(mActivity, new WebBean("隐私协议", "https://docs.example/static/privacy.html"));
                break;
            // Unlike the two agreement pages, this address comes from the loaded AboutBean, so the
            // null check must come first.
            case R.id.share_text:
                if (about == null) {
                    break;
                }
                UrlWebActivity.start(mActivity, new WebBean("第三方SDK", about.getSdk_url()));
                break;
            case R.id.company_icon:
                // Copy the service contact to the clipboard
                if (about == null) {
                    break;
                }
                ClipboardUtils.copyText(about.getService());
                ToastUtils.showShort("已复制到剪切板");
                break;
            case R.id.wxmp_icon:
                // Copy the business contact to the clipboard
                if (about == null) {
                    break;
                }
                ClipboardUtils.copyText(about.getBusiness());
                ToastUtils.showShort("已复制到剪切板");
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(Bundle savedInstanceState) {
        // Moves the back icon down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout.backIcon);
        binding.titleLayout.titleText.setText("关于我们");
        binding.titleLayout.backLayout.setOnClickListener(clickListener);
        binding.contentLayout.setOnClickListener(clickListener);
        binding.versionLayout.setOnClickListener(clickListener);
        binding.leftIcon.setOnClickListener(clickListener);
        binding.rightIcon.setOnClickListener(clickListener);
        binding.logoLayout.setOnClickListener(clickListener);
        // Every listener is registered before the load starts, so clicks made while it is pending
        // reach the null checks on about.
        viewModel.loadAbout();
        observeAbout();
    }
}
