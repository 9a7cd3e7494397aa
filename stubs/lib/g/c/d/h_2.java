// Stand-in for an XCL-Charts enum (axis location).
package g.c.d;

public enum h_2 {
    RIGHT
}
