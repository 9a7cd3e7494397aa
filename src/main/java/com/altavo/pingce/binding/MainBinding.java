/*
 * Exposes the main screen's tab bar and pager as public final fields, set once by the protected
 * constructor, which takes the tab layout before the pager.
 */
package com.altavo.pingce.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.view.NoSlidingViewPager;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Main screen: the page pager above the bottom tab bar.
 */
public abstract class MainBinding extends ViewDataBinding {
  public final CommonTabLayout tabLayout;

  public final NoSlidingViewPager viewPager;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout, NoSlidingViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
