// Stand-in for a marquee view library: a ViewFlipper showing one line per message, flipping when there are several.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the messages (their toString), one line each. */
    public void startWithList(List<?> messages) {
        stopFlipping();
        removeAllViews();
        for (Object message : messages) {
            TextView line = new TextView(getContext());
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setText(String.valueOf(message));
            addView(line);
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }
}
