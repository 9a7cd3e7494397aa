// Stand-in for XCL-Charts' axis chart base: grid, data axis (values) and category axis (labels).
package g.c.a;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.common.IFormatterTextCallBack;

public abstract class AxisChart extends Chart {
    private static final float TICK = 8;
    private final Axis dataAxis = new Axis();
    private final Axis categoryAxis = new Axis();
    private final Grid grid = new Grid();
    protected List<String> categories = new ArrayList<>();
    /** Categories run down the side and values across, as in a horizontal bar chart. */
    protected boolean horizontal;
    protected boolean dataAxisFar, categoryAxisFar;

    public Axis Q0() {
        return dataAxis;
    }

    public Axis L0() {
        return categoryAxis;
    }

    public Grid r() {
        return grid;
    }

    @Override
    protected void render(Canvas canvas, RectF plot) {
        Axis d = dataAxis;
        int ticks = d.step > 0 && d.max > d.min ? (int) Math.floor((d.max - d.min) / d.step + 1e-9) + 1 : 0;
        float[] dataPos = new float[ticks];
        List<String> dataLabels = new ArrayList<>();
        for (int k = 0; k < ticks; k++) {
            double value = d.min + k * d.step;
            dataPos[k] = dataPos(value, plot);
            String text = String.valueOf(value);
            dataLabels.add(d.formatter == null ? text : d.formatter.textFormatter(text));
        }
        float[] categoryPos = new float[categories.size()];
        for (int k = 0; k < categoryPos.length; k++) {
            categoryPos[k] = categoryPos(k, plot);
        }
        for (float y : grid.horizontalLines ? (horizontal ? categoryPos : dataPos) : new float[0]) {
            canvas.drawLine(plot.left, y, plot.right, y, grid.paint);
        }
        for (float x : grid.verticalLines ? (horizontal ? dataPos : categoryPos) : new float[0]) {
            canvas.drawLine(x, plot.top, x, plot.bottom, grid.paint);
        }
        renderData(canvas, plot);
        drawAxis(canvas, dataAxis, dataLabels, dataPos, !horizontal, dataAxisFar, plot);
        drawAxis(canvas, categoryAxis, categories, categoryPos, horizontal, categoryAxisFar, plot);
    }

    /** Draws what is plotted inside the plot area. */
    protected abstract void renderData(Canvas canvas, RectF plot);

    protected float dataPos(double value, RectF plot) {
        double f = dataAxis.max > dataAxis.min ? (value - dataAxis.min) / (dataAxis.max - dataAxis.min) : 0;
        return (float) (horizontal ? plot.left + f * plot.width() : plot.bottom - f * plot.height());
    }

    /** Centre of the k-th category's slot. */
    protected float categoryPos(int k, RectF plot) {
        int n = Math.max(categories.size(), 1);
        return horizontal ? plot.top + (k + .5f) * plot.height() / n : plot.left + (k + .5f) * plot.width() / n;
    }

    /** A vertical axis stands at the plot's left, or at its right when far; a horizontal one at its bottom. */
    private void drawAxis(Canvas canvas, Axis axis, List<String> labels, float[] pos, boolean vertical, boolean far,
                          RectF plot) {
        if (!axis.visible) {
            return;
        }
        float x0 = vertical && far ? plot.right : plot.left;
        if (axis.lineVisible) {
            canvas.drawLine(x0, vertical ? plot.top : plot.bottom, vertical ? x0 : plot.right, plot.bottom, axis.line);
        }
        float out = far ? 1 : -1;
        float side = axis.align == null ? out : axis.align == Paint.Align.LEFT ? -1 : axis.align == Paint.Align.RIGHT ? 1 : 0;
        for (int k = 0; k < pos.length && k < labels.size(); k++) {
            float x = vertical ? x0 : pos[k];
            float y = vertical ? pos[k] : plot.bottom;
            if (axis.ticksVisible) {
                canvas.drawLine(x, y, vertical ? x + out * TICK : x, vertical ? y : y + TICK, axis.tick);
            }
            float lx = vertical ? x + side * 2 * TICK : x;
            float ly = vertical ? y + axis.label.getTextSize() / 3 : y + TICK + axis.label.getTextSize();
            canvas.save();
            canvas.rotate(axis.angle, lx, ly);
            canvas.drawText(labels.get(k), lx, ly, axis.label);
            canvas.restore();
        }
    }

    public static class Axis {
        double max, min, step;
        IFormatterTextCallBack formatter;
        boolean visible = true, lineVisible = true, ticksVisible = true;
        final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint tick = new Paint(Paint.ANTI_ALIAS_FLAG);
        float angle;
        Paint.Align align;

        public void O(double max) {
            this.max = max;
        }

        public void P(double min) {
            this.min = min;
        }

        public void Q(double step) {
            this.step = step;
        }

        /** The step between ticks. */
        public double L() {
            return step;
        }

        public void F(IFormatterTextCallBack formatter) {
            this.formatter = formatter;
        }

        /** Hides the whole axis. */
        public void e() {
            visible = false;
        }

        /** Hides the axis line. */
        public void f() {
            lineVisible = false;
        }

        /** Hides the tick marks. */
        public void g() {
            ticksVisible = false;
        }

        public Paint a() {
            return line;
        }

        public Paint b() {
            return label;
        }

        public Paint d() {
            return tick;
        }

        /** Angle of the tick labels. */
        public void o(float angle) {
            this.angle = angle;
        }

        /** Side of the tick on which labels stand. */
        public void E(Paint.Align align) {
            this.align = align;
        }
    }

    public static class Grid {
        boolean horizontalLines, verticalLines;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void r() {
            horizontalLines = true;
        }

        public void h() {
            verticalLines = true;
        }

        public void g() {
            horizontalLines = false;
        }

        public void q(g.c.d.y style) {
            paint.setPathEffect(style == g.c.d.y.DASH ? new DashPathEffect(new float[]{8, 4}, 0) : null);
        }

        public Paint e() {
            return paint;
        }
    }
}
