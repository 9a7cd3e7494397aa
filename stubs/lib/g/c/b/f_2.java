// Stand-in for XCL-Charts' MathHelper: decimal rounding.
package g.c.b;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 j() {
        return INSTANCE;
    }

    /** Rounds half up to the given number of decimals. */
    public double p(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
