package com.altavo.pingce.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  /**
   * content is exposed as firstText and content2 as secondText. The third argument is not kept.
   */
  protected DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView content2, TextView firstText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = content;
    this.secondText = content2;
  }
}
