// Stand-in for XCL-Charts' bar chart: its settings stored, its axes and category labels drawn; no bars are set.
package g.c.a;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

public class j extends AxisChart {
    private final Bar bar = new Bar();
    private g.c.d.i barCenterStyle;

    public Bar j1() {
        return bar;
    }

    public void x1(g.c.d.n direction) {
        horizontal = direction == g.c.d.n.HORIZONTAL;
    }

    public void u1(g.c.d.i style) {
        barCenterStyle = style;
    }

    /** Data axis location. */
    public void c1(g.c.d.h_2 location) {
        dataAxisFar = location == g.c.d.h_2.RIGHT;
    }

    /** Category axis location. */
    public void d1(g.c.d.h_2 location) {
        categoryAxisFar = location == g.c.d.h_2.RIGHT;
    }

    public void w1(List<String> categories) {
        this.categories = categories;
    }

    @Override
    protected void renderData(Canvas canvas, RectF plot) {
        // Nothing sets bar data, so there is nothing to plot.
    }

    public static class Bar {
        float maxWidth;
        boolean labelVisible = true;

        public void r(float maxWidth) {
            this.maxWidth = maxWidth;
        }

        public void s(boolean visible) {
            labelVisible = visible;
        }
    }
}
