/*
 * Shows one speed test result passed in through the Intent. start packs a ReportBean under the key
 * "bean", and initView reads it back, binds it, and writes the download and upload figures with a
 * Mbps suffix. Two further texts get random scores whose range depends on the download tier. The
 * download value is a string, parsed as a double for each tier check.
 */
package com.altavo.pingce.ui.account.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.base.BaseActivity;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.binding.ReportBaseBinding;

import java.util.Random;

public class ReportActivity extends BaseActivity<ReportBaseBinding> {

    private ReportBean report;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = (v) -> onViewClick(v);

    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }

    /**
     * This is the only shown path that supplies the "bean" extra. initView reads it without a null
     * check, so any other launcher must put a ReportBean under the same key.
     */
    public static void start(Activity context, ReportBean reportBean) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("bean", reportBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        report = (ReportBean) getIntent().getSerializableExtra("bean");
        binding.setReport(report);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.backIcon);
        binding.titleView.titleText.setText("测速结果");
        binding.titleView.backLayout.setOnClickListener(clickListener);
        binding.firstText.setText(report.getDownload() + "Mbps");
        binding.fourthText.setText(report.getUpload() + "Mbps");
        // The displayed values are picked at random within a range that depends on the download speed tier
        if (20 > Double.parseDouble(report.getDownload())) {
            Random rand1 = new Random();
            rand1.nextInt(5);
            // secondText is padded with spaces on both sides, while thirdText ends with a percent
            // sign. The two draws are separate, so the values can differ, for example 77 and 75.
            binding.secondText.setText((" " + (rand1.nextInt(5) + 75) + " "));
            binding.thirdText.setText((" " + (rand1.nextInt(5) + 75) + "%"));
        }
        if (20 <= Double.parseDouble(report.getDownload()) && Double.parseDouble(report.getDownload()) < 35) {
            Random rand1 = new Random();
            rand1.nextInt(5);
            binding.secondText.setText((" " + (rand1.nextInt(5) + 80) + " "));
            binding.thirdText.setText((" " + (rand1.nextInt(5) + 80) + "%"));
        }

        if (35 <= Double.parseDouble(report.getDownload()) && Double.parseDouble(report.getDownload()) < 50) {
            Random rand1 = new Random();
            rand1.nextInt(5);
            binding.secondText.setText((" " + (rand1.nextInt(5) + 85) + " "));
            binding.thirdText.setText((" " + (rand1.nextInt(5) + 85) + "%"));
        }
        if (50 <= Double.parseDouble(report.getDownload())) {
            Random rand1 = new Random();
            rand1.nextInt(5);
            binding.secondText.setText((" " + (rand1.nextInt(8) + 90) + " "));
            binding.thirdText.setText((" " + (rand1.nextInt(8) + 90) + "%"));
        }
    }
}
