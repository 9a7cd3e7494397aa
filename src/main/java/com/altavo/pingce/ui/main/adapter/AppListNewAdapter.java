/*
 * Shows MySection rows as section headers and app items, and filters them by app name. The filter
 * reads getData(), the adapter's current items, so callers reset the data before filtering. It
 * keeps every header, keeps items whose name contains the query, and publishes the result as the
 * new data set.
 */
package com.altavo.pingce.ui.main.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altavo.pingce.R;
import com.altavo.pingce.bean.AppBean;
import com.altavo.pingce.bean.MySection;
import com.altavo.pingce.image.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class AppListNewAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> implements Filterable {

    public AppListNewAdapter(int sectionHeadResId, List<MySection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(R.layout.view_app_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        AppBean app = item.getAppBean();
        ImageLoader.load(helper.getView(R.id.icon_image), app.getIcon());
        helper.setText(R.id.tv_app_name, app.getName());
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection item) {
        // Headers with an empty title keep whatever text the header layout already shows.
        if (!item.getTitel().isEmpty()) {
            helper.setText(R.id.tv_section_title, item.getTitel());
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call; android.widget.Filter runs performFiltering on a
        // worker thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<MySection> resultData = new LinkedList<>();
                String charString = charSequence.toString();
                for (MySection section : getData()) {
                    if (section.isHeader()) {
                        resultData.add(section);
                    } else if (section.getAppBean().getName().contains(charString)) {
                        resultData.add(section);
                    }
                }
                // Headers are always kept, so with the two headers the activity builds, a size of
                // 2 or less means no app matched. Example: query "xyz" leaves only the two
                // headers, the list is cleared, and the empty view shows instead of bare headers.
                if (resultData.size() <= 2) {
                    resultData.clear();
                }

                FilterResults results = new FilterResults();
                results.values = resultData;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                setNewInstance((LinkedList<MySection>) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }
}
