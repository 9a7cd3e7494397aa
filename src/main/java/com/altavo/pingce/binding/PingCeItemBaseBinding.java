/*
 * Declares the views and the bean field shared by PingCe layouts. setPingCeBean is left to
 * subclasses, which store the bean and request a rebind.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.bean.PingCeBean;
import com.noober.background.view.BLTextView;

public abstract class PingCeItemBaseBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final BLTextView actionText;
    public final TextView contentText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView titleText;
    public final TitleViewBinding layoutTitleView;
    /**
     * Set by setPingCeBean and read under the dirty-flag check in executeBindings; it may be null.
     */
    protected PingCeBean pingCeBean;

    /**
     * Parameters are positional. The three TextViews after the RecyclerView become titleText,
     * contentText and dateText in that order, and the fourth TextView becomes timeText.
     */
    protected PingCeItemBaseBinding(Object obj, View view, int i, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, BLTextView bLTextView, TextView textView4, TitleViewBinding titleViewBinding) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.contentText = textView2;
        this.dateText = textView3;
        this.actionText = bLTextView;
        this.timeText = textView4;
        this.layoutTitleView = titleViewBinding;
    }

    public abstract void setPingCeBean(PingCeBean pingCeBean);
}
