/*
 * Keeps the views of one screen (avatar, account and VIP texts, settings rows) as public final
 * fields, so code reaches them straight from the binding. A concrete subclass finds the views and
 * passes them to the protected constructor, which stores each one once.
 */
package com.altavo.pingce.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Base class holding the mine screen's views. The subclass supplies them in constructor-parameter
 * order.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final RelativeLayout itemAbout;
    public final RelativeLayout itemRate;
    public final RelativeLayout layoutUserInfo;
    public final BLLinearLayout layoutVipCard;
    public final RelativeLayout itemCancelAccount;
    public final RelativeLayout itemNotice;
    public final RelativeLayout itemLayout6;
    public final RelativeLayout itemLayout3;
    public final RelativeLayout itemCheckUpdate;
    public final TextView itemFeedback;
    public final BLTextView tvRenew;
    public final TextView itemKefu;
    public final TextView itemLogout;
    public final TextView itemSpeedRecord;
    public final TextView tvAccount;
    public final TextView tvVersion;
    public final TextView tvVipInfo;

    /**
     * Fields are set from the like-named parameters, not by position: relativeLayout7 goes to
     * itemLayout6, relativeLayout8 to itemLayout3 and relativeLayout9 to itemCheckUpdate. A
     * subclass must therefore follow this parameter list rather than the field listing.
     */
    protected DetailBaseBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, BLLinearLayout bLLinearLayout, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, TextView textView, BLTextView bLTextView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        // i is the number of observed fields the subclass tracks.
        super(obj, view, i);
        this.ivAvatar = imageView;
        this.itemAbout = relativeLayout;
        this.itemRate = relativeLayout2;
        this.layoutUserInfo = relativeLayout3;
        this.layoutVipCard = bLLinearLayout;
        this.itemCancelAccount = relativeLayout4;
        this.itemNotice = relativeLayout5;
        this.itemLayout6 = relativeLayout7;
        this.itemLayout3 = relativeLayout8;
        this.itemCheckUpdate = relativeLayout9;
        // The text views follow the same pattern: textView is itemFeedback, bLTextView is tvRenew,
        // and textView2 to textView7 fill itemKefu through tvVipInfo in turn.
        this.itemFeedback = textView;
        this.tvRenew = bLTextView;
        this.itemKefu = textView2;
        this.itemLogout = textView3;
        this.itemSpeedRecord = textView4;
        this.tvAccount = textView5;
        this.tvVersion = textView6;
        this.tvVipInfo = textView7;
    }
}
