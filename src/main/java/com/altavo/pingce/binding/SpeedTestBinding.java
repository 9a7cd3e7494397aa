/*
 * Binds the speed test layout to typed view fields with no data expressions. mapBindings fills a
 * 14-slot array with the tagged root at slot 0 and id-mapped views at slots 1 to 13, and the
 * private constructor passes those slots to SpeedTestBaseBinding. The dirty flag only marks a
 * pending pass, which executeBindings clears.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.altavo.pingce.view.SpeedTestDialView;
import com.noober.background.view.BLTextView;

public class SpeedTestBinding extends SpeedTestBaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // Each id maps to the slot that the private constructor casts, so the two lists must
        // change together.
        sViewsWithIds.put(2131296712, 1);
        sViewsWithIds.put(2131296888, 2);
        sViewsWithIds.put(2131296879, 3);
        sViewsWithIds.put(2131296564, 4);
        sViewsWithIds.put(2131296843, 5);
        sViewsWithIds.put(2131296862, 6);
        sViewsWithIds.put(2131296442, 7);
        sViewsWithIds.put(2131296775, 8);
        sViewsWithIds.put(2131296848, 9);
        sViewsWithIds.put(2131296890, 10);
        sViewsWithIds.put(2131296376, 11);
        sViewsWithIds.put(2131296893, 12);
        sViewsWithIds.put(2131296857, 13);
    }

    public SpeedTestBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private SpeedTestBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Uses no observable slots. Slot order into the base: statusBarView 1, speedProgressView
        // 7, tvStart 8, tvDelay 5, tvDownload 9, tvIp 13, tvLoss 6, tvSpeedRecord 3, tvUpload 10,
        // tvIsp 12.
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[11], (SpeedTestDialView) objArr[7], (LinearLayout) objArr[4],
                (RelativeLayout) objArr[1], (BLTextView) objArr[8], (TextView) objArr[5], (TextView) objArr[9], (TextView) objArr[13],
                (TextView) objArr[6], (ImageView) objArr[3], (TextView) objArr[2], (TextView) objArr[10], (TextView) objArr[12]);
        this.rootLayout = (RelativeLayout) objArr[0];
        // Only the root carries a binding tag to clear, because every other view was found by id.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so field changes are always declined.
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
