/*
 * Declares the binding contract for a report list item, exposing three text views and holding the
 * ReportBean that concrete subclasses render through setReport.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.bean.ReportBean;

public abstract class ReportItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Set by setReport in subclasses and read back during their binding pass.
   */
  protected ReportBean mReport;

  protected ReportItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setReport(@Nullable ReportBean report);
}
