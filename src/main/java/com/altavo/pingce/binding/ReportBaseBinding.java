/*
 * Declares the binding contract for a report screen. It exposes four text views and the included
 * title bar binding, and holds the ReportBean that concrete subclasses render through setReport.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.bean.ReportBean;

public abstract class ReportBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Binding of the included title layout; subclasses drive its refresh and binding passes from
   * their own.
   */
  @NonNull
  public final TitleViewBinding titleView;

  /**
   * Set by setReport in subclasses and read during their binding pass.
   */
  protected ReportBean mReport;

  protected ReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.titleView = titleView;
  }

  public abstract void setReport(@Nullable ReportBean report);
}
