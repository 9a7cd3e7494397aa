/*
 * Binds the search layout from five slots: the title include in slot 1 and the icon, input and
 * list in slots 2 to 4. It binds no data of its own. invalidateAll marks it and the title child
 * dirty, and each pass clears the flags and runs the title binding.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.R;

public class EditSearchBindingImpl extends EditSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_title_view"}, new int[]{1}, new int[]{R.layout.layout_title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296539, 2);
    sViewsWithIds.put(2131296471, 3);
    sViewsWithIds.put(2131296556, 4);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public EditSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EditSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes the input, 2 the search icon, 4 the result list and 1 the title child,
    // matching the id table above.
    super(bindingComponent, root, 1, (EditText) bindings[3], (ImageView) bindings[2], (RecyclerView) bindings[4], (TitleViewBinding) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the title child so it follows this binding's rebinds; titleLayout is assigned by
    // super, so this must come after that call.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Pending work in the title child counts too, so callers waiting for a clean state wait for
    // both.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.titleLayout);
  }
}
