/*
 * Keeps the home screen's input field, marquee row, animation and two action texts as public final
 * fields. They are filled once by the protected constructor from a concrete subclass that has
 * found the views.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Base class holding the home screen's views. The subclass supplies them in constructor-parameter
 * order.
 */
public abstract class HomeBinding extends ViewDataBinding {
    public final EditText etAppName;
    public final LinearLayout layoutMarquee;
    public final LottieAnimationView lottieView;
    public final MarqueeView marqueeView;
    public final View statusBarView;
    public final TextView tvEditList;
    public final TextView tvStart;

    /**
     * Fields take the like-named parameters: textView goes to tvEditList and textView2 to tvStart,
     * so callers must pass them in that order.
     */
    protected HomeBinding(Object obj, View view, int i, EditText editText, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, MarqueeView marqueeView, View view2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.etAppName = editText;
        this.layoutMarquee = linearLayout;
        this.lottieView = lottieAnimationView;
        this.marqueeView = marqueeView;
        this.statusBarView = view2;
        this.tvEditList = textView;
        this.tvStart = textView2;
    }
}
