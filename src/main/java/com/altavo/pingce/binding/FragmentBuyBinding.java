/*
 * Binds the membership screen. mapBindings fills slots from the root, the constructor casts them
 * into MembershipFragmentBinding's fields, and the included title bar is registered as a contained
 * binding. The dirty flag uses bit 0x2 for a full rebind and bit 0x1 for a change in the title
 * binding, and every pass also runs the title's bindings.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binds the membership layout: a root LinearLayout holding one layout_title_view include and the
 * named views.
 */
public class FragmentBuyBinding extends MembershipFragmentBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // 9 slots: root 0, title include 1, named views 2 to 8. The count must match the one
        // given to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_title_view"}, new int[]{1}, new int[]{R.layout.layout_title_view});
        sViewsWithIds.put(R.id.order_msg_layout, 2);
        sViewsWithIds.put(R.id.order_title_view, 3);
        sViewsWithIds.put(R.id.order_name_view, 4);
        sViewsWithIds.put(R.id.rv_packages, 5);
        sViewsWithIds.put(R.id.selected_view, 6);
        sViewsWithIds.put(R.id.btn_open_vip, 7);
        sViewsWithIds.put(R.id.btn_membership_places_order, 8);
    }

    public FragmentBuyBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentBuyBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One observed field: slot 0 is the title view binding.
        super(dataBindingComponent, view, 1, (TextView) objArr[7], (TextView) objArr[8], (LinearLayout) objArr[2],
                (MarqueeView) objArr[4], (MarqueeView) objArr[3], (RecyclerView) objArr[5], (View) objArr[6], (TitleViewBinding) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
        // Clears the tag data binding uses to find the root during mapping.
        this.rootLayout.setTag(null);
        // Without this the title binding's changes would not reach onFieldChange here.
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title's pending bindings in the same pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the title binding has work left.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only a change of the title binding (local field 0) reported with id 0 dirties this one.
        if (i == 0 && i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 0x2, the full-rebind bit, and it overwrites any 0x1 already set.
            this.mDirtyFlags = 2;
        }
        // Invalidates the title too, so both rebind together.
        this.titleBar.invalidateAll();
        requestRebind();
    }
}
