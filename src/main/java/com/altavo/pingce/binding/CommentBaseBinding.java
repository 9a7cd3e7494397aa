/*
 * Declares the view-binding contract for a comment row. Callers get the title text view directly
 * and hand in a CommentsBean through setComments. Concrete subclasses store that bean and render
 * it into their own text views.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.bean.CommentsBean;

public abstract class CommentBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected CommentsBean mComments;

  protected CommentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentRow, RelativeLayout firstRow, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setComments(@Nullable CommentsBean comments);
}
