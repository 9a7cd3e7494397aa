/*
 * Abstract binding for a checkbox item holding a checkbox, a title include and subtitle and value
 * text views, set once by the subclass constructor.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final TextView subtitleText;

  public final TitleViewBinding titleLayout;

  public final TextView valueText;

  /**
   * Fields are final and assigned only here, so the view references never change for the life of
   * the binding.
   */
  protected CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout content, TitleViewBinding titleLayout, TextView subtitleText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleLayout = titleLayout;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
