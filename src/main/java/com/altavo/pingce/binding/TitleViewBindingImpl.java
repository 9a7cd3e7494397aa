/*
 * Binds the title bar from five slots: the root in slot 0 and four id-mapped views in slots 1 to
 * 4. It has no data of its own; parent bindings call its invalidateAll and run it from their
 * executeBindings, which here only clears the flags.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleViewBindingImpl extends TitleViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296712, 1);
    sViewsWithIds.put(2131296541, 2);
    sViewsWithIds.put(2131296888, 3);
    sViewsWithIds.put(2131296879, 4);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public TitleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the back icon, 1 its container, 4 the right text and 3 the title; slot 0 is the
    // root cast below.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Also called from each parent's invalidateAll, so a parent refresh always marks this
        // child pending.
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
