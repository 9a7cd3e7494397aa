/*
 * Abstract binding for an about screen that exposes the title include, two icons and three row
 * layouts as final fields, and holds the AboutBean that a subclass renders into text views.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.bean.AboutBean;

public abstract class AboutBinding extends ViewDataBinding {
  public final ImageView leftIcon;
  public final ImageView rightIcon;

  public final RelativeLayout logoLayout;

  public final RelativeLayout contentLayout;

  public final RelativeLayout versionLayout;

  public final TitleViewBinding titleLayout;

  /**
   * Written only through setBean in the subclass and read by its executeBindings, so a bean set
   * here shows on the next binding pass.
   */
  protected AboutBean bean;

  protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewBinding titleLayout, ImageView leftIcon, ImageView rightIcon, ImageView imageView3,
      RelativeLayout logoLayout, RelativeLayout contentLayout, RelativeLayout versionLayout,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.logoLayout = logoLayout;
    this.contentLayout = contentLayout;
    this.versionLayout = versionLayout;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind; the views change on the
   * next pass, not during this call.
   */
  public abstract void setBean(AboutBean bean);
}
