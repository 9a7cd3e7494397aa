/*
 * Opens a web address in a WebView. start() puts a WebBean under the "bean" extra; initView reads
 * it back, shows its title in the header, configures the WebView and loads the bean's content as a
 * URL. Inside the page, http and https links stay in the WebView, while other schemes are handed
 * to the system as a view intent. Pages with certificate errors are not loaded.
 */
package com.altavo.pingce.ui.web.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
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
public class UrlWebActivity extends BaseActivity<WebBaseBinding> {

    /**
     * Set from the intent in initView before the WebView is configured and loaded.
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
        // Only the header's app_left_iv view passes the web view to setWebBack.
        if (view.getId() == R.id.app_left_iv) {
            setWebBack(binding.webView);
        }
    }

    /**
     * 初始化WebView
     */
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    private void initWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (ObjectUtils.isEmpty(view.getTitle())) {
                    if (!view.getTitle().equals("Title")) {
                        //标题
                        setTitle(view.getTitle());
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of a page whose certificate check failed, instead of
                // continuing.
                handler.cancel(); //证书校验失败时取消加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Web links stay in this WebView; any other scheme, such as tel: or mailto:,
                    // is offered to other apps through ACTION_VIEW.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                    // True tells the WebView the navigation was handled here.
                    return true;
                } catch (Exception ex) {
                    // If parsing or starting the intent throws, for example when no app handles
                    // the scheme, false lets the WebView handle the URL itself.
                    return false;
                }
            }
        });
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        //支持自动适配
        webSettings.setUseWideViewPort(true);
        //支持存储，开启DOM
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        //取消控件
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, a secure page may load some insecure content in the WebView's
            // compatibility mode instead of blocking all of it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String mUserAgent = webSettings.getUserAgentString();
        // The default user agent keeps its value with a fixed marker appended.
        webSettings.setUserAgentString(mUserAgent + "(MDAPP)");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.webView.getSettings().setLoadsImagesAutomatically(false);
        }
    }

    /**
     * Builds the intent with the bean under the "bean" key that initView reads back.
     */
    public static void start(Activity mActivity, WebBean bean){
        Intent intent=new Intent(mActivity, UrlWebActivity.class);
        intent.putExtra("bean",bean);
        mActivity.startActivity(intent);
    }

    /**
     * 初始化界面
     *
     * @param savedInstanceState 状态保存参数
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        webBean = (WebBean) getIntent().getSerializableExtra("bean");
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.backLayout);
        //标题
        binding.titleView.titleText.setText(webBean.getTitle());
        //返回事件
        binding.titleView.backIcon.setOnClickListener(clickListener);
        initWebView();
        //加载url
        binding.webView.loadUrl(webBean.getContent());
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
