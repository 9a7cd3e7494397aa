package com.altavo.pingce.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.altavo.pingce.R;

/**
 * Base of every screen: binds the layout of getContentViewLayoutID() before initView runs.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected FragmentActivity mActivity;
    protected B binding;
    private Dialog progressDialog;

    protected abstract int getContentViewLayoutID();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        binding = DataBindingUtil.setContentView(this, getContentViewLayoutID());
        initView(savedInstanceState);
    }

    public Context getContext() {
        return this;
    }

    /**
     * Shows the modal loading dialog; cancelable tells whether back dismisses it.
     */
    public void startProgressDialog(boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.setContentView(R.layout.view_dialog_loading);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Goes one page back in the web view, or closes the screen when there is no page to go back to.
     */
    public void setWebBack(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
