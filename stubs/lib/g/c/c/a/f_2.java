// Stand-in for XCL-Charts' plotted-point record, returned by hit tests.
package g.c.c.a;

import android.graphics.PointF;

public class f_2 {
    private final int point;
    private final int series;
    private final float radius;
    private final PointF position;

    public f_2(int point, int series, float radius, PointF position) {
        this.point = point;
        this.series = series;
        this.radius = radius;
        this.position = position;
    }

    /** Index of the point within its series. */
    public int a() {
        return point;
    }

    /** Index of the series. */
    public int b() {
        return series;
    }

    public float h() {
        return radius;
    }

    public PointF j() {
        return position;
    }
}
