/*
 * Binds a dialog layout rooted in a ConstraintLayout. mapBindings puts three text views into slots
 * 1 to 3 by id, and the constructor passes them to DualTextBinding. There are no includes,
 * variables or observed fields, so one dirty bit is all the state.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogRealNameBinding extends DualTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids are literal ints, not R.id names, and each must equal the id in the layout or
    // mapBindings leaves that slot null.
    sViewsWithIds.put(2131296846, 1);
    sViewsWithIds.put(2131296844, 2);
    sViewsWithIds.put(2131296845, 3);
  }

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogRealNameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogRealNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order 2, 3, 1 follows DualTextBinding's parameter list, not slot order.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        return mDirtyFlags != 0;
    }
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
