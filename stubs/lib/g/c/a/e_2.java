// Stand-in for XCL-Charts' pie chart: a ring of equal slices in their colours, hit-tested by angle.
package g.c.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends Chart {
    private List<i> slices = new ArrayList<>();
    private g.c.d.d0 labelStyle;
    private boolean applyBackground;
    private int backgroundColor;
    private float innerRatio;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int drawn;
    private float centerX, centerY, outer, inner;

    public void w0(g.c.d.d0 style) {
        labelStyle = style;
    }

    public void I(boolean apply) {
        applyBackground = apply;
    }

    public void J(int color) {
        backgroundColor = color;
    }

    /** Inner radius as a share of the outer one. */
    public void R0(float ratio) {
        innerRatio = ratio;
    }

    public Paint M0() {
        return labelPaint;
    }

    public List<i> y0() {
        return slices;
    }

    public void H0(List<i> slices) {
        this.slices = slices;
    }

    /** The drawn slice at x, y, or null. */
    public g.c.c.a.g_2 A0(float x, float y) {
        double distance = Math.hypot(x - centerX, y - centerY);
        if (drawn == 0 || distance < inner || distance > outer) {
            return null;
        }
        double degrees = (Math.toDegrees(Math.atan2(y - centerY, x - centerX)) + 360) % 360;
        return new g.c.c.a.g_2(Math.min((int) (degrees * drawn / 360), drawn - 1));
    }

    @Override
    protected void render(Canvas canvas, RectF plot) {
        if (applyBackground) {
            Paint background = new Paint();
            background.setColor(backgroundColor);
            canvas.drawRect(0, 0, width, height, background);
        }
        centerX = plot.centerX();
        centerY = plot.centerY();
        outer = Math.max(Math.min(plot.width(), plot.height()) / 2, 0);
        inner = outer * innerRatio;
        drawn = outer > 0 ? slices.size() : 0;
        float mid = (outer + inner) / 2;
        // Each drawn slice gets the same sweep, 360 divided by the slice count (90 degrees for
        // four), because the slices in this stub carry no values. XCL-Charts itself sizes each
        // slice by its percentage.
        float sweep = 360f / Math.max(drawn, 1);
        RectF oval = new RectF(centerX - mid, centerY - mid, centerX + mid, centerY + mid);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (int k = 0; k < drawn; k++) {
            i slice = slices.get(k);
            paint.setColor(slice.a());
            paint.setStrokeWidth(outer - inner);
            canvas.drawArc(oval, k * sweep, sweep, false, paint);
            if ((slice.labelStyle != null ? slice.labelStyle : labelStyle) == g.c.d.d0.BROKENLINE) {
                // A broken line leads out from the middle of the slice.
                double angle = Math.toRadians((k + .5) * sweep);
                float x = centerX + (float) Math.cos(angle) * outer, y = centerY + (float) Math.sin(angle) * outer;
                float bendX = x + (float) Math.cos(angle) * outer / 5, bendY = y + (float) Math.sin(angle) * outer / 5;
                paint.setStrokeWidth(2);
                canvas.drawLine(x, y, bendX, bendY, paint);
                canvas.drawLine(bendX, bendY, bendX + (bendX < centerX ? -outer : outer) / 5, bendY, paint);
            }
        }
    }
}
