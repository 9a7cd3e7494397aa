package com.altavo.pingce.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.altavo.pingce.R;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.binding.ReportItemBaseBinding;

import java.util.List;

/**
 * 测速记录列表适配器
 */
public class SpeedRecordAdapter extends BaseQuickAdapter<ReportBean, BaseDataBindingHolder<ReportItemBaseBinding>> {
    /**
     * Rows inflate R.layout.item_speed_record, and the given list backs the adapter.
     */
    public SpeedRecordAdapter(List<ReportBean> data) {
        super(R.layout.item_speed_record, data);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param baseViewHolder A fully-initialized helper.
     * @param item           The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseDataBindingHolder<ReportItemBaseBinding> baseViewHolder, ReportBean item) {
        ReportItemBaseBinding binding = baseViewHolder.getDataBinding();
        // The holder can return no binding. That row then keeps its inflated state.
        if (binding != null) {
            binding.setReport(item);

            // Apply the report now rather than on the next frame, so a recycled row never briefly
            // shows the previous record.
            binding.executePendingBindings();
        }
    }
}
