/*
 * Lists past speed test reports and opens the tapped one in ReportActivity. It fills an adapter
 * over the records field and keeps that field in step with each emission from reports, so a tapped
 * position indexes the same report its row shows. The back button is the only view on the shared
 * listener.
 */
package com.altavo.pingce.ui.account.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.binding.TitleRecyclerBinding;
import com.altavo.pingce.ui.account.adapter.SpeedRecordAdapter;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;

import java.util.ArrayList;
import java.util.List;

public class SpeedRecordActivity extends BaseActivity<TitleRecyclerBinding> {

    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();
    private View emptyView;
    private SpeedRecordAdapter adapter;
    /**
     * Backs both the adapter and the item click lookup. It is cleared and refilled rather than
     * reassigned, so both keep referring to the same list.
     */
    private List<ReportBean> records = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        // Uses the activity_notice layout, the same one as NoticeActivity; both use
        // TitleRecyclerBinding.
        return R.layout.activity_notice;
    }
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = (v) -> onViewClick(v);

    private void observeRecords() {
        viewModel.reports.observe(this, this::showRecords);
    }

    private void initEmptyView() {
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_record, null, false);
    }

    private void showRecords(List<ReportBean> records) {
        // Copying into the field keeps positions in records aligned with the displayed rows. An
        // empty emission leaves it empty and brings up the empty view.
        this.records.clear();
        this.records.addAll(records);
        adapter.setList(this.records);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes this activity as the launcher. ReportActivity.start puts the report under the
        // extra key that its initView reads.
        ReportActivity.start(this, records.get(position));
    }

    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTitleView.backIcon);
        binding.layoutTitleView.titleText.setText("历史记录");
        binding.layoutTitleView.backLayout.setOnClickListener(clickListener);
        adapter = new SpeedRecordAdapter(records);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        initEmptyView();
        adapter.setEmptyView(emptyView);
        viewModel.fetchReports();
        observeRecords();
    }
}
