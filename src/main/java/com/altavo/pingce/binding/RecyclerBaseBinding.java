/*
 * Holds the single RecyclerView reference, resultList, for list layouts. The int passed on is the
 * observable local field count.
 */
package com.altavo.pingce.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView resultList;

    protected RecyclerBaseBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.resultList = recyclerView;
    }
}
