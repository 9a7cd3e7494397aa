// Stand-in for XCL-Charts' label formatter callback.
package g.c.b;

public interface e_2 {

    /** Returns the label shown for an axis value given as text. */
    String a(String value);
}
