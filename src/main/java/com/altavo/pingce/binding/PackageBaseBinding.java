/*
 * Declares the binding contract for a package item row. It exposes the row's icon, container
 * layout and four text views, and holds the PackageBean.PackagesBean that concrete subclasses
 * render through setPackage.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.bean.PackageBean;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class PackageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final BLLinearLayout containerLayout;

  @NonNull
  public final BLTextView statusLabel;

  @NonNull
  public final BLTextView tagLabel;

  @NonNull
  public final BLTextView nameView;

  @NonNull
  public final BLTextView markView;

  /**
   * Written by setPackage in subclasses and read back during their binding pass.
   */
  protected PackageBean.PackagesBean mPackage;

  protected PackageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, BLLinearLayout containerLayout, BLTextView statusLabel,
      BLTextView tagLabel, BLTextView nameView, BLTextView markView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.statusLabel = statusLabel;
    this.tagLabel = tagLabel;
    this.nameView = nameView;
    this.markView = markView;
  }

  /**
   * Accepts null; in PackageBindingImpl a null package leaves the name and mark views with null
   * text.
   */
  public abstract void setPackage(@Nullable PackageBean.PackagesBean packageValue);
}
