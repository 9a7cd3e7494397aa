/*
 * Binds a screen made of a WebView under an included title bar, with no data variable of its own.
 * Its only work is passing refreshes, pending checks and binding passes on to the title binding.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.R;

public class WebBindingImpl extends WebBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: the root in slot 0 includes the title layout as slot 1, and the WebView is
    // found by id in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title_view"},
        new int[] {1},
        new int[] {R.layout.layout_title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public WebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the title binding.
    super(bindingComponent, root, 1
        , (android.webkit.WebView) bindings[2]
        , (com.altavo.pingce.binding.TitleViewBinding) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the title binding to this one, so its rebind requests are routed through this binding.
    setContainedBinding(this.titleView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; the title binding is invalidated as well so both redraw.
        mDirtyFlags = 0x2L;
    }
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleView((com.altavo.pingce.binding.TitleViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleView(com.altavo.pingce.binding.TitleViewBinding TitleView, int fieldId) {
    // Only field id 0 from the title binding sets bit 0x1; other ids return false.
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
      // There are no values to read, so the pass clears the flags and then runs the title
      // binding's pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleView
      flag 1 (0x2L): null
    flag mapping end*/
}
