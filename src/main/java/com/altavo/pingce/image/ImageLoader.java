package com.altavo.pingce.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.d0;
import com.bumptech.glide.b;
import com.bumptech.glide.load.a;
import com.bumptech.glide.load.o.j;
import com.bumptech.glide.load.o.q;
import com.bumptech.glide.q.e_2;
import com.bumptech.glide.q.j.h_2;
import com.altavo.pingce.R;

public class ImageLoader {

  public static void loadImage(Context context, ImageView imageView) {
    // Loads main_hint through Glide. The listener also stretches the view and sets the loaded
    // drawable as its background.
    b.t(context)
        .t(R.drawable.main_hint)
        .e(j.c)
        .r0(new e_2<Drawable>() {
          @Override
          public boolean b(q e, Object model, h_2<Drawable> target,
              boolean isFirstResource) {
            return false;
          }

          @Override
          public boolean a(Drawable resource, Object model, h_2<Drawable> target,
              a dataSource, boolean isFirstResource) {
            // FIT_XY stretches the image over the whole view.
            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
              imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            int width = d0.c();
            int height = d0.b();
            // These layout params suit only a FrameLayout parent.
            imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            imageView.setBackground(resource);
            // Returning false lets Glide still deliver the drawable to imageView.
            return false;
          }
        }).p0(imageView);
  }

}
