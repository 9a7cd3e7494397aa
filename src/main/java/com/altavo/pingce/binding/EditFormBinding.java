/*
 * Binds an inflated form layout to typed view fields and keeps its included child bindings in
 * step. mapBindings walks the view tree into a 21-slot array using the static include table and id
 * map. The private constructor hands the slots to the EditInfoBinding fields and registers the
 * title binding and the four line-view bindings as contained children. invalidateAll and
 * title-view changes set bits in mDirtyFlags, and executeBindings clears them and runs each child.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.altavo.pingce.R;

public class EditFormBinding extends EditInfoBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits of stale state, guarded by synchronized(this): 0x1 marks a title-view change and 0x2 a
     * full invalidation. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout contentLayout;
    private final ConstraintLayout rootLayout;
    private final LineViewBinding viewLine1;
    private final LineViewBinding viewLine2;
    private final LineViewBinding viewLine3;
    private final LineViewBinding viewLine4;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(21);
        sIncludes = includedLayouts;
        // Slot 0 (the root) includes the title layout, whose binding lands in slot 5. Slots 1 to 4
        // each include a view_line, bound in slots 6 to 9.
        includedLayouts.setIncludes(0, new String[]{"layout_title_view"}, new int[]{5}, new int[]{R.layout.layout_title_view});
        sIncludes.setIncludes(1, new String[]{"view_line"}, new int[]{6}, new int[]{R.layout.view_line});
        sIncludes.setIncludes(2, new String[]{"view_line"}, new int[]{7}, new int[]{R.layout.view_line});
        sIncludes.setIncludes(3, new String[]{"view_line"}, new int[]{8}, new int[]{R.layout.view_line});
        sIncludes.setIncludes(4, new String[]{"view_line"}, new int[]{9}, new int[]{R.layout.view_line});
        // Slots 10 to 20 are views found by id, and these indices must match the casts in the
        // private constructor.
        sViewsWithIds.put(2131296700, 10);
        sViewsWithIds.put(2131296511, 11);
        sViewsWithIds.put(2131296472, 12);
        sViewsWithIds.put(2131296510, 13);
        sViewsWithIds.put(2131296469, 14);
        sViewsWithIds.put(2131296881, 15);
        sViewsWithIds.put(2131296515, 16);
        sViewsWithIds.put(2131296476, 17);
        sViewsWithIds.put(2131296516, 18);
        sViewsWithIds.put(2131296470, 19);
        sViewsWithIds.put(2131296875, 20);
    }

    public EditFormBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private EditFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Reserves one observable slot, used by the title view. Slot order: edit texts 14, 19, 12,
        // 17; rows 2, 4, 10, 3; submit 20; cancel 15; title 5.
        super(dataBindingComponent, view, 1, (EditText) objArr[14], (EditText) objArr[19], (EditText) objArr[12], (EditText) objArr[17],
                (ImageView) objArr[13], (ImageView) objArr[11], (ImageView) objArr[16], (ImageView) objArr[18], (RelativeLayout) objArr[2],
                (RelativeLayout) objArr[4], (RelativeLayout) objArr[10], (RelativeLayout) objArr[3], (TextView) objArr[20],
                (TextView) objArr[15], (TitleViewBinding) objArr[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Clears the binding tag that mapBindings used to locate this view, as is done for each
        // tagged view below. rowLayout3 comes from id-mapped slot 10 and is left alone.
        constraintLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        this.contentLayout = relativeLayout;
        relativeLayout.setTag(null);
        LineViewBinding lineViewBinding = (LineViewBinding) objArr[6];
        this.viewLine1 = lineViewBinding;
        // Contained children route their rebind requests through this binding, so each one must
        // also be run from executeBindings.
        setContainedBinding(lineViewBinding);
        lineViewBinding = (LineViewBinding) objArr[7];
        this.viewLine2 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        lineViewBinding = (LineViewBinding) objArr[8];
        this.viewLine3 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        lineViewBinding = (LineViewBinding) objArr[9];
        this.viewLine4 = lineViewBinding;
        setContainedBinding(lineViewBinding);
        this.rowLayout1.setTag(null);
        this.rowLayout2.setTag(null);
        this.rowLayout4.setTag(null);
        setContainedBinding(this.layoutTitleView);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Field id 0 means the whole title binding changed. Only then is bit 0x1 set and true
     * returned, so that a rebind is requested.
     */
    private boolean onChangeLayoutTitleView(TitleViewBinding titleViewBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change that arrives meanwhile sets
            // fresh bits and is not lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutTitleView);
        executeBindingsOn(this.viewLine1);
        executeBindingsOn(this.viewLine2);
        executeBindingsOn(this.viewLine3);
        executeBindingsOn(this.viewLine4);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock and the children after it; the first pending child
        // returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutTitleView.hasPendingBindings()) {
            return true;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeLayoutTitleView((TitleViewBinding) obj, i2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-invalidation bit, which drops any pending 0x1 because a full rebind
            // covers it. Each child is invalidated before the pass is scheduled.
            this.mDirtyFlags = 2;
        }
        this.layoutTitleView.invalidateAll();
        this.viewLine1.invalidateAll();
        this.viewLine2.invalidateAll();
        this.viewLine3.invalidateAll();
        this.viewLine4.invalidateAll();
        requestRebind();
    }
}
