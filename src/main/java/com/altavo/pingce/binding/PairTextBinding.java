/*
 * Abstract binding for a row of two text views, a name and a value, kept as public final fields.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PairTextBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView valueText;

  protected PairTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView valueText, TextView valueText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.valueText = valueText;
  }
}
