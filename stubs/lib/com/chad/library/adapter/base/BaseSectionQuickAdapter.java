// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseSectionQuickAdapter: header rows and normal rows.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends JSectionEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private static final int HEADER = -99;

    private final int sectionHeadResId;
    private int normalLayoutResId;

    public BaseSectionQuickAdapter(int sectionHeadResId, List<T> data) {
        super(0, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    protected void setNormalLayout(int layoutResId) {
        normalLayoutResId = layoutResId;
    }

    protected abstract void convertHeader(VH helper, T item);

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Headers take -99 as in the library; normal rows keep the base class's type, where the
        // library gives them a separate normal type.
        return type == 0 && getItem(position).isHeader() ? HEADER : type;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == HEADER ? sectionHeadResId : normalLayoutResId;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.getItemViewType() == HEADER) {
            convertHeader(holder, getItem(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
