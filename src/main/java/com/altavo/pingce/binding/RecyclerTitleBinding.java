/*
 * Binds a layout made of an included title view above a RecyclerView. The root includes the title
 * layout into slot 1, and the list is found by id in slot 2. Observable slot 0 watches the title
 * binding: a change there sets bit 0x1, invalidateAll sets 0x2, and executeBindings clears the
 * flags and runs the title binding.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.R;

public class RecyclerTitleBinding extends TitleRecyclerBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_title_view"}, new int[]{1}, new int[]{R.layout.layout_title_view});
        sViewsWithIds.put(2131296723, 2);
    }

    public RecyclerTitleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Reserves one observable slot, for the title binding in slot 1; slot 2 becomes
        // recyclerView.
        super(dataBindingComponent, view, 1, (TitleViewBinding) objArr[1], (RecyclerView) objArr[2]);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Contained status routes the title binding's rebind requests through this binding, which
        // then runs it in executeBindings.
        setContainedBinding(this.layoutTitleView);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0, a change to the whole title binding, marks bit 0x1 and asks for a rebind.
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
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutTitleView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here even when this binding's own
        // flags are 0.
        if (this.layoutTitleView.hasPendingBindings()) {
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
            this.mDirtyFlags = 2;
        }
        this.layoutTitleView.invalidateAll();
        requestRebind();
    }
}
