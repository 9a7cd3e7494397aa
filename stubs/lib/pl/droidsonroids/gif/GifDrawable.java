// Stand-in for android-gif-drawable's GifDrawable: no decoding (its native library cannot load here), only the listeners InvalidationHandler serves.
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.concurrent.ConcurrentLinkedQueue;

public class GifDrawable extends Drawable {
    /** Listeners told when an animation loop completes. */
    final ConcurrentLinkedQueue<AnimationListener> mListeners = new ConcurrentLinkedQueue<>();

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
