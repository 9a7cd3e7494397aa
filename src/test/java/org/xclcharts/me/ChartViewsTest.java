/*
 * Draws the chart views of this package at 400×300 into a canvas that records text and shape
 * calls, and checks what they draw. It then taps the area chart to check the point index its
 * callback reports and the tip drawn afterwards.
 */
package org.xclcharts.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import g.c.a.b;
import g.c.a.i;

@RunWith(RobolectricTestRunner.class)
public class ChartViewsTest {
    private static final int W = 400, H = 300;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what a view draws. */
    private static class Recorder extends Canvas {
        final List<String> texts = new ArrayList<>();
        int shapes;

        Recorder() {
            super(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            shapes++;
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            shapes++;
        }
    }

    private static Recorder draw(View view) {
        // The view is laid out only once, so a second draw keeps the same bounds and tap
        // positions.
        if (view.getWidth() == 0) {
            view.layout(0, 0, W, H);
        }
        Recorder canvas = new Recorder();
        view.draw(canvas);
        return canvas;
    }

    @Test
    public void eachChartViewDrawsAtItsSize() {
        ChartColumnarVariedView varied = new ChartColumnarVariedView(context);
        varied.setLabelsLeft(Arrays.asList("A", "B"));
        // The labels are the only text this chart draws.
        assertEquals(Arrays.asList("A", "B"), draw(varied).texts);

        ChartColumnarOneVariedView one = new ChartColumnarOneVariedView(context);
        one.setLabelsLeft(Arrays.asList("X", "Y", "Z"));
        assertEquals(Arrays.asList("X", "Y", "Z"), draw(one).texts);

        ChartPieView pie = new ChartPieView(context);
        LinkedList<i> slices = new LinkedList<>();
        for (int k = 0; k < 3; k++) {
            slices.add(new i());
        }
        pie.setData(slices);
        // drawLine and drawArc are counted together, so three entries give three shapes.
        assertEquals(3, draw(pie).shapes);
    }

    @Test
    public void areaChartLabelsTheTenSpeedTiers() {
        List<String> texts = draw(new AreaChartView(context)).texts;
        // An empty first label, then the ten speed tiers on the value axis.
        assertEquals(Arrays.asList("", "128K", "512K", "1M", "5M", "10M", "20M", "50M", "100M", "150M", "200M"),
                texts.subList(0, 11));
        // Category labels follow, with every other one left empty.
        assertEquals(Arrays.asList("", "2S", "", "4S"), texts.subList(11, 15));
        assertEquals("20S", texts.get(texts.size() - 1));
    }

    @Test
    public void aTapReportsThePointHitOrMinusOne() throws Exception {
        AreaChartView view = new AreaChartView(context);
        List<Integer> reported = new ArrayList<>();
        view.setListenerCallback(reported::add);
        // series is private, so the test adds its data through reflection.
        Field f = AreaChartView.class.getDeclaredField("series");
        f.setAccessible(true);
        b series = new b();
        series.p().addAll(Arrays.asList(10d, 50d, 90d));
        ((List<b>) f.get(view)).add(series);
        draw(view);

        // Plot area: the view less the padding 25, 25, 10, 30 dp; 20 category slots; values 0..100 bottom to top.
        float d = context.getResources().getDisplayMetrics().density;
        float left = 25 * d, top = 25 * d, right = W - 10 * d, bottom = H - 30 * d;
        // x2 is the middle of category slot 2, at 2.5 slot widths from the left; y2 is 90% of the
        // way up. With density 1: left 25, right 390, x2 = 25 + 2.5 × 365 / 20 ≈ 70.6; top 25,
        // bottom 270, y2 = 270 − 0.9 × 245 = 49.5.
        float x2 = left + 2.5f * (right - left) / 20, y2 = bottom - .9f * (bottom - top);
        // The top-right corner is away from any point, so the first report is -1.
        tap(view, W - 1, 1);
        tap(view, x2, y2);
        assertEquals(Arrays.asList(-1, 2), reported);
        // The tip shows the speed of the point hit: 90 KB/s.
        assertTrue(draw(view).texts.contains("     90.0Kb/s     "));
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms later at the same spot, so the pair reads as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
