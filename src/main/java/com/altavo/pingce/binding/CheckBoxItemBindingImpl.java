/*
 * Binds the checkbox item layout: mapBindings fills six slots, the title include goes in slot 1
 * and four id-mapped views in slots 2 to 5, and the constructor hands them to the base fields. No
 * data is bound; the dirty flags only mark that a pass is due, and executeBindings clears them and
 * runs the title binding.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.R;

public class CheckBoxItemBindingImpl extends CheckBoxItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include under the root (slot 0) is bound into slot 1, which the constructor casts to
    // TitleViewBinding.
    sIncludes.setIncludes(0, new String[]{"layout_title_view"}, new int[]{1}, new int[]{R.layout.layout_title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296388, 2);
    sViewsWithIds.put(2131296558, 3);
    sViewsWithIds.put(2131296869, 4);
    sViewsWithIds.put(2131296839, 5);
  }

  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: checkbox 2, content 3, title 1, subtitle 5, value 4; the last two are swapped
    // relative to the id table order.
    super(bindingComponent, root, 1, (CheckBox) bindings[2], (LinearLayout) bindings[3], (TitleViewBinding) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
    setContainedBinding(this.titleLayout);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pass as pending; the exact bit matters only to
        // hasPendingBindings, which just tests for nonzero.
        mDirtyFlags = 0x2L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((TitleViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleLayout(TitleViewBinding TitleLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared without being read because no view here depends on them; the title child
    // is still bound on every pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.titleLayout);
  }
}
