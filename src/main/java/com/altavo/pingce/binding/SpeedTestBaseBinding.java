package com.altavo.pingce.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.view.SpeedTestDialView;
import com.noober.background.view.BLTextView;

/**
 * Base class holding the speed-test screen's views. The subclass supplies them in
 * constructor-parameter order.
 */
public abstract class SpeedTestBaseBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final ImageView iconImage;
    public final TextView resultText;
    public final BLTextView statusText;
    public final TextView subtitleText;
    public final SpeedTestDialView speedTestDial;
    public final TextView titleText;
    public final TextView unitText;
    public final TextView valueText;
    public final TextView hintText;

    /**
     * Arguments are matched by position, not by name. Reordering the parameters here needs the
     * same change at every super call, or views get swapped or fail the cast.
     */
    protected SpeedTestBaseBinding(Object obj, View view, int i, RelativeLayout relativeLayout, SpeedTestDialView speedTestDialView, LinearLayout linearLayout, RelativeLayout relativeLayout1, BLTextView bLTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.speedTestDial = speedTestDialView;
        this.contentLayout = relativeLayout1;
        this.statusText = bLTextView;
        this.valueText = textView;
        this.unitText = textView2;
        this.titleText = textView3;
        this.subtitleText = textView4;
        this.iconImage = imageView;
        this.resultText = textView6;
        this.hintText = textView7;
    }
}
