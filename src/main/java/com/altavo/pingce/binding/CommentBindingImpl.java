/*
 * Binds a CommentsBean to a comment row layout, writing its username, date, model and content
 * strings into four text views. setComments stores the bean, registers it for change callbacks and
 * sets a dirty bit. executeBindings later consumes the dirty bits and pushes the values. The
 * dirty-flag word is shared by these methods and onFieldChange, and every access to it
 * synchronizes on the binding.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.R;

public class CommentBindingImpl extends CommentBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views reached by resource id get binding slots 5 to 7, after the five tagged views in slots
    // 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row_content, 5);
    sViewsWithIds.put(R.id.row_first, 6);
    sViewsWithIds.put(R.id.text_title, 7);
  }
  // views
  @NonNull
  private final com.noober.background.view.BLLinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView usernameText;
  @NonNull
  private final android.widget.TextView dateText;
  @NonNull
  private final android.widget.TextView modelText;
  @NonNull
  private final android.widget.TextView contentText;

  public CommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots in total: the root and four tagged text views, plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved so that updateRegistration(0, ...) can watch the comments
    // bean.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (com.noober.background.view.BLLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.usernameText = (android.widget.TextView) bindings[1];
    this.usernameText.setTag(null);
    this.dateText = (android.widget.TextView) bindings[2];
    this.dateText.setTag(null);
    this.modelText = (android.widget.TextView) bindings[3];
    this.modelText.setTag(null);
    this.contentText = (android.widget.TextView) bindings[4];
    this.contentText.setTag(null);
    setRootTag(root);
    // Starts with every binding stale, so the first executeBindings fills all four texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh; it replaces any pending bits instead of adding to them.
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
  public void setComments(@Nullable com.altavo.pingce.bean.CommentsBean Comments) {
    // Registers the new bean in observable slot 0, so later change notifications from it reach
    // onFieldChange.
    updateRegistration(0, Comments);
    this.mComments = Comments;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeComments((com.altavo.pingce.bean.CommentsBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeComments(com.altavo.pingce.bean.CommentsBean Comments, int fieldId) {
    // Only field id 0 marks the bean dirty; any other property id returns false and schedules
    // nothing.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and reset under the lock, so a change arriving during binding sets fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.altavo.pingce.bean.CommentsBean comments = mComments;
    java.lang.String androidTextCommentsDate = null;
    java.lang.String androidTextCommentsUsername = null;
    java.lang.String androidTextCommentsContent = null;
    java.lang.String androidTextCommentsModel = null;

    // Mask 0x3 covers the bean bit and the full-refresh bit. For example, after setComments alone
    // dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the strings are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean all four strings stay null, and the text views are set to null text.
        if (comments != null) {
            // read comments.date
            androidTextCommentsDate = comments.getDate();
            // read comments.username
            androidTextCommentsUsername = comments.getUsername();
            // read comments.content
            androidTextCommentsContent = comments.getContent();
            // read comments.model
            androidTextCommentsModel = comments.getModel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, androidTextCommentsContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, androidTextCommentsDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, androidTextCommentsModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, androidTextCommentsUsername);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): comments
      flag 1 (0x2L): null
    flag mapping end*/
}
