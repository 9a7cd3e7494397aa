/*
 * Shows a NoticeBean's title and date. setNoticeBean registers the bean in observable slot 0,
 * stores it and marks it dirty, and a property change on the bean reaches onFieldChange and sets
 * the same bit. executeBindings then reads both strings in one pass and writes them to the two
 * text views.
 */
package com.altavo.pingce.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.altavo.pingce.bean.NoticeBean;

public class NoticeDetailBinding extends NoticeItemBaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;

    static {
        sIncludes = null;
        // This is the only id-mapped view, at slot 3; slots 0 to 2 are found by binding tag.
        sViewsWithIds.put(2131296865, 3);
    }

    public NoticeDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private NoticeDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 becomes the base dateText, and one observable slot is reserved for the bean.
        super(dataBindingComponent, view, 1, (TextView) objArr[3], (TextView) objArr[2]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) objArr[1];
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeNoticeBean(NoticeBean noticeBean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNoticeBean(NoticeBean noticeBean) {
        // Registering in slot 0 moves the listener to the new bean, so changes to a previous bean
        // no longer trigger rebinds.
        updateRegistration(0, noticeBean);
        this.noticeBean = noticeBean;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Notifies listeners of this binding under property id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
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
        NoticeBean noticeBean = this.noticeBean;
        String str2 = null;
        // Mask 0x3 covers the bean bit 0x1 and the full-invalidation bit 0x2. For example, flags
        // of 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the texts are written. A null bean
        // leaves both strings null, and null is written to both views.
        if ((j & 0x3) != 0) {
            if (noticeBean != null) {
                str = noticeBean.getTitle();
                str2 = noticeBean.getDate();
            }
        }
        if ((j & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.dateText, str2);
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
        if (i != 0) {
            return false;
        }
        return onChangeNoticeBean((NoticeBean) obj, i2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than ORing replaces any pending bean bit, which the 0x3 mask in
            // executeBindings also covers.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }
}
