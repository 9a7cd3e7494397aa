/*
 * Declares the date view and the bean field for notice layouts. Subclasses must implement
 * setNoticeBean to store the bean and trigger a rebind.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.altavo.pingce.bean.NoticeBean;

public abstract class NoticeItemBaseBinding extends ViewDataBinding {
    public final TextView dateText;
    protected NoticeBean noticeBean;

    protected NoticeItemBaseBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        dateText = textView2;
    }

    public abstract void setNoticeBean(NoticeBean noticeBean);
}
