/*
 * Lists notices in a RecyclerView and opens the tapped one in UrlWebActivity using its title and
 * URL. initView builds the adapter over an empty list, attaches an empty-state view, requests the
 * notices and subscribes. Each emission then replaces the adapter's contents through showNotices.
 * The back button is the only view routed to the shared click listener.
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
import com.altavo.pingce.bean.NoticeBean;
import com.altavo.pingce.bean.WebBean;
import com.altavo.pingce.binding.TitleRecyclerBinding;
import com.altavo.pingce.ui.account.adapter.NoticeAdapter;
import com.altavo.pingce.ui.web.activity.UrlWebActivity;
import com.altavo.pingce.viewmodel.PingCeViewModelProxy;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity<TitleRecyclerBinding> {

    private PingCeViewModelProxy viewModel = new PingCeViewModelProxy();
    private View emptyView;
    private NoticeAdapter adapter;
    /**
     * Starts empty, so the adapter shows the empty view until the first emission.
     */
    private List<NoticeBean> notices = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice;
    }
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = (v) -> onViewClick(v);

    private void observeNotices() {
        viewModel.notices.observe(this, this::showNotices);
    }

    private void initEmptyView() {
        // Inflated with no parent, so no root layout parameters are applied here. The adapter
        // displays it whenever its list is empty.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_notice, null, false);
    }

    private void showNotices(List<NoticeBean> notices) {
        // The emitted list goes straight to the adapter, and the notices field is not updated
        // here.
        adapter.setList(notices);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter rather than the notices field, so the item matches the row the
        // user tapped.
        NoticeBean noticeBean = this.adapter.getItem(position);
        UrlWebActivity.start(mActivity, new WebBean(noticeBean.getTitle(), noticeBean.getUrl()));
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
        binding.layoutTitleView.titleText.setText("常见问题");
        binding.layoutTitleView.backLayout.setOnClickListener(clickListener);
        adapter = new NoticeAdapter(notices);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        initEmptyView();
        // The empty view must exist before setEmptyView, which is why initEmptyView runs first.
        adapter.setEmptyView(emptyView);
        viewModel.fetchNotices();
        observeNotices();
    }
}
