/*
 * Displays a PingCeBean's name, company and content, and hosts an included title binding. Two
 * observable slots are used: slot 0 for the title binding and slot 1 for the bean, and
 * onFieldChange maps each to its own dirty bit. setPingCeBean and bean property changes set bit
 * 0x2, and invalidateAll sets 0x4. executeBindings writes the three texts only when one of those
 * bits is set, and it always runs the title binding.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.altavo.pingce.R;
import com.altavo.pingce.bean.PingCeBean;
import com.noober.background.view.BLTextView;

public class PingCeDetailBinding extends PingCeItemBaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits guarded by synchronized(this): 0x1 is a title change, 0x2 a bean change and 0x4 a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView companyText;
    private final TextView contentText2;
    private final TextView nameText;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        // The root (slot 0) includes the title layout, bound in slot 4. Slots 5 to 11 are found by
        // id.
        includedLayouts.setIncludes(0, new String[]{"layout_title_view"}, new int[]{4}, new int[]{R.layout.layout_title_view});
        sViewsWithIds.put(2131296538, 5);
        sViewsWithIds.put(2131296873, 6);
        sViewsWithIds.put(2131296882, 7);
        sViewsWithIds.put(2131296856, 8);
        sViewsWithIds.put(2131296842, 9);
        sViewsWithIds.put(2131296883, 10);
        sViewsWithIds.put(2131296722, 11);
    }

    public PingCeDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private PingCeDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order: icon 5, list 11, titleText 9, contentText 8, dateText 6, action 7, time 10,
        // title binding 4. None of these base views are written by executeBindings.
        super(dataBindingComponent, view, 2, (ImageView) objArr[5], (RecyclerView) objArr[11], (TextView) objArr[9], (TextView) objArr[8],
                (TextView) objArr[6], (BLTextView) objArr[7], (TextView) objArr[10], (TitleViewBinding) objArr[4]);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // Slots 1 to 3 are the three private text views that receive bean data. They are separate
        // from the base's title and content views.
        TextView textView = (TextView) objArr[1];
        this.nameText = textView;
        textView.setTag(null);
        textView = (TextView) objArr[2];
        this.companyText = textView;
        textView.setTag(null);
        textView = (TextView) objArr[3];
        this.contentText2 = textView;
        textView.setTag(null);
        setContainedBinding(this.layoutTitleView);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangePingCeBean(PingCeBean pingCeBean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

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
    public void setPingCeBean(PingCeBean pingCeBean) {
        // Slot 1 is the index that onFieldChange routes to onChangePingCeBean. Using another slot
        // would send bean changes to the title handler or drop them.
        updateRegistration(1, pingCeBean);
        this.pingCeBean = pingCeBean;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String str = null;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PingCeBean pingCeBean = this.pingCeBean;
        String str2 = null;
        String str3;
        // Mask 0x6 covers the bean bit and the full-invalidation bit. Flags of 0x1 from a title
        // change give 0x1 & 0x6 = 0, so the texts are skipped. Flags of 0x2 or 0x4 give a nonzero
        // result, so the texts are rewritten, all as null when the bean is null.
        if ((j & 0x6) != 0) {
            if (pingCeBean != null) {
                str = pingCeBean.getName();
                str2 = pingCeBean.getCompany();
                str3 = pingCeBean.getContent();
            } else {
                str3 = null;
            }
        } else {
            str3 = null;
        }
        if ((j & 0x6) != 0) {
            TextViewBindingAdapter.setText(this.nameText, str);
            TextViewBindingAdapter.setText(this.companyText, str2);
            TextViewBindingAdapter.setText(this.contentText2, str3);
        }
        // Runs on every pass regardless of the mask, because the title binding tracks its own
        // pending state.
        executeBindingsOn(this.layoutTitleView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutTitleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Index 1 goes to the bean handler and index 0 to the title handler; any other index
        // returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangePingCeBean((PingCeBean) obj, i2);
        }
        return onChangeLayoutTitleView((TitleViewBinding) obj, i2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, which the 0x6 mask includes, then invalidates
            // the title binding before the pass is scheduled.
            this.mDirtyFlags = 0x4;
        }
        this.layoutTitleView.invalidateAll();
        requestRebind();
    }
}
