// Stand-in for XCL-Charts' DensityUtil: dip to pixels.
package g.c.b;

import android.content.Context;

public class b {

    public static int a(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
