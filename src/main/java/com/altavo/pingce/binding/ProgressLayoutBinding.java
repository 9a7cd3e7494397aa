/*
 * Abstract binding for a screen holding a loading layout, a result layout, a progress bar and
 * title, subtitle and footer text views as final fields.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  public final LinearLayout loadingLayout;

  public final LinearLayout resultLayout;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * The argument order is fixed by the subclass call; each kept view is assigned once here and
   * never reassigned.
   */
  protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, LinearLayout loadingLayout, LinearLayout resultLayout,
      ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView submitText,
      TextView footerText, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.resultLayout = resultLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
