/*
 * Holds the view fields of a speed test layout, each assigned once in the constructor from
 * positional arguments supplied by the subclass.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.view.SpeedTestDialView;
import com.noober.background.view.BLTextView;

public abstract class SpeedTestBaseBinding extends ViewDataBinding {
    public final RelativeLayout statusBarView;
    public final ImageView tvSpeedRecord;
    public final TextView tvUpload;
    public final BLTextView tvStart;
    public final TextView tvLoss;
    public final SpeedTestDialView speedProgressView;
    public final TextView tvIp;
    public final TextView tvDownload;
    public final TextView tvDelay;
    public final TextView tvIsp;

    /**
     * Order matters. The second RelativeLayout becomes statusBarView and the BLTextView becomes
     * tvStart. The first four TextViews become tvDelay, tvDownload, tvIp and tvLoss, the ImageView
     * becomes tvSpeedRecord, and the sixth and seventh TextViews become tvUpload and tvIsp.
     */
    protected SpeedTestBaseBinding(Object obj, View view, int i, RelativeLayout relativeLayout, SpeedTestDialView speedTestDialView, LinearLayout linearLayout, RelativeLayout relativeLayout1, BLTextView bLTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.speedProgressView = speedTestDialView;
        this.statusBarView = relativeLayout1;
        this.tvStart = bLTextView;
        this.tvDelay = textView;
        this.tvDownload = textView2;
        this.tvIp = textView3;
        this.tvLoss = textView4;
        this.tvSpeedRecord = imageView;
        this.tvUpload = textView6;
        this.tvIsp = textView7;
    }
}
