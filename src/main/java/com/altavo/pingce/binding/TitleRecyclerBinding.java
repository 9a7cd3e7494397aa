/*
 * Holds the included title binding and the RecyclerView for title-plus-list layouts, both set once
 * from the subclass's mapped slots. The int passed on is the observable local field count.
 */
package com.altavo.pingce.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
    public final TitleViewBinding layoutTitleView;
    public final RecyclerView recyclerView;

    protected TitleRecyclerBinding(Object obj, View view, int i, TitleViewBinding titleViewBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        layoutTitleView = titleViewBinding;
        this.recyclerView = recyclerView;
    }
}
