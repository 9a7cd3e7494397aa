/*
 * Binds the home screen. mapBindings finds the seven id-mapped views under the root, and the
 * constructor hands them to HomeBinding. The bind state is one dirty bit, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.altavo.pingce.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binds the home layout. It has no includes and no observed fields, so a bind only clears the
 * dirty flag.
 */
public class FragmentHomeBinding extends HomeBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 7 in document order; the root takes slot 0.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.layout_marquee, 2);
        sViewsWithIds.put(R.id.marquee_view, 3);
        sViewsWithIds.put(R.id.et_app_name, 4);
        sViewsWithIds.put(R.id.lottie_view, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.action_text, 7);
    }

    public FragmentHomeBinding(DataBindingComponent dataBindingComponent, View view) {
        // 8 slots: the root plus slots 1 to 7.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots go in HomeBinding's parameter order, not slot order: 4 is etAppName, 2
        // layoutMarquee, 5 lottieView, 3 marqueeView, 1 statusBarView, 7 (action_text) tvEditList
        // and 6 tvStart.
        super(dataBindingComponent, view, 0, (EditText) objArr[4], (LinearLayout) objArr[2], (LottieAnimationView) objArr[5],
                (MarqueeView) objArr[3], (View) objArr[1], (TextView) objArr[7], (TextView) objArr[6]);
        this.rootLayout = (LinearLayout) objArr[0];
        // Clears the tag used to find the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
