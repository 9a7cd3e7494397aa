/*
 * Shows the user-agreement and privacy consent dialog, which reports itself as not cancelable.
 * initView reads the text already in thirdText and turns each occurrence of the two bracketed
 * titles into a blue, non-underlined clickable span that opens the matching policy page in
 * UrlWebActivity. It then installs LinkMovementMethod so those spans receive taps. A firstText
 * click exits the app. A secondText click records consent, initialises the privacy helper if it
 * reports that it is needed, posts true on the "agreement" bus channel and then dismisses.
 */
package com.altavo.pingce.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.altavo.pingce.R;
import com.altavo.pingce.TYApplication;
import com.altavo.pingce.base.BaseDialogFragemnt;
import com.altavo.pingce.bean.WebBean;
import com.altavo.pingce.binding.TripleTextBinding;
import com.altavo.pingce.common.LiveDataBus;
import com.altavo.pingce.util.PrivacyPolicyHelper;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.ui.web.activity.UrlWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户协议与隐私政策弹框
 */
public class AgreementDialog extends BaseDialogFragemnt<TripleTextBinding> {

    private List<String> agreementKeywords = new ArrayList<>();


    // 为文本中出现的每个协议关键字添加可点击的链接
    private CharSequence linkifyKeywords(String text, List<String> keywords) {
        // Empty or null text returns an empty string, and no spans are built.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        for (String keyword : keywords) {
            int startIndex = 0;
            while (startIndex < text.length()) {
                // Every start index is tried, and regionMatches with false compares
                // case-sensitively, returning false when fewer than keyword.length() characters
                // remain. Example: in "请阅读《用户协议》" the keyword matches at index 3, so the span
                // covers 3 to 9.
                int endIndex = text.regionMatches(false, startIndex, keyword, 0, keyword.length()) ? startIndex + keyword.length() : -1;
                if (endIndex != -1) {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The page is chosen by content: a keyword containing "用户" opens the
                            // registration page, and any other keyword opens the privacy page.
                            if (keyword.contains("用户")) {
                                UrlWebActivity.start(getActivity(), new WebBean("用户协议", "https://policy.example/static/jsqpc/register.html"));
                            } else {
                                UrlWebActivity.start(getActivity(), new WebBean("隐私协议", "https://policy.example/static/jsqpc/privacy.html"));
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Recolours the link and removes the underline that the default
                            // ClickableSpan drawing applies.
                            ds.setColor(getResources().getColor(R.color.color_4481fd));
                            ds.setUnderlineText(false);
                        }
                    }, startIndex, startIndex + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // Stepping by one instead of by the keyword length means overlapping occurrences
                // are also found.
                startIndex++;
            }
        }
        return spannableString;
    }

    @SuppressLint("NonConstantResourceId")
    private void handleClick(View view) {

        switch (view.getId()) {
            case R.id.firstText:
                // dismissAllowingStateLoss does not throw when state has already been saved, as a
                // plain dismiss would.
                AppUtils.exitApp();
                dismissAllowingStateLoss();
                break;
            case R.id.secondText:
                AccountManager.getInstance().setAgreed(true);
                // Privacy-dependent setup runs only after consent is stored, and only when the
                // helper says it is still needed.
                if (PrivacyPolicyHelper.needsInit()) {
                    PrivacyPolicyHelper.init(TYApplication.getInstance());
                }
                // Observers of the "agreement" channel get true through postValue, which delivers
                // on the main thread.
                LiveDataBus.get().with("agreement").postValue(true);
                dismissAllowingStateLoss();
                break;
        }
    }

    public static AgreementDialog newInstance() {
        Bundle args = new Bundle();
        AgreementDialog fragment = new AgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> handleClick(view);

    @Override
    protected void initView() {
        String text = binding.thirdText.getText().toString() ;
        agreementKeywords.add("《用户协议》");
        agreementKeywords.add("《隐私协议》");
        // The layout's own text is the template, so the keywords must appear in it exactly to
        // become links.
        binding.thirdText.setText(linkifyKeywords(text, agreementKeywords));


        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.thirdText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.firstText.setOnClickListener(clickListener);
        binding.secondText.setOnClickListener(clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
