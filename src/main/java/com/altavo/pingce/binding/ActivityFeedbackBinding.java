/*
 * Binds a form layout. mapBindings fills slots from the root, the constructor casts them into the
 * InputFormBinding fields, and the included title bar is registered as a contained binding so its
 * changes and rebinds go through this one. Dirty bit 0x2 means rebind everything, and 0x1 means a
 * change in the title binding.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.R;
import com.noober.background.view.BLEditText;

/**
 * Binds activity_feedback and activity_kefu, which share one shape.
 */
public class ActivityFeedbackBinding extends InputFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: root 0, title include 1, id-mapped views 2 to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[]{"layout_title_view"}, new int[]{1}, new int[]{R.layout.layout_title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.question_input, 2);
    sViewsWithIds.put(R.id.contact_input, 3);
    sViewsWithIds.put(R.id.hint_text, 4);
    sViewsWithIds.put(R.id.submit_text, 5);
  }

  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, then the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (contact_input) is passed ahead of slot 2 (question_input), so the base constructor's
    // parameter order decides which field each view lands in.
    super(bindingComponent, root, 1, (BLEditText) bindings[3], (BLEditText) bindings[2], (TitleViewBinding) bindings[1],
        (TextView) bindings[4], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The title binding is invalidated too, so both rebind on the next pass.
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
    // Still pending when only the included title has work left.
    return titleLayout.hasPendingBindings();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && fieldId == 0) {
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
    // Rebinds the title in the same pass.
    executeBindingsOn(this.titleLayout);
  }
}
