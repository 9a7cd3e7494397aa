/*
 * Binds the progress layout from ten slots, nine filled through the id table, and passes them to
 * the base constructor in its own order. No data is bound and no fields are observed, so
 * invalidateAll only marks a pass due and executeBindings only clears the flags.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressLayoutBindingImpl extends ProgressLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 9 come from these ids; slot 0 is the root, which mapBindings fills without an
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296892, 1);
    sViewsWithIds.put(2131296559, 2);
    sViewsWithIds.put(2131296846, 3);
    sViewsWithIds.put(2131296566, 4);
    sViewsWithIds.put(2131296667, 5);
    sViewsWithIds.put(2131296891, 6);
    sViewsWithIds.put(2131296565, 7);
    sViewsWithIds.put(2131296905, 8);
    sViewsWithIds.put(2131296847, 9);
  }

  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to role: 2 content, 7 loading, 4 result, 5 progress bar, 3 title, 9 subtitle, 6 submit,
    // 1 footer, 8 title view; moving a view in the layout needs this list and the id table changed
    // together.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[4], (ProgressBar) bindings[5], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[1], (View) bindings[8]);
    this.mboundView0 = (RelativeLayout) bindings[0];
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
