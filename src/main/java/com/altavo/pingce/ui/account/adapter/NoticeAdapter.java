package com.altavo.pingce.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.altavo.pingce.R;
import com.altavo.pingce.binding.NoticeItemBaseBinding;
import com.altavo.pingce.bean.NoticeBean;

import java.util.List;

/**
 * 公告列表适配器
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseDataBindingHolder<NoticeItemBaseBinding>> {
    /**
     * Rows inflate R.layout.item_notice_meesage, and the given list backs the adapter.
     */
    public NoticeAdapter(List<NoticeBean> data) {
        super(R.layout.item_notice_meesage, data);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param baseViewHolder A fully-initialized helper.
     * @param item           The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseDataBindingHolder<NoticeItemBaseBinding> baseViewHolder, NoticeBean item) {
        NoticeItemBaseBinding binding = baseViewHolder.getDataBinding();
        // The holder can return no binding. That row then keeps its inflated state.
        if (binding != null) {
            binding.setNoticeBean(item);

            // Apply the bean now rather than on the next frame, so a recycled row never briefly
            // shows the previous item.
            binding.executePendingBindings();
        }
    }
}
