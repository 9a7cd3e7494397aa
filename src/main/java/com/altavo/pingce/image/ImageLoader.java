/*
 * Glide helpers for ImageViews. One shows the bundled main_hint drawable stretched over the whole
 * screen; the other loads a URL into a view with Glide's defaults. Each request is tied to the
 * lifecycle of the context or view given to Glide.with.
 */
package com.altavo.pingce.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.altavo.pingce.R;

public class ImageLoader {

  public static void loadImage(Context context, ImageView imageView) {
    // DATA keeps the retrieved source data in the disk cache rather than transformed copies.
    Glide.with(context)
        .load(R.drawable.main_hint)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
              boolean isFirstResource) {
            // Returning false lets Glide carry on with its normal failure handling on the target.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
              DataSource dataSource, boolean isFirstResource) {
            // Replaces the view's layout params with FrameLayout params of screen width and
            // height, and forces FIT_XY so the image stretches to them.
            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
              imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.getScreenHeight();
            imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            // The drawable is set as the background here, and returning false lets Glide also put
            // it into the view as its content.
            imageView.setBackground(resource);
            return false;
          }
        }).into(imageView);
  }

  public static void load(ImageView imageView, String url) {
    Glide.with(imageView).load(url).into(imageView);
  }

}
