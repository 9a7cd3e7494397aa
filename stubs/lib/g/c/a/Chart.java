// Stand-in for XCL-Charts' chart base: stores its settings and draws them plainly on a Canvas.
package g.c.a;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class Chart {
    protected float paddingLeft, paddingTop, paddingRight, paddingBottom;
    protected float width, height;
    private boolean clickActive;
    protected int clickRange;
    private final Legend legend = new Legend();

    /** Padding left, top, right, bottom. */
    public void M(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /** Size of the chart. */
    public void K(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Pan mode off: the stand-in has none. */
    public void c() {
    }

    /** Zoom off: the stand-in has none. */
    public void d() {
    }

    /** Turns on the hit tests. */
    public void Q() {
        clickActive = true;
    }

    /** How far from a point a touch still hits it. */
    public void T(int range) {
        clickRange = range;
    }

    public boolean W() {
        return clickActive;
    }

    public Legend s() {
        return legend;
    }

    public void D(Canvas canvas) {
        render(canvas, new RectF(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom));
    }

    protected abstract void render(Canvas canvas, RectF plot);

    public static class Legend {
        boolean visible = true;

        /** Hides the legend. */
        public void f() {
            visible = false;
        }
    }
}
