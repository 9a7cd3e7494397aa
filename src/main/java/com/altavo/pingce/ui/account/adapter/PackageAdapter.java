package com.altavo.pingce.ui.account.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.altavo.pingce.R;
import com.altavo.pingce.bean.PackageBean;
import com.altavo.pingce.binding.PackageBaseBinding;

import java.util.List;

/**
 * 套餐列表适配器
 */
public class PackageAdapter extends BaseQuickAdapter<PackageBean.PackagesBean, BaseDataBindingHolder<PackageBaseBinding>> {
    public PackageAdapter(List<PackageBean.PackagesBean> data) {
        super(R.layout.item_package, data);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param baseViewHolder A fully-initialized helper.
     * @param item           The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseDataBindingHolder<PackageBaseBinding> baseViewHolder, PackageBean.PackagesBean item) {
        PackageBaseBinding binding = baseViewHolder.getDataBinding();
        if (binding != null) {
            // The layout's own bindings are flushed first, so the manual view settings below come
            // after them in this pass.
            binding.setPackage(item);

            binding.executePendingBindings();

            // The icon shows only when getDefaultX() is exactly 1. Any other value removes it from
            // layout.
            binding.iconView.setVisibility(item.getDefaultX() == 1 ? View.VISIBLE : View.GONE);

            // Concatenation makes the price text, so a numeric value is never taken as a string
            // resource ID by setText.
            binding.tagLabel.setText(""+item.getPrice());

            // All five views share the isChick() state, so their selected styling switches
            // together.
            binding.containerLayout.setSelected(item.isChick());
            binding.statusLabel.setSelected(item.isChick());
            binding.tagLabel.setSelected(item.isChick());
            binding.nameView.setSelected(item.isChick());
            binding.markView.setSelected(item.isChick());
        }
    }
}
