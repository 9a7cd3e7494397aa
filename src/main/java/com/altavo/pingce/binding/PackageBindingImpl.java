/*
 * Binds a package entry to its row, copying the package's name and mark strings into nameView and
 * markView. The icon, container, status and tag views are only captured for callers. setPackage
 * stores the bean and sets a dirty bit, and executeBindings later reads and applies it. The bean
 * is not registered for change callbacks, so edits to it show only after another setPackage or
 * invalidateAll.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.R;

public class PackageBindingImpl extends PackageBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-mapped views take slots 3 to 6; slots 1 and 2 are the tagged name and mark views.
    sViewsWithIds.put(R.id.container_layout, 3);
    sViewsWithIds.put(R.id.status, 4);
    sViewsWithIds.put(R.id.tag, 5);
    sViewsWithIds.put(R.id.iconView, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public PackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots: the package is held as a plain reference.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (com.noober.background.view.BLLinearLayout) bindings[3]
        , (com.noober.background.view.BLTextView) bindings[4]
        , (com.noober.background.view.BLTextView) bindings[5]
        , (com.noober.background.view.BLTextView) bindings[1]
        , (com.noober.background.view.BLTextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the two tagged text views need their tags cleared; the id-mapped views are left as they
    // are.
    this.nameView.setTag(null);
    this.markView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; 0x1 marks a new package.
        mDirtyFlags = 0x2L;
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
  public void setPackage(@Nullable com.altavo.pingce.bean.PackageBean.PackagesBean Package) {
    this.mPackage = Package;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers with property id 3 before the rebind is requested.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.altavo.pingce.bean.PackageBean.PackagesBean package1 = mPackage;
    java.lang.String packageMark = null;
    java.lang.String packageName = null;

    // Mask 0x3 triggers on either bit. A null package leaves both strings null, which blanks both
    // views.
    if ((dirtyFlags & 0x3L) != 0) {



        if (package1 != null) {
            // read package.mark
            packageMark = package1.getMark();
            // read package.name
            packageName = package1.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, packageName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markView, packageMark);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): _package
      flag 1 (0x2L): null
    flag mapping end*/
}
