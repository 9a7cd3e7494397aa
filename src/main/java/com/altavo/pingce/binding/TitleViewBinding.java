/*
 * Abstract binding for a title bar holding a back icon, its container, a right-side text and the
 * title text as final fields; other bindings in this package hold it as a child through their
 * titleLayout field.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleViewBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final RelativeLayout backLayout;

  public final TextView rightView;

  public final TextView titleText;

  protected TitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, RelativeLayout backLayout, TextView rightView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.rightView = rightView;
    this.titleText = titleText;
  }
}
