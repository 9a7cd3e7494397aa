// Stand-in for XCL-Charts' area chart: each series drawn as a line over a filled area, its points hit-tested.
package g.c.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class a extends AxisChart {
    private static final float POINT_RADIUS = 8;
    private List<b> series = new ArrayList<>();
    private g.c.d.l lineStyle;
    private int areaAlpha = 255;
    private boolean showFocus;
    private PointF focus;
    private float focusRadius;
    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Tip tip = new Tip();
    private final List<g.c.c.a.f_2> plotted = new ArrayList<>();

    public void y1(List<String> categories) {
        this.categories = categories;
    }

    public void A1(List<b> series) {
        this.series = series;
    }

    public void z1(g.c.d.l style) {
        lineStyle = style;
    }

    public void x1(int alpha) {
        areaAlpha = alpha;
    }

    /** Shows the focus circle set by i0. */
    public void h0() {
        showFocus = true;
    }

    public void i0(PointF point, float radius) {
        focus = point;
        focusRadius = radius;
    }

    public Paint V() {
        return focusPaint;
    }

    public Tip Y() {
        return tip;
    }

    /** The plotted point at x, y, or null. */
    public g.c.c.a.f_2 h1(float x, float y) {
        if (!W()) {
            return null;
        }
        for (g.c.c.a.f_2 point : plotted) {
            float reach = point.h() + clickRange;
            if (Math.abs(point.j().x - x) <= reach && Math.abs(point.j().y - y) <= reach) {
                return point;
            }
        }
        return null;
    }

    @Override
    protected void renderData(Canvas canvas, RectF plot) {
        plotted.clear();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int s = 0; s < series.size(); s++) {
            List<Double> values = series.get(s).p();
            Path line = new Path();
            PointF last = null;
            for (int k = 0; k < values.size(); k++) {
                PointF point = new PointF(categoryPos(k, plot), dataPos(values.get(k), plot));
                if (last == null) {
                    line.moveTo(point.x, point.y);
                } else if (lineStyle == g.c.d.l.BEZIERCURVE) {
                    float mid = (last.x + point.x) / 2;
                    line.cubicTo(mid, last.y, mid, point.y, point.x, point.y);
                } else {
                    line.lineTo(point.x, point.y);
                }
                plotted.add(new g.c.c.a.f_2(k, s, POINT_RADIUS, point));
                last = point;
            }
            if (last == null) {
                continue;
            }
            paint.setColor(series.get(s).c());
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(line, paint);
            line.lineTo(last.x, plot.bottom);
            line.lineTo(categoryPos(0, plot), plot.bottom);
            line.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(areaAlpha);
            canvas.drawPath(line, paint);
        }
        if (showFocus && focus != null) {
            canvas.drawCircle(focus.x, focus.y, focusRadius, focusPaint);
        }
        tip.draw(canvas);
    }

    public static class Tip {
        private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> lines = new ArrayList<>();
        private final List<Paint> paints = new ArrayList<>();
        private float x, y;
        private g.c.d.p style;
        private Paint.Align align = Paint.Align.LEFT;

        public Paint f() {
            return background;
        }

        /** Moves the tip and starts it afresh. */
        public void r(float x, float y) {
            this.x = x;
            this.y = y;
            lines.clear();
            paints.clear();
        }

        public void n(g.c.d.p style) {
            this.style = style;
        }

        public void p(String text, Paint paint) {
            lines.add(text);
            paints.add(paint);
        }

        public void q(Paint.Align align) {
            this.align = align;
        }

        /** A box above x, y holding the lines; CAPRECT rounds its corners. */
        void draw(Canvas canvas) {
            if (lines.isEmpty()) {
                return;
            }
            float w = 0, h = 0;
            for (int k = 0; k < lines.size(); k++) {
                w = Math.max(w, paints.get(k).measureText(lines.get(k)));
                h += paints.get(k).getFontSpacing();
            }
            float left = align == Paint.Align.CENTER ? x - w / 2 : align == Paint.Align.RIGHT ? x - w : x;
            RectF box = new RectF(left, y - h, left + w, y);
            float corner = style == g.c.d.p.CAPRECT ? h / 4 : 0;
            canvas.drawRoundRect(box, corner, corner, background);
            float baseline = box.top;
            for (int k = 0; k < lines.size(); k++) {
                Paint paint = new Paint(paints.get(k));
                paint.setTextAlign(Paint.Align.LEFT);
                baseline += paint.getFontSpacing();
                canvas.drawText(lines.get(k), left, baseline - paint.descent(), paint);
            }
        }
    }
}
