/*
 * Abstract data-binding class with no members of its own; its one constructor passes all arguments
 * unchanged to ViewDataBinding.
 */
package com.altavo.pingce.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LineViewBinding extends ViewDataBinding {
  protected LineViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
