/*
 * Declares the binding contract for a web page screen, exposing its WebView and the included title
 * bar binding; it has no data variable of its own.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebBaseBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final TitleViewBinding titleView;

  protected WebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, TitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.titleView = titleView;
  }
}
