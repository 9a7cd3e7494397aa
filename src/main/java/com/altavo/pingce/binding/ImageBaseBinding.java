/*
 * Declares the binding contract for a layout holding a single image, exposing its ImageView and
 * carrying no bound data variable.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
