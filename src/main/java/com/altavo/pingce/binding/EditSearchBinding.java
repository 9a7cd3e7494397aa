/*
 * Abstract binding for a search screen that exposes the input field, the result list and the title
 * include to the code using it.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditSearchBinding extends ViewDataBinding {
  public final EditText inputEdit;

  public final RecyclerView resultList;

  public final TitleViewBinding titleLayout;

  /**
   * The argument order differs from the field order; subclasses must pass the input, icon, list
   * and title in this sequence.
   */
  protected EditSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, ImageView searchIcon, RecyclerView resultList, TitleViewBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.resultList = resultList;
    this.titleLayout = titleLayout;
  }
}
