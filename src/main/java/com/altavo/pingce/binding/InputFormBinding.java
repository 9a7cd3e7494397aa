/*
 * Abstract binding for a form with phone and code inputs, a submit text and a title include, all
 * exposed as final fields set by the constructor.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLEditText;

public abstract class InputFormBinding extends ViewDataBinding {
  public final BLEditText codeInput;

  public final BLEditText phoneInput;

  public final TextView submitText;

  public final TitleViewBinding titleLayout;

  /**
   * Phone comes before code in the arguments; a subclass that swaps them binds each field to the
   * other view.
   */
  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLEditText phoneInput, BLEditText codeInput, TitleViewBinding titleLayout, TextView hintText,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.titleLayout = titleLayout;
    this.submitText = submitText;
  }
}
