/*
 * Checks how InvalidationHandler acts on a GifDrawable. A message of -1 asks the drawable's
 * callback to redraw; a message of 3 goes to each listener as its loop number. Nothing happens
 * once the drawable has been garbage-collected.
 */
package pl.droidsonroids.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvalidationHandlerTest {
    /**
     * Shared log of callback and listener calls, in order.
     */
    private final List<String> events = new ArrayList<>();

    private final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            events.add("invalidate");
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
        }
    };

    @Test
    public void minusOneRedrawsAndAnyOtherMessageReachesEveryListener() {
        GifDrawable drawable = new GifDrawable();
        drawable.setCallback(callback);
        // mListeners is reachable because the test sits in the drawable's package.
        drawable.mListeners.add(loop -> events.add("first " + loop));
        drawable.mListeners.add(loop -> events.add("second " + loop));
        InvalidationHandler handler = new InvalidationHandler(drawable);

        handler.sendEmptyMessage(-1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only a redraw; the listeners are not called.
        assertEquals(Arrays.asList("invalidate"), events);

        events.clear();
        handler.sendEmptyMessage(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Listeners run in the order they were added, each given the message's what value.
        assertEquals(Arrays.asList("first 3", "second 3"), events);
    }

    @Test
    public void aCollectedDrawableDropsTheMessage() {
        GifDrawable drawable = new GifDrawable();
        drawable.mListeners.add(loop -> events.add("loop " + loop));
        InvalidationHandler handler = new InvalidationHandler(drawable);
        WeakReference<GifDrawable> ref = new WeakReference<>(drawable);
        drawable = null;
        // GC is only a request, so it is repeated up to 50 times until the reference clears.
        for (int k = 0; k < 50 && ref.get() != null; k++) {
            System.gc();
        }
        // The handler alone does not keep the drawable reachable.
        assertNull(ref.get());

        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(-1);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither message reaches the listener, and with no callback set no redraw could be
        // logged.
        assertEquals(0, events.size());
    }
}
