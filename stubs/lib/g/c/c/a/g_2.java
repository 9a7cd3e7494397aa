// Stand-in for XCL-Charts' pie-slice record, returned by hit tests.
package g.c.c.a;

public class g_2 {
    private final int index;

    public g_2(int index) {
        this.index = index;
    }

    /** Index of the slice in the data source. */
    public int b() {
        return index;
    }
}
