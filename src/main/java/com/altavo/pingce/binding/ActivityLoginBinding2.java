/*
 * Concrete login binding. mapBindings walks the root and puts each view whose id is listed into
 * its slot, and the constructor casts the slots into the ActivityLoginBinding fields. The layout
 * has no includes and no variables, so the only binding state is the single dirty bit 0x1.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.R;

public class ActivityLoginBinding2 extends ActivityLoginBinding {
  /**
   * Null because the layout includes no other layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: the root at 0 plus the eight id-mapped views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emailEdit, 1);
    sViewsWithIds.put(R.id.passwordEdit, 2);
    sViewsWithIds.put(R.id.passwordToggle, 3);
    sViewsWithIds.put(R.id.forgotPasswordView, 4);
    sViewsWithIds.put(R.id.loginButton, 5);
    sViewsWithIds.put(R.id.quickLoginButton, 6);
    sViewsWithIds.put(R.id.agreementCheckBox, 7);
    sViewsWithIds.put(R.id.agreementText, 8);
  }

  private final LinearLayout mboundView0;

  /**
   * All bits stay set until the constructor's invalidateAll reduces it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityLoginBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. Slot 8 (agreementText) is passed before slot 7 (agreementCheckBox) to
    // follow the base constructor's parameter order.
    super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (CheckBox) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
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
    // There are no observed fields, so no change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is set in the views, so a bind only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
