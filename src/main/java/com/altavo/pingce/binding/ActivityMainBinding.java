/*
 * Binds the main screen. mapBindings places the pager in slot 1 and the tab bar in slot 2, and the
 * constructor hands them to MainBinding. With no includes and no variables, a rebind only clears
 * the dirty flag.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.R;
import com.altavo.pingce.view.NoSlidingViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class ActivityMainBinding extends MainBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes first because MainBinding takes the tab layout before the pager. There are zero
    // observed fields.
    super(bindingComponent, root, 0, (CommonTabLayout) bindings[2], (NoSlidingViewPager) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Nothing else to ask, because there are no contained bindings.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
