// Stand-in for willy's ScaleRatingBar: holds the rating, draws no stars.
package com.willy.ratingbar;

import android.content.Context;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {
    private float rating;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
