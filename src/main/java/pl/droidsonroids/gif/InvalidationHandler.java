/*
 * Carries messages from any thread to the main looper for a GifDrawable it holds only weakly: what
 * == -1 invalidates the drawable, and any other value goes to each listener in mListeners. Once
 * the drawable is collected, messages are dropped.
 */
package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class InvalidationHandler extends Handler {
    /**
     * Weak, so queued messages do not keep the drawable alive.
     */
    private final WeakReference<GifDrawable> drawableRef;
    
    InvalidationHandler(GifDrawable gifDrawable) {
        super(Looper.getMainLooper());
        drawableRef = new WeakReference<>(gifDrawable);
    }
    
    @Override
    public void handleMessage(Message msg) {
        GifDrawable drawable = drawableRef.get();
        if (drawable == null) {
            return;
        }
        // -1 requests a redraw; any other value is passed on to the listeners
        if (msg.what == -1) {
            drawable.invalidateSelf();
        } else {
            for (AnimationListener listener : drawable.mListeners) {
                listener.onAnimationCompleted(msg.what);
            }
        }
    }
}
