/*
 * Exposes the membership screen's order marquees, package list, purchase buttons and included
 * title binding as public final fields, set once by the protected constructor from a concrete
 * subclass.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Base class holding the membership screen's views, with the included title bar. The subclass
 * supplies them in constructor-parameter order.
 */
public abstract class MembershipFragmentBinding extends ViewDataBinding {
    public final TextView btnOpenVip;
    public final TextView btnPlaceOrder;
    public final LinearLayout orderMsgLayout;
    public final MarqueeView orderNameView;
    public final MarqueeView orderTitleView;
    public final RecyclerView rvPackages;
    public final View selectedView;
    public final TitleViewBinding titleBar;

    /**
     * Parameters map by name: the first MarqueeView is orderNameView and the second
     * orderTitleView, and the first TextView is btnOpenVip and the second btnPlaceOrder.
     */
    protected MembershipFragmentBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, MarqueeView marqueeView, MarqueeView marqueeView2, RecyclerView recyclerView, View view2, TitleViewBinding titleViewBinding) {
        super(obj, view, i);
        this.btnOpenVip = textView;
        this.btnPlaceOrder = textView2;
        this.orderMsgLayout = linearLayout;
        this.orderNameView = marqueeView;
        this.orderTitleView = marqueeView2;
        this.rvPackages = recyclerView;
        this.selectedView = view2;
        // titleBar is itself a binding, and FragmentBuyBinding registers it as contained so it
        // rebinds with this one.
        this.titleBar = titleViewBinding;
    }
}
