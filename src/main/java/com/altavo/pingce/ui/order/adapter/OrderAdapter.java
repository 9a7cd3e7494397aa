/*
 * Shows each CommentsBean as an item_order row: the bean is handed to the row's data binding, and
 * the title text is then filled with the bean's source behind a fixed label.
 */
package com.altavo.pingce.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.altavo.pingce.R;
import com.altavo.pingce.bean.CommentsBean;
import com.altavo.pingce.binding.CommentBaseBinding;

import java.util.List;

/**
 * Description：我的订单项 Adapter
 */
public class OrderAdapter extends BaseQuickAdapter<CommentsBean, BaseDataBindingHolder<CommentBaseBinding>> {

    public OrderAdapter(List<CommentsBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<CommentBaseBinding> holder, CommentsBean bean) {
        CommentBaseBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setComments(bean);
            // Applies the binding at once, so the title text written below comes after the bound
            // values rather than before them.
            binding.executePendingBindings();
            String source = "来源：" + bean.getSource();
            binding.titleText.setText(source);
        }
    }

}
