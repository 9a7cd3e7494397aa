/*
 * Shows an HTML string from the launching intent in a WebView. The WebBean extra named "bean"
 * supplies both the header title and the markup. The page is loaded as data rather than fetched
 * from a URL, and every link followed inside it opens in the same WebView. The back icon in the
 * header passes the web view to setWebBack.
 */
package com.altavo.pingce.ui.web.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.bean.WebBean;
import com.altavo.pingce.binding.WebBaseBinding;

/**
 * Description：WebViewActivity
 */
public class HtmlWebActivity extends BaseActivity<WebBaseBinding> {

    /**
     * Read from the intent in initView and read again by onPageFinished, so it must be set before
     * any page loads.
     */
    private WebBean webBean;

    /**
     * 定义点击处理事件
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onViewClicked(view);

    /**
     * 点击处理事件
     *
     * @param view
     */
    private void onViewClicked(View view) {
        // Only the view with id app_left_iv is handled; other clicks do nothing.
        if (view.getId() == R.id.app_left_iv) {
            setWebBack(binding.webView);
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebSettings() {
        @SuppressLint("SetJavaScriptEnabled") WebSettings settings = binding.webView.getSettings();
        //如果访问的页面中要与Javascript交互，则WebView必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        // 设置允许访问文件数据
        settings.setAllowFileAccess(true);
        // 支持自动适配
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        String mUserAgent = settings.getUserAgentString();
        // Appends a fixed marker to the WebView's default user agent string and leaves the rest
        // unchanged.
        settings.setUserAgentString(mUserAgent + "(MDAPP|PAOTUI)");
        // Images load automatically from API 19 on and are turned off below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.webView.getSettings().setLoadsImagesAutomatically(false);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Falls back to the page's own title only when the bean carries none.
                if (ObjectUtils.isNotEmpty(binding.webView) && ObjectUtils.isEmpty(webBean.getTitle())) {
                    setTitle(view.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 设定加载开始的操作
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView and reported as handled, so
                // links never open another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 初始化界面
     *
     * @param savedInstanceState 状态保存参数
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Callers must put a WebBean under "bean"; it is used below without a null check.
        webBean = (WebBean) getIntent().getSerializableExtra("bean");
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.backLayout);
        //标题
        binding.titleView.titleText.setText(webBean.getTitle());
        //返回事件
        binding.titleView.backIcon.setOnClickListener(clickListener);
        //初始化WebView
        initWebSettings();
        //加载内容
        binding.webView.loadDataWithBaseURL(null, webBean.getContent(), "text/html", "utf-8", null);
    }


    // region 生命周期

    /**
     * 设置界面布局
     *
     * @return 布局id
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    // endregion

}
