/*
 * Binds the about layout: mapBindings fills sixteen slots, the constructor takes views and child
 * bindings from fixed slots, and setBean stores a bean and requests a rebind. Changes are kept as
 * bits in mDirtyFlags under the instance lock. executeBindings takes and clears them, copies four
 * bean strings into four text views when the bean bit or the full-invalidate bit is set, then runs
 * the four child bindings.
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

import com.altavo.pingce.R;
import com.altavo.pingce.bean.AboutBean;

public class AboutBindingImpl extends AboutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each call names the parent view's slot and the slot for its included binding: the title
    // include under the root (slot 0) goes to slot 8, and the line includes under slots 3, 4 and 5
    // go to slots 9, 10 and 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[]{"layout_title_view"}, new int[]{8}, new int[]{R.layout.layout_title_view});
    sIncludes.setIncludes(3, new String[]{"view_line"}, new int[]{9}, new int[]{R.layout.view_line});
    sIncludes.setIncludes(4, new String[]{"view_line"}, new int[]{10}, new int[]{R.layout.view_line});
    sIncludes.setIncludes(5, new String[]{"view_line"}, new int[]{11}, new int[]{R.layout.view_line});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296536, 12);
    sViewsWithIds.put(2131296892, 13);
    sViewsWithIds.put(2131296512, 14);
    sViewsWithIds.put(2131296514, 15);
  }

  private final ConstraintLayout mboundView0;

  private final TextView mboundView1;

  private final TextView mboundView2;

  private final LineViewBinding mboundView10;

  private final LineViewBinding mboundView11;

  private final LineViewBinding mboundView9;

  private final TextView mboundView6;

  private final TextView mboundView7;

  // 0x1: bean, 0x2: titleLayout, 0x4: everything invalidated
  private long mDirtyFlags = -1L;

  public AboutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These slot numbers must agree with the tables above; if a layout change moves a view, a
    // wrong index fails the cast or binds the wrong view.
    super(bindingComponent, root, 2, (TitleViewBinding) bindings[8], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[12], (RelativeLayout) bindings[5], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[13]);
    // Must follow super, which assigns titleLayout; registering the child ties its rebinds to this
    // binding.
    setContainedBinding(this.titleLayout);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView9 = (LineViewBinding) bindings[9];
    setContainedBinding(this.mboundView9);
    this.mboundView10 = (LineViewBinding) bindings[10];
    setContainedBinding(this.mboundView10);
    this.mboundView11 = (LineViewBinding) bindings[11];
    setContainedBinding(this.mboundView11);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.logoLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.versionLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so any pending bean or title bit collapses into 0x4, which
        // the 0x5 mask in executeBindings still treats as a bean refresh.
        mDirtyFlags = 0x4L;
    }
    titleLayout.invalidateAll();
    mboundView9.invalidateAll();
    mboundView10.invalidateAll();
    mboundView11.invalidateAll();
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
    if (mboundView9.hasPendingBindings()) {
        return true;
    }
    if (mboundView10.hasPendingBindings()) {
        return true;
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setBean(AboutBean Bean) {
    // Observes the bean as local field 0 so its property changes reach onFieldChange; then the
    // field and the dirty bit are set for the next pass.
    updateRegistration(0, Bean);
    this.bean = Bean;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBean((AboutBean) object, fieldId);
      case 1 :
        return onChangeTitleLayout((TitleViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBean(AboutBean Bean, int fieldId) {
    // fieldId 0 is the catch-all for any property; other ids return false and mark nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleLayout(TitleViewBinding TitleLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits set by another thread during this pass wait for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanService = null;
    java.lang.String beanBusiness = null;
    java.lang.String beanDate = null;
    java.lang.String beanCompany = null;
    AboutBean bean = this.bean;

    if ((dirtyFlags & 0x5L) != 0) {

        // With a null bean all four strings stay null.
        if (bean != null) {
            // read bean.service
            beanService = bean.getService();
            // read bean.business
            beanBusiness = bean.getBusiness();
            // read bean.date
            beanDate = bean.getDate();
            // read bean.company
            beanCompany = bean.getCompany();
        }
    }
    // Example: after setBean on a clean binding the flags are 0x1, and 0x1 & 0x5 is nonzero, so
    // all four texts are set; after only a title change the flags are 0x2, 0x2 & 0x5 is 0, and the
    // texts are left alone.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanService);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanBusiness);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanCompany);
    }
    // Children run on every pass whatever the flags, so their own pending work is flushed with the
    // parent.
    executeBindingsOn(this.titleLayout);
    executeBindingsOn(this.mboundView9);
    executeBindingsOn(this.mboundView10);
    executeBindingsOn(this.mboundView11);
  }
}
