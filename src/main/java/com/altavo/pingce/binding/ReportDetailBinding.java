/*
 * Binds a scrollable detail page whose rows are separated by seven included line views, with no
 * data expressions of its own. mapBindings fills a 27-slot array: the scroll view root at slot 0,
 * seven tagged rows at slots 1 to 7 that each include a view_line bound in slots 8 to 14, and
 * id-mapped views at slots 15 to 26. The constructor passes the row and id-mapped slots to
 * DetailBaseBinding and keeps the root and the seven line bindings. Its dirty flag only drives a
 * pass; executeBindings clears it and runs the line bindings in order.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.altavo.pingce.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class ReportDetailBinding extends DetailBaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Apart from 0, the only value ever assigned is 1, because no observables are registered. The
     * initial -1 is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView mRoot;
    private final LineViewBinding viewLine1;
    private final LineViewBinding viewLine2;
    private final LineViewBinding viewLine3;
    private final LineViewBinding viewLine4;
    private final LineViewBinding viewLine5;
    private final LineViewBinding viewLine6;
    private final LineViewBinding viewLine7;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(27);
        sIncludes = includedLayouts;
        // Slot 0 has no include entry. Rows 1 to 7 each host one view_line whose binding takes the
        // slot seven above its host, so row 1 maps to slot 8 and row 7 to slot 14.
        includedLayouts.setIncludes(1, new String[]{"view_line"}, new int[]{8}, new int[]{R.layout.view_line});
        sIncludes.setIncludes(2, new String[]{"view_line"}, new int[]{9}, new int[]{R.layout.view_line});
        sIncludes.setIncludes(3, new String[]{"view_line"}, new int[]{10}, new int[]{R.layout.view_line});
        sIncludes.setIncludes(4, new String[]{"view_line"}, new int[]{11}, new int[]{R.layout.view_line});
        sIncludes.setIncludes(5, new String[]{"view_line"}, new int[]{12}, new int[]{R.layout.view_line});
        sIncludes.setIncludes(6, new String[]{"view_line"}, new int[]{13}, new int[]{R.layout.view_line});
        sIncludes.setIncludes(7, new String[]{"view_line"}, new int[]{14}, new int[]{R.layout.view_line});
        // These are id-mapped slots 15 to 26, and each index must match a cast in the private
        // constructor.
        sViewsWithIds.put(2131296702, 15);
        sViewsWithIds.put(2131296513, 16);
        sViewsWithIds.put(2131296900, 17);
        sViewsWithIds.put(2131296889, 18);
        sViewsWithIds.put(2131296854, 19);
        sViewsWithIds.put(2131296703, 20);
        sViewsWithIds.put(2131296877, 21);
        sViewsWithIds.put(2131296850, 22);
        sViewsWithIds.put(2131296858, 23);
        sViewsWithIds.put(2131296861, 24);
        sViewsWithIds.put(2131296892, 25);
        sViewsWithIds.put(2131296709, 26);
    }

    public ReportDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    private ReportDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Uses zero observable slots. The remaining arguments pass slots 1 to 7 and 15 to 26 to
        // the base, and their order must match its parameters.
        super(dataBindingComponent, view, 0, (ImageView) objArr[16], (RelativeLayout) objArr[1], (RelativeLayout) objArr[2], (RelativeLayout) objArr[15],
                (BLLinearLayout) objArr[20], (RelativeLayout) objArr[4], (RelativeLayout) objArr[5], (RelativeLayout) objArr[26],
                (RelativeLayout) objArr[6], (RelativeLayout) objArr[3], (RelativeLayout) objArr[7], (TextView) objArr[22],
                (BLTextView) objArr[19], (TextView) objArr[23], (TextView) objArr[24], (TextView) objArr[21], (TextView) objArr[18],
                (TextView) objArr[25], (TextView) objArr[17]);
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[0];
        this.mRoot = nestedScrollView;
        nestedScrollView.setTag(null);
        // Each line binding is stored and made a contained child, so its rebind requests go
        // through this binding. All seven must also appear in executeBindings, hasPendingBindings
        // and invalidateAll.
        LineViewBinding lineViewBinding = (LineViewBinding) objArr[8];
        this.viewLine1 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        lineViewBinding = (LineViewBinding) objArr[9];
        this.viewLine2 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        lineViewBinding = (LineViewBinding) objArr[10];
        this.viewLine3 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        lineViewBinding = (LineViewBinding) objArr[11];
        this.viewLine4 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        lineViewBinding = (LineViewBinding) objArr[12];
        this.viewLine5 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        lineViewBinding = (LineViewBinding) objArr[13];
        this.viewLine6 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        lineViewBinding = (LineViewBinding) objArr[14];
        this.viewLine7 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        // Clears the binding tags on seven of the base's row views, as was done for the root
        // above.
        this.itemAbout.setTag(null);
        this.itemRate.setTag(null);
        this.itemLayout3.setTag(null);
        this.itemCancelAccount.setTag(null);
        this.itemNotice.setTag(null);
        this.itemLayout6.setTag(null);
        this.itemCheckUpdate.setTag(null);
        setRootTag(view);
        // The first pass is requested only after every line binding is stored, because
        // invalidateAll calls into each of them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the children run means a rebind requested meanwhile raises the flag
            // again rather than being lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewLine1);
        executeBindingsOn(this.viewLine2);
        executeBindingsOn(this.viewLine3);
        executeBindingsOn(this.viewLine4);
        executeBindingsOn(this.viewLine5);
        executeBindingsOn(this.viewLine6);
        executeBindingsOn(this.viewLine7);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flag first, then each line binding in order; the first pending
        // one ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewLine1.hasPendingBindings()) {
            return true;
        }
        if (this.viewLine2.hasPendingBindings()) {
            return true;
        }
        if (this.viewLine3.hasPendingBindings()) {
            return true;
        }
        if (this.viewLine4.hasPendingBindings()) {
            return true;
        }
        if (this.viewLine5.hasPendingBindings()) {
            return true;
        }
        if (this.viewLine6.hasPendingBindings()) {
            return true;
        }
        if (this.viewLine7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable slots exist, so every index is unhandled.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag, invalidates each line binding, then schedules one pass that runs them
            // all.
            this.mDirtyFlags = 1;
        }
        this.viewLine1.invalidateAll();
        this.viewLine2.invalidateAll();
        this.viewLine3.invalidateAll();
        this.viewLine4.invalidateAll();
        this.viewLine5.invalidateAll();
        this.viewLine6.invalidateAll();
        this.viewLine7.invalidateAll();
        requestRebind();
    }
}
