// Stand-in for XCL-Charts' area-chart series: a line colour and its values.
package g.c.a;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final int color = 0xFF28E8F8;
    private final List<Double> values = new ArrayList<>();

    public int c() {
        return color;
    }

    public List<Double> p() {
        return values;
    }
}
